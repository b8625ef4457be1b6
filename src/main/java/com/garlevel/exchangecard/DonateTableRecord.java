package com.garlevel.exchangecard;

/**
 * One card donated to the player, read from the donate collection. Records are equal when their
 * record ids are, so a document already listed is not added twice.
 */
public class DonateTableRecord {

	private String donateFrom;
	private String donateTo;
	private int cardtype;
	private int cardcount;
	private String donateFromName;
	private String myFbId;
	private String recordId;

	public void init(String donateFrom, String donateTo, int cardtype, int cardcount, String donateFromName, String myFbId,
			String recordId) {
		this.donateFrom = donateFrom;
		this.donateTo = donateTo;
		this.cardtype = cardtype;
		this.cardcount = cardcount;
		this.donateFromName = donateFromName;
		this.myFbId = myFbId;
		this.recordId = recordId;
	}

	public String getDonateFrom() {
		return donateFrom;
	}

	public int getCardtype() {
		return cardtype;
	}

	public int getCardcount() {
		return cardcount;
	}

	public String getRecordId() {
		return recordId;
	}

	@Override
	public boolean equals(Object o) {
		if (!(o instanceof DonateTableRecord)) {
			return false;
		}
		String other = ((DonateTableRecord) o).recordId;
		return recordId == null ? other == null : recordId.equals(other);
	}

	@Override
	public int hashCode() {
		return recordId == null ? 0 : recordId.hashCode();
	}
}
