/*
 * Logs the local player in and out through the main menu's Facebook button, with the id and name
 * taken from system properties. After the first tap it waits for the saved id, then checks the
 * saved token and name, the HUD name, the profile id and that profile data was stored. The second
 * tap opens a confirm dialog whose positive button logs out; afterwards the token is null, the
 * name is "You" and the stored flag is false. Play then takes the game to state 20.
 */
package com.garlevel.menu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.DialogInterface;

import com.braranix.sachinsagalite.Hud;
import com.braranix.sachinsagalite.MyGameCanvas;
import com.facebook.AccessToken;
import com.garlevel.exchangecard.ExchangeCardManager;
import com.garlevel.gamehelper.GlobalStorage;
import com.garlevel.serverReading.UserProfileInformation;

import host.GameHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;

/** The Facebook button logs the local player in (id, token, name saved) and, once logged in, out again. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
public class FacebookLoginTest {

	@Test
	public void logsInAndOut() throws Exception {
		// A new temp file as the store keeps data from earlier runs out of this test.
		System.setProperty("app42.store", java.io.File.createTempFile("app42", ".json").getPath());
		System.setProperty("fb.userId", "5001");
		System.setProperty("fb.name", "Asha");
		GameHost host = GameHost.startAtMenu();
		GlobalStorage gs = GlobalStorage.getInstance();

		host.tapControl(MainMenu.getInstance().getContainerMenu(), MainMenu.ID_FB);
		// Login finishes asynchronously, so the test waits on the saved id before checking the
		// rest.
		host.waitUntil(() -> "5001".equals(gs.getValue("fbidRms")), 5000);
		assertTrue(ExchangeCardManager.getInstance().isFbLoginDone());
		// The saved token must equal the current access token.
		assertEquals(AccessToken.getCurrentAccessToken().getToken(), gs.getValue("accessTK"));
		assertEquals("Asha", gs.getValue("fbnameRms"));
		assertEquals("Asha", Hud.getUserName());
		assertEquals("5001", UserProfileInformation.getUserID1());
		host.waitUntil(() -> UserProfileInformation.getInstance().isDataStoredSuccessfully(), 5000);

		host.tapControl(MainMenu.getInstance().getContainerMenu(), MainMenu.ID_FB);
		AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
		// The positive button's label must be localized string 318.
		assertEquals(MyGameCanvas.getInstance().getVector().elementAt(318), dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// Gives the logout time to take effect before its results are checked.
		host.waitFor(200);
		assertNull(AccessToken.getCurrentAccessToken());
		assertEquals("You", Hud.getUserName());
		assertFalse(UserProfileInformation.getInstance().isDataStoredSuccessfully());
		assertEquals(Boolean.FALSE, gs.getValue("DataStoredSuccessfully"));
		host.tapControl(MainMenu.getInstance().getContainerMenu(), MainMenu.ID_PLAY);
		host.waitUntil(() -> MyGameCanvas.getMyGameCanvasState() == 20, 5000);
	}
}
