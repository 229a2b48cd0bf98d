/*
 * Each test launches the activity, walks through the logo, start and instruction screens to the
 * race with Play.toRace, and reads the race's private fields by name through reflection. Input
 * comes only from the device: frames advance the game, taps and holds are screen points, and tilt
 * feeds the accelerometer. Helpers wait for the countdown to end, or hold the brake until the
 * score board appears. Expected positions are traced from the car's speeds in design points a
 * frame.
 */
package prisanix.iyanadroid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import device.Device;

/**
 * The race, from its start to restart, pause, mute and home, played through the activity, the
 * device's touches and tilt, and frames.
 * Screen points are design points doubled, y down: design (x, y) is screen (2x, 960 - 2y).
 */
@RunWith(RobolectricTestRunner.class)
public class RaceTest
{
	/**
	 * In design points these are nitro at (280, 174) and brake at (280, 100), since design y =
	 * (960 - screen y) / 2.
	 */
	private static final int NITRO_X = 560, NITRO_Y = 612, BRAKE_Y = 760;

	private Device device;
	private GamePlayScreen race;
	private Car car;

	@Before
	public void enterTheRace() throws Exception
	{
		device = Device.start();
		race = Play.toRace(device);
		car = get("playerCar");
	}

	/**
	 * The field is cast to whatever type the caller expects, so a wrong type only fails where the
	 * value is used.
	 */
	private <T> T get(String name)
	{
		return Play.get(race, name);
	}

	private boolean paused()
	{
		return get("GamePauseFlag");
	}

	private boolean shows(String sprite)
	{
		return this.<CreateTexture>get(sprite)._visible;
	}

	private boolean playing(String sound)
	{
		SoundPlayer player = get(sound);
		return player.player.isPlaying();
	}

	private void until(BooleanSupplier condition, int limit)
	{
		Play.until(device, condition, limit);
	}

	/** The countdown plays out, then a few frames at cruising speed. */
	private void go()
	{
		// At most 120 frames of countdown, then five frames of driving, after which the car's
		// speed equals averageSpeed.
		until(() -> !paused(), 120);
		device.frames(5);
	}

	private void gameOver()
	{
		// Holding the brake past sixty frames busts the player, which brings up the score board;
		// the finger is lifted afterwards.
		device.down(NITRO_X, BRAKE_Y);
		until(() -> shows("yourScore"), 120);
		device.up(NITRO_X, BRAKE_Y);
	}

	@Test
	public void raceStartsWhenTheCountdownReachesItsTwelfthFrame()
	{
		CreateTexture countdown = get("StartAnim");
		assertTrue(playing("startAnimSound"));
		// On the countdown's twelfth frame the race is still paused and silent; the next frame
		// unpauses it, hides the countdown and starts the music.
		until(() -> countdown.GetFrame() == 12, 100);
		assertTrue(paused());
		assertFalse(playing("bgMusicSound"));

		device.frames(1);
		assertFalse(paused());
		assertFalse(countdown._visible);
		assertTrue(playing("bgMusicSound"));
	}

	@Test
	public void roadScrollsByTheSpeedAndTiltSteersWithinTheRoad()
	{
		go();
		assertEquals(car.averageSpeed, car.speed, 0);
		// The top tile of each strip is followed, because the helper picks it by the largest y.
		CreateTexture road = top(get("Road_Center")), path = top(get("footPath_left")), line = top(get("roadLines"));
		float roadY = road.point.y, pathY = path.point.y, lineY = line.point.y;
		device.frames(1);
		// Speeds are design points a frame: the road moves 3 + averageSpeed = 11.
		assertEquals(roadY - 11, road.point.y, 1e-3);
		assertEquals(pathY - (3 + car.speed), path.point.y, 1e-3);
		assertEquals(lineY - (3 + car.speed), line.point.y, 1e-3);

		// The limit is applied before each frame's steering, so the car rests one step past it.
		// Near the edges from the start, so that no bus comes by first.
		float step = 3 * 10 * 0.169f;
		device.tilt(3);
		device.frames(1);
		assertEquals(160 - step, car.point.x, 1e-3);
		// From 75, the first step reaches 69.93, past the limit of 70; each later frame clamps
		// back to 70 and then steers, so the car stays at 70 - 5.07 = 64.93.
		car.point.x = 75;
		device.frames(3);
		assertEquals(70 - step, car.point.x, 1e-3);
		device.frames(3);
		assertEquals(70 - step, car.point.x, 1e-3);
		// The right edge mirrors this: 245 steps to 250.07, then is clamped to 250 and steered
		// each frame to 255.07.
		car.point.x = 245;
		device.tilt(-3);
		device.frames(3);
		assertEquals(250 + step, car.point.x, 1e-3);
	}

	/**
	 * Largest y is highest on the screen with y up; on a tie the earlier tile is kept.
	 */
	private static CreateTexture top(CreateTexture[] tiles)
	{
		CreateTexture top = tiles[0];
		for(CreateTexture tile : tiles)
			top = tile.point.y > top.point.y ? tile : top;
		return top;
	}

	@Test
	public void holdingNitroSpeedsUpAndDrainsTheMeterUntilReleasedOrEmpty()
	{
		go();
		float full = get("runNitroCount");
		device.down(NITRO_X, NITRO_Y);
		device.frames(3);
		assertTrue(car.NitroMode);
		assertTrue(shows("nitroAnim1"));
		assertTrue(playing("nitroSound"));
		assertEquals(car.speedMax, car.speed, 0);
		// Three held frames drain 9, so the meter loses 3 a frame, and the speed has reached
		// speedMax.
		assertEquals(full - 9, (float) get("runNitroCount"), 0);

		device.up(NITRO_X, NITRO_Y);
		device.frames(1);
		assertFalse(car.NitroMode);
		assertFalse(shows("nitroAnim1"));
		// After release the speed falls below the maximum while the meter keeps its level.
		assertTrue(car.speed < car.speedMax);
		assertEquals(full - 9, (float) get("runNitroCount"), 0);

		// With 4 left, a single held frame empties the meter to exactly 0, and nitro is already
		// off by the end of that frame.
		Play.set(race, "runNitroCount", 4f);
		device.down(NITRO_X, NITRO_Y);
		device.frames(1);
		assertFalse(car.NitroMode);
		assertFalse(shows("nitroAnim1"));
		assertEquals(0, (float) get("runNitroCount"), 0);
	}

	@Test
	public void holdingTheBrakeSlowsDownAndPastSixtyFramesBustsIt()
	{
		go();
		device.down(NITRO_X, BRAKE_Y);
		device.frames(2);
		assertTrue(car.BrakeMode);
		assertEquals(car.speedBrakeMin, car.speed, 0);

		// Two plus 55 held frames (57) is not yet a bust, but within ten more it is, and the race
		// pauses; the bust sign is hidden again once the score board shows.
		device.frames(55);
		assertFalse(shows("brake_Busted"));
		until(() -> shows("brake_Busted"), 10);
		assertTrue(paused());
		until(() -> shows("yourScore"), 60);
		assertFalse(shows("brake_Busted"));
	}

	@Test
	public void trafficSpawnsMovesAndACrashLeavingLowHealthEndsTheRace()
	{
		go();
		Car ai = spawned(get("AICars"));
		float y = ai.point.y;
		device.frames(1);
		// The traffic car moves at half its speed while the road carries it back by the player's
		// speed.
		assertEquals(y + ai.speed * 0.5f - car.speed, ai.point.y, 1e-3);

		// Lined up so that after its next move the car is 50 ahead of the player: the crash costs
		// 50 * (8 * 0.15) * 0.02 * 12 = 14.4 of health.
		car.health = 20;
		car.point.x = ai.point.x;
		// After its next move the car is at car.y + 50 + car.speed - 0.5 * ai.speed + 0.5 *
		// ai.speed - car.speed = car.y + 50; losing 14.4 from 20 leaves 5.6, under 10.
		ai.point.y = car.point.y + 50 + car.speed - ai.speed * 0.5f;
		device.frames(1);
		assertTrue(car.isHit);
		assertTrue(ai.isHit);
		assertTrue(car.health < 10);
		until(() -> shows("explosion"), 100);
		assertFalse(car.isAlive);
		until(() -> shows("yourScore"), 30);
	}

	private Car spawned(Car[] traffic)
	{
		// A one-element array holds the result, because the lambda can only capture effectively
		// final locals.
		Car[] found = new Car[1];
		until(() ->
		{
			// If several cars are active, the last one in array order is taken.
			for(Car ai : traffic)
				if(ai.isActive)
					found[0] = ai;
			return found[0] != null;
		}, 100);
		return found[0];
	}

	@Test
	public void roadsideObjectsArePlacedAndMoveAsTheCarTravels()
	{
		go();
		String[] roadside = {"waitingShed_left", "waitingShed_right", "tree_left", "tree_right", "streetPost_left",
				"streetPost_right", "junction_left", "junction_right", "BusBay_Bus_left", "BusBay_Bus_right"};
		CreateTexture[] placed = new CreateTexture[1];
		until(() ->
		{
			for(String name : roadside)
				for(CreateTexture sprite : this.<CreateTexture[]>get(name))
					if(sprite != null && sprite._visible)
						placed[0] = sprite;
			return placed[0] != null;
		}, 110);
		float y = placed[0].point.y;
		device.frames(1);
		// Roadside sprites move down the screen, so y falls as the car travels.
		assertTrue(placed[0].point.y < y);

		// A left shed still on the screen stays where it is when its slot's right shed is placed.
		WaitingShed[] left = get("waitingShed_left"), right = get("waitingShed_right");
		// Each round makes all five left sheds visible at y 300 and hides the right ones, then
		// checks that placing the next shed moved none of them.
		for(int round = 0; round < 30; round++)
		{
			for(int i = 0; i < 5; i++)
			{
				left[i]._visible = true;
				left[i].point.y = 300;
				right[i]._visible = false;
			}
			race.NextWaitingShed();
			for(int i = 0; i < 5; i++)
				assertEquals(300, left[i].point.y, 0);
		}
	}

	@Test
	public void hittingABusExplodesTheCarAndEndsTheRace()
	{
		go();
		BusBay[] left = get("BusBay_Bus_left"), right = get("BusBay_Bus_right");
		race.NextBusBay();
		// The car is put at the steering limit on the bus's side: 250 on the right or 70 on the
		// left.
		car.point.x = right[0]._visible ? 250 : 70;
		// Brought 25 frames nearer, so that no traffic comes by first.
		(right[0]._visible ? right[0] : left[0]).point.y -= 25 * (3 + car.speed);
		until(() -> car.isHit, 15);
		// A bus takes all health at once, pauses the race and shows the explosion, and a bus stays
		// visible under the score board.
		assertEquals(0, car.health, 0);
		assertTrue(paused());
		assertTrue(shows("explosion"));
		until(() -> shows("yourScore"), 30);
		assertTrue(left[0]._visible || right[0]._visible);
	}

	@Test
	public void coinsWrenchesAndNitroCansArePickedUp()
	{
		go();
		LoadCollectable[] coins = get("loadCoinCollectable");
		race.NextCoinCollectable(0, 5);
		assertTrue(coins[0]._visible);
		// Each is placed 100 ahead of the car, so that no traffic comes by first.
		coins[0].point.y = car.point.y + 100;
		until(() -> !coins[0]._visible, 10);
		assertTrue(playing("bellSound"));
		// A picked coin rings the bell and starts particles.
		assertTrue((int) Play.get(get("objParticleEffects"), "particleCurrentAmount") > 0);

		LoadCollectable[] wrenches = get("loadWrenchesCollectable");
		car.health = 50;
		race.NextWrenchesCollectable();
		car.point.x = wrenches[0].point.x;
		wrenches[0].point.y = car.point.y + 100;
		until(() -> !wrenches[0]._visible, 10);
		// A wrench restores health from 50 to 100.
		assertEquals(100, car.health, 0);

		LoadCollectable[] cans = get("loadNitroCollectable");
		Play.set(race, "runNitroCount", 100f);
		race.NextNitroCollectable();
		car.point.x = cans[0].point.x;
		cans[0].point.y = car.point.y + 100;
		until(() -> !cans[0]._visible, 10);
		// A nitro can adds 240 to the meter, taking it from 100 to 340.
		assertEquals(340, (float) get("runNitroCount"), 0);
	}

	@Test
	public void scoreIsTheDistanceAndPassingTheLapDistanceLevelsUp()
	{
		go();
		// The first level comes after about 1,250 cruising frames: the test starts 10 frames short.
		car.currentDistanceTravelled = car.LapDistance - 10 * car.speed * 0.5f;
		until(() -> race.currentLevel == 1, 12);
		assertEquals(Math.round(car.currentDistanceTravelled), (int) get("yourScore_value"), 1);
		assertTrue(car.currentDistanceTravelled > 5000);
		// The score tracks the rounded distance, and after the first level the lap distance
		// becomes 10000.
		assertEquals(10000, car.LapDistance, 0);
		assertTrue(shows("Crossed_Point"));
		assertTrue(race.showCrossedDistance);
		device.frames(1);
		assertTrue((int) Play.get(get("objParticleEffects"), "particleCurrentAmount") > 0);
	}

	@Test
	public void gameOverShowsTheBoardKeepsTheBestScoreAndPlayRestarts()
	{
		go();
		// Twenty frames of driving give the first run a score above zero.
		device.frames(20);
		gameOver();
		int best = get("yourScore_value");
		assertTrue(best > 0);
		assertTrue(shows("highScore"));
		assertTrue(shows("playButton"));
		assertEquals(best, Global.getInstance().global_highScore_value);

		// Screen (320, 600) is design (160, 180), the play button; it resets the distance, health
		// and countdown at once.
		device.tap(320, 600);
		assertFalse(shows("yourScore"));
		assertTrue(shows("StartAnim"));
		assertEquals(0, car.currentDistanceTravelled, 0);
		assertEquals(100, car.health, 0);
		go();
		assertTrue(playing("bgMusicSound"));
		assertEquals(1, shadowOf(this.<SoundPlayer>get("bgMusicSound").player).getLeftVolume(), 0);
		gameOver();
		// The second run is shorter, so its score is lower and the high score keeps the first.
		assertTrue((int) get("yourScore_value") < best);
		assertEquals(best, Global.getInstance().global_highScore_value);
	}

	@Test
	public void pauseStopsTheRaceAndPlayResumesIt()
	{
		go();
		// Screen (40, 40) is design (20, 460), the pause button in the top left.
		device.tap(40, 40);
		device.frames(1);
		assertTrue(paused());
		assertTrue(shows("pause_play_Btn"));
		assertTrue(shows("muteBtn"));
		assertTrue(shows("homeBtn"));
		float distance = car.currentDistanceTravelled;
		device.frames(5);
		assertEquals(distance, car.currentDistanceTravelled, 0);

		// A tap at the centre hits pause_play_Btn and resumes the race.
		device.tap(320, 480);
		device.frames(1);
		assertFalse(paused());
		assertFalse(shows("pause_play_Btn"));
		assertTrue(car.currentDistanceTravelled > distance);
	}

	@Test
	public void backPausesTheRaceUnderTheQuitBoard()
	{
		go();
		device.back();
		// Back raises the quit board, and the next frame pauses the race under it.
		device.frames(1);
		assertTrue(paused());
		assertTrue(shows("pause_play_Btn"));
	}

	@Test
	public void muteTogglesTheSoundsAndItsFrame()
	{
		go();
		CreateTexture mute = get("muteBtn");
		SoundPlayer music = get("bgMusicSound");
		device.tap(40, 40);
		device.frames(1);
		// Screen (480, 480) is design (240, 240), the mute button: the first tap shows frame 1 and
		// silences the music, the second shows frame 2 and restores volume 1.
		device.tap(480, 480);
		assertEquals(1, mute.GetFrame());
		assertEquals(0, shadowOf(music.player).getLeftVolume(), 0);

		device.tap(480, 480);
		assertEquals(2, mute.GetFrame());
		assertEquals(1, shadowOf(music.player).getLeftVolume(), 0);
	}

	@Test
	public void homeGoesBackToTheStartScreen()
	{
		go();
		device.tap(40, 40);
		device.frames(1);
		// Screen (160, 480) is design (80, 240), the home button.
		device.tap(160, 480);
		device.frames(1);
		assertEquals("DefaultScreen", device.scene());
	}
}
