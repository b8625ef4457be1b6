/*
 * Checks that choosing language index 2 in the settings switches the game's texts and its medium
 * font, and that the choice is stored. It does this by measuring one mixed-script word in
 * FONT_MEDIUM against two fonts loaded from their files, once before and once after the tap on
 * control 42. It then reads the language index, the first string of the text vector and two
 * storage keys.
 */
package com.garlevel.menu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import com.braranix.sachinsagalite.Constants;
import com.braranix.sachinsagalite.MyGameCanvas;
import com.garlevel.gamehelper.GlobalStorage;
import com.garlevel.gtantra.GFont;
import com.garlevel.miniframework.Container;

import host.GameHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** Picking Tamil in the settings loads its texts and font and saves the choice. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
public class SettingLanguageTest {

	@Test
	public void tamilTextsAndFontLoadAndAreSaved() throws Exception {
		GameHost host = GameHost.startAtMenu();
		// Mixes Latin and Tamil letters, so the measured width depends on which font covers the
		// Tamil ones.
		String word = "MUSIC இசை";
		GFont futura = new GFont(0, "ufonts.com_futura-condensed-medium.ttf", host.activity());
		// Before any choice, FONT_MEDIUM must measure the word exactly as the Futura file does,
		// within 0.01.
		assertEquals(Menus.width(futura, word), Menus.width(Constants.FONT_MEDIUM, word), 0.01);
		Container settings = Menus.openSettings(host);

		host.tapControl(settings, 42);
		// Control 42 must set language index 2, and element 0 of the text vector must then hold
		// the Tamil string.
		assertEquals(2, MyGameCanvas.getInstance().getLocalization().getLanguageSelected());
		assertEquals("விளையாடு", MyGameCanvas.getInstance().getVector().elementAt(0));
		GFont tamil = new GFont(0, "NotoSansTamil-Regular.ttf", host.activity());
		assertEquals(Menus.width(tamil, word), Menus.width(Constants.FONT_MEDIUM, word), 0.01);
		// Without this check, the two width comparisons could both pass with FONT_MEDIUM
		// unchanged, because the two fonts would give equal widths.
		assertNotEquals(Menus.width(futura, word), Menus.width(tamil, word), 0.01);
		// Both the index and the chosen flag must reach storage, not only the in-memory
		// localization.
		assertEquals(2, GlobalStorage.getInstance().getValue("CRICKET_LANGUAGE_INDEX"));
		assertEquals(Boolean.TRUE, GlobalStorage.getInstance().getValue("IS_LANGUAGE_SELECTED"));
	}
}
