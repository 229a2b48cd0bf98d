/*
 * Adds nothing to what it inherits from CreateTexture.
 */
package prisanix.iyanadroid;

public class Tree extends CreateTexture {

}
