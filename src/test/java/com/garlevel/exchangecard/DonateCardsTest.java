/*
 * Seeds the App42 store with an open card request from user 7001 and logs in as 7002, with 7001 as
 * the only friend. It then walks from the main menu to the share screen, where the request shows
 * as a single donate tile. Tapping the tile's button is expected to bring XP to 5 and move card 3
 * from 1 to 0 locally. It should also write a donation document to 7001 carrying the request id
 * and raise the request's totalcount from 0 to 1.
 */
package com.garlevel.exchangecard;

import static host.Fields.get;
import static host.Fields.menu;
import static org.junit.Assert.assertEquals;

import com.braranix.sachinsagalite.GameCards;
import com.braranix.sachinsagalite.MyGameCanvas;
import com.braranix.sachinsagalite.ShopConstants;
import com.garlevel.gamehelper.GlobalStorage;
import com.garlevel.menu.DonateCard;
import com.garlevel.menu.MainMenu;
import com.garlevel.menu.ShareCards;
import com.garlevel.menu.UpgradeCards;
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

/** A friend's open request (left by their earlier run) shows on the donate screen; donating a card sends it. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
public class DonateCardsTest {

	/**
	 * Card id used as cardtype in the documents and as the index into the collected-card counts.
	 */
	private static final int FF_FLICK = 3;

	@Test
	public void donatesACardToAFriend() throws Exception {
		App42Seed.newStore();
		StorageService storage = App42API.buildStorageService();
		Storage request = (Storage) App42Seed.call(cb -> storage.insertJSONDocument(Constant.DB_NAME, Constant.REQUEST_TABLE,
				"{\"RequestSender\":\"7001\",\"cardtype\":" + FF_FLICK + ",\"cardcount\":3,\"flag\":\"true\",\"totalcount\":0}", cb));
		// The request's document id is what the tile reports and what the donation document must
		// carry as rid.
		String rid = request.getJsonDocList().get(0).getDocId();
		// The login started by the FB tap is expected to yield this user and this single friend,
		// as the wait below checks.
		System.setProperty("fb.userId", "7002");
		System.setProperty("fb.friends", "7001:Asha");
		GameHost host = GameHost.startAtMenu();
		host.tapControl(MainMenu.getInstance().getContainerMenu(), MainMenu.ID_FB);
		host.waitUntil(() -> "7002".equals(Constant.MY_FBID) && Constant.FRIEND_LIST.size() == 1, 5000);
		assertEquals(1, GameCards.getTotalCollectedCards(FF_FLICK));

		host.tapControl(MainMenu.getInstance().getContainerMenu(), MainMenu.ID_CARDS);
		host.tapControl(menu(UpgradeCards.getInstance()), 6);
		assertEquals(12, MyGameCanvas.getMyGameCanvasState());
		Container carousel = (Container) Util.findControl(menu(ShareCards.getInstance()), 1);
		// The carousel is filled from the server in the background, so the test waits until it
		// holds exactly one tile.
		host.waitUntil(() -> carousel.getSize() == 1, 8000);
		DonateCard tile = (DonateCard) carousel.getChild(0);
		assertEquals(rid, tile.getUserIndex());
		assertEquals(0, tile.getRequestedCardCount());

		// The button offsets are relative to the tile's own x and y. Subtracting those and adding
		// the on-screen origin gives the button's screen position, and half the width and height
		// reaches its centre.
		int x = Util.getActualX(tile) + (Integer) get(tile, "buttonX") - (Integer) get(tile, "x") + (Integer) get(tile, "buttonWidth") / 2;
		int y = Util.getActualY(tile) + (Integer) get(tile, "buttonY") - (Integer) get(tile, "y") + (Integer) get(tile, "buttonheight") / 2;
		host.tap(x, y);
		// XP reaching 5 marks the end of the donation, so the local and server checks below run
		// after it.
		host.waitUntil(() -> ShopConstants.getXP() == 5, 5000);
		assertEquals(1, tile.getRequestedCardCount());
		assertEquals(0, GameCards.getTotalCollectedCards(FF_FLICK));
		assertEquals(0, ((int[]) GlobalStorage.getInstance().getValue("totalCollectedCard"))[FF_FLICK]);

		Storage donated = (Storage) App42Seed.call(cb -> storage.findDocumentByKeyValue(Constant.DB_NAME, Constant.DONATE_TABLE_NAME, "DonateTo", "7001", cb));
		JSONObject donation = new JSONObject(donated.getJsonDocList().get(0).getJsonDoc());
		assertEquals("7002", donation.getString("DonateFrom"));
		assertEquals(FF_FLICK, donation.getInt("cardtype"));
		assertEquals(rid, donation.getString("rid"));
		Storage updated = (Storage) App42Seed.call(cb -> storage.findDocumentById(Constant.DB_NAME, Constant.REQUEST_TABLE, rid, cb));
		assertEquals(1, new JSONObject(updated.getJsonDocList().get(0).getJsonDoc()).getInt("totalcount"));
	}
}
