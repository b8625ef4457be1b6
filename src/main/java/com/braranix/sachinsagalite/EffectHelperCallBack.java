/*
 * Receives notices from EffectHelper.paint when its animation is about to finish and when it has
 * finished.
 */
package com.braranix.sachinsagalite;

public interface EffectHelperCallBack {
	void effectOver(EffectHelper effectHelper);
	void effectGoingToOver(EffectHelper effectHelper);
}
