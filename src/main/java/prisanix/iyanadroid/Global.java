package prisanix.iyanadroid;

import android.app.Activity;
import android.content.Context;
import android.widget.LinearLayout;

import javax.microedition.khronos.opengles.GL10;

/**
 * Lazily created shared state. Renderer, textures and scenes all read and write these public
 * fields directly.
 */
public class Global 
{
	public Activity Act_Activity;
	
	public Global instance;
	
	private static Global the_instance = null;
	
	/**
	 * Boolean wrappers stay null after construction, so they must be assigned before being tested
	 * in a condition.
	 */
	public Boolean CreatedSplashScreen;
	
	public GetTexture gTexture_0;
	
	public GL10 globalGl;
	public Scene CurrentScene;
	
	public Scene RunningOnScene; //The scene that is active running on or last running
	
	public Context context;
	
	public String GraphicPath;

	public LinearLayout layout;
	
	public float widthPix, heightPix; //pixels for width or height
//---------Diff screen support new-----------//
	public float DipX,DipY;
	public float DEVICE_SCALE_W, DEVICE_SCALE_H;
	public float DEVICE_CONVERSION;
//--------------------//
	public int DEVICE_TYPE;
	/**
	 * Values in pixels, read and rounded by GlRenderer.onSurfaceChanged to set the viewport and
	 * orthographic size.
	 */
	public float VIEW_PORT_NEW_WIDTH,VIEW_PORT_NEW_HEIGHT,VIEW_PORT_START_X,VIEW_PORT_START_Y;
	public float CHANGE_IN_PIXEL_PER_DENSITY;
	
	public boolean defaultScreen;
	
	/**
	 * Must be assigned before the first onDrawFrame, which tests it on every frame.
	 */
	public Boolean GameIsInSleepMode; //When you migrate to other screen and gameisActive flag is true
	public Boolean GameIsActive; //When the game is active and running
	/*---------Global Variable for Splash Screen---------*/
	public CreateTexture splashScreen;
	public float splashScreenSpeed;
	/*---------Global Variable for Quit Game Screen---------*/
	public CreateTexture QuitGame_Board,QuitGame_ButtonYes,QuitGame_ButtonNo;
	/*---------Global Variable for Accelerometer---------*/
	public float prevAcclX,prevAcclY,prevAcclZ;
	public float acclX,acclY,acclZ;
	public float GESTURE_THRESHOLD_DP;
	
	public float PHONE_WIDTH;
	public float PHONE_HEIGHT;
	
	public boolean GamePauseFlag;
	
	public float carSpeedInc;
	public float nextAiCarRandom; 
	
	public float currentLane1Speed,currentLane2Speed,currentLane3Speed,currentLane4Speed;
	
	//------HighScore-----------//
	public int global_highScore_value = 0;
	
	public static Global getInstance()
	{
		if(the_instance == null)
		{
			the_instance = new Global();
		}
		return the_instance;
	}
	
	public Global()
	{
		prevAcclX = prevAcclY = prevAcclZ = 0.0f;
		GESTURE_THRESHOLD_DP = 16.0f;
		
		GamePauseFlag = false;
		splashScreenSpeed = 0.05f;
		
		carSpeedInc = 0;
		
		nextAiCarRandom = 1.0f;
		
		currentLane1Speed = currentLane2Speed = currentLane3Speed = currentLane4Speed = 0;
	}
}
