package com.garlevel.animlib.basicelements;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.animlib.ImagePack;

/** Base of the shapes a clip time frame holds; x, y are relative to the animation origin. */
public abstract class APShape {

	protected float x, y;

	protected APShape(float x, float y) {
		this.x = x;
		this.y = y;
	}

	public int getX() {
		return (int) x;
	}

	public int getY() {
		return (int) y;
	}

	/** Scales the geometry by (100 + pct)% per axis. */
	public void port(int pctX, int pctY) {
		x = x * (100 + pctX) / 100f;
		y = y * (100 + pctY) / 100f;
	}

	public abstract void paint(Canvas g, int originX, int originY, ImagePack pack, Paint p);
}
