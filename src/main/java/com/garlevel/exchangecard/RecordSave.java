package com.garlevel.exchangecard;

/**
 * Holds the id of a stored record.
 */
public class RecordSave {

	private final String recordId;

	public RecordSave(String recordId) {
		this.recordId = recordId;
	}

	public String getRecordId() {
		return recordId;
	}
}
