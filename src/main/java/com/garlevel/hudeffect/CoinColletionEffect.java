/*
 * Spawns a group of CoinAnimWalker coins at one point and drives them. init creates coinCount
 * walkers with launch angles from a fixed table. update advances the released ones and removes
 * each that has reached the counter, and paint draws the released ones. Coins are released
 * gradually: only indices above totalCoinCount - addedcoins are active, and addedcoins grows by
 * one per update. isEffectOver is true once every walker has been removed.
 */
package com.garlevel.hudeffect;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.gamehelper.Util;
import com.braranix.sachinsagalite.Constants;

import java.util.Vector;

public class CoinColletionEffect {
	Vector<CoinAnimWalker> coinVector = new Vector<CoinAnimWalker>();
	private CoinCollection colletionRefernce;
   int initX  , initY ;
   public static  int LINE_WALER_SPEED  =  20;
   public static int PARABOLIC_PATH_SPEED = 110 ;
   int totalCoinCount;
   /**
    * Static, so it is shared by every instance; init resets it and counter.
    */
   static int angleCounter  = 0;
  public static void port(){
	  
	   LINE_WALER_SPEED = Util.getScaleValue(LINE_WALER_SPEED, Constants.yScale);
	   PARABOLIC_PATH_SPEED = Util.getScaleValue(PARABOLIC_PATH_SPEED, Constants.yScale);
	  }
   
	public CoinColletionEffect(){
	}
	/**
	 * angleCounter steps by 2 and wraps once it reaches 6, so coins only use 65, 85 and 105 in
	 * turn.
	 */
	private int[]angle = {65 , 75 , 85 , 95 , 105 ,115} ;
	private int addedcoins;
	private int isCoin;
	
	public void init(int initX , int initY , int coinCount ,  int _parabolicSpeed ,int _lineWalkerSpeed , CoinCollection _colletReference){
		colletionRefernce  = _colletReference;
		this.initX = initX;
		this.initY = initY;
		this.totalCoinCount = coinCount;
		addedcoins = 0;
			counter = 0;
			angleCounter  = 0;
			for(int i  =  0 ;  i < totalCoinCount ;    i++ ){
				if(angleCounter >= angle.length){
					angleCounter  =  0;
				}
				CoinAnimWalker effct  = new CoinAnimWalker( );
				// Each walker gets the speeds passed to init, not the static scaled speed fields.
				effct.init(initX , initY , angle[angleCounter] , Constants.COIN_GTANTRA , _parabolicSpeed ,_lineWalkerSpeed , isCoin );
				coinVector.add(effct);
				angleCounter +=2;
			}
	}
	
	
	public void paint(Canvas canvas, Paint paint) {
		for(int i  = coinVector.size()-1 ;  i >=0 ;    i-- ){ 
			// Release example with 5 coins: index 4 first moves on the third update, and index 0
			// on the seventh, once addedcoins reaches 6 and the gate becomes i > -1.
			if(i >totalCoinCount - addedcoins   ){
		CoinAnimWalker effct = coinVector.elementAt(i);
		effct.paint(canvas, paint);
			}
		}
	}
	static int counter  = 0;
	public void update(){
		for(int i  = coinVector.size()-1 ;  i >=0 ;    i-- ){ 
			if(i >totalCoinCount - addedcoins   ){
			CoinAnimWalker effct = coinVector.elementAt(i);
			effct.update();
			if(effct.isEffectComplete()){

             // The whole reward is credited when the first coin arrives; getIsCoinAdded stops
             // later arrivals from crediting it again.
             if(!(colletionRefernce.getIsCoinAdded())){
            	 colletionRefernce.addCoins(); 
            	
             }
          	 // Walking the vector downward means removal only shifts indices already visited, so
          	 // no coin is skipped in this pass.
          	 coinVector.removeElementAt(i);
			}
			
			
			}
		
		}
		
		// addedcoins stops at totalCoinCount + 1, the first value that lets every index pass the
		// gate.
		if(addedcoins <= totalCoinCount){
			counter = 0;
			addedcoins++;
		}
	}


	public boolean isEffectOver() {
		return coinVector.isEmpty();
	}
}
