package com.garlevel.timerrewards;

/**
 * Told by GlobalTimer, on its own thread, whether the current global time could be obtained.
 */
public interface GlobalTimerListener {
	void timerError();

	void timerAvailable();
}
