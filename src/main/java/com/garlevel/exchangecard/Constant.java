package com.garlevel.exchangecard;

import android.graphics.Bitmap;

import com.garlevel.leaderboard.ScoreInfo;

import java.util.Vector;

/**
 * App42 database and collection names, the signed-in player's identity, and the shared lists of
 * the card exchange and leaderboard screens.
 */
public class Constant {

	public static final String DB_NAME = "GAMEDB";
	public static final String REQUEST_TABLE = "RequestTable";
	public static final String DONATE_TABLE_NAME = "DonateTable";
	public static final String CARD_UPGRADE_TABLE_NAME = "CardUpgradeTable";
	public static final String STORE_CARD_PURCHSE_TABLE_NAME = "StoreCardPurchaseTable";
	public static final String BOWLER_TABLE = "BowlerTable";
	public static final String Achievemnt_TABLE = "AchievementTable";
	public static final String APK_VERSION_KEY = "ApkVersionTable";

	public static final String SHEPHERTZ_ADMIN_KEY = "YOUR_SHEPHERTZ_ADMIN_KEY";

	// Facebook identity of the player; null until a login is stored.
	public static String MY_FBID = null;
	public static String MY_NAME = null;
	public static String MY_EMAILID = null;
	public static String ACCESSTOKEN = null;

	// Cards a friend can receive for one request (the donate screen draws the count as n/3).
	public static int REQUEST_CARD_COUNT = 3;

	public static int LEADERBOARD_MAX_COUNT = 10;
	public static int LEADERBOARD_LOADING_COUNTER = 0;

	public static boolean IS_ALL_CARDS_TAKEN = false;

	public static boolean LEADERBOARD_RANKERS_GLOBAL_FETCHED = false;
	public static boolean LEADERBOARD_RANKERS_FRIEND_FETCHED = false;
	public static boolean LEADERBOARD_RANKERS_LOCAL_FETCHED = false;

	public static Vector<RequestTableRecord> DONATE_CARD_SCREEN_VECTOR = new Vector<RequestTableRecord>();
	public static Vector<DonateTableRecord> GET_REQUESTED_CARD_VECTOR = new Vector<DonateTableRecord>();
	public static Vector<FriendInfo> FRIEND_LIST = new Vector<FriendInfo>();

	public static Vector<ScoreInfo> LEADERBOARD_RANKERS_GLOBAL_LIST = new Vector<ScoreInfo>();
	public static Vector<ScoreInfo> LEADERBOARD_RANKERS_FRIEND_LIST = new Vector<ScoreInfo>();
	public static Vector<ScoreInfo> LEADERBOARD_RANKERS_LOCAL_LIST = new Vector<ScoreInfo>();

	// Downloaded promotion image; null until one is downloaded.
	public static Bitmap DOWNLOADED_IMG = null;
}
