/*
 * Starts with 500 coins, opens the store and tries to buy a card the coins don't cover, which
 * opens the popup (state 23). Control 6 must return to the store's basic state in state 17.
 * Control 5 must return to state 17 with control 4 showing, and the saved coins must stay at 500.
 * The store's back control must then lead to the main menu.
 */
package com.garlevel.menu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.braranix.sachinsagalite.MyGameCanvas;
import com.garlevel.miniframework.Util;

import host.GameHost;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** A card the coins don't cover opens the not-enough-coins popup; No goes back, Yes opens Get Coins. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
public class NotEnoughCoinPopupTest {

	@Test
	public void noGoesBackAndYesOpensGetCoins() throws Exception {
		GameHost host = StoreSteps.startWithCoins(500, Map.of());
		host.tapControl(MainMenu.getInstance().getContainerMenu(), MainMenu.ID_STORE);

		// The card in slot 3 costs more than 500 here, so the popup opens instead of a purchase.
		StoreSteps.tapBuy(host, 3);
		assertEquals(23, MyGameCanvas.getMyGameCanvasState());
		host.tapControl(StoreSteps.container(NotEnoughCoinPopup.getInstance(), "containerMenuExit"), 6);
		assertEquals(17, MyGameCanvas.getMyGameCanvasState());
		assertEquals(Store.BASIC_STATE, Store.getCurrentState());

		StoreSteps.tapBuy(host, 3);
		assertEquals(23, MyGameCanvas.getMyGameCanvasState());
		host.tapControl(StoreSteps.container(NotEnoughCoinPopup.getInstance(), "containerMenuExit"), 5);
		assertEquals(17, MyGameCanvas.getMyGameCanvasState());
		assertTrue(Util.findControl(StoreSteps.store(), 4).isVisible());
		// The saved coins are unchanged, so no purchase happened.
		assertEquals(500, StoreSteps.savedCoins());

		// the store's back leads to the main menu it was opened from
		host.tapControl(StoreSteps.store(), 7);
		// State 3 is the main menu the store was opened from.
		assertEquals(3, MyGameCanvas.getMyGameCanvasState());
	}
}
