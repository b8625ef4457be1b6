package com.garlevel.help;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import com.braranix.sachinsagalite.Constants;
import com.braranix.sachinsagalite.Currency;
import com.braranix.sachinsagalite.GameCards;
import com.braranix.sachinsagalite.Hud;
import com.braranix.sachinsagalite.MyGameCanvas;
import com.braranix.sachinsagalite.MyGameEngine;
import com.braranix.sachinsagalite.ShopConstants;
import com.garlevel.exchangecard.ExchangeCardManager;
import com.garlevel.gamehelper.GlobalStorage;
import com.garlevel.menu.MainMenu;
import com.garlevel.menu.UpgradeCards;
import com.garlevel.miniframework.Control;
import com.garlevel.miniframework.Util;

import host.GameHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The guided first-run tutorial from a fresh install to its end, tapping where its highlight
 * is (HelpDeseigner's rects as the menus and the match set them).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
public class TutorialTest {

	private GameHost host;

	@Test
	public void walksTheTutorialToItsEndAndStoresItDone() throws Exception {
		host = GameHost.start();
		host.waitUntil(() -> MyGameCanvas.getMyGameCanvasState() == 3 && HelpPainter.isClickEnable()
				&& HelpDeseigner.reverseWidth[0] > 0, 20000);
		host.waitFor(600);
		Currency currency = new Currency();
		Object savedCoins = GlobalStorage.getInstance().getValue("MyData");

		// menu: Play is highlighted, a tap elsewhere is ignored
		Control play = Util.findControl(MainMenu.getInstance().getContainerMenu(), MainMenu.ID_PLAY);
		assertEquals(Util.getActualX(play), HelpDeseigner.xReverseCoordinate[0]);
		assertEquals(Util.getActualY(play), HelpDeseigner.yReverseCoordinate[0]);
		Control cards = Util.findControl(MainMenu.getInstance().getContainerMenu(), MainMenu.ID_CARDS);
		host.tap(Util.getActualX(cards) + cards.getWidth() / 2, Util.getActualY(cards) + cards.getHeight() / 2);
		host.waitFor(1500);
		assertEquals(3, MyGameCanvas.getMyGameCanvasState());
		assertEquals(0, HelpPainter.getCurrentIndex());

		// Play → the search, which starts an AI match on its own after 5 s
		step(0);
		host.waitUntil(() -> MyGameCanvas.getMyGameCanvasState() == 15, 5000);
		long searchStart = System.currentTimeMillis();
		host.waitUntil(() -> HelpPainter.getCurrentIndex() == 2, 10000); // set on entering the VS screen
		assertTrue(System.currentTimeMillis() - searchStart >= 4500);
		assertTrue(Constants.IsPlayingBot);
		assertNotEquals("", Hud.getOpponentName());

		// the match: pitch marker, shot cards, timing bar, the card (a forced six), the scores
		host.waitUntil(() -> MyGameCanvas.getMyGameCanvasState() == 5, 15000);
		for (int i = 3; i <= 5; i++) {
			step(i);
		}
		step(6);
		host.waitUntil(() -> Hud.getGameScore() == 6, 5000);
		step(7);
		step(8);
		// the rest of the match plays out without the tutorial
		host.waitUntil(() -> MyGameEngine.getMyGameEngineState() == 14, 300000);

		// the result: a win, the level-up, the unlocked card, Home
		step(9);
		step(10);
		assertEquals(2, ShopConstants.getXpLevel());
		assertEquals(1000 + 275, ShopConstants.getCoins());
		step(11);
		int card = UpgradeCards.getFirstUnlockCard();
		assertTrue(card == 2 || card == 5 || card == 14);
		assertTrue(GameCards.isCardUnlock(card));
		step(12);
		host.waitUntil(() -> MyGameCanvas.getMyGameCanvasState() == 3, 15000);

		// the store: buy one copy of the new card, close the dialog, back
		step(13);
		int price = GameCards.getCardPurchaseCostInStore(card);
		step(14);
		step(15);
		assertEquals(1275 - price, ShopConstants.getCoins());
		assertEquals(2, GameCards.getTotalCollectedCards(card));
		step(16);
		step(17);
		assertEquals(savedCoins, GlobalStorage.getInstance().getValue("MyData"));

		// the cards: upgrade the new card, close the popup, the XP bar, back; the end in the menu
		step(18);
		step(19);
		step(20);
		assertEquals(1, GameCards.getCurrentLevel(card));
		assertEquals(0, GameCards.getTotalCollectedCards(card));
		step(21);
		step(22);
		step(23);
		host.waitUntil(() -> MyGameCanvas.getMyGameCanvasState() == 3, 5000);
		step(24);

		// done and stored as done (a new start reads false and shows no tutorial); progress saved;
		// the Facebook login it starts at its end signs the player in
		assertFalse(HelpPainter.IsshowHelp());
		host.waitUntil(() -> ExchangeCardManager.getInstance().isFbLoginDone(), 5000);
		GlobalStorage gs = GlobalStorage.getInstance();
		assertEquals(Boolean.FALSE, gs.getValue("CRICKET_HELP_COMPLETED"));
		assertEquals(1275 - price, currency.getOriginal((Integer) gs.getValue("MyData")));
		assertEquals(2, currency.getOriginal((Integer) gs.getValue("CURRENT_XP_LEVEL")));
		assertEquals(ShopConstants.getXP(), currency.getOriginal((Integer) gs.getValue("CURRENT_XP")));
		assertTrue(((boolean[]) gs.getValue("CRICKET_CARD_UNLOCK_KEYS"))[card]);
		assertEquals(1, ((int[]) gs.getValue("cardlevel"))[card]);
		assertEquals(0, ((int[]) gs.getValue("totalCollectedCard"))[card]);
	}

	/** Taps the middle of the step's highlight until the tutorial moves on. */
	private void step(int index) throws InterruptedException {
		host.waitUntil(() -> HelpPainter.getCurrentIndex() == index, 30000);
		for (int tries = 0; HelpPainter.getCurrentIndex() == index; tries++) {
			assertTrue("step " + index + " does not move on", tries < 30);
			host.waitFor(700);
			if (HelpPainter.getCurrentIndex() == index) {
				host.tap(HelpDeseigner.xReverseCoordinate[index] + HelpDeseigner.reverseWidth[index] / 2,
						HelpDeseigner.yReverseCoordinate[index] + HelpDeseigner.reverseHeight[index] / 2);
			}
		}
	}
}
