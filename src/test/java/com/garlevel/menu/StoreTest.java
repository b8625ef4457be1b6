package com.garlevel.menu;

import static org.junit.Assert.assertEquals;

import com.braranix.sachinsagalite.GameCards;
import com.braranix.sachinsagalite.MyGameCanvas;
import com.braranix.sachinsagalite.ShopConstants;
import com.garlevel.gamehelper.GlobalStorage;

import host.GameHost;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** Shot cards bought in the store with coins, one card and then all a full upgrade needs. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
public class StoreTest {

	@Test
	public void buysOneCardThenAFullUpgrade() throws Exception {
		GameHost host = StoreSteps.startWithCoins(25000, Map.of());
		host.tapControl(MainMenu.getInstance().getContainerMenu(), MainMenu.ID_STORE);
		assertEquals(17, MyGameCanvas.getMyGameCanvasState());

		// card 3, FF Flick: a common card, unlocked, one copy, 1000 coins in the store
		StoreSteps.tapBuy(host, 3);
		assertEquals(Store.BUY_CARD_STATE, Store.getCurrentState());
		StoreSteps.tapBuyInDialog(host, BuyCardMenu.CARD_1_ID);
		assertEquals(24000, ShopConstants.getCoins());
		assertEquals(2, GameCards.getTotalCollectedCards(3));

		// the four upgrades to the top level take 2 + 5 + 8 + 10 cards: 23 more at 1000 each
		StoreSteps.tapBuyInDialog(host, BuyCardMenu.CARD_2_ID);
		assertEquals(1000, ShopConstants.getCoins());
		assertEquals(25, GameCards.getTotalCollectedCards(3));
		assertEquals(1000, StoreSteps.savedCoins());
		assertEquals(25, ((int[]) GlobalStorage.getInstance().getValue("totalCollectedCard"))[3]);
	}
}
