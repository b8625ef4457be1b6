/*
 * Shows a rate-the-game prompt, either as an in-game menu built from a container layout or as an
 * Android AlertDialog, and saves the player's answer to persistent storage. load builds the
 * container and wires its three answer buttons, and reset fills in localized text and palettes for
 * the selected language. paint and the pointer methods pass drawing and touch to the container, so
 * load must run first because they use the container field. loadRms restores three static fields
 * from GlobalStorage, isRateUsAvailable decides whether to offer the prompt, and the three answer
 * handlers, shared by the menu and the dialog, write the answer back and restore the previous
 * canvas state.
 */
package com.garlevel.menu;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.net.Uri;
import android.view.KeyEvent;

import com.garlevel.gamehelper.GameActivity;
import com.garlevel.gamehelper.GlobalStorage;
import com.garlevel.gamehelper.SoundManager;
import com.garlevel.gamehelper.Util;
import com.garlevel.gtantra.GTantra;
import com.garlevel.gtantra.GraphicsUtil;
import com.garlevel.miniframework.Event;
import com.garlevel.miniframework.EventManager;
import com.garlevel.miniframework.ResourceManager;
import com.garlevel.miniframework.ScrollableContainer;
import com.garlevel.miniframework.controls.MultilineTextControl;
import com.garlevel.miniframework.controls.TextControl;
import com.braranix.sachinsagalite.Constants;
import com.braranix.sachinsagalite.MyGameActivity;
import com.braranix.sachinsagalite.MyGameCanvas;
import com.braranix.sachinsagalite.ShopConstants;

/**
 * Lazily created singleton; the static fields below are shared by every caller, whichever instance
 * is used.
 */
public class RateUsMenu {

	private static  RateUsMenu instance ;
	private ScrollableContainer containerMenuExit;
	 int count =0;
	/**
	 * Set true once the XP check in isRateUsAvailable passes; saved under the rateactivated key
	 * and restored by loadRms.
	 */
	public static boolean rateActivated = false;
	/**
	 * Once true, isRateUsAvailable returns false; the Never and Yes handlers set it and save it
	 * under CRICKET_rate.
	 */
	public static boolean rateNever = false;
	/**
	 * Saved under CRICKET_counter; isRateUsAvailable offers the prompt only while it is 0, and the
	 * remind handler writes storage only when it is at least 8.
	 */
	public static int rateCounter;
	/**
	 * Not saved to storage, so it blocks a repeat prompt only while the process lives; set when
	 * isRateUsAvailable returns true.
	 */
	public static boolean isRateUSCalled = false;
	private RateUsMenu() {
	}

	public static RateUsMenu getInstance(){
		if(instance == null){
			instance = new RateUsMenu();
		}
		return instance;
	}

	/**
	 * Fills font slot 0 and image slots 0 to 6 in ResourceManager before parsing the layout, then
	 * looks up the text controls and attaches the button event handler.
	 */
	public void load(){
		ResourceManager.getInstance().setFontResource(0, Constants.FONT_MEDIUM);


		// Each button image gets two scaled copies, 110% by 120% and 120% by 130%; a 200x100
		// source gives 220x120 and 240x130. Multiplying before dividing keeps integer math from
		// truncating the percentage.
		ResourceManager.getInstance().setImageResource(0, Util.createScaledBitmap(Constants.REQUEST_BUTTON_IMG.getImage(), (Constants.REQUEST_BUTTON_IMG.getWidth()*110)/100, (Constants.REQUEST_BUTTON_IMG.getHeight()*120)/100));
		ResourceManager.getInstance().setImageResource(1, Util.createScaledBitmap(Constants.REQUEST_BUTTON_IMG.getImage(), (Constants.REQUEST_BUTTON_IMG.getWidth()*120)/100, (Constants.REQUEST_BUTTON_IMG.getHeight()*130)/100));


		ResourceManager.getInstance().setImageResource(2, Util.createScaledBitmap(Constants.DONATE_GREY_BUTTON_IMG.getImage(), (Constants.DONATE_GREY_BUTTON_IMG.getWidth()*110)/100, (Constants.DONATE_GREY_BUTTON_IMG.getHeight()*120)/100));
		ResourceManager.getInstance().setImageResource(3, Util.createScaledBitmap(Constants.DONATE_GREY_BUTTON_IMG.getImage(), (Constants.DONATE_GREY_BUTTON_IMG.getWidth()*120)/100, (Constants.DONATE_GREY_BUTTON_IMG.getHeight()*130)/100));


		ResourceManager.getInstance().setImageResource(4, Util.createScaledBitmap(Constants.IMG_BUTTON_YELLOW.getImage(), (Constants.IMG_BUTTON_YELLOW.getWidth()*110)/100, (Constants.IMG_BUTTON_YELLOW.getHeight()*120)/100));
		ResourceManager.getInstance().setImageResource(5, Util.createScaledBitmap(Constants.IMG_BUTTON_YELLOW.getImage(), (Constants.IMG_BUTTON_YELLOW.getWidth()*120)/100, (Constants.IMG_BUTTON_YELLOW.getHeight()*130)/100));
		

		// The background is widened to 110% but shortened to 80%, so 1000x500 becomes 1100x400.
		ResourceManager.getInstance().setImageResource(6, Util.createScaledBitmap(Constants.LANGUAGE_MENU_BG.getImage(), (Constants.LANGUAGE_MENU_BG.getWidth()*110)/100, (Constants.LANGUAGE_MENU_BG.getHeight()*80)/100));

		try {
			// The layout's reference size of 1280x800 is mapped onto the actual screen size.
			containerMenuExit = com.garlevel.miniframework.Util.loadContainer(GTantra.getFileByteData("/menu_rateus.menuex", MyGameActivity.getInstance()), 1280, 800, Constants.SCREEN_WIDTH, Constants.SCREEN_HEIGHT, true);
				
				// The casts assume TextControl at ids 3, 6, 7 and 8 and MultilineTextControl at id
				// 4; a different control type throws ClassCastException, which the catch below
				// prints.
				TextControl textRateUs = (TextControl) com.garlevel.miniframework.Util.findControl(containerMenuExit, 3);
				// Normal and selection palettes get the same value, so the text keeps one color
				// when selected.
				textRateUs.setPallate(49);
				textRateUs.setSelectionPallate(49);
				
				MultilineTextControl textInfo = (MultilineTextControl) com.garlevel.miniframework.Util.findControl(containerMenuExit, 4);
				textInfo.setPallate(1);
				textInfo.setSelectionPallate(1);
				
				TextControl textNah = (TextControl) com.garlevel.miniframework.Util.findControl(containerMenuExit, 6);
				textNah.setPallate(29);
				textNah.setSelectionPallate(29);
				
				TextControl textNotSure = (TextControl) com.garlevel.miniframework.Util.findControl(containerMenuExit, 7);
				textNotSure.setPallate(29);
				textNotSure.setSelectionPallate(29);
				
				TextControl textYup = (TextControl) com.garlevel.miniframework.Util.findControl(containerMenuExit, 8);
				textYup.setPallate(29);
				textYup.setSelectionPallate(29);
				
				containerMenuExit.setEventManager(new EventManager() {
					
					@Override
					public void event(Event event) {
						// Only event id 4 is handled; every other event from the container is
						// ignored.
						if(event.getEventId()==4){
							switch (event.getSource().getId()) {
							// Each button plays sound 1 and clears the MainMenu flag before its
							// handler runs, so the menu closes as well as the canvas state being
							// restored.
							case 6:
								
								SoundManager.getInstance().playSound(1);
								MainMenu.getInstance().setMenuRateUs(false);
								onButtonNeverPressed();
								break;
								
							case 7:
								
								SoundManager.getInstance().playSound(1);
								MainMenu.getInstance().setMenuRateUs(false);
								onButtonNoPointerPressed();
								break;
								
							case 8:
								
								SoundManager.getInstance().playSound(1);
								MainMenu.getInstance().setMenuRateUs(false);
								onButtonYesPointerPressed();
								break;

							default:
								break;
							}
						}
						
					}
				});
		} catch (Exception e) {
			e.printStackTrace();
		}

		
		// Runs even when the try block failed, after the exception has been printed.
		com.garlevel.miniframework.Util.reallignContainer(containerMenuExit);
	}

	/**
	 * Reads localized strings at vector indices 191 to 195 and picks palettes by selected language
	 * index; it needs load to have set containerMenuExit.
	 */
	public void reset() {
		TextControl textRateUs = (TextControl) com.garlevel.miniframework.Util.findControl(containerMenuExit, 3);
		textRateUs.setText((String)MyGameCanvas.getInstance().getVector().elementAt(191));
		// Defaults are applied before the language check, so switching away from languages 2, 4, 5
		// or 6 removes the extra height and alignment.
		textRateUs.setAdditionalHeight(0);
		textRateUs.setYAllign(1);
		// Languages 2, 4, 5 and 6 get twice CARD_PADDING as extra height, Y alignment 2 and
		// palette 54; a CARD_PADDING of 5 gives 10.
		if(MyGameCanvas.getInstance().getLocalization().getLanguageSelected()==2
				||MyGameCanvas.getInstance().getLocalization().getLanguageSelected()==6
				||MyGameCanvas.getInstance().getLocalization().getLanguageSelected()==5
				||MyGameCanvas.getInstance().getLocalization().getLanguageSelected()==4){
			textRateUs.setAdditionalHeight(Constants.CARD_PADDING<<1);
			textRateUs.setYAllign(2);
			textRateUs.setPallate(54);
			textRateUs.setSelectionPallate(54);
		}else{
		textRateUs.setPallate(49);
		textRateUs.setSelectionPallate(49);
		}
		
		MultilineTextControl textInfo = (MultilineTextControl) com.garlevel.miniframework.Util.findControl(containerMenuExit, 4);
		textInfo.setText((String)MyGameCanvas.getInstance().getVector().elementAt(192));
		// Only languages 2 and 6 switch the info text to palette 44; all others use 1.
		if(MyGameCanvas.getInstance().getLocalization().getLanguageSelected()==2
				||MyGameCanvas.getInstance().getLocalization().getLanguageSelected()==6){
			textInfo.setPallate(44);
			textInfo.setSelectionPallate(44);
		}else{
			textInfo.setPallate(1);
			textInfo.setSelectionPallate(1);
		}
		
		TextControl textNah = (TextControl) com.garlevel.miniframework.Util.findControl(containerMenuExit, 6);
		textNah.setText((String)MyGameCanvas.getInstance().getVector().elementAt(193));
		// The three answer labels use palette 29 only for language 1 and palette 55 for every
		// other language.
		if(MyGameCanvas.getInstance().getLocalization().getLanguageSelected()==1){
			textNah.setPallate(29);
			textNah.setSelectionPallate(29);
		}else{
			textNah.setPallate(55);
			textNah.setSelectionPallate(55);
		}
		
		TextControl textNotSure = (TextControl) com.garlevel.miniframework.Util.findControl(containerMenuExit, 7);
		textNotSure.setText((String)MyGameCanvas.getInstance().getVector().elementAt(194));
		if(MyGameCanvas.getInstance().getLocalization().getLanguageSelected()==1){
			textNotSure.setPallate(29);
			textNotSure.setSelectionPallate(29);
		}else{
			textNotSure.setPallate(55);
			textNotSure.setSelectionPallate(55);
		}
		
		TextControl textYup = (TextControl) com.garlevel.miniframework.Util.findControl(containerMenuExit, 8);
		textYup.setText((String)MyGameCanvas.getInstance().getVector().elementAt(195));
		if(MyGameCanvas.getInstance().getLocalization().getLanguageSelected()==1){
			textYup.setPallate(29);
			textYup.setSelectionPallate(29);
		}else{
			textYup.setPallate(55);
			textYup.setSelectionPallate(55);
		}
		
		// Realigned again because the texts, heights and alignment set above can differ from those
		// present at load time.
		com.garlevel.miniframework.Util.reallignContainer(containerMenuExit);
	}

	/**
	 * Dims the whole screen with black at alpha 0xCC (204 of 255), then setAlpha(255) keeps that
	 * RGB but makes the paint opaque for the container.
	 */
	public void paint(Canvas g, Paint p) {
		p.setColor(0xCC000000);
		GraphicsUtil.fillRect(0, 0, Constants.SCREEN_WIDTH, Constants.SCREEN_HEIGHT, g, p);
		p.setAlpha(255);
		containerMenuExit.paint(g, p);
	}

	/**
	 * Touches go straight to the container, whose event handler from load reacts to the answer
	 * buttons.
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
	/**
	 * Each key is read only if present, so on a first run the fields keep false, false and 0.
	 * Stored values must be Boolean, Boolean and Integer, or the casts throw ClassCastException.
	 */
	public void loadRms() {
		if(GlobalStorage.getInstance().getValue("CRICKET_rate")!=null){
			rateNever = (Boolean) GlobalStorage.getInstance().getValue("CRICKET_rate");
			rateNever=Boolean.valueOf(rateNever);
		}

		if(GlobalStorage.getInstance().getValue("CRICKET_rateactivated")!=null){		
			Boolean rateus = (Boolean) GlobalStorage.getInstance().getValue("CRICKET_rateactivated");
			rateActivated=Boolean.valueOf(rateus.booleanValue());
		}

		if(GlobalStorage.getInstance().getValue("CRICKET_counter")!=null){
			rateCounter =  (Integer) GlobalStorage.getInstance().getValue("CRICKET_counter");
		}
	}
	
	/**
	 * Remind later: storage is written only when rateCounter is at least 8; with a counter below 8
	 * nothing is saved, but the previous canvas state is still restored.
	 */
	private void onButtonNoPointerPressed(){
		if( rateCounter >= 8 )  {
			GlobalStorage.getInstance().addValue("CRICKET_rate", rateNever);
			GlobalStorage.getInstance().addValue("CRICKET_counter",rateCounter);
		}
		
		MyGameCanvas.setMyGameCanvasState(MyGameCanvas.getPreviousState());
		
	}
	/**
	 * Setting rateNever makes isRateUsAvailable return false from now on; both values are saved
	 * before the state change.
	 */
	private	void onButtonNeverPressed(){
		rateNever=true;
		GlobalStorage.getInstance().addValue("CRICKET_rate", rateNever);
		GlobalStorage.getInstance().addValue("CRICKET_counter",rateCounter);
		MyGameCanvas.setMyGameCanvasState(MyGameCanvas.getPreviousState());


	}
	/**
	 * Saves the same values as Never, then opens the store page.
	 */
	private void onButtonYesPointerPressed(){
		rateNever=true;
		GlobalStorage.getInstance().addValue("CRICKET_rate", rateNever);
		GlobalStorage.getInstance().addValue("CRICKET_counter",rateCounter);
		MyGameCanvas.setMyGameCanvasState(MyGameCanvas.getPreviousState());
		// The store intent is started from a Runnable posted to the GameActivity handler; if no
		// app handles the market scheme, ActivityNotFoundException is printed and the saved answer
		// stays in place.
		Runnable runnable = new Runnable() {
			
			@Override
			public void run() {
				try {
					MyGameActivity.getInstance().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.braranix.sachinsagalite")));
				} catch (ActivityNotFoundException e) {
					e.printStackTrace();
				}
			}
		};
		GameActivity.getHandler().post(runnable);

	}
	/**
	 * Once the XP level reaches 5, activation is saved, and later calls skip that step because
	 * rateActivated is already true. A true result also sets isRateUSCalled, which this class
	 * never clears, so within one process it returns true at most once.
	 */
	public boolean isRateUsAvailable(){
		boolean result = false;
			if(!rateNever) {
				//rate us gets activated once the XP level reaches 5
				if (ShopConstants.getXpLevel() >= 5 && !rateActivated) {
					rateActivated = true;
					GlobalStorage.getInstance().addValue("CRICKET_rateactivated", rateActivated);
				}
				
				//isRateUSCalled makes sure that rate us does not get shown again and again
				if(!isRateUSCalled && !rateNever  && rateActivated && rateCounter == 0) {
					rateCounter ++;//incrementing counter
					rateCounter=0;
					GlobalStorage.getInstance().addValue("CRICKET_counter",rateCounter);
					isRateUSCalled = true;
					result = true;
				}
			}
		return result;
	}
	
	/**
	 * Only raises the MainMenu flag; it does not call load or reset.
	 */
	public void creatAndShowRateUS(){
		MainMenu.getInstance().setMenuRateUs(true);
	}
	/**
	 * Cached dialog; set while a dialog built here has not been dismissed, letting
	 * showrateUsDialog hand back the same one.
	 */
	AlertDialog myRateUsDialogBox = null;	 
	/**
	 * Returns the cached dialog if there is one; otherwise builds a non-cancelable dialog whose
	 * OK, REMIND ME and NEVER buttons map to the Yes, remind and Never handlers. It only creates
	 * the dialog; the caller must show it.
	 */
	public AlertDialog showrateUsDialog(){
		String title = "Rate Sachin Saga - Warm-up";   
		String messge = "Please Rate or reivew Sachin Saga - Warm-up on Google play to give us valuable feedback!";

		if(myRateUsDialogBox != null){
			return myRateUsDialogBox;
		}
		myRateUsDialogBox = new AlertDialog.Builder(MyGameActivity.getInstance())
		.setTitle(title)
		.setMessage(messge)
		.setCancelable(false) 
		.setPositiveButton("OK", new DialogInterface.OnClickListener() {  
			public void onClick(DialogInterface dialog, int whichButton) {	 
				// Clearing the field makes the next call build a fresh dialog.
				if(myRateUsDialogBox != null){
					dialog.dismiss();
					myRateUsDialogBox = null;
				}
				onButtonYesPointerPressed();
			}})  
			.setNeutralButton("REMIND ME", new DialogInterface.OnClickListener() {  
				public void onClick(DialogInterface dialog, int which) {

					if(myRateUsDialogBox != null){
						dialog.dismiss();
						myRateUsDialogBox = null;
					}
					onButtonNoPointerPressed();
				}})  
				.setNegativeButton("NEVER", new DialogInterface.OnClickListener() {  
					public void onClick(DialogInterface dialog, int whichButton) {  
						if(myRateUsDialogBox != null){
							dialog.dismiss();
							myRateUsDialogBox = null;
						}
						onButtonNeverPressed();

					}})
					.setOnKeyListener(new DialogInterface.OnKeyListener() {

						@Override
						public boolean onKey(DialogInterface dialog, int keyCode,
								KeyEvent event) {
							// Back acts like REMIND ME; returning false leaves the key event
							// unconsumed.
							if (keyCode == KeyEvent.KEYCODE_BACK)  
							{  
								if(myRateUsDialogBox != null){
									dialog.dismiss();
									myRateUsDialogBox = null;
								}
								onButtonNoPointerPressed();
							}
							return false;
						}
					})
					.create();

		// Since the dialog is not cancelable, this listener runs only if cancel is called on the
		// dialog in code.
		myRateUsDialogBox.setOnCancelListener(new DialogInterface.OnCancelListener() {
			@Override
			public void onCancel(DialogInterface dialog) {
				if(myRateUsDialogBox != null && dialog != null){
					dialog.dismiss();
					myRateUsDialogBox = null;
				}
			}
		});
		// Clears the cache on every dismiss, including those the button handlers trigger, so the
		// field does not keep a closed dialog.
		myRateUsDialogBox.setOnDismissListener(new DialogInterface.OnDismissListener() {
			@Override
			public void onDismiss(DialogInterface dialog) {
				if(myRateUsDialogBox != null){
					myRateUsDialogBox = null;
				}
			}
		});
		return myRateUsDialogBox;
	}

}
