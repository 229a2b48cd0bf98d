/*
 * Drives each OpenGL ES frame of the game through the GLSurfaceView renderer callbacks and shares
 * state with the rest of the program through the Global singleton. onSurfaceCreated stores the GL
 * handle, builds the splash and quit-board sprites from one texture when they are flagged as not
 * created, and sets fixed render state. onSurfaceChanged sets the viewport and a pixel-unit
 * orthographic projection from viewport values held in Global. onDrawFrame, unless the game is in
 * sleep mode, picks the starting scene once after defaultScreen is raised, runs the Director's
 * update and draw, overlays the quit board when it is visible, and sleeps to hold roughly 40
 * frames per second.
 */
package prisanix.iyanadroid;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.opengl.GLSurfaceView;
import android.util.Log;
import android.view.SurfaceHolder;

import java.util.Timer;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

public class GlRenderer implements GLSurfaceView.Renderer{
	private Director objDirector;
	private CreateTexture fontRendering;
	 private MainThread gameThread; 
	 private GetTexture font_texture_0;
	 
	 Timer timer;
   
   private String avgFps;
      
   private static final int MAX_FPS = 40;
   /**
    * Limits the catch-up loop in onDrawFrame to a single frame-period step.
    */
   private static final int MAX_FRAME_SKIPS = 1;
   /**
    * Works out to 1000 / 40 = 25 ms, the budget each onDrawFrame call measures its own run time
    * against.
    */
   private static final int FRAME_PERIOD = 1000 / MAX_FPS;
      
	public float DefaultScreenTimer = 1.0f;
	public float counter = 0.0f;
	 public GlRenderer(Context context)
	 {
		Log.d("GlRenderer","-------GlRenderer -------------");
		
		// The context is stored first because GetTexture reads it from Global to reach resources
		// and assets.
		Global.getInstance().context = context;
		objDirector = new Director();
		
		timer = new Timer();	
	 	gameThread = new MainThread();
	 	gameThread.Init();
	 	
	 	// defaultScreen makes the first onDrawFrame choose a scene, and a false
	 	// CreatedSplashScreen makes onSurfaceCreated build the splash and quit-board sprites.
	 	Global.getInstance().defaultScreen = true;
	 	Global.getInstance().CreatedSplashScreen = false;
	 	counter = 0.0f;
	 }
	 
	 public void DisplayText(GL10 gl)
	 {
	 }
	 
	 
	 public void LoadFont()
	 {
		 // The font sheet is read from the GraphicPath asset folder, so GraphicPath and the GL
		 // handle in Global must both be set before this runs.
		 String font_texture_name_0 = Global.getInstance().GraphicPath+"font.png";
		 
		//----Font Texture----//
		font_texture_0 = new GetTexture();
		font_texture_0.loadGLTextureInPath(font_texture_name_0);
		
		fontRendering = new CreateTexture(); 
		fontRendering.BindTexture(font_texture_0);			 
		// DEVICE_TYPE 3 and above takes the larger sprite arguments; both branches use the same
		// animation layout.
		if(Global.getInstance().DEVICE_TYPE >= 3)
		{
			fontRendering.SetSprite(40,90,0,0,160,240);
			fontRendering.SetAnimSprite(10, 1, 10, 10);
		}
		else
		{
			fontRendering.SetSprite(28,58,0,0,160,240);
			fontRendering.SetAnimSprite(10, 1, 10, 10);
		}
		fontRendering.SetRegistrationPointCenter();
		fontRendering._visible = true;
		 
	 }
	  public void SetUpSplashScreen()
	  {
		 // Everything built here binds gTexture_0, so the splash image, the quit board and its
		 // buttons are regions of one image. CreatedSplashScreen is set so onSurfaceCreated skips
		 // this until onSurfaceChanged clears the flag again.
		 Global.getInstance().defaultScreen = true;
		 
		 counter = 0.0f;
		 
		 Global.getInstance().CreatedSplashScreen = true;
		  String splashScreen_location_name = Global.getInstance().GraphicPath+"splashscreen.png";
		  
		  //----Default Texture----//
		  Global.getInstance().gTexture_0 = new GetTexture();
		  Global.getInstance().gTexture_0.loadGLTextureInPath(splashScreen_location_name);
			/*-----------------------------------------------------------------------------------*/
		  //------Main Splash Screen	
		  	 Global.getInstance().splashScreen = new CreateTexture();
				 Global.getInstance().splashScreen.BindTexture(Global.getInstance().gTexture_0);
				 
				 // The same DEVICE_TYPE threshold as the font picks the larger source arguments
				 // for every sprite in this method.
				 if(Global.getInstance().DEVICE_TYPE >= 3)
			    {
					 Global.getInstance().splashScreen.SetSprite(640,960,0,0,160,240);
			    }
			    else
			    {
			    	 Global.getInstance().splashScreen.SetSprite(480,640,0,0,160,240);
			    	
			    }
				 
				 Global.getInstance().splashScreen.SetRegistrationPointCenter();
				 // The splash starts fully transparent.
				 Global.getInstance().splashScreen.alpha = 0;
			
			/*-----------------------------------------------------------------------------------*/
			//------Quit Game Textures--------//
				//---Quit Game Board---//
				Global.getInstance().QuitGame_Board = new CreateTexture();
				
				Global.getInstance().QuitGame_Board.BindTexture(Global.getInstance().gTexture_0);
				
				if(Global.getInstance().DEVICE_TYPE >= 3)
			    {
					Global.getInstance().QuitGame_Board.SetSprite(300,430,650,500,160,240);
			    }
			    else
			    {
			    	Global.getInstance().QuitGame_Board.SetSprite(240,340,520,400,160,240);
			    }
				
				Global.getInstance().QuitGame_Board.SetRegistrationPointCenter();
				
				Global.getInstance().QuitGame_Board._visible = false;
				/*----------------------------------*/
				//---Quit Game Button Yes---//
				Global.getInstance().QuitGame_ButtonYes = new CreateTexture();
				
				Global.getInstance().QuitGame_ButtonYes.BindTexture(Global.getInstance().gTexture_0);
				
				if(Global.getInstance().DEVICE_TYPE >= 3)
			    {
					Global.getInstance().QuitGame_ButtonYes.SetSprite(132,52,656,940,160,240);
			    }
			    else
			    {
			    	Global.getInstance().QuitGame_ButtonYes.SetSprite(108,38,522,756,160,240);
			    }
				
				Global.getInstance().QuitGame_ButtonYes.SetRegistrationPointCenter();
				
				// The buttons are offset from the board's point by fractions of its scaled size:
				// Yes by 0.32 of the width toward smaller x, No by the same amount toward larger
				// x, and both by 0.20 of the height toward smaller y. Example: width 300,
				// DEVICE_SCALE_W 1 and DipX 1 give an offset of 96 units.
				Global.getInstance().QuitGame_ButtonYes.point.x = Global.getInstance().QuitGame_Board.point.x - 
						(Global.getInstance().QuitGame_Board.rect.width*Global.getInstance().DEVICE_SCALE_W*0.32f/Global.getInstance().DipX);
				Global.getInstance().QuitGame_ButtonYes.point.y = Global.getInstance().QuitGame_Board.point.y - 
						(Global.getInstance().QuitGame_Board.rect.height*Global.getInstance().DEVICE_SCALE_H*0.20f/Global.getInstance().DipY);
							
				Global.getInstance().QuitGame_ButtonYes.ButtonModeEnable();
				
				Global.getInstance().QuitGame_ButtonYes._visible = false;
				/*----------------------------------*/
				//---Quit Game Button No---//
				Global.getInstance().QuitGame_ButtonNo = new CreateTexture();
				
				Global.getInstance().QuitGame_ButtonNo.BindTexture(Global.getInstance().gTexture_0);
				
				if(Global.getInstance().DEVICE_TYPE >= 3)
			    {
					Global.getInstance().QuitGame_ButtonNo.SetSprite(132,52,788,940,160,240);
			    }
			    else
			    {
			    	Global.getInstance().QuitGame_ButtonNo.SetSprite(108,38,630,756,160,240);
			    }
				
				Global.getInstance().QuitGame_ButtonNo.SetRegistrationPointCenter();
				
				Global.getInstance().QuitGame_ButtonNo.point.x = Global.getInstance().QuitGame_Board.point.x + 
						(Global.getInstance().QuitGame_Board.rect.width*Global.getInstance().DEVICE_SCALE_W*0.32f/Global.getInstance().DipX);
				Global.getInstance().QuitGame_ButtonNo.point.y = Global.getInstance().QuitGame_Board.point.y - 
						(Global.getInstance().QuitGame_Board.rect.height*Global.getInstance().DEVICE_SCALE_H*0.20f/Global.getInstance().DipY);
							
				Global.getInstance().QuitGame_ButtonNo.ButtonModeEnable();
				
				Global.getInstance().QuitGame_ButtonNo._visible = false;
				
				Global.getInstance().QuitGame_ButtonNo.ScaleFactor(1.0f, 1.0f);
			/*-----------------------------------------------------------------------------------*/	  
	  }
	 
	 /**
	  * LoadFont must have run first. Each call moves, reframes and rescales the one shared font
	  * sprite before drawing it, so several glyphs need one call each, with num choosing the
	  * frame.
	  */
	 public void RenderFont(int num,float x,float y,float xScale_value,float yScale_value)
	 {
		 fontRendering.SetPosition(x,y);
		 fontRendering.SetFrame(num);
		 fontRendering.SetScaleX_Y(xScale_value,yScale_value);
		 fontRendering.draw();
		 
	 }
	 @Override
	 public void onDrawFrame(GL10 gl) 
	 {
		// The handle is refreshed every frame, so GetTexture loads started by scenes use the
		// current GL handle.
		Global.getInstance().globalGl = gl;
		if(!Global.getInstance().GameIsInSleepMode)
		{
			gl.glClearColor(0, 0, 0, 0);
			gl.glClear(GL10.GL_COLOR_BUFFER_BIT | GL10.GL_DEPTH_BUFFER_BIT);
			
		if(Global.getInstance().defaultScreen) //If we are in gameNull
		{
			// The flag is cleared at once, so the scene choice below runs only once until
			// defaultScreen is raised again.
			Global.getInstance().defaultScreen = false; //Set gameNull flag to false
			Log.d("GLRenderer", "-- defaultScreen+ defaultScreen");
			Global.getInstance().CurrentScene = new Scene();	
			
			Log.d("GlRenderer" ,Global.getInstance().GameIsActive+" :Game is Active: "+Global.getInstance().RunningOnScene);
			
			// On resume the last scene is reloaded with the quit board showing; otherwise the
			// LogoLoading scene starts.
			if(Global.getInstance().GameIsActive && Global.getInstance().RunningOnScene!= null)
	    	{
				Log.d("GlRenderer" ," :Loading: "+Global.getInstance().RunningOnScene);
				objDirector.AddNextScene(Global.getInstance().RunningOnScene);
				Global.getInstance().GameIsInSleepMode = false;
				Global.getInstance().QuitGame_Board._visible = true;
	    	}
			else 
		 	{		
				Global.getInstance().RunningOnScene = new LogoLoading(); 
				Log.d("GlRenderer" ,"Logo :Loading: "+Global.getInstance().RunningOnScene);
				objDirector.AddNextScene(Global.getInstance().RunningOnScene); //Run the Top of screen stack, which is logo screen
			}
		} 
		
		long beginTime;		// the time when the cycle begun
		long timeDiff;		// the time it took for the cycle to execute
		int sleepTime;		// ms to sleep (<0 if we're behind)
		int framesSkipped;	// number of frames being skipped 

		beginTime = System.currentTimeMillis();
		framesSkipped = 0;
		
		//----Logic Update Loop----//
		objDirector.GameLoop();
		//----Draw all on screen loop---//	
		objDirector.Draw();
		
		//---Quit Game UI Board draw----//
		if(Global.getInstance().QuitGame_Board._visible)
		{
			// Button visibility is copied from the board's, which is true inside this branch, so
			// showing the board alone is enough to show both buttons.
			Global.getInstance().QuitGame_ButtonYes._visible = 
			Global.getInstance().QuitGame_ButtonNo._visible = 
			Global.getInstance().QuitGame_Board._visible;
			
			// The board is reset to a -90 rotation on every frame it is drawn.
			Global.getInstance().QuitGame_Board.rotation = -90;
			
			Global.getInstance().QuitGame_Board.draw();
			Global.getInstance().QuitGame_ButtonYes.draw();
			Global.getInstance().QuitGame_ButtonNo.draw();
			
		}
		DisplayText(gl);
		timeDiff = System.currentTimeMillis() - beginTime;
		// With the 25 ms period, a 10 ms frame gives sleepTime 15 and sleeps 15 ms, while a 40 ms
		// frame gives -15 and does not sleep.
		sleepTime = (int)(FRAME_PERIOD - timeDiff);
        if (sleepTime > 0) 
		{
            // if sleepTime > 0 we're OK
            try {
                // send the thread to sleep for a short period
                Thread.sleep(sleepTime);
            } catch (InterruptedException ie) {}
        }
 
        // if sleepTime < 0 we're behind and need to catch up with updates
            while (sleepTime < 0 && framesSkipped < MAX_FRAME_SKIPS)
            {
                // With MAX_FRAME_SKIPS at 1, this runs at most once: -15 becomes 10 and
                // framesSkipped becomes 1. The loop only adjusts these local counts.
                sleepTime += FRAME_PERIOD;	// add frame period to check if in next frame
                framesSkipped++; //increase frameSkip
            }
            
            DisplayText(gl);
			
		}
	 }
	    
    
	public void render(Canvas canvas) 
	{
	}

	private void displayFps(Canvas canvas, String fps) 
	{
	    // Draws nothing when either the canvas or the text is null; otherwise it draws white text
	    // at (50, 20).
	    if(canvas != null && fps != null) 
	    {
	       Paint paint = new Paint();
	       paint.setARGB(255, 255, 255, 255);
	       canvas.drawText(fps, 50, 20, paint);
	    }
	}
	public void SetGameStandards(int PHONE_WIDTH, int PHONE_HEIGHT)
	{
	}
	public void FitScreenViewPort(int PHONE_WIDTH, int PHONE_HEIGHT) 
	{
	}
	public void setProjectionMatrix(GL10 gl,int PHONE_WIDTH,int PHONE_HEIGHT) 
	{
		// The cast happens before the division, which keeps the ratio fractional; 480 by 800 gives
		// 0.6, where integer division would give 0. The frustum then spans x from -0.6 to 0.6 and
		// y from -1 to 1, with near 2 and far 40. glFrustumf multiplies the current matrix, so the
		// caller must select the matrix and reset it first.
		float aspect_ratio = (float) PHONE_WIDTH / PHONE_HEIGHT;
		
		
		gl.glFrustumf(-aspect_ratio, aspect_ratio, -1 , 1, 2.0f, 40.0f);
	}
	@Override
	public void onSurfaceChanged(GL10 gl, int w, int h) 
	{Log.d("GlRenderer" ," ---onSurfaceChanged ----");
		            // The viewport comes from the VIEW_PORT values already held in Global, rounded
		            // to whole pixels (479.6 becomes 480), rather than from w and h. Clearing
		            // CreatedSplashScreen makes the next onSurfaceCreated rebuild the splash
		            // texture and sprites.
		            Global.getInstance().globalGl = gl;
		            //Re-load Default Texture//
		            Global.getInstance().CreatedSplashScreen = false;
		        	//----Fit Screen and handle multi device support---//
		        	int myWidth = Math.round(Global.getInstance().VIEW_PORT_NEW_WIDTH);
	       			int myHeight = Math.round(Global.getInstance().VIEW_PORT_NEW_HEIGHT);
	       			
	       			int initialPointX = Math.round(Global.getInstance().VIEW_PORT_START_X);
	       			int initialPointY = Math.round(Global.getInstance().VIEW_PORT_START_Y);
	       			
	       			Log.d("DISPLAY" ,initialPointX+" :---:variance:---: "+initialPointY);
	       			
	       			// The viewport can start away from the surface origin, by the start offsets
	       			// held in Global.
	       			gl.glViewport(initialPointX,initialPointY, myWidth, myHeight); 

	       			gl.glClear(GL10.GL_COLOR_BUFFER_BIT | GL10.GL_DEPTH_BUFFER_BIT);
	       			
	       			gl.glMatrixMode(GL10.GL_PROJECTION);
	       			
	       			gl.glLoadIdentity();
	       			
	       			// One projection unit equals one viewport pixel, with the origin at the lower
	       			// left. Quads from GetTexture.drawAtPoint are therefore placed in viewport
	       			// pixels unless the modelview moves them.
	       			gl.glOrthof(0, myWidth, 0, myHeight, -1, 1);
	       			
	        	    gl.glMatrixMode(GL10.GL_MODELVIEW);			 	
	        	    
	        
			        // The modelview starts as identity; any later transforms build on it.
			        gl.glLoadIdentity();
			        
	        	gl.glClearColor(0, 0, 0, 0);
	       		gl.glClear(GL10.GL_COLOR_BUFFER_BIT | GL10.GL_DEPTH_BUFFER_BIT);
	       		
	}

	  public void surfaceDestroyed(SurfaceHolder holder) 
	  {
	  }

	@Override
	public void onSurfaceCreated(GL10 gl, EGLConfig config) 
	{Log.d("GlRenderer" ," ---onSurfaceCreated ----");
		// The handle must be stored before SetUpSplashScreen, because the GetTexture loaders it
		// calls take the GL handle from Global.
		Global.getInstance().globalGl = gl;
		
		if(!Global.getInstance().CreatedSplashScreen)
			SetUpSplashScreen();
		
		LoadOpenGl(gl);
		
		Log.d("GlRenderer" ,"-- Default Texture Loaded--");
	}
	
	public void LoadOpenGl(GL10 gl)
	{
		 gl.glHint(GL10.GL_PERSPECTIVE_CORRECTION_HINT,GL10.GL_FASTEST);
		 gl.glShadeModel(GL10.GL_SMOOTH); 	//Enable Smooth Shading
		 
		 
		 				/*Enable Textures*/
		gl.glDisable(GL10.GL_ALPHA_TEST);	//Disables alpha testing
		gl.glDisable(GL10.GL_DEPTH_TEST);	//Prevents depth checking
		
		gl.glEnable(GL10.GL_TEXTURE_2D);	//Enables Textures on GL
		gl.glEnable(GL10.GL_BLEND); //Enable alpha blending
		// This blend adds the source colour unscaled and dims the destination by the source alpha,
		// which suits colours already multiplied by alpha. drawAtPoint fits it by scaling all four
		// colour channels equally.
		gl.glBlendFunc(GL10.GL_ONE, GL10.GL_ONE_MINUS_SRC_ALPHA); //Set how alpha blending behaves
		
		gl.glDisable(GL10.GL_DITHER);		//Disable dithering to speed up rendering	
		gl.glDisable(GL10.GL_LIGHTING); 	//Disable lighting as we don't have normals	 	
		
		gl.glTexEnvx(GL10.GL_TEXTURE_ENV, GL10.GL_TEXTURE_ENV_MODE,GL10.GL_MODULATE); //Multiply texture color by the current color
		
 	
		 // The vertex and texture-coordinate arrays are enabled once here and stay on; drawAtPoint
		 // supplies only the pointers for each draw.
		 gl.glEnableClientState(GL10.GL_VERTEX_ARRAY);
		 
	     gl.glEnableClientState(GL10.GL_TEXTURE_COORD_ARRAY);

	    gl.glClearColor(0, 0, 0, 0);
		gl.glClear(GL10.GL_COLOR_BUFFER_BIT | GL10.GL_DEPTH_BUFFER_BIT);
	}
	public float followRotation(float targetRotation,float actualRotation,float rate) //Eases actualRotation toward targetRotation along the shortest arc
	{

		// Adjusting diff by 360 picks the shorter way round. Example: target 10 and actual 350
		// give a diff of -340, corrected to 20; with rate 0.5 the result is 360, which is not
		// wrapped back to 0.
		float diff = targetRotation - actualRotation;
		if(targetRotation - actualRotation > 180.0f) diff -= 360.0f;
		else if(actualRotation - targetRotation > 180.0f) diff += 360.0f;
		
		// rate is the fraction of the remaining gap closed per call: 1 jumps straight to the
		// target, and 0 leaves the angle unchanged.
		actualRotation = actualRotation + (diff*rate);
	
		
		return actualRotation;
	}

}
