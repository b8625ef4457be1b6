/*
 * Pulls card configuration from two App42 storage collections into GameCards and
 * CardUpgradeDesigner. A lazily created singleton offers two loaders, and each one only starts an
 * asynchronous findAllDocuments query, so all parsing happens later in a callback.
 * loadCardUpgradeData sets card types, upgrade prices, card counts, level caps and reward values,
 * then has GameCards regroup cards by type. loadInAppCardurchaseData fills the per-type store
 * costs and refreshes the store. Per-type data uses index 0 for foot, 1 for common and 2 for rare.
 */
package com.garlevel.serverReading;

import com.garlevel.designer.CardUpgradeDesigner;
import com.garlevel.exchangecard.Constant;
import com.braranix.sachinsagalite.GameCards;
import com.braranix.sachinsagalite.ShopConstants;
import com.shephertz.app42.paas.sdk.android.App42API;
import com.shephertz.app42.paas.sdk.android.App42CallBack;
import com.shephertz.app42.paas.sdk.android.storage.Storage;
import com.shephertz.app42.paas.sdk.android.storage.StorageService;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CardDataReading {
    private static CardDataReading instance;
    /**
     * Set to a fixed key by the constructor; it is not read anywhere in this class.
     */
    protected String profileDataUserKey;
    
    private CardDataReading() {
        this.profileDataUserKey = "authenticateUser";
    }
    
    /**
     * Creates the single instance on the first call and returns that same object on later calls.
     */
    public static CardDataReading getInstace() {
        if (CardDataReading.instance == null) {
            CardDataReading.instance = new CardDataReading();
        }
        return CardDataReading.instance;
    }
    
    public void loadCardUpgradeData() {
        try {
            final StorageService storageService = App42API.buildStorageService();
            final String dbName = Constant.DB_NAME;
            final String collectionName = Constant.CARD_UPGRADE_TABLE_NAME;
            storageService.findAllDocuments(dbName, collectionName, new App42CallBack() {
                // Each document in the collection is parsed in turn, so when there are several,
                // later documents overwrite the values set by earlier ones.
                public void onSuccess(final Object arg0) {
                    final Storage storage = (Storage)arg0;
                    final ArrayList<Storage.JSONDocument> jsonDocList = storage.getJsonDocList();
                    for (final Storage.JSONDocument jsonDoc : jsonDocList) {
                        try {
                            final JSONObject jsonObject = new JSONObject(jsonDoc.getJsonDoc());
                            final JSONArray array = jsonObject.getJSONArray("CARD_INFO");
                            // Type names are matched ignoring case and mapped to codes foot 0,
                            // common 1, rare 2. For example, ID 7 with CARD_TYPE "RARE" gets type
                            // 2.
                            for (int i = 0; i < array.length(); ++i) {
                                final JSONObject objects = array.getJSONObject(i);
                                final int id = objects.getInt("ID");
                                final String cardType = objects.getString("CARD_TYPE");
                                if (cardType.equalsIgnoreCase("Common")) {
                                    GameCards.set_CARD_TYPE(id, 1);
                                }
                                else if (cardType.equalsIgnoreCase("rare")) {
                                    GameCards.set_CARD_TYPE(id, 2);
                                }
                                else {
                                    // Any other type string skips only that entry and leaves that
                                    // card's existing type as it was.
                                    if (!cardType.equalsIgnoreCase("foot")) {
                                        continue;
                                    }
                                    GameCards.set_CARD_TYPE(id, 0);
                                }
                            }
                            // Rows follow the same order as the type codes, so a rare card, type
                            // 2, looks up its upgrade prices in row 2. Each row's length comes
                            // from its JSON array and can differ per type.
                            int[][] tempArr = new int[3][];
                            JSONArray Jsonarray = null;
                            JSONObject object = jsonObject.getJSONObject("CARD_PRICE_TO_UPGRDE");
                            Jsonarray = object.getJSONArray("foot");
                            tempArr[0] = new int[Jsonarray.length()];
                            int j = 0;
                            while (j < Jsonarray.length()) {
                                tempArr[0][j] = Jsonarray.getInt(j);
                                ++j;
                            }
                            Jsonarray = object.getJSONArray("common");
                            tempArr[1] = new int[Jsonarray.length()];
                            for (j = 0; j < Jsonarray.length(); ++j) {
                                tempArr[1][j] = Jsonarray.getInt(j);
                            }
                            Jsonarray = object.getJSONArray("rare");
                            tempArr[2] = new int[Jsonarray.length()];
                            for (j = 0; j < Jsonarray.length(); ++j) {
                                tempArr[2][j] = Jsonarray.getInt(j);
                            }
                            GameCards.set__CARD_UPGRDE_PRICE(tempArr);
                            // A fresh array is built for the required card counts so the array
                            // already passed to set__CARD_UPGRDE_PRICE is not overwritten,
                            // whatever that setter does with it.
                            tempArr = null;
                            tempArr = new int[3][];
                            object = jsonObject.getJSONObject("REQUIRED_CARDS_TO_UPGRDE_LEVEL");
                            Jsonarray = object.getJSONArray("foot");
                            tempArr[0] = new int[Jsonarray.length()];
                            for (j = 0; j < Jsonarray.length(); ++j) {
                                tempArr[0][j] = Jsonarray.getInt(j);
                            }
                            Jsonarray = object.getJSONArray("common");
                            tempArr[1] = new int[Jsonarray.length()];
                            for (j = 0; j < Jsonarray.length(); ++j) {
                                tempArr[1][j] = Jsonarray.getInt(j);
                            }
                            Jsonarray = object.getJSONArray("rare");
                            tempArr[2] = new int[Jsonarray.length()];
                            for (j = 0; j < Jsonarray.length(); ++j) {
                                tempArr[2][j] = Jsonarray.getInt(j);
                            }
                            GameCards.set_REQUIRED_CARDS_TO_UPGRDE_LEVEL(tempArr);
                            // The per-type level caps use the same order: foot, common, rare.
                            final int[] maxLevelArray = new int[3];
                            object = jsonObject.getJSONObject("MAX_UPGRADE_LEVELS");
                            maxLevelArray[0] = object.getInt("foot");
                            maxLevelArray[1] = object.getInt("common");
                            maxLevelArray[2] = object.getInt("rare");
                            GameCards.set_MAX_UPGRADE_LEVELS(maxLevelArray);
                            final JSONArray array2 = jsonObject.getJSONArray("CARD_UNLOCK_XP_LEVEL");
                            // Card ids in CARD_UNLOCK_XP_LEVEL must lie in 0 to 29 to fit this
                            // fixed thirty-slot array.
                            final int[] cardUnlockXpLevel = new int[30];
                            for (int i = 0; i < array2.length(); ++i) {
                                final JSONObject objects2 = array2.getJSONObject(i);
                                final int id2 = objects2.getInt("ID");
                                final int xpLevel = objects2.getInt("UNLOCK_AT_XP_LEVEL");
                                cardUnlockXpLevel[id2] = xpLevel;
                            }
                            CardUpgradeDesigner.setBASE_VALUE(jsonObject.getInt("BASE_VALUE_FOR_XP"));
                            CardUpgradeDesigner.setINCREMENTAL_VALUE(jsonObject.getInt("INCREMENTAL_VALUE_FOR_XP"));
                            // Slots hold the XP awarded for a win, a card upgrade, a card donation
                            // and a loss, in that order, and are passed on one by one below.
                            final int[] xpPoints = new int[4];
                            object = jsonObject.getJSONObject("XP_POINTS_TO_UPGRDE");
                            xpPoints[0] = object.getInt("XP_POINTS_ON_WIN_MATCH");
                            xpPoints[1] = object.getInt("XP_POINTS_ON_UPGRADE_CARD");
                            xpPoints[2] = object.getInt("XP_POINTS_ON_DONATE_CARD");
                            xpPoints[3] = object.getInt("XP_POINTS_ON_LOSE_MATCH");
                            CardUpgradeDesigner.setXP_POINTS_ON_WIN_MATCH(xpPoints[0]);
                            CardUpgradeDesigner.setXP_POINTS_ON_UPGRADE_CARD(xpPoints[1]);
                            CardUpgradeDesigner.setXP_POINTS_ON_DONATE_CARD(xpPoints[2]);
                            CardUpgradeDesigner.setXP_POINTS_ON_LOSE_MATCH(xpPoints[3]);
                            CardUpgradeDesigner.setINCREMENTAL_VALUE_FOR_COINS(jsonObject.getInt("INCREMENTAL_VALUE_FOR_COIN_REWARD"));
                            CardUpgradeDesigner.setBASE_VALUE_FOR_COINS(jsonObject.getInt("BASE_VALUE_FOR_COIN_REWARD"));
                            // The flag arrives as a string, and only "true" in any case turns the
                            // reward on; any other value, such as "yes", turns it off.
                            final String iscardRewarded = jsonObject.getString("GIVE_CARD_REWARD_ON_WIN");
                            if (iscardRewarded.equalsIgnoreCase("true")) {
                                CardUpgradeDesigner.setGIVE_CARD_REWARD_ON_WIN(true);
                            }
                            else {
                                CardUpgradeDesigner.setGIVE_CARD_REWARD_ON_WIN(false);
                            }
                            // The incrementer never falls below 1: an XP level of 0 or 1 gives 1,
                            // and a level of 4 gives 4.
                            if (ShopConstants.getXpLevel() <= 1) {
                                CardUpgradeDesigner.setCURRENT_XP_LEVEL_INCREMENTER_VALUE(1);
                            }
                            else {
                                CardUpgradeDesigner.setCURRENT_XP_LEVEL_INCREMENTER_VALUE(ShopConstants.getXpLevel());
                            }
                            // Runs only after every value above has been set, so GameCards groups
                            // cards using the types just loaded.
                            GameCards.loadCardAccordingToType();
                        }
                        catch (JSONException e) {
                            e.printStackTrace();
                            GameCards.loadVectorForDifferentCardTag();
                        }
                    }
                }
                
                // A failed query takes the same fallback grouping as a parse error, so GameCards
                // still builds its card lists.
                public void onException(final Exception arg0) {
                    GameCards.loadVectorForDifferentCardTag();
                }
            });
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }
    
    /**
     * Starts an asynchronous query on the store card purchase collection; the callback reads only
     * the first document, so the collection needs at least one.
     */
    public void loadInAppCardurchaseData() {
        try {
            final StorageService storageService = App42API.buildStorageService();
            final String dbName = Constant.DB_NAME;
            final String collectionName = Constant.STORE_CARD_PURCHSE_TABLE_NAME;
            storageService.findAllDocuments(dbName, collectionName, new App42CallBack() {
                public void onSuccess(final Object arg0) {
                    final Storage storage = (Storage)arg0;
                    final ArrayList<Storage.JSONDocument> jsonDocList = storage.getJsonDocList();
                    final Storage.JSONDocument jsonDoc = jsonDocList.get(0);
                    try {
                        final JSONObject jsonObject = new JSONObject(jsonDoc.getJsonDoc());
                        final JSONObject array = jsonObject.getJSONObject("upgrade factor");
                        // These writes go straight into the existing CARD_UPGRADABLE_COST_IN_STORE
                        // array, which must already have at least three slots in foot, common,
                        // rare order.
                        CardUpgradeDesigner.CARD_UPGRADABLE_COST_IN_STORE[0] = array.getInt("foot");
                        CardUpgradeDesigner.CARD_UPGRADABLE_COST_IN_STORE[1] = array.getInt("common");
                        CardUpgradeDesigner.CARD_UPGRADABLE_COST_IN_STORE[2] = array.getInt("rare");
                        final JSONObject array2 = jsonObject.getJSONObject("basic cost");
                        CardUpgradeDesigner.CARD_BASIC_COST_IN_STORE[0] = array2.getInt("foot");
                        CardUpgradeDesigner.CARD_BASIC_COST_IN_STORE[1] = array2.getInt("common");
                        CardUpgradeDesigner.CARD_BASIC_COST_IN_STORE[2] = array2.getInt("rare");
                        // Store values are refreshed only after both cost arrays are filled. A
                        // JSON error earlier skips this call and can leave the upgrade costs
                        // updated while the basic costs are not.
                        GameCards.updateStoreCardValues();
                    }
                    catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                
                public void onException(final Exception arg0) {
                }
            });
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }
}
