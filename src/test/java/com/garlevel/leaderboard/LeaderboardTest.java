/*
 * Seeds scores for a same-country friend and a player abroad, then starts the game with 40 offline
 * runs and logs the player in. It opens the leaderboard, waits for the three tab lists to fill and
 * checks each tab's order, ranks, names, runs and which row is the player. earlierRun is static so
 * the offline-runs test can seed the store the same way. rows decides when a list has real
 * entries, and assertRanks compares a ranked list with the expected "name runs" strings.
 */
package com.garlevel.leaderboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.braranix.sachinsagalite.MyGameCanvas;
import com.garlevel.exchangecard.Constant;
import com.garlevel.menu.LeaderBoard;
import com.garlevel.menu.LeaderBoardCustomControl;
import com.garlevel.menu.MainMenu;
import com.garlevel.miniframework.Container;
import com.garlevel.miniframework.Util;
import com.shephertz.app42.paas.sdk.android.App42API;
import com.shephertz.app42.paas.sdk.android.game.ScoreBoardService;

import host.App42Seed;
import host.Fields;
import host.GameHost;

import java.math.BigDecimal;
import java.util.Locale;
import java.util.Map;
import java.util.Vector;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The leaderboard's Global, Local and Friends tabs rank the players' saved runs. Earlier runs of a friend (same
 * country) and of a stranger abroad left their scores in the shared store; the player's own offline runs are entered
 * at login.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
public class LeaderboardTest {

	@Test
	public void tabsRankTheSavedRuns() throws Exception {
		App42Seed.newStore();
		earlierRun("7002", "Bala", Locale.getDefault().getCountry(), 75);
		// "ZZ" differs from the device country, so Chen is expected only in the Global tab.
		earlierRun("7003", "Chen", "ZZ", 120);
		System.setProperty("fb.userId", "7001");
		System.setProperty("fb.name", "Asha");
		// Only Bala is a friend, so the Friends tab must leave Chen out.
		System.setProperty("fb.friends", "7002:Bala");
		GameHost host = GameHost.start(Map.of("CRICKET_HELP_COMPLETED", Boolean.FALSE, "totalRunsInOfflineMode", 40));
		host.waitUntil(() -> MyGameCanvas.getMyGameCanvasState() == 3, 20000);
		host.waitFor(500);

		host.tapControl(MainMenu.getInstance().getContainerMenu(), MainMenu.ID_FB);
		// No earlier score exists for 7001, so the total is just the 40 offline runs.
		host.waitUntil(() -> MyGameCanvas.totalRuns == 40, 5000);
		host.tapControl(MainMenu.getInstance().getContainerMenu(), MainMenu.ID_SHEPHERTZ_LEADERBOARD);
		assertEquals(21, MyGameCanvas.getMyGameCanvasState());
		Container board = Fields.menu(LeaderBoard.getInstance());
		// The lists fill after the screen opens, so the test waits for 3, 2 and 2 real rows in
		// scroll containers 56, 57 and 58.
		host.waitUntil(() -> rows(board, 56) == 3 && rows(board, 57) == 2 && rows(board, 58) == 2, 5000);

		// After each tab tap one control is checked for visibility before that tab's list is
		// compared.
		assertTrue(Util.findControl(board, 8).isVisible());
		assertRanks(Constant.LEADERBOARD_RANKERS_GLOBAL_LIST, "Chen 120", "Bala 75", "Asha 40");
		host.tapControl(board, 61);
		assertTrue(Util.findControl(board, 14).isVisible());
		assertRanks(Constant.LEADERBOARD_RANKERS_LOCAL_LIST, "Bala 75", "Asha 40");
		host.tapControl(board, 62);
		assertTrue(Util.findControl(board, 17).isVisible());
		assertRanks(Constant.LEADERBOARD_RANKERS_FRIEND_LIST, "Bala 75", "Asha 40");
	}

	/** A score as a finished run of another player leaves it: the score and the player's document. */
	static void earlierRun(String fbId, String name, String country, int runs) throws Exception {
		// The database name is set before the service is built, so the score goes to the database
		// the game reads from.
		App42API.setDbName(Constant.DB_NAME);
		ScoreBoardService scores = App42API.buildScoreBoardService();
		// The JSON document is attached before the save, so the stored score carries the name,
		// fbId and country the board shows and filters on.
		scores.addJSONObject("leaderboardscore", new JSONObject().put("name", name).put("fbId", fbId).put("country", country).put("emailId", ""));
		// The user is the fbId, so this score matches a later login with the same id.
		App42Seed.call(cb -> scores.saveUserScore("sachinsagalite", fbId, new BigDecimal(runs), cb));
	}

	/**
	 * For each row the rank must be 1-based in list order, the name and runs must match, and only
	 * Asha's row may be marked as self; Global's first row, for example, must read rank 1 "Chen
	 * 120", not self.
	 */
	private static void assertRanks(Vector<ScoreInfo> list, String... expected) {
		assertEquals(expected.length, list.size());
		for (int i = 0; i < expected.length; i++) {
			assertEquals(i + 1, list.get(i).getRank());
			assertEquals(expected[i], list.get(i).getUserName() + " " + list.get(i).getRun());
			assertEquals(expected[i].startsWith("Asha"), list.get(i).isSelf());
		}
	}

	/**
	 * A list counts as filled only when its first child is a LeaderBoardCustomControl, so a
	 * placeholder child still reads 0 rows.
	 */
	private static int rows(Container board, int scrollId) {
		Container list = (Container) Util.findControl(board, scrollId);
		return list.getSize() > 0 && list.getChild(0) instanceof LeaderBoardCustomControl ? list.getSize() : 0;
	}
}
