/*
 * Shows a full-screen instruction image with looping background sound and leaves for the gameplay
 * scene on a tap. LoadScene loads the sounds and the texture, starts a fade-in and sets
 * isFullyLoaded, which gates drawing, the game loop and touches. Each Draw frame paints the image,
 * then the shared splash overlay on top, and steps the overlay's alpha down or up by a global
 * speed. A touch-up is accepted only when no fade is running; it plays a click and starts the
 * fade-out, and once the overlay is fully opaque the gameplay scene is queued through a Director.
 */
package prisanix.iyanadroid;

import android.util.Log;

public class InstructionScreen extends Scene 
{
	public boolean isFullyLoaded = false;
	public InstructionScreen()
	{
		isFullyLoaded = false;
	}
	
	// Member Variables
	private CreateTexture Instruction_Main; 
	private GetTexture Instruction_texture_0;
	
	private SoundPlayer bgLoopSound;
	private SoundPlayer clickSound;
	
	public void LoadSound()
	{
		bgLoopSound = new SoundPlayer(R.raw.bgloop);
		clickSound = new SoundPlayer(R.raw.clicksound);
		bgLoopSound.SetLooping(true);
		bgLoopSound.Play();
	}
	
	public void UnLoadSound()
	{
		bgLoopSound.UnloadPlayer();
		clickSound.UnloadPlayer();
	}
	
	private boolean transitionUp;
	private boolean transitionDown;
	
	@Override
	public void LoadScene()
	{
		transitionDown = true;
		transitionUp = false;
		
		// The sound players exist only after this call, so UnLoadScene and TouchUp depend on
		// LoadScene having run first.
		LoadSound();
		Log.d("InstructionScreen", "-- LoadScene -- ");
		String path = Global.getInstance().GraphicPath + "instruction.png";
		
		// Creating the texture file  and loading into memory
		Instruction_texture_0 = new GetTexture();
		Instruction_texture_0.loadGLTextureInPath(path);
		
		Instruction_Main = new CreateTexture();
		Instruction_Main.BindTexture(Instruction_texture_0);
		if(Global.getInstance().DEVICE_TYPE >= 3)
		{
			Instruction_Main.SetSprite(640, 960, 0.0f, 0.0f, 160.0f, 240.0f);
		}
		else
		{
			Instruction_Main.SetSprite(480, 640, 0.0f, 0.0f, 160.0f, 240.0f);
		}
		Instruction_Main.SetRegistrationPointCenter();
		
		
		// Draw, GameLoop and the touch handlers wait for this flag, which is raised only after the
		// sprite is set up.
		isFullyLoaded = true;
		super.LoadScene();
	}
	
	@Override
	public void UnLoadScene()
	{
		Instruction_texture_0.RemoveTexture();
		
		UnLoadSound();
		super.UnLoadScene();
	}
	
	@Override
	public void GameLoop()
	{
		
		if(isFullyLoaded)
			super.GameLoop();
	}
	
	@Override
	public void Draw()
	{
		if(isFullyLoaded)
		{
			Instruction_Main.draw();
			Global.getInstance().splashScreen.draw();
			
			if(transitionDown)
			{
				// This is the fade-in. With a speed of 0.05, for example, the overlay goes from 1
				// to clear in about 20 frames. Overshooting below zero is clamped and ends the
				// fade.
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
					objDirector.AddNextScene(new GamePlayScreen());
				}
			}
			
			super.Draw();
		}
	}
	
	@Override
	public void TouchDown(float x, float y)
	{
		if(isFullyLoaded && !transitionDown && !transitionUp)
		{
			Log.d("InstructionScreen", "Down x value :" + x + " y value :" + y);
			super.TouchDown(x,y);
		}
	}
	
	@Override
	public void TouchUp(float x, float y)
	{
		if(isFullyLoaded && !transitionDown && !transitionUp)
		{
			clickSound.Play();
			transitionUp = true;
			Log.d("InstructionScreen", "UP x value :" + x + " y value :" + y);
			super.TouchUp(x,y);
		}
	}
	
	@Override
	public void TouchMove(float x, float y)
	{
		if(isFullyLoaded && !transitionDown && !transitionUp)
			super.TouchMove(x,y);
	}
}
