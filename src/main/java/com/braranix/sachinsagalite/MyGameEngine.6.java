package com.braranix.sachinsagalite;

import android.annotation.SuppressLint;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.animlib.ENAnimation;
import com.garlevel.animlib.ENLayer;
import com.garlevel.animlib.ENTimeFrame;
import com.garlevel.animlib.basicelements.APRectShape;
import com.garlevel.animlib.util.Point;
import com.garlevel.designer.CricketBowlingDesigner;
import com.garlevel.game.ball.CricketBall;
import com.garlevel.game.ball.VelocityBar;
import com.garlevel.googleAnalytics.GoogleAnalytics;
import com.garlevel.gtantra.GAnim;
import com.garlevel.help.HelpPainter;
import com.garlevel.layout.Background;
import com.garlevel.layout.Grid;

import java.util.ArrayList;

/**
 * Paints the in-game screen for each internal state and draws the popups, pitch marker, umpire and
 * counters on top of the background, fielders and players.
 */
public class MyGameEngine {

    /**
     * Shared by all instances. The over popup is read both to draw itself and to place the over
     * and bowler text on it.
     */
    private static ENAnimation overUpPopupAnim = null;

    /**
     * Start and end pitch-marker animations. paintPitchmarker picks one of them, and both are
     * drawn at tipX, tipY.
     */
    private static ENAnimation pitchMarkerStartAnim = null;
    private static ENAnimation pitchMarkerEndAnim = null;

    /**
     * Where the pitch-marker animations are drawn.
     */
    private int tipX, tipY;
    private boolean isPlayingEndAnim;

    /**
     * overCompeteX and overCompeteY are the origin of the over popup. The text slots below are
     * offsets from this point.
     */
    private int overCompeteX, overCompeteY, overCount;
    private int internalState;

    private boolean sachineStrip;
    /**
     * Text slots read from the popup animation. Between frames 1 and 6 they are refreshed from the
     * animation; on other frames the last values read stay in use.
     */
    private int overCountX, overCountY, overCountW, overCountH;
    private int bowlernameX, bowlernameY, bowlernameW, bowlernameH;
    private int sachineX, sachineY;
    private boolean paintNextBallLoadCounter;
    private int nextballCounter;
    private int perfectShotStringX, perfectShotStringY, perfectShotStringW, perfectShotStringH;
    static private String matchTieStr;
    static private String superOverBeginsStr;
    static private String superOverStr;
    private String comentPopupString;
    private boolean startSuperOver;
    private boolean isShotPerfectAnimPlayed = false;
    private int umpireX;
    private int umpireY;

    private GAnim umpireNotificationAnim;
    private boolean paintUmpireNotificationAnim;

    /**
     * Latch so the over-two analytics event is sent only once while this stays true.
     */
    private boolean fire;

    CricketBall ball;
    WicketKeeper keeper;
    Baller baller;
    Fielders fielders;
    BatCollider batCollider;
    ArrayList<Point> projectedPoints;
    VelocityBar bar;
    Reflect reflect;
    ShotSelection shotSelection;
    Grid cameraSwitchGrid;

    /**
     * Paints one frame for the current internalState. Calls run back to front, so moving a call
     * changes what covers what. In the over and tie popups, layer 6 holds the over-count slot and
     * layer 7 holds the bowler-name slot.
     */
    @SuppressLint("NewApi")
    private void paintGamplay(final Canvas c, Paint paintObject) {
        switch (this.internalState) {

            case 0:
                Background.getInstance().paint(c, paintObject);
                this.keeper.paint(c, paintObject);
                this.fielders.paint(c, paintObject);
                paintPlayer(c, paintObject);
                if (startSuperOver) {
                    overUpPopupAnim.render(c, overCompeteX, overCompeteY, Constants.PitchMarkAndOverEffectAnim, paintObject, false);
                    // Layer geometry is only read on frames 1 to 6. This keeps the text on the
                    // slot while the popup animates in.
                    if (overUpPopupAnim.getCurrentTimeFrame() >= 1 && overUpPopupAnim.getCurrentTimeFrame() <= 6) {
                        overCountX = ((APRectShape) ((ENTimeFrame) ((ENLayer) overUpPopupAnim.getLayers().get(6)).getTimeFrames().get(overUpPopupAnim.getCurrentTimeFrame())).getShapes().get(0)).getX();
                        overCountY = ((APRectShape) ((ENTimeFrame) ((ENLayer) overUpPopupAnim.getLayers().get(6)).getTimeFrames().get(overUpPopupAnim.getCurrentTimeFrame())).getShapes().get(0)).getY();
                        this.overCountW = (int) ((APRectShape) ((ENTimeFrame) ((ENLayer) overUpPopupAnim.getLayers().get(6)).getTimeFrames().get(overUpPopupAnim.getCurrentTimeFrame())).getShapes().get(0)).getWidth();
                        this.overCountH = (int) ((APRectShape) ((ENTimeFrame) ((ENLayer) overUpPopupAnim.getLayers().get(6)).getTimeFrames().get(overUpPopupAnim.getCurrentTimeFrame())).getShapes().get(0)).getHeight();

                    }
                    Constants.FONT_MEDIUM.setColor(31);
                    // Text is centred on its slot: origin plus slot offset plus half the slot
                    // size. For example, 100 + 20 + (80 >> 1) gives x = 160.
                    Constants.FONT_MEDIUM.drawString(c, superOverStr, this.overCompeteX + this.overCountX + (this.overCountW >> 1), this.overCompeteY + this.overCountY + (this.overCountH >> 1), 272, paintObject);

                    if (overUpPopupAnim.getCurrentTimeFrame() >= 1 && overUpPopupAnim.getCurrentTimeFrame() <= 6) {
                        this.bowlernameX = ((APRectShape) ((ENTimeFrame) ((ENLayer) overUpPopupAnim.getLayers().get(7)).getTimeFrames().get(overUpPopupAnim.getCurrentTimeFrame())).getShapes().get(0)).getX();
                        this.bowlernameY = ((APRectShape) ((ENTimeFrame) ((ENLayer) overUpPopupAnim.getLayers().get(7)).getTimeFrames().get(overUpPopupAnim.getCurrentTimeFrame())).getShapes().get(0)).getY();
                        this.bowlernameW = (int) ((APRectShape) ((ENTimeFrame) ((ENLayer) overUpPopupAnim.getLayers().get(7)).getTimeFrames().get(overUpPopupAnim.getCurrentTimeFrame())).getShapes().get(0)).getWidth();
                        this.bowlernameH = (int) ((APRectShape) ((ENTimeFrame) ((ENLayer) overUpPopupAnim.getLayers().get(7)).getTimeFrames().get(overUpPopupAnim.getCurrentTimeFrame())).getShapes().get(0)).getHeight();

                    }
                    Constants.FONT_MEDIUM.setColor(39);
                    // The bowling type indexes BOWLING_TYPE_NAME, so it must lie inside that
                    // array.
                    Constants.FONT_MEDIUM.drawString(c, CricketBowlingDesigner.BOWLING_TYPE_NAME[this.baller.getBallingType()].toUpperCase(), this.overCompeteX + this.bowlernameX + (this.bowlernameW >> 1), this.overCompeteY + this.bowlernameY + (this.bowlernameH >> 1), 272, paintObject);

                } else {
                    overUpPopupAnim.render(c, overCompeteX, overCompeteY, Constants.PitchMarkAndOverEffectAnim, paintObject, false);
                    if (overUpPopupAnim.getCurrentTimeFrame() >= 1 && overUpPopupAnim.getCurrentTimeFrame() <= 6) {
                        overCountX = ((APRectShape) ((ENTimeFrame) ((ENLayer) overUpPopupAnim.getLayers().get(6)).getTimeFrames().get(overUpPopupAnim.getCurrentTimeFrame())).getShapes().get(0)).getX();
                        overCountY = ((APRectShape) ((ENTimeFrame) ((ENLayer) overUpPopupAnim.getLayers().get(6)).getTimeFrames().get(overUpPopupAnim.getCurrentTimeFrame())).getShapes().get(0)).getY();
                        this.overCountW = (int) ((APRectShape) ((ENTimeFrame) ((ENLayer) overUpPopupAnim.getLayers().get(6)).getTimeFrames().get(overUpPopupAnim.getCurrentTimeFrame())).getShapes().get(0)).getWidth();
                        this.overCountH = (int) ((APRectShape) ((ENTimeFrame) ((ENLayer) overUpPopupAnim.getLayers().get(6)).getTimeFrames().get(overUpPopupAnim.getCurrentTimeFrame())).getShapes().get(0)).getHeight();

                    }
                    // overCount 1 is shown as over 2. The event fires once the popup has finished.
                    if(overUpPopupAnim.isAnimOver() && overCount == 1 && !fire){
                        fire = true;
                        GoogleAnalytics.eventsscreen("Over 2 Pop Up");
                    }
                    Constants.FONT_MEDIUM.setColor(31);

                    // The localized label at index 74 is followed by the over number counted from
                    // one, so overCount 0 shows "1".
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

            // Tie popup. matchTieStr goes in the over-count slot, and superOverBeginsStr goes in
            // the bowler-name slot.
            case 1:
                Background.getInstance().paint(c, paintObject);
                keeper.paint(c, paintObject);
                fielders.paint(c, paintObject);
                paintPlayer(c, paintObject);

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
                // The bowler pitch area is drawn right after the background, so it sits under the
                // keeper, fielders and players.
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
                // The velocity bar is drawn last, so it stays above the umpire and the pitch
                // marker.
                this.bar.paint(c, paintObject);

                break;
            }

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
                // This colour carries alpha 0xaa. The paint keeps that alpha until it is set back
                // to 255 below.
                paintObject.setColor(0xaa0000ff);
                int padding = Constants.PADDING;
                paintPitchmarker(c, paintObject);
                // The ball is drawn before the fielders, so fielders pass in front of it.
                this.ball.paint(c, 0, 0);

                this.fielders.paint(c, paintObject);
                this.cameraSwitchGrid.paint(c, paintObject);
                // The reflect overlay is only shown before the ball is struck.
                if (!this.ball.isStriked()) {
                    this.reflect.paint(c, paintObject);
                } else {
                    this.cameraSwitchGrid.paint(c, paintObject);
                }

                // Restores full opacity after the translucent colour above, so the collider,
                // umpire and shot selection are drawn opaque.
                paintObject.setAlpha(255);

                // shotType -1 means no shot has been chosen. The collider is only drawn when a
                // shot exists and a collider has been set.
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
                // In this state the shot selection is painted before the bowler, the reverse of
                // states 5, 6 and 9.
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

        // The perfect-shot strip is drawn after the state painting, so it covers everything drawn
        // for the state.
        if(isShotPerfectAnimPlayed())
        {
            if(sachineStrip){
                // The strip is hidden only while help is on screen at index 7 with the timing bar
                // paused.
                if(!HelpPainter.IsshowHelp() || (HelpPainter.getCurrentIndex() != 7 ||!HelpPainter.isPauseTimmingBar) ){
                    Constants.INGAME_HUD_GTANTRA.DrawFrame(c, 8, sachineX, sachineY, 0);
                    // Languages 6, 5 and 2 use a different colour pair from the others.
                    if ((MyGameCanvas.getInstance().getLocalization().getLanguageSelected() != 6)
                            && (MyGameCanvas.getInstance().getLocalization().getLanguageSelected() != 5)
                            && (MyGameCanvas.getInstance().getLocalization().getLanguageSelected() != 2)) {

                        // Outside that group, the string at index 275 gets its own colour only
                        // when language 0 is selected. The match ignores case.
                        if (((MyGameCanvas.getInstance().getLocalization().getLanguageSelected() == 0) && comentPopupString.equalsIgnoreCase(MyGameCanvas.getInstance().getVector().elementAt(275)))) {
                            Constants.FONT_MEDIUM.setColor(19);
                        } else {
                            Constants.FONT_MEDIUM.setColor(15);
                        }

                    } else {
                        if (comentPopupString.equalsIgnoreCase(MyGameCanvas.getInstance().getVector().elementAt(275))) {
                            Constants.FONT_MEDIUM.setColor(55);
                        } else {
                            Constants.FONT_MEDIUM.setColor(19);
                        }
                    }
                    // Text is wrapped inside the strip rectangle, which is moved across by
                    // sachineX. The y position is not offset by sachineY.
                    Constants.FONT_MEDIUM.drawPage(c, comentPopupString.toUpperCase(), perfectShotStringX + sachineX, perfectShotStringY, perfectShotStringW, perfectShotStringH, 272, paintObject);
                }

            }

        }

    }

    /**
     * Once the ball's tip counter reaches 1, the marker switches to the end animation. It stays
     * there because nothing here clears isPlayingEndAnim.
     */
    private void paintPitchmarker(Canvas c, Paint paintObject) {
        if (ball.getTipsCounter() >= 1 && !this.isPlayingEndAnim) {
            this.isPlayingEndAnim = true;
        }

        if (this.isPlayingEndAnim) {
            // The end animation is drawn until it is over and then no longer drawn. The start
            // animation has no such stop.
            if (!pitchMarkerEndAnim.isAnimOver()) {
                pitchMarkerEndAnim.render(c, this.tipX, this.tipY, Constants.PitchMarkAndOverEffectAnim, paintObject, false);
            }
        } else {
            pitchMarkerStartAnim.render(c, this.tipX, this.tipY, Constants.PitchMarkAndOverEffectAnim, paintObject, false);
        }

    }

    /**
     * Draws the bowler type in upper case inside the info rectangle. ballerType must not be null.
     */
    public void paintBowlerInfo(Canvas g, Paint paintObject, String ballerType) {
        // Shift binds looser than minus, so this is (screen width - frame width) >> 1, which
        // centres frame 26. For example, (800 - 300) >> 1 = 250, and the rectangle's x offset is
        // added to that.
        int bowlerInfoStringX = (Constants.SCREEN_WIDTH - Constants.INGAME_HUD_GTANTRA.getFrameWidth(26) >> 1) + Constants.COLLSION_RECT_FOR_BOWLER_INFO_FRAME[0];
        // The y position is measured from the bottom of the screen plus the rectangle's y offset.
        int bowlerInfoStringY = Constants.SCREEN_HEIGHT + Constants.COLLSION_RECT_FOR_BOWLER_INFO_FRAME[1];
        int bowlerInfoStringW = Constants.COLLSION_RECT_FOR_BOWLER_INFO_FRAME[2];
        int bowlerInfoStringH = Constants.COLLSION_RECT_FOR_BOWLER_INFO_FRAME[3];
        Constants.FONT_MEDIUM.setColor(10);
        Constants.FONT_MEDIUM.drawPage(g, ballerType.toUpperCase(), bowlerInfoStringX, bowlerInfoStringY, bowlerInfoStringW, bowlerInfoStringH, 272, paintObject);
    }

    /**
     * Draws umpire frame 37, then either the running notification animation or frame 34 on top of
     * it.
     */
    private void paintUmpire(Canvas c,Paint paintObject){
        // Earlier states can leave the paint translucent, so alpha is reset before the umpire is
        // drawn.
        paintObject.setAlpha(255);
        Constants.UMPIRE.DrawFrame(c, 37, umpireX, umpireY, 0);

        if(paintUmpireNotificationAnim ){
            // When the animation ends, frame 34 is drawn in the same call, so no frame shows only
            // frame 37.
            if(umpireNotificationAnim.isAnimationOver()){
                setPaintUmpireNotificationAnim(false);
                Constants.UMPIRE.DrawFrame(c, 34, umpireX, umpireY, 0);

            }else{

                umpireNotificationAnim.render(c, umpireX, umpireY, 0, false, paintObject);
            }
        }else{
            Constants.UMPIRE.DrawFrame(c, 34, umpireX, umpireY, 0);

        }

    }

    /**
     * Picks the umpire signal for a result: 6 uses animation 1, 4 uses animation 2, and -1 to -3
     * use animation 0. Any other value leaves the animation null and does not touch the paint
     * flag.
     */
    public void setUmpireAnim(int run){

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

        // A new animation is reset before it is flagged, so it plays from its start.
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

    /**
     * Shows the next-ball countdown over the whole screen, but only while paintNextBallLoadCounter
     * is set.
     */
    private void paintNextBallStartCount(Canvas c, Paint paintObject) {
        if (paintNextBallLoadCounter) {
            Constants.FONT_MEDIUM.setColor(26);
            Constants.FONT_MEDIUM.drawPage(c, "" + nextballCounter, 0, 0, Constants.SCREEN_WIDTH, Constants.SCREEN_HEIGHT, 272, paintObject);
        }
    }

}
