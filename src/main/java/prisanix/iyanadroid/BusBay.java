/*
 * A CreateTexture subclass adding only an isCollidable flag, initially false.
 */
package prisanix.iyanadroid;

public class BusBay extends CreateTexture {

	public boolean isCollidable = false;
	
	public BusBay() {
		super();
		
	}
	
}
