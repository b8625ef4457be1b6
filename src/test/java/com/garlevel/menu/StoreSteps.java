package com.garlevel.menu;

import com.braranix.sachinsagalite.Constants;
import com.braranix.sachinsagalite.Currency;
import com.braranix.sachinsagalite.MyGameCanvas;
import com.garlevel.gamehelper.GlobalStorage;
import com.garlevel.miniframework.Container;
import com.garlevel.miniframework.Util;

import host.Fields;
import host.GameHost;

import java.util.HashMap;
import java.util.Map;

/** The player's steps in the store and the card menus, at the positions the game laid out. */
class StoreSteps {

	/** A start with the tutorial done and this many coins saved, waiting for the main menu. */
	static GameHost startWithCoins(int coins, Map<String, Object> saved) throws InterruptedException {
		Map<String, Object> values = new HashMap<>(saved);
		values.put("CRICKET_HELP_COMPLETED", Boolean.FALSE);
		values.put("MyData", new Currency().setAtStart(coins));
		GameHost host = GameHost.start(values);
		host.waitUntil(() -> MyGameCanvas.getMyGameCanvasState() == 3, 20000);
		host.waitFor(500);
		return host;
	}

	/** The coins as saved. */
	static int savedCoins() {
		return new Currency().getOriginal((Integer) GlobalStorage.getInstance().getValue("MyData"));
	}

	static Container store() throws Exception {
		return container(Store.getInstance(), "containerMenuStore");
	}

	static Container container(Object menu, String name) throws Exception {
		return Fields.get(menu, name);
	}

	/** Taps Buy on the store tile of this card. */
	static void tapBuy(GameHost host, int cardId) throws Exception {
		Container row = (Container) Util.findControl(store(), 11);
		for (int i = 0; i < row.getSize(); i++) {
			StoreCardsCustomeControl tile = (StoreCardsCustomeControl) row.getChild(i);
			if (tile.getCardIndex() == cardId) {
				host.tap(Util.getActualX(tile) + tile.getButtonX() + tile.getButtonW() / 2,
						Util.getActualY(tile) + tile.getButtonY() + tile.getButtonH() / 2);
				return;
			}
		}
		throw new AssertionError("no store tile for card " + cardId);
	}

	/** Taps the button of the buy-card dialog's control (BuyCardMenu.CARD_1_ID one card, CARD_2_ID all). */
	static void tapBuyInDialog(GameHost host, int controlId) throws Exception {
		BuyCardCustomControl c = (BuyCardCustomControl) Util.findControl(container(BuyCardMenu.getInstance(), "container"), controlId);
		host.tap(Util.getActualX(c) + c.getBuyButtonX() + c.getBuyButtonW() / 2, Util.getActualY(c) + c.getBuyButtonY() + c.getBuyButtonH() / 2);
	}

	/** Taps the button of coin pack tile 0..4 on the Get Coins tab. */
	static void tapPack(GameHost host, int pack) throws Exception {
		StoreInappPurchaseCustomCtrl tile = (StoreInappPurchaseCustomCtrl) ((Container) Util.findControl(store(), 12)).getChild(pack);
		int[] r = pack < 3 ? Constants.COLLSION_RECT_IN_APP_PURCHASE_PAID_BUTTON : Constants.COLLSION_RECT_IN_APP_PURCHASE_FREE_BUTTON;
		host.tap(tile.getActualX() + r[0] + r[2] / 2, tile.getActualY() + r[1] + r[3] / 2);
	}

}
