/*
 * Records the width offered at each measure pass and caps the preferred width at it. Each
 * paragraph is then wrapped greedily by words, so the inherited height calculation counts the
 * wrapped lines.
 */
package com.garlevel.miniframework.controls;

import com.garlevel.gtantra.GFont;

import java.util.ArrayList;
import java.util.List;

/** Text word-wrapped to the control's width; the height grows with the lines. */
public class MultilineTextControl extends TextControl {
	private int availWidth = Integer.MAX_VALUE;

	@Override
	protected void measure(int availW, int availH) {
		availWidth = availW;
		super.measure(availW, availH);
	}

	@Override
	public int getPreferredWidth() {
		return Math.min(super.getPreferredWidth(), availWidth);
	}

	@Override
	protected List<String> lines(GFont f, int width) {
		List<String> out = new ArrayList<String>();
		for (String para : text().split("\n", -1)) {
			String line = "";
			for (String word : para.split(" ")) {
				String next = line.length() == 0 ? word : line + " " + word;
				// A word is never split: on an empty line a word goes in even if it alone exceeds
				// width, so an overlong word gets a line of its own.
				if (line.length() > 0 && f.getStringWidth(next) > width) {
					out.add(line);
					line = word;
				} else {
					line = next;
				}
			}
			out.add(line);
		}
		return out;
	}
}
