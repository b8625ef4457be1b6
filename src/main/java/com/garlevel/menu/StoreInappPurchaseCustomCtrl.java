/*
 * A store tile for a coin pack. Any packID other than 3 or 4 takes the paid path: the price comes
 * from the activity's SKU price map, and a tap posts doPurchase. Pack 3 shows a rewarded ad
 * through PokketMediation, and pack 4 opens the offer wall. setvalues must run before painting or
 * hit testing, because it picks the paid or free layout rects and fills every size and position
 * field. paint draws the pack image, frame, title, price or action label and coin amount, plus a
 * two-paint-call pressed highlight.
 */
package com.garlevel.menu;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.widget.Toast;

import com.garlevel.gamehelper.GameActivity;
import com.garlevel.googleAnalytics.GoogleAnalytics;
import com.garlevel.gtantra.GraphicsUtil;
import com.garlevel.miniframework.Util;
import com.garlevel.miniframework.controls.CustomControl;
import com.braranix.sachinsagalite.Constants;
import com.braranix.sachinsagalite.MyGameActivity;
import com.braranix.sachinsagalite.MyGameCanvas;
import com.tellalin.PokketMediation;

public class StoreInappPurchaseCustomCtrl extends CustomControl {

	

	private int			cardWidth, cardHeight;
	
	private int			buttonX, buttonY, buttonW, buttonH;
	private int			buyX, buyY, buyW, buyH;
	private int			purchaseCostX,purchaseCostY, purchaseCostW, purchaseCostH;
	private String purchaseCost;
	private String		cardTitle;
	private int			cardNameX, cardNameY, cardNameH, cardnameW;
	private int			coinPackX, coinPackY, coinPackH, coinPackW;
	private int actualY;
	

	private boolean isClicked;
	private int clickedTime;
	private int coinPack;
	private int frameID;
	private int packID;

	

	public StoreInappPurchaseCustomCtrl(int packID, String purchaseCost, int coinsPack, String packName, int frameID) {

		
		isClicked = false;
		setSelectable(true);
		setVisible(true);
		setBorderThickness(-1);
		
		this.packID  = packID;
		cardTitle = packName;
		coinPack =coinsPack;	
		this.purchaseCost = purchaseCost; 
		// packs 3 (video) and 4 (offer wall) are free and have no store price
		if(packID != 3 && packID != 4){
			 // The price shown is the store's price string for this pack's SKU name. When the map
			 // has no entry, the price passed to the constructor is kept.
			 String val = (String) MyGameActivity.getInstance().getSkuPrices().get(MyGameActivity.getInstance().getSKUName(packID));
			if(val != null){
				this.purchaseCost = val;
			} else {
				this.purchaseCost = purchaseCost; 
			}
		}
		
		this.frameID = frameID;
	
		
	
	}


	
	public void resetTitle(String packName){
		cardTitle = packName;
	}

	@Override
	public int getClassCode() {

		return 0;
	}

	private final static Bitmap bitmap = null;

	@Override
	public void paint(Canvas g, Paint paintObject) {
		
		
		int actualX = actualY;
		// The background image is chosen by packID; an ID outside 0 to 4 draws no image.
		switch(packID){
			case 0:GraphicsUtil.drawBitmap(g, Constants.BAG_CARD_IMAGE.getImage(), 0, 0 + actualY, 0, paintObject);break;
			case 1:GraphicsUtil.drawBitmap(g, Constants.CAR_CARD_IMAGE.getImage(), 0, 0 + actualY, 0, paintObject);break;
			case 2:GraphicsUtil.drawBitmap(g, Constants.STEDIUM_CARD_IMAGE.getImage(), 0, 0 + actualY, 0, paintObject);break;
			case 3:GraphicsUtil.drawBitmap(g, Constants.VIDEO_CARD_IMAGE.getImage(), 0, 0 + actualY, 0, paintObject);break;
			case 4:GraphicsUtil.drawBitmap(g, Constants.TAPJOY_IMAGE.getImage(), 0, 0 + actualY, 0, paintObject);break;
		}
		// Only pack 3 can be grayed, and only while PokketMediation.isAdAvailable is false. Paid
		// packs and pack 4 always use the plain frame.
		if(packID != 3 && packID != 4 ){
			Constants.HUD_GTANTRA.DrawFrame(g, frameID, 0, 0 + actualY, 0);
		} else {
			if(packID == 3){
				if(PokketMediation.isAdAvailable){
					Constants.HUD_GTANTRA.DrawFrame(g, frameID, 0, 0 + actualY, 0);	
				} else {
					Constants.HUD_GTANTRA.DrawFrame(g, frameID, 0, 0 + actualY, 0, Constants.paintGrayImageTint);
				}
			} else {
				Constants.HUD_GTANTRA.DrawFrame(g, frameID, 0, 0 + actualY, 0);
			}
		}
		
		
		// The title colour is 58 for free packs under language 2, 3 under language 1, and 5
		// otherwise. The title is drawn upper-cased.
		if(MyGameCanvas.getInstance().getLocalization().getLanguageSelected() == 2 && (packID == 3 || packID == 4)){
			Constants.FONT_MEDIUM
			.setColor(58);
		} else if(MyGameCanvas.getInstance().getLocalization().getLanguageSelected() == 1){
			Constants.FONT_MEDIUM
			.setColor(3);
		} else {
			Constants.FONT_MEDIUM
			.setColor(5);
		}
	
		Constants.FONT_MEDIUM
				.drawPage(g, cardTitle.toUpperCase(), cardNameX + 0, cardNameY + 0, cardnameW, cardNameH,
							272, paintObject);
		
		// Paid packs show the price string and label entry 29. Pack 3 shows label entry 30, and
		// pack 4 shows the literal "EARN". Both free labels use colour 5 under languages 2 and 6,
		// and colour 4 otherwise.
		if(packID != 3 && packID != 4 ){
			Constants.FONT_COMMON
			.setColor(4);
			Constants.FONT_COMMON.drawPage(g, "" + purchaseCost,
					purchaseCostX + 0, purchaseCostY + 0, purchaseCostW,
					purchaseCostH, 272, paintObject);
			
			
				if (MyGameCanvas.getInstance().getLocalization().getLanguageSelected() == 4) {
					Constants.FONT_MEDIUM.setColor(55);
				} else {
					Constants.FONT_MEDIUM.setColor(4);
				}
				Constants.FONT_MEDIUM.drawPage(g, ((String) MyGameCanvas
						.getInstance().getVector()
						.elementAt(29)), buyX + 0, buyY + 0,
						buyW, buyH, 272, paintObject);
			} else {
				
				if(packID == 3){
					
					if (MyGameCanvas.getInstance().getLocalization().getLanguageSelected() != 2
							&& MyGameCanvas.getInstance().getLocalization().getLanguageSelected() != 6) {
						Constants.FONT_MEDIUM.setColor(4);
					} else {
						Constants.FONT_MEDIUM.setColor(5);
					}
					Constants.FONT_MEDIUM.drawPage(g, ((String) MyGameCanvas
							.getInstance().getVector()
							.elementAt(30)), buyX + 0, buyY + 0,
							buyW, buyH, 272, paintObject);
				} else {
					
					if (MyGameCanvas.getInstance().getLocalization().getLanguageSelected() != 2
							&& MyGameCanvas.getInstance().getLocalization().getLanguageSelected() != 6) {
						Constants.FONT_MEDIUM.setColor(4);
					} else {
						Constants.FONT_MEDIUM.setColor(5);
					}
					Constants.FONT_MEDIUM.drawPage(g, "EARN",
							buyX + 0, buyY + 0, buyW, buyH, 272, paintObject);
				}
				
				
			}
		// The coin amount is drawn for every pack except the offer wall, shifted right by
		// HUD_PADDING.
		if(packID != 4 ){
			Constants.FONT_COMMON
			 .setColor(13);
			Constants.FONT_COMMON.drawPage(g, "" + coinPack,
							coinPackX + Constants.HUD_PADDING + 0, coinPackY + 0, coinPackW, coinPackH,
							257, paintObject);
		}
		
		// The highlight frame stays for two paint calls before the flag and counter are cleared.
		if (isClicked) {
			Constants.HUD_GTANTRA.DrawFrame(g, 45, 0, 0 + actualY, 0);
			clickedTime++;
			if (clickedTime >= 2) {
				isClicked = false;
				clickedTime = 0;
			}
		}

	}

	@Override
	public int getPreferredHeight() {
		return cardHeight;
	}

	@Override
	public int getPreferredWidth() {
		return cardWidth;
	}

	@Override
	public void callpointerPressed(int x, int y) {

		// A new press clears the highlight and re-arms it only for a hit inside the button rect
		// offset by the control's position.
		isClicked = false;
		clickedTime = 0;
		if (Util.isInRect(getX() + buttonX, getY() + buttonY, buttonW,
				buttonH, x, y)) {
			isClicked = true;
		}
	}

	@Override
	public void callpointerRealease(int x, int y) {

				// A release inside the button plays the button sound, then branches by packID.
				if (Util.isInRect(
						getX() + buttonX, getY() + buttonY, buttonW, buttonH,
						x, y)) {
					Store.getInstance().buttonPressSound();
					if(packID == 4){
						// The offer wall opens only with a connection; without one, string entry
						// 289 is shown as a toast.
						if(GameActivity.checkInternetConnection()){
							GameActivity.getInstance().showofferwall();
						} else {
							GameActivity.DisplayMsgForToastShow((String)MyGameCanvas.getInstance().getVector().elementAt(289));
						}
					} else   if(packID == 3){
						// The analytics event is logged before the connectivity check, so it is
						// recorded even when offline.
						GoogleAnalytics.eventsCardActions("Watch Video Rewarded_In App");
						if(GameActivity.checkInternetConnection()){
						// Ad availability is read inside the posted runnable, so it reflects the
						// state when the handler runs, not when the tap occurred.
						GameActivity.getHandler().post(new Runnable() {
								@Override
								public void run() {
									if(PokketMediation.isAdAvailable){
										GameActivity.getInstance().getPokketMediation().showAd(PokketMediation.isAdAvailable, GameActivity.getInstance().getPokketMediation().setScreenName(PokketMediation.screenName_IAP));
									}else{
										GameActivity.getHandler().post(new Runnable() {
											
											@Override
											public void run() {
												Toast.makeText(MyGameActivity.getInstance(), "Ads are either not currently available or please check your internet connection.", Toast.LENGTH_LONG).show();
											}
										});
									}
								}
							});
						} else {
							GameActivity.getHandler().post(new Runnable() {
								
								@Override
								public void run() {
									Toast.makeText(MyGameActivity.getInstance(), "Please check your internet connection.", Toast.LENGTH_LONG).show();
								}
							});
							
						}
					} else {
						// Paid packs post doPurchase with this pack's ID to the handler instead of
						// calling it directly.
						GameActivity.getHandler().post(new Runnable() {
							@Override
							public void run() {
								GameActivity.getInstance().doPurchase(packID);
							}
						});
					}
				}

	}
	
	@Override
	public boolean pointerDragged(int x, int y) {

		return super.pointerDragged(x, y);

	}
	
	public void setvalues() {
		if(packID != 3 && packID != 4 ){
			// Paid packs lay out on frame 38 with their own rects. Free packs use frame 37, pass
			// no price rect, and reuse the button rect as the label rect, so the label fills the
			// button area.
			setArrValue(38, Constants.COLLSION_RECT_IN_APP_PURCHASE_PAID_BUTTON , Constants.COLLSION_RECT_IN_APP_PURCHASE_PAID_TITLE,
					Constants.COLLSION_RECT_IN_APP_PURCHASE_PAID_PURCHASE_COST , Constants.COLLSION_RECT_IN_APP_PURCHASE_PAID_BUY_TEXT,
					Constants.COLLSION_RECT_IN_APP_PURCHASE_PAID_GET_COIN);
		} else {
			
			setArrValue(37, Constants.COLLSION_RECT_IN_APP_PURCHASE_FREE_BUTTON , Constants.COLLSION_RECT_IN_APP_PURCHASE_FREE_TITLE,
					null , Constants.COLLSION_RECT_IN_APP_PURCHASE_FREE_BUTTON,
					Constants.COLLSION_RECT_IN_APP_PURCHASE_FREE_GET_COIN);
		}
	}
	
	/**
	 * Each non-null array is read as {x, y, w, h}, with actualY added to y. A null array leaves
	 * the earlier values in place, so a free pack keeps price-rect fields of zero unless an
	 * earlier call set them. The tile size is the frame's size.
	 */
	private void setArrValue(int framID, int[]purchasebuttonArr, int[] cardNameCollsioRect,int[] collsioRectPurchaseCost,int[] buyString,int[] collectingCoins){
		
		actualY =  Math.abs(Constants.HUD_GTANTRA.getFrameMinimumY(6))  - Constants.CARD_PADDING;
		cardWidth = Constants.HUD_GTANTRA.getFrameWidth(framID);
		cardHeight = Constants.HUD_GTANTRA.getFrameHeight(framID);
		
		/***********************************purchase buttton*************************************/
		if(purchasebuttonArr != null){
			buttonW = purchasebuttonArr[2];
			buttonH = purchasebuttonArr[3];
			buttonX = purchasebuttonArr[0];
			buttonY = purchasebuttonArr[1] + actualY;
		}

		/**************************** Sets Title**************************************/
		if(cardNameCollsioRect != null){
			cardNameX = cardNameCollsioRect[0];
			cardNameY = cardNameCollsioRect[1] + actualY;
			cardnameW = cardNameCollsioRect[2];
			cardNameH = cardNameCollsioRect[3];
		}
		if(collsioRectPurchaseCost != null){
			purchaseCostX = collsioRectPurchaseCost[0];
			purchaseCostY = collsioRectPurchaseCost[1] + actualY;
			purchaseCostW = collsioRectPurchaseCost[2];
			purchaseCostH = collsioRectPurchaseCost[3];
		}

		
		/*************************Buy Button String********************************************/
		if(buyString != null){
			buyX = buyString[0];
			buyY = buyString[1] + actualY;
			buyW = buyString[2];
			buyH = buyString[3];
		}
		
		if(collectingCoins != null){
			coinPackX = collectingCoins[0];
			coinPackY = collectingCoins[1] + actualY;
			coinPackW = collectingCoins[2];
			coinPackH = collectingCoins[3];
		}
	}

	public int getActualX( ) {

		return Util.getActualX(this);

	}

	public int getActualY( ) {

		// Adds the same actualY shift used in drawing, so the reported y matches where the content
		// appears.
		return Util.getActualY(this) + actualY;

	}
}
