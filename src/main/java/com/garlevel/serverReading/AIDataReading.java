/*
 * Fetches the AI batting table from the App42 storage service and hands it to AIDesigner. A lazily
 * created singleton exposes loadAIValues, which only starts an asynchronous findAllDocuments query
 * on the AIDesignerTable collection. The callback parses each returned document's AI_DATA object
 * into the static jagged array BATTING_AI and passes it to AIDesigner. BATTING_AI stays null until
 * a document parses, and each parsed document replaces it, so with several documents the last one
 * parsed wins.
 */
package com.garlevel.serverReading;

import com.garlevel.designer.AIDesigner;
import com.garlevel.exchangecard.Constant;
import com.shephertz.app42.paas.sdk.android.App42API;
import com.shephertz.app42.paas.sdk.android.App42CallBack;
import com.shephertz.app42.paas.sdk.android.storage.Storage;
import com.shephertz.app42.paas.sdk.android.storage.StorageService;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class AIDataReading
{

	private static AIDataReading instance;
	public static int BATTING_AI[][];
	public static boolean isFetchDataSucssfully = false;

	private AIDataReading()
	{

	}

	/**
	 * Creates the single instance on the first call and returns that same object on later calls.
	 */
	public static AIDataReading getInstance()
	{
		if (instance == null)
		{
			instance = new AIDataReading();
		}
		return instance;
	}

	public void loadAIValues()
	{
		StorageService storageService = App42API.buildStorageService();
		String dbName = Constant.DB_NAME;
		String collectionName = "AIDesignerTable";

		storageService.findAllDocuments(dbName, collectionName, new App42CallBack()
		{

			@Override
			public void onSuccess(Object arg0)
			{
				Storage storage = (Storage) arg0;
				ArrayList<Storage.JSONDocument> jsonDocList = storage.getJsonDocList();
				for (Storage.JSONDocument jsonDoc : jsonDocList)
				{
					try
					{
						// AI_DATA must be an object keyed Level_1, Level_2 and so on with no gaps,
						// because its key count sets the row count: keys Level_1 to Level_3 give
						// three rows read in that order. A missing Level_n key throws, which
						// leaves BATTING_AI partly filled and skips the AIDesigner update for that
						// document.
						JSONObject wholeJsonObj = new JSONObject(jsonDoc.getJsonDoc()).getJSONObject("AI_DATA");

						BATTING_AI = new int[wholeJsonObj.length()][];
						for (int i = 0; i < wholeJsonObj.length(); i++)
						{
							JSONArray levelArray = wholeJsonObj.getJSONArray("Level_" + (i + 1));
							BATTING_AI[i] = new int[levelArray.length()];
							for (int j = 0; j < levelArray.length(); j++)
							{
								BATTING_AI[i][j] = levelArray.getInt(j);
							}
						}
						AIDesigner.setBATTING_AI(BATTING_AI);

					}
					catch (Exception e)
					{
						e.printStackTrace();
					}
				}

			}

			@Override
			public void onException(Exception arg0)
			{
				arg0.printStackTrace();
			}
		});
	}
}
