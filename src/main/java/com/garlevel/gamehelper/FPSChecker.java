/*
 * Estimates frame rate from the interval since the last call, kept in one static timestamp, and
 * draws it in red.
 */
package com.garlevel.gamehelper;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

public class FPSChecker {
	private static long timeStored;
	
	public static void checkFPS(){
		double fps = 1000.0/(System.currentTimeMillis()-timeStored);
		timeStored = System.currentTimeMillis();
	}
	
	/**
	 * Every call restarts the interval, so calls from checkFPS or getFPS share it.
	 */
	public static long getFPS(){
		 long fps = 1000/(System.currentTimeMillis()-timeStored);
		 timeStored = System.currentTimeMillis();
		 return  fps;
	}
	
	public static void paint(Canvas canvas, Paint p){
		p.setColor(Color.RED);
		canvas.drawText("FPS = "+ FPSChecker.getFPS(), 800.0F, 700.0F, p);
		p.reset();
	}
}
