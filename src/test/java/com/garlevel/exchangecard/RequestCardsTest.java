/*
 * Logs in as 7001 with one friend and steps from the main menu through the cards and share screens
 * to the request screen, states 11, 12 and 13. It then taps the first card's request button. The
 * test expects the reward timer to be stored, every card on the screen to refuse further requests,
 * and one request document for that card, with totalcount 0, on the server. Back on the share
 * screen the carousel shows the pending request, and tapping control 6 there leaves the state at
 * 12.
 */
package com.garlevel.exchangecard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.braranix.sachinsagalite.Constants;
import com.braranix.sachinsagalite.MyGameCanvas;
import com.garlevel.gamehelper.GlobalStorage;
import com.garlevel.menu.MainMenu;
import com.garlevel.menu.RequestCardOnDonateScreen;
import com.garlevel.menu.RequestCards;
import com.garlevel.menu.RequestCardsCustomControl;
import com.garlevel.menu.ShareCards;
import com.garlevel.menu.UpgradeCards;
import com.garlevel.miniframework.Container;
import com.garlevel.miniframework.Control;
import com.garlevel.miniframework.Util;
import com.shephertz.app42.paas.sdk.android.App42API;
import com.shephertz.app42.paas.sdk.android.storage.Storage;

import host.App42Seed;
import host.Fields;
import host.GameHost;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** The player asks friends for a card; the request reaches the server and requests lock for 8 h. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
public class RequestCardsTest {

	@Test
	public void requestsACardAndLocksRequests() throws Exception {
		App42Seed.newStore();
		System.setProperty("fb.userId", "7001");
		System.setProperty("fb.friends", "7002:Bala");
		GameHost host = GameHost.startAtMenu();
		host.tapControl(MainMenu.getInstance().getContainerMenu(), MainMenu.ID_FB);
		host.waitUntil(() -> "7001".equals(Constant.MY_FBID) && Constant.FRIEND_LIST.size() == 1, 5000);

		host.tapControl(MainMenu.getInstance().getContainerMenu(), MainMenu.ID_CARDS);
		assertEquals(11, MyGameCanvas.getMyGameCanvasState());
		host.tapControl(Fields.menu(UpgradeCards.getInstance()), 6);
		assertEquals(12, MyGameCanvas.getMyGameCanvasState());
		host.tapControl(Fields.menu(ShareCards.getInstance()), 6);
		assertEquals(13, MyGameCanvas.getMyGameCanvasState());
		Container cards = (Container) Util.findControl(Fields.menu(RequestCards.getInstance()), 1);
		RequestCardsCustomControl card = (RequestCardsCustomControl) cards.getChild(0);
		// Read before the tap so the stored request can be matched against this card.
		int cardId = (Integer) Fields.get(card, "cardID");
		assertTrue(card.isCanSendRequest());
		tapRequestButton(host, card);

		// The stored reward time marks that the request has been handled, so the checks below run
		// after it.
		host.waitUntil(() -> GlobalStorage.getInstance().getValue("REWARD_TIME_SERVER_REQUEST") != null, 3000);
		assertEquals(Boolean.TRUE, GlobalStorage.getInstance().getValue("TIMER_INITED"));
		// Every card, not only the tapped one, must now refuse requests.
		for (int i = 0; i < cards.getSize(); i++) {
			assertFalse(((RequestCardsCustomControl) cards.getChild(i)).isCanSendRequest());
		}
		Storage found = (Storage) App42Seed.call(cb -> App42API.buildStorageService()
				.findDocumentByKeyValue(Constant.DB_NAME, Constant.REQUEST_TABLE, "RequestSender", "7001", cb));
		assertEquals(1, found.getJsonDocList().size());
		JSONObject request = new JSONObject(found.getJsonDocList().get(0).getJsonDoc());
		assertEquals(cardId, request.getInt("cardtype"));
		assertEquals(0, request.getInt("totalcount"));

		host.back();
		assertEquals(12, MyGameCanvas.getMyGameCanvasState());
		Container share = Fields.menu(ShareCards.getInstance());
		Container carousel = (Container) Util.findControl(share, 1);
		// The carousel fills in the background, so the test waits for exactly one child of the
		// pending-request type.
		host.waitUntil(() -> carousel.getSize() == 1 && carousel.getChild(0) instanceof RequestCardOnDonateScreen, 3000);
		host.tapControl(share, 6);
		assertEquals(12, MyGameCanvas.getMyGameCanvasState());
	}

	private static void tapRequestButton(GameHost host, Control card) throws InterruptedException {
		// x is the card's horizontal centre. y lies above the card's bottom edge by twice
		// CARD_PADDING plus half the upgrade button image height, which is where the request
		// button is expected.
		host.tap(Util.getActualX(card) + card.getWidth() / 2,
				Util.getActualY(card) + card.getHeight() - 2 * Constants.CARD_PADDING - Constants.UPGRADE_BUTTON_IMG.getHeight() / 2);
	}
}
