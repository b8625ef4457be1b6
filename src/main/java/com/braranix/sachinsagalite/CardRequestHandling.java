/*
 * Pairs a card type number with a user ID string. Both are set in the constructor and exposed
 * through getters.
 */
package com.braranix.sachinsagalite;

public class CardRequestHandling {
	
	int cardType = 0;
	String userID = "";
	
	public CardRequestHandling(int cardType, String userID) {
		this.cardType = cardType;
		this.userID = userID;
	}
	
	public int getCardType () {
		return cardType;
	}
	
	public String getUserID() {
		return userID;
		
	}

}
