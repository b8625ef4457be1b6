package com.garlevel.effectengine;

import java.util.Vector;

/** The effects of one ".effect" file, by id. */
public class EffectGroup {

	final Vector<Effect> effects = new Vector<Effect>();

	void addEffect(int id, Effect effect) {
		if (effects.size() <= id) {
			effects.setSize(id + 1);
		}
		effects.set(id, effect);
	}

	/** The shared instance; null if absent. */
	public Effect getEffect(int id) {
		return id >= 0 && id < effects.size() ? effects.get(id) : null;
	}

	/** A new instance with its own playback state; null if absent. */
	public Effect createEffect(int id) {
		Effect e = getEffect(id);
		return e == null ? null : e.clone();
	}
}
