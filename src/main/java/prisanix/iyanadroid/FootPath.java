/*
 * CreateTexture sprite with an added collision flag, false by default.
 */
package prisanix.iyanadroid;

public class FootPath extends CreateTexture {
	
	public boolean isCollidable = false;
}
