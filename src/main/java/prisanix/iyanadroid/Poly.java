package prisanix.iyanadroid;

/**
 * Convex polygon that sprites collide by. CreateTexture fills its corners from the touch polygon,
 * in order around the shape, and collide tests two of them for overlap.
 */
public class Poly 
{
	public vectorPoint points[];
	
	public Poly(int sides)
	{
		points = new vectorPoint[sides];
		for(int i = 0; i < sides; i++)
			points[i] = new vectorPoint();
	}
	
	public void SetPoints(float x, float y, int index)
	{
		points[index].SetXY(x, y);
	}
	
	/**
	 * Separating-axis test: the polygons are apart when the normal of any edge of either one
	 * separates their projections; otherwise they overlap.
	 */
	public boolean collide(Poly other)
	{
		return !Separates(this, other) && !Separates(other, this);
	}
	
	private static boolean Separates(Poly edges, Poly other)
	{
		int sides = edges.points.length;
		for(int i = 0; i < sides; i++)
		{
			vectorPoint a = edges.points[i];
			vectorPoint b = edges.points[(i + 1) % sides];
			float axisX = a.y - b.y;
			float axisY = b.x - a.x;
			float[] mine = Project(edges, axisX, axisY);
			float[] theirs = Project(other, axisX, axisY);
			if(mine[1] < theirs[0] || theirs[1] < mine[0])
				return true;
		}
		return false;
	}
	
	private static float[] Project(Poly poly, float axisX, float axisY)
	{
		float min = Float.MAX_VALUE, max = -Float.MAX_VALUE;
		for(vectorPoint p : poly.points)
		{
			float d = p.x * axisX + p.y * axisY;
			min = Math.min(min, d);
			max = Math.max(max, d);
		}
		return new float[] {min, max};
	}
}
