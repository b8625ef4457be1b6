package com.garlevel.multiplayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;

import com.braranix.sachinsagalite.Constants;
import com.braranix.sachinsagalite.MyGameEngine;
import com.braranix.sachinsagalite.ShopConstants;

import host.GameHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * On the online path (here the AI match the fallback started), losing the connection for longer than the
 * interruption time makes the player the loser, with the interruption popup and no reward.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
public class ConnectionLostTest {

	@Test
	public void connectionLostTooLongLosesTheMatch() throws Exception {
		GameHost host = Interruption.startOnlineMatch();
		int coins = ShopConstants.getCoins();

		ConnectivityManager cm = (ConnectivityManager) host.activity().getSystemService(Context.CONNECTIVITY_SERVICE);
		shadowOf(cm).setActiveNetworkInfo(null);
		long lost = System.currentTimeMillis();
		host.waitUntil(() -> MyGameEngine.getMyGameEngineState() == 14, (int) Constants.connectionIntureptedTime + 20000);
		assertTrue(System.currentTimeMillis() - lost >= Constants.connectionIntureptedTime);
		Interruption.assertForcedLoss();
		assertEquals(coins, ShopConstants.getCoins());
	}
}
