/*
 * Paints one module bitmap, taken from the pack passed to paint, at the shape's offset from the
 * animation origin; the shape itself holds only its position and module id.
 */
package com.garlevel.animlib.basicelements;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.animlib.ImagePack;

/** One module image of the group's ImagePack, top-left at (x, y). */
public class APModuleShape extends APShape {

	private final int moduleId;

	public APModuleShape(float x, float y, int moduleId) {
		super(x, y);
		this.moduleId = moduleId;
	}

	@Override
	public void paint(Canvas g, int originX, int originY, ImagePack pack, Paint p) {
		Bitmap b = pack == null ? null : pack.getModule(moduleId);
		// A null pack, an absent module or a recycled bitmap draws nothing.
		if (b != null && !b.isRecycled()) {
			g.drawBitmap(b, originX + x, originY + y, p);
		}
	}
}
