package com.garlevel.menu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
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
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** At level 5 the rate-us popup follows the splash; Yes opens the store page and is saved; so does the settings button. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
public class RateUsTest {

	@Test
	public void yesOpensTheStorePageAndIsNotAskedAgain() throws Exception {
		GameHost host = GameHost.start(Map.of("CRICKET_HELP_COMPLETED", Boolean.FALSE,
				"CURRENT_XP_LEVEL", new Currency().setAtStart(5)));
		host.waitUntil(() -> MyGameCanvas.getMyGameCanvasState() == 3, 20000);
		host.waitFor(500);
		assertTrue(Fields.<Boolean>get(MainMenu.getInstance(), "isMenuRateUs"));

		host.tapControl(Fields.get(RateUsMenu.getInstance(), "containerMenuExit"), 8);
		assertEquals("market://details?id=com.braranix.sachinsagalite", shadowOf(host.activity()).getNextStartedActivity().getDataString());
		assertEquals(Boolean.TRUE, GlobalStorage.getInstance().getValue("CRICKET_rate"));

		// the popup is gone (back through the splash): the menu takes taps, and the settings button rates too
		host.waitUntil(() -> MyGameCanvas.getMyGameCanvasState() == 3, 5000);
		Container settings = Menus.openSettings(host);
		host.tapControl(settings, 35);
		assertEquals("market://details?id=com.example.cricketgame", shadowOf(host.activity()).getNextStartedActivity().getDataString());
	}
}
