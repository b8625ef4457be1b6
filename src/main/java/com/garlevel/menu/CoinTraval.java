/*
 * Animates text labels that travel in a straight line and pay coins on arrival. addCOINTraval
 * queues one in a static list; update moves each along its LineWalker and, once it reaches the
 * end, removes it and adds its coinValue through ShopConstants.addCoins; paint draws the ones
 * still moving.
 */
package com.garlevel.menu;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.exchangecard.Util;
import com.garlevel.gamehelper.LineWalker;
import com.braranix.sachinsagalite.Constants;
import com.braranix.sachinsagalite.ShopConstants;

import java.util.ArrayList;

public class CoinTraval {

	int coinValue = 0;
	public static int COIN__FRM_WIN = 0;
	/**
	 * Static, so every new label overwrites the one value shared by all.
	 */
	private static int coinstate = 0;
	private static ArrayList<CoinTraval> coinTravalList = new ArrayList<CoinTraval>(); 
	int x, y;
	String str = "";
	LineWalker lineWalker = new LineWalker();
	int speed;
	private CoinTraval(int XPstate,int XP , String st, int speedTraval, int startX, int startY, int endx, int endY) {
		coinstate = XPstate;
		coinValue = XP;
		str = st;
		
		// The step per update is scaled by Constants.yScale.
		speed = Util.getScaleValue(speedTraval, Constants.yScale);
		x = startX;
		y = startY;
		lineWalker.init(startX, startY, endx, endY);
	}
	private static int getXpState(){
		return coinstate ;
	}
	

	private void paintXP(Canvas g, Paint p) {
		if(!lineWalker.isOver()){
			Constants.FONT_MEDIUM.setColor(50);
			Constants.FONT_MEDIUM.drawString(g, str, x, y, 272, p);
		}
			
	}

	
	
	private boolean updateCoin() {
		
		if(!lineWalker.isOver()){
			lineWalker.update(speed);
			x = lineWalker.getX();
			y = lineWalker.getY();
			return false;	
		}
		return true;
		
	}

	public static void addCOINTraval(int XPstate,int XP,String str, int speedTraval, int startX, int startY, int endx, int endY){
		CoinTraval xpTraval = new CoinTraval(XPstate, XP , str, speedTraval, startX, startY, endx, endY);
		
		coinTravalList.add(xpTraval);
	}
	
	
	
	
	public static void paint(Canvas g, Paint p){
		for(int i = (coinTravalList.size() -1); i >=0 ; i--){
			coinTravalList.get(i).paintXP(g, p);
		}
	}
	
	public static void update(){
		for (int i = 0; i < coinTravalList.size(); i++) {
			if(coinTravalList.get(i).updateCoin()){
				ShopConstants.addCoins(coinTravalList.remove(i).coinValue);
				// Steps back after a removal so the element that shifted into slot i is not
				// skipped.
				i --;
			}
			
		}
		
	}
	
}
