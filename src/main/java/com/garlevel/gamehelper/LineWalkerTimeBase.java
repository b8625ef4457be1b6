package com.garlevel.gamehelper;

/**
 * Walks a straight line from (x1,y1) to (x2,y2) in setMaxTime milliseconds. Time is game time:
 * each update is one frame of GameThread.WAIT_TIME ms, the unit the engine plans its timings in.
 * Call setMaxTime before init; a time of 0 or less lands on the end point at once.
 */
public class LineWalkerTimeBase {

	private int startX, startY, endX, endY;
	private float maxTime;
	private float elapsed;

	public void setMaxTime(float maxTime) {
		this.maxTime = maxTime;
	}

	public void init(int x1, int y1, int x2, int y2) {
		startX = x1;
		startY = y1;
		endX = x2;
		endY = y2;
		elapsed = 0;
	}

	/**
	 * Advances one frame; the speed is not used, the time decides the position.
	 */
	public void update(int speed) {
		if (!isOver()) {
			elapsed += GameThread.WAIT_TIME;
		}
	}

	public boolean isOver() {
		return elapsed >= maxTime;
	}

	private float progress() {
		return maxTime <= 0 ? 1f : Math.min(1f, elapsed / maxTime);
	}

	public int getX() {
		return Math.round(startX + (endX - startX) * progress());
	}

	public int getY() {
		return Math.round(startY + (endY - startY) * progress());
	}

	public int getFinalX() {
		return endX;
	}
}
