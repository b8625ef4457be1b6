package com.braranix.sachinsagalite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;

import com.garlevel.gamehelper.GlobalStorage;
import com.garlevel.menu.MainMenu;
import com.garlevel.menu.MenuMatchSummery;
import com.garlevel.menu.OfflinePopup;
import com.garlevel.menu.ScoreSaver;
import com.garlevel.menu.WinMenu;
import com.garlevel.miniframework.Container;

import host.Fields;
import host.GameHost;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The offline match: with no connection, Play offers the offline match;
 * Yes starts it against a named AI. A shot card that fits the ball, released in a scoring block of
 * its timing bar, scores that block's runs; no tap is a miss or a wicket. A long trip to the
 * background does not end an offline match. The result screen gives no coins offline and adds the
 * runs to the offline total; the summary lists the balls; Home returns to the menu.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
public class OfflineMatchTest {

	@Test
	public void offlineMatchAgainstTheAi() throws Exception {
		GameHost host = GameHost.startAtMenu();
		ConnectivityManager cm = (ConnectivityManager) host.activity().getSystemService(Context.CONNECTIVITY_SERVICE);
		shadowOf(cm).setActiveNetworkInfo(null);
		int coins = ShopConstants.getCoins();

		host.tapControl(MainMenu.getInstance().getContainerMenu(), MainMenu.ID_PLAY);
		host.waitUntil(() -> MyGameCanvas.getMyGameCanvasState() == 20, 3000);
		host.waitFor(300);
		host.tapControl((Container) Fields.get(OfflinePopup.getInstance(), "container"), 7);
		host.waitUntil(() -> MyGameCanvas.getMyGameCanvasState() == 9, 5000);
		assertTrue(Constants.IsPlayingBot);
		assertTrue(Arrays.asList((String[]) Fields.get(MyGameEngine.getInstance(), "AIName")).contains(Hud.getOpponentName()));
		host.waitUntil(() -> MyGameCanvas.getMyGameCanvasState() == 5, 10000);

		// ball 1: the right card, released as the ball enters the first scoring block
		MatchPlay.nextBall(host);
		int[] runs = MatchPlay.bat(host);
		int shotPlayed = MyGameEngine.getInstance().getShotSelection().getShotType();
		host.waitUntil(() -> Hud.getTotalBallCount() == 1, 10000);
		int first = Hud.getUserScoreVector().get(0);
		assertTrue(first + " in " + Arrays.toString(runs), first > 0 && (first == runs[0] || first == runs[1]));
		assertEquals(first, Hud.getGameScore());

		// a long trip to the background leaves an offline match running
		host.controller.pause();
		host.waitFor((int) Constants.connectionIntureptedTime + 1000);
		host.controller.resume();
		host.waitFor(500);
		assertEquals(7, MyGameEngine.getMyGameEngineState());
		assertFalse(WinMenu.setForcefullyLoser);

		// ball 2: no tap
		host.waitUntil(() -> Hud.getTotalBallCount() == 2, 30000);
		assertTrue(Hud.getUserScoreVector().get(1) <= 0);
		assertEquals(first, Hud.getGameScore());

		host.waitUntil(() -> MyGameEngine.getMyGameEngineState() == 14, 150000);
		assertEquals(12, ScoreSaver.getInstance().getShotObjectVector().size());
		assertEquals(Hud.getGameScore() > Hud.getOppnentGameScore(), Fields.get(WinMenu.getInstance(), "isWon"));
		host.waitFor(3000);
		assertEquals(coins, ShopConstants.getCoins());
		assertEquals(Hud.getGameScore(), GlobalStorage.getInstance().getValue("totalRunsInOfflineMode"));
		assertFalse((Boolean) Fields.get(WinMenu.getInstance(), "IS_SHOW_REMATCH_BUTTON"));

		// the summary lists ball 1 (the card played, the right one, its runs) and the miss
		MatchPlay.tapResult(host, "rectMatchSummary");
		host.waitFor(300);
		assertTrue((Boolean) Fields.get(WinMenu.getInstance(), "isMenuMatchSummery"));
		ScoreSaver.InfoShots ball1 = ScoreSaver.getInstance().getShotObjectVector().get(0);
		String name = (GameCards.getCardFootType(shotPlayed) == 0 ? "FF " : "BF ") + GameCards.getCardName(shotPlayed);
		assertEquals(name, ball1.getShotPlayed());
		assertEquals(name, ball1.getCorrenctShot());
		assertEquals(first + (first == 1 ? " run" : " runs"), ball1.getRun());
		assertEquals(MyGameCanvas.getInstance().getVector().elementAt(321), ScoreSaver.getInstance().getShotObjectVector().get(1).getShotPlayed());
		host.tapControl((Container) Fields.get(MenuMatchSummery.getInstance(), "containerMenuMatchSummery"), 8);
		host.waitFor(300);
		assertFalse((Boolean) Fields.get(WinMenu.getInstance(), "isMenuMatchSummery"));

		// Home
		MatchPlay.tapResult(host, "homeRect");
		host.waitUntil(() -> MyGameCanvas.getMyGameCanvasState() == 3, 15000);
	}
}
