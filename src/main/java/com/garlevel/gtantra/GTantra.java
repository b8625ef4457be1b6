package com.garlevel.gtantra;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.Log;

import com.garlevel.gamehelper.Resources;

import java.io.FileInputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

/**
 * Sprite sheet: modules (images), frames (modules placed around an origin, with collision rects)
 * and animations (frame sequences). A .GT file is UTF-8 text, one record a line; '#' starts a
 * comment, numbers are decimal, an id written "a-b" stands for every id from a to b:
 * <pre>
 * M id w h AARRGGBB [label]   module: solid w x h image of that colour, label ('_' = space) centred on it
 * F id m x y [m x y ...]      frame: module m with its top-left at (x, y) from the frame origin
 * R id x y w h                next collision rect (index = order of its R lines) of frame id
 * A id f f ...                animation: frame ids in play order (a-b allowed)
 * Colours may also be RRGGBB (opaque). Modules are read first; apart from the order of a frame's
 * R lines, line order does not matter.
 * </pre>
 * All sizes, offsets and rects are scaled by setResizeGlobalPercentage when the sheet is loaded.
 * Unknown ids answer 0 / null and draw nothing.
 */
public class GTantra {

	private static final String TAG = "GTantra";
	private static int resizePercent = 100;
	private static final Paint defaultPaint = new Paint(Paint.FILTER_BITMAP_FLAG);

	private Bitmap[] modules = new Bitmap[0];
	/** per frame: triplets module, x, y */
	private int[][] parts = new int[0][];
	/** per frame: minX, minY, maxX, maxY */
	private int[][] boxes = new int[0][];
	private int[][][] rects = new int[0][][];
	private int[][] anims = new int[0][];

	public static void setResizeGlobalPercentage(int percent) {
		resizePercent = percent > 0 ? percent : 100;
	}

	/**
	 * Reads an asset (leading "/" dropped) from the assets root, then the resolution folders
	 * (Resources.getBasePath), then internal storage. Null when none has it.
	 */
	public static byte[] getFileByteData(String name, Context ctx) {
		if (name == null) {
			return null;
		}
		if (name.startsWith("/")) {
			name = name.substring(1);
		}
		if (ctx == null) {
			ctx = Resources.context;
		}
		if (name.length() > 0 && ctx != null) {
			for (int i = 0; i < 3; i++) {
				try (InputStream in = i == 0 ? ctx.getAssets().open(name)
						: i == 1 ? ctx.getAssets().open(Resources.getBasePath(name) + name)
						: new FileInputStream(ctx.getFileStreamPath(name))) {
					return in.readAllBytes();
				} catch (Exception e) {
					// try the next place
				}
			}
		}
		Log.w(TAG, "file not found: '" + name + "'");
		return null;
	}

	public void Load(byte[] data, boolean flag) {
		unload();
		if (data == null) {
			return;
		}
		ArrayList<String[]> lines = new ArrayList<String[]>();
		int nm = 0, nf = 0, na = 0;
		for (String line : new String(data, StandardCharsets.UTF_8).split("\n")) {
			int c = line.indexOf('#');
			String[] t = (c >= 0 ? line.substring(0, c) : line).trim().split("\\s+");
			if (t.length < 2 || t[0].length() != 1) {
				continue;
			}
			lines.add(t);
			int top;
			try {
				top = range(t[1])[1] + 1;
			} catch (RuntimeException e) {
				continue;
			}
			switch (t[0].charAt(0)) {
			case 'M':
				nm = Math.max(nm, top);
				break;
			case 'F':
			case 'R':
				nf = Math.max(nf, top);
				break;
			case 'A':
				na = Math.max(na, top);
				break;
			}
		}
		modules = new Bitmap[nm];
		parts = new int[nf][];
		boxes = new int[nf][];
		rects = new int[nf][][];
		anims = new int[na][];
		for (int pass = 0; pass < 2; pass++) {
			for (String[] t : lines) {
				if ((t[0].charAt(0) == 'M') == (pass == 0)) {
					readLine(t);
				}
			}
		}
	}

	private void readLine(String[] t) {
		try {
			int[] ids = range(t[1]);
			for (int id = ids[0]; id <= ids[1]; id++) {
				switch (t[0].charAt(0)) {
				case 'M':
					modules[id] = makeModule(t);
					break;
				case 'F':
					setFrame(id, t);
					break;
				case 'R':
					addRect(id, t);
					break;
				case 'A':
					anims[id] = readAnim(t);
					break;
				}
			}
		} catch (RuntimeException e) {
			Log.w(TAG, "bad line: " + String.join(" ", t));
		}
	}

	/** Loads the whole sheet: every frame and rect stays readable, whatever ids are listed. */
	public void LoadAnimations(byte[] data, boolean flag, int[] animIds) {
		Load(data, flag);
	}

	public void unload() {
		for (Bitmap b : modules) {
			if (b != null) {
				b.recycle();
			}
		}
		modules = new Bitmap[0];
		parts = new int[0][];
		boxes = new int[0][];
		rects = new int[0][][];
		anims = new int[0][];
	}

	public void DrawFrame(Canvas g, int frameId, int x, int y, int flags) {
		DrawFrame(g, frameId, x, y, flags, defaultPaint);
	}

	/** Draws the frame with its origin at (x, y); flags bit 0 mirrors it about x. */
	public void DrawFrame(Canvas g, int frameId, int x, int y, int flags, Paint p) {
		if (g == null || frameId < 0 || frameId >= parts.length || parts[frameId] == null) {
			return;
		}
		boolean flip = (flags & 1) != 0;
		if (flip) {
			g.save();
			g.scale(-1, 1, x, y);
		}
		int[] f = parts[frameId];
		for (int i = 0; i + 2 < f.length; i += 3) {
			Bitmap b = getModuleImage(f[i]);
			if (b != null && !b.isRecycled()) {
				g.drawBitmap(b, x + f[i + 1], y + f[i + 2], p);
			}
		}
		if (flip) {
			g.restore();
		}
	}

	/** Writes {x, y, w, h} of rect index of the frame (relative to its origin), zeros if none. */
	public void getCollisionRect(int frameId, int[] out, int index) {
		int[] r = frameId >= 0 && frameId < rects.length && rects[frameId] != null
				&& index >= 0 && index < rects[frameId].length ? rects[frameId][index] : null;
		for (int i = 0; i < 4 && i < out.length; i++) {
			out[i] = r == null ? 0 : r[i];
		}
	}

	public int getFrameWidth(int frameId) {
		int[] b = box(frameId);
		return b == null ? 0 : b[2] - b[0];
	}

	public int getFrameWidth(int frameId, boolean scaled, int percent) {
		return scaled ? getFrameWidth(frameId) * percent / 100 : getFrameWidth(frameId);
	}

	public int getFrameHeight(int frameId) {
		int[] b = box(frameId);
		return b == null ? 0 : b[3] - b[1];
	}

	public int getFrameHeight(int frameId, boolean scaled, int percent) {
		return scaled ? getFrameHeight(frameId) * percent / 100 : getFrameHeight(frameId);
	}

	public int getFrameMinimumY(int frameId) {
		int[] b = box(frameId);
		return b == null ? 0 : b[1];
	}

	int getFrameMinimumX(int frameId) {
		int[] b = box(frameId);
		return b == null ? 0 : b[0];
	}

	int getFrameNoOfCollisions(int frameId) {
		return frameId >= 0 && frameId < rects.length && rects[frameId] != null ? rects[frameId].length : 0;
	}

	/** Frame ids of the animation, or null when it is not in the sheet. */
	int[] getAnimation(int animId) {
		return animId >= 0 && animId < anims.length ? anims[animId] : null;
	}

	public Bitmap getModuleImage(int moduleId) {
		return moduleId >= 0 && moduleId < modules.length ? modules[moduleId] : null;
	}

	public int getModuleHeight(int moduleId) {
		Bitmap b = getModuleImage(moduleId);
		return b == null ? 0 : b.getHeight();
	}

	private int[] box(int frameId) {
		return frameId >= 0 && frameId < boxes.length ? boxes[frameId] : null;
	}

	private static int[] range(String s) {
		int d = s.indexOf('-', 1);
		if (d > 0) {
			return new int[] { Integer.parseInt(s.substring(0, d)), Integer.parseInt(s.substring(d + 1)) };
		}
		int v = Integer.parseInt(s);
		return new int[] { v, v };
	}

	private static int scale(String s) {
		return Integer.parseInt(s) * resizePercent / 100;
	}

	private static Bitmap makeModule(String[] t) {
		int w = Math.max(1, scale(t[2])), h = Math.max(1, scale(t[3]));
		int color = (int) Long.parseLong(t[4], 16);
		if (t[4].length() <= 6) {
			color |= 0xFF000000;
		}
		Bitmap b = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
		b.eraseColor(color);
		if (t.length > 5) {
			drawLabel(b, color, t[5]);
		}
		return b;
	}

	/** Writes label ('_' = space) centred on b, black on a light colour and white on a dark one. */
	public static void drawLabel(Bitmap b, int color, String label) {
		label = label.replace('_', ' ');
		int w = b.getWidth(), h = b.getHeight();
		Paint p = new Paint(Paint.ANTI_ALIAS_FLAG);
		boolean light = Color.red(color) * 3 + Color.green(color) * 6 + Color.blue(color) > 1280;
		p.setColor(light ? Color.BLACK : Color.WHITE);
		p.setTextAlign(Paint.Align.CENTER);
		p.setTextSize(Math.max(6, Math.min(Math.min(h * 0.6f, 40), w * 1.6f / label.length())));
		Paint.FontMetrics fm = p.getFontMetrics();
		new Canvas(b).drawText(label, w / 2f, (h - fm.ascent - fm.descent) / 2f, p);
	}

	private void setFrame(int id, String[] t) {
		int n = (t.length - 2) / 3;
		int[] f = new int[n * 3];
		int[] b = { Integer.MAX_VALUE, Integer.MAX_VALUE, Integer.MIN_VALUE, Integer.MIN_VALUE };
		for (int i = 0; i < n; i++) {
			int m = Integer.parseInt(t[2 + i * 3]);
			f[i * 3] = m;
			f[i * 3 + 1] = scale(t[3 + i * 3]);
			f[i * 3 + 2] = scale(t[4 + i * 3]);
			Bitmap bm = getModuleImage(m);
			int w = bm == null ? 0 : bm.getWidth(), h = bm == null ? 0 : bm.getHeight();
			b[0] = Math.min(b[0], f[i * 3 + 1]);
			b[1] = Math.min(b[1], f[i * 3 + 2]);
			b[2] = Math.max(b[2], f[i * 3 + 1] + w);
			b[3] = Math.max(b[3], f[i * 3 + 2] + h);
		}
		parts[id] = f;
		boxes[id] = n == 0 ? new int[4] : b;
	}

	private void addRect(int id, String[] t) {
		int[] r = { scale(t[2]), scale(t[3]), scale(t[4]), scale(t[5]) };
		int[][] old = rects[id] == null ? new int[0][] : rects[id];
		int[][] list = new int[old.length + 1][];
		System.arraycopy(old, 0, list, 0, old.length);
		list[old.length] = r;
		rects[id] = list;
	}

	private static int[] readAnim(String[] t) {
		ArrayList<Integer> frames = new ArrayList<Integer>();
		for (int i = 2; i < t.length; i++) {
			int[] r = range(t[i]);
			for (int f = r[0]; f <= r[1]; f++) {
				frames.add(f);
			}
		}
		int[] a = new int[frames.size()];
		for (int i = 0; i < a.length; i++) {
			a[i] = frames.get(i);
		}
		return a;
	}
}
