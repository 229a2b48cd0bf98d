/*
 * A Thread whose run and requestStop do nothing. CreateObject creates one Director on first call
 * and always returns true.
 */
package prisanix.iyanadroid;

public class ScanningThread extends Thread 
{
	@Override
	public void run()
	{
		
	}
	
	public boolean CreateObject()
	{
		if(objDirector == null)
				objDirector= new Director();
		
		return true;
	}
	
	public synchronized void requestStop()
	{
		
	}
	
	private Director  objDirector;
}
