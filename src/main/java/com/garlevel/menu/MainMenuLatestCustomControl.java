/*
 * Draws one main-menu button chosen by identifier, sizes it from that button's image, and handles
 * touch for it. reset() clears the pressed flag and loads the caption for identifiers 88, 87 and
 * 86 from MyGameCanvas's string vector, so it has to run before those buttons are painted. While
 * setPressed(true) is in effect, paint enlarges the drawing about its centre. Touch works through
 * MainMenu: a press inside the hit area reports id to setPressedButton, a drag outside reports -1,
 * and a release clears the enlargement. The hit area uses getCustomeWidth, not the preferred
 * width.
 */
package com.garlevel.menu;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.gtantra.GraphicsUtil;
import com.garlevel.help.HelpPainter;
import com.garlevel.miniframework.Util;
import com.garlevel.miniframework.controls.CustomControl;
import com.braranix.sachinsagalite.Constants;
import com.braranix.sachinsagalite.MyGameCanvas;

public class MainMenuLatestCustomControl extends CustomControl {
    int id;
    int identifier;
    String str ;
    int controlW ;
    int controlH ;
    boolean isPressed = false;
    private Paint menuPaintObject = new Paint();
	/**
	 * 105 percent gives a scalefactor of 1.05, so a pressed button is drawn 5% larger.
	 */
	private int percentage = 105;
	float scalefactor  = (float)percentage/(float)100;
	
	
	@Override
	public int getClassCode() {
		return 0;
	}

    public MainMenuLatestCustomControl(int id , int identifier){
    	this.identifier = identifier;
    	this.id = id;
    	menuPaintObject.setDither(true);
    	menuPaintObject.setAntiAlias(true);
    	menuPaintObject.setFilterBitmap(true);
    }
    
    @Override
    public void paint(Canvas g, Paint paintObject) {
    	
    	if(isPressed){
    		
    		// Recomputed on each pressed paint from percentage, so changing percentage takes
    		// effect on the next frame.
    		scalefactor = (float)percentage/(float)100;
    		 // save must come before scale so that the restore after the switch undoes only this
    		 // scale; the pivot is the centre, e.g. a 200x80 image scales about (100,40) and grows
    		 // evenly on every side.
    		 g.save();
        	 g.scale(scalefactor, scalefactor, (getPreferredWidth()>>1), (getPreferredHeight()>>1));
    	}
        switch (identifier) {
		case 88:
			GraphicsUtil.drawBitmap(g, Constants.MENU_PLAY_IMAGE.getImage(), 0, 0,0,menuPaintObject);
			Constants.FONT_MEDIUM.setColor(14);
			if(MyGameCanvas.getInstance().getLocalization().getLanguageSelected() == 2){
			// For language 2 the caption is moved down by FLARE_PADDING; other languages use the
			// plain play caption position.
			Constants.FONT_MEDIUM.drawString(g, str,Constants.MAIN_MENU_PLAY_X,Constants.MAIN_MENU_PLAY_Y+Constants.FLARE_PADDING,20,paintObject);
			}
			else{
				Constants.FONT_MEDIUM.drawString(g, str,Constants.MAIN_MENU_PLAY_X,Constants.MAIN_MENU_PLAY_Y,20,paintObject);
				}
			// The looping animation plays only while MainMenu's flag is set; the click animation
			// is drawn only until it reports it is over.
			if(MainMenu.isPlayContinuousAnim()){
				
				MainMenu.getInstance().getContinuousAnim().render(g, 0, 0, Constants.mainMenuPlayEAnimGroup, paintObject, true);
			}
			if(MainMenu.isPlayclickAnim()){
				if (!MainMenu.getInstance().getClickAnim().isAnimOver()) {
	            	MainMenu.getInstance().getClickAnim().render(g, 0, 0, Constants.mainMenuPlayEAnimGroup, paintObject, false);
	            } 
				}
			break;
			
		case 85:
			GraphicsUtil.drawBitmap(g, Constants.MENU_MORE_OPTIONS_IMAGE.getImage(), 0, 0,0,menuPaintObject);
			break;
			
		case 87:
			GraphicsUtil.drawBitmap(g, Constants.MENU_CARD_IMAGE.getImage(), 0, 0,0,menuPaintObject);
			Constants.FONT_MEDIUM.setColor(14);
			if(MyGameCanvas.getInstance().getLocalization().getLanguageSelected() == 2){
					// The card caption's x is half the preferred width, with the same language 2
					// vertical shift as the play caption.
					Constants.FONT_MEDIUM.drawString(g, str,getPreferredWidth()>>1,Constants.MAIN_MENU_CARD_Y +Constants.FLARE_PADDING ,20,paintObject);
				}
				else{
			Constants.FONT_MEDIUM.drawString(g, str, getPreferredWidth()>>1, Constants.MAIN_MENU_CARD_Y,20,paintObject);
				}
			break;
		case 86:
			GraphicsUtil.drawBitmap(g, Constants.MENU_SACHIN_SAGA_IMAGE.getImage(), 0, 0,0,menuPaintObject);
			break;
		case 81:
			GraphicsUtil.drawBitmap(g, Constants.MENU_FACEBOOK_IMAGE.getImage(), 0, 0,0,menuPaintObject);
			break;
		case 84:
			GraphicsUtil.drawBitmap(g, Constants.MENU_GOOPLAY_IMAGE.getImage(), 0, 0, 0, menuPaintObject);
		break;
		case 89:
			// Identifiers 89 to 91 draw the gray background first and then their icon on top of
			// it.
			GraphicsUtil.drawBitmap(g, Constants.IMG_BG_GRAY_BUTTON.getImage(), 0, 0, 0, menuPaintObject);
			GraphicsUtil.drawBitmap(g, Constants.GOOGLE_PLAY_LEADERBOARD.getImage(), 0, 0, 0, menuPaintObject);
			break;
			
		case 90:
			GraphicsUtil.drawBitmap(g, Constants.IMG_BG_GRAY_BUTTON.getImage(), 0, 0, 0, menuPaintObject);
			GraphicsUtil.drawBitmap(g, Constants.GOOGLE_PLAY_ACHIVEMENTS.getImage(), 0, 0, 0, menuPaintObject);
			break;
		case 91:
			GraphicsUtil.drawBitmap(g, Constants.IMG_BG_GRAY_BUTTON.getImage(), 0, 0, 0, menuPaintObject);
			GraphicsUtil.drawBitmap(g, Constants.GOOGLE_PLAY_SING_OUT.getImage(), 0, 0, 0, menuPaintObject);
			break;
		case 83:
			GraphicsUtil.drawBitmap(g, Constants.MENU_STORE_IMAGE.getImage(), 0, 0, 0, menuPaintObject);
			break;
		case 82:
			GraphicsUtil.drawBitmap(g, Constants.MENU_LEARDBOARD_IMAGE.getImage(), 0, 0, 0, menuPaintObject);
			break;
		}
        if(isPressed){
        	g.restore();
        	// After the restore, the pressed look is dropped once MainMenu.isInRect reports false
        	// for the control's on-screen rectangle, taken from Util.getActualX/Y.
        	if(!MainMenu.getInstance().isInRect(Util.getActualX(this),Util.getActualY(this),  getCustomeWidth(), getPreferredHeight())){
        		isPressed = false;
        	}
        }
        
    }
    
    public void setPressed(boolean isPressed){
    	this.isPressed = isPressed;
    }
    
    public void reset(){
    	isPressed = false;
    	switch (identifier) {
		case 88:
			// Only identifiers 88, 87 and 86 carry a caption, taken from vector indices 0, 1 and
			// 4; for every other identifier str keeps its previous value.
			str = ((String)MyGameCanvas.getInstance().getVector().elementAt(0));
			break;
		case 87:
			str = ((String)MyGameCanvas.getInstance().getVector().elementAt(1));
			break;
		case 86:
			str = ((String)MyGameCanvas.getInstance().getVector().elementAt(4));
			break;
		}
    }

    @Override
    public int getPreferredHeight() {
    	int height ; 
    	switch (identifier) {
    	case 88:
			// Heights follow the image drawn for each identifier, except 89 to 91, which all take
			// the green button background's height.
			height =Constants.MENU_PLAY_IMAGE.getHeight();
			break;
		case 85:
			height = Constants.MENU_MORE_OPTIONS_IMAGE.getHeight();
			break;
		case 87:
			height =Constants.MENU_CARD_IMAGE.getHeight();
			break;
		case 86:
			height = Constants.MENU_SACHIN_SAGA_IMAGE.getHeight();
			break;
		case 81:
			height = Constants.MENU_FACEBOOK_IMAGE.getHeight();
			break;
		case 89:
			height = Constants.IMG_BG_GREEN_BUTTON.getHeight();
			break;
		case 90:
			height = Constants.IMG_BG_GREEN_BUTTON.getHeight();
			break;
		case 91:
			height = Constants.IMG_BG_GREEN_BUTTON.getHeight();
			break;
		case 84:
			height = Constants.MENU_GOOPLAY_IMAGE.getHeight();
			break;
		case 83:
			height = Constants.MENU_STORE_IMAGE.getHeight();
			break;
		case 82:
			height = Constants.MENU_LEARDBOARD_IMAGE.getHeight();
			break;
		default:
			// Unknown identifiers get a 20x20 box, and getPreferredWidth and getCustomeWidth use
			// the same fallback.
			height = 20;
		
		}
        
        return height;
    }

    @Override
    public int getPreferredWidth() {
    	int width ; 
    	switch (identifier) {
    	case 88:
			width =Constants.MENU_PLAY_IMAGE.getWidth();
			break;
		case 85:
			width = Constants.MENU_MORE_OPTIONS_IMAGE.getWidth();
			break;
		case 87:
			width =Constants.MENU_CARD_IMAGE.getWidth();
			break;
		case 86:
			width = Constants.MENU_SACHIN_SAGA_IMAGE.getWidth();
			break;
		case 81:
			width = Constants.MENU_FACEBOOK_IMAGE.getWidth();
			break;
		case 89:
			width = Constants.IMG_BG_GREEN_BUTTON.getWidth();
			break;
		case 90:
			width = Constants.IMG_BG_GREEN_BUTTON.getWidth();
			break;
		case 91:
			width = Constants.IMG_BG_GREEN_BUTTON.getWidth();
			break;
		case 84:
			width = Constants.MENU_GOOPLAY_IMAGE.getWidth();
			break;
		case 83:
			width = Constants.MENU_STORE_IMAGE.getWidth();
			break;
		case 82:
			width = Constants.MENU_LEARDBOARD_IMAGE.getWidth();
			break;
		default:
			width = 20;
		}
       
        return width;
    }

    // Touch width; the play button is narrower unless help is shown
    private int getCustomeWidth() {
    	int width ; 
    	switch (identifier) {
    	case 88:
    		// The help check is read on every call, so the play button's hit width changes as soon
    		// as help is shown or hidden.
    		if(HelpPainter.IsshowHelp()){
    			width =Constants.MENU_PLAY_IMAGE.getWidth();
    		}
    		else{
    			width =Constants.MENU_PLAY_IMAGE.getWidth()- Constants.CARD_IMAG_REDUCABLE_WIDTH;
    		}
			
			break;
		case 85:
			width = Constants.MENU_MORE_OPTIONS_IMAGE.getWidth();
			break;
		case 87:
			width =Constants.MENU_CARD_IMAGE.getWidth();
			break;
		case 86:
			width = Constants.MENU_SACHIN_SAGA_IMAGE.getWidth();
			break;
		case 81:
			width = Constants.MENU_FACEBOOK_IMAGE.getWidth();
			break;
		case 89:
			width = Constants.IMG_BG_GREEN_BUTTON.getWidth();
			break;
		case 90:
			width = Constants.IMG_BG_GREEN_BUTTON.getWidth();
			break;
		case 91:
			width = Constants.IMG_BG_GREEN_BUTTON.getWidth();
			break;
		case 84:
			width = Constants.MENU_GOOPLAY_IMAGE.getWidth();
			break;
		case 83:
			width = Constants.MENU_STORE_IMAGE.getWidth();
			break;
		case 82:
			width = Constants.MENU_LEARDBOARD_IMAGE.getWidth();
			break;
		default:
			width = 20;
		
		}
       
        return width;
    }
    
    @Override
    public void callpointerPressed(int x, int y) {
        // Reports the press to MainMenu only; the pressed flag itself is set through setPressed.
        if(Util.isInRect(getX(), getY(), getCustomeWidth(), getPreferredHeight(), x, y)){
        	MainMenu.getInstance().setPressedButton(id);
        }
    }
    @Override
    public boolean pointerPressed(int x, int y) {
    	 
    	// Adds nothing: presses go straight to the base control.
    	return super.pointerPressed(x, y);
    }
    

    @Override
    public boolean pointerReleased(int x, int y) {
    	// Cleared before the hit test, so a release anywhere ends the enlarged look.
    	isPressed = false;
    	if(Util.isInRect(getX(), getY(), getCustomeWidth(), getPreferredHeight(), x, y)){
    		
    		// While help is shown, a release inside the button is swallowed and returns false
    		// unless identifier is 11, so only that button reaches the base release handling.
    		if(HelpPainter.isshowHelp && identifier != 11){
    			return false;
    		}
    		return super.pointerReleased(x, y);
    	}
        
        return false;
    }

    @Override
    public void callpointerRealease(int x, int y) {
        // Only ends the pressed look; any action runs through pointerReleased.
        isPressed = false;
    }

    @Override
    public boolean pointerDragged(int x, int y) {
        // The pressed button is cleared with -1 only when MainMenu.isInRect is false and the
        // pointer is also outside the hit area; the drag always goes on to the base class.
        if(!MainMenu.getInstance().isInRect(Util.getActualX(this),Util.getActualY(this), getCustomeWidth(), getPreferredHeight())){
            if(!Util.isInRect(getX(), getY(), getCustomeWidth(), getPreferredHeight(), x, y)){
            	MainMenu.getInstance().setPressedButton(-1);
            }
        }
        return super.pointerDragged(x, y);
    }

   
}
