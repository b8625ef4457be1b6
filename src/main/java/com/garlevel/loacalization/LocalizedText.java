/*
 * Runs the language-selection menu. The constructor loads the language labels, builds a scrollable
 * menu container from packed menu data, attaches a click handler and sizes a shadow bitmap under
 * the menu panel. A click on a language control goes through languageSelected, which maps the
 * control id to a language index and calls setLanguageSelected. That method stores the index in
 * the static languageSelected field, reloads the game's text sheet and saves the index in
 * GlobalStorage. Touch, key and paint calls are passed on to the container only while it is
 * non-null.
 */
package com.garlevel.loacalization;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.widget.Toast;

import com.garlevel.flurry.Analytics;
import com.garlevel.gamehelper.GameActivity;
import com.garlevel.gamehelper.GlobalStorage;
import com.garlevel.gamehelper.SoundManager;
import com.garlevel.googleAnalytics.GoogleAnalytics;
import com.garlevel.gtantra.GFont;
import com.garlevel.gtantra.GTantra;
import com.garlevel.gtantra.GraphicsUtil;
import com.garlevel.menu.SettingMenu;
import com.garlevel.miniframework.Event;
import com.garlevel.miniframework.EventManager;
import com.garlevel.miniframework.ResourceManager;
import com.garlevel.miniframework.ScrollableContainer;
import com.garlevel.miniframework.Util;
import com.garlevel.miniframework.controls.TextControl;
import com.braranix.sachinsagalite.Constants;
import com.braranix.sachinsagalite.MyGameActivity;
import com.braranix.sachinsagalite.MyGameCanvas;

import java.util.Vector;

public class LocalizedText {

	/**
	 * Shared across all instances. It holds a language index from 0 to 6 that indexes both
	 * languageControlArray and initalText, and it defaults to 1, which maps to control 5.
	 */
	static int languageSelected = 1;
    /**
     * GlobalStorage key under which the selected index is saved and later read back by loadRms.
     */
    private  static String languageSelectedKey = "CRICKET_LANGUAGE_INDEX";
    
	/**
	 * Filled by the constructor from the packed language file; position i holds the label for
	 * control languageControlArray[i].
	 */
	Vector initalText = new Vector();

	ScrollableContainer container;
	private int pressedX;
	private int pressedY;
	LoadText lc;

	/**
	 * Converts a language index to its menu control id, so index 1 gives control 5 and index 6
	 * gives control 15. The order must match the setLanguageSelected values used in
	 * languageSelected.
	 */
	private int[] languageControlArray = { 4,5,6,7,8,9,15 };

	/**
	 * Set by control 13 in languageSelected and consumed on the next paint of the continue button.
	 */
	private boolean continuePionterPressed = false;
	private Bitmap shadowImage;
    private int shadowX, shadowY;
    GFont gFont;
    private int width;
	public int getLanguageSelected() {
		return languageSelected;
	}
	
 

	/**
	 * Restores the saved language index and the language-chosen flag only when stored values
	 * exist; otherwise the defaults stay. It then reloads the text sheet so the texts match the
	 * restored language.
	 */
	public static void loadRms() {
        if (GlobalStorage.getInstance().getValue(languageSelectedKey) != null) {
            languageSelected = (Integer) GlobalStorage.getInstance().getValue(languageSelectedKey);
        }
        if (GlobalStorage.getInstance().getValue("IS_LANGUAGE_SELECTED") != null) {
            Constants.IS_LANGUAGE_SELECTED = (Boolean) GlobalStorage.getInstance().getValue(SettingMenu.isLanguageSelectedKey);
        }
      
        MyGameCanvas.getInstance().loadExcelSheetAtFirst();
    }

	public void setLanguageSelected(final int languageSelected) {
		
		// Counting is skipped while the previous canvas state is 0, so only selections made from
		// other states add to the counter.
		if(MyGameCanvas.getPreviousState()!=0) {
			com.tellalin.Constants.languageSelectCount=com.tellalin.Constants.languageSelectCount+1;
		
			GameActivity.getHandler().post(new Runnable() {
				
				@Override
				public void run() {
					Toast.makeText(GameActivity.getInstance(), "Language: "+com.tellalin.Constants.languageSelectCount,Toast.LENGTH_LONG);
				}
			});
			// For example, with a maximum of 3, the third counted change resets the counter to 0
			// and posts a video-ad request to the UI thread's handler.
			if(com.tellalin.Constants.languageSelectCount>=com.tellalin.Constants.max_languageCount) {
				com.tellalin.Constants.languageSelectCount=0;
				GameActivity.getHandler().post(new Runnable() {
					
					@Override
					public void run() {
						GameActivity.getInstance().getHeyzapCustom().showVideoAds();
					}
				});
				
				
			}
			
		}
		
		// The index is assigned before the sheet reload so that the reload sees the new language,
		// and it is then saved so that loadRms can restore it.
		LocalizedText.languageSelected = languageSelected;

		MyGameCanvas.getInstance().loadExcelSheetAtFirst();
		GlobalStorage.getInstance().addValue(languageSelectedKey, LocalizedText.languageSelected);

	
	}

	/**
	 * Vector.elementAt throws if id is not below the number of loaded labels.
	 */
	public String getInitialText(int id) {
		return (String) initalText.elementAt(id);
	}

	/**
	 * The order matters: the labels must be loaded before loadLanguageMenu calls setText, the font
	 * must exist before it is registered as font resource 0, and the shadow needs the container
	 * built first.
	 */
	public LocalizedText() {
		LoadText loadText=new LoadText();
		loadText.loadText(initalText, "alllangfile", 0);


	      gFont = new GFont(0, "ufonts.com_futura-condensed-medium.ttf", MyGameActivity.getInstance()); 
					gFont.setColor(22);

		loadLanguageMenu();
		loadShadowImage();
	}

	public void loadLanguageMenu() {
		try {

			ResourceManager.getInstance().setFontResource(0, gFont);
			ResourceManager.getInstance().setImageResource(0, Constants.LANGUAGE_MENU_BUTTON.getImage());
			ResourceManager.getInstance().setImageResource(1, Constants.LANGUAGE_MENU_SELECTION_BUTTON.getImage());
			ResourceManager.getInstance().setImageResource(2, Constants.LANGUAGE_MENU_CONTINUE_BUTTON.getImage());
			ResourceManager.getInstance().setImageResource(3, Constants.LANGUAGE_MENU_BG.getImage());

			// The menu is loaded with a 1280x800 layout size together with the current screen
			// size, and setText runs only if loading succeeds.
			container = Util.loadContainer(GTantra.getFileByteData("/languageExport.menuex", MyGameActivity.getInstance()), 1280, 800, Constants.SCREEN_WIDTH, Constants.SCREEN_HEIGHT,
					true);

			setText();

		} catch (Exception e) {
			e.printStackTrace();
		}

		container.setEventManager(new EventManager() {

			@Override
			public void event(Event event) {
				if (event.getEventId() == 4) {

					// Control 17 re-applies the current language through the normal path and then
					// continues. For example, if languageSelected is 3, it calls
					// languageSelected(7), which calls setLanguageSelected(3) again before
					// OnContinuePressed.
					if (event.getSource().getId() == 17) {
						LocalizedText.this.languageSelected(languageControlArray[LocalizedText.languageSelected]);
						OnContinuePressed();
					} else {
						LocalizedText.this.languageSelected(event.getSource().getId());
					}

				}
			}
		});
	}

	/**
	 * Each language control gets the label at its own initalText position, using ids in the same
	 * order as languageControlArray. The last step highlights the current language.
	 */
	public void setText() {

		TextControl tc = ((TextControl) Util.findControl(container, 4)); // Hindi
		tc.setPallate(10);
		tc.setSelectionPallate(10);
		tc.setText(getInitialText(0));
		
		tc = ((TextControl) Util.findControl(container, 5)); // English
		tc.setPallate(10);
		tc.setSelectionPallate(10);

		tc.setText(getInitialText(1));
		
		tc = ((TextControl) Util.findControl(container, 6)); // Tamil
		tc.setPallate(10);
		tc.setSelectionPallate(10);

		tc.setText(getInitialText(2));
		
		tc = ((TextControl) Util.findControl(container, 7)); // Marathi
		tc.setPallate(10);
		tc.setSelectionPallate(10);

		tc.setText(getInitialText(3));

		tc = ((TextControl) Util.findControl(container, 8)); // Bengali
		tc.setPallate(10);
		tc.setSelectionPallate(10);

		tc.setText(getInitialText(4));
		
		tc = ((TextControl) Util.findControl(container, 9)); // Telugu
		tc.setPallate(10);
		tc.setSelectionPallate(10);

		tc.setText(getInitialText(5));

		
		
		tc = ((TextControl) Util.findControl(container, 15)); // Malyalum
		tc.setPallate(10);
		tc.setSelectionPallate(10);

		tc.setText(getInitialText(6));
		
		tc = ((TextControl) Util.findControl(container, 12)); // Title
		tc.setText("SELECT LANGUAGE");
		tc.setPallate(28);

		setImage(getLanguageSelected());
	}

	/**
	 * After this call, the pointer, key and paint methods do nothing because each of them checks
	 * the container for null.
	 */
	public void unloadLanguageMenu() {
		container = null;
	}


	/**
	 * Plays the click sound, reloads the text sheet for the chosen language and switches the
	 * canvas to state 2.
	 */
	public void OnContinuePressed() {
		 buttonPressSound();
		MyGameCanvas.getInstance().loadexcelSheet();
		MyGameCanvas.setMyGameCanvasState(2);
		
	}

	/**
	 * Both branches draw the same frame and label. The pressed branch also leaves the menu.
	 */
	private void paintButtonContinue(Canvas canvas, int xPos, int yPos, int width, int height,Paint paintObject) {
		Constants.FONT_MEDIUM.setColor(0);
		if (continuePionterPressed) {
			Constants.HUD_GTANTRA.DrawFrame(canvas, 4, xPos, yPos, 0, paintObject);
			Constants.FONT_MEDIUM.drawPage(canvas, "CONTINUE", xPos, yPos, width, height, 272,paintObject);
			// The flag is cleared before leaving the menu so that the next frame does not trigger
			// the continue action again.
			continuePionterPressed = false;
			
			OnContinuePressed();

		} else {
			Constants.HUD_GTANTRA.DrawFrame(canvas, 4, xPos, yPos, 0, paintObject);
			Constants.FONT_MEDIUM.drawPage(canvas, "CONTINUE", xPos, yPos, width, height, 272,paintObject);

			
		}

	}

	/**
	 * Only item type 13 is drawn; any other type draws nothing.
	 */
	public void paintItem(Canvas g, int type, int value, int xPos, int yPos, int width, int height,Paint paintObject) {

		switch (type) {

		case 13: {
			paintButtonContinue(g, xPos, yPos, width, height,paintObject);

		}
			break;

		}

	}

	/**
	 * Maps a clicked control id to its language index. The first selection ever reports the
	 * language to the analytics helpers once and saves the language-chosen flag; each later
	 * selection sets only that language's flag, refreshes the highlight and plays the click sound.
	 * Ids that are not listed, such as 12, do nothing.
	 */
	public void languageSelected(int itemPos) {
		switch (itemPos) {
		case 4: {

			setLanguageSelected(0);
			if (!Constants.IS_LANGUAGE_SELECTED) {
				Analytics.languageSelected("Hindi");
				GoogleAnalytics.eventsPage1LanguageSelection("Hindi");
				Constants.IS_LANGUAGE_SELECTED = true;
				GlobalStorage.getInstance().addValue(SettingMenu.isLanguageSelectedKey, Constants.IS_LANGUAGE_SELECTED);
			}
			Constants.HINDI_SELECTED = true;
				gotoNextState();

		}
			break;

		case 5: {

			setLanguageSelected(1);
			if (!Constants.IS_LANGUAGE_SELECTED) {
				Analytics.languageSelected("English");
				GoogleAnalytics.eventsPage1LanguageSelection("English");
				Constants.IS_LANGUAGE_SELECTED = true;
				GlobalStorage.getInstance().addValue(SettingMenu.isLanguageSelectedKey, Constants.IS_LANGUAGE_SELECTED);
			}
			Constants.ENGLISH_SELECTED = true;
				gotoNextState();

		}
			break;
		case 6: {
			
			setLanguageSelected(2);
			if (!Constants.IS_LANGUAGE_SELECTED) {
				Analytics.languageSelected("Tamil");
				GoogleAnalytics.eventsPage1LanguageSelection("Tamil");
				Constants.IS_LANGUAGE_SELECTED = true;
				GlobalStorage.getInstance().addValue(SettingMenu.isLanguageSelectedKey, Constants.IS_LANGUAGE_SELECTED);
			}
			Constants.TAMIL_SELECTED = true; 
				gotoNextState();

		}
			break;
		case 7: {
			
			setLanguageSelected(3);
			if (!Constants.IS_LANGUAGE_SELECTED) {
				Analytics.languageSelected("Marathi");
				GoogleAnalytics.eventsPage1LanguageSelection("Marathi");
				Constants.IS_LANGUAGE_SELECTED = true;
				GlobalStorage.getInstance().addValue(SettingMenu.isLanguageSelectedKey, Constants.IS_LANGUAGE_SELECTED);
			}
			Constants.MARATHI_SELECTED = true;
				gotoNextState();

		}
			break;
		case 8: {

			setLanguageSelected(4);
			if (!Constants.IS_LANGUAGE_SELECTED) {
				Analytics.languageSelected("Bengali");
				GoogleAnalytics.eventsPage1LanguageSelection("Bengali");
				Constants.IS_LANGUAGE_SELECTED = true;
				GlobalStorage.getInstance().addValue(SettingMenu.isLanguageSelectedKey, Constants.IS_LANGUAGE_SELECTED);
			}
			Constants.BEGANLI_SELECTED = true;
				gotoNextState();

		}
			break;

		case 9: {

			setLanguageSelected(5);
			if (!Constants.IS_LANGUAGE_SELECTED) {
				Analytics.languageSelected("Telugu");
				GoogleAnalytics.eventsPage1LanguageSelection("Telugu");
				Constants.IS_LANGUAGE_SELECTED = true;
				GlobalStorage.getInstance().addValue(SettingMenu.isLanguageSelectedKey, Constants.IS_LANGUAGE_SELECTED);
			}
			Constants.TELUGU_SELECTED = true;
				gotoNextState();

		}
			break;

	

		// This only marks the press; the actual continue happens inside paintButtonContinue on the
		// next paint.
		case 13: {// continue
			continuePionterPressed = true;
		}
			break;
			
		case 15: {
			
			setLanguageSelected(6);
			if (!Constants.IS_LANGUAGE_SELECTED) {
				Analytics.languageSelected("Malyalum");
				GoogleAnalytics.eventsPage1LanguageSelection("Malyalum");
				Constants.IS_LANGUAGE_SELECTED = true;
				GlobalStorage.getInstance().addValue(SettingMenu.isLanguageSelectedKey, Constants.IS_LANGUAGE_SELECTED);
			}
			Constants.MALYALUM_SELECTED = true;
				gotoNextState();

		}
			break;
		

		}

	}

	private void buttonPressSound() {
		SoundManager.getInstance().playSound(1);
	}

	/**
	 * Gives the selection background to the one control at position index and the normal
	 * background to all the others. For example, setImage(2) highlights control 6. An index
	 * outside 0 to 6 leaves every control unhighlighted.
	 */
	public void setImage(int index) {
		for (int i = 0; i < languageControlArray.length; i++) {
			TextControl tc = (TextControl) Util.findControl(container, languageControlArray[i]);
			if (i == index) {
				tc.setBgImage(Constants.LANGUAGE_MENU_SELECTION_BUTTON.getImage());
			} else {
				tc.setBgImage(Constants.LANGUAGE_MENU_BUTTON.getImage());
			}
		}
	}

	private void gotoNextState() {
		setImage(getLanguageSelected());
	
		buttonPressSound();

	}

	/**
	 * The press position is stored so that isInRect can test it later.
	 */
	public void pointerPressed(int x, int y) {
		this.pressedX = x;
		this.pressedY = y;
		if (container != null) {
			container.pointerPressed(x, y);
		}

	}

	public void pointerReleased(int x, int y) {
		if (container != null) {
			container.pointerReleased(x, y);
		}
	}

	public void pointerDragged(int x, int y) {
		this.pressedX = x;
		this.pressedY = y;
		if (container != null) {
			container.pointerDragged(x, y);
		}
	}

	public void keyPressed(int keyCode, int gameAction) {
		if (container != null) {
			container.keyPressed(keyCode, gameAction);
		}
	}

	public void keyReleased(int keyCode, int gameAction) {
		if (container != null) {
			container.keyReleased(keyCode, gameAction);
		}
	}
	
	/**
	 * Control 1 supplies the shadow's width and position. The shadow is placed at the control's
	 * left edge, and its top sits below the control's bottom edge by PADDING. The shadow image is
	 * resized to that width while keeping its own height.
	 */
	private void loadShadowImage() {
		ScrollableContainer con = (ScrollableContainer) Util.findControl(container, 1);
	    int newWidth=con.getWidth();
		shadowX = Util.getActualX(con);
    	shadowY = Util.getActualY(con)+ con.getHeight() + Constants.PADDING;
    	shadowImage=GraphicsUtil.getResizedBitmap(Constants.MAIN_MENU_SHADOW_IMG.getImage(), Constants.MAIN_MENU_SHADOW_IMG.getHeight(), newWidth);
	}
	
	public void paintContainer(Canvas canvas,Paint paintObject) {
		if (container != null) {
			// Alpha is reset to fully opaque so that any earlier fade on the shared Paint does not
			// dim the menu. The shadow is drawn after the container.
			paintObject.setAlpha(255);
			container.paintUI(canvas,paintObject);
	    	GraphicsUtil.drawBitmap(canvas, shadowImage, shadowX, shadowY, 0, paintObject);
		}
	}

	/**
	 * Tests the last pressed or dragged position, not a live pointer position.
	 */
	public boolean isInRect(int x, int y, int width, int height) {
		return Util.isInRect(x, y, width, height, pressedX, pressedY);
	}
}
