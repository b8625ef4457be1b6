package com.garlevel.multiplayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.braranix.sachinsagalite.Constants;
import com.braranix.sachinsagalite.MyGameCanvas;
import com.braranix.sachinsagalite.MyGameEngine;
import com.braranix.sachinsagalite.ShopConstants;
import com.garlevel.menu.WinMenu;
import com.garlevel.miniframework.Container;

import host.GameHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * On the online path (here the AI match the fallback started), a short trip to the background resumes the
 * match; one longer than the interruption time makes the player the loser, with the interruption popup and no
 * reward; its OK goes home.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
public class MatchInterruptionTest {

	@Test
	public void backgroundedTooLongLosesTheMatch() throws Exception {
		GameHost host = Interruption.startOnlineMatch();
		int coins = ShopConstants.getCoins();

		host.controller.pause();
		host.waitFor(2000);
		host.controller.resume();
		host.waitFor(500);
		assertFalse(WinMenu.setForcefullyLoser);
		assertEquals(7, MyGameEngine.getMyGameEngineState());

		host.controller.pause();
		host.waitFor((int) Constants.connectionIntureptedTime + 1000);
		host.controller.resume();
		host.waitUntil(() -> MyGameEngine.getMyGameEngineState() == 14, 10000);
		Container popup = Interruption.assertForcedLoss();

		host.tapControl(popup, 7);
		host.waitUntil(() -> MyGameCanvas.getMyGameCanvasState() == 3, 10000);
		assertEquals(coins, ShopConstants.getCoins());
	}
}
