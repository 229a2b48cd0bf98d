package prisanix.iyanadroid;

/**
 * Callback for accelerometer readings. Implementers receive the per-axis values and the force of
 * shakes.
 */
public interface OnAccelerometerChange 
{
	/**
	 * Listener method called with new accelerometer values
	 * @param x The current x accelerometer value
	 * @param y The current y accelerometer value
	 * @param z The current z accelerometer value
	 */
	void onAccelerometerChange(float x, float y, float z);
	
	/**
	 * Listener method for shaking.
	 * @param force The amount of force applied to the shake.
	 */
	void onShake(float force);

}
