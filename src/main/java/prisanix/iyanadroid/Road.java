/*
 * Extends CreateTexture with only a public collision flag, false by default.
 */
package prisanix.iyanadroid;

public class Road extends CreateTexture 
{
	public boolean isCollidable = false;
}
