/*
 * Holds one leaderboard row (rank, user name, runs, and whether the row is the current player) and
 * converts it to and from bytes through the Serilize helpers. serialize and deserialize must keep
 * the same field order (rank, userName, run, isSelf), or the casts in deserialize fail. Class code
 * 0 is the code ScoreInfoSerializ maps back to a new ScoreInfo.
 */
package com.garlevel.leaderboard;

import com.garlevel.exchangecard.Serilizable;
import com.garlevel.exchangecard.Serilize;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

public class ScoreInfo implements Serilizable{

	private int rank; 
	private String userName;
	private int run;
	private boolean isSelf;
	
	public void init(int rnk,String name,int rn,boolean isSelf_){
		rank = rnk;
		userName = name;
		run = rn;
		this.isSelf  = isSelf_;
	}
	
	public boolean checkSelfPresentInTopRank(String userName_){
		// userName must first be set by init or setUserName; a null argument gives false.
		return userName.equals(userName_);
	
	}
	
	public int getRank() {
		return rank;
	}
	public void setRank(int rank) {
		this.rank = rank;
	}
	public String getUserName() {
		return userName;
	}
	public void setUserName(String userName) {
		this.userName = userName;
	}
	public int getRun() {
		return run;
	}
	public void setRun(int run) {
		this.run = run;
	}

	
	
	@Override
	public byte[] serialize() throws Exception {
		ByteArrayOutputStream bos_ = new ByteArrayOutputStream();
		Serilize.serialize(rank, bos_);
		Serilize.serialize(userName, bos_);
		Serilize.serialize(run, bos_);
		Serilize.serialize(isSelf, bos_);
		
		byte[] data = bos_.toByteArray();
		return data;
	}

	@Override
	public ByteArrayInputStream deserialize(ByteArrayInputStream bis_) throws Exception {

		rank = (Integer) Serilize.deserialize(bis_, null);
		userName = Serilize.deserialize(bis_, null).toString();
		run = (Integer) Serilize.deserialize(bis_, null);
		isSelf = (Boolean) Serilize.deserialize(bis_, null);

		// The fields are filled in place and the stream is not handed back, so callers receive
		// null.
		return null;
	}

	@Override
	public int getClassCode() {
		return 0;
	}

	public boolean isSelf() {
		return isSelf;
	}

	public void setSelf(boolean isSelf) {
		this.isSelf = isSelf;
	}
	
	
}
