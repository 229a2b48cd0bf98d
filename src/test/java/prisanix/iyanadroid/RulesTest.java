/*
 * Checks the game's building blocks directly, with no activity. Before each test Global gets the
 * application context, a GL that draws nothing, the graphics path and scales of 1, so sprite sizes
 * and positions are taken one to one. The tests cover polygon overlap, sprite tiles, loops and
 * touch areas, particle bursts, shared sound muting, the frame counter's periods and rotation
 * easing.
 */
package prisanix.iyanadroid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;

import device.NullGL;

/** The rules the game rests on: collision, sprites, particles, sounds, timing and rotation. */
@RunWith(RobolectricTestRunner.class)
public class RulesTest
{
	private Global global = Global.getInstance();

	@Before
	public void oneToOneScreen()
	{
		global.context = RuntimeEnvironment.getApplication();
		global.globalGl = NullGL.create();
		global.GraphicPath = "graphics/";
		global.DEVICE_CONVERSION = 1;
		global.DEVICE_SCALE_W = global.DEVICE_SCALE_H = 1;
		global.DipX = global.DipY = 1;
	}

	private static Poly poly(float... xy)
	{
		// Corners are taken from x, y pairs in order; an odd trailing value is dropped by the
		// integer division.
		Poly poly = new Poly(xy.length / 2);
		for(int i = 0; i < xy.length / 2; i++)
			poly.SetPoints(xy[2 * i], xy[2 * i + 1], i);
		return poly;
	}

	@Test
	public void polygonsCollideOnlyWhenTheyOverlap()
	{
		Poly square = poly(0, 0, 10, 0, 10, 10, 0, 10);
		assertTrue(square.collide(poly(5, 5, 15, 5, 15, 15, 5, 15)));
		assertFalse(square.collide(poly(11, 0, 21, 0, 21, 10, 11, 10)));
		// A diamond off the square's corner: their bounding boxes overlap, the shapes do not.
		assertFalse(square.collide(poly(9, 13, 13, 9, 17, 13, 13, 17)));
		// Two thin bars crossing like a plus: no corner of either lies inside the other.
		Poly across = poly(-20, 4, 30, 4, 30, 6, -20, 6);
		Poly upright = poly(4, -20, 6, -20, 6, 30, 4, 30);
		// Every edge axis shows overlap here, so both orders must report a hit.
		assertTrue(across.collide(upright));
		assertTrue(upright.collide(across));
		// One wholly inside the other, either way round.
		Poly inner = poly(3, 3, 6, 3, 6, 6, 3, 6);
		assertTrue(square.collide(inner));
		assertTrue(inner.collide(square));
	}

	/**
	 * Tile offsets in rect step by 64 across and 32 down, as the assertions read them.
	 */
	private CreateTexture sheet(int col, int row, float speed, int tiles)
	{
		CreateTexture sprite = new CreateTexture();
		sprite.SetSprite(64, 32, 0, 0, 100, 100);
		sprite.SetAnimSprite(col, row, speed, tiles);
		return sprite;
	}

	@Test
	public void animationStepsTileByTileAndWrapsAtTheLastTile()
	{
		CreateTexture sprite = sheet(4, 2, 16, 6);
		sprite.StartAnim();
		// At speed 16 it takes four calls to move a tile; the 16 calls after that move four tiles
		// to tile 6, which is the second tile of the second row with four columns, at (64, 32).
		for(int i = 0; i < 3; i++)
			sprite.PlayAnimation();
		assertEquals(1, sprite.GetFrame());
		sprite.PlayAnimation();
		assertEquals(2, sprite.GetFrame());
		assertEquals(64, sprite.rect.x, 0);
		for(int i = 0; i < 16; i++)
			sprite.PlayAnimation();
		assertEquals(6, sprite.GetFrame());
		assertEquals(64, sprite.rect.x, 0);
		assertEquals(32, sprite.rect.y, 0);
		// Four more calls pass the last of the six tiles and wrap to tile 1 on the first row.
		for(int i = 0; i < 4; i++)
			sprite.PlayAnimation();
		assertEquals(1, sprite.GetFrame());
		assertEquals(0, sprite.rect.y, 0);
	}

	@Test
	public void loopedAnimationRepeatsItsTilesThenStopsOnTheFirst()
	{
		// At speed 64 each call moves a tile: 3, 4, 5 and back to 3 uses the one loop, then 4, 5
		// and a stop on tile 1 with looping off.
		CreateTexture sprite = sheet(6, 1, 64, 6);
		sprite.LoopAnimationBtw(3, 5);
		assertEquals(3, sprite.GetFrame());
		sprite.LoopCount(1);
		sprite.PlayAnimation();
		sprite.PlayAnimation();
		assertEquals(5, sprite.GetFrame());
		sprite.PlayAnimation();
		assertEquals(3, sprite.GetFrame());
		assertEquals(0, sprite.GetLoopCount());
		sprite.PlayAnimation();
		sprite.PlayAnimation();
		sprite.PlayAnimation();
		assertEquals(1, sprite.GetFrame());
		assertFalse(sprite.isLoopingAnim);
	}

	@Test
	public void touchPolygonFollowsPositionAndRotation()
	{
		CreateTexture button = new CreateTexture();
		button.SetSprite(40, 20, 0, 0, 100, 100);
		button.SetRegistrationPointCenter();
		button.SetPolygonForTouch();
		// Centred, the 40x20 button covers x 80..120 and y 90..110; turned 90 degrees it covers x
		// 90..110 and y 80..120.
		assertTrue(button.pointInPolygon(115, 100));
		assertFalse(button.pointInPolygon(100, 115));

		button.rotation = 90;
		button.SetPolygonForTouch();
		assertFalse(button.pointInPolygon(115, 100));
		assertTrue(button.pointInPolygon(100, 115));

		// Untransformed sprites test the plain rectangle from their point, half-open.
		CreateTexture plain = new CreateTexture();
		plain.SetSprite(40, 20, 0, 0, 100, 100);
		// The plain sprite spans x 100..140 from its point, with 100 counted inside and 140
		// outside, and a hidden sprite never takes a hit.
		assertTrue(plain.pointInPolygon(100, 100));
		assertFalse(plain.pointInPolygon(140, 110));
		plain._visible = false;
		assertFalse(plain.pointInPolygon(110, 110));
	}

	@Test
	public void particlesBurstInSixesFadeAwayAndStopAtTheCap()
	{
		GetTexture texture = new GetTexture();
		texture.loadGLTextureInPath(global.GraphicPath + "car.png");
		ParticleEffects effects = new ParticleEffects(texture);
		effects.createParticle(160, 240);
		// Each burst adds six particles, and 2000 updates let all of them fade; thirty bursts ask
		// for 180 but stop at 149.
		assertEquals(6, (int) Play.get(effects, "particleCurrentAmount"));

		for(int i = 0; i < 2000; i++)
			effects.updateParticle();
		assertEquals(0, (int) Play.get(effects, "particleCurrentAmount"));

		for(int i = 0; i < 30; i++)
			effects.createParticle(160, 240);
		assertEquals(149, (int) Play.get(effects, "particleCurrentAmount"));
		effects.DestroyAllParticle();
		assertEquals(0, (int) Play.get(effects, "particleCurrentAmount"));
	}

	@Test
	public void soundsShareMuteAndPlayResumesAPausedSound()
	{
		// Every media source reports a 60-second length so the shadow player can prepare and play
		// it.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60000, 0));
		SoundPlayer music = new SoundPlayer(R.raw.bgmusic);
		SoundPlayer bell = new SoundPlayer(R.raw.bell);
		music.Play();
		assertEquals(1, shadowOf(music.player).getLeftVolume(), 0);

		// Muting through one player silences the other too: resumed music plays at volume 0 until
		// unmute restores 1, and Play after unloading must not throw.
		bell.Mute();
		music.Pause();
		music.Play();
		assertTrue(music.player.isPlaying());
		assertEquals(0, shadowOf(music.player).getLeftVolume(), 0);
		bell.Play();
		assertEquals(0, shadowOf(bell.player).getLeftVolume(), 0);

		bell.UnMute();
		assertEquals(1, shadowOf(bell.player).getLeftVolume(), 0);
		bell.UnloadPlayer();
		bell.Play();
	}

	@Test
	public void frameCounterRestartsEachFiveSecondPeriod()
	{
		// Six seconds have passed, so the count restarts and the period start moves forward by
		// exactly 5000, not to the present time.
		FPSCounter.secondStart = Time.getRealTicks() - 6000;
		long start = FPSCounter.secondStart;
		FPSCounter.frameCount = 7;
		FPSCounter.onFrame();
		assertEquals(0, FPSCounter.frameCount);
		assertEquals(start + 5000, FPSCounter.secondStart);
		FPSCounter.onFrame();
		assertEquals(1, FPSCounter.frameCount);

		FPSCounter.dt = 33;
		assertEquals(3, FPSCounter.deltaTime());
		FPSCounter.dt = 0;
		assertEquals(0, FPSCounter.deltaTime());

		// The first fixed time step has no earlier frame to measure from.
		FPSCounter.lastTime = 0;
		FPSCounter.FixedTimeStamp();
		assertEquals(0, FPSCounter.deltaTime());
	}

	@Test
	public void rotationFollowsTheShortWayAcrossZero()
	{
		GlRenderer renderer = new GlRenderer(RuntimeEnvironment.getApplication());
		// Each result is the midpoint between the second angle and the first, with the first moved
		// by 360 when that is shorter: 10 becomes 370 against 350, giving 360; 350 becomes -10
		// against 10, giving 0.
		assertEquals(360, renderer.followRotation(10, 350, 0.5f), 1e-4);
		assertEquals(0, renderer.followRotation(350, 10, 0.5f), 1e-4);
		assertEquals(30, renderer.followRotation(40, 20, 0.5f), 1e-4);
	}
}
