/*
 * Draws a half-scale card image with the card's name centred beneath it. All state is static, so
 * every instance shows the same card. reset(cardID) must run before paint or the size getters,
 * because bmp starts null and the sizes start at a 20 by 20 placeholder.
 */
package com.garlevel.menu;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.gtantra.GraphicsUtil;
import com.garlevel.miniframework.controls.CustomControl;
import com.braranix.sachinsagalite.Constants;
import com.braranix.sachinsagalite.GameCards;

public class WinScreenCustomControl extends CustomControl {
	static Bitmap bmp = null;
	private static int Preferwidth = 20;
	private static int PreferHeight = 20;
	private static int nameX = 0;
	private static int nameY = 0;
	static String cardName;
	
	@Override
	public int getClassCode() {
		return 3;
	}

	/**
	 * Example: if the resized bitmap is 100 wide and 150 tall, HUD_PADDING is 10, the font height
	 * is 20 and the name is 60 wide, then the width is 100, the height is 150+10+20=180, nameX is
	 * (100-60)>>1=20 and nameY is 180-(20+5)=155.
	 */
	public static void reset(int cardID) {
		Constants.FONT_MEDIUM.setColor(12);
		cardName = GameCards.getCardName(cardID);  

		bmp = GraphicsUtil.getResizedBitmap(Constants.BF_COVER_DRIVE_CARD_IMG.getImage(), (int) (Constants.BF_COVER_DRIVE_CARD_IMG.getHeight() * 50 / 100), (int) (Constants.BF_COVER_DRIVE_CARD_IMG.getWidth()*50/100));
		
		Preferwidth = bmp.getWidth();
		PreferHeight = bmp.getHeight() + Constants.HUD_PADDING + Constants.FONT_MEDIUM.getFontHeight();
		// A name wider than the bitmap gives a negative nameX, so the text spills past both edges.
		nameX = (Preferwidth - Constants.FONT_MEDIUM.getStringWidth(cardName)) >> 1;
		nameY = PreferHeight - (Constants.FONT_MEDIUM.getFontHeight() + (Constants.HUD_PADDING>>1));
	}

	@Override
	public void paint(Canvas c, Paint p) {
		// FONT_MEDIUM is shared and other code sets its colour to other values, so the colour is
		// set again before every draw.
		Constants.FONT_MEDIUM.setColor(12);
		GraphicsUtil.drawBitmap(c, bmp, 0, 0, 0, p);
		Constants.FONT_MEDIUM.drawString(c, cardName , nameX, nameY, 0, p);
	
		
	}

	@Override
	public int getPreferredHeight() {
		return PreferHeight;
	}

	@Override
	public int getPreferredWidth() {
		return Preferwidth;
	}

	@Override
	public void callpointerPressed(int x1, int y1) {

	}

	@Override
	public void callpointerRealease(int x1, int y1) {

	}

}
