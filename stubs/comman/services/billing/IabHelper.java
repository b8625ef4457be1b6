// Stand-in for the in-app billing helper: setup succeeds, and with no store to pay through every purchase comes back unpaid.
package comman.services.billing;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

/** Answers come later on the main thread, as after the store's own screens. */
public class IabHelper {
	/** Tests only: true makes purchases paid. Nothing outside the tests sets it. */
	public static volatile boolean paidForTests = false;

	// billing response codes
	private static final int OK = 0;
	private static final int ERROR = 6;
	private static final int ITEM_ALREADY_OWNED = 7;
	private static final int ITEM_NOT_OWNED = 8;

	private final Handler main = new Handler(Looper.getMainLooper());
	/** Paid and not yet consumed, by sku. */
	private final Map<String, Purchase> owned = new LinkedHashMap<>();
	private volatile boolean setUp;

	public interface OnIabSetupFinishedListener {
		void onIabSetupFinished(IabResult result);
	}

	public interface OnIabPurchaseFinishedListener {
		void onIabPurchaseFinished(IabResult result, Purchase info);
	}

	public interface OnConsumeFinishedListener {
		void onConsumeFinished(Purchase purchase, IabResult result);
	}

	public IabHelper(Context context, String base64PublicKey) {
	}

	public void startSetup(final OnIabSetupFinishedListener listener) {
		main.post(() -> {
			setUp = true;
			listener.onIabSetupFinished(new IabResult(OK, "Setup successful."));
		});
	}

	/** No store lists these items: the answer is OK with an empty DETAILS_LIST. */
	public Bundle getskuDetails(Bundle querySkus) {
		checkSetUp();
		Bundle details = new Bundle();
		details.putInt("RESPONSE_CODE", OK);
		details.putStringArrayList("DETAILS_LIST", new ArrayList<String>());
		return details;
	}

	public void launchPurchaseFlow(Activity activity, final String sku, int requestCode, final OnIabPurchaseFinishedListener listener,
			final String developerPayload) {
		checkSetUp();
		main.post(() -> {
			if (!paidForTests) {
				listener.onIabPurchaseFinished(new IabResult(ERROR, "Purchase not paid"), null);
			} else if (owned.containsKey(sku)) {
				listener.onIabPurchaseFinished(new IabResult(ITEM_ALREADY_OWNED, "Item already owned"), null);
			} else {
				Purchase p = new Purchase(sku, developerPayload);
				owned.put(sku, p);
				listener.onIabPurchaseFinished(new IabResult(OK, "Success"), p);
			}
		});
	}

	/** Fills the inventory with the paid, unconsumed purchases; returns a billing response code. */
	public int queryPurchases(Inventory inventory, String itemType) {
		checkSetUp();
		for (Purchase p : owned.values()) {
			inventory.addPurchase(p);
		}
		return OK;
	}

	public void consumeAsync(final Purchase purchase, final OnConsumeFinishedListener listener) {
		checkSetUp();
		main.post(() -> {
			boolean was = owned.remove(purchase.getSku()) != null;
			listener.onConsumeFinished(purchase, was ? new IabResult(OK, "Consumed " + purchase.getSku()) : new IabResult(ITEM_NOT_OWNED, "Item not owned"));
		});
	}

	/** No store screen is started, so no activity result is the helper's. */
	public boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
		return false;
	}

	public void dispose() {
		setUp = false;
	}

	private void checkSetUp() {
		if (!setUp) {
			throw new IllegalStateException("IAB helper is not set up.");
		}
	}
}
