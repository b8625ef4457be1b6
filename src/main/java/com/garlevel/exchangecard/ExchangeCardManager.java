/*
 * Coordinates the card exchange. It checks connectivity and Facebook login, then hands card
 * requests, donations, card collection and friend-list fetches to the StorageServiceImplementor
 * and FbFriendsListImplementor singletons. Repeated polling calls are throttled by per-feature
 * call counters, and the service calls are posted to GameActivity.handler. The Facebook token and
 * profile live in static Constant fields and are persisted through GlobalStorage. init must run
 * before polling, because it sets the counter limits, restores stored values and initializes both
 * helpers.
 */
package com.garlevel.exchangecard;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.garlevel.gamehelper.GameActivity;
import com.garlevel.gamehelper.GlobalStorage;
import com.facebook.AccessToken;
import com.facebook.login.LoginManager;

import java.util.Arrays;
import java.util.Vector;

public class ExchangeCardManager {

	/**
	 * Created lazily by getInstance; setInstance can replace it.
	 */
	private static ExchangeCardManager instance;
	private ExchangeCardInterface cardInterface;

	private int FPS=12;
	/**
	 * With integer division this is 1000 / 12 = 83. It is later reused as a poll-count limit.
	 */
	private int WAIT_TIME = 1000/ FPS;
	/**
	 * Each fpsCount/maxFps pair throttles one polling entry point. The count rises once per call,
	 * and the service call fires when the count reaches the limit.
	 */
	private int maxFpsForFB ;
	private int fpsCountForFB;
	
	private int maxFpsForDonateScreen;
	private int fpsCountForDonateScreen;
	
	private int maxFpsForAcceptCard;
	private int fpsCountForAcceptCard;
	
	
	
	//RMS
	
	private String accessTK="accessTK";
	/**
	 * GlobalStorage keys for the stored Facebook id, name and email. The token uses the accessTK
	 * key above.
	 */
	private String fbIdrms="fbidRms";
	private String fbnameRms="fbnameRms";
	private String emailRms="emailRms";

	public void init() {

		// A limit of 20 makes the first throttled call fire on the 21st poll. Calls 1 to 20 raise
		// the count from 0 to 20, and call 21 sees 20 >= 20.
		maxFpsForFB =(int) 20;
		fpsCountForFB = 0;
		
		maxFpsForDonateScreen=(int)20;
		fpsCountForDonateScreen=0;
		
		maxFpsForAcceptCard=(int)20;
		fpsCountForAcceptCard=0;
		
		// Restores the token and profile into Constant and reloads the saved friend list before
		// both helpers are initialized.
		loadRms();
		
		FbFriendsListImplementor.getInstance().init();
		StorageServiceImplementor.getInstance().init();
	
	}

	
	
	public boolean isFbLoginDone() {
		// Login is judged only by the SDK holding a current access token; Constant.ACCESSTOKEN is
		// not consulted.
		return AccessToken.getCurrentAccessToken()==null?false:true;
	}
	
	public void requestCard(int cardType) {
		if (isOnline()) {
			if (!isFbLoginDone()) {
				LoginManager.getInstance().logInWithReadPermissions(
						GameActivity.getInstance(),
						Arrays.asList(GameActivity.facebookReadPermissionArray));
				
			}	
			
			// Checked again after the login call. The request is sent only if a current token
			// exists at this moment; the login flow's result is not awaited.
			if (isFbLoginDone()) {
				final int cardType2=cardType;
				StorageServiceImplementor.getInstance().requestCardAddAndDeleteInDoc(cardType2, Constant.REQUEST_CARD_COUNT);
			}
			
		} else {
			// Indicate that check for internet connection.
			GameActivity
					.DisplayMsgForToastShow("Check Internet Connection");
		}
	}

	/**
	 * Offline shows a toast, while online without login does nothing.
	 */
	public void donateCard(String r_ID) {
		if (isOnline()) {
			if (isFbLoginDone()) {
				StorageServiceImplementor.getInstance().donateCard(r_ID);
			}
		} else {
			// Indicate that check for internet connection.
			GameActivity
					.DisplayMsgForToastShow("Check Internet Connection");
		}
	}

	/**
	 * isrequiredtodelete forces an immediate collection. Otherwise collection is throttled and
	 * counts only when isInitLoading and isState are both true. deleteFromRequestCardVect runs at
	 * the end in every case, even without login.
	 */
	public void takeAllCards(boolean isrequiredtodelete,boolean isInitLoading,boolean isState) {
		if (isFbLoginDone()) {
			if (isrequiredtodelete) {
				GameActivity.handler.post(new Runnable() {
					@Override
					public void run() {
						StorageServiceImplementor.getInstance()
								.takeAllCards();
					}
				});
			} else if(isInitLoading&&isState){
				if (fpsCountForAcceptCard >= maxFpsForAcceptCard) {
					GameActivity.handler.post(new Runnable() {
						@Override
						public void run() {
							StorageServiceImplementor.getInstance()
									.takeAllCards();
						}
					});
					fpsCountForAcceptCard = 0;
					// After the first throttled collection the limit becomes 83 * 2 = 166 polls.
					maxFpsForAcceptCard = WAIT_TIME * 2;
				}else {
					fpsCountForAcceptCard++;
				}
			}
		}
		deleteFromRequestCardVect();
	}

	/**
	 * Unlike takeAllCards, this needs connectivity as well as login and stateCondi.
	 * isrequiredToUpdate bypasses the throttle.
	 */
	public void getAllDonateScreenInfo(boolean isrequiredToUpdate,boolean isInitLoading,boolean stateCondi) {
		if (isOnline()) {
			if (stateCondi&&isFbLoginDone()) {
				ExchangeCardManager.getInstance().callForDonateScreen(isrequiredToUpdate,isInitLoading);
			}
		}
	}


	private void callForDonateScreen(boolean isrequiredToUpdate,boolean isInitLoading) {
		if (isrequiredToUpdate) {
			GameActivity.handler.post(new Runnable() {
				@Override
				public void run() {
					StorageServiceImplementor.getInstance()
							.findAllRequestsByFriends();
				}
			});
		} else if(isInitLoading){
			if (fpsCountForDonateScreen >= maxFpsForDonateScreen) {
				GameActivity.handler.post(new Runnable() {
					@Override
					public void run() {
						StorageServiceImplementor.getInstance()
								.findAllRequestsByFriends();
					}
				});
				fpsCountForDonateScreen = 0;
				// Later throttled refreshes wait 83 * 5 = 415 polls.
				maxFpsForDonateScreen = WAIT_TIME * 5;
			}else {
				fpsCountForDonateScreen++;
			}
		}
	
	}
	

	/**
	 * Consumes the IS_ALL_CARDS_TAKEN flag. The donate record is removed once and the flag is
	 * cleared, so the next poll does not remove again.
	 */
	private void deleteFromRequestCardVect(){
		 if(Constant.IS_ALL_CARDS_TAKEN){
			StorageServiceImplementor.getInstance().deleteDonateRecordFromVector();
			Constant.IS_ALL_CARDS_TAKEN=false;
		}
	}

	public void getFacebookFriendList(final boolean isDontCareWait, boolean isInitialLoading,boolean stateCondi) {
		if (isOnline()) {
			if (stateCondi&&isFbLoginDone()) {
				// Uses the stored Constant.ACCESSTOKEN, not the SDK's current token.
				getFriendList(Constant.ACCESSTOKEN, isDontCareWait,isInitialLoading);
			}
		}
	}

	private void getFriendList(final String accessToken, boolean isDontCareWait,boolean isInitialLoading) {
		if (isDontCareWait) {
			GameActivity.handler.post(new Runnable() {
				@Override
				public void run() {
					FbFriendsListImplementor.getInstance().getFacebookFriendList(
							accessToken, Constant.DB_NAME);
				}
			});

		} else if(isInitialLoading){

			if (fpsCountForFB >= maxFpsForFB) {
				GameActivity.handler.post(new Runnable() {
					@Override
					public void run() {
						FbFriendsListImplementor.getInstance()
								.getFacebookFriendList(accessToken,
										Constant.DB_NAME);
					}
				});
				fpsCountForFB = 0;
				// The same 415-poll interval as the donate screen after the first fetch.
				maxFpsForFB = WAIT_TIME * 5;
			}else {
				fpsCountForFB++;
			}
		}

	}

	public static ExchangeCardManager getInstance() {
		if (instance == null)
			instance = new ExchangeCardManager();
		return instance;
	}

	public static void setInstance(ExchangeCardManager instance) {
		ExchangeCardManager.instance = instance;
	}




	/**
	 * A network that is still connecting counts as online.
	 */
	public boolean isOnline() {
		ConnectivityManager cm = (ConnectivityManager) GameActivity
				.getInstance().getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo netInfo = cm.getActiveNetworkInfo();
		if (netInfo != null && netInfo.isConnectedOrConnecting()) {
			return true;
		}
		return false;
	}
	
	/**
	 * Each value is restored only when a stored one exists; otherwise the Constant field keeps
	 * what it already held.
	 */
	private void loadRms(){
		if(GlobalStorage.getInstance().getValue(accessTK)!=null){
			Constant.ACCESSTOKEN=(String) GlobalStorage.getInstance().getValue(accessTK);
		}
		
		if(GlobalStorage.getInstance().getValue(fbIdrms)!=null){
			Constant.MY_FBID=(String) GlobalStorage.getInstance().getValue(fbIdrms);
		}
		if(GlobalStorage.getInstance().getValue(fbnameRms)!=null){
			Constant.MY_NAME=(String) GlobalStorage.getInstance().getValue(fbnameRms);
		}
		if(GlobalStorage.getInstance().getValue(emailRms)!=null){
			Constant.MY_EMAILID=(String) GlobalStorage.getInstance().getValue(emailRms);
		}
		FbFriendsListImplementor.getInstance().loadRms();
	}
	
	public void assignAndSaveAccessTkn(String at){		
		Constant.ACCESSTOKEN=at;
		GlobalStorage.getInstance().addValue(accessTK, Constant.ACCESSTOKEN+"");
	}
	
	public void assignAndSaveFBID(String fbid,String nm,String email){
		Constant.MY_FBID=fbid;
		Constant.MY_NAME=nm;
		Constant.MY_EMAILID=email;
		GlobalStorage.getInstance().addValue(fbIdrms, Constant.MY_FBID+"");
		GlobalStorage.getInstance().addValue(fbnameRms, Constant.MY_NAME+"");
		GlobalStorage.getInstance().addValue(emailRms, Constant.MY_EMAILID+"");
	}
	
	public String[] showMessageForAllCardsTaken(){
		return StorageServiceImplementor.getInstance().showMessageForAllCardsTaken();
	}

	public ExchangeCardInterface getCardInterface() {
		return cardInterface;
	}

	/**
	 * Pushes the same interface to both helpers. RequestTableRecord.setOn also reads it back
	 * through getCardInterface.
	 */
	public void setCardInterface(ExchangeCardInterface cardInterface) {
		this.cardInterface = cardInterface;
		FbFriendsListImplementor.getInstance().setCardInterface(cardInterface);
		StorageServiceImplementor.getInstance().setCardInterface(cardInterface);
	}

	// for logout
	public void callAtLogout() {
		// Empties and saves the friend list, then replaces both card vectors with empty ones. The
		// Facebook session is not ended here.
		FbFriendsListImplementor.getInstance().callAtLogout(); // for friend
																// list rms
		Constant.DONATE_CARD_SCREEN_VECTOR = new Vector<>();
		Constant.GET_REQUESTED_CARD_VECTOR = new Vector<>();
	}


}
