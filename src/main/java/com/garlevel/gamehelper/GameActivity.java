package com.garlevel.gamehelper;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.WindowManager;
import android.widget.Toast;

import com.braranix.sachinsagalite.Hud;
import com.braranix.sachinsagalite.MyGameCanvas;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.FacebookSdk;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.garlevel.barcodescanner.reward.backend.RewardCardManager;
import com.garlevel.barcodescanner.zxing.sample.SimpleScannerActivity;
import com.garlevel.billing.AppOnBillingActivity;
import com.garlevel.exchangecard.ExchangeCardManager;
import com.garlevel.flurry.Analytics;
import com.garlevel.googleAnalytics.GoogleAnalytics;
import com.garlevel.leaderboard.LeaderboardImplementer;
import com.garlevel.menu.MainMenu;
import com.garlevel.multiplayer.WarpConstant;
import com.garlevel.multiplayer.WarpController;
import com.garlevel.multiplayerutility.DownloadImagesTask;
import com.garlevel.serverReading.UserProfileInformation;
import com.garlevel.timerrewards.TimerRewardListener;
import com.garlevel.timerrewards.TimerRewardsEngine;
import com.shephertz.app42.paas.sdk.android.App42API;
import com.tapjoy.TJActionRequest;
import com.tapjoy.TJConnectListener;
import com.tapjoy.TJEarnedCurrencyListener;
import com.tapjoy.TJError;
import com.tapjoy.TJPlacement;
import com.tapjoy.TJPlacementListener;
import com.tapjoy.Tapjoy;
import com.tellalin.PokketMediation;

import java.util.Hashtable;

import org.json.JSONObject;

/**
 * Base of the game's activity. onCreate sets everything up (storage, screen size, the SDKs, the
 * canvas as the content view, the saved game) and starts the GameThread loop; the lifecycle is
 * passed on to the canvas as hideNotify / showNotify. Game code reaches the activity through the
 * statics here and posts UI work to handler.
 */
public abstract class GameActivity extends AppOnBillingActivity implements TimerRewardListener {

	private static final String TAG = "Game";
	private static final int REQUEST_SCAN_QR = 4711;

	private static GameActivity instance;

	/** Main-thread handler; set in onCreate, before the loop starts. */
	public static Handler handler;

	public static TimerRewardsEngine timerRewardEngine;

	/** Facebook read permissions asked at login. */
	public static String[] facebookReadPermissionArray = { "public_profile", "email", "user_friends" };

	/** False while the activity is in the background; no sound plays then. */
	public static boolean wasScreenOn = true;

	private MyGameCanvas canvas;
	private GameThread gameThread;
	private CallbackManager callbackManager;
	private HeyzapCustom heyzapCustom;
	private PokketMediation pokketMediation;
	private volatile boolean pocketAdsRequested;

	public GameActivity() {
		instance = this;
	}

	public static GameActivity getInstance() {
		return instance;
	}

	public static Handler getHandler() {
		return handler;
	}

	/** Called when offer-wall currency arrives. */
	public abstract void currencyReceived(int worth);

	@Override
	public void onCreate(Bundle savedInstanceState) {
		handler = new Handler(Looper.getMainLooper());
		super.onCreate(savedInstanceState);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN | WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

		GlobalStorage.getInstance().init(this, true);
		Resources.init(this);

		FacebookSdk.sdkInitialize(getApplicationContext());
		callbackManager = CallbackManager.Factory.create();
		LoginManager.getInstance().registerCallback(callbackManager, new FacebookCallback<LoginResult>() {
			@Override
			public void onSuccess(LoginResult result) {
				facebookLoggedIn(result);
			}

			@Override
			public void onCancel() {
				MainMenu.getInstance().setFacebookErrorPopup();
			}

			@Override
			public void onError(FacebookException error) {
				MainMenu.getInstance().setFacebookErrorPopup();
			}
		});
		App42API.initialize(this, WarpConstant.API_KEY, WarpConstant.PVT_KEY);
		GoogleAnalytics.getInstance().init(this);
		Analytics.getInstance().initFlurry(this);
		WarpController.getInstance().setActivity(this);
		ExchangeCardManager.getInstance().init();
		LeaderboardImplementer.getInstance().init();

		Tapjoy.connect(getApplicationContext(), AdsConstants.TapJoyId, new Hashtable<String, Object>(), new TJConnectListener() {
			@Override
			public void onConnectSuccess() {
			}

			@Override
			public void onConnectFailure() {
			}
		});
		Tapjoy.setEarnedCurrencyListener(new TJEarnedCurrencyListener() {
			@Override
			public void onEarnedCurrency(String currencyName, int amount) {
				currencyReceived(amount);
			}
		});
		heyzapCustom = new HeyzapCustom(this);
		pokketMediation = new PokketMediation(this);
		timerRewardEngine = new TimerRewardsEngine();

		canvas = MyGameCanvas.getInstance(this);
		setContentView(canvas.getView());
		canvas.loadGamBasicArray();

		gameThread = new GameThread(canvas);
		gameThread.start();
	}

	@Override
	protected void onStart() {
		super.onStart();
		GoogleAnalytics.getInstance().initStar(this);
		Analytics.getInstance().initAnalytics(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		wasScreenOn = true;
		canvas.showNotify();
		gameThread.setPaused(false);
	}

	@Override
	protected void onPause() {
		super.onPause();
		wasScreenOn = false;
		gameThread.setPaused(true);
		if (!isFinishing()) {
			canvas.hideNotify();
		}
	}

	@Override
	protected void onStop() {
		super.onStop();
		GoogleAnalytics.getInstance().endAnalytics(this);
		Analytics.getInstance().endAnalytics(this);
	}

	@Override
	public void onDestroy() {
		gameThread.stopGame();
		super.onDestroy();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (requestCode == REQUEST_SCAN_QR) {
			if (resultCode == RESULT_OK && data != null) {
				RewardCardManager.getInstance().onQRCodeScanned(data.getStringExtra(SimpleScannerActivity.SCAN_RESULT));
			}
			return;
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	/**
	 * After a Facebook login: keeps the token, then reads the player's id, name, e-mail and
	 * picture, saves them, loads (or creates) the player's server profile, shows name and picture
	 * in the HUD, enters the player on the leaderboard, fetches the friends and opens what the
	 * login was asked for.
	 */
	private void facebookLoggedIn(LoginResult result) {
		ExchangeCardManager.getInstance().assignAndSaveAccessTkn(result.getAccessToken().getToken());
		GraphRequest request = GraphRequest.newMeRequest(result.getAccessToken(), new GraphRequest.GraphJSONObjectCallback() {
			@Override
			public void onCompleted(JSONObject me, GraphResponse response) {
				if (me == null) {
					MainMenu.getInstance().setFacebookErrorPopup();
					return;
				}
				String id = me.optString("id");
				String name = me.optString("name");
				JSONObject picture = me.optJSONObject("picture");
				JSONObject pictureData = picture == null ? null : picture.optJSONObject("data");
				String pictureUrl = pictureData == null ? "" : pictureData.optString("url");
				synchronized (canvas.getObject()) {
					ExchangeCardManager.getInstance().assignAndSaveFBID(id, name, me.optString("email"));
					UserProfileInformation.setUserID1(id);
					UserProfileInformation.getInstance().loadUserInfo();
					Hud.setUserName(name);
					Hud.setMyProfilePicLink(pictureUrl);
					if (pictureUrl.length() > 0) {
						DownloadImagesTask task = new DownloadImagesTask(GameActivity.this);
						task.setOpponentPic(false);
						task.execute(pictureUrl);
					}
					LeaderboardImplementer.getInstance().setLeaderboardScoreForLogin(name, MyGameCanvas.totalRuns);
					ExchangeCardManager.getInstance().getFacebookFriendList(true, false, true);
					MainMenu.setSuccesFullLoginID();
				}
			}
		});
		Bundle parameters = new Bundle();
		parameters.putString("fields", "id,name,email,picture");
		request.setParameters(parameters);
		request.executeAsync();
	}

	/** Debug trace, from any thread. */
	public static void DisplayMsg(String msg) {
		Log.d(TAG, "" + msg);
	}

	/** A toast for the player, from any thread. */
	public static void DisplayMsgForToastShow(final String msg) {
		handler.post(new Runnable() {
			@Override
			public void run() {
				Toast.makeText(instance, msg, Toast.LENGTH_SHORT).show();
			}
		});
	}

	/** True while a network is connected or connecting. */
	public boolean isOnline() {
		ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo netInfo = cm == null ? null : cm.getActiveNetworkInfo();
		return netInfo != null && netInfo.isConnectedOrConnecting();
	}

	public CallbackManager getCallbackManager() {
		return callbackManager;
	}

	public PokketMediation getPokketMediation() {
		return pokketMediation;
	}

	/**
	 * Called every frame: the first time a network is there, the rewarded videos start caching
	 * (a watched video's coins are credited by PokketMediation).
	 */
	public void loadPocketAds() {
		if (pocketAdsRequested || !isOnline()) {
			return;
		}
		pocketAdsRequested = true;
		pokketMediation.cacheAds();
	}

	public HeyzapCustom getHeyzapCustom() {
		return heyzapCustom;
	}

	public void displayInterstitial() {
		heyzapCustom.displayAd();
	}

	/**
	 * Opens the Tapjoy offer wall; currency earned there arrives in currencyReceived.
	 */
	public void showofferwall() {
		handler.post(new Runnable() {
			@Override
			public void run() {
				if (!Tapjoy.isConnected()) {
					DisplayMsgForToastShow("Offers are not available now.");
					return;
				}
				new TJPlacement(GameActivity.this, AdsConstants.TapJoyOfferWall, new TJPlacementListener() {
					@Override
					public void onRequestSuccess(TJPlacement placement) {
					}

					@Override
					public void onRequestFailure(TJPlacement placement, TJError error) {
						DisplayMsgForToastShow("Offers are not available now.");
					}

					@Override
					public void onContentReady(TJPlacement placement) {
						placement.showContent();
					}

					@Override
					public void onContentShow(TJPlacement placement) {
					}

					@Override
					public void onContentDismiss(TJPlacement placement) {
					}

					@Override
					public void onPurchaseRequest(TJPlacement placement, TJActionRequest request, String productId) {
					}

					@Override
					public void onRewardRequest(TJPlacement placement, TJActionRequest request, String itemId, int quantity) {
					}
				}).requestContent();
			}
		});
	}

	/**
	 * Opens the QR scanner; the scanned text goes to RewardCardManager.
	 */
	public void scanQR() {
		handler.post(new Runnable() {
			@Override
			public void run() {
				startActivityForResult(new Intent(GameActivity.this, SimpleScannerActivity.class), REQUEST_SCAN_QR);
			}
		});
	}

	/**
	 * Ends the game: stops the loop, saves, frees the sounds, finishes and ends the process (every
	 * game object is a static that would otherwise outlive the activity). Runs on the main thread
	 * after the current event.
	 */
	public void closeGame() {
		handler.post(new Runnable() {
			@Override
			public void run() {
				gameThread.stopGame();
				MyGameCanvas.saveRms();
				if (SoundManager.getInstance().isInited()) {
					SoundManager.getInstance().destroySound();
				}
				finish();
				android.os.Process.killProcess(android.os.Process.myPid());
			}
		});
	}
}
