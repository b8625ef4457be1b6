/*
 * Holds one card request row: sender, card type, count, record id, sender name, a flag string, an
 * on/off state and a total from another table. init and reInit both switch the record on, which
 * reports the state to the registered ExchangeCardInterface, so an interface must be set first.
 * The setters for count and total each move in only one direction.
 */
package com.garlevel.exchangecard;

public class RequestTableRecord {
	
	private  String requestSender;
	private  int cardtype;
	private  int cardcount;
	private  String recordId;	
	private  String requestSenderName;
	private  String isFlag;
	
	
	
	private boolean isOn;  //for off after donate
	

	private int totalcntFromOthertable;
	
	public void init(String sender,int cType,int cnt,String rID,String sendrName,String isf,int total){
		requestSender=sender;
		cardtype=cType;
		cardcount=cnt;
		recordId=rID;
		requestSenderName=sendrName;
		isFlag=isf;
		// recordId is assigned above, so the on-state callback receives this record's id.
		setOn(true);
		
		
		totalcntFromOthertable=total;
		
	}
	
	/**
	 * Keeps the sender, record id and name; only type, count, flag and total change.
	 */
	public void reInit(int cType,int cnt,String isf,int total){
	
		cardtype=cType;
		cardcount=cnt;		
		isFlag=isf;
		setOn(true);
		
		
		totalcntFromOthertable=total;
		
	}
	
	public int getAvailableCardCount(){
			// Gives the cards still needed to reach the request size. For example, if
			// REQUEST_CARD_COUNT were 5 and cardcount 2, this returns 3.
			return Constant.REQUEST_CARD_COUNT-cardcount;
	}
	
	//getters and setter
	public int getCardcount() {
		return cardcount;
	}
	
	
	public void setCardcount(int cardcount) {
		// Accepts only a value no larger than the current one. From 2, a new value of 1 is taken
		// but 3 is ignored.
		if(this.cardcount>=cardcount){
			this.cardcount = cardcount;
		}
	
	}
	public int getCardtype() {
		return cardtype;
	}
	public void setCardtype(int cardtype) {
		this.cardtype = cardtype;
	}
	public String getRequestSender() {
		return requestSender;
	}
	private void setRequestSender(String requestSender) {
		this.requestSender = requestSender;
	}
	public String getRecordId() {
		return recordId;
	}
	private void setRecordId(String recordId) {
		this.recordId = recordId;
	}
	public String getRequestSenderName() {
		return requestSenderName;
	}

	public void setRequestSenderName(String requestSenderName) {
		this.requestSenderName = requestSenderName;
	}
	public String isFlag() {
		return isFlag;
	}

	public void setFlag(String isFlag) {
		this.isFlag = isFlag;
	}

	public boolean isOn() {
		return isOn;
	}

	public void setOn(boolean isOn) {
		this.isOn = isOn;
		ExchangeCardManager.getInstance().getCardInterface().donateCardOnOffAfterDonate(recordId,this.isOn);
	}

	public int getTotalcntFromOthertable() {
		return totalcntFromOthertable;
	}

	public void setTotalcntFromOthertable(int totalcntFromOthertable) {
		// Only raises or keeps the total; a smaller value is ignored.
		if(this.totalcntFromOthertable<=totalcntFromOthertable){
			this.totalcntFromOthertable = totalcntFromOthertable;
		}
	}

	
}
