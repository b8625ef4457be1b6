/*
 * Runs a modal popup from the "/offlinePopup.menuex" layout. Its button 7 marks the player offline
 * and then either returns to state 3 in help mode, enters state 15 when a connection check passes,
 * or resets HUD and multiplayer data and starts an AI match. load registers font slot 0 and image
 * slots 0–5, parses the layout and styles controls 4, 5, 7 and 8. setText and reset fill texts,
 * sizes and button images per language and help flag. Every method except getInstance and update
 * reads container, so load must come first.
 */
package com.garlevel.menu;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.gamehelper.GameActivity;
import com.garlevel.gtantra.GTantra;
import com.garlevel.gtantra.GraphicsUtil;
import com.garlevel.help.HelpPainter;
import com.garlevel.miniframework.Control;
import com.garlevel.miniframework.Event;
import com.garlevel.miniframework.EventManager;
import com.garlevel.miniframework.ResourceManager;
import com.garlevel.miniframework.ScrollableContainer;
import com.garlevel.miniframework.Util;
import com.garlevel.miniframework.controls.MultilineTextControl;
import com.garlevel.miniframework.controls.TextControl;
import com.garlevel.multiplayer.WarpController;
import com.braranix.sachinsagalite.Constants;
import com.braranix.sachinsagalite.Hud;
import com.braranix.sachinsagalite.MyGameCanvas;
import com.braranix.sachinsagalite.MyGameEngine;

public class OfflinePopup {
	/**
	 * Single shared instance, created on the first getInstance call.
	 */
	private static OfflinePopup instance;

	private ScrollableContainer container;

	private OfflinePopup() {
	}

	public static OfflinePopup getInstance() {
		if (instance == null) {
			instance = new OfflinePopup();
		}

		return instance;
	}

	/**
	 * loadContainer must run first because the styling below looks up controls in the new
	 * container. Control 4 gets the extra-bold font and palette 35, buttons 7 and 8 get palette
	 * 37, and multiline control 5 gets palette 36.
	 */
	public void load() {
		loadContainer();
		((TextControl) Util.findControl(container, 4))
				.setFont(Constants.FONT_EXTRA_BOLD);
		((TextControl) Util.findControl(container, 4))
				.setPallate(35);
		((TextControl) Util.findControl(container, 7))
				.setPallate(37);
		((TextControl) Util.findControl(container, 8))
		.setPallate(37);
		((MultilineTextControl) Util.findControl(container, 5))
				.setPallate(36);

		Util.reallignContainer(container);
	}

	public void unload() {
		// Drops the only reference to the layout. load must run again before setText, reset, paint
		// or the pointer methods, all of which dereference container.
		container = null;
	}

	/**
	 * The title is vector entry 133. The body is entry 200 when HelpPainter.IsshowHelp() is true
	 * and entry 134 otherwise, and a relayout follows so the multiline control reflows.
	 */
	public void setText() {
		TextControl tc = (TextControl) Util.findControl(container, 4);
		
		tc.setText((String) MyGameCanvas.getInstance().getVector().elementAt(133));
		MultilineTextControl mtc = (MultilineTextControl) Util.findControl(container,5);

		if (HelpPainter.IsshowHelp()) {
			String text = (String) MyGameCanvas.getInstance().getVector().elementAt(200);
			mtc.setText(text);
		} else {
			String text = (String) MyGameCanvas.getInstance().getVector().elementAt(134);
			mtc.setText(text);
		}

		Util.reallignContainer(container);
	}

	public void reset() {
		Util.findControl(container, 1).setBorderColor(0xFFFFFFFF);
		Util.findControl(container, 1).setBorderThickness(2);

		// Panel weights, background scale and the body's extra Y padding depend on the language
		// index. Indexes 0, 1 and 3 give 60/50 weights and an 80% background, with padding 70 for
		// index 1 and 25 otherwise. Indexes 2 and 6 give 70/60 and 90%. All others give 65/55 and
		// 85%. Both of those branches use padding 20, scaled through Util.getScaleValue with the
		// vertical scale.
		if (MyGameCanvas.getInstance().getLocalization().getLanguageSelected() == 1
				|| MyGameCanvas.getInstance().getLocalization()
						.getLanguageSelected() == 3
				|| MyGameCanvas.getInstance().getLocalization()
						.getLanguageSelected() == 0) {
			Util.findControl(container, 1).setWidthWeight(60);
			Util.findControl(container, 1).setHeightWeight(50);
			// Normal and selected backgrounds are scaled identically; a 500x300 source gives
			// 400x240 here.
			Util.findControl(container, 1).setBgImage(
					com.garlevel.gamehelper.Util.createScaledBitmap(
							Constants.LANGUAGE_MENU_BG.getImage(),
							Constants.LANGUAGE_MENU_BG.getWidth() * 80 / 100,
							Constants.LANGUAGE_MENU_BG.getHeight() * 80 / 100));
			Util.findControl(container, 1)
					.setSelectionBgImage(
							com.garlevel.gamehelper.Util
									.createScaledBitmap(Constants.LANGUAGE_MENU_BG
											.getImage(), Constants.LANGUAGE_MENU_BG
											.getWidth() * 80 / 100,
											Constants.LANGUAGE_MENU_BG
													.getHeight() * 80 / 100));
			if (MyGameCanvas.getInstance().getLocalization().getLanguageSelected() == 1) {
			Util.findControl(container, 5)
			.getRelativeLocation()
			.setAdditionalPaddingY(
					Util.getScaleValue(
							70,
							Constants.yScale));
			}
			else{
				Util.findControl(container, 5)
				.getRelativeLocation()
				.setAdditionalPaddingY(
						Util.getScaleValue(
								25,
								Constants.yScale));
			}
		}

		else if (MyGameCanvas.getInstance().getLocalization()
				.getLanguageSelected() == 6
				|| MyGameCanvas.getInstance().getLocalization()
						.getLanguageSelected() == 2) {
			Util.findControl(container, 1).setWidthWeight(70);
			Util.findControl(container, 1).setHeightWeight(60);
			Util.findControl(container, 1).setBgImage(
					com.garlevel.gamehelper.Util.createScaledBitmap(
							Constants.LANGUAGE_MENU_BG.getImage(),
							Constants.LANGUAGE_MENU_BG.getWidth() * 90 / 100,
							Constants.LANGUAGE_MENU_BG.getHeight() * 90 / 100));
			Util.findControl(container, 1)
					.setSelectionBgImage(
							com.garlevel.gamehelper.Util
									.createScaledBitmap(Constants.LANGUAGE_MENU_BG
											.getImage(), Constants.LANGUAGE_MENU_BG
											.getWidth() * 90 / 100,
											Constants.LANGUAGE_MENU_BG
													.getHeight() * 90 / 100));
			
			Util.findControl(container, 5)
						.getRelativeLocation()
						.setAdditionalPaddingY(
								Util.getScaleValue(
										20,
										Constants.yScale));
		} else {
			Util.findControl(container, 1).setWidthWeight(65);
			Util.findControl(container, 1).setHeightWeight(55);
			Util.findControl(container, 1).setBgImage(
					com.garlevel.gamehelper.Util.createScaledBitmap(
							Constants.LANGUAGE_MENU_BG.getImage(),
							Constants.LANGUAGE_MENU_BG.getWidth() * 85 / 100,
							Constants.LANGUAGE_MENU_BG.getHeight() * 85 / 100));
			Util.findControl(container, 1)
					.setSelectionBgImage(
							com.garlevel.gamehelper.Util
									.createScaledBitmap(
											Constants.LANGUAGE_MENU_BG
													.getImage(),
											Constants.LANGUAGE_MENU_BG
													.getWidth() * 85 / 100,
											Constants.LANGUAGE_MENU_BG
													.getHeight() * 85 / 100));
			Util.findControl(container, 5)
						.getRelativeLocation()
						.setAdditionalPaddingY(
								Util.getScaleValue(
										20,
										Constants.yScale));
		}
		// In help mode, button 7 gets freshly scaled bitmaps and label entry 155. The normal image
		// is 100%x180% and the selected one 110%x190%, so a 200x50 source gives 200x90 and 220x95.
		// Otherwise the button uses registered image slots 2 and 4 and label 136.
		TextControl tc = (TextControl) Util.findControl(container, 7);
		
		if (HelpPainter.isshowHelp) {
		
			tc.setBgImage(com.garlevel.gamehelper.Util.createScaledBitmap(
					Constants.REQUEST_BUTTON_IMG.getImage(),
					Constants.REQUEST_BUTTON_IMG.getWidth() * 100 / 100,
					Constants.REQUEST_BUTTON_IMG.getHeight() * 180 / 100));
			tc.setSelectionBgImage(com.garlevel.gamehelper.Util
							.createScaledBitmap(Constants.REQUEST_BUTTON_IMG
									.getImage(), Constants.REQUEST_BUTTON_IMG
									.getWidth() * 110 / 100,
									Constants.REQUEST_BUTTON_IMG.getHeight()
											* 190 / 100));
			tc.setText((String) MyGameCanvas.getInstance().getVector()
					.elementAt(155));
		} else {
			tc.setBgImageResourceId(2);
			tc.setSelectionBgImageResourceId(4);
			tc.setText((String) MyGameCanvas.getInstance().getVector()
					.elementAt(136));
		}
		TextControl tc1 = (TextControl) Util.findControl(container, 8);
		tc1.setText((String) MyGameCanvas.getInstance().getVector()
				.elementAt(135));
		MultilineTextControl mtc = (MultilineTextControl) Util.findControl(
				container, 5);

		if (HelpPainter.isshowHelp) {
			String text = (String) MyGameCanvas.getInstance().getVector().elementAt(200);
			mtc.setText(text);
		} else {
			String text = (String) MyGameCanvas.getInstance().getVector().elementAt(134);
			mtc.setText(text);
		}

		// In help mode, button 8 is hidden and left out of the parent's wrap-size calculation so
		// the panel sizes around the remaining controls. Outside help mode both settings are
		// restored, because the singleton keeps them between calls.
		Control control = Util.findControl(container, 8);
		if (HelpPainter.isshowHelp) {
			control.setVisible(false);
			control.setSkipParentWrapSizeCalc(true);
		} else {
			control.setVisible(true);
			control.setSkipParentWrapSizeCalc(false);
		}
		// Relayout runs once, after every size, padding, text and visibility change above.
		Util.reallignContainer(container);
	}

	private void loadContainer() {
		try {
			// Slot 0 holds the indicator image unscaled. Slots 1 and 5 hold request-button images
			// at 100%x180% and 110%x190%, slots 2 and 4 hold privacy-button images at those same
			// pairs, and slot 3 holds the background at 80%. reset refers to slots 2 and 4 for
			// button 7.
			ResourceManager.getInstance().setFontResource(0,
					Constants.FONT_MEDIUM);
			ResourceManager.getInstance().setImageResource(0,
					Constants.OFFLINE_INDICATOR.getImage());
			ResourceManager.getInstance().setImageResource(1,com.garlevel.gamehelper.Util.createScaledBitmap(Constants.REQUEST_BUTTON_IMG.getImage(), 
					Constants.REQUEST_BUTTON_IMG.getWidth() * 100 / 100, Constants.REQUEST_BUTTON_IMG.getHeight() * 180 /100));
			ResourceManager.getInstance().setImageResource(2,com.garlevel.gamehelper.Util.createScaledBitmap(Constants.PRIAVCY_BUTTON_IMG.getImage(), 
					Constants.PRIAVCY_BUTTON_IMG.getWidth() * 100 / 100, Constants.PRIAVCY_BUTTON_IMG.getHeight() * 180 /100));

			ResourceManager
					.getInstance()
					.setImageResource(
							3,
							com.garlevel.gamehelper.Util.createScaledBitmap(
									Constants.LANGUAGE_MENU_BG.getImage(),
									Constants.LANGUAGE_MENU_BG.getWidth() * 80 / 100,
									Constants.LANGUAGE_MENU_BG.getHeight() * 80 / 100));

			ResourceManager.getInstance().setImageResource(4,com.garlevel.gamehelper.Util.createScaledBitmap(Constants.PRIAVCY_BUTTON_IMG.getImage(), 
					Constants.PRIAVCY_BUTTON_IMG.getWidth() * 110 / 100, Constants.PRIAVCY_BUTTON_IMG.getHeight() * 190 /100));
			
			ResourceManager
			.getInstance()
			.setImageResource(
					5,
					com.garlevel.gamehelper.Util
							.createScaledBitmap(
									Constants.REQUEST_BUTTON_IMG
											.getImage(),
									Constants.REQUEST_BUTTON_IMG
											.getWidth() * 110 / 100,
									Constants.REQUEST_BUTTON_IMG
											.getHeight() * 190 / 100));

			// The layout is designed at 1280x800 and scaled to the screen size. If an exception
			// occurs before this assignment, the catch prints it and container keeps its previous
			// value.
			container = (ScrollableContainer) Util.loadContainer(GTantra.getFileByteData( "/offlinePopup.menuex", GameActivity.getInstance()),
							1280, 800,
							Constants.SCREEN_WIDTH, Constants.SCREEN_HEIGHT,
							true);
			container.setEventManager(new EventManager() {

				@Override
				public void event(Event event) {
					// Only event id 4 is handled. Source 7 branches on help mode and connectivity,
					// and source 8 returns the canvas to state 3.
					if (event.getEventId() == 4) {
						switch (event.getSource().getId()) {

						case 7:
							// The offline flag is set before branching, so it stays true even when
							// the connection check passes and state 15 is entered.
							MyGameCanvas.isPlayerOffline = true;
							if (HelpPainter.isshowHelp) {
								MyGameCanvas
										.setMyGameCanvasState(3);
								if (HelpPainter.IsshowHelp()) {
									HelpPainter.setCurrentIndex(0);
								}

							} else {
									if(GameActivity.checkInternetConnection()){
										MyGameCanvas.setMyGameCanvasState(15);
									
									}else{
										// no connection: play an offline match against the AI
										Constants.connectionIntrupted=false;
										// Opponent, user and multiplayer data are cleared and the
										// server flag is dropped before startMatchWihAI is called.
										Constants.IsPlayingBot=false;
										Hud.resetOpponent();
										Hud.resetOpponenetInfo();
										Hud.resetUser();
										WarpController.getInstance().resetMultiplayer();
										MyGameCanvas.isPlayerOffline=true;
										MyGameCanvas.isConnectWithServer=false;
										MyGameEngine.getInstance().startMatchWihAI();	
										}
							}
							break;

						case 8:
							MyGameCanvas.setMyGameCanvasState(3);
							

						}
					}

				}
			});

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void paint(Canvas c, Paint p) {
		// Alpha 0xCC paints the overlay at 204/255 opacity. Alpha is then reset to 255 before
		// paintUI, because the same Paint is shared.
		p.setColor(0xCC000000);
		GraphicsUtil.fillRect(0, 0, Constants.SCREEN_WIDTH,
				Constants.SCREEN_HEIGHT, c, p);
		p.setAlpha(255);
		container.paintUI(c, p);
	}

	/**
	 * Called per frame but does nothing; the popup holds no state to advance.
	 */
	public void update() {

	}

	/**
	 * Touch events go straight to the container, which raises the click events handled in
	 * loadContainer.
	 */
	public void pointerPresed(int x, int y) {
		container.pointerPressed(x, y);
	}

	public void pointerReleased(int x, int y) {
		container.pointerReleased(x, y);
	}

	public void pointerDragged(int x, int y) {
		container.pointerDragged(x, y);
	}

	/**
	 * Back always sets state 3. In help mode it also rewinds the help sequence to index 0, as the
	 * help branch of button 7 does.
	 */
	public void pressBackKey() {

		MyGameCanvas.setMyGameCanvasState(3);

		if (HelpPainter.IsshowHelp()) {
			HelpPainter.setCurrentIndex(0);
		}
	}
}
