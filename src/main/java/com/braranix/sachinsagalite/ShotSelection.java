/*
 * Builds and runs the shot-choice step of each delivery: it turns unlocked shots from the target
 * grid's row of five into four cards, two on each side of the screen, and draws them with a
 * shrinking timer bar and the bowler's run-up. addavialabelShots fills parallel vectors of shot
 * ids, grids, names and travel distances, and paint, the pointer handlers and
 * addCorrectShotForMatchSummary all read them by card position 0 to 3. paintBowler draws the
 * bowler and advances the bar, and changeState moves the engine to internal state 5 once the
 * bowler animation reaches its throw cycle. Releasing on a card records the played shot against a
 * matching correct one, and after a short delay the state becomes HIT_STATE. load must run before
 * reset and paintBowler because it creates the timer animations, and setBallerProperties must
 * follow load because it reads oneFrameWidth. HelpPainter tutorial steps can pause the bar, fix
 * the card order and override the ball's release point.
 */
package com.braranix.sachinsagalite;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.Log;

import com.garlevel.designer.CricketBattingDesigner;
import com.garlevel.effectengine.ERect;
import com.garlevel.effectengine.Effect;
import com.garlevel.googleAnalytics.GoogleAnalytics;
import com.garlevel.gtantra.GAnim;
import com.garlevel.gtantra.GTantra;
import com.garlevel.gtantra.GraphicsUtil;
import com.garlevel.help.HelpDeseigner;
import com.garlevel.help.HelpPainter;
import com.garlevel.layout.Background;
import com.garlevel.layout.Grid;
import com.garlevel.menu.ScoreSaver;
import com.garlevel.miniframework.Util;

import java.util.Vector;

public class ShotSelection {

	/**
	 * Read only by load, which divides it to get the number of timer-bar steps, for example 4000 /
	 * 83 = 48 by integer division.
	 */
	public long maxTime = 4 * 1000;
	/**
	 * Set in setBallerProperties to the throw frame index times oneFrameWidth; the fast bowler is
	 * drawn only once currentTimeBarWidth has fallen to this value or below.
	 */
	public long totalMaxWidthRequiredToThrowFastBall = 0;
	/**
	 * The cycle number changeState waits for before it hands over to the engine;
	 * setBallerProperties overwrites this default for each fast bowler type.
	 */
	private int fastBallThrowAnimFrameIndex = 36;
	/**
	 * Subtracted from the bowler's current frame index in paintTimerBar; when the result reaches
	 * zero or less, the bar marker switches from the running animation to a throw animation.
	 */
	private int fastBowlerJumpFrameIndex = 28;

	public long totalMaxWidthRequiredToThrowSpinBall = 0;
	private int spinBallThrowAnimFrameIndex = 38;
	private int spinBowlerJumpFrameIndex = 27;

	/**
	 * The state constants also index currState for logging, so state has to stay between 0 and 2;
	 * SHOT_SELECTION and FRONT_FOOT share the value 1.
	 */
	public static final int BACK_FOOT = 0;
	public static final int FRONT_FOOT = 1;
	public static final int HIT_STATE = 2;
	public static final int SHOT_SELECTION = 1;

	Effect leftFootEffect, rightFootEffect;
	private static String currState[] = { "", "shot selection", "Hit State" };

	/**
	 * Static layout for the pitch hitting region image, written by setPitchHittingRegion and read
	 * by paintImage.
	 */
	private static int scoreStartX;
	/**
	 * Next slot in tempPositionArray while addavialabelShots places candidates; it is static, so
	 * every instance shares it.
	 */
	static int insertElementAtPosition = 0;
	private static int MIN_Y = 50, MAX_Y = 50;

	private static int heightScale = 0;
	private static int PITCH_MIN_X = 0;
	private static int PITCH_MAX_X = Constants.SCREEN_WIDTH;

	public static boolean isSetPitchAra = false;
	private int fastBowlerX;
	private int fastBowlerY;

	private int spinBowlerX;
	private int spinBowlerY;

	int releaseX, releaseY, releaseH;

	private GAnim fastBallerAnim;

	private GAnim spinBallerAnim;

	private GAnim runnuningAnim, fastballThrowAnim, spinballThrowAnim, swingballThrowAnim;

	/**
	 * The 200 and 40 apply only until load replaces them with the bar's collision width and frame
	 * height.
	 */
	public static int maxTimeBarWidth = 200, maxTimeBarHeight = 40;
	/**
	 * currentTimeBarWidth starts at maxTimeBarWidth after reset and drops by oneFrameWidth on each
	 * unpaused tick; the filled part that is drawn is the difference between the two.
	 */
	private int timeBarX, timeBarY, currentTimeBarWidth, oneFrameWidth;

	private int x, y;

	private int btW, btH,

	bt1X, bt1Y, bt2X, bt2Y, bt3X, bt3Y, bt4X, bt4Y;
	int paddingX = Util.getScaleValue(50, Constants.xScale);
	int paddingY = Util.getScaleValue(25, Constants.yScale);

	private int FFX, FFY;
	private int BFX, BFY;

	private int BFTEXTX, BFTEXTY, BFTEXTW, BFTEXTH;
	private int FFTEXTX, FFTEXTY, FFTEXTW, FFTEXTH;

	/**
	 * holdtime holds the tick start time; pausedTime is the moment a tutorial pause began, where 0
	 * means a new pause still has to be recorded.
	 */
	private long holdtime = 0, pausedTime = 0;

	/**
	 * -1 means no card is chosen; otherwise it is the card position 0 to 3 and indexes gridVector
	 * and correctFootTypeVector.
	 */
	private int selectedIndex = -1;

	private int textSize;

	private int screenShownCounter;

	int shotType = -1;
	int shadowX;
	int shadowY;
	private long backUpHoldTime;
	/**
	 * Makes sure setReadyFieldersForFielding(true) runs only once per delivery; reset and
	 * setState(HIT_STATE) clear it again.
	 */
	boolean isNotAssign = false;

	private boolean isShotSelected = false;

	private boolean isPressed;

	private boolean isSetHitState;

	private int hitStateCounter = 0;

	/**
	 * Makes addavialabelShots build the cards only once per delivery; reset clears it.
	 */
	private boolean shotadded;

	/**
	 * Shot ids of the cards whose grid equals the engine's current grid; isCorrectId checks a card
	 * against it.
	 */
	Vector<Integer> correctIdVector = new Vector<Integer>();

	/**
	 * Each row is an ordering of the slots 0 to 3, and the n-th accepted candidate goes to card
	 * row[n]; with row {3, 0, 1, 2} the target grid's shot shows on card 3.
	 */
	private int[][] postionArray = { { 0, 1, 2, 3 }, { 3, 0, 1, 2 }, { 2, 3, 0, 1 }, { 1, 2, 3, 0 }, { 0, 2, 1, 3 },
			{ 3, 0, 2, 1 }, { 3, 1, 2, 0 }, { 3, 1, 0, 2 }, { 2, 0, 3, 1 }, { 2, 3, 1, 0 }, { 2, 1, 0, 3 } };

	Vector<Integer> shotsInGridVector = new Vector<Integer>();// Store Shot ID
	Vector<Integer> totalAvilableShots = new Vector<Integer>();
	Vector<Integer> totalAvilableShotsGrid = new Vector<Integer>();
	/**
	 * Working slots for one delivery, indexed by card position, where -1 marks a slot that is
	 * still empty.
	 */
	int[] tempShotsInGridVector = { -1, -1, -1, -1 };
	int[] tempGridVector = { -1, -1, -1, -1 };
	int[] tempPositionArray = new int[4];

	public Vector<Integer> getCorrectFootTypeVector() {
		return correctFootTypeVector;
	}

	/**
	 * Decides which card paint highlights as the correct one; if the selected card's grid differs
	 * from the current grid, the first card whose grid matches is used, and if none matches the
	 * previous value stays.
	 */
	private void getCorrectClickedIndex() {
		if (MyGameEngine.getInstance().getCurrentGrid() != getGridByClickedIndex()) {
			for (int i = 0; i < gridVector.size(); i++) {
				if (MyGameEngine.getInstance().getCurrentGrid() == gridVector.elementAt(i)) {
					firstCorrectShotIndex = i;
					break;
				}
			}
		} else {
			firstCorrectShotIndex = selectedIndex;
		}
	}

	public boolean isShotSelected() {
		return isShotSelected;
	}

	/**
	 * Clears the summary copy too, so addCorrectShotForMatchSummary has to run before this call to
	 * still see the cards.
	 */
	public void resetIsShotSelected() {
		isShotSelected = false;
		correctFootTypeVectorForSummary.removeAllElements();
	}

	/**
	 * In tutorial mode it only acts at help step 6, where it switches to HIT_STATE at once;
	 * otherwise it starts the 50-frame hit delay that paint counts down, and in both cases it
	 * saves the played and correct shot ids.
	 */
	private void setHitState(int playedShotID, int correctShotID) {
		isShotSelected = true;
		if (HelpPainter.IsshowHelp()) {
			if (HelpPainter.getCurrentIndex() == 6) {
				setState(2);
				ScoreSaver.getInstance().saveShotPlayed(playedShotID, correctShotID);
			}
		} else {
			isSetHitState = true;
			hitStateCounter = 0;
			ScoreSaver.getInstance().saveShotPlayed(playedShotID, correctShotID);

		}

	}

	public boolean isSetHitState() {
		return isSetHitState;
	}

	/**
	 * Builds the four cards for a delivery; the shotadded guard lets it run once until reset.
	 */
	public void addavialabelShots(int gridIndex) {
		if (!shotadded) {

			Hud.setGridId(gridIndex);
			textSize = 0;
			totalAvilableShots.removeAllElements();
			totalAvilableShotsGrid.removeAllElements();
			selectedIndex = -1;
			correctFootTypeVectorForSummary.removeAllElements();
			correctFootTypeVector.removeAllElements();
			correctShotNameVector.removeAllElements();
			gridVector.removeAllElements();
			shotsInGridVector.removeAllElements();
			travelDistanceforShot.removeAllElements();
			correctIdVector.removeAllElements();
			footTypeVector.removeAllElements();
			firstCorrectShotIndex = -1;
			tempShotsInGridVector = new int[] { -1, -1, -1, -1 };
			tempGridVector = new int[] { -1, -1, -1, -1 };
			// Picks one of the card orderings at random for this delivery.
			tempPositionArray = postionArray[ProjetileUtil.getRandomNumber(0, postionArray.length)];
			// Tutorial steps before 6 use the first ordering, so the target shot always appears on
			// card 0.
			if (HelpPainter.isshowHelp && HelpPainter.getCurrentIndex() < 6) {
				tempPositionArray = postionArray[0];
			}
			insertElementAtPosition = 0;
			// Grids are laid out in rows of five, so row = gridIndex / 5; for example grid 7 is in
			// row 1, which holds grids 5 to 9.
			if (gridIndex != -1) {
				// get Initial position of row.
				int currentRow = gridIndex / 5;
				int column = gridIndex % 5;
				int gridSize = ShotIds.getGridSize(gridIndex);
				int[] array = ShotIds.getShotsInGrid(gridIndex);

				// Added CorectShot in vectore
				for (int i = 0; i < array.length; i++) {

					// Only the first unlocked shot of the target grid is taken, and it becomes
					// candidate 0, the one certain to be placed.
					if (GameCards.isCardUnlock(array[i])) {
						totalAvilableShotsGrid.add(gridIndex);
						totalAvilableShots.add(array[i]);
						break;
					}
				}

				// Added five gird in 1d array.
				for (int i = 0; i < 5; i++) {
					// Adds every unlocked shot from the other four grids of the same row; for grid
					// 7 these are grids 5, 6, 8 and 9.
					int tempGridIndex = currentRow * 5 + i;
					array = ShotIds.getShotsInGrid(tempGridIndex);
					if (tempGridIndex != gridIndex) {
						gridSize = ShotIds.getGridSize(tempGridIndex);
						for (int x = 0; x < array.length; x++) {
							if (GameCards.isCardUnlock(array[x])) {
								totalAvilableShotsGrid.add(tempGridIndex);
								totalAvilableShots.add(array[x]);
							}
						}
					}
				}
			}
			else{

				// Added five gird in 1d array.
				for (int i = 0; i < 5; i++) {
					// With no target grid, candidates come from grids 5 to 9; the inequality check
					// excludes none of them because gridIndex is -1 here.
					int tempGridIndex =  i+5;
					int[] array = ShotIds.getShotsInGrid(tempGridIndex);
					if (tempGridIndex != gridIndex) {
						int gridSize = ShotIds.getGridSize(tempGridIndex);
						for (int x = 0; x < array.length; x++) {
							if (GameCards.isCardUnlock(array[x])) {
								totalAvilableShotsGrid.add(tempGridIndex);
								totalAvilableShots.add(array[x]);
							}
						}
					}
				}
			}
			
			int _gridIndex;
			int shotID;		
			// If no unlocked shot is found, no cards are built and every card vector stays empty,
			// which makes paint and the pointer handlers do nothing.
			if(totalAvilableShotsGrid.size() != 0){
			// Pick up first element and add it to the temp arrays.
			_gridIndex = totalAvilableShotsGrid.elementAt(0);
			// Candidate 0 is placed without a duplicate check because all slots are still empty.
			shotID = totalAvilableShots.elementAt(0);
			tempShotsInGridVector[tempPositionArray[insertElementAtPosition]] = shotID;
			tempGridVector[tempPositionArray[insertElementAtPosition]] = _gridIndex;
			totalAvilableShotsGrid.removeElementAt(0);
			totalAvilableShots.removeElementAt(0);
			while (totalAvilableShotsGrid.size() != 0) {
				// remaining random shots added to the temp arrays.
				int temp = ProjetileUtil.getRandomNumber(0, totalAvilableShotsGrid.size());
				// Each pass removes one random candidate whether or not it is used, so the loop
				// ends when the slot at position 3 is filled or the candidates run out.
				_gridIndex = totalAvilableShotsGrid.elementAt(temp);
				shotID = totalAvilableShots.elementAt(temp);
				// A shot id already placed is skipped, so no two cards show the same shot.
				if (!isShotAlreadyContain(shotID)) {
					insertElementAtPosition++;
					tempShotsInGridVector[tempPositionArray[insertElementAtPosition]] = shotID;
					tempGridVector[tempPositionArray[insertElementAtPosition]] = _gridIndex;
				}
				totalAvilableShotsGrid.removeElementAt(temp);
				totalAvilableShots.removeElementAt(temp);
				if (insertElementAtPosition >= 3)
					break;
			}

			// Adds all four slots in card order, so index i of gridVector, shotsInGridVector and
			// travelDistanceforShot describes card i.
			for (int index = 0; index < 4; index++) {
				addElementsToGridArray(tempGridVector[index], tempShotsInGridVector[index]);
			}
		}
			
			// Despite its name, correctFootTypeVector receives shot ids; a card counts as correct
			// when its grid equals the engine's current grid, and its id goes into
			// correctIdVector.
			if (shotsInGridVector.size() != 0) {
				for (int index = 0; index < 4; index++) {
					correctFootTypeVector.add(shotsInGridVector.elementAt(index));
					correctShotNameVector.add(getShotName(shotsInGridVector.elementAt(index)));
					if (gridVector.elementAt(index) == MyGameEngine.getInstance().getCurrentGrid()) {
						correctIdVector.add(correctFootTypeVector.lastElement());
					}
				}
			}
			resetHoldTime();
			shotadded = true;
			// The summary copy is not cleared by reset, so it still holds the cards when
			// addCorrectShotForMatchSummary runs after a delivery.
			correctFootTypeVectorForSummary.addAll(correctFootTypeVector);
			// Runs only after travelDistanceforShot has been filled for all four cards.
			MyGameEngine.getInstance().setTimeToTravelDistance();
		}
	}

	/**
	 * Linear search of the four working slots; empty slots hold -1.
	 */
	private boolean isShotAlreadyContain(int shotID) {
		for (int i = 0; i < tempShotsInGridVector.length; i++) {
			if (tempShotsInGridVector[i] == shotID) {
				return true;
			}
		}
		return false;
	}

	public int getShotIDInGivenShot(int index) {
		return shotsInGridVector.elementAt(index);
	}

	Vector<Integer> gridVector = new Vector<Integer>();

	/**
	 * The batsman offset is added to both x values and cancels out, so d is the current grid's x
	 * minus the card grid's x; with x values 300 and 180 the card's distance is 120.
	 */
	public void addElementsToGridArray(int gridIndex, int shotID) {
		this.shotsInGridVector.add(shotID);
		this.gridVector.add(gridIndex);
		int actualCurretnGrid = MyGameEngine.getInstance().getCurrentGrid();

		Vector<Grid> vect = Background.getInstance().getGridVector();
		int actualBatsmanX = vect.lastElement().getX() - CricketBattingDesigner.BATSMAN_POSITION_X;
		int actualX = vect.elementAt(actualCurretnGrid).getX() + actualBatsmanX;
		int moveX = vect.elementAt(gridIndex).getX() + actualBatsmanX;
		int d = actualX - moveX;
		travelDistanceforShot.add(d);

	}

	Vector<Integer> travelDistanceforShot = new Vector<Integer>();

	public Vector<Integer> getTravelDistanceforShot() {
		return travelDistanceforShot;
	}

	Vector<Integer> footTypeVector = new Vector<Integer>();
	Vector<Integer> correctFootTypeVector = new Vector<Integer>();
	Vector<String> correctShotNameVector = new Vector<String>();
	Vector<Integer> correctFootTypeVectorForSummary = new Vector<Integer>();

	private void addBackFootShots() {

	}

	private boolean ispresentBackFoot(int index) {

		return false;
	}

	private void addFrontFootShots() {

	}

	/**
	 * These lookups map a shot id to its Shots entry through the engine's findShotIndex and return
	 * one field of it.
	 */
	private int getShotType(int shotIndex) {

		return ((Shots) MyGameEngine.getInstance().getAvailableShots().get(MyGameEngine.getInstance().findShotIndex(shotIndex))).getAttackType();
	}

	private int getShotID(int shotIndex) {

		return ((Shots) MyGameEngine.getInstance().getAvailableShots().get(MyGameEngine.getInstance().findShotIndex(shotIndex))).getShotIndex();
	}

	private String getShotName(int shotIndex) {

		return ((Shots) MyGameEngine.getInstance().getAvailableShots().get(MyGameEngine.getInstance().findShotIndex(shotIndex))).getShotName();
	}

	private int state = SHOT_SELECTION;

	int footType = -1;

	/**
	 * Prepares a new delivery; it uses the animations created in load, so it must not run before
	 * load.
	 */
	public void reset() {
		PaintCards.reset();
		firstCorrectShotIndex = -1;
		isPlaySound = false;
		selectedIndex = -1;
		shotadded = false;
		state = SHOT_SELECTION;
		isNotAssign = false;
		footType = -1;
		shotType = -1;
		// travelDistanceforShot, correctIdVector and the summary copy are left in place here and
		// are cleared by the next addavialabelShots.
		correctFootTypeVector.removeAllElements();
		correctShotNameVector.removeAllElements();
		gridVector.removeAllElements();
		shotsInGridVector.removeAllElements();
		TimmingBarDummy.DISPLAY_SHOT = false;
		TimmingBarDummy.PLAYED_SHOT = -1;
		TimmingBarDummy.PLAYED_SHOT_CENTER = -1;
		currentTimeBarWidth = maxTimeBarWidth;
		runnuningAnim.reset();
		runnuningAnim.setIsupdated(false);// update call at paint bowler time
		fastballThrowAnim.reset();
		fastballThrowAnim.setIsupdated(false);
		spinballThrowAnim.reset();
		spinballThrowAnim.setIsupdated(false);
		swingballThrowAnim.reset();
		swingballThrowAnim.setIsupdated(false);
		// Only the active bowler's animation is reset, because the other one may not have been
		// created by setBallerProperties yet.
		if(isSpiner && spinBallerAnim != null){
			spinBallerAnim.reset();
		}
		else if(!isSpiner && fastBallerAnim != null){
			fastBallerAnim.reset();
		}
		holdtime = 0;
		Log.v("LOG", " currentState :" + currState[state]);

	}

	public void resetHoldTime() {
		holdtime = 0;
	}

	public void setPausedTime(long pausedTime) {
		this.pausedTime = pausedTime;

	}

	/**
	 * Called from paintBowler after paintTimerBar; the update flags are cleared at the start of
	 * paintBowler, so if neither the marker's running nor throw animation reports an update this
	 * frame, only the throw check runs and the bar does not move.
	 */
	private void updateTimeBar() {
		if(isSpiner){
            if (!runnuningAnim.isIsupdated() && !spinballThrowAnim.isIsupdated()) {
                changeState();
                return;
            }
        }else if (ballerId == 2 ) {
            if (!runnuningAnim.isIsupdated() && !swingballThrowAnim.isIsupdated()) {
                changeState();
                return;
            }
        }
        else if(!runnuningAnim.isIsupdated() && !fastballThrowAnim.isIsupdated()){
            changeState();
            return;
        }
		
		// holdtime is started on the first tick of shot selection.
		if (state == SHOT_SELECTION) {

			if (holdtime == 0)
				holdtime = System.currentTimeMillis();
			// While the tutorial pauses the bar, holdtime is moved forward by the paused time and
			// the width stays the same; fielders are readied here once the bar is at 50 percent,
			// for example 100 of 200.
			if (HelpPainter.isPauseTimmingBar) {
				if (pausedTime == 0) {
					pausedTime = System.currentTimeMillis();
					backUpHoldTime = holdtime;
				}

				holdtime = backUpHoldTime + (System.currentTimeMillis() - pausedTime);

				if (!isNotAssign) {
					if (currentTimeBarWidth <= ((maxTimeBarWidth * 50) / 100)) {
						isNotAssign = true;
						MyGameEngine.getInstance().getFielders().setReadyFieldersForFielding(true);
					}
				}

			} else {

				// Each unpaused tick shrinks the bar by one step; with a width of 200 and 48 steps
				// a step is 4, so after 48 ticks 8 remains and the clamp below still reaches 0
				// later.
				currentTimeBarWidth -= oneFrameWidth;

				// Outside a pause, fielders are readied once the width reaches 20 percent, for
				// example 40 of 200.
				if (!isNotAssign) {
					if (currentTimeBarWidth <= ((maxTimeBarWidth * 20) / 100)) {
						isNotAssign = true;
						MyGameEngine.getInstance().getFielders().setReadyFieldersForFielding(true);
					}
				}

				setHelpStatus();

				if (currentTimeBarWidth <= 0) {
					currentTimeBarWidth = 0;
				}
				// The throw check runs on every tick, so the hand-over happens on whichever frame
				// the bowler animation reaches its throw cycle.
				changeState();

			}
		}
	}

	/**
	 * Help steps 3 and 4 pause the bar at once, and step 5 pauses it when it reaches half width;
	 * setPausedTime(0) makes updateTimeBar record the start of the new pause.
	 */
	private void setHelpStatus() {
		if (HelpPainter.IsshowHelp()) {

			if (HelpPainter.getCurrentIndex() == 3) {
				if (!HelpPainter.isPauseTimmingBar) {
					HelpPainter.isPauseTimmingBar = true;
					setPausedTime(0);

				}
			}

			if (HelpPainter.getCurrentIndex() == 4) {

				if (!HelpPainter.isPauseTimmingBar) {
					HelpPainter.isPauseTimmingBar = true;
					setPausedTime(0);

				}

			}

			if (HelpPainter.getCurrentIndex() == 5) {

				if (!HelpPainter.isPauseTimmingBar) {
					if (currentTimeBarWidth <= maxTimeBarWidth >> 1) {
						HelpPainter.isPauseTimmingBar = true;
						setPausedTime(0);

					}

				}

			}

		}
	}

	/**
	 * Needs setBallerProperties to have created the animation for the active bowler type; when the
	 * current cycle equals the throw index, the engine goes to internal state 5 and shot execution
	 * begins.
	 */
	private void changeState() {
		
		if(isSpiner){
			if(spinBallerAnim.getAnimationCurrentCycle() == spinBallThrowAnimFrameIndex)
			{			
					MyGameEngine.getInstance().setReduceSachineCounter(true);
					MyGameEngine.getInstance().setShotPerfectAnimPlayed(false);
					MyGameEngine.getInstance().setInternalState(5);			
					setShotExecutionHelp();
				
			}			
		}
		else{
		if (fastBallerAnim.getAnimationCurrentCycle() == fastBallThrowAnimFrameIndex) {
			
				MyGameEngine.getInstance().setReduceSachineCounter(true);
				MyGameEngine.getInstance().setShotPerfectAnimPlayed(false);
				MyGameEngine.getInstance().setInternalState(5);
				setShotExecutionHelp();
			
		}
		}
	}

	/**
	 * Shows the shot execution hint at help step 6 while the bar is running;
	 * startShotExecutionHelp hides it again and pauses the bar.
	 */
	public void setShotExecutionHelp() {
		if (HelpPainter.IsshowHelp()) {
			if (HelpPainter.getCurrentIndex() == 6) {
				if (!HelpPainter.isPauseTimmingBar) {
					HelpPainter.isShowShotExecutionHelp = true;

				}
			}
		}
	}

	public void startShotExecutionHelp() {
		if (HelpPainter.IsshowHelp()) {
			if (HelpPainter.getCurrentIndex() == 6) {
				if (!HelpPainter.isPauseTimmingBar) {
					HelpPainter.isShowShotExecutionHelp = false;

					HelpPainter.isPauseTimmingBar = true;
					setPausedTime(0);

				}
			}
		}
	}

	/**
	 * Help step 3 hides the cards; otherwise, when all four exist, each card is drawn in one of
	 * three ways: selected with correct or wrong marks from its grid, highlighted as the correct
	 * card, or plain.
	 */
	public void paint(Canvas g, Paint paintObject) {

		Constants.FONT_MEDIUM.setFontStyle(0);
		if (!HelpPainter.IsshowHelp() || HelpPainter.getCurrentIndex() != 3) {
			switch (state) {
			case SHOT_SELECTION:

				// The card vectors are read only when exactly four entries exist, which
				// addavialabelShots guarantees whenever it finds any shot.
				if (correctFootTypeVector.size() == 4) {

					Constants.FONT_MEDIUM.setColor(29);
					PaintCards.updateBlinkCounter();
					if (selectedIndex == 0) {
						boolean isCorrectShotPlayed = false;
						if (MyGameEngine.getInstance().getCurrentGrid() == getGridByClickedIndex()) {
							isCorrectShotPlayed = true;
						}
						// The level argument passed is the card's stored level plus one.
						PaintCards.paintIngameCards(g, paintObject, selectedIndex, correctShotNameVector.elementAt(0), bt1X, bt1Y, btW, btH,
								correctFootTypeVector.elementAt(0), GameCards.getCurrentLevel(correctFootTypeVector.elementAt(0)) + 1, isPressed,
								isCorrectShotPlayed, !isCorrectShotPlayed);
					} else if (firstCorrectShotIndex == 0) {
						PaintCards.paintIngameCards(g, paintObject, -1 , correctShotNameVector.elementAt(0), bt1X, bt1Y, btW, btH,
								correctFootTypeVector.elementAt(0), GameCards.getCurrentLevel(correctFootTypeVector.elementAt(0)) + 1, isPressed, true, false);
					} else {
						PaintCards.paintIngameCards(g, paintObject, -1, correctShotNameVector.elementAt(0), bt1X, bt1Y, btW, btH,
								correctFootTypeVector.elementAt(0), GameCards.getCurrentLevel(correctFootTypeVector.elementAt(0)) + 1, isPressed, false, false);
					}

					if (selectedIndex == 1) {
						boolean isCorrectShotPlayed = false;
						if (MyGameEngine.getInstance().getCurrentGrid() == getGridByClickedIndex()) {
							isCorrectShotPlayed = true;
						}
						PaintCards.paintIngameCards(g, paintObject, selectedIndex, correctShotNameVector.elementAt(1), bt2X, bt2Y, btW, btH,
								correctFootTypeVector.elementAt(1), GameCards.getCurrentLevel(correctFootTypeVector.elementAt(1)) + 1, isPressed,
								isCorrectShotPlayed, !isCorrectShotPlayed);
					} else if (firstCorrectShotIndex == 1) {
						PaintCards.paintIngameCards(g, paintObject, -1, correctShotNameVector.elementAt(1), bt2X, bt2Y, btW, btH,
								correctFootTypeVector.elementAt(1), GameCards.getCurrentLevel(correctFootTypeVector.elementAt(1)) + 1, isPressed, true, false);
					} else {

						PaintCards.paintIngameCards(g, paintObject, -1, correctShotNameVector.elementAt(1), bt2X, bt2Y, btW, btH,
								correctFootTypeVector.elementAt(1), GameCards.getCurrentLevel(correctFootTypeVector.elementAt(1)) + 1, isPressed, false, false);
					}

					if (selectedIndex == 2) {
						boolean isCorrectShotPlayed = false;
						if (MyGameEngine.getInstance().getCurrentGrid() == getGridByClickedIndex()) {
							isCorrectShotPlayed = true;
						}
						PaintCards.paintIngameCards(g, paintObject, selectedIndex, correctShotNameVector.elementAt(2), bt3X, bt3Y, btW, btH,
								correctFootTypeVector.elementAt(2), GameCards.getCurrentLevel(correctFootTypeVector.elementAt(2)) + 1, isPressed,
								isCorrectShotPlayed, !isCorrectShotPlayed);
					} else if (firstCorrectShotIndex == 2) {
						PaintCards.paintIngameCards(g, paintObject, -1, correctShotNameVector.elementAt(2), bt3X, bt3Y, btW, btH,
								correctFootTypeVector.elementAt(2), GameCards.getCurrentLevel(correctFootTypeVector.elementAt(2)) + 1, isPressed, true, false);
					} else {

						PaintCards.paintIngameCards(g, paintObject, -1, correctShotNameVector.elementAt(2), bt3X, bt3Y, btW, btH,
								correctFootTypeVector.elementAt(2), GameCards.getCurrentLevel(correctFootTypeVector.elementAt(2)) + 1, isPressed, false, false);
					}

					if (selectedIndex == 3) {
						boolean isCorrectShotPlayed = false;
						if (MyGameEngine.getInstance().getCurrentGrid() == getGridByClickedIndex()) {
							isCorrectShotPlayed = true;
						}
						PaintCards.paintIngameCards(g, paintObject, selectedIndex, correctShotNameVector.elementAt(3), bt4X, bt4Y, btW, btH,
								correctFootTypeVector.elementAt(3), GameCards.getCurrentLevel(correctFootTypeVector.elementAt(3)) + 1, isPressed,
								isCorrectShotPlayed, !isCorrectShotPlayed);
					} else if (firstCorrectShotIndex == 3) {
						PaintCards.paintIngameCards(g, paintObject, -1, correctShotNameVector.elementAt(3), bt4X, bt4Y, btW, btH,
								correctFootTypeVector.elementAt(3), GameCards.getCurrentLevel(correctFootTypeVector.elementAt(3)) + 1, isPressed, true, false);
					} else {

						PaintCards.paintIngameCards(g, paintObject, -1, correctShotNameVector.elementAt(3), bt4X, bt4Y, btW, btH,
								correctFootTypeVector.elementAt(3), GameCards.getCurrentLevel(correctFootTypeVector.elementAt(3)) + 1, isPressed, false, false);
					}
				}
				break;
			case HIT_STATE:
				break;
			}
		}
		paintObject.setAlpha(255);
		// Outside tutorial mode the switch to HIT_STATE happens 50 paint calls after setHitState,
		// so the hit delay depends on the frame rate.
		if (isSetHitState) {

			if (hitStateCounter < 50) {
				hitStateCounter++;

			} else {
				isSetHitState = false;
				hitStateCounter = 0;
				setState(HIT_STATE);
				Log.v("LOG", " currentState 1 :" + currState[state]);

			}

		}

	}

	/**
	 * Card highlighted as the correct choice while one is pressed; -1 means none.
	 */
	private int firstCorrectShotIndex = -1;

	private boolean isSpiner = false;

	/**
	 * The bowler type given to setBallerProperties; type 2 selects the swing throw marker, while
	 * the spin path is chosen separately through setIsSpinner.
	 */
	private int ballerId = 0;

	/**
	 * The bowler is drawn only after the bar has shrunk to the throw threshold; for example, with
	 * threshold 19 × 4 = 76 and width 200 this takes 31 ticks.
	 */
	public void paintBowler(Canvas g, Paint paintObject) {
		if (correctFootTypeVector.size() >= 4) {
			runnuningAnim.setIsupdated(false);
			fastballThrowAnim.setIsupdated(false);
			spinballThrowAnim.setIsupdated(false);
			swingballThrowAnim.setIsupdated(false);
			if (state == HIT_STATE || state == SHOT_SELECTION) {
				if (isSpiner) {
					// In tutorial mode the bowler is always drawn, but frozen until the threshold
					// is reached or while the bar is paused.
					if (HelpPainter.IsshowHelp()) {
						if ((currentTimeBarWidth <= totalMaxWidthRequiredToThrowSpinBall) && !HelpPainter.isPauseTimmingBar) {
							spinBallerAnim.render(g, spinBowlerX, spinBowlerY, 0, false, paintObject);
						} else {
							spinBallerAnim.renderwithoutUpadate(g, spinBowlerX, spinBowlerY, 0, false, paintObject);
						}
					} else if (currentTimeBarWidth <= totalMaxWidthRequiredToThrowSpinBall) {
						spinBallerAnim.render(g, spinBowlerX, spinBowlerY, 0, false, paintObject);
					}
				} else {
					if (HelpPainter.IsshowHelp()) {
						if ((currentTimeBarWidth <= totalMaxWidthRequiredToThrowFastBall) && !HelpPainter.isPauseTimmingBar) {
							fastBallerAnim.render(g, fastBowlerX, fastBowlerY, 0, false, paintObject);
						} else {
							fastBallerAnim.renderwithoutUpadate(g, fastBowlerX, fastBowlerY, 0, false, paintObject);
						}
					} else if (currentTimeBarWidth <= totalMaxWidthRequiredToThrowFastBall) {
						fastBallerAnim.render(g, fastBowlerX, fastBowlerY, 0, false, paintObject);
					}
				}

				// At help steps 3, 4 and 7 the bar is neither drawn nor advanced; only the pause
				// status is refreshed.
				if (HelpPainter.IsshowHelp()) {
					if (HelpPainter.getCurrentIndex() == 3 || HelpPainter.getCurrentIndex() == 4
							|| HelpPainter.getCurrentIndex() == 7) {
						setHelpStatus();
					} else {
						paintTimerBar(g, paintObject);
						updateTimeBar();
					}
				} else {
					paintTimerBar(g, paintObject);
					updateTimeBar();
				}
			}

		}

	}

	/**
	 * Draws the empty bar frame, then the filled frame clipped to the elapsed width, from the left
	 * offset up to max minus current, and draws it unclipped once the bar is empty.
	 */
	private void paintTimerBar(Canvas g, Paint paintObject) {
		Constants.INGAME_HUD_GTANTRA.DrawFrame(g, 26, timeBarX, timeBarY, 0, paintObject);
		if (currentTimeBarWidth != 0) {
			g.save();
			g.clipRect(timeBarX + Constants.TIME_BAR_COLLISIONS[0], timeBarY + Constants.TIME_BAR_COLLISIONS[1],
					timeBarX + (maxTimeBarWidth - currentTimeBarWidth), timeBarY + maxTimeBarHeight);
			Constants.INGAME_HUD_GTANTRA.DrawFrame(g, 27, timeBarX, timeBarY, 0, paintObject);
			g.restore();
		} else {
			Constants.INGAME_HUD_GTANTRA.DrawFrame(g, 27, timeBarX, timeBarY, 0, paintObject);
		}
		MyGameEngine.getInstance().paintBowlerInfo(g, paintObject,ballerType);

		boolean isActive = false;
		int currentFrame;
		if (isSpiner) {
			if (currentTimeBarWidth <= totalMaxWidthRequiredToThrowSpinBall) {
				isActive = true;
			}
			// The result drops to zero or below once the bowler's frame index reaches the jump
			// index.
			currentFrame = (spinBowlerJumpFrameIndex - spinBallerAnim.getCurrentFrameIndex());
		} else {
			if (currentTimeBarWidth <= totalMaxWidthRequiredToThrowFastBall) {
				isActive = true;
			}
			currentFrame = (fastBowlerJumpFrameIndex - fastBallerAnim.getCurrentFrameIndex());
		}

		// The marker sits at the end of the elapsed width; after the bowler's jump frame it plays
		// the throw animation for the bowler type until that animation ends, and before that it
		// shows the running animation.
		if (currentFrame <= 0 && isActive) {
			if (isSpiner) {
				if (!spinballThrowAnim.isAnimationOver()) {
					spinballThrowAnim.render(g, timeBarX + Constants.TIME_BAR_COLLISIONS[0] + (maxTimeBarWidth - currentTimeBarWidth),
							timeBarY + Constants.TIME_BAR_COLLISIONS[1], 0, false, paintObject);
				}
			} else if(ballerId == 2 ) {
				if(!swingballThrowAnim.isAnimationOver()){
					swingballThrowAnim.render(g, timeBarX + Constants.TIME_BAR_COLLISIONS[0] + (maxTimeBarWidth - currentTimeBarWidth),
							timeBarY + Constants.TIME_BAR_COLLISIONS[1], 0, false, paintObject);					
				}
			}
			else {
				if (!fastballThrowAnim.isAnimationOver()) {
					fastballThrowAnim.render(g, timeBarX + Constants.TIME_BAR_COLLISIONS[0] + (maxTimeBarWidth - currentTimeBarWidth),
							timeBarY + Constants.TIME_BAR_COLLISIONS[1], 0, false, paintObject);
					
				}
			}
		} else {
			// While paused, the running marker is drawn without moving forward.
			if (HelpPainter.isPauseTimmingBar) {
				runnuningAnim.renderwithoutUpadate(g, timeBarX + Constants.TIME_BAR_COLLISIONS[0] + (maxTimeBarWidth - currentTimeBarWidth),
						timeBarY + Constants.TIME_BAR_COLLISIONS[1], 0, true, paintObject);
			} else {

				runnuningAnim.render(g, timeBarX + Constants.TIME_BAR_COLLISIONS[0] + (maxTimeBarWidth - currentTimeBarWidth),
						timeBarY + Constants.TIME_BAR_COLLISIONS[1], 0, true, paintObject);

			}

		}
	}

	/**
	 * Linear search of correctIdVector for the given shot id.
	 */
	private boolean isCorrectId(int id) {
		for (int i = 0; i < correctIdVector.size(); i++) {
			if (id == correctIdVector.elementAt(i)) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Moves the highlight while the finger slides over the cards; leaving all cards clears both
	 * the selection and the pressed state, and the case falls into the HIT_STATE break, which does
	 * nothing.
	 */
	public void pointerDragged(int x, int y) {
		switch (getState()) {
		case SHOT_SELECTION:

			if (com.garlevel.gamehelper.Util.isInRect(bt1X + Constants.LEFT_BUTTON_IMAGE_COLLISIONS[0], bt1Y + Constants.LEFT_BUTTON_IMAGE_COLLISIONS[1], Constants.LEFT_BUTTON_IMAGE_COLLISIONS[2],
					Constants.LEFT_BUTTON_IMAGE_COLLISIONS[3], x, y)) {
				if (!correctFootTypeVector.isEmpty()) {
					selectedIndex = 0;
				}

			} else if (com.garlevel.gamehelper.Util.isInRect(bt2X + Constants.LEFT_BUTTON_IMAGE_COLLISIONS[0], bt2Y + Constants.LEFT_BUTTON_IMAGE_COLLISIONS[1],
					Constants.LEFT_BUTTON_IMAGE_COLLISIONS[2], Constants.LEFT_BUTTON_IMAGE_COLLISIONS[3], x, y)) {
				if (!correctFootTypeVector.isEmpty()) {

					selectedIndex = 1;
				}
			} else if (com.garlevel.gamehelper.Util.isInRect(bt3X + Constants.RIGHT_BUTTON_IMAGE_COLLISIONS[0], bt3Y + Constants.RIGHT_BUTTON_IMAGE_COLLISIONS[1],
					Constants.RIGHT_BUTTON_IMAGE_COLLISIONS[2], Constants.RIGHT_BUTTON_IMAGE_COLLISIONS[3], x, y)) {
				if (!correctFootTypeVector.isEmpty()) {

					selectedIndex = 2;
				}
			} else if (com.garlevel.gamehelper.Util.isInRect(bt4X + Constants.RIGHT_BUTTON_IMAGE_COLLISIONS[0], bt4Y + Constants.RIGHT_BUTTON_IMAGE_COLLISIONS[1],
					Constants.RIGHT_BUTTON_IMAGE_COLLISIONS[2], Constants.RIGHT_BUTTON_IMAGE_COLLISIONS[3], x, y)) {
				if (!correctFootTypeVector.isEmpty()) {

					selectedIndex = 3;
				}
			} else {
				selectedIndex = -1;
				isPressed = false;
			}

		case HIT_STATE:
			break;
		}

	}

	/**
	 * Plays the card under the released finger; the isSetHitState check stops a second play during
	 * the hit delay.
	 */
	public void pointerReleased(int x, int y) {
		isPressed = false;
		switch (getState()) {
		case SHOT_SELECTION:

			if (!isSetHitState) {

				if (com.garlevel.gamehelper.Util.isInRect(bt1X + Constants.LEFT_BUTTON_IMAGE_COLLISIONS[0], bt1Y + Constants.LEFT_BUTTON_IMAGE_COLLISIONS[1],
						Constants.LEFT_BUTTON_IMAGE_COLLISIONS[2], Constants.LEFT_BUTTON_IMAGE_COLLISIONS[3], x, y)) {
					if (!correctFootTypeVector.isEmpty()) {
						selectedIndex = 0;

						// The batsman is moved, the bat collider is set, and a wrong choice is
						// logged to analytics before the shot is saved.
						MyGameEngine.getInstance().moveBatsman(selectedIndex);
						boolean isAddedCorrectShot = false;
						if (!isCorrectId(correctFootTypeVector.elementAt(0))) {
							GoogleAnalytics.eventsPlay("Wrong Shot");
						} else {

							isAddedCorrectShot = true;
						}
						shotType = correctFootTypeVector.elementAt(0);

						MyGameEngine.getInstance().setBatCollider(shotType);
						if (isAddedCorrectShot) {

							// A correct card is saved against itself; otherwise the first correct
							// card in a fixed search order is used, and if none is correct the
							// fallback is the other card on the same side.
							setHitState(shotType, correctFootTypeVector.elementAt(0));
						} else {
							// For card 0 the order is cards 1, 2, 3 with card 1 as the fallback;
							// cards 1, 2 and 3 check the other card on their side first, then the
							// opposite side.
							if (isCorrectId(correctFootTypeVector.elementAt(1))) {
								setHitState(shotType, correctFootTypeVector.elementAt(1));
							} else if (isCorrectId(correctFootTypeVector.elementAt(2))) {
								setHitState(shotType, correctFootTypeVector.elementAt(2));
							} else if (isCorrectId(correctFootTypeVector.elementAt(3))) {
								setHitState(shotType, correctFootTypeVector.elementAt(3));
							} else {
								setHitState(shotType, correctFootTypeVector.elementAt(1));
							}
						}
					}
				} else if (com.garlevel.gamehelper.Util.isInRect(bt2X + Constants.LEFT_BUTTON_IMAGE_COLLISIONS[0], bt2Y + Constants.LEFT_BUTTON_IMAGE_COLLISIONS[1],
						Constants.LEFT_BUTTON_IMAGE_COLLISIONS[2], Constants.LEFT_BUTTON_IMAGE_COLLISIONS[3], x, y)) {
					if (!correctFootTypeVector.isEmpty()) {
						selectedIndex = 1;

						MyGameEngine.getInstance().moveBatsman(selectedIndex);
						boolean isAddedCorrectShot = false;
						if (!isCorrectId(correctFootTypeVector.elementAt(1))) {
							GoogleAnalytics.eventsPlay("Wrong Shot");
						} else {

							isAddedCorrectShot = true;
						}
						shotType = correctFootTypeVector.elementAt(1);

						MyGameEngine.getInstance().setBatCollider(shotType);
						if (isAddedCorrectShot) {

							setHitState(shotType, correctFootTypeVector.elementAt(1));
						} else {
							if (isCorrectId(correctFootTypeVector.elementAt(0))) {
								setHitState(shotType, correctFootTypeVector.elementAt(0));
							} else if (isCorrectId(correctFootTypeVector.elementAt(2))) {
								setHitState(shotType, correctFootTypeVector.elementAt(2));
							} else if (isCorrectId(correctFootTypeVector.elementAt(3))) {
								setHitState(shotType, correctFootTypeVector.elementAt(3));
							} else {
								setHitState(shotType, correctFootTypeVector.elementAt(0));
							}
						}
					}
				} else if (com.garlevel.gamehelper.Util.isInRect(bt3X + Constants.RIGHT_BUTTON_IMAGE_COLLISIONS[0], bt3Y + Constants.RIGHT_BUTTON_IMAGE_COLLISIONS[1],
						Constants.RIGHT_BUTTON_IMAGE_COLLISIONS[2], Constants.RIGHT_BUTTON_IMAGE_COLLISIONS[3], x, y)) {
					if (!correctFootTypeVector.isEmpty()) {
						selectedIndex = 2;

						MyGameEngine.getInstance().moveBatsman(selectedIndex);
						boolean isAddedCorrectShot = false;
						if (!isCorrectId(correctFootTypeVector.elementAt(2))) {
							GoogleAnalytics.eventsPlay("Wrong Shot");
						} else {

							isAddedCorrectShot = true;
						}
						shotType = correctFootTypeVector.elementAt(2);

						MyGameEngine.getInstance().setBatCollider(shotType);
						if (isAddedCorrectShot) {

							setHitState(shotType, correctFootTypeVector.elementAt(2));
						} else {
							if (isCorrectId(correctFootTypeVector.elementAt(3))) {
								setHitState(shotType, correctFootTypeVector.elementAt(3));
							} else if (isCorrectId(correctFootTypeVector.elementAt(0))) {
								setHitState(shotType, correctFootTypeVector.elementAt(0));
							} else if (isCorrectId(correctFootTypeVector.elementAt(1))) {
								setHitState(shotType, correctFootTypeVector.elementAt(1));
							} else {
								setHitState(shotType, correctFootTypeVector.elementAt(3));
							}
						}
					}
				} else if (com.garlevel.gamehelper.Util.isInRect(bt4X + Constants.RIGHT_BUTTON_IMAGE_COLLISIONS[0], bt4Y + Constants.RIGHT_BUTTON_IMAGE_COLLISIONS[1],
						Constants.RIGHT_BUTTON_IMAGE_COLLISIONS[2], Constants.RIGHT_BUTTON_IMAGE_COLLISIONS[3], x, y)) {
					if (!correctFootTypeVector.isEmpty()) {
						selectedIndex = 3;

						MyGameEngine.getInstance().moveBatsman(selectedIndex);
						boolean isAddedCorrectShot = false;
						if (!isCorrectId(correctFootTypeVector.elementAt(3))) {
							GoogleAnalytics.eventsPlay("Wrong Shot");
						} else {

							isAddedCorrectShot = true;
						}
						shotType = correctFootTypeVector.elementAt(3);

						MyGameEngine.getInstance().setBatCollider(shotType);
						if (isAddedCorrectShot) {

							setHitState(shotType, correctFootTypeVector.elementAt(3));
						} else {
							if (isCorrectId(correctFootTypeVector.elementAt(2))) {
								setHitState(shotType, correctFootTypeVector.elementAt(2));
							} else if (isCorrectId(correctFootTypeVector.elementAt(0))) {
								setHitState(shotType, correctFootTypeVector.elementAt(0));
							} else if (isCorrectId(correctFootTypeVector.elementAt(1))) {
								setHitState(shotType, correctFootTypeVector.elementAt(1));
							} else {
								setHitState(shotType, correctFootTypeVector.elementAt(2));
							}
						}
					}
				}

			}
		case HIT_STATE:
			break;
		}

	}

	/**
	 * Only selects and highlights the card; the shot itself is played on release.
	 */
	public void pointerPressed(int x, int y) {

		switch (getState()) {
		case SHOT_SELECTION:

			if (com.garlevel.gamehelper.Util.isInRect(bt1X + Constants.LEFT_BUTTON_IMAGE_COLLISIONS[0], bt1Y + Constants.LEFT_BUTTON_IMAGE_COLLISIONS[1], Constants.LEFT_BUTTON_IMAGE_COLLISIONS[2],
					Constants.LEFT_BUTTON_IMAGE_COLLISIONS[3], x, y)) {
				if (!correctFootTypeVector.isEmpty()) {
					selectedIndex = 0;
					// Updates firstCorrectShotIndex so paint can highlight the right card while
					// the finger is still down.
					getCorrectClickedIndex();
					isPressed = true;
				}
			} else if (com.garlevel.gamehelper.Util.isInRect(bt2X + Constants.LEFT_BUTTON_IMAGE_COLLISIONS[0], bt2Y + Constants.LEFT_BUTTON_IMAGE_COLLISIONS[1],
					Constants.LEFT_BUTTON_IMAGE_COLLISIONS[2], Constants.LEFT_BUTTON_IMAGE_COLLISIONS[3], x, y)) {
				if (!correctFootTypeVector.isEmpty()) {
					selectedIndex = 1;
					getCorrectClickedIndex();
					isPressed = true;
				}
			} else if (com.garlevel.gamehelper.Util.isInRect(bt3X + Constants.RIGHT_BUTTON_IMAGE_COLLISIONS[0], bt3Y + Constants.RIGHT_BUTTON_IMAGE_COLLISIONS[1],
					Constants.RIGHT_BUTTON_IMAGE_COLLISIONS[2], Constants.RIGHT_BUTTON_IMAGE_COLLISIONS[3], x, y)) {
				if (!correctFootTypeVector.isEmpty()) {
					selectedIndex = 2;
					getCorrectClickedIndex();
					isPressed = true;
				}
			} else if (com.garlevel.gamehelper.Util.isInRect(bt4X + Constants.RIGHT_BUTTON_IMAGE_COLLISIONS[0], bt4Y + Constants.RIGHT_BUTTON_IMAGE_COLLISIONS[1],
					Constants.RIGHT_BUTTON_IMAGE_COLLISIONS[2], Constants.RIGHT_BUTTON_IMAGE_COLLISIONS[3], x, y)) {
				if (!correctFootTypeVector.isEmpty()) {
					selectedIndex = 3;
					getCorrectClickedIndex();
					isPressed = true;
				}
			}
		case HIT_STATE:
			break;
		}

	}

	/**
	 * Entering HIT_STATE clears isNotAssign so the next delivery can ready the fielders again.
	 */
	public void setState(int state) {
		this.state = state;
		switch (state) {
		case HIT_STATE:
			isNotAssign = false;
			break;
		default:
			break;
		}
	}

	public int getState() {
		return state;
	}

	public void update() {
		switch (state) {
		case SHOT_SELECTION:
			break;

		case HIT_STATE:

			break;
		}
	}

	private void paintCorrectShot(Canvas c, Paint paintObject, int _x, int _y) {

		Constants.INGAME_HUD_GTANTRA.DrawFrame(c, 29, _x, _y, 0, paintObject);
	}

	private void paintWrongShot(Canvas c, Paint paintObject, int _x, int _y) {

		Constants.INGAME_HUD_GTANTRA.DrawFrame(c, 30, _x, _y, 0, paintObject);
	}

	public int getShotType() {

		return shotType;
	}

	/**
	 * Returns the selected card's grid, or -1 when no card is selected.
	 */
	public int getGridByClickedIndex() {
		return selectedIndex != -1 ? gridVector.elementAt(selectedIndex) : -1;
	}

	public Vector<Integer> getGridVector() {
		return gridVector;
	}

	public int getFootType() {

		return footType;
	}

	public int getMaxTimerbarY() {

		return timeBarY;
	}

	public int getMaxTimerbarX() {

		return timeBarX;
	}

	public int getMaxTimerbarW() {

		return maxTimeBarWidth;
	}

	boolean isPlaySound = false;

	/**
	 * Must run before reset, paintBowler and setBallerProperties, because it creates the timer
	 * animations and computes oneFrameWidth.
	 */
	public void load() {

		fastBowlerX = CricketBattingDesigner.BOWLER_X;
		spinBowlerX = CricketBattingDesigner.BOWLER_X;
		isSetHitState = false;
		
		// The bar width comes from the collision data, so the clip in paintTimerBar matches the
		// drawn frame.
		maxTimeBarWidth = Constants.TIME_BAR_COLLISIONS[2];
		maxTimeBarHeight = Constants.INGAME_HUD_GTANTRA.getFrameHeight(26);
		timeBarX = (Constants.SCREEN_WIDTH - Constants.INGAME_HUD_GTANTRA.getFrameWidth(26)) >> 1;
		runnuningAnim = new GAnim(Constants.BOWLER_TIMER_GT, 0);

		fastballThrowAnim = new GAnim(Constants.BOWLER_TIMER_GT, 1);
		spinballThrowAnim = new GAnim(Constants.BOWLER_TIMER_GT, 2);
		swingballThrowAnim = new GAnim(Constants.BOWLER_TIMER_GT, 3);

		int totalFrames = (int) (maxTime / 83);
		// Integer step per tick, for example 240 / 48 = 5.
		oneFrameWidth = maxTimeBarWidth / (totalFrames);
		timeBarY = Constants.SCREEN_HEIGHT;
		HelpDeseigner.setReverseCoordinateOfIndex(5, timeBarX, timeBarY - Constants.INGAME_HUD_GTANTRA.getFrameHeight(26),
				Constants.INGAME_HUD_GTANTRA.getFrameWidth(26),
				Constants.INGAME_HUD_GTANTRA.getFrameHeight(26));

		Log.v("LOG", " call reset: from load");
		// reset is called only after the four timer animations exist, since it resets them.
		reset();
		leftFootEffect = Constants.findingOpponentEffect.getEffect(11);
		rightFootEffect = Constants.findingOpponentEffect.getEffect(12);

		ERect rect = (ERect) com.garlevel.effectengine.Util.findShape(Constants.findingOpponentEffect, 862);
		FFTEXTX = rect.getX();
		FFTEXTY = rect.getY();
		FFTEXTW = rect.getWidth();
		FFTEXTH = rect.getHeight();

		ERect rectBF = (ERect) com.garlevel.effectengine.Util.findShape(Constants.findingOpponentEffect, 863);
		BFTEXTX = rectBF.getX();
		BFTEXTY = rectBF.getY();
		BFTEXTW = rectBF.getWidth();
		BFTEXTH = rectBF.getHeight();

		btW = FFTEXTW;
		btH = Constants.INGAME_HUD_GTANTRA.getFrameHeight(PaintCards.getInGameCardId(1));

		FFX = 0;
		BFX = Constants.SCREEN_WIDTH;
		x = 0;
		// Centres the block of header and two cards vertically, shifted by padding: y =
		// (3·paddingY + height − (header + 2·btH + 2·paddingY)) / 2; for example, height 720,
		// padding 25, header 40 and btH 200 give y = 152, bt1Y = 217 and bt2Y = 442.
		y = (paddingY + (paddingY << 1) + ((Constants.SCREEN_HEIGHT) - (FFTEXTH + (btH << 1) + (paddingY << 1))) >> 1);
		FFY = y;
		bt1X = x;
		bt1Y = y + FFTEXTH + paddingY;

		bt2X = x;
		bt2Y = y + FFTEXTH + btH + (paddingY << 1);
		
		// The hit box is the card frame centred in the column width, for example (180 − 160) / 2 =
		// 10; these Constants arrays are global and are written here.
		Constants.LEFT_BUTTON_IMAGE_COLLISIONS[0] = (btW - Constants.INGAME_HUD_GTANTRA.getFrameWidth(PaintCards.getInGameCardId(1))) >> 1;
		Constants.LEFT_BUTTON_IMAGE_COLLISIONS[1] = 0;
		Constants.LEFT_BUTTON_IMAGE_COLLISIONS[2] = Constants.INGAME_HUD_GTANTRA.getFrameWidth(PaintCards.getInGameCardId(1));
		Constants.LEFT_BUTTON_IMAGE_COLLISIONS[3] = btH;

		Constants.RIGHT_BUTTON_IMAGE_COLLISIONS[0] = (btW - Constants.INGAME_HUD_GTANTRA.getFrameWidth(PaintCards.getInGameCardId(1))) >> 1;
		Constants.RIGHT_BUTTON_IMAGE_COLLISIONS[1] = 0;
		Constants.RIGHT_BUTTON_IMAGE_COLLISIONS[2] = Constants.INGAME_HUD_GTANTRA.getFrameWidth(PaintCards.getInGameCardId(1));
		Constants.RIGHT_BUTTON_IMAGE_COLLISIONS[3] = btH;

		// Points tutorial highlight 6 at the first card's hit box.
		HelpDeseigner.setReverseCoordinateOfIndex(6, bt1X + Constants.LEFT_BUTTON_IMAGE_COLLISIONS[0], bt1Y + Constants.LEFT_BUTTON_IMAGE_COLLISIONS[1],
				Constants.LEFT_BUTTON_IMAGE_COLLISIONS[2], Constants.LEFT_BUTTON_IMAGE_COLLISIONS[3]);

		// The right column is placed flush with the right screen edge and uses the same vertical
		// positions as the left one.
		x = (Constants.SCREEN_WIDTH - btW);
		BFY = y;
		bt3X = x;
		bt3Y = y + FFTEXTH + paddingY;
		bt4X = x;
		bt4Y = y + FFTEXTH + btH + (paddingY << 1);

	}

	/**
	 * Types 0 to 3 set up the fast bowler and types 4 and 5 the spinner; for each, it sets the
	 * frame indices, creates and resets the animation, places Y with the height of a collision
	 * rect added, and computes the throw threshold; any other type changes nothing but ballerId.
	 */
	public void setBallerProperties(int ballerType) {
		ballerId = ballerType;
		int[] temp = new int[4];

		switch (ballerType) {
		case 0:
			fastBallThrowAnimFrameIndex = 19;
			fastBowlerJumpFrameIndex = 14;
			fastBallerAnim = new GAnim(Constants.RIGHT_ARM_FAST_BOWLER_GTANTRA, 0);
			fastBallerAnim.reset();
			Constants.RIGHT_ARM_FAST_BOWLER_GTANTRA.getCollisionRect(27, temp, 0);
			fastBowlerY = Constants.getBGYScaleValue(710) + temp[3];
			// For example, 19 throw frames with a step of 4 give a threshold width of 76.
			totalMaxWidthRequiredToThrowFastBall = fastBallThrowAnimFrameIndex * oneFrameWidth;
			setBallReleaseXY(36, Constants.RIGHT_ARM_FAST_BOWLER_GTANTRA, false);
			break;
		case 1:
			fastBallThrowAnimFrameIndex = 19;
			fastBowlerJumpFrameIndex = 14;
			fastBallerAnim = new GAnim(Constants.MEDIUM_BOWLER_GTANTRA, 0);
			fastBallerAnim.reset();
			Constants.MEDIUM_BOWLER_GTANTRA.getCollisionRect(27, temp, 0);
			fastBowlerY = Constants.getBGYScaleValue(710) + temp[3];
			totalMaxWidthRequiredToThrowFastBall = fastBallThrowAnimFrameIndex * oneFrameWidth;
			setBallReleaseXY(36, Constants.MEDIUM_BOWLER_GTANTRA, false);
			break;
		case 2:
			fastBallThrowAnimFrameIndex = 43;
			fastBowlerJumpFrameIndex = 30;
			fastBallerAnim = new GAnim(Constants.SWING_BOWLER_GTANTRA, 0);
			fastBallerAnim.reset();
			Constants.SWING_BOWLER_GTANTRA.getCollisionRect(33, temp, 0);
			fastBowlerY = Constants.getBGYScaleValue(690) + temp[3];
			totalMaxWidthRequiredToThrowFastBall = fastBallThrowAnimFrameIndex * oneFrameWidth;
			setBallReleaseXY(46, Constants.SWING_BOWLER_GTANTRA, false);
			break;
		case 3:
			fastBallThrowAnimFrameIndex = 36;
			fastBowlerJumpFrameIndex = 28;
			fastBallerAnim = new GAnim(Constants.RIGHT_ARM_MEDIUM_BOWLER_GTANTRA, 0);
			fastBallerAnim.reset();
			Constants.RIGHT_ARM_MEDIUM_BOWLER_GTANTRA.getCollisionRect(fastBowlerJumpFrameIndex, temp, 0);
			fastBowlerY = Constants.getBGYScaleValue(690) + temp[3];
			totalMaxWidthRequiredToThrowFastBall = fastBallThrowAnimFrameIndex * oneFrameWidth;
			setBallReleaseXY(36, Constants.RIGHT_ARM_MEDIUM_BOWLER_GTANTRA, false);
			break;
		case 4:
			spinBallThrowAnimFrameIndex = 38;
			spinBowlerJumpFrameIndex = 27;
			spinBallerAnim = new GAnim(Constants.LEG_SPIN_BOWLER_GTANTRA, 0);
			spinBallerAnim.reset();
			Constants.LEG_SPIN_BOWLER_GTANTRA.getCollisionRect(spinBowlerJumpFrameIndex, temp, 0);
			spinBowlerY = Constants.getBGYScaleValue(665) + temp[3];
			totalMaxWidthRequiredToThrowSpinBall = spinBallThrowAnimFrameIndex * oneFrameWidth;
			setBallReleaseXY(38, Constants.LEG_SPIN_BOWLER_GTANTRA, true);
			break;
		case 5:
			spinBallThrowAnimFrameIndex = 47;
			spinBowlerJumpFrameIndex = 36;
			spinBallerAnim = new GAnim(Constants.OFF_SPIN_BOWLER_GTANTRA, 0);
			spinBallerAnim.reset();
			Constants.OFF_SPIN_BOWLER_GTANTRA.getCollisionRect(spinBowlerJumpFrameIndex, temp, 0);
			spinBowlerY = Constants.getBGYScaleValue(665) + temp[3];
			totalMaxWidthRequiredToThrowSpinBall = spinBallThrowAnimFrameIndex * oneFrameWidth;
			setBallReleaseXY(49, Constants.OFF_SPIN_BOWLER_GTANTRA, true);
			break;

		default:
			break;
		}
	}

	/**
	 * The release point is the bowler's position plus the offset of collision rect 1 in the throw
	 * frame, with the rect's height added to Y; the bowler's Y must already be set, which
	 * setBallerProperties does first.
	 */
	private void setBallReleaseXY(int frameIndex, GTantra gTantra, boolean isSpiner) {
		int[] temp = new int[4];
		gTantra.getCollisionRect(frameIndex, temp, 1);
		if (isSpiner) {
			releaseX = spinBowlerX + (temp[0]);
			releaseY = spinBowlerY + (temp[1]) + temp[3];
		} else {
			releaseX = fastBowlerX + (temp[0]);
			releaseY = fastBowlerY + (temp[1]) + temp[3];
		}
		releaseH = temp[3];
	}

	public void setIsSpinner(boolean spiner) {
		isSpiner = spiner;
	}

	public void setballerType(String ballerType) {
		this.ballerType = ballerType;
	}
	
	private String ballerType;
	
	/**
	 * Up to help step 6 the engine's initial values replace the bowler's release point, and the
	 * same applies to the Y and height getters below.
	 */
	public float getReleaseX() {
		if (HelpPainter.IsshowHelp() && HelpPainter.getCurrentIndex() <= 6) {
			return MyGameEngine.getInstance().getInitialX();
		}
		return releaseX;
	}

	public float getReleaseY() {
		if (HelpPainter.IsshowHelp() && HelpPainter.getCurrentIndex() <= 6) {
			return MyGameEngine.getInstance().getInitialY();
		}
		return releaseY;
	}

	public double getReleaseHeight() {
		if (HelpPainter.IsshowHelp() && HelpPainter.getCurrentIndex() <= 6) {
			return (double) MyGameEngine.getInstance().getIntitalHeight();
		}
		return releaseH;
	}

	/**
	 * Records a delivery where no shot was played, so the played id is -1; it selects the first
	 * card whose grid is current, or card 0 if none is, and saves the first correct card from the
	 * summary copy, falling back to card 0.
	 */
	public void addCorrectShotForMatchSummary() {
		firstCorrectShotIndex = 0;
		selectedIndex = 0;
		for (int i = 0; i < 4; i++) {
			if (MyGameEngine.getInstance().getCurrentGrid() == gridVector.elementAt(i)) {
				firstCorrectShotIndex = i;
				selectedIndex = i;
				break;
			}
		}
		if (isCorrectId(correctFootTypeVectorForSummary.elementAt(0))) {
			ScoreSaver.getInstance().saveShotPlayed(-1, correctFootTypeVectorForSummary.elementAt(0));
		} else if (isCorrectId(correctFootTypeVectorForSummary.elementAt(1))) {
			ScoreSaver.getInstance().saveShotPlayed(-1, correctFootTypeVectorForSummary.elementAt(1));
		} else if (isCorrectId(correctFootTypeVectorForSummary.elementAt(2))) {
			ScoreSaver.getInstance().saveShotPlayed(-1, correctFootTypeVectorForSummary.elementAt(2));
		} else if (isCorrectId(correctFootTypeVectorForSummary.elementAt(3))) {
			ScoreSaver.getInstance().saveShotPlayed(-1, correctFootTypeVectorForSummary.elementAt(3));
		} else {
			ScoreSaver.getInstance().saveShotPlayed(-1, correctFootTypeVectorForSummary.elementAt(0));
		}
	}

	// /////////////////////////PitchHitt Region///////////////

	public static void setPitchHittingRegion(int _minY, int _maxY) {
		// The image is loaded only to measure it and is cleared again below; it is centred between
		// PITCH_MIN_X and PITCH_MAX_X.
		Constants.PITCH_HITTING_REGION.loadImage();
		scoreStartX = PITCH_MIN_X + ((PITCH_MAX_X - PITCH_MIN_X - Constants.PITCH_HITTING_REGION.getWidth()) >> 1);
		MIN_Y = CricketBattingDesigner.TIMMING_BAR_START_Y + CricketBattingDesigner.TIMMING_BAR_Y_POSITION_SHIFTER + _minY;
		MAX_Y = CricketBattingDesigner.TIMMING_BAR_START_Y + CricketBattingDesigner.TIMMING_BAR_Y_POSITION_SHIFTER + _maxY;
		int height = MAX_Y - MIN_Y;
		// heightScale is the target height as a percentage of the image height, for example a
		// target of 60 on an image of 120 gives 50.
		heightScale = (height * 100) / Constants.PITCH_HITTING_REGION.getHeight();
		Constants.PITCH_HITTING_REGION.clear();
		isSetPitchAra = true;
		System.out.println(" from setPitchHittingRegion MIN_Y : " + MIN_Y + " _minY : " + _minY);
	}

	/**
	 * Draws at full width and at heightScale percent height, using values from the last
	 * setPitchHittingRegion call.
	 */
	public void paintImage(Canvas g, Paint p) {
		GraphicsUtil.paintRescaleImage(g, Constants.PITCH_HITTING_REGION.getImage(), scoreStartX, MIN_Y, 100.0f, heightScale, p);
	}
}
