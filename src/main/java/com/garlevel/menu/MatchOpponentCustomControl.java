/*
 * Draws the versus card shown before a match: frame 0 of VS_INFO_TANTRA as the background, each
 * player's profile picture (or a default picture when Hud has none), both names, and a match line
 * holding the countdown second. load() copies the layout rectangles from Constants into fields and
 * sets the control's size, so it must run before the control is laid out or painted. reset()
 * stores the names and fetches the match text from vector index 16. setSecond() is called by
 * MatchOpponent on each countdown tick.
 */
package com.garlevel.menu;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.effectengine.Effect;
import com.garlevel.gtantra.GraphicsUtil;
import com.garlevel.miniframework.controls.CustomControl;
import com.braranix.sachinsagalite.Constants;
import com.braranix.sachinsagalite.Hud;
import com.braranix.sachinsagalite.MyGameCanvas;

public class MatchOpponentCustomControl extends CustomControl {
	
    String secondStr;
	private int controlWidth;
	private int controlHeight;
	private String player1_name;
	private String player2_Name;
	private int playerImg_X_1;
	private int playerImg_Y_1;
	private int playerName_X_1;
	private int playerName_Y_1;
	private int playerImg_X_2;
	private int playerImg_Y_2;
	private int playerName_X_2;
	private int playerName_Y_2;
	private int string2X;
	private int string2Y;
	private int string2W;
	private int string2H;
	private int nameStrW;
	private int nameStrH;
	int second = 3;
	String matchString;
	Effect user_1_Name_Strip;
	Effect user_2_Name_Strip;
   

    @Override
	public int getClassCode() {
		return 0;
	}

	public void load(){
		Constants.FONT_MEDIUM.setColor(14);
		// The size comes from frame 0, so the preferred size stays 0x0 until load runs.
		controlWidth = Constants.VS_INFO_TANTRA.getFrameWidth(0);
        controlHeight = Constants.VS_INFO_TANTRA.getFrameHeight(0);
		// Each Constants rectangle array is read as x, y, width, height.
		string2X = Constants.COLLSION_RECT_FOR_STRING_2[0];
		string2Y = Constants.COLLSION_RECT_FOR_STRING_2[1];
		string2W = Constants.COLLSION_RECT_FOR_STRING_2[2];
		string2H = Constants.COLLSION_RECT_FOR_STRING_2[3];
		// Both name boxes use the user-name rectangle's width and height; only the opponent's x
		// and y come from a rectangle of its own.
		nameStrW = Constants.COLLSION_RECT_FOR_USER_NAME_ON_OPP_INFO[2];
		nameStrH = Constants.COLLSION_RECT_FOR_USER_NAME_ON_OPP_INFO[3];
		playerImg_X_1 = Constants.COLLSION_RECT_USER_PROFILE_PIC[0];
		playerImg_Y_1 = Constants.COLLSION_RECT_USER_PROFILE_PIC[1];
		playerName_X_1 = Constants.COLLSION_RECT_FOR_USER_NAME_ON_OPP_INFO[0] ;
		playerName_Y_1 = Constants.COLLSION_RECT_FOR_USER_NAME_ON_OPP_INFO[1] ;
		playerImg_X_2 = Constants.COLLSION_RECT_OPPONENT_PROFILE_PIC[0];
		playerImg_Y_2 = Constants.COLLSION_RECT_OPPONENT_PROFILE_PIC[1];
		playerName_X_2 = Constants.COLLSION_RECT_FOR_OPPONENT_NAME_ON_OPP_INFO[0];
		playerName_Y_2 = Constants.COLLSION_RECT_FOR_OPPONENT_NAME_ON_OPP_INFO[1];
	}
	
	public void reset(Bitmap user1 , Bitmap user2 , String user_1_name , String user_2_Name){
	    player1_name = user_1_name;
	    player2_Name = user_2_Name;
	    // Restarts at 3, the same value MatchOpponent starts its countdown from.
	    second = 3;
	    matchString = ((String)MyGameCanvas.getInstance().getVector().elementAt(16));
		// Uppercased once here for language 1, so paint does not need to check the language again
		// for this text.
		if(MyGameCanvas.getInstance().getLocalization().getLanguageSelected() == 1){
			matchString = matchString.toUpperCase();
		}
	}

    @Override
    public void paint(Canvas g, Paint paintObject) {
    	Constants.VS_INFO_TANTRA.DrawFrame(g, 0, 0, 0, 0);
    	// The pictures are read from Hud on every paint, and the default picture stands in for one
    	// that is null.
    	if(Hud.getMyProfiePic() == null){
    		GraphicsUtil.drawBitmap(g, Constants.FACEBOOK_PROFILE_PIC.getImage(), playerImg_X_1, playerImg_Y_1, 0, paintObject);
    	}else{
    		GraphicsUtil.drawBitmap(g, Hud.getMyProfiePic(), playerImg_X_1, playerImg_Y_1, 0, paintObject);
    	}
    	
    	Constants.FONT_MEDIUM.setColor(11);
    	// The literal name "You" is replaced by the localized string at index 115; any other name
    	// is drawn uppercased, wrapped inside the name box.
    	if(player1_name.equals("You")){
    		Constants.FONT_MEDIUM.drawPage(g, ((String)MyGameCanvas.getInstance().getVector().elementAt(115)),playerName_X_1, playerName_Y_1,nameStrW,nameStrH,
                    272,paintObject);
    	}else{
    		Constants.FONT_MEDIUM.drawPage(g, player1_name.toUpperCase(), playerName_X_1, playerName_Y_1,nameStrW,nameStrH,
                               272,paintObject);       		
    	}
    	
    	// Colour 44, changed to 34 for language 2; a text such as "X # Y" with second 2 is drawn
    	// as "X 2 Y", and a final tick shows -1.
    	Constants.FONT_MEDIUM.setColor(44);
    	if(MyGameCanvas.getInstance().getLocalization().getLanguageSelected() == 2){
    		Constants.FONT_MEDIUM.setColor(34);
    	}
    	// '#' in the match text is replaced by the countdown second
    	Constants.FONT_MEDIUM.drawPage(g, (matchString).replace("#", ""+second), string2X, string2Y,string2W,string2H,272,paintObject);
    	if(Hud.getOpponentProfilePic() == null){
    		GraphicsUtil.drawBitmap(g, Constants.FACEBOOK_PROFILE_PIC.getImage(), playerImg_X_2, playerImg_Y_2, 0, paintObject);
    	}else{
    		GraphicsUtil.drawBitmap(g, Hud.getOpponentProfilePic(), playerImg_X_2, playerImg_Y_2, 0, paintObject);
    	}
    	
    	Constants.FONT_MEDIUM.setColor(11);
    	// "Anonymous" is replaced by the localized string at index 320; the opponent name is
    	// anchored at the box centre, e.g. x 600 and width 200 give 700.
    	if(player2_Name.equals("Anonymous")){
    		Constants.FONT_MEDIUM.drawString(g, ((String)MyGameCanvas.getInstance().getVector().elementAt(320)), playerName_X_2+(nameStrW>>1), playerName_Y_2+(nameStrH>>1),272,paintObject);
    	}else{
    		Constants.FONT_MEDIUM.drawString(g, player2_Name.toUpperCase(), playerName_X_2+(nameStrW>>1), playerName_Y_2+(nameStrH>>1),272,paintObject);    		
    	}
      
    }
    
    /**
     * No range check is done, so any value MatchOpponent pushes, -1 included, is shown as given.
     */
    public void setSecond(int _second){
        second = _second;
    }

    @Override
    public int getPreferredHeight() {
    
        return controlHeight;
    }

    @Override
    public int getPreferredWidth() {
       
        return controlWidth;
    }   

    @Override
    public void callpointerPressed(int x, int y) {
        
    }

    @Override
    public void callpointerRealease(int x, int y) {
        
    }

   
}
