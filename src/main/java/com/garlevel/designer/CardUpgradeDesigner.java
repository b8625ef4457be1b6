/*
 * Holds the card tables and the XP and coin economy: how much XP each level needs, the coin reward
 * per level, and the XP awarded for match and card events. loadRms must run first; it restores the
 * tuning values and the XP state and sets the current XP threshold, which stays 0 until then.
 * addXp banks XP and moves up at most one level per call. isXpLevelIncrease only checks whether
 * some XP would reach the threshold, but it also sets the coin reward and queues the card unlocked
 * at the next level. Setters for the four tuning values write them to GlobalStorage so they
 * survive a reload.
 */
package com.garlevel.designer;

import com.garlevel.gamehelper.GlobalStorage;
import com.garlevel.help.HelpPainter;
import com.garlevel.menu.LevelUpPopUp;
import com.garlevel.menu.UpgradeCards;
import com.garlevel.menu.WinMenu;
import com.braranix.sachinsagalite.GameCards;
import com.braranix.sachinsagalite.MyGameCanvas;
import com.braranix.sachinsagalite.ShopConstants;

public class CardUpgradeDesigner {

	public static final int COMMON_CARD = 1;
	public static final int RARE_CARD = 2;
	public static final int FOOT_CARD = 0;

	public static final int BACK_FOOT_CARD_TYPE = 0;
	public static final int FRONT_FOOT_CARD_TYPE = 0;
	public static final int FF_DEFENCE_CARD_TYPE = 1;
	public static final int FF_COVER_DRIVE_CARD_TYPE = 1;
	public static final int FF_ON_DRIVE_CARD_TYPE = 1;
	public static final int FF_OFF_DRIVE_CARD_TYPE = 1;
	public static final int FF_STRIGHT_DRIVE_CARD_TYPE = 1;
	public static final int FF_SQUARE_DRIVE_CARD_TYPE = 1;
	public static final int FF_FLICK_CARD_TYPE = 1;
	public static final int FF_LEG_GLANCE_CARD_TYPE = 1;
	public static final int FF_PADDLE_SWEEP_CARD_TYPE = 1;
	public static final int FF_SWEEP_CARD_TYPE = 1;
	public static final int FF_SLOG_SWEEP_CARD_TYPE = 2;
	public static final int FF_REVERSE_SWEEP_CARD_TYPE = 2;

	public static final int BF_DEFENCE_CARD_TYPE = 1;
	public static final int BF_COVER_DRIVE_CARD_TYPE = 1;
	public static final int BF_STRIGHT_DRIVE_CARD_TYPE = 1;
	public static final int BF_ON_DRIVE_CARD_TYPE = 1;
	public static final int BF_OFF_DRIVE_CARD_TYPE = 1;
	public static final int BF_HOOK_CARD_TYPE = 1;
	public static final int BF_LEG_GLANCE_CARD_TYPE = 1;
	public static final int BF_FLICK_CARD_TYPE = 1;
	public static final int BF_SQUARE_CUT_CARD_TYPE = 1;
	public static final int BF_SLOG_PULL_CARD_TYPE = 1;
	public static final int BF_UPPER_CUT_CARD_TYPE = 2;
	public static final int BF_PULL_CARD_TYPE = 2;
	public static final int BF_HELICOPTER_CARD_TYPE = 2;

	public static final boolean BACK_FOOT_UNLOCKED = true;
	public static final boolean FRONT_FOOT_UNLOCKED = true;

	public static final boolean FF_SCOOP_UNLOCKED = false;
	public static final boolean BF_LATE_CUT_UNLOCKED = false;

	public static final int CARD_TYPE_FF_SCOOP = 1;
	public static final int CARD_TYPE_BF_LATE_CUT = 2;

	public static final boolean FF_DEFENCE_UNLOCKED = true;
	public static final boolean FF_COVER_DRIVE_UNLOCKED = true;
	public static final boolean FF_SQUARE_DRIVE_UNLOCKED = true;
	public static final boolean FF_ON_DRIVE_UNLOCKED = false;
	public static final boolean FF_OFF_DRIVE_UNLOCKED = true;
	public static final boolean FF_STRIGHT_DRIVE_UNLOCKED = true;
	public static final boolean FF_FLICK_UNLOCKED = true;
	public static final boolean FF_LEG_GLANCE_UNLOCKED = true;
	public static final boolean FF_PADDLE_SWEEP_UNLOCKED = true;
	public static final boolean FF_SWEEP_UNLOCKED = false;
	public static final boolean FF_SLOG_SWEEP_UNLOCKED = false;
	public static final boolean FF_REVERSE_SWEEP_UNLOCKED = false;

	public static final boolean BF_DEFENCE_UNLOCKED = true;
	public static final boolean BF_COVER_DRIVE_UNLOCKED = false;
	public static final boolean BF_STRIGHT_DRIVE_UNLOCKED = false;
	public static final boolean BF_ON_DRIVE_UNLOCKED = false;
	public static final boolean BF_OFF_DRIVE_UNLOCKED = true;
	public static final boolean BF_HOOK_UNLOCKED = false;
	public static final boolean BF_LEG_GLANCE_UNLOCKED = true;
	public static final boolean BF_FLICK_UNLOCKED = false;
	public static final boolean BF_SQUARE_CUT_UNLOCKED = true;
	public static final boolean BF_SLOG_PULL_UNLOCKED = false;
	public static final boolean BF_UPPER_CUT_UNLOCKED = false;
	public static final boolean BF_PULL_UNLOCKED = false;
	public static final boolean BF_HELICOPTER_UNLOCKED = false;

	/**
	 * Holds 50 until setCurrentRewardPriceValue overwrites it.
	 */
	private static int REWARD_COINS = 50;

	/**
	 * With these defaults the XP threshold for level n is (15 + 10) * n, so level 2 needs 50.
	 */
	private static int BASE_VALUE = 15;
	private static int INCREMENTAL_VALUE = 10;

	/**
	 * The coin reward for level n is 250 + (n - 1) * 25, so level 1 pays 250.
	 */
	private static int BASE_VALUE_FOR_COINS = 250;
	private static int INCREMENTAL_VALUE_FOR_COINS = 25;
	private static boolean GIVE_CARD_REWARD_ON_WIN = true;

	private static boolean IS_GIVE_BONUS_COINS = false;
	public static int CARD_BASIC_COST_IN_STORE[] = { 7000, 1000, 2000 };
	public static int CARD_UPGRADABLE_COST_IN_STORE[] = { 0, 0, 0 };
	/**
	 * The rows have different lengths: 4, 9 and 9 entries.
	 */
	public static int CARD_UPGRADE_COST[][] = { { 4000, 10000, 20000, 50000 }, { 5, 10, 50, 100, 500, 1000, 2000, 4000, 10000 }, { 50, 100, 500, 1000, 2000, 4000, 10000, 20000, 50000 } };
	public static int MAX_CARD_FOR_PER_UPGRAE[][] = { { 2, 5, 8, 10 }, { 2, 5, 8, 10 }, { 2, 5, 8, 10 } };
	public static int CARD_MAX_UPGRADE_LEVEL[] = { 5, 5, 5 };
	public static int XP_POINTS_ON_WIN_MATCH = 25;
	public static int XP_POINTS_ON_UPGRADE_CARD = 5;
	public static int XP_POINTS_ON_DONATE_CARD = 5;
	public static int XP_POINTS_ON_LOSE_MATCH = 5;
	/**
	 * Reset at the start of every addXp call, so it reflects only the latest call.
	 */
	static boolean islevelUp = false;
	/**
	 * While this is 0, any XP counts as reaching the next level.
	 */
	private static int CURRENT_XP_LEVEL_INCREMENTER = 0;
	public static int BONUS_COINS = 10;

	public static boolean isIS_GIVE_BONUS_COINS() {
		return IS_GIVE_BONUS_COINS;
	}

	/**
	 * Adds xp to the stored XP only in a local total and compares it with the current threshold,
	 * so the player's XP and level stay unchanged. For example, a player at level 3 (threshold 75)
	 * with 70 XP passes with xp 5. It first sets REWARD_COINS for the current level. If the
	 * threshold is reached, it queues the unlockable card and then sets REWARD_COINS for the next
	 * level.
	 */
	public static boolean isXpLevelIncrease(int xp) {
		int tempXp = ShopConstants.getXP() + xp;
		setCurrentRewardPriceValue(ShopConstants.getXpLevel());
		boolean levelIncrease = false;
		if (tempXp >= CURRENT_XP_LEVEL_INCREMENTER) {
			// -1 means no card unlocks at the next level. It is still passed on to the win menu or
			// the level-up popup.
			int index = GameCards.getUnlockableCardIndexForGivenXp(ShopConstants.getXpLevel() + 1);
			if (index != -1) {
				if (HelpPainter.isshowHelp) {
					UpgradeCards.setFirstUnlockCardID(index);
				}
				UpgradeCards.getInstance().addCards();
			}
			// Canvas state 5 sends the card to the win menu. Every other state sends it to the
			// level-up popup.
			switch (MyGameCanvas.getMyGameCanvasState()) {
			case 5:
				WinMenu.getInstance().setUnlockableCardIndex(index);
				break;
			default:
				LevelUpPopUp.setCardID(index);
			}
			setCurrentRewardPriceValue(ShopConstants.getXpLevel() + 1);
			levelIncrease = true;
		}
		return levelIncrease;
	}

	/**
	 * Leftover XP carries into the new level. For example, at level 2 (threshold 50), 45 XP plus
	 * 25 gives level 3 with 20 XP left and a new threshold of 75. The surplus is never checked a
	 * second time, so only one level is gained per call.
	 */
	public static boolean addXp(int xp) {
		islevelUp = false;
		ShopConstants.addXP(xp);
		if (ShopConstants.getXP() >= CURRENT_XP_LEVEL_INCREMENTER) {
			ShopConstants.addXP_LEVEL(1);
			ShopConstants.subXP(CURRENT_XP_LEVEL_INCREMENTER);
			// The threshold must follow the new level, or the next call would compare against the
			// old level's value.
			setCURRENT_XP_LEVEL_INCREMENTER_VALUE(ShopConstants.getXpLevel());
			islevelUp = true;
		}
		return islevelUp;
	}

	/**
	 * For level 4: 250 + 3 * 25 = 325. Level 0 gives 225.
	 */
	public static void setCurrentRewardPriceValue(int _currentLevel) {
		REWARD_COINS = (BASE_VALUE_FOR_COINS + (_currentLevel - 1) * INCREMENTAL_VALUE_FOR_COINS);
	}

	/**
	 * Uses the same formula as setCurrentRewardPriceValue but changes no state.
	 */
	public static int getOpponentCurrentRewardPriceValue(int _currentLevel) {
		return (BASE_VALUE_FOR_COINS + (_currentLevel - 1) * INCREMENTAL_VALUE_FOR_COINS);
	}

	public static void setCURRENT_XP_LEVEL_INCREMENTER_VALUE(int currentLevel) {
		// xp required to reach the next level
		CURRENT_XP_LEVEL_INCREMENTER = BASE_VALUE * (currentLevel) + (INCREMENTAL_VALUE * (currentLevel));
	}

	/**
	 * Saved so that loadRms can restore it. The current threshold keeps its old value until
	 * setCURRENT_XP_LEVEL_INCREMENTER_VALUE runs again.
	 */
	public static void setBASE_VALUE(int bASE_VALUE) {
		BASE_VALUE = bASE_VALUE;
		GlobalStorage.getInstance().addValue("BASE_VALUE", BASE_VALUE);
	}

	public static void setINCREMENTAL_VALUE(int iNCREMENTAL_VALUE) {
		INCREMENTAL_VALUE = iNCREMENTAL_VALUE;
		GlobalStorage.getInstance().addValue("INCREMENTAL_VALUE", INCREMENTAL_VALUE);
	}

	/**
	 * The XP award setters keep their values only in memory, unlike the saved tuning values.
	 */
	public static void setXP_POINTS_ON_DONATE_CARD(int xP_POINTS_ON_DONATE_CARD) {
		XP_POINTS_ON_DONATE_CARD = xP_POINTS_ON_DONATE_CARD;
	}

	public static void setXP_POINTS_ON_LOSE_MATCH(int xP_POINTS_ON_LOSE_MATCH) {
		XP_POINTS_ON_LOSE_MATCH = xP_POINTS_ON_LOSE_MATCH;
	}

	public static void setXP_POINTS_ON_UPGRADE_CARD(int xP_POINTS_ON_UPGRADE_CARD) {
		XP_POINTS_ON_UPGRADE_CARD = xP_POINTS_ON_UPGRADE_CARD;
	}

	public static void setXP_POINTS_ON_WIN_MATCH(int xP_POINTS_ON_WIN_MATCH) {
		XP_POINTS_ON_WIN_MATCH = xP_POINTS_ON_WIN_MATCH;
	}

	/**
	 * The XP state is loaded first because the threshold at the end depends on the restored level.
	 */
	public static void loadRms() {
		ShopConstants.loadXPRms();
		// A missing key leaves the default in place. A stored value is cast to Integer, matching
		// the int boxed by the setters.
		if (GlobalStorage.getInstance().getValue("BASE_VALUE") != null)
			BASE_VALUE = (Integer) GlobalStorage.getInstance().getValue("BASE_VALUE");
		if (GlobalStorage.getInstance().getValue("INCREMENTAL_VALUE") != null)
			INCREMENTAL_VALUE = (Integer) GlobalStorage.getInstance().getValue("INCREMENTAL_VALUE");
		if (GlobalStorage.getInstance().getValue("BASE_VALUE_FOR_COINS") != null)
			BASE_VALUE_FOR_COINS = (Integer) GlobalStorage.getInstance().getValue("BASE_VALUE_FOR_COINS");
		if (GlobalStorage.getInstance().getValue("INCREMENTAL_VALUE_FOR_COINS") != null)
			INCREMENTAL_VALUE_FOR_COINS = (Integer) GlobalStorage.getInstance().getValue("INCREMENTAL_VALUE_FOR_COINS");
		// Both branches compute the threshold from the stored level.
		if (ShopConstants.getXpLevel() > 1) {
			setCURRENT_XP_LEVEL_INCREMENTER_VALUE((ShopConstants.getXpLevel()));
		} else {
			setCURRENT_XP_LEVEL_INCREMENTER_VALUE(ShopConstants.getXpLevel());
		}
	}

	public static int getCURRENT_XP_LEVEL_INCREMENTER() {
		return CURRENT_XP_LEVEL_INCREMENTER;
	}

	public static int getREWARD_COINS() {
		return REWARD_COINS;
	}

	public static void setBASE_VALUE_FOR_COINS(int bASE_VALUE_FOR_COINS) {
		BASE_VALUE_FOR_COINS = bASE_VALUE_FOR_COINS;
		GlobalStorage.getInstance().addValue("BASE_VALUE_FOR_COINS", BASE_VALUE_FOR_COINS);
	}

	public static void setINCREMENTAL_VALUE_FOR_COINS(int iNCREMENTAL_VALUE_FOR_COINS) {
		INCREMENTAL_VALUE_FOR_COINS = iNCREMENTAL_VALUE_FOR_COINS;
		GlobalStorage.getInstance().addValue("INCREMENTAL_VALUE_FOR_COINS", INCREMENTAL_VALUE_FOR_COINS);
	}

	/**
	 * Kept only in memory and not saved.
	 */
	public static void setGIVE_CARD_REWARD_ON_WIN(boolean gIVE_CARD_REWARD_ON_WIN) {
		GIVE_CARD_REWARD_ON_WIN = gIVE_CARD_REWARD_ON_WIN;
	}

	public static boolean getIsGIVE_CARD_REWARD_ON_WIN() {
		return GIVE_CARD_REWARD_ON_WIN;
	}

}
