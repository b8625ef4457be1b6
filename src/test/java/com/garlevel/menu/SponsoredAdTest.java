/*
 * Checks that the main menu's sponsored-ad tile starts visible, and that one tap on it shows
 * exactly one interstitial and then hides the tile. To count the shows, it reads InterstitialAd's
 * static listener by reflection. It replaces that listener with a dynamic proxy that counts onShow
 * calls and forwards every call to the original listener, so the game still gets each report.
 */
package com.garlevel.menu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.garlevel.miniframework.Control;
import com.garlevel.miniframework.Util;
import com.heyzap.sdk.ads.HeyzapAds;
import com.heyzap.sdk.ads.InterstitialAd;

import host.GameHost;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** A fetched interstitial puts the sponsored-ad tile on the main menu; tapping it shows the ad and hides it. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
public class SponsoredAdTest {

	@Test
	public void tileShowsTheInterstitialAndHides() throws Exception {
		GameHost host = GameHost.startAtMenu();
		Control tile = Util.findControl(MainMenu.getInstance().getContainerMenu(), MainMenu.ID_SPONSERED_AD);
		assertTrue(tile.isVisible());

		// counts the ads the stand-in shows, passing every report on to the game's listener
		Field f = InterstitialAd.class.getDeclaredField("listener");
		// setAccessible lets the test read the field whatever its declared access; get(null) works
		// only because the field is static.
		f.setAccessible(true);
		Object game = f.get(null);
		AtomicInteger shown = new AtomicInteger();
		// The proxy implements only OnStatusListener and uses the game listener's class loader.
		// Every call on it, including equals, hashCode and toString, is forwarded.
		InterstitialAd.setOnStatusListener((HeyzapAds.OnStatusListener) Proxy.newProxyInstance(game.getClass().getClassLoader(),
				new Class<?>[] { HeyzapAds.OnStatusListener.class }, (p, m, a) -> {
					// Counting happens before forwarding, so a show is counted even if the game's
					// handler throws.
					if (m.getName().equals("onShow")) {
						shown.incrementAndGet();
					}
					// Returns whatever the game's listener returns. A no-argument method arrives
					// with a null array, which Method.invoke accepts.
					return m.invoke(game, a);
				}));

		host.waitFor(2000);
		host.tapControl(MainMenu.getInstance().getContainerMenu(), MainMenu.ID_SPONSERED_AD);
		host.waitFor(200);
		// Exactly one onShow must have passed through the proxy, so a second show from the same
		// tap would fail the test.
		assertEquals(1, shown.get());
		assertFalse(tile.isVisible());
	}
}
