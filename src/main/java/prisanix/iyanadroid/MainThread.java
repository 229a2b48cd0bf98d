package prisanix.iyanadroid;

/**
 * The game thread that GlRenderer holds. No loop is started: onDrawFrame drives the frames.
 */
public class MainThread extends ScanningThread 
{
	public void Init()
	{
		CreateObject();
	}
}
