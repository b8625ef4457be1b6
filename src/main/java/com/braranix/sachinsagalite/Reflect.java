/*
 * Bounces a cricket ball off a line through a fixed centre by reflecting its velocity about the
 * line's normal. reset turns angle into that line and its normals. Either reset or
 * calculateReflectionLBW must run before calculateReflection, which reads the normals.
 * calculateReflection scales by restitution, adds a force, tilts by batAngle and fixes the x and y
 * signs from angle.
 */
package com.braranix.sachinsagalite;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.game.ball.CricketBall;

public class Reflect {

	private SpeedVector normal;
	private SpeedVector batVerticalNormal;
	/**
	 * Fraction of velocity kept after the bounce.
	 */
	private double restition = 0.35f;
	public int angle = 45;
	public int batAngle = 45;
	double begX, begY, endX, endY;
	double batBegX, batBegY, batEndX, batEndY;
	int centerX, centerY;

	public Reflect(int x, int y) {
		centerX = x;
		centerY = y;
	}

	public void calculateReflection(CricketBall ball, double fource) {
		double dotProduct = SpeedVector.dotProduct(normal, ball);
		// A ball with zero x and y velocity gives dn of 0, so the unit components become NaN.
		double dn = Math.sqrt(ball.getVel_x() * ball.getVel_x() + ball.getVel_y() * ball.getVel_y());
		double unitvx = ball.getVel_x() / dn;
		double unitvy = ball.getVel_y() / dn;
		double rx = (unitvx - 2 * dotProduct * normal.getX()) * restition;
		double ry = (unitvy - 2 * dotProduct * normal.getY()) * restition;
		double rz = (ball.getVel_z() - 2 * dotProduct * batVerticalNormal.getY()) * restition;
		double drx = (ball.getVel_x() - 2 * dotProduct * batVerticalNormal.getX()) * restition;
		double len = Math.sqrt(rx * rx + ry * ry);
		// The reflected direction grows in length by exactly fource: with fource 10, a length of
		// 0.5 becomes 10.5.
		rx += rx * fource / len;
		ry += ry * fource / len;
		unitvx = ball.getVel_x();
		unitvy = ball.getVel_y();
		double xx = (unitvx - 2 * dotProduct * normal.getX()) * restition;
		double zz = (unitvy - 2 * dotProduct * normal.getY()) * restition;
		// Between 90 and 270 degrees x is made non-positive; otherwise it is made non-negative.
		if (angle > 90 && angle < 270) {
			if (xx > 0) {
				xx = -xx;
			}
		} else {
			if (xx < 0) {
				xx = -xx;
			}
		}
		rx += xx;
		ry += zz;
		// batAngle splits the shot: vertical speed is fource times its sine, and the flat part is
		// scaled by its cosine, about 0.707 each at 45.
		double theta = Math.toRadians(batAngle);
		rz = fource * Math.sin(theta);
		rx *= Math.cos(theta);
		ry *= Math.cos(theta);
		if (angle > 90 && angle < 270) {
			if (rx > 0) {
				rx = -rx;
			}
		} else {
			if (rx < 0) {
				rx = -rx;
			}
		}
		// Above 180 degrees y is forced non-positive; otherwise it is forced non-negative.
		if (angle > 180) {
			if (ry > 0) {
				ry = -ry;
			}
		} else {
			if (ry < 0) {
				ry = -ry;
			}

		}

		ball.setVel_x(rx);
		ball.setVel_y(ry);
		ball.setVel_z(rz);
	}

	/**
	 * For LBW
	 * 
	 * @param ball
	 */
	public void calculateReflectionLBW(CricketBall ball) {
		int length = 300;
		angle = 90;
		// With angle 90, theta is 0, so the line runs 300 along x and the normal is (0, 300)
		// before normalising.
		double theta = Math.toRadians(angle - 90);
		double randx = length * Math.cos(theta);
		double randy = length * Math.sin(theta);

		begX = centerX;
		begY = centerY;
		endX = centerX + randx;
		endY = centerY + randy;
		normal = new SpeedVector(-(endY - begY), (endX - begX));
		batVerticalNormal = new SpeedVector(-(batEndY - batBegY), (batEndX - batBegX));
		normal.normalize();
		batVerticalNormal.normalize();
		double dotProduct = SpeedVector.dotProduct(normal, ball);
		double dn = Math.sqrt(ball.getVel_x() * ball.getVel_x() + ball.getVel_y() * ball.getVel_y());
		double unitvx = ball.getVel_x() / dn;
		double unitvy = ball.getVel_y() / dn;
		double rx = (unitvx - 2 * dotProduct * normal.getX()) * restition;
		double ry = (unitvy - 2 * dotProduct * normal.getY()) * restition;
		ball.setVel_z(0);
		// Only 0.3 of the restituted reflection is kept, and vertical speed is dropped.
		ball.setVel_x(0.3f * rx);
		ball.setVel_y(0.3f * ry);
	}

	public void reset() {
		int length = 300;

		// Only one wrap is applied: -30 becomes 330 and 400 becomes 40, but 800 becomes 440.
		if (angle < 0) {
			angle += 360;
		}
		if (angle > 360) {
			angle -= 360;
		}
		// At angle 45 the end point is about (212, -212) from the centre, giving a normal of (212,
		// 212) before normalising.
		double theta = Math.toRadians(angle - 90);
		double randx = length * Math.cos(theta);
		double randy = length * Math.sin(theta);

		begX = centerX;
		begY = centerY;
		endX = centerX + randx;
		endY = centerY + randy;
		normal = new SpeedVector(-(endY - begY), (endX - begX));
		batVerticalNormal = new SpeedVector(-(batEndY - batBegY), (batEndX - batBegX));
		normal.normalize();
		batVerticalNormal.normalize();
	}

	public void paint(Canvas g, Paint p) {

	}
}
