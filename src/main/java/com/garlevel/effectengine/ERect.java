/*
 * An integer rectangle for effects, painted through EShape.paint at the canvas origin, which
 * Effect.draw has already translated and scaled.
 */
package com.garlevel.effectengine;

import android.graphics.Canvas;
import android.graphics.Paint;

/** A rectangle relative to the effect origin; a transparent one is only a layout box. */
public class ERect extends EShape {

	private int x, y, width, height;

	ERect(int id, int color, int x, int y, int width, int height) {
		super(id, color);
		this.x = x;
		this.y = y;
		this.width = width;
		this.height = height;
	}

	public int getX() {
		return x;
	}

	public int getY() {
		return y;
	}

	public int getWidth() {
		return width;
	}

	public int getHeight() {
		return height;
	}

	@Override
	void port(int pctX, int pctY) {
		// Integer scaling truncates: with pct 50, x 5 becomes 7 and width 3 becomes 4.
		x = scale(x, pctX);
		y = scale(y, pctY);
		width = scale(width, pctX);
		height = scale(height, pctY);
	}

	@Override
	void draw(Canvas g, Paint fill) {
		g.drawRect(x, y, x + width, y + height, fill);
	}
}
