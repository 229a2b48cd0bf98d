/*
 * Loads one image into an OpenGL ES 1.x texture and draws any rectangular region of it as a
 * textured quad. A loader, from a resource id or an asset path, decodes the bitmap unscaled,
 * records its pixel size, uploads it under a newly generated texture name and recycles the bitmap.
 * drawAtPoint then fills two direct float buffers, made once in the constructor, with four strip
 * vertices and matching texture coordinates scaled by that recorded size. A loader must therefore
 * run before any draw, and RemoveTexture releases both the buffers and the texture name.
 */
package prisanix.iyanadroid;

import android.annotation.SuppressLint;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.opengl.GLUtils;
import android.util.Log;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

import javax.microedition.khronos.opengles.GL10;

@SuppressLint("NewApi") public class GetTexture {
	private vectorRect imageSize;
	private Bitmap bitmap;
	private FloatBuffer vertexBuffer;
	private FloatBuffer textureBuffer;
	/**
	 * Only the length of this array is read: its 12 floats, three per vertex, size the vertex
	 * buffer and give the 4-vertex count passed to glDrawArrays.
	 */
	private float vertices[] = {-1.0f, -1.0f, 0.0f,
							 -1.0f, 1.0f, 0.0f,
							  1.0f, -1.0f, 0.0f,
							  1.0f, 1.0f, 0.0f,
	                          };
	
	/**
	 * Likewise only its length is read: 8 floats, two per vertex, size the texture-coordinate
	 * buffer.
	 */
	private float texture[] = {   0.0f, 1.0f,
	    					    0.0f, 0.0f,
	    					    1.0f, 1.0f,
	    					    1.0f, 0.0f,
	    					};

	/**
	 * Taken from the global GL handle at construction; each loader re-reads it, and drawAtPoint
	 * and RemoveTexture use whichever handle the last load stored.
	 */
	private GL10 gl = Global.getInstance().globalGl;
	private int[] textures = new int[1];
	
	public GetTexture()
	{
		// a float has 4 bytes so we allocate for each coordinate 4 bytes
				ByteBuffer byteBuffer = ByteBuffer.allocateDirect(vertices.length * 4);
				// Native byte order makes the floats written through the view read back correctly
				// on the GL side, and direct allocation keeps the data outside the Java heap as GL
				// pointer calls expect.
				byteBuffer.order(ByteOrder.nativeOrder());

				vertexBuffer = byteBuffer.asFloatBuffer();

				byteBuffer = ByteBuffer.allocateDirect(texture.length * 4);
				byteBuffer.order(ByteOrder.nativeOrder());

				textureBuffer = byteBuffer.asFloatBuffer();
			
	}
	
	/**
	 * Returns null when the asset cannot be opened; the IOException is logged.
	 */
	public InputStream openAsset(String strName) 
	{
        AssetManager assetManager = Global.getInstance().context.getAssets();
        InputStream istr = null;
        try 
        {
            istr = assetManager.open(strName);
        } 
        catch (IOException e) 
        {
        	Log.e("GetTexture", "cannot open " + strName, e);
        }
        return istr;
    }
	
	public void loadGLTexture(int resourceId) {
		gl = Global.getInstance().globalGl;
		
		final BitmapFactory.Options options = new BitmapFactory.Options();
	    // inScaled false keeps the bitmap at its stored pixel size instead of scaling it for
	    // screen density, so the size recorded below matches the pixels that drawAtPoint's source
	    // rectangles are measured in.
	    options.inScaled = false;
	    
		bitmap = BitmapFactory.decodeResource(Global.getInstance().context.getResources(), resourceId,options);
		
		// drawAtPoint divides by these dimensions to turn pixel rectangles into 0 to 1 texture
		// coordinates.
		imageSize = new vectorRect();
		imageSize.width = bitmap.getWidth();
		imageSize.height = bitmap.getHeight();
		
		// Each load generates a new name into textures[0], replacing the one this object held
		// before.
		gl.glGenTextures(1, textures, 0);
	
		gl.glBindTexture(GL10.GL_TEXTURE_2D, textures[0]); //Bind texture buffer to filename
		GLUtils.texImage2D(GL10.GL_TEXTURE_2D, 0, bitmap, 0);//Load from bitmap to gl texture
		gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MIN_FILTER, GL10.GL_LINEAR);
	 
		// The pixels now live in the GL texture, so the bitmap's memory is released; the field
		// still refers to the recycled bitmap.
		bitmap.recycle();

		Log.d("GetTexture", " -----game  texture loaded properly---");
	} 
	
	public void loadGLTextureInPath(String filename) {
		gl = Global.getInstance().globalGl;
		
		final BitmapFactory.Options options = new BitmapFactory.Options();
	    options.inScaled = false;
	    
		// The asset stream is closed as soon as decoding finishes, and a failure to close it is
		// ignored.
		InputStream stream = openAsset(filename);
		bitmap = BitmapFactory.decodeStream(stream,null,options);
		try
		{
			stream.close();
		}
		catch (IOException e)
		{
		}
		
		imageSize = new vectorRect();
		imageSize.width = bitmap.getWidth();
		imageSize.height = bitmap.getHeight();
		
		gl.glGenTextures(1, textures, 0);
	
		gl.glBindTexture(GL10.GL_TEXTURE_2D, textures[0]); //Bind texture buffer to filename
		GLUtils.texImage2D(GL10.GL_TEXTURE_2D, 0, bitmap, 0);//Load from bitmap to gl texture
		gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MIN_FILTER, GL10.GL_LINEAR);
	 
		bitmap.recycle();

		Log.d("GetTexture", " -----game  texture loaded properly---");
	} 	

	/**
	 * _vecRect is the source region in image pixels and _point the quad's corner with the smallest
	 * x and y. Example: on a 512x256 image, a rect at x=64, y=32 sized 128x64 maps to u from 0.125
	 * to 0.375 and v from 0.125 to 0.375.
	 */
	public void drawAtPoint(vectorRect _vecRect, vectorPoint _point, float _alpha, boolean _flipped,boolean blendFlag) 
	{
	
		float _width = imageSize.width, _height = imageSize.height;
	
		// This order swaps the x values of each vertex pair, so the left vertices carry the right
		// edge's texture coordinates and the image is mirrored horizontally.
		float cropped_vertices_flip[] = {
							             _point.x+_vecRect.width, _point.y, 0.0f,
							             _point.x, _point.y, 0.0f,
							             _point.x+_vecRect.width, _point.y+_vecRect.height, 0.0f,
							             _point.x, _point.y+_vecRect.height, 0.0f,
								       };

		// Strip order is lower-left, lower-right, upper-left, upper-right, so the two triangles
		// share the middle diagonal.
		float cropped_vertices[] = { 
						_point.x, _point.y, 0.0f,
						_point.x + _vecRect.width, _point.y, 0.0f,
						_point.x, _point.y + _vecRect.height, 0.0f,
						_point.x + _vecRect.width, _point.y + _vecRect.height, 0.0f
					};
	
		if (_flipped) 
		{
			vertexBuffer.put(cropped_vertices_flip);
		}
		else 
		{
			vertexBuffer.put(cropped_vertices);
		}
	
		// put leaves the position at 12, which equals the capacity; rewinding lets GL read from
		// the first float and lets the next call's put fit instead of overflowing.
		vertexBuffer.position(0);
	
	
		// The lower vertices take y+height and the upper ones y, because bitmap rows start at the
		// top of the image while screen y grows upward.
		float cropped_texture[] = {  
			                _vecRect.x/_width, (_vecRect.y+_vecRect.height)/_height,
		                    (_vecRect.x+_vecRect.width)/_width, (_vecRect.y+_vecRect.height)/_height,	
		                     _vecRect.x/_width, _vecRect.y/_height,
			                (_vecRect.x+_vecRect.width)/_width, _vecRect.y/_height,	
			      		};
	
		textureBuffer.put(cropped_texture);
		textureBuffer.position(0);
		
		if(blendFlag)
			gl.glEnable(GL10.GL_BLEND); //Enable alpha blending
		else
			gl.glDisable(GL10.GL_BLEND);
		
		gl.glBindTexture(GL10.GL_TEXTURE_2D, textures[0]); //Bind the current texture buffer
		// All four channels get the same factor: with modulate mode and the ONE,
		// ONE_MINUS_SRC_ALPHA blend set in LoadOpenGl, this fades colour and coverage together, so
		// 1 draws the sprite unchanged and 0 adds nothing.
		gl.glColor4f(_alpha,_alpha,_alpha,_alpha); //Set the alpha value of your texture 
			
		gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, textureBuffer); //Load in the texture coordinate buffer to be drawn
		gl.glVertexPointer(3, GL10.GL_FLOAT, 0, vertexBuffer); //Load in the vertice buffer to be drawn
	
		gl.glDrawArrays(GL10.GL_TRIANGLE_STRIP,0, vertices.length/3); //Draw the two triangles of the vertices loaded
		//vertices.length/3 as they are floats and there are same numbers of vertices as texture coordinates
	}
	
	/**
	 * Afterwards both buffers are null, so drawAtPoint must not be called on this object again.
	 */
	public void RemoveTexture()
	{Log.d("GetTexture", " -- Removing Textures --");
		free();
		gl.glDeleteTextures(1, textures,0);
	}
	
	public void free() 
	{
        // clear only resets position and limit; the references are then dropped as well.
        textureBuffer.clear();
        vertexBuffer.clear();
  
        textureBuffer = null;
        vertexBuffer  = null;
    }
	protected void clearBitmap() 
	{
		// The null check lets this run before any load, or more than once.
		if( bitmap != null )
		{
			bitmap.recycle();
			bitmap = null;
		}
	}
}
