/*
 * Shows a modal dialog for when the player lacks coins, with one choice that opens the store's
 * coin purchase and one that returns to a stored canvas state. load scales the background into
 * menuBG, and then loadContainer fills font slot 0 and image slots 0–4 of the shared
 * ResourceManager. It then parses the "/menu_exit.menuex" layout, scaling it from a 1280x800
 * design to the screen, and sets the texts, palettes and click handler. reset rebuilds the
 * background for the selected language and rewrites the labels from the canvas string vector.
 * paint, the pointer methods and reset all use the container, so load must run first.
 */
package com.garlevel.menu;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.gamehelper.SoundManager;
import com.garlevel.gamehelper.Util;
import com.garlevel.gtantra.GTantra;
import com.garlevel.gtantra.GraphicsUtil;
import com.garlevel.miniframework.Event;
import com.garlevel.miniframework.EventManager;
import com.garlevel.miniframework.ResourceManager;
import com.garlevel.miniframework.ScrollableContainer;
import com.garlevel.miniframework.controls.TextControl;
import com.braranix.sachinsagalite.Constants;
import com.braranix.sachinsagalite.MyGameActivity;
import com.braranix.sachinsagalite.MyGameCanvas;

public class NotEnoughCoinPopup {

	/**
	 * Single shared instance, created on the first getInstance call.
	 */
	private static NotEnoughCoinPopup menuExit;
	private ScrollableContainer containerMenuExit;
	/**
	 * Canvas state restored when control 6 is clicked; it is 17 until setPreviousState changes it.
	 * The back key reads MyGameCanvas.getPreviousState() instead, so this value only drives that
	 * button.
	 */
	private int previousState = 17; 
	


	private NotEnoughCoinPopup() {
		super();
	}

	public static NotEnoughCoinPopup getInstance() {
		if (menuExit == null) {
			menuExit = new NotEnoughCoinPopup();
		}
		return menuExit;
	}

	public void setPreviousState(int previousState) {
		this.previousState = previousState;
	}

	public int getPreviousState() {
		return previousState;
	}

	public void load() {

		// Integer math multiplies before dividing, so a 500x300 image becomes 400x240. This must
		// be set before loadContainer, which registers it as image slot 0.
		menuBG = Util.createScaledBitmap(
				Constants.LANGUAGE_MENU_BG.getImage(),
				Constants.LANGUAGE_MENU_BG.getWidth() * 80 / 100,
				Constants.LANGUAGE_MENU_BG.getHeight() * 80 / 100);
		loadContainer();
	}

	public void loadContainer() {

		ResourceManager.getInstance()
				.setFontResource(0, Constants.FONT_MEDIUM);
		// Height percentage for the taller button images in slots 3 and 4.
		int scale=195;

		ResourceManager.getInstance().setImageResource(0, menuBG);
		// Slot 1 keeps the source width and stretches the height to 180%, so 200x50 becomes
		// 200x90. Slot 2 does the same with the upgrade image. Slots 3 and 4 use 115% width and
		// 195% height, so 200x50 becomes 230x97, because 50*195/100 = 97.5 truncates.
		ResourceManager
				.getInstance()
				.setImageResource(
						1,
						Util.createScaledBitmap(
								Constants.PRIAVCY_BUTTON_IMG.getImage(),
								Constants.PRIAVCY_BUTTON_IMG.getWidth() * 100
										/ 100,
								Constants.PRIAVCY_BUTTON_IMG.getHeight() * 180
										/ 100));

		ResourceManager
				.getInstance()
				.setImageResource(
						2,
						Util.createScaledBitmap(
								Constants.UPGRADE_BUTTON_IMG.getImage(),
								Constants.UPGRADE_BUTTON_IMG.getWidth() * 100
										/ 100,
										Constants.UPGRADE_BUTTON_IMG.getHeight() * 180
										/ 100));
		ResourceManager
				.getInstance()
				.setImageResource(
						3,
						Util.createScaledBitmap(
								Constants.UPGRADE_BUTTON_IMG.getImage(),
								Constants.UPGRADE_BUTTON_IMG.getWidth() *( 100+ 15)
										/ 100, Constants.UPGRADE_BUTTON_IMG
										.getHeight() * (scale + 0) / 100));

		ResourceManager
				.getInstance()
				.setImageResource(
						4,
						Util.createScaledBitmap(
								Constants.PRIAVCY_BUTTON_IMG.getImage(),
								Constants.PRIAVCY_BUTTON_IMG.getWidth() *( 100+ 15)
										/ 100, Constants.PRIAVCY_BUTTON_IMG
										.getHeight() * (scale + 0) / 100));
		// Any exception while reading or wiring the layout is printed and not rethrown.
		try {

			containerMenuExit = (ScrollableContainer) com.garlevel.miniframework.Util
					.loadContainer(
							GTantra.getFileByteData( "/menu_exit.menuex",MyGameActivity.getInstance()), 1280,
							800, Constants.SCREEN_WIDTH, Constants.SCREEN_HEIGHT,
							true);
			// Controls are looked up by their numeric id in the layout. Controls 2 and 3 get
			// vector entries 14 and 201, and entry 201 is followed by a fixed English question.
			// Controls 5 and 6 get fixed English labels until reset replaces them.
			TextControl tcExit = (TextControl) com.garlevel.miniframework.Util
					.findControl(containerMenuExit, 2);
			tcExit.setText((String) MyGameCanvas.getInstance().getVector()
					.elementAt(14));
			tcExit.setPallate(28);
			tcExit.setSelectionPallate(28);

			TextControl textContol = (TextControl) com.garlevel.miniframework.Util
					.findControl(containerMenuExit, 3);
			textContol.setText( (String) MyGameCanvas.getInstance().getVector().elementAt(201)+"\n Do you want to buy coins?");
			textContol.setPallate(44);
			textContol.setSelectionPallate(44);

			
			TextControl tcYes = (TextControl) com.garlevel.miniframework.Util
					.findControl(containerMenuExit, 5);
			tcYes.setText("Yes");
			tcYes.setPallate(12);
			tcYes.setSelectionPallate(12);

			TextControl tcNo = (TextControl) com.garlevel.miniframework.Util
					.findControl(containerMenuExit, 6);
			tcNo.setText("No");
			tcNo.setPallate(12);
			tcNo.setSelectionPallate(12);

			// Only event id 4 is acted on. Source 5 plays sound 1 and asks Store to switch to coin
			// purchase. Source 6 plays the same sound and sets the canvas to previousState. Any
			// other source is ignored.
			containerMenuExit.setEventManager(new EventManager() {

				@Override
				public void event(Event event) {

					if (event.getEventId() == 4) {
						switch (event.getSource().getId()) { 
					
						case 5: // yes
							SoundManager.getInstance().playSound(1);
							
							Store.getInstance().setStateToBuyCoin();
							break;
						case 6: // No
							SoundManager.getInstance().playSound(1);
							MyGameCanvas
									.setMyGameCanvasState(previousState);
							break;
						}

					}

				}
			});

		} catch (Exception e) {
			e.printStackTrace();
		}

		// Relayout comes after the text changes so that control sizes match the new strings.
		com.garlevel.miniframework.Util.reallignContainer(containerMenuExit);
	}

	public void reset() {

		// The background scale depends on the language index. Index 2 gives 150% width and 90%
		// height, 5 or 6 give 100% and 90%, and every other index gives 80% and 80%. Each branch
		// puts the bitmap on control 1 for both the normal and selected states and lets the
		// control resize to it.
		if (MyGameCanvas.getInstance().getLocalization().getLanguageSelected() == 2) {
			menuBG = Util.createScaledBitmap(
					Constants.LANGUAGE_MENU_BG.getImage(),
					Constants.LANGUAGE_MENU_BG.getWidth() * 150 / 100,
					Constants.LANGUAGE_MENU_BG.getHeight() * 90 / 100);

			com.garlevel.miniframework.Util.findControl(containerMenuExit, 1)
					.setBgImage(menuBG);
			com.garlevel.miniframework.Util.findControl(containerMenuExit, 1)
					.setSelectionBgImage(menuBG);
			com.garlevel.miniframework.Util.findControl(containerMenuExit, 1)
					.setAdjustDimentionsFromBgImage(true);

		} else if(MyGameCanvas.getInstance().getLocalization().getLanguageSelected() == 6 || 
				MyGameCanvas.getInstance().getLocalization().getLanguageSelected() == 5){
			menuBG = Util.createScaledBitmap(
					Constants.LANGUAGE_MENU_BG.getImage(),
					Constants.LANGUAGE_MENU_BG.getWidth() * 100 / 100,
					Constants.LANGUAGE_MENU_BG.getHeight() * 90 / 100);

			com.garlevel.miniframework.Util.findControl(containerMenuExit, 1)
					.setBgImage(menuBG);
			com.garlevel.miniframework.Util.findControl(containerMenuExit, 1)
					.setSelectionBgImage(menuBG);
			com.garlevel.miniframework.Util.findControl(containerMenuExit, 1)
					.setAdjustDimentionsFromBgImage(true);
		}

		else {
			menuBG = Util.createScaledBitmap(
					Constants.LANGUAGE_MENU_BG.getImage(),
					Constants.LANGUAGE_MENU_BG.getWidth() * 80 / 100,
					Constants.LANGUAGE_MENU_BG.getHeight() * 80 / 100);

			com.garlevel.miniframework.Util.findControl(containerMenuExit, 1)
					.setBgImage(menuBG);
			com.garlevel.miniframework.Util.findControl(containerMenuExit, 1)
					.setSelectionBgImage(menuBG);
			com.garlevel.miniframework.Util.findControl(containerMenuExit, 1)
					.setAdjustDimentionsFromBgImage(true);
		}

		TextControl tcExit = (TextControl) com.garlevel.miniframework.Util
				.findControl(containerMenuExit, 2);
		tcExit.setText((String) MyGameCanvas.getInstance().getVector()
				.elementAt(14));
		tcExit.setPallate(28);
		tcExit.setSelectionPallate(28);

		TextControl textContol = (TextControl) com.garlevel.miniframework.Util
				.findControl(containerMenuExit, 3);
		// After reset, the message is vector entry 13 rather than the entry-201 text set in
		// loadContainer, and the two buttons use entries 136 and 135.
		String text = (String) MyGameCanvas.getInstance().getVector().elementAt(13);
		textContol.setText(text);
		textContol.setPallate(44);
		textContol.setSelectionPallate(44);


		
		TextControl tcYes = (TextControl) com.garlevel.miniframework.Util
				.findControl(containerMenuExit, 5);
		tcYes.setText((String) MyGameCanvas.getInstance().getVector()
				.elementAt(136));
		tcYes.setPallate(12);
		tcYes.setSelectionPallate(12);

		TextControl tcNo = (TextControl) com.garlevel.miniframework.Util
				.findControl(containerMenuExit, 6);
		tcNo.setText((String) MyGameCanvas.getInstance().getVector().elementAt(135));
		tcNo.setPallate(12);
		tcNo.setSelectionPallate(12);

		com.garlevel.miniframework.Util.reallignContainer(containerMenuExit);
	}

	public void paint(Canvas c, Paint p) {

		// Alpha 0xCC paints the full-screen overlay at 204/255 opacity. setAlpha(255) then
		// restores full opacity, because the same Paint draws the container.
		p.setColor(0xCC000000);
		GraphicsUtil.fillRect(0, 0, Constants.SCREEN_WIDTH,
				Constants.SCREEN_HEIGHT, c, p);
		p.setAlpha(255);
		containerMenuExit.paint( c,p);

	}

	Bitmap menuBG;

	/**
	 * Touch input goes unchanged to the container, which raises the click events handled in
	 * loadContainer.
	 */
	public void pointerPressed(int x, int y) {
		containerMenuExit.pointerPressed(x, y);

	}

	public void pointerReleased(int x, int y) {
		containerMenuExit.pointerReleased(x, y);

	}

	public void pointerDragged(int x, int y) {
		containerMenuExit.pointerDragged(x, y);

	}

	public void pressBackKey() {

		// Back returns to the canvas's own stored previous state, not to this popup's
		// previousState field.
		SoundManager.getInstance().playSound(1);
		MyGameCanvas.setMyGameCanvasState(MyGameCanvas.getPreviousState());
	}

}
