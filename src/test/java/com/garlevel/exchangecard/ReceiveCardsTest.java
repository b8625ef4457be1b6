/*
 * Seeds two donations of card 3 to user 7001, one from friend 7002 and one from 7003, who is not
 * in the friend list. It then logs in as 7001 and opens Cards. The canvas is expected to show the
 * congratulation popup naming the friend and card, and card 3's count should go from 1 to 2 in
 * memory and storage. A notification with id 1000 should carry string 242 of the game's text
 * vector. Closing the popup leads to state 11, with only the 7003 donation left in the store.
 */
package com.garlevel.exchangecard;

import static host.Fields.get;
import static host.Fields.menu;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;

import com.braranix.sachinsagalite.GameCards;
import com.braranix.sachinsagalite.MyGameCanvas;
import com.garlevel.gamehelper.GlobalStorage;
import com.garlevel.menu.CongratulationTakeCard;
import com.garlevel.menu.MainMenu;
import com.garlevel.miniframework.Container;
import com.garlevel.miniframework.Util;
import com.shephertz.app42.paas.sdk.android.App42API;
import com.shephertz.app42.paas.sdk.android.storage.Storage;
import com.shephertz.app42.paas.sdk.android.storage.StorageService;

import host.App42Seed;
import host.GameHost;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * A card a friend donated (left in the store by their earlier run) arrives when the player opens Cards; one from
 * a player who is no friend is neither credited nor deleted.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
public class ReceiveCardsTest {

	private static final int FF_FLICK = 3;

	@Test
	public void receivesADonatedCard() throws Exception {
		App42Seed.newStore();
		StorageService storage = App42API.buildStorageService();
		// Both donations target the same user and card, so only the sender tells them apart.
		App42Seed.call(cb -> storage.insertJSONDocument(Constant.DB_NAME, Constant.DONATE_TABLE_NAME,
				"{\"DonateFrom\":\"7002\",\"DonateTo\":\"7001\",\"cardtype\":" + FF_FLICK + ",\"cardcount\":1,\"rid\":\"5\"}", cb));
		App42Seed.call(cb -> storage.insertJSONDocument(Constant.DB_NAME, Constant.DONATE_TABLE_NAME,
				"{\"DonateFrom\":\"7003\",\"DonateTo\":\"7001\",\"cardtype\":" + FF_FLICK + ",\"cardcount\":1,\"rid\":\"6\"}", cb));
		// The login started by the FB tap is expected to yield user 7001 with only 7002 as a
		// friend, as the wait below checks.
		System.setProperty("fb.userId", "7001");
		System.setProperty("fb.friends", "7002:Bala");
		GameHost host = GameHost.startAtMenu();
		host.tapControl(MainMenu.getInstance().getContainerMenu(), MainMenu.ID_FB);
		host.waitUntil(() -> "7001".equals(Constant.MY_FBID) && Constant.FRIEND_LIST.size() == 1, 5000);
		assertEquals(1, GameCards.getTotalCollectedCards(FF_FLICK));

		host.tapControl(MainMenu.getInstance().getContainerMenu(), MainMenu.ID_CARDS);
		host.waitUntil(() -> MyGameCanvas.getMyGameCanvasState() == 19, 8000);
		Container popup = menu(CongratulationTakeCard.getInstance());
		// Only one popup message is expected, and it names Bala, so only the 7002 donation was
		// credited.
		assertEquals("You have received FF Flick from Bala.", get(Util.findControl(popup, 4), "text"));
		assertEquals(2, GameCards.getTotalCollectedCards(FF_FLICK));
		assertEquals(2, ((int[]) GlobalStorage.getInstance().getValue("totalCollectedCard"))[FF_FLICK]);
		NotificationManager nm = (NotificationManager) host.activity().getSystemService(Context.NOTIFICATION_SERVICE);
		Notification note = shadowOf(nm).getNotification(1000);
		assertEquals(MyGameCanvas.getInstance().getVector().elementAt(242), shadowOf(note).getContentText());

		host.tapControl(popup, 7);
		assertEquals(11, MyGameCanvas.getMyGameCanvasState());
		// The 7002 donation is gone after being credited, while the 7003 one stays.
		Storage left = (Storage) App42Seed.call(cb -> storage.findDocumentByKeyValue(Constant.DB_NAME, Constant.DONATE_TABLE_NAME, "DonateTo", "7001", cb));
		assertEquals(1, left.getJsonDocList().size());
		assertEquals("7003", new JSONObject(left.getJsonDocList().get(0).getJsonDoc()).getString("DonateFrom"));
	}
}
