/*
 * Receives the exchange-card callbacks and applies them to local game state. The constructor
 * registers this object with ExchangeCardManager, so callbacks reach it only after the first
 * getInstance call. Most callbacks pass straight to the ShareCards lists. takeCard and the server
 * add-XP callback change a card's collected count directly, by +cnt and -1. setTakeCardState plays
 * a sound, posts a system notification, sets the congratulation text and switches the canvas
 * state.
 */
package com.garlevel.menu;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.support.v7.app.NotificationCompat;

import com.garlevel.exchangecard.ExchangeCardInterface;
import com.garlevel.exchangecard.ExchangeCardManager;
import com.garlevel.gamehelper.GameActivity;
import com.garlevel.gamehelper.SoundManager;
import com.braranix.sachinsagalite.GameCards;
import com.braranix.sachinsagalite.MyGameCanvas;
import com.braranix.sachinsagalite.R;

public class ShareCardManager implements ExchangeCardInterface {
	private static final int MY_NOTIFICATION_ID = 1000;
	private static ShareCardManager instance;
	/**
	 * Overwritten from the localized string table each time a notification is built.
	 */
	private String MESSAGE = "You have received new cards from friend(s).";

	public ShareCardManager() {
		ExchangeCardManager.getInstance().setCardInterface(this);

	}

	public static ShareCardManager getInstance() {
		if (instance == null) {
			instance = new ShareCardManager();
		}
		return instance;
	}

	@Override
	public void addNewCard(int cardType, String name, String userID, boolean showInDonateCard) {
		// showInDonateCard== true to the list of donate card info
		if (showInDonateCard) {
			// True adds the card to the donate list under the sender's name. False adds it to the
			// requested list, always with the name "Me" and ignoring the given name.
			ShareCards.getInstance().addNewCard(cardType, name, userID);
		} else
			// showInDonateCard== false to the list of requested donate card
			// info
			ShareCards.getInstance().addNewRequestedCard(cardType, "Me", userID);
	}

	@Override
	public void removeCard(String userID) {
		ShareCards.getInstance().removeCard(userID);
	}

	/**
	 * Updates the requestor entry of the given user with the card count.
	 * */
	@Override
	public boolean updateCard(String userID, int card_cnt) {

		return ShareCards.getInstance().updateRequestor(card_cnt, userID);
	}

	@Override
	public boolean resetCard(String userID, int cardType) {
		return ShareCards.getInstance().resetRequestor(userID, cardType);
	}

	@Override
	public void takeCard(int cnt, int cardID) {
		// Adds cnt received copies to the card's collected total.
		GameCards.setTotalCollectedCards(cardID, GameCards.getTotalCollectedCards(cardID) + cnt);

	}

	@Override
	public void donateCard(int cnt, int cardID) {

		// The count and card ID are not used here; a donation only re-checks which requesters can
		// still be served.
		checkCardCountAvailableSetOnOff();

	}

	@Override
	public void donateCardOnOffAfterDonate(String userID, boolean onOff) {

		ShareCards.getInstance().onOffRequestor(userID,onOff);
	}

	@Override
	public void addXpTravelOfDonateCardAtServerCallback(String userID, int cardID) {
		// Takes one copy off the collected total, then resets that user's requester entry.
		GameCards.setTotalCollectedCards(cardID, GameCards.getTotalCollectedCards(cardID) - 1);
		ShareCards.getInstance().resetRequestorAddXpTravel(userID);
	}

	@Override
	public void checkCardCountAvailableSetOnOff() {
		ShareCards.getInstance().checkCardCountAvailableSetOnOff();
	}

	public void setText() {
		MESSAGE = (String) MyGameCanvas.getInstance().getVector().elementAt(242);
	}

	/**
	 * Any exception while building or posting, including a missing launch intent, is caught and
	 * printed. The notification is then skipped and the take-card flow carries on.
	 */
	private void showNotification(Context context) {
		try {

			NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

			PackageManager pm = context.getPackageManager();
			// Tapping the notification opens this app's own launch activity.
			Intent i = pm.getLaunchIntentForPackage(context.getPackageName());
			i.addFlags(402653184);
			PendingIntent contentIntent = PendingIntent.getActivity(context, 0, i, 1207959552);
			setText();
			NotificationCompat.Builder builder = new NotificationCompat.Builder(context);

			builder.setContentText(MESSAGE);
			
			builder.setSmallIcon(R.mipmap.push_notification);
			Bitmap bmp = BitmapFactory.decodeResource(context.getResources(), R.mipmap.push_notification_large_icon);

			builder.setLargeIcon(bmp);

			builder.setStyle(new android.support.v4.app.NotificationCompat.BigTextStyle().bigText(MESSAGE));

			builder.setContentTitle(context.getResources().getText(R.string.app_name));
			builder.setAutoCancel(true);
			builder.setContentIntent(contentIntent);
			Notification notif = builder.build();
			notif.defaults |= Notification.DEFAULT_SOUND;
			// Because the ID is fixed, a new notification replaces one from this code that is
			// still showing, and the default sound is added. Auto-cancel removes it once it is
			// tapped.
			nm.notify(MY_NOTIFICATION_ID, notif);

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void setTakeCardState() {
		cardCollectSound();
		showNotification(GameActivity.getInstance());

		// The congratulation screen text comes from the exchange manager's summary of all cards
		// taken, and is set before the canvas switches state.
		CongratulationTakeCard.getInstance().resetInfoString(ExchangeCardManager.getInstance().showMessageForAllCardsTaken());
		MyGameCanvas.setMyGameCanvasState(19);

	}

	private void cardCollectSound() {
		SoundManager.getInstance().playSound(5);
	}

}
