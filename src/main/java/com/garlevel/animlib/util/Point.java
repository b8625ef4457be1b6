package com.garlevel.animlib.util;

/** A 2D point, optionally with the point's shadow position. */
public class Point {

	private final double x, y, shadowX, shadowY;

	public Point(double x, double y) {
		this(x, y, x, y);
	}

	public Point(double x, double y, double shadowX, double shadowY) {
		this.x = x;
		this.y = y;
		this.shadowX = shadowX;
		this.shadowY = shadowY;
	}

	public double getX() {
		return x;
	}

	public double getY() {
		return y;
	}
}
