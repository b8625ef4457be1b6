/*
 * Starts the game under Robolectric with values already in storage and waits for the canvas to
 * pass through its start states. It then checks that coins, XP, XP level, help, language, sound
 * and the session count all come from those stored values.
 */
package com.braranix.sachinsagalite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.garlevel.gamehelper.SoundManager;
import com.garlevel.help.HelpPainter;

import host.GameHost;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** The game starts (logo, splash, main menu) and restores what an earlier run saved. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
public class StartTest {

	@Test
	public void startsAtTheMainMenuWithSavedValues() throws Exception {
		Currency currency = new Currency();
		// The three currency values are stored in whatever form Currency.setAtStart produces. The
		// getters below are expected to return the plain numbers 2500, 7 and 3.
		GameHost host = GameHost.start(Map.of(
				"MyData", currency.setAtStart(2500),
				"CURRENT_XP", currency.setAtStart(7),
				"CURRENT_XP_LEVEL", currency.setAtStart(3),
				"CRICKET_HELP_COMPLETED", Boolean.FALSE,
				"cricket_isMusic", Boolean.TRUE,
				"CRICKET_LANGUAGE_INDEX", 1,
				"IS_LANGUAGE_SELECTED", Boolean.TRUE));
		// The two waits run in order, so state 2 must actually be observed before the test looks
		// for state 3. Each wait allows up to 8 seconds.
		host.waitUntil(() -> MyGameCanvas.getMyGameCanvasState() == 2, 8000);
		host.waitUntil(() -> MyGameCanvas.getMyGameCanvasState() == 3, 8000);

		assertEquals(2500, ShopConstants.getCoins());
		assertEquals(7, ShopConstants.getXP());
		assertEquals(3, ShopConstants.getXpLevel());
		assertFalse(HelpPainter.IsshowHelp());
		assertEquals(1, MyGameCanvas.getInstance().getLocalization().getLanguageSelected());
		assertEquals("PLAY", MyGameCanvas.getInstance().getVector().elementAt(0));
		// A stored cricket_isMusic of TRUE is expected to come back as isMusicOff being true.
		assertEquals(true, SoundManager.getInstance().isMusicOff);
		// This one start counts as exactly one session.
		assertEquals(1, MyGameCanvas.sessionCount);
	}
}
