/*
 * Seeds a fresh App42 store with an unredeemed physical-card code and opens the settings menu from
 * the main menu. Tapping control 52 there starts the scanner activity for a result, and the test
 * answers it with that code. The test then expects the settings menu to reach its physical-card
 * reward state, the count for card 3 to reach 2 both in memory and in GlobalStorage, and the
 * server document to be marked redeemed. Tapping the award menu's button returns settings to state
 * 0.
 */
package com.garlevel.barcodescanner.reward.backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.braranix.sachinsagalite.GameCards;
import com.braranix.sachinsagalite.MyGameCanvas;
import com.garlevel.barcodescanner.zxing.sample.SimpleScannerActivity;
import com.garlevel.exchangecard.Constant;
import com.garlevel.gamehelper.GlobalStorage;
import com.garlevel.menu.MainMenu;
import com.garlevel.menu.PhysicalCardAwardMenu;
import com.garlevel.menu.SettingMenu;
import com.garlevel.miniframework.Container;
import com.garlevel.miniframework.Control;
import com.garlevel.miniframework.Util;
import com.shephertz.app42.paas.sdk.android.App42API;
import com.shephertz.app42.paas.sdk.android.storage.Storage;
import com.shephertz.app42.paas.sdk.android.storage.StorageService;

import host.App42Seed;
import host.Fields;
import host.GameHost;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

/** Get QR code in the settings opens the scanner; the scanned code of a physical card gives that card once. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
public class QrRewardTest {

	/**
	 * Card id used both as cardID in the seeded document and as the index into the collected-card
	 * counts.
	 */
	private static final int FF_FLICK = 3;

	@Test
	public void scannedCardCodeGivesTheCard() throws Exception {
		App42Seed.newStore();
		StorageService storage = App42API.buildStorageService();
		// App42Seed.call returns the callback's result, so the insert has finished before the game
		// starts and looks the code up.
		App42Seed.call(cb -> storage.insertJSONDocument(Constant.DB_NAME, "PhysicalCardTable",
				"{\"code\":\"CARD-0042\",\"cardID\":" + FF_FLICK + ",\"redeemed\":false}", cb));
		GameHost host = GameHost.startAtMenu();
		host.tapControl(MainMenu.getInstance().getContainerMenu(), MainMenu.ID_SETTINGS);
		assertEquals(6, MyGameCanvas.getMyGameCanvasState());

		host.tapControl(Fields.menu(SettingMenu.getInstance()), 52);
		ShadowActivity game = shadowOf(host.activity());
		// The scanner is launched for a result, so the test reads the launching intent itself. It
		// then delivers RESULT_OK with the scanned code under SCAN_RESULT back to the game
		// activity.
		ShadowActivity.IntentForResult scan = game.getNextStartedActivityForResult();
		assertEquals(SimpleScannerActivity.class.getName(), scan.intent.getComponent().getClassName());
		game.receiveResult(scan.intent, Activity.RESULT_OK, new Intent().putExtra(SimpleScannerActivity.SCAN_RESULT, "CARD-0042"));

		// The reward state is reached only after the code has been looked up on the server, so the
		// checks below run after that lookup.
		host.waitUntil(() -> SettingMenu.PHYSICAL_CARD_REWARD_STATE == (Integer) Fields.get(SettingMenu.getInstance(), "currentState"), 5000);
		assertEquals(2, GameCards.getTotalCollectedCards(FF_FLICK));
		assertEquals(2, ((int[]) GlobalStorage.getInstance().getValue("totalCollectedCard"))[FF_FLICK]);
		Storage code = (Storage) App42Seed.call(cb -> storage.findDocumentByKeyValue(Constant.DB_NAME, "PhysicalCardTable", "code", "CARD-0042", cb));
		assertTrue(new JSONObject(code.getJsonDocList().get(0).getJsonDoc()).getBoolean("redeemed"));

		Control award = Util.findControl((Container) Fields.get(PhysicalCardAwardMenu.getInstance(), "conatiner"), 2);
		// Taps the centre of the award control's button: the control's on-screen origin, plus the
		// button offset, plus half the button's width and height.
		host.tap(Util.getActualX(award) + (Integer) Fields.get(award, "buttonX") + (Integer) Fields.get(award, "buttonW") / 2,
				Util.getActualY(award) + (Integer) Fields.get(award, "buttonY") + (Integer) Fields.get(award, "buttonH") / 2);
		assertEquals(0, (int) Fields.<Integer>get(SettingMenu.getInstance(), "currentState"));
	}
}
