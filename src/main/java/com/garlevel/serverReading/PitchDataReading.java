/*
 * Loads the pitch hitting region's Y bounds from the App42 "PitchData" collection and passes them
 * to ShotSelection. getInstance lazily creates the single instance. loadPitchValues issues an
 * asynchronous query, and its callback scales each document's bounds before applying them.
 */
package com.garlevel.serverReading;

import com.garlevel.exchangecard.Constant;
import com.braranix.sachinsagalite.Constants;
import com.braranix.sachinsagalite.ShotSelection;
import com.shephertz.app42.paas.sdk.android.App42API;
import com.shephertz.app42.paas.sdk.android.App42CallBack;
import com.shephertz.app42.paas.sdk.android.storage.Storage;
import com.shephertz.app42.paas.sdk.android.storage.StorageService;

import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONObject;

public class PitchDataReading {

	/**
	 * Created on the first getInstance call and reused on every later call.
	 */
	private static PitchDataReading pitchDataReading = null;

	// Constructor
	private PitchDataReading() {
	}

	public static boolean isFetchDataSucssfully = false;

	/**
	 * @return it will return same object, if it is not null.
	 */
	public static PitchDataReading getInstance() {
		if (null == pitchDataReading)
			pitchDataReading = new PitchDataReading();
		return pitchDataReading;
	}

	public void loadPitchValues() {
		StorageService storageService = App42API.buildStorageService();
		String dbName = Constant.DB_NAME;
		// The collection name is fixed here rather than taken from Constant.
		String collection = "PitchData";

		storageService.findAllDocuments(dbName, collection,
				new App42CallBack() {

					@Override
					public void onSuccess(Object response) {

						Storage storage = (Storage) response;
						ArrayList<Storage.JSONDocument> jsonDocList = storage.getJsonDocList();
						Iterator<Storage.JSONDocument> iter = jsonDocList.iterator();
						// Each document calls setPitchHittingRegion in turn, so the last valid
						// document's bounds are the ones that remain set.
						while(iter.hasNext()) {

							Storage.JSONDocument jsonDoc = iter.next();
							try {
								JSONObject jsonObject=new JSONObject(jsonDoc.getJsonDoc());
								int minY=jsonObject.getInt("PITCH_DATA_MIN_Y");
								int maxY=jsonObject.getInt("PITCH_DATA_MAX_Y");
								// Raw server values are converted with Constants.getBGScaleValue
								// and the background Y scale before use, so the region matches the
								// scaled screen coordinates.
								minY=Constants.getBGScaleValue(minY,Constants.bg_Y_Scale);
								maxY=Constants.getBGScaleValue(maxY,Constants.bg_Y_Scale);
								ShotSelection.setPitchHittingRegion(minY, maxY);
								
								System.out.println(" from server");
								

							} catch (Exception e) {
								// A document that is missing a key or fails to parse is skipped.
								// The region then stays as previously set.
								e.printStackTrace();
							}
						}
					}

					@Override
					public void onException(Exception ex) {
						// A failed request only prints the stack trace, and the hitting region is
						// left unchanged.
						ex.printStackTrace();

					}
				});

	}

}
