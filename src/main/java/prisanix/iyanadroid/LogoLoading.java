/*
 * Shows a logo for a timed hold between a fade-in and a fade-out, then moves to the default
 * screen. LoadScene makes the shared splash overlay fully opaque and starts the fade-down. Draw
 * paints the logo under the overlay each frame and counts frames once the fade-in ends. After the
 * hold it raises the overlay back to opaque and then queues the next scene.
 */
package prisanix.iyanadroid;

import android.util.Log;

public class LogoLoading  extends Scene 
{
	// Member Variables
	private CreateTexture Logo_Main; 
	private GetTexture Logo_texture_0;
	
	// Member Variables
	private boolean transitionUp;
	private boolean transitionDown;
		
	public void SetUpSplashScreen()
	{
		// Starting at full opacity means the first frames show only the overlay, with the logo
		// appearing as alpha drops.
		Global.getInstance().splashScreen.alpha = 1.0f;
	}
	
	@Override
	public void LoadScene()
	{
		SetUpSplashScreen();
		Log.d("LogoLoading", "-- LoadScene -- ");
		String path = Global.getInstance().GraphicPath + "ball.png";
		
		// Creating the texture file  and loading into memory
		Logo_texture_0 = new GetTexture();
		Logo_texture_0.loadGLTextureInPath(path);
		
		Logo_Main = new CreateTexture();
		Logo_Main.BindTexture(Logo_texture_0);
		if(Global.getInstance().DEVICE_TYPE >= 3)
		{
			Logo_Main.SetSprite(640, 960, 0.0f, 0.0f, 160.0f, 240.0f);
		}
		else
		{
			Logo_Main.SetSprite(480, 640, 0.0f, 0.0f, 160.0f, 240.0f);
		}
		Logo_Main.SetRegistrationPointCenter();
		
		transitionDown = true;
		transitionUp = false;
		super.LoadScene();
	}
	
	@Override
	public void UnLoadScene()
	{
		Logo_texture_0.RemoveTexture();
		super.UnLoadScene();
	}
	
	@Override
	public void GameLoop()
	{
		
		super.GameLoop();
	}
	
	private int counter = 0;
	@Override
	public void Draw()
	{
		
			Logo_Main.draw();
			Global.getInstance().splashScreen.draw();
			
			if(!transitionDown)
			{
				counter++;
				// Gives a hold of about 121 frames after the fade-in. When counter passes 120 it
				// jumps to 200 and the fade-out starts, and every later frame resets it to 200
				// again.
				if(counter > 120)
				{
					counter = 200;
					transitionUp = true;
				}
			}
			
			if(transitionDown)
			{
				Global.getInstance().splashScreen.alpha -= Global.getInstance().splashScreenSpeed;
				if(Global.getInstance().splashScreen.alpha < 0.0f)
				{
					Global.getInstance().splashScreen.alpha = 0.0f;
					transitionDown = false;
				}
			}
			
			if(transitionUp)
			{
				Global.getInstance().splashScreen.alpha += Global.getInstance().splashScreenSpeed;
				if(Global.getInstance().splashScreen.alpha > 1.0f)
				{
					Global.getInstance().splashScreen.alpha = 1.0f;
					Director objDirector = new Director();
					objDirector.AddNextScene(new DefaultScreen());
				}
			}
			
			super.Draw();
		
	}
	
	@Override
	public void TouchDown(float x, float y)
	{
		// Touches reach Scene only during the hold between the two fades.
		if(!transitionDown && !transitionUp)
		{
			Log.d("LogoLoading", "Down x value :" + x + " y value :" + y);
			super.TouchDown(x,y);
		}
	}
	
	@Override
	public void TouchUp(float x, float y)
	{
		if(!transitionDown && !transitionUp)
		{
			super.TouchUp(x,y);
		}
	}
	
	@Override
	public void TouchMove(float x, float y)
	{
		if(!transitionDown && !transitionUp)
			super.TouchMove(x,y);
	}
}
