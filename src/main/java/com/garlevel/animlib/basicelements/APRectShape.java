/*
 * Fills a rectangle at its offset from the animation origin, with port scaling its size as well as
 * its position; the colour's alpha is combined with the caller's Paint alpha.
 */
package com.garlevel.animlib.basicelements;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.animlib.ImagePack;

/** A filled rectangle; with a fully transparent colour it is only a guide box. */
public class APRectShape extends APShape {

	private static final Paint FILL = new Paint();

	private float width, height;
	private final int color;

	public APRectShape(float x, float y, float width, float height, int color) {
		super(x, y);
		this.width = width;
		this.height = height;
		this.color = color;
	}

	public float getWidth() {
		return width;
	}

	public float getHeight() {
		return height;
	}

	@Override
	public void port(int pctX, int pctY) {
		super.port(pctX, pctY);
		width = width * (100 + pctX) / 100f;
		height = height * (100 + pctY) / 100f;
	}

	@Override
	public void paint(Canvas g, int originX, int originY, ImagePack pack, Paint p) {
		// Combining both alphas: colour alpha 128 with paint alpha 255 gives 128, and with paint
		// alpha 127 gives 63; a result of zero returns before drawing.
		int alpha = (color >>> 24) * p.getAlpha() / 255;
		if (alpha == 0) {
			return;
		}
		FILL.setStyle(Paint.Style.FILL);
		FILL.setColor(color);
		FILL.setAlpha(alpha);
		g.drawRect(originX + x, originY + y, originX + x + width, originY + y + height, FILL);
	}
}
