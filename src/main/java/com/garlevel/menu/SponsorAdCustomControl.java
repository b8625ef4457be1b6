/*
 * Shows an animated sponsor panel as a custom control whose size comes from a rectangle in the
 * fourth layer of animation 0. The animation is drawn only after the main menu's animation
 * finishes. Touches reach the base control only once this panel's own animation has finished, so
 * the panel cannot be pressed while it is still playing.
 */
package com.garlevel.menu;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.animlib.ENAnimation;
import com.garlevel.animlib.ENLayer;
import com.garlevel.animlib.ENTimeFrame;
import com.garlevel.animlib.basicelements.APRectShape;
import com.garlevel.miniframework.controls.CustomControl;
import com.braranix.sachinsagalite.Constants;

public class SponsorAdCustomControl extends CustomControl {

    private ENAnimation sponseradAnim;
    private int frameHeight;
    private int frameWidth;

    public SponsorAdCustomControl(int id, int identifier) {
        super(id);
        super.setIdentifier(identifier);

        sponseradAnim = Constants.sopnseredAdEAnimGroup.getAnimation(0);
        ((ENLayer)sponseradAnim.getLayers().elementAt(3)).setVisible(false);
        
        // Control size comes from the rectangle on the hidden layer
        frameHeight = (int) ((APRectShape)((ENTimeFrame) ((ENLayer) sponseradAnim.getLayers().get(3)).getTimeFrames()
				.get(0)).getShapes().get(0)).getHeight();
        frameWidth = (int) ((APRectShape)((ENTimeFrame) ((ENLayer) sponseradAnim.getLayers().get(3)).getTimeFrames()
				.get(0)).getShapes().get(0)).getWidth();
        // The height is halved: a 300 by 200 rectangle gives a preferred size of 300 by 100.
        frameHeight >>=1;
    }

    public void load(ENAnimation anim) {

    }

    @Override
    public void paint(Canvas g, Paint paintObject) {
         if (MainMenu.getInstance().isAnimOver()) {
            // Drawn at half the preferred width across and at the full preferred height down,
            // which is (150, 100) for the sizes above.
            sponseradAnim.render(g, getPreferredWidth() >> 1, getPreferredHeight(),
                    Constants.sopnseredAdEAnimGroup, paintObject, true);
            
            
        }
    }

    @Override
    public void callpointerPressed(int newX, int newY) {

    }

    @Override
    public void callpointerRealease(int newX, int newY) {

    }

    @Override
    public void onpointerPressed(int newX, int newY) {
        // Presses and releases pass to the base control only after the sponsor animation has
        // played through.
        if(sponseradAnim.isAnimOver()){
            super.onpointerPressed(newX, newY);
        }
    }

    @Override
    public void onpointerRealease(int newX, int newY) {
        if(sponseradAnim.isAnimOver()){
            super.onpointerRealease(newX, newY);
        }
    }

    @Override
    public int getClassCode() {

        return 0;
    }

    @Override
    public int getPreferredHeight() {
        return frameHeight;
    }

    @Override
    public int getPreferredWidth() {
        return frameWidth;
    }

    public void reset() {
        sponseradAnim.reset();
    }
}
