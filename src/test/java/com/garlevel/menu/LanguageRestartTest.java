/*
 * Starts the game over saved values that select language index 2 and mark a language as chosen.
 * The localization must report index 2 and the first string must be the Tamil word. The medium
 * font is compared with Noto Sans Tamil by measured width.
 */
package com.garlevel.menu;

import static org.junit.Assert.assertEquals;

import com.braranix.sachinsagalite.Constants;
import com.braranix.sachinsagalite.MyGameCanvas;
import com.garlevel.gtantra.GFont;

import host.GameHost;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** A language pick across a restart: a start over the values a Tamil pick saved comes up in Tamil. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
public class LanguageRestartTest {

	@Test
	public void savedTamilIsRestored() throws Exception {
		GameHost host = GameHost.start(Map.of("CRICKET_HELP_COMPLETED", Boolean.FALSE,
				"CRICKET_LANGUAGE_INDEX", 2, "IS_LANGUAGE_SELECTED", Boolean.TRUE));
		host.waitUntil(() -> MyGameCanvas.getMyGameCanvasState() == 3, 20000);

		assertEquals(2, MyGameCanvas.getInstance().getLocalization().getLanguageSelected());
		assertEquals("விளையாடு", MyGameCanvas.getInstance().getVector().elementAt(0));
		String word = "MUSIC இசை";
		GFont tamil = new GFont(0, "NotoSansTamil-Regular.ttf", host.activity());
		// A mixed Latin and Tamil word measured with both typefaces at size 40 must match within
		// 0.01, showing the medium font draws with the Tamil typeface.
		assertEquals(Menus.width(tamil, word), Menus.width(Constants.FONT_MEDIUM, word), 0.01);
	}
}
