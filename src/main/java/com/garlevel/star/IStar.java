/*
 * Pooled star effect: reset to a position, painted per frame, reports completion.
 */
package com.garlevel.star;

import android.graphics.Canvas;
import android.graphics.Paint;

public interface IStar {
	public void reset(int x, int y,int zoom);
	public void paint(Canvas g, Paint p);
	public boolean isOverENAnim();
	
}
