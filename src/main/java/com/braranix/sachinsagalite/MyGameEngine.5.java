package com.braranix.sachinsagalite;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.animlib.ENAnimation;
import com.garlevel.designer.CricketBattingDesigner;
import com.garlevel.designer.CricketBowlingDesigner;
import com.garlevel.game.ball.CricketBall;
import com.garlevel.game.ball.VelocityBar;
import com.garlevel.gamehelper.GameActivity;
import com.garlevel.gamehelper.GameThread;
import com.garlevel.gamehelper.LineWalkerTimeBase;
import com.garlevel.gamehelper.Util;
import com.garlevel.googleAnalytics.GoogleAnalytics;
import com.garlevel.gtantra.GAnim;
import com.garlevel.gtantra.GraphicsUtil;
import com.garlevel.help.HelpPainter;
import com.garlevel.menu.PauseMenu;
import com.garlevel.menu.WinMenu;
import com.garlevel.multiplayer.WarpConstant;

import java.util.ArrayList;
import java.util.Vector;

public class MyGameEngine {
    /**
     * Static, so it is shared by every engine instance.
     */
    private static int myGameEngineState;

    private static ENAnimation batHitAnim = null;
    private static ENAnimation fourHitAnim = null;
    private static ENAnimation sixHitAnim = null;

    /**
     * Only one of the bat, four or six hit effects plays at a time, chosen by palyBatHitAnim_Id
     * (0, 1, 2). The id is -1 when none plays.
     */
    private boolean palyBatHitAnim = false;
    private int palyBatHitAnim_Id = -1;
    private double batX, batY;
    CricketBall ball;
    WicketKeeper keeper;
    Baller baller;
    Fielders fielders;

    ArrayList<Shots> availableShots;
    GAnim[] playeranimations;

    private int bowlerStripX, sachineX, stumpX, stumpY;
    private int sachineStripShowingCtr = 0;
    private boolean sachineStrip = false;
    private boolean reduceSachineCounter = false;
    private int waitTimeForScahinStrip = 0;

    private int batsmanX, batsmanY;
    /**
     * -1 means no stance hold is pending. Otherwise it is the number of frames left to hold, at
     * most 50.
     */
    private int addFrameCount;

    static long oppLeftTime;
    private int setPitchGridCount;
    private int changePitchPoint;

    private int tipX, tipY;
    private int currentGrid;
    long time;

    private int perfectShotStringW, bowlerInfoStringW;

    private int playedShotGrid;

    private GAnim initialAnim;

    private boolean isPlayingInitialAnim;
    private Bitmap shadowBmp;

    private boolean timeOVer;

    private int shotHittedRegion;

    /**
     * Once the opponent has been gone longer than connectionIntureptedTime, the link is marked
     * interrupted. timeOVer makes the message show only once.
     */
    private void checkOpponentStatusToPlayame() {
        if ((System.currentTimeMillis() - oppLeftTime) > Constants.connectionIntureptedTime) {
            Constants.connectionIntrupted = true;
            if (!timeOVer) {
                GameActivity.DisplayMsg(((String) MyGameCanvas.getInstance().getVector().elementAt(276)));
                timeOVer = true;
            }
        }
    }

    private boolean isUserPlayedMoreBalls() {
        return Hud.getUserScoreAddedCount() > Hud.getOpponentScoreAddedCount();
    }

    public void vibrateDevice(int time) {
    }

    Shots currentShot;
    private boolean startSuperOver;

    private void ShotImplementatiom() {

        // A shot type of -1 means nothing was chosen, so the animation and hold count are left as
        // they are.
        int shotId = shotSelection.getShotType();
        playedShotGrid = shotSelection.getGridByClickedIndex();
        if (shotId != -1) {

            currentShot = availableShots.get(findShotIndex(shotId));

            playeranimations[currentShot.getAnimIndex()].reset();
            getRegoinId();
            int actualRequiredFrames = currentShot.getCollisionFrames()[0] + 1;

            if (ball.getShadowY() > CricketBattingDesigner.BATSMAN_POSITION_Y) {

                double distance = Util.get_distance(ball.getShadowX()
                        - CricketBattingDesigner.BATSMAN_POSITION_X, ball.getShadowY()
                        - CricketBattingDesigner.BATSMAN_POSITION_Y);
                double distanceTravelledinOneMilliSecond = Util.get_distance(
                        ball.getXDistanceCovered(10, ball.getBallVisualspeed()),
                        ball.getYDistanceCovered(10, ball.getBallVisualspeed()));

                // Time left before the ball reaches the batsman: distance divided by distance per
                // 10 time units, times 10. If the ball covers 5 per 10 units and is 60 away, that
                // gives 120.
                double avialableTime = (1 * 10 * distance) / distanceTravelledinOneMilliSecond;//Net time
                // Time the shot animation needs to reach its first collision frame, one WAIT_TIME
                // per frame. Frames are counted from 0, so a collision at frame 5 means 6 frames.
                double requiredTime = GameThread.WAIT_TIME * actualRequiredFrames;

                // Time the batsman spends walking into this shot is already spent, so it comes off
                // the required time. Only the first entry with a matching id is used.
                for (int i = 0; i < timeRequirToTravelDistance.size(); i++) {
                    PlayerMovement temp = timeRequirToTravelDistance.elementAt(i);
                    if (temp.getId() == shotId) {
                        requiredTime -= temp.getTimeTomOve();
                        break;
                    }
                }

                // Ball arrives too early: skip ahead into the animation. With WAIT_TIME 40, 6
                // frames (240) and 150 available, diff is 90/40 = 2, minus one is 1, so play
                // starts on frame 1. Clamped to 0..frames-1 so the collision frame is never
                // passed.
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
            if (HelpPainter.IsshowHelp() && HelpPainter.getCurrentIndex() == 6) {
                HelpPainter.isPauseTimmingBar = false;
            }

        }

    }

    /**
     * In a super over, bowling stops at 2 opponent wickets or after 1 over. Otherwise it stops
     * after 2 overs. In both cases the opponent score vector must hold fewer than 6 entries.
     */
    private boolean checkBowlerStatus() {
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

    private boolean shotplayed;

    /**
     * Both strips start one string width off the left edge, so they begin fully hidden. The
     * counters restart so a new message never inherits an old timer.
     */
    public void showSachineFeedback(String feedback, boolean isSachineFeedback) {
        sachineX = -perfectShotStringW;
        bowlerStripX = -bowlerInfoStringW;
        setShotPerfectAnimPlayed(true);
        sachineStrip = isSachineFeedback;
        reduceSachineCounter = false;
        sachineStripShowingCtr = 0;
        waitTimeForScahinStrip = 0;
        comentPopupString = feedback;
        // Only batsman feedback is reported to analytics. Bowling type names shown by initBall are
        // not.
        if (isSachineFeedback) {
            GoogleAnalytics.eventsPlay("Sachin Feedback( " + feedback + " )");
        }

    }

    private String comentPopupString;

    /**
     * Grid 0 means the keeper takes the return. Any other grid selects a fielder. The speed is the
     * minimum for a 45 degree throw that reaches the catcher's height. The launch angle is then
     * solved again for that speed.
     */
    private void initCatchBall(int grid) {

        if (grid == 0) {

            keeper.setCatchAnimID();
            double distance = ProjetileUtil.getDistance(ball.getShadowX(),
                    ball.getShadowY(), keeper.getActualX(), keeper.getActualY());

            double minVelocity = ProjetileUtil.getVelocity(distance,
                    -ball.getZ() + keeper.getHeight(), 45, 9.8f);

            double currentVelocity = minVelocity;
            double angle = Math.toDegrees(ProjetileUtil.getSlopeAcurate(ball.getShadowX(), ball.getShadowY(), keeper.getActualX(), keeper.getActualY()));
            double theta = ProjetileUtil.getAngle(distance, -ball.getZ() + keeper.getHeight(), currentVelocity, 9.8f);
            theta = Math.toDegrees(theta);
            // Reset clears the previous flight before the throw force is applied.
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

        // Each delivery starts with the batsman in the default shot at index 0, which paint treats
        // as standing.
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

        showSachineFeedback(CricketBowlingDesigner.BOWLING_TYPE_NAME[baller.getBallingType()], false);
        shotSelection.setballerType(CricketBowlingDesigner.BOWLING_TYPE_NAME[baller.getBallingType()]);
        bar.update(System.currentTimeMillis() - time);

        ball.setPosition(shotSelection.getReleaseX(), shotSelection.getReleaseY(), shotSelection.getReleaseHeight());

        double distance = ProjetileUtil.getDistance(shotSelection.getReleaseX(), shotSelection.getReleaseY(), tipX, tipY);
        double minVelocity = ProjetileUtil.getVelocity(distance, -shotSelection.getReleaseHeight(), 45, 9.8f);
        // The bowler's random speed is raised to at least the minimum, so the ball always reaches
        // the pitching tip.
        double currentVelocity = Math.max(minVelocity, ProjetileUtil.getRandomNumber(baller.getMinvalocity(), baller.getMaxVelocity()));

        // during the help tutorial the delivery uses a fixed, easier speed
        if (HelpPainter.IsshowHelp() && HelpPainter.getCurrentIndex() <= 6) {
            // This starts from the minimum speed and raises it to the scaled value of 80 when that
            // is faster.
            currentVelocity = minVelocity;
            int newVelocity = Constants.getBGScaleValue(80, Constants.bg_Y_Scale);
            if (newVelocity >= currentVelocity) {
                currentVelocity = newVelocity;

            }
        }

        double angle = Math.toDegrees(ProjetileUtil.getSlopeAcurate(shotSelection.getReleaseX(), shotSelection.getReleaseY(), tipX, tipY));
        double theta = ProjetileUtil.getAngleSpinner(distance, -shotSelection.getReleaseHeight(), currentVelocity, 9.8f, 57);
        theta = Math.toDegrees(theta);
        // The old motion is cleared only after the speed and angles are computed from the release
        // point, and before the new force is applied.
        ball.reset();

        Hud.appliedSpeed(WarpConstant.getMasterY((int) currentVelocity));

        ball.applyFource(angle, theta, currentVelocity,
                baller.getVisualSpeed(), baller.getReductionZ(),
                ProjetileUtil.getRandomNumber(baller.getMinAngle(),
                baller.getMaxAngle()));
        ball.setBallVisualspeed(baller.getVisualSpeed());
        addFrameCount = -1;

        setBallThrwon(false);

        shotHittedRegion = -1;

        // With no shot chosen yet, the ball path, LBW path and keeper path are worked out first.
        // The keeper is reset before its projection. Available shots are then rebuilt from
        // currentGrid, and the engine waits in state 9.
        if (shotSelection.getShotType() == -1) {
            calculateProjection();
            calculateProjectionForLBW();
            keeper.reset();
            calculateProjectionForWK();
            shotSelection.reset();
            shotSelection.addavialabelShots(currentGrid);
            setInternalState(9);

        }

    }

    public int getCurrentGrid() {
        return currentGrid;
    }

    /**
     * State 7 is play, 8 is paused and 14 is the win screen. Any other state paints nothing here.
     * The HUD is painted after the pause menu, so it stays on top.
     */
    public void paintMyGameEngine(Canvas c, Paint paintObject) {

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
                // The background is centred: half the spare width and height, taken by shifting
                // right once.
                GraphicsUtil.drawBitmap(c, Constants.MENU_BG.getImage(), (Constants.SCREEN_WIDTH - Constants.MENU_BG.getWidth()) >> 1, (Constants.SCREEN_HEIGHT - Constants.MENU_BG.getHeight()) >> 1, 0, paintObject);
                WinMenu.getInstance().paint(c, paintObject);
                break;
        }

    }

    private void paintBowlerPitchArea(Canvas c, Paint paintObject) {

    }

    private void paintPlayer(Canvas c, Paint paintObject) {
        // A clean bowled delivery swaps in the broken stump image. The anchor is the same, so both
        // line up.
        if (ball.isCleanBold()) {
            GraphicsUtil.drawBitmap(c, Constants.IMG_STUMP_BOLD.getImage(), stumpX, stumpY, 24, paintObject);
        } else {
            GraphicsUtil.drawBitmap(c, Constants.IMG_STUMP.getImage(), stumpX, stumpY, 24, paintObject);
        }
        if (HelpPainter.IsshowHelp() && HelpPainter.getCurrentIndex() == 6 && HelpPainter.isPauseTimmingBar) {
            if (currentShot.getAnimIndex() != 0 && !isStandAnim()) {

                // The walk toward the shot advances once per paint. When the line ends, the final
                // x is used so the batsman lands exactly on the target.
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
        } else {
            // Animation index 0 is the standing pose. Any other shot shows either the walk or the
            // shot animation, with the shadow following the batsman.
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

                // The batsman stays at the crease while the intro animation plays once, then
                // switches to the standing pose.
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
        // Each effect resets itself when it ends and clears the flag, so the next trigger starts
        // again from its first frame.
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

    /**
     * Decides whether the batsman keeps standing before the chosen shot plays. While paused it
     * always returns true. Outside state 5 it clears the hold. In state 5 it spends one hold frame
     * per call and returns false once none remain. It is called from paint, so the hold is counted
     * in painted frames.
     */
    private boolean isStandAnim() {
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

    /**
     * Time the batsman needs to walk into position for the shot with this id.
     */
    private class PlayerMovement {

        int id;
        float timeTomOve;

        PlayerMovement(int id, float timeTomOve) {
            this.id = id;
            this.timeTomOve = timeTomOve;
        }

        public int getId() {
            return id;
        }

        public float getTimeTomOve() {
            return timeTomOve;
        }
    }
    private boolean isTravelDistance;
    private LineWalkerTimeBase batsmanMoveLine;
    Vector<PlayerMovement> timeRequirToTravelDistance;
    VelocityBar bar;
    ShotSelection shotSelection;
    GAnim batsmanMoveAnim;
}
