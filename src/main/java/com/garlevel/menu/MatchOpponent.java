/*
 * Runs the screen shown before a match: the players' versus card and a countdown, after which the
 * game starts. load() builds the container from /opponentInfo.menuex, scaled from a 1280x800
 * layout to the screen, loads control 4 and places a shadow under container 1; it must run before
 * any other call, since they all use the container. reset(...) fills control 4 and sets the
 * countdown to 3. The first update() prepares the display, logs a "Start Match" event and moves
 * the canvas to state 9. Later update() calls show one second per elapsed second and call
 * startGame once the count has gone below zero.
 */
package com.garlevel.menu;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.flurry.Analytics;
import com.garlevel.flurry.FlurryAnalyticsData;
import com.garlevel.gamehelper.SoundManager;
import com.garlevel.gtantra.GTantra;
import com.garlevel.gtantra.GraphicsUtil;
import com.garlevel.miniframework.ScrollableContainer;
import com.garlevel.miniframework.Util;
import com.braranix.sachinsagalite.Constants;
import com.braranix.sachinsagalite.MyGameActivity;
import com.braranix.sachinsagalite.MyGameCanvas;

public class MatchOpponent {

	private ScrollableContainer container;
	private int width;
	private Bitmap shadowImage;
	private int shadowX;
	private int shadowY;
	private long time;
	private int currentSecond;

	public void load() {
		try {
			
			// The container must exist before control 4 can be found and loaded; realigning runs
			// after load so the control's new size is used.
			loadContanier();
			((MatchOpponentCustomControl) Util.findControl(container, 4)).load();
			Util.reallignContainer(container);
			
			loadShadowImage();
			
		
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	private void loadContanier() throws Exception {
		container = Util.loadContainer(GTantra.getFileByteData("/opponentInfo.menuex", MyGameActivity.getInstance()), 1280, 800, Constants.SCREEN_WIDTH, Constants.SCREEN_HEIGHT, true);
	}
	
    private void loadShadowImage() {
        ScrollableContainer con = (ScrollableContainer) Util.findControl(container, 1);
        int newWidth = con.getWidth();
        shadowX = Util.getActualX(con);
        // The shadow sits one shadow-height below the bottom of container 1, e.g. actual y 500,
        // height 200 and shadow height 30 give y 730.
        shadowY = Util.getActualY(con) + con.getHeight() + Constants.MAIN_MENU_SHADOW_IMG.getHeight();
        // Stretched to container 1's width while keeping the shadow image's own height.
        shadowImage = GraphicsUtil.getResizedBitmap(Constants.MAIN_MENU_SHADOW_IMG.getImage(), Constants.MAIN_MENU_SHADOW_IMG.getHeight(), newWidth);
    }
	
	public void reset(Bitmap myProfiePic, Bitmap opponentProfilePic, String userName, String opponentName){
		currentSecond = 3;
		// If the canvas is already in state 9, the timer is kept, so the countdown running on
		// screen is not restarted.
		if(MyGameCanvas.getMyGameCanvasState() != 9){
			time = System.currentTimeMillis();
		}
		((MatchOpponentCustomControl) Util.findControl(container, 4)).setSecond(currentSecond);
		((MatchOpponentCustomControl) Util.findControl(container, 4)).reset(myProfiePic, opponentProfilePic, userName, opponentName);
		// Realigned after the names and pictures are set so the layout fits the new content.
		Util.reallignContainer(container);
	}
	
	public void reset(){
		currentSecond = 3;
		// Restarts the countdown only; the names and pictures in control 4 are left as they were.
		time = System.currentTimeMillis();
	}
	

	public void paint(Canvas g, Paint paintObject) {
		container.paintUI(g, paintObject);
		GraphicsUtil.drawBitmap(g, shadowImage , shadowX, shadowY, 0, paintObject);
	}

	public void update() {
		if(MyGameCanvas.getMyGameCanvasState() != 9){
			Util.prepareDisplay(container);
			if(Constants.IsPlayingBot){
	        	// Only the label differs: one event is logged for a bot match and another for a
	        	// match against a person.
	        	Analytics.logEventWithData("Start Match", new String[]{"user id","Playing With AI"},new String[]{FlurryAnalyticsData.getInstance().getUserID(),""});
	        }else{
	        	Analytics.logEventWithData("Start Match", new String[]{"user id","Playing With Opponent"},new String[]{FlurryAnalyticsData.getInstance().getUserID(),""});
	        }
			MyGameCanvas.setMyGameCanvasState(9);
		}else if(MyGameCanvas.getMyGameCanvasState() == 9){
			
			 // count down once per second, then start the match
			 if((System.currentTimeMillis() - time) / 1000 >= 1){
				  // Trace from 3: ticks show 3, 2, 1 and 0, each with sound 4 and a reset timer,
				  // leaving -1; the next second shows -1 and calls startGame.
				  if(currentSecond < 0){
					  
					  ((MatchOpponentCustomControl) Util.findControl(container, 4)).setSecond(currentSecond);
					  MyGameCanvas.getInstance().startGame();
				  }else{
					 
			            SoundManager.getInstance().playSound(4); 
					  time = System.currentTimeMillis();
					  ((MatchOpponentCustomControl) Util.findControl(container, 4)).setSecond(currentSecond);
					  currentSecond--;
				  }
			    }
		}
		
	}

	

}
