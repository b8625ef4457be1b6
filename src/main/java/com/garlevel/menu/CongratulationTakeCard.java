/*
 * Singleton dialog built from a menu layout file: loadContanier registers scaled images and a
 * font, loads the container and wires its button, and reset or setText later replace the title,
 * body and button texts. The container is shared by every other method, so load must run before
 * setText, reset, paint or pointer calls, and unload sets it to null. Input is forwarded to the
 * container, whose event manager reacts only to event id 4 from control 7 by playing sound 1 and
 * switching the canvas to state 11.
 */
package com.garlevel.menu;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.gamehelper.SoundManager;
import com.garlevel.gtantra.GTantra;
import com.garlevel.gtantra.GraphicsUtil;
import com.garlevel.miniframework.Event;
import com.garlevel.miniframework.EventManager;
import com.garlevel.miniframework.ResourceManager;
import com.garlevel.miniframework.ScrollableContainer;
import com.garlevel.miniframework.Util;
import com.garlevel.miniframework.controls.MultilineTextControl;
import com.garlevel.miniframework.controls.TextControl;
import com.braranix.sachinsagalite.Constants;
import com.braranix.sachinsagalite.MyGameActivity;
import com.braranix.sachinsagalite.MyGameCanvas;

public class CongratulationTakeCard {

	private ScrollableContainer container;
	private String[] strInfo;

	private static CongratulationTakeCard instance;

	private boolean closePressed = false;
	private CongratulationTakeCard() {

	}

	public static CongratulationTakeCard getInstance() {
		if (instance == null) {
			instance = new CongratulationTakeCard();
		}

		return instance;
	}

	public void load() {
		try {
			loadContanier();
		} catch (Exception e) {
			e.printStackTrace();
		}

		Util.reallignContainer(container);
	}

	public  void setText(String[] str){
		// Needs str to hold at least two entries: XXX in the template at index 298 becomes str[1]
		// and YYY becomes str[0], so {"A", "B"} puts B where XXX was and A where YYY was.
		String infoText = ((String) MyGameCanvas.getInstance().getVector().elementAt(298));
		infoText =  infoText.replace("XXX", str[1]);
		infoText =  infoText.replace("YYY", str[0]);
		reset(((String) MyGameCanvas.getInstance().getVector().elementAt(95)), 
				infoText
				, ((String) MyGameCanvas.getInstance().getVector().elementAt(155)));
		
		Util.reallignContainer(container);
	}
	
	public void paintItem(Canvas g, int id, int identifier, int x, int y, int w, int h, Paint paint) {

	}

	private void paintCloseButton(Canvas g, int x, int y, int w, int h, Paint paint) {

	}

	public void loadContanier() {
		ResourceManager.getInstance().setFontResource(0, Constants.FONT_MEDIUM);
		Constants.LANGUAGE_MENU_BG.loadImage();
		// Image resources 0, 1 and 6 are scaled copies, e.g. a 200x100 button becomes 180x120 in
		// slot 0 and 200x130 in slot 1.
		ResourceManager.getInstance().setImageResource(
				0,
				com.garlevel.gamehelper.Util.createScaledBitmap(
						Constants.REQUEST_BUTTON_IMG.getImage(),
						Constants.REQUEST_BUTTON_IMG.getWidth() * 90/100,
						Constants.REQUEST_BUTTON_IMG.getHeight() * 120/100));
		ResourceManager.getInstance().setImageResource(
				1,
				com.garlevel.gamehelper.Util.createScaledBitmap(
						Constants.REQUEST_BUTTON_IMG.getImage(),
						Constants.REQUEST_BUTTON_IMG.getWidth() * 100/100,
						Constants.REQUEST_BUTTON_IMG.getHeight() * 130/100));
		ResourceManager.getInstance().setImageResource(
				6,
				com.garlevel.gamehelper.Util.createScaledBitmap(
						Constants.LANGUAGE_MENU_BG.getImage(),
						Constants.LANGUAGE_MENU_BG.getWidth() * 110/100,
						Constants.LANGUAGE_MENU_BG.getHeight() * 80/100));
		try {
			// Exceptions here are only printed; if loadContainer itself throws, container keeps
			// its previous value.
			container = Util.loadContainer(GTantra.getFileByteData("/menu_interupt_connection.menuex",MyGameActivity.getInstance()),
							1280, 800, Constants.SCREEN_WIDTH,
							Constants.SCREEN_HEIGHT, true);

			// Controls 3, 4 and 7 hold the title, body and button; reset replaces these
			// placeholder texts.
			TextControl textRateUs = (TextControl) Util.findControl(container,3);
			textRateUs.setText("Title");
			textRateUs.setPallate(49);
			textRateUs.setSelectionPallate(49);
			
			MultilineTextControl textInfo = (MultilineTextControl) Util.findControl(container,4);
			textInfo.setText("Connection Interupted");
			textInfo.setPallate(1);
			textInfo.setSelectionPallate(1);
			
			TextControl textNotSure = (TextControl) Util.findControl(container,7);
			textNotSure.setText("OK");
			textNotSure.setPallate(29);
			textNotSure.setSelectionPallate(29);

			container.setEventManager(new EventManager() {

				@Override
				public void event(Event event) {
					if (event.getEventId() == 4) {
						switch (event.getSource().getId()) {
						
						case 7:
							SoundManager.getInstance().playSound(1);
							MyGameCanvas.setMyGameCanvasState(11);
							break;

						}
					}
				}
			});

		} catch (Exception e) {
			e.printStackTrace();
		}

		Util.reallignContainer(container);
	}

	public void unload() {
		// After unload, any method that uses the container throws a NullPointerException until
		// load runs again.
		container = null;
	}

	/**
	 * Keeps the array and rebuilds the texts from it.
	 */
	public void resetInfoString(String[] str){
		strInfo = str;
		setText(strInfo);
	}
	public void reset(String strTitel, String strInfo, String strButtonText) {

		TextControl textRateUs = (TextControl) Util.findControl(container,3);
		textRateUs.setText(strTitel);
		textRateUs.setPallate(49);
		textRateUs.setSelectionPallate(49);
		// Language 2 switches the title palette from 49 to 54.
		if(MyGameCanvas.getInstance().getLocalization().getLanguageSelected() == 2){
			textRateUs.setPallate(54);
			textRateUs.setSelectionPallate(54);
		}
		
		MultilineTextControl textInfo = (MultilineTextControl) Util.findControl(container,4);
		textInfo.setText(strInfo);
		textInfo.setPallate(1);
		textInfo.setSelectionPallate(1);
		if(MyGameCanvas.getInstance().getLocalization().getLanguageSelected() == 2){
			textRateUs.setPallate(54);
			textRateUs.setSelectionPallate(54);
		}
		
		TextControl textNotSure = (TextControl) Util.findControl(container,7);
		textNotSure.setText(strButtonText);
		textNotSure.setPallate(29);
		textNotSure.setSelectionPallate(29);

		Util.reallignContainer(container);
	}

	Paint paint = new Paint();
	public void paint(Canvas c, Paint p) {

		// Alpha 0xCC dims the screen at about 80% opacity; alpha is then set back to full so the
		// container is not drawn translucent.
		p.setColor(0xCC000000);
		GraphicsUtil.fillRect(0, 0, Constants.SCREEN_WIDTH, Constants.SCREEN_HEIGHT,
				c, p);
		p.setAlpha(0xff);

		container.paint(c, p);

	}

	public void update() {

	}

	public void pointerPressed(int x, int y) {
		container.pointerPressed(x, y);
	}

	public void pointerReleased(int x, int y) {
		container.pointerReleased(x, y);
	}

	public void pointerDragged(int x, int y) {
		container.pointerDragged(x, y);
	}
	
	public void pressBackKey() {
		// Sets closePressed once; the click sound plays on every call.
		if (!closePressed) {
			closePressed = true;
		}
	
		SoundManager.getInstance().playSound(1);
	}
}
