package com.braranix.sachinsagalite;

import static org.junit.Assert.assertTrue;

import com.garlevel.game.ball.CricketBall;
import com.garlevel.menu.WinMenu;

import com.garlevel.exchangecard.Constant;
import com.shephertz.app42.paas.sdk.android.App42API;
import com.shephertz.app42.paas.sdk.android.storage.StorageService;

import host.App42Seed;
import host.Fields;
import host.GameHost;

/**
 * Plays deliveries as a player does: waits for the ball to leave the bowler's hand, holds the shot
 * card that fits the ball's grid and lifts the finger while the ball is in a chosen block of that
 * shot's timing bar; and taps the result screen's buttons where the game laid them out.
 */
public final class MatchPlay {

	private MatchPlay() {
	}

	/**
	 * A new App42 store whose AI table (AIDesignerTable, read when the game starts) gives the AI of
	 * level 1 nothing but dot balls.
	 */
	public static void aiScoresNothing() throws Exception {
		App42Seed.newStore();
		StorageService storage = App42API.buildStorageService();
		App42Seed.call(cb -> storage.insertJSONDocument(Constant.DB_NAME, "AIDesignerTable",
				"{\"AI_DATA\":{\"Level_1\":[0,0,0,0,0,1,0,0]}}", cb));
	}

	/** Waits until the next ball is bowled (the run-up, internal state 9, then the ball in flight, 5). */
	public static void nextBall(GameHost host) throws InterruptedException {
		MyGameEngine engine = MyGameEngine.getInstance();
		host.waitUntil(() -> engine.getInternalState() == 9, 30000);
		host.waitUntil(() -> engine.getInternalState() == 5, 10000);
	}

	/**
	 * Bats the ball in flight with a card that fits its grid, lifting the finger as the ball enters
	 * the farthest scoring block of the shot's timing bar (the earliest good timing). Returns the
	 * runs of the block the ball was in when the finger came up, or of the block next to it when the
	 * ball moved on at that very moment, as {runs, runs}.
	 */
	public static int[] bat(GameHost host) throws Exception {
		MyGameEngine engine = MyGameEngine.getInstance();
		ShotSelection cards = engine.getShotSelection();
		int card = -1;
		for (int i = 0; i < 4; i++) {
			if (cards.correctIdVector.contains(cards.getCorrectFootTypeVector().get(i))) {
				card = i;
			}
		}
		assertTrue("a card fits the ball's grid", card >= 0);
		BatCollider bar = engine.getAvailableShots().get(engine.findShotIndex(cards.getCorrectFootTypeVector().get(card)))
				.getBatColliderObj();
		int enter = 0;
		for (BatCollider.Block b : bar.blocks) {
			if (b.score > 0) {
				enter = Math.max(enter, b.y2);
			}
		}
		int[] at = cardCentre(card);
		host.press(at[0], at[1]);
		CricketBall ball = engine.getBall();
		long end = System.currentTimeMillis() + 5000;
		while (ball.getShadowY() >= enter && System.currentTimeMillis() < end) {
			Thread.sleep(1);
		}
		double before = ball.getShadowY();
		host.release(at[0], at[1]);
		double after = ball.getShadowY();
		return new int[] { runs(bar, before), runs(bar, after) };
	}

	private static int runs(BatCollider bar, double y) {
		for (BatCollider.Block b : bar.blocks) {
			if (b.y1 <= y && y < b.y2) {
				return b.score;
			}
		}
		return 0;
	}

	/** Centre of shot card i (0, 1 front foot; 2, 3 back foot), where ShotSelection hit-tests it. */
	public static int[] cardCentre(int i) {
		ShotSelection cards = MyGameEngine.getInstance().getShotSelection();
		int[] box = i < 2 ? Constants.LEFT_BUTTON_IMAGE_COLLISIONS : Constants.RIGHT_BUTTON_IMAGE_COLLISIONS;
		return new int[] { (Integer) Fields.get(cards, "bt" + (i + 1) + "X") + box[0] + box[2] / 2,
				(Integer) Fields.get(cards, "bt" + (i + 1) + "Y") + box[1] + box[3] / 2 };
	}

	/** Taps the middle of a result-screen button, given by the name of its rect in WinMenu. */
	public static void tapResult(GameHost host, String rect) throws InterruptedException {
		int[] r = (int[]) Fields.get(WinMenu.getInstance(), rect);
		host.tap(r[0] + r[2] / 2, r[1] + r[3] / 2);
	}

}
