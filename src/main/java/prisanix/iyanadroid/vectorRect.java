/*
 * Plain holder for a rectangle's float position and size.
 */
package prisanix.iyanadroid;

public class vectorRect {
	
	
	
	float x;
	float y;
	float width;
	float height;

}
