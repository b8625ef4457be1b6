/*
 * Credits block control that stacks a title and its subtitle lines, each drawn in a row StrH tall
 * and w wide. Text comes from the constructor or setAllText plus addSubTittles, which track the
 * widest string; setValues must then run to derive width, row height, gap and the cached position
 * before the control is laid out or painted. Text colours depend on the selected language.
 */
package com.garlevel.menu;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.miniframework.Util;
import com.garlevel.miniframework.controls.CustomControl;
import com.braranix.sachinsagalite.Constants;
import com.braranix.sachinsagalite.MyGameCanvas;

import java.util.Vector;

public class CreditTexts extends CustomControl{

	
	private String tittle;
	/**
	 * Per instance, so each CreditTexts keeps its own. Each constructor or setAllText call resets it to
	 * that title's width.
	 */
	private int maxStringW = 0;
	private int count;
	private int StrW, StrH;
	int x = 0, y= 0, w= 0, h= 0,yPadding = 0;
	private Vector<String> subTittles = new Vector<String>();
	private boolean buttonPressed = false;
	private boolean isDonated = false;



	public CreditTexts(String title) {

		count = 0;
		StrW = 0;
		StrH = 0;
		this.tittle = title;
		// Languages 6, 2 and 5 use colour 56 for the title, others 18.
		if(MyGameCanvas.getInstance().getLocalization().getLanguageSelected() == 6 ||
				MyGameCanvas.getInstance().getLocalization().getLanguageSelected() == 2||
				MyGameCanvas.getInstance().getLocalization().getLanguageSelected()==5){
			Constants.FONT_MEDIUM.setColor(56);
		} else {
			Constants.FONT_MEDIUM.setColor(18);
		}
		maxStringW = Constants.FONT_MEDIUM.getStringWidth(tittle);
		 
		this.setSelectable(true);
		this.setVisible(true);
		setBorderColor(0xFFFFFFFF);
	}
	
	public void setAllText(String title){
		this.tittle = title;
		if(MyGameCanvas.getInstance().getLocalization().getLanguageSelected() == 6 ||
				MyGameCanvas.getInstance().getLocalization().getLanguageSelected() == 2||
				MyGameCanvas.getInstance().getLocalization().getLanguageSelected()==5){
			Constants.FONT_MEDIUM.setColor(56);
		} else {
			Constants.FONT_MEDIUM.setColor(18);
		}
		maxStringW = Constants.FONT_MEDIUM.getStringWidth(tittle);
	}

	public void addSubTittles(String str) {

		subTittles.add(str);

		if(MyGameCanvas.getInstance().getLocalization().getLanguageSelected() == 6 ||
				MyGameCanvas.getInstance().getLocalization().getLanguageSelected() == 2||
				MyGameCanvas.getInstance().getLocalization().getLanguageSelected()==5){
			Constants.FONT_MEDIUM.setColor(45);
		} else {
			Constants.FONT_MEDIUM.setColor(19);
		}

		// Keeps the widest of the title and all subtitles.
		if (maxStringW <   Constants.FONT_MEDIUM.getStringWidth(str)) {
			maxStringW =  Constants.FONT_MEDIUM.getStringWidth(str);
		}
		count++;
	}

	public void setValues() {
		// Row gap of 10 scaled by Constants.yScale.
		yPadding = Util.getScaleValue(10, Constants.yScale);

		// Only languages 6 and 2 take colour 56 here.
		if(MyGameCanvas.getInstance().getLocalization().getLanguageSelected() == 6 ||
				MyGameCanvas.getInstance().getLocalization().getLanguageSelected() == 2){
			Constants.FONT_MEDIUM.setColor(56);
		} else {
			Constants.FONT_MEDIUM.setColor(18);
		}
		StrW = maxStringW + Constants.PADDING;
		// Every row, subtitles included, uses the title's height.
		StrH = Constants.FONT_MEDIUM.getStringHeight(tittle);

		// Position and size are captured now; paint uses these copies, so a later move shows only
		// after another setValues.
		x = getX();
		y = getY();
		w = getPreferredWidth();
		h = getPreferredHeight();
	
	}

	@Override
	public void paint(Canvas g, Paint paint) {
		int yStr = y;
		if(MyGameCanvas.getInstance().getLocalization().getLanguageSelected() == 6 ||
				MyGameCanvas.getInstance().getLocalization().getLanguageSelected() == 2||
				MyGameCanvas.getInstance().getLocalization().getLanguageSelected()==5){
			Constants.FONT_MEDIUM.setColor(56);
		} else {
			Constants.FONT_MEDIUM.setColor(18);
		}
		Constants.FONT_MEDIUM.drawPage(g, tittle, x, yStr, w, StrH, 272, paint);
		yStr += StrH;
		
		Constants.FONT_MEDIUM.setColor(19);
		
		for (int i = 0; i < subTittles.size(); i++) {
			yStr += yPadding;
			// Subtitles start in colour 19 and switch to 45 for languages 6, 2 and 5.
			if(MyGameCanvas.getInstance().getLocalization().getLanguageSelected() == 6 ||
					MyGameCanvas.getInstance().getLocalization().getLanguageSelected() == 2||
					MyGameCanvas.getInstance().getLocalization().getLanguageSelected()==5){
				Constants.FONT_MEDIUM.setColor(45);
			}
			Constants.FONT_MEDIUM.drawPage(g, subTittles.elementAt(i), x, yStr, w,
					StrH, 272, paint);
			yStr += StrH;
		}
	}

	@Override
	public int getPreferredHeight() {
		// Title row plus a gap and a row per subtitle, e.g. StrH 30, yPadding 10 and two subtitles
		// give 30 + 2 * (10 + 30) = 110.
		int h = 0;
		
		h += StrH;
		for (int i = 0; i < subTittles.size(); i++) {
			h += yPadding;
			h += StrH;
		}
		
		return h;
	}

	@Override
	public int getPreferredWidth() {

		// Widest string plus Constants.PADDING, zero until setValues runs.
		return StrW;
	}

	@Override
	public int getClassCode() {
		return 0;
	}

	@Override
	public void callpointerPressed(int x, int y) {
		
	}

	@Override
	public void callpointerRealease(int x, int y) {
		
	}
}
