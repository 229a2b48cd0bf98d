package prisanix.iyanadroid;

/**
 * Gameplay scene that builds its sprites, meters and sounds through the Load methods. These bind
 * the GetTexture fields, so those fields need to be assigned before the Load methods run.
 */
public class GamePlayScreen extends Scene{

	//////****** INSTANCE VARIABLE DECLARATION *******//////
	private ParticleEffects objParticleEffects;
	private Car playerCar;

	private GetTexture car_texture_0;
	private GetTexture explosion_texture_1;

	private GetTexture font_texture_0;
	private CreateTexture fontRendering;

	private GetTexture gameComponents_texture_0;
	private CreateTexture carStearing;
	private CreateTexture roadBg;	

	private int MAX_NITRO = 4;
	private LoadCollectable[] loadNitroCollectable;

	private float 	runHealthCount;
	private float 	runNitroCount;

	private CreateTexture nitroAnim1;
	private CreateTexture explosion;
	private CreateTexture[] Fumes_explosion;
	private int FUMES_MAX = 1;
	private CreateTexture HealthMeter_loader;
	private CreateTexture HealthMeter_Holder;
	private CreateTexture NitroMeter_loader;
	private CreateTexture NitroMeter_Holder;

	private GetTexture startAnim_texture_0;
	private CreateTexture hud_Hud;

	//////////////////// SOUND
	public SoundPlayer sound1;
	public SoundPlayer sound2;
	public SoundPlayer sound3;
	public SoundPlayer sound4;
	public SoundPlayer sound5;
	public SoundPlayer sound6;
	public SoundPlayer sound7;
	public SoundPlayer sound8;

	//////////////////// PEDAL AND BRAKE
	private GetTexture Tile_texture_0;
	private CreateTexture speedBrake;
	private CreateTexture speedo_nitro;

	//////////////////// METER
	private CreateTexture speedoMeter;
	private CreateTexture speedoMeter_needle;

	/////////////////// LOAD NITRO COLLECTABLE
	public void LoadNitroCollectables()
	{
		// Builds a fixed pool of MAX_NITRO collectables, all hidden until shown elsewhere.
		loadNitroCollectable = new LoadCollectable[MAX_NITRO];
		for(int i = 0; i < MAX_NITRO; i++)
		{
			loadNitroCollectable[i] = new LoadCollectable();
			loadNitroCollectable[i].BindTexture(car_texture_0);			
			// DEVICE_TYPE 3 and above take the larger sprite sizes and atlas offsets. Every loader
			// in this class branches on the same test, so new sprites need both branches.
			if(Global.getInstance().DEVICE_TYPE >= 3)
			loadNitroCollectable[i].SetSprite(40, 90, 700, 820, 160, 240);
			else
			loadNitroCollectable[i].SetSprite(30, 70, 560, 630, 160, 240);
			loadNitroCollectable[i].SetAnimSprite(2, 1, (float)(loadNitroCollectable[i].rect.height * 0.2), 2);
			loadNitroCollectable[i].SetRegistrationPointCenter();
			loadNitroCollectable[i]._visible = false;
		}
	}
	public void LoadParticleEffects()
	{
		objParticleEffects = new ParticleEffects(car_texture_0);
	}
	public void LoadSound()
	{
		//background sound
		sound1 = new SoundPlayer(R.raw.bgmusic);
		// Only the background track loops; every other player plays once per Play call.
		sound1.SetLooping(true);
		sound2 = new SoundPlayer(R.raw.carnitro);//nitro
		sound3 = new SoundPlayer(R.raw.carstrike);
		sound4 = new SoundPlayer(R.raw.startanimsound);
		sound5 = new SoundPlayer(R.raw.bell);
		sound6 = new SoundPlayer(R.raw.brake);
		sound7 = new SoundPlayer(R.raw.clicksound);
		sound8 = new SoundPlayer(R.raw.explosion);
		// Loading the sounds also starts sound4 right away.
		sound4.Play();
	}
	public void UnLoadSound()
	{
		sound1.StopPlaying();
		sound2.StopPlaying();
		sound3.StopPlaying();
		sound4.StopPlaying();
		sound5.StopPlaying();
		sound6.StopPlaying();
		sound8.StopPlaying();
		sound1.UnloadPlayer();
		sound2.UnloadPlayer();
		sound3.UnloadPlayer();
		sound4.UnloadPlayer();
		sound5.UnloadPlayer();
		sound6.UnloadPlayer();
		sound8.UnloadPlayer();
	}
	public void StopAllSound()
	{
		sound1.StopPlaying();
		sound2.StopPlaying();
		sound3.StopPlaying();
		sound4.StopPlaying();
		sound5.StopPlaying();
		sound6.StopPlaying();
		sound8.StopPlaying();
	}
	public void Mute()
	{
		sound1.Mute();
		sound2.Mute();
		sound3.Mute();
		sound4.Mute();
		sound5.Mute();
		sound6.Mute();
		sound8.Mute();		
	}
	public void UnMute()
	{
		sound1.UnMute();
		sound2.UnMute();
		sound3.UnMute();
		sound4.UnMute();
		sound5.UnMute();
		sound6.UnMute();
		sound8.UnMute();
	}

	/////////////////// GENERATE RANDOM NUMBERS
	public double GenerateRandomNum(int num)
	{
		// Returns a whole number from 0 to num inclusive, with both ends half as likely as the
		// inner values. For num 2 the chances are 1/4 for 0, 1/2 for 1 and 1/4 for 2.
		return Math.round( Math.random() * num);
	}
	public void LoadFont()
	{
		fontRendering = new CreateTexture();
		fontRendering.BindTexture(font_texture_0);
		if(Global.getInstance().DEVICE_TYPE >= 3)
		fontRendering.SetSprite(50, 100, 0, 0, 160, 240);
		else			
			fontRendering.SetSprite(34, 68, 0, 0, 160, 240);
		fontRendering.SetAnimSprite(5, 2, 10, 10);
		fontRendering.SetRegistrationPointCenter();
		fontRendering._visible = true;
	}
	/**
	 * All text goes through one shared fontRendering sprite. Each call overwrites its alpha,
	 * scale, position and frame before drawing, so nothing carries over between calls.
	 */
	public void RenderFont(int num,float x, float y, float xScale_value,float yScale_value,float alpha)
	{
		fontRendering.alpha = alpha;
		fontRendering.SetScaleX_Y(xScale_value, yScale_value);
		fontRendering.SetPosition(x, y);
		fontRendering.SetFrame(num);
		fontRendering.draw();
	}
	public void LoadGameScreenBasicObjects() 
	{
		roadBg = new CreateTexture();
		roadBg.BindTexture(gameComponents_texture_0);
		if(Global.getInstance().DEVICE_TYPE >= 3)
		roadBg.SetSprite(640, 960, 0, 0, 160, 240);
		else			
			roadBg.SetSprite(480, 640, 0, 0, 160, 240);		
		roadBg.SetRegistrationPointCenter();
		roadBg.isBlendType = true;
		carStearing = new CreateTexture();
		carStearing.BindTexture(car_texture_0);
		if(Global.getInstance().DEVICE_TYPE >= 3)
		carStearing.SetSprite(300, 300, 700, 520, 0, 0);
		else		
			carStearing.SetSprite(240, 224, 560, 400, 0, 0);
		carStearing.SetRegistrationPointCenter();
		carStearing.SetPosition(250, 20);
		carStearing.SetScaleX_Y(0.75f, 0.75f);
	}
	public void LoadNitroAnim()
	{
		nitroAnim1 = new CreateTexture();
		nitroAnim1.BindTexture(car_texture_0);
		if(Global.getInstance().DEVICE_TYPE >= 3)
		nitroAnim1.SetSprite(50, 70, 0, 920, 160, 240);
		else
			nitroAnim1.SetSprite(34, 50, 0, 720, 160, 240);
		nitroAnim1.SetAnimSprite(6, 1, nitroAnim1.rect.width / 2, 6);
		nitroAnim1.PutRegistrationPoint(-nitroAnim1.rect.width/2, -nitroAnim1.rect.height);
		nitroAnim1._visible = false;
	}
	public void EnableNitro()
	{
		nitroAnim1._visible = true;
		nitroAnim1.StartAnim();	
		sound2.Play();
	}
	public void DisableNitro()
	{
		// EnableNitro does not set NitroMode; of these two methods, only DisableNitro touches the
		// car's flag.
		playerCar.NitroMode = false;
		nitroAnim1._visible = false;
		nitroAnim1.StopAnim();	
		sound2.StopPlaying();	
	}
	
	/////////////////////// METERS	
	private boolean showNitroBar;
	private boolean showHealthBar;
	private float showNitroVisibilityCounter;
	private float showHealthVisibilityCounter;

	public void LoadMeters()
	{		
		showNitroBar = true;
		showHealthBar = true;
		showNitroVisibilityCounter = 0;
		showHealthVisibilityCounter = 0;
		//NITRO METER
		NitroMeter_Holder = new CreateTexture();
		NitroMeter_Holder.BindTexture(explosion_texture_1);
		if(Global.getInstance().DEVICE_TYPE >= 3)
		NitroMeter_Holder.SetSprite(340, 100, 680, 800, 160, 400);
		else
			NitroMeter_Holder.SetSprite(270, 80, 500, 660, 160, 400);
		NitroMeter_Holder.PutRegistrationPoint(-NitroMeter_Holder.rect.width / 2, -NitroMeter_Holder.rect.height / 2);
		NitroMeter_Holder._visible = true;

		NitroMeter_loader = new CreateTexture();
		NitroMeter_loader.BindTexture(explosion_texture_1);
		if(Global.getInstance().DEVICE_TYPE >= 3)
		NitroMeter_loader.SetSprite(340, 100, 680, 900, 160, 400);
		else
			NitroMeter_loader.SetSprite(270, 80, 500, 740, 160, 400);
		NitroMeter_loader.PutRegistrationPoint(-NitroMeter_loader.rect.width / 2, -NitroMeter_loader.rect.height / 2);
		NitroMeter_loader._visible = true;

		////////////////////////////HEALTH METER
		HealthMeter_Holder = new CreateTexture();
		HealthMeter_Holder.BindTexture(explosion_texture_1);
		if(Global.getInstance().DEVICE_TYPE >= 3)
		HealthMeter_Holder.SetSprite(340, 100, 680, 600, 160, 430);
		else			
			HealthMeter_Holder.SetSprite(270, 80, 500, 500, 160, 430);
		HealthMeter_Holder.PutRegistrationPoint(-HealthMeter_Holder.rect.width / 2, -HealthMeter_Holder.rect.height / 2);
		HealthMeter_Holder._visible = true;

		HealthMeter_loader = new CreateTexture();
		HealthMeter_loader.BindTexture(explosion_texture_1);
		if(Global.getInstance().DEVICE_TYPE >= 3)
		HealthMeter_loader.SetSprite(340, 100, 680, 700, 160, 430);	
		else			
			HealthMeter_loader.SetSprite(270, 80, 500, 580, 160, 430);	
		HealthMeter_loader.PutRegistrationPoint(-HealthMeter_loader.rect.width / 2, -HealthMeter_loader.rect.height / 2);
		HealthMeter_loader._visible = true;

		runNitroCount = NitroMeter_loader.actual_rect.width;
		runHealthCount = HealthMeter_loader.actual_rect.width;

		// Both counts start at the full loader width here, so DisplayNitroMeter makes no change on
		// load. The meters start visible only because of the flags set above.
		DisplayNitroMeter();
		DisplayHealthMeter();
	}
	public void DisplayNitroMeter()
	{
		// the nitro meter is only brought back while it is not full
		if(!(runNitroCount >= NitroMeter_loader.actual_rect.width))
		{
			NitroMeter_Holder._visible = true;
			NitroMeter_loader._visible = true;		
			NitroMeter_Holder.alpha = 1.0f;
			NitroMeter_loader.alpha = 1.0f;
		}
	}
	public void DisplayHealthMeter()
	{
		HealthMeter_Holder._visible = true;
		HealthMeter_loader._visible = true;
		HealthMeter_Holder.alpha = 1.0f;
		HealthMeter_loader.alpha = 1.0f;
	}
	public void DrawMeters()
	{
		if(NitroMeter_Holder._visible)
		{
			// The alpha drops 0.009 per frame, so a meter starting at 1.0 goes below 0 on about
			// the 112th call. Only the holder alpha is tested and clamped, and the loader is
			// hidden together with it.
			NitroMeter_Holder.alpha = (float)(NitroMeter_Holder.alpha - 0.009);
			NitroMeter_loader.alpha = (float)(NitroMeter_loader.alpha - 0.009);			
			if(NitroMeter_Holder.alpha < 0)
			{
				NitroMeter_Holder.alpha = 0;
				NitroMeter_Holder._visible = false;
				NitroMeter_loader._visible = false;
			}
			NitroMeter_Holder.draw();
			NitroMeter_loader.draw();
		}

		// The car frame and the health easing only advance while the health meter is visible; once
		// it has faded out, neither is updated.
		if(HealthMeter_Holder._visible)
		{		
			// Frame 2 is used for health strictly between 0 and 70. The else branch is reached
			// only at 70 or more, or at 0 or below, and the >= 50 test passes only for 70 or more.
			// So at 0 or below the frame is left unchanged.
			if((playerCar.health < 70) && (playerCar.health > 0))
			{
				playerCar.SetFrame(2);
			}
			else if(playerCar.health >= 50)
			{
				playerCar.SetFrame(1);
			}
			if(playerCar.health != playerCar.proHealth)
			{
				// displayed health eases toward the real value by a tenth of the gap per frame.
				// For example, health 60 and proHealth 100 give a difference of -40, so proHealth
				// becomes 96. It snaps to health once the gap measured before this step is under
				// 0.5.
				float difference = playerCar.health - playerCar.proHealth;
				playerCar.proHealth = (float)(playerCar.proHealth + difference * .1);
				// Resets the health meter alpha to 1 on every easing frame, so the meter cannot
				// fade out while the displayed value is still moving.
				DisplayHealthMeter();
				if(Math.abs(difference) < .5)
					playerCar.proHealth = playerCar.health;
			}	
			if(playerCar.proHealth > 100)		
				playerCar.proHealth = 100;
			// proHealth is read as a percentage of the loader width. A proHealth of 50 shows half
			// the width, and the cap above keeps the bar from going past full.
			runHealthCount = NitroMeter_loader.actual_rect.width /100 * playerCar.proHealth;
			if(Global.getInstance().DEVICE_TYPE >= 3)
			HealthMeter_loader.SetCamera(runHealthCount, 100, 680, 700);
			else
				HealthMeter_loader.SetCamera(runHealthCount, 80, 500, 580);

			HealthMeter_Holder.alpha = (float)(HealthMeter_Holder.alpha - 0.009);
			HealthMeter_loader.alpha = (float)(HealthMeter_loader.alpha - 0.009);			
			if(HealthMeter_Holder.alpha < 0)
			{
				HealthMeter_Holder.alpha = 0;
				HealthMeter_Holder._visible = false;
				HealthMeter_loader._visible = false;
			}
			HealthMeter_Holder.draw();
			HealthMeter_loader.draw();
		}
	}	

	public void LoadExplosion()
	{
		explosion = new CreateTexture();
		explosion.BindTexture(explosion_texture_1);
		if(Global.getInstance().DEVICE_TYPE >= 3)
		explosion.SetSprite(240, 240, 0, 120, 160, 240);
		else
			explosion.SetSprite(200, 200, 0, 90, 160, 240);
		explosion.SetRegistrationPointCenter();
		explosion.SetAnimSprite(4, 2, explosion.rect.width / 2, 8);
		explosion._visible = false;
	}
	public void LoadFumes()
	{
		// FUMES_MAX is 1, so the pool holds a single hidden fumes sprite.
		Fumes_explosion = new CreateTexture[FUMES_MAX];
		for(int i = 0; i < FUMES_MAX; i++)
		{
			Fumes_explosion[i] = new CreateTexture();
			Fumes_explosion[i].BindTexture(explosion_texture_1);
			if(Global.getInstance().DEVICE_TYPE >= 3)
			Fumes_explosion[i].SetSprite(120, 120, 0, 0, 160, 240);
			else
				Fumes_explosion[i].SetSprite(90, 90, 0, 0, 160, 240); 
			Fumes_explosion[i].SetRegistrationPointCenter();
			Fumes_explosion[i].SetAnimSprite(8, 1, Fumes_explosion[i].rect.width, 8);
			Fumes_explosion[i]._visible = false;
		}
	}
	public void LoadHud()
	{
		hud_Hud = new CreateTexture();
		hud_Hud.BindTexture(startAnim_texture_0);
		if(Global.getInstance().DEVICE_TYPE >= 3)
		hud_Hud.SetSprite(640, 140, 0,800, 160, 35);
		else			
			hud_Hud.SetSprite(480, 100, 0,700, 160, 35);
		hud_Hud.SetRegistrationPointCenter();
	}
	public void LoadPedalAndBrake()
	{
		speedBrake = new CreateTexture();
		speedBrake.BindTexture(Tile_texture_0);
		if(Global.getInstance().DEVICE_TYPE >= 3)
		{
			speedBrake.SetSprite(100, 130, 0,220, 280, 100);
			float startAnimSpeed = (float)(speedBrake.rect.width / 8);
			speedBrake.SetAnimSprite(2, 1, startAnimSpeed, 2);
			speedBrake.SetRegistrationPointCenter();
			speedBrake.ScaleFactor(1, 1);
			speedBrake.ButtonModeEnable();
			speedBrake.rotation = 180;
			speedBrake.FlipSprite();
		
		}
		else
		{			
			speedBrake.SetSprite(80, 100, 0,200, 280, 100);
		
			float startAnimSpeed = (float)(speedBrake.rect.width / 8);
			speedBrake.SetAnimSprite(2, 1, startAnimSpeed, 2);
			speedBrake.SetRegistrationPointCenter();
			speedBrake.ScaleFactor(1, 1);
			speedBrake.ButtonModeEnable();
			speedBrake.rotation = 180;
			speedBrake.FlipSprite();
		}
		speedo_nitro = new CreateTexture();
		speedo_nitro.BindTexture(Tile_texture_0);
		if(Global.getInstance().DEVICE_TYPE >= 3)
		{
			speedo_nitro.SetSprite(100, 130, 0,220, 280, 174);
			speedo_nitro.SetRegistrationPointCenter();
			float startAnimSpeed = (float)(speedo_nitro.rect.width / 8);
			speedo_nitro.SetAnimSprite(2, 1, startAnimSpeed, 2);
			speedo_nitro.ScaleFactor(1, 1);
			speedo_nitro.ButtonModeEnable();
		}
		else
		{
			speedo_nitro.SetSprite(80, 100, 0,200, 280, 174);
			speedo_nitro.SetRegistrationPointCenter();
			float startAnimSpeed = (float)(speedo_nitro.rect.width / 8);
			speedo_nitro.SetAnimSprite(2, 1, startAnimSpeed, 2);
			speedo_nitro.ScaleFactor(1, 1);
			speedo_nitro.ButtonModeEnable();
		}
	}
	public void LoadMeter()
	{
		speedoMeter = new CreateTexture();
		speedoMeter.BindTexture(explosion_texture_1);
		if(Global.getInstance().DEVICE_TYPE >= 3)
		speedoMeter.SetSprite(200, 200, 0, 600, 70, 450);
		else			
			speedoMeter.SetSprite(160, 160, 0, 490, 70, 450);
		speedoMeter.SetRegistrationPointCenter();
		speedoMeter.ScaleFactor(0.7f, 0.7f);		
		speedoMeter.SetPosition(160, 30);
		
		speedoMeter_needle = new CreateTexture();
		speedoMeter_needle.BindTexture(explosion_texture_1);
		if(Global.getInstance().DEVICE_TYPE >= 3)
		speedoMeter_needle.SetSprite(16, 100, 200,600,speedoMeter.point.x, speedoMeter.point.y);
		else		
			speedoMeter_needle.SetSprite(14, 92, 160,490,speedoMeter.point.x, speedoMeter.point.y);		
		speedoMeter_needle.SetRegistrationPointCenter();
		speedoMeter_needle.rotation = 90;
		speedoMeter_needle.SetPosition(speedoMeter.point.x, speedoMeter.point.y);
		speedoMeter_needle.ScaleFactor(0.7f, 0.7f);	
	}
}
