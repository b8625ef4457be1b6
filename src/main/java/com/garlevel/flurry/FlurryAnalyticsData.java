/*
 * Keeps per-user counters in GlobalStorage as strings: a random user id, the first-launch date,
 * days since first launch, the day gap since the last launch, the launch count, the upgrade count
 * and the total purchase amount. loadRMS is called once per launch before the getters. It reads
 * each stored value or sets a default for it, calls checkForPhysicalDay, and increments the launch
 * count. sessionDays lives only in memory. The file also holds the event name constants used for
 * match and store actions.
 */
package com.garlevel.flurry;

import com.garlevel.gamehelper.GlobalStorage;

import java.sql.Date;
import java.text.SimpleDateFormat;
import java.util.Random;

public class FlurryAnalyticsData {

	// Basics
	private static String _userID = "userID";
	/**
	 * GlobalStorage keys. Each value is stored as a string and parsed back when read.
	 */
	private static String _physicalDayInMill = "physicalDayInMill";
	private static String _lastSeenInMill = "lastSeenInMill";
	private static String _physicalDay = "physicalDay";
	private static String _launchCount = "launchCount";
	private static String _upgradeSequence = "upgradeSequence";
	private static String _gameLaunchingDate = "launchingDate";

	private static String _totalPurchase = "totalPurchase";

	/**
	 * Timestamp of the first launch and of the last launch. Together they drive the day arithmetic
	 * in checkForPhysicalDay.
	 */
	private long physicalDayInMillisec;
	private long lasTimeInMill;
	private int physicalDay;
	private long physicalDayGap;

	private int upgradeSequence;
	private int launchCounter;
	private String gameStartingDate;	
	private String userID;
	private double totalPurchase = 0;


	/**
	 * 86,400,000 ms, one day. It is used with integer division, so partial days are dropped.
	 */
	private static long dayInMillisec = (long) (3600 * 24 * 1000);
	private int sessionDays;
	/**
	 * Single Ton
	 */
	private static FlurryAnalyticsData flurryAnalyticsData;

	public static FlurryAnalyticsData getInstance() {
		if (flurryAnalyticsData == null) {
			flurryAnalyticsData = new FlurryAnalyticsData();
		}
		return flurryAnalyticsData;
	}

	private FlurryAnalyticsData() {

	}

	static final String AB = "0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz";
	static Random rnd = new Random();

	/**
	 * Draws len characters at random from the 62 characters of AB, using the shared Random.
	 */
	public static String randomString(int len) {
		StringBuilder sb = new StringBuilder(len);
		for (int i = 0; i < len; i++) {
			sb.append(AB.charAt(rnd.nextInt(AB.length())));
		}
		return sb.toString();
	}

	public void loadRMS() {

		if ((String) GlobalStorage.getInstance().getValue(_userID) != null) {
			userID = "" + (String) GlobalStorage.getInstance().getValue(_userID);
		} else {
			// On the first launch a 10-character id is created and stored, so later launches reuse
			// it.
			userID = randomString(10);
			GlobalStorage.getInstance().addValue(_userID, "" + userID);
		}

		// Must run before the date below, which falls back to the first-launch timestamp this call
		// sets.
		checkForPhysicalDay();

		
		if ((String) GlobalStorage.getInstance().getValue(_gameLaunchingDate) != null) {
			gameStartingDate = (String) GlobalStorage.getInstance().getValue(_gameLaunchingDate);
		} else {
			// java.sql.Date extends java.util.Date, so SimpleDateFormat formats the timestamp as
			// MM/dd/yyyy.
			gameStartingDate = new SimpleDateFormat("MM/dd/yyyy").format(new Date(physicalDayInMillisec));
		}
		// Update the Game launching date with last one.
		GlobalStorage.getInstance().addValue(_gameLaunchingDate, getGameStartingDate());

		// The stored count is read and incremented on each launch; the first launch starts at 1.
		if (GlobalStorage.getInstance().getValue(_launchCount) != null) {
			launchCounter = Integer.parseInt((String) GlobalStorage.getInstance().getValue(_launchCount)) + 1;
		} else {
			launchCounter = 1;
		}
		GlobalStorage.getInstance().addValue(_launchCount, "" + getLaunchCounter());

		if (GlobalStorage.getInstance().getValue(_upgradeSequence) != null) {
			// Read only. It is written only by updateUpgradeSequence.
			upgradeSequence = Integer.parseInt((String) GlobalStorage.getInstance().getValue(_upgradeSequence));
		} else {
			upgradeSequence = 0;
		}

		if (GlobalStorage.getInstance().getValue(_totalPurchase) != null) {
			totalPurchase = Double.parseDouble((String) GlobalStorage.getInstance().getValue(_totalPurchase));
		} else {
			totalPurchase = 0;
			GlobalStorage.getInstance().addValue(_totalPurchase, "" + totalPurchase);
		}
		
		// Reset on every load and never stored.
		sessionDays = 0;

	}

	/**
	 * The stored physicalDay is written only when it is missing, so in practice it stays 1. With a
	 * first launch at T0, a last launch at T0+1d and now T0+3.5d, currentday is 3, the gap is 2
	 * and physicalDay is 1+3 = 4.
	 */
	public void checkForPhysicalDay() {
		if ((String) GlobalStorage.getInstance().getValue(_physicalDay) != null) {

			physicalDay = Integer.parseInt((String) GlobalStorage.getInstance().getValue(_physicalDay));
		} else {
			physicalDay = 1;
			physicalDayGap = 0;
			GlobalStorage.getInstance().addValue(_physicalDay, "" + physicalDay);
		}

		if ((String) GlobalStorage.getInstance().getValue(_physicalDayInMill) != null) {

			String str = "" + (String) GlobalStorage.getInstance().getValue(_physicalDayInMill);
			if (str != null && !str.isEmpty()) {
				physicalDayInMillisec = Long.parseLong(str);
			}

			if ((String) GlobalStorage.getInstance().getValue(_lastSeenInMill) != null) {
				lasTimeInMill = Long.parseLong((String) GlobalStorage.getInstance().getValue(_lastSeenInMill));
			} else {
				// With no stored last-seen time, the gap is measured from the first launch.
				lasTimeInMill = physicalDayInMillisec;
			}

			long currentTime = System.currentTimeMillis();

			int currentday = (int) ((currentTime - physicalDayInMillisec) / dayInMillisec);
			int day = (int) ((currentTime - lasTimeInMill) / dayInMillisec);

			physicalDayGap = day;

			// A clock set earlier than the last launch gives a negative gap, which is clamped to
			// 0.
			if (physicalDayGap < 0) {
				physicalDayGap = 0;
			}

			lasTimeInMill = currentTime;
			physicalDay = physicalDay + currentday;

		} else {
			physicalDayInMillisec = System.currentTimeMillis();
			lasTimeInMill = physicalDayInMillisec;
		}

		// Both timestamps are written back on every call, so the next launch measures its gap from
		// now.
		GlobalStorage.getInstance().addValue(_physicalDayInMill, "" + physicalDayInMillisec);
		GlobalStorage.getInstance().addValue(_lastSeenInMill, "" + lasTimeInMill);
	}

	public String getUserID() {
		return userID;
	}
	
	public int getSessionDays() {
		return sessionDays;
	}
	
	public void setSessionDays(int day) {
		this.sessionDays = day;
	}
	
	public void updateUpgradeSequence() {
		upgradeSequence++;
		GlobalStorage.getInstance().addValue(_upgradeSequence, "" + upgradeSequence);
	}

	public int getUpgradeSequence() {
		return upgradeSequence;
	}

	public String getgameStartingDate() {
		return getGameStartingDate();
	}

	public long getPhysicalDayGap() {
		return physicalDayGap;
	}
	

	public int getPhysicalDay() {
		return physicalDay;
	}

	public String getGameStartingDate() {
		return gameStartingDate;
	}

	public int getLaunchCounter() {
		return launchCounter;
	}

	/**
	 * Replaces the total rather than adding to it, and stores the new value.
	 */
	public void setTotalPurchase(double val) {
		totalPurchase = val;
		GlobalStorage.getInstance().addValue(_totalPurchase, "" + totalPurchase);
	}
	
	public double getTotalPurchase() {
		return totalPurchase;
	}

	

	
	// --------------------------------- FLURRY AS ANALYTICS ------------------------------------------
	
	public static  final String GAME_START = "Game Start";
	/**
	 * Fixed event name strings, with spaces and mixed case, shared as constants.
	 */
	public static  final String MATCH_START = "Start Match";
	public static  final String SESSION_DISCONNECTED = "Match Disconnected";
	public static  final String GAME_WIN ="Match Win";
	public static  final String GAME_LOSE ="Match Lose";
	public static  final String GAME_DRAW ="Match Draw";
	public static  final String CARD_PURCHASE_STORE ="Card Purchase In Store";
	public static  final String REQUEST_CARD_BUTTON_PRESS ="Request card button pressed";
	public static  final String DONATE_CARD_BUTTON_PRESS ="Donate card button pressed";
	public static  final String REQUEST_SEND ="Card Request Send";
	public static  final String CARD_UPGRADE ="Upgrade Card";
	public static  final String COIN_PURCHASE = "Coin Purchase";
	public static  final String LANGUAGE_SELECETED = "Language Selected";
	public static  final String RESULT_SCREEN_HOME_BUTTON_PRESS = "Result Screen Home Button Pressed";
	public static  final String RESULT_SCREEN_NEXT_MATCH = "Result Screen Next Match Button Pressed";
	
	
}
