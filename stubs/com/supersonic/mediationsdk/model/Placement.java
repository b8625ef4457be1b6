// Stand-in for Supersonic's placement (reward name and amount of a rewarded video).
package com.supersonic.mediationsdk.model;

public class Placement {
	private final String rewardName;
	private final int rewardAmount;

	public Placement(String rewardName, int rewardAmount) {
		this.rewardName = rewardName;
		this.rewardAmount = rewardAmount;
	}

	public String getRewardName() {
		return rewardName;
	}

	public int getRewardAmount() {
		return rewardAmount;
	}
}
