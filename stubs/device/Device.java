package device;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorManager;
import android.opengl.GLSurfaceView;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.lang.reflect.Field;

import javax.microedition.khronos.opengles.GL10;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.SensorEventBuilder;

import prisanix.iyanadroid.Global;
import prisanix.iyanadroid.iyanadroid;

/**
 * Stand-in for the device and its GL thread, inside Robolectric: a 640x960 screen (the qualifiers
 * in robolectric.properties), an accelerometer, the sounds' media info, touches and the back key.
 * It starts iyanadroid in a fresh process and plays the GL thread by calling the activity's
 * GlRenderer with a NullGL. main() is the start command: it reads typed lines from stdin.
 */
public class Device
{
	public ActivityController<iyanadroid> controller;
	public iyanadroid activity;
	public GLSurfaceView view;
	public GLSurfaceView.Renderer renderer;
	private final GL10 gl = NullGL.create();
	private long downTime;

	/** A fresh app process: no Global, no cached vibrator; then the activity and its surface. */
	public static Device start() throws ReflectiveOperationException
	{
		open(Global.class, "the_instance").set(null, null);
		open(prisanix.iyanadroid.Vibrator.class, "vibrator").set(null, null);
		open(prisanix.iyanadroid.Vibrator.class, "enabled").set(null, true);
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60000, 0));
		SensorManager sensors = (SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);
		shadowOf(sensors).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));

		Device device = new Device();
		device.controller = Robolectric.buildActivity(iyanadroid.class).setup();
		device.activity = device.controller.get();
		device.view = find(device.activity.getWindow().getDecorView());
		device.renderer = (GLSurfaceView.Renderer) open(GLSurfaceView.class, "mRenderer").get(device.view);
		device.surface();
		return device;
	}

	private static Field open(Class<?> owner, String name) throws NoSuchFieldException
	{
		Field field = owner.getDeclaredField(name);
		field.setAccessible(true);
		return field;
	}

	private static GLSurfaceView find(View view)
	{
		if(view instanceof GLSurfaceView)
			return (GLSurfaceView) view;
		if(view instanceof ViewGroup)
			for(int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
			{
				GLSurfaceView found = find(((ViewGroup) view).getChildAt(i));
				if(found != null)
					return found;
			}
		return null;
	}

	/** The GL surface is created and sized, as a device does on start and on return. */
	public void surface()
	{
		renderer.onSurfaceCreated(gl, null);
		renderer.onSurfaceChanged(gl, view.getWidth(), view.getHeight());
	}

	public void frames(int count)
	{
		for(int i = 0; i < count; i++)
			renderer.onDrawFrame(gl);
		idle();
	}

	private void idle()
	{
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Screen pixels, y down. */
	public void down(float x, float y)
	{
		downTime = SystemClock.uptimeMillis();
		touch(MotionEvent.ACTION_DOWN, x, y);
	}

	public void move(float x, float y)
	{
		touch(MotionEvent.ACTION_MOVE, x, y);
	}

	public void up(float x, float y)
	{
		touch(MotionEvent.ACTION_UP, x, y);
	}

	public void tap(float x, float y)
	{
		down(x, y);
		up(x, y);
	}

	private void touch(int action, float x, float y)
	{
		MotionEvent event = MotionEvent.obtain(downTime, SystemClock.uptimeMillis(), action, x, y, 0);
		activity.dispatchTouchEvent(event);
		event.recycle();
		idle();
	}

	public void tilt(float x)
	{
		SensorManager sensors = (SensorManager) activity.getSystemService(Context.SENSOR_SERVICE);
		Sensor accelerometer = sensors.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
		SensorEvent event = SensorEventBuilder.newBuilder(accelerometer, new float[] {x, 0, 9.8f}).setTimestamp(SystemClock.elapsedRealtimeNanos()).build();
		shadowOf(sensors).sendSensorEventToListeners(event);
	}

	public void back()
	{
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		idle();
	}

	/** The user leaves the app: the activity is paused and stopped. */
	public void leave()
	{
		controller.pause().stop();
	}

	/** The user comes back: the activity restarts and resumes, and the GL surface is rebuilt. */
	public void comeBack()
	{
		controller.restart().resume();
		surface();
	}

	public String scene()
	{
		Object scene = Global.getInstance().CurrentScene;
		return scene == null ? "none" : scene.getClass().getSimpleName();
	}

	/** The start command: the game on this device, driven by typed lines. */
	public static void main(String[] args)
	{
		int failures = new JUnitCore().run(Session.class).getFailureCount();
		System.exit(failures == 0 ? 0 : 1);
	}

	@RunWith(RobolectricTestRunner.class)
	public static class Session
	{
		@Test
		public void play() throws Exception
		{
			ShadowLog.stream = System.out;
			Device device = start();
			System.out.println("scene " + device.scene());
			BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
			String line;
			while((line = in.readLine()) != null)
			{
				String[] word = line.trim().split("\\s+");
				switch(word[0])
				{
					case "frames": device.frames(Integer.parseInt(word[1])); break;
					case "tap": device.tap(Float.parseFloat(word[1]), Float.parseFloat(word[2])); break;
					case "down": device.down(Float.parseFloat(word[1]), Float.parseFloat(word[2])); break;
					case "up": device.up(Float.parseFloat(word[1]), Float.parseFloat(word[2])); break;
					case "tilt": device.tilt(Float.parseFloat(word[1])); break;
					case "back": device.back(); break;
					case "leave": device.leave(); break;
					case "return": device.comeBack(); break;
					case "quit": return;
					default: System.out.println("unknown: " + line); continue;
				}
				System.out.println("scene " + device.scene() + (device.activity.isFinishing() ? " (finished)" : ""));
			}
		}
	}
}
