/*
 * Callbacks a card screen exposes for resets, server unlock and XP results, requested counts and
 * ids.
 */
package com.garlevel.menu;

public interface CardInterface {

	void resetWhenDiffCardOnly( int i );
	void setIsOff(boolean b);

	void checkCardUnlockedAtServerCallbacks();
	 
	void addXpTravelAtServerCallback();
	
	int getRequestedCardCount();
	
	void setRequestedCardCount( int initialcardtocollect);

	String getUserIndex();
	
	int getCardShotId();

}
