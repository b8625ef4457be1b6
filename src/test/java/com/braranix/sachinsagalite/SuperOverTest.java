package com.braranix.sachinsagalite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.garlevel.exchangecard.ExchangeCardManager;
import com.garlevel.gamehelper.GlobalStorage;
import com.garlevel.menu.MainMenu;
import com.garlevel.menu.WinMenu;

import host.Fields;
import host.GameHost;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The super over and a drawn result: the server's AI table lets the AI score nothing and the player plays no shot, so
 * two overs end level; a super over of one over starts with both scores back at 0, and when it ends
 * level too the result screen shows a draw, which pays no coins and the XP of a win.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
public class SuperOverTest {

	@Test
	public void aTieGoesToASuperOverAndThenADraw() throws Exception {
		MatchPlay.aiScoresNothing();
		GameHost host = GameHost.startAtMenu();
		host.tapControl(MainMenu.getInstance().getContainerMenu(), MainMenu.ID_FB);
		host.waitUntil(() -> ExchangeCardManager.getInstance().isFbLoginDone(), 5000);
		host.tapControl(MainMenu.getInstance().getContainerMenu(), MainMenu.ID_PLAY);
		host.waitUntil(() -> MyGameCanvas.getMyGameCanvasState() == 5, 40000);
		MyGameEngine engine = MyGameEngine.getInstance();

		host.waitUntil(engine::isSuperOver, 200000);
		assertEquals(0, Hud.getGameScore());
		assertEquals(0, Hud.getOppnentGameScore());
		assertEquals(0, Hud.getTotalBallCount());
		assertEquals(1, engine.getInternalState());

		host.waitUntil(() -> MyGameEngine.getMyGameEngineState() == 14, 120000);
		assertTrue(Hud.getUserWickets() == 2 || Hud.getTotalBallCount() == 6);
		WinMenu win = WinMenu.getInstance();
		assertTrue((Boolean) Fields.get(win, "isDraw"));
		assertFalse((Boolean) Fields.get(win, "isWon"));
		host.waitUntil(() -> ShopConstants.getXpLevel() == 2, 10000);
		assertEquals(2, new Currency().getOriginal((Integer) GlobalStorage.getInstance().getValue("CURRENT_XP_LEVEL")));
		assertEquals(1000, ShopConstants.getCoins());
	}
}
