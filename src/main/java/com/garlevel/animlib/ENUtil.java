package com.garlevel.animlib;

import android.content.Context;

import com.garlevel.animlib.basicelements.APModuleShape;
import com.garlevel.animlib.basicelements.APRectShape;
import com.garlevel.animlib.basicelements.APShape;
import com.garlevel.gamehelper.Resources;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.Vector;

/**
 * Reads ".clips" files.
 * <p>
 * Format: UTF-8 text, one record a line, tokens split by blanks, blank lines and lines starting
 * with '#' ignored; coordinates in master 1280x800 pixels relative to the animation origin,
 * colours as argb hex (alpha 00 = invisible guide box).
 * <pre>
 * a &lt;animId&gt; &lt;frameCount&gt;           starts an animation
 * l                                   starts its next layer (layers count from 0)
 * r &lt;f0&gt; &lt;f1&gt; &lt;argb&gt; &lt;x&gt; &lt;y&gt; &lt;w&gt; &lt;h&gt; [&lt;x2&gt; &lt;y2&gt; &lt;w2&gt; &lt;h2&gt;]
 *                                     rectangle on time frames f0..f1 of the layer; with the
 *                                     second box it moves linearly from the first to it
 * m &lt;f0&gt; &lt;f1&gt; &lt;module&gt; &lt;x&gt; &lt;y&gt; [&lt;x2&gt; &lt;y2&gt;]
 *                                     module image of the ImagePack, top-left at (x, y)
 * </pre>
 */
public class ENUtil {

	/** Reads an asset: the name's leading "/" is dropped; resolution folders first, then the root. */
	public static byte[] getFileByteData(String name, Context ctx) {
		if (name.startsWith("/")) {
			name = name.substring(1);
		}
		if (ctx == null) {
			ctx = Resources.context;
		}
		String path;
		try {
			path = Resources.getBasePath(name) + name;
		} catch (Exception e) {
			path = name;
		}
		try (InputStream in = ctx.getAssets().open(path)) {
			return in.readAllBytes();
		} catch (Exception e) {
			System.out.println("Problem loading asset: " + name);
			return null;
		}
	}

	public static ENAnimationGroup loadAnimationGroup(byte[] data) {
		if (data == null) {
			throw new IllegalArgumentException("no clips data");
		}
		ENAnimationGroup group = new ENAnimationGroup();
		ENAnimation anim = null;
		ENLayer layer = null;
		for (String[] t : lines(data)) {
			switch (t[0].charAt(0)) {
			case 'a':
				anim = new ENAnimation(Integer.parseInt(t[2]));
				group.addAnimation(Integer.parseInt(t[1]), anim);
				break;
			case 'l':
				layer = anim.addLayer();
				break;
			default:
				addShapes(group, layer, t);
			}
		}
		return group;
	}

	private static void addShapes(ENAnimationGroup group, ENLayer layer, String[] t) {
		boolean rect = t[0].equals("r");
		int f0 = Integer.parseInt(t[1]), f1 = Integer.parseInt(t[2]);
		float[] v = new float[t.length - 4];
		for (int i = 0; i < v.length; i++) {
			v[i] = Float.parseFloat(t[i + 4]);
		}
		int n = rect ? 4 : 2;
		boolean moving = v.length >= 2 * n;
		APShape shape = null;
		for (int f = f0; f <= f1; f++) {
			if (shape == null || moving) {
				float k = f1 == f0 ? 0 : (f - f0) / (float) (f1 - f0);
				float[] c = new float[n];
				for (int i = 0; i < n; i++) {
					c[i] = moving ? v[i] + (v[i + n] - v[i]) * k : v[i];
				}
				shape = rect ? new APRectShape(c[0], c[1], c[2], c[3], (int) Long.parseLong(t[3], 16))
						: new APModuleShape(c[0], c[1], Integer.parseInt(t[3]));
				group.shapes.add(shape);
			}
			ENTimeFrame tf = layer.getTimeFrames().get(f);
			if (tf == null) {
				tf = new ENTimeFrame();
				layer.getTimeFrames().set(f, tf);
			}
			tf.getShapes().add(shape);
		}
	}

	/** The non-empty, non-comment lines of a text file, split into tokens. */
	static Vector<String[]> lines(byte[] data) {
		Vector<String[]> out = new Vector<String[]>();
		for (String line : new String(data, StandardCharsets.UTF_8).split("\n")) {
			line = line.trim();
			if (line.length() > 0 && line.charAt(0) != '#') {
				out.add(line.split("\\s+"));
			}
		}
		return out;
	}
}
