package com.garlevel.exchangecard;

/**
 * UI side of the card exchange. StorageServiceImplementor and RequestTableRecord call it, often
 * from App42 callback threads.
 */
public interface ExchangeCardInterface {

	public void addNewCard(int cardType, String name, String userID, boolean showInDonateCard);

	public void removeCard(String userID);

	public boolean updateCard(String userID, int cardCount);

	public boolean resetCard(String userID, int cardType);

	public void takeCard(int count, int cardID);

	public void donateCard(int count, int cardID);

	public void donateCardOnOffAfterDonate(String userID, boolean onOff);

	public void addXpTravelOfDonateCardAtServerCallback(String userID, int cardID);

	public void checkCardCountAvailableSetOnOff();

	public void setTakeCardState();
}
