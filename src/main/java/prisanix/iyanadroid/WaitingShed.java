/*
 * Adds nothing to what it inherits from CreateTexture.
 */
package prisanix.iyanadroid;

public class WaitingShed extends CreateTexture {

}
