package com.garlevel.gtantra;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

/**
 * Drawing helpers. Anchors: LEFT 1, RIGHT 2, TOP 4, BOTTOM 8, HCENTER 16, VCENTER 256; 0 is
 * LEFT|TOP. Null bitmaps draw nothing.
 */
public final class GraphicsUtil {

	private GraphicsUtil() {
	}

	public static void drawBitmap(Canvas g, Bitmap b, int x, int y, int anchor, Paint p) {
		if (g == null || b == null || b.isRecycled()) {
			return;
		}
		if ((anchor & 16) != 0) {
			x -= b.getWidth() / 2;
		} else if ((anchor & 2) != 0) {
			x -= b.getWidth();
		}
		if ((anchor & 256) != 0) {
			y -= b.getHeight() / 2;
		} else if ((anchor & 8) != 0) {
			y -= b.getHeight();
		}
		g.drawBitmap(b, x, y, p);
	}

	/** Scaled copy; note the height comes before the width. */
	public static Bitmap getResizedBitmap(Bitmap src, int newHeight, int newWidth) {
		if (src == null || src.isRecycled()) {
			return null;
		}
		return Bitmap.createScaledBitmap(src, Math.max(1, newWidth), Math.max(1, newHeight), true);
	}

	/** Fills with the paint's current colour. */
	public static void fillRect(float x, float y, float w, float h, Canvas g, Paint p) {
		Paint.Style s = p.getStyle();
		p.setStyle(Paint.Style.FILL);
		g.drawRect(x, y, x + w, y + h, p);
		p.setStyle(s);
	}

	public static void fillRect(float x, float y, float w, float h, int argb, Canvas g, Paint p) {
		int c = p.getColor();
		p.setColor(argb);
		fillRect(x, y, w, h, g, p);
		p.setColor(c);
	}

	public static void fillRect(float x, float y, float w, float h, int rgb, int alpha, Canvas g, Paint p) {
		fillRect(x, y, w, h, (alpha << 24) | (rgb & 0xFFFFFF), g, p);
	}

	public static void drawRect(int x, int y, int w, int h, Canvas g, Paint p) {
		Paint.Style s = p.getStyle();
		p.setStyle(Paint.Style.STROKE);
		g.drawRect(x, y, x + w, y + h, p);
		p.setStyle(s);
	}

	public static void drawArc(Canvas g, int x, int y, int w, int h, int startAngle, int sweepAngle, Paint p) {
		g.drawArc(new RectF(x, y, x + w, y + h), startAngle, sweepAngle, true, p);
	}

	/** Draws b with its top-left at (x, y), turned by angle degrees about its centre. */
	public static void paintRoatateImage(Canvas g, Bitmap b, int x, int y, int angle, Paint p) {
		if (b == null || b.isRecycled()) {
			return;
		}
		g.save();
		g.rotate(angle, x + b.getWidth() / 2f, y + b.getHeight() / 2f);
		g.drawBitmap(b, x, y, p);
		g.restore();
	}

	/** Draws b with its top-left at (x, y), stretched to the given percentages of its size. */
	public static void paintRescaleImage(Canvas g, Bitmap b, int x, int y, float widthPercent, float heightPercent, Paint p) {
		if (b == null || b.isRecycled()) {
			return;
		}
		g.drawBitmap(b, null, new RectF(x, y, x + b.getWidth() * widthPercent / 100f, y + b.getHeight() * heightPercent / 100f), p);
	}

	/** Outline of the given thickness just outside the rectangle. */
	public static void drawBorder(Canvas g, int x, int y, int w, int h, int alpha, int color, int thickness, Paint p) {
		int c = p.getColor();
		p.setColor(color);
		p.setAlpha(alpha);
		Paint.Style s = p.getStyle();
		p.setStyle(Paint.Style.FILL);
		g.drawRect(x - thickness, y - thickness, x + w + thickness, y, p);
		g.drawRect(x - thickness, y + h, x + w + thickness, y + h + thickness, p);
		g.drawRect(x - thickness, y, x, y + h, p);
		g.drawRect(x + w, y, x + w + thickness, y + h, p);
		p.setStyle(s);
		p.setColor(c);
	}

	/** Shades the area (areaX, areaY, areaW, areaH) except the hole (x, y, w, h). */
	public static void drawReverseRectangles(Canvas g, int x, int y, int w, int h, int alpha, int color,
			int areaX, int areaY, int areaW, int areaH, Paint p) {
		Path path = new Path();
		path.setFillType(Path.FillType.EVEN_ODD);
		path.addRect(areaX, areaY, areaX + areaW, areaY + areaH, Path.Direction.CW);
		path.addRect(x, y, x + w, y + h, Path.Direction.CW);
		int c = p.getColor();
		Paint.Style s = p.getStyle();
		p.setColor((alpha << 24) | (color & 0xFFFFFF));
		p.setStyle(Paint.Style.FILL);
		g.drawPath(path, p);
		p.setStyle(s);
		p.setColor(c);
	}
}
