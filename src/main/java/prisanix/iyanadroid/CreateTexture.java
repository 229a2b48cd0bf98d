/*
 * Draws one sprite, taken from a sub-rectangle of a bound GetTexture, with position, scale,
 * rotation, alpha, flip, sprite-sheet animation and a four-corner touch polygon. BindTexture and
 * SetSprite must run first, because SetSprite allocates every vector, the corner arrays and the
 * Poly that the other methods write into. Each draw() turns the logical position into device units
 * through Global's DipX/DipY and advances the animation. It then renders either directly or inside
 * a pushed GL matrix, and in button mode it rebuilds the touch polygon. pointInPolygon tests
 * against that polygon when transformable, and otherwise against the axis-aligned box in
 * IstouchInside.
 */
package prisanix.iyanadroid;

import android.util.Log;

import java.nio.FloatBuffer;

public class CreateTexture  {

	/**
	 * Holds the source rectangle exactly as passed to SetSprite, before the device division that
	 * rect receives.
	 */
	public vectorRect actual_rect;
	/**
	 * Texture region actually drawn, in texture units divided by DEVICE_CONVERSION; the animation
	 * code moves its x and y to select a tile.
	 */
	public vectorRect rect; // Different Image inside texture
	public vectorPoint point;
	public vectorPoint centerOfRotation;
	public vectorPoint universalPoint; // point for fixing object position in different Devices
	public vectorPoint universalCenter; // CenterOfRotation
	public float alpha;
	public boolean _visible;
	public float rotation;
	public float yScale;
	public float xScale;
	/**
	 * Scales used only to size the touch polygon; drawing uses xScale and yScale.
	 */
	private float xScalePro;
	private float yScalePro;
	private GetTexture myTexture;
	public Line myLine;
	/**
	 * Four corners of the touch polygon, rebuilt and rotated in place by SetPolygonForTouch; pnew
	 * is scratch space for the rotation.
	 */
	public vectorPoint points[];
	public vectorPoint pnew[];
	public Poly objCollision;
	public int polySides = 4;
	public float offsetX;
	public float offsetY;
	public boolean animated;
	public boolean isLoopingAnim;
	public int loopCount;
	
	
	/**
	 * Origin of tile zero after device division; every animation frame is placed as an offset from
	 * it.
	 */
	public float initialRectx;
	public float initialRecty;

	public int currentCol,currentRow;
	public int totalCol,totalRow;
	public int animStartTile,animEndTile;
	public int totalTile;
	public float vtx[] = { 1f, 1f, 0f,1f, 1f, 0f  };
	public FloatBuffer vertexBuffer; 
	public boolean isButton;
	public boolean isBlendType;
	public float d_Counter = 0;
	public boolean d_flag =  false;
	
	private boolean isFlipped;



	
	public void BindTexture(GetTexture tex) {
		myTexture = tex;
	}

	/**
	 * The first four arguments select the region inside the texture, and the last two give the
	 * logical screen position.
	 */
	public void SetSprite(float _width,float _height,float _posX,float _posY,float positionX,float positionY) {

		actual_rect = new vectorRect();
		rect = new vectorRect();
		point = new vectorPoint();
		centerOfRotation = new vectorPoint();
		universalPoint = new vectorPoint();
		universalCenter = new vectorPoint();

		rect.height = _height;rect.width = _width;rect.x = _posX;rect.y = _posY;

		actual_rect.height = _height;actual_rect.width = _width;
		actual_rect.x = _posX;actual_rect.y = _posY;
		point.x = positionX;point.y = positionY;

		offsetX = 0;
		offsetY = 0;

		SetPosition(positionX,positionY);

		centerOfRotation.x = 0;centerOfRotation.y = 0;
		alpha = 1;
		_visible=true;
		rotation = 0;
		yScale = 1;
		xScale = 1;
		// These copy the value 1, set just before SupportMultiScreens replaces xScale and yScale
		// with the device scales, so the touch scales stay 1 until SetScaleX_Y runs.
		xScalePro = xScale;
		yScalePro = yScale;

		animated=false;
		isLoopingAnim = false;
		loopCount = -1;

		polySides = 4;
		isButton = false;
		isFlipped=false;

		points = new vectorPoint[polySides];
		pnew = new vectorPoint[polySides];
		objCollision = new Poly(polySides);
		isBlendType = true;

		for(int i = 0; i < polySides; i++) {
			points[i] = new vectorPoint();
			pnew[i] = new vectorPoint();
		}
		SupportMultiScreens();

		d_Counter = 0;
		d_flag =  false;
	}
	/**
	 * Overwrites rect with fresh texture values and converts again, which also resets the
	 * animation origin and both draw scales to the device defaults.
	 */
	public void SetCamera(float _width,float _height,float _posX,float _posY) {
		rect.height = _height;rect.width = _width;rect.x = _posX;rect.y = _posY;
		SupportMultiScreens();
	}

	public void FlipSprite(){
		isFlipped=true;

	}
	public void FlipBackSprite() {
		isFlipped=false;
	}
	public void DisplayStats(){

		Log.d("CreateTexture", "rect.height :" + rect.height +" rect.width :" + rect.width + " rect.x " + rect.x +" rect.y " +rect.y);
	}

	/**
	 * Each call divides rect again, so it must only run on values that were just set. For example,
	 * DEVICE_CONVERSION 2 turns width 640 into 320.
	 */
	public void SupportMultiScreens() {
		//scale to whole screen..
		rect.height /= Global.getInstance().DEVICE_CONVERSION;
		rect.width /= Global.getInstance().DEVICE_CONVERSION;
		rect.x /= Global.getInstance().DEVICE_CONVERSION;
		rect.y /= Global.getInstance().DEVICE_CONVERSION;
		initialRectx = rect.x;
		initialRecty = rect.y;
			
		xScale = Global.getInstance().DEVICE_SCALE_W;
		yScale = Global.getInstance().DEVICE_SCALE_H;
	}
	public float GetXScale() {
		return xScale;
	}

	public float GetYScale() {
		return yScale;
	}

	//--This should be called before draw and before SetPolygonForTouch()
	public void SetScaleX_Y(float xscal,float yscal) {
		xScale = Global.getInstance().DEVICE_SCALE_W  * xscal;
		yScale = Global.getInstance().DEVICE_SCALE_H  * yscal;

		xScalePro = xScale;
		yScalePro = yScale;
	}
	/**
	 * Unlike SetScaleX_Y, this leaves the touch scales alone, so the drawn size and the touch size
	 * can differ.
	 */
	public void ScaleFactor(float xFactor,float yFactor) {
		xScale = Global.getInstance().DEVICE_SCALE_W  * xFactor;
		yScale = Global.getInstance().DEVICE_SCALE_H  * yFactor;

	}

	/**
	 * Relative to the current xScale: xScale 3 with val 0.5 gives a touch width scale of 1.5.
	 */
	public void SetScaleProX(float val) { //between 0 to 1
		xScalePro = xScale * val;
	}
	public void SetScaleProY(float val) {
		yScalePro = yScale * val;
	}

	/**
	 * These pixel offsets are added to every corner of the touch polygon.
	 */
	public void SetScaleOffset(float pixelX,float pixelY) { //this should call before SetPolygonForTouch
		offsetX = pixelX;
		offsetY = pixelY;
	}



	//--Sprite Animation--//
	public void SetAnimSprite(int col,int row,float speed,int TotalTiles) {
		currentCol = 0;currentRow = 0;totalCol = col;totalRow = row;
		animStartTile = 0; 	animEndTile = TotalTiles;
		totalTile = TotalTiles;
		animInterval = speed;
	}

	/**
	 * draw() recomputes universalPoint from point every frame, so writing point directly also
	 * takes effect.
	 */
	public void SetPosition(float positionX,float positionY) {
		point.x = positionX;point.y = positionY;
		universalPoint.x = point.x * Global.getInstance().DipX;
		universalPoint.y = point.y * Global.getInstance().DipY;

		universalCenter.x = centerOfRotation.x;
		universalCenter.y = centerOfRotation.y;
	}

	public void SetRotation(float num) {
		rotation = num;
	}

	public boolean GetButtonMode() {
		return isButton;
	}
	public void ButtonModeEnable() {
		isButton = true;
	}
	public void ButtonModeDisable() {
		isButton = false;
	}
	public float animCount;
	public boolean transformable;
	public float animInterval;

	public void SetTransformable() {
		transformable = true;
	}

	public void SetNonTransformable() {
		transformable = false;
	}

	/**
	 * Uses the negative half size as the draw origin, so the image is centred on the translated
	 * position and rotates about its centre. The width is read from rect as it is at call time.
	 */
	public void SetRegistrationPointCenter() {
		centerOfRotation.x = -rect.width/2;
		centerOfRotation.y = -rect.height/2;
		transformable = true;
	}

	public void PutRegistrationPoint(float xPos,float yPos) {
		centerOfRotation.x = xPos;
		centerOfRotation.y = yPos;
		transformable = true;
	}
	//--Sprite Animation--//
	public void draw() {
		if(!_visible) {
			return;
		}			
		
		universalPoint.x = point.x * Global.getInstance().DipX;
		universalPoint.y = point.y * Global.getInstance().DipY;

		universalCenter.x = centerOfRotation.x;
		universalCenter.y = centerOfRotation.y;

		if(animated)PlayAnimation();
		// The untransformed path draws at universalPoint and ignores xScale, yScale and rotation.
		if(!transformable)
			myTexture.drawAtPoint(rect,universalPoint,alpha,isFlipped,isBlendType);
		else {
			
			// Push and pop keep the transform from leaking into later sprites. Translate, scale
			// and rotate compose so that vertices are rotated in degrees about z, then scaled,
			// then moved.
			Global.getInstance().globalGl.glPushMatrix();
			Global.getInstance().globalGl.glTranslatef(universalPoint.x, universalPoint.y, 0);
			Global.getInstance().globalGl.glScalef(xScale,yScale, 1F);
			Global.getInstance().globalGl.glRotatef(rotation,0,0,1);			
			myTexture.drawAtPoint(rect,universalCenter,alpha,isFlipped,isBlendType);
			Global.getInstance().globalGl.glPopMatrix();
			
		}

		// The touch polygon is refreshed only for buttons, and only on visible frames because of
		// the early return.
		if(isButton)
			SetPolygonForTouch();
	}

	public void StartAnim() {
		currentCol=0;currentRow=0;animCount = 0;
		animated = true;
	}
	public void StopAnim() {
		animated = false;
	}

	public void PlayAnimation() {

		// After the end of the last row the non-looping path wraps to tile zero; it then also
		// wraps when the index reaches totalTile. For example, with 4 columns and totalTile 10,
		// stepping past index 9 gives index 10, which resets to 0.
		if(isLoopingAnim) { //animated loop one thru to other tile
			LoopAnim();
		} else {// play animation one by one
			animCount+=animInterval;

			if(animCount >= rect.width) {
				currentCol++;
				if(currentCol >= totalCol) {
					currentCol =0;
					currentRow++;
					if(currentRow >= totalRow) {
						currentCol =0;
						currentRow =0;
					}
				}
				animCount = 0;
			}
			if((currentRow * totalCol) + currentCol >= totalTile) {
				currentCol =0;
				currentRow =0;
				animCount = 0;
			}

			rect.x = initialRectx + (currentCol * rect.width);
			rect.y = initialRecty + (currentRow * rect.height);
		}

	}

	/**
	 * animEndTile is compared with the zero-based index while SetFrame takes one-based numbers, so
	 * LoopAnimationBtw(3,6) shows tiles 3 to 6 before jumping back. loopCount -1 repeats forever
	 * and a positive count is decremented on each wrap. At 0 it shows tile 1 and leaves looping
	 * mode, and if animated is still true, PlayAnimation then keeps stepping through the whole
	 * sheet.
	 */
	public void LoopAnim() {
		animCount+=animInterval;

		if(animCount >= rect.width) {
			currentCol++;
			if(currentCol >= totalCol) {
				currentCol =0;
				currentRow++;
			}
			animCount = 0;
		}
		if((currentRow * totalCol) + currentCol >= animEndTile) {
			animCount = 0;
			if(loopCount == -1 ) {
				SetFrame(animStartTile);
			}
			else if(loopCount == 0) {

				SetFrame(1);
				StopLooping();
			}
			else if(loopCount >= 1) {
				loopCount--;
				SetFrame(animStartTile);
			}

		}
		rect.x = initialRectx + (currentCol * rect.width);
		rect.y = initialRecty + (currentRow * rect.height);
	}
	/**
	 * Resets loopCount to -1, so LoopCount must be called after this to limit repeats.
	 */
	public void LoopAnimationBtw(int TileStart,int TileEnd) {
		animStartTile = TileStart;
		animEndTile = TileEnd;
		SetFrame(animStartTile);
		loopCount = -1;
		StartLooping();
	}

	public void LoopCount(int num) {
		loopCount = num;
	}

	public void StartLooping() {
		isLoopingAnim = true;
	}

	public void StopLooping() {
		isLoopingAnim = false;
	}


	/**
	 * Returns a one-based number, matching what SetFrame expects.
	 */
	public int GetFrame() {
		int frame = (currentRow * totalCol) + currentCol;
		return frame+1;
	}
	public int GetLoopCount() {
		return loopCount;
	}


	/**
	 * tileNum is one-based; with totalCol 4, tile 6 becomes index 5, which is row 1, column 1. If
	 * totalCol is 0 because SetAnimSprite was never called, only animCount is reset.
	 */
	public void SetFrame(int tileNum) {
				
		animCount = 0;
		tileNum--;
		if(totalCol > 0) {
			currentRow = tileNum / totalCol;
			currentCol = tileNum % totalCol;
			 
			 rect.x = initialRectx + (currentCol * rect.width);
			 rect.y = initialRecty + (currentRow * rect.height);
		}
		

	}

	public void CreateLine() {
		myLine = new Line();
	}
	/**
	 * Requires CreateLine first, and uses the corners from the last SetPolygonForTouch, drawing
	 * four edges that close back to points[0].
	 */
	public void DisplayBoundary() {
		if(_visible && !(alpha <= 0)) {
			myLine.DrawLine(points[0],points[1],1,1,1,3);
			myLine.DrawLine(points[1],points[2],1,1,1,3);
			myLine.DrawLine(points[2],points[3],1,1,1,3);
			myLine.DrawLine(points[3],points[0],1,1,1,3);
		}
	}

	/**
	 * Compares against the logical point and the converted rect size, ignoring scale, rotation,
	 * offsets and Dip; the left and top edges are inclusive and the right and bottom edges
	 * exclusive.
	 */
	public boolean IstouchInside(float x,float y) {

		if(!_visible)
			return false;

		if(x >= point.x && y >= point.y &&
				x < (point.x + rect.width) && y < (point.y + rect.height)) {
			return true;
		}
		return false;
	}

	/**
	 * Without transform, the corners extend right and down from universalPoint; with transform,
	 * they are centred on it, so universalPoint (100,200) with width 40 and touch scale 1 spans x
	 * 80 to 120. Both shapes are rotated about universalPoint and copied into objCollision.
	 */
	public void SetPolygonForTouch() {

		if(!transformable) { //left upper corner fixed
			points[0].SetXY(universalPoint.x + offsetX, universalPoint.y + offsetY);
			points[1].SetXY(universalPoint.x + offsetX + (rect.width * xScalePro), universalPoint.y + offsetY);
			points[2].SetXY(universalPoint.x + offsetX + (rect.width * xScalePro), universalPoint.y + offsetY + (rect.height * yScalePro));
			points[3].SetXY(universalPoint.x + offsetX, universalPoint.y + offsetY + (rect.height * yScalePro));

			RotatePolygon();	
			objCollision.SetPoints(points[0].x, points[0].y, 0);
			objCollision.SetPoints(points[1].x, points[1].y, 1);
			objCollision.SetPoints(points[2].x, points[2].y, 2);
			objCollision.SetPoints(points[3].x, points[3].y, 3);
		} else {
			points[0].SetXY(	universalPoint.x + offsetX - (rect.width/2 * xScalePro), 
					universalPoint.y + offsetY + (rect.height/2 * yScalePro) ); //top-left
			points[1].SetXY( universalPoint.x + offsetX + (rect.width /2 * xScalePro), 
					universalPoint.y + offsetY + (rect.height/2 * yScalePro) ); //top-right
			points[2].SetXY( universalPoint.x + offsetX + (rect.width/2 * xScalePro), 
					universalPoint.y + offsetY - (rect.height/2 * yScalePro));  //bottom-right
			points[3].SetXY( universalPoint.x + offsetX - (rect.width/2 * xScalePro), 
					universalPoint.y + offsetY - (rect.height/2 * yScalePro));  //bottom-left


			RotatePolygon();	
			objCollision.SetPoints(points[0].x, points[0].y, 0);
			objCollision.SetPoints(points[1].x, points[1].y, 1);
			objCollision.SetPoints(points[2].x, points[2].y, 2);
			objCollision.SetPoints(points[3].x, points[3].y, 3);
		}
	}
	public float GetPointX(int index) {
		return points[index].x;
	}
	public float GetPointY(int index) {
		return points[index].y;
	}
	public boolean pointInPolygon(float x, float y) { // ray casting test against the rotated polygon

		boolean  oddNodes = true;
		if(transformable) {
			int j=polySides-1;
			oddNodes = false;


			// An edge counts only when it straddles y, which also guarantees its two y values
			// differ and the division cannot be by zero. The flag toggles for each crossing left
			// of x, so an odd count means inside.
			for (int i=0; i<polySides; i++) {
				if ((points[i].y < y && points[j].y >= y
						|| points[j].y < y && points[i].y>= y)
						&& points[i].x + (y - points[i].y)/(points[j].y - points[i].y)*(points[j].x - points[i].x) < x) {
					oddNodes = !oddNodes;
				}
				j = i;
			}
		}else {
			oddNodes = IstouchInside(x, y);
		}
		return oddNodes;
	}

	public void RotatePolygon() {
		// Converts degrees to radians and rotates each corner about universalPoint; rotation 90
		// turns the offset (10,0) into (0,10).
		double arcus = rotation * 2 * Math.PI / 360;
		float cosinus = (float) Math.cos(arcus);
		float sinus = (float) Math.sin(arcus);
		for(int i = 0; i < polySides;i++) {
			float x = points[i].x - universalPoint.x;
			float y = points[i].y - universalPoint.y;
			pnew[i].x = (x * cosinus - y * sinus) + universalPoint.x;
			pnew[i].y =  (x * sinus + y * cosinus) + universalPoint.y;

			points[i].x = pnew[i].x;
			points[i].y = pnew[i].y;
		}

	}
}
