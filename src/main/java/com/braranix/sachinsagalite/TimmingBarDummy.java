/*
 * Builds a horizontal timing bar of coloured blocks, one for each entry of an outcome array whose
 * codes 0 to 6 stand for miss, six, four, three, two, one and edge. The constructor makes three
 * passes over that array, each from its last entry to its first. The first pass counts each
 * outcome and tracks the highest-run one. The second sizes every block from its outcome's
 * percentage share of the scaled capacity. The third lays the blocks out right to left, centred on
 * the collision rectangle. The paint methods draw the finished blocks, and getBlocks hands out the
 * same list.
 */
package com.braranix.sachinsagalite;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.gtantra.GraphicsUtil;

import java.util.Vector;

public class TimmingBarDummy {

	/**
	 * Width of one block of each outcome, despite the "Height" names; an outcome that never
	 * appears keeps 0.
	 */
	float missBarHeight = 0, oneRunBarHeight = 0, twoRunBarHeight = 0,
			threeRunBarHeight = 0, fourRun_BarHeight = 0, sixRunBarHeight = 0,
			edgeBarHeight = 0;

	/**
	 * Positions are counted in reverse array order, so the last valid entry gets 0; each list
	 * holds one position per occurrence of its outcome.
	 */
	Vector<Integer> missIndexs = new Vector<Integer>();
	Vector<Integer> oneRunIndexs = new Vector<Integer>();
	Vector<Integer> twoRunIndexs = new Vector<Integer>();
	Vector<Integer> threeRunIndexs = new Vector<Integer>();
	Vector<Integer> fourRun_Indexs = new Vector<Integer>();
	Vector<Integer> sixRunIndexs = new Vector<Integer>();
	Vector<Integer> edgeIndexs = new Vector<Integer>();

	/**
	 * Ordered left to right; when every code is 0 to 6, block k belongs to randomArray[k] and
	 * stores k as its index.
	 */
	Vector<Block> blocks = new Vector<Block>();

	/**
	 * Shared by all instances; -1 means no shot, and paintFrontEnd compares PLAYED_SHOT with a
	 * block's index.
	 */
	public static int PLAYED_SHOT = -1;
	public static int PLAYED_SHOT_CENTER = -1;
	public static boolean DISPLAY_SHOT = false;

	/**
	 * Outcome code with the highest run value seen so far, and that run value; -1 means none has
	 * been seen yet.
	 */
	private int maxRunShot = -1;
	private int runadded = -1;

	Paint paint = new Paint();

	float minMissX;
	float maxEdgeX;

	public TimmingBarDummy(int actualWidth, int[] randomArray,
			int[] percentages, int maxWidth, int USER_BAR_WIDTH,
			int[] USER_BAR_COLLISIONS) {
		// Centre x of the collision rectangle [x, y, width, height]; a right shift halves the
		// width and drops any odd pixel.
		float midX = USER_BAR_COLLISIONS[0]
				+ (USER_BAR_COLLISIONS[2] >> 1);

		// Capacity scaled by actualWidth/maxWidth; the division is done on ints before the float
		// conversion, so 250*3/4 gives 187, not 187.5.
		float USER_BAR_CURR_CAPACITY = (USER_BAR_WIDTH * actualWidth)
				/ maxWidth;

		float val = 0;

		// Marks which of the seven codes occur; only their percentages count towards the total.
		boolean[] prenentPercentage = new boolean[7];

		int shotIndex = 0;
		maxRunShot = -1;
		runadded = -1;
		for (int i = (randomArray.length - 1); i >= 0; i--) {
			switch (randomArray[i]) {
			case 0:
				// MISS
				missIndexs.add(shotIndex);
				shotIndex++;

				prenentPercentage[0] = true;
				setmaxRunShot(0, 0);

				break;
			case 1:
				// 6 RUN
				sixRunIndexs.add(shotIndex);
				shotIndex++;

				prenentPercentage[1] = true;
				setmaxRunShot(1, 6);
				break;
			case 2:
				// 4 run
				fourRun_Indexs.add(shotIndex);
				shotIndex++;
				prenentPercentage[2] = true;
				setmaxRunShot(2, 4);

				break;
			case 3:
				// 3 RUN
				threeRunIndexs.add(shotIndex);
				shotIndex++;
				prenentPercentage[3] = true;
				setmaxRunShot(3, 3);

				break;
			case 4:
				// 2 RUN
				twoRunIndexs.add(shotIndex);
				shotIndex++;
				prenentPercentage[4] = true;
				setmaxRunShot(4, 2);

				break;
			case 5:
				// 1 RUN

				oneRunIndexs.add(shotIndex);
				shotIndex++;
				prenentPercentage[5] = true;
				setmaxRunShot(5, 1);
				break;
			case 6:
				// EDGE
				edgeIndexs.add(shotIndex);
				shotIndex++;
				prenentPercentage[6] = true;
				setmaxRunShot(6, 0);

				break;

			}
		}

		// Example: codes 0 and 1 present with percentages 20 and 10 give val 30, and the other
		// five percentages are ignored.
		for (int i = 0; i < percentages.length; i++) {
			if (prenentPercentage[i]) {
				val += percentages[i];
			}
		}

		// An outcome's share of the capacity is split evenly among its blocks: capacity 300,
		// percentage 20 and val 30 give miss 200, so two miss entries are 100 wide each; the size
		// check avoids dividing by zero.
		if (missIndexs.size() != 0) {
			missBarHeight = getWidth(USER_BAR_CURR_CAPACITY, percentages[0], val)
					/ missIndexs.size();
		}

		if (sixRunIndexs.size() != 0) {
			sixRunBarHeight = getWidth(USER_BAR_CURR_CAPACITY, percentages[1], val)
					/ sixRunIndexs.size();
		}

		if (fourRun_Indexs.size() != 0) {
			fourRun_BarHeight = getWidth(USER_BAR_CURR_CAPACITY, percentages[2], val)
					/ fourRun_Indexs.size();
		}

		if (threeRunIndexs.size() != 0) {
			threeRunBarHeight = getWidth(USER_BAR_CURR_CAPACITY, percentages[3], val)
					/ threeRunIndexs.size();
		}

		if (twoRunIndexs.size() != 0) {
			twoRunBarHeight = getWidth(USER_BAR_CURR_CAPACITY, percentages[4], val)
					/ twoRunIndexs.size();
		}

		if (oneRunIndexs.size() != 0) {
			oneRunBarHeight = getWidth(USER_BAR_CURR_CAPACITY, percentages[5], val)
					/ oneRunIndexs.size();
		}

		if (edgeIndexs.size() != 0) {
			edgeBarHeight = getWidth(USER_BAR_CURR_CAPACITY, percentages[6], val)
					/ edgeIndexs.size();
		}

		// BLOCKS

		minMissX = midX - USER_BAR_CURR_CAPACITY * 0.5f;

		// Total width of all blocks, which equals the capacity when val is non-zero; the
		// provisional minMissX above is replaced once layout ends.
		float maxX = 0;

		for (int i = (randomArray.length - 1); i >= 0; i--) {
			switch (randomArray[i]) {
			case 0:
				// MISS
				maxX += missBarHeight;

				break;
			case 1:
				// 6 RUN
				maxX += sixRunBarHeight;

				break;
			case 2:
				// 4 run
				maxX += fourRun_BarHeight;

				break;
			case 3:
				// 3 RUN
				maxX += threeRunBarHeight;

				break;
			case 4:
				// 2 RUN
				maxX += twoRunBarHeight;

				break;
			case 5:
				// 1 RUN
				maxX += oneRunBarHeight;

				break;
			case 6:
				// EDGE
				maxX += edgeBarHeight;

				break;

			}
		}

		// Right edge, chosen so a bar of width maxX is centred on midX.
		maxEdgeX = maxX * 0.5f + midX;

		float tempX = maxEdgeX;

		// Walks leftwards from the right edge and inserts each block at the front, which leaves
		// the list sorted left to right; every block spans the rectangle's full height.
		for (int i = (randomArray.length - 1); i >= 0; i--) {
			switch (randomArray[i]) {
			case 0:
				// MISS

				tempX -= missBarHeight;
				blocks.add(0, new Block(tempX, tempX + missBarHeight,
						USER_BAR_COLLISIONS[1],
						USER_BAR_COLLISIONS[1] + USER_BAR_COLLISIONS[3],
						0xff910000, i));
				break;
			case 1:
				// 6 RUN

				tempX -= sixRunBarHeight;
				blocks.add(0, new Block(tempX, tempX + sixRunBarHeight,
						USER_BAR_COLLISIONS[1],
						USER_BAR_COLLISIONS[1] + USER_BAR_COLLISIONS[3],
						0xff007A0E, i));

				break;
			case 2:
				// 4 run

				tempX -= fourRun_BarHeight;
				blocks.add(0, new Block(tempX, tempX + fourRun_BarHeight,
						USER_BAR_COLLISIONS[1],
						USER_BAR_COLLISIONS[1] + USER_BAR_COLLISIONS[3],
						0xff34C800, i));

				break;
			case 3:
				// 3 RUN

				tempX -= threeRunBarHeight;
				blocks.add(0, new Block(tempX, tempX + threeRunBarHeight,
						USER_BAR_COLLISIONS[1],
						USER_BAR_COLLISIONS[1] + USER_BAR_COLLISIONS[3],
						0xffFFF400, i));

				break;
			case 4:
				// 2 RUN

				tempX -= twoRunBarHeight;
				blocks.add(0, new Block(tempX, tempX + twoRunBarHeight,
						USER_BAR_COLLISIONS[1],
						USER_BAR_COLLISIONS[1] + USER_BAR_COLLISIONS[3],
						0xffFFA800, i));

				break;
			case 5:
				// 1 RUN

				tempX -= oneRunBarHeight;
				blocks.add(0, new Block(tempX, tempX + oneRunBarHeight,
						USER_BAR_COLLISIONS[1],
						USER_BAR_COLLISIONS[1] + USER_BAR_COLLISIONS[3],
						0xffD83300, i));

				break;
			case 6:
				// EDGE
				tempX -= edgeBarHeight;
				blocks.add(0, new Block(tempX, tempX + edgeBarHeight,
						USER_BAR_COLLISIONS[1],
						USER_BAR_COLLISIONS[1] + USER_BAR_COLLISIONS[3],
						0xff910000, i));

				break;

			}

		}

		// tempX now equals midX - maxX/2, the left edge of the first block.
		minMissX = tempX;

	}

	private boolean isMaxShot(int shotNumber) {
		return maxRunShot == shotNumber;
	}

	/**
	 * Only a strictly larger run value replaces the current one, so of miss and edge (both 0) the
	 * one met first in the reverse walk is kept.
	 */
	private void setmaxRunShot(int shotNumber, int runValue) {
		if (runadded < runValue) {
			maxRunShot = shotNumber;
			runadded = runValue;
		}
	}

	/**
	 * Returns width * percentage / total; a total of 0 makes the float division give infinity or
	 * NaN.
	 */
	private float getWidth(float width, float percantage, float totalPercentage) {
		return (width / (totalPercentage)) * percantage;
	}

	/**
	 * Draws only while the engine has a shot type selected (not -1) and holds a timing bar; blocks
	 * use this object's own Paint.
	 */
	public void paint(Canvas g, Paint p) {
		if (MyGameEngine.getInstance().getShotSelection().shotType != -1
				&& MyGameEngine.getInstance().getTimmingBarDummy() != null) {
			for (int i = 0; i < blocks.size(); i++) {
				blocks.elementAt(i).paint(g, paint);
			}
		}
	}

	/**
	 * Draws the same blocks shifted by the given offsets, without the engine check.
	 */
	public void paintTimeBar(Canvas g, Paint p, int off_X, int off_Y) {
		for (int i = 0; i < blocks.size(); i++) {
			blocks.elementAt(i).paint(g, paint, off_X, off_Y);
		}
	}

	public Vector<Block> getBlocks() {
		return blocks;
	}

	/**
	 * One fully opaque coloured rectangle of the bar.
	 */
	class Block {
		float x1, y1, x2, y2;
		int color;
		private int index;
		int centerX = 0;

		public Block(float x1, float x2, float y1, float y2, int color,
				int numberofShot) {
			this.x1 = x1;
			this.x2 = x2;
			this.y1 = y1;
			this.y2 = y2;
			this.color = color;
			this.index = numberofShot;

			// Midpoint truncated to int, used as the x of the front-end marker.
			centerX = (int) (x1 + (x2 - x1) * 0.5f);
		}

		public void paint(Canvas g, Paint paint, int off_X, int off_Y) {
			GraphicsUtil.fillRect(off_X + x1, off_Y + y1, x2 - x1, y2 - y1,
					color, 255, g, paint);
		}

		public void paint(Canvas g, Paint paint) {
			GraphicsUtil.fillRect(x1, y1, x2 - x1, y2 - y1, color, 255, g,
					paint);
		}

		/**
		 * Draws frame 1 of the HUD sprite at (centerX, 0) when this block is the played shot's
		 * block.
		 */
		public void paintFrontEnd(Canvas g, Paint paint) {
			if (PLAYED_SHOT != -1) {
				if (PLAYED_SHOT == index) {
					Constants.INGAME_HUD_GTANTRA.DrawFrame(g, 1, centerX, 0, 0,
							paint);
				}
			}
		}
	}

}
