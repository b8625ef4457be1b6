/*
 * Starts the game at XP level 5 with the help flag stored as false, sets Robolectric to refuse any
 * activity that nothing resolves, then taps the rate-us popup's control 8 and, from the settings,
 * control 35. After each tap it checks that the game is still on the menu rather than failing, and
 * that the rate answer was saved even though no store page could open.
 */
package com.garlevel.menu;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import com.braranix.sachinsagalite.Currency;
import com.braranix.sachinsagalite.MyGameCanvas;
import com.garlevel.gamehelper.GlobalStorage;
import com.garlevel.miniframework.Container;

import host.Fields;
import host.GameHost;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** On a device with no store app, the popup's Yes and the settings button still leave the game running. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
public class RateUsNoStoreTest {

	@Test
	public void withNoStoreAppBothRateButtonsKeepTheGameRunning() throws Exception {
		GameHost host = GameHost.start(Map.of("CRICKET_HELP_COMPLETED", Boolean.FALSE,
				"CURRENT_XP_LEVEL", new Currency().setAtStart(5)));
		// With activity checking on, startActivity throws ActivityNotFoundException for an intent
		// that no activity resolves, so the store intent fails here.
		shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
		host.waitUntil(() -> MyGameCanvas.getMyGameCanvasState() == 3, 20000);
		host.waitFor(500);

		// The popup's container is read by reflection. The wait below needs the canvas back in
		// state 3, so the failed launch must not move the game out of the menu.
		host.tapControl(Fields.get(RateUsMenu.getInstance(), "containerMenuExit"), 8);
		host.waitUntil(() -> MyGameCanvas.getMyGameCanvasState() == 3, 5000);
		// The answer is saved even though the store page never opened.
		assertEquals(Boolean.TRUE, GlobalStorage.getInstance().getValue("CRICKET_rate"));
		Container settings = Menus.openSettings(host);
		// Recorded so the last check can tell whether tapping control 35 moved the canvas to any
		// other state.
		int state = MyGameCanvas.getMyGameCanvasState();
		host.tapControl(settings, 35);
		// Gives any state change caused by the failed launch 200 ms to show before the comparison.
		host.waitFor(200);
		assertEquals(state, MyGameCanvas.getMyGameCanvasState());
	}
}
