package com.tellalin;

/**
 * Counters and thresholds for how often an interstitial is shown: every max_languageCount language
 * picks, every RESULT_PAGE_WIN_COUNT wins or RESULT_PAGE_LOSE_COUNT losses on the result screen, and
 * every LEADERBOARD_COUNT leaderboard closes. Callers compare with ==, so thresholds stay >= 1.
 */
public class Constants {
	public static int languageSelectCount = 0;
	public static int max_languageCount = 3;

	public static int win_count = 0;
	public static int lost_count = 0;
	public static int RESULT_PAGE_WIN_COUNT = 2;
	public static int RESULT_PAGE_LOSE_COUNT = 2;

	public static int leaderBoardcount = 0;
	public static int LEADERBOARD_COUNT = 3;
}
