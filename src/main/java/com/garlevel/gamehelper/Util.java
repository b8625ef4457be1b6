package com.garlevel.gamehelper;

import android.graphics.Bitmap;

/**
 * Small helpers shared by the game: percentage scaling, hit tests, random numbers and bitmap
 * scaling. The ones exchangecard.Util already has are passed on to it.
 */
public final class Util {

	private Util() {
	}

	/**
	 * A percentage change: 200 with 10 gives 220, 200 with -10 gives 180.
	 */
	public static int getScaleValue(int a, int scaleValue) {
		return com.garlevel.exchangecard.Util.getScaleValue(a, scaleValue);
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
		return com.garlevel.exchangecard.Util.isInRect(rx, ry, rw, rh, x, y);
	}

	public static boolean equalsIgnoreCase(String str1, String str2) {
		return com.garlevel.exchangecard.Util.equalsIgnoreCase(str1, str2);
	}

	/**
	 * 0 .. l-1; a length of 0 returns 0.
	 */
	public static int getRandom(int l) {
		return com.garlevel.exchangecard.Util.getRandom(l);
	}

	public static double get_distance(double dx, double dy) {
		return Math.sqrt(dx * dx + dy * dy);
	}
}
