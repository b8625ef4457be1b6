/*
 * One test walks the Play path through three waits on canvas state (15, then 9, then 5). Between
 * them it checks the match-server side through WarpController's state and room id and the game's
 * connection and bot flags, so each check pins the moment it runs at.
 */
package com.garlevel.multiplayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import com.braranix.sachinsagalite.Constants;
import com.braranix.sachinsagalite.Hud;
import com.braranix.sachinsagalite.MyGameCanvas;
import com.braranix.sachinsagalite.MyGameEngine;
import com.garlevel.menu.MainMenu;

import host.App42Seed;
import host.Fields;
import host.GameHost;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * Play, logged in and online, connects to the match server and opens a room; with no second player the game's
 * own 15 s fallback leaves the server and starts the match against the AI (the VS screen counts down in state 9).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
public class OnlineMatchTest {

	@Test
	public void noOpponentFallsBackToTheAiMatch() throws Exception {
		App42Seed.newStore();
		GameHost host = GameHost.startAtMenu();
		host.tapControl(MainMenu.getInstance().getContainerMenu(), MainMenu.ID_FB);
		host.waitUntil(() -> com.garlevel.exchangecard.Constant.MY_FBID != null, 5000);

		host.tapControl(MainMenu.getInstance().getContainerMenu(), MainMenu.ID_PLAY);
		host.waitUntil(() -> MyGameCanvas.getMyGameCanvasState() == 15, 3000);
		// Timing starts once state 15 is reached, so the 15000 ms bound below measures the
		// fallback delay from there rather than from the tap.
		long searching = System.currentTimeMillis();
		host.waitUntil(() -> WarpController.getCurrentState() == WarpController.StateWaitingForUser, 3000);
		assertTrue(MyGameCanvas.isConnectWithServer);
		// A non-empty room id shows that a room was opened; after the fallback it is back to the
		// empty string.
		assertNotEquals("", WarpController.getRoomId());
		assertFalse(Constants.IsPlayingBot);

		// The 20000 ms timeout leaves 5 s beyond the 15 s fallback for the game thread to get
		// there.
		host.waitUntil(() -> MyGameCanvas.getMyGameCanvasState() == 9, 20000);
		assertTrue(System.currentTimeMillis() - searching >= 15000);
		assertTrue(Constants.IsPlayingBot);
		assertFalse(MyGameCanvas.isConnectWithServer);
		assertEquals("", WarpController.getRoomId());
		// The opponent's shown name must be one of the engine's AIName entries, which are read by
		// reflection.
		assertTrue(Arrays.asList((String[]) Fields.get(MyGameEngine.getInstance(), "AIName")).contains(Hud.getOpponentName()));

		host.waitUntil(() -> MyGameCanvas.getMyGameCanvasState() == 5, 15000);
		assertFalse(MyGameCanvas.isPlayerOffline);
	}
}
