/*
 * Drives the wicket keeper: it loads the keeper's sprite sheets, picks a catch pose from where the
 * ball arrives, decides on each update whether the ball is caught, and renders the matching
 * animation over a shadow. load() must run before reset, setCurrentState or paint, because the
 * animation objects stay null until then. setCatchAnimID fills colliderBox and catchingY, which
 * isCatched later tests the ball against. isRealCatched and setCatch pass an edge catch between
 * two update calls through the isCatched flag, and setCurrentState also rewinds animations and
 * decides whether the shadow is drawn.
 */
package com.braranix.sachinsagalite;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.designer.CricketBattingDesigner;
import com.garlevel.game.ball.CricketBall;
import com.garlevel.gtantra.GAnim;
import com.garlevel.gtantra.GTantra;
import com.garlevel.gtantra.GraphicsUtil;
import com.garlevel.miniframework.Util;

public class WicketKeeper {

	/**
	 * Indices into the catch sprite arrays, in the same order as getGTName's cases.
	 */
	public static final int centerCatch = 0;
	public static final int sideCatch = 1;
	public static final int sideJumpCatch = 2;

	/**
	 * Values of currentState; update, paint and setCurrentState switch on them.
	 */
	public static final int IDLE_STATE = 0;
	public static final int APPEAL_STATE = 1;
	public static final int BALL_CATCH_STATE = 2;

	/**
	 * Offset of the centre-catch collision rectangle, read in load and added to the keeper
	 * position by getActualX and getActualY.
	 */
	private int catchY;
	private int catchX;

	private int keeperX, keeperY;
	/**
	 * Keeper y plus the top of the ready sprite's collision rectangle 0; set in reset and used as
	 * a catch threshold in isCatched.
	 */
	private int keeperCenterY;
	private int range;
	private static final int keeperMinX = Constants.getBGXScaleValue(537),
			keeperMaxX = Constants.getBGXScaleValue(770);
	private int minAngle, maxAngle;
	int playerheight = Constants.getBGYScaleValue(100);
	GTantra idealInitialGTantra = new GTantra(), idealGTantra = new GTantra();
	GTantra[] catchGTantra = new GTantra[3];
	/**
	 * Created in load: intro and stand come from the ready sheet, idle and appeal from the appeal
	 * sheet.
	 */
	GAnim playerInitailIdeal = null,playerIdeal = null, playerAppeal = null, 
			playerStand = null;
	/**
	 * For each catch pose, the catch animation and the animation played after it once the ball is
	 * dead.
	 */
	GAnim[] playerCatch = new GAnim[3], playerCatchReset = new GAnim[3];
	/**
	 * While true, the one-shot intro animation plays before any other pose in the idle and catch
	 * states.
	 */
	boolean isplayIdleAnim = false;
	/**
	 * 1 mirrors the catch animations horizontally; 0 draws them unmirrored.
	 */
	int playerFlipX = 0;
	private int currentState = IDLE_STATE;

	/**
	 * Catch pose to play, one of the three pose constants.
	 */
	private int ball_catchAnimID = centerCatch;

	// for collision reference
	int catchingY = -1;
	private int shadowX, shadowY;
	private boolean paintShadow = true;

	// catch collision box
	int[] colliderBox = new int[4];

	/**
	 * Set by isRealCatched when an edge is caught, and consumed by setCatch on a later update.
	 */
	boolean isCatched = false;

	private Bitmap shadowBmp = null;

	public WicketKeeper() {

		shadowBmp = GraphicsUtil.getResizedBitmap(Constants.SHADOW.getImage(),
				(Constants.SHADOW.getHeight() * 60) / 100,
				Constants.SHADOW.getWidth());

	}

	/**
	 * Stores position and angle window; keeperCenterY is read from the ready sprite, so this needs
	 * load to have run.
	 */
	public void reset(int x, int y, int range, int minAngle, int maxAngle) {
		this.keeperX = x;
		this.keeperY = y;
		this.range = range;
		this.minAngle = minAngle;
		this.maxAngle = maxAngle;

		int[] tempArray = new int[4];
		idealInitialGTantra.getCollisionRect(0, tempArray, 0);
		keeperCenterY = keeperY + tempArray[1];

	}

	/**
	 * In the idle state setCatch runs before isRealCatched, so an edge flagged on one update
	 * becomes a catch on the next; other balls are tested only once their tip counter reaches 1,
	 * and the catch state drops the edge condition.
	 */
	public void update(CricketBall ball) {
		switch (currentState) {
		case IDLE_STATE:
			setCatch();
			isRealCatched(ball);

			if (!Constants.isEdge
					&& MyGameEngine.getInstance().ball.getTipsCounter() >= 1) {
				isCatched(ball);
			}

			break;
		case APPEAL_STATE:

			if (!Constants.isEdge
					&& MyGameEngine.getInstance().ball.getTipsCounter() >= 1) {
				isCatched(ball);
			}

			break;
		case BALL_CATCH_STATE:

			if (MyGameEngine.getInstance().ball.getTipsCounter() >= 1) {
				isCatched(ball);
			}

			break;
		}
	}

	public void paint(Canvas g, Paint paintObject) {

		// The shadow is drawn first so the keeper sprite covers it.
		if (paintShadow) {
			GraphicsUtil.drawBitmap(g, shadowBmp, keeperX, keeperY,
					272, paintObject);
		}

		switch (currentState) {
		case IDLE_STATE:
			// for update shadow
			shadowX = keeperX;
			shadowY = keeperY;

			if (isplayIdleAnim) {

				playerInitailIdeal.render(g, keeperX, keeperY, 0, false,
						paintObject);

				if (playerInitailIdeal.isAnimationOver()) {
					isplayIdleAnim = false;
				}

			} else {

				// Once the intro is over, the keeper stands while the ball is dead (caught,
				// stopped, struck or off screen) and otherwise plays the idle loop.
				if (MyGameEngine.getInstance().getBall().isCatched()
						|| MyGameEngine.getInstance().getBall().isStoped()
						|| MyGameEngine.getInstance().getBall().isStriked()
						|| MyGameEngine.getInstance().getBall().isOuOfScreen()) {
					playerStand.render(g, keeperX, keeperY, 0, false,
							paintObject);
				} else {
					// keeper idle
					playerIdeal.render(g, keeperX, keeperY, 0, false,
							paintObject);
				}

			}
			break;
		case APPEAL_STATE:

			shadowX = keeperX;
			shadowY = keeperY;

			// After the appeal animation ends, frame 0 of the ready sprite is held.
			if (!playerAppeal.isAnimationOver()) {

				playerAppeal.render(g, keeperX, keeperY, 0, false, paintObject);

			} else {

				idealInitialGTantra.DrawFrame(g, 0, keeperX, keeperY, 0,
						paintObject);
			}

			break;
		case BALL_CATCH_STATE:

			if (isplayIdleAnim) {

				playerInitailIdeal.render(g, keeperX, keeperY, 0, false,
						paintObject);

				if (playerInitailIdeal.isAnimationOver()) {
					isplayIdleAnim = false;
				}

			} else {

				if (MyGameEngine.getInstance().getBall().isCatched()
						|| MyGameEngine.getInstance().getBall().isStoped()
						|| MyGameEngine.getInstance().getBall().isStriked()
						|| MyGameEngine.getInstance().getBall().isOuOfScreen()) {
					// Plays the pose's reset animation once, mirrored like the catch, then holds
					// the stand pose.
					if (!playerCatchReset[ball_catchAnimID].isAnimationOver()) {
						playerCatchReset[ball_catchAnimID].render(g, keeperX,
								keeperY, playerFlipX, false, paintObject);

					} else {
						playerStand.render(g, keeperX, keeperY, 0, false,
								paintObject);
					}

				} else {

					// The catch animation runs once the ball has tipped at least once, or, for the
					// centre and side-jump poses only, while the engine's internal state is 5.
					if ((MyGameEngine.getInstance().ball.getTipsCounter() >= 1)
							|| (((ball_catchAnimID == WicketKeeper.sideJumpCatch) || ball_catchAnimID == WicketKeeper.centerCatch) && (MyGameEngine
									.getInstance().getInternalState() == 5))) {

						playerCatch[ball_catchAnimID].render(g, keeperX,
								keeperY, playerFlipX, false, paintObject);

						shadowX = keeperX;
						shadowY = keeperY;

					}
					// keeper idle
					else {

						playerIdeal.render(g, keeperX, keeperY, 0, false,
								paintObject);

						shadowX = keeperX;
						shadowY = keeperY;

					}

				}
			}
			break;

		}

	}

	public void setCurrentState(int currentAnimState) {

		currentState = currentAnimState;

		// Entering the catch state rewinds every catch and reset animation so the chosen one
		// starts at frame 0; the side-jump pose hides the shadow.
		switch (currentState) {

		case IDLE_STATE:
			paintShadow = true;

			break;
		case APPEAL_STATE:

			// playerAppeal restarts each time the appeal state is entered.
			playerAppeal.reset();

			paintShadow = true;

			break;
		case BALL_CATCH_STATE:

			for (int i = 0; i < playerCatch.length; i++) {
				playerCatch[i].reset();
				playerCatchReset[i].reset();
			}

			if (ball_catchAnimID == WicketKeeper.sideJumpCatch) {
				paintShadow = false;
			} else {
				paintShadow = true;
			}

			break;

		}

	}

	/**
	 * Returns true and enters the catch state when the ball point lies in one of the keeper's
	 * catch rectangles, otherwise false; catchingY is recorded in both cases.
	 */
	public boolean setCatchAnimID(int ball_X2D, int ball_Y2D) {

		int[] collisionBox = new int[4];
		catchingY = ball_Y2D;

		// Five candidates, read column by column and tried in order: centre rect 0 unmirrored,
		// side rect 16 unmirrored, side rect 16 mirrored, side-jump rect 22 mirrored, side-jump
		// rect 22 unmirrored; the first hit wins.
		int[] ccollisionIds = new int[] { 0, 16, 16, 22, 22 };
		int[] ccollisionFlip = new int[] { 0, 0, 1, 2, 0 };
		int[] cgtantraCollision = new int[] { 0, 1, 1, 2, 2 };

		// Gate: side-jump rectangle 22, extended downwards by a fifth of the batting grid height;
		// a ball outside it never reaches the per-pose checks.
		catchGTantra[WicketKeeper.sideJumpCatch].getCollisionRect(22,
				collisionBox, 1);

		int extra_height = CricketBattingDesigner.BATMAN_GRID_HEIGHT / 5;

		// Always 0 here, so the boxes are not extended upwards.
		int extra_Height = 0;

		if (Util.isInRect(keeperX + collisionBox[0],
				keeperY + collisionBox[1] - extra_Height, collisionBox[2],
				collisionBox[3] + extra_height + extra_Height, ball_X2D,
				ball_Y2D)) {

			playerheight = collisionBox[3];

			for (int i = 0; i < ccollisionFlip.length; i++) {

				catchGTantra[cgtantraCollision[i]].getCollisionRect(
						ccollisionIds[i], collisionBox, 0);

				// Flip 1 moves only the left edge to keeperX - x and keeps the width.
				if (ccollisionFlip[i] == 1) {
					if (Util.isInRect(keeperX - collisionBox[0], keeperY
							+ collisionBox[1] - extra_Height, collisionBox[2],
							collisionBox[3] + extra_height + extra_Height,
							ball_X2D, ball_Y2D)) {

						ball_catchAnimID = cgtantraCollision[i];

						// The stored box leaves out the extra_height extension used in the hit
						// test.
						colliderBox[0] = keeperX - collisionBox[0];
						colliderBox[1] = keeperY + collisionBox[1]
								- extra_Height;
						colliderBox[2] = collisionBox[2];
						colliderBox[3] = collisionBox[3] + extra_Height;

						playerFlipX = 1;

						setCurrentState(BALL_CATCH_STATE);
						return true;
					} else {
						continue;
					}
				}

				else if (ccollisionFlip[i] == 2) {

					// Flip 2 reflects the whole box about keeperX: a box from x=10 to x=40 becomes
					// keeperX-40 to keeperX-10.
					if (Util.isInRect(
							keeperX
									- (collisionBox[0] + collisionBox[2]),
							keeperY + collisionBox[1] - extra_Height,
							collisionBox[2],
							collisionBox[3] + extra_height + extra_Height,
							ball_X2D, ball_Y2D)) {

						ball_catchAnimID = cgtantraCollision[i];

						colliderBox[0] = keeperX
								- (collisionBox[0] + collisionBox[2]);
						colliderBox[1] = keeperY + collisionBox[1]
								- extra_Height;
						colliderBox[2] = collisionBox[2];
						colliderBox[3] = collisionBox[3] + extra_Height;

						playerFlipX = 1;

						setCurrentState(BALL_CATCH_STATE);
						return true;
					} else {
						continue;
					}
				}

				else if (Util.isInRect(keeperX + collisionBox[0],
						keeperY + collisionBox[1] - extra_Height,
						collisionBox[2],
						collisionBox[3] + extra_height + extra_Height, ball_X2D,
						ball_Y2D)) {

					ball_catchAnimID = cgtantraCollision[i];

					colliderBox[0] = keeperX + collisionBox[0];
					colliderBox[1] = keeperY + collisionBox[1] - extra_Height;
					colliderBox[2] = collisionBox[2];
					colliderBox[3] = collisionBox[3] + extra_Height;

					playerFlipX = 0;

					setCurrentState(BALL_CATCH_STATE);
					return true;
				} else {
					continue;
				}
			}
		}

		return false;

	}

	public boolean isCatched(CricketBall ball) {

		// the ball is caught once it passes the catching height or lies,
		// together with its shadow, inside the catch collision box
		if (!ball.isStriked() && ball.getTipsCounter() >= 0) {

			if (!(ball.getY2D() <= catchingY + 1
					|| ball.getY2D() <= keeperCenterY
					|| (Util.isInRect(colliderBox[0], colliderBox[1],
							colliderBox[2], colliderBox[3],
							(int) ball.getX2D(), (int) ball.getY2D())
							&& Util.isInRect(colliderBox[0], colliderBox[1],
									colliderBox[2], colliderBox[3],
									(int) ball.getShadowX(),
									(int) ball.getShadowY())))) {
				return false;
			}

		} else {
			// A struck ball, or one with a negative tip counter, is never caught by the keeper.
			return false;
		}

		if (ball.getTipsCounter() == 0 && ball.isStriked() && Constants.isEdge) {
			return false;
		}

		// The ball here is unstruck; unless it was bowled or LBW it scores 0 runs, and it is then
		// marked caught.
		if (!ball.isStriked()) {
			if (!ball.isCleanBold() && !ball.isLBW()) {
				// add 0 runs
				Hud.addUserScore(0);
				MyGameEngine.toastString = "add 0 on keeper  catch";
			}

			ball.setCatched(true);
		}
		return true;
	}

	/**
	 * Both bounds are exclusive: with 30 and 60, angles 31 to 59 pass while 30 and 60 do not.
	 */
	public boolean isInRange(int angle) {
		return (angle > minAngle && angle < maxAngle);
	}

	public int getX() {
		return keeperX;
	}

	public int getY() {
		return keeperY;
	}

	/**
	 * Keeper position plus the centre-catch offset read in load.
	 */
	public double getActualX() {
		return keeperX + catchX;
	}

	public double getActualY() {
		return keeperY + catchY;
	}

	public double getHeight() {
		return 0;
	}

	/**
	 * Each catch sheet loads animations 0 and 2, which become that pose's catch and reset
	 * animations.
	 */
	public void load() {
		int animIDSToLoad[] = { 0, 2 };

		for (int i = 0; i < catchGTantra.length; i++) {
			catchGTantra[i] = null;
			catchGTantra[i] = new GTantra();
			catchGTantra[i].LoadAnimations(GTantra.getFileByteData("/"
					+ getGTName(i), MyGameActivity.getInstance()), true,
					animIDSToLoad);
			playerCatch[i] = new GAnim(catchGTantra[i], 0);
			playerCatchReset[i] = new GAnim(catchGTantra[i], 2);
		}

		idealInitialGTantra = null;
		idealInitialGTantra = new GTantra();
		idealInitialGTantra.LoadAnimations(GTantra.getFileByteData(
				"/WK-READY-sprite-V2.GT", MyGameActivity.getInstance()), true,
				new int[] { 0, 2 });

		idealGTantra = null;
		idealGTantra = new GTantra();
		idealGTantra.LoadAnimations(GTantra.getFileByteData(
				"/WK-APPEAL-SPRITE-SHEET-With-Padding-10.GT",
				MyGameActivity.getInstance()), true, new int[] { 0, 2 });

		playerInitailIdeal = new GAnim(idealInitialGTantra, 0);
		playerStand = new GAnim(idealInitialGTantra, 2);
		playerIdeal = new GAnim(idealGTantra, 0);
		playerAppeal = new GAnim(idealGTantra, 2);

		// playerheight and the catch offsets are read from the loaded collision rectangles,
		// replacing the initial scaled height.
		int[] tempArray = new int[4];
		catchGTantra[WicketKeeper.sideJumpCatch].getCollisionRect(22,
				tempArray, 1);
		playerheight = tempArray[3];

		catchGTantra[WicketKeeper.centerCatch].getCollisionRect(0, tempArray, 1);
		catchX = tempArray[0];
		catchY = tempArray[1];

	}

	/**
	 * Releases the five sprite sets that load created; the animation objects still refer to them.
	 */
	public void unload() {
		for (int i = 0; i < catchGTantra.length; i++) {
			catchGTantra[i].unload();
		}

		idealGTantra.unload();
		idealInitialGTantra.unload();

	}

	/**
	 * Returns null for any index other than 0, 1 or 2.
	 */
	public static String getGTName(int safeID) {

		String safeName = null;

		switch (safeID) {
		case 0:
			safeName = "WK LOW CATCH SPRITE SHEET PADDING 10.GT";
			break;
		case 1:
			safeName = "WK-SIDE-CATCH-SPRITE-SHEET.GT";
			break;
		case 2:
			safeName = "WK-Strafing-Left-Sprite-Sheet.GT";
			break;

		}
		return safeName;
	}

	/**
	 * Appeal starts only from the idle state, so a running catch is not interrupted.
	 */
	public void setAppealState() {
		if (currentState == IDLE_STATE) {
			setCurrentState(APPEAL_STATE);
		}
	}

	/**
	 * Prepares for a new delivery: clears mirroring and the edge flag, replays the intro and
	 * returns to idle with the shadow shown.
	 */
	public void reset() {
		playerFlipX = 0;
		playerStand.reset();

		isplayIdleAnim = true;
		playerInitailIdeal.reset();
		playerIdeal.reset();

		isCatched = false;
		setCurrentState(WicketKeeper.IDLE_STATE);

	}

	public int getKeeperY() {
		return keeperY;
	}

	/**
	 * Rewinds every catch animation and returns to idle without replaying the intro.
	 */
	public void setCatchAnimID() {
		for (int i = 0; i < playerCatch.length; i++) {
			playerCatch[i].reset();
			playerCatchReset[i].reset();
		}

		setCurrentState(WicketKeeper.IDLE_STATE);

	}

	private void setCatch() {

		// Acts once per flagged edge: it adds -1 through the HUD, forces the centre catch pose and
		// makes the fielders appeal, then clears the flag.
		if (isCatched && !MyGameEngine.getInstance().ball.isCatched()
				&& Constants.isEdge) {
			// keeper catch off an edge
			MyGameEngine.getInstance().ball.setCatched(true);
			MyGameEngine.setResultString("Catch");
			Hud.addUserScore(-1);

			playerCatch[WicketKeeper.centerCatch].reset();
			ball_catchAnimID = WicketKeeper.centerCatch;
			setCurrentState(WicketKeeper.BALL_CATCH_STATE);
			MyGameEngine.getInstance().getFielders().setFielderAppealState();
			isCatched = false;
		}
	}

	/**
	 * Returns true only on the update that first flags the edge, when the tip counter is exactly 1
	 * and the ball is not yet caught.
	 */
	public boolean isRealCatched(CricketBall ball) {
		if (!isCatched && (ball.getTipsCounter() == 1) && !ball.isCatched()
				&& Constants.isEdge) {
			isCatched = true;
			return true;
		}
		return false;
	}

}
