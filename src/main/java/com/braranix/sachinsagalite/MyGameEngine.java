/*
 * Runs a two-over batting match, with a one-over super over after a tie, as a lazily created
 * singleton. Its update, paint and pointer methods dispatch first on a static engine state (7
 * play, 8 pause menu, 14 result menu) and then on internalState. In state 2 a pitch point is
 * drawn, and initBall launches the ball, projects its path and offers shots. A touch release in
 * state 5 fixes the shot, its scoring region and its animation timing. States 5 and 6 then move
 * the ball and score LBW, bowled and bat contact. setNextBall then starts the next ball, over,
 * super over or result, and load() must run first.
 */
package com.braranix.sachinsagalite;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.Log;
import com.garlevel.animlib.ENAnimation;
import com.garlevel.animlib.ENLayer;
import com.garlevel.animlib.ENTimeFrame;
import com.garlevel.animlib.basicelements.APRectShape;
import com.garlevel.animlib.util.Point;
import com.garlevel.designer.AIDesigner;
import com.garlevel.designer.CricketBattingDesigner;
import com.garlevel.designer.CricketBowlingDesigner;
import com.garlevel.flurry.Analytics;
import com.garlevel.flurry.FlurryAnalyticsData;
import com.garlevel.game.ball.CricketBall;
import com.garlevel.game.ball.VelocityBar;
import com.garlevel.gamehelper.GameActivity;
import com.garlevel.gamehelper.GameThread;
import com.garlevel.gamehelper.LineWalkerTimeBase;
import com.garlevel.gamehelper.SoundManager;
import com.garlevel.gamehelper.Util;
import com.garlevel.googleAnalytics.GoogleAnalytics;
import com.garlevel.gtantra.GAnim;
import com.garlevel.gtantra.GTantra;
import com.garlevel.gtantra.GraphicsUtil;
import com.garlevel.help.HelpPainter;
import com.garlevel.layout.Background;
import com.garlevel.layout.Grid;
import com.garlevel.menu.PauseMenu;
import com.garlevel.menu.ScoreSaver;
import com.garlevel.menu.WinMenu;
import com.garlevel.multiplayer.WarpConstant;
import com.garlevel.multiplayer.WarpController;
import com.garlevel.serverReading.BatsmanDataReading;
import com.garlevel.serverReading.BowlerDataReading;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Vector;

/**
 * Holds one match's state in instance fields plus several static flags. The private constructor
 * builds the bowling grid, the velocity bar, the camera area and the shot and bowler lists.
 * addShot reads MyGameCanvas's string vector, so that vector must be filled before the first
 * getInstance call. Sprites, animations, keeper and images are created later by load(), and most
 * update and paint paths dereference them.
 */
public class MyGameEngine {

	// It controls the batter movements.
	private class PlayerMovement {
		// Move Id
		int id = 0;

		// time to move
		float timeTomOve = 0;

		/**
		 * Stores one offered shot's id and the milliseconds the batsman walks before playing it.
		 * setTimeToTravelDistance creates these entries as grid boxes crossed times
		 * timeRequiredToMoveOneGrid. ShotImplementatiom subtracts the time from the swing's
		 * required time, and moveBatsman uses it as the line walker's duration.
		 */
		PlayerMovement(int shotID, float _timeToMove) {
			this.id = shotID;
			this.timeTomOve = _timeToMove;
		}

		public int getId() {
			return this.id;
		}

		public float getTimeTomOve() {
			return this.timeTomOve;
		}
	}

	// Shot Playing States
	public static final int CHOOSE_BALLER = 0;

	/**
	 * Internal state numbers. The switches in setInternalState, updateGameplay, paintGamplay and
	 * the pointer handlers compare against the same numbers as literals, so renumbering a constant
	 * here does not move any behaviour.
	 */
	public static final int CHOOSE_SUPER_OVER = 1;

	public static final int CHOOSE_PITCH_POINT_STATE = 2;

	// State for setting velocity of Ball.
	public static final int SET_VELOCITY_STATE = 3;

	// State for showing Projection Path.
	public static final int PROJECTION_STATE = 4;

	/**
	 * In states 5 and 6 updateGameplay advances the ball, runs the LBW and bowled checks and tests
	 * bat contact. Touch input for choosing and playing a shot is only handled in state 5.
	 */
	public static final int SIMLATING_BALL_STATE = 5;

	/**
	 * State 6 is entered from internal state 8 when a touch unpauses the current shot animation.
	 * updateGameplay treats it exactly like state 5, except that pointer input is not routed to
	 * shot selection.
	 */
	public static final int WAITING_TO_RESUME_STATE = 6;

	/**
	 * Entered from states 5 and 6 once a struck ball's shadow leaves cameraSwitchGrid and the shot
	 * animation has ended. Ball, keeper and fielders keep updating until the ball leaves the
	 * screen, stops or is caught.
	 */
	public static final int FIELDING_STATE = 7;

	public static final int CHECK_SHOT_STATUS = 8;

	public static final int SHOT_SELECTION_STATE = 9;

	/**
	 * setInternalState(10) stamps the start of the wait and stops the crowd loop. updateGameplay
	 * then raises the connection-interrupted flag once more than 20 whole seconds have passed.
	 */
	public static final int WAIT_FOR_OPP = 10;

	/**
	 * The over checks in this class use the literal 2 (overCount == 2, getOpponentOversCount() !=
	 * 2) rather than this constant. The super over uses the literal 1 in the same way.
	 */
	private static final int MAX_OVER = 2;

	private static final int MAX_SUPER_OVER = 1;

	/**
	 * Lazily created by getInstance and never replaced, so every static helper that calls
	 * getInstance works on the same engine.
	 */
	private static MyGameEngine myGameEngine = null;

	/**
	 * Static so setMyGameEngineState can run before an engine exists. updateMyGameEngine and
	 * paintMyGameEngine act only for 7 and 8, plus 14 when painting.
	 */
	private static int myGameEngineState;

	private static String superOverStr;
	private static String superOverBeginsStr;
	private static String collectStr;
	private static String matchTieStr;
	/**
	 * Static text of the last ball's outcome, taken from the localized string vector. It is
	 * cleared at the start of each ball in state 2 and handed to Hud.setType when a shot is
	 * played.
	 */
	private static String resultString = "";

	/**
	 * Indexes into playeranimations and playerGT. Each shot in addShot uses its own shot number
	 * for these, so the constant for a stroke equals that shot's index. Index 0 is the batsman's
	 * idle sprite, which also holds the initial and walking animations.
	 */
	public static final int PLAYER_ANIM_STAND = 0;

	public static final int PLAYER_ANIM_BF_PULL = 1;

	public static final int PLAYER_ANIM_BF_SLOG_PULL = 2;

	public static final int PLAYER_ANIM_FF_FLICK = 3;

	public static final int PLAYER_ANIM_BF_FLICK = 4;

	public static final int PLAYER_ANIM_FF_ON_DRIVE = 5;

	public static final int PLAYER_ANIM_BF_ON_DRIVE = 6;

	public static final int PLAYER_ANIM_FF_STRIGHT_DRIVE = 7;

	public static final int PLAYER_ANIM_BF_STRIGHT_DRIVE = 8;

	public static final int PLAYER_ANIM_FF_DEFENCE = 9;

	public static final int PLAYER_ANIM_BF_DEFENCE = 10;

	public static final int PLAYER_ANIM_FF_OFF_DRIVE = 11;

	public static final int PLAYER_ANIM_BF_OFF_DRIVE = 12;

	public static final int PLAYER_ANIM_FF_COVER_DRIVE = 13;

	public static final int PLAYER_ANIM_BF_COVER_DRIVE = 14;

	public static final int PLAYER_ANIM_FF_SQUARE_DRIVE = 15;

	public static final int PLAYER_ANIM_BF_SQUARE_CUT = 16;

	public static final int PLAYER_ANIM_FF_REVERSE_SWEEP = 17;

	public static final int PLAYER_ANIM_BF_UPPER_CUT = 18;

	public static final int PLAYER_ANIM_BF_LATE_CUT = 19;

	public static final int PLAYER_ANIM_FF_SCOOP = 20;

	public static final int PLAYER_ANIM_FF_LEG_GLANCE = 21;

	public static final int PLAYER_ANIM_BF_LEG_GLANCE = 22;

	public static final int PLAYER_ANIM_FF_PADDLE_SWEEP = 23;

	public static final int PLAYER_ANIM_FF_SWEEP = 24;

	public static final int PLAYER_ANIM_FF_SLOG_SWEEP = 25;

	public static final int PLAYER_ANIM_BF_HOOK = 26;

	public static final int PLAYER_ANIM_BF_HELICOPTER = 27;

	public static final int BATSMAN_PULL_DEFENCE = 14;
	public static final int BATSMAN_LEAN_ATTACK = 9;
	public static final int BATSMAN_LEAN_DEFENCE = 10;
	public static final int BATSMAN_ATTACK = 13;
	public static final int BATSMAN_SQUARE_ATTACK = 7;
	public static final int BATSMAN_SQUARE_DEFENCE = 8;
	public static final int BATSMAN_COVER_ATTACK = 5;
	public static final int BATSMAN_COVER_DEFENCE = 6;
	public static final int BATSMAN_ON_ATTACK = 15;
	public static final int BATSMAN_ON_DEFENCE = 16;
	public static final int BATSMAN_GLANCE_ATTACK = 11;
	public static final int BATSMAN_GLANCE_DEFENCE = 12;

	/**
	 * addShot passes 0 as the third Shots argument for every FF_ entry and for the idle entry, and
	 * 1 for every BF_ entry. These values match FRONT_FOOT and BACK_FOOT.
	 */
	public static final int FRONT_FOOT = 0;
	public static final int BACK_FOOT = 1;
	
	/**
	 * Returns 25, the number of cells loadGrids builds from GRID_ROWS times GRID_COLUMNS.
	 */
	public static int TOTAL_GRIDS_IN_BATTING(){
		return TOTAL_GRIDS;
	}
	private static int TOTAL_GRIDS=25;
	
	public static final int FOOT_CARD = 2;

	public static final int RARE_CARD = 3;

	// Grids
	public static final int GRID_ROWS = 5;

	public static final int GRID_COLUMNS = 5;

	/**
	 * Starts at 160 in background units. The constructor overwrites it with the value scaled by
	 * bg_Y_Scale, so reading it before the first getInstance call gives the unscaled number.
	 */
	public static float intitalHeight = 160;

	/**
	 * Number of update ticks the shot feedback strip stays fully shown after retraction is
	 * requested, before it slides out.
	 */
	private static int WAIT_TIME_FOR_SACHIN_STRIP = 30;

	/**
	 * Set when state 2 starts the looping crowd sound 11. stopCrowdSound clears it, so the next
	 * entry to state 2 restarts the loop, and load() clears it for a new match.
	 */
	static boolean isCrowdSounPlayed = false;

	/**
	 * When true, each updateGameplay tick calls checkOpponentStatusToPlayame to time out a
	 * vanished opponent. It is set and cleared through checkForOppStauts.
	 */
	private static boolean checkOppStatus = false;

	/**
	 * Time the opponent watch started; 0 means the watch was cancelled within the timeout.
	 */
	static long oppLeftTime;

	/**
	 * Screen point where the bat-hit, four or six effect is drawn. It is captured from the ball at
	 * contact, and only when no effect is already playing.
	 */
	private double batX;
	private double batY;

	private boolean isPlayingStartAnim;
	/**
	 * True while initialAnim (animation 0 of sprite 0) plays before the idle loop. paintPlayer
	 * clears it when that animation ends, and initBall and setInternalState(9) set it again.
	 */
	private boolean isPlayingInitialAnim;
	/**
	 * Switches the pitch marker from its start animation to its end animation once the ball has
	 * pitched (tips counter at least 1). It is cleared when a new delivery is armed.
	 */
	private boolean isPlayingEndAnim;

	/**
	 * Makes the opponent-left message show once per match, even though the timeout check runs
	 * every tick.
	 */
	private boolean timeOVer;
	/**
	 * Guards the analytics event for the second over's popup so it fires once per load.
	 */
	private boolean fire;
	/**
	 * The over popup runs in two timed phases. This flag is set when the popup animation first
	 * ends and the timestamp is restarted. State 0 or 1 only advances once 2 more seconds have
	 * passed.
	 */
	private boolean isOverCountAnimOver;
	private boolean isShotPerfectAnimPlayed = false;
	/**
	 * Written with a short note of which path recorded a zero-run ball. Nothing in this class
	 * reads it.
	 */
	public static String toastString = null;

	/**
	 * The shot whose animation is drawn and checked for contact. Entry 0 of availableShots (the
	 * idle entry with no grid or force data) is restored at each new ball, and contact checks skip
	 * that entry.
	 */
	Shots currentShot;

	/**
	 * Batting grid index the player tapped when the shot was released, taken from shotSelection.
	 */
	private int playedShotGrid;
	private int correctFootType;
	private int changePitchPoint;

	/**
	 * Ticks spent in state 2. The delivery is armed on the tick where the count exceeds 20, and
	 * the count is reset to 0 whenever shot selection is reset.
	 */
	private int setPitchGridCount;

	/**
	 * Gameplay sub-state. It is only assigned inside setInternalState, so the per-state resets
	 * there always run on a change.
	 */
	private int internalState = 0;

	private boolean isVibrate;

	/**
	 * Once the interruption popup has been shown, this stays true. showInterruptMessage and
	 * setNextBall then do nothing further until load() clears it.
	 */
	private boolean isShowtoast;

	/**
	 * Chooses which collision rectangles checkForLBW tests. When true it uses frame 0 of the idle
	 * animation; when false it uses the current frame of the current shot.
	 */
	private boolean UseGericFormulaForLBW = true;

	/**
	 * Frames the batsman holds his stance before the chosen shot animation starts. -1 or 0 means
	 * start at once; ShotImplementatiom sets it and isStandAnim counts it down, capped at 50.
	 */
	private int addFrameCount;

	/**
	 * Timestamp used by states 0 and 1 to hold the over popup for 2 seconds after its animation
	 * ends.
	 */
	private long bowlerPopupShowingCount;

	/**
	 * True while umpireNotificationAnim should play in place of the umpire's still frame 34.
	 * paintUmpire clears it when the animation ends.
	 */
	private boolean paintUmpireNotificationAnim;

	/**
	 * Start of the post-match wait for the opponent in state 10. resetwaitTimerAfterMatchCompltion
	 * can restart it.
	 */
	private long waitTimeForOpponentAftermatchCompletion;

	// Bat hit animation types
	private final int NONE = -1;
	/**
	 * These values match the palyBatHitAnim_Id cases in paintPlayer (0 bat hit, 1 four, 2 six).
	 * The code assigns the literals rather than these fields.
	 */
	private final int NORMAL_HIT = 0;
	private final int FOUR_HIT = 1;
	private final int SIX_HIT = 2;

	// Graphics Clips
	private static ENAnimation overUpPopupAnim = null;
	/**
	 * Loaded by loadIngameAnimEffect during load(). setInternalState(0) and (1) call reset on the
	 * popup, so those states need load() first.
	 */
	private static ENAnimation pitchMarkerStartAnim = null;
	private static ENAnimation pitchMarkerEndAnim = null;
	private static ENAnimation batHitAnim = null;
	private static ENAnimation fourHitAnim = null;
	private static ENAnimation sixHitAnim = null;

	// Players
	CricketBall ball = new CricketBall(866, 866, 0);
	;
	/**
	 * Created in loadUmpire_Fielder_Wicketkeeper during load(). Projection, delivery setup, bowler
	 * changes and painting dereference it.
	 */
	WicketKeeper keeper = null;
	/**
	 * Exposed through isBallThrwon and setBallThrwon. initBall clears it for each new delivery.
	 */
	private boolean isBallThrwon = false;

	/**
	 * Current bowler, chosen by getNextBowler. It stays null until the first bowler change, and
	 * state 2, initBall and the over popup dereference it.
	 */
	Baller baller = null;
	Fielders fielders = null;
	/**
	 * Built per shot by setBatCollider. While it is null, state 5 skips bat contact and the
	 * collider is not painted.
	 */
	BatCollider batCollider =null; 

	/**
	 * Rebuilt alongside batCollider in setBatCollider from the same shot's length and percentage
	 * data.
	 */
	TimmingBarDummy timmingBarDummy = null;

	/**
	 * Where the batsman and his shadow are drawn. paintPlayer resets them to the home position for
	 * the idle animations and moves them along batsmanMoveLine while walking.
	 */
	private int batsmanX, batsmanY;

	/**
	 * One sprite per animation index, all loaded by loadPlayersShotAnimations. unLoad calls unload
	 * on every slot, so a fully loaded array is expected.
	 */
	GTantra[] playerGT = new GTantra[28];;

	/**
	 * Filled by addShot with 28 entries whose list position equals their shot index. findShotIndex
	 * still searches by index rather than relying on position.
	 */
	ArrayList<Shots> availableShots = new ArrayList<Shots>();

	/**
	 * The match's bowlers. addBowler trims it to at most two, picked at random from the unlocked
	 * types.
	 */
	ArrayList<Baller> availableBaller = new ArrayList<Baller>();

	/**
	 * Index matches the shot's animation index. unLoad sets this to null, and
	 * loadPlayersShotAnimations recreates it on the next load().
	 */
	GAnim[] playeranimations = new GAnim[28];

	/**
	 * Sample points of the projected delivery. Each projection method clears it first and refills
	 * it at 380 ms steps.
	 */
	ArrayList<Point> projectedPoints = new ArrayList<Point>();

	/**
	 * The 25 cells where a delivery may pitch, from the bowling designer's layout.
	 * baller.getGridsAllowed() holds indexes into this vector.
	 */
	private Vector<Grid> ballingGrid = new Vector<Grid>();

	/**
	 * Starts as a background coordinate. The constructor scales it and subtracts half the height
	 * by which MENU_BG exceeds the screen.
	 */
	float initialY = 570;

	/**
	 * Base point of the stump image. It is set from the batting designer in resetIngameValues and
	 * used for drawing, the bowled check and LBW projection.
	 */
	private int stumpX, stumpY;
	private int umpireX, umpireY;
	private static int soundButtonX, soundButtonY, soundW, soundH;
	private int pauseX, pauseY;

	/**
	 * Chooses which strip slides in: true for shot feedback from showSachineFeedback(..., true),
	 * false for the bowler strip shown when initBall announces the bowling type.
	 */
	private boolean sachineStrip;
	/**
	 * sachineX is the feedback strip's sliding x. It starts off-screen left by the text width and
	 * moves to 0, and sachineStripShowingCtr counts the slide-in ticks.
	 */
	private int sachineX, sachineY, sachineW, sachineStripShowingCtr;
	private int overCompeteX, overCompeteY;
	private int bowlerStripY, bowlerInfoStringW, bowlerInfoStringH, bowlerInfoStringY, bowlerInfoStringX;
	/**
	 * Overs the user has completed. setNextBall increments it once per six-ball boundary, and
	 * startSuperOver resets it to 0.
	 */
	private int overCount;
	/**
	 * paintNextBallLoadCounter is true while the next-ball countdown runs. reduceSachineCounter
	 * tells the strip logic to slide the strip back out.
	 */
	private boolean paintNextBallLoadCounter, reduceSachineCounter;
	/**
	 * Countdown shown before the next ball. It starts at 3, drops every 30 calls of
	 * updateNextBallStartCount, and is reset to 3 when the next ball starts.
	 */
	private int nextballCounter = 3;

	private int bowlerStripX, bowlerStripW, bowlernameY, bowlernameW, bowlernameH, bowlernameX;
	/**
	 * True once the user's current over has reached its sixth ball. Several checks use it to wait
	 * for the opponent before the next over.
	 */
	private boolean isOverComplete = false;
	/**
	 * tipX and tipY are the pitch point drawn for this delivery. shotHittedRegion is the scoring
	 * band found when the shot was released, or -1 before that.
	 */
	private int tipY, tipX, shotHittedRegion;
	/**
	 * Rectangle of the over text inside the popup, copied from layer 6 of overUpPopupAnim during
	 * paint and zeroed on each popup start.
	 */
	private int overCountX, overCountY, overCountW, overCountH;

	/**
	 * Display names for a bot opponent. startMatchWihAI picks one at random.
	 */
	private String[] AIName = new String[] { "Joseph", "Martin", "Wasim", "Soheb", "Sunil", "Paul", "Ali", "Raj",
			"Abdul", "James", "William", "Henry", "Max", "Alan", "Jack", "Noah", "Samuel", "Sophie", "Sadaf",
			"Abhishek", "Aditya", "Amit", "mahesh", "ROHIT", "yash", "Ankit", "shyam", "Deepak", "Aryan", "Raj",
			"Arjun", "Manoj", "ankur", "akash", "Karan", "rakesh", "Sam", "Naveen", "Ashish", "Vinay", "Parth",
			"Mayank", "vivek", "Aaditya", "Neeraj", "kumar", "Abhinav", "Soham", "Pranav", "Rohan", "ajith", "ABHI",
			"PRATEEK", "Raghav", "Rishabh", "Vaibhav", "jay", "Kunal", "vishal", "vikas", "Raju", "sanjay", "manish",
			"shivam", "Nishant", "Nitin", "Krishna", "krish", "Sumiet", "Luell", "Swaroop ", "Avinash", "Guru",
			"Dhaval", "Swapnil", "Sundeep" };

	/**
	 * Text box of the feedback strip. x and size come from
	 * COLLSION_RECT_FOR_SACHINE_PERFECT_SHOT_FRAME, and y is offset from sachineY.
	 */
	private int perfectShotStringX, perfectShotStringY, perfectShotStringW, perfectShotStringH;

	/**
	 * Batting grid the projected delivery passes through, found by calculateProjection. It is -1
	 * when no grid is crossed or the ball stops short.
	 */
	private int currentGrid = -1;
	/**
	 * Ticks the feedback strip has waited, once retracting began, before it slides out.
	 */
	private int waitTimeForScahinStrip;
	private Vector<Integer> tempVectorGridId = new Vector<Integer>();
	/**
	 * Shadow drawn under the batsman, resized to 60% of the shadow image in loadIngameImages.
	 */
	private Bitmap shadowBmp;
	/**
	 * Set by calculateProjectionForLBW when the projected path would hit the stumps. Only then
	 * does body contact in checkForLBW count as LBW.
	 */
	private boolean enableLBWCheck = false;
	private long winScreenOnInterruptCount = 0;
	/**
	 * Walking animation. moveBatsman replaces it with animation 2 of sprite 0 for a negative
	 * travel distance and animation 3 otherwise.
	 */
	GAnim batsmanMoveAnim;

	/**
	 * Time of the previous gameplay tick. The ball advances by the milliseconds since this value,
	 * and updateGameplay refreshes it at the end of a tick unless isreturn was set.
	 */
	long time = System.currentTimeMillis();

	/**
	 * Allows one shot per ball. pointerReleased sets it when the shot is played, and resets clear
	 * it for the next ball.
	 */
	private boolean shotplayed = false;

	boolean isPlaySound = false;

	/**
	 * Start of the bot or multiplayer timer tested in updateGameplay. setAiTimeReset restarts it.
	 */
	private long AItime = System.currentTimeMillis();

	private int AI_over = 0;

	/**
	 * Pool of unused positions in baller.getGridsAllowed(). State 2 draws from it without
	 * replacement and refills it when empty, and a bowler change or load() empties it.
	 */
	private Vector<Integer> tileIdVector = new Vector<Integer>();

	/**
	 * Set when the ball finished this tick, so the end of updateGameplay leaves time unchanged.
	 */
	boolean isreturn = false;

	private int[] vibrateTime = new int[] { 150, 250, 600, 1800, 2500 };

	/**
	 * Over count last reported for the opponent through setOppOverStatus. Over and match
	 * transitions wait until it equals overCount.
	 */
	private int recevingOverCountBYOpp = 0;

	boolean showToast = false;

	long waitTimingForOpp = -1;

	/**
	 * Whether the opponent has reported finishing its current over.
	 */
	private boolean isOppOverComplete = false;

	/**
	 * Ticks counted by updateNextBallStartCount; every 30th tick lowers nextballCounter.
	 */
	private int nextballtimer = 0;

	private String comentPopupString = ""; // string to hold the popup commentry
										// string

	private boolean palyBatHitAnim = false;

	/**
	 * Selects the contact effect in paintPlayer: 0 bat hit, 1 four, 2 six, and -1 none.
	 */
	private int palyBatHitAnim_Id = -1;

	/**
	 * True once a tie after the regular overs started the super over. It changes end-of-match
	 * checks to one over or two wickets.
	 */
	private boolean startSuperOver = false;

	private boolean checkForLbw;

	/**
	 * isWinWait arms a short delay and winWaitTime counts its ticks. The switch to engine state 14
	 * happens once winWaitTime++ sees a value above 20.
	 */
	private boolean isWinWait = false;

	private int winWaitTime = 0;

	ArrayList<Shots> searchList = new ArrayList<Shots>();

	private GAnim umpireNotificationAnim = null;
	
	private boolean isTravelDistance = false;
	/**
	 * Milliseconds of walking per batting grid box crossed. setTimeToTravelDistance multiplies it
	 * by the box count.
	 */
	private double timeRequiredToMoveOneGrid = 50;

	/**
	 * Moves the batsman from his home x by the shot's travel distance over the stored walking
	 * time. paintPlayer advances it on each paint call.
	 */
	private LineWalkerTimeBase batsmanMoveLine  = new LineWalkerTimeBase();
	/**
	 * Walking time per offered shot. moveBatsman reads it by the shot's position in the offered
	 * list, and ShotImplementatiom takes the first entry whose id matches the shot.
	 */
	Vector<PlayerMovement> timeRequirToTravelDistance = new Vector<>();
	
	private GAnim initialAnim;

	/**
	 * Velocity bar placed at the right edge. State 3 queries it and paints it, and initBall calls
	 * its update with the elapsed time.
	 */
	VelocityBar bar;
	/**
	 * Computes the ball's new flight on bat or body contact. updateGameplay sets its angle and
	 * batAngle before calling calculateReflection.
	 */
	Reflect reflect;
	ShotSelection shotSelection;
	/**
	 * Central area of the screen. A struck ball leaving it, once the shot animation has ended,
	 * moves play to state 7.
	 */
	Grid cameraSwitchGrid;

	private MyGameEngine() {
		// Built before anything else because state 2 maps the bowler's allowed grid numbers onto
		// these cells.
		ballingGrid = loadGrids(CricketBowlingDesigner.BOWLER_GRID_X, CricketBowlingDesigner.BOWLER_GRID_Y,
				CricketBowlingDesigner.BOWLER_GRID_WEIDTH, CricketBowlingDesigner.BOWLER_GRID_ROWISE_HEIGHT);
		// Bar of 150 by 500 set 50 px in from the right edge with its middle on the screen's
		// middle row. With a 1280-wide screen its left edge is at 1080, and y is SCREEN_HEIGHT / 2
		// - 250.
		int barWidth = 150;
		int barHeight = 500;
		bar = new VelocityBar(Constants.SCREEN_WIDTH - barWidth - 50, Constants.SCREEN_HEIGHT / 2 - 250, barWidth,
				barHeight);
		reflect = new Reflect(1000, 355);
		shotSelection = new ShotSelection();
		fielders = new Fielders();
		// Camera switch area covers the central 70% of the screen.
		int cameraSwitchGridW = Constants.SCREEN_WIDTH * 70 / 100;
		int cameraSwitchGridH = Constants.SCREEN_HEIGHT * 70 / 100;
		cameraSwitchGrid = new Grid((Constants.SCREEN_WIDTH - cameraSwitchGridW) / 2,
				(Constants.SCREEN_HEIGHT - cameraSwitchGridH) / 2, cameraSwitchGridW, cameraSwitchGridH);
		// Builds the shot catalog and bowler pair here too, so currentShot is usable before load()
		// runs. load() calls it again to rebuild both lists.
		loadInGameData();
		initialY = Constants.getBGYScaleValue((int) initialY);
		// Subtracts half of the amount by which MENU_BG is taller than the screen. For example, a
		// background 100 px taller moves initialY up by 50.
		initialY -= (float) ((Constants.MENU_BG.getHeight() - Constants.SCREEN_HEIGHT) / 2);
		intitalHeight = Constants.getBGScaleValue((int) intitalHeight, Constants.bg_Y_Scale);
	}

	public CricketBall getBall() {
		return ball;
	}

	public boolean isOverComplete() {
		return isOverComplete;
	}

	public Fielders getFielders() {
		return fielders;
	}

	public ShotSelection getShotSelection() {
		return shotSelection;
	}

	public TimmingBarDummy getTimmingBarDummy() {
		return timmingBarDummy;
	}

	public BatCollider getBatCollider() {
		return batCollider;
	}

	// Builds a 5x5 grid; each row has its own height.
	public Vector<Grid> loadGrids(int gridX, int gridY, int gridW, int[] gridH) {
		// Column is i % 5 and row is i / 5. Cell width is gridW / 5 with the remainder dropped,
		// and y adds the heights of every row above. Example: gridW 500 and gridH
		// {40,50,60,70,80}, cell 12 is column 2, row 2, at x = gridX + 200, y = gridY + 90, height
		// 60. gridH needs at least five entries.
		Vector<Grid> vect = new Vector<Grid>();
		int _w = gridW / 5;
		for (int i = 0; i < 25; i++) {
			int _x = gridX + i % 5 * _w;
			int _y = gridY;
			int currentRow = i / 5;
			for (int j = 0; j < currentRow; j++) {
				_y += gridH[j];
			}
			vect.add(new Grid(i, _x, _y, _w, gridH[currentRow]));
		}
		return vect;
	}

	public void setAIName() {
	}

	public WicketKeeper getKeeper() {
		return keeper;
	}

	public float getInitialY() {
		return initialY;
	}

	public float getIntitalHeight() {
		return intitalHeight;
	}

	public float getInitialX() {
		return CricketBattingDesigner.BOWLER_X;
	}

	private void loadInGameData() {
		// Builds shots before bowlers and then fills ShotIds' grid-to-shot matrix. The matrix is
		// reset first, so calling this again from load() does not stack old entries.
		addShot();
		addBowler();
		ShotIds.resetMatrix();
		// Starts at 1 because entry 0 is the idle shot whose grid list is null.
		for (int i = 1; i < availableShots.size(); i++) {
			Shots shot = availableShots.get(i);
			ShotIds.loadMatrix(shot.getGridsAllowed(), shot.getShotIndex());
		}
		ShotIds.printMatrix();
		// Leaves the idle entry current, so the batsman starts in stance.
		currentShot = availableShots.get(0);
	}
	

	// Rebuilds the list of available batting shots, taking its values from
	// downloaded data when that data has been loaded and from the built-in
	// designer values otherwise.
	private void addShot() {

		// Clearing first lets the constructor and load() both call this without duplicating shots.
		// Both branches add the same 28 shots in the same order, indexes 0 to 27.
		availableShots.clear();

		if (BatsmanDataReading.isIS_DATA_DOWNLOADED()) {
	
				// power bar downloded values
				Shots sh = null;
				// Entry 0 is the idle stance: no collision frames, grids, angles, bat collider or
				// force. Contact checks skip it through its shot index of 0.
				sh = new Shots((String) MyGameCanvas.getInstance().getVector()
						.elementAt(78), 0, 0, 0, null, null, null, null, 0,
						(int[][][]) null);
				availableShots.add(sh);
				// Each stroke reads its row from BatsmanDataReading's parallel arrays using that
				// stroke's *_INDEX constant. The label text comes from the localized string
				// vector.
				sh = new Shots((String) MyGameCanvas.getInstance().getVector()
						.elementAt(42), 1, 1, 1,
						ShotIds.BF_PULL_COLLISION_FRAME_ID,
						BatsmanDataReading.AVAILABLE_GRID[BatsmanDataReading.BF_PULL_INDEX],
						BatsmanDataReading.ANGULAR_ANGLE[BatsmanDataReading.BF_PULL_INDEX],
						BatsmanDataReading.LOAFTED_ANGLE[BatsmanDataReading.BF_PULL_INDEX],
						BatsmanDataReading.FORCES[BatsmanDataReading.BF_PULL_INDEX],
						BatsmanDataReading.PULL_BATCOLLIDER[BatsmanDataReading.BF_PULL_INDEX]);
				availableShots.add(sh);
				sh = new Shots((String) MyGameCanvas.getInstance().getVector()
						.elementAt(43),
						2,
						1,
						2,
						ShotIds.BF_SLOG_PULL_COLLISION_FRAME_ID,
						BatsmanDataReading.AVAILABLE_GRID[BatsmanDataReading.BF_SLOG_PULL_INDEX],
						BatsmanDataReading.ANGULAR_ANGLE[BatsmanDataReading.BF_SLOG_PULL_INDEX],
						BatsmanDataReading.LOAFTED_ANGLE[BatsmanDataReading.BF_SLOG_PULL_INDEX],
						BatsmanDataReading.FORCES[BatsmanDataReading.BF_SLOG_PULL_INDEX],
						BatsmanDataReading.PULL_BATCOLLIDER[BatsmanDataReading.BF_SLOG_PULL_INDEX]);
				availableShots.add(sh);
				sh = new Shots((String) MyGameCanvas.getInstance().getVector()
						.elementAt(44), 3, 0, 3,
						ShotIds.FF_FLICK_COLLISION_FRAME_ID,
						BatsmanDataReading.AVAILABLE_GRID[BatsmanDataReading.FF_FLICK_INDEX],
						BatsmanDataReading.ANGULAR_ANGLE[BatsmanDataReading.FF_FLICK_INDEX],
						BatsmanDataReading.LOAFTED_ANGLE[BatsmanDataReading.FF_FLICK_INDEX],
						BatsmanDataReading.FORCES[BatsmanDataReading.FF_FLICK_INDEX],
						BatsmanDataReading.PULL_BATCOLLIDER[BatsmanDataReading.FF_FLICK_INDEX]);
				availableShots.add(sh);
				// Front- and back-foot versions of a stroke share one label string, here and for
				// several later pairs.
				sh = new Shots((String) MyGameCanvas.getInstance().getVector()
						.elementAt(44),
						4,
						1,
						4,
						ShotIds.BF_FLICK_COLLISION_FRAME_ID,
						BatsmanDataReading.AVAILABLE_GRID[BatsmanDataReading.BF_FLICK_INDEX],
						BatsmanDataReading.ANGULAR_ANGLE[BatsmanDataReading.BF_FLICK_INDEX],
						BatsmanDataReading.LOAFTED_ANGLE[BatsmanDataReading.BF_FLICK_INDEX],
						BatsmanDataReading.FORCES[BatsmanDataReading.BF_FLICK_INDEX],
						BatsmanDataReading.PULL_BATCOLLIDER[BatsmanDataReading.BF_FLICK_INDEX]);
				availableShots.add(sh);
				sh = new Shots((String) MyGameCanvas.getInstance().getVector()
						.elementAt(45), 5, 0, 5,
						ShotIds.FF_ON_DRIVE_COLLISION_FRAME_ID, BatsmanDataReading.AVAILABLE_GRID[BatsmanDataReading.FF_ON_DRIVE_INDEX], BatsmanDataReading.ANGULAR_ANGLE[BatsmanDataReading.FF_ON_DRIVE_INDEX], 
								BatsmanDataReading.LOAFTED_ANGLE[BatsmanDataReading.FF_ON_DRIVE_INDEX], BatsmanDataReading.FORCES[BatsmanDataReading.FF_ON_DRIVE_INDEX], BatsmanDataReading.PULL_BATCOLLIDER[BatsmanDataReading.FF_ON_DRIVE_INDEX]);
				availableShots.add(sh);
				sh = new Shots((String) MyGameCanvas.getInstance().getVector()
						.elementAt(45), 6, 1, 6,
						ShotIds.BF_ON_DRIVE_COLLISION_FRAME_ID, BatsmanDataReading.AVAILABLE_GRID[BatsmanDataReading.BF_ON_DRIVE_INDEX], 
						BatsmanDataReading.ANGULAR_ANGLE[BatsmanDataReading.BF_ON_DRIVE_INDEX], BatsmanDataReading.LOAFTED_ANGLE[BatsmanDataReading.BF_ON_DRIVE_INDEX],
						BatsmanDataReading.FORCES[BatsmanDataReading.BF_ON_DRIVE_INDEX], BatsmanDataReading.PULL_BATCOLLIDER[BatsmanDataReading.BF_ON_DRIVE_INDEX]);
				availableShots.add(sh);
				sh = new Shots((String) MyGameCanvas.getInstance().getVector()
						.elementAt(46), 7, 0, 7,
						ShotIds.FF_STRIGHT_DRIVE_COLLISION_FRAME_ID, BatsmanDataReading.AVAILABLE_GRID[BatsmanDataReading.FF_STRIGHT_DRIVE_INDEX], 
						BatsmanDataReading.ANGULAR_ANGLE[BatsmanDataReading.FF_STRIGHT_DRIVE_INDEX], BatsmanDataReading.LOAFTED_ANGLE[BatsmanDataReading.FF_STRIGHT_DRIVE_INDEX], 
						BatsmanDataReading.FORCES[BatsmanDataReading.FF_STRIGHT_DRIVE_INDEX], BatsmanDataReading.PULL_BATCOLLIDER[BatsmanDataReading.FF_STRIGHT_DRIVE_INDEX]);
				
				availableShots.add(sh);
				sh = new Shots((String) MyGameCanvas.getInstance().getVector()
						.elementAt(46), 8, 1, 8,
						ShotIds.BF_STRIGHT_DRIVE_COLLISION_FRAME_ID, BatsmanDataReading.AVAILABLE_GRID[BatsmanDataReading.BF_STRIGHT_DRIVE_INDEX], BatsmanDataReading.ANGULAR_ANGLE[BatsmanDataReading.BF_STRIGHT_DRIVE_INDEX], BatsmanDataReading.LOAFTED_ANGLE[BatsmanDataReading.BF_STRIGHT_DRIVE_INDEX], 
						BatsmanDataReading.FORCES[BatsmanDataReading.BF_STRIGHT_DRIVE_INDEX], BatsmanDataReading.PULL_BATCOLLIDER[BatsmanDataReading.BF_STRIGHT_DRIVE_INDEX]);
				availableShots.add(sh);
				sh = new Shots((String) MyGameCanvas.getInstance().getVector()
						.elementAt(47), 9, 0, 9,
						ShotIds.FF_DEFENCE_COLLISION_FRAME_ID, BatsmanDataReading.AVAILABLE_GRID[BatsmanDataReading.FF_DEFENCE_INDEX], 
						BatsmanDataReading.ANGULAR_ANGLE[BatsmanDataReading.FF_DEFENCE_INDEX], BatsmanDataReading.LOAFTED_ANGLE[BatsmanDataReading.FF_DEFENCE_INDEX], 
						BatsmanDataReading.FORCES[BatsmanDataReading.FF_DEFENCE_INDEX], BatsmanDataReading.PULL_BATCOLLIDER[BatsmanDataReading.FF_DEFENCE_INDEX]);
				availableShots.add(sh);
				sh = new Shots((String) MyGameCanvas.getInstance().getVector()
						.elementAt(47), 10, 1, 10,
						ShotIds.BF_DEFENCE_COLLISION_FRAME_ID, BatsmanDataReading.AVAILABLE_GRID[BatsmanDataReading.BF_DEFENCE_INDEX], BatsmanDataReading.ANGULAR_ANGLE[BatsmanDataReading.BF_DEFENCE_INDEX], BatsmanDataReading.LOAFTED_ANGLE[BatsmanDataReading.BF_DEFENCE_INDEX], 
						BatsmanDataReading.FORCES[BatsmanDataReading.BF_DEFENCE_INDEX], BatsmanDataReading.PULL_BATCOLLIDER[BatsmanDataReading.BF_DEFENCE_INDEX]);
				availableShots.add(sh);
				sh = new Shots((String) MyGameCanvas.getInstance().getVector()
						.elementAt(48), 11, 0, 11,
						ShotIds.FF_OFF_DRIVE_COLLISION_FRAME_ID, BatsmanDataReading.AVAILABLE_GRID[BatsmanDataReading.FF_OFF_DRIVE_INDEX], BatsmanDataReading.ANGULAR_ANGLE[BatsmanDataReading.FF_OFF_DRIVE_INDEX], BatsmanDataReading.LOAFTED_ANGLE[BatsmanDataReading.FF_OFF_DRIVE_INDEX], 
								BatsmanDataReading.FORCES[BatsmanDataReading.FF_OFF_DRIVE_INDEX], BatsmanDataReading.PULL_BATCOLLIDER[BatsmanDataReading.FF_OFF_DRIVE_INDEX]);
				availableShots.add(sh);
				sh = new Shots((String) MyGameCanvas.getInstance().getVector()
						.elementAt(48), 12, 1, 12,
						ShotIds.BF_OFF_DRIVE_COLLISION_FRAME_ID, BatsmanDataReading.AVAILABLE_GRID[BatsmanDataReading.BF_OFF_DRIVE_INDEX], BatsmanDataReading.ANGULAR_ANGLE[BatsmanDataReading.BF_OFF_DRIVE_INDEX], BatsmanDataReading.LOAFTED_ANGLE[BatsmanDataReading.BF_OFF_DRIVE_INDEX], 
								BatsmanDataReading.FORCES[BatsmanDataReading.BF_OFF_DRIVE_INDEX], BatsmanDataReading.PULL_BATCOLLIDER[BatsmanDataReading.BF_OFF_DRIVE_INDEX]);
				availableShots.add(sh);
				sh = new Shots((String) MyGameCanvas.getInstance().getVector()
						.elementAt(49), 13, 0, 13,
						ShotIds.FF_COVER_DRIVE_COLLISION_FRAME_ID, BatsmanDataReading.AVAILABLE_GRID[BatsmanDataReading.FF_COVER_DRIVE_INDEX], BatsmanDataReading.ANGULAR_ANGLE[BatsmanDataReading.FF_COVER_DRIVE_INDEX], BatsmanDataReading.LOAFTED_ANGLE[BatsmanDataReading.FF_COVER_DRIVE_INDEX], 
								BatsmanDataReading.FORCES[BatsmanDataReading.FF_COVER_DRIVE_INDEX], BatsmanDataReading.PULL_BATCOLLIDER[BatsmanDataReading.FF_COVER_DRIVE_INDEX]);
				availableShots.add(sh);
				sh = new Shots((String) MyGameCanvas.getInstance().getVector()
						.elementAt(49), 14, 1, 14,
						ShotIds.BF_COVER_DRIVE_COLLISION_FRAME_ID, BatsmanDataReading.AVAILABLE_GRID[BatsmanDataReading.BF_COVER_DRIVE_INDEX], BatsmanDataReading.ANGULAR_ANGLE[BatsmanDataReading.BF_COVER_DRIVE_INDEX], BatsmanDataReading.LOAFTED_ANGLE[BatsmanDataReading.BF_COVER_DRIVE_INDEX], 
								BatsmanDataReading.FORCES[BatsmanDataReading.BF_COVER_DRIVE_INDEX], BatsmanDataReading.PULL_BATCOLLIDER[BatsmanDataReading.BF_COVER_DRIVE_INDEX]);
				availableShots.add(sh);
				sh = new Shots((String) MyGameCanvas.getInstance().getVector()
						.elementAt(50), 15, 0, 15,
						ShotIds.FF_SQUARE_DRIVE_COLLISION_FRAME_ID, BatsmanDataReading.AVAILABLE_GRID[BatsmanDataReading.FF_SQUARE_DRIVE_INDEX], BatsmanDataReading.ANGULAR_ANGLE[BatsmanDataReading.FF_SQUARE_DRIVE_INDEX], BatsmanDataReading.LOAFTED_ANGLE[BatsmanDataReading.FF_SQUARE_DRIVE_INDEX], 
								BatsmanDataReading.FORCES[BatsmanDataReading.FF_SQUARE_DRIVE_INDEX], BatsmanDataReading.PULL_BATCOLLIDER[BatsmanDataReading.FF_SQUARE_DRIVE_INDEX]);
				availableShots.add(sh);
				sh = new Shots((String) MyGameCanvas.getInstance().getVector()
						.elementAt(51), 16, 1, 16,
						ShotIds.BF_SQUARE_CUT_COLLISION_FRAME_ID, BatsmanDataReading.AVAILABLE_GRID[BatsmanDataReading.BF_SQUARE_CUT_INDEX], 
								BatsmanDataReading.ANGULAR_ANGLE[BatsmanDataReading.BF_SQUARE_CUT_INDEX], BatsmanDataReading.LOAFTED_ANGLE[BatsmanDataReading.BF_SQUARE_CUT_INDEX], BatsmanDataReading.FORCES[BatsmanDataReading.BF_SQUARE_CUT_INDEX], BatsmanDataReading.PULL_BATCOLLIDER[BatsmanDataReading.BF_SQUARE_CUT_INDEX]);
				availableShots.add(sh);
				sh = new Shots((String) MyGameCanvas.getInstance().getVector()
						.elementAt(79), 17, 0, 17,
						ShotIds.FF_REVERSE_SWEEP_COLLISION_FRAME_ID, BatsmanDataReading.AVAILABLE_GRID[BatsmanDataReading.FF_REVERSE_SWEEP_INDEX], BatsmanDataReading.ANGULAR_ANGLE[BatsmanDataReading.FF_REVERSE_SWEEP_INDEX], BatsmanDataReading.LOAFTED_ANGLE[BatsmanDataReading.FF_REVERSE_SWEEP_INDEX],
								BatsmanDataReading.FORCES[BatsmanDataReading.FF_REVERSE_SWEEP_INDEX], BatsmanDataReading.PULL_BATCOLLIDER[BatsmanDataReading.FF_REVERSE_SWEEP_INDEX]);
				availableShots.add(sh);
				sh = new Shots((String) MyGameCanvas.getInstance().getVector()
						.elementAt(53), 18, 1, 18,
						ShotIds.BF_UPPER_CUT_COLLISION_FRAME_ID, BatsmanDataReading.AVAILABLE_GRID[BatsmanDataReading.BF_UPPER_CUT_INDEX], BatsmanDataReading.ANGULAR_ANGLE[BatsmanDataReading.BF_UPPER_CUT_INDEX], BatsmanDataReading.LOAFTED_ANGLE[BatsmanDataReading.BF_UPPER_CUT_INDEX],
								BatsmanDataReading.FORCES[BatsmanDataReading.BF_UPPER_CUT_INDEX], BatsmanDataReading.PULL_BATCOLLIDER[BatsmanDataReading.BF_UPPER_CUT_INDEX]);
				availableShots.add(sh);
				sh = new Shots((String) MyGameCanvas.getInstance().getVector()
						.elementAt(54), 19, 1, 19,
						ShotIds.BF_LATE_CUT_COLLISION_FRAME_ID, BatsmanDataReading.AVAILABLE_GRID[BatsmanDataReading.BF_LATE_CUT_INDEX], 
								BatsmanDataReading.ANGULAR_ANGLE[BatsmanDataReading.BF_LATE_CUT_INDEX], BatsmanDataReading.LOAFTED_ANGLE[BatsmanDataReading.BF_LATE_CUT_INDEX], BatsmanDataReading.FORCES[BatsmanDataReading.BF_LATE_CUT_INDEX],
								BatsmanDataReading.PULL_BATCOLLIDER[BatsmanDataReading.BF_LATE_CUT_INDEX]);
				availableShots.add(sh);
				sh = new Shots((String) MyGameCanvas.getInstance().getVector()
						.elementAt(55), 20, 0, 20,
						ShotIds.FF_SCOOP_COLLISION_FRAME_ID, BatsmanDataReading.AVAILABLE_GRID[BatsmanDataReading.FF_SCOOP_INDEX], 
						BatsmanDataReading.ANGULAR_ANGLE[BatsmanDataReading.FF_SCOOP_INDEX], BatsmanDataReading.LOAFTED_ANGLE[BatsmanDataReading.FF_SCOOP_INDEX], BatsmanDataReading.FORCES[BatsmanDataReading.FF_SCOOP_INDEX], BatsmanDataReading.PULL_BATCOLLIDER[BatsmanDataReading.FF_SCOOP_INDEX]);
				availableShots.add(sh);
				sh = new Shots((String) MyGameCanvas.getInstance().getVector()
						.elementAt(56), 21, 0, 21,
						ShotIds.FF_LEG_GLANCE_COLLISION_FRAME_ID, BatsmanDataReading.AVAILABLE_GRID[BatsmanDataReading.FF_LEG_GLANCE_INDEX],
								BatsmanDataReading.ANGULAR_ANGLE[BatsmanDataReading.FF_LEG_GLANCE_INDEX], BatsmanDataReading.LOAFTED_ANGLE[BatsmanDataReading.FF_LEG_GLANCE_INDEX], BatsmanDataReading.FORCES[BatsmanDataReading.FF_LEG_GLANCE_INDEX],
								BatsmanDataReading.PULL_BATCOLLIDER[BatsmanDataReading.FF_LEG_GLANCE_INDEX]);
				availableShots.add(sh);
				sh = new Shots((String) MyGameCanvas.getInstance().getVector()
						.elementAt(56), 22, 1, 22,
						ShotIds.BF_LEG_GLANCE_COLLISION_FRAME_ID, BatsmanDataReading.AVAILABLE_GRID[BatsmanDataReading.BF_LEG_GLANCE_INDEX], 
								BatsmanDataReading.ANGULAR_ANGLE[BatsmanDataReading.BF_LEG_GLANCE_INDEX], BatsmanDataReading.LOAFTED_ANGLE[BatsmanDataReading.BF_LEG_GLANCE_INDEX], BatsmanDataReading.FORCES[BatsmanDataReading.BF_LEG_GLANCE_INDEX], BatsmanDataReading.PULL_BATCOLLIDER[BatsmanDataReading.BF_LEG_GLANCE_INDEX]);
				availableShots.add(sh);
				sh = new Shots((String) MyGameCanvas.getInstance().getVector()
						.elementAt(57), 23, 0, 23,
						ShotIds.FF_PADDLE_SWEEP_COLLISION_FRAME_ID, BatsmanDataReading.AVAILABLE_GRID[BatsmanDataReading.FF_PADDLE_SWEEP_INDEX], 
								BatsmanDataReading.ANGULAR_ANGLE[BatsmanDataReading.FF_PADDLE_SWEEP_INDEX], BatsmanDataReading.LOAFTED_ANGLE[BatsmanDataReading.FF_PADDLE_SWEEP_INDEX],
								BatsmanDataReading.FORCES[BatsmanDataReading.FF_PADDLE_SWEEP_INDEX], BatsmanDataReading.PULL_BATCOLLIDER[BatsmanDataReading.FF_PADDLE_SWEEP_INDEX]);
				availableShots.add(sh);
				sh = new Shots((String) MyGameCanvas.getInstance().getVector()
						.elementAt(58), 24, 0, 24,
						ShotIds.FF_SWEEP_COLLISION_FRAME_ID, BatsmanDataReading.AVAILABLE_GRID[BatsmanDataReading.FF_SWEEP_INDEX], 
								BatsmanDataReading.ANGULAR_ANGLE[BatsmanDataReading.FF_SWEEP_INDEX], BatsmanDataReading.LOAFTED_ANGLE[BatsmanDataReading.FF_SWEEP_INDEX], 
								BatsmanDataReading.FORCES[BatsmanDataReading.FF_SWEEP_INDEX], BatsmanDataReading.PULL_BATCOLLIDER[BatsmanDataReading.FF_SWEEP_INDEX]);
				availableShots.add(sh);
				sh = new Shots((String) MyGameCanvas.getInstance().getVector()
						.elementAt(59), 25, 0, 25,
						ShotIds.FF_SLOG_SWEEP_COLLISION_FRAME_ID, BatsmanDataReading.AVAILABLE_GRID[BatsmanDataReading.FF_SLOG_SWEEP_INDEX], 
								BatsmanDataReading.ANGULAR_ANGLE[BatsmanDataReading.FF_SLOG_SWEEP_INDEX], BatsmanDataReading.LOAFTED_ANGLE[BatsmanDataReading.FF_SLOG_SWEEP_INDEX], 
								BatsmanDataReading.FORCES[BatsmanDataReading.FF_SLOG_SWEEP_INDEX], BatsmanDataReading.PULL_BATCOLLIDER[BatsmanDataReading.FF_SLOG_SWEEP_INDEX]);
				availableShots.add(sh);
				sh = new Shots((String) MyGameCanvas.getInstance().getVector()
						.elementAt(60), 26, 1, 26,
						ShotIds.BF_HOOK_COLLISION_FRAME_ID, BatsmanDataReading.AVAILABLE_GRID[BatsmanDataReading.BF_HOOK_INDEX], BatsmanDataReading.ANGULAR_ANGLE[BatsmanDataReading.BF_HOOK_INDEX], 
								BatsmanDataReading.LOAFTED_ANGLE[BatsmanDataReading.BF_HOOK_INDEX], BatsmanDataReading.FORCES[BatsmanDataReading.BF_HOOK_INDEX], BatsmanDataReading.PULL_BATCOLLIDER[BatsmanDataReading.BF_HOOK_INDEX]);
				availableShots.add(sh);
				sh = new Shots((String) MyGameCanvas.getInstance().getVector()
						.elementAt(258), 
						27,
						1,
						27,
						ShotIds.BF_HELICOPTER_COLLISION_FRAME_ID, 
						BatsmanDataReading.AVAILABLE_GRID[BatsmanDataReading.BF_HELICOPTER_INDEX], 
						BatsmanDataReading.ANGULAR_ANGLE[BatsmanDataReading.BF_HELICOPTER_INDEX],
						BatsmanDataReading.LOAFTED_ANGLE[BatsmanDataReading.BF_HELICOPTER_INDEX], 
						BatsmanDataReading.FORCES[BatsmanDataReading.BF_HELICOPTER_INDEX],
						BatsmanDataReading.PULL_BATCOLLIDER[BatsmanDataReading.BF_HELICOPTER_INDEX]);
				availableShots.add(sh);
				
	
		} else {
			// power bar hardcoded values

			Shots sh = null;
			// Used when downloaded batting data is not loaded. Grids, angles and colliders come
			// from CricketBattingDesigner, and the argument that takes FORCES in the downloaded
			// branch is a literal here, from 50 to 200.
			sh = new Shots((String) MyGameCanvas.getInstance().getVector()
					.elementAt(78), 0, 0, 0, null, null, null, null, 0, (int[][][]) null);
			availableShots.add(sh);
			sh = new Shots((String) MyGameCanvas.getInstance().getVector()
					.elementAt(42), 1, 1, 1,
					ShotIds.BF_PULL_COLLISION_FRAME_ID,
					CricketBattingDesigner.BF_PULL_AVAILABLE_GRID,
					CricketBattingDesigner.BF_PULL_ANGULAR_ANGLE,
					CricketBattingDesigner.BF_PULL_LOAFTED_ANGLE, 200,
					CricketBattingDesigner.BF_PULL_BATCOLLIDER);
			availableShots.add(sh);
			sh = new Shots((String) MyGameCanvas.getInstance().getVector()
					.elementAt(43),
					2,
					1,
					2,
					ShotIds.BF_SLOG_PULL_COLLISION_FRAME_ID,
					CricketBattingDesigner.BF_SLOG_PULL_AVAILABLE_GRID,
					CricketBattingDesigner.BF_SLOG_PULL_ANGULAR_ANGLE,
					CricketBattingDesigner.BF_SLOG_PULL_LOAFTED_ANGLE, 200,
					CricketBattingDesigner.BF_SLOG_PULL_BATCOLLIDER);
			availableShots.add(sh);
			sh = new Shots((String) MyGameCanvas.getInstance().getVector()
					.elementAt(44), 3, 0, 3,
					ShotIds.FF_FLICK_COLLISION_FRAME_ID,
					CricketBattingDesigner.FF_FLICK_AVAILABLE_GRID,
					CricketBattingDesigner.FF_FLICK_ANGULAR_ANGLE,
					CricketBattingDesigner.FF_FLICK_LOAFTED_ANGLE, 200,
					CricketBattingDesigner.FF_FLICK_BATCOLLIDER);
			availableShots.add(sh);
			sh = new Shots((String) MyGameCanvas.getInstance().getVector()
					.elementAt(44),
					4,
					1,
					4,
					ShotIds.BF_FLICK_COLLISION_FRAME_ID,
					CricketBattingDesigner.BF_FLICK_AVAILABLE_GRID,
					CricketBattingDesigner.BF_FLICK_ANGULAR_ANGLE,
					CricketBattingDesigner.BF_FLICK_LOAFTED_ANGLE, 190,
					CricketBattingDesigner.BF_FLICK_BATCOLLIDER);
			availableShots.add(sh);
			sh = new Shots((String) MyGameCanvas.getInstance().getVector()
					.elementAt(45), 5, 0, 5,
					ShotIds.FF_ON_DRIVE_COLLISION_FRAME_ID,
					CricketBattingDesigner.FF_ON_DRIVE_AVAILABLE_GRID,
					CricketBattingDesigner.FF_ON_DRIVE_ANGULAR_ANGLE,
					CricketBattingDesigner.FF_ON_DRIVE_LOAFTED_ANGLE, 200,
					CricketBattingDesigner.FF_ON_DRIVE_BATCOLLIDER);
			availableShots.add(sh);
			sh = new Shots((String) MyGameCanvas.getInstance().getVector()
					.elementAt(45), 6, 1, 6,
					ShotIds.BF_ON_DRIVE_COLLISION_FRAME_ID,
					CricketBattingDesigner.BF_ON_DRIVE_AVAILABLE_GRID,
					CricketBattingDesigner.BF_ON_DRIVE_ANGULAR_ANGLE,
					CricketBattingDesigner.BF_ON_DRIVE_LOAFTED_ANGLE, 200,
					CricketBattingDesigner.BF_ON_DRIVE_BATCOLLIDER);
			availableShots.add(sh);
			sh = new Shots((String) MyGameCanvas.getInstance().getVector()
					.elementAt(46), 7, 0, 7,
					ShotIds.FF_STRIGHT_DRIVE_COLLISION_FRAME_ID,
					CricketBattingDesigner.FF_STRIGHT_DRIVE_AVAILABLE_GRID,
					CricketBattingDesigner.FF_STRIGHT_DRIVE_ANGULAR_ANGLE,
					CricketBattingDesigner.FF_STRIGHT_DRIVE_LOAFTED_ANGLE,
					200,
					CricketBattingDesigner.FF_STRIGHT_DRIVE_BATCOLLIDER);
			availableShots.add(sh);
			sh = new Shots((String) MyGameCanvas.getInstance().getVector()
					.elementAt(46), 8, 1, 8,
					ShotIds.BF_STRIGHT_DRIVE_COLLISION_FRAME_ID,
					CricketBattingDesigner.BF_STRIGHT_DRIVE_AVAILABLE_GRID,
					CricketBattingDesigner.BF_STRIGHT_DRIVE_ANGULAR_ANGLE,
					CricketBattingDesigner.BF_STRIGHT_DRIVE_LOAFTED_ANGLE,
					200,
					CricketBattingDesigner.BF_STRIGHT_DRIVE_BATCOLLIDER);
			availableShots.add(sh);
			sh = new Shots((String) MyGameCanvas.getInstance().getVector()
					.elementAt(47), 9, 0, 9,
					ShotIds.FF_DEFENCE_COLLISION_FRAME_ID,
					CricketBattingDesigner.FF_DEFENCE_AVAILABLE_GRID,
					CricketBattingDesigner.FF_DEFENCE_ANGULAR_ANGLE,
					CricketBattingDesigner.FF_DEFENCE_LOAFTED_ANGLE, 200,
					CricketBattingDesigner.FF_DEFENCE_BATCOLLIDER);
			availableShots.add(sh);
			sh = new Shots((String) MyGameCanvas.getInstance().getVector()
					.elementAt(47), 10, 1, 10,
					ShotIds.BF_DEFENCE_COLLISION_FRAME_ID,
					CricketBattingDesigner.BF_DEFENCE_AVAILABLE_GRID,
					CricketBattingDesigner.BF_DEFENCE_ANGULAR_ANGLE,
					CricketBattingDesigner.BF_DEFENCE_LOAFTED_ANGLE, 200,
					CricketBattingDesigner.BF_DEFENCE_BATCOLLIDER);
			availableShots.add(sh);
			sh = new Shots((String) MyGameCanvas.getInstance().getVector()
					.elementAt(48), 11, 0, 11,
					ShotIds.FF_OFF_DRIVE_COLLISION_FRAME_ID,
					CricketBattingDesigner.FF_OFF_DRIVE_AVAILABLE_GRID,
					CricketBattingDesigner.FF_OFF_DRIVE_ANGULAR_ANGLE,
					CricketBattingDesigner.FF_OFF_DRIVE_LOAFTED_ANGLE, 200,
					CricketBattingDesigner.FF_OFF_DRIVE_BATCOLLIDER);
			availableShots.add(sh);
			sh = new Shots((String) MyGameCanvas.getInstance().getVector()
					.elementAt(48), 12, 1, 12,
					ShotIds.BF_OFF_DRIVE_COLLISION_FRAME_ID,
					CricketBattingDesigner.BF_OFF_DRIVE_AVAILABLE_GRID,
					CricketBattingDesigner.BF_OFF_DRIVE_ANGULAR_ANGLE,
					CricketBattingDesigner.BF_OFF_DRIVE_LOAFTED_ANGLE, 200,
					CricketBattingDesigner.BF_OFF_DRIVE_BATCOLLIDER);
			availableShots.add(sh);
			sh = new Shots((String) MyGameCanvas.getInstance().getVector()
					.elementAt(49), 13, 0, 13,
					ShotIds.FF_COVER_DRIVE_COLLISION_FRAME_ID,
					CricketBattingDesigner.FF_COVER_DRIVE_AVAILABLE_GRID,
					CricketBattingDesigner.FF_COVER_DRIVE_ANGULAR_ANGLE,
					CricketBattingDesigner.FF_COVER_DRIVE_LOAFTED_ANGLE, 200,
					CricketBattingDesigner.FF_COVER_DRIVE_BATCOLLIDER);
			availableShots.add(sh);
			sh = new Shots((String) MyGameCanvas.getInstance().getVector()
					.elementAt(49), 14, 1, 14,
					ShotIds.BF_COVER_DRIVE_COLLISION_FRAME_ID,
					CricketBattingDesigner.BF_COVER_DRIVE_AVAILABLE_GRID,
					CricketBattingDesigner.BF_COVER_DRIVE_ANGULAR_ANGLE,
					CricketBattingDesigner.BF_COVER_DRIVE_LOAFTED_ANGLE, 200,
					CricketBattingDesigner.BF_COVER_DRIVE_BATCOLLIDER);
			availableShots.add(sh);
			sh = new Shots((String) MyGameCanvas.getInstance().getVector()
					.elementAt(50), 15, 0, 15,
					ShotIds.FF_SQUARE_DRIVE_COLLISION_FRAME_ID,
					CricketBattingDesigner.FF_SQUARE_DRIVE_AVAILABLE_GRID,
					CricketBattingDesigner.FF_SQUARE_DRIVE_ANGULAR_ANGLE,
					CricketBattingDesigner.FF_SQUARE_DRIVE_LOAFTED_ANGLE, 200,
					CricketBattingDesigner.FF_SQUARE_DRIVE_BATCOLLIDER);
			availableShots.add(sh);
			sh = new Shots((String) MyGameCanvas.getInstance().getVector()
					.elementAt(51), 16, 1, 16,
					ShotIds.BF_SQUARE_CUT_COLLISION_FRAME_ID,
					CricketBattingDesigner.BF_SQUARE_CUT_AVAILABLE_GRID,
					CricketBattingDesigner.BF_SQUARE_CUT_ANGULAR_ANGLE,
					CricketBattingDesigner.BF_SQUARE_CUT_LOAFTED_ANGLE, 150,
					CricketBattingDesigner.BF_SQUARE_CUT_BATCOLLIDER);
			availableShots.add(sh);
			sh = new Shots((String) MyGameCanvas.getInstance().getVector()
					.elementAt(79), 17, 0, 17,
					ShotIds.FF_REVERSE_SWEEP_COLLISION_FRAME_ID,
					CricketBattingDesigner.FF_REVERSE_SWEEP_AVAILABLE_GRID,
					CricketBattingDesigner.FF_REVERSE_SWEEP_ANGULAR_ANGLE,
					CricketBattingDesigner.FF_REVERSE_SWEEP_LOAFTED_ANGLE,
					100,
					CricketBattingDesigner.FF_REVERSE_SWEEP_BATCOLLIDER);
			availableShots.add(sh);
			sh = new Shots((String) MyGameCanvas.getInstance().getVector()
					.elementAt(53), 18, 1, 18,
					ShotIds.BF_UPPER_CUT_COLLISION_FRAME_ID,
					CricketBattingDesigner.BF_UPPER_CUT_AVAILABLE_GRID,
					CricketBattingDesigner.BF_UPPER_CUT_ANGULAR_ANGLE,
					CricketBattingDesigner.BF_UPPER_CUT_LOAFTED_ANGLE, 150,
					CricketBattingDesigner.BF_UPPER_CUT_BATCOLLIDER);
			availableShots.add(sh);
			sh = new Shots((String) MyGameCanvas.getInstance().getVector()
					.elementAt(54), 19, 1, 19,
					ShotIds.BF_LATE_CUT_COLLISION_FRAME_ID,
					CricketBattingDesigner.BF_LATE_CUT_AVAILABLE_GRID,
					CricketBattingDesigner.BF_LATE_CUT_ANGULAR_ANGLE,
					CricketBattingDesigner.BF_LATE_CUT_LOAFTED_ANGLE, 50,
					CricketBattingDesigner.BF_LATE_CUT_BATCOLLIDER);
			availableShots.add(sh);
			sh = new Shots((String) MyGameCanvas.getInstance().getVector()
					.elementAt(55), 20, 0, 20,
					ShotIds.FF_SCOOP_COLLISION_FRAME_ID,
					CricketBattingDesigner.FF_SCOOP_AVAILABLE_GRID,
					CricketBattingDesigner.FF_SCOOP_ANGULAR_ANGLE,
					CricketBattingDesigner.FF_SCOOP_LOAFTED_ANGLE, 50,
					CricketBattingDesigner.FF_SCOOP_BATCOLLIDER);
			availableShots.add(sh);
			sh = new Shots((String) MyGameCanvas.getInstance().getVector()
					.elementAt(56), 21, 0, 21,
					ShotIds.FF_LEG_GLANCE_COLLISION_FRAME_ID,
					CricketBattingDesigner.FF_LEG_GLANCE_AVAILABLE_GRID,
					CricketBattingDesigner.FF_LEG_GLANCE_ANGULAR_ANGLE,
					CricketBattingDesigner.FF_LEG_GLANCE_LOAFTED_ANGLE, 50,
					CricketBattingDesigner.FF_LEG_GLANCE_BATCOLLIDER);
			availableShots.add(sh);
			sh = new Shots((String) MyGameCanvas.getInstance().getVector()
					.elementAt(56), 22, 1, 22,
					ShotIds.BF_LEG_GLANCE_COLLISION_FRAME_ID,
					CricketBattingDesigner.BF_LEG_GLANCE_AVAILABLE_GRID,
					CricketBattingDesigner.BF_LEG_GLANCE_ANGULAR_ANGLE,
					CricketBattingDesigner.BF_LEG_GLANCE_LOAFTED_ANGLE, 50,
					CricketBattingDesigner.BF_LEG_GLANCE_BATCOLLIDER);
			availableShots.add(sh);
			sh = new Shots((String) MyGameCanvas.getInstance().getVector()
					.elementAt(57), 23, 0, 23,
					ShotIds.FF_PADDLE_SWEEP_COLLISION_FRAME_ID,
					CricketBattingDesigner.FF_PADDLE_SWEEP_AVAILABLE_GRID,
					CricketBattingDesigner.FF_PADDLE_SWEEP_ANGULAR_ANGLE,
					CricketBattingDesigner.FF_PADDLE_SWEEP_LOAFTED_ANGLE, 50,
					CricketBattingDesigner.FF_PADDLE_SWEEP_BATCOLLIDER);
			availableShots.add(sh);
			sh = new Shots((String) MyGameCanvas.getInstance().getVector()
					.elementAt(58), 24, 0, 24,
					ShotIds.FF_SWEEP_COLLISION_FRAME_ID,
					CricketBattingDesigner.FF_SWEEP_AVAILABLE_GRID,
					CricketBattingDesigner.FF_SWEEP_ANGULAR_ANGLE,
					CricketBattingDesigner.FF_SWEEP_LOAFTED_ANGLE, 150,
					CricketBattingDesigner.FF_SWEEP_BATCOLLIDER);
			availableShots.add(sh);
			sh = new Shots((String) MyGameCanvas.getInstance().getVector()
					.elementAt(59), 25, 0, 25,
					ShotIds.FF_SLOG_SWEEP_COLLISION_FRAME_ID,
					CricketBattingDesigner.FF_SLOG_SWEEP_AVAILABLE_GRID,
					CricketBattingDesigner.FF_SLOG_SWEEP_ANGULAR_ANGLE,
					CricketBattingDesigner.FF_SLOG_SWEEP_LOAFTED_ANGLE, 200,
					CricketBattingDesigner.FF_SLOG_SWEEP_BATCOLLIDER);
			availableShots.add(sh);
			sh = new Shots((String) MyGameCanvas.getInstance().getVector()
					.elementAt(60), 26, 1, 26,
					ShotIds.BF_HOOK_COLLISION_FRAME_ID,
					CricketBattingDesigner.BF_HOOK_AVAILABLE_GRID,
					CricketBattingDesigner.BF_HOOK_ANGULAR_ANGLE,
					CricketBattingDesigner.BF_HOOK_LOAFTED_ANGLE, 200,
					CricketBattingDesigner.BF_HOOK_BATCOLLIDER);
			availableShots.add(sh);
			sh = new Shots(
					(String) MyGameCanvas.getInstance().getVector()
							.elementAt(258),
					27,
					1,
					27,
					ShotIds.BF_HELICOPTER_COLLISION_FRAME_ID,
					CricketBattingDesigner.BF_HELICOPTER_AVAILABLE_GRID,
					CricketBattingDesigner.BF_HELICOPTER_ANGULAR_ANGLE,
					CricketBattingDesigner.BF_HELICOPTER_LOAFTED_ANGLE, 200,
					CricketBattingDesigner.BF_HELICOPTER_BATCOLLIDER);
			availableShots.add(sh);
		}

	}

	/**
	 * Stores the state first and then runs that state's entry work. States without a case only
	 * change the stored value.
	 */
	public void setInternalState(int internalState) {
		this.internalState = internalState;
		switch (internalState) {
		case 0:
			isOverCountAnimOver = false;
			// Zeroes the popup text rectangles. paintGamplay only re-reads them from the popup
			// animation during its time frames 1 to 6, so text is drawn at the popup's origin
			// before that.
			overCountX = 0;
			overCountY = 0;
			overCountH = 0;
			overCountW = 0;
			bowlernameY = 0;
			bowlernameX = 0;
			bowlernameW = 0;
			bowlernameH = 0;

			// Restarting the popup and its timestamp is what drives the two-phase wait in
			// updateGameplay's states 0 and 1.
			overUpPopupAnim.reset();
			bowlerPopupShowingCount = System.currentTimeMillis();

			Hud.resetOverVecotrUser();

			break;
		// State 1 runs the same resets as state 0. It is the super-over popup, whose timeout then
		// moves on to state 0.
		case 1:

			isOverCountAnimOver = false;
			overCountX = 0;
			overCountY = 0;
			overCountH = 0;
			overCountW = 0;
			bowlernameY = 0;
			bowlernameX = 0;
			bowlernameW = 0;
			bowlernameH = 0;

			overUpPopupAnim.reset();
			bowlerPopupShowingCount = System.currentTimeMillis();
			Hud.resetOverVecotrUser();
			break;
		case 2:
			
			// A new ball starts with no feedback strip on screen.
			setShotPerfectAnimPlayed(false);
			// Restarts the bot timer so the bot's next run is timed from the new ball.
			setAiTimeReset();
			// Pause the timing bar while the matching help step is shown
			if (HelpPainter.IsshowHelp()
					&& HelpPainter.getCurrentIndex() == 8 && !HelpPainter.isPauseTimmingBar) {
				HelpPainter.isPauseTimmingBar = true;
			}
			break;
		case 9:
			 // Entering shot selection restarts the idle animation and the initial stance
			 // animation so paintPlayer plays the stance from its first frame.
			 playeranimations[0].reset();
			 isPlayingInitialAnim = true;
			 initialAnim.reset();
			break;
		case 10:
			// Marks when the post-match wait for the opponent began. updateGameplay times out 20
			// seconds after this.
			waitTimeForOpponentAftermatchCompletion = System.currentTimeMillis();
			stopCrowdSound();
			break;
		default:
			break;
		}
	}
	public void setAiTimeReset() {
		AItime = System.currentTimeMillis();
	}
	// For Virtual Ball target
	private void calculateProjection() {
		// Saves the shared static ball speed. Clones read it while stepping, so the projection
		// uses 14 and the real value is restored on exit.
		float backup = CricketBall.BALL_VISUAL_SPEED;
		
		 CricketBall.BALL_VISUAL_SPEED = 14;
		projectedPoints.removeAll(projectedPoints);
		// Steps a clone so the live ball is not moved. Reduction and spin are copied explicitly
		// onto it.
		CricketBall b = ball.clone();
		b.setReductionZ(ball.getReductionZ());
		b.setSpinAngle(ball.getSpinAngle());
		int delta_time = 380, time = 0;
		boolean conditionBreak = false;

		// The ball moves up the screen toward the batsman, so the loop runs while the shadow is
		// still more than 50 px below the batting grid's bottom edge. It records a point every 380
		// ms step.
		while (b.getShadowY() > CricketBattingDesigner.BATMAN_GRID_Y
				+ CricketBattingDesigner.BATMAN_GRID_HEIGHT - 50) {
			// A ball that stops before reaching the batsman leaves currentGrid at -1.
			if (b.isStoped()) {
				conditionBreak = true;
				break;
			}
			projectedPoints.add(new Point(b.getX2D(), b.getY2D(), b
					.getShadowX(), b.getShadowY()));
			time += delta_time;
			b.update(delta_time, 1.0F, b.getReductionZ(), b.getSpinAngle());
			
		}

		// For Virtual Shadow Target
		if (!conditionBreak) {
			time -= time;
			// The coarse pass overshoots, so a fresh clone is stepped again in fine steps of 1.0
			// from the start.
			b = ball.clone();
			b.setReductionZ(ball.getReductionZ());
			b.setSpinAngle(ball.getSpinAngle());
			b.update(time);
		
			while (b.getShadowY() > CricketBattingDesigner.BATMAN_GRID_Y
					+ CricketBattingDesigner.BATMAN_GRID_HEIGHT) {
				// Fine steps until the shadow crosses the batting grid's bottom edge, which gives
				// the point where the ball enters the grid.
				b.update(1.0F);
			}

			currentGrid = -1;
			Vector<Grid> gridVector = Background.getInstance().getGridVector();
			Iterator<Grid> iterator = gridVector.iterator();
			while (iterator.hasNext()) {
				Grid grid = iterator.next();
				// The grid is chosen by the ball's drawn position, which includes height, not by
				// its shadow. The first grid that contains it wins.
				if (grid.isCollision((int) b.getX2D(), (int) b.getY2D())) {
					currentGrid = grid.getIndex();
					// During the first help steps the target grid is fixed
					if (HelpPainter.IsshowHelp()&& HelpPainter.getCurrentIndex()<=6) {
						currentGrid = 16;
					}
					// The blink also gates state 4, which waits until no grid blinks before
					// simulating.
					grid.setBlink(true);
					break;
				}
			}
			
		} else {
			
			currentGrid = -1;
		}
		
		 CricketBall.BALL_VISUAL_SPEED = backup;
	}
	public void calculateProjectionForWK() {
		// Uses the same two-pass stepping as calculateProjection, with the keeper's line as the
		// target. The point where the ball reaches that line is handed to the keeper to choose a
		// catch animation.
		float backup = CricketBall.BALL_VISUAL_SPEED;
		 CricketBall.BALL_VISUAL_SPEED = 14;
		projectedPoints.removeAll(projectedPoints);
		CricketBall b = ball.clone();
		b.setReductionZ(ball.getReductionZ());
		b.setSpinAngle(ball.getSpinAngle());
		int delta_time = 380, time = 0;
		boolean conditionBreak = false;

		// The coarse pass stops 50 px short of the keeper's y, and the fine pass then runs to the
		// keeper's y itself.
		while (b.getShadowY() > keeper.getKeeperY()-50) {
			if (b.isStoped()) {
				conditionBreak = true;
				break;
			}
			projectedPoints.add(new Point(b.getX2D(), b.getY2D(), b
					.getShadowX(), b.getShadowY()));
			time += delta_time;
			b.update(delta_time, 1.0F, b.getReductionZ(), b.getSpinAngle());
			
		}

		// For Virtual Shadow Target
		if (!conditionBreak) {
			time -= time;
			b = ball.clone();
			b.setReductionZ(ball.getReductionZ());
			b.setSpinAngle(ball.getSpinAngle());
			b.update(time);
		
			while (b.getShadowY() >  keeper.getKeeperY()) {
				b.update(1.0F);
			}

			// The boolean result is ignored; the call is made for its effect on the keeper.
			if(keeper.setCatchAnimID((int) b.getX2D(),(int) b.getY2D())){
			}
			
		}
		
		 CricketBall.BALL_VISUAL_SPEED = backup;
	}
	
	private void calculateProjectionForLBW() {
		// Projects the delivery to the stump line in two passes, like calculateProjection. The
		// flag it sets decides later whether a pad hit counts as LBW.
		float backup = CricketBall.BALL_VISUAL_SPEED;
		
		CricketBall.BALL_VISUAL_SPEED = 14;
		projectedPoints.removeAll(projectedPoints);
		CricketBall b = ball.clone();
		b.setReductionZ(ball.getReductionZ());
		b.setSpinAngle(ball.getSpinAngle());
		int delta_time = 380, time = 0;
		boolean conditionBreak = false;

		while (b.getShadowY() > stumpY - 50) {
			if (b.isStoped()) {
				conditionBreak = true;
				break;
			}
			projectedPoints.add(new Point(b.getX2D(), b.getY2D(), b
					.getShadowX(), b.getShadowY()));
			time += delta_time;
			b.update(delta_time, 1.0F, b.getReductionZ(), b.getSpinAngle());
			
		}

		// For Virtual Shadow Target
		if (!conditionBreak) {
			time -= time;
			b = ball.clone();
			b.setReductionZ(ball.getReductionZ());
			b.setSpinAngle(ball.getSpinAngle());
			b.update(time);
		
			while (b.getShadowY() > stumpY) {
				b.update(1.0F);
			}

			// Cleared and set only when the ball reaches the stump line. A ball that stops short
			// leaves the flag as it was.
			enableLBWCheck = false;
			if (checkStumpHit(b)) {
				enableLBWCheck = true;
				GameActivity.DisplayMsg("LBW ENABELED");
			}
		}
		
		 CricketBall.BALL_VISUAL_SPEED = backup;

	}

	// True when the ball's shadow lies on the stump base and the ball itself inside the stump image
	private boolean checkStumpHit(CricketBall ball) {
		// The stump base is a strip a quarter of the stump image's height tall, ending at stumpY
		// and centred on stumpX. Example: a 40 by 120 image at (500, 600) gives a base strip x 480
		// to 520, y 570 to 600, and a body rectangle y 480 to 600. Both the shadow and the ball
		// must fall inside.
		int stumps3dWidth = Constants.IMG_STUMP.getHeight() / 4;
		int _x = stumpX - Constants.IMG_STUMP.getWidth() / 2;
		int _y = stumpY - stumps3dWidth;
		return Util.isInRect(_x, _y, Constants.IMG_STUMP.getWidth(), stumps3dWidth, (int) ball.getShadowX(),
				(int) ball.getShadowY())
				&& Util.isInRect(_x, stumpY - Constants.IMG_STUMP.getHeight(),
						Constants.IMG_STUMP.getWidth(), Constants.IMG_STUMP.getHeight(), (int) ball.getX2D(),
						(int) ball.getY2D());
	}



	private void checkForLBW() {

		
		// Contact is only possible once the shadow has reached the batsman's line; y shrinks as
		// the ball approaches.
		if ((int) ball.getShadowY() <= CricketBattingDesigner.BATSMAN_POSITION_Y) {
			if (UseGericFormulaForLBW) {
				// Using Generic Formula
				int frameId = playeranimations[0]
						.getFrameId(0);
				int collionCnt = playeranimations[0]
						.getFrameNoOfCollisions(frameId);
				for (int i = 0; i < collionCnt; i++) {
					int collionArray[] = new int[4];
					playeranimations[0]
							.getgTantra().getCollisionRect(frameId, collionArray,
									i);
					// Places the rectangle at batsmanX plus the current shot frame's minimum x
					// plus half of (frame width minus rectangle x). Example: batsmanX 400, minimum
					// x -30, width 100, rectangle x 20 gives 400 - 30 + 40 = 410.
					int batsmanActualX = (batsmanX
							+ playeranimations[currentShot.getAnimIndex()]
									.getCurrentFrameMinimumX() + ((playeranimations[currentShot
							.getAnimIndex()].getCurrentFrameWidth() - collionArray[0]) >>1));
					int batsmanActualY = batsmanY + collionArray[1];
					int batsmanWidth = collionArray[2];
					int batsmanHeight = collionArray[3];

					// The struck flag makes only the first body contact count for this ball.
					if (!ball.isStriked()
							&& Util
									.isInRect(batsmanActualX, batsmanActualY,
											batsmanWidth, batsmanHeight, (int) ball
													.getX2D(), (int) ball.getY2D())) {

					
						// The ball is deflected off the body either way. The projected stump hit
						// only decides whether it is out.
						reflect.calculateReflectionLBW(ball);
						ball.setCollidedWithBody(true);
						ball.setStriked(true);

						if (enableLBWCheck) {

							SoundManager.getInstance().playSound(21);
							GameActivity.DisplayMsg("LBW");

							ball.setLBW(true);
							// LBW scores -3 here and bowled scores -2 in checkCleanBold.
							// setUmpireAnim treats -1 to -3 alike.
							Hud.addUserScore(-3);
							break;
						} else {

							// A body hit that would miss the stumps records a zero-run ball.
							toastString="add 0 on lbw in UseGericFormulaForLBW";
							Hud.addUserScore(0);
							break;
						}
					}
				}

			} else {
				// Using Manual Collision
				int frameId = playeranimations[currentShot.getAnimIndex()]
						.getCurrentFrameId();
				int collionCnt = playeranimations[currentShot.getAnimIndex()]
						.getCurrentFrameNoOfCollisions();
				for (int i = 0; i < collionCnt; i++) {
					int collionArray[] = new int[4];
					playeranimations[currentShot.getAnimIndex()]
							.getgTantra().getCollisionRect(frameId, collionArray,
									i);
					int batsmanActualX = batsmanX + collionArray[0];
					int batsmanActualY = batsmanY + collionArray[1];
					int batsmanWidth = collionArray[2];
					int batsmanHeight = collionArray[3];

					if (!ball.isStriked()
							&& Util
									.isInRect(batsmanActualX, batsmanActualY,
											batsmanWidth, batsmanHeight, (int) ball
													.getX2D(), (int) ball.getY2D())) {
						// Rectangle part
					
						reflect.calculateReflectionLBW(ball);
						ball.setStriked(true);

						if (enableLBWCheck) {
							GameActivity.DisplayMsg("LBW");
							ball.setLBW(true);
							Hud.addUserScore(-3);
							
						} else {
							toastString="add 0 on lbw on non generic";
							Hud.addUserScore(0);
						}
					}
				}
			}
		}
	}



	public static MyGameEngine getInstance() {
		// Creates the engine on first use, which runs the constructor and its data loading.
		// Nothing here synchronizes concurrent first calls.
		if (myGameEngine == null) {
			myGameEngine = new MyGameEngine();
		}
		return myGameEngine;
	}

	public static void setMyGameEngineState(int state) {
		
		
		// The state is stored before the side effects, so the getInstance call below sees the new
		// value.
		myGameEngineState = state;
		switch (myGameEngineState) {
	
		case 14:
			// Leaving gameplay for the result screen stops the crowd loop. This may create the
			// engine if none exists yet.
			getInstance().stopCrowdSound();
			break;
			
		default:
			break;
		}
		// Pause state
		if(state==8){
			buttonPressSound();
			SoundManager.getInstance().stopMediaPlayer();
			SoundManager.getInstance().stopSound();
		}
		// SoundManager is told of every state change, including ones with no case here.
		SoundManager.getInstance().updateSoundInEngineState(state);
	}
	private static void buttonPressSound() {
		
		SoundManager.getInstance().playSound(1);
	}
	public static int getMyGameEngineState() {
		return myGameEngineState;
	}

	public void updateMyGameEngine() {
		// Only states 7 and 8 do work each tick. The result screen (14) is painted and takes
		// input, but nothing is updated here for it.
		switch (myGameEngineState) {
	
		case 7:
			updateGameplay();
			break;
		
		case 8:
			PauseMenu.getInstance().update();
			break;
		
		default:
			break;
		}

	}

	public void checkOnConnectionInterrupt() {
	}

	public void showInterruptMessage(String title, String statusMsg) {
	// Shows the interruption popup once. It switches to the result screen and clears the
	// interrupted flag so updateGameplay stops raising it again.
	if(!isShowtoast){
		WinMenu.getInstance().setMenuInteruptConnectioOccured(true,
				title,
				statusMsg, "OK");
		WinMenu.getInstance().setInterruptedPopup(true);
		WinMenu.getInstance().reset();
		setMyGameEngineState(14);
		Constants.connectionIntrupted = false;
		isShowtoast=true;
		}

	}

	public void setShotplayed(boolean shotplayed) {
		this.shotplayed = shotplayed;
	}

	private int findItemInArray(int item, int[] array) {

		for (int i = 0; i < array.length; i++) {

			if (array[i] == item) {
				return 0;
			}
		}
		return -1;
	}

	private int isItemInArray(int item, int[] array) {
		// Returns the first position holding item, or -1. The shot selection lookup before the
		// loop has no effect on the result.
		shotSelection.getGridVector();
		for (int i = 0; i < array.length; i++) {
			if (array[i] == item) {
				return i;
			}
		}
		return -1;
	}


	public double getBallXInFieldState() {
		// Adds half the screen size to the ball's coordinates. The other three getters do the same
		// for y and for the shadow.
		return (Constants.SCREEN_WIDTH / 2)
				+ ball.getX2D();
	}

	public double getBallYInFieldState() {
		return (Constants.SCREEN_HEIGHT / 2)
				+ ball.getY2D();
	}

	public double getBallShadowXInFieldState() {
		return (Constants.SCREEN_WIDTH / 2)
				+ ball.getShadowX();
	}

	public double getBallShadowYInFieldState() {
		return (Constants.SCREEN_HEIGHT / 2)
				+ ball.getShadowY();
	}

	private void edgeSound() {
		SoundManager.getInstance().playSound(16);

	}

	private void hitSounds(int shotCode) {
		// Shot indexes 7 and 8 (the straight drives) play sound 17, index 16 (the square cut)
		// plays 15, and every other shot plays 19.
		switch (shotCode) {
		case 7:
		case 8:
			SoundManager.getInstance().playSound(17);
			break;

		case 16:
			SoundManager.getInstance().playSound(15);
			break;
		default:
			SoundManager.getInstance().playSound(19);
			break;
		}

	}

	private void checkCleanBold() {
		// Uses the same stump geometry as checkStumpHit on the live ball. An unstruck ball with
		// its shadow on the stump base and its body inside the stump image is bowled.
		int stumpH = Constants.IMG_STUMP.getHeight() / 4;
		int stumpX1 = stumpX - Constants.IMG_STUMP.getWidth() / 2;
		int stumpY1 = stumpY - stumpH;

		if ( !ball.isStriked()
				&& Util.isInRect(stumpX1, stumpY1, Constants.IMG_STUMP
						.getWidth(), stumpH, (int) ball.getShadowX(),(int) ball
						.getShadowY())
				&&Util.isInRect(stumpX1,
								stumpY - Constants.IMG_STUMP.getHeight(),
								Constants.IMG_STUMP.getWidth(),
								Constants.IMG_STUMP.getHeight(),
								(int) ball.getX2D(), (int)ball.getY2D())) {
			SoundManager.getInstance().playSound(22);
			Hud.addUserScore(-2);
			// paintPlayer draws the broken-stump image while this flag is set, and it stops the
			// LBW check in states 5 and 6.
			ball.setCleanBold(true);

		}

	}


	private void updateGameplay() {
	
		// Cleared every tick; the ball-finished branches set it so the tick time is not refreshed.
		isreturn = false;
		
		// While an opponent's absence is being timed, each tick checks for the timeout.
		if (checkOppStatus)
			checkOpponentStatusToPlayame();
		
		// An interrupted connection takes over the whole tick. The popup strings depend on whether
		// the user is being marked as the loser.
		if (Constants.connectionIntrupted && getMyGameEngineState() != 14) {
			if (WinMenu.setForcefullyLoser) {
				showInterruptMessage((String) MyGameCanvas.getInstance().getVector().elementAt(299),
						(String) MyGameCanvas.getInstance().getVector().elementAt(300));
			} else {
				showInterruptMessage((String) MyGameCanvas.getInstance().getVector().elementAt(301),
						(String) MyGameCanvas.getInstance().getVector().elementAt(302));
			}

		} 
		else {

			Background.getInstance().update();

			if (myGameEngineState != 14) {

				if (startSuperOver) {
					// The super over ends when each side has six scored balls or two wickets.
					// Example: user out twice and opponent at six balls ends it.
					if ((Hud.getUserScoreVector().size() == 6 || Hud.getUserWickets() == 2)
							&& (Hud.getOpponentWickets() == 2 || Hud.getOpponentScoreVector().size() == 6)) {
						if (!isWinWait) {
							isWinWait = true;
							winWaitTime = 0;
						} else {
							// The first qualifying tick arms the delay. The result screen opens on
							// the 22nd tick after that, and every tick of the delay returns before
							// play continues.
							if (winWaitTime++ > 20) {
								WinMenu.getInstance().setInterruptedPopup(false);
								WinMenu.getInstance().reset();
								setMyGameEngineState(14);

							}
						}
						return;
					}

				} else {
					// A regular match ends when the user has six scores in the last over, both
					// sides report two overs and the opponent has six scores too.
					if (Hud.getUserScoreVector().size() == 6 && recevingOverCountBYOpp == 2 && overCount == 2) {
						if (Hud.getOpponentScoreVector().size() == 6) {
							if (!isWinWait) {
								isWinWait = true;
								winWaitTime = 0;
							} else {
								if (winWaitTime++ > 20) {
									WinMenu.getInstance().reset();
									setMyGameEngineState(14);
								}
							}
							return;
						}
					}
				}

			}
			
			// Runs every 6.5 s, or every 1 s once the user has scored more balls than the
			// opponent, so a trailing opponent catches up faster.
			if ((System.currentTimeMillis() - AItime) >= 6500L || ((System.currentTimeMillis() - AItime) >= 1000L && isUserPlayedMoreBalls())) {   

				if (Constants.IsPlayingBot && internalState != 0) {

					// The bot scores one run value per timer period while it may still bowl. Once
					// its over is done it reports that, and the user's next over can start if the
					// user's over is also done.
					if (checkBowlerStatus()) {

						setAiTimeReset();

						if (!HelpPainter.IsshowHelp()) {

							// bot opponent scores its run
							Hud.addAIRun(AIDesigner.getRunFromAI(Constants.CURRENT_AI_LEVEL));

						}

						// over complete and increase count
					} else {
						setAiTimeReset();

						setOppOverStatus(true, Hud.getOpponentOversCount());
						if (isOverComplete) {
							setNextOver();
						}
					}

				} 
				else if ((internalState == 10 || isOverComplete) && !Constants.IsPlayingBot) {

					setAiTimeReset();

					WarpController.getInstance().updateProperty(WarpController.DUMMY_EVENT, 0, 0);

				}
			}

			switch (internalState) {

			case 0:

			{
				// First tick after the popup animation ends: mark it over and restart the
				// timestamp for the 2-second hold.
				if (overUpPopupAnim.isAnimOver() && !isOverCountAnimOver) {
					isOverCountAnimOver = true;
					bowlerPopupShowingCount = System.currentTimeMillis();
				}

				else if (overUpPopupAnim.isAnimOver() && System.currentTimeMillis() - bowlerPopupShowingCount > 2 * 1000) {
					isOverComplete = false;
					// The next ball is only set up when no shot type is still selected.
					if (shotSelection.getShotType() == -1) {
						shotplayed = false;
						shotSelection.reset();
						Log.v("LOG", " call reset: from CHOOSE_BALLER");
						setPitchGridCount = 0;
						getInstance().getFielders().setReadyFieldersForFielding(false);
						setInternalState(2);
					}
				}
			}
				break;

			case 1: {
				if (overUpPopupAnim.isAnimOver() && !isOverCountAnimOver) {
					isOverCountAnimOver = true;
					bowlerPopupShowingCount = System.currentTimeMillis();
				}

				else if (overUpPopupAnim.isAnimOver() && System.currentTimeMillis() - bowlerPopupShowingCount > 2 * 1000) {
					setInternalState(0);
				}
			}
			break;
			case 2: {

				// The crowd loop starts once per entry and is skipped when music is off or the
				// result screen is up.
				if (!isCrowdSounPlayed) {
					isCrowdSounPlayed = true;
					if (!SoundManager.getInstance().isMusicOff && getMyGameEngineState() != 14) {
						SoundManager.getInstance().playSound(11, true);
					}

				}

				// Help step 8 freezes the ball setup until the help clears the pause.
				if (HelpPainter.IsshowHelp() && HelpPainter.getCurrentIndex() == 8 && HelpPainter.isPauseTimmingBar) {
					return;
				}

				// These per-ball resets run on every tick spent waiting in state 2, up to the
				// 21st.
				shotSelection.resetIsShotSelected();
				
				fielders.reset();
				ball.setScale(100);
				this.resultString = "";
				currentShot = availableShots.get(0);
				setPitchGridCount++;
				// The delivery is set up on the 21st tick in this state.
				if (setPitchGridCount > 20) {
					
					int index = ProjetileUtil.getRandomNumber(0, baller.getGridsAllowed().length);
					int gridID;

					// pick a pitch grid that was not used yet, refilling the pool when it is empty
					if (!tileIdVector.isEmpty()) {
						index = ProjetileUtil.getRandomNumber(0, tileIdVector.size());
						gridID = tileIdVector.elementAt(index);
						tileIdVector.removeElementAt(index);
					} else {
						for (int i = 0; i < baller.getGridsAllowed().length; i++)
							tileIdVector.add(i);

						index = ProjetileUtil.getRandomNumber(0, tileIdVector.size());
						gridID = tileIdVector.elementAt(index);
						tileIdVector.removeElementAt(index);
					}

					// The early help steps always pitch in the bowler's second allowed grid.
					if (HelpPainter.IsshowHelp() && HelpPainter.getCurrentIndex() <= 6)
						gridID = 1;

					// This check compares the pool position, not the mapped cell number, against
					// the grid count.
					if (gridID < ballingGrid.size()) {
						Hud.getInstance().resetHUd();

						// Bowling types 4 and 5 use the second keeper position and the others the
						// first, both at a scaled size of 100.
						if (baller.getBallingType() == 4 || baller.getBallingType() == 5) {
							keeper.reset(Constants.getBGXScaleValue(CricketBowlingDesigner.KeeperXY[1][0]), Constants.getBGYScaleValue(CricketBowlingDesigner.KeeperXY[1][1]),
									Constants.getBGScaleValue(100, Constants.bg_Y_Scale), CricketBowlingDesigner.KeeperMinMaxAngle[0], // minangle
									CricketBowlingDesigner.KeeperMinMaxAngle[1]); // maxangle
						} else {
							keeper.reset(Constants.getBGXScaleValue(CricketBowlingDesigner.KeeperXY[0][0]), Constants.getBGYScaleValue(CricketBowlingDesigner.KeeperXY[0][1]),
									Constants.getBGScaleValue(100, Constants.bg_Y_Scale), CricketBowlingDesigner.KeeperMinMaxAngle[0], // minangle
									CricketBowlingDesigner.KeeperMinMaxAngle[1]); // maxangle
						}

						isPlayingStartAnim = false;
						isPlayingEndAnim = false;
						pitchMarkerEndAnim.reset();
						pitchMarkerStartAnim.reset();

						// The pool value is a position in the bowler's allowed list, and that
						// entry names the ballingGrid cell.
						Grid g = ballingGrid.elementAt(baller.getGridsAllowed()[gridID]);

						// The pitch point is random and kept 1 px inside the cell on each side.
						tipX = ProjetileUtil.getRandomNumber(g.getX() + 1, g.getX() + g.getWidth() - 1);
						tipY = ProjetileUtil.getRandomNumber(g.getY() + 1, g.getY() + g.getHeight() - 1);

						if (HelpPainter.IsshowHelp() && HelpPainter.getCurrentIndex() <= 6) {
							tipX = Constants.Tip_X;
							tipY = Constants.Tip_Y;
						}

						ball.setPosition(shotSelection.getReleaseX(), shotSelection.getReleaseY(), shotSelection.getReleaseHeight());
						// Hud receives the cell number counted from 1.
						Hud.setBowlingGridID(g.getIndex() + 1);
						initBall(baller.getGridsAllowed()[gridID]);

					}
				}
			}
				break;
			case 3: {
				bar.getProgress();
			}

				break;

			case 4: {	
				// State 4 waits until the projection's grid blink has ended, then starts the
				// simulation with the struck flag cleared.
				boolean collision = false;
				Vector<Grid> vect = Background.getInstance().getGridVector();

				Iterator<Grid> iterator = vect.iterator();
				while (iterator.hasNext()) {
					Grid grid = (Grid) iterator.next();
					if (grid.isBlink()) {
						collision = true;
						break;
					}
				}
				if (!collision) {
					ball.setStriked(false);
					{
						setInternalState(5);
					}
				}

			}
				break;

			case 5:
			case 6: {

				// While help step 6 pauses the timing bar, the tick time is refreshed so the ball
				// does not jump forward by the paused time on resume.
				if(HelpPainter.IsshowHelp() && HelpPainter.getCurrentIndex() == 6 && HelpPainter.isPauseTimmingBar){
					time = System.currentTimeMillis();
					return;
				}

				// LBW is not checked after a bowled ball or an edge, and bowled is not checked
				// after an LBW.
				if (!ball.isCleanBold() && !Constants.isEdge) {
					checkForLBW();
				}
				if (!ball.isLBW()) {
					checkCleanBold();
				}

				boolean isShotPlayed = false;
				boolean isStriked = false;
				// Advances by the milliseconds since the previous tick, which can include time
				// skipped by returns that left time unchanged.
				ball.update(System.currentTimeMillis() - time);

				fielders.update(ball);
				keeper.update(ball);

				
				// During the help's shot-execution step the ball keeps moving but bat contact is
				// not tested. The help prompt starts once the ball has pitched.
				if (HelpPainter.IsshowHelp() && HelpPainter.getCurrentIndex()==6 && !HelpPainter.isPauseTimmingBar && HelpPainter.isShowShotExecutionHelp) {
					time = System.currentTimeMillis();
					if(ball.getTipsCounter() >=1){
						shotSelection.startShotExecutionHelp();	
					}						
					return;
				}
				

				if (batCollider != null && !Constants.GAME_PAUSED) {
					
					// Contact is tested only for a real shot whose animation is still playing, on
					// a ball that is not out, caught or already struck, and only when
					// batCollider.update reports the ball at the bat.
					if(!ball.isLBW() && !ball.isCleanBold() && !ball.isCatched() && !ball.isStriked() && (currentShot.getShotIndex() != 0) && !playeranimations[currentShot.getAnimIndex()].isAnimationOver() && batCollider.update(ball)){
						
						boolean isAllowToCheckForShot = true;

						// The shot animation's current frame must be one of the shot's collision
						// frames for contact to score.
						int itemFound = findItemInArray(playeranimations[currentShot.getAnimIndex()].getCurrentFrameIndex(), currentShot.getCollisionFrames());	
						if(isAllowToCheckForShot && itemFound != -1){
							if(HelpPainter.IsshowHelp()){
								if(HelpPainter.getCurrentIndex() == 6)
								shotHittedRegion = 1;
							}								
						}					


						if(!isAllowToCheckForShot)
							showSachineFeedback((String) MyGameCanvas.getInstance().getVector().elementAt(151),true);

						// shotHittedRegion stays -1 until getRegoinId runs on shot release, so a
						// ball reaching the bat with no shot played scores nothing here.
						if (-1 != itemFound && isAllowToCheckForShot && shotHittedRegion != -1) {

							int angle = 0;
							int fource = 0;
							this.resultString = "";
							int playingType = isItemInArray(currentGrid, currentShot.getGridsAllowed());
							if (playingType != -1) {
								
							}

							// Region 1 uses the first force and lofted angle, with the angle
							// capped at 65. It scores six when the projected grid is one the shot
							// allows, and two otherwise.
							if (shotHittedRegion == 1) {

								isShotPlayed = true;
								fource = currentShot.getFource()[0];
								angle = currentShot.getLoftedAngles()[0];

								if (angle > 65) {
									angle = 65;
								}

								boolean isShotPlayedAsPerGrid = false;

								if (-1 != isItemInArray(currentGrid, currentShot.getGridsAllowed())) {
									isShotPlayedAsPerGrid = true;
								}

								if (isShotPlayedAsPerGrid) {
									{
										Hud.addUserScore(6);
										this.resultString = (String) MyGameCanvas.getInstance().getVector().elementAt(35);
										ball.setAddTrail(true);
										palyBatHitAnim_Id = 2;
										{
											
											// The feedback string is the same on both sides of the
											// collider's middle for this region.
											int middleX = batCollider.getTopScoreMiddleY();
											if (TimmingBarDummy.PLAYED_SHOT_CENTER <= middleX) {
												showSachineFeedback((String) MyGameCanvas.getInstance().getVector().elementAt(143),true);
											} else {

												showSachineFeedback((String) MyGameCanvas.getInstance().getVector().elementAt(143), true);
											}

										}
									}

								} else {

									{
										Hud.addUserScore(2);

										this.resultString = (String) MyGameCanvas.getInstance().getVector().elementAt(38);
										palyBatHitAnim_Id = 0;
										{
											int middleX = batCollider.getTopScoreMiddleY();
											if (TimmingBarDummy.PLAYED_SHOT_CENTER <= middleX) {
												showSachineFeedback((String) MyGameCanvas.getInstance().getVector().elementAt(146), true);
											} else {

												showSachineFeedback((String) MyGameCanvas.getInstance().getVector().elementAt(146),true);
											}

										}
									}

								}

							} else if (shotHittedRegion == 2) {
								// Region 2 uses the second force and angle. It scores four on an
								// allowed grid and one otherwise, with the four-hit effect only on
								// the allowed grid.
								isShotPlayed = true;
								fource = currentShot.getFource()[1];
								angle = currentShot.getLoftedAngles()[1];

								boolean isShotPlayedAsPerGrid = false;
								if (-1 != isItemInArray(currentGrid, currentShot.getGridsAllowed())) {
									isShotPlayedAsPerGrid = true;
								}

								if (isShotPlayedAsPerGrid) {
									{
										Hud.addUserScore(4);
										this.resultString = (String) MyGameCanvas.getInstance().getVector().elementAt(36);
										ball.setAddTrail(true);
										palyBatHitAnim_Id = 1;

										{

											int middleX = batCollider.getTopScoreMiddleY();

											if (TimmingBarDummy.PLAYED_SHOT_CENTER <= middleX) {
												showSachineFeedback((String) MyGameCanvas.getInstance().getVector().elementAt(144),  true);
											} else {

												showSachineFeedback((String) MyGameCanvas.getInstance().getVector().elementAt(144),  true);
											}

										}
									}
								}

								else {

									{
										Hud.addUserScore(1);
										this.resultString = (String) MyGameCanvas.getInstance().getVector().elementAt(39);
										palyBatHitAnim_Id = 0;

										{

											int middleX = batCollider.getTopScoreMiddleY();

											if (TimmingBarDummy.PLAYED_SHOT_CENTER <= middleX) {
												showSachineFeedback((String) MyGameCanvas.getInstance().getVector().elementAt(147),  true);
											} else {

												showSachineFeedback((String) MyGameCanvas.getInstance().getVector().elementAt(147),  true);
											}

										}
									}

								}

							} else if (shotHittedRegion == 3) {
								// Region 3 scores three whatever the grid. It is the one band
								// whose feedback string differs by which side of the middle the
								// shot was played.
								isShotPlayed = true;
								fource = currentShot.getFource()[2];
								angle = currentShot.getLoftedAngles()[2];
								
									{
								
										Hud.addUserScore(3);
										this.resultString = (String) MyGameCanvas.getInstance().getVector().elementAt(37);

										palyBatHitAnim_Id = 0;
										{
											int middleX = batCollider.getTopScoreMiddleY();
											if (TimmingBarDummy.PLAYED_SHOT_CENTER <= middleX) {
												showSachineFeedback((String) MyGameCanvas.getInstance().getVector().elementAt(275), true);
											} else {

												showSachineFeedback((String) MyGameCanvas.getInstance().getVector().elementAt(145), true);
											}

										}
									}
								
							} else if (shotHittedRegion == 4) {
								// Region 4 scores two with the fourth force and angle, and region
								// 5 below scores one with the fifth.
								isShotPlayed = true;
								fource = currentShot.getFource()[3];
								angle = currentShot.getLoftedAngles()[3];

									{
									
										Hud.addUserScore(2);
										
										this.resultString = (String) MyGameCanvas.getInstance().getVector().elementAt(38);
									
										palyBatHitAnim_Id = 0;
												{
											int middleX = batCollider.getTopScoreMiddleY();
											if (TimmingBarDummy.PLAYED_SHOT_CENTER <= middleX) {
												showSachineFeedback((String) MyGameCanvas.getInstance().getVector().elementAt(146), true);
											} else {

												showSachineFeedback((String) MyGameCanvas.getInstance().getVector().elementAt(146), true);
											}

										}
									}
							} else if (shotHittedRegion == 5) {
								isShotPlayed = true;
								fource = currentShot.getFource()[4];
								angle = currentShot.getLoftedAngles()[4];
						
									{
										Hud.addUserScore(1);
									
										this.resultString = (String) MyGameCanvas.getInstance().getVector().elementAt(39);

										palyBatHitAnim_Id = 0;
										{

											int middleX = batCollider.getTopScoreMiddleY();

											if (TimmingBarDummy.PLAYED_SHOT_CENTER <= middleX) {
												showSachineFeedback((String) MyGameCanvas.getInstance().getVector().elementAt(147), true);
											} else {

												showSachineFeedback((String) MyGameCanvas.getInstance().getVector().elementAt(147), true);
											}

										}
									}
							} else if (shotHittedRegion == 6) {
								// An edge scores nothing here. isStriked routes the ball to a
								// catch below instead of a bat reflection.
								isShotPlayed = true;

								{

									// edge: the ball goes to a catching fielder
									this.resultString = (String) MyGameCanvas.getInstance().getVector().elementAt(40);
									isStriked = true;

									palyBatHitAnim_Id = 0;

									{

										int middleX = batCollider.getTopScoreMiddleY();

										if (TimmingBarDummy.PLAYED_SHOT_CENTER <= middleX) {
											showSachineFeedback((String) MyGameCanvas.getInstance().getVector().elementAt(148), true);
										} else {

											showSachineFeedback((String) MyGameCanvas.getInstance().getVector().elementAt(148), true);
										}

									}

								}
							} else if (shotHittedRegion == 0) {
								// A miss sets isMISSED and no shot counts. The feedback string
								// depends on which side of the middle the timing fell.
								isShotPlayed = false;
								toastString = "add 0 on miss";
								palyBatHitAnim_Id = -1;
								this.resultString = (String) MyGameCanvas.getInstance().getVector().elementAt(41);
								Constants.isMISSED = true;
								{

									{

										int middleX = batCollider.getTopScoreMiddleY();

										if (TimmingBarDummy.PLAYED_SHOT_CENTER <= middleX) {
											showSachineFeedback((String) MyGameCanvas.getInstance().getVector().elementAt(149),  true);
										} else {

											showSachineFeedback((String) MyGameCanvas.getInstance().getVector().elementAt(150), true);
										}

									}

								}
							}


							// help mode forces a six on this step
							if(HelpPainter.IsshowHelp() && HelpPainter.getCurrentIndex()==6){
								// Advancing the help index makes this override run once. It forces
								// a six with the first force and angle whatever region was found.
								HelpPainter.setCurrentIndex( HelpPainter.getCurrentIndex()+1);
								isShotPlayed = true;
								fource = currentShot.getFource()[0];
								angle = currentShot.getLoftedAngles()[0];

								if (angle > 65) {
									angle = 65;
								}

								this.resultString = (String) MyGameCanvas.getInstance().getVector().elementAt(35);
								ball.setAddTrail(true);
								Hud.addUserScore(6);
								isStriked = false;
								batCollider.setSix();
								palyBatHitAnim_Id = 2;
								{

									int middleX = batCollider.getTopScoreMiddleY();
									if (TimmingBarDummy.PLAYED_SHOT_CENTER <= middleX) 
										showSachineFeedback((String) MyGameCanvas.getInstance().getVector().elementAt(143), true);
									else 
										showSachineFeedback((String) MyGameCanvas.getInstance().getVector().elementAt(143), true);
								}

							}

							// A played shot is applied once, since ball.setStriked(true) below
							// stops further contact tests.
							if (isShotPlayed) {

								Hud.setType(resultString);

								if (!isStriked) {
									// The direction is random strictly inside the shot's angular
									// range. Example: a range of 30 to 60 gives 31 to 59.
									reflect.angle = ProjetileUtil.getRandomNumber(currentShot.getAngularAngles()[0] + 1, currentShot.getAngularAngles()[1] - 1);
									reflect.batAngle = angle;

									reflect.reset();
									// Spin is zeroed so the struck ball does not keep the bowler's
									// turn.
									ball.setSpinAngle(0);
									reflect.calculateReflection(ball, fource);
									ball.setBallVisualspeed(CricketBall.BALL_VISUAL_SPEED);

									hitSounds(currentShot.getShotIndex()); 

									ball.setStriked(true);

									// The effect position is captured only if no effect is still
									// playing, so overlapping hits keep the first position.
									if (!palyBatHitAnim) {
										palyBatHitAnim = true;
										batX = ball.getX2D();
										batY = ball.getY2D();
									}
								} else {
									edgeSound();
									Constants.isEdge = true;
									// The shot names the catching fielder; initCatchBall treats 0
									// as the keeper.
									int fielderID = currentShot.getCatchFielderId();
									initCatchBall(fielderID);
									ball.setStriked(true);


									if (!palyBatHitAnim) {
										palyBatHitAnim = true;
										batX = ball.getX2D();
										batY = ball.getY2D();
									}

								}
							}

						}
					}
					
					// struck ball has left the camera switch grid and the shot animation is over
					if (ball.isStriked() && !cameraSwitchGrid.isCollision((int)ball.getShadowX(), (int) ball.getShadowY()) && playeranimations[currentShot.getAnimIndex()].isAnimationOver()) {
						setInternalState(7);
					}
				}

				// Once the shadow is above the top of the stumps, an unstruck, unedged ball
				// records a zero. With a stroke chosen, this waits until its animation has ended.
				if ((int) ball.getShadowY() < stumpY - Constants.IMG_STUMP.getHeight()) {

					if (currentShot.getAnimIndex() == 0) {
						if (!ball.isStriked()) {
							if (!Constants.isEdge) {

								toastString = "add 0 on behine stump for idle anim";
								Hud.addUserScore(0);
							}

						}

					}

					else {
						if (!ball.isStriked()) {
							if (!Constants.isEdge) {
								if (playeranimations[currentShot.getAnimIndex()].isAnimationOver()) {

									toastString = "add 0 on behine stump ";
									Hud.addUserScore(0);
								}
							}
						}
					}
				}
				if (!Constants.isEdge) {
					// A normal ball finishes when its shadow leaves the screen, it stops or it is
					// caught. An edged ball finishes only when stopped or caught, since it heads
					// off-screen toward the catcher.
					if (!Util.isInRect(0, 0, Constants.SCREEN_WIDTH, Constants.SCREEN_HEIGHT, (int) ball.getShadowX(), (int) ball.getShadowY()) || ball.isStoped() || ball.isCatched()) {
						// Called on every tick while the ball is finished; the countdown inside
						// advances per call.
						updateNextBallStartCount();
						isreturn = true;
						break;
					}
				} else if (ball.isStoped() || ball.isCatched()) {
					updateNextBallStartCount();
					isreturn = true;
					break;
				}
			}
				break;
			case 7: {

				// Keeps the struck ball and fielders moving after the camera switch, with the same
				// finish rule as states 5 and 6.
				ball.update(System.currentTimeMillis() - time);
				keeper.update(ball);
				fielders.update(ball);

				if (!Constants.isEdge) {
					if (!Util.isInRect(0, 0, Constants.SCREEN_WIDTH, Constants.SCREEN_HEIGHT, (int) ball.getShadowX(), (int) ball.getShadowY()) || ball.isStoped() || ball.isCatched()) {
						updateNextBallStartCount();
					}
				} else if (ball.isStoped() || ball.isCatched()) {
					updateNextBallStartCount();
				}

			}
				break;

			case 10: {
				
				// waiting for the opponent after the match; give up after 20 seconds
				if((System.currentTimeMillis()-waitTimeForOpponentAftermatchCompletion)/1000>20L)
				{
					Constants.connectionIntrupted = true;
				}
				
				// Both this timeout and an interruption from elsewhere end in the same popup.
				if(Constants.connectionIntrupted){
					if(WinMenu.setForcefullyLoser){
					showInterruptMessage((String) MyGameCanvas.getInstance().getVector().elementAt(299), (String) MyGameCanvas.getInstance().getVector().elementAt(300));
					}else {
						showInterruptMessage((String) MyGameCanvas.getInstance().getVector().elementAt(301), (String) MyGameCanvas.getInstance().getVector().elementAt(302));
					}
				}


			}
				break;
			default:
				break;

			}



			// slide the feedback strip in, then out after a short wait
			if (isShotPerfectAnimPlayed()) {
				// While sliding in, the active strip moves right by twice CARD_PADDING per tick
				// until its x reaches 0. For example, a padding of 10 moves it 20 px per tick.
				if (!reduceSachineCounter) {

					if (sachineStrip) {
						sachineX += Constants.CARD_PADDING << 1;
						if (sachineX > 0) {
							sachineX = 0;
						}
					} else {
						bowlerStripX += Constants.CARD_PADDING << 1;
						if (bowlerStripX > 0) {
							bowlerStripX = 0;
						}
					}

					sachineStripShowingCtr++;
				} else {

					// When retracting, the feedback strip first waits WAIT_TIME_FOR_SACHIN_STRIP
					// ticks. The bowler strip slides out at once, and either one clears the shown
					// flag when fully off-screen.
					if (sachineStrip) {
						if (waitTimeForScahinStrip < WAIT_TIME_FOR_SACHIN_STRIP)
							waitTimeForScahinStrip++;
						else {
							sachineX -= Constants.CARD_PADDING << 1;
							if (sachineX + sachineW < 0) {
								sachineX = 0;

								setShotPerfectAnimPlayed(false);
							}
						}
					} else {
						bowlerStripX -= Constants.CARD_PADDING << 1;
						if (bowlerStripX + bowlerStripW < 0) {
							bowlerStripX = 0;
							setShotPerfectAnimPlayed(false);
						}
					}

				}
			}


			// A finished ball leaves time unchanged, so the next tick's elapsed time includes this
			// one.
			if (!isreturn)
				time = System.currentTimeMillis();



		}
	}















    private void checkOpponentStatusToPlayame() {
        // After connectionIntureptedTime ms with the opponent absent, the connection is marked
        // interrupted. The message is shown once per match.
        if ((System.currentTimeMillis() - oppLeftTime) > Constants.connectionIntureptedTime) {
            Constants.connectionIntrupted = true;
            if (!timeOVer) {
                GameActivity.DisplayMsg(((String) MyGameCanvas.getInstance().getVector().elementAt(276)));
                timeOVer = true;
            }
        }
    }

    private boolean isUserPlayedMoreBalls() {
        // True when the user has more scored balls recorded than the opponent; it shortens the bot
        // timer.
        return Hud.getUserScoreAddedCount() > Hud.getOpponentScoreAddedCount();
    }

    public void vibrateDevice(int time) {
    }


    private void ShotImplementatiom() {

        // Fixes the shot, its scoring region and how far into or behind its animation the batsman
        // starts, so the collision frame lines up with the ball's arrival.
        int shotId = shotSelection.getShotType();
        playedShotGrid = shotSelection.getGridByClickedIndex();
        if (shotId != -1) {

            // The shot id must be in availableShots. findShotIndex returns -1 otherwise, which get
            // would reject.
            currentShot = availableShots.get(findShotIndex(shotId));

            playeranimations[currentShot.getAnimIndex()].reset();
            // The scoring band is decided now, from the ball's position at release.
            getRegoinId();
            // Frames needed are the first collision frame plus one. Example: a first collision
            // frame of 9 means 10 frames before contact.
            int actualRequiredFrames = currentShot.getCollisionFrames()[0] + 1;

            // If the ball has not reached the batsman's line, the swing is timed against its
            // remaining distance; otherwise the animation jumps straight to the collision frame.
            if (ball.getShadowY() > CricketBattingDesigner.BATSMAN_POSITION_Y) {

                double distance = Util.get_distance(ball.getShadowX()
                        - CricketBattingDesigner.BATSMAN_POSITION_X, ball.getShadowY()
                        - CricketBattingDesigner.BATSMAN_POSITION_Y);
                // The ball's displacement over 10 time units at its visual speed. Dividing the
                // distance by it and multiplying by 10 gives the remaining time.
                double distanceTravelledinOneMilliSecond = Util.get_distance(
                        ball.getXDistanceCovered(10, ball.getBallVisualspeed()),
                        ball.getYDistanceCovered(10, ball.getBallVisualspeed()));

                // Example: 300 px left at 5 px per 10 units gives 10 * 300 / 5 = 600.
                double avialableTime = (1 * 10 * distance) / distanceTravelledinOneMilliSecond;//Net time
                double requiredTime = GameThread.WAIT_TIME * actualRequiredFrames;

                // Walking time counts toward the swing, so it is taken off the frames' time.
                for (int i = 0; i < timeRequirToTravelDistance.size(); i++) {
                    PlayerMovement temp = timeRequirToTravelDistance.elementAt(i);
                    if (temp.getId() == shotId) {
                        requiredTime -= temp.getTimeTomOve();
                        break;
                    }
                }

                // If the swing is too slow for the ball, the animation skips ahead by the missing
                // frames minus one, kept between 0 and the last pre-contact frame, with no stance
                // hold.
                if (requiredTime > avialableTime) {
                    int diff = (int) ((requiredTime - avialableTime) / GameThread.WAIT_TIME);
                    if (--diff < 0) {
                        diff = 0;
                    }
                    if (diff > (actualRequiredFrames - 1)) {
                        diff = (actualRequiredFrames - 1);
                    }
                    playeranimations[currentShot.getAnimIndex()].setCurrentFrame(diff);
                    addFrameCount = -1;
                } else {
                    // If there is time to spare, the batsman holds his stance for the spare frames
                    // minus one, capped at 50. Example: 600 available, 400 needed and 40 per frame
                    // gives 5, so 4 frames held.
                    int diff = (int) ((avialableTime - requiredTime) / GameThread.WAIT_TIME);
                    if (--diff < 0) {
                        diff = 0;
                    }
                    addFrameCount = diff;
                    if (addFrameCount >= 50)
                    {
                        addFrameCount = 50;
                    }
                }
            } else {
                addFrameCount = -1;
                playeranimations[currentShot.getAnimIndex()].setCurrentFrame(actualRequiredFrames - 1);
            }
            // Playing the shot during help step 6 releases the timing-bar pause.
            if (HelpPainter.IsshowHelp() && HelpPainter.getCurrentIndex() == 6) {
                HelpPainter.isPauseTimmingBar = false;
            }

        }

    }

    private boolean checkBowlerStatus() {
        // The bot may keep scoring while it has fewer than six scores and has not finished its
        // overs: one over in a super over (which also ends at two wickets), two overs otherwise.
        boolean canBowl = false;
        if (startSuperOver) {
            if (Hud.getOpponentWickets() != 2
                    && Hud.getOpponentScoreVector().size() < 6
                    && Hud.getOpponentOversCount() != 1) {
                canBowl = true;
            }
        } else {
            if (Hud.getOpponentScoreVector().size() < 6
                    && Hud.getOpponentOversCount() != 2) {
                canBowl = true;
            }
        }
        return canBowl;
    }


    public void showSachineFeedback(String feedback, boolean isSachineFeedback) {
        // Both strips restart off-screen to the left by their text widths and slide in again. Only
        // shot feedback sends an analytics event.
        sachineX = -perfectShotStringW;
        bowlerStripX = -bowlerInfoStringW;
        setShotPerfectAnimPlayed(true);
        sachineStrip = isSachineFeedback;
        reduceSachineCounter = false;
        sachineStripShowingCtr = 0;
        waitTimeForScahinStrip = 0;
        comentPopupString = feedback;
        if (isSachineFeedback) {
            GoogleAnalytics.eventsPlay("Sachin Feedback( " + feedback + " )");
        }

    }


    private void initCatchBall(int grid) {

        // Grid 0 means the keeper; any other value selects that fielder.
        if (grid == 0) {

            keeper.setCatchAnimID();
            // The launch speed is the minimum needed to cover the ground distance at 45 degrees
            // while rising from the ball's height to the catcher's height.
            double distance = ProjetileUtil.getDistance(ball.getShadowX(),
                    ball.getShadowY(), keeper.getActualX(), keeper.getActualY());

            double minVelocity = ProjetileUtil.getVelocity(distance,
                    -ball.getZ() + keeper.getHeight(), 45, 9.8f);

            double currentVelocity = minVelocity;
            // Heading toward the catcher in degrees, and the elevation that speed needs to land at
            // the catcher's height.
            double angle = Math.toDegrees(ProjetileUtil.getSlopeAcurate(ball.getShadowX(), ball.getShadowY(), keeper.getActualX(), keeper.getActualY()));
            double theta = ProjetileUtil.getAngle(distance, -ball.getZ() + keeper.getHeight(), currentVelocity, 9.8f);
            theta = Math.toDegrees(theta);
            // The ball is reset before the new launch so none of its old flight carries over.
            ball.reset();

            ball.applyFource(angle, theta, currentVelocity, CricketBall.BALL_VISUAL_SPEED, CricketBall.BALL_REDUCTION_Z, CricketBall.BALL_ANGLE);

        } else {

            Fielder currentFielder = fielders.selectFielder(grid);
            double distance = ProjetileUtil.getDistance(ball.getShadowX(),
                    ball.getShadowY(), currentFielder.getActualX(),
                    currentFielder.getActualY());
            double minVelocity = ProjetileUtil.getVelocity(distance, -ball.getZ()
                    + currentFielder.getHeight(), 45, 9.8f);

            double currentVelocity = minVelocity;
            double angle = Math.toDegrees(ProjetileUtil.getSlopeAcurate(ball.getShadowX(), ball.getShadowY(), currentFielder.getActualX(), currentFielder.getActualY()));
            double theta = ProjetileUtil.getAngle(distance, -ball.getZ() + currentFielder.getHeight(), currentVelocity, 9.8f);
            theta = Math.toDegrees(theta);
            ball.reset();
            ball.applyFource(angle, theta, currentVelocity, CricketBall.BALL_VISUAL_SPEED, CricketBall.BALL_REDUCTION_Z, CricketBall.BALL_ANGLE);

        }

    }

    private void initBall(int bowlingType) {

        // The batsman and all per-ball flags return to the idle state before the ball is launched.
        currentShot = availableShots.get(0);

        isPlayingInitialAnim = true;

        isTravelDistance = false;

        batsmanX = CricketBattingDesigner.BATSMAN_POSITION_X;
        batsmanY = CricketBattingDesigner.BATSMAN_POSITION_Y;

        initialAnim.reset();

        playeranimations[currentShot.getAnimIndex()].reset();

        Constants.isEdge = false;
        Constants.isMISSED = false;
        shotplayed = false;

        shotSelection.reset();
        setPitchGridCount = 0;
        changePitchPoint = 0;

        // The bowler strip shows the bowling type name, and shot selection receives the same name.
        showSachineFeedback(CricketBowlingDesigner.BOWLING_TYPE_NAME[baller.getBallingType()], false);
        shotSelection.setballerType(CricketBowlingDesigner.BOWLING_TYPE_NAME[baller.getBallingType()]);
        bar.update(System.currentTimeMillis() - time);

        ball.setPosition(shotSelection.getReleaseX(), shotSelection.getReleaseY(), shotSelection.getReleaseHeight());

        // The speed is at least the minimum needed for a 45-degree flight from the release height
        // to the pitch point, and otherwise a random value in the bowler's range.
        double distance = ProjetileUtil.getDistance(shotSelection.getReleaseX(), shotSelection.getReleaseY(), tipX, tipY);
        double minVelocity = ProjetileUtil.getVelocity(distance, -shotSelection.getReleaseHeight(), 45, 9.8f);
        double currentVelocity = Math.max(minVelocity, ProjetileUtil.getRandomNumber(baller.getMinvalocity(), baller.getMaxVelocity()));

        // during the help tutorial the delivery uses a fixed, easier speed
        if (HelpPainter.IsshowHelp() && HelpPainter.getCurrentIndex() <= 6) {
            currentVelocity = minVelocity;
            int newVelocity = Constants.getBGScaleValue(80, Constants.bg_Y_Scale);
            if (newVelocity >= currentVelocity) {
                currentVelocity = newVelocity;

            }
        }

        double angle = Math.toDegrees(ProjetileUtil.getSlopeAcurate(shotSelection.getReleaseX(), shotSelection.getReleaseY(), tipX, tipY));
        // Heading from the release point to the pitch point, and the elevation from
        // getAngleSpinner with a 57 argument, converted to degrees.
        double theta = ProjetileUtil.getAngleSpinner(distance, -shotSelection.getReleaseHeight(), currentVelocity, 9.8f, 57);
        theta = Math.toDegrees(theta);
        ball.reset();

        // Hud shows the launch speed after WarpConstant.getMasterY converts it.
        Hud.appliedSpeed(WarpConstant.getMasterY((int) currentVelocity));

        // The visual speed and reduction come from the bowler, and the spin is a random angle in
        // the bowler's range.
        ball.applyFource(angle, theta, currentVelocity,
                baller.getVisualSpeed(), baller.getReductionZ(),
                ProjetileUtil.getRandomNumber(baller.getMinAngle(),
                baller.getMaxAngle()));
        ball.setBallVisualspeed(baller.getVisualSpeed());
        addFrameCount = -1;

        setBallThrwon(false);

        shotHittedRegion = -1;

        // The projections run in this order because the batting projection sets currentGrid for
        // the shot list, and the keeper is reset before its projection.
        if (shotSelection.getShotType() == -1) {
            calculateProjection();
            calculateProjectionForLBW();
            keeper.reset();
            calculateProjectionForWK();
            shotSelection.reset();
            shotSelection.addavialabelShots(currentGrid);
            // Goes to shot selection (state 9), whose entry restarts the batsman's stance.
            setInternalState(9);

        }

    }

    public int getCurrentGrid() {
        return currentGrid;
    }

    public void paintMyGameEngine(Canvas c, Paint paintObject) {

        // Pause draws the frozen gameplay under the pause menu with the HUD on top. The result
        // screen draws only the centred menu background and WinMenu.
        switch (myGameEngineState) {
            case 7:
                paintGamplay(c, paintObject);
                Hud.getInstance().paint(c, paintObject);
                break;
            case 8:
                paintGamplay(c, paintObject);
                PauseMenu.getInstance().paint(c, paintObject);
                Hud.getInstance().paint(c, paintObject);
                break;
            case 14:
                // Centres the background by halving the difference between the screen and image
                // sizes.
                GraphicsUtil.drawBitmap(c, Constants.MENU_BG.getImage(), (Constants.SCREEN_WIDTH - Constants.MENU_BG.getWidth()) >> 1, (Constants.SCREEN_HEIGHT - Constants.MENU_BG.getHeight()) >> 1, 0, paintObject);
                WinMenu.getInstance().paint(c, paintObject);
                break;
        }

    }

    private void paintBowlerPitchArea(Canvas c, Paint paintObject) {

    }

    private void paintPlayer(Canvas c, Paint paintObject) {
        // The broken-stump image replaces the normal one after a bowled ball.
        if (ball.isCleanBold()) {
            GraphicsUtil.drawBitmap(c, Constants.IMG_STUMP_BOLD.getImage(), stumpX, stumpY, 24, paintObject);
        } else {
            GraphicsUtil.drawBitmap(c, Constants.IMG_STUMP.getImage(), stumpX, stumpY, 24, paintObject);
        }
        if (HelpPainter.IsshowHelp() && HelpPainter.getCurrentIndex() == 6 && HelpPainter.isPauseTimmingBar) {
            // A shot animation is drawn only once a stroke is chosen and the stance hold has run
            // out; otherwise the batsman stands at home.
            if (currentShot.getAnimIndex() != 0 && !isStandAnim()) {

                if (isTravelDistance) {
                    // The walk advances on each paint call, so walking speed follows the paint
                    // rate.
                    batsmanMoveLine.update(Constants.BATSMAN_MOVE_SPEED);
                    if (batsmanMoveLine.isOver()) {
                        isTravelDistance = false;
                        // At the end of the walk the batsman stays at the line's final x, where
                        // the shot is then drawn.
                        batsmanX = batsmanMoveLine.getFinalX();
                        batsmanY = batsmanMoveLine.getY();
                    } else {
                        batsmanX = batsmanMoveLine.getX();
                        batsmanY = batsmanMoveLine.getY();
                    }
                }

                paintObject.setAlpha(255);
                GraphicsUtil.drawBitmap(c, shadowBmp, batsmanX, batsmanY, 272, paintObject);

                if (isTravelDistance) {
                    batsmanMoveAnim.setBatmanFPS(true);
                    batsmanMoveAnim.render(c, batsmanX, batsmanY, 0, true, paintObject);
                } else {
                    playeranimations[currentShot.getAnimIndex()].setBatmanFPS(true);
                    playeranimations[currentShot.getAnimIndex()].render(c, batsmanX, batsmanY, 0, false, paintObject);
                }
            } else {
                paintObject.setAlpha(255);
                GraphicsUtil.drawBitmap(c, shadowBmp, CricketBattingDesigner.BATSMAN_POSITION_X,
                        CricketBattingDesigner.BATSMAN_POSITION_Y,
                        272, paintObject);

                // The initial stance animation plays once, then the idle loop takes over at the
                // home position.
                if (isPlayingInitialAnim) {
                    batsmanX = CricketBattingDesigner.BATSMAN_POSITION_X;
                    batsmanY = CricketBattingDesigner.BATSMAN_POSITION_Y;
                    initialAnim.setBatmanFPS(true);
                    initialAnim.render(c, batsmanX, batsmanY, 0, false, paintObject);
                    if (initialAnim.isAnimationOver()) {
                        isPlayingInitialAnim = false;
                    }
                } else {
                    batsmanX = CricketBattingDesigner.BATSMAN_POSITION_X;
                    batsmanY = CricketBattingDesigner.BATSMAN_POSITION_Y;
                    playeranimations[0].setBatmanFPS(true);
                    playeranimations[0].render(c, batsmanX, batsmanY, 0, false, paintObject);
                }
            }
        } else {
            if (currentShot.getAnimIndex() != 0 && !isStandAnim()) {

                if (isTravelDistance) {
                    batsmanMoveLine.update(Constants.BATSMAN_MOVE_SPEED);
                    if (batsmanMoveLine.isOver()) {
                        isTravelDistance = false;
                        batsmanX = batsmanMoveLine.getFinalX();
                        batsmanY = batsmanMoveLine.getY();
                    } else {
                        batsmanX = batsmanMoveLine.getX();
                        batsmanY = batsmanMoveLine.getY();
                    }
                }

                paintObject.setAlpha(255);
                GraphicsUtil.drawBitmap(c, shadowBmp, batsmanX, batsmanY, 272, paintObject);

                if (isTravelDistance) {
                    batsmanMoveAnim.setBatmanFPS(true);
                    batsmanMoveAnim.render(c, batsmanX, batsmanY, 0, true, paintObject);
                } else {
                    playeranimations[currentShot.getAnimIndex()].setBatmanFPS(true);
                    playeranimations[currentShot.getAnimIndex()].render(c, batsmanX, batsmanY, 0, false, paintObject);
                }
            } else {
                paintObject.setAlpha(255);
                GraphicsUtil.drawBitmap(c, shadowBmp, CricketBattingDesigner.BATSMAN_POSITION_X,
                        CricketBattingDesigner.BATSMAN_POSITION_Y,
                        272, paintObject);

                if (isPlayingInitialAnim) {
                    batsmanX = CricketBattingDesigner.BATSMAN_POSITION_X;
                    batsmanY = CricketBattingDesigner.BATSMAN_POSITION_Y;
                    initialAnim.setBatmanFPS(true);
                    initialAnim.render(c, batsmanX, batsmanY, 0, false, paintObject);
                    if (initialAnim.isAnimationOver()) {
                        isPlayingInitialAnim = false;
                    }
                } else {
                    batsmanX = CricketBattingDesigner.BATSMAN_POSITION_X;
                    batsmanY = CricketBattingDesigner.BATSMAN_POSITION_Y;
                    playeranimations[0].setBatmanFPS(true);
                    playeranimations[0].render(c, batsmanX, batsmanY, 0, false, paintObject);
                }
            }
        }
        // Draws the contact effect at the saved bat point and resets it when finished, freeing the
        // slot for the next hit.
        if (palyBatHitAnim) {
            switch (palyBatHitAnim_Id) {
                case 0://BAT HIT ANIM
                    batHitAnim.render(c, (int) batX, (int) batY, Constants.winEAnimGroup, paintObject, false);
                    if (batHitAnim.isAnimOver()) {
                        batHitAnim.reset();
                        palyBatHitAnim = false;
                        palyBatHitAnim_Id = -1;
                    }
                    break;
                case 1://FOUR HIT ANIM
                    fourHitAnim.render(c, (int) batX, (int) batY, Constants.winEAnimGroup, paintObject, false);
                    if (fourHitAnim.isAnimOver()) {
                        fourHitAnim.reset();
                        palyBatHitAnim = false;
                        palyBatHitAnim_Id = -1;
                    }

                    break;
                case 2://SIX HIT ANIM
                    sixHitAnim.render(c, (int) batX, (int) batY, Constants.winEAnimGroup, paintObject, false);
                    if (sixHitAnim.isAnimOver()) {
                        sixHitAnim.reset();
                        palyBatHitAnim = false;
                        palyBatHitAnim_Id = -1;
                    }
                    break;
            }
        }

    }

    private boolean isStandAnim() {
        // Returns true while the batsman should hold his stance and counts addFrameCount down.
        // Example: 3 gives three true calls (3 to 2, 2 to 1, 1 to 0), then false. Outside state 5
        // it clears the hold and returns false; when paused it returns true.
        if (!Constants.GAME_PAUSED) {
            if (getInternalState() != 5) {
                addFrameCount = -1;
                return false;
            } else {
                if (addFrameCount != -1 && addFrameCount > 0) {
                    addFrameCount--;
                    if (addFrameCount >= 50)
                    {
                        addFrameCount = 50;
                    }
                } else {
                    return false;
                }
            }
        }
        return true;

    }

    public void paintMapScreen(Canvas c, Paint paintObject, int gm, int gm2) {

    }










    @SuppressLint("NewApi")
    private void paintGamplay(final Canvas c, Paint paintObject) {
        // Each state draws back to front: background, keeper, fielders, batsman, markers, ball,
        // then overlays. The feedback strip is drawn after the switch.
        switch (this.internalState) {

            case 0:
                Background.getInstance().paint(c, paintObject);
                this.keeper.paint(c, paintObject);
                this.fielders.paint(c, paintObject);
                paintPlayer(c, paintObject);
                if (startSuperOver) {
                    // The super-over popup draws the super-over title and the bowling type name,
                    // each centred in a rectangle taken from the popup animation.
                    overUpPopupAnim.render(c, overCompeteX, overCompeteY, Constants.PitchMarkAndOverEffectAnim, paintObject, false);
                    if (overUpPopupAnim.getCurrentTimeFrame() >= 1 && overUpPopupAnim.getCurrentTimeFrame() <= 6) {
                        // Layer 6 of the popup animation holds the rectangle for the title text.
                        // It is read only during time frames 1 to 6, and the last values are kept
                        // after that.
                        overCountX = ((APRectShape) ((ENTimeFrame) ((ENLayer) overUpPopupAnim.getLayers().get(6)).getTimeFrames().get(overUpPopupAnim.getCurrentTimeFrame())).getShapes().get(0)).getX();
                        overCountY = ((APRectShape) ((ENTimeFrame) ((ENLayer) overUpPopupAnim.getLayers().get(6)).getTimeFrames().get(overUpPopupAnim.getCurrentTimeFrame())).getShapes().get(0)).getY();
                        this.overCountW = (int) ((APRectShape) ((ENTimeFrame) ((ENLayer) overUpPopupAnim.getLayers().get(6)).getTimeFrames().get(overUpPopupAnim.getCurrentTimeFrame())).getShapes().get(0)).getWidth();
                        this.overCountH = (int) ((APRectShape) ((ENTimeFrame) ((ENLayer) overUpPopupAnim.getLayers().get(6)).getTimeFrames().get(overUpPopupAnim.getCurrentTimeFrame())).getShapes().get(0)).getHeight();

                    }
                    Constants.FONT_MEDIUM.setColor(31);
                    // The text is centred on the rectangle: popup origin plus rectangle x plus
                    // half its width.
                    Constants.FONT_MEDIUM.drawString(c, superOverStr, this.overCompeteX + this.overCountX + (this.overCountW >> 1), this.overCompeteY + this.overCountY + (this.overCountH >> 1), 272, paintObject);

                    if (overUpPopupAnim.getCurrentTimeFrame() >= 1 && overUpPopupAnim.getCurrentTimeFrame() <= 6) {
                        // Layer 7 holds the rectangle for the bowling type name.
                        this.bowlernameX = ((APRectShape) ((ENTimeFrame) ((ENLayer) overUpPopupAnim.getLayers().get(7)).getTimeFrames().get(overUpPopupAnim.getCurrentTimeFrame())).getShapes().get(0)).getX();
                        this.bowlernameY = ((APRectShape) ((ENTimeFrame) ((ENLayer) overUpPopupAnim.getLayers().get(7)).getTimeFrames().get(overUpPopupAnim.getCurrentTimeFrame())).getShapes().get(0)).getY();
                        this.bowlernameW = (int) ((APRectShape) ((ENTimeFrame) ((ENLayer) overUpPopupAnim.getLayers().get(7)).getTimeFrames().get(overUpPopupAnim.getCurrentTimeFrame())).getShapes().get(0)).getWidth();
                        this.bowlernameH = (int) ((APRectShape) ((ENTimeFrame) ((ENLayer) overUpPopupAnim.getLayers().get(7)).getTimeFrames().get(overUpPopupAnim.getCurrentTimeFrame())).getShapes().get(0)).getHeight();

                    }
                    Constants.FONT_MEDIUM.setColor(39);
                    Constants.FONT_MEDIUM.drawString(c, CricketBowlingDesigner.BOWLING_TYPE_NAME[this.baller.getBallingType()].toUpperCase(), this.overCompeteX + this.bowlernameX + (this.bowlernameW >> 1), this.overCompeteY + this.bowlernameY + (this.bowlernameH >> 1), 272, paintObject);

                } else {
                    overUpPopupAnim.render(c, overCompeteX, overCompeteY, Constants.PitchMarkAndOverEffectAnim, paintObject, false);
                    if (overUpPopupAnim.getCurrentTimeFrame() >= 1 && overUpPopupAnim.getCurrentTimeFrame() <= 6) {
                        overCountX = ((APRectShape) ((ENTimeFrame) ((ENLayer) overUpPopupAnim.getLayers().get(6)).getTimeFrames().get(overUpPopupAnim.getCurrentTimeFrame())).getShapes().get(0)).getX();
                        overCountY = ((APRectShape) ((ENTimeFrame) ((ENLayer) overUpPopupAnim.getLayers().get(6)).getTimeFrames().get(overUpPopupAnim.getCurrentTimeFrame())).getShapes().get(0)).getY();
                        this.overCountW = (int) ((APRectShape) ((ENTimeFrame) ((ENLayer) overUpPopupAnim.getLayers().get(6)).getTimeFrames().get(overUpPopupAnim.getCurrentTimeFrame())).getShapes().get(0)).getWidth();
                        this.overCountH = (int) ((APRectShape) ((ENTimeFrame) ((ENLayer) overUpPopupAnim.getLayers().get(6)).getTimeFrames().get(overUpPopupAnim.getCurrentTimeFrame())).getShapes().get(0)).getHeight();

                    }
                    // The analytics event fires once when the second over's popup finishes.
                    if(overUpPopupAnim.isAnimOver() && overCount == 1 && !fire){
                        fire = true;
                        GoogleAnalytics.eventsscreen("Over 2 Pop Up");
                    }
                    Constants.FONT_MEDIUM.setColor(31);

                    // The over number is shown counting from 1.
                    Constants.FONT_MEDIUM.drawString(c, MyGameCanvas.getInstance().getVector().elementAt(74) + " " + (this.overCount + 1), this.overCompeteX + this.overCountX + (this.overCountW >> 1), this.overCompeteY + this.overCountY + (this.overCountH >> 1), 272, paintObject);

                    if (overUpPopupAnim.getCurrentTimeFrame() >= 1 && overUpPopupAnim.getCurrentTimeFrame() <= 6) {
                        this.bowlernameX = ((APRectShape) ((ENTimeFrame) ((ENLayer) overUpPopupAnim.getLayers().get(7)).getTimeFrames().get(overUpPopupAnim.getCurrentTimeFrame())).getShapes().get(0)).getX();
                        this.bowlernameY = ((APRectShape) ((ENTimeFrame) ((ENLayer) overUpPopupAnim.getLayers().get(7)).getTimeFrames().get(overUpPopupAnim.getCurrentTimeFrame())).getShapes().get(0)).getY();
                        this.bowlernameW = (int) ((APRectShape) ((ENTimeFrame) ((ENLayer) overUpPopupAnim.getLayers().get(7)).getTimeFrames().get(overUpPopupAnim.getCurrentTimeFrame())).getShapes().get(0)).getWidth();
                        this.bowlernameH = (int) ((APRectShape) ((ENTimeFrame) ((ENLayer) overUpPopupAnim.getLayers().get(7)).getTimeFrames().get(overUpPopupAnim.getCurrentTimeFrame())).getShapes().get(0)).getHeight();

                    }
                    Constants.FONT_MEDIUM.setColor(32);
                    Constants.FONT_MEDIUM.drawString(c, CricketBowlingDesigner.BOWLING_TYPE_NAME[this.baller.getBallingType()].toUpperCase(), this.overCompeteX + this.bowlernameX + (this.bowlernameW >> 1), this.overCompeteY + this.bowlernameY + (this.bowlernameH >> 1), 272, paintObject);
                    paintUmpire(c ,paintObject);

                }
                paintUmpire(c ,paintObject);

                break;

            case 1:
                Background.getInstance().paint(c, paintObject);
                keeper.paint(c, paintObject);
                fielders.paint(c, paintObject);
                paintPlayer(c, paintObject);

                // State 1 shows the tie title with the super-over text under it, using the same
                // layer rectangles.
                overUpPopupAnim.render(c, overCompeteX, overCompeteY, Constants.PitchMarkAndOverEffectAnim, paintObject, false);
                if (overUpPopupAnim.getCurrentTimeFrame() >= 1 && overUpPopupAnim.getCurrentTimeFrame() <= 6) {
                    overCountX = ((APRectShape) ((ENTimeFrame) ((ENLayer) overUpPopupAnim.getLayers().get(6)).getTimeFrames().get(overUpPopupAnim.getCurrentTimeFrame())).getShapes().get(0)).getX();
                    overCountY = ((APRectShape) ((ENTimeFrame) ((ENLayer) overUpPopupAnim.getLayers().get(6)).getTimeFrames().get(overUpPopupAnim.getCurrentTimeFrame())).getShapes().get(0)).getY();
                    this.overCountW = (int) ((APRectShape) ((ENTimeFrame) ((ENLayer) overUpPopupAnim.getLayers().get(6)).getTimeFrames().get(overUpPopupAnim.getCurrentTimeFrame())).getShapes().get(0)).getWidth();
                    this.overCountH = (int) ((APRectShape) ((ENTimeFrame) ((ENLayer) overUpPopupAnim.getLayers().get(6)).getTimeFrames().get(overUpPopupAnim.getCurrentTimeFrame())).getShapes().get(0)).getHeight();

                }
                Constants.FONT_MEDIUM.setColor(40);

                Constants.FONT_MEDIUM.drawString(c, matchTieStr, this.overCompeteX + this.overCountX + (this.overCountW >> 1), this.overCompeteY + this.overCountY + (this.overCountH >> 1), 272, paintObject);

                if (overUpPopupAnim.getCurrentTimeFrame() >= 1 && overUpPopupAnim.getCurrentTimeFrame() <= 6) {
                    this.bowlernameX = ((APRectShape) ((ENTimeFrame) ((ENLayer) overUpPopupAnim.getLayers().get(7)).getTimeFrames().get(overUpPopupAnim.getCurrentTimeFrame())).getShapes().get(0)).getX();
                    this.bowlernameY = ((APRectShape) ((ENTimeFrame) ((ENLayer) overUpPopupAnim.getLayers().get(7)).getTimeFrames().get(overUpPopupAnim.getCurrentTimeFrame())).getShapes().get(0)).getY();
                    this.bowlernameW = (int) ((APRectShape) ((ENTimeFrame) ((ENLayer) overUpPopupAnim.getLayers().get(7)).getTimeFrames().get(overUpPopupAnim.getCurrentTimeFrame())).getShapes().get(0)).getWidth();
                    this.bowlernameH = (int) ((APRectShape) ((ENTimeFrame) ((ENLayer) overUpPopupAnim.getLayers().get(7)).getTimeFrames().get(overUpPopupAnim.getCurrentTimeFrame())).getShapes().get(0)).getHeight();

                }
                Constants.FONT_MEDIUM.setColor(39);
                Constants.FONT_MEDIUM.drawString(c, superOverBeginsStr, this.overCompeteX + this.bowlernameX + (this.bowlernameW >> 1), this.overCompeteY + this.bowlernameY + (this.bowlernameH >> 1), 272, paintObject);
                paintUmpire(c ,paintObject);

                break;

            case 2: {
                paintObject.setColor(0xffff0000);
                Background.getInstance().paint(c, paintObject);
                paintBowlerPitchArea(c, paintObject);

                this.keeper.paint(c, paintObject);
                this.fielders.paint(c, paintObject);
                paintPlayer(c, paintObject);
                int padding = Constants.PADDING;

                paintUmpire(c ,paintObject);

                break;
            }

            case 3: {
                Background.getInstance().paint(c, paintObject);
                paintObject.setStyle(Paint.Style.FILL);
                paintObject.setColor(0xffff0000);
                this.keeper.paint(c, paintObject);
                this.fielders.paint(c, paintObject);
                this.paintPlayer(c, paintObject);
                int padding = Constants.PADDING;
                paintPitchmarker(c, paintObject);
                paintUmpire(c ,paintObject);
                this.bar.paint(c, paintObject);

                break;
            }

            // The projected points are not drawn in this state.
            case 4:
                Background.getInstance().paint(c, paintObject);
                paintObject.setStyle(Paint.Style.FILL);
                paintObject.setColor(0xaa0000ff);
                this.keeper.paint(c, paintObject);
                this.fielders.paint(c, paintObject);
                this.paintPlayer(c, paintObject);
                paintPitchmarker(c, paintObject);
                for (int i = this.projectedPoints.size() - 1; i >= 0; --i) {
                }
                paintUmpire(c ,paintObject);

                break;

            case 5:
            case 6: {
                Background.getInstance().paint(c, paintObject);
                paintBowlerPitchArea(c, paintObject);
                this.shotSelection.paintImage(c, paintObject);
                this.keeper.paint(c, paintObject);

                this.paintPlayer(c, paintObject);

                paintObject.setStyle(Paint.Style.FILL);
                paintObject.setColor(0xaa0000ff);
                int padding = Constants.PADDING;
                paintPitchmarker(c, paintObject);
                this.ball.paint(c, 0, 0);

                this.fielders.paint(c, paintObject);
                this.cameraSwitchGrid.paint(c, paintObject);
                // The reflection preview is only drawn before the ball is struck.
                if (!this.ball.isStriked()) {
                    this.reflect.paint(c, paintObject);
                } else {
                    this.cameraSwitchGrid.paint(c, paintObject);
                }

                paintObject.setAlpha(255);

                // The bat collider is drawn only after a shot is chosen and its collider exists.
                if (this.shotSelection.shotType != -1 && this.batCollider != null) {
                    this.batCollider.paint(c, paintObject);
                }
                paintUmpire(c ,paintObject);
                this.shotSelection.paintBowler(c, paintObject);
                this.shotSelection.paint(c, paintObject);

                break;
            }

            case 7:
                Background.getInstance().paint(c, paintObject);
                this.shotSelection.paintImage(c, paintObject);
                this.keeper.paint(c, paintObject);
                paintPlayer(c, paintObject);
                this.ball.paint(c, 0, 0);
                this.fielders.paint(c, paintObject);
                this.cameraSwitchGrid.paint(c, paintObject);
                paintUmpire(c ,paintObject);
                this.shotSelection.paint(c, paintObject);
                this.shotSelection.paintBowler(c, paintObject);

                break;

            case 8: {
                Background.getInstance().paint(c, paintObject);
                this.keeper.paint(c, paintObject);
                this.fielders.paint(c, paintObject);
                this.paintPlayer(c, paintObject);
                paintObject.setStyle(Paint.Style.FILL);
                paintObject.setColor(0xffff0000);
                int padding = Constants.PADDING;
                paintPitchmarker(c, paintObject);
                this.ball.paint(c, 0, 0);
                paintUmpire(c ,paintObject);

                break;
            }

            case 9: {
                Background.getInstance().paint(c, paintObject);
                paintBowlerPitchArea(c, paintObject);
                this.shotSelection.paintImage(c, paintObject);
                this.keeper.paint(c, paintObject);
                this.fielders.paint(c, paintObject);
                this.paintPlayer(c, paintObject);

                paintObject.setStyle(Paint.Style.FILL);
                paintObject.setColor(0xaa0000ff);
                int padding = Constants.PADDING;
                paintPitchmarker(c, paintObject);
                paintObject.setAlpha(255);

                if (this.shotSelection.shotType != -1 && this.batCollider != null) {
                    this.batCollider.paint(c, paintObject);
                }
                paintUmpire(c ,paintObject);

                this.shotSelection.paintBowler(c, paintObject);
                this.shotSelection.paint(c, paintObject);

                break;
            }

            case 10:
                paintObject.setColor(0xffff0000);
                Background.getInstance().paint(c, paintObject);
                this.keeper.paint(c, paintObject);
                this.fielders.paint(c, paintObject);
                this.paintPlayer(c, paintObject);

                paintUmpire(c ,paintObject);

                break;

            default:
                break;
        }

        // The feedback strip is hidden during help step 7 while the timing bar is paused.
        if(isShotPerfectAnimPlayed())
        {
            if(sachineStrip){
                if(!HelpPainter.IsshowHelp() || (HelpPainter.getCurrentIndex() != 7 ||!HelpPainter.isPauseTimmingBar) ){
                    Constants.INGAME_HUD_GTANTRA.DrawFrame(c, 8, sachineX, sachineY, 0);
                    // The text colour depends on the selected language index and on whether the
                    // text is string 275, the line region 3 uses for one side of the middle.
                    if ((MyGameCanvas.getInstance().getLocalization().getLanguageSelected() != 6)
                            && (MyGameCanvas.getInstance().getLocalization().getLanguageSelected() != 5)
                            && (MyGameCanvas.getInstance().getLocalization().getLanguageSelected() != 2)) {

                        if (((MyGameCanvas.getInstance().getLocalization().getLanguageSelected() == 0) && comentPopupString.equalsIgnoreCase((String) MyGameCanvas.getInstance().getVector().elementAt(275)))) {
                            Constants.FONT_MEDIUM.setColor(19);
                        } else {
                            Constants.FONT_MEDIUM.setColor(15);
                        }

                    } else {
                        if (comentPopupString.equalsIgnoreCase((String) MyGameCanvas.getInstance().getVector().elementAt(275))) {
                            Constants.FONT_MEDIUM.setColor(55);
                        } else {
                            Constants.FONT_MEDIUM.setColor(19);
                        }
                    }
                    Constants.FONT_MEDIUM.drawPage(c, comentPopupString.toUpperCase(), perfectShotStringX + sachineX, perfectShotStringY, perfectShotStringW, perfectShotStringH, 272, paintObject);
                }

            }

        }

    }

    private void paintPitchmarker(Canvas c, Paint paintObject) {
        // The start marker plays until the ball pitches. The end marker then plays once and is not
        // drawn after it finishes.
        if (ball.getTipsCounter() >= 1 && !this.isPlayingEndAnim) {
            this.isPlayingEndAnim = true;
        }

        if (this.isPlayingEndAnim) {
            if (!pitchMarkerEndAnim.isAnimOver()) {
                pitchMarkerEndAnim.render(c, this.tipX, this.tipY, Constants.PitchMarkAndOverEffectAnim, paintObject, false);
            }
        } else {
            pitchMarkerStartAnim.render(c, this.tipX, this.tipY, Constants.PitchMarkAndOverEffectAnim, paintObject, false);
        }

    }

    public void paintBowlerInfo(Canvas g, Paint paintObject, String ballerType) {
        // These locals shadow the fields of the same names. The strip frame is centred as
        // (SCREEN_WIDTH - frame width) >> 1, since subtraction binds tighter than the shift, then
        // offset by the text rectangle.
        int bowlerInfoStringX = (Constants.SCREEN_WIDTH - Constants.INGAME_HUD_GTANTRA.getFrameWidth(26) >> 1) + Constants.COLLSION_RECT_FOR_BOWLER_INFO_FRAME[0];
        int bowlerInfoStringY = Constants.SCREEN_HEIGHT + Constants.COLLSION_RECT_FOR_BOWLER_INFO_FRAME[1];
        int bowlerInfoStringW = Constants.COLLSION_RECT_FOR_BOWLER_INFO_FRAME[2];
        int bowlerInfoStringH = Constants.COLLSION_RECT_FOR_BOWLER_INFO_FRAME[3];
        Constants.FONT_MEDIUM.setColor(10);
        Constants.FONT_MEDIUM.drawPage(g, ballerType.toUpperCase(), bowlerInfoStringX, bowlerInfoStringY, bowlerInfoStringW, bowlerInfoStringH, 272, paintObject);
    }

    private void paintUmpire(Canvas c,Paint paintObject){
        // The umpire's frame 37 is always drawn. Frame 34 or the notification animation is drawn
        // over it.
        paintObject.setAlpha(255);
        Constants.UMPIRE.DrawFrame(c, 37, umpireX, umpireY, 0);

        if(paintUmpireNotificationAnim ){
            if(umpireNotificationAnim.isAnimationOver()){
                setPaintUmpireNotificationAnim(false);
                // On the tick the animation ends, the still frame is drawn so the umpire does not
                // vanish for a frame.
                Constants.UMPIRE.DrawFrame(c, 34, umpireX, umpireY, 0);

            }else{

                umpireNotificationAnim.render(c, umpireX, umpireY, 0, false, paintObject);
            }
        }else{
            Constants.UMPIRE.DrawFrame(c, 34, umpireX, umpireY, 0);

        }

    }

    public void setUmpireAnim(int run){

        // Run 6 maps to animation 1, run 4 to animation 2, and -1 to -3 to animation 0. Any other
        // value sets no animation and leaves the play flag unchanged.
        umpireNotificationAnim = null;
        switch (run){
            case 6: umpireNotificationAnim = new GAnim(Constants.UMPIRE, 1);
                break;
            case 4: umpireNotificationAnim = new GAnim(Constants.UMPIRE, 2);
                break;
            case -1:
            case -2:
            case -3: umpireNotificationAnim = new GAnim(Constants.UMPIRE, 0);
                break;
        }

        if(umpireNotificationAnim != null){
            umpireNotificationAnim.reset();
            setPaintUmpireNotificationAnim(true);
        }

    }

    private void setPaintUmpireNotificationAnim(boolean paintUmpireNotificationAnim) {
        this.paintUmpireNotificationAnim = paintUmpireNotificationAnim;
    }

    public boolean getPaintUmpireNotificationAnim(){
        return paintUmpireNotificationAnim;
    }

    private void paintNextBallStartCount(Canvas c, Paint paintObject) {
        // Draws the countdown number centred on the whole screen while it runs.
        if (paintNextBallLoadCounter) {
            Constants.FONT_MEDIUM.setColor(26);
            Constants.FONT_MEDIUM.drawPage(c, "" + nextballCounter, 0, 0, Constants.SCREEN_WIDTH, Constants.SCREEN_HEIGHT, 272, paintObject);
        }
    }

	/* Animations */








	
	public void pointerPressed(int x, int y) {
		// Touches go to the active menu or, during play, to the background first. In state 5 they
		// go to shot selection, and in state 8 a touch resumes the paused shot animation and moves
		// to state 6.
		switch (myGameEngineState) {
		case 14:
			WinMenu.getInstance().pointerPressed(x, y);
			break;
		case 8:
			PauseMenu.getInstance().pointerPressed(x, y);

			break;

		case 7:
			Background.getInstance().poiterPressed(x, y);
			switch (internalState) {
			case 5:
				shotSelection.pointerPressed(x, y);	

				break;
			case 8:
				playeranimations[currentShot.getAnimIndex()].setPause(false);
				setInternalState(6);
				break;
			default:


				break;
			}

		}
	}
	/**
	 * The bands are tested from best to worst, so the first one batCollider reports wins.
	 * batCollider must already be built for the chosen shot.
	 */
	private void getRegoinId() {
		// region ids: 1 six, 2 four, 3 three, 4 two, 5 one, 6 edged, 0 missed
		if(HelpPainter.IsshowHelp() && HelpPainter.getCurrentIndex() == 6)
		shotHittedRegion = 1;
		else if (batCollider.isSix(ball))
			shotHittedRegion = 1;
		else if (batCollider.isFour(ball))
			shotHittedRegion = 2;
		else if (batCollider.isThree(ball))
			shotHittedRegion = 3;
		else if (batCollider.isTwo(ball))
			shotHittedRegion = 4;
		else if (batCollider.isOne(ball))
			shotHittedRegion = 5;
		else if (batCollider.isEdged(ball))
			shotHittedRegion = 6;
		else if (batCollider.isMissed(ball))
			shotHittedRegion = 0;
		else {
			// When no band matches, the shared timing values are set to -1 and the shadow's y, and
			// the ball counts as missed.
			TimmingBarDummy.PLAYED_SHOT = -1;
			TimmingBarDummy.PLAYED_SHOT_CENTER = (int) ball.getShadowY();
			shotHittedRegion = 0;
		}
	}

	public void setVibrate(boolean isVibrate) {
		this.isVibrate = isVibrate;
	}
	
	public void updateNextBallStartCount(){
		// The countdown waits for Hud's effect to be allowed and finished. When not allowed, any
		// effect type other than -4 enables it.
		if(Hud.isPlayAnimEffectAllowed && Hud.isPlayAnimEffectOver){
			// The first call starts the strip's retraction and shows the countdown.
			if(!paintNextBallLoadCounter){
				setReduceSachineCounter(true);
				paintNextBallLoadCounter = true;
			}
			nextballtimer++;
			// The counter drops on every 30th call. Example: from 3 it reaches 0 after 90 calls.
			if(nextballtimer%30 == 0)
			nextballCounter--;
			// At 0 the next ball starts only when shot selection is in state 2 or has no hit
			// pending; otherwise the counter keeps dropping below 0 while it waits.
			if(nextballCounter <= 0 && (shotSelection.getState() == 2 || !shotSelection.isSetHitState())) {
				nextballtimer = 0;
				nextballCounter = 3;
				setNextBall();
				
			} 
		
		}else if(Hud.paintEffectType != -4)
			Hud.isPlayAnimEffectAllowed = true;
	}

	
	private void setNextBall(){
		
		// An interruption shows the popup, and isShowtoast then stops the rest of this method.
		if(Constants.connectionIntrupted){
			if(WinMenu.setForcefullyLoser){
				showInterruptMessage((String)MyGameCanvas.getInstance().getVector().elementAt(299), (String)MyGameCanvas.getInstance().getVector().elementAt(300));

			}else{
				showInterruptMessage((String)MyGameCanvas.getInstance().getVector().elementAt(301), (String)MyGameCanvas.getInstance().getVector().elementAt(302));
			}
		}
		if(!isShowtoast){
			paintNextBallLoadCounter = false;
			// In a super over, both sides out twice ends the match. If only the user is out twice,
			// play waits for the opponent.
			if(startSuperOver){
				if (Hud.getOpponentWickets() == 2 && Hud.getUserWickets() == 2){
			
					
					WinMenu.getInstance().setInterruptedPopup(false);
					WinMenu.getInstance().reset();
					MyGameEngine.setMyGameEngineState(14);
				}else if(Hud.getUserWickets() == 2){
					setInternalState(10);
					return;
				}
			}
			// At a multiple of six balls the over count rises once, guarded by isOverComplete.
			// Example: the 12th ball raises overCount to 2.
			if(Hud.getTotalBallCount()>= 6){
				if(Hud.getTotalBallCount()%6 == 0 && !isOverComplete){	

					overCount ++;

					setOverComplete(true);
				}
				if(isSuperOverCompleted()){
					setInternalState(10);
					return;
				}
			
				// Captured before resetOver, which can reach the super-over start and reset
				// overCount.
				boolean isSuper = isSuperOverCompleted();
				resetOver();
				
				// The match ends only when the opponent has reported the same over count. A tie
				// after the regular overs starts the super over instead.
				if((overCount == 2 || isSuper) && recevingOverCountBYOpp == overCount){
					
					if(isDraw() && !isSuper){
						createSuperOverPopup();
					}else{
						WinMenu.getInstance().setInterruptedPopup(false);
						WinMenu.getInstance().reset();
						MyGameEngine.setMyGameEngineState(14);
					}
				}
			}else{

				// Mid-over, the fielders are set back and play returns to ball setup.
				getInstance().getFielders().setReadyFieldersForFielding(false);
				setInternalState(2);
			}
			
			// Clears Hud's effect flags so the next countdown waits for a new effect.
			Hud.isPlayAnimEffectAllowed = false;
			Hud.isPlayAnimEffectOver = false;
			Hud.paintEffectType = -4;
		}
		
	}
	
	public void setOppOverStatus(boolean isOverComplte,int overCount){
		// Records the opponent's report. In a regular match, finishing an over before the last one
		// clears the opponent's per-over scores.
		isOppOverComplete = isOverComplte;
		recevingOverCountBYOpp = overCount;
		
		if(startSuperOver){
			if(isOppOverComplete && recevingOverCountBYOpp != 1){
			}
		}else{
		
		if(isOppOverComplete && recevingOverCountBYOpp != 2){
			
			Hud.resetOverVecotrOpp();	
		}
		}
	}
	public void resetOver(){
		
		// The shot selection is reset for the next ball in every case.
		shotSelection.reset();
		setPitchGridCount = 0;
		shotplayed= false;
		Log.v("LOG", " call reset: from resetOver");
		// When the over is done: canvas state 9 starts the next over at once; an opponent already
		// at the same count gets a next-over event and setNextOver; otherwise waitForOpp decides.
		if(isOverComplete){
			if(MyGameCanvas.getMyGameCanvasState() == 9){
				isOverComplete = false;
				getNextBowler();
				Hud.resetOverVecotrUser();
				setInternalState(0);
			}else if(isOppOverComplete() && recevingOverCountBYOpp == Hud.getOverCount()){
				WarpController.getInstance().updateProperty(WarpController.PLAY_NEXT_OVER_EVENT, 0, 0);
				setNextOver();
			}
			else{
			waitForOpp();
			}
		}else{
			// If the over is not done, the next ball is set up.
			setInternalState(2);
		}
		

	}
	
	public void setNextOver(){
		// Does nothing unless the user's over is done. At match end the result screen follows the
		// win delay, so this must be called repeatedly to finish.
		if(isOverComplete){
			stopCrowdSound();
			
			if(((overCount == 2 || isSuperOverCompleted()) && recevingOverCountBYOpp == overCount)){
			
				if(!isDraw()){
					if(!isWinWait){
						isWinWait = true;
						winWaitTime = 0;
					}else{
						if(winWaitTime++ > 20){
							WinMenu.getInstance().reset();
							MyGameEngine.setMyGameEngineState(14);
							isOverComplete = false;
						}
					}	
				}else{
					// A tie after the regular overs starts the super over.
					createSuperOverPopup();
				}
			}else if(recevingOverCountBYOpp == overCount){
				isOverComplete = false;
				getNextBowler();
				setOppOverStatus(false, Hud.getOverCount());
				Hud.resetOverVecotrUser();
				setInternalState(0);
			}
		}
	}
	
	public void stopCrowdSound(){
		// Stops sound 11 only if this class started it, and clears the flag so state 2 restarts
		// it.
		if(isCrowdSounPlayed){
			isCrowdSounPlayed = false;
			SoundManager.getInstance().stopSound(11);
		}
	}
	
	public void waitForOpp(){
		// After the second over play waits in state 10; earlier overs move on at once. Either way
		// the opponent is told the over is complete.
		if(isOverComplete){
		if(overCount == 2 ){		
			setInternalState(10);
			
		
		}else{
			isOverComplete = false;
			getNextBowler();
			Hud.resetOverVecotrUser();
			setInternalState(0);
			
			
		}
		WarpController.getInstance().updateProperty(WarpController.OVER_COMPLETE_VENT, 0, 0);
		}
	}

	/**
	 * @return the availableShots
	 */
	public ArrayList<Shots> getAvailableShots() {
		return this.availableShots;
	}

	public int findShotIndex(int shotId){
		// Linear search by shot index; returns -1 when the id is not present.
		int index = -1;
		for (int i = 0; i < availableShots.size(); i++) {
			if(availableShots.get(i).getShotIndex() == shotId){
				index = i;
				break;
			}
		}
		return index;
	}
	public void pointerReleased(int x, int y) {
		// Touch releases go to the active menu or to the background.
		switch (myGameEngineState) {
		case 14:
			WinMenu.getInstance().pointerReleased(x, y);
			break;

		case 8:
			PauseMenu.getInstance().pointerReleased(x, y);

			break;

		case 7:
			Background.getInstance().poiterRealesed(x, y);
			switch (internalState) {
			case 5:
				// A release in state 5 also clears the global pause flag.
				if(Constants.GAME_PAUSED){
					Constants.GAME_PAUSED = false;	
				}
				shotSelection.pointerReleased(x, y);
				// If the ball is already done, the release only resets shot selection for the next
				// ball.
				if(shotplayed && (ball.isStoped() || ball.isCatched()) && (shotSelection.getState() == 2 || !shotSelection.isSetHitState())){
					Log.v("LOG", " call reset: from SIMLATING_BALL_STATE");
					shotSelection.reset();
					setPitchGridCount = 0;
					shotplayed= false;
				}else if(!shotplayed && (shotSelection.getState() == 2 || shotSelection.isSetHitState())){
					shotplayed = true;
					ShotImplementatiom();
				}
				break;
			default:
			}
			
			break;
		}
	}

	

	public void pointerDragged(int x, int y) {
		// Drags go to the active menu or the background, and in state 5 also to shot selection.
		switch (myGameEngineState) {
		case 14:
			WinMenu.getInstance().pointerDragged(x, y);
			break;
		case 8:
			PauseMenu.getInstance().pointerDragged(x, y);

			break;

		case 7:
			Background.getInstance().poiterDragged(x, y);
			switch (internalState) {
			case 5:
				shotSelection.pointerDragged(x, y);
				break;
			}
			break;

		}
	}


	

	public void load() {
		// Uses the designer's pitch region only when none has been set.
		if(!ShotSelection.isSetPitchAra){
			ShotSelection.setPitchHittingRegion(CricketBattingDesigner.GREEN_PITCH_REGION_MIN_Y,CricketBattingDesigner.GREEN_PITCH_REGION_MAX_Y);
			System.out.println(" from local");
		}
		
		// Clears the previous match's flags and timers and reloads the localized popup strings.
		ScoreSaver.getInstance().reset();
		fire = false;
		isCrowdSounPlayed = false;
		oppLeftTime = 0;
		checkOppStatus = false;
		timeOVer = false;
		tileIdVector.removeAllElements();
		superOverBeginsStr = (String)MyGameCanvas.getInstance().getVector().elementAt(111);
		superOverStr = (String)MyGameCanvas.getInstance().getVector().elementAt(110);
		matchTieStr = (String)MyGameCanvas.getInstance().getVector().elementAt(108);
		Constants.BALL.loadImage();
		CricketBall.load();

		// Rebuilding the shot and bowler lists picks a new pair of bowlers, so loadBowlers must
		// run after this to load their sprites.
		loadInGameData();
		paintUmpireNotificationAnim = false;
		umpireNotificationAnim = new GAnim(Constants.UMPIRE, 0);
		isShowtoast = false;
		soundButtonX = Constants.SCREEN_WIDTH
				- Constants.HUD_GTANTRA.getFrameWidth(4);
		soundButtonY = Constants.SCREEN_HEIGHT
				- Constants.HUD_GTANTRA.getFrameHeight(4);
		soundW = Constants.HUD_GTANTRA.getFrameWidth(4);
		soundH = Constants.HUD_GTANTRA.getFrameHeight(4);
		
		// The pause button's centre sits inside the sound button frame at the RSK collision
		// rectangle's centre.
		pauseX = soundButtonX + Constants.COLLSION_RECT_FOR_RSK[0] + (Constants.COLLSION_RECT_FOR_RSK[2] >> 1);
		pauseY = soundButtonY + Constants.COLLSION_RECT_FOR_RSK[1] + (Constants.COLLSION_RECT_FOR_RSK[3] >> 1);
		isWinWait = false;
		winWaitTime = 0;
		{
			// Images, sprite groups and effect groups load before loadIngameAnimEffect, which
			// takes animations from those groups.
			loadIngameImages();
			Constants.loadInGameGT();
			Constants.loadAnimEffect();
			loadIngameAnimEffect();

		}
		loadPlayersShotAnimations();
		
		loadBowlers();
		loadUmpire_Fielder_Wicketkeeper();
		WinMenu.getInstance().load();
		Background.getInstance().load(CricketBattingDesigner.BATMAN_GRID_X,
				CricketBattingDesigner.BATMAN_GRID_Y,
				CricketBattingDesigner.BATMAN_GRID_WEIDTH,
				CricketBattingDesigner.BATMAN_GRID_HEIGHT);
		// Re-applies the current engine state so its sound side effects run for the new match.
		setMyGameEngineState(myGameEngineState);
		
		// Runs last because it resets the idle animation and reads HUD frame sizes loaded above.
		resetIngameValues();
	}
	
	private void loadIngameImages(){
		Constants.PITCH_HITTING_REGION.loadImage();
		Constants.REMATCH_ACCEPT_BUTTON.loadImage();
		Constants.REMATCH_REJECT_BUTTON.loadImage();
		Constants.GAME_BG.loadImage();
		Constants.SHADOW.loadImage();
		// The shadow is scaled to 60% of each dimension. Example: a 200 by 100 image becomes 120
		// by 60.
		shadowBmp  = GraphicsUtil.getResizedBitmap(Constants.SHADOW.getImage(), (Constants.SHADOW.getHeight() * 60 /100), (Constants.SHADOW.getWidth() * 60 /100));
		Constants.WIINER.loadImage();
		Constants.MATCH_TIE.loadImage();
		Constants.Tick.loadImage();
		Constants.IMG_UMPIRE.loadImage();
		Constants.IMG_STUMP.loadImage();
		Constants.INGAME_SOUND_OFF_BUTTON_IMG.loadImage();
		Constants.INGAME_SOUND_ON_BUTTON_IMG.loadImage();
		Constants.IMG_STUMP_BOLD.loadImage();
		Constants.COIN_BAG.loadImage();
		Constants.WIN_BAR.loadImage();
	}
	
	private void loadUmpire_Fielder_Wicketkeeper(){
		// Loads the timer and umpire sprites, then builds a new keeper on each load.
		Constants.BOWLER_TIMER_GT.Load(GTantra.getFileByteData("/in game bowler timer.GT",MyGameActivity.getInstance()), true);
		Constants.UMPIRE.Load(GTantra.getFileByteData("/umpier.GT",MyGameActivity.getInstance()), true);
		shotSelection.load();
		fielders.load();
		keeper = new WicketKeeper();
		keeper.load();
	}

	private void resetIngameValues(){
		
		
		// Resets the countdown, strips, over count, Hud scores and stump and umpire positions for
		// a new match.
		paintNextBallLoadCounter = false;
		nextballtimer = 0;
		nextballCounter = 3;
		overCount = 0;
		setShotPerfectAnimPlayed(false);
		reduceSachineCounter = false;
		sachineX = 0;
		sachineY = Constants.SCREEN_HEIGHT
				- Constants.INGAME_HUD_GTANTRA.getFrameHeight(8) + Constants.HUD_PADDING;
		sachineW = Constants.INGAME_HUD_GTANTRA.getFrameWidth(8);
		perfectShotStringX = Constants.COLLSION_RECT_FOR_SACHINE_PERFECT_SHOT_FRAME[0];
		perfectShotStringY = sachineY + Constants.COLLSION_RECT_FOR_SACHINE_PERFECT_SHOT_FRAME[1];
		perfectShotStringW = Constants.COLLSION_RECT_FOR_SACHINE_PERFECT_SHOT_FRAME[2];
		perfectShotStringH = Constants.COLLSION_RECT_FOR_SACHINE_PERFECT_SHOT_FRAME[3];
		overCompeteX = Constants.SCREEN_WIDTH >> 1;
		overCompeteY = Constants.SCREEN_HEIGHT >> 1;
		sachineX = -perfectShotStringW;
		// Subtraction binds tighter than >>, so this is (SCREEN_WIDTH - frame width) / 2, the
		// strip's centred x.
		bowlerStripX = Constants.SCREEN_WIDTH - Constants.INGAME_HUD_GTANTRA.getFrameWidth(26) >> 1;
		// The bowler strip sits at the screen's bottom edge.
		bowlerStripY = Constants.SCREEN_HEIGHT;
		bowlerStripW = Constants.INGAME_HUD_GTANTRA.getFrameWidth(26);
		bowlerInfoStringX = Constants.COLLSION_RECT_FOR_BOWLER_INFO_FRAME[0];
		bowlerInfoStringY = bowlerStripY + Constants.COLLSION_RECT_FOR_BOWLER_INFO_FRAME[1];
		bowlerInfoStringW = Constants.COLLSION_RECT_FOR_BOWLER_INFO_FRAME[2];
		bowlerInfoStringH = Constants.COLLSION_RECT_FOR_BOWLER_INFO_FRAME[3];
		Hud.setTotalBallCount(0);
		Hud.setUserWickets(0);
		Hud.setOpponentWickets(0);
		Hud.resetOpponent();
		Hud.resetUser();
		// A match starts with isOverComplete set to true.
		setOverComplete(true);
		umpireY = CricketBattingDesigner.UMPIRE_Y;
		umpireX = CricketBattingDesigner.UMPIRE_X;
		stumpX = CricketBattingDesigner.STUMP_X;
		stumpY = CricketBattingDesigner.STUMP_Y;
		
		currentShot = availableShots.get(0);
		playeranimations[currentShot.getAnimIndex()].reset();
		
		startSuperOver = false;
		
	
		showToast = false;
		waitTimingForOpp = System.currentTimeMillis();
		
	}
	private void loadIngameAnimEffect(){
		// Takes the pitch marker and popup animations from one group and the hit effects from
		// another. Each is cleared before reassignment.
		pitchMarkerStartAnim = null;
		pitchMarkerStartAnim = Constants.PitchMarkAndOverEffectAnim
				.getAnimation(Constants.PITCH_MARKER_START_ANIM_ID);
		pitchMarkerEndAnim = null;
		pitchMarkerEndAnim = Constants.PitchMarkAndOverEffectAnim
				.getAnimation(Constants.PITCH_MARKER_END_ANIM_ID);
		isPlayingStartAnim = false;
		isPlayingEndAnim = false;
		overUpPopupAnim = null;
		overUpPopupAnim = Constants.PitchMarkAndOverEffectAnim
				.getAnimation(Constants.OVERUP_POPUP_ANIM_ID);
		overUpPopupAnim.reset();
		batHitAnim = null;
		batHitAnim = Constants.winEAnimGroup
				.getAnimation(Constants.BAT_HIT_ANIM_ID);
		fourHitAnim = null;
		fourHitAnim = Constants.winEAnimGroup
				.getAnimation(Constants.FOUR_HIT_ANIM_ID);
		sixHitAnim = null;
		sixHitAnim = Constants.winEAnimGroup
				.getAnimation(Constants.SIX_HIT_ANIM_ID);
	}

    private void loadPlayersShotAnimations() {
        // Recreates the array when unLoad has set it to null.
        if (playeranimations == null) {
            playeranimations = new GAnim[28];
        }

        int[] animsIDS = new int[1];
        animsIDS[0] = 0;

        for (int i = 0; i < playeranimations.length; i++) {

            playerGT[i] = null;
            playerGT[i] = new GTantra();

            // the first sprite holds the idle, stance and both move animations
            if (i == 0) {
                animsIDS = new int[]{0, 1, 2, 3};
            } else {
                animsIDS = new int[]{0};
            }
            playerGT[i]
                    .LoadAnimations(
                            GTantra.getFileByteData(
                                    "/" + ShotIds.getShotGTName(i),
                                    MyGameActivity.getInstance()), true,
                            animsIDS);
            if (i == 0) {
                playeranimations[i] = new GAnim(playerGT[i], 1);
            } else {
                playeranimations[i] = new GAnim(playerGT[i], 0);
            }
        }
        batsmanMoveAnim = new GAnim(playerGT[0], 2);
        isPlayingInitialAnim = true;
        initialAnim = new GAnim(playerGT[0], 0);

    }

    private void loadBowlers() {
        // Loads a sprite group only for the bowling types in the chosen pair.
        int baller;
        for (int j = 0; j < availableBaller.size(); j++) {
            baller = availableBaller.get(j).getBallingType();
            switch (baller) {
                case 5:
                    Constants.OFF_SPIN_BOWLER_GTANTRA.LoadAnimations(GTantra.getFileByteData("/OFF_SPIN-FINAL-SPRITES.GT", MyGameActivity.getInstance()), true, new int[]{0});
                    break;
                case 1:
                    Constants.MEDIUM_BOWLER_GTANTRA
                            .LoadAnimations(GTantra.getFileByteData(
                                            "/MEDIUM FINAL SPRITES.GT",
                                            MyGameActivity.getInstance()), true,
                                    new int[]{0});
                    break;

                case 0:
                    Constants.RIGHT_ARM_FAST_BOWLER_GTANTRA.LoadAnimations(GTantra.getFileByteData("/SLOW FINAL SPRITES.GT", MyGameActivity.getInstance()), true, new int[]{0});
                    break;

                case 2:
                    Constants.SWING_BOWLER_GTANTRA
                            .LoadAnimations(GTantra.getFileByteData(
                                            "/SWING FINAL SPRITES.GT",
                                            MyGameActivity.getInstance()), true,
                                    new int[]{0});
                    break;

                case 3:
                    Constants.RIGHT_ARM_MEDIUM_BOWLER_GTANTRA
                            .LoadAnimations(GTantra.getFileByteData(
                                            "/FAST FINAL SPRITES.GT",
                                            MyGameActivity.getInstance()), true,
                                    new int[]{0});
                    break;

                case 4:
                    Constants.LEG_SPIN_BOWLER_GTANTRA.LoadAnimations(GTantra.getFileByteData("/SPIN-FINAL-SPRITES.GT", MyGameActivity.getInstance()), true, new int[]{0});
                    break;

                default:
                    break;
            }
        }
    }

    public void unLoad() {

        // Releases images, sprites and helpers loaded by load(). playeranimations is set to null
        // and rebuilt on the next load.
        switch (1) {
            case 1:

                Constants.BALL.clear();
                for (int j = 0; j < playerGT.length; j++) {
                    playerGT[j].unload();
                }
                umpireNotificationAnim = null;

                Constants.PITCH_HITTING_REGION.clear();
                Constants.BOWLER_TIMER_GT.unload();
                Constants.RIGHT_ARM_MEDIUM_BOWLER_GTANTRA.unload();
                Constants.MEDIUM_BOWLER_GTANTRA.unload();
                Constants.RIGHT_ARM_FAST_BOWLER_GTANTRA.unload();
                Constants.SWING_BOWLER_GTANTRA.unload();
                Constants.LEG_SPIN_BOWLER_GTANTRA.unload();
                Constants.OFF_SPIN_BOWLER_GTANTRA.unload();
                Constants.UMPIRE.unload();

                Constants.SHADOW.clear();

                Constants.REMATCH_ACCEPT_BUTTON.clear();
                Constants.REMATCH_REJECT_BUTTON.clear();
                Constants.GAME_BG.clear();
                Constants.WIINER.clear();
                Constants.MATCH_TIE.clear();
                Constants.Tick.clear();
                Constants.IMG_UMPIRE.clear();
                Constants.IMG_STUMP.clear();
                Constants.INGAME_SOUND_OFF_BUTTON_IMG.clear();
                Constants.INGAME_SOUND_ON_BUTTON_IMG.clear();
                Constants.IMG_STUMP_BOLD.clear();
                Constants.COIN_BAG.clear();
                Constants.WIN_BAR.clear();
                Constants.INGAME_HUD_GTANTRA.unload();

                Constants.unloadAnimEffect();

                WinMenu.getInstance().unload();
                Background.getInstance().unLoad();

                playeranimations = null;
                fielders.unload();
                keeper.unload();

                break;

            case 2:

                break;
        }
    }


    private void addBowler() {
        // Rebuilds the list from the six bowler types, keeping unlocked ones with downloaded
        // values when fetched and designer values otherwise.
        availableBaller.clear();

        for (int b = 0; b < 6; b++) {
            if (BowlerDataReading.IS_DATA_FETCHED) {
                if (CricketBowlingDesigner.isUnlocked(b))
                    availableBaller.add(new Baller(
                                    "Player " + (b + 1), b, BowlerDataReading.BOWLER_MIN_SPEED[b],
                                    BowlerDataReading.BOWLER_MAX_SPEED[b],
                                    BowlerDataReading.BOWLER_MIN_SPIN_ANGLE[b],
                                    BowlerDataReading.BOWLER_MAX_SPIN_ANGLE[b],
                                    BowlerDataReading.BOWLING_PITCH_AREA[b],
                                    BowlerDataReading.BOWLING_VISUAL_SPEED[b],
                                    BowlerDataReading.BOWLING_BOUNCE_SPEED[b])

                    );
            } else if (CricketBowlingDesigner.isUnlocked(b))
                availableBaller.add(new Baller("Player " + (b + 1), b,
                        CricketBowlingDesigner.BOWLER_MIN_SPEED[b],
                        CricketBowlingDesigner.BOWLER_MAX_SPEED[b],
                        CricketBowlingDesigner.BOWLER_MIN_SPIN_ANGLE[b],
                        CricketBowlingDesigner.BOWLER_MAX_SPIN_ANGLE[b],
                        CricketBowlingDesigner.BOWLING_PITCH_AREA[b],
                        CricketBowlingDesigner.BOWLING_VISUAL_SPEED[b],
                        CricketBowlingDesigner.BOWLING_BOUNCE_SPEED[b])

                );
        }
        // keep two randomly chosen bowlers for the match
        while (availableBaller.size() > 2) {
            int index = ProjetileUtil.getRandomNumber(0,
                    availableBaller.size());
            availableBaller.remove(index);
        }
    }

    private void getNextBowler() {

        tileIdVector.removeAllElements();
        baller = null;
        int index = 0;

        index = ProjetileUtil.getRandomNumber(0, availableBaller.size());

        // During help the bowler with type 3 is preferred.
        if (HelpPainter.IsshowHelp()) {
            index = getbowlerOfType(3);
        }

        baller = availableBaller.get(index);

        ScoreSaver.getInstance().addBowler(baller.getBallingType());
        shotSelection.setIsSpinner(baller.isSpiner());
        shotSelection.setBallerProperties(baller.getBallingType());

        // The keeper stands in the second position for types 4 and 5 and the first otherwise, at a
        // scaled size of 50.
        if ((baller.getBallingType() == 4)||(baller.getBallingType() == 5)) {
            keeper.reset(
                    Constants.getBGXScaleValue(CricketBowlingDesigner.KeeperXY[1][0]),
                    Constants.getBGYScaleValue(CricketBowlingDesigner.KeeperXY[1][1]),
                    Constants.getBGScaleValue(50, Constants.bg_Y_Scale),
                    CricketBowlingDesigner.KeeperMinMaxAngle[0],
                    CricketBowlingDesigner.KeeperMinMaxAngle[1]

            );

        } else {
            keeper.reset(
                    Constants.getBGXScaleValue(CricketBowlingDesigner.KeeperXY[0][0]),
                    Constants.getBGYScaleValue(CricketBowlingDesigner.KeeperXY[0][1]),
                    Constants.getBGScaleValue(50, Constants.bg_Y_Scale),
                    CricketBowlingDesigner.KeeperMinMaxAngle[0],
                    CricketBowlingDesigner.KeeperMinMaxAngle[1]

            );

        }
    }

    private int getbowlerOfType(int ballerId) {
        // Returns the first bowler of the given type, or 0 when none matches.
        int i;
        for (i = 0; i < availableBaller.size(); i++) {
            if (availableBaller.get(i).getBallingType() == ballerId) {
                return i;
            }
        }
        i = 0;
        return i;
    }


    public static void setResultString(String result) {
        resultString = result;
    }

    public static String getResultString() {
        return resultString;
    }


    public void setBatCollider(int shotId) {
        // Builds the collider and timing bar for the chosen shot. The shot id must exist, or
        // get(-1) fails.
        Shots shot = availableShots.get(findShotIndex(shotId));
        // Both lengths are scaled by bg_Y_Scale. The collider starts at the timing bar's y plus
        // its shifter.
        int height = Constants.getBGScaleValue(shot.getTotalLength(),
                Constants.bg_Y_Scale
                );
        int maxheight = Constants.getBGScaleValue(shot.getMaxLength(),
                Constants.bg_Y_Scale
                );
        batCollider = null;

        batCollider = new BatCollider(
                CricketBattingDesigner.TIMMING_BAR_START_Y
                        + CricketBattingDesigner.TIMMING_BAR_Y_POSITION_SHIFTER,
                height, shot.getPercentageTypeSequence(),
                shot.getPercentage()
        );
        timmingBarDummy = null;
        timmingBarDummy = new TimmingBarDummy(height,
                shot.getPercentageTypeSequence(),
                shot.getPercentage(),
                maxheight,
                Constants.USER_BAR_COLLISIONS[2],
                Constants.USER_BAR_COLLISIONS
        );

    }

    public void setOverComplete(boolean isOverComplete) {
        this.isOverComplete = isOverComplete;

    }

    public static Integer getAvarageLevel() {
        int avarge = 0;
        int total = 0;
        // Averages entries 1 onward and skips entry 0, using integer division. Example: {x, 3, 4,
        // 6} gives 13 / 3 = 4. The array needs at least two entries.
        for (int i = 1; i < GameCards.getCURRENT_LEVEL().length; i++) {
            total += GameCards.getCURRENT_LEVEL()[i];
        }
        avarge = total / (GameCards.getCURRENT_LEVEL().length - 1);
        return avarge;
    }


    public void startGame(boolean isPlayingWithAI) {
        int myGameCanvasState = MyGameCanvas.getMyGameCanvasState();
        // Canvas state 5 handles an opponent disconnect, 9 and 16 switch to a bot at level 0, and
        // 15 starts a bot match.
        switch (myGameCanvasState) {
            case 5:
                Analytics.logEventWithData("Match Disconnected",new String[]{"user id"," state"}, new String[]{FlurryAnalyticsData.getInstance().getUserID(),"Opponent Disconnected"});
                // If the opponent isn't already being timed: when they are not flagged as
                // disconnected, a pause event is sent and the user is marked as the loser;
                // otherwise the timeout watch starts. If already timed, the match is interrupted
                // at once.
                if (!checkOppStatus) {

                    if (getMyGameEngineState() != 14) {
                        if (!Constants.OpponentDisconnected) {


                            WarpController.getInstance().updateProperty(WarpController.OppPause, 0, 0);
                            GameActivity.DisplayMsg("opp Pause connection");

                            WinMenu.setForcefullyLoser = true;
                            Constants.connectionIntrupted = true;
                        } else {
                            checkForOppStauts(true);



                        }

                    }
                } else {
                    Constants.connectionIntrupted = true;
                }



                break;
            case 9:
            case 16:
                String ainame = AIName[ProjetileUtil.getRandomNumber(0, AIName.length)];
                Constants.IsPlayingBot = true;
                Analytics.logEventWithData("Match Disconnected",new String[]{"user id"," state"}, new String[]{FlurryAnalyticsData.getInstance().getUserID(),"no opponent found "});
                Constants.CURRENT_AI_LEVEL = 0;

                break;

            case 15:
                startMatchWihAI();
                break;

            default:
                break;
        }
    }

    public void startMatchWihAI() {
        // Starts a bot match at level 0 with a random name and moves the canvas to state 16.
        String ainame = AIName[ProjetileUtil.getRandomNumber(0, AIName.length)];
        Constants.IsPlayingBot = true;
        Hud.setOpponentName(ainame);
        Constants.CURRENT_AI_LEVEL = 0;
        Analytics.logEventWithData("Match Disconnected", new String[]{"user id"," state"}, new String[]{FlurryAnalyticsData.getInstance().getUserID(),"Opponent Disconnected"});
        MyGameCanvas.setMyGameCanvasState(16);
    }


    public boolean isBallThrwon() {
        return isBallThrwon;
    }

    public void setBallThrwon(boolean ballThrown) {
        isBallThrwon = ballThrown;
    }


    public boolean isOppOverComplete() {
        return isOppOverComplete;
    }

    public void setOppOverComplete(boolean oppOverComplete) {
        isOppOverComplete = oppOverComplete;
    }


    public int getInternalState() {
        return internalState;
    }


    public boolean isShotPerfectAnimPlayed() {
        return isShotPerfectAnimPlayed;
    }

    public void setShotPerfectAnimPlayed(boolean shotPerfectAnimPlayed) {
        isShotPerfectAnimPlayed = shotPerfectAnimPlayed;
    }


    public void setReduceSachineCounter(boolean reduceSachineCounter) {
        this.reduceSachineCounter = reduceSachineCounter;
    }



    public void setDefaultAnim() {
        // Returns to the idle entry once the shot animation has ended or stopped rendering.
        if (currentShot.getAnimIndex() != 0)
            if (playeranimations[currentShot.getAnimIndex()].isAnimationOver() || !playeranimations[currentShot.getAnimIndex()].isAnimRendering()) {
                currentShot = availableShots.get(0);
                playeranimations[currentShot.getAnimIndex()].reset();
            }
    }

    private void createSuperOverPopup() {
        startSuperOver();
    }

    private void startSuperOver() {
        // Runs only once per match. It resets overs and Hud scores, picks a bowler and shows the
        // super-over popup.
        if (!startSuperOver) {
            startSuperOver = true;
            overCount = 0;
            isOverComplete = false;
            setOppOverStatus(false, 0);
            Hud.resetOpponent();
            Hud.resetUser();
            getNextBowler();
            setInternalState(1);
        }
    }

    private boolean isDraw() {
        // A tie is only checked after the regular two overs. A finished super over never counts as
        // a draw, so it goes to the result screen.
        boolean draw = false;
        if (overCount == 2) {
            if (Hud.getGameScore() == Hud.getOppnentGameScore()) {
                draw = true;
            }
        } else if (isSuperOverCompleted()) {

        }
        return draw;
    }

    private boolean isSuperOverCompleted() {
        // True in a super over once one over is done.
        return startSuperOver && overCount == 1 ? true : false;


    }

    public void isSuperOverSkip(boolean isUSerCheck) {
        // Ends the super over early when both sides are out twice, or waits for the opponent once
        // the user is out twice or has faced six balls.
        if (startSuperOver && isUSerCheck) {
            if ((Hud.getOpponentWickets() == 2 && Hud.getUserWickets() == 2))
            {
                WinMenu.getInstance().setInterruptedPopup(false);
                WinMenu.getInstance().reset();
                setMyGameEngineState(14);

            } else if (Hud.getUserWickets() == 2) {
                setInternalState(10);
            } else if (Hud.getTotalBallCount() >= 6) {
                setInternalState(10);
            }
        }

    }

    public boolean isSuperOver() {
        return startSuperOver;
    }


    public static boolean isCheckOpponentStatus() {
        return checkOppStatus;
    }

    public void checkForOppStauts(boolean iscalled) {
        // True starts timing the opponent's absence. False cancels the timer only if the timeout
        // has not yet passed.
        checkOppStatus = iscalled;
        if (checkOppStatus) {
            oppLeftTime = System.currentTimeMillis();
        } else {
            if (!checkOppStatus && System.currentTimeMillis() - oppLeftTime < Constants.connectionIntureptedTime) {
                oppLeftTime = 0;
            }
        }
    }


    public void resetwaitTimerAfterMatchCompltion() {
        this.waitTimeForOpponentAftermatchCompletion = System.currentTimeMillis();
    }

    public boolean isTravelDistance() {
        return isTravelDistance;
    }

    public void setTravelDistance(boolean travelDistance) {
        isTravelDistance = travelDistance;
    }


    public void setTimeToTravelDistance() {
        // Stores one walking time per offered shot. Boxes crossed is travel distance / (grid width
        // / 5) with integer division. Example: grid 500 and distance 250 gives 2 boxes, so 100 ms.
        for (int index = 0; index < 4; index++) {
            int travelDistance = (Integer) shotSelection.getTravelDistanceforShot().elementAt(index);
            int singleboxwidth = (CricketBattingDesigner.BATMAN_GRID_WEIDTH / 5);
            int totalTravleGrid = travelDistance / (singleboxwidth);
            float batsmanMovingTime = (float) (timeRequiredToMoveOneGrid * totalTravleGrid);

            int shotIDInGivenShot = shotSelection.getShotIDInGivenShot(index);
            timeRequirToTravelDistance.add(new PlayerMovement(shotIDInGivenShot, batsmanMovingTime));
        }

    }

    public void moveBatsman(int index) {
        // No walk is needed when the tapped grid is the projected one. Otherwise the direction
        // picks the walking animation.
        isTravelDistance = false;
        if (currentGrid == shotSelection.getGridByClickedIndex()) {
        } else {
            isTravelDistance = true;
            int travelDistance = (Integer) shotSelection.getTravelDistanceforShot().elementAt(index);
            if (travelDistance < 0) {
                batsmanMoveAnim = new GAnim(playerGT[0], 2);
            } else {
                batsmanMoveAnim = new GAnim(playerGT[0], 3);
            }
            // The walk lasts the stored time for this shot position and moves horizontally from
            // home by the travel distance.
            float time = timeRequirToTravelDistance.elementAt(index).getTimeTomOve();
            batsmanMoveLine.setMaxTime(time);
            batsmanMoveLine.init(CricketBattingDesigner.BATSMAN_POSITION_X
                            ,
                    CricketBattingDesigner.BATSMAN_POSITION_Y,
                    CricketBattingDesigner.BATSMAN_POSITION_X
                            + travelDistance,
                    CricketBattingDesigner.BATSMAN_POSITION_Y);

        }
    }
}
