/*
 * Sets up the game's screen and routes input into it. onCreate stores the activity in Global and
 * Vibrator, derives the viewport, device type and sprite scales from the display size, and adds a
 * GLSurfaceView drawn by GlRenderer to the layout. Touches are turned into viewport pixels with y
 * up and go to the quit board while it is visible, or else to the Director. The back key opens the
 * quit board, and onPause and onResume set sleep mode in Global, pause and resume the GL view and
 * remove and add the accelerometer listener, whose readings land in Global.
 */
package prisanix.iyanadroid;

import android.app.Activity;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.opengl.GLSurfaceView;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

/**
 * Launcher activity. It fills Global from the display, shows the GL view that GlRenderer draws,
 * and hands touches, the back key and the accelerometer to the game.
 */
public class iyanadroid extends Activity implements OnAccelerometerChange
{
	private GLSurfaceView glView;
	private GlRenderer renderer;
	private SensorManager sensorManager;
	private Sensor accelerometer;
	private Director objDirector = new Director();
	
	/**
	 * Passes the three axis readings to onAccelerometerChange; it is registered only in onResume
	 * and removed in onPause, so no readings arrive while the activity is paused.
	 */
	private SensorEventListener accelerometerListener = new SensorEventListener()
	{
		@Override
		public void onSensorChanged(SensorEvent event)
		{
			onAccelerometerChange(event.values[0], event.values[1], event.values[2]);
		}
		@Override
		public void onAccuracyChanged(Sensor sensor, int accuracy)
		{
		}
	};
	
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		Global.getInstance().Act_Activity = this;
		Vibrator.currentActivity = this;
		
		DisplayMetrics metrics = getResources().getDisplayMetrics();
		// Each chained assignment gives both Global fields the same raw pixel count.
		Global.getInstance().widthPix = Global.getInstance().PHONE_WIDTH = metrics.widthPixels;
		Global.getInstance().heightPix = Global.getInstance().PHONE_HEIGHT = metrics.heightPixels;
		
		// The 320x480 design area is fitted into the screen and centred.
		float fit = Math.min(metrics.widthPixels / 320.0f, metrics.heightPixels / 480.0f);
		// On a 720x1280 screen, fit = min(2.25, 2.667) = 2.25, so the viewport is 720x1080,
		// START_Y is (1280 - 1080) / 2 = 100, START_X is 0 and DipX = DipY = 2.25.
		Global.getInstance().VIEW_PORT_NEW_WIDTH = 320 * fit;
		Global.getInstance().VIEW_PORT_NEW_HEIGHT = 480 * fit;
		Global.getInstance().VIEW_PORT_START_X = (metrics.widthPixels - Global.getInstance().VIEW_PORT_NEW_WIDTH) / 2;
		Global.getInstance().VIEW_PORT_START_Y = (metrics.heightPixels - Global.getInstance().VIEW_PORT_NEW_HEIGHT) / 2;
		Global.getInstance().DipX = Global.getInstance().VIEW_PORT_NEW_WIDTH / 320;
		Global.getInstance().DipY = Global.getInstance().VIEW_PORT_NEW_HEIGHT / 480;
		
		// Full-screen sprites are 640x960 for device type 3 and 480x640 below, scaled to fill the
		// viewport.
		Global.getInstance().DEVICE_TYPE = Global.getInstance().VIEW_PORT_NEW_WIDTH >= 640 ? 3 : 2;
		Global.getInstance().DEVICE_CONVERSION = 1;
		// On a 1080x1920 screen the viewport is 1080x1620, so the type is 3 and both scales are
		// 1080 / 640 = 1620 / 960 = 1.6875; a 480-wide viewport gives type 2 and a scale of 1.
		Global.getInstance().DEVICE_SCALE_W = Global.getInstance().VIEW_PORT_NEW_WIDTH / (Global.getInstance().DEVICE_TYPE >= 3 ? 640 : 480);
		Global.getInstance().DEVICE_SCALE_H = Global.getInstance().VIEW_PORT_NEW_HEIGHT / (Global.getInstance().DEVICE_TYPE >= 3 ? 960 : 640);
		// The game's speeds are design points a frame (cruise 8, nitro 16) on every screen.
		Global.getInstance().CHANGE_IN_PIXEL_PER_DENSITY = 0.1f;
		
		Global.getInstance().GraphicPath = "graphics/";
		Global.getInstance().GameIsInSleepMode = false;
		Global.getInstance().GameIsActive = false;
		
		// The layout must be inflated before findViewById can return mainLayout, which receives
		// the GL view further down.
		setContentView(R.layout.main);
		Global.getInstance().layout = findViewById(R.id.mainLayout);
		
		glView = new GLSurfaceView(this);
		renderer = new GlRenderer(this);
		glView.setRenderer(renderer);
		glView.setOnTouchListener(new View.OnTouchListener()
		{
			@Override
			public boolean onTouch(View view, MotionEvent event)
			{
				// Viewport pixels with y up, as the sprites' touch polygons are.
				float x = event.getX() - Global.getInstance().VIEW_PORT_START_X;
				// Android's y runs down from the view's top, so it is flipped and the letterbox
				// removed: on the 720x1280 screen above, a touch at y 100 becomes 1280 - 100 - 100
				// = 1080, the viewport's top edge.
				float y = view.getHeight() - event.getY() - Global.getInstance().VIEW_PORT_START_Y;
				
				// While the board is up, every touch is consumed and the Director gets none; only
				// a release chooses, with Yes finishing the activity and No hiding the board.
				if(Global.getInstance().QuitGame_Board != null && Global.getInstance().QuitGame_Board._visible)
				{
					if(event.getAction() == MotionEvent.ACTION_UP)
					{
						if(Global.getInstance().QuitGame_ButtonYes.pointInPolygon(x, y))
							finish();
						else if(Global.getInstance().QuitGame_ButtonNo.pointInPolygon(x, y))
							Global.getInstance().QuitGame_Board._visible = false;
					}
					return true;
				}
				
				// Any other action is ignored, and true is still returned so the view keeps
				// receiving the rest of the gesture.
				switch(event.getAction())
				{
					case MotionEvent.ACTION_DOWN: objDirector.TouchDown(x, y); break;
					case MotionEvent.ACTION_MOVE: objDirector.TouchMove(x, y); break;
					case MotionEvent.ACTION_UP: objDirector.TouchUp(x, y); break;
				}
				return true;
			}
		});
		Global.getInstance().layout.addView(glView);
		
		sensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
		// getDefaultSensor returns null on a device with no accelerometer, which is why onResume
		// checks before registering.
		accelerometer = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		// Until the quit board exists, back keeps its default handling.
		if(keyCode == KeyEvent.KEYCODE_BACK && Global.getInstance().QuitGame_Board != null)
		{
			Global.getInstance().QuitGame_Board._visible = true;
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
	
	@Override
	protected void onPause()
	{
		super.onPause();
		// Nothing is drawn until the surface is back; then GlRenderer reloads the last scene.
		Global.getInstance().GameIsInSleepMode = true;
		Global.getInstance().GameIsActive = true;
		glView.onPause();
		sensorManager.unregisterListener(accelerometerListener);
	}
	
	@Override
	protected void onResume()
	{
		super.onResume();
		Global.getInstance().GameIsInSleepMode = false;
		glView.onResume();
		// With no accelerometer, acclX, acclY and acclZ in Global keep whatever they last held.
		if(accelerometer != null)
			sensorManager.registerListener(accelerometerListener, accelerometer, SensorManager.SENSOR_DELAY_GAME);
	}
	
	@Override
	protected void onDestroy()
	{
		super.onDestroy();
		renderer.timer.cancel();
	}
	
	@Override
	public void onAccelerometerChange(float x, float y, float z)
	{
		// Readings are copied unfiltered into Global, where the game reads them as tilt.
		Global.getInstance().acclX = x;
		Global.getInstance().acclY = y;
		Global.getInstance().acclZ = z;
	}
	
	@Override
	public void onShake(float force)
	{
	}
}
