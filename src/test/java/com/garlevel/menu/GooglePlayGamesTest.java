/*
 * Starts at the main menu not signed in to Google Play, then taps the Google Play button and
 * expects to be signed in. The pick helper reopens the popup for each choice, taps one button and
 * returns the activity that button started. Achievements and leaderboards must start the matching
 * Play Games views, and sign out must start nothing and leave the player signed out.
 */
package com.garlevel.menu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.braranix.sachinsagalite.MyGameCanvas;
import com.garlevel.gamehelper.GameActivity;
import com.garlevel.miniframework.Container;
import com.garlevel.miniframework.Control;
import com.garlevel.miniframework.Util;

import host.GameHost;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** The Google Play button signs in, then opens the popup whose buttons show achievements, leaderboards or sign out. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
public class GooglePlayGamesTest {

	@Test
	public void signsInShowsAchievementsAndLeaderboardsAndSignsOut() throws Exception {
		// The saved values are preset so the game starts without the tutorial and treats the first
		// Google Play login prompt as already shown.
		GameHost host = GameHost.start(Map.of("CRICKET_HELP_COMPLETED", Boolean.FALSE, "isGooglePlayLoginShownFirstTime", Boolean.TRUE));
		host.waitUntil(() -> MyGameCanvas.getMyGameCanvasState() == 3, 20000);
		host.waitFor(1000);
		Container menu = MainMenu.getInstance().getContainerMenu();
		assertFalse(GameActivity.getInstance().isSignedIn());

		host.tapControl(menu, MainMenu.ID_GOOGLE_PLAY);
		// Signing in is checked straight after the tap, with no wait.
		assertTrue(GameActivity.getInstance().isSignedIn());
		assertEquals("com.google.android.gms.games.VIEW_ACHIEVEMENTS", pick(host, menu, MainMenu.ID_ACHIEVEMENTS).getAction());
		assertEquals("com.google.android.gms.games.VIEW_LEADERBOARDS", pick(host, menu, MainMenu.ID_LEADERBOARD).getAction());
		// Sign out starts no activity, so pick returns null.
		assertEquals(null, pick(host, menu, MainMenu.ID_GOOGLEPLAY_SIGN_OUT));
		assertFalse(GameActivity.getInstance().isSignedIn());
	}

	/** Opens the Play Games popup, taps one of its buttons and returns the screen it started, if any. */
	private static Intent pick(GameHost host, Container menu, int id) throws InterruptedException {
		// The popup closes after each choice, so it is reopened every time; the tap waits until it
		// is visible and its start animation is null so the button tap lands on a settled popup.
		host.tapControl(menu, MainMenu.ID_GOOGLE_PLAY);
		Control popup = Util.findControl(menu, 13);
		host.waitUntil(() -> popup.isVisible() && popup.getStartAnimation() == null, 10000);
		host.tapControl(menu, id);
		host.waitUntil(() -> !popup.isVisible(), 10000);
		// Returns null if the tapped button started no activity.
		return shadowOf(host.activity()).getNextStartedActivity();
	}
}
