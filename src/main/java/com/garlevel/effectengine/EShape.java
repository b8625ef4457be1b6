package com.garlevel.effectengine;

import android.graphics.Canvas;
import android.graphics.Paint;

/** Base of the effect shapes: an id (looked up by Util.findShape) and a fill colour. */
public abstract class EShape {

	static final Paint FILL = new Paint();

	final int id;
	int bgColor;

	EShape(int id, int bgColor) {
		this.id = id;
		this.bgColor = bgColor;
	}

	public void setBgColor(int argb) {
		bgColor = argb;
	}

	/** Scales the geometry by (100 + pct)% per axis. */
	abstract void port(int pctX, int pctY);

	/** Draws at the canvas origin, with color (its alpha times alpha/255) unless color is clear. */
	void paint(Canvas g, int color, int alpha) {
		alpha = (color >>> 24) * alpha / 255;
		if (alpha == 0) {
			return;
		}
		FILL.setStyle(Paint.Style.FILL);
		FILL.setAntiAlias(true);
		FILL.setColor(color);
		FILL.setAlpha(alpha);
		draw(g, FILL);
	}

	abstract void draw(Canvas g, Paint fill);

	static int scale(int v, int pct) {
		return v * (100 + pct) / 100;
	}
}
