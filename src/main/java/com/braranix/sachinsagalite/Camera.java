/*
 * Eases a view position toward a target by at most speed units per axis on each update, then
 * clamps it so that a screen-sized window stays within a map of size mapW by mapH centred on the
 * origin. init places the position and the target together and stores the offsets, move sets a new
 * target, and update steps and clamps. setLimits supplies the map size that the clamp uses.
 */
package com.braranix.sachinsagalite;

public class Camera {
	public int x, y;
	public int finalX, finalY;
	int speed = 35;
	int mapW, mapH;
	int adjustmentX = 0, adjustmentY = 0;

	public void setLimits(int w, int h) {
		this.mapW = w;
		this.mapH = h;
	}

	public void init(int x, int y, int adjustmentX,int adjustmentY) {
		this.x = x;
		this.y = y;
		finalX = x;
		finalY = y;
		this.adjustmentX = adjustmentX;
		this.adjustmentY = adjustmentY;
	}

	public int getX() {
		return x;
	}

	public int getY() {
		return y;
	}

	public void move(int x, int y,int ball2DY) {
		finalX = x - adjustmentX;
		finalY = y - adjustmentY;
		
		// When the ball's 2D Y is within the top eighth of the screen, the target moves up by the
		// shortfall. For example, a height of 800 gives a size of 100, and a ball2DY of 30 moves
		// finalY up by 70.
		int size = Constants.SCREEN_HEIGHT>>3;
		if(ball2DY<size){
			finalY -=size - ball2DY;
		}
	}

	public void update() {
		if (this.x < finalX) {
			this.x = trim(this.x, speed, finalX);
		} else if(this.x != finalX){
			this.x = trim(this.x, -speed, finalX);
		}

		if (this.y < finalY) {
			this.y = trim(this.y, speed, finalY);
		} else if(this.y != finalY){
			this.y = trim(this.y, -speed, finalY);
		}
		
		
		
		// Clamping runs after the easing step, so a target outside the map is never reached. The
		// camera stops at the map edge.
		if (x - Constants.SCREEN_WIDTH/2 < -mapW / 2) {
			x = Constants.SCREEN_WIDTH/2 - mapW / 2;
		} else if (x + Constants.SCREEN_WIDTH/2 > mapW / 2) {
			x = mapW / 2 - Constants.SCREEN_WIDTH/2;
		}
		
		
		if (y - Constants.SCREEN_HEIGHT/2 < -mapH / 2) {
			y = Constants.SCREEN_HEIGHT/2 - mapH / 2;
		} else if (y + Constants.SCREEN_HEIGHT/2 > mapH / 2) {
			y = mapH / 2 - Constants.SCREEN_HEIGHT/2;
		}
		
		
	}

	/**
	 * Adds the step but does not pass border. For example, val 100, scroll 35 and border 120 give
	 * 120, and a negative scroll stops at border from above.
	 */
	public int trim(int val, int scroll, int border) {
		val += scroll;
		if (scroll > 0) {
			if (val > border)
				val = border;
		} else {
			if (val < border)
				val = border;
		}
		return val;
	}
}
