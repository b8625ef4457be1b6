/*
 * Acts as the game's Android activity. It keeps itself in a static field for global access, sends
 * back presses to the game canvas, and answers the inherited callbacks for currency, timers,
 * sign-in and purchases. A successful purchase is matched by SKU index against three constants. It
 * then credits a fixed coin amount, shows a toast, adds to a running purchase total and reports a
 * store event.
 */
package com.braranix.sachinsagalite;

import android.content.Intent;

import com.garlevel.billing.AppOnBillingActivity;
import com.garlevel.flurry.FlurryAnalyticsData;
import com.garlevel.gamehelper.GameAchievement;
import com.garlevel.gamehelper.GameActivity;
import com.garlevel.menu.RequestCards;
import com.garlevel.menu.Store;
import com.facebook.FacebookSdk;

public class MyGameActivity extends GameActivity {

	/**
	 * Read and cleared by onSignInSucceeded, so the offline achievement check runs once each time
	 * the flag is raised.
	 */
	public static boolean GOOGLEPLAY_PREESED = false;

	/**
	 * Index values compared with getSKUIndex in itemPurchaseSuccess: index 0 grants 12500 coins, 1
	 * grants 100000 and 2 grants 250000.
	 */
	public static int get_200_Coins = 0;
	public static int get_600_Coins = 1;
	public static int get_1500_Coins = 2;
	
	
	private static MyGameActivity activity;
	
	public MyGameActivity() {
		// Each construction overwrites the static reference, so getInstance returns the latest
		// activity, or null before any exists.
		activity = this;
	}

	public static MyGameActivity getInstance() {
		return activity;
	}

	public void destroyApp() {
		getInstance().closeGame();
	}

	public void onBackPressed() {
		try {
			// Back handling is left to the canvas, and the superclass back behavior is never
			// called; any exception is only printed.
			MyGameCanvas.getInstance().pressbackKey();
			
		} catch (Exception e) {
			System.out.println("back Press"+e.getMessage());
			e.printStackTrace();
		}
	}
	

	@Override
	public void currencyReceived(int worth) {
		ShopConstants.addCoins(worth);
	}

	@Override
	protected void onActivityResult(int request, int response, Intent data) {
		// The superclass sees the result first. Response 10001 then disconnects the game helper,
		// and the result goes to the Facebook callback manager only when the SDK is initialized
		// and a manager exists.
		super.onActivityResult(request, response, data);
		if (response == 10001) {
			getGameHelper().disconnect();
		}
		if( FacebookSdk.isInitialized() && GameActivity.getInstance().getCallbackManager() != null)
			GameActivity.getInstance().getCallbackManager().onActivityResult(request, response, data);
		
	}

	@Override
	public void timerCompleted(int currencyIndex) {
		switch (currencyIndex) {
		case 0:
			
			RequestCards.getInstance().cardRequestActivated();
			break;

		default:
			break;
		}
	}

	@Override
	public void onSignInFailed() {

	}

	@Override
	public void onSignInSucceeded() {
		if (GOOGLEPLAY_PREESED) {
			GOOGLEPLAY_PREESED = false;
			GameAchievement.getInstance().checkOfflineAchivement();
		}

	}

	@Override
	public void itemPurchaseSuccess(String sku) {
		if (getSKUIndex(sku) == get_200_Coins) {
			ShopConstants.addCoins(12500);
			showToast("Thanks for purchasing 12500 coins.");
			
			// The running total grows by the coins granted, and the store event index matches the
			// branch.
			FlurryAnalyticsData.getInstance().setTotalPurchase((FlurryAnalyticsData.getInstance().getTotalPurchase() + 12500.0));
			
			Store.getInstance().setGoogleEvent(0);
			
		} else if (getSKUIndex(sku) == get_600_Coins) {
			ShopConstants.addCoins(100000);
			showToast("Thanks for purchasing 100000 coins.");
						
			FlurryAnalyticsData.getInstance().setTotalPurchase((FlurryAnalyticsData.getInstance().getTotalPurchase() + 100000.0));
			
			Store.getInstance().setGoogleEvent(1);
			
		} else if (getSKUIndex(sku) == get_1500_Coins) {
			ShopConstants.addCoins(250000);
			showToast("Thanks for purchasing 250000 coins.");
			
			FlurryAnalyticsData.getInstance().setTotalPurchase((FlurryAnalyticsData.getInstance().getTotalPurchase() + 250000.0));
			
			Store.getInstance().setGoogleEvent(2);
		}

	}

	@Override
	public void itemPurchaseFailed() {

	}

	@Override
	public AppOnBillingActivity.CatalogEntry[] initCatalog() {

		return new AppOnBillingActivity.CatalogEntry[] {
				new AppOnBillingActivity.CatalogEntry("200_coins", "Bag full of Coins", AppOnBillingActivity.Managed.UNMANAGED),
				new AppOnBillingActivity.CatalogEntry("600_coins", "Car full of Coins", AppOnBillingActivity.Managed.UNMANAGED),
				new AppOnBillingActivity.CatalogEntry("1500_coins", "Stadium full of Coins", AppOnBillingActivity.Managed.UNMANAGED), };
	}

}
