package com.braranix.sachinsagalite;

import java.util.Random;

public class ProjetileUtil {

	public static Random random = new Random();

	/**
	 * Returns the point per% of the way from the smaller to the larger value, in either argument
	 * order. For example, (200, 100, 25) gives 125. Integer division truncates.
	 */
	public static int calculatePer(int value1, int value2, int per) {
		int max = Math.max(value1, value2);
		int min = Math.min(value1, value2);
		int diff = max - min;
		return ((diff * per) / 100) + min;
	}

	/**
	 * For max > min the result lies in min..max-1, so (0, 6) gives 0 to 5. Equal bounds return
	 * min. Reseeding from the clock on every call makes calls within the same millisecond repeat a
	 * value.
	 */
	public static int getRandomNumber(int min, int max) {
		if (max != min) {
			random.setSeed(System.currentTimeMillis());
			int randomNum = Math.abs(random.nextInt());
			min += Math.abs(randomNum % (max - min));
		}
		return min;
	}

	/**
	 * Solve quadratic equation a*x^2 + b*x + c = 0
	 * 
	 * @param a
	 * @param b
	 * @param c
	 * @param type
	 * @return the root taken with the plus sign
	 */
	public static double solveQuardaticEquation(double a, double b, double c, boolean type) {
		double answer1;
		double answer2;
		// A negative discriminant makes both roots NaN. A zero a divides by zero.
		answer1 = (-b + Math.sqrt(Math.pow(b, 2) - 4 * a * c)) / (2 * a);
		answer2 = (-b - Math.sqrt(Math.pow(b, 2) - 4 * a * c)) / (2 * a);
		if (Double.isNaN(answer1) == false && Double.isNaN(answer2) == false) {
			System.out.println("The values are: " + answer1 + ", " + answer2);
		}
		return answer1;
	}

	/**
	 * Get the angle of projectile given range height and velocity.
	 * 
	 * @param range
	 *            -the range wanted.
	 * @param height
	 *            -the max height wanted.
	 * @param velocity
	 *            -the velocity of projectile.
	 * @param gravity
	 *            -gravity acceleration.
	 * @return Math.toRadians(45)) for Nan or infinite else the angle.
	 */
	public static double getAngle(double range, double height, double velocity, double gravity) {
		double R = range;
		double H = height;
		double v = velocity;
		double g = gravity;
		// s is the discriminant for the launch angle. Below zero the target cannot be reached at
		// this speed and 45 degrees is used. Otherwise the steeper root is taken.
		double s = ((v * v * v * v) - g * ((g * R * R) + 2 * H * (v * v)));
		double o;
		if (s < 0) {
			o = Math.toRadians(45);
			return o;
		}
		o = Math.atan((v * v + Math.sqrt(s)) / (g * R));
		if (Double.isInfinite(o) || Double.isNaN(o)) {
			o = Math.toRadians(45);
		}
		return o;
	}

	public static double getAngleSpinner(double range, double height, double velocity, double gravity, int angleToDrop) {
		double R = range;
		double H = height;
		double v = velocity;
		double g = gravity;
		double s = ((v * v * v * v) - g * ((g * R * R) + 2 * H * (v * v)));
		double o;
		// Starts with the steep root and switches to the flat root when the steep one exceeds
		// angleToDrop degrees.
		o = Math.atan((v * v + Math.sqrt(s)) / (g * R));
		if (Math.toDegrees(o) > angleToDrop) {
			o = Math.atan((v * v - Math.sqrt(s)) / (g * R));
		}
		return o;
	}

	/**
	 * Gives velocity from range, height and angle
	 * 
	 * @param range
	 *            -the range wanted by user
	 * @param height
	 *            -the height wanted by user
	 * @param angle
	 *            -the angle in degrees.
	 * @param gravity
	 *            -gravity acceleration.
	 * @return the resultant velocity
	 */
	public static double getVelocity(double range, double height, double angle, double gravity) {
		double theta = angle;
		double velx;
		theta = Math.toRadians(theta);
		// This is the denominator 2cos²θ(R·tanθ − H). For example, 45°, R 10, H 0 and g 10 give
		// 1000/10, so a velocity of 10.
		double range_sq = 2 * Math.cos(theta) * Math.cos(theta) * ((range * Math.tan(theta)) - height);
		double gravity_range_sq = gravity * range * range;
		if (range_sq != 0 && !(gravity_range_sq / range_sq < 0)) {
			velx = Math.sqrt(gravity_range_sq / range_sq);
			if (Double.isNaN(velx) || Double.isInfinite(velx))
				velx = 50; // fallback when there is no real solution
		} else
			velx = 50;
		return velx;
	}

	public static double getDistance(double startX, double startY, double endX, double endY) {
		return Math.sqrt((startX - endX) * (startX - endX) + (startY - endY) * (startY - endY));
	}

	/**
	 * @param startX
	 * @param startY
	 * @param endX
	 * @param endY
	 * @return angle of the slope
	 */
	public static double getSlopeAcurate(double startX, double startY, double endX, double endY) {
		double theta;
		// Result is in radians, in the range -π to π.
		theta = (Math.atan2((endY - startY), (endX - startX)));
		return theta;
	}

	public static float interpolate(float startVal, float endVal, float mult) {
		// mult is a percentage. For example, (10, 20, 50) gives 15.
		return startVal + ((endVal - startVal)) * mult / 100;
	}

	public static boolean isPointInCircle(int centerX, int centerY, int rad, int x, int y) {
		// Strict comparison: a point exactly on the rim counts as outside.
		if (((centerX - x) * (centerX - x) + (centerY - y) * (centerY - y)) < (rad * rad))
			return true;
		return false;

	}
}
