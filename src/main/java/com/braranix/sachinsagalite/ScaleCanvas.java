/*
 * Scales a canvas about a pivot; each scaleCanvas call saves canvas state, so it must be paired
 * with restoreCanvas.
 */
package com.braranix.sachinsagalite;

import android.graphics.Canvas;

public class ScaleCanvas {
	static float scalefactor;
 
	
	public static void scaleCanvas(Canvas g,int percentage, int pivoteX, int pivoteY){
		
		scalefactor= percentage/100f;
		g.save();
		g.scale(scalefactor, scalefactor,pivoteX , pivoteY);		
	}
	
	public static void restoreCanvas(Canvas g){
     g.restore();
	}

}
