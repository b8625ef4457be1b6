package com.garlevel.animlib;

import com.garlevel.animlib.basicelements.APShape;

import java.util.Vector;

/** The animations of one ".clips" file plus the ImagePack they draw from. */
public class ENAnimationGroup {

	private final Vector<ENAnimation> animations = new Vector<ENAnimation>();
	final Vector<APShape> shapes = new Vector<APShape>();
	private ImagePack imagePack;

	void addAnimation(int id, ENAnimation anim) {
		if (animations.size() <= id) {
			animations.setSize(id + 1);
		}
		animations.set(id, anim);
	}

	/** The shared instance (callers wanting their own playback state clone it); null if absent. */
	public ENAnimation getAnimation(int id) {
		return id >= 0 && id < animations.size() ? animations.get(id) : null;
	}

	public void setImagePack(ImagePack imagePack) {
		this.imagePack = imagePack;
	}

	ImagePack getImagePack() {
		return imagePack;
	}

	/** Scales every shape position and size by (100 + pct)% per axis; call once. */
	public void port(int pctX, int pctY) {
		for (APShape s : shapes) {
			s.port(pctX, pctY);
		}
	}

	/** Frees the images; the animations still render, without images. */
	public void unLoad() {
		if (imagePack != null) {
			imagePack.unload();
		}
	}
}
