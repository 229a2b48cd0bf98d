package prisanix.iyanadroid;
import android.util.Log;

public class GamePlayScreen extends Scene
{
    private GetTexture font_texture_0;
    private GetTexture startAnim_texture_0;
    private GetTexture gameComponents_texture_0;
    private GetTexture gameComponents_texture_1;
    private GetTexture car_texture_0;
    private GetTexture explosion_texture_1;
    private GetTexture Tile1_texture_0;
    private GetTexture Tile_texture_0;
    
    private CreateTexture nitroAnim1;
    private boolean GamePauseFlag;
    private Car playerCar;
    private Car playerCarShadow;
    private CreateTexture speedoMeter;
    private CreateTexture speedoMeter_needle;   
    private CreateTexture hud_Hud;
    private CreateTexture playButton;
    private CreateTexture pauseBtn; 
    private CreateTexture pause_play_Btn; 
    private CreateTexture homeBtn;
    private CreateTexture MoreGames;
    private CreateTexture Rate_APP;
    private CreateTexture roadBg;
    private CreateTexture Crossed_Point;
    
    private CreateTexture yourScore;
    private CreateTexture highScore;
    private int CarsPerTrack1[];
    private int CarsPerTrack2[];
    private int CarsPerTrack3[];
    private int CarsPerTrack4[];
    
    private CreateTexture Level_up;
    
    private CreateTexture FinishLine;
    public SoundPlayer sound1;
    public SoundPlayer sound2;
    public SoundPlayer sound3;  
    public SoundPlayer sound4;
    public SoundPlayer sound5;
    public SoundPlayer sound6;
    public SoundPlayer sound7;
    public SoundPlayer sound8;
    
    private float runHealthCount;
    private float runNitroCount;
    
    private LoadCollectable loadNitroCollectable[];
    private LoadCollectable loadCoinCollectable[];
    private LoadCollectable loadWrenchesCollectable[];
    
    private WaitingShed waitingShed_left[];
    private WaitingShed waitingShed_right[];
    private Pit pit_left[];
    private Pit pit_right[];
    private StreetLight streetLight_left[];
    private StreetLight streetLight_right[];
    private StreetLight streetPost_left[];
    private StreetLight streetPost_right[];
    private Tree tree_right[];
    private Tree tree_left[];
    
    private FootPath footPath_left[];
    private FootPath footPath_right[];
    private Road Road_Center[];
    
    private RoadLines roadLines[];
    
    private float brake_busted_counter = 0.0f;
    private CreateTexture brake_Busted;
    private float brakeBustedAnimDelay = 0.0f; 
    
    private int AICarMax = 15;
       
    private Car AICars[];
    private Car ShadowCars[];
    
    private int yourScore_value = 0;
    private int highScore_value = 0;
    private float yourScore_value_progress = 0.0f;
    private float highScore_value_progress = 0.0f;
    
    
    private boolean isTouchingCarStearing;
       
    private CreateTexture carStearing;
    private ParticleEffects objParticleEffects;
    private CreateTexture explosion;
    private CreateTexture[] Fumes_explosion;
    private int nextCarCount;
    private CreateTexture fontRendering;
    
    private CreateTexture FuelBarMain;
    private CreateTexture FuelBarProgress;
    private CreateTexture muteBtn;
    private CreateTexture NitroMeter_Holder;
    private CreateTexture NitroMeter_loader;
    private CreateTexture HealthMeter_Holder;
    private CreateTexture HealthMeter_loader;
    
    private Junction zebraCross_junction[];
    private Junction junction_left[];
    private Junction junction_right[];
    private BusBay BusBay_Bus_left_shadow[];
    private BusBay BusBay_Bus_right_shadow[];
    private BusBay BusBay_Bus_left[];
    private BusBay BusBay_Bus_right[];
    private BusBay BusBay_Bay_left[];
    private BusBay BusBay_Bay_right[];
    private CreateTexture StartAnim;
    private CreateTexture speedBrake;
    private CreateTexture speedo_nitro;
    private CreateTexture[] OverTakeAnim;
    private boolean showNitroBar;   
    private boolean showHealthBar;
    private float showNitroVisibilityCounter;
    private float showHealthVisibilityCounter;
    private boolean transitionUp;
    private boolean transitionDown;
    
    private boolean NextTileCallFlag = false;
    private boolean sceneIsChanging = false;
    public boolean GameLoaded = false;
    
    private int tileTypeNum = 1;
    private float ROAD_GAP = 0.4f;
    private float DIST_DIFFERENCE = 50.0f;
    private float DIST_DIFFERENCE_MIN = 10.0f;
    private float HIT_DECREMENT_VALUE = 0.9f;
    private float hitDecrementValue = HIT_DECREMENT_VALUE;
    private int waitingShed_left_num = 10;
    private int waitingShed_right_num = 10;
    private int waitingShed_right_Counter = 0;
    private int streetLight_left_num = 10;
    private int streetLight_right_num = 10;
    private int streetLight_right_Counter = 0;
    private int pit_left_num = 6;
    private int pit_right_num = 6;
    private int pit_left_Counter = 0;
    private int tree_left_num = 6;
    private int tree_right_num = 6;
    private int tree_left_Counter = 0;
    private int roadMaxArray = 15;
    private int roadMaxTiles = 15;
    private int footPathMaxArra = 15;
    private int footPathTilesMax = 15;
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
    private int junction_left_num = 8;
    private int junction_right_num = 8;
    private int BusBay_Bus_left_Counter = 0;
    private int BusBay_Bus_left_num = 3;
    private int BusBay_Bus_right_num = 3;
    private int loadNitroCollectable_counter = 0;
    private int loadCoinCollectable_counter = 0;
    private int loadWrenchesCollectable_counter = 0;
    private int RoadLinesMax = 12;
    private int StartingPosY = 620;
    private int MAX_NITRO = 4;
    private int MAX_WRENCHES = 2;
    private int MAX_COINS = 10;
    private int Max_Call_Object = 4;
    private boolean isTouchedPlayAgain = false;
    
    private double[] lastSelectedObjectArray;
    
    public void LoadFuelBar()
    {
        
        FuelBarMain = new CreateTexture();
        FuelBarMain.BindTexture(car_texture_0);
        // DEVICE_TYPE 3 and above uses the larger sprite rectangles. Lower types use the smaller
        // set, and the same split repeats below.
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
    public void RefillHealthBar()
    {
        if(Global.getInstance().DEVICE_TYPE>=3){
        	// The crop values depend on device type and must match the loader sprite's size for
        	// that type.
        	HealthMeter_loader.SetCamera(340, 100, 680, 700);
          }else{
        	HealthMeter_loader.SetCamera(270, 80,500, 580);
          }
        
        // Reads the width only after SetCamera has reset the crop, so runHealthCount starts at the
        // full loader width. Reading it before SetCamera would keep the drained width.
        runHealthCount = HealthMeter_loader.actual_rect.width;

    }
    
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
        
        // Same order as the health bar: runNitroCount takes the nitro loader's width after its
        // crop is reset. RefillFuelBar therefore refills nitro as well as fuel.
        runNitroCount = NitroMeter_loader.actual_rect.width;
    }
    
   
    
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
	       // The frame height is 0.2 of rect.height, so SetSprite must come first. A 100 px tall
	       // sprite gives a frame height of 20.
	       loadCoinCollectable[i].SetAnimSprite(6, 1, (float)(loadCoinCollectable[i].rect.height * 0.2), 6);
	       loadCoinCollectable[i].xScale = 0.4f;
	       loadCoinCollectable[i].yScale = 0.4f;
	       loadCoinCollectable[i].SetRegistrationPointCenter();
	       // Coins stay hidden until they are placed on the road.
	       loadCoinCollectable[i]._visible = false;
        }
   }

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
        // Depends on SetSprite above for rect.height. A 70 px sprite gives a frame height of 14.
        loadWrenchesCollectable[i].SetAnimSprite(2, 1, (float)(loadWrenchesCollectable[i].rect.height * 0.2), 2);
        loadWrenchesCollectable[i].SetRegistrationPointCenter();
        // Wrenches stay hidden until they are placed on the road.
        loadWrenchesCollectable[i]._visible = false;
        loadWrenchesCollectable[i].xScale = 0.8f;
        loadWrenchesCollectable[i].yScale = 0.8f;
        }
   }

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
        
    public void CarsPerTrack()
    {
         // Counters and arrays are reset together, so no lane keeps entries from a previous run.
         numCarPerTrack1 = 0;
         numCarPerTrack2 = 0;
         numCarPerTrack3 = 0;
         numCarPerTrack4 = 0;
         
         // Each lane gets 16 slots, one more than AICarMax (15), so every AI car fits even if all
         // of them share one lane.
         CarsPerTrack1 = new int[16];
         CarsPerTrack2 = new int[16];
         CarsPerTrack3 = new int[16];
         CarsPerTrack4 = new int[16];
    }
    
  	  public boolean showCrossedDistance = false;
  	  public float displayTime = 0.0f;
  	  public int currentLevel = 0;
      
    @Override
    public void LoadScene()
    {Log.d("GameplayScreen"," ******* LoadScene GameplayScreen ***");
        showCrossedDistance = false;
        // The scene starts paused.
        GamePauseFlag = true;
        // The splash overlay starts fully opaque, with transitionDown set and transitionUp
        // cleared.
        Global.getInstance().splashScreen.alpha = 1;
        transitionUp = false;
        transitionDown = true;
        nextCarCount = 0;      
        currentLevel = 0;  
        displayTime =0;    
        // Zeroing the previous accelerometer readings keeps the last session's tilt from carrying
        // into the new run.
        Global.getInstance().prevAcclX = 0;
	    Global.getInstance().prevAcclY = 0;
	    Global.getInstance().prevAcclZ = 0;
        Global.getInstance().nextAiCarRandom = 1;
        
        // Sized for 10 entries, but only the first Max_Call_Object (4) are seeded, with 0, 1, 2
        // and 3. The remaining six stay at 0.0.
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
        // All textures are loaded before any loader below calls BindTexture on them.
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
        LoadPedalAndBrake();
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
        
        // Runs after the loaders above, because it positions footPath and Road_Center entries and
        // reads their rect and yScale.
        PositionTiles();        
        PositionRoadCenter();
        GameLoaded = true;
        LoadSavedHighScore();
        
        yourScore_value_progress = 0;
        highScore_value_progress = 0;
        // ReStart runs with GameLoaded already true and both score progress values already zeroed.
        ReStart();
        // The base scene load comes last, after every object and texture exists.
        super.LoadScene();
    }
    
   
    public void LoadSavedHighScore()
    {
        // The high score is copied from the global value each time this is called, including on
        // reload.
        highScore_value = Global.getInstance().global_highScore_value;       
    }
    private int numCarPerTrack1, numCarPerTrack2, numCarPerTrack3, numCarPerTrack4;
    public void LoadText()
    {
    }
    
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
    
    private double generate_coin_num = 0;
    private double generate_coin_space = 0;
    private int generate_coin_path = 0;
    private double generate_coin_counter = 0;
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
            // Each right footpath tile is stacked directly above the previous one. With height
            // 100, yScale 1 and DipY 1, the tiles sit at 0, 100, 200.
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
    
    public void LoadFinishLine()
    {
        FinishLine = new CreateTexture();
       FinishLine.BindTexture(Tile_texture_0);       
       if(Global.getInstance().DEVICE_TYPE>=3){
          // The finish line is centred at x 160 at StartingPosY (620) and stays hidden until it is
          // shown.
          FinishLine.SetSprite(800,100, 0,200, 160,StartingPosY);
        }else{
          FinishLine.SetSprite(514,80, 0,170, 160,StartingPosY);
        }
        FinishLine.SetRegistrationPointCenter();
        FinishLine._visible = false;        
    }
    public void ReloadAllObjectsToStart()
    {
        // Reload resets the tile type and path counters before repositioning anything.
        tileTypeNum = 1;
        InitialPathCounters();
        int i = 0;
        for(i=0; i<RoadLinesMax; i++)
        {
            // Line i sits at i times (scaled height plus roadLineGap), divided by DipY. With
            // height 60, yScale 1, gap 40 and DipY 2, that is 50 per line: 0, 50, 100.
            roadLines[i].SetPosition(160,i * (roadLines[i].rect.height*roadLines[i].yScale / Global.getInstance().DipY) + roadLines[i].roadLineGap/Global.getInstance().DipY*i + 0);
        }
        // These loops set footpath positions, and PositionTiles below sets them again. The
        // SetCamera crops applied here stay in effect.
        for (i = 0; i < footPathTilesMax; i++) 
        {
        	if (i == 0)
        		footPath_left[i].SetPosition(20,0);
        	else
        		footPath_left[i].SetPosition(20,footPath_left[i-1].point.y + ( footPath_left[i-1].rect.height/Global.getInstance().DipY));
        	
        	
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
       
        // pit_left_num bounds both pit arrays, so pit_right must be at least as long as
        // pit_left_num.
        for (i = 0; i < pit_left_num; i++) 
        {
            pit_right[i]._visible = false;
            pit_left[i]._visible = false;
        }
        
        // tree_left_num bounds both tree arrays.
        for (i = 0; i < tree_left_num; i++) 
        {
            tree_right[i]._visible = false;
            tree_left[i]._visible = false;
        }
        // streetLight_left_num also bounds both streetPost arrays.
        for (i = 0; i < streetLight_left_num; i++) 
        {
            streetLight_right[i]._visible = false;
            streetLight_left[i]._visible = false;
            streetPost_right[i]._visible = false;
            streetPost_left[i]._visible = false;
        }
        
        // waitingShed_right_num bounds the left array too.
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
        
        // junction_left_num bounds all three junction arrays.
        for (i = 0; i < junction_left_num; i++) 
        {          
            zebraCross_junction[i]._visible = false;
            junction_right[i]._visible = false;
            zebraCross_junction[i]._visible = false;
            junction_left[i]._visible = false;
        }
        // BusBay_Bus_left_num bounds both bus arrays. The shadow and bay arrays are not hidden
        // here.
        for (i = 0; i < BusBay_Bus_left_num; i++) 
        {          
            BusBay_Bus_right[i]._visible = false;
            BusBay_Bus_left[i]._visible = false;
        }
        for (i = 0; i < FUMES_MAX; i++) 
        {          
            Fumes_explosion[i]._visible = false;
            // Fumes are hidden and also moved to (-30,-30).
            Fumes_explosion[i].SetPosition(-30,-30);
        }
        
        // Runs after the camera resets above, so the final footpath y values include yScale.
        PositionTiles();
        
        PositionRoadCenter();     
        
        playerCar.RestoreVariables();
        LoadSavedHighScore();
        // Set after RestoreVariables so that the car always restarts at speedBrakeMin, whatever
        // RestoreVariables leaves.
        playerCar.speed = playerCar.speedBrakeMin;
        explosion._visible =false;
        // Live particles are cleared so that none survive into the restarted run.
        objParticleEffects.DestroyAllParticle();
    }
    
}
