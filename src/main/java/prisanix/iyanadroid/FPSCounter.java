package prisanix.iyanadroid;

public class FPSCounter {
	
	/* Frame counting variables */
	static  protected int frameCount = 0;

	/** Start time of the current counting period */
	static protected long secondStart = 0;
	
	
	
	
	
	
	
	//--Fixed Time Stamp--//
	static protected final int FPS_AVG = 5;

	static protected long t, dt, lastTime = 0;
	static protected double frameTime; // in ms

	/** Sum of current frame durations. */
	static protected double sumFrameTime;

	/**
	 * Number of frames which are recorded, before sum of frames are averaged
	 * and stored
	 */
	static protected int frameTimeCount;

	/** Stores the most recent average fps */
	static protected double renderingFPS;
	
	
	/**
	 * Counts frames over periods of 5000 ticks. The period start advances by exactly 5000, so
	 * periods stay aligned.
	 */
	protected static void onFrame() {
		// the frame count is reset every five seconds
		if (secondStart == 0) {
			secondStart = Time.getRealTicks();
			frameCount++;
		} else {
			frameCount++;
			if (Time.getRealTicks() - (secondStart) >= 5000) {
				secondStart += 5000;
				frameCount = 0;
			}
		}
	}
	
	
	
	
	
	
	
	
	

	//--Fixed Time Stamp--//
	protected static void FixedTimeStamp() {
		
		t = System.currentTimeMillis();
		dt = lastTime == 0 ? 0 : t - lastTime;
		
		lastTime = t;
		
		frameTime = dt; // in ms

		sumFrameTime += frameTime;
		frameTimeCount++;

		if (frameTimeCount == 10) {
			double avgFrameTime = sumFrameTime / 10.0;
			
			renderingFPS = 1000.0 / avgFrameTime;

			frameTimeCount = 0;
			sumFrameTime = 0;
		}
	}
	
	/**
	 * Integer division: 33 ms returns 3, and anything under 10 ms returns 0.
	 */
	public static long deltaTime(){
		if(dt < 1)
			dt = 1;
		return dt / 10;
	}
	
}
