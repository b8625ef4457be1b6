/*
 * Keeps the player's coins, XP and XP level in static fields, each written through
 * Constants.currency and read back through its getOriginal. The add, subtract and set methods
 * update a field and then save it to GlobalStorage, skipping the write while
 * HelpPainter.isshowHelp is on; coin saves can also push a user profile update. Coin changes also
 * play a sound and start an on-screen counter that getCollectedCoinsPaint moves toward the new
 * total call by call.
 */
package com.braranix.sachinsagalite;

import com.garlevel.gamehelper.GlobalStorage;
import com.garlevel.gamehelper.SoundManager;
import com.garlevel.help.HelpPainter;
import com.garlevel.serverReading.UserProfileInformation;

public class ShopConstants {
	private static final int DEFAULT_COINS = 1000;
	private static final int DEFAULT_XP = 0;
	private static final int DEFAULT_XP_LEVEL = 1;
	/**
	 * Stored copies in GlobalStorage hold the field's currency form, not the plain number, so
	 * loads assign them back without conversion.
	 */
	private static int CURRENT_XP = Constants.currency.setAtStart(DEFAULT_XP);
	private static int CURRENT_XP_LEVEL = Constants.currency
			.setAtStart(DEFAULT_XP_LEVEL);
	private static int CURRENT_COINS = Constants.currency
			.setAtStart(DEFAULT_COINS);
	private static String totalCoinsCollectedKey = "MyData";
	/**
	 * collectedCoinsPaint is the coin count shown on screen and collectedCoinsIncDecSpeed its
	 * signed change per call; -1 in the paint value means nothing shown yet.
	 */
	private static int collectedCoinsPaint = -1, collectedCoinsIncDecSpeed = -1;

	public static void addXP(int cash) {
		CURRENT_XP = Constants.currency.getGoldCoinsByAdd(CURRENT_XP, cash);
		saveXP();
	}

	public static void subXP(int cash) {
		CURRENT_XP = Constants.currency.getGoldCoinsBySub(CURRENT_XP, cash);
		saveXP();
	}

	public static void addXP_LEVEL(int cash) {
		CURRENT_XP_LEVEL = Constants.currency.getGoldCoinsByAdd(
				CURRENT_XP_LEVEL, cash);
		saveXP_LEVEL();
	}

	public static void addCoins(int cash) {
		coinSound();
		collectedCoinsPaint = getCoins();
		CURRENT_COINS = Constants.currency
				.getGoldCoinsByAdd(CURRENT_COINS, cash);
		saveCoins();
		// The step is a tenth of the change, so the display arrives in about ten calls: from 1000,
		// adding 250 gives a step of 25.
		collectedCoinsIncDecSpeed = (getCoins() - collectedCoinsPaint) / 10;
		// small changes would give a zero step and the counter would never catch up
		if (collectedCoinsIncDecSpeed == 0) {
			collectedCoinsIncDecSpeed = getCoins() - collectedCoinsPaint;
		}
	}

	public static void subCoins(int coins) {
		collectedCoinsPaint = getCoins();
		coinSound();
		CURRENT_COINS = Constants.currency.getGoldCoinsBySub(CURRENT_COINS,
				coins);
		saveCoins();
		// Spending gives a negative step: from 1000, subtracting 30 gives -3.
		collectedCoinsIncDecSpeed = (getCoins() - collectedCoinsPaint) / 10;
		// small changes would give a zero step and the counter would never catch up
		if (collectedCoinsIncDecSpeed == 0) {
			collectedCoinsIncDecSpeed = getCoins() - collectedCoinsPaint;
		}
	}

	public static void saveCoins() {
		if (!HelpPainter.isshowHelp) {
			GlobalStorage.getInstance().addValue(totalCoinsCollectedKey,
					CURRENT_COINS);
		}
		// The profile update needs both earlier successful storage and help mode off.
		if ((UserProfileInformation.getInstance().isDataStoredSuccessfully())) {
			if (!HelpPainter.isshowHelp) {
				UserProfileInformation.getInstance().updateUser();
			}
		}
	}

	public static void saveXP() {
		if (!HelpPainter.isshowHelp)
			GlobalStorage.getInstance().addValue("CURRENT_XP", CURRENT_XP);
	}

	public static void saveXP_LEVEL() {
		if (!HelpPainter.isshowHelp)
			GlobalStorage.getInstance().addValue("CURRENT_XP_LEVEL",
					CURRENT_XP_LEVEL);
	}

	public static void loadXPRms() {
		if (GlobalStorage.getInstance().getValue("CURRENT_XP") != null) {
			CURRENT_XP = (int) ((Integer) GlobalStorage.getInstance().getValue(
					"CURRENT_XP"));
		}
		// A missing XP keeps the current value, but a missing level resets to DEFAULT_XP_LEVEL.
		if (GlobalStorage.getInstance().getValue("CURRENT_XP_LEVEL") != null) {
			CURRENT_XP_LEVEL = (int) ((Integer) GlobalStorage.getInstance()
					.getValue("CURRENT_XP_LEVEL"));
		} else {
			CURRENT_XP_LEVEL = Constants.currency.setAtStart(DEFAULT_XP_LEVEL);
		}
	}

	public static void loadCoins(boolean isStarted, int cash) {
		// With isStarted true and nothing stored, nothing changes; with isStarted false the
		// balance restarts at cash and is saved at once, even in help mode.
		if (isStarted
				&& (GlobalStorage.getInstance().getValue(totalCoinsCollectedKey) != null)) {
			CURRENT_COINS = (int) ((Integer) GlobalStorage.getInstance()
					.getValue(totalCoinsCollectedKey));
			collectedCoinsPaint = getCoins();
		} else if (!isStarted) {
			CURRENT_COINS = Constants.currency.setAtStart(cash);
			collectedCoinsPaint = getCoins();
			GlobalStorage.getInstance().addValue(totalCoinsCollectedKey,
					CURRENT_COINS);

		}
	}

	public static void setXP(int xp) {
		CURRENT_XP = Constants.currency.setAtStart(xp);
		saveXP();
	}

	public static void setXP_LEVEL(int level) {
		CURRENT_XP_LEVEL = Constants.currency.setAtStart(level);
		saveXP_LEVEL();
	}

	public static int getCoins() {
		return Constants.currency.getOriginal(CURRENT_COINS);
	}

	public static int getXP() {
		return Constants.currency.getOriginal(CURRENT_XP);
	}

	public static int getXpLevel() {
		return Constants.currency.getOriginal(CURRENT_XP_LEVEL);
	}

	public static int getCollectedCoinsPaint() {
		if (collectedCoinsPaint == -1) {
			collectedCoinsPaint = getCoins();
		} else if (getCoins() - collectedCoinsPaint < 0) {
			collectedCoinsPaint = collectedCoinsPaint + collectedCoinsIncDecSpeed;
			if (getCoins() - collectedCoinsPaint >= 0) {
				collectedCoinsPaint = getCoins();
			}
		} else if (getCoins() - collectedCoinsPaint > 0) {
			collectedCoinsPaint = collectedCoinsPaint + collectedCoinsIncDecSpeed;
			if (getCoins() - collectedCoinsPaint <= 0) {
				collectedCoinsPaint = getCoins();
			}
		}
		return collectedCoinsPaint;
	}
	
	private static void coinSound() {
		SoundManager.getInstance().playSound(8);
	}
}
