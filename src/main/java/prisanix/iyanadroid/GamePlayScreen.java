package prisanix.iyanadroid;

import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import javax.microedition.khronos.opengles.GL10;

/**
 * Race scene: tilt steering, nitro and brake buttons, AI traffic with shadows and collisions, and
 * pause, resume, mute and restart controls.
 *
 * Gameplay scene that builds its sprites, meters and sounds through the Load methods. These bind
 * the GetTexture fields, so those fields need to be assigned before the Load methods run.
 *
 * Represents the Scene called GamePlayScreen
 *
 * Code for the Gameplay screen.
 * Moves and draws the road, the roadside objects and the collectables of the gameplay.
 */
public class GamePlayScreen extends Scene
{
    /**
     * LoadScene creates and loads all eight GetTexture fields from GraphicPath before calling any
     * Load method, because each Load method passes one of them to BindTexture. font_texture_0
     * holds the digit sheet that LoadFont binds and RenderFont draws from.
     */
    private GetTexture font_texture_0;
    private GetTexture startAnim_texture_0;
    private GetTexture gameComponents_texture_0;
    private GetTexture gameComponents_texture_1;
    private GetTexture car_texture_0;
    private GetTexture explosion_texture_1;
    private GetTexture Tile1_texture_0;
    //////////////////// PEDAL AND BRAKE
    private GetTexture Tile_texture_0;
    
    /**
     * Nitro flame strip. EnableNitro shows and starts it, and DisableNitro hides and stops it.
     * While the car is not hit, Draw places it 4 units left of and 26 below the player car and
     * copies the car's rotation.
     */
    private CreateTexture nitroAnim1;
    /**
     * Only the bus collision code below sets this to true. While it is true, nothing moves, but
     * the draw methods still draw.
     */
    //Change of flag to when the Game is paused
    private boolean GamePauseFlag; //True while the gameplay movement is stopped
    /**
     * The player car. Its speed is the scroll step for the whole scene, since the scenery movers
     * subtract 3 plus playerCar.speed and the collectables subtract the speed alone. Its distance
     * counters trigger levels, theme changes, roadside spawns and AI car spawns in MovePlayerCar.
     */
    private Car playerCar; //player car
    /**
     * Shadow copy of the player car. Each frame Draw copies scale, rotation and visibility from
     * playerCar and draws the shadow with 7 added to x, just before the car itself.
     */
    private Car playerCarShadow;
    //////////////////// METER
    private CreateTexture speedoMeter;
    /**
     * The speedo meter needle
     */
    private CreateTexture speedoMeter_needle;   
    private CreateTexture hud_Hud;
    private CreateTexture playButton;
    /**
     * Pause button image
     */
    private CreateTexture pauseBtn; 
    /**
     * Play image button image
     */
    private CreateTexture pause_play_Btn; 
    private CreateTexture homeBtn;
    private CreateTexture MoreGames;
    private CreateTexture Rate_APP;
    /**
     * Full-screen backdrop of the game-over panel. Draw sets its visibility from yourScore every
     * frame, so it shows exactly while the score panel does.
     */
    private CreateTexture roadBg;
    /**
     * Level banner. LevelUp makes it visible, and while showCrossedDistance holds, Draw places it
     * at (170, 364) and fades it with alpha displayTime / 100.
     */
    private CreateTexture Crossed_Point;
    
    /**
     * Its visibility doubles as the game-over state: GameOver shows it and ReStart hides it. Draw
     * chooses between the final score panel and the running HUD score on it, and mirrors it onto
     * roadBg and highScore.
     */
    private CreateTexture yourScore;
    private CreateTexture highScore;
    /**
     * CarsPerTrack allocates these four arrays with 16 entries each and zeroes numCarPerTrack1 to
     * 4.
     */
    private int CarsPerTrack1[];
    private int CarsPerTrack2[];
    private int CarsPerTrack3[];
    private int CarsPerTrack4[];
    
    private CreateTexture Level_up;
    
    /**
     * While visible, MoveFinishLine scrolls it by 3 plus the player speed and hides it once its y
     * is at or below minus its height over DipY. ReStart parks it at x 160, y StartingPosY.
     */
    private CreateTexture FinishLine;
    //////////////////// SOUND
    public SoundPlayer bgMusicSound;
    public SoundPlayer nitroSound;
    public SoundPlayer carStrikeSound;  
    public SoundPlayer startAnimSound;
    //sounds
    public SoundPlayer bellSound; //sound for collecting items
    public SoundPlayer brakeSound;
    public SoundPlayer clickSound;
    public SoundPlayer explosionSound; //sound for car bursts
    
    /**
     * Crop width of the health loader. DrawMeters sets it to the nitro loader's actual_rect.width
     * / 100 * proHealth and passes it to SetCamera, so a width of 340 with proHealth 50 gives 170.
     */
    private float runHealthCount;
    /**
     * Remaining nitro, held as a crop width of NitroMeter_loader. It starts at the loader's full
     * actual_rect width and, while nitro is on, drops by 3 per frame on DEVICE_TYPE 3 or higher
     * and by 2 otherwise. RefillFuelBar restores it. A width of 300 lasts 100 frames at 3 per
     * frame.
     */
    private float runNitroCount;
    
    /**********Carcollectable*********/
    private LoadCollectable loadNitroCollectable[]; //For Nitro Collectible
    private LoadCollectable loadCoinCollectable[]; //For Coin Collectible
    //Collectables
    private LoadCollectable loadWrenchesCollectable[]; //For Wrench Collectible
    
    /**********Waiting Shed*****/
    private WaitingShed waitingShed_left[]; //Holds the waiting shed Textures
    private WaitingShed waitingShed_right[];
    /**********pit*******/
    private Pit pit_left[]; //Holds the pit tiles texture
    private Pit pit_right[];
    /**********StreetLight*****/
    private StreetLight streetLight_left[]; //Holds the streetlight Textures
    private StreetLight streetLight_right[];
    private StreetLight streetPost_left[]; //Holds the streetLight post Textures
    private StreetLight streetPost_right[];
    private Tree tree_right[];
    /**************Tree********/
    private Tree tree_left[]; //Holds the tree tiles texture
    
    //Tiles
    /********Footpath*********/
    private FootPath footPath_left[]; //Holds the footpath tiles texture
    private FootPath footPath_right[];
    /**********Road_Center******/
    private Road Road_Center[]; //Array of Road tiles to draw the repeating road
    
    /*********Road Lines**************/
    private RoadLines roadLines[];
    
    /**
     * Counts frames in which speedBrake shows its pressed frame 2 while the game runs. Draw calls
     * BrakeBusted and pauses once the count passes 60. Every TouchDown and TouchUp resets it to 0,
     * so only a single long press reaches the limit.
     */
    private float brake_busted_counter = 0.0f;
    private CreateTexture brake_Busted;
    /**
     * Frames the brake_Busted animation has rested on its last frame. Once this passes 30, Draw
     * hides the animation and calls GameOver.
     */
    private float brakeBustedAnimDelay = 0.0f; 
    
    /**
     * ReStart resets this many entries of AICars.
     * This is the pool size. Slot indexes wrap back to 0 when they reach it.
     */
    private int AICarMax = 15;
       
    /**
     * AI car pool of AICarMax entries. NextAICar claims slots in turn through nextCarCount without
     * checking isActive. MoveAICar processes visible cars and DrawAICar processes active, visible
     * ones, and a car that leaves below -50 * DipY is marked inactive and hidden.
     */
    private Car AICars[];
    /**
     * ShadowCars[i] belongs to AICars[i]. DrawAICar copies the car's scale, rotation and
     * visibility onto it and draws it with 7 added to x, drawing all shadows before any car.
     */
    private Car ShadowCars[];
    
    //current score value
    private int yourScore_value = 0;
    //highscore value info
    private int highScore_value = 0;
    //current highscore progress value
    private float yourScore_value_progress = 0.0f; //rendering text purpose only
    //highscore progress value
    private float highScore_value_progress = 0.0f; //rendering text purpose only
    
    
    /**
     * Written by MovePlayerCar: true while the absolute accelerometer value acclX exceeds 0.01,
     * false otherwise.
     */
    private boolean isTouchingCarStearing;
       
    /**
     * The Steering
     */
    private CreateTexture carStearing;
    //////****** INSTANCE VARIABLE DECLARATION *******//////
    private ParticleEffects objParticleEffects; //Particle Effects object
    /**
     * Explosion animation
     */
    private CreateTexture explosion; //Explosion arts
    /**
     * FUMES_MAX sprites. MoveAndDrawFumes turns any visible one into the main explosion as soon as
     * the game is paused. ReloadAllObjectsToStart hides them and parks them at (-30, -30).
     */
    private CreateTexture[] Fumes_explosion;
    /**
     * Index of the AICars slot claimed last. NextAICar increments it before each use and wraps it
     * to 0 at AICarMax, so with 15 slots the slot after 14 is 0. ReStart sets it to 0, so the
     * first car after a restart takes slot 1.
     */
    private int nextCarCount;
    /**
     * One sprite reused for every digit. RenderFont moves, scales and re-frames it before each
     * draw, so the order of RenderFont calls decides the order of the digits on screen.
     */
    private CreateTexture fontRendering;
    
    /**
     * Built by LoadFuelBar from car_texture_0. RefillFuelBar resets the progress sprite's camera
     * to its full size.
     */
    private CreateTexture FuelBarMain;
    private CreateTexture FuelBarProgress;
    /**
     * Two-frame toggle: frame 2 while sounds play and frame 1 while muted, as TouchUp sets it.
     * Draw shows it only while the resume button pause_play_Btn is visible.
     */
    private CreateTexture muteBtn;
    /**
     * The nitro and health meters each pair a holder with a loader. SetCamera crops the loaders to
     * runNitroCount and runHealthCount. DrawMeters fades both pairs out over about 112 frames
     * unless DisplayNitroMeter or DisplayHealthMeter raises their alpha back to 1.
     */
    private CreateTexture NitroMeter_Holder;
    private CreateTexture NitroMeter_loader;
    private CreateTexture HealthMeter_Holder;
    private CreateTexture HealthMeter_loader;
    
    /**
     * Shares its index with junction_left and junction_right. NextJunction always shows it centred
     * at x 160. It moves only with junction_right and is drawn only while junction_right is
     * visible, yet a departing left junction also hides it.
     */
    private Junction zebraCross_junction[]; //Graphic for zebra cross
    /**********Junction*********/
    private Junction junction_left[]; //Textures for junction roads
    private Junction junction_right[];
    /**
     * Shadows of the parked buses. Each frame MoveAndDrawBusBay copies visibility and scale from
     * the bus and draws the shadow with 7 added to x and 7 taken from y.
     */
    private BusBay BusBay_Bus_left_shadow[];
    private BusBay BusBay_Bus_right_shadow[]; //Array of Bus shadow Textures
    /*********BusBay************/
    private BusBay BusBay_Bus_left[];
    private BusBay BusBay_Bus_right[]; //Array of Bus Textures
    /**
     * The bays under the buses. Each frame a bay takes its bus's visibility and a y 20 less than
     * the bus. When a bus bay spawns on both sides, both bays take their frame from tileTypeNum
     * parity.
     */
    private BusBay BusBay_Bay_left[];
    private BusBay BusBay_Bay_right[]; //Array of Bus Bay Textures
    /**
     * The start animation
     */
    private CreateTexture StartAnim;
    /**
     * The Brake True Busted image
     */
    private CreateTexture speedBrake;
    /**
     * The Nitro Busted image
     */
    private CreateTexture speedo_nitro;
    /**
     * One overtake marker per AI car slot. It is hidden when created and again when that AI car
     * strikes the player.
     */
    private CreateTexture[] OverTakeAnim;
    /////////////////////// METERS	
    private boolean showNitroBar;   
    private boolean showHealthBar;
    private float showNitroVisibilityCounter;
    private float showHealthVisibilityCounter;
    /**
     * TouchDown, TouchUp and TouchMove ignore input while either flag is set. LoadScene sets
     * transitionDown, and Draw clears it when the splash screen's alpha drops below 0.
     */
    private boolean transitionUp;
    private boolean transitionDown;
    
    /** When set, the next junction placed on both sides advances tileTypeNum*/
    private boolean NextTileCallFlag = false;
    /**
     * Set by a release on homeBtn. GameLoop stops moving the scene, and while the flag stays set
     * Draw asks a new Director to add a DefaultScreen on every call.
     */
    private boolean sceneIsChanging = false;
    /**
     * Set near the end of LoadScene, before ReStart. GameLoop does nothing until then.
     */
    public boolean GameLoaded = false;
    
    /**
     * Selects the foot path frame directly, and the road frame through its parity.
     * Determines the type of Theme used in the Scene
     */
    private int tileTypeNum = 1; //Frame used for the footpath tiles
    /**
     * Road tiles are spaced by this fraction of their scaled height, so consecutive tiles overlap.
     * Fraction of a road tile's scaled height used as the step between stacked road tiles. For
     * example, height 256, yScale 1, DipY 1 gives a step of 102.4.
     */
    private float ROAD_GAP = 0.4f; //ROAD Gap for placing next adjacent tile
    /**
     * New AI cars start at StartingPosY plus DIST_DIFFERENCE_MIN plus Math.round(random *
     * DIST_DIFFERENCE), with the offset times a sign. The offset is therefore 10 to 60, and a car
     * normally lands between y 630 and 680.
     */
    private float DIST_DIFFERENCE = 50.0f;
    private float DIST_DIFFERENCE_MIN = 10.0f;
    /**
     * Per-frame damping of collision pushes in MoveAICar; ReStart copies it into
     * hitDecrementValue. A push of 2 falls under 0.1 after 29 frames, since 2 * 0.9^29 is about
     * 0.094.
     */
    private float HIT_DECREMENT_VALUE = 0.9f;
    private float hitDecrementValue = HIT_DECREMENT_VALUE;
    //Limits
    private int waitingShed_left_num = 10;
    private int waitingShed_right_num = 10; //Number of waitingShed on each side
    private int waitingShed_right_Counter = 0;
    private int streetLight_left_num = 10; //Number of streetlight on left and right sides
    private int streetLight_right_num = 10;
    private int streetLight_right_Counter = 0;
    private int pit_left_num = 6; //Number of pits on each side
    private int pit_right_num = 6;
    private int pit_left_Counter = 0;
    private int tree_left_num = 6; //Number of trees on each side
    private int tree_right_num = 6;
    private int tree_left_Counter = 0;
    private int roadMaxArray = 15;
    private int roadMaxTiles = 15; //Number of roads tiles
    private int footPathMaxArray = 15;
    private int footPathTilesMax = 15; //Number of footpath tiles
    /**
     * Interval counters stepped by CallObjectsInPath. Each rises by one per call and wraps to 0 on
     * reaching its max, so pitIntervalCount with max 30 runs 0 to 29.
     */
    private int JunctionIntervalCount = 0;
    private int JunctionIntervalMax = 200;
    private int BusBayIntervalCount = 0;
    private int BusBayIntervalMax = 325;
    private int treeIntervalMax = 100;
    private int treeIntervalCount = 0;
    private int pitIntervalMax = 30;
    private int pitIntervalCount = 0;
    private int waitingShedIntervalMax = 280;
    private int waitingShedIntervalCount = 45;
    private int FUMES_MAX = 1;
    private int junction_left_Counter = 0;
    /**
     * Also bounds zebraCross_junction, which shares the junction index.
     * Loop bound for junction_left, junction_right and zebraCross_junction.
     */
    private int junction_left_num = 8; //Number of junction tiles on each side
    private int junction_right_num = 8;
    private int BusBay_Bus_left_Counter = 0;
    private int BusBay_Bus_left_num = 3; //Number of bus on left and right sides
    private int BusBay_Bus_right_num = 3;
    /**********LoadNitroCollectable**********/
    private int loadNitroCollectable_counter = 0;
    /**********LoadCoinCollectable***************/
    private int loadCoinCollectable_counter = 0;
    /**************Wrenches************/
    private int loadWrenchesCollectable_counter = 0;
    private int RoadLinesMax = 12;
    //Starting y position
    private int StartingPosY = 620;
    private int MAX_NITRO = 4; //Number of nitro collectables
    private int MAX_WRENCHES = 2; //Number of wrench collectables
    private int MAX_COINS = 10; //Number of coin collectibles
    /**
     * Length of the recent-pick history that CallOneObject checks; only the first four entries of
     * lastSelectedObjectArray take part.
     */
    private int Max_Call_Object = 4;
    /**
     * Set when a press lands on pause_play_Btn. TouchUp resumes only if this is set and the
     * release is also on that button, and it clears the flag either way.
     */
    private boolean isTouchedPlayAgain = false;
    
    /**
     * CallOneObject's history of recent picks, oldest first. LoadScene seeds entries 0 to 3 with
     * the values 0, 1, 2 and 3.
     */
    private double[] lastSelectedObjectArray;
    
    /**
     * Creates the fuel bar frame and progress sprites from car_texture_0. As in every Load method
     * here, DEVICE_TYPE 3 or higher selects the larger set of sprite numbers.
     */
    public void LoadFuelBar()
    {
        
        FuelBarMain = new CreateTexture();
        FuelBarMain.BindTexture(car_texture_0);
        if(Global.getInstance().DEVICE_TYPE>=3){
        	FuelBarMain.SetSprite(150,30, 800,250, 114,460);
          }else{
        	FuelBarMain.SetSprite(110,20, 640,190, 114,460);
          }
        
        
        FuelBarProgress = new CreateTexture();
        FuelBarProgress.BindTexture(car_texture_0);
        if(Global.getInstance().DEVICE_TYPE>=3){
        	FuelBarProgress.SetSprite(100,30, 840,280, 134,460);
          }else{
        	FuelBarProgress.SetSprite(80,20, 670,210, 134,460);
          }

    }
    /**
     * Resets the health loader's camera to its full crop and sets runHealthCount to the loader's
     * full width. DrawMeters recomputes runHealthCount from proHealth while the health meter is
     * visible.
     */
    public void RefillHealthBar()
    {
        if(Global.getInstance().DEVICE_TYPE>=3){
        	HealthMeter_loader.SetCamera(340, 100, 680, 700);
          }else{
        	HealthMeter_loader.SetCamera(270, 80,500, 580);
          }
        
        runHealthCount = HealthMeter_loader.actual_rect.width;

    }
    
    /**
     * Refills nitro. It restores the full crop on the fuel progress sprite and on
     * NitroMeter_loader, then sets runNitroCount to the loader's full width, so MovePlayerCar's
     * per-frame drain starts again from the top. Nitro pickups and ReStart call it.
     */
    public void RefillFuelBar()
    {

        if(Global.getInstance().DEVICE_TYPE>=3){
        	FuelBarProgress.SetCamera(100,30, 840,280);
          }else{
        	FuelBarProgress.SetCamera(80,20, 670,210);
          }
        
        
        if(Global.getInstance().DEVICE_TYPE>=3){
        	NitroMeter_loader.SetCamera(340, 100, 680, 900);
          }else{
        	NitroMeter_loader.SetCamera(270, 80, 500, 740);
          }
        
        runNitroCount = NitroMeter_loader.actual_rect.width;
    }
    
   
    
    /**
     * Creates MAX_COINS hidden, animated coin sprites at 0.4 scale, bound to startAnim_texture_0,
     * with an animation speed of a fifth of the sprite height. NextCoinCollectable later positions
     * and starts them.
     */
    public void LoadCoinCollectables()
    {
          loadCoinCollectable = new LoadCollectable[MAX_COINS];
          
        
        for (int i = 0; i < MAX_COINS; i++) 
        {
        	loadCoinCollectable[i] = new LoadCollectable();
        	loadCoinCollectable[i].BindTexture(startAnim_texture_0);
        if(Global.getInstance().DEVICE_TYPE>=3){
        	loadCoinCollectable[i].SetSprite(100,100,0,600,160,240);
          }else{
        	loadCoinCollectable[i].SetSprite(80,80,0,480,160,240);
          }
	       loadCoinCollectable[i].SetAnimSprite(6, 1, (float)(loadCoinCollectable[i].rect.height * 0.2), 6);
	       loadCoinCollectable[i].xScale = 0.4f;
	       loadCoinCollectable[i].yScale = 0.4f;
	       loadCoinCollectable[i].SetRegistrationPointCenter();
	       loadCoinCollectable[i]._visible = false;
        }
   }

    /**
     * Creates MAX_WRENCHES hidden two-frame wrench sprites at 0.8 scale. NextWrenchesCollectable
     * places and animates them, and DrawWrenchesCollectables restores health when one is picked
     * up.
     */
    public void LoadWrenchesCollectables()
    {
          loadWrenchesCollectable = new LoadCollectable[MAX_WRENCHES];
        for (int i = 0; i < MAX_WRENCHES; i++) 
        {
        	loadWrenchesCollectable[i] = new LoadCollectable();
        	loadWrenchesCollectable[i].BindTexture(car_texture_0);
        if(Global.getInstance().DEVICE_TYPE>=3){
            loadWrenchesCollectable[i].SetSprite(80,80,800,800,160,240);
          }else{
            loadWrenchesCollectable[i].SetSprite(70,70,640,600,160,240);
          }
        loadWrenchesCollectable[i].SetAnimSprite(2, 1, (float)(loadWrenchesCollectable[i].rect.height * 0.2), 2);
        loadWrenchesCollectable[i].SetRegistrationPointCenter();
        loadWrenchesCollectable[i]._visible = false;
        loadWrenchesCollectable[i].xScale = 0.8f;
        loadWrenchesCollectable[i].yScale = 0.8f;
        }
   }

    /**
     * Creates two centred buttons from the shared Global texture at (160, 136) and (160, 86). Draw
     * sets both invisible every frame before drawing them. TouchDown reacts only to a visible
     * button, opening a listing page through an ACTION_VIEW intent.
     */
    public void AddButtons()
    {
    	MoreGames = new CreateTexture();
    	MoreGames.BindTexture(Global.getInstance().gTexture_0);
        if(Global.getInstance().DEVICE_TYPE>=3){
        	MoreGames.SetSprite(202,74, 640,74, 0,0);
          }else{
        	MoreGames.SetSprite(160,58, 640,58, 0,0);
          }
    	MoreGames.SetRegistrationPointCenter();
    	MoreGames.SetPosition(160, 136);
    	MoreGames._visible = true;
    	MoreGames.ButtonModeEnable();      
        
        Rate_APP = new CreateTexture();
        Rate_APP.BindTexture(Global.getInstance().gTexture_0);
        if(Global.getInstance().DEVICE_TYPE>=3){
        	Rate_APP.SetSprite(202,74, 640,0, 0,0);
          }else{
        	Rate_APP.SetSprite(160,58, 640,0, 0,0);
          }
    	Rate_APP.SetRegistrationPointCenter();
    	Rate_APP.SetPosition(160, 86);
        Rate_APP.ButtonModeEnable();   
        Rate_APP._visible = true;

    }
        
    /**
     * Zeroes the four per-track counts and allocates four fresh 16-entry arrays; LoadScene calls
     * it once.
     */
    public void CarsPerTrack()
    {
         numCarPerTrack1 = 0;
         numCarPerTrack2 = 0;
         numCarPerTrack3 = 0;
         numCarPerTrack4 = 0;
         
         CarsPerTrack1 = new int[16];
         CarsPerTrack2 = new int[16];
         CarsPerTrack3 = new int[16];
         CarsPerTrack4 = new int[16];
    }
    
  	  /**
  	   * Whether the crossed distance is shown
  	   */
  	  public boolean showCrossedDistance = false;
  	  /**
  	   * Frames left for the level banner. LevelUp sets it to 100, and the HUD branch of Draw
  	   * subtracts one per frame and ends the banner at 0. The value over 100 serves as both the
  	   * banner alpha and the digit alpha.
  	   */
  	  public float displayTime = 0.0f;
  	  /**
  	   * Levels reached this session. LevelUp increments it, and the banner shows currentLevel *
  	   * 5000, for example 10000 at level 2.
  	   */
  	  public int currentLevel = 0;
      
    /**
     * Order matters here. The textures come first because every Load method binds one.
     * InitialPathCounters precedes PathObjects, StreeLights, WaitingShed and Junctions because
     * they size their pools from the counts it sets. PositionTiles and PositionRoadCenter need the
     * tiles from TilesAndLines. ReStart needs every pool, sprite and sound, so it runs last,
     * before super.LoadScene.
     */
    @Override
    public void LoadScene()
    {Log.d("GameplayScreen"," ******* LoadScene GameplayScreen ***");
        showCrossedDistance = false;
        // The scene starts paused. Draw fades the splash screen out, restarts the countdown
        // animation, and clears this flag only when that animation reaches frame 12.
        GamePauseFlag = true;
        Global.getInstance().splashScreen.alpha = 1;
        transitionUp = false;
        transitionDown = true;
        nextCarCount = 0;      
        currentLevel = 0;  
        displayTime =0;    
        // Clears the stored accelerometer history in Global so steering starts from rest; ReStart
        // clears it again.
        Global.getInstance().prevAcclX = 0;
	    Global.getInstance().prevAcclY = 0;
	    Global.getInstance().prevAcclZ = 0;
        // With nextAiCarRandom at 1, the first NextAICar roll is Math.round(random * 1), which is
        // 0 or 1, so early spawns fill one lane. Each call raises it by 0.25.
        Global.getInstance().nextAiCarRandom = 1;
        
        // Seeding the history with 0 to 3 means the first CallOneObject pick is redrawn until it
        // is 4 or more.
        lastSelectedObjectArray = new double[10];
        for(int i=0; i<Max_Call_Object; i++)
        {
            lastSelectedObjectArray[i] = i;
        }
        
        String gameComponentsPath=Global.getInstance().GraphicPath + "gamecomponents.png";      
        String startAnimPath=Global.getInstance().GraphicPath + "startanim.png";
        String carPath=Global.getInstance().GraphicPath + "car.png";
        String gameComponents2Path=Global.getInstance().GraphicPath + "gamecomponents2.png";        
        String explosionPath=Global.getInstance().GraphicPath + "explosion_2.png"; 
        String fontPath=Global.getInstance().GraphicPath + "font.png";
        String tilePath=Global.getInstance().GraphicPath + "Tile.png";
        String tile1Path=Global.getInstance().GraphicPath + "Tile1.png";
        car_texture_0 = new GetTexture();
        startAnim_texture_0 = new GetTexture();
        explosion_texture_1 = new GetTexture();
        gameComponents_texture_0 = new GetTexture();
        gameComponents_texture_1 = new GetTexture();
        font_texture_0 = new GetTexture();
        Tile_texture_0 = new GetTexture();
        Tile1_texture_0 = new GetTexture();
        startAnim_texture_0.loadGLTextureInPath(startAnimPath);
        Tile_texture_0.loadGLTextureInPath(tilePath);
        font_texture_0.loadGLTextureInPath(fontPath);
        explosion_texture_1.loadGLTextureInPath(explosionPath);
        car_texture_0.loadGLTextureInPath(carPath);
        gameComponents_texture_0.loadGLTextureInPath(gameComponentsPath);
        gameComponents_texture_1.loadGLTextureInPath(gameComponents2Path);
        Tile1_texture_0.loadGLTextureInPath(tile1Path);
        
        AddButtons();
        CarsPerTrack();
        // Creates speedBrake and speedo_nitro, which ReStart, TouchDown and TouchUp switch between
        // frames 1 and 2.
        LoadPedalAndBrake();
        // Must run before the pool builders below, because they use these counts as array sizes.
        InitialPathCounters();
        
        LoadGameScreenBasicObjects();
        LoadExplosion();
        LoadFumes();
        
        LoadHud();
        LoadMeter();
        BusBayObjects();
        LoadNitroAnim();
        LoadMeters();
        LoadButtons();
        LoadPlayerCar();
        
        
        LoadAICars();
        
        
        // Builds the road, line and foot path tiles, which PositionTiles and PositionRoadCenter
        // below depend on.
        TilesAndLines();
        PathObjects();
        StreeLights();
        WaitingShed();
        Junctions();
        
        LoadFont();
        LoadSound();
        LoadParticleEffects();
        LoadWrenchesCollectables();
        LoadCoinCollectables();
        LoadNitroCollectables();
        LoadFuelBar();
        LoadFinishLine();
        LoadText();
        
        // Re-stacks the foot paths using yScale, and the road tiles using ROAD_GAP.
        // ReloadAllObjectsToStart, called from ReStart, repeats both.
        PositionTiles();        
        PositionRoadCenter();
        GameLoaded = true;
        // Copies the saved best score from Global into highScore_value. GameOver and Draw write
        // any new best back to Global.
        LoadSavedHighScore();
        
        yourScore_value_progress = 0;
        highScore_value_progress = 0;
        // Resets the session state and plays startAnimSound, which LoadSound has already played
        // once.
        ReStart();
        super.LoadScene();
    }
    
   
    public void LoadSavedHighScore()
    {
        highScore_value = Global.getInstance().global_highScore_value;       
    }
    private int numCarPerTrack1, numCarPerTrack2, numCarPerTrack3, numCarPerTrack4;
    public void LoadText()
    {
    }
    
    /**
     * Stacks the road tiles upward from y 0 at x 160, each placed ROAD_GAP of the previous tile's
     * scaled height above it, and resets every tile to frame 1, the frame an odd tileTypeNum
     * selects. With a 350-unit-high tile, yScale 1 and DipY 1, the step is 140, so tile 14 sits at
     * y 1960.
     */
    public void PositionRoadCenter()
    {
        for (int i = 0; i < roadMaxTiles; i++) 
        {
            if (i == 0)         
            	Road_Center[i].SetPosition(160,0);
            else         
                Road_Center[i].SetPosition(160,(Road_Center[i-1].point.y) + (Road_Center[i-1].rect.height * Road_Center[i-1].yScale*ROAD_GAP/Global.getInstance().DipY));
            
            Road_Center[i].SetFrame(1);
        }
    }
    
    /**
     * State for one coin run started by CallOneObject. generate_coin_counter is both the index of
     * the next coin in the run and the factor for its 30-unit y spacing. ReStart resets all four
     * fields.
     */
    private double generate_coin_num = 0;
    private double generate_coin_space = 0; //space between coins
    private int generate_coin_path = 0;
    private double generate_coin_counter = 0;
    /**
     * Stacks the foot path tiles from y 0, the left column at x 20 and the right at x 300, each
     * tile one scaled height over DipY above the one before. An 86-unit-high tile at yScale 1 and
     * DipY 1 gives y 0, 86, 172 and so on.
     */
    public void PositionTiles()
    {
    
    	for (int i = 0; i < footPathTilesMax; i++) 
        {
    	if (i == 0)
    	{
            footPath_right[i].SetPosition(300,0);
        }
        else
        {
            footPath_right[i].SetPosition(300,footPath_right[i-1].point.y + ( (footPath_right[i].rect.height*footPath_right[i].yScale) / Global.getInstance().DipY));
        }         
        
        if (i == 0)
        {
            footPath_left[i].SetPosition(20,0);
        }
        else
        {
            footPath_left[i].SetPosition(20,footPath_left[i-1].point.y + ( (footPath_left[i-1].rect.height*footPath_right[i].yScale) / Global.getInstance().DipY));
        }
    }
        
    }   
    
    /**
     * Creates the hidden finish line sprite from Tile_texture_0 at x 160, y StartingPosY.
     * MoveFinishLine moves it only while it is visible.
     */
    public void LoadFinishLine()
    {
        FinishLine = new CreateTexture();
       FinishLine.BindTexture(Tile_texture_0);       
       if(Global.getInstance().DEVICE_TYPE>=3){
          FinishLine.SetSprite(800,100, 0,200, 160,StartingPosY);
        }else{
          FinishLine.SetSprite(514,80, 0,170, 160,StartingPosY);
        }
        FinishLine.SetRegistrationPointCenter();
        FinishLine._visible = false;        
    }
    /**
     * Returns the scenery to its start layout. It resets tileTypeNum and the pool counts,
     * re-stacks lines, foot paths and road tiles, hides every pooled roadside object and
     * collectable, and restores the player car. The loop bounds below are the InitialPathCounters
     * counts, which match the pool sizes because InitialPathCounters also ran before the pools
     * were built.
     */
    public void ReloadAllObjectsToStart()
    {
        tileTypeNum = 1;
        InitialPathCounters();
        int i = 0;
        // Road line i goes to y = i * (height * yScale / DipY) + i * roadLineGap / DipY. With
        // height 20, gap G, yScale 1 and DipY 1, that is i * (20 + G).
        for(i=0; i<RoadLinesMax; i++)
        {
            roadLines[i].SetPosition(160,i * (roadLines[i].rect.height*roadLines[i].yScale / Global.getInstance().DipY) + roadLines[i].roadLineGap/Global.getInstance().DipY*i + 0);
        }
        for (i = 0; i < footPathTilesMax; i++) 
        {
        	if (i == 0)
        		footPath_left[i].SetPosition(20,0);
        	else
        		footPath_left[i].SetPosition(20,footPath_left[i-1].point.y + ( footPath_left[i-1].rect.height/Global.getInstance().DipY));
        	
        	
        	// When ReStart calls this method, these SetCamera values are applied after the ones
        	// ReStart set a moment earlier, so these are the values that stay.
        	if(Global.getInstance().DEVICE_TYPE>=3){
        		footPath_left[i].SetCamera(150,100,0,0);
              }else{
            	footPath_left[i].SetCamera(112,85,0,0);
              }
        	
        	if(Global.getInstance().DEVICE_TYPE>=3){
        		footPath_right[i].SetCamera(150,100,0,0);
              }else{
            	footPath_right[i].SetCamera(112,85,0,0);
              }
        	
        }
        
        for (i = 0; i < footPathTilesMax; i++)
        {
        	if (i == 0)
        		footPath_right[i].SetPosition(300,0);
        	else
        		footPath_right[i].SetPosition(300,footPath_right[i-1].point.y + ( footPath_right[i].rect.height/Global.getInstance().DipY));
        }
       
        // pit_left_num bounds both sides because both pit arrays were allocated with the same
        // size, 3 after InitialPathCounters.
        for (i = 0; i < pit_left_num; i++) 
        {
            pit_right[i]._visible = false;
            pit_left[i]._visible = false;
        }
        
        for (i = 0; i < tree_left_num; i++) 
        {
            tree_right[i]._visible = false;
            tree_left[i]._visible = false;
        }
        for (i = 0; i < streetLight_left_num; i++) 
        {
            streetLight_right[i]._visible = false;
            streetLight_left[i]._visible = false;
            streetPost_right[i]._visible = false;
            streetPost_left[i]._visible = false;
        }
        
        for (i = 0; i < waitingShed_right_num; i++) 
        {
            waitingShed_right[i]._visible = false;
            waitingShed_left[i]._visible = false;
        }
       
        for (i = 0; i < MAX_NITRO; i++) 
        {          
            loadNitroCollectable[i]._visible = false;
        }
        
        for (i = 0; i < MAX_WRENCHES; i++) 
        {          
            loadWrenchesCollectable[i]._visible = false;
        }      
        
        for (i = 0; i < MAX_COINS; i++) 
        {          
            loadCoinCollectable[i]._visible = false;
        }
        
        for (i = 0; i < junction_left_num; i++) 
        {          
            zebraCross_junction[i]._visible = false;
            junction_right[i]._visible = false;
            zebraCross_junction[i]._visible = false;
            junction_left[i]._visible = false;
        }
        for (i = 0; i < BusBay_Bus_left_num; i++) 
        {          
            BusBay_Bus_right[i]._visible = false;
            BusBay_Bus_left[i]._visible = false;
        }
        // Parks the fume sprites at (-30, -30) as well as hiding them.
        for (i = 0; i < FUMES_MAX; i++) 
        {          
            Fumes_explosion[i]._visible = false;
            Fumes_explosion[i].SetPosition(-30,-30);
        }
        
        // PositionTiles overrides the foot path y values set above with a step that includes
        // yScale; the road tiles are re-stacked the same way next.
        PositionTiles();
        
        PositionRoadCenter();     
        
        // speed is assigned after RestoreVariables. When ReStart calls this method, this runs
        // after ReStart's own averageSpeed assignment, so a new session starts at speedBrakeMin
        // and MovePlayerCar then accelerates the car.
        playerCar.RestoreVariables();
        LoadSavedHighScore();
        playerCar.speed = playerCar.speedBrakeMin;
        explosion._visible =false;
        // Clears every live particle so no pickup or banner sparkle from the last run carries
        // over.
        objParticleEffects.DestroyAllParticle();
    }

	/////////////////// LOAD NITRO COLLECTABLE
	public void LoadNitroCollectables()
	{
		// Creates MAX_NITRO hidden two-frame nitro pickups from car_texture_0.
		// NextNitroCollectable places them at x 120 or 200.
		loadNitroCollectable = new LoadCollectable[MAX_NITRO];
		for(int i = 0; i < MAX_NITRO; i++)
		{
			loadNitroCollectable[i] = new LoadCollectable();
			loadNitroCollectable[i].BindTexture(car_texture_0);			
			if(Global.getInstance().DEVICE_TYPE >= 3)
			loadNitroCollectable[i].SetSprite(40, 90, 700, 820, 160, 240);
			else
			loadNitroCollectable[i].SetSprite(30, 70, 560, 630, 160, 240);
			loadNitroCollectable[i].SetAnimSprite(2, 1, (float)(loadNitroCollectable[i].rect.height * 0.2), 2);
			loadNitroCollectable[i].SetRegistrationPointCenter();
			loadNitroCollectable[i]._visible = false;
		}
	}
	/**
	 * All particles draw from car_texture_0, and DrawParticles advances them each frame.
	 */
	public void LoadParticleEffects()
	{
		objParticleEffects = new ParticleEffects(car_texture_0);
	}
	/**
	 * Creates one SoundPlayer per effect from raw resources; only bgMusicSound is set to loop.
	 */
	public void LoadSound()
	{
		//background sound
		bgMusicSound = new SoundPlayer(R.raw.bgmusic);
		bgMusicSound.SetLooping(true);
		nitroSound = new SoundPlayer(R.raw.carnitro);//nitro
		carStrikeSound = new SoundPlayer(R.raw.carstrike);
		startAnimSound = new SoundPlayer(R.raw.startanimsound);
		bellSound = new SoundPlayer(R.raw.bell);
		brakeSound = new SoundPlayer(R.raw.brake);
		clickSound = new SoundPlayer(R.raw.clicksound);
		explosionSound = new SoundPlayer(R.raw.explosion);
		// Loading the sounds also starts startAnimSound right away.
		startAnimSound.Play();
	}
	/**
	 * Stops every player first, then unloads each one; UnLoadScene calls it.
	 */
	public void UnLoadSound()
	{
		StopAllSound();
		bgMusicSound.UnloadPlayer();
		nitroSound.UnloadPlayer();
		carStrikeSound.UnloadPlayer();
		startAnimSound.UnloadPlayer();
		bellSound.UnloadPlayer();
		brakeSound.UnloadPlayer();
		explosionSound.UnloadPlayer();
	}
	public void StopAllSound()
	{
		bgMusicSound.StopPlaying();
		nitroSound.StopPlaying();
		carStrikeSound.StopPlaying();
		startAnimSound.StopPlaying();
		bellSound.StopPlaying();
		brakeSound.StopPlaying();
		explosionSound.StopPlaying();
	}
	/**
	 * Mute and UnMute act on the same seven players that StopAllSound covers. TouchUp calls them
	 * when the mute button changes frame.
	 */
	public void Mute()
	{
		bgMusicSound.Mute();
		nitroSound.Mute();
		carStrikeSound.Mute();
		startAnimSound.Mute();
		bellSound.Mute();
		brakeSound.Mute();
		explosionSound.Mute();		
	}
	public void UnMute()
	{
		bgMusicSound.UnMute();
		nitroSound.UnMute();
		carStrikeSound.UnMute();
		startAnimSound.UnMute();
		bellSound.UnMute();
		brakeSound.UnMute();
		explosionSound.UnMute();
	}

	/////////////////// GENERATE RANDOM NUMBERS
	public double GenerateRandomNum(int num)
	{
		// Returns a whole number from 0 to num inclusive. Rounding gives the two end values half
		// the weight of the others: for num 3, 0 and 3 each have probability 1/6, and 1 and 2 each
		// 1/3. The spawners below rely on these odds.
		return Math.round( Math.random() * num);
	}
	/**
	 * The font sheet is laid out 5 by 2, ten frames. Callers pass digit + 1, so they use frame 1
	 * for 0 up to frame 10 for 9.
	 */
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
	 * Draws one glyph by setting alpha, scale, position and frame on the shared fontRendering
	 * sprite and then drawing it at once. The next call may move the same sprite, so each digit
	 * must be drawn before the next one is set up.
	 */
	public void RenderFont(int num,float x, float y, float xScale_value,float yScale_value,float alpha)
	{
		fontRendering.alpha = alpha;
		fontRendering.SetScaleX_Y(xScale_value, yScale_value);
		fontRendering.SetPosition(x, y);
		fontRendering.SetFrame(num);
		fontRendering.draw();
	}
	/**
	 * Creates the game-over backdrop roadBg, blended and centred, and the steering wheel sprite at
	 * (250, 20) and 0.75 scale. MovePlayerCar sets the wheel's rotation from the accelerometer.
	 */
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
	/**
	 * Creates the hidden six-frame nitro flame, with its registration point offset by minus half
	 * its width and minus its full height.
	 */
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
	/**
	 * Shows and starts the flame and plays nitroSound. It does not set NitroMode; TouchDown sets
	 * it just before calling this.
	 */
	public void EnableNitro()
	{
		nitroAnim1._visible = true;
		nitroAnim1.StartAnim();	
		nitroSound.Play();
	}
	/**
	 * Clears NitroMode so MovePlayerCar stops draining runNitroCount and stops accelerating, then
	 * hides and stops the flame and silences nitroSound. NitroAndPlayerCar, ReStart, the nitro
	 * drain itself and TouchUp call it.
	 */
	public void DisableNitro()
	{
		playerCar.NitroMode = false;
		nitroAnim1._visible = false;
		nitroAnim1.StopAnim();	
		nitroSound.StopPlaying();	
	}

	/**
	 * Creates both meter pairs from explosion_texture_1 and starts them full: runNitroCount and
	 * runHealthCount take the loaders' actual_rect widths before both meters are shown.
	 */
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

		DisplayNitroMeter();
		DisplayHealthMeter();
	}
	/**
	 * Raising alpha to 1 restarts DrawMeters' fade. With steps of 0.009, the meter hides again
	 * after 112 frames.
	 */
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
	/**
	 * Unlike DisplayNitroMeter, this always shows the health meter. DrawMeters calls it on every
	 * frame while proHealth is still easing, so the bar stays fully opaque until it settles.
	 */
	public void DisplayHealthMeter()
	{
		HealthMeter_Holder._visible = true;
		HealthMeter_loader._visible = true;
		HealthMeter_Holder.alpha = 1.0f;
		HealthMeter_loader.alpha = 1.0f;
	}
	/**
	 * Fades and draws the visible meters. The health part also sets the player car's damage frame
	 * and eases proHealth toward health, so these changes happen only while the health meter is
	 * visible.
	 */
	public void DrawMeters()
	{
		if(NitroMeter_Holder._visible)
		{
			// Each frame lowers alpha by 0.009. From 1 it drops below 0 on the 112th frame, when
			// the pair is hidden.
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

		if(HealthMeter_Holder._visible)
		{		
			// Damage frame: health strictly between 0 and 70 gives frame 2, and 70 or more gives
			// frame 1. Health of 0 or less keeps the current frame; Draw sets frame 3 when the
			// explosion ends.
			if((playerCar.health < 70) && (playerCar.health > 0))
			{
				playerCar.SetFrame(2);
			}
			else if(playerCar.health >= 50)
			{
				playerCar.SetFrame(1);
			}
			// Each frame proHealth closes a tenth of the gap to health, and it snaps to health
			// once the gap is under 0.5. Easing from 100 toward 76, it goes 97.6, 95.44, 93.5 and
			// so on.
			if(playerCar.health != playerCar.proHealth)
			{
				float difference = playerCar.health - playerCar.proHealth;
				playerCar.proHealth = (float)(playerCar.proHealth + difference * .1);
				DisplayHealthMeter();
				if(Math.abs(difference) < .5)
					playerCar.proHealth = playerCar.health;
			}	
			if(playerCar.proHealth > 100)		
				playerCar.proHealth = 100;
			// The bar width scales the nitro loader's full width by proHealth percent, so
			// proHealth 25 with a width of 340 crops the health loader to 85.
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

	/**
	 * Creates the hidden eight-frame explosion used for every crash. Draw moves it onto the player
	 * car, and when it reaches frame totalTile - 1 Draw ends it and calls GameOver.
	 */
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
	/**
	 * Creates FUMES_MAX hidden eight-frame fume sprites from explosion_texture_1.
	 */
	public void LoadFumes()
	{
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
	/**
	 * Creates the centred HUD strip from startAnim_texture_0.
	 */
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
	/**
	 * Builds the two touch controls, each with two frames: 1 idle and 2 pressed. TouchDown sets
	 * frame 2 on the control pressed, TouchUp returns both to 1, and Draw counts how long
	 * speedBrake stays on frame 2. The brake sprite is also rotated 180 and flipped.
	 */
	public void LoadPedalAndBrake()
	{
		speedBrake = new CreateTexture();
		speedBrake.BindTexture(Tile_texture_0);
		if(Global.getInstance().DEVICE_TYPE >= 3)
		{
			speedBrake.SetSprite(100, 130, 0,220, 280, 100);
			float startAnimSpeed = speedBrake.rect.width / 8;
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
		
			float startAnimSpeed = speedBrake.rect.width / 8;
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
			float startAnimSpeed = speedo_nitro.rect.width / 8;
			speedo_nitro.SetAnimSprite(2, 1, startAnimSpeed, 2);
			speedo_nitro.ScaleFactor(1, 1);
			speedo_nitro.ButtonModeEnable();
		}
		else
		{
			speedo_nitro.SetSprite(80, 100, 0,200, 280, 174);
			speedo_nitro.SetRegistrationPointCenter();
			float startAnimSpeed = speedo_nitro.rect.width / 8;
			speedo_nitro.SetAnimSprite(2, 1, startAnimSpeed, 2);
			speedo_nitro.ScaleFactor(1, 1);
			speedo_nitro.ButtonModeEnable();
		}
	}
	/**
	 * Builds the speedometer at (160, 30) and its needle on the same point, both at 0.7 scale.
	 * Rotation 90 is the needle's zero-speed angle in Draw's formula.
	 */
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

	/**
	 * Creates the countdown, level-up, pause, mute, home, brake-failure, banner, resume,
	 * play-again and score sprites. Only StartAnim, pauseBtn, muteBtn and homeBtn start visible,
	 * and Draw later ties muteBtn and homeBtn to pause_play_Btn.
	 */
	public void LoadButtons() {

		StartAnim = new CreateTexture();
		StartAnim.BindTexture(startAnim_texture_0);

		if (Global.getInstance().DEVICE_TYPE >= 3)
			StartAnim.SetSprite(200, 200, 0, 0, 0, 0);
		else
			StartAnim.SetSprite(160, 160, 0, 0, 0, 0);

		StartAnim.SetRegistrationPointCenter();
		StartAnim.SetPosition(160, 240);
		float startAnimSpeed = StartAnim.rect.width / 4.0f;
		// The countdown has 12 frames; Draw ends the countdown and unpauses the game when it
		// reaches frame 12.
		StartAnim.SetAnimSprite(4, 3, startAnimSpeed, 12);
		StartAnim._visible = true;

		Level_up = new CreateTexture();
		Level_up.BindTexture(Tile_texture_0);
		if (Global.getInstance().DEVICE_TYPE >= 3)
			Level_up.SetSprite(289, 145, 0, 495, 0, 0);
		else
			Level_up.SetSprite(231, 116, 0, 533, 0, 0);
		Level_up.SetRegistrationPointCenter();
		Level_up.SetPosition(160, 240);
		float Level_upSpeed = Level_up.actual_rect.width;
		Level_up.SetAnimSprite(3, 3, Level_upSpeed, 9);
		Level_up._visible = false;

		pauseBtn = new CreateTexture();
		pauseBtn.BindTexture(gameComponents_texture_1);
		if (Global.getInstance().DEVICE_TYPE >= 3)
			pauseBtn.SetSprite(100, 100, 400, 700, 0, 0);
		else
			pauseBtn.SetSprite(80, 80, 320, 540, 0, 0);
		pauseBtn.SetRegistrationPointCenter();
		pauseBtn.SetPosition(20, 460);
		pauseBtn.ButtonModeEnable();
		pauseBtn._visible = true;

		pauseBtn.xScale = 0.8f;
		pauseBtn.yScale = 0.8f;

		muteBtn = new CreateTexture();
		muteBtn.BindTexture(gameComponents_texture_1);
		if (Global.getInstance().DEVICE_TYPE >= 3)
			muteBtn.SetSprite(92, 92, 312, 920, 0, 0);
		else
			muteBtn.SetSprite(74, 74, 248, 712, 0, 0);
		muteBtn.SetAnimSprite(2, 1, 10, 2);
		muteBtn.SetRegistrationPointCenter();
		muteBtn.SetPosition(240, 240);
		muteBtn.ButtonModeEnable();
		muteBtn._visible = true;
		// Frame 2 is the sound-on state that TouchUp expects; pressing the button then switches it
		// to frame 1 and mutes.
		muteBtn.SetFrame(2);

		homeBtn = new CreateTexture();
		homeBtn.BindTexture(gameComponents_texture_1);
		if (Global.getInstance().DEVICE_TYPE >= 3)
			homeBtn.SetSprite(92, 92, 404, 814, 0, 0);
		else
			homeBtn.SetSprite(74, 74, 322, 626, 0, 0);
		homeBtn.SetRegistrationPointCenter();
		homeBtn.SetPosition(80, 240);
		homeBtn.ButtonModeEnable();
		homeBtn._visible = true;

		brake_Busted = new CreateTexture();
		brake_Busted.BindTexture(startAnim_texture_0);
		if (Global.getInstance().DEVICE_TYPE >= 3)
			brake_Busted.SetSprite(300, 200, 0, 720, 0, 0);
		else
			brake_Busted.SetSprite(280, 180, 0, 600, 0, 0);
		brake_Busted.SetRegistrationPointCenter();
		brake_Busted.SetPosition(160, 240);
		brake_Busted.ButtonModeEnable();
		brake_Busted._visible = false;
		// Three frames; Draw holds the last one for 30 frames before calling GameOver.
		brake_Busted.SetAnimSprite(3, 1, brake_Busted.rect.width * 0.5f, 3);
		brake_busted_counter = 0;
		brakeBustedAnimDelay = 0;

		Crossed_Point = new CreateTexture();
		Crossed_Point.BindTexture(Tile_texture_0);
		if (Global.getInstance().DEVICE_TYPE >= 3)
			Crossed_Point.SetSprite(280, 60, 0, 750, 0, 0);
		else
			Crossed_Point.SetSprite(224, 48, 0, 644, 0, 0);
		Crossed_Point.SetRegistrationPointCenter();
		Crossed_Point.SetPosition(160, 240);
		Crossed_Point._visible = false;

		pause_play_Btn = new CreateTexture();
		pause_play_Btn.BindTexture(gameComponents_texture_1);
		if (Global.getInstance().DEVICE_TYPE >= 3)
			pause_play_Btn.SetSprite(200, 200, 0, 700, 0, 0);
		else
			pause_play_Btn.SetSprite(160, 160, 0, 540, 0, 0);
		pause_play_Btn.SetRegistrationPointCenter();
		pause_play_Btn.SetPosition(160, 240);
		pause_play_Btn.ButtonModeEnable();
		pause_play_Btn._visible = false;

		playButton = new CreateTexture();
		playButton.BindTexture(explosion_texture_1);
		if (Global.getInstance().DEVICE_TYPE >= 3)
			playButton.SetSprite(450, 120, 250, 600, 0, 0);
		else
			playButton.SetSprite(280, 72, 200, 500, 0, 0);
		playButton.SetRegistrationPointCenter();
		playButton.SetPosition(160, 180);
		playButton.ButtonModeEnable();
		playButton._visible = false;

		yourScore = new CreateTexture();
		yourScore.BindTexture(explosion_texture_1);
		if (Global.getInstance().DEVICE_TYPE >= 3)
			yourScore.SetSprite(400, 100, 250, 720, 0, 0);
		else
			yourScore.SetSprite(250, 60, 200, 572, 0, 0);
		yourScore.SetRegistrationPointCenter();
		yourScore.SetPosition(160, 360);
		yourScore._visible = false;

		highScore = new CreateTexture();
		highScore.BindTexture(explosion_texture_1);
		if (Global.getInstance().DEVICE_TYPE >= 3)
			highScore.SetSprite(400, 100, 250, 820, 0, 0);
		else
			highScore.SetSprite(250, 60, 200, 632, 0, 0);
		highScore.SetRegistrationPointCenter();
		highScore.SetPosition(160, 280);
		highScore._visible = false;

	}

	/**
	 * Creates the player car and its shadow and places the car at (160, 110), which is also its
	 * rest position. It sets the first level threshold to 5000 and the first theme threshold to
	 * 2000; ReStart resets the same values.
	 */
	public void LoadPlayerCar() {
		playerCar = new Car();
		playerCarShadow = new Car();
		playerCar.BindTexture(car_texture_0);
		playerCarShadow.BindTexture(car_texture_0);

		if (Global.getInstance().DEVICE_TYPE >= 3) {
			playerCar.SetSprite(100, 180, 0, 720, 0, 0);
			playerCarShadow.SetSprite(100, 180, 600, 0, 0, 0);
		}

		else {
			playerCar.SetSprite(80, 140, 0, 560, 0, 0);
			playerCarShadow.SetSprite(80, 140, 480, 0, 0, 0);

		}
		playerCar.SetAnimSprite(3, 1, 10, 3);
		playerCar.SetFrame(1);
		playerCar.SetPosition(160, 110);
		playerCar.initialPosX = 160;
		playerCar.initialPosY = 110;
		playerCar.health = 100;
		playerCar.isAlive = true;
		playerCar.SetRegistrationPointCenter();
		playerCarShadow.SetRegistrationPointCenter();
		playerCar.ButtonModeEnable();
		playerCar.ScaleFactor(0.8f, 0.8f);
		playerCar.SetScaleOffset(0, 0);
		playerCar.SetScaleProX(0.67f);
		playerCar.SetScaleProY(0.88f);

		// MovePlayerCar doubles each threshold when it is crossed. Level-ups therefore happen at
		// 5000, 10000, 20000 and so on, and theme changes are queued at 2000, 4000, 8000.
		playerCar.LapDistance = 5000;
		playerCar.TileChangeDistance = 2000;
		playerCar.currentDistanceTravelled = 0;
		playerCar.distanceTravelledForAICarCall = 0;

		playerCar.RestoreVariables();
		playerCar.speed = playerCar.speedBrakeMin;

	}

	/**
	 * Allocates AICarMax AI cars, their shadows and their overtake markers, and gives each car a
	 * random model. Every shadow uses the same sprite numbers.
	 */
	public void LoadAICars() {

		AICars = new Car[AICarMax];
		ShadowCars = new Car[AICarMax];
		OverTakeAnim = new CreateTexture[AICarMax];
		for (int i = 0; i < AICarMax; i++) {
			AICars[i] = new Car();
			AICars[i].BindTexture(car_texture_0);
			OverTakeAnim[i] = new CreateTexture();
			OverTakeAnim[i].BindTexture(car_texture_0);
			ShadowCars[i] = new Car();
			ShadowCars[i].BindTexture(car_texture_0);

			if (Global.getInstance().DEVICE_TYPE >= 3)
				OverTakeAnim[i].SetSprite(83, 112, 342, 910, 0, 0);
			else
				OverTakeAnim[i].SetSprite(64, 86, 328, 738, 0, 0);

			// pick one of the car models at random
			double pos = Math.round(Math.random() * 5);

			// pos is Math.round(random * 5): 0 and 5 each occur 1/10 of the time, and 1 to 4 each
			// 1/5. The final else, reached for 5, repeats the numbers of pos 2, so that model gets
			// 3/10. pos 1 and 3 share sprite numbers but differ in their scale settings.
			if (pos == 0) {
				if (Global.getInstance().DEVICE_TYPE >= 3) {
					AICars[i].SetSprite(100, 180, 0, 180, 0, 0);
					ShadowCars[i].SetSprite(100, 180, 600, 0, 0, 0);
				}

				else {
					AICars[i].SetSprite(80, 140, 0, 140, 0, 0);
					ShadowCars[i].SetSprite(80, 140, 480, 0, 0, 0);
				}
				AICars[i].ScaleFactor(0.8f, 0.8f);
				AICars[i].SetScaleOffset(1, 0);
				AICars[i].SetScaleProX(0.67f);
				AICars[i].SetScaleProY(0.88f);
			} else if (pos == 1) {

				if (Global.getInstance().DEVICE_TYPE >= 3) {
					AICars[i].SetSprite(100, 180, 0, 360, 0, 0);
					ShadowCars[i].SetSprite(100, 180, 600, 0, 0, 0);
				}

				else {
					AICars[i].SetSprite(80, 140, 0, 280, 0, 0);
					ShadowCars[i].SetSprite(80, 140, 480, 0, 0, 0);
				}

				AICars[i].ScaleFactor(0.8f, 0.8f);

				AICars[i].SetScaleOffset(1, 0);
				AICars[i].SetScaleProX(0.6f);
				AICars[i].SetScaleProY(0.88f);
			} else if (pos == 2) {
				if (Global.getInstance().DEVICE_TYPE >= 3) {
					AICars[i].SetSprite(100, 180, 0, 540, 0, 0);
					ShadowCars[i].SetSprite(100, 180, 600, 0, 0, 0);
				}

				else {
					AICars[i].SetSprite(80, 140, 0, 420, 0, 0);
					ShadowCars[i].SetSprite(80, 140, 480, 0, 0, 0);
				}

				AICars[i].ScaleFactor(0.8f, 0.8f);
				AICars[i].SetScaleOffset(0, 2);
				AICars[i].SetScaleProX(0.7f);
				AICars[i].SetScaleProY(0.82f);
			} else if (pos == 3) {
				if (Global.getInstance().DEVICE_TYPE >= 3) {
					AICars[i].SetSprite(100, 180, 0, 360, 0, 0);
					ShadowCars[i].SetSprite(100, 180, 600, 0, 0, 0);
				}

				else {
					AICars[i].SetSprite(80, 140, 0, 280, 0, 0);
					ShadowCars[i].SetSprite(80, 140, 480, 0, 0, 0);
				}

				AICars[i].ScaleFactor(0.8f, 0.8f);
				AICars[i].SetScaleOffset(0, 0);
				AICars[i].SetScaleProX(0.67f);
				AICars[i].SetScaleProY(0.88f);
			} else if (pos == 4) {
				if (Global.getInstance().DEVICE_TYPE >= 3) {
					AICars[i].SetSprite(100, 180, 0, 0, 0, 0);
					ShadowCars[i].SetSprite(100, 180, 600, 0, 0, 0);
				}

				else {
					AICars[i].SetSprite(80, 140, 0, 0, 0, 0);
					ShadowCars[i].SetSprite(80, 140, 480, 0, 0, 0);
				}
				AICars[i].ScaleFactor(0.8f, 0.8f);
				AICars[i].SetScaleOffset(1, 0);
				AICars[i].SetScaleProX(0.66f);
				AICars[i].SetScaleProY(0.9f);
			} else {
				if (Global.getInstance().DEVICE_TYPE >= 3) {
					AICars[i].SetSprite(100, 180, 0, 540, 0, 0);
					ShadowCars[i].SetSprite(100, 180, 600, 0, 0, 0);
				}

				else {
					AICars[i].SetSprite(80, 140, 0, 420, 0, 0);
					ShadowCars[i].SetSprite(80, 140, 480, 0, 0, 0);
				}
				AICars[i].ScaleFactor(0.8f, 0.8f);
				AICars[i].SetScaleOffset(0, 2);
				AICars[i].SetScaleProX(0.7f);
				AICars[i].SetScaleProY(0.82f);
			}

			// Every AI car gets a six-frame strip and waits at (430, 130) until NextAICar claims
			// it.
			AICars[i].SetAnimSprite(6, 1, 50, 6);
			AICars[i].SetPosition(430, 130);
			OverTakeAnim[i].SetAnimSprite(4, 1,
					OverTakeAnim[i].rect.width * 0.5f, 4);
			OverTakeAnim[i].SetRegistrationPointCenter();
			OverTakeAnim[i]._visible = false;

			AICars[i].SetRegistrationPointCenter();
			ShadowCars[i].SetRegistrationPointCenter();
			AICars[i].ButtonModeEnable();

			// isLoaded stays false until DrawAICar first draws the car, and MoveAICar skips
			// car-to-car collisions for any car that is not loaded.
			AICars[i].isLoaded = false;

		}
	}

	/**
	 * Sets the pool counts that both size the pools and bound every loop over them. LoadScene and
	 * ReloadAllObjectsToStart call it, so the counts here must stay in line with the array sizes.
	 */
	public void InitialPathCounters() {
		waitingShed_right_num = 5;
		waitingShed_right_Counter = 0;
		streetLight_left_num = 10;
		streetLight_right_num = 10;
		streetLight_right_Counter = 0;
		pit_left_num = 3;
		pit_right_num = 3;
		pit_left_Counter = 0;
		tree_left_num = 3;
		tree_right_num = 3;
		tree_left_Counter = 0;
		junction_left_Counter = 0;
		junction_left_num = 3;
		junction_right_num = 3;
	}

	/**
	 * Builds the road line, road tile and foot path pools and places each tile in its start
	 * position. The road tiles have two frames, chosen later by tileTypeNum parity, and the foot
	 * path tiles carry the theme frames.
	 */
	public void TilesAndLines() {
		roadLines = new RoadLines[RoadLinesMax];
		int i;
		for (i = 0; i < RoadLinesMax; i++) {
			roadLines[i] = new RoadLines();
			roadLines[i].BindTexture(gameComponents_texture_0);
			if (Global.getInstance().DEVICE_TYPE >= 3)
				roadLines[i].SetSprite(5, 30, 950, 0, 0, 0);
			else
				roadLines[i].SetSprite(3, 20, 750, 0, 0, 0);
			roadLines[i].SetRegistrationPointCenter();
			// Line i lands at i times its scaled height plus i times roadLineGap, both over DipY,
			// so the lines start evenly spaced from y 0.
			roadLines[i].SetPosition(
					160,
					i
							* (roadLines[i].rect.height * roadLines[i].yScale / Global
									.getInstance().DipY) + roadLines[i].roadLineGap
							/ Global.getInstance().DipY * i + 0);

		}

		Road_Center = new Road[roadMaxTiles];

		for (i = 0; i < roadMaxTiles; i++) {
			Road_Center[i] = new Road();
			Road_Center[i].BindTexture(Tile1_texture_0);
			if (Global.getInstance().DEVICE_TYPE >= 3)
				Road_Center[i].SetSprite(640, 426, 0, 0, 0, 0);
			else
				Road_Center[i].SetSprite(480, 350, 0, 0, 0, 0);
			Road_Center[i].SetRegistrationPointCenter();
			Road_Center[i].SetAnimSprite(1, 2, 100, 2);

			if (i == 0)
				Road_Center[i].SetPosition(160, 0);
			else
				Road_Center[i].SetPosition(
						160,
						Road_Center[i - 1].point.y
								+ Road_Center[i - 1].rect.height
								* Road_Center[i - 1].yScale * ROAD_GAP
								/ Global.getInstance().DipY);
		}

		footPath_left = new FootPath[footPathMaxArray];
		// The loop runs to footPathTilesMax but fills an array sized footPathMaxArray. The loop
		// bound must not exceed the array size. Both are 15.
		for (i = 0; i < footPathTilesMax; i++) {
			footPath_left[i] = new FootPath();
			footPath_left[i].BindTexture(Tile_texture_0);
			if (Global.getInstance().DEVICE_TYPE >= 3)
				footPath_left[i].SetSprite(150, 100, 0, 0, 0, 0);
			else
				footPath_left[i].SetSprite(112, 86, 0, 0, 0, 0);
			footPath_left[i].SetRegistrationPointCenter();

			if (i == 0)
				footPath_left[i].SetPosition(20, 0);
			else
				footPath_left[i].SetPosition(
						20,
						footPath_left[i - 1].point.y
								+ (footPath_left[i - 1].rect.height / Global
										.getInstance().DipY));
			footPath_left[i].SetAnimSprite(6, 2, 1, 10);

		}
		footPath_right = new FootPath[footPathMaxArray];
		for (i = 0; i < footPathTilesMax; i++) {
			footPath_right[i] = new FootPath();
			footPath_right[i].BindTexture(Tile_texture_0);
			if (Global.getInstance().DEVICE_TYPE >= 3)
				footPath_right[i].SetSprite(150, 100, 0, 0, 0, 0);
			else
				footPath_right[i].SetSprite(112, 86, 0, 0, 0, 0);

			footPath_right[i].SetRegistrationPointCenter();
			// The right column is flipped so one texture serves both sides.
			footPath_right[i].FlipSprite();
			if (i == 0)
				footPath_right[i].SetPosition(300, 0);
			else
				footPath_right[i]
						.SetPosition(
								300,
								footPath_right[i - 1].point.y
										+ (footPath_right[i].rect.height / Global
												.getInstance().DipY));
			footPath_right[i].SetAnimSprite(6, 2, 1, 10);

		}
	}

	// Creation of the path, street, waiting shed, junction and bus bay sprites, and the per-frame
	// movement and drawing of the road, foot path, road line and finish line tiles.
	

	public void PathObjects()
	{
		
		// Builds the pit and tree pools, all hidden; NextPit and NextTree show them later.
		pit_right = new Pit[pit_right_num];
		pit_left = new Pit[pit_right_num];
		tree_left = new Tree[tree_left_num];
		tree_right = new Tree[tree_right_num];
		
		for(int i=0;i<pit_left_num;i++)
		{
			pit_right[i] = new Pit();
			pit_right[i].BindTexture(gameComponents_texture_0);
			if(Global.getInstance().DEVICE_TYPE>=3)
			{
				pit_right[i].SetSprite(40, 50, 900, 0, 0, 0);
			}
			else 
			{
				pit_right[i].SetSprite(30, 40, 700, 0, 0, 0);
			}
			pit_right[i].SetRegistrationPointCenter();
			pit_right[i]._visible = false;
			
			pit_left[i] = new Pit();
			pit_left[i].BindTexture(gameComponents_texture_0);
			if(Global.getInstance().DEVICE_TYPE>=3)
			{
				pit_left[i].SetSprite(40, 50, 900, 0, 0, 0);
			}
			else 
			{
				pit_left[i].SetSprite(30, 40, 700, 0, 0, 0);
			}
			pit_left[i].SetRegistrationPointCenter();
			pit_left[i]._visible = false;
			
			
		}
		
		for(int i=0;i<tree_left_num;i++)
		{
			tree_right[i] = new Tree();
			tree_right[i].BindTexture(gameComponents_texture_1);
			if(Global.getInstance().DEVICE_TYPE >= 3)
			{
				tree_right[i].SetSprite(420, 200, 500, 800, 0, 0);
			}
			else 
			{
				tree_right[i].SetSprite(250, 120, 410, 580, 0, 0);
			}
			tree_right[i].SetRegistrationPointCenter();
			tree_right[i]._visible = false;
			
			tree_left[i] = new Tree();
			tree_left[i].BindTexture(gameComponents_texture_1);
			
			if(Global.getInstance().DEVICE_TYPE >= 3)
			{
				tree_left[i].SetSprite(420, 200, 500, 800, 0, 0);
			}
			else 
			{
				tree_left[i].SetSprite(250, 120, 410, 580, 0, 0);
			}
			tree_left[i].SetRegistrationPointCenter();
			tree_left[i]._visible = false;
		}
		
	}
	
	/**
	 * Builds the street light and post pools, all four with the same sprite numbers, hidden until
	 * NextStreetLight shows an index.
	 */
	public void StreeLights()
	{
		streetPost_right = new StreetLight[streetLight_left_num];
		streetPost_left = new StreetLight[streetLight_left_num];
		streetLight_left = new StreetLight[streetLight_left_num];
		streetLight_right = new StreetLight[streetLight_right_num];
		
		for(int i=0;i<streetLight_left_num;i++)
		{
			streetLight_right[i] = new StreetLight();
			streetLight_right[i].BindTexture(gameComponents_texture_0);
			
			if(Global.getInstance().DEVICE_TYPE >= 3)
			{
				streetLight_right[i].SetSprite(262, 112, 742, 542, 0, 0);
			}
			else 
			{
				streetLight_right[i].SetSprite(204, 88, 600, 432, 0, 0);
			}
			
			streetLight_right[i].SetRegistrationPointCenter();
			streetLight_right[i]._visible = false;
		
			streetLight_left[i] = new StreetLight();
			streetLight_left[i].BindTexture(gameComponents_texture_0);
			
			if(Global.getInstance().DEVICE_TYPE >= 3)
			{
				streetLight_left[i].SetSprite(262, 112, 742, 542, 0, 0);
			}
			else 
			{
				streetLight_left[i].SetSprite(204, 88, 600, 432, 0, 0);
			}
			
			streetLight_left[i].SetRegistrationPointCenter();
			streetLight_left[i]._visible = false;
			
			
			streetPost_right[i] = new StreetLight();
			streetPost_right[i].BindTexture(gameComponents_texture_0);
			
			if(Global.getInstance().DEVICE_TYPE >= 3)
			{
				streetPost_right[i].SetSprite(262, 112, 742, 542, 0, 0);
			}
			else 
			{
				streetPost_right[i].SetSprite(204, 88, 600, 432, 0, 0);
			}
			
			streetPost_right[i].SetRegistrationPointCenter();
			streetPost_right[i]._visible = false;
			
			streetPost_left[i] = new StreetLight();
			streetPost_left[i].BindTexture(gameComponents_texture_0);
			
			if(Global.getInstance().DEVICE_TYPE >= 3)
			{
				streetPost_left[i].SetSprite(262, 112, 742, 542, 0, 0);
			}
			else 
			{
				streetPost_left[i].SetSprite(204, 88, 600, 432, 0, 0);
			}
			
			streetPost_left[i].SetRegistrationPointCenter();
			streetPost_left[i]._visible = false;
			
		}
	}
	
	
	/**
	 * Builds the waiting shed pools hidden, flipping the right-hand ones; the loop bound is
	 * waitingShed_right_num.
	 */
	public void WaitingShed() 
	{
		waitingShed_right = new WaitingShed[waitingShed_right_num];
		waitingShed_left = new WaitingShed[waitingShed_left_num];	
		
		for(int i=0; i< waitingShed_right_num;i++)
		{
			
			waitingShed_right[i] = new WaitingShed();
			waitingShed_right[i].BindTexture(gameComponents_texture_0);
			if(Global.getInstance().DEVICE_TYPE>=3)
			{
				waitingShed_right[i].SetSprite(242, 532, 780, 0, 0, 0);
			}
			else 
			{
				waitingShed_right[i].SetSprite(180, 386, 600, 44, 0, 0);
			}
			waitingShed_right[i].SetRegistrationPointCenter();
			waitingShed_right[i]._visible = false;
			waitingShed_right[i].FlipSprite();
			
			waitingShed_left[i] = new WaitingShed();
			waitingShed_left[i].BindTexture(gameComponents_texture_0);
			if(Global.getInstance().DEVICE_TYPE>=3)
			{
				waitingShed_left[i].SetSprite(242, 532, 780, 0, 0, 0);
			}
			else 
			{
				waitingShed_left[i].SetSprite(180, 386, 600, 44, 0, 0);
			}
			waitingShed_left[i].SetRegistrationPointCenter();
			waitingShed_left[i]._visible = false;
		}

	}
	
	
	/**
	 * Builds the junction and zebra crossing pools hidden. All are sized by junction_right_num
	 * except junction_left, which uses junction_left_num; both counts are 3 after
	 * InitialPathCounters.
	 */
	public void Junctions()
	{
		junction_left = new Junction[junction_left_num];
		junction_right = new Junction[junction_right_num];
		zebraCross_junction = new Junction[junction_right_num];
		
		
		for(int i=0; i < junction_right_num;i++)
		{
			zebraCross_junction[i] = new Junction();
			zebraCross_junction[i].BindTexture(gameComponents_texture_1);
			if(Global.getInstance().DEVICE_TYPE >= 3)
			{
				zebraCross_junction[i].SetSprite(350, 660, 230, 0, 0, 0);
			}
			else 
			{
				zebraCross_junction[i].SetSprite(260, 510, 160, 0, 0, 0);
			}
			zebraCross_junction[i].SetRegistrationPointCenter();
			zebraCross_junction[i]._visible = false;
			
			
			junction_right[i] = new Junction();
			junction_right[i].BindTexture(gameComponents_texture_1);
			if(Global.getInstance().DEVICE_TYPE >= 3)
			{
				junction_right[i].SetSprite(230, 620, 0, 0, 0, 0);
			}
			else 
			{
				junction_right[i].SetSprite(160, 480, 0, 0, 0, 0);
			}
			junction_right[i].SetRegistrationPointCenter();
			junction_right[i]._visible = false;
			
			junction_left[i] = new Junction();
			junction_left[i].BindTexture(gameComponents_texture_1);
			if(Global.getInstance().DEVICE_TYPE >= 3)
			{
				junction_left[i].SetSprite(230, 620, 0, 0, 0, 0);
			}
			else 
			{
				junction_left[i].SetSprite(160, 480, 0, 0, 0, 0);
			}
			junction_left[i].SetRegistrationPointCenter();
			junction_left[i]._visible = false;
			
			
		}
	}
	
	/**
	 * Builds the buses, bus shadows and bays for each side, all hidden. The buses get button mode
	 * and scale settings before MoveAndDrawBusBay tests them against the player car through
	 * objCollision.
	 */
	public void BusBayObjects()
	{
		BusBay_Bus_left = new BusBay[BusBay_Bus_left_num];
		BusBay_Bus_right = new BusBay[BusBay_Bus_right_num];
		BusBay_Bus_left_shadow = new BusBay[BusBay_Bus_left_num];
		BusBay_Bus_right_shadow = new BusBay[BusBay_Bus_right_num];
		BusBay_Bay_left = new BusBay[BusBay_Bus_left_num];
		BusBay_Bay_right = new BusBay[BusBay_Bus_right_num];
		
		for(int i=0;i<BusBay_Bus_left_num;i++)
		{
			BusBay_Bus_right[i] = new BusBay();
			BusBay_Bus_right[i].BindTexture(gameComponents_texture_1);
			if(Global.getInstance().DEVICE_TYPE >= 3)
			{
				BusBay_Bus_right[i].SetSprite(120,450,700,0,0,0);
			}
			else 
			{
				BusBay_Bus_right[i].SetSprite(80,370,520,0,0,0);
			}
			BusBay_Bus_right[i].SetRegistrationPointCenter();
			BusBay_Bus_right[i]._visible = false;
			
			
			BusBay_Bus_left[i] = new BusBay();
			BusBay_Bus_left[i].BindTexture(gameComponents_texture_1);
			if(Global.getInstance().DEVICE_TYPE >= 3)
			{
				BusBay_Bus_left[i].SetSprite(120,450,700,0,0,0);
			}
			else 
			{
				BusBay_Bus_left[i].SetSprite(80,370,520,0,0,0);
			}
			BusBay_Bus_left[i].SetRegistrationPointCenter();
			BusBay_Bus_left[i]._visible = false;
			BusBay_Bus_left[i].FlipSprite();
			
			
			
			BusBay_Bus_right_shadow[i] = new BusBay();
			BusBay_Bus_right_shadow[i].BindTexture(gameComponents_texture_1);
			if(Global.getInstance().DEVICE_TYPE >= 3)
			{
				BusBay_Bus_right_shadow[i].SetSprite(110,418,582,18,0,0);
			}
			else 
			{
				BusBay_Bus_right_shadow[i].SetSprite(80,350,442,16,0,0);
			}
			BusBay_Bus_right_shadow[i].SetRegistrationPointCenter();
			BusBay_Bus_right_shadow[i]._visible = false;
			
			
			BusBay_Bus_left_shadow[i] = new BusBay();
			BusBay_Bus_left_shadow[i].BindTexture(gameComponents_texture_1);
			if(Global.getInstance().DEVICE_TYPE >= 3)
			{
				BusBay_Bus_left_shadow[i].SetSprite(110,418,582,18,0,0);
			}
			else 
			{
				BusBay_Bus_left_shadow[i].SetSprite(80,350,442,16,0,0);
			}
			BusBay_Bus_left_shadow[i].SetRegistrationPointCenter();
			BusBay_Bus_left_shadow[i]._visible = false;
				
			
			BusBay_Bay_right[i] = new BusBay();
			BusBay_Bay_right[i].BindTexture(gameComponents_texture_0);
			if(Global.getInstance().DEVICE_TYPE >= 3)
			{
				BusBay_Bay_right[i].SetSprite(116, 506, 642, 0, 0, 0);
			}
			else 
			{
				BusBay_Bay_right[i].SetSprite(94, 398, 484, 90, 0, 0);
			}
			BusBay_Bay_right[i].SetRegistrationPointCenter();
			BusBay_Bay_right[i]._visible = false;
			BusBay_Bay_right[i].FlipSprite();
			
			BusBay_Bay_left[i] = new BusBay();
			BusBay_Bay_left[i].BindTexture(gameComponents_texture_0);
			if(Global.getInstance().DEVICE_TYPE >= 3)
			{
				BusBay_Bay_left[i].SetSprite(116, 506, 642, 0, 0, 0);
			}
			else 
			{
				BusBay_Bay_left[i].SetSprite(94, 398, 484, 90, 0, 0);
			}
			BusBay_Bay_left[i].SetRegistrationPointCenter();
			BusBay_Bay_left[i]._visible = false;
			
			
			
			// The bays have two frames, which NextBusBay picks from tileTypeNum parity when both
			// sides spawn.
			BusBay_Bay_left[i].SetAnimSprite(1, 2, 100, 2);
			BusBay_Bay_right[i].SetAnimSprite(1, 2, 100, 2);
			
			
			BusBay_Bus_left[i].ButtonModeEnable();
			BusBay_Bus_right[i].ButtonModeEnable();
			
			BusBay_Bus_left[i].ScaleFactor(0.8f, 0.8f);
			BusBay_Bus_left[i].SetScaleOffset(0, 0);
			BusBay_Bus_left[i].SetScaleProX(0.9f);
			BusBay_Bus_left[i].SetScaleProY(0.92f);
			
			BusBay_Bus_right[i].ScaleFactor(0.8f, 0.8f);
			BusBay_Bus_right[i].SetScaleOffset(0, 0);
			BusBay_Bus_right[i].SetScaleProX(0.9f);
			BusBay_Bus_right[i].SetScaleProY(0.92f);
			
			
			
			
		}
		
	}
	
	/**
	 * Shows and starts the brake-failure animation only while the game runs and the animation is
	 * not already showing. This is why Draw calls it before setting GamePauseFlag.
	 */
	public void BrakeBusted()
	{
		if(!(GamePauseFlag)&&!(brake_Busted._visible))
		{
			brakeBustedAnimDelay = 0;
			brake_Busted._visible = true;
			brake_Busted.StartAnim();
		}	
	}
	
	
	/**
	 * Starts the level banner: 100 frames of displayTime, the next level number, and the level-up
	 * animation from frame 1. Draw stops the animation at its last frame.
	 */
	public void LevelUp()
	{
		displayTime = 100;
		currentLevel++;
		Crossed_Point._visible = true;
		showCrossedDistance = true;
		Level_up.SetFrame(1);
		Level_up.StartAnim();
		Level_up._visible = true;

	}
	
	/**
	 * Queues a theme change, which NextJunction applies at the next junction placed on both sides.
	 */
	public void NextFinishLine()
	{
		NextTileCallFlag = true;
	}
	
	/**
	 * Opens a fixed web page with an ACTION_VIEW intent through the context held in Global.
	 */
	public void OpenFacebook()
	{
		Uri uri = Uri.parse("http://www.facebook.com/pages/Example-Game/1000000000");
		  Intent intent = new Intent(Intent.ACTION_VIEW , uri);
		  Global.getInstance().context.startActivity(intent); 
	}
	
	public void DrawFinishLine()
	{
		FinishLine.draw();
	}
	
	/**
	 * Only a visible finish line moves, scrolling by 3 plus the player speed like the road.
	 */
	public void MoveFinishLine()
	{
		if(FinishLine._visible)
		{
			FinishLine.point.y -= 3+playerCar.speed;			
			if(FinishLine.point.y <= -(FinishLine.rect.height/Global.getInstance().DipY))
			{
				FinishLine._visible = false;	
			}
		}

	}

	public void MoveRoadLines()
	{
		for(int i=0; i< RoadLinesMax;i++)
		{
			if(!GamePauseFlag)
			{
				roadLines[i].point.y -= 3+playerCar.speed;
				//If the line moves out of the screen, move it below the line before it
						if(roadLines[i].point.y <= -(roadLines[i].rect.height/Global.getInstance().DipY))
						{
							//if i== 0, move to last line position + height + gap
							if(i==0)
							{
								roadLines[i].point.y = roadLines[RoadLinesMax-1].point.y
										+ roadLines[RoadLinesMax-1].rect.height*roadLines[RoadLinesMax-1].yScale/Global.getInstance().DipY
										+ roadLines[RoadLinesMax-1].roadLineGap/Global.getInstance().DipY - (3+playerCar.speed)*roadLines[RoadLinesMax-1].yScale;
							}
							else
							{
								//Otherwise i-1th line position + height + gap
								roadLines[i].point.y = roadLines[i-1].point.y + roadLines[i-1].rect.height*roadLines[i-1].yScale/Global.getInstance().DipY
								+ roadLines[i-1].roadLineGap/Global.getInstance().DipY;
						
							}
						}
			}

		}
	}
	
	/**
	 * Same movement and wrapping as MoveRoadLines, followed by drawing each line; Draw uses this
	 * method.
	 */
	public void DrawRoadLines()
	{
		for(int i=0; i< RoadLinesMax;i++)
		{
			if(!GamePauseFlag)
			{
				roadLines[i].point.y -= 3+playerCar.speed;
				//If the line moves out of the screen, move it below the line before it
						if(roadLines[i].point.y <= -(roadLines[i].rect.height/Global.getInstance().DipY))
						{
							//if i== 0, move to last line position + height + gap
							if(i==0)
							{
								roadLines[i].point.y = roadLines[RoadLinesMax-1].point.y
										+ roadLines[RoadLinesMax-1].rect.height*roadLines[RoadLinesMax-1].yScale/Global.getInstance().DipY
										+ roadLines[RoadLinesMax-1].roadLineGap/Global.getInstance().DipY - (3+playerCar.speed)*roadLines[RoadLinesMax-1].yScale;
							}
							else
							{
								//Otherwise i-1th line position + height + gap
								roadLines[i].point.y = roadLines[i-1].point.y + roadLines[i-1].rect.height*roadLines[i-1].yScale/Global.getInstance().DipY
								+ roadLines[i-1].roadLineGap/Global.getInstance().DipY;
						
							}
						}
			}
			roadLines[i].draw();
		}
	
	}
	
	
	
	/**
	 * Draws the road tiles and, while running, recycles them. The wrap test runs before the tile
	 * moves. A wrapped tile takes frame 2 for an even tileTypeNum and frame 1 for an odd one, and
	 * is placed ROAD_GAP of a scaled height above its predecessor, or above the last tile in the
	 * case of tile 0.
	 */
	public void DrawRoad()
	{
		for(int i=0; i< roadMaxTiles;i++)
		{
			if(!GamePauseFlag)
			{
				// A tile wraps once it is 1.5 scaled heights below zero; for a 350-unit-high tile
				// at yScale 1 and DipY 1, that is y -525.
				if(Road_Center[i].point.y <= -(1.5f*(Road_Center[i].rect.height*Road_Center[i].yScale/Global.getInstance().DipY)))
				{
					//Move the tile off the screen below the tile before it and change its frame.
					int setTile = (tileTypeNum%2);
					if(setTile == 0) setTile=2;else setTile=1;
					Road_Center[i].SetFrame(setTile);
					if(i==0)
						{
			    			Road_Center[0].point.y = Road_Center[roadMaxTiles - 1].point.y + Road_Center[roadMaxTiles-1].rect.height*Road_Center[roadMaxTiles-1].yScale*ROAD_GAP/Global.getInstance().DipY;
						}
			    		else
			    		{
			    			Road_Center[i].point.y = Road_Center[i-1].point.y + Road_Center[i-1].rect.height * Road_Center[i-1].yScale*ROAD_GAP/Global.getInstance().DipY;
			    		}
				}
				Road_Center[i].point.y -= 3+playerCar.speed;
			}
			Road_Center[i].draw();
		}	
		
		
	}
	
	/**
	 * Draws the foot paths and, while running, scrolls both columns together. The left tile's
	 * position alone decides when a pair wraps, and both tiles then take frame tileTypeNum.
	 */
	public void DrawFootPathTiles()
	{
		for(int i=0; i< footPathTilesMax;i++)
		{

			if(!GamePauseFlag)
			{
				
				footPath_left[i].point.y -= 3+playerCar.speed;
				footPath_right[i].point.y -= 3+playerCar.speed;
				//If the tile moves out of the screen, move it below the tile before it
						if(footPath_left[i].point.y <= -1.5*(footPath_left[i].rect.height*footPath_left[i].yScale/Global.getInstance().DipY))
						{
							//Update the tile frame to the current tile type
							if(Global.getInstance().DEVICE_TYPE >= 3)
							{
								footPath_left[i].SetFrame(tileTypeNum);
							}
							else 
							{
								footPath_left[i].SetFrame(tileTypeNum);
							}
							if(Global.getInstance().DEVICE_TYPE >= 3)
							{
								footPath_right[i].SetFrame(tileTypeNum);
							}
							else 
							{
								footPath_right[i].SetFrame(tileTypeNum);
							}
							// Tile 0 goes above the last tile, less (4 + speed) * yScale. The last
							// tile has not moved yet this frame and will still move 3 + speed, so
							// at yScale 1 the wrapped tile overlaps it by one unit.
							if(i==0)
							{
				    			footPath_left[0].point.y = footPath_left[footPathTilesMax - 1].point.y 
				    					+ footPath_left[footPathTilesMax - 1].rect.height
				    					*footPath_left[footPathTilesMax - 1].yScale/Global.getInstance().DipY 
				    					- (4+playerCar.speed)*footPath_right[footPathTilesMax - 1].yScale;
				    			footPath_right[0].point.y = footPath_right[footPathTilesMax - 1].point.y 
				    					+ footPath_right[footPathTilesMax - 1].rect.height
				    					*footPath_right[footPathTilesMax - 1].yScale/Global.getInstance().DipY 
				    					- (4+playerCar.speed)*footPath_right[footPathTilesMax - 1].yScale;
							}
				    		else
				    		{
				    			footPath_left[i].point.y = footPath_left[i-1].point.y + footPath_left[i-1].rect.height*footPath_left[i-1].yScale/Global.getInstance().DipY ;
				    			footPath_right[i].point.y = footPath_right[i-1].point.y + footPath_right[i-1].rect.height*footPath_right[i-1].yScale/Global.getInstance().DipY ;
				    		}
						}
			}
			footPath_left[i].draw();
			footPath_right[i].draw();
		}
		
	}


    /**
     * Method for creating a repetitive road background
     * An array of tiled image is used to simulate a road
     * and is placed adjacent to each other.
     */
    public void MoveRoadCenter() {
        // Same recycling as DrawRoad, but without drawing and without changing tile frames.
        for (int i = 0; i < roadMaxTiles; i++) {
            //Play game if false
            if (!GamePauseFlag) {
                // -(space gap Height) i.e. -(1.5f * (height*scale / touchscale))
                if (Road_Center[i].point.y <= -1.5f * (Road_Center[i].rect.height * Road_Center[i].yScale / Global.getInstance().DipY)) {
                    //if its the first tile then take the last tile an place this tile
                    //next tile are placed one above another to create a stacking of tiled textures
                    if (i == 0) {
                        Road_Center[0].point.y = Road_Center[roadMaxTiles - 1].point.y + (Road_Center[roadMaxTiles - 1].rect.height * Road_Center[roadMaxTiles - 1].yScale * ROAD_GAP) / Global.getInstance().DipY;
                    } else {
                        Road_Center[i].point.y = Road_Center[i - 1].point.y + (Road_Center[i - 1].rect.height * Road_Center[i - 1].yScale * ROAD_GAP) / Global.getInstance().DipY;
                    }
                }
                Road_Center[i].point.y = Road_Center[i].point.y - (3.f + playerCar.speed);    // add the moved distance for game play
            }
        }
    }

    /* This method will Move the footpath tiles and set their frame when they are placed again */
    public void MoveFootPathTiles() {
        // Same as the movement in DrawFootPathTiles, without drawing; here too the wrap test
        // follows the move.
        for (int i = 0; i < footPathTilesMax; i++) {
            if (!GamePauseFlag) {
                footPath_left[i].point.y = footPath_left[i].point.y - (3.f + playerCar.speed);
                footPath_right[i].point.y = footPath_right[i].point.y - (3.f + playerCar.speed);
                if (footPath_left[i].point.y <= -1.5 * (footPath_left[i].rect.height * footPath_left[i].yScale / Global.getInstance().DipY)) {
                    if (Global.getInstance().DEVICE_TYPE >= 3) {
                        footPath_left[i].SetFrame(tileTypeNum);
                    } else {
                        footPath_left[i].SetFrame(tileTypeNum);
                    }

                    if (Global.getInstance().DEVICE_TYPE >= 3) {
                        footPath_right[i].SetFrame(tileTypeNum);
                    } else {
                        footPath_right[i].SetFrame(tileTypeNum);
                    }
                    if (i == 0) {
                        footPath_left[0].point.y = footPath_left[footPathTilesMax - 1].point.y + (footPath_left[footPathTilesMax - 1].rect.height * footPath_left[footPathTilesMax - 1].yScale / Global.getInstance().DipY) - (4.f + playerCar.speed) * footPath_right[footPathTilesMax - 1].yScale;
                        footPath_right[0].point.y = footPath_right[footPathTilesMax - 1].point.y + (footPath_right[footPathTilesMax - 1].rect.height * footPath_right[footPathTilesMax - 1].yScale / Global.getInstance().DipY) - (4.f + playerCar.speed) * footPath_right[footPathTilesMax - 1].yScale;
                    } else {
                        footPath_left[i].point.y = footPath_left[i - 1].point.y + (footPath_left[i - 1].rect.height * footPath_left[i - 1].yScale / Global.getInstance().DipY);
                        footPath_right[i].point.y = footPath_right[i - 1].point.y + (footPath_right[i - 1].rect.height * footPath_right[i - 1].yScale / Global.getInstance().DipY);
                    }
                }
            }
        }
    }

    /* This method will Move the pits and hide those that left the screen */
    public void MovePit() {
        // Scrolls visible pits while running and hides each one once its y reaches minus its
        // sprite height.
        for (int i = 0; i < pit_left_num; i++) {
            if (pit_right[i]._visible && !GamePauseFlag) {
                pit_right[i].point.y = pit_right[i].point.y - (3.f + playerCar.speed);
                if (pit_right[i].point.y <= -pit_right[i].rect.height)
                    pit_right[i]._visible = false;
            }

            if (pit_left[i]._visible && !GamePauseFlag) {
                pit_left[i].point.y = pit_left[i].point.y - (3.f + playerCar.speed);
                if (pit_left[i].point.y <= -pit_left[i].rect.height)
                    pit_left[i]._visible = false;
            }
        }
    }


    /**
     * Draws the visible pits
     */
    public void DrawPit() {
        // Draws each visible pit; movement lives in MovePit.
        for (int i = 0; i < pit_left_num; i++) {
            if (pit_right[i]._visible) {
                pit_right[i].draw();
            }
            if (pit_left[i]._visible) {
                pit_left[i].draw();
            }
        }
    }


    /* This method will Move the trees and hide those that left the screen */
    public void MoveTree() {
        // Scrolls visible trees and hides each one once it is a full sprite height below zero.
        for (int i = 0; i < tree_left_num; i++) {
            if (tree_right[i]._visible && !GamePauseFlag) {
                tree_right[i].point.y = tree_right[i].point.y - (3.f + playerCar.speed);
                if (tree_right[i].point.y <= -tree_right[i].rect.height)
                    tree_right[i]._visible = false;
            }

            if (tree_left[i]._visible && !GamePauseFlag) {
                tree_left[i].point.y = tree_left[i].point.y - (3.f + playerCar.speed);
                if (tree_left[i].point.y <= -tree_left[i].rect.height)
                    tree_left[i]._visible = false;
            }
        }
    }

    /**
     * Moves the trees as MoveTree does and then draws the visible ones; Draw calls this method.
     */
    public void DrawTree() {
        for (int i = 0; i < tree_left_num; i++) {
            if (tree_right[i]._visible && !GamePauseFlag) {
                tree_right[i].point.y = tree_right[i].point.y - (3.f + playerCar.speed);
                if (tree_right[i].point.y <= -tree_right[i].rect.height)
                    tree_right[i]._visible = false;
            }

            if (tree_left[i]._visible && !GamePauseFlag) {
                tree_left[i].point.y = tree_left[i].point.y - (3.f + playerCar.speed);
                if (tree_left[i].point.y <= -tree_left[i].rect.height)
                    tree_left[i]._visible = false;
            }
            if (tree_right[i]._visible) {
                tree_right[i].draw();
            }
            if (tree_left[i]._visible) {
                tree_left[i].draw();
            }
        }
    }


    /* This method will Move the street lights and posts and hide those that left the screen */
    public void MoveStreetLight() {
        // Scrolls the lights and posts. Whenever a light moves, its post takes the light's
        // visibility, and a post that is still visible after that moves under its own check.
        for (int i = 0; i < streetLight_left_num; i++) {
            if (streetLight_right[i]._visible && !GamePauseFlag) {
                streetLight_right[i].point.y = streetLight_right[i].point.y - (3.f + playerCar.speed);
                if (streetLight_right[i].point.y <= -streetLight_right[i].rect.height)
                    streetLight_right[i]._visible = false;
                streetPost_right[i]._visible = streetLight_right[i]._visible;
            }

            if (streetLight_left[i]._visible && !GamePauseFlag) {
                streetLight_left[i].point.y = streetLight_left[i].point.y - (3.f + playerCar.speed);
                if (streetLight_left[i].point.y <= -streetLight_left[i].rect.height)
                    streetLight_left[i]._visible = false;
                streetPost_left[i]._visible = streetLight_left[i]._visible;

            }
            if (streetPost_right[i]._visible && !GamePauseFlag) {
                streetPost_right[i].point.y = streetPost_right[i].point.y - (3.f + playerCar.speed);
                if (streetPost_right[i].point.y <= -streetPost_right[i].rect.height)
                    streetPost_right[i]._visible = false;
            }

            if (streetPost_left[i]._visible && !GamePauseFlag) {
                streetPost_left[i].point.y = streetPost_left[i].point.y - (3.f + playerCar.speed);
                if (streetPost_left[i].point.y <= -streetPost_left[i].rect.height)
                    streetPost_left[i]._visible = false;
            }
        }
    }

    /**
     * Moves lights and posts as MoveStreetLight does, then draws the visible posts; the light
     * sprites are moved and hidden here but only the posts are drawn.
     */
    public void DrawStreetLight() {
        for (int i = 0; i < streetLight_left_num; i++) {
            if (streetLight_right[i]._visible && !GamePauseFlag) {
                streetLight_right[i].point.y = streetLight_right[i].point.y - (3.f + playerCar.speed);
                if (streetLight_right[i].point.y <= -streetLight_right[i].rect.height)
                    streetLight_right[i]._visible = false;
                streetPost_right[i]._visible = streetLight_right[i]._visible;
            }

            if (streetLight_left[i]._visible && !GamePauseFlag) {
                streetLight_left[i].point.y = streetLight_left[i].point.y - (3.f + playerCar.speed);
                if (streetLight_left[i].point.y <= -streetLight_left[i].rect.height)
                    streetLight_left[i]._visible = false;
                streetPost_left[i]._visible = streetLight_left[i]._visible;

            }
            if (streetPost_right[i]._visible && !GamePauseFlag) {
                streetPost_right[i].point.y = streetPost_right[i].point.y - (3.f + playerCar.speed);
                if (streetPost_right[i].point.y <= -streetPost_right[i].rect.height)
                    streetPost_right[i]._visible = false;
            }

            if (streetPost_left[i]._visible && !GamePauseFlag) {
                streetPost_left[i].point.y = streetPost_left[i].point.y - (3.f + playerCar.speed);
                if (streetPost_left[i].point.y <= -streetPost_left[i].rect.height)
                    streetPost_left[i]._visible = false;
            }
            boolean streetLightRightVisible = streetLight_right[i]._visible;
            boolean streetLightLeftVisible = streetLight_left[i]._visible;

            if (streetPost_right[i]._visible) {
                streetPost_right[i].draw();
            }
            if (streetPost_left[i]._visible) {
                streetPost_left[i].draw();
            }
        }
    }

    /* This method will Move the waiting sheds and hide those that left the screen */
    public void MoveWaitingShed() {
        // Scrolls visible waiting sheds and hides those a full height below zero.
        for (int i = 0; i < waitingShed_right_num; i++) {
            if (waitingShed_right[i]._visible && !GamePauseFlag) {
                waitingShed_right[i].point.y = waitingShed_right[i].point.y - (3.f + playerCar.speed);
                if (waitingShed_right[i].point.y <= -waitingShed_right[i].rect.height)
                    waitingShed_right[i]._visible = false;
            }

            if (waitingShed_left[i]._visible && !GamePauseFlag) {
                waitingShed_left[i].point.y = waitingShed_left[i].point.y - (3.f + playerCar.speed);
                if (waitingShed_left[i].point.y <= -waitingShed_left[i].rect.height)
                    waitingShed_left[i]._visible = false;
            }
        }
    }

    /**
     * Moves the sheds as MoveWaitingShed does, then draws the visible ones; Draw calls this
     * method.
     */
    public void DrawWaitingShed() {
        for (int i = 0; i < waitingShed_right_num; i++) {
            if (waitingShed_right[i]._visible && !GamePauseFlag) {
                waitingShed_right[i].point.y = waitingShed_right[i].point.y - (3.f + playerCar.speed);
                if (waitingShed_right[i].point.y <= -waitingShed_right[i].rect.height)
                    waitingShed_right[i]._visible = false;
            }
            if (waitingShed_left[i]._visible && !GamePauseFlag) {
                waitingShed_left[i].point.y = waitingShed_left[i].point.y - (3.f + playerCar.speed);
                if (waitingShed_left[i].point.y <= -waitingShed_left[i].rect.height)
                    waitingShed_left[i]._visible = false;
            }

            if (waitingShed_right[i]._visible) {
                waitingShed_right[i].draw();
            }
            if (waitingShed_left[i]._visible) {
                waitingShed_left[i].draw();
            }
        }
    }

    /**
     * Compute the distance between 2 points
     *
     * @return the distance value
     */
    public float DistanceBetween(float x1, float y1, float x2, float y2) {
        // Euclidean distance: for (0, 0) and (3, 4), the squares are 9 and 16, their sum is 25,
        // and the result is 5.
        float value1 = (x2 - x1) * (x2 - x1);
        float value2 = (y2 - y1) * (y2 - y1);
        double sum = value1 + value2;
        return (float) Math.sqrt(sum);
    }

    /**
     * Moves the nitro collectables along the road and collects them when the player car reaches them
     */
    public void MoveNitroCollectables() {
        // Scrolls visible nitro pickups by the player speed alone. A pickup is collected when its
        // universalPoint is within 0.8 of the player car's width of the car's universalPoint.
        // Collecting plays the bell, refills nitro, hides the pickup and emits particle ID 0.
        for (int i = 0; i < MAX_NITRO; i++) {
            if (loadNitroCollectable[i]._visible && !GamePauseFlag) {
                loadNitroCollectable[i].point.y = loadNitroCollectable[i].point.y - playerCar.speed;
                // With a rect.width of 80, the pickup radius is 64.
                if ((DistanceBetween(loadNitroCollectable[i].universalPoint.x, loadNitroCollectable[i].universalPoint.y, playerCar.universalPoint.x, playerCar.universalPoint.y)) < playerCar.rect.width * 0.8) {
                    bellSound.Play();
                    RefillFuelBar();
                    loadNitroCollectable[i]._visible = false;
                    objParticleEffects.SetParticleID(0);
                    objParticleEffects.createParticle(playerCar.point.x, playerCar.point.y);
                }

                if (loadNitroCollectable[i].point.y <= -(loadNitroCollectable[i].rect.height * 1.5f)) {
                    loadNitroCollectable[i]._visible = false;
                }
            }
        }
    }

    /**
     * Moves, collects and draws wrenches. A pickup needs the player car to be visible. It plays
     * the bell, emits particle ID 1 and restores health to 100, showing the health meter first if
     * health was not full.
     */
    public void DrawWrenchesCollectables() {

        for (int i = 0; i < MAX_WRENCHES; i++) {
            if (loadWrenchesCollectable[i]._visible && playerCar._visible && !GamePauseFlag) {

                loadWrenchesCollectable[i].point.y = loadWrenchesCollectable[i].point.y - playerCar.speed;

                if ((DistanceBetween(loadWrenchesCollectable[i].universalPoint.x, loadWrenchesCollectable[i].universalPoint.y, playerCar.universalPoint.x, playerCar.universalPoint.y)) < playerCar.rect.width * 0.8) {
                    bellSound.Play();
                    loadWrenchesCollectable[i]._visible = false;
                    objParticleEffects.SetParticleID(1);
                    objParticleEffects.createParticle(playerCar.point.x, playerCar.point.y);
                    if (playerCar.health != 100.0f) {
                        DisplayHealthMeter();
                        playerCar.health = 100.0f;
                    }
                }

                if (loadWrenchesCollectable[i].point.y <= -(loadWrenchesCollectable[i].rect.height * 1.5f)) {
                    loadWrenchesCollectable[i]._visible = false;
                }
            }
            if (loadWrenchesCollectable[i]._visible) {
                loadWrenchesCollectable[i].draw();
            }
        }
    }

    /**
     * Moves, collects and draws coins; a pickup plays the bell and emits particle ID 2. The score
     * comes from distance, not from this method.
     */
    public void DrawCoinsCollectables() {

        for (int i = 0; i < MAX_COINS; i++) {
            if (loadCoinCollectable[i]._visible && !GamePauseFlag) {
                loadCoinCollectable[i].point.y = loadCoinCollectable[i].point.y - playerCar.speed;

                if ((DistanceBetween(loadCoinCollectable[i].universalPoint.x, loadCoinCollectable[i].universalPoint.y, playerCar.universalPoint.x, playerCar.universalPoint.y)) < playerCar.rect.width * 0.8) {
                    bellSound.Play();
                    loadCoinCollectable[i]._visible = false;
                    objParticleEffects.SetParticleID(2);
                    objParticleEffects.createParticle(playerCar.point.x, playerCar.point.y);
                }

                if (loadCoinCollectable[i].point.y <= -(loadCoinCollectable[i].rect.height * 1.5f)) {
                    loadCoinCollectable[i]._visible = false;
                }

            }
            if (loadCoinCollectable[i]._visible) {
                loadCoinCollectable[i].draw();
            }
        }
    }

    /**
     * Moves, collects and draws nitro pickups. A pickup refills nitro, emits particle ID 0 and
     * calls DisplayNitroMeter. Draw calls this method, not MoveNitroCollectables.
     */
    public void DrawNitroCollectables() {
        for (int i = 0; i < MAX_NITRO; i++) {
            if (loadNitroCollectable[i]._visible && !GamePauseFlag) {
                loadNitroCollectable[i].point.y = loadNitroCollectable[i].point.y - playerCar.speed;

                if ((DistanceBetween(loadNitroCollectable[i].universalPoint.x, loadNitroCollectable[i].universalPoint.y, playerCar.universalPoint.x, playerCar.universalPoint.y)) < playerCar.rect.width * 0.8) {
                    RefillFuelBar();
                    loadNitroCollectable[i]._visible = false;
                    objParticleEffects.SetParticleID(0);
                    objParticleEffects.createParticle(playerCar.point.x, playerCar.point.y);
                    DisplayNitroMeter();
                }

                if (loadNitroCollectable[i].point.y <= -(loadNitroCollectable[i].rect.height * 1.5f)) {
                    loadNitroCollectable[i]._visible = false;
                }

            }
            if (loadNitroCollectable[i]._visible) {
                loadNitroCollectable[i].draw();
            }
        }
    }

    /**
     * Junctions
     * include: junction roads and Zebra cross
     */
    public void MoveJunctions() {
        // Scrolls the junctions. The zebra crossing moves only with junction_right, but either
        // junction hides it when that junction leaves. A junction hides once it is 1.5 sprite
        // heights below zero.
        for (int i = 0; i < junction_left_num; i++) {
            if (junction_right[i]._visible && !GamePauseFlag) {
                junction_right[i].point.y = junction_right[i].point.y - (3.f + playerCar.speed);
                zebraCross_junction[i].point.y = zebraCross_junction[i].point.y - (3.f + playerCar.speed);
                if (junction_right[i].point.y <= -(junction_right[i].rect.height * 1.5f)) {
                    zebraCross_junction[i]._visible = false;
                    junction_right[i]._visible = false;
                }
            }
            if (junction_left[i]._visible && !GamePauseFlag) {
                junction_left[i].point.y = junction_left[i].point.y - (3.f + playerCar.speed);
                if (junction_left[i].point.y <= -(junction_left[i].rect.height * 1.5f)) {
                    zebraCross_junction[i]._visible = false;
                    junction_left[i]._visible = false;
                }
            }
        }
    }

    /**
     * Moves the junctions as MoveJunctions does and then draws them. The zebra crossing is drawn
     * on top of junction_right and only while junction_right is visible.
     */
    public void DrawJunctions() {
        for (int i = 0; i < junction_left_num; i++) {
            if (junction_right[i]._visible && !GamePauseFlag) {
                junction_right[i].point.y = junction_right[i].point.y - (3.f + playerCar.speed);
                zebraCross_junction[i].point.y = zebraCross_junction[i].point.y - (3.f + playerCar.speed);
                if (junction_right[i].point.y <= -(junction_right[i].rect.height * 1.5f)) {
                    zebraCross_junction[i]._visible = false;
                    junction_right[i]._visible = false;
                }
            }
            if (junction_left[i]._visible && !GamePauseFlag) {
                junction_left[i].point.y = junction_left[i].point.y - (3.f + playerCar.speed);
                if (junction_left[i].point.y <= -(junction_left[i].rect.height * 1.5f)) {
                    zebraCross_junction[i]._visible = false;
                    junction_left[i]._visible = false;
                }
            }

            if (junction_right[i]._visible) {
                junction_right[i].draw();
                zebraCross_junction[i].draw();
            }

            if (junction_left[i]._visible) {
                junction_left[i].draw();
            }
        }
    }

    /* Moves and draws the bus bays with their buses and checks the buses against the player car */
    public void MoveAndDrawBusBay() {
        // For each side, the bay takes its bus's visibility and is drawn first, then the shadow
        // with 7 added to x and 7 taken from y, then the bus on top. Movement runs only while
        // unpaused, but the crash test runs regardless.
        for (int i = 0; i < BusBay_Bus_left_num; i++) {
            BusBay_Bay_right[i]._visible = BusBay_Bus_right[i]._visible;
            BusBay_Bay_left[i]._visible = BusBay_Bus_left[i]._visible;

            if (BusBay_Bus_right[i]._visible) {
                BusBay_Bay_right[i].draw();  //Bus Bay is drawn first, under the bus
                BusBay_Bus_right_shadow[i]._visible = BusBay_Bus_right[i]._visible;
                BusBay_Bus_right_shadow[i].point.x = BusBay_Bus_right[i].point.x + 7.0f;
                BusBay_Bus_right_shadow[i].point.y = BusBay_Bus_right[i].point.y - 7.0f;
                BusBay_Bus_right_shadow[i].xScale = BusBay_Bus_right[i].xScale;
                BusBay_Bus_right_shadow[i].yScale = BusBay_Bus_right[i].yScale;
                BusBay_Bus_right_shadow[i].draw();
                BusBay_Bus_right[i].draw();
                // The bay's y is taken from the bus before the bus moves this frame, so it stays
                // 20 below the bus's previous y.
                BusBay_Bay_right[i].point.y = BusBay_Bus_right[i].point.y - 20.0f;

                //If GamePause False then move objects
                if (!GamePauseFlag) {
                    BusBay_Bus_right[i].point.y = BusBay_Bus_right[i].point.y - (3.f + playerCar.speed);
                    if (BusBay_Bus_right[i].point.y <= -BusBay_Bus_right[i].rect.height)
                        BusBay_Bus_right[i]._visible = false;
                }

                // A bus strike ends the run at once: health 0, isHit set, the game paused, and the
                // explosion placed at the midpoint of car and bus. The !isHit guard keeps a second
                // strike from restarting the explosion.
                if (!playerCar.isHit && BusBay_Bus_right[i].objCollision.collide(playerCar.objCollision)) {
                    playerCar.health = 0.0f;
                    playerCar.isHit = true;
                    GamePauseFlag = true;
                    explosion.SetPosition((playerCar.point.x + BusBay_Bus_right[i].point.x) / 2f, (playerCar.point.y + BusBay_Bus_right[i].point.y) / 2f);
                    explosion.SetFrame(1);
                    explosion.StartAnim();
                    explosionSound.Play();
                    explosion._visible = true;
                }

            }//end if


            if (BusBay_Bus_left[i]._visible) {
                BusBay_Bay_left[i].draw();
                BusBay_Bus_left_shadow[i]._visible = BusBay_Bus_left[i]._visible;
                BusBay_Bus_left_shadow[i].point.x = BusBay_Bus_left[i].point.x + 7.0f;
                BusBay_Bus_left_shadow[i].point.y = BusBay_Bus_left[i].point.y - 7.0f;
                BusBay_Bus_left_shadow[i].xScale = BusBay_Bus_left[i].xScale;
                BusBay_Bus_left_shadow[i].yScale = BusBay_Bus_left[i].yScale;
                BusBay_Bus_left_shadow[i].draw();
                BusBay_Bus_left[i].draw();
                BusBay_Bay_left[i].point.y = BusBay_Bus_left[i].point.y - 20.0f;

                //If GamePause False then move objects
                if (!GamePauseFlag) {
                    BusBay_Bus_left[i].point.y = BusBay_Bus_left[i].point.y - (3.f + playerCar.speed);
                    if (BusBay_Bus_left[i].point.y <= -BusBay_Bus_left[i].rect.height)
                        BusBay_Bus_left[i]._visible = false;
                }

                if (!playerCar.isHit && BusBay_Bus_left[i].objCollision.collide(playerCar.objCollision)) {
                    explosionSound.Play();
                    playerCar.health = 0.0f;
                    playerCar.isHit = true;
                    GamePauseFlag = true;
                    explosion.SetPosition((playerCar.point.x + BusBay_Bus_left[i].point.x) / 2f, (playerCar.point.y + BusBay_Bus_left[i].point.y) / 2f);
                    explosion.SetFrame(1);
                    explosion.StartAnim();
                    explosion._visible = true;
                }

            }//end if

        }
    }


		/**
		 * Shows the first street light index whose left light is hidden: lights at x 50 and 290 on
		 * StartingPosY, and posts at x 310 and 35 on StartingPosY + 10 * DipY. It returns at once
		 * while paused.
		 */
		public void NextStreetLight(){
			if( GamePauseFlag)
			{
				return;
			}
			boolean Flag = false;
			int count;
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
		
		/**
		 * Walks the shed slots, rolling a fresh side choice for each, and stops at the first slot
		 * where the rolled side had a hidden shed. The counter advances even when nothing is
		 * placed.
		 */
		public void NextWaitingShed(){
			if( GamePauseFlag)
			{
				return;
			}
			boolean Flag = false;
			int count;
			for(count = 0; count < waitingShed_right_num; count++)
			{
				// GenerateRandomNum(3) gives 0 (both sides, at x 20 and 300) with probability 1/6,
				// 1 (right only, x 320) with 1/3, and 2 or 3 (left only, x 0) with 1/2 together.
				double case_waitingShed = GenerateRandomNum(3);
			
				if(case_waitingShed == 0)
				{//both sides//
					if( waitingShed_left[count]._visible == false)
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
				waitingShed_right_Counter ++;
				if(waitingShed_right_Counter >= waitingShed_right_num)
				{
					waitingShed_right_Counter = 0;
				}
			
			}
		
		/**
		 * As in NextWaitingShed, each slot rolls a side. The first slot where the rolled side had
		 * a hidden bus gets a bus at y StartingPosY - 6 * DipY and its bay at StartingPosY.
		 */
		public void NextBusBay(){
			if( GamePauseFlag)
			{
				return;
			}
			boolean Flag = false;
			int count;
			for(count = 0; count < BusBay_Bus_left_num; count++)
			{
			
				// A roll of 1 is left only and 2 is right only, each with probability 1/3. Rolls 0
				// and 3 together, also 1/3, fill both sides and set both bay frames.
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
					
					// The bay frame follows the road: 2 for an even tileTypeNum, 1 for an odd one.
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

			
		
		/**
		 * Claims the first hidden wrench and places it at x 140 when GenerateRandomNum(3) is 0 (1
		 * in 6), otherwise at x 180, then starts its animation.
		 */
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
		/**
		 * Each call places one coin in the first hidden slot, at the path's x and y StartingPosY +
		 * generate_coin_counter * 30. It then recurses until generate_coin_counter reaches
		 * coinToGenerate or no slot is free. coinToGenerate 2 on path 1 places coins at (100,
		 * 620), (100, 650) and (100, 680).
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

					// Paths 0 to 4 map to x 80, 100, 120, 180 and 200; any other value, such as 5,
					// uses x 160.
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
				
				// The counter is a field, so the caller must reset it before a new run;
				// CallOneObject and ReStart both do.
				if( generate_coin_counter < coinToGenerate)
				{
					generate_coin_counter += 1;
					NextCoinCollectable(coinToGenerate, path);
				}
				
			}
			
			
			}
		
		/**
		 * Claims the first hidden nitro pickup, places it at x 200 when GenerateRandomNum(3) is 0
		 * (1 in 6), otherwise at x 120, and starts its animation.
		 */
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
			
		/**
		 * Uses the first index whose left junction is hidden, places the junction at y
		 * StartingPosY - 60, and always shows that index's zebra crossing at x 160.
		 */
		public void NextJunction(){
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
					// GenerateRandomNum(2) gives 0 (left only) with probability 1/4, 1 (right
					// only) with 1/2, and 2 (both sides) with 1/4.
					case_junction = GenerateRandomNum(2);
						if(case_junction == 0){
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
							
							// A queued theme change applies only with a both-sides junction. For
							// example, tileTypeNum 10 becomes 11 and wraps to 1, and the foot path
							// and road tiles take the new frame as they recycle.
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
		
		
		/**
		 * Each slot rolls a side, and the first slot whose rolled side had a hidden tree gets one
		 * at x 20 or 340, rotated 180. The odds match NextWaitingShed: both sides 1/6, right 1/3,
		 * left 1/2.
		 */
		public void NextTree(){
			if( GamePauseFlag)
			{
				return;
			}
			boolean Flag = false;
			int count;
			for(count = 0; count < tree_left_num; count++)
			{
			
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
		
		/**
		 * Shows the first pit slot with a hidden left pit on the left at x 20; otherwise it shows
		 * the same slot's right pit at x 300. Unlike the other spawners, it does not check
		 * GamePauseFlag.
		 */
		public void NextPit(){
			int count;
			for(count = 0; count < pit_left_num; count++)
			{
			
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
			pit_left_Counter ++;
				if(pit_left_Counter >= pit_left_num)
				{
					pit_left_Counter = 0;
				}
			}
		

		/**
		 * Resets one session: sensors, theme, AI cars, lines, road, foot paths, player car,
		 * counters, score display and buttons; it then pauses and restarts the countdown. Near its
		 * end it calls ReloadAllObjectsToStart, whose positions, cameras and player speed replace
		 * several values set earlier in this method.
		 */
		public	void ReStart() {
			Global.getInstance().prevAcclX = 0f;
			Global.getInstance().prevAcclY = 0f;
			Global.getInstance().prevAcclZ = 0f;

			Global.getInstance().nextAiCarRandom = 1f;
			
			tileTypeNum = 1;
			
			hitDecrementValue = HIT_DECREMENT_VALUE;
			
			// Every pooled AI car goes back to speed 3, inactive, unhit, hidden and unrotated, at
			// (430, 130).
			for (int count = 0; count < AICarMax; count++) {
				AICars[count].speed = 3f;
				AICars[count].isActive = false;
				AICars[count].isHit = false;
				AICars[count]._visible = false;
				AICars[count].rotation = 0f;
				AICars[count].SetPosition(430, 130);
			}

			for (int roadLineCounter = 0; roadLineCounter< RoadLinesMax; roadLineCounter++) {
				roadLines[roadLineCounter].SetPosition(160.0f, roadLineCounter * (roadLines[roadLineCounter].rect.height/Global.getInstance ().DipY) + (( roadLines[roadLineCounter].roadLineGap/ Global.getInstance ().DipY )* roadLineCounter) + 0f);
			}

			for( int roadCounter = 0; roadCounter< roadMaxTiles; roadCounter++)
			{
				if ( roadCounter == 0 )
				{
					Road_Center[roadCounter].SetPosition(160.0f, 0.0f);
				}else{
					Road_Center[roadCounter].SetPosition(160.0f, Road_Center[roadCounter-1].point.y + Road_Center[roadCounter-1].rect.height * Road_Center[roadCounter-1].yScale * ( ROAD_GAP ) / Global.getInstance ().DipY);
				}
			}

			// ReloadAllObjectsToStart overwrites these foot path cameras at the end of this
			// method.
			for(int fC = 0; fC< footPathTilesMax; fC++)
			{
				if ( fC == 0 )
				{
					footPath_left[fC].SetPosition(20f, 0f);
					footPath_right[fC].SetPosition(300f, 0f);
				}else{
					footPath_right[fC].SetPosition(300f, footPath_right[fC-1].point.y + (footPath_right[fC].rect.height/Global.getInstance ().DipY));
					footPath_left[fC].SetPosition(20f, footPath_left[fC-1].point.y + (footPath_left[fC-1].rect.height/Global.getInstance ().DipY));
				}
			
			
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
			playerCar.LapDistance = 5000f;
			playerCar.TileChangeDistance = 2000f;
			playerCar.currentDistanceTravelled = 0f;
			speedoMeter_needle.rotation = 90f;
			playerCar.NitroMode = false;
			playerCar.NextCarFrequency = 0;
			// ReloadAllObjectsToStart later sets speed to speedBrakeMin, which is the value the
			// session actually starts with.
			playerCar.speed = playerCar.averageSpeed;
			
			//reposition the steering of the car and cancel any rotation it might have
			carStearing.rotation = 0f;
			//reset position
			playerCar.rotation = 0f;
			playerCar._visible = true;
			playerCar.distanceTravelled = 0;
			playerCar.speed = playerCar.averageSpeed;
			playerCar.isHit = false;
			// carSpeedInc rises by 0.25 for every AI car that NextAICar spawns; zeroing it
			// restarts that ramp.
			Global.getInstance ().carSpeedInc = 0.0f;
			playerCar.SetPosition(160.0f, 110.0f);
			playerCar.initialPosX = 160.0f;
			playerCar.initialPosY = 110.0f;
			// Setting proHealth as well as health keeps DrawMeters from easing the bar after a
			// restart.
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
			// The game stays paused until Draw sees the countdown reach frame 12.
			GamePauseFlag = true;

			explosion.SetFrame(1);
			explosion.StopAnim();

			StartAnim._visible = true;
			StartAnim.SetFrame(1);
			StartAnim.StartAnim();
			
			// The refill comes first, then DisableNitro clears NitroMode, so the new run starts
			// with a full, unused nitro bar.
			RefillFuelBar();
			DisableNitro();
			
			FinishLine.SetPosition(160f, StartingPosY);
			
			NextTileCallFlag = false;	
		
			ReloadAllObjectsToStart();

			startAnimSound.Play();
			DisplayNitroMeter();
			DisplayHealthMeter();
			
			speedBrake.SetFrame(1);
			speedo_nitro.SetFrame(1);
			
			brake_busted_counter = 0f;
			brakeBustedAnimDelay = 0f;
			
		}

		/**
		 * Ends a run: hides the pause button, pauses, stores a new best in Global, stops all
		 * sound, and shows the score panel and the play button. Draw calls it when the explosion
		 * or the brake-failure animation ends.
		 */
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

	// Spawns the AI cars: takes the next cars of the pool in turn, places them in one or more
	// lanes and sets their frame, speed and position.

    public void NextAICar() {
        // Spawns AI traffic only while running. It first counts active cars and returns if one is
        // still within 50 units of StartingPosY in universal units or if a fourth active car is
        // found. It then rolls how many lanes to fill and claims pool slots round-robin.
        if (!GamePauseFlag) {
            int carsAvailable;
            carsAvailable = 0;
            int activeCarsOnScreen = 0;

            // Raised by 0.25 per call from 1, so Math.round of it reaches 11 after 38 calls (1 +
            // 38 * 0.25 = 10.5), where it is clamped.
            Global.getInstance().nextAiCarRandom = (float) (Global.getInstance().nextAiCarRandom + 0.25);

            // No new cars while an active car is still near the starting line or enough cars are on screen.
            for (int i = 0; i < AICarMax; i++) {
                // universalPoint.y is compared with (StartingPosY - 50) * DipY, that is 570 *
                // DipY, so a fresh car must scroll clear of the spawn band before another spawn
                // happens.
                if (AICars[i].isActive) {
                    if (AICars[i].universalPoint.y >= (StartingPosY - 50) * Global.getInstance().DipY)
                        return;
                    activeCarsOnScreen++;
                    if (activeCarsOnScreen < 4)
                        carsAvailable++;
                    else {
                        return;
                    }
                }
            }

            if (carsAvailable < AICarMax + 1) {
                if (Math.round(Global.getInstance().nextAiCarRandom) >= 11) {
                    Global.getInstance().nextAiCarRandom = 11;
                }

                // The roll picks which lanes get a new car; higher rolls fill more lanes.
                double rr1 = Math.round(Math.random() * Math.round(Global.getInstance().nextAiCarRandom));
                // rr1 runs from 0 to the rounded ramp value. Lanes and x per roll: 0 is lane 3
                // (136); 1 is lane 1 (226); 2 is lane 2 (186); 3 is lanes 3 and 4 (100); 4 and 5
                // are lanes 4 and 2; 6 is lanes 2 and 1; 7 and 9 are lanes 2, 1 and 4; 8 is lanes
                // 2 and 3; 10 is lanes 2, 3 and 4; 11 is all four.
                if (rr1 == 0) {
                    int cFrame;

                    nextCarCount++;
                    if (nextCarCount >= AICarMax)
                        nextCarCount = 0;
                    // Frame roll: Math.round(random * totalTile) + 1, clamped to totalTile. With
                    // totalTile 6, this gives frame 1 with probability 1/12, frames 2 to 5 with
                    // 1/6 each, and frame 6 with 1/4.
                    cFrame = (int) Math.round(Math.random() * AICars[nextCarCount].totalTile) + 1;
                    if (cFrame > AICars[nextCarCount].totalTile)
                        cFrame = AICars[nextCarCount].totalTile;

                    AICars[nextCarCount].SetFrame(cFrame);
                    AICars[nextCarCount].ButtonModeEnable();
                    AICars[nextCarCount].SetRegistrationPointCenter();

                    AICars[nextCarCount].rotation = 0;
                    AICars[nextCarCount]._visible = true;

                    AICars[nextCarCount].isActive = true;

                    // / SPEED
                    Global.getInstance().carSpeedInc = (float) (Global.getInstance().carSpeedInc + 0.25);
                    AICars[nextCarCount].Speed();

                    {
                        // rn is fixed at 1 here, so rn2 is 10 to 60 and the car starts at
                        // StartingPosY + 10 to StartingPosY + 60.
                        double rn = 1;
                        if (rn == 0)
                            rn = -1;
                        else
                            rn = 1;
                        double rn2 = (DIST_DIFFERENCE_MIN + Math.round(Math.random() * DIST_DIFFERENCE)) * rn;
                        AICars[nextCarCount].SetPosition(136, (float) (StartingPosY + rn2));
                    }

                    // initialPosX and initialPosY record the spawn point after positioning.
                    AICars[nextCarCount].initialPosX = AICars[nextCarCount].point.x;
                    AICars[nextCarCount].initialPosY = AICars[nextCarCount].point.y;

                    AICars[nextCarCount].TrackLane = 3;
                    // MoveAICar sets every unhit car in lane 3 to this shared speed, so the newest
                    // car's speed governs the whole lane.
                    Global.getInstance().currentLane3Speed = AICars[nextCarCount].speed;

                    AICars[nextCarCount].CarID = nextCarCount;

                    float cSpeed = AICars[nextCarCount].speed;

                } else if (rr1 == 1) {
                    // One car in lane 1 at x 226. Only this branch rolls rn, so the offset is
                    // negative with probability 1/4 and the car can start 10 to 60 short of
                    // StartingPosY.
                    int cFrame;

                    nextCarCount++;
                    if (nextCarCount >= AICarMax)
                        nextCarCount = 0;
                    cFrame = (int) Math.round(Math.random() * AICars[nextCarCount].totalTile) + 1;
                    if (cFrame > AICars[nextCarCount].totalTile)
                        cFrame = AICars[nextCarCount].totalTile;

                    AICars[nextCarCount].SetFrame(cFrame);
                    AICars[nextCarCount].ButtonModeEnable();
                    AICars[nextCarCount].SetRegistrationPointCenter();

                    AICars[nextCarCount].rotation = 0;
                    AICars[nextCarCount]._visible = true;

                    AICars[nextCarCount].isActive = true;

                    // / SPEED
                    Global.getInstance().carSpeedInc = (float) (Global.getInstance().carSpeedInc + 0.25);
                    AICars[nextCarCount].Speed();

                    {
                        double rn = Math.round(Math.random() * 2);
                        if (rn == 0)
                            rn = -1;
                        else
                            rn = 1;
                        double rn2 = (DIST_DIFFERENCE_MIN + Math.round(Math.random() * DIST_DIFFERENCE)) * rn;
                        AICars[nextCarCount].SetPosition(226, (float) (StartingPosY + rn2));
                    }

                    AICars[nextCarCount].initialPosX = AICars[nextCarCount].point.x;
                    AICars[nextCarCount].initialPosY = AICars[nextCarCount].point.y;

                    AICars[nextCarCount].TrackLane = 1;
                    Global.getInstance().currentLane1Speed = AICars[nextCarCount].speed;

                    AICars[nextCarCount].CarID = nextCarCount;

                    float cSpeed = AICars[nextCarCount].speed;

                } else if (rr1 == 2) {
                    // One car in lane 2 at x 186.
                    int cFrame;

                    nextCarCount++;
                    if (nextCarCount >= AICarMax)
                        nextCarCount = 0;
                    cFrame = (int) Math.round(Math.random() * AICars[nextCarCount].totalTile) + 1;
                    if (cFrame > AICars[nextCarCount].totalTile)
                        cFrame = AICars[nextCarCount].totalTile;

                    AICars[nextCarCount].SetFrame(cFrame);

                    AICars[nextCarCount].SetFrame(cFrame);
                    AICars[nextCarCount].ButtonModeEnable();
                    AICars[nextCarCount].SetRegistrationPointCenter();

                    AICars[nextCarCount].rotation = 0;
                    AICars[nextCarCount]._visible = true;

                    AICars[nextCarCount].isActive = true;

                    // / SPEED
                    Global.getInstance().carSpeedInc = (float) (Global.getInstance().carSpeedInc + 0.25);
                    AICars[nextCarCount].Speed();

                    {
                        double rn = 1;
                        if (rn == 0)
                            rn = -1;
                        else
                            rn = 1;
                        double rn2 = (DIST_DIFFERENCE_MIN + Math.round(Math.random() * DIST_DIFFERENCE)) * rn;
                        AICars[nextCarCount].SetPosition(186, (float) (StartingPosY + rn2));
                    }

                    AICars[nextCarCount].initialPosX = AICars[nextCarCount].point.x;
                    AICars[nextCarCount].initialPosY = AICars[nextCarCount].point.y;

                    AICars[nextCarCount].TrackLane = 2;
                    Global.getInstance().currentLane2Speed = AICars[nextCarCount].speed;

                    AICars[nextCarCount].CarID = nextCarCount;

                    float cSpeed = AICars[nextCarCount].speed;

                } else if (rr1 == 3) {
                    // Two cars: lane 3 at x 136, then lane 4 at x 100; the lane 4 car reuses the
                    // frame rolled for the first.
                    int cFrame;

                    nextCarCount++;
                    if (nextCarCount >= AICarMax)
                        nextCarCount = 0;
                    cFrame = (int) Math.round(Math.random() * AICars[nextCarCount].totalTile) + 1;
                    if (cFrame > AICars[nextCarCount].totalTile)
                        cFrame = AICars[nextCarCount].totalTile;

                    AICars[nextCarCount].SetFrame(cFrame);
                    AICars[nextCarCount].ButtonModeEnable();
                    AICars[nextCarCount].SetRegistrationPointCenter();

                    AICars[nextCarCount].rotation = 0;
                    AICars[nextCarCount]._visible = true;

                    AICars[nextCarCount].isActive = true;

                    // / SPEED
                    Global.getInstance().carSpeedInc = (float) (Global.getInstance().carSpeedInc + 0.25);
                    AICars[nextCarCount].Speed();

                    {
                        double rn = 1;
                        if (rn == 0)
                            rn = -1;
                        else
                            rn = 1;
                        double rn2 = (DIST_DIFFERENCE_MIN + Math.round(Math.random() * DIST_DIFFERENCE)) * rn;
                        AICars[nextCarCount].SetPosition(136, (float) (StartingPosY + rn2));
                    }

                    AICars[nextCarCount].initialPosX = AICars[nextCarCount].point.x;
                    AICars[nextCarCount].initialPosY = AICars[nextCarCount].point.y;

                    AICars[nextCarCount].TrackLane = 3;
                    Global.getInstance().currentLane3Speed = AICars[nextCarCount].speed;

                    AICars[nextCarCount].CarID = nextCarCount;

                    float cSpeed = AICars[nextCarCount].speed;

                    // / Lane 4
                    nextCarCount++;
                    if (nextCarCount >= AICarMax)
                        nextCarCount = 0;

                    AICars[nextCarCount].SetFrame(cFrame);
                    AICars[nextCarCount].ButtonModeEnable();
                    AICars[nextCarCount].SetRegistrationPointCenter();

                    AICars[nextCarCount].rotation = 0;
                    AICars[nextCarCount]._visible = true;

                    AICars[nextCarCount].isActive = true;

                    // / SPEED
                    Global.getInstance().carSpeedInc = (float) (Global.getInstance().carSpeedInc + 0.25);
                    AICars[nextCarCount].Speed();

                    AICars[nextCarCount].TrackLane = 4;
                    Global.getInstance().currentLane4Speed = AICars[nextCarCount].speed;

                    AICars[nextCarCount].CarID = nextCarCount;

                    {
                        double rn = 1;
                        if (rn == 0)
                            rn = -1;
                        else
                            rn = 1;
                        double rn2 = (DIST_DIFFERENCE_MIN + Math.round(Math.random() * DIST_DIFFERENCE)) * rn;
                        AICars[nextCarCount].SetPosition(100, (float) (StartingPosY + rn2));
                    }

                    AICars[nextCarCount].initialPosX = AICars[nextCarCount].point.x;
                    AICars[nextCarCount].initialPosY = AICars[nextCarCount].point.y;

                    cSpeed = AICars[nextCarCount].speed;

                } else if (rr1 == 4) {
                    // Two cars: lane 4 at x 100 and lane 2 at x 186, each with its own frame roll.
                    int cFrame;

                    nextCarCount++;
                    if (nextCarCount >= AICarMax)
                        nextCarCount = 0;
                    cFrame = (int) Math.round(Math.random() * AICars[nextCarCount].totalTile) + 1;
                    if (cFrame > AICars[nextCarCount].totalTile)
                        cFrame = AICars[nextCarCount].totalTile;

                    AICars[nextCarCount].SetFrame(cFrame);
                    AICars[nextCarCount].ButtonModeEnable();
                    AICars[nextCarCount].SetRegistrationPointCenter();

                    AICars[nextCarCount].rotation = 0;
                    AICars[nextCarCount]._visible = true;

                    AICars[nextCarCount].isActive = true;

                    // / SPEED
                    Global.getInstance().carSpeedInc = (float) (Global.getInstance().carSpeedInc + 0.25);
                    AICars[nextCarCount].Speed();

                    AICars[nextCarCount].TrackLane = 4;
                    Global.getInstance().currentLane4Speed = AICars[nextCarCount].speed;

                    AICars[nextCarCount].CarID = nextCarCount;

                    {
                        double rn = 1;
                        if (rn == 0)
                            rn = -1;
                        else
                            rn = 1;
                        double rn2 = (DIST_DIFFERENCE_MIN + Math.round(Math.random() * DIST_DIFFERENCE)) * rn;
                        AICars[nextCarCount].SetPosition(100, (float) (StartingPosY + rn2));
                    }

                    AICars[nextCarCount].initialPosX = AICars[nextCarCount].point.x;
                    AICars[nextCarCount].initialPosY = AICars[nextCarCount].point.y;

                    float cSpeed = AICars[nextCarCount].speed;

                    nextCarCount++;
                    if (nextCarCount >= AICarMax)
                        nextCarCount = 0;
                    cFrame = (int) Math.round(Math.random() * AICars[nextCarCount].totalTile) + 1;
                    if (cFrame > AICars[nextCarCount].totalTile)
                        cFrame = AICars[nextCarCount].totalTile;

                    AICars[nextCarCount].SetFrame(cFrame);
                    AICars[nextCarCount].ButtonModeEnable();
                    AICars[nextCarCount].SetRegistrationPointCenter();

                    AICars[nextCarCount].rotation = 0;
                    AICars[nextCarCount]._visible = true;

                    AICars[nextCarCount].isActive = true;

                    // / SPEED
                    Global.getInstance().carSpeedInc = (float) (Global.getInstance().carSpeedInc + 0.25);
                    AICars[nextCarCount].Speed();

                    {
                        double rn = 1;
                        if (rn == 0)
                            rn = -1;
                        else
                            rn = 1;
                        double rn2 = (DIST_DIFFERENCE_MIN + Math.round(Math.random() * DIST_DIFFERENCE)) * rn;
                        AICars[nextCarCount].SetPosition(186, (float) (StartingPosY + rn2));
                    }

                    AICars[nextCarCount].initialPosX = AICars[nextCarCount].point.x;
                    AICars[nextCarCount].initialPosY = AICars[nextCarCount].point.y;

                    AICars[nextCarCount].TrackLane = 2;
                    Global.getInstance().currentLane2Speed = AICars[nextCarCount].speed;

                    AICars[nextCarCount].CarID = nextCarCount;

                    cSpeed = AICars[nextCarCount].speed;

                }

                else if (rr1 == 5) {
                    // Same lanes as roll 4, lane 4 then lane 2; here lane 2's TrackLane and speed
                    // are set before it is positioned.
                    int cFrame;

                    nextCarCount++;
                    if (nextCarCount >= AICarMax)
                        nextCarCount = 0;
                    cFrame = (int) Math.round(Math.random() * AICars[nextCarCount].totalTile) + 1;
                    if (cFrame > AICars[nextCarCount].totalTile)
                        cFrame = AICars[nextCarCount].totalTile;

                    AICars[nextCarCount].SetFrame(cFrame);
                    AICars[nextCarCount].ButtonModeEnable();
                    AICars[nextCarCount].SetRegistrationPointCenter();

                    AICars[nextCarCount].rotation = 0;
                    AICars[nextCarCount]._visible = true;

                    AICars[nextCarCount].isActive = true;

                    // / SPEED
                    Global.getInstance().carSpeedInc = (float) (Global.getInstance().carSpeedInc + 0.25);
                    AICars[nextCarCount].Speed();

                    AICars[nextCarCount].TrackLane = 4;
                    Global.getInstance().currentLane4Speed = AICars[nextCarCount].speed;

                    AICars[nextCarCount].CarID = nextCarCount;

                    {
                        double rn = 1;
                        if (rn == 0)
                            rn = -1;
                        else
                            rn = 1;
                        double rn2 = (DIST_DIFFERENCE_MIN + Math.round(Math.random() * DIST_DIFFERENCE)) * rn;
                        AICars[nextCarCount].SetPosition(100, (float) (StartingPosY + rn2));
                    }

                    AICars[nextCarCount].initialPosX = AICars[nextCarCount].point.x;
                    AICars[nextCarCount].initialPosY = AICars[nextCarCount].point.y;

                    float cSpeed = AICars[nextCarCount].speed;

                    nextCarCount++;
                    if (nextCarCount >= AICarMax)
                        nextCarCount = 0;
                    cFrame = (int) Math.round(Math.random() * AICars[nextCarCount].totalTile) + 1;
                    if (cFrame > AICars[nextCarCount].totalTile)
                        cFrame = AICars[nextCarCount].totalTile;

                    AICars[nextCarCount].SetFrame(cFrame);
                    AICars[nextCarCount].ButtonModeEnable();
                    AICars[nextCarCount].SetRegistrationPointCenter();

                    AICars[nextCarCount].rotation = 0;
                    AICars[nextCarCount]._visible = true;

                    AICars[nextCarCount].isActive = true;

                    // / SPEED
                    Global.getInstance().carSpeedInc = (float) (Global.getInstance().carSpeedInc + 0.25);
                    AICars[nextCarCount].Speed();

                    AICars[nextCarCount].TrackLane = 2;
                    Global.getInstance().currentLane2Speed = AICars[nextCarCount].speed;

                    AICars[nextCarCount].CarID = nextCarCount;

                    cSpeed = AICars[nextCarCount].speed;

                    {
                        double rn = 1;
                        if (rn == 0)
                            rn = -1;
                        else
                            rn = 1;
                        double rn2 = (DIST_DIFFERENCE_MIN + Math.round(Math.random() * DIST_DIFFERENCE)) * rn;
                        AICars[nextCarCount].SetPosition(186, (float) (StartingPosY + rn2));
                    }

                    AICars[nextCarCount].initialPosX = AICars[nextCarCount].point.x;
                    AICars[nextCarCount].initialPosY = AICars[nextCarCount].point.y;

                }

                else if (rr1 == 6) {
                    // Two cars: lane 2 at x 186 and lane 1 at x 226.
                    int cFrame;

                    nextCarCount++;
                    if (nextCarCount >= AICarMax)
                        nextCarCount = 0;
                    cFrame = (int) Math.round(Math.random() * AICars[nextCarCount].totalTile) + 1;
                    if (cFrame > AICars[nextCarCount].totalTile)
                        cFrame = AICars[nextCarCount].totalTile;

                    AICars[nextCarCount].SetFrame(cFrame);
                    AICars[nextCarCount].ButtonModeEnable();
                    AICars[nextCarCount].SetRegistrationPointCenter();

                    AICars[nextCarCount].rotation = 0;
                    AICars[nextCarCount]._visible = true;

                    AICars[nextCarCount].isActive = true;

                    // / SPEED
                    Global.getInstance().carSpeedInc = (float) (Global.getInstance().carSpeedInc + 0.25);
                    AICars[nextCarCount].Speed();

                    AICars[nextCarCount].TrackLane = 2;
                    Global.getInstance().currentLane2Speed = AICars[nextCarCount].speed;

                    AICars[nextCarCount].CarID = nextCarCount;

                    float cSpeed = AICars[nextCarCount].speed;

                    {
                        double rn = 1;
                        if (rn == 0)
                            rn = -1;
                        else
                            rn = 1;
                        double rn2 = (DIST_DIFFERENCE_MIN + Math.round(Math.random() * DIST_DIFFERENCE)) * rn;
                        AICars[nextCarCount].SetPosition(186, (float) (StartingPosY + rn2));
                    }

                    AICars[nextCarCount].initialPosX = AICars[nextCarCount].point.x;
                    AICars[nextCarCount].initialPosY = AICars[nextCarCount].point.y;

                    nextCarCount++;
                    if (nextCarCount >= AICarMax)
                        nextCarCount = 0;
                    cFrame = (int) Math.round(Math.random() * AICars[nextCarCount].totalTile) + 1;
                    if (cFrame > AICars[nextCarCount].totalTile)
                        cFrame = AICars[nextCarCount].totalTile;

                    AICars[nextCarCount].SetFrame(cFrame);
                    AICars[nextCarCount].ButtonModeEnable();
                    AICars[nextCarCount].SetRegistrationPointCenter();

                    AICars[nextCarCount].rotation = 0;
                    AICars[nextCarCount]._visible = true;

                    AICars[nextCarCount].isActive = true;

                    // / SPEED
                    Global.getInstance().carSpeedInc = (float) (Global.getInstance().carSpeedInc + 0.25);
                    AICars[nextCarCount].Speed();

                    AICars[nextCarCount].TrackLane = 1;
                    Global.getInstance().currentLane1Speed = AICars[nextCarCount].speed;

                    AICars[nextCarCount].CarID = nextCarCount;

                    cSpeed = AICars[nextCarCount].speed;

                    {
                        double rn = 1;
                        if (rn == 0)
                            rn = -1;
                        else
                            rn = 1;
                        double rn2 = (DIST_DIFFERENCE_MIN + Math.round(Math.random() * DIST_DIFFERENCE)) * rn;
                        AICars[nextCarCount].SetPosition(226, (float) (StartingPosY + rn2));
                    }

                    AICars[nextCarCount].initialPosX = AICars[nextCarCount].point.x;
                    AICars[nextCarCount].initialPosY = AICars[nextCarCount].point.y;

                }

                else if (rr1 == 7) {
                    // Three cars: lanes 2, 1 and 4 at x 186, 226 and 100.
                    int cFrame;

                    nextCarCount++;
                    if (nextCarCount >= AICarMax)
                        nextCarCount = 0;
                    cFrame = (int) Math.round(Math.random() * AICars[nextCarCount].totalTile) + 1;
                    if (cFrame > AICars[nextCarCount].totalTile)
                        cFrame = AICars[nextCarCount].totalTile;

                    AICars[nextCarCount].SetFrame(cFrame);
                    AICars[nextCarCount].ButtonModeEnable();
                    AICars[nextCarCount].SetRegistrationPointCenter();

                    AICars[nextCarCount].rotation = 0;
                    AICars[nextCarCount]._visible = true;

                    AICars[nextCarCount].isActive = true;

                    // / SPEED
                    Global.getInstance().carSpeedInc = (float) (Global.getInstance().carSpeedInc + 0.25);
                    AICars[nextCarCount].Speed();

                    AICars[nextCarCount].TrackLane = 2;
                    Global.getInstance().currentLane2Speed = AICars[nextCarCount].speed;

                    AICars[nextCarCount].CarID = nextCarCount;

                    float cSpeed = AICars[nextCarCount].speed;

                    {
                        double rn = 1;
                        if (rn == 0)
                            rn = -1;
                        else
                            rn = 1;
                        double rn2 = (DIST_DIFFERENCE_MIN + Math.round(Math.random() * DIST_DIFFERENCE)) * rn;
                        AICars[nextCarCount].SetPosition(186, (float) (StartingPosY + rn2));
                    }

                    AICars[nextCarCount].initialPosX = AICars[nextCarCount].point.x;
                    AICars[nextCarCount].initialPosY = AICars[nextCarCount].point.y;

                    nextCarCount++;
                    if (nextCarCount >= AICarMax)
                        nextCarCount = 0;
                    cFrame = (int) Math.round(Math.random() * AICars[nextCarCount].totalTile) + 1;
                    if (cFrame > AICars[nextCarCount].totalTile)
                        cFrame = AICars[nextCarCount].totalTile;

                    AICars[nextCarCount].SetFrame(cFrame);
                    AICars[nextCarCount].ButtonModeEnable();
                    AICars[nextCarCount].SetRegistrationPointCenter();

                    AICars[nextCarCount].rotation = 0;
                    AICars[nextCarCount]._visible = true;

                    AICars[nextCarCount].isActive = true;

                    // / SPEED
                    Global.getInstance().carSpeedInc = (float) (Global.getInstance().carSpeedInc + 0.25);
                    AICars[nextCarCount].Speed();

                    AICars[nextCarCount].TrackLane = 1;
                    Global.getInstance().currentLane1Speed = AICars[nextCarCount].speed;

                    AICars[nextCarCount].CarID = nextCarCount;

                    cSpeed = AICars[nextCarCount].speed;

                    {
                        double rn = 1;
                        if (rn == 0)
                            rn = -1;
                        else
                            rn = 1;
                        double rn2 = (DIST_DIFFERENCE_MIN + Math.round(Math.random() * DIST_DIFFERENCE)) * rn;
                        AICars[nextCarCount].SetPosition(226, (float) (StartingPosY + rn2));
                    }

                    AICars[nextCarCount].initialPosX = AICars[nextCarCount].point.x;
                    AICars[nextCarCount].initialPosY = AICars[nextCarCount].point.y;

                    nextCarCount++;
                    if (nextCarCount >= AICarMax)
                        nextCarCount = 0;
                    cFrame = (int) Math.round(Math.random() * AICars[nextCarCount].totalTile) + 1;
                    if (cFrame > AICars[nextCarCount].totalTile)
                        cFrame = AICars[nextCarCount].totalTile;

                    AICars[nextCarCount].SetFrame(cFrame);
                    AICars[nextCarCount].ButtonModeEnable();
                    AICars[nextCarCount].SetRegistrationPointCenter();

                    AICars[nextCarCount].rotation = 0;
                    AICars[nextCarCount]._visible = true;

                    AICars[nextCarCount].isActive = true;

                    // / SPEED
                    Global.getInstance().carSpeedInc = (float) (Global.getInstance().carSpeedInc + 0.25);
                    AICars[nextCarCount].Speed();

                    AICars[nextCarCount].TrackLane = 4;
                    Global.getInstance().currentLane4Speed = AICars[nextCarCount].speed;

                    AICars[nextCarCount].CarID = nextCarCount;

                    {
                        double rn = 1;
                        if (rn == 0)
                            rn = -1;
                        else
                            rn = 1;
                        double rn2 = (DIST_DIFFERENCE_MIN + Math.round(Math.random() * DIST_DIFFERENCE)) * rn;
                        AICars[nextCarCount].SetPosition(100, (float) (StartingPosY + rn2));
                    }

                    AICars[nextCarCount].initialPosX = AICars[nextCarCount].point.x;
                    AICars[nextCarCount].initialPosY = AICars[nextCarCount].point.y;

                }

                else if (rr1 == 8) {
                    // Two cars: lane 2 at x 186 and lane 3 at x 136.
                    int cFrame;

                    nextCarCount++;
                    if (nextCarCount >= AICarMax)
                        nextCarCount = 0;
                    cFrame = (int) Math.round(Math.random() * AICars[nextCarCount].totalTile) + 1;
                    if (cFrame > AICars[nextCarCount].totalTile)
                        cFrame = AICars[nextCarCount].totalTile;

                    AICars[nextCarCount].SetFrame(cFrame);
                    AICars[nextCarCount].ButtonModeEnable();
                    AICars[nextCarCount].SetRegistrationPointCenter();

                    AICars[nextCarCount].rotation = 0;
                    AICars[nextCarCount]._visible = true;

                    AICars[nextCarCount].isActive = true;

                    // / SPEED
                    Global.getInstance().carSpeedInc = (float) (Global.getInstance().carSpeedInc + 0.25);
                    AICars[nextCarCount].Speed();

                    AICars[nextCarCount].TrackLane = 2;
                    Global.getInstance().currentLane2Speed = AICars[nextCarCount].speed;

                    AICars[nextCarCount].CarID = nextCarCount;

                    float cSpeed = AICars[nextCarCount].speed;

                    {
                        double rn = 1;
                        if (rn == 0)
                            rn = -1;
                        else
                            rn = 1;
                        double rn2 = (DIST_DIFFERENCE_MIN + Math.round(Math.random() * DIST_DIFFERENCE)) * rn;
                        AICars[nextCarCount].SetPosition(186, (float) (StartingPosY + rn2));
                    }

                    AICars[nextCarCount].initialPosX = AICars[nextCarCount].point.x;
                    AICars[nextCarCount].initialPosY = AICars[nextCarCount].point.y;

                    nextCarCount++;
                    if (nextCarCount >= AICarMax)
                        nextCarCount = 0;
                    cFrame = (int) Math.round(Math.random() * AICars[nextCarCount].totalTile) + 1;
                    if (cFrame > AICars[nextCarCount].totalTile)
                        cFrame = AICars[nextCarCount].totalTile;

                    AICars[nextCarCount].SetFrame(cFrame);
                    AICars[nextCarCount].ButtonModeEnable();
                    AICars[nextCarCount].SetRegistrationPointCenter();

                    AICars[nextCarCount].rotation = 0;
                    AICars[nextCarCount]._visible = true;

                    AICars[nextCarCount].isActive = true;

                    // / SPEED
                    Global.getInstance().carSpeedInc = (float) (Global.getInstance().carSpeedInc + 0.25);
                    AICars[nextCarCount].Speed();

                    AICars[nextCarCount].TrackLane = 3;
                    Global.getInstance().currentLane3Speed = AICars[nextCarCount].speed;

                    AICars[nextCarCount].CarID = nextCarCount;

                    cSpeed = AICars[nextCarCount].speed;

                    {
                        double rn = 1;
                        if (rn == 0)
                            rn = -1;
                        else
                            rn = 1;
                        double rn2 = (DIST_DIFFERENCE_MIN + Math.round(Math.random() * DIST_DIFFERENCE)) * rn;
                        AICars[nextCarCount].SetPosition(136, (float) (StartingPosY + rn2));
                    }

                    AICars[nextCarCount].initialPosX = AICars[nextCarCount].point.x;
                    AICars[nextCarCount].initialPosY = AICars[nextCarCount].point.y;

                }

                else if (rr1 == 9) {
                    // Three cars, as in roll 7: lanes 2, 1 and 4.
                    int cFrame;

                    nextCarCount++;
                    if (nextCarCount >= AICarMax)
                        nextCarCount = 0;
                    cFrame = (int) Math.round(Math.random() * AICars[nextCarCount].totalTile) + 1;
                    if (cFrame > AICars[nextCarCount].totalTile)
                        cFrame = AICars[nextCarCount].totalTile;

                    AICars[nextCarCount].SetFrame(cFrame);
                    AICars[nextCarCount].ButtonModeEnable();
                    AICars[nextCarCount].SetRegistrationPointCenter();

                    AICars[nextCarCount].rotation = 0;
                    AICars[nextCarCount]._visible = true;

                    AICars[nextCarCount].isActive = true;

                    // / SPEED
                    Global.getInstance().carSpeedInc = (float) (Global.getInstance().carSpeedInc + 0.25);
                    AICars[nextCarCount].Speed();

                    AICars[nextCarCount].TrackLane = 2;
                    Global.getInstance().currentLane2Speed = AICars[nextCarCount].speed;

                    AICars[nextCarCount].CarID = nextCarCount;

                    float cSpeed = AICars[nextCarCount].speed;

                    {
                        double rn = 1;
                        if (rn == 0)
                            rn = -1;
                        else
                            rn = 1;
                        double rn2 = (DIST_DIFFERENCE_MIN + Math.round(Math.random() * DIST_DIFFERENCE)) * rn;
                        AICars[nextCarCount].SetPosition(186, (float) (StartingPosY + rn2));
                    }

                    AICars[nextCarCount].initialPosX = AICars[nextCarCount].point.x;
                    AICars[nextCarCount].initialPosY = AICars[nextCarCount].point.y;

                    nextCarCount++;
                    if (nextCarCount >= AICarMax)
                        nextCarCount = 0;
                    cFrame = (int) Math.round(Math.random() * AICars[nextCarCount].totalTile) + 1;
                    if (cFrame > AICars[nextCarCount].totalTile)
                        cFrame = AICars[nextCarCount].totalTile;

                    AICars[nextCarCount].SetFrame(cFrame);
                    AICars[nextCarCount].ButtonModeEnable();
                    AICars[nextCarCount].SetRegistrationPointCenter();

                    AICars[nextCarCount].rotation = 0;
                    AICars[nextCarCount]._visible = true;

                    AICars[nextCarCount].isActive = true;

                    // / SPEED
                    Global.getInstance().carSpeedInc = (float) (Global.getInstance().carSpeedInc + 0.25);
                    AICars[nextCarCount].Speed();

                    AICars[nextCarCount].TrackLane = 1;
                    Global.getInstance().currentLane1Speed = AICars[nextCarCount].speed;

                    AICars[nextCarCount].CarID = nextCarCount;

                    cSpeed = AICars[nextCarCount].speed;

                    {
                        double rn = 1;
                        if (rn == 0)
                            rn = -1;
                        else
                            rn = 1;
                        double rn2 = (DIST_DIFFERENCE_MIN + Math.round(Math.random() * DIST_DIFFERENCE)) * rn;
                        AICars[nextCarCount].SetPosition(226, (float) (StartingPosY + rn2));
                    }

                    AICars[nextCarCount].initialPosX = AICars[nextCarCount].point.x;
                    AICars[nextCarCount].initialPosY = AICars[nextCarCount].point.y;

                    nextCarCount++;
                    if (nextCarCount >= AICarMax)
                        nextCarCount = 0;
                    cFrame = (int) Math.round(Math.random() * AICars[nextCarCount].totalTile) + 1;
                    if (cFrame > AICars[nextCarCount].totalTile)
                        cFrame = AICars[nextCarCount].totalTile;

                    AICars[nextCarCount].SetFrame(cFrame);
                    AICars[nextCarCount].ButtonModeEnable();
                    AICars[nextCarCount].SetRegistrationPointCenter();

                    AICars[nextCarCount].rotation = 0;
                    AICars[nextCarCount]._visible = true;

                    AICars[nextCarCount].isActive = true;

                    // / SPEED
                    Global.getInstance().carSpeedInc = (float) (Global.getInstance().carSpeedInc + 0.25);
                    AICars[nextCarCount].Speed();

                    AICars[nextCarCount].TrackLane = 4;
                    Global.getInstance().currentLane4Speed = AICars[nextCarCount].speed;

                    AICars[nextCarCount].CarID = nextCarCount;

                    {
                        double rn = 1;
                        if (rn == 0)
                            rn = -1;
                        else
                            rn = 1;
                        double rn2 = (DIST_DIFFERENCE_MIN + Math.round(Math.random() * DIST_DIFFERENCE)) * rn;
                        AICars[nextCarCount].SetPosition(100, (float) (StartingPosY + rn2));
                    }

                    AICars[nextCarCount].initialPosX = AICars[nextCarCount].point.x;
                    AICars[nextCarCount].initialPosY = AICars[nextCarCount].point.y;

                }

                else if (rr1 == 10) {
                    // Three cars: lanes 2, 3 and 4 at x 186, 136 and 100.
                    int cFrame;

                    nextCarCount++;
                    if (nextCarCount >= AICarMax)
                        nextCarCount = 0;
                    cFrame = (int) Math.round(Math.random() * AICars[nextCarCount].totalTile) + 1;
                    if (cFrame > AICars[nextCarCount].totalTile)
                        cFrame = AICars[nextCarCount].totalTile;

                    AICars[nextCarCount].SetFrame(cFrame);
                    AICars[nextCarCount].ButtonModeEnable();
                    AICars[nextCarCount].SetRegistrationPointCenter();

                    AICars[nextCarCount].rotation = 0;
                    AICars[nextCarCount]._visible = true;

                    AICars[nextCarCount].isActive = true;

                    // / SPEED
                    Global.getInstance().carSpeedInc = (float) (Global.getInstance().carSpeedInc + 0.25);
                    AICars[nextCarCount].Speed();

                    AICars[nextCarCount].TrackLane = 2;
                    Global.getInstance().currentLane2Speed = AICars[nextCarCount].speed;

                    AICars[nextCarCount].CarID = nextCarCount;

                    float cSpeed = AICars[nextCarCount].speed;

                    {
                        double rn = 1;
                        if (rn == 0)
                            rn = -1;
                        else
                            rn = 1;
                        double rn2 = (DIST_DIFFERENCE_MIN + Math.round(Math.random() * DIST_DIFFERENCE)) * rn;
                        AICars[nextCarCount].SetPosition(186, (float) (StartingPosY + rn2));
                    }

                    AICars[nextCarCount].initialPosX = AICars[nextCarCount].point.x;
                    AICars[nextCarCount].initialPosY = AICars[nextCarCount].point.y;

                    nextCarCount++;
                    if (nextCarCount >= AICarMax)
                        nextCarCount = 0;
                    cFrame = (int) Math.round(Math.random() * AICars[nextCarCount].totalTile) + 1;
                    if (cFrame > AICars[nextCarCount].totalTile)
                        cFrame = AICars[nextCarCount].totalTile;

                    AICars[nextCarCount].SetFrame(cFrame);
                    AICars[nextCarCount].ButtonModeEnable();
                    AICars[nextCarCount].SetRegistrationPointCenter();

                    AICars[nextCarCount].rotation = 0;
                    AICars[nextCarCount]._visible = true;

                    AICars[nextCarCount].isActive = true;

                    // / SPEED
                    Global.getInstance().carSpeedInc = (float) (Global.getInstance().carSpeedInc + 0.25);
                    AICars[nextCarCount].Speed();

                    AICars[nextCarCount].TrackLane = 3;
                    Global.getInstance().currentLane3Speed = AICars[nextCarCount].speed;

                    AICars[nextCarCount].CarID = nextCarCount;

                    cSpeed = AICars[nextCarCount].speed;

                    {
                        double rn = 1;
                        if (rn == 0)
                            rn = -1;
                        else
                            rn = 1;
                        double rn2 = (DIST_DIFFERENCE_MIN + Math.round(Math.random() * DIST_DIFFERENCE)) * rn;
                        AICars[nextCarCount].SetPosition(136, (float) (StartingPosY + rn2));
                    }

                    AICars[nextCarCount].initialPosX = AICars[nextCarCount].point.x;
                    AICars[nextCarCount].initialPosY = AICars[nextCarCount].point.y;

                    nextCarCount++;
                    if (nextCarCount >= AICarMax)
                        nextCarCount = 0;
                    cFrame = (int) Math.round(Math.random() * AICars[nextCarCount].totalTile) + 1;
                    if (cFrame > AICars[nextCarCount].totalTile)
                        cFrame = AICars[nextCarCount].totalTile;

                    AICars[nextCarCount].SetFrame(cFrame);
                    AICars[nextCarCount].ButtonModeEnable();
                    AICars[nextCarCount].SetRegistrationPointCenter();

                    AICars[nextCarCount].rotation = 0;
                    AICars[nextCarCount]._visible = true;

                    AICars[nextCarCount].isActive = true;

                    // / SPEED
                    Global.getInstance().carSpeedInc = (float) (Global.getInstance().carSpeedInc + 0.25);
                    AICars[nextCarCount].Speed();

                    AICars[nextCarCount].TrackLane = 4;
                    Global.getInstance().currentLane4Speed = AICars[nextCarCount].speed;

                    AICars[nextCarCount].CarID = nextCarCount;

                    {
                        double rn = 1;
                        if (rn == 0)
                            rn = -1;
                        else
                            rn = 1;
                        double rn2 = (DIST_DIFFERENCE_MIN + Math.round(Math.random() * DIST_DIFFERENCE)) * rn;
                        AICars[nextCarCount].SetPosition(100, (float) (StartingPosY + rn2));
                    }

                    AICars[nextCarCount].initialPosX = AICars[nextCarCount].point.x;
                    AICars[nextCarCount].initialPosY = AICars[nextCarCount].point.y;

                }

                else {
                    // Reached for roll 11 once the ramp is clamped. It places four cars, in lanes
                    // 2, 3, 4 and 1 at x 186, 136, 100 and 226, advancing nextCarCount four times.
                    int cFrame;

                    nextCarCount++;
                    if (nextCarCount >= AICarMax)
                        nextCarCount = 0;
                    cFrame = (int) Math.round(Math.random() * AICars[nextCarCount].totalTile) + 1;
                    if (cFrame > AICars[nextCarCount].totalTile)
                        cFrame = AICars[nextCarCount].totalTile;

                    AICars[nextCarCount].SetFrame(cFrame);
                    AICars[nextCarCount].ButtonModeEnable();
                    AICars[nextCarCount].SetRegistrationPointCenter();

                    AICars[nextCarCount].rotation = 0;
                    AICars[nextCarCount]._visible = true;

                    AICars[nextCarCount].isActive = true;

                    // / SPEED
                    Global.getInstance().carSpeedInc = (float) (Global.getInstance().carSpeedInc + 0.25);
                    AICars[nextCarCount].Speed();

                    AICars[nextCarCount].TrackLane = 2;
                    Global.getInstance().currentLane2Speed = AICars[nextCarCount].speed;

                    AICars[nextCarCount].CarID = nextCarCount;

                    float cSpeed = AICars[nextCarCount].speed;

                    {
                        double rn = 1;
                        if (rn == 0)
                            rn = -1;
                        else
                            rn = 1;
                        double rn2 = (DIST_DIFFERENCE_MIN + Math.round(Math.random() * DIST_DIFFERENCE)) * rn;
                        AICars[nextCarCount].SetPosition(186, (float) (StartingPosY + rn2));
                    }

                    AICars[nextCarCount].initialPosX = AICars[nextCarCount].point.x;
                    AICars[nextCarCount].initialPosY = AICars[nextCarCount].point.y;

                    nextCarCount++;
                    if (nextCarCount >= AICarMax)
                        nextCarCount = 0;
                    cFrame = (int) Math.round(Math.random() * AICars[nextCarCount].totalTile) + 1;
                    if (cFrame > AICars[nextCarCount].totalTile)
                        cFrame = AICars[nextCarCount].totalTile;

                    AICars[nextCarCount].SetFrame(cFrame);
                    AICars[nextCarCount].ButtonModeEnable();
                    AICars[nextCarCount].SetRegistrationPointCenter();

                    AICars[nextCarCount].rotation = 0;
                    AICars[nextCarCount]._visible = true;

                    AICars[nextCarCount].isActive = true;

                    // / SPEED
                    Global.getInstance().carSpeedInc = (float) (Global.getInstance().carSpeedInc + 0.25);
                    AICars[nextCarCount].Speed();

                    AICars[nextCarCount].TrackLane = 3;
                    Global.getInstance().currentLane3Speed = AICars[nextCarCount].speed;

                    AICars[nextCarCount].CarID = nextCarCount;
                    cSpeed = AICars[nextCarCount].speed;

                    {
                        double rn = 1;
                        if (rn == 0)
                            rn = -1;
                        else
                            rn = 1;
                        double rn2 = (DIST_DIFFERENCE_MIN + Math.round(Math.random() * DIST_DIFFERENCE)) * rn;
                        AICars[nextCarCount].SetPosition(136, (float) (StartingPosY + rn2));
                    }

                    AICars[nextCarCount].initialPosX = AICars[nextCarCount].point.x;
                    AICars[nextCarCount].initialPosY = AICars[nextCarCount].point.y;

                    // / Lane 4
                    nextCarCount++;
                    if (nextCarCount >= AICarMax)
                        nextCarCount = 0;
                    cFrame = (int) Math.round(Math.random() * AICars[nextCarCount].totalTile) + 1;
                    if (cFrame > AICars[nextCarCount].totalTile)
                        cFrame = AICars[nextCarCount].totalTile;

                    AICars[nextCarCount].SetFrame(cFrame);
                    AICars[nextCarCount].ButtonModeEnable();
                    AICars[nextCarCount].SetRegistrationPointCenter();

                    AICars[nextCarCount].rotation = 0;
                    AICars[nextCarCount]._visible = true;

                    AICars[nextCarCount].isActive = true;

                    // / SPEED
                    Global.getInstance().carSpeedInc = (float) (Global.getInstance().carSpeedInc + 0.25);
                    AICars[nextCarCount].Speed();

                    AICars[nextCarCount].TrackLane = 4;
                    Global.getInstance().currentLane4Speed = AICars[nextCarCount].speed;

                    AICars[nextCarCount].CarID = nextCarCount;

                    {
                        double rn = 1;
                        if (rn == 0)
                            rn = -1;
                        else
                            rn = 1;
                        double rn2 = (DIST_DIFFERENCE_MIN + Math.round(Math.random() * DIST_DIFFERENCE)) * rn;
                        AICars[nextCarCount].SetPosition(100, (float) (StartingPosY + rn2));
                    }

                    AICars[nextCarCount].initialPosX = AICars[nextCarCount].point.x;
                    AICars[nextCarCount].initialPosY = AICars[nextCarCount].point.y;

                    nextCarCount++;
                    if (nextCarCount >= AICarMax)
                        nextCarCount = 0;
                    cFrame = (int) Math.round(Math.random() * AICars[nextCarCount].totalTile) + 1;
                    if (cFrame > AICars[nextCarCount].totalTile)
                        cFrame = AICars[nextCarCount].totalTile;

                    AICars[nextCarCount].SetFrame(cFrame);
                    AICars[nextCarCount].ButtonModeEnable();
                    AICars[nextCarCount].SetRegistrationPointCenter();

                    AICars[nextCarCount].rotation = 0;
                    AICars[nextCarCount]._visible = true;

                    AICars[nextCarCount].isActive = true;

                    // / SPEED
                    Global.getInstance().carSpeedInc = (float) (Global.getInstance().carSpeedInc + 0.25);
                    AICars[nextCarCount].Speed();

                    AICars[nextCarCount].TrackLane = 1;
                    Global.getInstance().currentLane1Speed = AICars[nextCarCount].speed;

                    AICars[nextCarCount].CarID = nextCarCount;

                    {
                        double rn = 1;
                        if (rn == 0)
                            rn = -1;
                        else
                            rn = 1;
                        double rn2 = (DIST_DIFFERENCE_MIN + Math.round(Math.random() * DIST_DIFFERENCE)) * rn;
                        AICars[nextCarCount].SetPosition(226, (float) (StartingPosY + rn2));
                    }

                    AICars[nextCarCount].initialPosX = AICars[nextCarCount].point.x;
                    AICars[nextCarCount].initialPosY = AICars[nextCarCount].point.y;
                }

            }
        }
    }
	
	/**
	 * Removes the GL textures listed below, unloads the sounds, then runs Scene's own unload.
	 */
	@Override
	public void UnLoadScene()
	{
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

	/**
	 * Only once LoadScene has set GameLoaded, and while no scene change is pending, does this move
	 * the finish line and the AI cars before Scene's own loop. All other movement happens inside
	 * Draw.
	 */
	@Override
	public void GameLoop()
	{
		if(GameLoaded && !sceneIsChanging)
		{
			MoveFinishLine();
			MoveAICar();
		super.GameLoop();
		}
	}

	/**
	 * Steps each interval counter by one and wraps it to 0 at its max; for example,
	 * treeIntervalCount runs 0 to 99 with treeIntervalMax 100.
	 */
	public void CallObjectsInPath()
	{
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
	
	/**
	 * Picks one roadside event, avoiding repeats of the last four picks, and dispatches it.
	 * MovePlayerCar calls it each time distanceTravelled reaches frequencyObjectCall.
	 */
	public void CallOneObject()
	{
		double randNum = Math.round(Math.random() * 13);
		boolean randNumSelected = false;
		// A match restarts the scan with a new draw from 0 to 11, so the loop finishes only when
		// the pick differs from all four history entries. With a history of 4, 5, 6, 7, a first
		// draw of 6 is redrawn.
		for(int i=0;i<Max_Call_Object;i++)
		{
			if(lastSelectedObjectArray[i] == randNum)
			{
				randNum = Math.round(Math.random() * 11);
				i = -1;
			}
			else
			  randNumSelected = true;
		}
		
		// Shifts the history left and appends the pick, so entry 3 holds the newest pick and entry
		// 2 the one before.
		if(randNumSelected){
			for(int i=0;i<Max_Call_Object;i++){
				if(i < Max_Call_Object-1 )
					lastSelectedObjectArray[i] = lastSelectedObjectArray[i+1];
				else
					lastSelectedObjectArray[i] = randNum;
			}
		}
		
		// Dispatch: 0 to 4 and 7 spawn a waiting shed; 5, 6, 12 and 13 spawn a nitro pickup and a
		// tree; 8 a junction; 9 a bus bay; 10 a coin run with chance 1/5 plus a street light; 11 a
		// wrench with chance 1/3.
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
			// Entry Max_Call_Object - 2 is the pick before this one. A junction is therefore
			// skipped right after a bus bay pick, and below, a bus bay is skipped right after a
			// junction pick.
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
			// GenerateRandomNum(5) equals 2 with probability 1/5. The run's last index is
			// GenerateRandomNum(MAX_COINS - 1), 0 to 9, giving 1 to 10 coins on path 0 to 5.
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
			// GenerateRandomNum(3) equals 1 with probability 1/3.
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

	/**
	 * Renders, and for most objects also advances, one frame. The call order sets the layering:
	 * road, lines, finish line, foot paths, junctions, bus bays, car shadow, nitro flame, player
	 * car, AI cars, collectables, roadside objects, effects, explosion, pedals, meters, buttons
	 * and score, then the countdown and the splash screen on top. Steering, speed and spawning
	 * also run here through MovePlayerCar.
	 */
	@Override
	public void Draw()
	{
		// An open quit board pauses the run and shows the resume button.
		if(Global.getInstance().QuitGame_Board._visible == true)
		{
			GamePauseFlag = true;
			pause_play_Btn._visible = true; //This will display run button
		}
	
		// The countdown ends at frame 12. It plays bgMusicSound, resets the steering wheel and unpauses.
		if(StartAnim._visible && StartAnim.GetFrame() >= 12)
		{
			bgMusicSound.Play();
			StartAnim._visible = false;
			StartAnim.StopAnim();
			StartAnim.SetFrame(1);
			carStearing.rotation=0;
			GamePauseFlag = false;
		}
		// Disabling and then enabling leaves GL_BLEND enabled for the rest of the frame.
		Global.getInstance().globalGl.glDisable(GL10.GL_BLEND);
		Global.getInstance().globalGl.glEnable(GL10.GL_BLEND);
		DrawRoad();
		DrawRoadLines();
		DrawFinishLine();
		DrawFootPathTiles();
		DrawJunctions();
		MoveAndDrawBusBay();
		// The x clamp runs before MovePlayerCar steers, so it limits the position reached on the
		// previous frame.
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
			// Eases the car back to its rest row: each frame keeps 99 percent of the y offset, and
			// the car snaps to the row once the offset is 1 or less. An offset of 50 becomes 49.5.
			float playerMoved = (playerCar.point.y - playerCar.initialPosY)* .99f;
			
			if(Math.abs(playerMoved) <= 1)
			{
				playerMoved = 0;
				playerCar.point.y = playerCar.initialPosY;
				
			}
			playerCar.point.y = playerCar.initialPosY+playerMoved; //playerCar resets if, he collides with AI Cars
		}
		
		playerCar.draw(); // Car Draw..
		
		// While the explosion plays, it follows the player car.
		if(explosion._visible)
		{	
			explosion.SetPosition(playerCar.point.x, playerCar.point.y);
			
		}
		
		if(playerCar.isHit==false && playerCar.isAlive)
		{
			// The player car's tilt decays by 15 percent per frame unless the car is hit or dead.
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
		// When the explosion reaches frame totalTile - 1, the car gets frame 3 and the run ends
		// through GameOver.
		if(explosion._visible)
		{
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
		// Needle angle is 90 - (90 / (speedMax / 2)) * speed: 90 at speed 0, 0 at half of
		// speedMax, and -90 at speedMax.
		float middleFloatNeedle = playerCar.speedMax/2;		
		speedoMeter_needle.rotation = 90 - (90/middleFloatNeedle)*playerCar.speed;
		
		// Only the counter increment depends on the brake frame; the limit check runs on every
		// unpaused frame. At 61 counted frames, BrakeBusted runs first, while the game is still
		// unpaused, and then the game pauses.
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
		
		// The steering wheel returns toward centre by 20 percent per frame; MovePlayerCar
		// overwrites it while the tilt is above 0.01.
		carStearing.rotation *= .8;
		
		// After the brake-failure animation reaches its last frame, it is held there while the
		// frames are counted; past 30 frames the run ends.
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
		
		// The mute and home buttons appear only together with the resume button.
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
		
		// These two buttons are hidden again every frame before drawing.
		MoreGames._visible=false;
		Rate_APP._visible=false;	
		MoreGames.draw();
		Rate_APP.draw();

		// The score is the rounded distance counter.
		yourScore_value = Math.round(playerCar.currentDistanceTravelled);
		 
		// A local copy shadows the field, so the eased display value assigned below does not
		// overwrite the real score.
		int yourScore_value = this.yourScore_value;
		
		if(yourScore._visible)
		{
			if(yourScore_value > highScore_value)
			{
				highScore_value = yourScore_value;
				Global.getInstance().global_highScore_value = highScore_value;
			}
		// Display easing keeps 95 percent of the gap each frame and snaps once the display reaches
		// 80 percent of the score. From 0 toward 1000, it shows 50 first and snaps after 32
		// frames. The high score uses 85 percent and snaps after 10 frames, and a score of 0 snaps
		// at once.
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
		
		// Five digits, ones first: digit = value % Base_N / (Base_N / 10), so 347 gives 7, 4, 3,
		// 0, 0. Each digit sits half a glyph width further left, starting one glyph width right of
		// the panel centre. The high score uses 0.8 scale at y 240.
		int Base_N = 10; //Base_N increases as ones place increses 10,100,1000.......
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
			// HUD score: six digits at 0.65 scale along y 465, with the ones digit at x 265 and
			// each further digit 0.325 glyph widths to its left. Leading zeros are drawn, so 347
			// shows as 000347.
			int Base_N_main = 10; //Base_N_main increases as ones place increses 10,100,1000.......
			
			for(int i=0;i<6;i++)
			{
				int currentValue = yourScore_value  % Base_N_main;
				currentValue = currentValue / (Base_N_main/10);
				float placeHolder_x_main = 265;
				placeHolder_x_main -= ((fontRendering.actual_rect.width*.5f*.65f*i)); 
				
				RenderFont(currentValue+1, placeHolder_x_main, 465, .65f, .65f, 1);
				
				Base_N_main = Base_N_main * 10;
			}
			
			// Level banner: it runs for displayTime frames and fades with displayTime / 100. It
			// emits sparkle particles only while its alpha is above 0.5, which is about the first
			// 50 frames.
			if(showCrossedDistance)
			{
				// The distance shown is currentLevel * 5000, drawn as six digits at 0.8 scale
				// around x 160 at y 334.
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
				// sign is +1 when GenerateRandomNum(4) is 3 or 4, probability 3/8, and -1
				// otherwise; the sparkle lands up to 40 units to either side.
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
				Crossed_Point.alpha = displayTime/100;
				Crossed_Point.draw();
				for(int i=0;i<6;i++)
				{
					int currentValue = lapDistance  % Base_N_main;
					currentValue = currentValue / (Base_N_main/10);
					float placeHolder_x_main = 160 + (fontRendering.actual_rect.width*.5f*.8f*3);
					placeHolder_x_main -= ((fontRendering.actual_rect.width*.5f*.8f*i)); 
					
					RenderFont(currentValue+1, placeHolder_x_main, 334, .8f, .8f, displayTime/100);
					
					Base_N_main = Base_N_main * 10;
				}
			}			
		}
		// Level_up stops and hides itself at its last frame.
		if(Level_up!= null && Level_up.GetFrame() >= Level_up.totalTile)
		{
			Level_up.StopAnim();
			Level_up._visible = false;
		}
		
		
		if(StartAnim != null)
		{
			StartAnim.draw();
		}
		// The splash screen is drawn last, over everything. While transitionDown holds, its alpha
		// falls by splashScreenSpeed per frame.
		Global.getInstance().splashScreen.draw();
		// When the fade ends, touch input is unlocked and the countdown restarts from frame 1.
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
		// While sceneIsChanging holds, every call creates a Director and queues a DefaultScreen.
		if(sceneIsChanging)
		{
			Director objDirector = new Director();
			objDirector.AddNextScene(new DefaultScreen());
		}
		super.Draw();
	}
	/**
	 * Turns nitro off whenever the player car is hidden.
	 */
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
	/**
	 * Acts only while paused: any visible fume stops and hides, and the main explosion starts from
	 * frame 1. While the game runs it does nothing.
	 */
	public void MoveAndDrawFumes()
	{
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
	/**
	 * Runs for each visible AI car. While running, it tests the car against every other loaded
	 * car. Then, for active cars, it applies and damps collision pushes, lets the player's push
	 * come to rest, copies the lane speed, scrolls the car, and retires it below -50 * DipY.
	 */
	public void MoveAICar()
	{
		for(int i=0;i<AICarMax;i++)
		{	
			if(AICars[i]._visible)
			{
				if(!GamePauseFlag){
				for(int j=0;j<AICarMax;j++)
				
					if(i != j){
						
						// A cheap distance filter comes first: the centres must be closer than 1.6
						// times the sum of both heights (448 for two 140-unit-high cars) before
						// objCollision is asked. Both cars must also be loaded and in button mode.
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
		
								// The push comes from the other car's speed: x is dx * (speed *
								// 0.15) * 0.01 and y is dy * (speed * 0.15) * 0.07, so dx 40, dy
								// 20 and speed 10 give 0.6 and 2.1. The other car gets the
								// opposite push, and the break stops the scan after the first
								// collision found for car i.
								AICars[i].hitSpeedX = (AICars[j].point.x - AICars[i].point.x)*((float) (AICars[j].speed * .15)) * .01f;
								AICars[i].hitSpeedY = (AICars[j].point.y - AICars[i].point.y)*((float) (AICars[j].speed * .15)) * .07f;
		
								AICars[j].hitSpeedX = -AICars[i].hitSpeedX;
								AICars[j].hitSpeedY = -AICars[i].hitSpeedY;
								break;
							}
						}
					}
					}
				if(AICars[i].isActive)
				{
				if(AICars[i].isHit && !GamePauseFlag)
				{
					
					// Pushes shrink by hitDecrementValue each frame. The player's push is damped
					// and applied once for every hit, active AI car processed this frame.
					AICars[i].hitSpeedX *= hitDecrementValue;
					AICars[i].hitSpeedY *= hitDecrementValue;
					
					playerCar.hitSpeedX *= hitDecrementValue;
					playerCar.hitSpeedY *= hitDecrementValue;
					
					// The AI car moves against its push by subtracting it, while the player car
					// moves with its own push.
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
						// Once both of the player's push components are under 0.1, the car is
						// released from the hit. If health is then below 10, the car dies, the run
						// pauses and the explosion starts, which later leads to GameOver. The
						// explosion and isAlive checks keep this from firing twice.
						playerCar.hitSpeedX = 0;
						playerCar.hitSpeedY = 0;
						playerCar.isHit = false;	
						if(playerCar.health < 10 && playerCar.isAlive)
						{
							playerCar.health = 0; //It's 0 because, Game is over,player's health become zero.
							playerCar.isAlive = false;
							GamePauseFlag = true;
							explosion.SetFrame(1);	
							explosion.StartAnim();
							explosionSound.Play();
							explosion._visible = true;
						}
						
					}
					if(!playerCar.isHit)
					if(Math.abs(AICars[i].hitSpeedX) < 1 && Math.abs(AICars[i].hitSpeedY) < 1 && !GamePauseFlag) // If Car is completely stationary
					{
						// An AI car recovers when both push components are under 1, but only while
						// the player car is not hit.
						AICars[i].hitSpeedX = 0;
						AICars[i].hitSpeedY = 0;
						AICars[i].isHit = false;	
					}
					
				}
				if(!GamePauseFlag){
					if(!AICars[i].isHit)
					{
						// Unhit cars take their lane's shared speed from Global.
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
						
						// Net motion is half the car's speed minus the player speed, so a car at
						// speed 6 under a player at speed 5 moves by 3 - 5 = -2 per frame,
						// drifting toward the bottom like the scenery.
						AICars[i].point.y+=((AICars[i].speed)*.5f);
						AICars[i].point.y-=playerCar.speed;
					}
					
					// Below -50 * DipY the car is retired: its x push is cleared, its x is
					// clamped, and it is made inactive and hidden so NextAICar's checks ignore it.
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

    /**
     * Draws the AI shadows in a first pass, so every shadow lies under every car. It then draws
     * the cars, marks them loaded, tests each against the player car, and retires those below -50
     * * DipY.
     */
    public void DrawAICar() {
        for (int i = 0; i < AICarMax; i++) {

            if (AICars[i].isActive && AICars[i]._visible) {
                ShadowCars[i].xScale = AICars[i].xScale;
                ShadowCars[i].yScale = AICars[i].yScale;
                ShadowCars[i].point.x = AICars[i].point.x + 7;
                ShadowCars[i].point.y = AICars[i].point.y + 0;
                ShadowCars[i].rotation = AICars[i].rotation;
                ShadowCars[i]._visible = AICars[i]._visible;
                ShadowCars[i].draw();
            }
        }

        for (int i = 0; i < AICarMax; i++) {

            if (AICars[i].isActive && AICars[i]._visible) {
                ShadowCars[i].xScale = AICars[i].xScale;
                ShadowCars[i].yScale = AICars[i].yScale;
                ShadowCars[i].point.x = AICars[i].point.x + 7;
                ShadowCars[i].point.y = AICars[i].point.y + 0;
                ShadowCars[i].rotation = AICars[i].rotation;
                ShadowCars[i]._visible = AICars[i]._visible;


                AICars[i].draw();

                // From here on, MoveAICar includes this car in car-to-car collisions. The next
                // test applies the same filter of 1.6 times the summed heights before asking
                // objCollision.
                AICars[i].isLoaded = true;

                // cheap distance check first, then the exact collision test
                if (DistanceBetween(AICars[i].universalPoint.x, AICars[i].universalPoint.y, playerCar.universalPoint.x, playerCar.universalPoint.y) < ((playerCar.rect.height + AICars[i].rect.height) * 1.6f)
                        && AICars[i].objCollision.collide(playerCar.objCollision)) {
                    // A strike plays both sounds, marks both cars hit and hides this slot's
                    // overtake marker.
                    carStrikeSound.Play();
                    brakeSound.Play();

                    playerCar.isHit = true;
                    AICars[i].isHit = true;
                    OverTakeAnim[i]._visible = false;

                    // The push points toward the player and scales with the player's speed, using
                    // factor 0.01 for x and 0.02 for y. With the player's y 60 less than the AI
                    // car's, at speed 10, hitSpeedY is -60 * 1.5 * 0.02 = -1.8.
                    AICars[i].hitSpeedX = (playerCar.point.x - AICars[i].point.x) * (float) (playerCar.speed * 0.15) * 0.01f;
                    AICars[i].hitSpeedY = (playerCar.point.y - AICars[i].point.y) * (float) (playerCar.speed * 0.15) * 0.02f;

                    playerCar.hitSpeedX = AICars[i].hitSpeedX;
                    playerCar.hitSpeedY = AICars[i].hitSpeedY;

                    // Damage is 12 times the vertical push, so the -1.8 above costs 21.6 health.
                    playerCar.health -= Math.abs(playerCar.hitSpeedY) * 12;
                    DisplayHealthMeter();

                    explosion.SetPosition(playerCar.point.x, playerCar.point.y);

                    // The player's speed drops to averageSpeed on impact.
                    playerCar.speed = playerCar.averageSpeed;
                }

                if (AICars[i].universalPoint.y < (-50 * Global.getInstance().DipY)) {
                    if (AICars[i].isHit) {
                        AICars[i].hitSpeedX = 0;
                        AICars[i].hitSpeedY = 0;
                        LimitAICar(AICars[i]);
                    }

                    AICars[i].isActive = false;
                    AICars[i]._visible = false;

                }
            }
        }
    }


    /**
     * Runs only while unpaused. It handles steering from acclX, the nitro drain, the speed model,
     * the distance counters, the level and theme thresholds, and the spawn triggers for roadside
     * objects and AI cars.
     */
    public void MovePlayerCar() {
        if (!this.GamePauseFlag) {
            // A tilt above 0.01 in either direction sets the wheel to acclX * 10, and smaller
            // tilts are zeroed. With acclX 2, the wheel reads 20, the car turns by 0.24 and,
            // unless hit, its x falls by 3.38 this frame.
            if (Math.abs(Global.getInstance().acclX) > 0.01f) {
                isTouchingCarStearing = true;
                carStearing.rotation = Global.getInstance().acclX * 10;
            } else {
                Global.getInstance().acclX = 0.0f;
                isTouchingCarStearing = false;
            }
            playerCar.rotation += (carStearing.rotation * 0.012);
            if (!playerCar.isHit) {
                playerCar.point.x -= (carStearing.rotation * 0.169);
                Global.getInstance().prevAcclX = Global.getInstance().acclX;
            }

            // Nitro drains 3 units of bar per frame on DEVICE_TYPE 3 or higher and 2 otherwise,
            // and turns off at 1 or less. The loader is cropped to what remains.
            if (playerCar.NitroMode) {
                nitroSound.Play();
                DisplayNitroMeter();
                if (Global.getInstance().DEVICE_TYPE >= 3) {
                    runNitroCount -= 3;
                    if (runNitroCount <= 1) {
                        runNitroCount = 0;
                        DisableNitro();
                    }
                    NitroMeter_loader.SetCamera(runNitroCount, 100, 680, 900);
                } else {
                    runNitroCount -= 2;
                    if (runNitroCount <= 1) {
                        runNitroCount = 0;
                        DisableNitro();
                    }
                    NitroMeter_loader.SetCamera(runNitroCount, 80, 500, 740);
                }
            }


            // Speed model, where the first matching case wins. Nitro adds 30 percent of speedMax
            // per frame, up to speedMax. Without nitro, speed above averageSpeed decays 2 percent
            // per frame down to it. Braking multiplies speed by 0.1, down to speedBrakeMin.
            // Otherwise, speed below average regains 30 percent of averageSpeed per frame. With
            // averageSpeed 10, a brake press sets 10, then 1 or speedBrakeMin if that is higher;
            // on release, speed climbs by 3 per frame back to 10.
            if (playerCar.NitroMode && playerCar.speed < playerCar.speedMax) {
                playerCar.speed += (playerCar.speedMax) * 0.3;
                if (playerCar.speed > playerCar.speedMax)
                    playerCar.speed = playerCar.speedMax;
            } else if (playerCar.speed > playerCar.averageSpeed && playerCar.NitroMode == false) {
                playerCar.speed *= 0.98;
                if (playerCar.speed < playerCar.averageSpeed)
                    playerCar.speed = playerCar.averageSpeed;
            } else if (playerCar.speed > playerCar.speedBrakeMin && playerCar.BrakeMode) {
                playerCar.speed *= 0.1;
                if (playerCar.speed < playerCar.speedBrakeMin)
                    playerCar.speed = playerCar.speedBrakeMin;
            } else if (playerCar.speed < playerCar.averageSpeed && playerCar.BrakeMode == false) {
                playerCar.speed += (playerCar.averageSpeed) * 0.3;
                if (playerCar.speed > playerCar.averageSpeed)
                    playerCar.speed = playerCar.averageSpeed;
            }
            if (playerCar.speed > playerCar.speedMax)
                playerCar.speed = playerCar.speedMax;

            // distanceTravelled and distanceTravelledForAICarCall grow by a tenth of the speed and
            // feed the spawn triggers. currentDistanceTravelled grows by half the speed and is the
            // score, so at speed 10 the score rises 5 per frame.
            playerCar.distanceTravelled += (playerCar.speed * 0.1);
            playerCar.distanceTravelledForAICarCall += (playerCar.speed * 0.1);

            playerCar.currentDistanceTravelled += (playerCar.speed * 0.5);
            // Passing LapDistance doubles it and levels up: 5000, then 10000, then 20000.
            if (playerCar.currentDistanceTravelled > playerCar.LapDistance) {
                playerCar.LapDistance += playerCar.LapDistance;
                LevelUp();
            }


            //track ahead
            if (playerCar.currentDistanceTravelled > playerCar.TileChangeDistance) {
                // The theme threshold doubles the same way, 2000, 4000, 8000, and each crossing
                // queues a tile change.
                playerCar.TileChangeDistance += playerCar.TileChangeDistance;
                NextFinishLine();
            }

            // One roadside event spawns every frequencyObjectCall units of distanceTravelled; at
            // speed 10 with a frequency of 30, that is every 30 frames.
            if (playerCar.distanceTravelled >= playerCar.frequencyObjectCall) {
                playerCar.distanceTravelled = 0;
                CallOneObject();
            }

            // AI spawns come faster over time: the interval shrinks by 0.75 per spawn down to
            // Min_frequencyAICall. After NextCarMaxFrequency more spawns at the minimum, it jumps
            // back to StandardfrequencyAIcarCall and the cycle repeats.
            if (playerCar.distanceTravelledForAICarCall >= playerCar.frequencyAIcarCall) {
                playerCar.distanceTravelledForAICarCall = 0;
                playerCar.frequencyAIcarCall -= 0.75f;
                if (playerCar.frequencyAIcarCall < (playerCar.Min_frequencyAICall)) {
                    playerCar.frequencyAIcarCall = playerCar.Min_frequencyAICall;
                    playerCar.NextCarFrequency += 1;
                    if (playerCar.NextCarFrequency >= playerCar.NextCarMaxFrequency) {
                        playerCar.NextCarFrequency = 0;
                        playerCar.frequencyAIcarCall = playerCar.StandardfrequencyAIcarCall;
                    }
                }

                NextAICar();
            }
        }
    }

    /**
     * Keeps the player car between x 70 and 250, cancelling its tilt at either edge unless it is
     * being pushed after a hit.
     */
    public void LimitPlayerCar() {
        if (playerCar.point.x < 70) {
            playerCar.point.x = 70;
            if (!playerCar.isHit) {
                playerCar.rotation = 0;
            }

        }
        if (playerCar.point.x > 250) {
            playerCar.point.x = 250;
            if (!playerCar.isHit) {
                playerCar.rotation = 0;
            }

        }
    }

    /**
     * Same x bounds for AI cars, without touching rotation.
     */
    public void LimitAICar(Car obj) {
        if (obj.point.x < 70) {
            obj.point.x = 70;
        }
        if (obj.point.x > 250) {
            obj.point.x = 250;
        }
    }


    /**
     * Touches are ignored during transitions. Each press first resets both pedal frames and the
     * brake counter, then goes to the first matching target in order: external links, resume
     * button, play button, any touch while paused, pause button, and finally nitro or brake, which
     * return without passing the touch to Scene.
     */
    @Override
    public void TouchDown(float xp, float yp) {
        if (transitionDown == false && transitionUp == false) {
            this.isTouchedPlayAgain = false;
            speedBrake.SetFrame(1);
            speedo_nitro.SetFrame(1);
            brake_busted_counter = 0;
            // Opens an external listing page with an ACTION_VIEW intent and shrinks the button to
            // 0.8 until TouchUp restores its scale.
            if (MoreGames._visible && MoreGames.pointInPolygon(xp, yp)) {
                MoreGames.xScale = 0.8f;
                MoreGames.yScale = 0.8f;
                Uri myUri = Uri.parse("http://list.games.example/android?language=en&tag=games");
                Global.getInstance().context.startActivity(new Intent("android.intent.action.VIEW", myUri));
            } else if (Rate_APP._visible && Rate_APP.pointInPolygon(xp, yp)) {
                Rate_APP.xScale = 0.8f;
                Rate_APP.yScale = 0.8f;
                Uri myUri = Uri.parse("http://list.games.example/android?language=en&tag=games");
                Global.getInstance().context.startActivity(new Intent("android.intent.action.VIEW", myUri));
            } else if (pause_play_Btn._visible && pause_play_Btn.pointInPolygon(xp, yp)) {
                this.isTouchedPlayAgain = true;
            } else if (playButton._visible && playButton.pointInPolygon(xp, yp)) {

            } else if (this.GamePauseFlag) {

            } else if (pauseBtn._visible && pauseBtn.pointInPolygon(xp, yp)) {
                // Pausing takes effect on the press; TouchUp's paused branch then ignores the
                // release unless it lands on another visible button.
                clickSound.Play();
                this.GamePauseFlag = true;
                pause_play_Btn._visible = true;
            } else {
                if (playerCar.isHit == false) {
                    // Nitro and brake respond only while the player car is not recovering from a
                    // hit.
                    if (speedo_nitro.pointInPolygon(xp, yp)) {
                        speedo_nitro.SetFrame(2);
                        playerCar.NitroMode = true;
                        playerCar.BrakeMode = false;

                        EnableNitro(); //To enable Nitro
                        return;
                    } else if (speedBrake.pointInPolygon(xp, yp)) {
                        brake_busted_counter = 0;
                        speedBrake.SetFrame(2);
                        // Braking first drops speed to averageSpeed; MovePlayerCar then multiplies
                        // it by 0.1 on the next frame.
                        playerCar.speed = playerCar.averageSpeed;
                        playerCar.NitroMode = false;
                        playerCar.BrakeMode = true;
                        brakeSound.StopPlaying();
                        brakeSound.Play();
                        return;
                    }
                }
                // Touches that hit none of the targets above go to Scene's handler.
                super.TouchDown(xp, yp);
            }
        }
    }

    /**
     * Every release resets the link buttons' scale, both pedal frames, the brake counter and both
     * modes, so nitro and braking last only while a finger is down. The first matching target then
     * runs: resume, play again, home, mute, or, while running, the pause button or Scene.
     */
    @Override
    public void TouchUp(float xp, float yp) {
        if (transitionDown == false && transitionUp == false) {
            MoreGames.xScale = 1;
            MoreGames.yScale = 1;
            Rate_APP.xScale = 1;
            Rate_APP.yScale = 1;

            speedo_nitro.SetFrame(1);
            speedBrake.SetFrame(1);
            brake_busted_counter = 0;
            playerCar.BrakeMode = false;
            playerCar.NitroMode = false;

            // Resuming requires both the press and the release to be on pause_play_Btn.
            if (pause_play_Btn._visible && this.isTouchedPlayAgain && pause_play_Btn.pointInPolygon(xp, yp)) {
                this.isTouchedPlayAgain = false;
                clickSound.Play();
                this.GamePauseFlag = false;
                pause_play_Btn._visible = false;
            } else {
                this.isTouchedPlayAgain = false;
                // Play again, shown after game over, restarts the session through ReStart.
                if (playButton._visible && playButton.pointInPolygon(xp, yp)) {

                    clickSound.Play();
                    ReStart();
                } else if (homeBtn._visible && homeBtn.pointInPolygon(xp, yp)) {
                    clickSound.Play();
                    // Starts the switch to DefaultScreen, which Draw carries out.
                    this.sceneIsChanging = true;
                } else if (muteBtn._visible && muteBtn.pointInPolygon(xp, yp)) {
                    clickSound.Play();
                    // Frame 1 means muted and frame 2 unmuted, so the release flips the frame and
                    // the sound state together.
                    if (muteBtn.GetFrame() == 1) {
                        muteBtn.SetFrame(2);
                        UnMute();
                    } else if (muteBtn.GetFrame() == 2) {
                        muteBtn.SetFrame(1);
                        Mute();
                    }
                } else if (this.GamePauseFlag) {

                } else if (pauseBtn._visible && pauseBtn.pointInPolygon(xp, yp)) {
                    clickSound.Play();
                    pause_play_Btn._visible = true;
                } else {


                    speedo_nitro.SetFrame(1);
                    speedBrake.SetFrame(1);
                    brake_busted_counter = 0;
                    playerCar.BrakeMode = false;
                    playerCar.NitroMode = false;
                    // Only this path hides the nitro flame and stops its sound; the reset at the
                    // top of this method clears NitroMode alone.
                    DisableNitro();


                    super.TouchUp(xp, yp);
                }
            }
        }
    }

    /**
     * Moves reach Scene only while the game runs and no transition is in progress.
     */
    @Override
    public void TouchMove(float xp, float yp) {
        if (transitionDown == false && transitionUp == false) {
            if (this.GamePauseFlag) {

            } else {
                super.TouchMove(xp, yp);
            }
        }
    }

    /**
     * Same Euclidean distance as DistanceBetween, computed in one expression.
     */
    public float DistanceBtw(float x1, float y1, float x2, float y2) {
        return (float) (Math.sqrt(((x2 - x1) * (x2 - x1)) + ((y2 - y1) * (y2 - y1))));
    }
}
