package com.garlevel.effectengine;

import android.graphics.Canvas;
import android.graphics.Paint;

/** A closed polygon relative to the effect origin. */
public class EPolygon extends EShape {

	/** x0, y0, x1, y1, ... */
	final int[] points;

	EPolygon(int id, int color, int[] points) {
		super(id, color);
		this.points = points;
	}

	@Override
	void port(int pctX, int pctY) {
		for (int i = 0; i < points.length; i += 2) {
			points[i] = scale(points[i], pctX);
			points[i + 1] = scale(points[i + 1], pctY);
		}
	}

	@Override
	void draw(Canvas g, Paint fill) {
		g.drawPath(Util.getPath(this, 0, 0), fill);
	}
}
