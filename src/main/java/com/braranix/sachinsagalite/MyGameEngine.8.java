package com.braranix.sachinsagalite;

import com.garlevel.designer.CricketBattingDesigner;
import com.garlevel.designer.CricketBowlingDesigner;
import com.garlevel.flurry.Analytics;
import com.garlevel.flurry.FlurryAnalyticsData;
import com.garlevel.gamehelper.GameActivity;
import com.garlevel.gamehelper.LineWalkerTimeBase;
import com.garlevel.gtantra.GAnim;
import com.garlevel.gtantra.GTantra;
import com.garlevel.help.HelpPainter;
import com.garlevel.layout.Background;
import com.garlevel.menu.ScoreSaver;
import com.garlevel.menu.WinMenu;
import com.garlevel.multiplayer.WarpController;
import com.garlevel.serverReading.BowlerDataReading;

import java.util.ArrayList;
import java.util.Vector;

public class MyGameEngine {

    GTantra[] playerGT;
    GAnim[] playeranimations;
    GAnim batsmanMoveAnim;
    private GAnim initialAnim;
    TimmingBarDummy timmingBarDummy;
    BatCollider batCollider;
    private String[] AIName;
    ArrayList<Shots> availableShots;
    Shots currentShot;
    private boolean isPlayingInitialAnim;
    Baller baller;
    WicketKeeper keeper;
    Fielders fielders;
    ShotSelection shotSelection;
    private int currentGrid;
    long time;

    private boolean isOverComplete;
    private int internalState;
    private GAnim umpireNotificationAnim;

    private boolean isShotPerfectAnimPlayed = false;

    private boolean isBallThrwon;

    private long waitTimeForOpponentAftermatchCompletion;
    private Vector<Integer> tileIdVector;

    static long oppLeftTime;

    private boolean isOppOverComplete;
    private static boolean checkOppStatus = false;

    Vector<PlayerMovement> timeRequirToTravelDistance;
    private boolean isTravelDistance;
    private LineWalkerTimeBase batsmanMoveLine;

    private boolean startSuperOver;

    /**
     * Loads one sprite per shot into playerGT, which must already hold at least 28 slots because
     * every index below playeranimations.length is overwritten.
     */
    private void loadPlayersShotAnimations() {
        // The animation array is created only once; later calls reuse it and replace its entries.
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
                // Sprite 0 loads animations 0 to 3: initialAnim uses 0, the stance uses 1, and
                // moveBatsman uses 2 and 3 for the two walk directions.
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
        // These two animations depend on sprite 0 having loaded animations 2 and 0 in the loop
        // above.
        batsmanMoveAnim = new GAnim(playerGT[0], 2);
        isPlayingInitialAnim = true;
        initialAnim = new GAnim(playerGT[0], 0);

    }

    /**
     * Loads sprites only for bowling types that are in use, so this must run after addBowler. An
     * unknown type loads nothing.
     */
    private void loadBowlers() {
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

    /**
     * The switch selector is the constant 1, so the case 1 body always runs.
     */
    public void unLoad() {

        switch (1) {
            case 1:

                Constants.BALL.clear();
                // Every playerGT entry and the fielders and keeper must be non-null here, because
                // each one is unloaded without a null check.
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

    ArrayList<Baller> availableBaller;

    /**
     * Builds the match bowlers from unlocked types 0 to 5. It uses server values once they are
     * fetched and falls back to the designer tables otherwise.
     */
    private void addBowler() {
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
            // Drops random entries until at most two are left. With two or fewer unlocked types,
            // all of them stay.
            int index = ProjetileUtil.getRandomNumber(0,
                    availableBaller.size());
            availableBaller.remove(index);
        }
    }

    /**
     * availableBaller must be non-empty, because index 0 is used whenever no other choice applies.
     */
    private void getNextBowler() {

        // Tile ids belong to the previous bowler's balls, so they are cleared before a new bowler
        // is chosen.
        tileIdVector.removeAllElements();
        baller = null;
        int index = 0;

        index = ProjetileUtil.getRandomNumber(0, availableBaller.size());

        // In help mode the bowler is forced to type 3, so the tutorial always faces the same
        // style.
        if (HelpPainter.IsshowHelp()) {
            index = getbowlerOfType(3);
        }

        baller = availableBaller.get(index);

        ScoreSaver.getInstance().addBowler(baller.getBallingType());
        shotSelection.setIsSpinner(baller.isSpiner());
        shotSelection.setBallerProperties(baller.getBallingType());

        // Types 4 and 5 are loaded as the leg-spin and off-spin sprites. For them the keeper
        // stands at designer row 1, and for every other type at row 0. The angle limits are shared
        // by both.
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

    /**
     * Returns the first bowler of the given type. If none matches it returns index 0, so callers
     * always get a valid index on a non-empty list.
     */
    private int getbowlerOfType(int ballerId) {
        int i;
        for (i = 0; i < availableBaller.size(); i++) {
            if (availableBaller.get(i).getBallingType() == ballerId) {
                return i;
            }
        }
        i = 0;
        return i;
    }

    private static String resultString = "";

    public static void setResultString(String result) {
        resultString = result;
    }

    public static String getResultString() {
        return resultString;
    }


    /**
     * Both the collider and the dummy bar are built from the same shot data, scaled by the
     * vertical background scale, so they stay in step.
     */
    public void setBatCollider(int shotId) {
        Shots shot = availableShots.get(findShotIndex(shotId));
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

    /**
     * Index 0 is left out of the average. The array needs at least two entries or the division is
     * by zero. Integer division truncates: levels {x, 3, 4, 6} give 13 / 3 = 4.
     */
    public static Integer getAvarageLevel() {
        int avarge = 0;
        int total = 0;
        for (int i = 1; i < GameCards.getCURRENT_LEVEL().length; i++) {
            total += GameCards.getCURRENT_LEVEL()[i];
        }
        avarge = total / (GameCards.getCURRENT_LEVEL().length - 1);
        return avarge;
    }


    public void startGame(boolean isPlayingWithAI) {
        int myGameCanvasState = MyGameCanvas.getMyGameCanvasState();
        switch (myGameCanvasState) {
            case 5:
                Analytics.logEventWithData("Match Disconnected",new String[]{"user id"," state"}, new String[]{FlurryAnalyticsData.getInstance().getUserID(),"Opponent Disconnected"});
                // The static flag stops an opponent disconnect from being handled twice while a
                // status check is already running.
                if (!checkOppStatus) {

                    // State 14 is the finished-match state also used by isSuperOverSkip, so a
                    // disconnect after the result does nothing here.
                    if (getMyGameEngineState() != 14) {
                        // When the opponent is not yet flagged as disconnected, this sends a
                        // pause, marks the local player as forced loser and flags the
                        // interruption. Otherwise it starts the disconnect timer.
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

    /**
     * AIName must be non-empty because the random index is taken from its length.
     */
    public void startMatchWihAI() {
        String ainame = AIName[ProjetileUtil.getRandomNumber(0, AIName.length)];
        Constants.IsPlayingBot = true;
        Hud.setOpponentName(ainame);
        Constants.CURRENT_AI_LEVEL = 0;
        Analytics.logEventWithData("Match Disconnected", new String[]{"user id"," state"}, new String[]{FlurryAnalyticsData.getInstance().getUserID(),"Opponent Disconnected"});
        // Moves the canvas to state 16, which startGame handles as a bot match.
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

    /**
     * Pairs a shot id with the time the batsman needs to walk to that shot's grid.
     */
    private class PlayerMovement {
        int id;
        float timeTomOve;


        PlayerMovement(int _Id, float _timeToMove) {
            this.id = _Id;
            this.timeTomOve = _timeToMove;

        }

        public int getId() {
            return id;
        }

        public float getTimeTomOve() {
            return timeTomOve;
        }
    }

    public void setReduceSachineCounter(boolean reduceSachineCounter) {
        this.reduceSachineCounter = reduceSachineCounter;
    }

    private boolean reduceSachineCounter;


    /**
     * Returns to shot 0 once a non-idle shot animation has finished or stopped rendering.
     * currentShot must be non-null.
     */
    public void setDefaultAnim() {
        if (currentShot.getAnimIndex() != 0)
            if (playeranimations[currentShot.getAnimIndex()].isAnimationOver() || !playeranimations[currentShot.getAnimIndex()].isAnimRendering()) {
                currentShot = availableShots.get(0);
                playeranimations[currentShot.getAnimIndex()].reset();
            }
    }

    private void createSuperOverPopup() {
        startSuperOver();
    }

    /**
     * The flag allows the super over to start only once. It resets the over count, opponent status
     * and both scores, then picks a fresh bowler before re-entering internal state 1.
     */
    private void startSuperOver() {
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

    /**
     * A draw is reported only after two overs with equal scores.
     */
    private boolean isDraw() {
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
        return startSuperOver && overCount == 1 ? true : false;


    }

    /**
     * The both-out check must come first; otherwise the user-out branch would catch it and the
     * match would not end.
     */
    public void isSuperOverSkip(boolean isUSerCheck) {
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

    private int overCount;

    public static boolean isCheckOpponentStatus() {
        return checkOppStatus;
    }

    /**
     * Passing true starts the disconnect timer. Passing false clears the timestamp only if the
     * opponent came back within connectionIntureptedTime; otherwise it is kept.
     */
    public void checkForOppStauts(boolean iscalled) {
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

    private double timeRequiredToMoveOneGrid;

    /**
     * Appends four entries, one per shot option. The vector must be empty beforehand because
     * moveBatsman reads entries 0 to 3.
     */
    public void setTimeToTravelDistance() {
        for (int index = 0; index < 4; index++) {
            int travelDistance = (Integer) shotSelection.getTravelDistanceforShot().elementAt(index);
            // The grid is five cells wide. Integer division truncates: grid width 500 gives cells
            // of 100, and a distance of 250 gives 2 cells, so the time is 2 *
            // timeRequiredToMoveOneGrid.
            int singleboxwidth = (CricketBattingDesigner.BATMAN_GRID_WEIDTH / 5);
            int totalTravleGrid = travelDistance / (singleboxwidth);
            float batsmanMovingTime = (float) (timeRequiredToMoveOneGrid * totalTravleGrid);

            int shotIDInGivenShot = shotSelection.getShotIDInGivenShot(index);
            timeRequirToTravelDistance.add(new PlayerMovement(shotIDInGivenShot, batsmanMovingTime));
        }

    }

    public void moveBatsman(int index) {
        isTravelDistance = false;
        // No walk is set up when the batsman already stands in the clicked grid, and
        // isTravelDistance stays false.
        if (currentGrid == shotSelection.getGridByClickedIndex()) {
        } else {
            isTravelDistance = true;
            int travelDistance = (Integer) shotSelection.getTravelDistanceforShot().elementAt(index);
            // The sign of the distance picks the walk direction: negative uses animation 2,
            // otherwise animation 3.
            if (travelDistance < 0) {
                batsmanMoveAnim = new GAnim(playerGT[0], 2);
            } else {
                batsmanMoveAnim = new GAnim(playerGT[0], 3);
            }
            float time = timeRequirToTravelDistance.elementAt(index).getTimeTomOve();
            // The walk is horizontal from BATSMAN_POSITION_X to X plus the distance, with Y fixed,
            // over the time precomputed for this index.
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
