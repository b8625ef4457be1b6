package com.braranix.sachinsagalite;

import android.graphics.Bitmap;

import com.garlevel.animlib.ENAnimation;
import com.garlevel.animlib.util.Point;
import com.garlevel.designer.CricketBattingDesigner;
import com.garlevel.designer.CricketBowlingDesigner;
import com.garlevel.game.ball.CricketBall;
import com.garlevel.game.ball.VelocityBar;
import com.garlevel.gamehelper.LineWalkerTimeBase;
import com.garlevel.gtantra.GAnim;
import com.garlevel.gtantra.GTantra;
import com.garlevel.layout.Grid;

import java.util.ArrayList;
import java.util.Vector;

public class MyGameEngine {

	// It controls the batter movements.
	private class PlayerMovement {
		// Move Id
		int id = 0;

		// time to move
		float timeTomOve = 0;

		/**
		 * Pairs a shot id with the time given to move for it.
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

	public static final int CHOOSE_SUPER_OVER = 1;

	public static final int CHOOSE_PITCH_POINT_STATE = 2;

	// State for setting velocity of Ball.
	public static final int SET_VELOCITY_STATE = 3;

	// State for showing Projection Path.
	public static final int PROJECTION_STATE = 4;

	public static final int SIMLATING_BALL_STATE = 5;

	public static final int WAITING_TO_RESUME_STATE = 6;

	public static final int FIELDING_STATE = 7;

	public static final int CHECK_SHOT_STATUS = 8;

	public static final int SHOT_SELECTION_STATE = 9;

	public static final int WAIT_FOR_OPP = 10;

	private static final int MAX_OVER = 2;

	private static final int MAX_SUPER_OVER = 1;

	private static MyGameEngine myGameEngine = null;

	private static int myGameEngineState;

	private static String superOverStr;
	private static String superOverBeginsStr;
	private static String collectStr;
	private static String matchTieStr;
	private static String resultString = "";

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

	/**
	 * These batsman ids are a separate numbering from PLAYER_ANIM_*. Equal values, such as 14,
	 * name different things, so the two sets must not be mixed.
	 */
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

	public static final int FRONT_FOOT = 0;
	public static final int BACK_FOOT = 1;
	
	public static int TOTAL_GRIDS_IN_BATTING(){
		return TOTAL_GRIDS;
	}
	/**
	 * Must equal GRID_ROWS * GRID_COLUMNS, which loadGrids also hardcodes as 25.
	 */
	private static int TOTAL_GRIDS=25;
	
	public static final int FOOT_CARD = 2;

	public static final int RARE_CARD = 3;

	// Grids
	public static final int GRID_ROWS = 5;

	public static final int GRID_COLUMNS = 5;

	public static float intitalHeight = 160;

	private static int WAIT_TIME_FOR_SACHIN_STRIP = 30;

	static boolean isCrowdSounPlayed = false;

	private static boolean checkOppStatus = false;

	static long oppLeftTime;

	private double batX;
	private double batY;

	private boolean isPlayingStartAnim;
	private boolean isPlayingInitialAnim;
	private boolean isPlayingEndAnim;

	private boolean timeOVer;
	private boolean fire;
	private boolean isOverCountAnimOver;
	private boolean isShotPerfectAnimPlayed = false;
	public static String toastString = null;

	Shots currentShot;

	private int playedShotGrid;
	private int correctFootType;
	private int changePitchPoint;

	private int setPitchGridCount;

	private int internalState = 0;

	private boolean isVibrate;

	private boolean isShowtoast;

	private boolean UseGericFormulaForLBW = true;

	private int addFrameCount;

	private long bowlerPopupShowingCount;

	private boolean paintUmpireNotificationAnim;

	private long waitTimeForOpponentAftermatchCompletion;

	// Bat hit animation types
	private final int NONE = -1;
	private final int NORMAL_HIT = 0;
	private final int FOUR_HIT = 1;
	private final int SIX_HIT = 2;

	// Graphics Clips
	private static ENAnimation overUpPopupAnim = null;
	private static ENAnimation pitchMarkerStartAnim = null;
	private static ENAnimation pitchMarkerEndAnim = null;
	private static ENAnimation batHitAnim = null;
	private static ENAnimation fourHitAnim = null;
	private static ENAnimation sixHitAnim = null;

	// Players
	CricketBall ball = new CricketBall(866, 866, 0);
	;
	WicketKeeper keeper = null;
	private boolean isBallThrwon = false;

	Baller baller = null;
	Fielders fielders = null;
	BatCollider batCollider =null; 

	TimmingBarDummy timmingBarDummy = null;

	private int batsmanX, batsmanY;

	/**
	 * One slot for each PLAYER_ANIM_* id, 0 to 27. Adding an animation id needs this size and
	 * playeranimations raised too.
	 */
	GTantra[] playerGT = new GTantra[28];;

	ArrayList<Shots> availableShots = new ArrayList<Shots>();

	ArrayList<Baller> availableBaller = new ArrayList<Baller>();

	GAnim[] playeranimations = new GAnim[28];

	ArrayList<Point> projectedPoints = new ArrayList<Point>();

	private Vector<Grid> ballingGrid = new Vector<Grid>();

	float initialY = 570;

	private int stumpX, stumpY;
	private int umpireX, umpireY;
	private static int soundButtonX, soundButtonY, soundW, soundH;
	private int pauseX, pauseY;

	private boolean sachineStrip;
	private int sachineX, sachineY, sachineW, sachineStripShowingCtr;
	private int overCompeteX, overCompeteY;
	private int bowlerStripY, bowlerInfoStringW, bowlerInfoStringH, bowlerInfoStringY, bowlerInfoStringX;
	private int overCount;
	private boolean paintNextBallLoadCounter, reduceSachineCounter;
	private int nextballCounter = 3;

	private int bowlerStripX, bowlerStripW, bowlernameY, bowlernameW, bowlernameH, bowlernameX;
	private boolean isOverComplete = false;
	private int tipY, tipX, shotHittedRegion;
	private int overCountX, overCountY, overCountW, overCountH;

	private String[] AIName = new String[] { "Joseph", "Martin", "Wasim", "Soheb", "Sunil", "Paul", "Ali", "Raj",
			"Abdul", "James", "William", "Henry", "Max", "Alan", "Jack", "Noah", "Samuel", "Sophie", "Sadaf",
			"Abhishek", "Aditya", "Amit", "mahesh", "ROHIT", "yash", "Ankit", "shyam", "Deepak", "Aryan", "Raj",
			"Arjun", "Manoj", "ankur", "akash", "Karan", "rakesh", "Sam", "Naveen", "Ashish", "Vinay", "Parth",
			"Mayank", "vivek", "Aaditya", "Neeraj", "kumar", "Abhinav", "Soham", "Pranav", "Rohan", "ajith", "ABHI",
			"PRATEEK", "Raghav", "Rishabh", "Vaibhav", "jay", "Kunal", "vishal", "vikas", "Raju", "sanjay", "manish",
			"shivam", "Nishant", "Nitin", "Krishna", "krish", "Sumiet", "Luell", "Swaroop ", "Avinash", "Guru",
			"Dhaval", "Swapnil", "Sundeep" };

	private int perfectShotStringX, perfectShotStringY, perfectShotStringW, perfectShotStringH;

	private int currentGrid = -1;
	private int waitTimeForScahinStrip;
	private Vector<Integer> tempVectorGridId = new Vector<Integer>();
	private Bitmap shadowBmp;
	private boolean enableLBWCheck = false;
	private long winScreenOnInterruptCount = 0;
	GAnim batsmanMoveAnim;

	long time = System.currentTimeMillis();

	private boolean shotplayed = false;

	boolean isPlaySound = false;

	private long AItime = System.currentTimeMillis();

	private int AI_over = 0;

	private Vector<Integer> tileIdVector = new Vector<Integer>();

	boolean isreturn = false;

	private int[] vibrateTime = new int[] { 150, 250, 600, 1800, 2500 };

	private int recevingOverCountBYOpp = 0;

	boolean showToast = false;

	long waitTimingForOpp = -1;

	private boolean isOppOverComplete = false;

	private int nextballtimer = 0;

	private String comentPopupString = ""; // string to hold the popup commentry
										// string

	private boolean palyBatHitAnim = false;

	private int palyBatHitAnim_Id = -1;

	private boolean startSuperOver = false;

	private boolean checkForLbw;

	private boolean isWinWait = false;

	private int winWaitTime = 0;

	ArrayList<Shots> searchList = new ArrayList<Shots>();

	private GAnim umpireNotificationAnim = null;
	
	private boolean isTravelDistance = false;
	private double timeRequiredToMoveOneGrid = 50;

	private LineWalkerTimeBase batsmanMoveLine  = new LineWalkerTimeBase();
	Vector<PlayerMovement> timeRequirToTravelDistance = new Vector<>();
	
	private GAnim initialAnim;

	VelocityBar bar;
	Reflect reflect;
	ShotSelection shotSelection;
	Grid cameraSwitchGrid;

	/**
	 * Private, so instances come only from inside this class, which keeps one in myGameEngine.
	 */
	private MyGameEngine() {
		ballingGrid = loadGrids(CricketBowlingDesigner.BOWLER_GRID_X, CricketBowlingDesigner.BOWLER_GRID_Y,
				CricketBowlingDesigner.BOWLER_GRID_WEIDTH, CricketBowlingDesigner.BOWLER_GRID_ROWISE_HEIGHT);
		int barWidth = 150;
		int barHeight = 500;
		// Sits 50 pixels in from the right edge and is centred vertically, since 250 is half of
		// barHeight. On a 1280-wide screen, x = 1280 - 150 - 50 = 1080.
		bar = new VelocityBar(Constants.SCREEN_WIDTH - barWidth - 50, Constants.SCREEN_HEIGHT / 2 - 250, barWidth,
				barHeight);
		reflect = new Reflect(1000, 355);
		shotSelection = new ShotSelection();
		fielders = new Fielders();
		// Camera switch area covers the central 70% of the screen.
		int cameraSwitchGridW = Constants.SCREEN_WIDTH * 70 / 100;
		int cameraSwitchGridH = Constants.SCREEN_HEIGHT * 70 / 100;
		// Half the unused margin on each side centres the area. On a 1280x720 screen it is 896x504
		// at (192, 108).
		cameraSwitchGrid = new Grid((Constants.SCREEN_WIDTH - cameraSwitchGridW) / 2,
				(Constants.SCREEN_HEIGHT - cameraSwitchGridH) / 2, cameraSwitchGridW, cameraSwitchGridH);
		// Runs before initialY is adjusted below, so the shot and bowler loading sees initialY at
		// its unscaled value of 570.
		loadInGameData();
		// Converts the design-space y to background scale. The next line then shifts it up by half
		// the part of MENU_BG that is taller than the screen.
		initialY = Constants.getBGYScaleValue((int) initialY);
		initialY -= (float) ((Constants.MENU_BG.getHeight() - Constants.SCREEN_HEIGHT) / 2);
		// intitalHeight is static, so every construction rescales the value already held.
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
		Vector<Grid> vect = new Vector<Grid>();
		// Integer division drops any remainder, so the grid can be up to 4 pixels narrower than
		// gridW. With gridW 503, each cell is 100 wide and the grid is 500 wide.
		int _w = gridW / 5;
		// The 25 matches TOTAL_GRIDS, so grid ids run from 0 to 24.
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
		// Returns the designer constant, not a field, so it is unaffected by the scaling done in
		// the constructor.
		return CricketBattingDesigner.BOWLER_X;
	}

	private void loadInGameData() {
		// addShot must run before the matrix loop and the get(0) below. If it adds no shot, get(0)
		// throws IndexOutOfBoundsException.
		addShot();
		addBowler();
		// The matrix is cleared before any shot loads into it, so it starts empty each time.
		ShotIds.resetMatrix();
		// Starts at 1, so the shot at index 0 never reaches the matrix. That same shot is the
		// starting currentShot below.
		for (int i = 1; i < availableShots.size(); i++) {
			Shots shot = availableShots.get(i);
			ShotIds.loadMatrix(shot.getGridsAllowed(), shot.getShotIndex());
		}
		ShotIds.printMatrix();
		currentShot = availableShots.get(0);
	}
	
}
