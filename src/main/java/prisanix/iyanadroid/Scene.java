/*
 * Base scene whose lifecycle, per-frame and touch methods are all empty, so subclasses override
 * what they need and may safely call super.
 */
package prisanix.iyanadroid;

public class Scene 
{
	public Scene()
	{}
	public boolean isSceneLoaded;
	
	public void LoadScene()
	{
		
	}
	public void UnLoadScene()
	{
		
	}
	public void GameLoop()
	{
		
	}
	public void Draw()
	{
		
	}
	public void TouchDown(float x, float y)
	{
		
	}
	public void TouchUp(float x, float y)
	{
		
	}
	public void TouchMove(float x, float y)
	{
		
	}
}
