/*
 * Ties one reward amount to the coin flight effect that shows it. It holds the amount and type,
 * and forwards paint and update to the attached CoinColletionEffect. When the effect calls
 * addCoins, it credits the amount through ShopConstants.addCoins. The isCoinAdded flag lets the
 * effect credit the amount once, however many coins arrive.
 */
package com.garlevel.hudeffect;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.braranix.sachinsagalite.ShopConstants;

public class CoinCollection {
	CoinColletionEffect blastEffectRef = null;
	public static final int WIN_COIN 			= 0;
	public static final int ACHIEVEMENT_COIN 	= 1;

	int coinType = 0;
	private  boolean isCoinAdded=false;

	public CoinCollection(int currentCoinType, int currencyAdded) {
		this.totalCoinsAdded=currencyAdded;
		this.coinType=currentCoinType;
	}

	public int getCoinType() {
		return coinType;
	}

	public void initBlast(CoinColletionEffect blastEffectRef) {
		this.blastEffectRef = blastEffectRef;
	}
	public CoinColletionEffect getCoinCollectionEffect(){
		return blastEffectRef;
	}

	
	public boolean isLineOver() {
		// Returns true when no effect is attached or the attached one has finished. In that case
		// it drops the reference, so every later call also returns true.
		if ((blastEffectRef != null && blastEffectRef.isEffectOver()) || blastEffectRef==null) {
			blastEffectRef = null;
			return true;
		} else {

			return false;
		}
	}
	private int totalCoinsAdded=0;
	
	public void addCoins() {
		// Both known types credit the same way. Any other coinType adds nothing and leaves
		// isCoinAdded false.
		switch (coinType) {
			case WIN_COIN:
				ShopConstants.addCoins(totalCoinsAdded); 
				setCoinAdded(true);
				break;
	
			case ACHIEVEMENT_COIN:
				ShopConstants.addCoins(totalCoinsAdded);
				setCoinAdded(true);
				break;
				
			default:
				break;
		}
	}
	public void setCoinAdded(boolean _isCoinAdded){
		this.isCoinAdded = _isCoinAdded;
	}
	public boolean  getIsCoinAdded(){
		return isCoinAdded  ;
	}




	public void paint(Canvas canvas, Paint paint) {
		if (blastEffectRef != null) {
			blastEffectRef.paint(canvas, paint);
		}

	}


	public void update(){
		if (blastEffectRef != null) {
			blastEffectRef.update ();
		}
		
	}
}
