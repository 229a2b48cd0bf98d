package prisanix.iyanadroid;

/**
 * Represents the Scene called GamePlayScreen
*/
public class GamePlayScreen extends Scene{

		//current score value
		private int yourScore_value = 0;
		//highscore value info
		private int highScore_value = 0;
		//current highscore progress value
		private float yourScore_value_progress = 0f;
		//highscore progress value
		private float highScore_value_progress = 0f;

		/** When set, the next junction placed on both sides advances tileTypeNum*/
		private boolean NextTileCallFlag = false;
		
		/** Determines the type of Theme used in the Scene*/
		private int tileTypeNum = 1;
		
		private float ROAD_GAP = 0.4f;
		
		private float HIT_DECREMENT_VALUE = 0.9f;
		/**
		 * Working copy of the hit decrement; ReStart puts it back to HIT_DECREMENT_VALUE.
		 */
		private float hitDecrementValue = HIT_DECREMENT_VALUE;
		
		/**********Waiting Shed*****/
		private WaitingShed[] waitingShed_left, waitingShed_right;
		/**
		 * Loop bound for both shed arrays; each must have at least this many elements.
		 */
		private int waitingShed_right_num = 10;
		private int waitingShed_right_Counter = 0;
		
		
		/**********StreetLight*****/
		private StreetLight[] streetLight_left, streetPost_left, streetLight_right, streetPost_right;
		private int streetLight_left_num = 10;
		private int streetLight_right_Counter = 0;

		
		/**********pit*******/
		private Pit[] pit_left, pit_right;
		/**
		 * Loop bound for pit_left and pit_right alike.
		 */
		private int pit_left_num = 6;
		private int pit_left_Counter = 0;
		
		/**************Tree********/
		private Tree[] tree_left, tree_right;
		private int tree_left_num = 6;
		private int tree_left_Counter = 0;

		/**********Road_Center******/
		private Road[] Road_Center;
		private int roadMaxTiles = 15;
		
		/********Footpath*********/
		private FootPath[] footPath_left, footPath_right;
		private int footPathTilesMax = 15;
		
		/**********Junction*********/
		private Junction[] junction_left, junction_right;
		private Junction[] zebraCross_junction;
		private int junction_left_Counter = 0;
		/**
		 * Loop bound for junction_left, junction_right and zebraCross_junction.
		 */
		private int junction_left_num = 8;
		
		/*********BusBay************/
		private BusBay[] BusBay_Bus_left, BusBay_Bus_right, BusBay_Bay_left, BusBay_Bay_right;
		private int BusBay_Bus_left_Counter = 0;
		/**
		 * Loop bound for all four bus bay arrays.
		 */
		private int BusBay_Bus_left_num = 3;
		
		
		/**********Carcollectable*********/
		private LoadCollectable[] loadNitroCollectable;
		private LoadCollectable[] loadCoinCollectable;
		private LoadCollectable[] loadWrenchesCollectable;
		
		/**********LoadNitroCollectable**********/
		private int loadNitroCollectable_counter = 0;
		/**********LoadCoinCollectable***************/
		private int loadCoinCollectable_counter = 0;
		/**************Wrenches************/
		private int loadWrenchesCollectable_counter = 0;
		
		/*********Road Lines**************/
		private RoadLines[] roadLines;
		private int RoadLinesMax = 12;
		
		//Starting y position
		private  int StartingPosY = 620;
		
		/**
		 * Whether the crossed distance is shown
		 */
		public boolean showCrossedDistance = false;

		public float displayTime = 0f;
		
		public int currentLevel = 0;
		
		
		/**
		 * The Brake True Busted image
		 */
		private CreateTexture speedBrake;
		/**
		 * The Nitro Busted image
		 */
		private CreateTexture speedo_nitro;
		
		/**
		 * The speedo meter needle
		 */
		private CreateTexture speedoMeter_needle;

		/**
		 * The Steering
		 */
		private CreateTexture carStearing;
		/**
		 * Pause button image
		 */
		private CreateTexture pauseBtn;
		/**
		 * Play image button image
		 */
		private CreateTexture pause_play_Btn;
		
		private Car playerCar;

		private Car[] AICars;
		/**
		 * ReStart resets this many entries of AICars.
		 */
		private int AICarMax = 15;
		
		private int nextCarCount;

		/**
		 * Explosion animation
		 */
		private CreateTexture explosion;
		/**
		 * The start animation
		 */
		private CreateTexture StartAnim;
		private CreateTexture FinishLine;
		private CreateTexture yourScore;
		private CreateTexture playButton;
		
		//Change of flag to when the Game is paused
		private boolean GamePauseFlag;
		
		/**
		 * These caps are the loop bounds over the collectable arrays, so each array needs at least
		 * this many entries.
		 */
		private int MAX_NITRO = 4;
		private int MAX_WRENCHES = 2;
		private int MAX_COINS = 10;
		public SoundPlayer sound4;


		public void NextStreetLight(){
			if( GamePauseFlag)
			{
				return;
			}
			boolean Flag = false;
			int count;
			// One index drives both lights and both posts, and only the left light's visibility
			// decides whether the slot is free, so all four arrays must hold at least
			// streetLight_left_num elements.
			for(count = 0; count < streetLight_left_num; count++)
			{
				if( streetLight_left[count]._visible == false)
				{
					streetLight_left[count]._visible = true;
					streetLight_left[count].SetPosition(50, StartingPosY);
					streetLight_right[count]._visible = true;
					streetLight_right[count].SetPosition(290, StartingPosY);
					streetPost_left[count]._visible = true;
					streetPost_right[count]._visible = true;
					streetPost_left[count].SetPosition(310,StartingPosY + Global.getInstance().DipY *10f);
					streetPost_right[count].SetPosition(35,StartingPosY + Global.getInstance().DipY *10f);
	
					Flag = true;
					break;
				}	
			}
			if( Flag == true)
			{
				streetLight_right_Counter ++;
				if(streetLight_right_Counter >= streetLight_left_num)
				{
					streetLight_right_Counter = 0;
				} 
	
			}}
		
		public void NextWaitingShed(){
			if( GamePauseFlag)
			{
				return;
			}
			boolean Flag = false;
			int count;
			for(count = 0; count < waitingShed_right_num; count++)
			{
				// A side is drawn again for every slot, so when the drawn side of one slot is
				// taken the loop tries the next slot with a fresh draw; the both-sides case can
				// place two sheds in one call.
				double case_waitingShed = GenerateRandomNum(3);
			
				if(case_waitingShed == 0)
				{//both sides//
					if( waitingShed_right[count]._visible == false)
					{
						waitingShed_left[count]._visible = true;
						waitingShed_left[count].SetPosition(20, StartingPosY);
						Flag = true;
					}
					
					if( waitingShed_right[count]._visible == false)
					{
						waitingShed_right[count]._visible = true;
						waitingShed_right[count].SetPosition(300, StartingPosY);
						Flag = true;
					}
				
				}else if( case_waitingShed == 1)
				{//right side//
					if( waitingShed_right[count]._visible == false)
					{
						waitingShed_right[count]._visible = true;
						waitingShed_right[count].SetPosition(320, StartingPosY);
						Flag = true;
					}
				}else{
					//left side//
					if( waitingShed_left[count]._visible == false)
					{
						waitingShed_left[count]._visible = true;
						waitingShed_left[count].SetPosition(0, StartingPosY);
						Flag = true;
					}
				}

				if( Flag == true)
				{
					break;
				}	
	
			}
				// This counter advances on every unpaused call, whether or not a shed was placed.
				waitingShed_right_Counter ++;
				if(waitingShed_right_Counter >= waitingShed_right_num)
				{
					waitingShed_right_Counter = 0;
				}
			
			}
		
		public void NextBusBay(){
			if( GamePauseFlag)
			{
				return;
			}
			boolean Flag = false;
			int count;
			for(count = 0; count < BusBay_Bus_left_num; count++)
			{
			
				// Here 1 is the left, 2 the right, and any other value both sides.
				double case_bus = GenerateRandomNum(3);
			
				if( case_bus == 1)
					{//left side//
						if( BusBay_Bus_left[count]._visible == false)
						{
							BusBay_Bus_left[count]._visible = true;
							BusBay_Bus_left[count].SetPosition(40, StartingPosY + Global.getInstance().DipY * -6f);
		
							BusBay_Bay_left[count]._visible = true;
							BusBay_Bay_left[count].SetPosition(34, StartingPosY );
							
							BusBay_Bus_left[count].SetRegistrationPointCenter();

							Flag = true;
						}
			

				}else if( case_bus == 2)
				{//right side//
					if( BusBay_Bus_right[count]._visible == false)
					{
						BusBay_Bus_right[count]._visible = true;
						BusBay_Bus_right[count].SetPosition(280, StartingPosY + Global.getInstance().DipY * -6f);

						BusBay_Bay_right[count]._visible = true;
						BusBay_Bay_right[count].SetPosition(286,StartingPosY);
						
						BusBay_Bus_right[count].SetRegistrationPointCenter();
						Flag = true;
					}
				}else{
					//both sides//
					if( BusBay_Bus_left[count]._visible == false)
					{
						BusBay_Bus_left[count]._visible = true;
						BusBay_Bus_left[count].SetPosition(40, StartingPosY + Global.getInstance().DipY * -6f);
	
						BusBay_Bay_left[count]._visible = true;
						BusBay_Bay_left[count].SetPosition(34, StartingPosY );
						
						BusBay_Bus_left[count].SetRegistrationPointCenter();
						Flag = true;
					}
					
					if( BusBay_Bus_right[count]._visible == false)
					{
						BusBay_Bus_right[count]._visible = true;
						BusBay_Bus_right[count].SetPosition(280, StartingPosY + Global.getInstance().DipY * -6f);

						BusBay_Bay_right[count]._visible = true;
						BusBay_Bay_right[count].SetPosition(286,StartingPosY );
						
						BusBay_Bus_right[count].SetRegistrationPointCenter();
						Flag = true;
					}
					
					// Odd tileTypeNum gives bay frame 1 and even gives frame 2, so the bay follows
					// the current theme; only the both-sides case sets the frame.
					int setTile = tileTypeNum%2;
					if( setTile == 0)
					{
						setTile = 2;
					}else{
						setTile = 1;
					}
					
					BusBay_Bay_left[count].SetFrame(setTile);
				
					BusBay_Bay_right[count].SetFrame(setTile);
				
				}
				
				if( Flag == true)
				{
					break;
				}	
	
			}
			if( Flag == true)
			{
				BusBay_Bus_left_Counter ++;
				if(BusBay_Bus_left_Counter >= BusBay_Bus_left_num)
				{
					BusBay_Bus_left_Counter = 0;
				}	
			}
			
			
			}

			
		
		public void NextWrenchesCollectable(){
			if( GamePauseFlag)
			{
				return;
			}
			boolean Flag = false;
			int count;
			for(count = 0; count < MAX_WRENCHES; count++)
			{
				if( loadWrenchesCollectable[count]._visible == false)
				{
					Flag = true;
					loadWrenchesCollectable[count]._visible = true;

					double case_startingPosition = GenerateRandomNum(3);
					// Only a draw of 0 uses x 140; every other draw uses 180.
					if ( case_startingPosition == 0 )
					{	
						loadWrenchesCollectable[count].SetPosition(140 , StartingPosY);
					}else{
						loadWrenchesCollectable[count].SetPosition(180 , StartingPosY);
					}
					loadWrenchesCollectable[count].SetRegistrationPointCenter();

					loadWrenchesCollectable[count].StartAnim();
					
					break;
				}	
	
			}
			if( Flag == true)
			{
				loadWrenchesCollectable_counter ++;
				if(loadWrenchesCollectable_counter >= MAX_WRENCHES)
				{
					loadWrenchesCollectable_counter = 0;
				}	
			}
			
			
			}

		private double generate_coin_num = 0;
		private int generate_coin_path = 0;
		private double generate_coin_counter = 0;
		/**
		 * Places one coin per call, then calls itself while generate_coin_counter is below
		 * coinToGenerate, so starting from 0 with coinToGenerate 3 it places four coins at y 620,
		 * 650, 680 and 710. The counter is a field that only ReStart resets, and the chain also
		 * stops as soon as no hidden coin is left.
		 */
		public void NextCoinCollectable(double coinToGenerate,int path){
			if( GamePauseFlag)
			{
				return;
			}
			boolean Flag = false;
			int count;
			for(count = 0; count < MAX_COINS; count++)
			{
				if( loadCoinCollectable[count]._visible == false)
				{
					Flag = true;
					loadCoinCollectable[count]._visible = true;

					// Path picks the lane: 0 to 80, 1 to 100, 2 to 120, 3 to 180, 4 to 200, and
					// any other value to 160.
					switch( (int) path)
					{
						case 0:
						{
							loadCoinCollectable[count].SetPosition(80 , (float) (StartingPosY + (generate_coin_counter * 30)));
						}break;
						case 1:
						{
							loadCoinCollectable[count].SetPosition(100 , (float) (StartingPosY + (generate_coin_counter * 30)));
						}break;
						case 2:
						{
							loadCoinCollectable[count].SetPosition(120 , (float) (StartingPosY + (generate_coin_counter * 30)));
						}break;
						case 3:
						{
							loadCoinCollectable[count].SetPosition(180 , (float) (StartingPosY + (generate_coin_counter * 30)));
						}break;
						case 4:
						{
							loadCoinCollectable[count].SetPosition(200 , (float) (StartingPosY + (generate_coin_counter * 30)));
						}break;
						default:
						{
							loadCoinCollectable[count].SetPosition(160 , (float) (StartingPosY + (generate_coin_counter * 30)));
						}break;
						
					}
					
					loadCoinCollectable[count].SetRegistrationPointCenter();

					loadCoinCollectable[count].StartAnim();
					
					break;
				}	
	
			}
			if( Flag == true)
			{
				loadCoinCollectable_counter ++;
				if(loadCoinCollectable_counter >= MAX_COINS)
				{
					loadCoinCollectable_counter = 0;
				}
				
				if( generate_coin_counter < coinToGenerate)
				{
					generate_coin_counter += 1;
					NextCoinCollectable(coinToGenerate, path);
				}
				
			}
			
			
			}
		
		public void NextNitroCollectable(){
			if( GamePauseFlag)
			{
				return;
			}
			boolean Flag = false;
			int count;
			for(count = 0; count < MAX_NITRO; count++)
			{
				if( loadNitroCollectable[count]._visible == false)
				{
					Flag = true;
					loadNitroCollectable[count]._visible = true;

					double case_startingPosition = GenerateRandomNum(3);
					// Only a draw of 0 uses x 200; every other draw uses 120.
					if ( case_startingPosition == 0 )
					{
						loadNitroCollectable[count].SetPosition(200 , StartingPosY);
					}else{
						loadNitroCollectable[count].SetPosition(120 , StartingPosY);
					}
					loadNitroCollectable[count].SetRegistrationPointCenter();

					loadNitroCollectable[count].StartAnim();
					
					break;
				}	
	
			}
			if( Flag == true)
			{
				loadNitroCollectable_counter ++;
				if(loadNitroCollectable_counter >= MAX_NITRO)
				{
					loadNitroCollectable_counter = 0;
				}	
			}
			
			
			}
			
		public void NextJunction(){
			// Free slots are found by junction_left visibility alone, and the zebra cross at x 160
			// is shown in the same slot whatever side is drawn.
			if( GamePauseFlag)
			{
				return;
			}
			boolean Flag = false;
			 double case_junction ;
			int count = 0;
			for(count = 0 ; count < junction_left_num; count++)
			{
				//left, right or both sides
				if(junction_left[count]._visible == false)
				{	
					case_junction = GenerateRandomNum(2);
						if(case_junction == 0){
							// Junctions spawn 60 units below StartingPosY, at y 560 with the
							// default.
							junction_left[count].SetPosition(22, StartingPosY - 60);
							junction_left[count]._visible = true;
					
						}else if(case_junction == 1){
							junction_right[count].SetPosition(298, StartingPosY - 60);
							junction_right[count]._visible = true;

						}else{
							junction_left[count].SetPosition(22, StartingPosY - 60);
							junction_right[count].SetPosition(298, StartingPosY - 60);
							
							junction_left[count]._visible = true;
							junction_right[count]._visible = true;
							
							// The theme advances only on a both-sides junction, and the flag is
							// cleared so each set of the flag gives one step; tileTypeNum cycles 1
							// to 10 and then back to 1.
							if (NextTileCallFlag == true ) {
								tileTypeNum ++;
								if ( tileTypeNum >= 11 ) {
									tileTypeNum = 1;
								}
							
								NextTileCallFlag = false;
							}
						}
				
						junction_left[count].SetRegistrationPointCenter();
			junction_right[count].SetRegistrationPointCenter();
			zebraCross_junction[count].SetRegistrationPointCenter();
			zebraCross_junction[count].SetPosition(160, StartingPosY - 60);

					
					Flag = true;
			
					zebraCross_junction[count]._visible = true;
						
					break;
				
				}
			
			}
			
			if( Flag == true)
			{
				junction_left_Counter ++;
				if(junction_left_Counter >= junction_left_num)
				{
					junction_left_Counter = 0;
				}
			}
		
			}
		
		
		public void NextTree(){
			if( GamePauseFlag)
			{
				return;
			}
			boolean Flag = false;
			int count;
			for(count = 0; count < tree_left_num; count++)
			{
			
				// Same per-slot draw as the waiting sheds: 0 is both sides, 1 the right, anything
				// else the left.
				double case_tree = GenerateRandomNum(3);
			
			
				if( case_tree == 0)
					{//both sides//
						if( tree_left[count]._visible == false)
						{
							tree_left[count]._visible = true;
							tree_left[count].SetPosition(20, StartingPosY );
							tree_left[count].rotation = 180;
							Flag = true;
						}
			
						if( tree_right[count]._visible == false)
						{
							tree_right[count]._visible = true;
							tree_right[count].SetPosition(340, StartingPosY);
							tree_right[count].rotation = 180;
							Flag = true;
						}
				
				}else if( case_tree == 1)
				{//right side//
					if( tree_right[count]._visible == false)
					{
						tree_right[count]._visible = true;
						tree_right[count].rotation = 180;
						tree_right[count].SetPosition(340, StartingPosY );
						Flag = true;
					}
				}else{
					//left side//
					if( tree_left[count]._visible == false)
					{
						tree_left[count]._visible = true;
						tree_left[count].rotation = 180;
						tree_left[count].SetPosition(20, StartingPosY);
						Flag = true;
					}
				}
				
				if( Flag == true)
				{
					break;
				}	
	
			}
				if( Flag == true)
				{
			tree_left_Counter ++;
						if(tree_left_Counter >= tree_left_num)
						{
				tree_left_Counter = 0;
						}
				}
			}
		
		public void NextPit(){
			int count;
			for(count = 0; count < pit_left_num; count++)
			{
			
				// The left pit of a slot is used first; the right pit of the same slot is used
				// only when the left one is already showing.
				if( pit_left[count]._visible == false)
				{
					pit_left[count]._visible = true;
					pit_left[count].SetPosition(20,StartingPosY);
					break;
				}else if( pit_right[count]._visible == false){
					pit_right[count]._visible = true;
					pit_right[count].SetPosition(300, StartingPosY);
					break;
				}
			
			}
			// This counter advances on every call, even when no pit was free.
			pit_left_Counter ++;
				if(pit_left_Counter >= pit_left_num)
				{
					pit_left_Counter = 0;
				}
			}
		
		
		private float brake_busted_counter = 0f;
		private float brakeBustedAnimDelay = 0f;
		

		public	void ReStart() {
			Global.getInstance().prevAcclX = 0f;
			Global.getInstance().prevAcclY = 0f;
			Global.getInstance().prevAcclZ = 0f;

			Global.getInstance().nextAiCarRandom = 1f;
			
			// The theme restarts at 1, matching the bottom of the 1 to 10 cycle in NextJunction.
			tileTypeNum = 1;
			
			hitDecrementValue = HIT_DECREMENT_VALUE;
			
			for (int count = 0; count < AICarMax; count++) {
				AICars[count].speed = 3f;
				AICars[count].isActive = false;
				AICars[count].isHit = false;
				AICars[count]._visible = false;
				AICars[count].rotation = 0f;
				AICars[count].SetPosition(430, 130);
			}

			for (int roadLineCounter = 0; roadLineCounter< RoadLinesMax; roadLineCounter++) {
				// Line i sits at i * (height / DipY) + i * (roadLineGap / DipY), so lines are
				// spaced evenly from y 0 with the gap added after each.
				roadLines[roadLineCounter].SetPosition(160.0f, roadLineCounter * (roadLines[roadLineCounter].rect.height/Global.getInstance ().DipY) + (( roadLines[roadLineCounter].roadLineGap/ Global.getInstance ().DipY )* roadLineCounter) + 0f);
			}

			for( int roadCounter = 0; roadCounter< roadMaxTiles; roadCounter++)
			{
				if ( roadCounter == 0 )
				{
					Road_Center[roadCounter].SetPosition(160.0f, 0.0f);
				}else{
					// Each tile is stacked on the previous one by height times yScale times
					// ROAD_GAP over DipY; with height 200, yScale 1 and DipY 2 the step is 200 * 1
					// * 0.4 / 2 = 40.
					Road_Center[roadCounter].SetPosition(160.0f, Road_Center[roadCounter-1].point.y + Road_Center[roadCounter-1].rect.height * Road_Center[roadCounter-1].yScale * ( ROAD_GAP ) / Global.getInstance ().DipY);
				}
			}

			for(int fC = 0; fC< footPathTilesMax; fC++)
			{
				if ( fC == 0 )
				{
					footPath_left[fC].SetPosition(20f, 0f);
					footPath_right[fC].SetPosition(300f, 0f);
				}else{
					// Footpath tiles are stacked by tile height over DipY from y 0 so the strips
					// join without a gap.
					footPath_right[fC].SetPosition(300f, footPath_right[fC-1].point.y + (footPath_right[fC].rect.height/Global.getInstance ().DipY));
					footPath_left[fC].SetPosition(20f, footPath_left[fC-1].point.y + (footPath_left[fC-1].rect.height/Global.getInstance ().DipY));
				}
			
			
				// Device types 3 and up get the larger camera values 120 and 100.
				if( Global.getInstance().DEVICE_TYPE >= 3 )
				{
					footPath_left[fC].SetCamera(120f, 100f, 0f, 0f);
				}else{
					footPath_left[fC].SetCamera(90f, 85f, 0f, 0f);
				}
			
			
				 if( Global.getInstance().DEVICE_TYPE >= 3 )
				{
					footPath_right[fC].SetCamera(120f, 100f, 0f, 0f);
				}else{
					footPath_right[fC].SetCamera(90f, 85f, 0f, 0f);
				}
			}
			
			brake_busted_counter = 0f;
			
			yourScore_value = 0;
			// The player car's lap, tile change and distance values go back to their start, so
			// levels and themes count again from zero.
			playerCar.LapDistance = 5000f;
			playerCar.TileChangeDistance = 2000f;
			playerCar.currentDistanceTravelled = 0f;
			speedoMeter_needle.rotation = 90f;
			playerCar.NitroMode = false;
			playerCar.NextCarFrequency = 0;
			playerCar.speed = playerCar.averageSpeed;
			
			//reposition the steering of the car and cancel any rotation it might have
			carStearing.rotation = 0f;
			//reset position
			playerCar.rotation = 0f;
			playerCar._visible = true;
			playerCar.distanceTravelled = 0;
			playerCar.speed = playerCar.averageSpeed;
			playerCar.isHit = false;
			Global.getInstance ().carSpeedInc = 0.0f;
			playerCar.SetPosition(160.0f, 110.0f);
			playerCar.initialPosX = 160.0f;
			playerCar.initialPosY = 110.0f;
			playerCar.proHealth = 100f;
			playerCar.health = 100f;
			playerCar.isAlive = true;
			
			playerCar.SetFrame(1);
			

			nextCarCount = 0;
			
			generate_coin_num = 0;
			generate_coin_path = 0;
			generate_coin_counter = 0;
			
			//reset score progress//
			yourScore_value_progress = 0f;
			highScore_value_progress = 0f;
			currentLevel = 0;
			displayTime = 0;
			
			yourScore._visible = false;
			playButton._visible = false;
		
			pauseBtn._visible = true;
			pause_play_Btn._visible = false;
			
			
			
			//Boolean for showing the Level crossed
			showCrossedDistance = false;
			// ReStart leaves the game paused, so every Next spawner except NextPit returns at once
			// until the flag is cleared.
			GamePauseFlag = true;

			explosion.SetFrame(1);
			explosion.StopAnim();

			StartAnim._visible = true;
			StartAnim.SetFrame(1);
			StartAnim.StartAnim();
			
			RefillFuelBar();
			DisableNitro();
			
			FinishLine.SetPosition(160f, StartingPosY);
			
			NextTileCallFlag = false;	
		
			ReloadAllObjectsToStart();

			sound4.Play();
			DisplayNitroMeter();
			DisplayHealthMeter();
			
			speedBrake.SetFrame(1);
			speedo_nitro.SetFrame(1);
			
			brake_busted_counter = 0f;
			brakeBustedAnimDelay = 0f;
			
		}

		public void GameOver(){
				pauseBtn._visible = false;
				
				//pause the game
				GamePauseFlag = true;
				
				//set the highscore back to global//
				if ( yourScore_value > highScore_value ) {
					highScore_value = yourScore_value;
					
					Global.getInstance().global_highScore_value = highScore_value;
					
				}
			

				StopAllSound();
				
				
				yourScore._visible = true;
				playButton._visible = true;
			
		}


	}
