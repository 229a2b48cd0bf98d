package prisanix.iyanadroid;

/**
 * Junction sprite. isCollidable defaults to false, so it takes part in collision only when set.
 */
public class Junction extends CreateTexture
{
	// Trigger to see it can collision or not
	public boolean isCollidable = false;
}
