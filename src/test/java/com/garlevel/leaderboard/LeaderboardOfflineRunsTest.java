package com.garlevel.leaderboard;

import com.braranix.sachinsagalite.MyGameCanvas;
import com.garlevel.exchangecard.Constant;
import com.garlevel.menu.MainMenu;
import com.shephertz.app42.paas.sdk.android.App42API;
import com.shephertz.app42.paas.sdk.android.game.ScoreBoardService;

import host.App42Seed;
import host.GameHost;

import java.math.BigDecimal;
import java.util.Locale;
import java.util.Map;

import org.json.JSONObject;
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
		App42API.setDbName(Constant.DB_NAME);
		ScoreBoardService scores = App42API.buildScoreBoardService();
		scores.addJSONObject("leaderboardscore", new JSONObject().put("name", "Asha").put("fbId", "7001")
				.put("country", Locale.getDefault().getCountry()).put("emailId", ""));
		App42Seed.call(cb -> scores.saveUserScore("sachinsagalite", "7001", new BigDecimal(100), cb));
		System.setProperty("fb.userId", "7001");
		System.setProperty("fb.name", "Asha");
		GameHost host = GameHost.start(Map.of("CRICKET_HELP_COMPLETED", Boolean.FALSE, "totalRunsInOfflineMode", 40));
		host.waitUntil(() -> MyGameCanvas.getMyGameCanvasState() == 3, 20000);
		host.waitFor(500);

		host.tapControl(MainMenu.getInstance().getContainerMenu(), MainMenu.ID_FB);
		host.waitUntil(() -> MyGameCanvas.totalRuns == 140 && MyGameCanvas.totalRunsInOfflineMode == 0, 5000);
	}
}
