/*
 * Keeps a local list of card requests and a list of received donations in step with two App42
 * storage collections, one for requests and one for donations. A single shared instance comes from
 * getInstance; init must run first because it builds the storage service that every call uses, and
 * setCardInterface must be given before any callback adds, updates or removes UI cards. Requests
 * flow through requestCardAddAndDeleteInDoc, which deletes the player's old request before
 * inserting a new one, and findAllRequestsByFriends, which merges server requests into
 * Constant.DONATE_CARD_SCREEN_VECTOR and prunes ones the server no longer returns. A donation runs
 * as a chain started from each previous callback: donateCard, findDocumentById, checkBeforeInsert,
 * updateRequestRecordByID, then insertIntoDonate. takeAllCards collects donations addressed to the
 * player into Constant.GET_REQUESTED_CARD_VECTOR and then deletes those documents by id.
 */
package com.garlevel.exchangecard;

import com.braranix.sachinsagalite.GameCards;
import com.shephertz.app42.paas.sdk.android.App42API;
import com.shephertz.app42.paas.sdk.android.App42CallBack;
import com.shephertz.app42.paas.sdk.android.App42Exception;
import com.shephertz.app42.paas.sdk.android.App42Response;
import com.shephertz.app42.paas.sdk.android.storage.Query;
import com.shephertz.app42.paas.sdk.android.storage.QueryBuilder;
import com.shephertz.app42.paas.sdk.android.storage.Storage;
import com.shephertz.app42.paas.sdk.android.storage.StorageService;

import java.util.ArrayList;
import java.util.Vector;

import org.json.JSONArray;
import org.json.JSONObject;

public class StorageServiceImplementor {
	/**
	 * The one shared instance, created on the first getInstance call and returned by every later
	 * call.
	 */
	private static StorageServiceImplementor instance = null;
	/**
	 * Null until init runs; every storage method below dereferences it.
	 */
	private StorageService storageService = null;
	/**
	 * Template request document that init inserts once so the request collection exists with these
	 * keys.
	 */
	private String jsonFormatForRequest = null;
	/**
	 * Template donate document that init inserts once so the donate collection exists with these
	 * keys.
	 */
	private String jsonFormatForDonate = null;
	/**
	 * Receives every UI change made from storage callbacks; null until setCardInterface is called.
	 */
	private ExchangeCardInterface cardInterface = null;

	public static StorageServiceImplementor getInstance() {
		if (instance == null) {
			instance = new StorageServiceImplementor();
		}
		return instance;

	}

	public void init() {
		// Built before the two inserts because insertNewDoc calls straight into it.
		storageService = App42API.buildStorageService();
		// Insert document into storage with jsonDocs

		// Request Table Settings.
		jsonFormatForRequest = "{\"RequestSender\":\"Nick\",\"cardtype\":-1,\"cardcount\":-1,\"flag\":\"false\",\"totalcount\":-1}";
		// The template carries cardtype -1, and insertNewDoc deletes every document whose cardtype
		// is -1 once the insert succeeds, so the collection is left in place without the template;
		// real requests take their card type from the caller.
		insertNewDoc(Constant.DB_NAME, Constant.REQUEST_TABLE, jsonFormatForRequest, "cardtype", -1);

		// Donate Table -> RequestID added
		jsonFormatForDonate = "{\"DonateFrom\":\"Nick\",\"DonateTo\":\"me\",\"cardtype\":-1,\"cardcount\":-1,\"rid\":\"a\"}";
		// Same create-then-remove step for the donate collection, again keyed on cardtype -1.
		insertNewDoc(Constant.DB_NAME, Constant.DONATE_TABLE_NAME, jsonFormatForDonate, "cardtype", -1);

	}

	/**
	 * Removes every document in the collection; both callbacks ignore the outcome, so a failure
	 * goes unreported.
	 */
	public void deleteAll(String dbName, String collectionName) {

		storageService.deleteAllDocuments(dbName, collectionName, new App42CallBack() {

			public void onSuccess(Object response) {
				App42Response appResponse = (App42Response) response;
			}

			public void onException(Exception ex) {
			}
		});
	}

	/**
	 * The value is boxed as an Integer, so the match targets numeric fields such as cardtype
	 * rather than string fields.
	 */
	public void deleteStarting(String dbName, String collectionName, String key, int value) {
		storageService.deleteDocumentsByKeyValue(dbName, collectionName, key, Integer.valueOf(value), new App42CallBack() {

			public void onSuccess(Object response) {
				App42Response appResponse = (App42Response) response;
			}

			public void onException(Exception ex) {
			}
		});
	}

	/**
	 * The delete is started only from onSuccess, so it cannot run before the template document
	 * exists; if the insert fails, nothing is deleted.
	 */
	private void insertNewDoc(String dbName, String collectionName, String jsonformat,String key, int value) {

		storageService.insertJSONDocument(dbName, collectionName, jsonformat, new App42CallBack() {

			@Override
			public void onSuccess(Object response) {
				// Remove Default Document Inserted Above While Creating
				// Table
				deleteStarting(dbName, collectionName,key,value);

				// Storage Response Object for `insertJSONDocument` would be
				// the Document with docId
				Storage storageData = (Storage) response;
				storageData.getJsonDocList();
			}

			@Override
			public void onException(Exception ex) {
			}
		});
	}

	/**
	 * Inserts the player's new request; the server's reply carries the stored document with its
	 * generated id, and that id becomes the record id used in the local vector and in the UI.
	 */
	private void requestCardAddInDoc(final JSONObject json) {
		storageService.insertJSONDocument(Constant.DB_NAME, Constant.REQUEST_TABLE, json, new App42CallBack() {

			@Override
			public void onSuccess(Object response) {
				Storage storageData = (Storage) response;
				ArrayList<Storage.JSONDocument> jsonDocList = storageData.getJsonDocList();

				// Each returned document adds one local record built from the JSON that was sent,
				// keyed by that document's id.
				for (int i = 0; i < jsonDocList.size(); i++) {
					addNewSelfRecordIntoVectorAndUI(json, jsonDocList.get(i).getDocId());
				}
				
				try{
				DisplayMsg("" + Constant.MY_NAME);
				}catch(Exception e){
					
				}
			}

			@Override
			public void onException(Exception ex) {
				ex.printStackTrace();
			}
		});
	}

	/**
	 * getRecordIdOfMine returns null when the player has no local request, and
	 * isAlreadyContain(null) is then false, so nothing is removed.
	 */
	private void removeSelfRecordFromVectorAndUI() {
		String rID = getRecordIdOfMine();

		if (isAlreadyContain(rID) == true) {
			// Remove From Vector
			deleteRequestRecordFromVector(rID);

			// Remove From Try ME-box
			cardInterface.removeCard(rID);
		}
	}

	/**
	 * The Integer casts rely on cardtype, cardcount and totalcount having been put as ints, as
	 * requestCardAddAndDeleteInDoc does. Any exception, such as a missing key, leaves the vector
	 * and UI unchanged. The sender name is null when the player's id is not in
	 * Constant.FRIEND_LIST.
	 */
	private void addNewSelfRecordIntoVectorAndUI(final JSONObject json, String rID) {
		try {

			RequestTableRecord tablesrecord = new RequestTableRecord();
			tablesrecord.init(json.get("RequestSender").toString(), (Integer) json.get("cardtype"), (Integer) json.get("cardcount"), rID, getNameOfFbId(json.get("RequestSender").toString()), json
					.get("flag").toString(), (Integer) json.get("totalcount"));

			// Add Locally Vector
			Constant.DONATE_CARD_SCREEN_VECTOR.addElement(tablesrecord);

			// Add into Try Me
			cardInterface.addNewCard(tablesrecord.getCardtype(), tablesrecord.getRequestSenderName(), rID, false);

		} catch (Exception e) {
		}
	}

	/**
	 * The JSON is built first, then every request document whose RequestSender equals MY_FBID is
	 * deleted, and the new request is inserted only from the delete callback, so the insert never
	 * runs ahead of the delete.
	 */
	public void requestCardAddAndDeleteInDoc(int ctype, int cnt) {

		final JSONObject json = new JSONObject();
		try {
			json.put("RequestSender", Constant.MY_FBID);
			json.put("cardtype", ctype);
			json.put("cardcount", cnt);
			// A new request starts with flag "true" and totalcount 0; updateRequestRecordByID
			// later writes flag "false" and the running total.
			json.put("flag", "true");
			json.put("totalcount", 0);
		} catch (Exception e) {
			e.printStackTrace();
		}

		storageService.deleteDocumentsByKeyValue(Constant.DB_NAME, Constant.REQUEST_TABLE, "RequestSender", Constant.MY_FBID, new App42CallBack() {

			public void onSuccess(Object response) {
				/*** remove from ME BOX and Donate Card Screen VECTOR ***/
				removeSelfRecordFromVectorAndUI();

				/*** addRecord in REQUEST_TABLE ***/
				requestCardAddInDoc(json);
			}

			public void onException(Exception ex) {
				App42Exception exception = (App42Exception) ex;
				// If the delete fails, the insert still goes ahead when the app error code is
				// 2601; any other error drops the new request. The cast expects an App42Exception.
				if (exception.getAppErrorCode() == 2601) {
					/*** addRecord in REQUEST_TABLE ***/
					requestCardAddInDoc(json);
				}
			}
		});
	}

	/**
	 * Queries with INLIST over the friends' ids plus the player's own, so one call returns every
	 * relevant request in the collection.
	 */
	public void findAllRequestsByFriends() {
		String key = "RequestSender";
		JSONArray array = FbFriendsListImplementor.getInstance().getallFbIDsAndSelfInArrayForQuery();
		Query myQuery = QueryBuilder.build(key, array, QueryBuilder.Operator.INLIST);
		storageService.findDocumentsByQuery(Constant.DB_NAME, Constant.REQUEST_TABLE, myQuery, new App42CallBack() {

			@Override
			public void onSuccess(Object response) {

				Storage storageData = (Storage) response;
				ArrayList<Storage.JSONDocument> jsonDocList = storageData.getJsonDocList();
				// Collects every document id seen in this reply, even if merging that document
				// fails, so isAlreadyRemoved keeps any local record the server still has.
				Vector<String> vect = new Vector<String>();
				for (int i = 0; i < jsonDocList.size(); i++) {
					Storage.JSONDocument record = jsonDocList.get(i);
					try {
						JSONObject jsonObj = new JSONObject(record.getJsonDoc());
						vect.addElement(record.getDocId());

						// Check Friend and Add Records For Ui
						checkIsFriendAndAddRecordForUi(record.getDocId(), jsonObj);
					} catch (Exception e) {
						e.printStackTrace();
					}

				}

				/*** check All Card Available When all Cards are ON or OFF ***/
				cardInterface.checkCardCountAvailableSetOnOff();

				/****** Search Vector and Remove Record who is already Removed ******************/
				isAlreadyRemoved(vect);

				/*** Display Notification for All New Requests ***/
				DisplayMsg(showMessageForAllRequest());

			}

			@Override
			public void onException(Exception ex) {
				ex.printStackTrace();

				App42Exception exception = (App42Exception) ex;
				int appErrorCode = exception.getAppErrorCode();
				exception.getHttpErrorCode();

				// When the app error code is 2602, every local request is run through removeAll.
				if (appErrorCode == 2602) {
					removeAll();
				}

			}
		});
	}

	/**
	 * Walks backwards so removing an element does not shift the ones not yet visited. A local
	 * record missing from vect is removed only when cardInterface.updateCard(rid,
	 * REQUEST_CARD_COUNT) returns true; otherwise it stays.
	 */
	private void isAlreadyRemoved(Vector vect) {
		for (int i = Constant.DONATE_CARD_SCREEN_VECTOR.size() - 1; i >= 0; i--) {
			RequestTableRecord record = Constant.DONATE_CARD_SCREEN_VECTOR.elementAt(i);

			if (isAlreadyContainInVect(vect, record.getRecordId()) == false) {
				String rid = record.getRecordId();

				if (cardInterface.updateCard(rid, Constant.REQUEST_CARD_COUNT) == true) {
					// Remove From Vector
					Constant.DONATE_CARD_SCREEN_VECTOR.removeElement(record);

					// Remove From Try ME-box
					cardInterface.removeCard(rid);
				}
			}
		}
	}

	/**
	 * Same backward walk as isAlreadyRemoved, but applied to every local record whatever the
	 * server holds, with the same updateCard condition deciding removal.
	 */
	private void removeAll() {
		if (Constant.DONATE_CARD_SCREEN_VECTOR.size() > 0) {
			for (int i = Constant.DONATE_CARD_SCREEN_VECTOR.size() - 1; i >= 0; i--) {
				RequestTableRecord record = Constant.DONATE_CARD_SCREEN_VECTOR.elementAt(i);

				String rid = record.getRecordId();

				if (cardInterface.updateCard(rid, Constant.REQUEST_CARD_COUNT) == true) {
					// Remove From Vector
					Constant.DONATE_CARD_SCREEN_VECTOR.removeElement(record);

					// Remove From Try ME-box
					cardInterface.removeCard(rid);
				}

			}
		}
	}

	/**
	 * Linear search that keeps looping after a match but never resets isContain; an empty vector
	 * gives false.
	 */
	private boolean isAlreadyContainInVect(Vector<String> v, String rID) {
		boolean isContain = false;
		for (int i = 0; i < v.size(); i++) {
			String record = (String) v.elementAt(i);

			if (isContain == false) {
				if (record.equals(rID)) {
					isContain = true;
				}
			}
		}

		return isContain;
	}

	/**
	 * Merges one server request into local state when its sender is a friend or the player. The
	 * work happens on the first FRIEND_LIST entry where that holds, and isFound stops any repeat;
	 * with an empty friend list nothing happens, even for the player's own request. A new id adds
	 * a record and a UI card, while a known id refreshes counts.
	 */
	private void checkIsFriendAndAddRecordForUi(String rID, JSONObject jsonObj) {
		boolean isFriend, isSelf;
		boolean isFound = false;
		try {
			for (int i = 0; i < Constant.FRIEND_LIST.size(); i++) {
				FriendInfo friend = (FriendInfo) Constant.FRIEND_LIST.elementAt(i);

				isFriend = jsonObj.get("RequestSender").toString().equals(friend.getFBID()) == true;
				isSelf = jsonObj.get("RequestSender").toString().equals(Constant.MY_FBID) == true;

				if (isFound == false) {
					if (isFriend == true || isSelf == true) {

						if (isAlreadyContain(rID) == false) {
							RequestTableRecord tablesrecord = new RequestTableRecord();
							tablesrecord.init(jsonObj.get("RequestSender").toString(), (Integer) jsonObj.get("cardtype"), (Integer) jsonObj.get("cardcount"), rID, getNameOfFbId(jsonObj.get(
									"RequestSender").toString()), jsonObj.get("flag").toString(), (Integer) jsonObj.get("totalcount"));

							Constant.DONATE_CARD_SCREEN_VECTOR.addElement(tablesrecord);

							// Add In Try Me Box
							cardInterface.addNewCard(tablesrecord.getCardtype(), tablesrecord.getRequestSenderName(), rID, isFriend);

							// Card Count
							cardInterface.updateCard(rID, tablesrecord.getTotalcntFromOthertable());
						} else {
							// Non-null here because isAlreadyContain just found this id in the
							// same vector.
							RequestTableRecord r = getReqRecord(rID);

							int cnt = (Integer) jsonObj.get("cardcount");
							int totalcnt = (Integer) jsonObj.get("totalcount");

							int cType = (Integer) jsonObj.get("cardtype");

							r.setCardcount(cnt);
							r.setFlag(jsonObj.get("flag").toString());
							r.setTotalcntFromOthertable(totalcnt);

							// Once the server total reaches REQUEST_CARD_COUNT the request is
							// complete: if that constant were 5 and totalcount came back 5, the
							// card is shown full, switched off, deleted on the server, and removed
							// locally.
							if (totalcnt >= Constant.REQUEST_CARD_COUNT) {
								// Just Update UI
								cardInterface.updateCard(rID, Constant.REQUEST_CARD_COUNT);
								cardInterface.donateCardOnOffAfterDonate(rID, false);

								// Delete From Server
								deleteRequestRecordByID(rID, jsonObj.get("RequestSender").toString());

								// Remove From Vector
								Constant.DONATE_CARD_SCREEN_VECTOR.removeElement(r);

								// Remove From Try ME-box
								cardInterface.removeCard(rID);
							} else {
								// Just Update UI
								cardInterface.updateCard(rID, r.getTotalcntFromOthertable());
							}
						}

						isFound = true;
					}
				}

			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Linear search over the local request vector by record id; an empty vector gives false.
	 */
	private boolean isAlreadyContain(String rID) {
		boolean isContain = false;
		for (int i = 0; i < Constant.DONATE_CARD_SCREEN_VECTOR.size(); i++) {
			RequestTableRecord record = Constant.DONATE_CARD_SCREEN_VECTOR.elementAt(i);
			if (isContain == false) {
				if (record.getRecordId().equals(rID)) {
					isContain = true;
				}
			}
		}

		return isContain;
	}

	/**
	 * Each record adds " & " before its name, so the result begins with " & " and is empty for an
	 * empty vector; a sender not found in FRIEND_LIST contributes "null".
	 */
	private String showMessageForAllRequest() {
		String str = "";
		for (int i = 0; i < Constant.DONATE_CARD_SCREEN_VECTOR.size(); i++) {
			RequestTableRecord tablesrecord = Constant.DONATE_CARD_SCREEN_VECTOR.elementAt(i);
			str += " & " + getNameOfFbId(tablesrecord.getRequestSender());
		}

		return str;
	}

	/**
	 * Returns the first name whose id matches in FRIEND_LIST; later duplicates are ignored, and an
	 * unknown id gives null.
	 */
	private String getNameOfFbId(String fbid) {
		String str = null;

		boolean isFound = false;
		for (int i = 0; i < Constant.FRIEND_LIST.size(); i++) {
			FriendInfo f = (FriendInfo) Constant.FRIEND_LIST.elementAt(i);
			if (isFound == false) {
				if (f.getFBID().equals(fbid) == true) {
					str = f.getFName();
					isFound = true;
				}
			}
		}

		return str;

	}

	/**
	 * Returns the first local record with this id, or null when there is none.
	 */
	private RequestTableRecord getReqRecord(String rID) {
		RequestTableRecord r = null;

		for (int i = 0; i < Constant.DONATE_CARD_SCREEN_VECTOR.size(); i++) {
			RequestTableRecord record = Constant.DONATE_CARD_SCREEN_VECTOR.elementAt(i);

			if (r == null) {
				if (record.getRecordId().equals(rID)) {
					r = record;
				}
			}

		}

		return r;
	}

	/**
	 * Clamps to zero, so a cardcount of 0 minus 1 gives 0 rather than -1.
	 */
	private int getCount(int cnt) {
		if (cnt <= 0) {
			return 0;
		} else {
			return cnt;
		}

	}

	/**
	 * Caps a total at REQUEST_CARD_COUNT so the UI never shows more than a full request.
	 */
	private int getTotalCount(int cnt) {
		if (cnt >= Constant.REQUEST_CARD_COUNT) {
			return Constant.REQUEST_CARD_COUNT;
		} else {
			return cnt;
		}
	}

	/**
	 * Donates one card to the local request whose record id is index. Work happens only while the
	 * record is on: the UI and local counts change at once, and the record is switched off so a
	 * second tap does nothing until setLocalONOff turns it back on after the donate insert
	 * succeeds. The server document is then reread to decide whether the donation still fits.
	 */
	public void donateCard(String index) {
		// Get Request Record
		final RequestTableRecord requestRecord = getReqRecord(index);

		if (requestRecord.isOn() == true) {
			// Example: a local cardcount of 3 and a total of 1 give tmpcnt 2 and totalTemp 2.
			final int tmpcnt = getCount(requestRecord.getCardcount() - 1);
			final int totalTemp = getTotalCount(requestRecord.getTotalcntFromOthertable() + 1);

			/*** update UI ***/
			cardInterface.updateCard(requestRecord.getRecordId(), totalTemp);
			requestRecord.setCardcount(tmpcnt);
			requestRecord.setOn(false);
			/*** setXpTravelAndUpdateXpProgress ***/
			cardInterface.addXpTravelOfDonateCardAtServerCallback(requestRecord.getRecordId(),requestRecord.getCardtype());

			// Find document on server
			storageService.findDocumentById(Constant.DB_NAME, Constant.REQUEST_TABLE, requestRecord.getRecordId(), new App42CallBack() {

				public void onSuccess(Object response) {
					Storage storageData = (Storage) response;

					ArrayList<Storage.JSONDocument> jsonDocList = storageData.getJsonDocList();

					for (int i = 0; i < jsonDocList.size(); i++) {
						try {
							JSONObject jsonObj = new JSONObject(jsonDocList.get(i).getJsonDoc());

							// Check Update or remove
							int cnt = (Integer) jsonObj.get("cardcount");

							// Continues only when the server cardcount is at least the decremented
							// local count; for example, a local count of 2 with a server count of
							// 3 passes, but a server count of 1 stops here and the record stays
							// off.
							if (cnt >= requestRecord.getCardcount()) {
								if (cnt >= 0) {

									//Set in UI
									if (Constant.REQUEST_CARD_COUNT - (cnt - 1) >= Constant.REQUEST_CARD_COUNT - (requestRecord.getCardcount() - 1)) {
										cardInterface.updateCard(requestRecord.getRecordId(), totalTemp);
									}

									// Passes the server count, not the local one;
									// updateRequestRecordByID writes cnt - 1 back.
									checkBeforeInsert("rid", requestRecord.getRecordId(), requestRecord, cnt);

								}
							}
						} catch (Exception e) {
						}
					}
				}

				public void onException(Exception ex) {
					ex.printStackTrace();
				}
			});
		}

	}

	/*** CHECK IF RID IS ALREADY EXIST OR NOT BEFORE INSERT INTO DONATE TABLE ***/
	private void checkBeforeInsert(String key, String value, final RequestTableRecord requestRecord, final int cnt) {
		// Counts the donate documents already tied to this request id so the new total can be
		// checked against REQUEST_CARD_COUNT before anything is written.
		storageService.findDocumentByKeyValue(Constant.DB_NAME, Constant.DONATE_TABLE_NAME, key, value, new App42CallBack() {

			public void onSuccess(Object response) {
				Storage storageData = (Storage) response;
				ArrayList<Storage.JSONDocument> jsonDocList = storageData.getJsonDocList();

				// With 2 existing donate documents, setTotalCnt receives 3; the request update
				// runs only when the computed total does not exceed REQUEST_CARD_COUNT.
				if (setTotalCnt(jsonDocList.size() + 1, requestRecord.getTotalcntFromOthertable()) <= Constant.REQUEST_CARD_COUNT) {
					// Update data on Server Request Table
					updateRequestRecordByID(requestRecord, cnt, setTotalCnt(jsonDocList.size() + 1, requestRecord.getTotalcntFromOthertable()));
				}

			}

			public void onException(Exception ex) {
				App42Exception exception = (App42Exception) ex;
				int appErrorCode = exception.getAppErrorCode();
				exception.getHttpErrorCode();

				// When the lookup fails with app error code 2601, it is treated as no earlier
				// donations, so the count passed is 1.
				if (appErrorCode == 2601) {
					if (setTotalCnt(1, requestRecord.getTotalcntFromOthertable()) <= Constant.REQUEST_CARD_COUNT) {
						// Update data on Server Request Table
						updateRequestRecordByID(requestRecord, cnt, setTotalCnt(1, requestRecord.getTotalcntFromOthertable()));
					}
				}
			}
		});
	}

	/**
	 * Below REQUEST_CARD_COUNT the result is always availableCnt + 1, ignoring donateTablecnt. At
	 * or above it, the result is availableCnt + 1 only when availableCnt >= donateTablecnt,
	 * otherwise donateTablecnt. If that constant were 5, then (3, 1) gives 2, (5, 2) gives 5, and
	 * (5, 6) gives 7.
	 */
	private int setTotalCnt(int donateTablecnt, int availableCnt) {

		if (donateTablecnt >= Constant.REQUEST_CARD_COUNT) {
			if (availableCnt >= donateTablecnt) {
				donateTablecnt = availableCnt + 1;
			}
		} else {
			donateTablecnt = availableCnt + 1;
		}
		return donateTablecnt;
	}

	/**
	 * Writes one donated card from the player to the request's sender, linked to the request by
	 * rid. On success it credits the donated card through ExchangeCardManager's interface and
	 * turns the record back on; on failure the record stays off.
	 */
	private void insertIntoDonate(final RequestTableRecord requestRecord, final boolean firstly, final int totalcnt) {

		final JSONObject json = new JSONObject();
		try {
			json.put("DonateFrom", Constant.MY_FBID);
			json.put("DonateTo", requestRecord.getRequestSender());
			json.put("cardtype", requestRecord.getCardtype());
			json.put("cardcount", 1);
			json.put("rid", requestRecord.getRecordId());
		} catch (Exception e1) {
		}

		storageService.insertJSONDocument(Constant.DB_NAME, Constant.DONATE_TABLE_NAME, json, new App42CallBack() {

			@Override
			public void onSuccess(Object response) {
				Storage storageData = (Storage) response;
				ArrayList<Storage.JSONDocument> jsonDocList = storageData.getJsonDocList();

				for (int i = 0; i < jsonDocList.size(); i++) {
				}

				// Update Donate Card
				ExchangeCardManager.getInstance().getCardInterface().donateCard(1, requestRecord.getCardtype());

				// Update Local ONOff
				setLocalONOff(totalcnt, requestRecord);
			}

			@Override
			public void onException(Exception ex) {
				ex.printStackTrace();
			}
		});
	}

	/**
	 * Turning the record on lets donateCard accept the next tap for this request.
	 */
	private void setLocalONOff(final int totalcnt, final RequestTableRecord requestRecord) {

		requestRecord.setOn(true);
	}

	/**
	 * Updates the request document by id, with cardcount written as cnt - 1 (for example, 3
	 * becomes 2), flag "false", and the new total; the local record is updated only after the
	 * server accepts this write.
	 */
	private void updateRequestRecordByID(final RequestTableRecord requestRecord, final int cnt, final int totalcnt) {
		final String rID = requestRecord.getRecordId();
		final String sender = requestRecord.getRequestSender();
		final int requestCardCount = cnt;
		final int requestCardType = requestRecord.getCardtype();

		/*** Update into Request Table ***/
		// Update json Of Request Table
		final JSONObject json = new JSONObject();
		try {
			json.put("RequestSender", sender);
			json.put("cardtype", requestCardType);
			json.put("cardcount", requestCardCount - 1);
			json.put("flag", "false");
			json.put("totalcount", totalcnt);
		} catch (Exception e1) {
		}

		storageService.updateDocumentByDocId(Constant.DB_NAME, Constant.REQUEST_TABLE, rID, json, new App42CallBack() {

			@Override
			public void onSuccess(Object response) {
				// Insert Into Donate Table
				insertIntoDonate(requestRecord, true, totalcnt);

				// Update Record From Vector
				updateRequestRecordFromVector(rID, requestCardCount - 1, sender, "false", totalcnt, requestCardType);

				// Storage Response Object for Update would be the Document
				// with docId
				Storage storageData = (Storage) response;
				ArrayList<Storage.JSONDocument> jsonDocList = storageData.getJsonDocList();

				for (int i = 0; i < jsonDocList.size(); i++) {
				}
			}

			@Override
			public void onException(Exception ex) {
				ex.printStackTrace();
			}
		});
	}

	/**
	 * Removes the first local record that matches rID, together with its UI card; no match changes
	 * nothing.
	 */
	private void deleteRequestRecordFromVector(String rID) {
		RequestTableRecord recordDelet = null;

		for (int i = 0; i < Constant.DONATE_CARD_SCREEN_VECTOR.size(); i++) {
			RequestTableRecord tablesrecord = Constant.DONATE_CARD_SCREEN_VECTOR.elementAt(i);

			if (recordDelet == null) {
				if (rID == tablesrecord.getRecordId()) {
					recordDelet = tablesrecord;
				}
			}

		}

		if (recordDelet != null) {
			// Remove From Vector
			Constant.DONATE_CARD_SCREEN_VECTOR.removeElement(recordDelet);

			// Remove From Try ME-box
			cardInterface.removeCard(rID);
		}

		// Vector Test
		for (int i = 0; i < Constant.DONATE_CARD_SCREEN_VECTOR.size(); i++) {
			RequestTableRecord record = Constant.DONATE_CARD_SCREEN_VECTOR.elementAt(i);
		}

	}

	/**
	 * Copies the values just written to the server onto the first matching local record and
	 * refreshes its UI total; donameTo is the request sender and is used only for the message
	 * after deletion.
	 */
	private void updateRequestRecordFromVector(String rID, int cCount, String donameTo, String flag, int totalcnt, int cType) {

		RequestTableRecord recordDelet = null;

		for (int i = 0; i < Constant.DONATE_CARD_SCREEN_VECTOR.size(); i++) {
			RequestTableRecord tablesrecord = Constant.DONATE_CARD_SCREEN_VECTOR.elementAt(i);

			if (recordDelet == null) {
				if (rID == tablesrecord.getRecordId()) {
					recordDelet = tablesrecord;
					tablesrecord.setCardcount(cCount);
					tablesrecord.setFlag(flag);
					tablesrecord.setTotalcntFromOthertable(totalcnt);

					// Update Try me seat
					cardInterface.updateCard(rID, tablesrecord.getTotalcntFromOthertable());

					// A remaining count of 0 means the last requested card was given, so the
					// request document is deleted on the server.
					if (cCount == 0) {
						// Delete From Server
						deleteRequestRecordByID(rID, donameTo);
					}
				}
			}

		}

		// Vector Test
		for (int i = 0; i < Constant.DONATE_CARD_SCREEN_VECTOR.size(); i++) {
			RequestTableRecord record = Constant.DONATE_CARD_SCREEN_VECTOR.elementAt(i);
		}
	}

	/**
	 * The local record and card are removed only after the server deletion succeeds; on failure
	 * both remain.
	 */
	private void deleteRequestRecordByID(final String rID, final String donameTo) {

		storageService.deleteDocumentById(Constant.DB_NAME, Constant.REQUEST_TABLE, rID, new App42CallBack() {

			public void onSuccess(Object response) {
				App42Response appResponse = (App42Response) response;

				//Delete From Vector
				deleteRequestRecordFromVector(rID);
				
				try {
					DisplayMsg("Doname to=" + getNameOfFbId(donameTo));
				} catch (Exception e) {
				}
			}

			public void onException(Exception ex) {
				ex.printStackTrace();
			}
		});
	}

	/** Take Card Card Table **/
	public void takeAllCards() {
		// Cleared before the query and raised again only by deleteAllCardsTakenFromDoc; when no
		// donation is credited that method loops zero times, so the flag stays false.
		Constant.IS_ALL_CARDS_TAKEN = false;
		String key = "DonateTo";

		storageService.findDocumentByKeyValue(Constant.DB_NAME, Constant.DONATE_TABLE_NAME, key, Constant.MY_FBID, new App42CallBack() {

			public void onSuccess(Object response) {
				// A fresh vector on each reply keeps earlier donations from being counted again;
				// its contents are exactly what deleteAllCardsTakenFromDoc deletes.
				Constant.GET_REQUESTED_CARD_VECTOR = new Vector<DonateTableRecord>();

				Storage storageData = (Storage) response;
				ArrayList<Storage.JSONDocument> jsonDocList = storageData.getJsonDocList();

				for (int i = 0; i < jsonDocList.size(); i++) {
					Storage.JSONDocument record = jsonDocList.get(i);
					try {
						JSONObject jsonObj = new JSONObject(record.getJsonDoc());

						// Check Friend and Add Records For Ui
						checkIsFriendAndAddRecordForTakeCard(jsonObj, record.getDocId());

						setTotalCountAtRequestTableWhenTaken();

					} catch (Exception e) {
						e.printStackTrace();
					}

				}

				/*** Display Notification for All Cards Taken ***/
				DisplayMsg(showMessageForAllCardsTaken());

				/*** Delete All Cards Taken ***/
				deleteAllCardsTakenFromDoc();

				/** Set Take Card State if cards are present */
				if (Constant.GET_REQUESTED_CARD_VECTOR.size() > 0) {
					// The take-card state is set only when at least one donation was credited from
					// this reply.
					cardInterface.setTakeCardState();
				}
			}

			public void onException(Exception ex) {
				ex.printStackTrace();
			}
		});
	}

	/**
	 * Credits a donation when DonateTo is the player and DonateFrom matches a FRIEND_LIST entry;
	 * the record keeps the server document id so it can be deleted later by id. Malformed
	 * documents are skipped silently.
	 */
	private void checkIsFriendAndAddRecordForTakeCard(JSONObject jsonObj, String rID) {
		boolean isFound = false;
		try {
			for (int i = 0; i < Constant.FRIEND_LIST.size(); i++) {
				FriendInfo friend = (FriendInfo) Constant.FRIEND_LIST.elementAt(i);

				if (isFound == false) {
					if (jsonObj.get("DonateTo").toString().equals(Constant.MY_FBID)) {
						if (jsonObj.get("DonateFrom").toString().equals(friend.getFBID())) {
							DonateTableRecord tablesrecord = new DonateTableRecord();
							tablesrecord.init(jsonObj.get("DonateFrom").toString(), jsonObj.get("DonateTo").toString(), (Integer) jsonObj.get("cardtype"), (Integer) jsonObj.get("cardcount"),
									getNameOfFbId(jsonObj.get("DonateFrom").toString()), Constant.MY_FBID, rID);

							// Add in Vector
							if (Constant.GET_REQUESTED_CARD_VECTOR.contains(tablesrecord) == false) {
								Constant.GET_REQUESTED_CARD_VECTOR.addElement(tablesrecord);
								// Add In Try Me Box
								cardInterface.takeCard(tablesrecord.getCardcount(), tablesrecord.getCardtype());
							}
							isFound = true;

						}
					}
				}

			}
		} catch (Exception e) {
		}
	}

	/**
	 * Returns the first RecordSave with this record id, or null when there is none.
	 */
	private RecordSave findInSaveVect(Vector<RecordSave> saveVect, String strR) {
		RecordSave find = null;
		for (int i = 0; i < saveVect.size(); i++) {
			RecordSave save = (RecordSave) saveVect.elementAt(i);

			if (find == null) {
				if (save.getRecordId().equals(strR)) {
					find = save;
				}
			}
		}

		return find;

	}

	private void setTotalCountAtRequestTableWhenTaken() {

	}

	/**
	 * The player's own request id is the first local record sent by MY_FBID; null when there is
	 * none.
	 */
	private String getRecordIdOfMine() {
		for (int i = 0; i < Constant.DONATE_CARD_SCREEN_VECTOR.size(); i++) {
			RequestTableRecord record = Constant.DONATE_CARD_SCREEN_VECTOR.elementAt(i);

			if (record.getRequestSender().equals(Constant.MY_FBID)) {
				return record.getRecordId();
			}
		}

		return null;
	}

	/**
	 * Deletes only the donations credited from the query, by their ids, so one that came later, from
	 * a sender who is no friend, or that could not be read stays for the next query. The flag is
	 * raised when the last of them is deleted.
	 */
	private void deleteAllCardsTakenFromDoc() {
		Vector<DonateTableRecord> taken = Constant.GET_REQUESTED_CARD_VECTOR;
		for (int i = 0; i < taken.size(); i++) {
			// The flag is set only by the callback for the final index, so it stays false if that
			// one delete fails, even when the others succeed.
			final boolean isLast = i == taken.size() - 1;
			storageService.deleteDocumentById(Constant.DB_NAME, Constant.DONATE_TABLE_NAME, taken.elementAt(i).getRecordId(), new App42CallBack() {

				public void onSuccess(Object response) {
					if (isLast)
						Constant.IS_ALL_CARDS_TAKEN = true;

					App42Response appResponse = (App42Response) response;
				}

				public void onException(Exception ex) {
					ex.printStackTrace();
				}
			});
		}
	}

	/**
	 * After this call the shared vector is null; showMessageForAllCardsTaken checks for that, and
	 * takeAllCards creates a new vector on its next reply.
	 */
	public void deleteDonateRecordFromVector() {
		Constant.GET_REQUESTED_CARD_VECTOR.removeAllElements();
		Constant.GET_REQUESTED_CARD_VECTOR = null;
	}

	/**
	 * Index 0 gets the sender name and index 1 gets the card text, both taken from the last
	 * credited donation only; both stay empty when the vector is null or empty.
	 */
	public String[] showMessageForAllCardsTaken() {
		String[] str = { "", "" };

		if (Constant.GET_REQUESTED_CARD_VECTOR != null) {
			if (Constant.GET_REQUESTED_CARD_VECTOR.size() > 0) {

				/*** get last record ***/
				for (int i = 0; i < Constant.GET_REQUESTED_CARD_VECTOR.size(); i++) {
					DonateTableRecord tablesrecord = Constant.GET_REQUESTED_CARD_VECTOR.elementAt(i);

					if (i == Constant.GET_REQUESTED_CARD_VECTOR.size() - 1) {
						str[0] += getNameOfFbId(tablesrecord.getDonateFrom());
						
						int cardFootType = GameCards.getCardFootType(tablesrecord.getCardtype());
						
						// Foot type 2 gets no card text, 0 is front foot, others back foot
						if (cardFootType != 2) {
							if (cardFootType == 0) {
								str[1] += "FF " + GameCards.getCardName(tablesrecord.getCardtype());
							} else {
								str[1] += "BF " + GameCards.getCardName(tablesrecord.getCardtype());
							}
						}
					}
				}
			}
		}
		return str;
	}

	private static void DisplayMsg(String str) {
	}

	private static void DisplayMsg(String[] str) {
	}

	public ExchangeCardInterface getCardInterface() {
		return cardInterface;
	}

	/**
	 * Must be called before any storage callback runs, because those callbacks dereference
	 * cardInterface without checking it.
	 */
	public void setCardInterface(ExchangeCardInterface cardInterface) {
		this.cardInterface = cardInterface;
	}

}
