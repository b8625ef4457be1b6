package com.garlevel.gamehelper;

import android.graphics.Bitmap;

import java.util.Random;

/**
 * Small helpers shared by the game: percentage scaling, hit tests, random numbers and bitmap
 * scaling.
 */
public final class Util {

	private static final Random random = new Random();

	private Util() {
	}

	/**
	 * A percentage change: 200 with 10 gives 220, 200 with -10 gives 180.
	 */
	public static int getScaleValue(int a, int scaleValue) {
		return scaleValue < 0 ? a - Math.abs(a) * Math.abs(scaleValue) / 100 : a + a * scaleValue / 100;
	}

	/**
	 * The same change for a float value, truncated to int: 12.5 with 20 gives 15.
	 */
	public static int getScaleFloatValue(float a, int scaleValue) {
		return (int) (scaleValue < 0 ? a - Math.abs(a) * Math.abs(scaleValue) / 100f : a + a * scaleValue / 100f);
	}

	/**
	 * Scaled copy with filtering; a size below 1 becomes 1.
	 */
	public static Bitmap createScaledBitmap(Bitmap bitmap, int width, int height) {
		return Bitmap.createScaledBitmap(bitmap, Math.max(1, width), Math.max(1, height), true);
	}

	/**
	 * Edges are inclusive, so the tested area is rw+1 by rh+1.
	 */
	public static boolean isInRect(int rx, int ry, int rw, int rh, int x, int y) {
		return x >= rx && x <= rx + rw && y >= ry && y <= ry + rh;
	}

	public static boolean equalsIgnoreCase(String str1, String str2) {
		return str1.toLowerCase().equals(str2.toLowerCase());
	}

	/**
	 * 0 .. l-1; a length of 0 returns 0.
	 */
	public static int getRandom(int l) {
		return l == 0 ? 0 : Math.abs(random.nextInt()) % l;
	}

	public static double get_distance(double dx, double dy) {
		return Math.sqrt(dx * dx + dy * dy);
	}
}
