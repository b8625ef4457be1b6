/*
 * Draws one leaderboard row: the rank, name and score on the DONATE_BAR bitmap, with a translucent
 * green highlight when the row is the current user's. reset stores the row's data and works out
 * the three column positions as fractions of the preferred width, so it must run before paint. The
 * height comes from LeaderBoard.CUST_CONTROL_HEIGHT, and the pointer callbacks do nothing.
 */
package com.garlevel.menu;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import com.garlevel.gtantra.GraphicsUtil;
import com.garlevel.miniframework.controls.CustomControl;
import com.braranix.sachinsagalite.Constants;

public class LeaderBoardCustomControl extends CustomControl   {
	private int rankID ;
	private String name = "";
	private int score = 10000;
	
	private int _rankX;
	private int _nameX;
	private int _ScoreX;
	private boolean isUser = false;
	
	
	public LeaderBoardCustomControl(){
	

		
		setBorderColor(Color.WHITE);
	}
	
	public void reset( int ID, String name, int score, boolean isUser){
		this.isUser = isUser;
		// For example, a width of 500 puts the rank at 100, the name at 170 and the score at 500 -
		// 110 = 390.
		int  rankX = this.getPreferredWidth()*20/100;
		int  nameX = this.getPreferredWidth()*34/100;
		int  scoreX = this.getPreferredWidth() -  (this.getPreferredWidth()*22/100);
		
		_rankX = rankX;
		_nameX = nameX;
		_ScoreX = scoreX;
		this.rankID = ID;
		this.name = name;
		this.score = score;
	}
	

	@Override
	public int getClassCode() {
		return 0;
	}

	@Override
	public void paint(Canvas g, Paint paintObject) {
		if (isUser) {

			// translucent highlight behind the current user's row
			paintObject.setColor(0x2200FF00);
			GraphicsUtil.fillRect(0.0F, 0.0F, getPreferredWidth(), getPreferredHeight(), g,
					paintObject);
		}
		// Brings alpha back to full after the 0x22-alpha highlight colour, so that the bitmap and
		// text are not drawn see-through.
		paintObject.setAlpha(255);
		
		GraphicsUtil.drawBitmap(g, Constants.DONATE_BAR.getImage(), 0, 0, 0, paintObject);
		Constants.FONT_MEDIUM.setColor(1);
		// All three strings are drawn on the row's vertical centre line. The rank uses anchor 272,
		// while the name and score use 257.
		Constants.FONT_MEDIUM.drawString(g,rankID+"", 0 +_rankX, 0 + (getPreferredHeight()>>1), 272, paintObject);
		Constants.FONT_MEDIUM.setColor(19);
		Constants.FONT_MEDIUM.drawString(g,name, 0 +_nameX, 0 + (getPreferredHeight()>>1), 257, paintObject);
		Constants.FONT_MEDIUM.setColor(19);
		
		Constants.FONT_MEDIUM.drawString(g, score+"", 0 + _ScoreX, 0 + (getPreferredHeight()>>1), 257, paintObject);
		
	}


	@Override
	public int getPreferredHeight() {
		return LeaderBoard.CUST_CONTROL_HEIGHT;
	}

	@Override
	public int getPreferredWidth() {
		return Constants.DONATE_BAR.getWidth();
	}


	@Override
	public void callpointerPressed(int x, int y) {
		
	}


	@Override
	public void callpointerRealease(int x, int y) {
		
	}

}
