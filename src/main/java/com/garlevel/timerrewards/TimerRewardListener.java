package com.garlevel.timerrewards;

/**
 * Told by TimerRewardsEngine when the timer of a reward currency has run out (called from timer
 * threads).
 */
public interface TimerRewardListener {
	void timerCompleted(int currencyIndex);
}
