/*
 * Fetches the player's Facebook friends through the App42 social service and keeps them in
 * Constant.FRIEND_LIST, which is persisted under the friendsrms key in GlobalStorage. init must
 * build the service before getFacebookFriendList is used. Each fetch appends only friends whose id
 * is not yet listed and then saves the whole list. loadRms restores the list at startup,
 * callAtLogout empties it, and it also feeds the id array used for queries.
 */
package com.garlevel.exchangecard;

import com.shephertz.app42.paas.sdk.android.App42API;
import com.shephertz.app42.paas.sdk.android.App42CallBack;
import com.shephertz.app42.paas.sdk.android.social.Social;
import com.shephertz.app42.paas.sdk.android.social.SocialService;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.Vector;

import org.json.JSONArray;

public class FbFriendsListImplementor {

	private static FbFriendsListImplementor instance;
	private ExchangeCardInterface cardInterface;

	private SocialService socialService;

	private final String RMS_NAME = "friendsrms";

	public static FbFriendsListImplementor getInstance() {
		if (instance == null) {
			instance = new FbFriendsListImplementor();
		}
		return instance;
	}

	public void init() {

		try {
			// If building the service throws, the exception is only printed and socialService
			// stays unset.
			socialService = App42API.buildSocialService();
		} catch (Exception ex) {
			ex.printStackTrace();
		}

	}

	/**
	 * dbName is not passed to the service; results arrive asynchronously in the callback.
	 */
	public void getFacebookFriendList(String accessToken,String dbName) {
		socialService.getFacebookFriendsFromAccessToken(accessToken,
				new App42CallBack() {
					@Override
					public void onSuccess(Object response) {
						try {
							Social social = (Social) response;
							for (int i = 0; i < social.getFriendList().size(); i++) {
								FriendInfo friendInf=new FriendInfo();
								friendInf.init(social.getFriendList().get(i).getId(), social.getFriendList().get(i)
										.getName());
								
								//chechk whether already friend is contained or not
								if(!isAlreadyContain(social.getFriendList().get(i).getId())){
									Constant.FRIEND_LIST.addElement(friendInf);
								}
							}
							// Saves after every successful fetch, even when nothing was added.
							saveRms();
							
								

						} catch (Exception e) {
							e.printStackTrace();
						}

					}

					@Override
					public void onException(Exception ex) {
						ex.printStackTrace();
					}
				});

	}

	/**
	 * Linear scan by Facebook id. It returns true after any match and false on an empty list.
	 */
	private boolean isAlreadyContain(String fbID) {
		boolean isContain=false;
		for(int i=0;i<Constant.FRIEND_LIST.size();i++){
			FriendInfo friendInf=Constant.FRIEND_LIST.elementAt(i);
			if(!isContain){
				if(friendInf.getFBID().equals(fbID)){
					isContain=true;
				}
			}	
		
		}
		return isContain;
	}

	public ExchangeCardInterface getCardInterface() {
		return cardInterface;
	}


	public void setCardInterface(ExchangeCardInterface cardInterface) {
		this.cardInterface = cardInterface;
	}

	// ------------for RMS-------//

	public void saveRms() {
		try {
			ByteArrayOutputStream bos = new ByteArrayOutputStream();

			// FriendSerialize writes the vector into bos. updateRecord then removes the old entry
			// and stores the new bytes under RMS_NAME.
			FriendSerialize.serialize(Constant.FRIEND_LIST, bos);

			bos.flush();

			Util.updateRecord(RMS_NAME, bos.toByteArray());
			
			bos.close();
		} catch (Exception e) {
			e.printStackTrace();

		}

	}

	// --------------for RMS LOAding----------//

	public void loadRms() {
		
		
		byte[] dataByte = Util.getRmsData(RMS_NAME);
		 ByteArrayInputStream bis = null;
		// No stored data gives a fresh empty list. If deserialization throws, FRIEND_LIST is left
		// as it was.
		if (dataByte == null) {
			Constant.FRIEND_LIST = new Vector<FriendInfo>();
			

		} else {
			try {
		    bis = new ByteArrayInputStream(dataByte);
			
			Constant.FRIEND_LIST = (Vector<FriendInfo>) FriendSerialize.deserialize(bis, FriendSerialize.getInstance());
		
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		
		 if (bis!=null) {
		      try {
		    	  bis.close();
		      }
		      catch (Exception e) {
		      }
		   }

	}

	public void callAtLogout() {
		Constant.FRIEND_LIST = new Vector<FriendInfo>();
		saveRms();
	}

	/**
	 * Puts every friend id first and the player's own id last. With no friends, the array holds
	 * only MY_FBID.
	 */
	public JSONArray getallFbIDsAndSelfInArrayForQuery(){
		JSONArray jArr=new JSONArray();
		
		for(int i=0;i<Constant.FRIEND_LIST.size();i++){
			FriendInfo frdInfo=Constant.FRIEND_LIST.elementAt(i);
			jArr.put(frdInfo.getFBID());
		}
		jArr.put(Constant.MY_FBID);
		return jArr;
	}
	
	
	
}
