/*
 * Extends CreateTexture with only a public roadLineGap value, 60 by default.
 */
package prisanix.iyanadroid;

public class RoadLines extends CreateTexture
{
	// Member Variables
	public int roadLineGap = 60;
}
