/*
 * Holds one Facebook friend's id and name and converts them to and from bytes for the saved friend
 * list. Fields are written and read in the same order, id then name, and class code 0 lets
 * FriendSerialize recreate the object.
 */
package com.garlevel.exchangecard;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

public class FriendInfo implements Serilizable{

	private String fbID;
	private String fbname;
	
	public void init(String fId,String fName){
		fbID=fId;
		fbname=fName;
	}

	public String getFBID() {
		return fbID;
	}

	public void setFBID(String fbID) {
		this.fbID = fbID;
	}

	public String getFName() {
		return fbname;
	}

	public void setFName(String fName) {
		this.fbname = fName;
	}
	
	@Override
	public byte[] serialize() throws Exception {
		ByteArrayOutputStream bos = new ByteArrayOutputStream();
		Serilize.serialize(fbID, bos);
		Serilize.serialize(fbname, bos);
	
		byte[] data = bos.toByteArray();
		return data;
	}

	@Override
	public ByteArrayInputStream deserialize(ByteArrayInputStream bis)
			throws Exception {
		// The read order must match serialize; the returned stream is always null.
		this.fbID=Serilize.deserialize(bis,null).toString();
		this.fbname=Serilize.deserialize(bis,null).toString();
		
		return null;
	}

	@Override
	public int getClassCode() {
		
		return 0;
	}
	
	
}
