package com.garlevel.miniframework.controls;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.miniframework.Control;

/** An icon at its own size, aligned in the box; wrap size is the icon (at least the background). */
public class ImageControl extends Control {
	private Bitmap icon;

	public void setIcon(Bitmap b) {
		icon = b;
	}

	public void setIconResourceId(int slot) {
		icon = getResourceImage(slot);
	}

	@Override
	public int getPreferredWidth() {
		return Math.max(icon == null ? 0 : icon.getWidth(), super.getPreferredWidth());
	}

	@Override
	public int getPreferredHeight() {
		return Math.max(icon == null ? 0 : icon.getHeight(), super.getPreferredHeight());
	}

	@Override
	public void paint(Canvas c, Paint p) {
		if (icon == null)
			return;
		int rx = getWidth() - icon.getWidth(), ry = getHeight() - icon.getHeight();
		c.drawBitmap(icon, xAllign == 1 ? rx / 2 : xAllign == 2 ? rx : 0, yAllign == 1 ? ry / 2 : yAllign == 2 ? ry : 0, null);
	}
}
