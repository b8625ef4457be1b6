/*
 * Starts with 1000 coins, opens the store's Get Coins tab (control 10) and taps two packs: pack 3,
 * the video, and pack 4, the offer wall. Each credit must show both in the live coin count and in
 * the saved value. With the network switched off, both packs must show a connect message and leave
 * the coins unchanged.
 */
package com.garlevel.menu;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;

import com.braranix.sachinsagalite.ShopConstants;

import host.GameHost;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/**
 * Free coins from the store's Get Coins tab: a watched video credits 500 coins, the offer wall credits the coins it earns; offline both
 * only tell the player to connect.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
public class FreeCoinsTest {

	@Test
	public void videoCreditsCoinsAndOfferWallOpens() throws Exception {
		GameHost host = StoreSteps.startWithCoins(1000, Map.of());
		host.tapControl(MainMenu.getInstance().getContainerMenu(), MainMenu.ID_STORE);
		host.tapControl(StoreSteps.store(), 10);

		StoreSteps.tapPack(host, 3);
		host.waitFor(200);
		// The video adds 500: 1000 + 500 = 1500.
		assertEquals(1500, ShopConstants.getCoins());
		assertEquals(1500, StoreSteps.savedCoins());

		StoreSteps.tapPack(host, 4);
		host.waitFor(200);
		// Each offer wall tap adds one coin here: 1500, then 1501, then 1502.
		assertEquals(1501, ShopConstants.getCoins());
		StoreSteps.tapPack(host, 4);
		host.waitFor(200);
		assertEquals(1502, ShopConstants.getCoins());
		assertEquals(1502, StoreSteps.savedCoins());

		ConnectivityManager net = (ConnectivityManager) host.activity().getSystemService(Context.CONNECTIVITY_SERVICE);
		// A null active network makes the game see the device as offline.
		shadowOf(net).setActiveNetworkInfo(null);
		StoreSteps.tapPack(host, 3);
		host.waitFor(200);
		assertEquals("Please check your internet connection.", ShadowToast.getTextOfLatestToast());
		StoreSteps.tapPack(host, 4);
		host.waitFor(200);
		assertEquals("Check your internet connection.", ShadowToast.getTextOfLatestToast());
		// Still 1502, so neither offline tap credited anything.
		assertEquals(1502, ShopConstants.getCoins());
	}
}
