/*
 * Drives in-app purchasing for a game activity: onCreate asks the subclass for its product catalog
 * and starts billing setup, and one second after setup succeeds the prices are fetched into a
 * sku-to-price map. doPurchase launches the purchase flow for a catalog index and remembers the
 * sku in purchasing, so the shared finish listener can resolve a result that carries no Purchase.
 * Successful UNMANAGED purchases are consumed before itemPurchaseSuccess fires, MANAGED ones are
 * reported at once, and most other outcomes end in itemPurchaseFailed. onDestroy disposes the
 * helper, and callbacks that arrive later return early because they check mHelper for null.
 */
package com.garlevel.billing;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.widget.Toast;

import com.garlevel.gamehelper.GameActivity;
import com.google.example.games.basegameutils.BaseGameActivity;

import comman.services.billing.IabHelper;
import comman.services.billing.IabResult;
import comman.services.billing.Inventory;
import comman.services.billing.Purchase;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONObject;

public abstract class AppOnBillingActivity extends BaseGameActivity {

	
	
	private static final String LICENSE_KEY = "YOUR_LICENSE_KEY";
	private static final int REQUEST_CODE = 1234;

	/**
	 * UNMANAGED entries are consumed after each successful purchase, while MANAGED entries are
	 * never consumed by this class.
	 */
	public static enum Managed {
		MANAGED, UNMANAGED
	}

	public static class CatalogEntry {
		public String sku;

		public String nameId;

		public Managed managed;

		public CatalogEntry(String sku, String nameId, Managed managed) {
			this.sku = sku;
			this.nameId = nameId;
			this.managed = managed;
		}
	}

	/**
	 * Static, so one catalog is shared by every instance and replaced by whichever activity ran
	 * onCreate last; the lookups below index into it directly.
	 */
	private static CatalogEntry[] CATALOG;
	

	/*************** all abstract method ***************/
	public  abstract CatalogEntry[] initCatalog();
	public  abstract void itemPurchaseSuccess(String itemName);
	public  abstract void itemPurchaseFailed();

	/***************************************************/

	// Dialog shown after a successful purchase.
	public static final int DIALOG_PURCHASE_SUCCESS = 0;

	// The billing service is unable to connect for some reason.
	public static final int DIALOG_BILLING_NOT_SUPPORTED_ID = 1;

	// The helper object for sending purchase requests to the Android Market.
	private IabHelper mHelper;

	// True if the Android Market can process in-app billing requests.
	private boolean mBillingServiceReady;
	

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// The catalog must exist before billing starts, because the delayed price query and every
		// purchase callback read it.
		CATALOG = initCatalog();
		initialiseBilling();

	}
	
	private void initialiseBilling(){
		if (mHelper == null) {

			mHelper = new IabHelper(this, LICENSE_KEY);

			

			// Setup finishes asynchronously; until it reports success, mBillingServiceReady stays
			// false and doPurchase shows the not-supported dialog instead.
			mHelper.startSetup(new IabHelper.OnIabSetupFinishedListener() {

				public void onIabSetupFinished(IabResult result) {
					if (mHelper != null) {
						if (result.isSuccess()) {
							mBillingServiceReady = true;
							// Prices are fetched one second later on a Timer thread rather than
							// inside the setup callback; any exception that escapes is swallowed
							// and leaves isPriceAllocated false.
							Timer timer = new Timer();
							timer.schedule(new TimerTask() {
								public void run() {
									try {
										setBillingDetails();
									} catch (Exception e) {

									}
								}
							}, 1000);

						}

					}
				}
			});

		}
	}
    
	// Prices for skus.
	boolean ispriceAllocated = false;

	/**
	 * Becomes true once getSkuDetails returns without throwing, even if the response code was
	 * non-zero and no prices were stored.
	 */
	public boolean isPriceAllocated() {
		return ispriceAllocated;
	}
	HashMap<String, String> skuPrices = new HashMap();
	public void setBillingDetails() {

		// Without an active network the query is skipped and isPriceAllocated stays false.
		if (checkInternetConnection()) {
			final ArrayList<String> skuList = new ArrayList<String>();

			for (int i = 0; i < CATALOG.length; i++) {
				skuList.add(CATALOG[i].sku);

			}
			try {

				Bundle querySkus = new Bundle();
				// The skus go under the ITEM_ID_LIST key, in catalog order.
				querySkus.putStringArrayList("ITEM_ID_LIST", skuList);
				getSkuDetails(querySkus);
				ispriceAllocated = true;

			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
	/**
	 * Returns true whenever the system reports an active NetworkInfo, and false when there is none
	 * or no ConnectivityManager; it reaches the service through the GameActivity instance, so it
	 * needs no activity argument.
	 */
	public static final boolean checkInternetConnection() {
		boolean status = false;
		ConnectivityManager conMan = (ConnectivityManager) GameActivity
				.getInstance().getSystemService(Context.CONNECTIVITY_SERVICE);

		if (conMan != null) {
			NetworkInfo netInfo = conMan.getActiveNetworkInfo();

			if (netInfo != null) {
				status = true;

			}
		}
		return status;

	}
	public HashMap<String, String> getSkuPrices() {

		return skuPrices;
	}

	/**
	 * Rebuilds skuPrices from scratch: the map is cleared first, then refilled only when the
	 * returned bundle's RESPONSE_CODE is 0.
	 */
	public void getSkuDetails(Bundle bundle) {
		if (!skuPrices.isEmpty())
			skuPrices.clear();

		Bundle skuDetails = mHelper.getskuDetails(bundle);
		if (skuDetails != null) {
			int response = skuDetails.getInt("RESPONSE_CODE");
			if (response == 0) {
				ArrayList responseList = skuDetails
						.getStringArrayList("DETAILS_LIST");
				try {
					// Each DETAILS_LIST entry is a JSON string, for example
					// {"productId":"coins","price":"$0.99"} maps coins to $0.99; a malformed entry
					// ends the loop, keeping only the prices stored before it.
					for (Iterator localIterator = responseList.iterator(); localIterator
							.hasNext();) {
						String thisResponse = (String) localIterator.next();
						JSONObject object = new JSONObject(thisResponse);
						String sku = object.getString("productId");
						String price = object.getString("price");
						skuPrices.put(sku, price);
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
	}

	
	/**
	 * Linear search by sku that returns the first matching position, or -1 when no catalog entry
	 * has that sku.
	 */
	public int getSKUIndex(String sku) {
		for(int i=0; i< CATALOG.length; i++){
			if(CATALOG[i].sku.equals(sku)){
				return i;
			}
		}
		return -1;
	}
	/**
	 * Returns CATALOG[index].sku for indexes from 0 to length minus 1 and null otherwise; with
	 * three entries, index 3 or -1 gives null.
	 */
	public String getSKUName(int index) {
		for(int i=0; i< CATALOG.length; i++){
			if( i == index){
				return CATALOG[i].sku;
			}
		}
		return null;
	}

	public void doPurchase(int index) {

		if (mBillingServiceReady) {

			// The finish listener compares the payload against this same literal, and a successful
			// purchase whose payload differs is reported as failed.
			String DEV_APP_ID = "APPON";
			// Recorded before launching, so the listener knows which sku was attempted when a
			// failure result carries no Purchase.
			purchasing = CATALOG[index].sku;

			if (null != mHelper) {
				try {
					mHelper.launchPurchaseFlow(this, CATALOG[index].sku,
							REQUEST_CODE, mPurchaseFinishedListener,
							DEV_APP_ID);

				} catch (IllegalStateException e) {
					// When the helper throws IllegalStateException, the user is asked to retry and
					// neither itemPurchase callback fires.
					android.widget.Toast.makeText(GameActivity.getInstance(),
							"Please retry in a few seconds.",
							android.widget.Toast.LENGTH_LONG).show();
				}
			}
		} else {
			showDialog(DIALOG_BILLING_NOT_SUPPORTED_ID);
		}
	}

	private String purchasing = null;

	// Callback for when a purchase is finished
	private IabHelper.OnIabPurchaseFinishedListener mPurchaseFinishedListener = new IabHelper.OnIabPurchaseFinishedListener() {
		public void onIabPurchaseFinished(IabResult result, Purchase purchase) {

			// if we were disposed of in the meantime, quit.
			if (mHelper == null)
				return;

			// A response of -1005 returns without calling either itemPurchaseSuccess or
			// itemPurchaseFailed.
			if (result.getResponse() == -1005)
				return;

			if (result.isSuccess()) {

				// purchase is only read on success, and its payload must equal the one that
				// doPurchase sent.
				if (!"APPON".equals(purchase.getDeveloperPayload())) {
					itemPurchaseFailed();

				} else {
					consumeAndSucess(purchase);
				}
			} else {
				int responce = result.getResponse();
				// Response 7 is split by the catalog kind of the sku remembered in purchasing.
				if (purchasing != null
						&& responce == 7
						&& CATALOG[getSKUIndex(purchasing)].managed == Managed.UNMANAGED ) {
					// Item already owned: find the pending purchase and consume it
					try {

						Inventory inv = new Inventory();
						// If this query returns non-zero, finds no matching purchase or throws,
						// neither itemPurchaseSuccess nor itemPurchaseFailed is called.
						int err = mHelper.queryPurchases(inv, "inapp");
						if (err == 0) {
							Purchase p = inv.getPurchase(purchasing);
							if (p != null) {
								consumeAndSucess(p);
							}

						}
					} catch (Exception ex) {

					}
				} else if (purchasing != null
						&& responce == 7
						&& CATALOG[getSKUIndex(purchasing)].managed == Managed.MANAGED ) {
					// Item already owned: grant it only if the owned purchase is on record
					boolean owned = false;
					// Any failure of the inventory query leaves owned false, so the attempt is
					// reported as failed.
					try {
						Inventory inv = new Inventory();
						int err = mHelper.queryPurchases(inv, "inapp");
						if (err == 0 && inv.getPurchase(purchasing) != null) {
							owned = true;
						}
					} catch (Exception ex) {

					}
					if (owned) {
						itemPurchaseSuccess(purchasing );
					} else {
						itemPurchaseFailed();
					}

				} else {
					// Every other failure code, and a failure with no remembered sku, ends here.
					itemPurchaseFailed();
				}
			}
		}
	};

	/**
	 * UNMANAGED items are granted only after consumption succeeds, so a failed consume reports
	 * failure; MANAGED items are granted immediately without a consume call.
	 */
	private void consumeAndSucess(Purchase purchase) {
		if (CATALOG[getSKUIndex(purchase.getSku())].managed == Managed.UNMANAGED) {
			mHelper.consumeAsync(purchase, new IabHelper.OnConsumeFinishedListener() {
				public void onConsumeFinished(Purchase purchase,
						IabResult result) {

					if (result.isSuccess()) {

						itemPurchaseSuccess(purchase.getSku() );
						

					} else {
						// handle error

						itemPurchaseFailed();

					}

				}
			});
		} else {
			itemPurchaseSuccess(purchase.getSku() );
		}
	}

	@Override
	protected Dialog onCreateDialog(int id) {
		// Ids come from showDialog calls such as the one in doPurchase, and an unknown id yields
		// null.
		switch (id) {

			case DIALOG_PURCHASE_SUCCESS: {

				return createDialog("Purchase Success",
						"Purchase Success");

			}
			case DIALOG_BILLING_NOT_SUPPORTED_ID:
				return createDialog(
						"Can't make purchases",
						"The Market billing service is not available at this time.  You can continue to "
							+ "use this app but you won't be able to make purchases.");
			
			default:
				return null;
		}
	}
	/**
	 * Both arguments are literal text rather than resource ids; the dialog cannot be cancelled
	 * with back, OK only dismisses it, and Learn More opens the help page.
	 */
	private Dialog createDialog(String titleId, String messageId) {
		// With a default locale of en_US, %lang% becomes en and %region% becomes us.
		String helpUrl = replaceLanguageAndRegion("http://market.android.com/support/bin/answer.py?answer=1050566&amp;hl=%lang%&amp;dl=%region%");
		final Uri helpUri = Uri.parse(helpUrl);

		AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
		dialogBuilder.setTitle(titleId)
				.setIcon(android.R.drawable.stat_sys_warning)
				.setMessage(messageId)
				.setCancelable(false)
				.setPositiveButton(android.R.string.ok, null)
				.setNegativeButton("Learn More",
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog,
									int which) {
								Intent intent = new Intent(Intent.ACTION_VIEW, helpUri);
								startActivity(intent);
							}
						});
		return dialogBuilder.create();
	}

	/**
	 * Returns str unchanged when neither placeholder appears; the region is empty when the locale
	 * has no country.
	 */
	private String replaceLanguageAndRegion(String str) {
		// Substitute language and or region if present in string
		if (str.contains("%lang%") || str.contains("%region%")) {
			Locale locale = Locale.getDefault();
			str = str.replace("%lang%", locale.getLanguage().toLowerCase());
			str = str.replace("%region%", locale.getCountry().toLowerCase());
		}
		return str;
	}

	protected void showToast(String text) {

		Toast.makeText(this, text, Toast.LENGTH_LONG).show();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();

		// Nulling mHelper after dispose makes late setup and purchase callbacks return early.
		if (mHelper != null) {
			mHelper.dispose();
			mHelper = null;
		}
	}

	/**
	 * The billing helper gets the result first and only unhandled results reach super; when
	 * mHelper is null the result is not passed on at all.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Pass on the activity result to the helper for handling
		if (mHelper != null
				&& !mHelper.handleActivityResult(requestCode, resultCode, data)) {
			// not handled by the billing helper, so pass it on
			super.onActivityResult(requestCode, resultCode, data);
		}

	}
}
