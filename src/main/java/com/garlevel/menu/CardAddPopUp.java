/*
 * Shows a modal reward overlay for one granted card. showCardPopUp stores the card id and calls
 * reset, which reloads the layout through load and restarts the zoom and rotation. Each paint dims
 * the screen, spins a glow image, renders the star animation and draws the card, first shrinking
 * from 3x toward 1x, then at normal size with a collect button. pointerPressed only records a hit
 * on that button; the next paint draws it enlarged, logs the claim and clears the popup through
 * gaveReward.
 */
package com.garlevel.menu;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import com.garlevel.animlib.ENAnimation;
import com.garlevel.googleAnalytics.GoogleAnalytics;
import com.garlevel.gtantra.GraphicsUtil;
import com.garlevel.miniframework.Util;
import com.braranix.sachinsagalite.Constants;
import com.braranix.sachinsagalite.GameCards;
import com.braranix.sachinsagalite.Hud;
import com.braranix.sachinsagalite.MyGameCanvas;
import com.braranix.sachinsagalite.PaintCards;

public class CardAddPopUp {
	
	private static CardAddPopUp instance;
	public static CardAddPopUp getInstance(){
		if(instance == null){
			instance = new CardAddPopUp();
		}
		return instance;
	}
	
	/**
	 * Static, so the star animation is fetched once from the win animation group and kept for
	 * later loads.
	 */
	private static ENAnimation starAnim = null;
	private boolean isCardCollect = false;
	private boolean isCardAnimOver = false;
	private boolean isCollectPressed = false;
	
	/**
	 * Start zoom in percent; getControlScale divides by 100, so 300 gives 3x.
	 */
	private float maxPer = 300;
	private float cardCurrentPer = maxPer;
	private int popUpCounter = 0;
	private int popUpAngle = 0;
	
	private int cardID = -1;
	
	private int[] collectCardRect = new int[4];
	
	public void load(){
		if(starAnim == null){
			starAnim = Constants.winEAnimGroup.getAnimation(Constants.STAR_ANIM_ID);
		}
		// Places the collect rect relative to the top-left of the card centred on screen, e.g.
		// screen width 1280 and card width 400 give 440 plus the x offset.
		collectCardRect[0] = ((Constants.SCREEN_WIDTH - getcardWidth()) >> 1) + Constants.COLLSION_RECT_WIN_COLLECT[0];
		collectCardRect[1] = ((Constants.SCREEN_HEIGHT - getcardHeight()) >> 1) + Constants.COLLSION_RECT_WIN_COLLECT[1];
		collectCardRect[2] = Constants.COLLSION_RECT_WIN_COLLECT[2];
		collectCardRect[3] = Constants.COLLSION_RECT_WIN_COLLECT[3];
	}
	
	public void paint(Canvas g, Paint paintObject){
		paintPopUp(g,(Constants.SCREEN_WIDTH >> 1),(Constants.SCREEN_HEIGHT >> 1), paintObject);
	}
	
	public void paintPopUp(Canvas g, int x, int y, Paint paintObject){
		if(isCardCollect){
			paintpopUpBg(g, x, y, paintObject);
			if(isCardAnimOver){
				paintCardPopUp(g, x, y, paintObject);
			} else {
				g.save();
				// The zoom is stepped before scaling, so the first animated frame is already at
				// 2.8x, not 3x.
				decrement();
				g.scale(getControlScale(), getControlScale(), x, y);
				paintCardPopUp(g, x, y, paintObject);
			    g.restore();
			}
		}
	}

	private void paintpopUpBg(Canvas g, int x, int y, Paint paintObject) {
		popUpCounter++;
		GraphicsUtil.fillRect(0, 0, Constants.SCREEN_WIDTH, Constants.SCREEN_HEIGHT, Color.BLACK, 230, g, paintObject);
		GraphicsUtil.paintRoatateImage(g, Constants.WIN_GLOW_STARS.getImage(), x - (Constants.WIN_GLOW_STARS.getWidth() >> 1), y- (Constants.WIN_GLOW_STARS.getHeight() >> 1), popUpAngle, paintObject);
		starAnim.render(g, x, y, Constants.winEAnimGroup, paintObject, true);
		// Adds 4 degrees on every second frame, so one full turn takes 180 frames.
		if(popUpCounter % 2 == 0){
			popUpAngle += 4;
		}
		if(popUpAngle >= 360){
			popUpAngle = 0;
		}
	}
	
	private void paintCardPopUp(Canvas g, int x, int y, Paint paintObject) {
		
		String cardFootTypeStr = "";
		// Foot type 2 gets no prefix; otherwise 0 gives "FF " and any other value "BF ", kept only
		// when language 1 is selected.
		if(GameCards.getCardFootType(cardID) != 2){
			if(GameCards.getCardFootType(cardID) == 0){
				cardFootTypeStr = "FF ";
			} else {
				cardFootTypeStr = "BF ";
			}
			if(MyGameCanvas.getInstance().getLocalization().getLanguageSelected() != 1){
				cardFootTypeStr = "";	
			}
		}
		
		PaintCards.paintCardsForUnlock(g, paintObject, false, 100,  x - (getcardWidth() >> 1),  y - (getcardHeight() >> 1), 
				  getcardWidth(), getcardHeight(), cardID, 
				  GameCards.getCardType(cardID), cardFootTypeStr+GameCards.getCardName(cardID), 
				  ((GameCards.getCurrentLevel(cardID))+1), 
				  GameCards.getTotalCollectedCards(cardID), GameCards.getMaxCardsToUpgradeLevel(GameCards.getCardType(cardID), GameCards.getCurrentLevel(cardID)),
				  true, true, true, true);

		if(isCollectPressed){
			g.save();
			// Enlarges the button by 10% around its own centre for this single frame; gaveReward
			// then hides the popup from the next paint on.
			g.scale(1.1f, 1.1f, collectCardRect[0] + (collectCardRect[2]>>1), collectCardRect[1] + (collectCardRect[3] >> 1));
			GraphicsUtil.drawBitmap(g, Constants.REQUEST_BUTTON_IMG.getImage(), collectCardRect[0], collectCardRect[1], 0, paintObject);
			Constants.FONT_MEDIUM.setColor(19);
			Constants.FONT_MEDIUM.drawPage(g, ((String)MyGameCanvas.getInstance().getVector().elementAt(199)), collectCardRect[0], collectCardRect[1], collectCardRect[2], collectCardRect[3], 272, paintObject);
			g.restore();
			GoogleAnalytics.eventsGratifications("Claim Reward");
			gaveReward();
			isCollectPressed = false;
		}  else {
			GraphicsUtil.drawBitmap(g, Constants.REQUEST_BUTTON_IMG.getImage(), collectCardRect[0], collectCardRect[1], 0, paintObject);
			Constants.FONT_MEDIUM.setColor(19);
			Constants.FONT_MEDIUM.drawPage(g, ((String)MyGameCanvas.getInstance().getVector().elementAt(199)), collectCardRect[0], collectCardRect[1], collectCardRect[2], collectCardRect[3], 272, paintObject);
		}
		
	}
	
	

	private void gaveReward() {
		isCardCollect = false;
		cardID = -1;
	}
	
	public void decrement(){
		// From 300 it takes ten calls to reach 100 (280, 260, ..., 100), where the scale locks at
		// 1x and the animation is marked over.
		cardCurrentPer -= 20;
		if(cardCurrentPer <= 100){
			cardCurrentPer = 100;
			isCardAnimOver = true;
		}
	}
	
	
	
	public void showCardPopUp(int cardId){
		if(cardId != -1){
			isCardCollect = true;
			cardID = cardId;	
			if(isCardCollect){
				reset();
			}
		}
	}
	
	public float getControlScale(){
		return cardCurrentPer / 100;
	}
	
	public boolean pointerPressed(int x, int y) {
		if(isCardCollect){
			// The HUD gets the touch first; if it takes it, the popup reports false.
			if (!Hud.getInstance().pointerPressed(x, y)){
				if(isCardAnimOver){
					// The tested area starts half the rect height above it and passes double width
					// and height, so it is larger than the drawn button.
					if(Util.isInRect(collectCardRect[0], collectCardRect[1]-(collectCardRect[3]>>1), collectCardRect[2]<<1, collectCardRect[3]<<1, x, y)){
						isCollectPressed = true;
						return true;
					}
				} else {
					return false;
				}
			}
		} 
		return false;
	}
	
	public boolean isPointerReleased(int x, int y){
		// Calls the HUD's pointerPressed as the test, so the HUD sees this point too; true only
		// while the popup is up and the HUD did not take it.
		if(Hud.getInstance().pointerPressed(x, y) || !isCardCollect){
			return false;
		}
		return true;
	}
	
	private int getcardWidth() {
		// Card size comes from frame 6 of the HUD sprite sheet, used for both layout and drawing.
		return Constants.HUD_GTANTRA.getFrameWidth(6);
	}

	private int getcardHeight() {
		return Constants.HUD_GTANTRA.getFrameHeight(6);
	}
	
	public void reset(){
		load();
		isCardAnimOver = false;
		cardCurrentPer = maxPer;
		popUpCounter = 0;
		popUpAngle = 0;
	}
	
	public boolean isCardCollect(){
		return isCardCollect;
	}
}
