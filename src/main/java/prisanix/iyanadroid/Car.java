/*
 * Holds one racer's state as public fields: health and hit flags, positions, speed limits,
 * distance counters and spawn-frequency settings. Speed and frequency defaults are multiplied by
 * the Global density factor. Speed() picks a random start speed, and RestoreVariables() resets
 * limits, modes and frequencies.
 */
package prisanix.iyanadroid;

public class Car extends CreateTexture{
	
	public float proHealth = 100;
	public float health = 100;
	public boolean isHit;
	
	public float hitSpeedX;
	public float hitSpeedY;
	
	public boolean isAlive = true;
	public float initialPosX;
	public float initialPosY;
	/**
	 * Scaled by the density factor; Speed() adds its random increment to this base.
	 */
	public float speedToStart = 30.f*Global.getInstance().CHANGE_IN_PIXEL_PER_DENSITY;
	public float speed =30.f*Global.getInstance().CHANGE_IN_PIXEL_PER_DENSITY;
	public float speedBrakeMin;
	public float averageSpeed = 60.f*Global.getInstance().CHANGE_IN_PIXEL_PER_DENSITY;
	public float speedMax = 140.f*Global.getInstance().CHANGE_IN_PIXEL_PER_DENSITY;
	public float speedMin = -20.f*Global.getInstance().CHANGE_IN_PIXEL_PER_DENSITY;
	public float currentDistanceTravelled;
	public float distanceTravelled;
	public float LapDistance;
	public boolean isActive;
	public boolean NitroMode = false;
	public boolean BrakeMode = false;
	
	public float distanceTravelledForAICarCall;
	public boolean isLoaded=false;
	public int TrackLane=0;
	public int CarID=0;
	/**
	 * Unlike the other distances, this is not multiplied by the density factor.
	 */
	public float TileChangeDistance=2000.f;
	public int lane;
	
	public float frequencyObjectCall = 200.f*Global.getInstance().CHANGE_IN_PIXEL_PER_DENSITY;
	public float StandardfrequencyAIcarCall = 120.f*Global.getInstance().CHANGE_IN_PIXEL_PER_DENSITY;
	public float frequencyAIcarCall = 160.f*Global.getInstance().CHANGE_IN_PIXEL_PER_DENSITY;
	public float Min_frequencyAICall = 80.f*Global.getInstance().CHANGE_IN_PIXEL_PER_DENSITY;
	public float Min_frequencyObjectCall = 20.f*Global.getInstance().CHANGE_IN_PIXEL_PER_DENSITY;
	public int NextCarFrequency=0;
	public int NextCarMaxFrequency=2;
	
	
	public Car() {
		
		super();
		isLoaded = false;
		isHit = false;
		health = 100;
		isAlive = true;
		
	}

	/**
	 * Math.random()*16 lies in [0,16), so rounding gives a whole number from 0 to 16, added
	 * unscaled; e.g. 0.52 becomes 8, so speed = speedToStart + 8.
	 */
	public void  Speed(){
		double speedIncr = (Math.round(Math.random()*16));
		speed = speedToStart + (float)speedIncr; 
	}
	
	/**
	 * Resets to values that differ from the field defaults: averageSpeed 80 not 60, speedMax 160
	 * not 140, and wider AI-car call spacing.
	 */
	public void RestoreVariables() {
		
		speed = 30.f*Global.getInstance().CHANGE_IN_PIXEL_PER_DENSITY;
		averageSpeed = 80.f*Global.getInstance().CHANGE_IN_PIXEL_PER_DENSITY;
		speedMax = 160.f*Global.getInstance().CHANGE_IN_PIXEL_PER_DENSITY;
		speedMin = -20.f*Global.getInstance().CHANGE_IN_PIXEL_PER_DENSITY;	
		// speedBrakeMin is assigned only here, so it stays 0 until this method runs.
		speedBrakeMin = 1.f*Global.getInstance().CHANGE_IN_PIXEL_PER_DENSITY;
		NitroMode = false;
		BrakeMode = false;
		frequencyObjectCall = 200.f*Global.getInstance().CHANGE_IN_PIXEL_PER_DENSITY;
		Min_frequencyObjectCall = 20.f*Global.getInstance().CHANGE_IN_PIXEL_PER_DENSITY;
		StandardfrequencyAIcarCall = Global.getInstance().CHANGE_IN_PIXEL_PER_DENSITY*495.f;
		frequencyAIcarCall = 500.f*Global.getInstance().CHANGE_IN_PIXEL_PER_DENSITY;
		Min_frequencyAICall = Global.getInstance().CHANGE_IN_PIXEL_PER_DENSITY*495.f;
		NextCarFrequency=0;
		NextCarMaxFrequency=4;
		
	}
	

}
