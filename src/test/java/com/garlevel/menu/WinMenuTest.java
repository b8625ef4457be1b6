package com.garlevel.menu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.braranix.sachinsagalite.Currency;
import com.braranix.sachinsagalite.GameCards;
import com.braranix.sachinsagalite.Hud;
import com.braranix.sachinsagalite.MatchPlay;
import com.braranix.sachinsagalite.MyGameCanvas;
import com.braranix.sachinsagalite.MyGameEngine;
import com.braranix.sachinsagalite.ShopConstants;
import com.garlevel.exchangecard.ExchangeCardManager;
import com.garlevel.gamehelper.GlobalStorage;

import host.Fields;
import host.GameHost;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The online match, a win, a refused rematch and Next: logged in with Facebook and online, Play searches and, with no
 * opponent, the game's 15 s fallback starts the AI match (the server's AI table here lets the AI
 * score nothing). The win pays an achievement (100 runs in all), 25 XP (level 2) and then the
 * level-2 reward of 275 coins, unlocks a card of the first bucket, and all of it is saved. A rematch
 * request to the AI times out and hides Replay; Next starts a new search.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
public class WinMenuTest {

	@Test
	public void winAgainstTheAiAfterTheSearch() throws Exception {
		MatchPlay.aiScoresNothing();
		GameHost host = GameHost.start(Map.of("CRICKET_HELP_COMPLETED", Boolean.FALSE,
				"ACHIEVEMENT_COUNTERS", new int[] { 99, 0, 0, 0, 0, 0, 0, 0 }));
		host.waitUntil(() -> MyGameCanvas.getMyGameCanvasState() == 3, 20000);
		host.waitFor(500);
		host.tapControl(MainMenu.getInstance().getContainerMenu(), MainMenu.ID_FB);
		host.waitUntil(() -> ExchangeCardManager.getInstance().isFbLoginDone(), 5000);

		host.tapControl(MainMenu.getInstance().getContainerMenu(), MainMenu.ID_PLAY);
		host.waitUntil(() -> MyGameCanvas.getMyGameCanvasState() == 15, 3000);
		long searching = System.currentTimeMillis();
		host.waitUntil(() -> MyGameCanvas.getMyGameCanvasState() == 9, 25000);
		assertTrue(System.currentTimeMillis() - searching >= 14000);
		assertFalse(MyGameCanvas.isPlayerOffline);
		for (int ball = 0; ball < 12; ball++) {
			MatchPlay.nextBall(host);
			MatchPlay.bat(host);
		}
		host.waitUntil(() -> MyGameEngine.getMyGameEngineState() == 14, 30000);
		WinMenu win = WinMenu.getInstance();
		assertTrue(Hud.getGameScore() > 0);
		assertEquals(0, Hud.getOppnentGameScore());
		assertTrue((Boolean) Fields.get(win, "isWon"));

		host.waitUntil(() -> ShopConstants.getCoins() == 1000 + 100 + 275 && ShopConstants.getXpLevel() == 2, 15000);
		// the level-up and its XP carry-over happen in one game frame: read them once that frame is done
		synchronized (MyGameCanvas.getInstance().getObject()) {
			assertEquals(0, ShopConstants.getXP());
		}
		Currency currency = new Currency();
		GlobalStorage saved = GlobalStorage.getInstance();
		assertEquals(1375, currency.getOriginal((Integer) saved.getValue("MyData")));
		assertEquals(2, currency.getOriginal((Integer) saved.getValue("CURRENT_XP_LEVEL")));
		assertEquals(0, currency.getOriginal((Integer) saved.getValue("CURRENT_XP")));
		assertEquals(Hud.getGameScore(), saved.getValue("totalRuns"));
		assertTrue(((boolean[]) saved.getValue("ACHIEVEMENT_UNLOCKED"))[0]);

		// the level-up popup, then the card of the level-2 bucket
		assertTrue((Boolean) Fields.get(win, "isLevelUp"));
		host.waitUntil(() -> fieldTrue(win, "isLevelAnimOver"), 10000);
		host.tap(640, 400);
		host.waitUntil(() -> fieldTrue(win, "isCardCollect") && fieldTrue(win, "isCardAnimOver"), 10000);
		boolean[] unlocked = (boolean[]) saved.getValue("CRICKET_CARD_UNLOCK_KEYS");
		assertTrue(unlocked[2] || unlocked[5] || unlocked[14]);
		assertTrue(GameCards.isCardUnlock(2) || GameCards.isCardUnlock(5) || GameCards.isCardUnlock(14));
		MatchPlay.tapResult(host, "collectCardRect");
		host.waitUntil(() -> !fieldTrue(win, "isCardCollect"), 10000);

		// the AI never answers a rematch request
		MatchPlay.tapResult(host, "rectReplay");
		host.waitUntil(() -> RematchMenu.getInstance().getRematchState() == RematchMenu.WAITING_FOR_RESPONCE, 3000);
		host.waitUntil(() -> RematchMenu.getInstance().getRematchState() == RematchMenu.REQUEST_REJECT, 8000);
		host.waitUntil(() -> RematchMenu.getInstance().getRematchState() == RematchMenu.DEFAULT_STATE, 8000);
		assertFalse(fieldTrue(win, "IS_SHOW_REMATCH_BUTTON"));
		assertEquals(5, MyGameCanvas.getMyGameCanvasState());

		// Next searches again
		MatchPlay.tapResult(host, "nextRect");
		host.waitUntil(() -> MyGameCanvas.getMyGameCanvasState() == 15, 10000);
	}

	private static boolean fieldTrue(Object o, String name) {
		return (Boolean) Fields.get(o, name);
	}
}
