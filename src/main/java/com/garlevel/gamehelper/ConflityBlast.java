/*
 * A lazily created singleton that plays a burst of four cloned effects around a rectangle.
 * initBlast clears the previous set and places two blasts below and two above the centre, each
 * tinted from the colors table and given a random start delay. paint draws them every frame,
 * isAllBlastPainted reports when every effect has finished, and reset rewinds them for replay.
 * Each blast is cloned from effect 9 of Constants.findingOpponentEffect, which must be loaded
 * before initBlast runs.
 */
package com.garlevel.gamehelper;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.effectengine.Effect;
import com.braranix.sachinsagalite.Constants;

import java.util.Vector;

public class ConflityBlast {

	private Vector<ConflityBlastObject> vector;

	int[] colors = { 0xFFD8BE69, 0xFFEED546, 0xFFF5F0D2 };
	private static ConflityBlast instance;
	/**
	 * Passed to Util.getRandom as the range of each blast's start delay, counted in paint calls.
	 */
	private final int MAX_DELAY = 60;

	private ConflityBlast() {
		vector = new Vector<ConflityBlastObject>();

	}

	public void initBlast(int x, int y, int w, int h) {
		vector.removeAllElements();
		// centre is taken from the full size, the spread from the reduced size
		x += (w >> 1);
		y += (h >> 1);
		// Example: x=100, w=80 gives centre 140 and spread 70, so the lower blasts sit at 105 and
		// 175.
		w -= w >> 3;
		h -= h >> 3;
		Effect slash = null;
		ConflityBlastObject conflityBlastObject;

		slash = Constants.findingOpponentEffect.getEffect(9).clone();
		slash.setBgColorCustom(colors[0]);// first down blast
		conflityBlastObject = new ConflityBlastObject(slash, x - (w >> 1), y + (h >> 2),
				Util.getRandom(MAX_DELAY));
		vector.add(conflityBlastObject);

		slash = Constants.findingOpponentEffect.getEffect(9).clone();
		slash.setBgColorCustom(colors[1]);// second down blast
		conflityBlastObject = new ConflityBlastObject(slash, x + (w >> 1), y + (h >> 2),
				Util.getRandom(MAX_DELAY));
		vector.add(conflityBlastObject);

		slash = Constants.findingOpponentEffect.getEffect(9).clone();
		slash.setBgColorCustom(colors[2]);// first up blast
		conflityBlastObject = new ConflityBlastObject(slash, x - (w >> 2), y - (h >> 2),
				Util.getRandom(MAX_DELAY));
		vector.add(conflityBlastObject);

		slash = Constants.findingOpponentEffect.getEffect(9).clone();
		slash.setBgColorCustom(colors[0]);// second up blast
		conflityBlastObject = new ConflityBlastObject(slash, x + (w >> 2), y - (h >> 2),
				Util.getRandom(MAX_DELAY));
		vector.add(conflityBlastObject);

	}

	public void paint(Canvas g, Paint p) {
		for (int i = 0; i < vector.size(); i++) {
			vector.elementAt(i).paint(g, p);
		}
	}

	/**
	 * Returns true on an empty vector, that is, before the first initBlast.
	 */
	public boolean isAllBlastPainted() {
		boolean res = true;
		for (int i = 0; i < vector.size(); i++) {
			if (!vector.elementAt(i).getAnim().isEffectOver()) {
				res = false;
				break;
			}
		}
		return res;
	}

	public void reset() {
		for (int i = 0; i < this.vector.size(); i++) {
			this.vector.elementAt(i).reset();
		}
	}

	public static ConflityBlast getInstace() {
		if (instance == null)
			instance = new ConflityBlast();

		return instance;
	}

	public Vector getVector() {
		return vector;
	}

}
