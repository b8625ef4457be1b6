/*
 * Holds a 2D vector of doubles; dotProduct combines it with a ball's velocity, and normalize
 * rescales it in place to unit length.
 */
package com.braranix.sachinsagalite;

import com.garlevel.game.ball.CricketBall;

public class SpeedVector {
	double x, y;

	public double getX() {
		return x;
	}
	public double getY() {
		return y;
	}
	public SpeedVector(double x, double y) {
		super();
		this.x = x;
		this.y = y;
	}

	public static double dotProduct (SpeedVector v1, CricketBall v2){
		double res = (v1.getX() * v2.getVel_x()) + (v1.getY() * v2.getVel_y()) ;
		return res;
	}
	public void normalize(){
		double pow = x*x;
		pow = pow + (y*y);
		// A zero vector yields NaN components.
		pow = Math.sqrt(pow);
		this.x = x/pow;
		this.y = y/pow;
	}
}
