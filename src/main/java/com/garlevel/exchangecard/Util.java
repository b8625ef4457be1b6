package com.garlevel.exchangecard;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

import com.garlevel.gamehelper.GlobalStorage;

import java.util.Random;

public class Util {

	public static Random random = new Random();
	static  int clipX;
	static  int clipY;
	static  int clipHeight;
	static  int clipWidth;

	/**
	 * Returns min to max-1, e.g. (3, 7) gives 3 to 6. Returns min when both are equal.
	 */
	public static  int getRandomNumber(final int min, final int max) {

		int rand = Math.abs(random.nextInt());
		if (max != min) {
			int value = rand % (max - min);
			return min + Math.abs(value);
		}
		return min;
	}

	public static int getRandom(int l) {

		// A length of 0 returns 0 instead of dividing by zero.
		return l == 0 ? 0 : Math.abs(random.nextInt()) % l;
	}

	public static boolean isPortraitMode = false;

	public static Random getRandom() {
		return random;
	}

	public static void updateRecord(String rmsname, byte[] d) {
		// The old value is removed first, so the stored value is replaced.
		deleteRMS(rmsname);
		GlobalStorage.getInstance().addValue(rmsname, d);

	}

	public static void deleteRMS(String rms) {
		try {
			GlobalStorage.getInstance().remove(rms);
		} catch (Exception e) {

		}
	}

	public static byte[] getRmsData(String rmsName) {
		byte[] value = (byte[]) GlobalStorage.getInstance().getValue(rmsName);
		return value;
	}

	public static int approx_distance(int dx, int dy) {

		if (dx < 0)
			dx = -dx;
		if (dy < 0)
			dy = -dy;

		int min, max;

		if (dx < dy) {
			min = dx;
			max = dy;
		} else {
			min = dy;
			max = dx;
		}

		// About 246*max + 102*min, shifted right by 8. For example, dx=3, dy=4 gives (984 + 306)
		// >> 8 = 5.
		int approx = (max << 8) + (max << 3) - (max << 4) - (max << 1)
				+ (min << 7) - (min << 5) + (min << 3) - (min << 1);

		return approx >> 8;
	}

	/**
	 * Checks if the sepcifeid item exists within the array.
	 * 
	 * @param itemArray
	 *            the array of indeces
	 * @param length
	 *            the total count of elements existing in the array ('itemArray')
	 * @param item
	 *            the value to search for
	 * @return true if it is contained in the array else false.
	 */
	public static boolean isItemInArray(int[] itemArray, int length, int item) {

		for (int i = 0; i < length; i++) {
			if (itemArray[i] == item)
				return true;
		}
		return false;
	}

	/**
	 * Determines whether the passed point lies within the passed polygon.
	 * 
	 * @param xpoints
	 *            the x-coordinates of the polygon
	 * @param ypoints
	 *            the y-coordinates of the polygon
	 * @param x
	 *            the x-coordinate of the point to be tested
	 * @param y
	 *            the y-coordinate of the point to be tested
	 * @return true if the point lies within the polygon, false otherwise.
	 */
	public static boolean isPointWithinPolygon(int xpoints[], int ypoints[],
			int x, int y) {
		boolean oddNodes = false;
		int npoints = xpoints.length;

		// Even-odd test: each edge crossed to the right of the point flips the result. Edges whose
		// ends are both above or both below y are skipped, so the division never divides by zero.
		for (int i = 0, j = npoints - 1; i < npoints; j = i++) {
			if ((ypoints[i] > y) != (ypoints[j] > y)) {
				if (x < (xpoints[j] - xpoints[i]) * (y - ypoints[i])
						/ (ypoints[j] - ypoints[i]) + xpoints[i]) {
					if (oddNodes == false) {
						oddNodes = true;
					} else {
						oddNodes = false;
					}
				}
			}
		}
		return oddNodes;
	}

	public static boolean isInRect(int rx, int ry, int rw, int rh, int x, int y) {

		// Edges are inclusive, so the tested area is rw+1 by rh+1.
		return x >= rx && x <= rx + rw && y >= ry && y <= ry + rh;
	}

	public static boolean isRectCollision(int xpos1, int ypos1, int wd1,
			int ht1, int xpos2, int ypos2, int wd2, int ht2) {

		// Rectangles that only touch at an edge count as colliding.
		if (xpos1 > xpos2 + wd2 || xpos1 + wd1 < xpos2 || ypos1 > ypos2 + ht2
				|| ypos1 + ht1 < ypos2) {
			return false;
		}
		return true;
	}

	public static boolean singleRectCollision(int x1, int y1, int wid1,
			int hei1, int x2, int y2, int wid2, int hei2) {

		// Only the four corners of the first rectangle are tested. Overlaps with no such corner
		// inside return false.
		if (isInRect(x2, y2, wid2, hei2, x1, y1)
				|| isInRect(x2, y2, wid2, hei2, x1 + wid1, y1)
				|| isInRect(x2, y2, wid2, hei2, x1, y1 + hei1)
				|| isInRect(x2, y2, wid2, hei2, x1 + wid1, y1 + hei1)) {
			return true;
		}

		return false;
	}

	public static int getSlope(int x1, int y1, int x2, int y2) {
		int x = x2 - x1;
		int y = y2 - y1;
		int coeff_1 = 12873;
		int coeff_2 = 38619;
		int angle;
		int abs_y = Math.abs(y);
		// Identical points give x + abs_y = 0 and throw ArithmeticException.
		if (x >= 0) {
			angle = coeff_1 - (x - abs_y) * coeff_1 / (x + abs_y);

		} else {
			angle = coeff_2 - (x + abs_y) * coeff_1 / (abs_y - x);
		}

		// fixed-point angle converted to degrees
		angle = ((y < 0) ? -angle : angle) * 57;
		angle >>= 14;

		if (angle < 0) {
			angle += 360;
		}
		return angle;
	}

	public static Bitmap resizeImageWithTransperency(Bitmap imageChunk,
			int width, int height) {
		// createScaledBitmap needs positive sizes, so a 0 becomes 1.
		if (width == 0) {
			width = 1;
		}
		if (height == 0) {
			height = 1;
		}

		Bitmap srcBitmap = imageChunk;
		int srcWidth = srcBitmap.getWidth();
		int srcHeight = srcBitmap.getHeight();

		float scalex = (float) ((float) width / (float) srcWidth);
		float scaley = (float) ((float) height / (float) srcHeight);

		// Returns the same Bitmap object, not a new one, when no scaling is needed or a source
		// side is 1 pixel.
		if (scalex == 1 && scaley == 1 || srcWidth == 1 || srcHeight == 1) {
			return imageChunk;
		} else {
			
			Bitmap resizedBitmap = Bitmap.createScaledBitmap(srcBitmap, width, height, true);
			return resizedBitmap;
		}

	}
	

	public static void saveNSetClip(Canvas g, int x, int y, int width,
			int height, Paint paintObject) {

		Rect r = g.getClipBounds();

		int left = r.left;
		int top = r.top;
		r.width();
		r.height();

		// clipRect intersects with the current clip, so the clip can only shrink. The canvas state
		// is saved first so restoreSetClip can undo it.
		g.save();
		g.clipRect(x, y, x + width, y + height);

	}

	public static void restoreSetClip(Canvas g) {

		Rect r = g.getClipBounds();
		int clipX = r.left;
		int clipY = r.top;
		int clipWidth = r.width();
		int clipHeight = r.height();
		if (g.getSaveCount() > 1) {
			g.restore();
		}

	}

	public static void portArray(int[] ar, int scale) {
		for (int s = 0; s < ar.length; s++) {
			ar[s] = getScaleValue(ar[s], scale);
		}
	}

	public static int getScaleValue(int a, int scaleValue) {

		// A percentage change: for example, 200 with 10 gives 220, and 200 with -10 gives 180.
		scaleValue = scaleValue < 0 ? a - Math.abs(a) * Math.abs(scaleValue)
				/ 100 : a + a * scaleValue / 100;

		return scaleValue;
	}
	
	public static boolean equalsIgnoreCase( String str1, String str2){
		// Throws on a null argument.
		return str1.toLowerCase().equals(str2.toLowerCase()) ;
		
	}
	
	public static boolean isPointInCircle(int xPos, int yPos, int radius,
			int lX, int lY) {
		// Strictly inside; points exactly on the circle return false.
		return (((xPos - lX) * ( xPos - lX)) + ((yPos - lY) * (yPos - lY))) < radius * radius;
		
	}

	/**
	 * Steps one frame toward the target the shorter way round a ring of getrnage frames. For
	 * example, with 16 frames, from 0 toward 14 it goes to 15.
	 */
	public static int getNextFrame(int byLeftframePercent, int nextLeftframePercent, int getrnage) {
		int weaponNextAngle = byLeftframePercent;
		int weaponTargetAngle = nextLeftframePercent;
		int TOTAL_FRAMES = getrnage;
		
		// now need to calculate next angle
		if(weaponNextAngle != weaponTargetAngle) {
			if(weaponNextAngle > weaponTargetAngle) {
				// rotate to left
				
				if(weaponNextAngle-weaponTargetAngle < (TOTAL_FRAMES>>1)) {
					// rotate to left
					weaponNextAngle--;
				} else {
					// rotate to right
					weaponNextAngle++;
				}
				
			} else if(weaponNextAngle < weaponTargetAngle) {
				// rotate to right
				
				if(weaponTargetAngle-weaponNextAngle < (TOTAL_FRAMES>>1)) {
					// rotate to right
					weaponNextAngle++;
				} else {
					// rotate to left
					weaponNextAngle--;
				}
			}
			
			if(weaponNextAngle < 0) {
				weaponNextAngle += TOTAL_FRAMES;
			}
			
			if(weaponNextAngle >= TOTAL_FRAMES) {
				weaponNextAngle -= TOTAL_FRAMES;
			}
		}
		
		return weaponNextAngle;
	}
}
