/*
 * Static keys and build flags for purchases, leaderboard and an offer-wall SDK; the flags and
 * placement name are not final.
 */
package com.garlevel.gamehelper;

public class AdsConstants {
	public static final String IN_APP_PURCHASE_PUBLIC_KEY = "YOUR_IN_APP_PURCHASE_PUBLIC_KEY";
	public static final String LEADER_BOARD_APP_KEY = "YOUR_LEADER_BOARD_APP_KEY";
	public static final String TapJoyId = "YOUR_TAPJOY_SDK_KEY";
	public static boolean isRemoveRewardedAdsBuild = false;
	public static boolean isRemoveAdsBuild = false;
	public static String TapJoyOfferWall = "SachinSagaPlacement";
}
