/*
 * Draws single colored line segments through the GL10 interface by writing the endpoints into one
 * reusable direct vertex buffer. Both DrawLine overloads turn off blending and texturing, draw,
 * and then turn both back on.
 */
package prisanix.iyanadroid;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

import javax.microedition.khronos.opengles.GL10;

public class Line 
{
	private FloatBuffer frameVertices;
	/**
	 * Captured when the Line is constructed, so Global.globalGl must already be set by then.
	 */
	private GL10 gl = Global.getInstance().globalGl;
	
	public Line()
	{
		float frameVertexCoordinates[] = 
			{					
				0.0f,  0.0f,
				160.0f, 0.0f,
				160.0f, 240.0f,
				0.0f, 240.0f
			};
		
		 
		// Holds 8 floats at 4 bytes each, 32 bytes in all, in direct native-order memory that
		// glVertexPointer can read.
		ByteBuffer vBuf = ByteBuffer.allocateDirect(frameVertexCoordinates.length*4);	
		vBuf.order(ByteOrder.nativeOrder());				
		frameVertices  = vBuf.asFloatBuffer();		
		frameVertices.put(frameVertexCoordinates);		
		frameVertices.position(0);
	}
	
	public void LineDraw()
	{		
	}
	
	public void DrawLine( vectorPoint from, vectorPoint to, float red, float blue, float green, float width)
	{
		float frameVertexCoordinates[] = 
		{					
			from.x,  from.y,
			to.x, to.y,
			160.0f, 240.0f,
			0.0f, 240.0f
		};	
		
		frameVertices.put(frameVertexCoordinates);
		// Rewinding lets GL read from the start and keeps the next put from overflowing the full
		// eight-float buffer.
		frameVertices.position(0);
		
		gl.glDisable(GL10.GL_BLEND);
    	gl.glDisable(GL10.GL_TEXTURE_2D);
    	gl.glVertexPointer(2, GL10.GL_FLOAT, 0, frameVertices);
    	gl.glColor4f(red, green, blue, 1);
    	gl.glLineWidth(width);
    	// A line loop over only the first two vertices draws just the from-to segment, so the
    	// fixed third and fourth points are never drawn.
    	gl.glDrawArrays(GL10.GL_LINE_LOOP, 0, 2);
    	gl.glEnable(GL10.GL_BLEND);
    	gl.glEnable(GL10.GL_TEXTURE_2D);                
	}
	
	public void DrawLine( float x1, float y1, float x2, float y2)
	{
		
		float frameVertexCoordinates[] = 
		{					
			x1,  y1,
			x2, y2,
			160.0f, 240.0f,
			0.0f, 240.0f
		};	
		
		frameVertices.put(frameVertexCoordinates);
		frameVertices.position(0);
		
		gl.glDisable(GL10.GL_BLEND);
    	gl.glDisable(GL10.GL_TEXTURE_2D);
    	gl.glVertexPointer(2, GL10.GL_FLOAT, 0, frameVertices);
    	gl.glColor4f(1, 0, 1, 1);
    	gl.glLineWidth(10);
    	gl.glDrawArrays(GL10.GL_LINE_LOOP, 0, 2);
    	gl.glEnable(GL10.GL_BLEND);
    	gl.glEnable(GL10.GL_TEXTURE_2D);
	}
	public void DrawCircle()
	{
		
	}
}
