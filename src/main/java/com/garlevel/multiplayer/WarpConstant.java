/*
 * Static helpers. One builds a user id from the current time plus a random number from 0 to 999
 * and keeps it in UserUniqueID. The others convert coordinates between a 1280x800 master layout
 * and the real screen, passing a percentage difference to Util.getScaleValue.
 */
package com.garlevel.multiplayer;

import com.garlevel.miniframework.Util;
import com.braranix.sachinsagalite.Constants;

import java.util.Random;

public class WarpConstant {

	public static final String API_KEY = "YOUR_API_KEY";
	public static final String PVT_KEY = "YOUR_PRIVATE_KEY";
	
	public static String UserUniqueID ;

	public static Random rand = new Random();
	
	public static String getRandomHexString(int numchars) {
		long time = System.currentTimeMillis();
		String name  = ""+time;
		int lastno =Math.abs((rand.nextInt())); 
		lastno = lastno%1000; 
		UserUniqueID = name+lastno;
		return UserUniqueID;
	}
	public static int getMasterX(int x){
		// Integer percentage from screen to master. Example: width 640 gives (1280-640)*100/640 =
		// 100.
		return Util.getScaleValue(x, ((1280-Constants.SCREEN_WIDTH)*100)/Constants.SCREEN_WIDTH);
	}
	public static int getMasterY(int y){
		return Util.getScaleValue(y, ((800-Constants.SCREEN_HEIGHT)*100)/Constants.SCREEN_HEIGHT);
	}
	public static int getX(int x){
		// Percentage from master to screen. Example: width 640 gives (640-1280)*100/1280 = -50.
		return Util.getScaleValue(x, ((Constants.SCREEN_WIDTH-1280)*100)/1280);
	}
	public static int getY(int y){
		return Util.getScaleValue(y, ((Constants.SCREEN_HEIGHT-800)*100)/800);
	}
}
