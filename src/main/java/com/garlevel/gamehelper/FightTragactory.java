/*
 * Moves a point in steps along a straight line while lifting it in an arc, using 14-bit fixed
 * point. ballInit precomputes per-step adders. update advances the point and clamps at the end.
 * The getters convert back to pixels, and getY subtracts the height so the object is drawn above
 * its shadow. Once it has fallen, every getter returns the end point and zero height.
 */
package com.garlevel.gamehelper;

public class FightTragactory {

	// fixed-point shift used for positions and heights
	private final static int FP = 14;

	private int initialX;
	private int initialY;
	private int finalX;
	private int finalY;

	private int steps;
	private int totalPoints;
	private int currentX;
	private int currentY;

	private int xAdder;
	private int yAdder;

	private int heightAdderFirst;
	private int heightAdderSecond;
	private int heightReducerFirst;
	private int heightReducerSecond;
	private int currentHeightAdder;
	private int currentHeight;
	private int height;
	private int pointsForFirstHalf;
	private int pointsForSecondHalf;
	private int intialHeight;
	private boolean isOnHalf = false;

	public void ballInit(int intialX, int intialY, int finalX, int finalY,int iFinalHeight,int initialHeight) {
		this.initialX = intialX;
		this.initialY = intialY;

		this.finalX = finalX;
		this.finalY = finalY;
		this.height = iFinalHeight;
		this.intialHeight = initialHeight;
		init();
	}

	public boolean hasFall() {
		return steps >= this.totalPoints;

	}

	private int willFall(int increment) {
		if (steps + increment >= this.totalPoints) {
			return steps + increment - this.totalPoints;
		}
		return -1;
	}

	private void init() {
		steps = 0;
		currentX = 0;
		currentY = 0;
		int xDiff = Math.abs(initialX - finalX);
		int yDiff = Math.abs(initialY - finalY);

		// There is one step per pixel of the longer axis, or per unit of peak height if that is
		// larger. Example: (0,0) to (100,40) with height 60 gives 100 steps, xAdder 16384 and
		// yAdder 6553.
		this.totalPoints = Math.max(xDiff, yDiff);
		this.totalPoints = Math.max(this.totalPoints, this.height);

		xAdder = (xDiff << FP) / this.totalPoints;
		yAdder = (yDiff << FP) / this.totalPoints;
		if (finalX < initialX) {
			xAdder = -xAdder;
		}
		if (finalY < initialY) {
			yAdder = -yAdder;
		}

		// The rising phase takes half the steps, scaled by the share of height still to climb.
		// With 100 steps, height 60 and a start of 20, that is 50*40/60 = 33 steps. height must be
		// above zero and each half must have at least two steps, or the divisions fail.
		pointsForFirstHalf = (totalPoints >> 1) * (this.height-intialHeight) / this.height;

		pointsForSecondHalf = totalPoints - pointsForFirstHalf;

		// The climb speed starts at twice the average and drops evenly each step, so it nears zero
		// at the top.
		heightAdderFirst = (((height-intialHeight) * 2) << FP) / (pointsForFirstHalf - 1);
		heightReducerFirst = heightAdderFirst / pointsForFirstHalf;
		
		
		currentHeightAdder = heightAdderFirst;

		heightAdderSecond = ((height * 2) << FP) / (pointsForSecondHalf - 1);
		heightReducerSecond = heightAdderSecond / pointsForSecondHalf;
		currentHeightAdder = heightAdderFirst;

		currentHeight = intialHeight << FP;
		isOnHalf = false;
	}

	public void update(int increment) {
		int damageIgnore;
		if (!this.hasFall()) {
			// When this increment reaches the end, steps is forced to totalPoints below, so
			// hasFall becomes true.
			if ((damageIgnore = willFall(increment)) != -1) {
				increment = damageIgnore;
			}
			currentX += xAdder * increment;
			currentY += yAdder * increment;

			if (isOnHalf) {
				currentHeight -= currentHeightAdder * increment;
				currentHeightAdder += heightReducerSecond * increment;
			} else {
				currentHeight += currentHeightAdder * increment;
				currentHeightAdder -= heightReducerFirst * increment;
			}

			steps += increment;

			// Falling starts from zero speed and speeds up by heightReducerSecond per step.
			if ((!isOnHalf) && ((steps) > pointsForFirstHalf)) {
				isOnHalf = true;
				currentHeightAdder = 0;
			}

			if (damageIgnore != -1) {
				steps = this.totalPoints;
			}

			if (hasFall()) {
			}
		}
	}

	public int getShadowX() {
		return hasFall() ? finalX : getX();
	}

	public int getShadowY() {
		return hasFall() ? finalY : (initialY + (currentY >> FP));
	}

	public int getCurrentHeight() {
		return hasFall() ? 0 : ((currentHeight) >> FP);
	}

	public int getX() {
		return hasFall() ? finalX : (initialX + (currentX >> FP));
	}

	public int getY() {
		return hasFall() ? finalY : (initialY + ((currentY - currentHeight) >> FP));
	}

}
