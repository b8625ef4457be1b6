/*
 * Pools star effects: active ones are painted each frame and moved to a backup list once their
 * animation ends. The add methods reuse a finished instance of the matching class before creating
 * a new one. Access goes through a lazily created singleton with no locking.
 */
package com.garlevel.star;

import android.graphics.Canvas;
import android.graphics.Paint;

import java.util.ArrayList;

public class StarManager {
	private static StarManager starManager = null;
	ArrayList<IStar> listStar = new ArrayList<IStar>();
	ArrayList<IStar> listStarBackUp = new ArrayList<IStar>();

	private StarManager() {

	}

	public static StarManager getInstance() {
		if (starManager == null) {
			starManager = new StarManager();
		}
		return starManager;

	}

	public void reset() {
		listStarBackUp.clear();
		listStar.clear();
	}

	public void paint(Canvas g, Paint p) {
		for (int i = 0; i < listStar.size(); i++) {
			listStar.get(i).paint(g, p);
			if (listStar.get(i).isOverENAnim()) {
				listStarBackUp.add(listStar.get(i));
				// Removing shifts later items down, so i-- keeps the next star from being skipped.
				listStar.remove(i);
				i--;
			}
		}
	}

	public void addStarFlash(int x, int y,int zoom) {
		for (int i = 0; i < listStarBackUp.size(); i++) {
			// Only an instance of the same class is reused; the first match is reset, moved to the
			// active list, and the search stops.
			if (listStarBackUp.get(i) instanceof StarPlayFlash) {
				listStarBackUp.get(i).reset(x, y,zoom);
				listStar.add(listStarBackUp.get(i));
				listStarBackUp.remove(i);
				return;
			}
		}
		StarPlayFlash starPlayFlash = new StarPlayFlash();
		starPlayFlash.reset(x, y,zoom);
		listStar.add(starPlayFlash);
	}

	public void addStarChing(int x, int y,int zoom) {
		for (int i = 0; i < listStarBackUp.size(); i++) {
			if (listStarBackUp.get(i) instanceof StarPlayChing) {
				listStarBackUp.get(i).reset(x, y,zoom);
				listStar.add(listStarBackUp.get(i));
				listStarBackUp.remove(i);
				return;
			}
		}
		StarPlayChing starPlayChing = new StarPlayChing();
		starPlayChing.reset(x, y,zoom);
		listStar.add(starPlayChing);
	}
}
