/*
 * A Serilize subclass, used as one shared instance, that rebuilds leaderboard rows: class code 0
 * yields a fresh ScoreInfo and any other code yields null.
 */
package com.garlevel.leaderboard;

import com.garlevel.exchangecard.Serilizable;
import com.garlevel.exchangecard.Serilize;

public class ScoreInfoSerializ extends Serilize {

	private static ScoreInfoSerializ instance;

	private ScoreInfoSerializ() {
	}

	public static ScoreInfoSerializ getInstance() {
		if (instance == null) {
			instance = new ScoreInfoSerializ();
		}
		return instance;
	}

	@Override
	public Serilizable getClassObject(int classcode, int id, int param) {

		if (classcode == 0) {
			return new ScoreInfo();
		}
		return null;
	}
}
