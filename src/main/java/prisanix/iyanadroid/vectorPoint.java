/*
 * Mutable 2D float point, where SetXY writes both coordinates that the getters return.
 */
package prisanix.iyanadroid;

public class vectorPoint {
	
	float x;
	float y;
	
	public void SetXY(float x, float y) {
		this.x = x;
		this.y = y;
	}
	
	public float GetX() {
		return x;
	}
	
	public float GetY() {
		return y;
	}
	
	
}
