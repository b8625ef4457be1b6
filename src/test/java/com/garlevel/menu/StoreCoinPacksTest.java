/*
 * Starts with 1000 coins, opens the store and its control 10, then taps coin packs through
 * StoreSteps. First it checks that an unpaid purchase changes nothing. Then it sets
 * IabHelper.paidForTests and checks that each of packs 0 to 2 adds its coins, shows a thank-you
 * toast, and leaves the stored total matching the in-memory one.
 */
package com.garlevel.menu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.braranix.sachinsagalite.ShopConstants;

import comman.services.billing.IabHelper;

import host.GameHost;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/** The coin packs go through billing; an unpaid purchase grants nothing, a paid one its coins. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
public class StoreCoinPacksTest {

	@Test
	public void onlyPaidPacksGrantTheirCoins() throws Exception {
		GameHost host = StoreSteps.startWithCoins(1000, Map.of());
		host.tapControl(MainMenu.getInstance().getContainerMenu(), MainMenu.ID_STORE);
		host.tapControl(StoreSteps.store(), 10);

		// This tap comes before paidForTests is set, so the coins must stay 1000 and no toast may
		// appear.
		StoreSteps.tapPack(host, 0);
		host.waitFor(200);
		assertEquals(1000, ShopConstants.getCoins());
		assertNull(ShadowToast.getTextOfLatestToast());

		IabHelper.paidForTests = true;
		// Coin amounts of packs 0 to 2, which tapPack taps on the paid-button rectangle. The
		// running total goes 13500, 113500, then 363500.
		int[] packs = { 12500, 100000, 250000 };
		int coins = 1000;
		for (int i = 0; i < packs.length; i++) {
			StoreSteps.tapPack(host, i);
			host.waitFor(200);
			coins += packs[i];
			assertEquals(coins, ShopConstants.getCoins());
			// The toast must name the coins of the pack just bought, so it proves each purchase
			// was handled separately.
			assertEquals("Thanks for purchasing " + packs[i] + " coins.", ShadowToast.getTextOfLatestToast());
		}
		// The stored value, decoded through Currency, must also be 363500.
		assertEquals(coins, StoreSteps.savedCoins());
	}
}
