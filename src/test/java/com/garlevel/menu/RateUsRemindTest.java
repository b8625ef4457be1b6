/*
 * Starts at XP level 5 so the rate-us popup comes up over the main menu, then taps the popup's
 * control 7. It checks that MainMenu's popup flag goes from true to false, that storage has no
 * CRICKET_rate value, and that CRICKET_counter is 0 and CRICKET_rateactivated is TRUE.
 */
package com.garlevel.menu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.braranix.sachinsagalite.Currency;
import com.braranix.sachinsagalite.MyGameCanvas;
import com.garlevel.gamehelper.GlobalStorage;

import host.Fields;
import host.GameHost;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** Remind (Later) closes the rate-us popup and saves no answer, so a later start asks again. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
public class RateUsRemindTest {

	@Test
	public void laterClosesThePopupAndSavesNoAnswer() throws Exception {
		GameHost host = GameHost.start(Map.of("CRICKET_HELP_COMPLETED", Boolean.FALSE,
				"CURRENT_XP_LEVEL", new Currency().setAtStart(5)));
		host.waitUntil(() -> MyGameCanvas.getMyGameCanvasState() == 3, 20000);
		host.waitFor(500);
		// The flag must be true before the tap, or the false read after it would prove nothing.
		assertTrue(Fields.<Boolean>get(MainMenu.getInstance(), "isMenuRateUs"));

		host.tapControl(Fields.get(RateUsMenu.getInstance(), "containerMenuExit"), 7);
		// The canvas must return to state 3 within 5 s once the popup is dismissed.
		host.waitUntil(() -> MyGameCanvas.getMyGameCanvasState() == 3, 5000);
		assertFalse(Fields.<Boolean>get(MainMenu.getInstance(), "isMenuRateUs"));
		// Null rather than FALSE means no answer of either kind was written.
		assertNull(GlobalStorage.getInstance().getValue("CRICKET_rate"));
		// Read straight from storage, so these are the values a later start would load.
		assertEquals(0, GlobalStorage.getInstance().getValue("CRICKET_counter"));
		assertEquals(Boolean.TRUE, GlobalStorage.getInstance().getValue("CRICKET_rateactivated"));
	}
}
