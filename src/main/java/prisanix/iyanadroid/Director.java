/*
 * Switches and drives scenes through Global's singleton CurrentScene rather than its own
 * CurrentScene field, so any Director instance controls the same scene. AddNextScene unloads the
 * old scene before loading the new one, and every loop, draw and touch call is forwarded only
 * while a scene exists.
 */
package prisanix.iyanadroid;

public class Director {
	
	public Scene CurrentScene ;

	public void AddNextScene(Scene Screen) {
		
		RemoveCurrentScene();
		
		// RunningOnScene is also set here, but RemoveCurrentScene does not clear it.
		Global.getInstance().RunningOnScene = Screen;
		Global.getInstance().CurrentScene = Screen;
		Global.getInstance().CurrentScene.LoadScene(); //Call Load Scene.
		
	}
	public void RemoveCurrentScene() {
		if(Global.getInstance().CurrentScene != null)
		{
			Global.getInstance().CurrentScene.UnLoadScene();//UnLoad Scene.
			Global.getInstance().CurrentScene = null;
		}
	}
	public void LoadScene() {
		
	}
	public void UnLoadScene() {
		
	}
	public void GameLoop() {
		if(Global.getInstance().CurrentScene != null)
			Global.getInstance().CurrentScene.GameLoop();
	}
	public void Draw() {
		if(Global.getInstance().CurrentScene != null)
			Global.getInstance().CurrentScene.Draw();
	}
	public void TouchDown(float x,float y) {
		if(Global.getInstance().CurrentScene != null)
			Global.getInstance().CurrentScene.TouchDown(x, y);
	}
	public void TouchUp(float x,float y) {
		if(Global.getInstance().CurrentScene != null)
			Global.getInstance().CurrentScene.TouchUp(x, y);
	}
	public void TouchMove(float x,float y) { 
		if(Global.getInstance().CurrentScene != null)
			Global.getInstance().CurrentScene.TouchMove(x, y);
	}
	
}
