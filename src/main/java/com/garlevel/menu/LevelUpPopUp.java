/*
 * A singleton that draws a full-screen level-up overlay: a dark fill, a rotating glow, a star
 * animation and a text line with the XP level. setLevelUp(true) calls reset, and each later paint
 * shrinks the text scale from 3.0 by 0.2 until it reaches 1.0, which takes 10 frames. The "Level
 * Up" analytics event is sent once, when the scale first reaches 1.0. A release outside the HUD is
 * consumed while the overlay shows; it closes the overlay only after the animation ends, and then
 * opens any pending card popup.
 */
package com.garlevel.menu;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import com.garlevel.animlib.ENAnimation;
import com.garlevel.googleAnalytics.GoogleAnalytics;
import com.garlevel.gtantra.GraphicsUtil;
import com.braranix.sachinsagalite.Constants;
import com.braranix.sachinsagalite.Hud;
import com.braranix.sachinsagalite.MyGameCanvas;
import com.braranix.sachinsagalite.ShopConstants;

public class LevelUpPopUp {
	private boolean isLevelUp = false;
	private boolean isLevelAnimOver = false;

	/**
	 * 300 percent means the text starts at three times its size.
	 */
	private float maxPer = 300;
	private float levelCurrentPer = maxPer;
	
	private static ENAnimation starAnim = null;
	private int popUpCounter = 0;
	private int popUpAngle = 0;
	/**
	 * This is a static pending card id for CardAddPopUp, where -1 means none. setCardID keeps the
	 * first id and ignores later ones until it has been shown.
	 */
	private static int cardID = -1;
	private static LevelUpPopUp instance;
	
	public static LevelUpPopUp getInstance(){
		if(instance == null){
			instance = new LevelUpPopUp();
		}
		return instance;
	}
	public void load(){

		if (starAnim == null) {
			starAnim = Constants.winEAnimGroup.getAnimation(Constants.STAR_ANIM_ID);
		}
		
	}
	
	public void paint(Canvas g, Paint paintObject){
		paintPopUp(g, Constants.SCREEN_WIDTH>>1, Constants.SCREEN_HEIGHT>>1, paintObject);
	}
	
	public void paintPopUp(Canvas g, int x, int y, Paint paintObject){
		if(isLevelUp){
			
			paintpopUpBg(g, x , y, paintObject);
			
			if(isLevelAnimOver){
				paintLevelUpPopUp(g, x, y, paintObject);
			}else{
				g.save();
				decrement();
				g.scale(getControlScale(), getControlScale(), x, y);
					paintLevelUpPopUp(g, x, y, paintObject);
					
				g.restore();
			}
		}
	
	}
	
	
	 private void paintpopUpBg(Canvas g, int x, int y, Paint paintObject){
		 // The glow turns 4 degrees every second paint frame and wraps to 0 when it reaches 360.
		 popUpCounter ++;
		 GraphicsUtil.fillRect(0.0F, 0.0F, Constants.SCREEN_WIDTH, Constants.SCREEN_HEIGHT, Color.BLACK, 230, g, paintObject);
		
		 GraphicsUtil.paintRoatateImage(g, Constants.WIN_GLOW_STARS.getImage(), x - (Constants.WIN_GLOW_STARS.getWidth()>>1), y - (Constants.WIN_GLOW_STARS.getHeight()>>1), popUpAngle, paintObject);
		 starAnim.render(g, x, y, Constants.winEAnimGroup, paintObject, true);
		 
		 if(popUpCounter %2 == 0){
			 popUpAngle = popUpAngle+4;
		 }
		 
		 if(popUpAngle >= 360){
			 popUpAngle = 0;
		 }
		 
		 
	 }
	 private void paintLevelUpPopUp(Canvas g, int x, int y, Paint paintObject){
		 if(MyGameCanvas.getInstance().getLocalization().getLanguageSelected() == 6 ) {
			 Constants.FONT_EXTRA_BOLD.setColor(26);
		 }else{
			 Constants.FONT_EXTRA_BOLD.setColor(48);
		 }
		 
		 Constants.FONT_EXTRA_BOLD.drawPage(g, levelUPStr+"\n"+ShopConstants.getXpLevel(), 0, 0, Constants.SCREEN_WIDTH, Constants.SCREEN_HEIGHT, 272, paintObject);
		 
	 }

	public void decrement() {
		// For example: 300, 280, ... 120, then 100 on the tenth call, which fixes the scale at 1.0
		// and ends the animation.
		levelCurrentPer -= 20;
		if(levelCurrentPer <= 100){
			if(!isLevelAnimOver){
				GoogleAnalytics.eventsscreen("Level Up");
			}
			levelCurrentPer = 100;
			isLevelAnimOver = true;
		}

	}

	
	public void setLevelUp(boolean isLevelUp) {
		
		this.isLevelUp = isLevelUp;
		if(this.isLevelUp){
			reset();
		}
	}
	public float getControlScale(){
		return (levelCurrentPer/100f);
	}
	
	
	public boolean pointerPressed(int x, int y){
		// Swallows presses while the overlay shows, except for presses that the HUD handles.
		return (isLevelUp && !Hud.getInstance().pointerPressed(x, y));
	}
	public boolean isPointerReleased(int x, int y){
		// Returns true for any release outside the HUD while the overlay shows, even if the
		// animation is still running and the overlay stays open.
		if(!Hud.getInstance().pointerPressed(x, y) && isLevelUp){
			if(isLevelAnimOver){
				isLevelUp = false;
				if(cardID != -1){
					CardAddPopUp.getInstance().showCardPopUp(cardID);
					cardID = -1;
				}
			}
			return true;
		}
		return false;
	}
	public void reset(){
		// load fetches the star animation if it is missing, which paintpopUpBg needs before
		// rendering.
		load();
		isLevelAnimOver = false;
		levelCurrentPer = maxPer;
		popUpCounter = 0;
		popUpAngle = 0;
		levelUPStr =  (String)MyGameCanvas.getInstance().getVector().elementAt(197);
		
	}
	
	public boolean isLevelUp(){
		return isLevelUp;
	}
	String levelUPStr;
	public static void setCardID(int cardID){
		if(LevelUpPopUp.cardID == -1){
			LevelUpPopUp.cardID = cardID ;
		}
		
	}
	
}
