/*
 * Launches the activity afresh for each test and checks the start of the game. It covers the
 * values onCreate puts in Global, the logo, start and instruction screens by frame counts, the
 * quit board through back and taps, leaving and returning, and tilt. It also checks that Vibrator
 * reaches the system vibrator and that CommonUtilities broadcasts a message.
 */
package prisanix.iyanadroid;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import device.Device;

/**
 * The activity, its scenes up to the race, the quit dialog, leaving and returning, vibration and
 * the message relay.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest
{
	private Device device;
	private Global global;

	@Before
	public void launch() throws Exception
	{
		device = Device.start();
		global = Global.getInstance();
	}

	@Test
	public void launchFillsGlobalShowsTheGlViewAndStartsTheLogo()
	{
		assertSame(device.activity, global.Act_Activity);
		assertSame(device.activity, Vibrator.currentActivity);
		assertTrue(device.renderer instanceof GlRenderer);
		assertSame(global.layout, device.view.getParent());
		// A viewport 640 wide with DipY 2 means fit is 2, so the device type is 3 and the scale is
		// 640 / 640 = 1.
		assertEquals(640, global.VIEW_PORT_NEW_WIDTH, 0);
		assertEquals(2, global.DipY, 0);
		assertEquals(3, global.DEVICE_TYPE);
		assertEquals(1, global.DEVICE_SCALE_W, 0);
		assertFalse(global.QuitGame_Board._visible);
		assertEquals(0, global.splashScreen.alpha, 0);

		device.frames(1);
		assertEquals("LogoLoading", device.scene());
	}

	@Test
	public void logoFadesOutHoldsThenOpensTheStartScreen()
	{
		// The logo stays at alpha 0 through 30 frames and is still showing at 130, and the start
		// screen is up by 170.
		device.frames(30);
		assertEquals(0, global.splashScreen.alpha, 0);
		device.frames(100);
		assertEquals("LogoLoading", device.scene());
		assertEquals(0, global.splashScreen.alpha, 0);
		device.frames(40);
		assertEquals("DefaultScreen", device.scene());
	}

	@Test
	public void startScreenIgnoresTapsWhileFadingThenOpensInstructions()
	{
		Play.toStartScreen(device);
		SoundPlayer loop = Play.get(global.CurrentScene, "bgLoopSound");
		assertTrue(loop.player.isPlaying());
		assertTrue(loop.player.isLooping());

		// A tap five frames in, while the screen is fading, does nothing; a tap after the fade
		// clicks, opens the instructions within 25 frames and stops the loop, whose player may by
		// then be gone.
		device.frames(5);
		device.tap(320, 480);
		device.frames(40);
		assertEquals("DefaultScreen", device.scene());

		device.tap(320, 480);
		SoundPlayer click = Play.get(global.CurrentScene, "clickSound");
		assertTrue(click.player.isPlaying());
		device.frames(25);
		assertEquals("InstructionScreen", device.scene());
		assertFalse(loop.player != null && loop.player.isPlaying());
	}

	@Test
	public void instructionsOpenTheRace()
	{
		Play.toRace(device);
		assertEquals("GamePlayScreen", device.scene());
	}

	@Test
	public void backShowsTheQuitBoardNoHidesItYesEndsTheActivity()
	{
		device.frames(1);
		device.back();
		assertTrue(global.QuitGame_Board._visible);
		device.frames(1);
		// Screen (416, 566) is design (208, 197), the No button, and screen (224, 566) is design
		// (112, 197), Yes; a frame runs after back before each tap.
		device.tap(416, 566);
		assertFalse(global.QuitGame_Board._visible);
		assertFalse(device.activity.isFinishing());

		device.back();
		device.frames(1);
		device.tap(224, 566);
		assertTrue(device.activity.isFinishing());
	}

	@Test
	public void leavingSleepsAndReturningReloadsTheSceneUnderTheQuitBoard()
	{
		device.frames(10);
		Scene logo = global.CurrentScene;
		float alpha = global.splashScreen.alpha;

		// While the activity is away no frames are drawn, so the alpha holds; on return the same
		// scene object is reloaded under the quit board, with the logo at alpha 0.95.
		device.leave();
		device.frames(10);
		assertEquals(alpha, global.splashScreen.alpha, 0);

		device.comeBack();
		device.frames(1);
		assertSame(logo, global.CurrentScene);
		assertTrue(global.QuitGame_Board._visible);
		assertEquals(0.95f, global.splashScreen.alpha, 1e-6);
	}

	@Test
	public void tiltReachesGlobal()
	{
		device.tilt(3.5f);
		assertEquals(3.5f, global.acclX, 0);
	}

	@Test
	public void vibrateDrivesTheSystemVibratorUnlessDisabled()
	{
		android.os.Vibrator system = (android.os.Vibrator) device.activity.getSystemService(Context.VIBRATOR_SERVICE);
		Vibrator.vibrate(120);
		assertEquals(120, shadowOf(system).getMilliseconds());
		Vibrator.vibrate(new long[] {0, 40, 20, 40}, -1);
		assertArrayEquals(new long[] {0, 40, 20, 40}, shadowOf(system).getPattern());

		// Once disabled, a vibrate call reaches nothing: the shadow keeps the earlier pattern and
		// reports 100 ms, not 300.
		Vibrator.disable();
		Vibrator.vibrate(300);
		assertArrayEquals(new long[] {0, 40, 20, 40}, shadowOf(system).getPattern());
		assertEquals(100, shadowOf(system).getMilliseconds());
	}

	@Test
	public void displayMessageBroadcastsTheText()
	{
		List<Intent> received = new ArrayList<>();
		Context app = RuntimeEnvironment.getApplication();
		// The receiver is registered on the application context, and the main looper is idled so
		// the broadcast is delivered before the checks.
		app.registerReceiver(new BroadcastReceiver()
		{
			@Override
			public void onReceive(Context context, Intent intent)
			{
				received.add(intent);
			}
		}, new IntentFilter(CommonUtilities.DISPLAY_MESSAGE_ACTION), Context.RECEIVER_EXPORTED);

		CommonUtilities.displayMessage(device.activity, "race today");
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(1, received.size());
		assertEquals("race today", received.get(0).getStringExtra(CommonUtilities.EXTRA_MESSAGE));
		assertTrue(CommonUtilities.isFromNotification);
	}
}
