package com.garlevel.menu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.braranix.sachinsagalite.MyGameCanvas;
import com.garlevel.miniframework.Container;
import com.garlevel.miniframework.Control;
import com.garlevel.miniframework.Util;

import host.Fields;
import host.GameHost;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** How-to-play pages, credits and the privacy-policy link, from the settings. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
public class SettingPagesTest {

	@Test
	public void helpPagesCreditsAndPrivacyLink() throws Exception {
		GameHost host = GameHost.startAtMenu();
		Container settings = Menus.openSettings(host);

		// the first page, its left arrow greyed; right turns to the next page
		host.tapControl(settings, 56);
		Container pages = (Container) Util.findControl(settings, 47);
		Control left = Util.findControl(settings, 46);
		assertEquals(text(205), shownPageText(pages));
		assertEquals(0xFF808080, pixel(Util.getActualX(left) + 50, Util.getActualY(left) + 45));
		host.tapControl(settings, 48);
		host.waitFor(200);
		assertEquals(text(208), shownPageText(pages));
		assertNotEquals(0xFF808080, pixel(Util.getActualX(left) + 50, Util.getActualY(left) + 45));
		// the right arrow still works there and is drawn at full strength, not dimmed by the page's text boxes
		Control right = Util.findControl(settings, 48);
		assertEquals(0xFFFFFFFF, pixel(Util.getActualX(right) + right.getWidth() - 50, Util.getActualY(right) + 45));

		// the credits list opens with the game's line and its version
		host.tapControl(settings, 57);
		Container credits = (Container) Util.findControl(settings, 23);
		assertEquals(text(156), Fields.get(credits.getChild(1), "tittle"));
		assertEquals(List.of("Version 4.5.0"), Fields.get(credits.getChild(1), "subTittles"));

		// the privacy policy opens the browser
		host.tapControl(settings, 59);
		host.tapControl(settings, 50);
		Intent browser = shadowOf(host.activity()).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, browser.getAction());
		assertEquals("http://studio.example/private.html", browser.getDataString());
	}

	private static String text(int id) {
		return (String) MyGameCanvas.getInstance().getVector().elementAt(id);
	}

	private static int pixel(int x, int y) {
		return MyGameCanvas.getInstance().getFrame().getPixel(x, y);
	}

	/** The first text of the help page scrolled into the pager's view. */
	private static String shownPageText(Container pages) {
		for (int i = 0; i < pages.getSize(); i++) {
			Container page = (Container) pages.getChild(i);
			if (Util.getActualX(page) == Util.getActualX(pages)) {
				return ((SettingMenu.CustomHelpTextBox) page.getChild(0)).str.toString();
			}
		}
		return null;
	}
}
