package com.garlevel.gamehelper;

import com.braranix.sachinsagalite.Hud;
import com.braranix.sachinsagalite.MyGameCanvas;
import com.garlevel.help.HelpPainter;
import com.garlevel.loacalization.Text;
import com.garlevel.menu.WinMenu;
import com.garlevel.serverReading.GameAchievementDataReading;
import com.google.android.gms.games.Games;

import java.util.Vector;

/**
 * The 24 achievements, in the order of GameAchievementDataReading's reward table: 8 groups of 3
 * levels. Progress counters, unlocked flags and the unlocks not yet sent to Google Play are kept in
 * GlobalStorage. An unlock happens once: it queues the popup on the result screen (which pays the
 * coins) and unlocks the Play Games achievement, or marks it pending until the player signs in.
 * Nothing counts while the tutorial runs.
 */
public class GameAchievement {

	private static final int RUNS = 0, WIN_STREAK = 1, WINS_NO_WICKET = 2, UPGRADES = 3, WINS_EVERY_BALL = 4,
			SINGLE_BATSMAN = 5, FOURS = 6, SIXES = 7, GROUPS = 8;

	private static final int[][] LIMITS = { { 100, 500, 1000 }, { 3, 5, 7 }, { 3, 5, 7 }, { 10, 50, 100 }, { 1, 3, 5 },
			{ 50, 100, 200 }, { 50, 100, 200 }, { 50, 100, 200 } };

	/** Condition text of the first level of each group; the other two follow it. */
	private static final int[] CONDITION_TEXT = { Text.SCORE_100_RUNS, Text.WIN_3_CONSECUTIVE_MATCHES,
			Text.WIN_3_MATCHES_WITHOUT_LOSING_A_WICKET, Text.UPGRADE_CARDS_10_TIMES,
			Text.WIN_A_MATCH_BY_SCORING_RUNS_ON_EACH_BALL, Text.Score_50_runs_with_single, Text.HIT_50_4S, Text.HIT_50_6S };

	/** Coins per achievement until the server's reward table has been read. */
	private static final int[] DEFAULT_REWARD_COINS = { 100, 250, 500, 100, 250, 500, 100, 250, 500, 100, 250, 500, 100,
			250, 500, 100, 250, 500, 100, 250, 500, 100, 250, 500 };

	private static final String COUNTERS_KEY = "ACHIEVEMENT_COUNTERS";
	private static final String UNLOCKED_KEY = "ACHIEVEMENT_UNLOCKED";
	private static final String PENDING_KEY = "ACHIEVEMENT_PENDING";

	private static GameAchievement instance;

	private static int[] counters = new int[GROUPS];
	private static boolean[] unlocked = new boolean[GROUPS * 3];
	private static boolean[] pending = new boolean[GROUPS * 3];

	private static String[] titles;
	private static String[] conditions;

	// per match
	private static int runsSinceWicket;
	private static int lastWickets;
	private static boolean scoredOnEveryBall = true;
	private static int balls;

	public static synchronized GameAchievement getInstance() {
		if (instance == null) {
			instance = new GameAchievement();
		}
		return instance;
	}

	public void loadRms() {
		synchronized (GameAchievement.class) {
			Object value = GlobalStorage.getInstance().getValue(COUNTERS_KEY);
			if (value != null) {
				counters = (int[]) value;
			}
			value = GlobalStorage.getInstance().getValue(UNLOCKED_KEY);
			if (value != null) {
				unlocked = (boolean[]) value;
			}
			value = GlobalStorage.getInstance().getValue(PENDING_KEY);
			if (value != null) {
				pending = (boolean[]) value;
			}
		}
	}

	private static void saveRms() {
		GlobalStorage.getInstance().addValue(COUNTERS_KEY, counters.clone());
		GlobalStorage.getInstance().addValue(UNLOCKED_KEY, unlocked.clone());
		GlobalStorage.getInstance().addValue(PENDING_KEY, pending.clone());
	}

	/**
	 * Sends every unlock made while signed out to Google Play.
	 */
	public void checkOfflineAchivement() {
		synchronized (GameAchievement.class) {
			if (!isSignedIn()) {
				return;
			}
			for (int i = 0; i < pending.length; i++) {
				if (pending[i]) {
					Games.Achievements.unlock(GameActivity.getInstance().getApiClient(), playGamesId(i));
					pending[i] = false;
				}
			}
			saveRms();
		}
	}

	/** Starts the per-match trackers. */
	public static synchronized void reset() {
		runsSinceWicket = 0;
		lastWickets = 0;
		scoredOnEveryBall = true;
		balls = 0;
	}

	public static synchronized void loadText() {
		Vector vector = MyGameCanvas.getInstance().getVector();
		if (vector == null) {
			return;
		}
		String[] t = new String[GROUPS];
		String[] c = new String[GROUPS * 3];
		for (int g = 0; g < GROUPS; g++) {
			t[g] = (String) vector.elementAt(Text.Master_blaster + g);
			for (int j = 0; j < 3; j++) {
				c[g * 3 + j] = (String) vector.elementAt(CONDITION_TEXT[g] + j);
			}
		}
		titles = t;
		conditions = c;
	}

	/**
	 * After each ball of the player: run is the runs scored (0 a miss, -1 caught, -2 bowled, -3
	 * LBW) and userWickets the wickets lost so far in the match.
	 */
	public static synchronized void checkAchievement(int run, int userWickets) {
		if (HelpPainter.isshowHelp) {
			return;
		}
		balls++;
		if (userWickets != lastWickets) {
			lastWickets = userWickets;
			runsSinceWicket = 0;
		}
		if (run > 0) {
			counters[RUNS] += run;
			runsSinceWicket += run;
			if (run == 4) {
				counters[FOURS]++;
			} else if (run == 6) {
				counters[SIXES]++;
			}
		} else {
			scoredOnEveryBall = false;
		}
		check(RUNS, counters[RUNS]);
		check(SINGLE_BATSMAN, runsSinceWicket);
		check(FOURS, counters[FOURS]);
		check(SIXES, counters[SIXES]);
		saveRms();
	}

	public static synchronized void checkWonAchievement() {
		if (HelpPainter.isshowHelp) {
			return;
		}
		counters[WIN_STREAK]++;
		if (Hud.getUserWickets() == 0) {
			counters[WINS_NO_WICKET]++;
		}
		if (scoredOnEveryBall && balls > 0) {
			counters[WINS_EVERY_BALL]++;
		}
		check(WIN_STREAK, counters[WIN_STREAK]);
		check(WINS_NO_WICKET, counters[WINS_NO_WICKET]);
		check(WINS_EVERY_BALL, counters[WINS_EVERY_BALL]);
		saveRms();
	}

	public static synchronized void checkLoseAchievement() {
		if (HelpPainter.isshowHelp) {
			return;
		}
		counters[WIN_STREAK] = 0;
		saveRms();
	}

	public static synchronized void checkUpgradeAchievement() {
		if (HelpPainter.isshowHelp) {
			return;
		}
		counters[UPGRADES]++;
		check(UPGRADES, counters[UPGRADES]);
		saveRms();
	}

	private static void check(int group, int value) {
		for (int j = 0; j < 3; j++) {
			if (value >= LIMITS[group][j]) {
				unlock(group * 3 + j);
			}
		}
	}

	private static void unlock(int index) {
		if (unlocked[index]) {
			return;
		}
		unlocked[index] = true;
		if (titles == null) {
			loadText();
		}
		int[] serverCoins = GameAchievementDataReading.getRewardCoins();
		int coins = GameAchievementDataReading.IS_DATA_FETCHED && serverCoins != null && index < serverCoins.length
				? serverCoins[index] : DEFAULT_REWARD_COINS[index];
		WinMenu.getInstance().addAchivement(titles == null ? "" : titles[index / 3],
				conditions == null ? "" : conditions[index], coins);
		if (isSignedIn()) {
			Games.Achievements.unlock(GameActivity.getInstance().getApiClient(), playGamesId(index));
		} else {
			pending[index] = true;
		}
	}

	private static boolean isSignedIn() {
		return GameActivity.getInstance().getApiClient() != null && GameActivity.getInstance().getApiClient().isConnected();
	}

	private static String playGamesId(int index) {
		return "YOUR_ACHIEVEMENT_ID_" + (index + 1);
	}
}
