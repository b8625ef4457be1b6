/*
 * Holds the position, size and text of the tutorial help boxes, one slot per help index 0 to 24.
 * setTipText fills the texts from localized strings fetched by position from MyGameCanvas's
 * vector. replaceText then puts a shot name into the entries that carry placeholders. port
 * converts the rectangles, authored for a 1280×800 screen, to the real screen size and sets
 * full-screen "reverse" rectangles for a few indices. port rewrites the static arrays in place, so
 * each further call would scale the already scaled values again.
 */
package com.garlevel.help;

import com.garlevel.gamehelper.Util;
import com.braranix.sachinsagalite.Constants;
import com.braranix.sachinsagalite.GameCards;
import com.braranix.sachinsagalite.MyGameCanvas;

public class HelpDeseigner {
	public final static int BG_COLOR=0xffffff00;
	/** 
	 * Indices for Helps*/
	public final static int MAIN_MENU_PLAY_HELP							=0;
	public final static int SEARCHING_OPPONENT_TIPS_HELP				=1;
	public final static int MATCH_OPPONENT_HELP							=2;
	public final static int PITCH_MARKER_HELP							=3;
	public final static int SHOT_IDENTIFICATION_HELP					=4;
	public final static int TIME_BAR_INFO_HELP							=5;
	public final static int SHOT_EXECUTION_HELP							=6;
	public final static int SCORE_SHOT_HELP								=7;
	public final static int GAMEPLAY_PLAY_HELP							=8;
	public final static int WINMENU_CONGRATS_HELP						=9;
	public final static int WINMENU_LEVELUP_HELP						=10;
	public final static int WINMENU_CARDUP_HELP							=11;
	public final static int WINMENU_HOME_PLAY_HELP						=12;
	public final static int MAIN_MENU_STORE_HELP						=13;
	public final static int STORE_MENU_BUY_HELP							=14;
	public final static int PURCHASE_MENU_BUY_HELP						=15;
	public final static int PURCHASE_CLOSE_HELP							=16;
	public final static int PURCHASE_BACK_HELP							=17;
	public final static int MAIN_MENU_CARD_HELP							=18;
	public final static int UPGRADE_MENU_UPGRADE_BUTTON_HELP			=19;
	public final static int UPGRADE_POPUP_MENU_UPGRADE_BUTTON_HELP		=20;
	public final static int UPGRADE_POPUP_CLOSE_BUTTON_HELP				=21;
	public final static int UPGRADE_XP_LEVEL_HELP						=22;
	public final static int UPGRADE_BACK_BUTTON_HELP					=23;
	public final static int MAIN_MENU_LEARNING_END_HELP					=24;
	
	/**
	 * Equals the number of indices above and sizes the reverse arrays; the coordinate, size and
	 * text arrays each hold 25 entries to match.
	 */
	public final static int TOTAL_HELP									=25;
	/** 
	 * Indices for Helps ends here*/
	
	//generic help coordinates
	public static int genericXCoordinate =520;
	public static int genericYCoordinate =50;
	public static int genericWidth       =800;
	public static int genericHeight      =200;
	
	/**
	 * Per-index rectangles in 1280×800 units. Index 2 (MATCH_OPPONENT_HELP) is all zeros here and
	 * has empty text.
	 */
	public static int[] xCoordinate={0, 0, 0, 320, 320, 330, 320, 320, 320, 320, 320, 320, 320, 320, 320, 320, 320, 320, 595, 320, 320, 320, 320, 320, 320};
	public static int[] yCoordinate={570, 570, 0, 570, 570, 469, 570,570, 570, 570, 570, 570, 570, 570, 570, 570, 570, 570, 570, 570, 570, 570, 570, 570, 570};
	public static int[] width={800, 800, 0, 800, 800, 800, 800, 800, 800, 700, 700, 700, 700, 800, 800, 800, 800, 800, 800, 800, 800, 800, 800, 800, 800};
	public static int[] height={200, 200, 0, 200, 200, 200, 200, 200, 200, 200,200, 200, 200, 200, 200, 200, 200, 200, 200, 200, 200, 200, 200, 200, 200};
	/**
	 * These stay null until port allocates them.
	 */
	public static int[] xReverseCoordinate;
	public static int[] yReverseCoordinate;
	public static int[] reverseWidth;
	public static int[] reverseHeight;
	
	public static String[] text =  null;
	/**
	 * Tips ends up holding the same string as text[1].
	 */
	public static String Tips="";
	
	public static void setTipText(){
		// Each number passed to elementAt is the position of a localized string in the canvas
		// vector, and the casts assume every such element is a String. Array slot k is help index
		// k, so for example slot 10 comes from element 259.
		Tips=(String) MyGameCanvas.getInstance().getVector().elementAt(118);
			text=new String[]
					
				{	(String)MyGameCanvas.getInstance().getVector().elementAt(119),
					(String) MyGameCanvas.getInstance().getVector().elementAt(118),
					"",
					(String) MyGameCanvas.getInstance().getVector().elementAt(121),
					(String) MyGameCanvas.getInstance().getVector().elementAt(122),
					(String) MyGameCanvas.getInstance().getVector().elementAt(123),
					(String) MyGameCanvas.getInstance().getVector().elementAt(124),
					(String) MyGameCanvas.getInstance().getVector().elementAt(125),
					(String) MyGameCanvas.getInstance().getVector().elementAt(126),
					(String) MyGameCanvas.getInstance().getVector().elementAt(127),
					(String) MyGameCanvas.getInstance().getVector().elementAt(259),
					"",
					(String) MyGameCanvas.getInstance().getVector().elementAt(252),
					(String) MyGameCanvas.getInstance().getVector().elementAt(253),
					(String) MyGameCanvas.getInstance().getVector().elementAt(254),
					"","","",
					(String) MyGameCanvas.getInstance().getVector().elementAt(128),
					(String) MyGameCanvas.getInstance().getVector().elementAt(129),
					(String) MyGameCanvas.getInstance().getVector().elementAt(130),
					"",
					(String) MyGameCanvas.getInstance().getVector().elementAt(255),
					(String)MyGameCanvas.getInstance().getVector().elementAt(256),
					(String) MyGameCanvas.getInstance().getVector().elementAt(131) 
				};
         // The name of card 15 replaces the phrase "front foot Square drive" in text[6] only when
         // that exact phrase is present; otherwise text[6] is left as fetched.
         String cardFootTypeStr ="";
			
            cardFootTypeStr+=GameCards.getCardName(15);
                
          if(text[6].contains("front foot Square drive"))
          {
        	  String str = new String(text[6].replace("front foot Square drive", cardFootTypeStr));
        	  text[6] = str;  
          }
              
		// setTipText rebuilds text from scratch, which discards earlier shot-name substitutions.
		// Re-applying the remembered first shot name restores them.
		if(firstshotName!=null)
		replaceText(firstshotName);
		
	}
	/**
	 * Only the first name passed to replaceText is remembered; later names change the current text
	 * but are not stored.
	 */
	private static String firstshotName=null;
	
	/**
	 * text must already be filled by setTipText, or this throws NullPointerException. It replaces
	 * "xx" in entries 10, 13 and 14, and "[Straight Drive]" in entry 19. Once a placeholder is
	 * replaced it is gone, so a second call with another name leaves those entries unchanged until
	 * setTipText rebuilds them.
	 */
	public static void replaceText(String shotname){
		if(firstshotName==null){
			firstshotName=new String(shotname);
		}
		String str = new String(text[10].replace("xx", shotname));
		text[10] = str;
		
	    str = new String(text[13].replace("xx", shotname));
		text[13] = str;

	    str = new String(text[14].replace("xx", shotname));
		text[14] = str;
				
	    str = new String(text[19].replace("[Straight Drive]", shotname));
		text[19] = str;
		
	}
	
public static void port(){
	
	// The factors are the percentage difference from the 1280×800 base, truncated by integer
	// division. A 1920-wide screen gives (640*100)/1280 = 50, and an 800-high screen gives 0.
	int xFactor = ((Constants.SCREEN_WIDTH - 1280) * 100) / 1280;
	int yFactor = ((Constants.SCREEN_HEIGHT - 800) * 100) / 800;
	for (int i = 0; i < xCoordinate.length; i++) {
		
		xCoordinate[i] = Util.getScaleValue(xCoordinate[i], xFactor);
		yCoordinate[i] = Util.getScaleValue(yCoordinate[i], yFactor);
		// Width and height are both scaled by the effect engine's Y resize percent rather than
		// xFactor, so box width follows screen height.
		width[i] = Util.getScaleValue(width[i], com.garlevel.effectengine.Util.getResizePercentY());
		height[i] = Util.getScaleValue(height[i], com.garlevel.effectengine.Util.getResizePercentY());
	}
	
	HelpDeseigner.genericXCoordinate =Util.getScaleValue(HelpDeseigner.genericXCoordinate, Constants.xScale);
	HelpDeseigner.genericYCoordinate =Util.getScaleValue(HelpDeseigner.genericYCoordinate, Constants.yScale);
	HelpDeseigner.genericWidth       =Util.getScaleValue(HelpDeseigner.genericWidth, Constants.xScale);
	HelpDeseigner.genericHeight      =Util.getScaleValue(HelpDeseigner.genericHeight, Constants.yScale);
	
	// Allocated fresh at TOTAL_HELP length, so every index starts zero-filled.
	xReverseCoordinate=new int[TOTAL_HELP];
	yReverseCoordinate=new int[TOTAL_HELP];
	reverseWidth=new int[TOTAL_HELP];
	reverseHeight=new int[TOTAL_HELP];
	
	// Indices 1, 3, 4, 9, 10, 11 and 24 get a rectangle covering the whole screen; every other
	// index keeps 0, 0, 0, 0.
	setReverseCoordinateOfIndex(1, 0, 0, Constants.SCREEN_WIDTH, Constants.SCREEN_HEIGHT);
	setReverseCoordinateOfIndex(3, 0, 0, Constants.SCREEN_WIDTH, Constants.SCREEN_HEIGHT);
	setReverseCoordinateOfIndex(4, 0, 0, Constants.SCREEN_WIDTH, Constants.SCREEN_HEIGHT);
	setReverseCoordinateOfIndex(9, 0, 0, Constants.SCREEN_WIDTH, Constants.SCREEN_HEIGHT);
	setReverseCoordinateOfIndex(10, 0, 0, Constants.SCREEN_WIDTH, Constants.SCREEN_HEIGHT);
	setReverseCoordinateOfIndex(11, 0, 0, Constants.SCREEN_WIDTH, Constants.SCREEN_HEIGHT);
	setReverseCoordinateOfIndex(24, 0, 0, Constants.SCREEN_WIDTH, Constants.SCREEN_HEIGHT);
	
}

public static void setReverseCoordinateOfIndex(int index, int xCord, int yCord, int width, int height){
	xReverseCoordinate[index]=xCord;
	yReverseCoordinate[index]=yCord;
	reverseWidth[index]=width;
	reverseHeight[index]=height;
}

}
