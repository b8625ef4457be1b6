package com.garlevel.barcodescanner.reward.backend;

import com.braranix.sachinsagalite.GameCards;
import com.garlevel.exchangecard.Constant;
import com.garlevel.gamehelper.GameActivity;
import com.garlevel.menu.PhysicalCardAwardMenu;
import com.garlevel.menu.SettingMenu;
import com.shephertz.app42.paas.sdk.android.App42API;
import com.shephertz.app42.paas.sdk.android.App42CallBack;
import com.shephertz.app42.paas.sdk.android.storage.Storage;

import org.json.JSONObject;

import java.util.ArrayList;

/**
 * Redeems the QR code of a physical card. Each printed code is a document of the App42 collection
 * "PhysicalCardTable": {"code": scanned text, "cardID": card id 1..29, "redeemed": false}. A code
 * that is found and not yet redeemed is marked redeemed on the server, then the card is added to
 * the player's collection and the settings screen shows the award popup. Unknown or used codes
 * grant nothing.
 */
public class RewardCardManager {

	private static final String TABLE = "PhysicalCardTable";
	private static RewardCardManager instance;

	private RewardCardManager() {
	}

	public static RewardCardManager getInstance() {
		if (instance == null) {
			instance = new RewardCardManager();
		}
		return instance;
	}

	/**
	 * Entry point for the text of a scanned QR code. Answers arrive on App42 callback threads.
	 */
	public void onQRCodeScanned(String code) {
		if (code == null || code.trim().length() == 0) {
			return;
		}
		try {
			App42API.buildStorageService().findDocumentByKeyValue(Constant.DB_NAME, TABLE, "code", code.trim(),
					new App42CallBack() {

						@Override
						public void onSuccess(Object response) {
							ArrayList<Storage.JSONDocument> docs = ((Storage) response).getJsonDocList();
							if (docs.isEmpty()) {
								GameActivity.DisplayMsg("QR code not found");
								return;
							}
							redeem(docs.get(0));
						}

						@Override
						public void onException(Exception ex) {
							GameActivity.DisplayMsg("QR code not accepted: " + ex.getMessage());
						}
					});
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void redeem(Storage.JSONDocument doc) {
		try {
			JSONObject json = new JSONObject(doc.getJsonDoc());
			final int cardID = json.getInt("cardID");
			if (json.optBoolean("redeemed", false) || cardID < 1 || cardID >= GameCards.getTOTAL_COLLECTED_CARDS().length) {
				GameActivity.DisplayMsg("QR code already used or invalid");
				return;
			}
			json.put("redeemed", true);
			App42API.buildStorageService().updateDocumentByDocId(Constant.DB_NAME, TABLE, doc.getDocId(), json,
					new App42CallBack() {

						@Override
						public void onSuccess(Object response) {
							awardCard(cardID);
						}

						@Override
						public void onException(Exception ex) {
							GameActivity.DisplayMsg("QR code could not be redeemed: " + ex.getMessage());
						}
					});
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void awardCard(int cardID) {
		GameCards.setTotalCollectedCards(cardID, GameCards.getTotalCollectedCards(cardID) + 1);
		PhysicalCardAwardMenu.getInstance().reset(cardID);
		SettingMenu.setCurrentState(SettingMenu.PHYSICAL_CARD_REWARD_STATE);
	}
}
