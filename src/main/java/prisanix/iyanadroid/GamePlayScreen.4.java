package prisanix.iyanadroid;

import android.content.Intent;
import android.net.Uri;

// Creation of the path, street, waiting shed, junction and bus bay sprites, and the per-frame
// movement and drawing of the road, foot path, road line and finish line tiles.
public class GamePlayScreen extends Scene
{
	private Car playerCar;
	public int currentLevel = 0;
	
	private CreateTexture brake_Busted;
	private CreateTexture Level_up,Crossed_Point;
	private CreateTexture FinishLine;
	private float brakeBustedAnimDelay = 0;
	private boolean GamePauseFlag;
	private GetTexture gameComponents_texture_0,gameComponents_texture_1;
	private boolean NextTileCallFlag = false;
	/**
	 * Selects the foot path frame directly, and the road frame through its parity.
	 */
	private int tileTypeNum = 1;
	/**
	 * Road tiles are spaced by this fraction of their scaled height, so consecutive tiles overlap.
	 */
	private float ROAD_GAP = 0.4f;
	
	private Road[] Road_Center;
	private FootPath[] footPath_left,footPath_right;
	private RoadLines[] roadLines;
	private WaitingShed[] waitingShed_left,waitingShed_right;
	private Pit[] pit_left,pit_right;
	private Tree[] tree_left,tree_right;
	private StreetLight[] streetLight_left,streetLight_right,streetPost_left,streetPost_right;
	private BusBay[] BusBay_Bus_left,BusBay_Bus_right,BusBay_Bus_left_shadow,BusBay_Bus_right_shadow,BusBay_Bay_left,BusBay_Bay_right;
	private Junction[] junction_left,junction_right,zebraCross_junction;
	//Limits
	private int waitingShed_left_num = 10;
	private int waitingShed_right_num = 10;
	private int streetLight_left_num = 10;
	private int streetLight_right_num = 10;
	private int pit_left_num = 6;
	private int pit_right_num = 6;
	private int tree_left_num = 6;
	private int tree_right_num = 6;
	private int roadMaxTiles = 15;
	private int footPathTilesMax = 15;
	private int RoadLinesMax = 12;
	private int junction_left_num = 8;
	private int junction_right_num = 8;
	private int BusBay_Bus_left_num = 3;
	private int BusBay_Bus_right_num = 3;	
	
	public boolean showCrossedDistance = false;
	public float displayTime = 0;
	

	/**
	 * Builds the pools of pits and trees. Every sprite starts hidden and waits to be placed and
	 * shown.
	 */
	public void PathObjects()
	{
		
		pit_right = new Pit[pit_right_num];
		pit_left = new Pit[pit_right_num];
		tree_left = new Tree[tree_left_num];
		tree_right = new Tree[tree_right_num];
		
		for(int i=0;i<pit_left_num;i++)
		{
			pit_right[i] = new Pit();
			pit_right[i].BindTexture(gameComponents_texture_0);
			// DEVICE_TYPE 3 and above takes larger regions from the same texture, and both sides
			// of each pool use the same region.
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
	 * Builds four pools of StreetLight that share one sprite region, all hidden at start.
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
	 * Builds the waiting shed pools. Only the right side is flipped, so the two sides mirror each
	 * other.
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
	 * The zebra crossing shares texture 1 with the junction sides but uses its own region.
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
	 * Builds three bus bays per side. Each has a bus, its shadow and the bay, all hidden at start.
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
			// Of the buses, the left one is flipped. Of the bays, the right one is flipped.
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
			
			
			
			// Both bays get the same animation setup, so they animate alike.
			BusBay_Bay_left[i].SetAnimSprite(1, 2, 100, 2);
			BusBay_Bay_right[i].SetAnimSprite(1, 2, 100, 2);
			
			
			// Only the buses, not the bays or shadows, respond to touch.
			BusBay_Bus_left[i].ButtonModeEnable();
			BusBay_Bus_right[i].ButtonModeEnable();
			
			// Both buses get the same scale settings, so they stay the same size on either side.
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
	
	public void BrakeBusted()
	{
		// A second call while the animation is showing does nothing, so it is never restarted
		// midway. Calls while paused are ignored.
		if(!(GamePauseFlag)&&!(brake_Busted._visible))
		{
			// Resets the delay counter so each new showing starts its timing from zero.
			brakeBustedAnimDelay = 0;
			brake_Busted._visible = true;
			brake_Busted.StartAnim();
		}	
	}
	
	
	public void LevelUp()
	{
		// Sets how long the crossed distance display stays on screen.
		displayTime = 100;
		currentLevel++;
		Crossed_Point._visible = true;
		showCrossedDistance = true;
		// Rewinds to frame 1 so the animation replays from the start on every level up.
		Level_up.SetFrame(1);
		Level_up.StartAnim();
		Level_up._visible = true;

	}
	
	public void NextFinishLine()
	{
		// This only raises the flag. The finish line is neither moved nor shown here.
		NextTileCallFlag = true;
	}
	
	public void OpenFacebook()
	{
		// The page opens in whatever app handles ACTION_VIEW for this URL. If no app can,
		// startActivity throws ActivityNotFoundException.
		Uri uri = Uri.parse("http://www.facebook.com/pages/Example-Game/1000000000");
		  Intent intent = new Intent(Intent.ACTION_VIEW , uri);
		  Global.getInstance().context.startActivity(intent); 
	}
	
	public void DrawFinishLine()
	{
		FinishLine.draw();
	}
	
	public void MoveFinishLine()
	{
		if(FinishLine._visible)
		{
			// This ignores GamePauseFlag, so it moves even while paused.
			FinishLine.point.y -= 3+playerCar.speed;			
			// The line is hidden once it has moved a full unscaled height above the top. yScale is
			// not applied here.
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
			// While paused, lines keep their place and nothing is recycled.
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
	
	public void DrawRoadLines()
	{
		for(int i=0; i< RoadLinesMax;i++)
		{
			if(!GamePauseFlag)
			{
				// This repeats MoveRoadLines, so calling both in one frame moves the lines twice.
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
			// Drawing happens even while paused, so the road stays on screen frozen.
			roadLines[i].draw();
		}
	
	}
	
	
	
	public void DrawRoad()
	{
		for(int i=0; i< roadMaxTiles;i++)
		{
			if(!GamePauseFlag)
			{
				// A tile is recycled only once it is 1.5 scaled heights above the top, and this
				// check runs before this frame's move, unlike the road line and foot path loops.
				if(Road_Center[i].point.y <= -(1.5f*(Road_Center[i].rect.height*Road_Center[i].yScale/Global.getInstance().DipY)))
				{
					//Move the tile off the screen below the tile before it and change its frame.
					int setTile = (tileTypeNum%2);
					if(setTile == 0) setTile=2;else setTile=1;
					Road_Center[i].SetFrame(setTile);
					if(i==0)
						{
			    			// Tile 0 is placed after the last tile, which has not moved yet this
			    			// frame. Both then move by the same step, so the spacing of ROAD_GAP
			    			// times the scaled height holds. With height 500, yScale 1, DipY 1 and
			    			// ROAD_GAP 0.4, the new tile sits 200 below the last one.
			    			Road_Center[0].point.y = Road_Center[roadMaxTiles - 1].point.y + Road_Center[roadMaxTiles-1].rect.height*Road_Center[roadMaxTiles-1].yScale*ROAD_GAP/Global.getInstance().DipY;
						}
			    		else
			    		{
			    			// Tile i-1 has already moved this frame, and tile i moves again on the
			    			// next line. So the recycled tile ends up 3+speed closer than the
			    			// plain gap.
			    			Road_Center[i].point.y = Road_Center[i-1].point.y + Road_Center[i-1].rect.height * Road_Center[i-1].yScale*ROAD_GAP/Global.getInstance().DipY;
			    		}
				}
				Road_Center[i].point.y -= 3+playerCar.speed;
			}
			Road_Center[i].draw();
		}	
		
		
	}
	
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
							if(i==0)
							{
				    			// Both sides use the right tile's yScale and a step of 4+speed.
				    			// This pre-subtracts the move the last tile still makes later in
				    			// this frame.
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
				    			// Foot path tiles butt end to end, one full scaled height apart,
				    			// with no ROAD_GAP.
				    			footPath_left[i].point.y = footPath_left[i-1].point.y + footPath_left[i-1].rect.height*footPath_left[i-1].yScale/Global.getInstance().DipY ;
				    			footPath_right[i].point.y = footPath_right[i-1].point.y + footPath_right[i-1].rect.height*footPath_right[i-1].yScale/Global.getInstance().DipY ;
				    		}
						}
			}
			footPath_left[i].draw();
			footPath_right[i].draw();
		}
		
	}
	
	

}
