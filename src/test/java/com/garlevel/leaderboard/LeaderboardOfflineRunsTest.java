/*
 * Seeds a fresh score store with an earlier run of 100 for Facebook id 7001, then starts the game
 * with 40 runs saved from offline play. The Facebook button logs in as that same id. The two
 * totals are expected to join into 140 and the offline counter to go back to 0.
 */
package com.garlevel.leaderboard;

import com.braranix.sachinsagalite.MyGameCanvas;
import com.garlevel.menu.MainMenu;

import host.App42Seed;
import host.GameHost;

import java.util.Locale;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** Runs played before the login join the score that an earlier install left on the server. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
public class LeaderboardOfflineRunsTest {

	@Test
	public void offlineRunsJoinTheEarlierServerScore() throws Exception {
		App42Seed.newStore();
		LeaderboardTest.earlierRun("7001", "Asha", Locale.getDefault().getCountry(), 100);
		// Set before start so the login reports the same id as the seeded score.
		System.setProperty("fb.userId", "7001");
		System.setProperty("fb.name", "Asha");
		GameHost host = GameHost.start(Map.of("CRICKET_HELP_COMPLETED", Boolean.FALSE, "totalRunsInOfflineMode", 40));
		host.waitUntil(() -> MyGameCanvas.getMyGameCanvasState() == 3, 20000);
		host.waitFor(500);

		host.tapControl(MainMenu.getInstance().getContainerMenu(), MainMenu.ID_FB);
		// 100 from the server plus 40 offline gives 140; the counter at 0 shows the offline runs
		// were entered once.
		host.waitUntil(() -> MyGameCanvas.totalRuns == 140 && MyGameCanvas.totalRunsInOfflineMode == 0, 5000);
	}
}
