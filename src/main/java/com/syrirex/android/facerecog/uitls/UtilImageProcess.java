/*
 * Holds rectangle and bitmap geometry. enlarge stretches a bitmap to an IMAGE_WIDTH square, and
 * getFaceRect maps a rectangle from a frame into that scaled space. resize widens a box by
 * FACE_ZOOM_NUM, fits it inside the image and reports through isComplete[0] whether any clamping
 * happened.
 */
package com.syrirex.android.facerecog.uitls;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Rect;

public class UtilImageProcess {
	public final static double FACE_ZOOM_NUM = 1.8;
	public final static int IMAGE_WIDTH = 240;
	public static Bitmap enlarge(Bitmap source) {
		Matrix matrix = new Matrix();
		// Width and height are scaled separately, so aspect ratio is not kept: a 480x320 source
		// gives factors 0.5 and 0.75, and both sides become 240.
		float scaleW = (float)IMAGE_WIDTH/(float)source.getWidth();
		float scaleH = (float)IMAGE_WIDTH/(float)source.getHeight();
		matrix.postScale(scaleW, scaleH);
		return Bitmap.createBitmap(source, 0, 0, source.getWidth(), source.getHeight(), matrix, true);
	}
	
	public static Rect getFaceRect(Rect rect, Rect frame){
		Rect newRect = new Rect();
		int w = frame.right - frame.left;
        int h = frame.bottom - frame.top;
        
        // Scale so that the longer side of the frame maps to IMAGE_WIDTH
        float imageRatio = (float)IMAGE_WIDTH / (w > h ? w : h);
        
        // Coordinates become relative to the frame corner and are then scaled with +0.5 rounding;
        // in a 480x360 frame a left offset of 101 becomes (int)(50.5+0.5) = 51.
        newRect.left = rect.left - frame.left;
		newRect.right = rect.right - frame.left;
		newRect.top = rect.top - frame.top;
		newRect.bottom = rect.bottom - frame.top;

        newRect.left = (int) (newRect.left * imageRatio + 0.5);
		newRect.right = (int) (newRect.right * imageRatio + 0.5);
		newRect.top = (int) (newRect.top * imageRatio + 0.5);
		newRect.bottom = (int) (imageRatio * newRect.bottom + 0.5);
		return newRect;
	}
	
	public static Rect getFaceDrawRect(Rect rect, int imageWidth, int imageHeight, int screenWidth, int screenHeight){
	    Rect newRect = new Rect();
	    return newRect;
	}
	
	public static Rect resize(Rect rect, int imageWidth, int imageHeight, boolean[] isComplete) {
		Rect newRect = new Rect();
		int centerRectX = (rect.right + rect.left) / 2;
		int centerRectY = (rect.bottom + rect.top) / 2;
		// The box grows about its centre, so a face 100 pixels wide becomes 180.
		int newWidth = (int) ((rect.right - rect.left) * FACE_ZOOM_NUM);
		int newHeight = (int) ((rect.bottom - rect.top) * FACE_ZOOM_NUM);
		// The caller supplies an array with at least one element; it stays true only if no step
		// below has to move or shrink the box.
		isComplete[0] = true;
		
		// If the box overflows on both sides it takes the whole dimension; if it overflows on one
		// side the centre moves inward and the size is kept.
		if(centerRectX - newWidth/2 < 0 && centerRectX + newWidth/2 > imageWidth){
			centerRectX = imageWidth / 2;
			newWidth = imageWidth;
			isComplete[0] = false;
		}else if(centerRectX - newWidth/2 < 0){
			centerRectX = newWidth / 2;
			isComplete[0] = false;
		}else if(centerRectX + newWidth/2 > imageWidth){
			centerRectX = imageWidth - newWidth/2;
			isComplete[0] = false;
		}
		
		if(centerRectY - newHeight/2 < 0 && centerRectY + newHeight/2 > imageHeight){
			centerRectY = imageHeight / 2;
			newHeight = imageHeight;
			isComplete[0] = false;
		}else if(centerRectY - newHeight/2 < 0){
			centerRectY = newHeight / 2;
			isComplete[0] = false;
		}else if(centerRectY + newHeight/2 > imageHeight){
			centerRectY = imageHeight - newHeight/2;
			isComplete[0] = false;
		}
		
		if(newWidth > imageWidth){
			newWidth = imageWidth;
			isComplete[0] = false;
		}
		
		if(newHeight > imageHeight){
			newHeight = imageHeight;
			isComplete[0] = false;
		}
		
		newRect.left = centerRectX - newWidth/2 > 0 ? centerRectX - newWidth/2 : 0;
		newRect.right = centerRectX + newWidth/2 < imageWidth ? centerRectX + newWidth/2 : imageWidth - 1;
		newRect.top = centerRectY - newHeight/2 > 0 ? centerRectY - newHeight/2 : 0;
		newRect.bottom = centerRectY + newHeight/2 < imageHeight ? centerRectY + newHeight/2 : imageHeight - 1;
		
		// The crop is made square, with a side that is a multiple of 4 and no larger than its
		// height; width 123 and height 150 give 120x120.
		int newrectwidth = (newRect.right - newRect.left)/4*4;
		int newrectheight = newRect.bottom - newRect.top;
		if(newrectwidth>newrectheight)
			newrectwidth = newrectheight/4*4;
		newRect.right = newrectwidth + newRect.left;
		newRect.bottom = newrectwidth + newRect.top;
		
		return newRect;
	}
}
