/*
 * Holds the data for one batting shot: name, index, attack type, animation, collision frames,
 * allowed grids, angles, a force table and a bat collider table. The constructor turns one force
 * value into a scaled value per force percentage and, for every index except 0, sizes a timing bar
 * and a BatCollider from the base length in batCollider. That length grows with the front- or
 * back-foot movement card level, and the shot's own card level picks which percentage rows are
 * used. The catching fielder id comes from CricketBattingDesigner for the index.
 */
package com.braranix.sachinsagalite;

import com.garlevel.designer.CricketBattingDesigner;

public class Shots {

	public static final int ATTACK_TYPE_LOFT = 0;
	public static final int ATTACK_TYPE_STROKE = 1;

	private String shotName;
	private int[] collisionFrames, gridsAllowed;
	private int shotIndex, shotType, animIndex;
	private int footCardIndex;

	/**
	 * Angles the bat can project the ball at, for side shots (angular) and
	 * lofted shots.
	 */

	private int[] angularAngles, loftedAngles;

	/**
	 * fource represents the power of the particular shot, one value for each
	 * force percentage of the total force.
	 */

	private int[] fource;
	private TimmingBarDummy timmingBarDummy;

	/**
	 * Layout as read below: [0][0][0] is the base timing bar length, [1][level] the percentage
	 * type sequence and [2][level] the percentages for each shot card level.
	 */
	private int[][][] batCollider;
	private int catchFielderId;
	BatCollider batColliderObj;

	public Shots(String shotName, int shotIndex, int shotType, int animIndex,
			int[] collisionFrames, int[] gridsAllowed, int[] angulaAngles,
			int[] loftedAngles, int fource, int[][][] batCollider) {
		super();
		this.shotName = shotName;
		this.shotIndex = shotIndex;
		this.shotType = shotType;
		this.animIndex = animIndex;
		this.gridsAllowed = gridsAllowed;
		this.angularAngles = angulaAngles;
		this.loftedAngles = loftedAngles;
		this.collisionFrames = collisionFrames;
		// Each entry is the shot's force scaled by one percentage from FORCE_PERCENTAGE, then by
		// the background Y scale; 50 percent of 200 gives 100 before scaling, and integer division
		// drops fractions, so 33 percent of 10 gives 3. A force of 0 gives an all-zero table of
		// the same length.
		if (fource != 0) {
			this.fource = new int[CricketBattingDesigner.FORCE_PERCENTAGE.length];
			for (int i = 0; i < this.fource.length; i++) {
				this.fource[i] = getForce(
						CricketBattingDesigner.FORCE_PERCENTAGE[i], fource);
				this.fource[i] = Constants.getBGScaleValue(this.fource[i],
						Constants.bg_Y_Scale);
			}
		} else {
			this.fource = new int[CricketBattingDesigner.FORCE_PERCENTAGE.length];
			for (int i = 0; i < this.fource.length; i++) {
				this.fource[i] = 0;
			}
		}
		this.batCollider = batCollider;
		// Index 0 is ShotIds.BATSMAN_STAND, so the standing pose gets no timing bar or BatCollider
		// here and those getters return null for it.
		if (this.shotIndex != 0) {
			setTimmingBarCollider();
			int totalHeight = Constants.getBGScaleValue(getTotalLength(),
					Constants.bg_Y_Scale);
			int maxHeight = Constants.getBGScaleValue(getMaxLength(),
					Constants.bg_Y_Scale);
			// The timing bar and BatCollider take the card levels current at construction; a later
			// upgrade reaches the timing bar only through another setTimmingBarCollider call, and
			// this BatCollider is not rebuilt.
			batColliderObj = new BatCollider(
					CricketBattingDesigner.TIMMING_BAR_START_Y
							+ CricketBattingDesigner.TIMMING_BAR_Y_POSITION_SHIFTER,
					totalHeight, getPercentageTypeSequence(), getPercentage());
		}
		catchFielderId = CricketBattingDesigner.getFielderPositionId(shotIndex);

	}

	private int[][][] collisionFramesForLbw = {
			{ { 20, 10, 100, 80 } },
			{ { 20, 10, 100, 80 }, { 20, 10, 100, 80 } },
			{ { 20, 10, 100, 80 } }, { { 20, 10, 100, 80 } },
			{ { 20, 10, 100, 80 } }, { { 20, 10, 100, 80 } },
			{ { 20, 10, 100, 80 } }, { { 20, 10, 100, 80 } },
			{ { 20, 10, 100, 80 } }, { { 20, 10, 100, 80 } },
			{ { 20, 10, 100, 80 } }, { { 20, 10, 100, 80 } },
			{ { 20, 10, 100, 80 } } };

	private int getForce(int per, int totalForce) {
		return (per * totalForce) / 100;
	}

	public int[] getCollisionFrames() {
		return this.collisionFrames;
	}

	public int[][][] getCollisionFramesForLbw() {
		return this.collisionFramesForLbw;
	}

	public int getShotIndex() {
		return shotIndex;
	}

	public void setShotIndex(int shotID) {
		this.shotIndex = shotID;
	}

	public int getAttackType() {
		return shotType;
	}

	public void setAttackType(int attackType) {
		this.shotType = attackType;
	}

	public int getAnimIndex() {
		return animIndex;
	}

	public void setAnimIndex(int animIndex) {
		this.animIndex = animIndex;
	}

	public int[] getAngularAngles() {
		return angularAngles;
	}

	public void setAngularAngles(int[] angularAngles) {
		this.angularAngles = angularAngles;
	}

	public int[] getLoftedAngles() {
		return loftedAngles;
	}

	public void setLoftedAngles(int[] loftedAngles) {
		this.loftedAngles = loftedAngles;
	}

	public int[] getGridsAllowed() {
		return gridsAllowed;
	}

	public void setGridsAllowed(int[] gridsAvailable) {
		this.gridsAllowed = gridsAvailable;
	}

	public int[] getFource() {
		return fource;
	}

	public void setFource(int[] fource) {
		this.fource = fource;
	}

	public String getShotName() {
		return shotName;
	}

	/**
	 * Gettng the Length of the timming bar after the foot movement card upgrade....
	 **/

	public int getTotalLength() {
		int per = 0;
		int cycle = getFootMovmentCardUpgradeIndex();
		// A negative foot card level means no upgrade applies, so the base length is used
		// unchanged.
		if (cycle < 0) {
			per = batCollider[0][0][0];
		} else {

			if (shotType == 28) {
				footCardIndex = 0;
			} else {
				footCardIndex = 1;
			}
			per = getLength(CricketBattingDesigner
					.getCardPercentageAfterUpgrade(footCardIndex, cycle));
		}
		return per;
	}

	public int getMaxLength() {
		int cycle = getFootMovmentCardMaxUpgradeIndex();
		if (shotType == 28) {
			footCardIndex = 0;
		} else {
			footCardIndex = 1;
		}
		return getLength(CricketBattingDesigner
				.getCardPercentageAfterUpgrade(footCardIndex, cycle));
	}

	// We need to add that much of percentage in default length of composite
	// section...
	private int getLength(int per) {
		 
		// Adds per percent of the base length: base 200 with per 25 gives 200 + 50 = 250.
		return (batCollider[0][0][0] + ((batCollider[0][0][0] * per) / 100));
	}

	public int[] getPercentageTypeSequence() {
		// The shot's own card level selects the row, so it must be below the number of rows in
		// batCollider[1] and batCollider[2].
		return batCollider[1][getShotCardUpgradeIndex()];//level
	}

	public int[] getPercentage() {
		return batCollider[2][getShotCardUpgradeIndex()];
	}

	public int getFootMovmentCardUpgradeIndex() {
		int cycle = 0;
		// Strokes take the back-foot card level and all other attack types the front-foot card
		// level.
		if (shotType == ATTACK_TYPE_STROKE) {
			cycle = GameCards.getCurrentLevel(ShotIds.BACK_FOOT_CARD);
		} else {
			cycle = GameCards.getCurrentLevel(ShotIds.FRONT_FOOT_CARD);
		}
		return cycle;
	}

	public int getFootMovmentCardMaxUpgradeIndex() {
		int cycle = 0;
		// Both attack types use the highest level index of card 0, one less than
		// GameCards.getMaxLevel(0).
		if (shotType == ATTACK_TYPE_STROKE) {
			cycle = GameCards.getMaxLevel(0) - 1;
		} else {
			cycle = GameCards.getMaxLevel(0) - 1;
		}
		return cycle;
	}

	public int getShotCardUpgradeIndex() {
		int cycle = GameCards.getCurrentLevel(this.shotIndex);
		return cycle;
	}

	public void setTimmingBarCollider() {
		int totalHeight = Constants.getBGScaleValue(getTotalLength(),
				Constants.bg_Y_Scale);
		int maxHeight = Constants.getBGScaleValue(getMaxLength(),
				Constants.bg_Y_Scale);
		timmingBarDummy = new TimmingBarDummy(totalHeight,
				getPercentageTypeSequence(), getPercentage(), maxHeight,
				Constants.SHOT_BAR_COLLISIONS[2], Constants.SHOT_BAR_COLLISIONS);
	}

	public TimmingBarDummy getTimmingBarDummy() {
		return timmingBarDummy;
	}

	public int getCatchFielderId() {
		return catchFielderId;
	}

	public BatCollider getBatColliderObj() {
		return batColliderObj;
	}
}
