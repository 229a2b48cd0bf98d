package prisanix.iyanadroid;

public class vectorPoint {
	
	float x;
	float y;
	
	/**
	 * Sets both coordinates, not only x.
	 */
	public void SetX(float x, float y) {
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
