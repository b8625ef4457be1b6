/*
 * Taps Coming Soon with no promo image and expects a connect message while the game stays in the
 * menu. It then sets a downloaded image and taps again, which must open the promo screen (state
 * 4). A tap on the image must start a browser view with an http link. A tap on the cross must
 * return to the menu.
 */
package com.garlevel.menu;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;

import com.braranix.sachinsagalite.Constants;
import com.braranix.sachinsagalite.MyGameCanvas;
import com.garlevel.exchangecard.Constant;

import host.GameHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/** Coming Soon opens the promo image once one is downloaded; the image links to the browser, the cross closes it. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
public class PromoScreenTest {

	@Test
	public void comingSoonShowsTheDownloadedPromo() throws Exception {
		GameHost host = GameHost.startAtMenu();
		host.tapControl(MainMenu.getInstance().getContainerMenu(), MainMenu.ID_COMMING_SOON);
		assertEquals(3, MyGameCanvas.getMyGameCanvasState());
		// Without a downloaded image the tap shows a toast and the state stays 3.
		assertEquals("Check your internet connection.", ShadowToast.getTextOfLatestToast());

		// the promo image as a download leaves it
		Constant.DOWNLOADED_IMG = Bitmap.createBitmap(600, 400, Bitmap.Config.ARGB_8888);
		host.tapControl(MainMenu.getInstance().getContainerMenu(), MainMenu.ID_COMMING_SOON);
		assertEquals(4, MyGameCanvas.getMyGameCanvasState());
		// (640, 400) is the centre of the 1280x800 screen, where the image is expected to sit.
		host.tap(640, 400);
		Intent browser = shadowOf(host.activity()).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, browser.getAction());
		assertEquals("http", browser.getData().getScheme());

		// The tap hits the centre of the cross image in the top-right corner: screen width minus
		// half its width, and half its height down.
		host.tap(Constants.SCREEN_WIDTH - Constants.CROSS_BUTTON_IMG.getWidth() / 2, Constants.CROSS_BUTTON_IMG.getHeight() / 2);
		assertEquals(3, MyGameCanvas.getMyGameCanvasState());
	}
}
