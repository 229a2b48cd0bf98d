/*
 * Startup scene that shows a full-screen image while fading Global's splashScreen out after
 * loading. On a touch-up it plays a click and fades the splash back in, and once the splash is
 * fully opaque it switches to InstructionScreen through a new Director. Touch handlers pass events
 * on only when neither fade is running. LoadScene starts the looping background sound, and
 * UnLoadScene releases both sound players.
 */
package prisanix.iyanadroid;

import android.util.Log;

public class DefaultScreen extends Scene {

	private GetTexture StartupScreen_texture_0;
	private CreateTexture StartupScreen_Main;
	private boolean transitionDown;
	private boolean transitionUp;
	
	private int counter = 0;
	
	
	private SoundPlayer bgLoopSound;
	private SoundPlayer clickSound;
	
	public void LoadSound() {
		bgLoopSound = new SoundPlayer(R.raw.bgloop);
		clickSound = new SoundPlayer(R.raw.clicksound);
		bgLoopSound.SetLooping(true);
		bgLoopSound.Play();
	}
	public void UnLoadSound() {
		bgLoopSound.UnloadPlayer();
		clickSound.UnloadPlayer();
	}
	 
	
	@Override
	public void LoadScene() {
		// Put Scene Specific things here
		
		transitionDown = true;
		transitionUp = false;
		
		Log.d("DefaultScreen","-- Default LoadScene -- ");
		//Sprite 0
		StartupScreen_texture_0 = new GetTexture();
		StartupScreen_texture_0.loadGLTextureInPath(Global.getInstance().GraphicPath + "startupscreen.png");	//load all textures here
		StartupScreen_Main = new CreateTexture();
		StartupScreen_Main.BindTexture(StartupScreen_texture_0);
		// Device types of 3 or more get the larger image size, and the centred registration point
		// places the image centre at logical (160,240).
		if(Global.getInstance().DEVICE_TYPE >= 3)
			StartupScreen_Main.SetSprite(640,960,0,0,160,240);
		else
			StartupScreen_Main.SetSprite(480,640,0,0,160,240);
			
			
		StartupScreen_Main.SetRegistrationPointCenter();
				
		LoadSound();
		super.LoadScene();
	}
	
	@Override
	public void UnLoadScene() {
		
		StartupScreen_texture_0.RemoveTexture();
		UnLoadSound();
		super.UnLoadScene();
	}
	
	@Override
	public void GameLoop() {	
		
		super.GameLoop();
	}

	@Override
	public void Draw() {

		
		StartupScreen_Main.draw();
		
		Global.getInstance().splashScreen.draw();
		
		if(!transitionDown) {
			counter++;
			if(counter > 10) { counter = 170; }
		}
		
		if(transitionDown) {
			// Alpha falls by splashScreenSpeed on each Draw call, so a speed of 0.05 clears the
			// splash in about 20 frames.
			Global.getInstance().splashScreen.alpha -= Global.getInstance().splashScreenSpeed;
			
			if(Global.getInstance().splashScreen.alpha < 0) {
				Global.getInstance().splashScreen.alpha = 0;
				transitionDown = false;
			}
		}
		if(transitionUp)
		{
			
			Global.getInstance().splashScreen.alpha += Global.getInstance().splashScreenSpeed;
			
			// AddNextScene unloads this scene, including its texture and sounds, before loading
			// InstructionScreen, and the rest of this Draw call still runs afterwards.
			if(Global.getInstance().splashScreen.alpha > 1) {
				Global.getInstance().splashScreen.alpha = 1;
				
				
				Director objDirector = new Director();		
				objDirector.AddNextScene(new InstructionScreen());
			}
			
		}
		
		super.Draw();
	}
	
	
	@Override
	public void TouchDown(float x,float y)
	{   if((!transitionDown) &&  (!transitionUp)) {
		Log.d("DefaultScreen", "Down x value :" +  x +" y value :"+y);
		super.TouchDown(x, y); }
	}
	@Override
	public void TouchUp(float x,float y)
	{   if((!transitionDown) &&  (!transitionUp))
		{
		clickSound.Play();
		// Setting transitionUp blocks all later touches, so the click and scene change happen
		// once.
		transitionUp = true;
		Log.d("DefaultScreen", "UP x value :" +  x +" y value :"+y);
		super.TouchUp(x, y);
	}
	}
	@Override
	public void TouchMove(float x,float y)
	{  if((!transitionDown) &&  (!transitionUp)) {
		super.TouchMove(x, y); }
	}

}
