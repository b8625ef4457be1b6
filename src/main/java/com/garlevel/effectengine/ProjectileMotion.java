package com.garlevel.effectengine;

/**
 * A ballistic path in screen pixels (y grows downward): launched at thetaDeg (90 = straight up)
 * so that its apex lies apexHeight above the start. Each update advances time by
 * speed/100 of a 30 fps frame under a gravity of 1000 px/s^2.
 */
public class ProjectileMotion {

	private static final double GRAVITY = 1000, FRAME_TIME = 1 / 30.0;

	private double x0, y0, vx, vy, t;
	private double step = FRAME_TIME;

	public void initFromHeight(int x0, int y0, int apexHeight, int thetaDeg) {
		this.x0 = x0;
		this.y0 = y0;
		double theta = Math.toRadians(thetaDeg);
		vy = Math.sqrt(2 * GRAVITY * Math.abs(apexHeight));
		vx = vy * Math.cos(theta) / Math.sin(theta);
		t = 0;
	}

	public void setUpdateSpeed(int speed) {
		step = FRAME_TIME * speed / 100;
	}

	public void update() {
		t += step;
	}

	public int getX() {
		return (int) (x0 + vx * t);
	}

	public int getY() {
		return (int) (y0 - vy * t + GRAVITY * t * t / 2);
	}

	/** True once the apex has been passed. */
	public boolean isOnHalf() {
		return t >= vy / GRAVITY;
	}
}
