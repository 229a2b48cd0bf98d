package prisanix.iyanadroid;

import javax.microedition.khronos.opengles.GL10;

public class GamePlayScreen extends Scene {
private CreateTexture playButton;
private CreateTexture pause_play_Btn;

	private GetTexture font_texture_0; 
	private GetTexture car_texture_0;
	private GetTexture explosion_texture_1;
	
	private CreateTexture speedBrake; 
	
	private CreateTexture speedoMeter_needle; 
	
	private Car playerCar; 
	private Car playerCarShadow; 
	private ParticleEffects objParticleEffects; 
	private CreateTexture[] Fumes_explosion; 
	private Car[] AICars; 
	private CreateTexture explosion; 
	private CreateTexture carStearing; 
	private CreateTexture homeBtn;
	private CreateTexture muteBtn;
	
	private CreateTexture speedo_nitro; 
	private CreateTexture nitroAnim1;
	private CreateTexture StartAnim;
	
	private CreateTexture roadBg; 
	private CreateTexture yourScore; 
	private CreateTexture highScore; 
	private CreateTexture pauseBtn; 
	private CreateTexture brake_Busted; 
	private CreateTexture fontRendering; 
	private CreateTexture MoreGames; 
	private CreateTexture Rate_APP; 
	private CreateTexture Crossed_Point; 
	private CreateTexture Level_up; 
	
	private GetTexture startAnim_texture_0;
	private GetTexture gameComponents_texture_0;
	private GetTexture gameComponents_texture_1;
	
	private GetTexture Tile_texture_0;
	private double[] lastSelectedObjectArray;
	private boolean GamePauseFlag;
	private float brake_busted_counter = 0;

	private float brakeBustedAnimDelay = 0;
	
	private int AICarMax = 15;

	
	private int yourScore_value = 0;
	private int highScore_value = 0;
	private float yourScore_value_progress = 0; //rendering text purpose only
	private float highScore_value_progress = 0; //rendering text purpose only
	private boolean sceneIsChanging = false;
	private float hitDecrementValue = HIT_DECREMENT_VALUE;
	
	private int JunctionIntervalCount = 0;
	private int JunctionIntervalMax = 200;
	private int BusBayIntervalCount = 0;
	private int BusBayIntervalMax = 325;
	private int treeIntervalMax = 100;
	private int treeIntervalCount = 0;
	private int pitIntervalMax = 30;
	private int pitIntervalCount = 0;
	private boolean transitionDown;
	private int waitingShedIntervalMax = 280;
	private int waitingShedIntervalCount = 45;
	private int FUMES_MAX = 1;
	
	public SoundPlayer sound1;
	 
	public SoundPlayer sound8;
	
	public boolean showCrossedDistance = false;
	public float displayTime = 0;
	public int currentLevel = 0;
	
	private int MAX_COINS = 10;
	private double generate_coin_num = 0;
	private double generate_coin_space = 0; //space between coins
	private int generate_coin_path = 0; 
	private double generate_coin_counter = 0;
	public boolean GameLoaded = false;
	
	private int Max_Call_Object = 4;
	
	@Override
	public void UnLoadScene()
	{
		// All textures must have been loaded, since each is used without a null check.
		Tile_texture_0.RemoveTexture();
		font_texture_0.RemoveTexture();
		car_texture_0.RemoveTexture();
		startAnim_texture_0.RemoveTexture();
		explosion_texture_1.RemoveTexture();
		gameComponents_texture_0.RemoveTexture();
		gameComponents_texture_1.RemoveTexture();
		
		UnLoadSound();
		super.UnLoadScene();
	}

	@Override
	public void GameLoop()
	{
		// World updates, including super.GameLoop, stop until loading ends and while the scene is
		// changing.
		if(GameLoaded && !sceneIsChanging)
		{
			MoveFinishLine();
			MoveAICar();
		super.GameLoop();
		}
	}

	public void CallObjectsInPath()
	{
		// Each counter wraps to 0 at its max. The waiting shed count starts at 45, which shifts
		// its cycle.
		treeIntervalCount++;

		pitIntervalCount++;
		waitingShedIntervalCount++;
		JunctionIntervalCount++;
		BusBayIntervalCount ++;
		if(BusBayIntervalCount >= BusBayIntervalMax){
			BusBayIntervalCount = 0;
			}
		if(JunctionIntervalCount >= JunctionIntervalMax){
			JunctionIntervalCount = 0;
			}
		if(treeIntervalCount >= treeIntervalMax)
		{
			treeIntervalCount = 0;
		}
		if(pitIntervalCount >= pitIntervalMax)
		{
			pitIntervalCount = 0;
			}
		if(waitingShedIntervalCount >= waitingShedIntervalMax)
		{

			waitingShedIntervalCount = 0;
		}

		float distanceTravelled = playerCar.distanceTravelled;
	}
	
	public void CallOneObject()
	{
		double randNum = Math.round(Math.random() * 13);
		boolean randNumSelected = false;
		for(int i=0;i<Max_Call_Object;i++)
		{
			if(lastSelectedObjectArray[i] == randNum)
			{
				randNum = Math.round(Math.random() * 11);
				// Setting -1 restarts the scan after a redraw, so the final pick differs from
				// every entry in the history. The array must hold at least Max_Call_Object
				// entries.
				i = -1;
			}
			else
			  randNumSelected = true;
		}
		
		if(randNumSelected){
			for(int i=0;i<Max_Call_Object;i++){
				// The history shifts left, dropping the oldest pick at index 0 and storing the new
				// pick last. So index Max_Call_Object-2 holds the previous pick, which 190 and 195
				// use to keep a junction and a bus bay from following each other.
				if(i < Max_Call_Object-1 )
					lastSelectedObjectArray[i] = lastSelectedObjectArray[i+1];
				else
					lastSelectedObjectArray[i] = randNum;
			}
		}
		
		// Picks 0 to 4 all give a waiting shed. Picks 5, 12 and 13 fall through to the final
		// branch.
		if(randNum < 5)
		{
			NextWaitingShed();
		}
		else if(randNum == 6)
		{
			NextTree();
			NextNitroCollectable();
		}
		else if(randNum == 7)
		{
			NextWaitingShed();
		}
		else if(randNum == 8)
		{
			if(lastSelectedObjectArray[Max_Call_Object-2] != 9)
				NextJunction();
		}
		else if(randNum == 9)
		{
			if(lastSelectedObjectArray[Max_Call_Object-2] != 8)
				NextBusBay();
			
		}
		else if(randNum == 10)
		{
			if(GenerateRandomNum(5) == 2)
			{
				generate_coin_num = GenerateRandomNum(MAX_COINS-1);
				generate_coin_path =  (int) GenerateRandomNum(5);
				generate_coin_counter = 0;
				generate_coin_space = 0;
				NextCoinCollectable(generate_coin_num,generate_coin_path);
			}
			NextStreetLight();
		}
		else if(randNum == 11)
		{	
			if(GenerateRandomNum(3) == 1)
			{
				NextWrenchesCollectable();
			}
		}
		else
		{	
			NextNitroCollectable();
			NextTree();
		}


	}	

	@Override
	public void Draw()
	{
		if(Global.getInstance().QuitGame_Board._visible == true)
		{
			GamePauseFlag = true;
			pause_play_Btn._visible = true; //This will display run button
		}
	
		// The countdown ends at frame 12. It plays sound1, resets the steering wheel and unpauses.
		if(StartAnim._visible && StartAnim.GetFrame() >= 12)
		{
			sound1.Play();
			StartAnim._visible = false;
			StartAnim.StopAnim();
			StartAnim.SetFrame(1);
			carStearing.rotation=0;
			GamePauseFlag = false;
		}
		Global.getInstance().globalGl.glDisable(GL10.GL_BLEND);
		Global.getInstance().globalGl.glEnable(GL10.GL_BLEND);
		DrawRoad();
		DrawRoadLines();
		DrawFinishLine();
		DrawFootPathTiles();
		DrawJunctions();
		MoveAndDrawBusBay();
		LimitPlayerCar();
		MovePlayerCar();
		NitroAndPlayerCar();
		
		//Draw PlayerCar Shadow
		playerCarShadow.xScale = playerCar.xScale;
		playerCarShadow.yScale = playerCar.yScale;
		playerCarShadow.point.x = playerCar.point.x+7;
		playerCarShadow.point.y = playerCar.point.y;
		playerCarShadow.rotation = playerCar.rotation;
		playerCarShadow._visible = playerCar._visible;
		playerCarShadow.draw(); 
		//SHADOW ENDS HERE
		
		if(playerCar.isHit==false)
		{		
			nitroAnim1.SetPosition(playerCar.point.x-4, playerCar.point.y-26);
			nitroAnim1.rotation = playerCar.rotation;
			nitroAnim1.draw(); // Nitro...
		}
		if(playerCar.isHit==false && playerCar.isAlive)
		{
			// The car eases back to its start row, keeping 99% of the offset each frame, and snaps
			// there once within 1 unit.
			float playerMoved = (playerCar.point.y - playerCar.initialPosY)* .99f;
			
			if(Math.abs(playerMoved) <= 1)
			{
				playerMoved = 0;
				playerCar.point.y = playerCar.initialPosY;
				
			}
			playerCar.point.y = playerCar.initialPosY+playerMoved; //playerCar resets if, he collides with AI Cars
		}
		
		playerCar.draw(); // Car Draw..
		
		if(explosion._visible)
		{	
			explosion.SetPosition(playerCar.point.x, playerCar.point.y);
			
		}
		
		if(playerCar.isHit==false && playerCar.isAlive)
		{
			playerCar.rotation *= .85;
		}
		
		DrawAICar();
		DrawNitroCollectables();
		DrawWrenchesCollectables();
		DrawCoinsCollectables();
		DrawWaitingShed();
		DrawStreetLight();
		DrawTree();
		
		MoveAndDrawFumes();
		DrawParticles();
		if(explosion._visible)
		{
			// On the last tile the car shows frame 3 and the run ends.
			if(explosion.GetFrame() >= (explosion.totalTile-1))
			{
				playerCar.SetFrame(3);
				explosion.StopAnim();
				explosion.SetFrame(1);
				explosion._visible = false;
				GameOver();
			}
			explosion.draw(); 
		}
		
		if(!GamePauseFlag){
		float middleFloatNeedle = playerCar.speedMax/2;		
		// The needle points at 90 when stopped, 0 at half of speedMax and -90 at speedMax. For
		// example, with speedMax 20 and speed 5 it points at 90-9*5 = 45.
		speedoMeter_needle.rotation = 90 - (90/middleFloatNeedle)*playerCar.speed;
		
		// Without braces only the increment depends on frame 2. The check below runs every frame
		// and fires once the counter passes 60, i.e. on the 61st braking frame.
		if(speedBrake.GetFrame() == 2)
			brake_busted_counter += 1;
			if(brake_busted_counter > 60)			
			{
				brake_busted_counter = 0;
				BrakeBusted();
			    GamePauseFlag = true;
			}	
			
		speedBrake.draw();
		speedo_nitro.draw();

		}
		DrawMeters();
		
		carStearing.rotation *= .8;
		
		// The final brake-busted frame is held for 31 more frames before GameOver.
		if(brake_Busted._visible && brake_Busted.GetFrame() >= brake_Busted.totalTile)
		{
			brake_Busted.SetFrame(brake_Busted.totalTile);	
			brake_Busted.StopAnim();
			brakeBustedAnimDelay += 1;
			if(brakeBustedAnimDelay > 30)
			{
			brake_Busted._visible = false;
			GameOver();
			}
			
		}
		
		pauseBtn.draw();	
		pause_play_Btn.draw();
		
		// Mute and home are shown exactly when the play button is.
		muteBtn._visible = homeBtn._visible = pause_play_Btn._visible ;
		
		muteBtn.draw();
		homeBtn.draw();
		brake_Busted.draw();
		
		roadBg._visible = yourScore._visible;
		roadBg.draw();
		yourScore.draw();
		highScore._visible = yourScore._visible;
		highScore.draw();
		
		playButton.draw();
		
		MoreGames._visible=false;
		Rate_APP._visible=false;	
		MoreGames.draw();
		Rate_APP.draw();

		yourScore_value = Math.round(playerCar.currentDistanceTravelled);
		 
		// This local shadows the field, so the eased value written at 401 only changes what is
		// drawn; the field keeps the raw rounded distance.
		int yourScore_value = this.yourScore_value;
		
		if(yourScore._visible)
		{
			if(yourScore_value > highScore_value)
			{
				highScore_value = yourScore_value;
				Global.getInstance().global_highScore_value = highScore_value;
			}
		// Each frame the shown value closes 5% of the gap, then snaps once it reaches 80% of the
		// target. From 0 toward 1000 the first step gives 50.
		yourScore_value_progress = yourScore_value + ((yourScore_value_progress - yourScore_value) * .95f);
		if(yourScore_value_progress >= yourScore_value * .8f)
		{
			yourScore_value_progress = yourScore_value;
		}
		
		highScore_value_progress = highScore_value + ((highScore_value_progress - highScore_value) * .85f);
		if(highScore_value_progress >= highScore_value * .8f)
		{
			highScore_value_progress = highScore_value;
		}
		
		yourScore_value = Math.round(yourScore_value_progress);
		
		int highScoreProgress = Math.round(highScore_value_progress);
		
		int Base_N = 10; //Base_N increases as ones place increses 10,100,1000.......
		// Five digits are drawn, ones digit first, each half a glyph width further left. For 1234
		// the digits go out as 4,3,2,1,0.
		for(int i=1;i<6;i++)
		{
			int currentValue = yourScore_value  % Base_N;
			currentValue = currentValue / (Base_N/10);
			float placeHolder_X = yourScore.point.x;
			
			
			placeHolder_X = placeHolder_X+((fontRendering.actual_rect.width*3)*.5f);
			placeHolder_X -= ((fontRendering.actual_rect.width*i*.5f)); 
			
			RenderFont(currentValue+1, placeHolder_X, 320, 1, 1, 1);
			
			currentValue = highScoreProgress  % Base_N;
			currentValue = currentValue / (Base_N/10);
			
			
			float placeHolder_obj2 = highScore.point.x;
	
			placeHolder_obj2 = placeHolder_obj2+((fontRendering.actual_rect.width*3* 0.8f)*0.5f);
			placeHolder_obj2 -= ((fontRendering.actual_rect.width*i*.5f)*0.8f); 
			
			
			
			RenderFont(currentValue+1, placeHolder_obj2, 240, .8f, .8f, 1); 
		
			Base_N = Base_N * 10;
		}
		}
		else if(!yourScore._visible)
		{
			int Base_N_main = 10; //Base_N_main increases as ones place increses 10,100,1000.......
			
			// Six digits with leading zeros, ones digit at x 265. Digits above the sixth are
			// dropped.
			for(int i=0;i<6;i++)
			{
				int currentValue = yourScore_value  % Base_N_main;
				currentValue = currentValue / (Base_N_main/10);
				float placeHolder_x_main = 265;
				placeHolder_x_main -= ((fontRendering.actual_rect.width*.5f*.65f*i)); 
				
				RenderFont(currentValue+1, placeHolder_x_main, 465, .65f, .65f, 1);
				
				Base_N_main = Base_N_main * 10;
			}
			
			if(showCrossedDistance)
			{
				// For example, level 3 shows 15000.
				int lapDistance = currentLevel*5000;
				displayTime -= 1;
				if(displayTime <= 0){
					displayTime = 0; 
					showCrossedDistance = false;
				}
				Base_N_main = 10; //Base_N_main increases as ones place increses 10,100,1000.......
				Crossed_Point.point.x = 170;
				Crossed_Point.point.y = 364;
				objParticleEffects.SetParticleID(4);
				float sign;
				if(GenerateRandomNum(4) > 2)
				{
					sign = 1;
				}
				else
				{
					sign = -1;
				}
				float randomValue = (float) (GenerateRandomNum(40)*sign); 
				if(Crossed_Point.alpha > 0.5)
				{
					objParticleEffects.createParticle(Crossed_Point.point.x+randomValue, Crossed_Point.point.y+10);
				}
				// The label fades over the last 100 frames of displayTime. Particles only spawn
				// while alpha is above 0.5, that is, while displayTime is above 50.
				Crossed_Point.alpha = displayTime/100;
				Crossed_Point.draw();
				for(int i=0;i<6;i++)
				{
					int currentValue = lapDistance  % Base_N_main;
					currentValue = currentValue / (Base_N_main/10);
					float placeHolder_x_main = (float) (160 + (fontRendering.actual_rect.width*.5f*.8f*3));
					placeHolder_x_main -= ((fontRendering.actual_rect.width*.5f*.8f*i)); 
					
					RenderFont(currentValue+1, placeHolder_x_main, 334, .8f, .8f, displayTime/100);
					
					Base_N_main = Base_N_main * 10;
				}
			}			
		}
		if(Level_up!= null && Level_up.GetFrame() >= Level_up.totalTile)
		{
			Level_up.StopAnim();
			Level_up._visible = false;
		}
		
		
		if(StartAnim != null)
		{
			StartAnim.draw();
		}
		Global.getInstance().splashScreen.draw();
		// When the splash fade drops below 0 it is clamped once, which starts the countdown and
		// the first AI car. Clearing transitionDown keeps that from repeating.
		if(transitionDown && Global.getInstance().splashScreen.alpha >= 0)
		{
			Global.getInstance().splashScreen.alpha -= Global.getInstance().splashScreenSpeed;
			if(Global.getInstance().splashScreen.alpha < 0)
			{
				Global.getInstance().splashScreen.alpha = 0;
				transitionDown = false;
				
				StartAnim._visible = true;
				StartAnim.SetFrame(1);
				StartAnim.StartAnim();
				NextAICar();
				
			}
		}
		if(sceneIsChanging)
		{
			Director objDirector = new Director();
			objDirector.AddNextScene(new DefaultScreen());
		}
		super.Draw();
	}
	public void NitroAndPlayerCar()
	{
		if(!playerCar._visible)
		{
			DisableNitro();
		}
	}
	
	public void DrawParticles()
	{
		objParticleEffects.updateParticle();
	}
	public void MoveAndDrawFumes()
	{
		// Only while paused, any visible fume turns into the main explosion. When not paused this
		// does nothing.
		if(GamePauseFlag){
			
			for(int i=0;i<FUMES_MAX;i++)
			{
				if(Fumes_explosion[i]._visible)
				{
					Fumes_explosion[i].StopAnim();
					Fumes_explosion[i].SetFrame(1);
					Fumes_explosion[i]._visible = false;
					explosion.SetFrame(1);
					explosion._visible = true;
					explosion.StartAnim();
				}
			}	
			return;
		}

	}
	public void MoveAICar()
	{
		for(int i=0;i<AICarMax;i++)
		{	
			if(AICars[i]._visible)
			{
				if(!GamePauseFlag){
				for(int j=0;j<AICarMax;j++)
				
					if(i != j){
						
						// The distance test is a quick filter, within 1.6 times the summed
						// heights, before the full collision check. Both cars must be visible,
						// loaded and in button mode.
						if((AICars[j]._visible) 
								&&(AICars[j].isLoaded && AICars[j].GetButtonMode()) 
								&&(AICars[i].isLoaded && AICars[i].GetButtonMode())
								&&(DistanceBetween(AICars[i].universalPoint.x,AICars[i].universalPoint.y,
										AICars[j].universalPoint.x,AICars[j].universalPoint.y)
											< ((AICars[i].rect.height+AICars[j].rect.height)*1.6f)))
						{
							if(AICars[i].objCollision.collide(AICars[j].objCollision))
							{	
								AICars[j].isHit = true;
								AICars[i].isHit = true;
		
								// The push follows the vector from i to j, scaled by j's speed,
								// with y weighted seven times x. Both positions later subtract
								// their own hitSpeed, so the two cars move apart.
								AICars[i].hitSpeedX = (AICars[j].point.x - AICars[i].point.x)*((float) (AICars[j].speed * .15)) * .01f;
								AICars[i].hitSpeedY = (AICars[j].point.y - AICars[i].point.y)*((float) (AICars[j].speed * .15)) * .07f;
		
								AICars[j].hitSpeedX = -AICars[i].hitSpeedX;
								AICars[j].hitSpeedY = -AICars[i].hitSpeedY;
								// After its first collision, car i checks no further partners this
								// frame.
								break;
							}
						}
					}
					}
				if(AICars[i].isActive)
				{
				if(AICars[i].isHit && !GamePauseFlag)
				{
					
					AICars[i].hitSpeedX *= hitDecrementValue;
					AICars[i].hitSpeedY *= hitDecrementValue;
					
					// The player's hit speed decays and moves once per hit AI car, so with two
					// cars hit it decays twice per frame.
					playerCar.hitSpeedX *= hitDecrementValue;
					playerCar.hitSpeedY *= hitDecrementValue;
					
					AICars[i].point.x -= AICars[i].hitSpeedX;
					AICars[i].point.y -= AICars[i].hitSpeedY;
					
					playerCar.point.x += playerCar.hitSpeedX;
					playerCar.point.y += playerCar.hitSpeedY; 
					
					float angle = (float) (Math.atan2(AICars[i].hitSpeedY - AICars[i].point.y , AICars[i].hitSpeedX - AICars[i].point.x)* 180 / Math.PI);
					
					AICars[i].rotation += (0.003f*angle);
					
					LimitAICar(AICars[i]);
					
					//Checks whether the player car, if hit too, has come to rest
					if(!explosion._visible && playerCar.isHit) //Protects Over Reset...
					if(Math.abs(playerCar.hitSpeedX) < .1 && Math.abs(playerCar.hitSpeedY) < .1 && !GamePauseFlag) // If Car is completely stationary
					{
						playerCar.hitSpeedX = 0;
						playerCar.hitSpeedY = 0;
						playerCar.isHit = false;	
						// Health under 10 at rest ends the run: health goes to 0, the game pauses
						// and the explosion starts. Draw calls GameOver when that animation ends.
						if(playerCar.health < 10 && playerCar.isAlive)
						{
							playerCar.health = 0; //It's 0 because, Game is over,player's health become zero.
							playerCar.isAlive = false;
							GamePauseFlag = true;
							explosion.SetFrame(1);	
							explosion.StartAnim();
							sound8.Play();
							explosion._visible = true;
						}
						
					}
					if(!playerCar.isHit)
					if(Math.abs(AICars[i].hitSpeedX) < 1 && Math.abs(AICars[i].hitSpeedY) < 1 && !GamePauseFlag) // If Car is completely stationary
					{
						AICars[i].hitSpeedX = 0;
						AICars[i].hitSpeedY = 0;
						AICars[i].isHit = false;	
					}
					
				}
				if(!GamePauseFlag){
					if(!AICars[i].isHit)
					{
						// A lane other than 1 to 4 keeps the car's current speed.
						if(AICars[i].TrackLane == 1)
						{
							AICars[i].speed = Global.getInstance().currentLane1Speed;
						}
						else if(AICars[i].TrackLane == 2)
						{
							AICars[i].speed = Global.getInstance().currentLane2Speed;
						}
						
						else if(AICars[i].TrackLane == 3)
						{
							AICars[i].speed = Global.getInstance().currentLane3Speed;
						}
						else if(AICars[i].TrackLane == 4)
						{
							AICars[i].speed = Global.getInstance().currentLane4Speed;						
						}
						
						AICars[i].rotation *= .8f;
						
						if(Math.abs(AICars[i].rotation) <= .1)
						{
							AICars[i].rotation = 0;		
						}	
						
						// Movement is relative to the player. For example, AI speed 10 and player
						// speed 8 give +5-8 = -3 per frame.
						AICars[i].point.y+=((AICars[i].speed)*.5f);
						AICars[i].point.y-=playerCar.speed;
					}
					
					// Cars past -50*DipY in universalPoint are hidden and marked inactive, even if
					// still hit.
					if(AICars[i].universalPoint.y < (-50.0f * Global.getInstance().DipY))
					{
						if(AICars[i].isHit == true)
						{
							AICars[i].hitSpeedX = 0;
							LimitAICar(AICars[i]);
								if(!explosion._visible && Math.abs(AICars[i].hitSpeedX) < .1)
								{
								}
								
						}
							AICars[i].isActive = false;
							AICars[i]._visible = false;
					}
				}					
				}
			}	
		}
		
	}
	
	
}
