/*
 * Adds no members, so it behaves exactly like CreateTexture.
 */
package prisanix.iyanadroid;

public class Pit extends CreateTexture
{
}
