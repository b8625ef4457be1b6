package com.braranix.sachinsagalite;

import static org.junit.Assert.assertTrue;

import com.garlevel.game.ball.CricketBall;
import com.garlevel.menu.WinMenu;
import com.garlevel.miniframework.Container;
import com.garlevel.miniframework.Control;
import com.garlevel.miniframework.Util;

import host.GameHost;

import java.lang.reflect.Field;

/**
 * Plays deliveries as a player does: waits for the ball to leave the bowler's hand, holds the shot
 * card that fits the ball's grid and lifts the finger while the ball is in a chosen block of that
 * shot's timing bar; and taps the result screen's buttons where the game laid them out.
 */
public final class MatchPlay {

	private MatchPlay() {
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
	public static int[] cardCentre(int i) throws Exception {
		ShotSelection cards = MyGameEngine.getInstance().getShotSelection();
		int[] box = i < 2 ? Constants.LEFT_BUTTON_IMAGE_COLLISIONS : Constants.RIGHT_BUTTON_IMAGE_COLLISIONS;
		return new int[] { (Integer) field(cards, "bt" + (i + 1) + "X") + box[0] + box[2] / 2,
				(Integer) field(cards, "bt" + (i + 1) + "Y") + box[1] + box[3] / 2 };
	}

	/** Taps the middle of a result-screen button, given by the name of its rect in WinMenu. */
	public static void tapResult(GameHost host, String rect) throws Exception {
		int[] r = (int[]) field(WinMenu.getInstance(), rect);
		host.tap(r[0] + r[2] / 2, r[1] + r[3] / 2);
	}

	/** Taps control id of a menu container. */
	public static void tapControl(GameHost host, Container root, int id) throws InterruptedException {
		Control c = Util.findControl(root, id);
		host.tap(Util.getActualX(c) + c.getWidth() / 2, Util.getActualY(c) + c.getHeight() / 2);
	}

	/** A field of the game's object, private or not. */
	public static Object field(Object o, String name) throws Exception {
		Field f = o.getClass().getDeclaredField(name);
		f.setAccessible(true);
		return f.get(o);
	}
}
