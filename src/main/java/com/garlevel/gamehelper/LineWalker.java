package com.garlevel.gamehelper;

/**
 * Walks a straight line from (x1,y1) to (x2,y2), a given number of pixels per update, and stops
 * exactly on the end point. Before init it counts as over.
 */
public class LineWalker {

	private float x, y;
	private int endX, endY;
	private boolean over = true;

	public void init(int x1, int y1, int x2, int y2) {
		x = x1;
		y = y1;
		endX = x2;
		endY = y2;
		over = x1 == x2 && y1 == y2;
	}

	public void update(int speed) {
		if (over) {
			return;
		}
		float dx = endX - x;
		float dy = endY - y;
		float distance = (float) Math.sqrt(dx * dx + dy * dy);
		if (distance <= speed) {
			x = endX;
			y = endY;
			over = true;
		} else {
			x += dx * speed / distance;
			y += dy * speed / distance;
		}
	}

	public boolean isOver() {
		return over;
	}

	public int getX() {
		return Math.round(x);
	}

	public int getY() {
		return Math.round(y);
	}
}
