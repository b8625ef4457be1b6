package com.garlevel.animlib;

import android.graphics.Bitmap;

import com.garlevel.gtantra.GTantra;

import java.util.Vector;

/**
 * The module images of a clip group, read from a ".modules" file.
 * <p>
 * Format: UTF-8 text, one module a line, blank lines and lines starting with '#' ignored:
 * {@code <id> <width> <height> <argb hex> [label]} - a solid-colour image of that size (master
 * 1280x800 pixels), the label written on it as GTantra writes a module's, e.g. {@code 0 40 40 ffffd700}.
 */
public class ImagePack {

	/** Absolute screen scale in percent of the 1280x800 master; set by gamehelper.Resources. */
	public static float perX = 100f, perY = 100f;

	private final Vector<Bitmap> modules = new Vector<Bitmap>();

	/** Builds every module, its size scaled by (100 + pct)% per axis. null data leaves it empty. */
	public void load(byte[] data, int pctX, int pctY) {
		unload();
		if (data == null) {
			return;
		}
		for (String[] t : ENUtil.lines(data)) {
			int id = Integer.parseInt(t[0]);
			int w = Math.max(1, Integer.parseInt(t[1]) * (100 + pctX) / 100);
			int h = Math.max(1, Integer.parseInt(t[2]) * (100 + pctY) / 100);
			Bitmap b = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
			int color = (int) Long.parseLong(t[3], 16);
			b.eraseColor(color);
			if (t.length > 4) {
				GTantra.drawLabel(b, color, t[4]);
			}
			if (modules.size() <= id) {
				modules.setSize(id + 1);
			}
			modules.set(id, b);
		}
	}

	/** The module image, or null when missing or unloaded. */
	public Bitmap getModule(int id) {
		return id >= 0 && id < modules.size() ? modules.get(id) : null;
	}

	void unload() {
		for (Bitmap b : modules) {
			if (b != null) {
				b.recycle();
			}
		}
		modules.clear();
	}
}
