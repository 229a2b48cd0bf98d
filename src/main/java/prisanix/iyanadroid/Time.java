package prisanix.iyanadroid;

/**
 * Clock for FPSCounter's counting periods.
 */
public class Time 
{
	/**
	 * The real time in milliseconds.
	 */
	public static long getRealTicks()
	{
		return System.currentTimeMillis();
	}
}
