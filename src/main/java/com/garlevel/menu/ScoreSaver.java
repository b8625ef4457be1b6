/*
 * Keeps a shared per-innings log of deliveries as display-ready text. For each ball,
 * saveShotPlayed queues the played and correct shot IDs. scoredRun then pairs the oldest unmatched
 * pair with the run result, using the count of finished records as the index. The two calls must
 * therefore alternate one to one, each ball's saveShotPlayed before its scoredRun. reset empties
 * all four lists.
 */
package com.garlevel.menu;

import com.garlevel.designer.CricketBowlingDesigner;
import com.braranix.sachinsagalite.GameCards;
import com.braranix.sachinsagalite.MyGameCanvas;

import java.util.Vector;

public class ScoreSaver {
	private static ScoreSaver instance;

	Vector<Integer> playedShotVector = new Vector<Integer>();
	Vector<Integer> correctShotVector = new Vector<Integer>();
	private Vector<String> bowlerName = new Vector<String>();
	Vector<InfoShots> shotObjectVector = new Vector<ScoreSaver.InfoShots>();

	public static ScoreSaver getInstance() {
		if (null == instance) {
			instance = new ScoreSaver();
		}
		return instance;

	}

	public void reset() {
		bowlerName.removeAllElements();
		playedShotVector.removeAllElements();
		correctShotVector.removeAllElements();
		shotObjectVector.removeAllElements();
	}

	public void addBowler(int bowlerID) {
		bowlerName.add(CricketBowlingDesigner.BOWLING_TYPE_NAME[bowlerID]);
	}

	/**
	 * Returns the list object itself, so changes made by the caller change the saved log.
	 */
	public Vector<String> getBowlerName() {
		return bowlerName;
	}

	public void saveShotPlayed(int playedShotId, int correctShotId) {
		playedShotVector.add(playedShotId);
		correctShotVector.add(correctShotId);

	}

	public void scoredRun(int run) {

		// Balls are numbered 1 to 6 within an over: with 6 records already stored, 6 % 6 + 1 makes
		// the seventh ball delivery 1 again.
		int i = shotObjectVector.size() % 6;
		int deliveryId = i + 1;
		// Reads the pair at the index equal to the number of finished records, so a scoredRun
		// without a matching earlier saveShotPlayed finds no element there.
		int playedShotsId = playedShotVector.elementAt(shotObjectVector.size()).intValue();
		int correnctShortId = correctShotVector.elementAt(shotObjectVector.size()).intValue();
		shotObjectVector.add(new InfoShots(deliveryId, playedShotsId, correnctShortId, run));

	}

	public Vector<InfoShots> getShotObjectVector() {
		return shotObjectVector;
	}

	/**
	 * Inner (non-static) class, so instances are created through a ScoreSaver. It converts raw
	 * shot IDs and runs into the strings the score screen shows.
	 */
	public class InfoShots {
		int delivery;
		String shotPlayed;
		String correnctShot;
		String run;
		int runForTotal;

		public InfoShots(int delivery, int shotPlayed, int correnctShot, int run) {
			this.delivery = delivery;
			if (shotPlayed == -1) {
				this.shotPlayed = (String) MyGameCanvas.getInstance().getVector().elementAt(321);
			} else {
				if (GameCards.getCardFootType(shotPlayed) == 0) {
					this.shotPlayed = "FF " + GameCards.getCardName(shotPlayed);
				} else {

					this.shotPlayed = "BF " + GameCards.getCardName(shotPlayed);
				}
			}

			// When no correct shot is given, it shows the localized no-shot text only if no shot
			// was played either; otherwise it shows "NA".
			if (correnctShot == -1) {
				if (shotPlayed == -1) {
					this.correnctShot = (String) MyGameCanvas.getInstance().getVector().elementAt(321);
				} else {
					this.correnctShot = "NA";

				}
			} else {
				// The correct shot carries a foot prefix only in language 1, while the played shot
				// above is always prefixed.
				if (MyGameCanvas.getInstance().getLocalization().getLanguageSelected() == 1) {
					if (GameCards.getCardFootType(correnctShot) == 0) {

						this.correnctShot = "FF " + GameCards.getCardName(correnctShot);
					} else {
						this.correnctShot = "BF " + GameCards.getCardName(correnctShot);
					}
				} else {
					if (GameCards.getCardFootType(correnctShot) == 0) {
						this.correnctShot =""+GameCards.getCardName(correnctShot);
					} else {
						this.correnctShot = ""+GameCards.getCardName(correnctShot);
					}
				}
			}
			// Negative runs mean an out. For example, 0 gives "0 run", 1 gives "1 run" and 4 gives
			// "4 runs".
			if (run < 0) {
				this.run = ("Out");
			} else if (run <= 1) {
				this.run = (+run + " run");
			} else {
				this.run = (+run + " runs");
			}
			// Keeps the raw number, so an out is stored here as its negative value.
			runForTotal = run;

		}

		public String getDeliveryId() {

			return "" + delivery;
		}

		public void setDelivery(int delivery) {
			this.delivery = delivery;
		}

		public String getShotPlayed() {
			return shotPlayed;
		}

		public void setShotPlayed(String shotPlayed) {
			this.shotPlayed = shotPlayed;
		}

		public String getCorrenctShot() {
			return correnctShot;
		}

		public void setCorrenctShot(String correnctShot) {
			this.correnctShot = correnctShot;
		}

		public String getRun() {
			return run;
		}

		public int getRunForTotal() {
			return runForTotal;
		}
	}

}
