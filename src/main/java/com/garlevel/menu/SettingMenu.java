/*
 * Runs the settings screen. It loads a menu layout from "/Settings.menuex", fills its tabs with
 * localized help text, language buttons and a credits list, reacts to button events, and paints
 * the items the layout leaves to custom drawing. load() must run before any other instance method
 * because they all dereference container; it registers image and font resources by id, then parses
 * the layout and attaches the event handler. Events mostly set boolean flags (sound and music
 * animation, arrow press, back press) that paintItem reads and clears on later frames. Pointer
 * input goes first to the Hud and then, by the static currentState, either to the layout or to
 * PhysicalCardAwardMenu.
 */
package com.garlevel.menu;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.net.Uri;

import com.garlevel.effectengine.ERect;
import com.garlevel.effectengine.Effect;
import com.garlevel.gamehelper.GameActivity;
import com.garlevel.gamehelper.GlobalStorage;
import com.garlevel.gamehelper.SoundManager;
import com.garlevel.googleAnalytics.GoogleAnalytics;
import com.garlevel.gtantra.GAnim;
import com.garlevel.gtantra.GTantra;
import com.garlevel.gtantra.GraphicsUtil;
import com.garlevel.miniframework.Container;
import com.garlevel.miniframework.Control;
import com.garlevel.miniframework.Event;
import com.garlevel.miniframework.EventManager;
import com.garlevel.miniframework.ResourceManager;
import com.garlevel.miniframework.ScrollableContainer;
import com.garlevel.miniframework.Util;
import com.garlevel.miniframework.controls.CustomControl;
import com.garlevel.miniframework.controls.ImageControl;
import com.garlevel.miniframework.controls.TabControl;
import com.garlevel.miniframework.controls.TabPane;
import com.garlevel.miniframework.controls.TextControl;
import com.garlevel.miniframework.layout.LinearLayout;
import com.braranix.sachinsagalite.Constants;
import com.braranix.sachinsagalite.Hud;
import com.braranix.sachinsagalite.MyGameActivity;
import com.braranix.sachinsagalite.MyGameCanvas;

/**
 * A lazily created singleton; getInstance hands out the one object, which holds the loaded layout
 * and the per-frame flags shared between the event handler and paintItem.
 */
public class SettingMenu {

	/**
	 * State values held in currentState; paint and the three pointer methods use them to pick
	 * where the overlay is drawn and where touches go.
	 */
	public static final int BASIC_STATE = 0;
	public static final int PHYSICAL_CARD_REWARD_STATE = 1;

	/**
	 * Static, so setCurrentState can be called without an instance; it starts at 0, which is
	 * BASIC_STATE.
	 */
	private static int currentState;
	private ScrollableContainer container;

	/**
	 * Key under which languageSelected stores Constants.IS_LANGUAGE_SELECTED in GlobalStorage,
	 * written only the first time a language is chosen.
	 */
	public static String isLanguageSelectedKey = "IS_LANGUAGE_SELECTED";

	/**
	 * Null until the first getInstance call.
	 */
	private static SettingMenu instance;
	Bitmap greenButton;
	Bitmap greyButton;
	/**
	 * Screen y just below container 2 plus 2 pixels, worked out once in load; paint uses it as the
	 * y for the DONATE_BAR image.
	 */
	int rayBarContainerY;
	/**
	 * Animations 0 and 1 of HUD_GTANTRA; the sound and music toggles both render these same two
	 * objects in paintItem, so their progress and reset are shared between the two toggles.
	 */
	private GAnim off_to_on;
	private GAnim on_to_off;
	Container rayBarContainer;

	/**
	 * Shadow bitmap and its screen position, all set in load from container 2's bounds and drawn
	 * first in paint.
	 */
	private Bitmap shadowImage;
	private int shadowX;
	private int shadowY;

	/**
	 * Effects for the carousel arrows (ids 46 and 48); paintItem draws the disabled pair while the
	 * matching disable flag is set.
	 */
	Effect leftArrow;
	Effect rightArrow;
	Effect leftArrowDiseble;
	Effect rightArrowDiseble;
	/**
	 * Set by the back button event or pressBackKey; paintItem consumes it when it next paints id 4
	 * and then changes the game canvas state.
	 */
	private boolean backPointerPressed;
	/**
	 * Upgrade button image made 150% as tall at the same width, registered as image resource 12.
	 */
	Bitmap rateThisApp;

	/**
	 * While true, reset hides tab button 58 and leaves it out of its parent's size calculation.
	 */
	private boolean isQRCodeDiseble = true;

	/**
	 * No range check: a value other than 0 or 1 matches no case, so paint draws no overlay and
	 * pointer input reaches neither the layout nor the reward menu.
	 */
	public static void setCurrentState(int currentState) {
		SettingMenu.currentState = currentState;
	}

	/**
	 * The object is created empty; nothing is usable until load() has run on it.
	 */
	public static SettingMenu getInstance() {
		if (instance == null) {
			instance = new SettingMenu();
		}
		return instance;
	}

	/**
	 * Private so getInstance is the only way in; all setup happens in load.
	 */
	private SettingMenu() {
	}

	public void unLoad() {
	}

	/**
	 * The two terms-and-condition bitmaps are built before loadContanier because it registers them
	 * as image resources 20 and 23, and setText later sets them on control 49. An exception from
	 * loadContanier is only printed and the remaining steps still run.
	 */
	public void load() {
		// getResizedBitmap is given the new height first and the new width second; a 200 wide, 60
		// high image becomes 320 wide and 72 high (60*120/100, 200*160/100), with integer division
		// truncating.
		termsAndConditionBitmap = GraphicsUtil.getResizedBitmap(Constants.UPGRADE_BUTTON_IMG.getImage(), (Constants.UPGRADE_BUTTON_IMG.getHeight() * 120) / 100,
				(Constants.UPGRADE_BUTTON_IMG.getWidth() * 160) / 100);
		termsAndConditionSelectionBitmap = GraphicsUtil.getResizedBitmap(Constants.SELECTION_BUTTON_IMG.getImage(), (Constants.SELECTION_BUTTON_IMG.getHeight() * 120) / 100,
				(Constants.SELECTION_BUTTON_IMG.getWidth() * 160) / 100);
		try {
			loadContanier();
		} catch (Exception e) {
			e.printStackTrace();
		}

		// Built once here and reused on every toggle; paintItem resets each one when it finishes.
		off_to_on = new GAnim(Constants.HUD_GTANTRA, 0);
		on_to_off = new GAnim(Constants.HUD_GTANTRA, 1);

		// Effects 6 and 4 are the normal left and right arrows, 16 and 15 their disabled forms,
		// all from the same effect group.
		leftArrow = Constants.findingOpponentEffect.getEffect(6);
		rightArrow = Constants.findingOpponentEffect.getEffect(4);

		leftArrowDiseble = Constants.findingOpponentEffect.getEffect(16);
		rightArrowDiseble = Constants.findingOpponentEffect.getEffect(15);

		((ScrollableContainer) Util.findControl(container, 23)).setScrollBarColor(0xFF1A7D9A);

		// The ray bar position, the shadow position and rayBarContainerY are captured here once,
		// so paint does no layout lookups per frame.
		rayBarContainer = (Container) Util.findControl(container, 2);
		rayBarContainerY = Util.getActualY(rayBarContainer) + rayBarContainer.getHeight() + 2;
		// ARGB colour: black with alpha 0xAA, about two thirds opaque.
		rayBarContainer.setBgColor(0xAA000000);

		// The shadow is 8 * PADDING narrower than container 2; with PADDING 10 and a 1000 wide
		// container, w is 920.
		int w = rayBarContainer.getWidth() - (Constants.PADDING << 3);

		// The offset centres w under the container and is added to the container's x. For
		// example, 1000 wide with w 920 gives an offset of 40.
		shadowX = Util.getActualX(rayBarContainer) + ((rayBarContainer.getWidth() - w) >> 1);
		// The shadow's top sits PADDING pixels under container 2's bottom edge.
		shadowY = Util.getActualY(rayBarContainer) + rayBarContainer.getHeight() + Constants.PADDING;
		// The shadow keeps 105% of its source height and is stretched or squeezed to width w.
		shadowImage = GraphicsUtil.getResizedBitmap(Constants.MAIN_MENU_SHADOW_IMG.getImage(), (Constants.MAIN_MENU_SHADOW_IMG.getHeight() * 105) / 100, w);

		// Controls 36 and 37 are removed before the final realign so the layout is measured
		// without them.
		disableLanguageSelectionWindow();
		Util.reallignContainer(container);
	}

	/**
	 * Help text buffers, filled by reloadAllText. Each CustomHelpTextBox keeps a reference to the
	 * buffer it was given; reloadAllText replaces these fields with new objects instead of editing
	 * the old ones, so boxes made earlier keep showing the old text, which is why setTextOnCustom
	 * rebuilds every box after reloading.
	 */
	StringBuffer strBCCutome11 = new StringBuffer("");
	StringBuffer strBCCutome12 = new StringBuffer("");
	StringBuffer strBCCutome13 = new StringBuffer("");

	StringBuffer strBCCutome21 = new StringBuffer("");
	StringBuffer strBCCutome22 = new StringBuffer("");
	StringBuffer strBCCutome23 = new StringBuffer("");

	StringBuffer strBCCutome31 = new StringBuffer("");
	StringBuffer strBCCutome32 = new StringBuffer("");

	StringBuffer strBCCutome4 = new StringBuffer("");

	StringBuffer strBCCutome611 = new StringBuffer("");
	StringBuffer strBCCutome621 = new StringBuffer("");
	StringBuffer strBCCutome63 = new StringBuffer("");
	
	StringBuffer strBCCutome64 = new StringBuffer("");
	StringBuffer strBCCutome65 = new StringBuffer("");

	/**
	 * Copies fixed entries of the canvas string vector into the buffers. The index order is not
	 * the field order (for example strBCCutome12 takes 207 and strBCCutome13 takes 206). The
	 * highest index read is 322, so a vector with 322 or fewer entries makes elementAt throw, and
	 * a non-String entry makes the cast throw.
	 */
	public void reloadAllText() {
		strBCCutome11 = new StringBuffer((String) MyGameCanvas.getInstance().getVector().elementAt(205));
		strBCCutome12 = new StringBuffer((String) MyGameCanvas.getInstance().getVector().elementAt(207));
		strBCCutome13 = new StringBuffer((String) MyGameCanvas.getInstance().getVector().elementAt(206));

		strBCCutome21 = new StringBuffer((String) MyGameCanvas.getInstance().getVector().elementAt(208));
		strBCCutome22 = new StringBuffer((String) MyGameCanvas.getInstance().getVector().elementAt(209));
		strBCCutome23 = new StringBuffer((String) MyGameCanvas.getInstance().getVector().elementAt(210));

		strBCCutome31 = new StringBuffer((String) MyGameCanvas.getInstance().getVector().elementAt(211));
		strBCCutome32 = new StringBuffer((String) MyGameCanvas.getInstance().getVector().elementAt(212));

		strBCCutome4 = new StringBuffer((String) MyGameCanvas.getInstance().getVector().elementAt(213));
		strBCCutome611 = new StringBuffer((String) MyGameCanvas.getInstance().getVector().elementAt(214));
		strBCCutome621 = new StringBuffer((String) MyGameCanvas.getInstance().getVector().elementAt(216));
		strBCCutome63 = new StringBuffer((String) MyGameCanvas.getInstance().getVector().elementAt(217));
		strBCCutome64 = new StringBuffer((String) MyGameCanvas.getInstance().getVector().elementAt(215));
		strBCCutome65=new StringBuffer((String) MyGameCanvas.getInstance().getVector().elementAt(322));
	}

	/**
	 * Rebuilds the help boxes of containers 61, 62, 63, 64 and 67. Each container is emptied and
	 * left borderless, then one box is added per shape of EffectGroupHelpBox, the shape's
	 * rectangle giving the box's position and size. Boxes in 61 to 64 have a background and body
	 * colours; in 67 the first two are headlines without background and the rest plain.
	 */
	public void setTextOnCustom() {
		reloadAllText();
		ScrollableContainer storeContainer1 = (ScrollableContainer) Util.findControl(container, 61);
		// Emptying first keeps repeated calls (from reset and resetAllText) from stacking
		// duplicate boxes.
		storeContainer1.removeAll();
		storeContainer1.setBorderThickness(0);

		// The cast assumes shape 1 of the group is an ERect; another shape type there would throw
		// ClassCastException.
		ERect rect1 = ((ERect) com.garlevel.effectengine.Util.findShape(Constants.EffectGroupHelpBox, 1));
		storeContainer1.addChildren(new CustomHelpTextBox(strBCCutome11, rect1.getX(), rect1.getY(), rect1.getWidth(), rect1.getHeight(), false, true));

		rect1 = ((ERect) com.garlevel.effectengine.Util.findShape(Constants.EffectGroupHelpBox, 3));

		storeContainer1.addChildren(new CustomHelpTextBox(strBCCutome12, rect1.getX(), rect1.getY(), rect1.getWidth(), rect1.getHeight(), false, true));

		rect1 = ((ERect) com.garlevel.effectengine.Util.findShape(Constants.EffectGroupHelpBox, 4));
		storeContainer1.addChildren(new CustomHelpTextBox(strBCCutome13, rect1.getX(), rect1.getY(), rect1.getWidth(), rect1.getHeight(), false, true));

		storeContainer1 = (ScrollableContainer) Util.findControl(container, 62);
		storeContainer1.removeAll();
		storeContainer1.setBorderThickness(0);

		rect1 = ((ERect) com.garlevel.effectengine.Util.findShape(Constants.EffectGroupHelpBox, 6));

		storeContainer1.addChildren(new CustomHelpTextBox(strBCCutome21, rect1.getX(), rect1.getY(), rect1.getWidth(), rect1.getHeight(), false, true));

		rect1 = ((ERect) com.garlevel.effectengine.Util.findShape(Constants.EffectGroupHelpBox, 7));

		storeContainer1.addChildren(new CustomHelpTextBox(strBCCutome22, rect1.getX(), rect1.getY(), rect1.getWidth(), rect1.getHeight(), false, true));

		rect1 = ((ERect) com.garlevel.effectengine.Util.findShape(Constants.EffectGroupHelpBox, 8));
		storeContainer1.addChildren(new CustomHelpTextBox(strBCCutome23, rect1.getX(), rect1.getY(), rect1.getWidth(), rect1.getHeight(), false, true));

		storeContainer1 = (ScrollableContainer) Util.findControl(container, 63);
		storeContainer1.removeAll();
		storeContainer1.setBorderThickness(0);

		rect1 = ((ERect) com.garlevel.effectengine.Util.findShape(Constants.EffectGroupHelpBox, 14));
		storeContainer1.addChildren(new CustomHelpTextBox(strBCCutome31, rect1.getX(), rect1.getY(), rect1.getWidth(), rect1.getHeight(), false, true));

		rect1 = ((ERect) com.garlevel.effectengine.Util.findShape(Constants.EffectGroupHelpBox, 16));
		storeContainer1.addChildren(new CustomHelpTextBox(strBCCutome32, rect1.getX(), rect1.getY(), rect1.getWidth(), rect1.getHeight(), false, true));

		storeContainer1 = (ScrollableContainer) Util.findControl(container, 64);
		storeContainer1.removeAll();
		storeContainer1.setBorderThickness(0);

		rect1 = ((ERect) com.garlevel.effectengine.Util.findShape(Constants.EffectGroupHelpBox, 17));
		storeContainer1.addChildren(new CustomHelpTextBox(strBCCutome4, rect1.getX(), rect1.getY(), rect1.getWidth(), rect1.getHeight(), false, true));

		// Container 67 mixes styles: the last two flags passed are isHeadLine and isBGAvailable,
		// in that order.
		storeContainer1 = (ScrollableContainer) Util.findControl(container, 67);
		storeContainer1.removeAll();
		storeContainer1.setBorderThickness(0);

		rect1 = ((ERect) com.garlevel.effectengine.Util.findShape(Constants.EffectGroupHelpBox, 33));
		// true, false gives the headline colour with no background fill.
		storeContainer1.addChildren(new CustomHelpTextBox(strBCCutome611, rect1.getX(), rect1.getY(), rect1.getWidth(), rect1.getHeight(), true, false));

		rect1 = ((ERect) com.garlevel.effectengine.Util.findShape(Constants.EffectGroupHelpBox, 35));
		storeContainer1.addChildren(new CustomHelpTextBox(strBCCutome621, rect1.getX(), rect1.getY(), rect1.getWidth(), rect1.getHeight(), true, false));

		rect1 = ((ERect) com.garlevel.effectengine.Util.findShape(Constants.EffectGroupHelpBox, 37));
		// false, false gives body colour with no background fill.
		storeContainer1.addChildren(new CustomHelpTextBox(strBCCutome63, rect1.getX(), rect1.getY(), rect1.getWidth(), rect1.getHeight(), false, false));
		rect1 = ((ERect) com.garlevel.effectengine.Util.findShape(Constants.EffectGroupHelpBox, 38));
		storeContainer1.addChildren(new CustomHelpTextBox(strBCCutome64, rect1.getX(), rect1.getY(), rect1.getWidth(), rect1.getHeight(), false, false));
		rect1 = ((ERect) com.garlevel.effectengine.Util.findShape(Constants.EffectGroupHelpBox, 46));
		storeContainer1.addChildren(new CustomHelpTextBox(strBCCutome65, rect1.getX(), rect1.getY(), rect1.getWidth(), rect1.getHeight(), false, false));
		
	}

	/**
	 * Refreshes every text on the screen for the current language: help boxes, labels and button
	 * styles through setText, then the credits list in container 23, which is emptied and rebuilt.
	 * Realigning at the end lets containers resize to their new children.
	 */
	public void resetAllText() {
		setTextOnCustom();
		setText();
		// Control 18 gets a width weight of 100.
		Control tcheckmark = Util.findControl(container, 18);
		tcheckmark.setWidthWeight(100);

		ScrollableContainer credictContainer = (ScrollableContainer) Util.findControl(container, 23);
		credictContainer.removeAll();

		// The credits logo uses icon resource 22 and also gets the same bitmap directly.
		ImageControl imageCtrl = new ImageControl();
		imageCtrl.setIconResourceId(22);
		imageCtrl.setIcon(Constants.APPON_CREDIT_LOGO.getImage());
		imageCtrl.setVisible(true);
		imageCtrl.setYAllign(1);
		imageCtrl.setXAllign(1);
		credictContainer.addChildren(imageCtrl);

		// Each credits block is a title plus zero or more subtitles; every block here adds all its
		// subtitles before calling setValues, and blocks appear in the order they are added.
		CreditTexts ctrl1 = new CreditTexts((String) MyGameCanvas.getInstance().getVector().elementAt(156));
		// The placeholder "#ver#" in entry 157 is replaced with a fixed version string before it
		// is added as a subtitle.
		String strVer = ((String) MyGameCanvas.getInstance().getVector().elementAt(157)).replace("#ver#", "4.5.0");
		ctrl1.addSubTittles(strVer);

		ctrl1.setValues();
		credictContainer.addChildren(ctrl1);

		// Entry 158 has a title and no subtitles.
		ctrl1 = new CreditTexts((String) MyGameCanvas.getInstance().getVector().elementAt(158));
		ctrl1.setValues();
		credictContainer.addChildren(ctrl1);

		ctrl1 = new CreditTexts((String) MyGameCanvas.getInstance().getVector().elementAt(159));
		ctrl1.addSubTittles((String) MyGameCanvas.getInstance().getVector().elementAt(160));
		ctrl1.setValues();
		credictContainer.addChildren(ctrl1);

		// Entries 260 and 261 are shown between the 159 and 161 blocks, since display order
		// follows add order, not string index.
		ctrl1 = new CreditTexts((String) MyGameCanvas.getInstance().getVector().elementAt(260));
		ctrl1.addSubTittles((String) MyGameCanvas.getInstance().getVector().elementAt(261));
		ctrl1.setValues();
		credictContainer.addChildren(ctrl1);

		ctrl1 = new CreditTexts((String) MyGameCanvas.getInstance().getVector().elementAt(161));
		ctrl1.addSubTittles((String) MyGameCanvas.getInstance().getVector().elementAt(162));
		ctrl1.setValues();
		credictContainer.addChildren(ctrl1);

		ctrl1 = new CreditTexts((String) MyGameCanvas.getInstance().getVector().elementAt(163));
		ctrl1.addSubTittles((String) MyGameCanvas.getInstance().getVector().elementAt(164));
		ctrl1.setValues();
		credictContainer.addChildren(ctrl1);

		ctrl1 = new CreditTexts((String) MyGameCanvas.getInstance().getVector().elementAt(165));
		ctrl1.addSubTittles((String) MyGameCanvas.getInstance().getVector().elementAt(166));
		ctrl1.setValues();
		credictContainer.addChildren(ctrl1);

		ctrl1 = new CreditTexts((String) MyGameCanvas.getInstance().getVector().elementAt(167));
		ctrl1.addSubTittles((String) MyGameCanvas.getInstance().getVector().elementAt(168));
		ctrl1.setValues();
		credictContainer.addChildren(ctrl1);

		ctrl1 = new CreditTexts((String) MyGameCanvas.getInstance().getVector().elementAt(169));
		ctrl1.addSubTittles((String) MyGameCanvas.getInstance().getVector().elementAt(170));
		ctrl1.setValues();
		credictContainer.addChildren(ctrl1);

		ctrl1 = new CreditTexts((String) MyGameCanvas.getInstance().getVector().elementAt(171));
		ctrl1.addSubTittles((String) MyGameCanvas.getInstance().getVector().elementAt(172));
		ctrl1.addSubTittles((String) MyGameCanvas.getInstance().getVector().elementAt(173));
		ctrl1.setValues();
		credictContainer.addChildren(ctrl1);

		ctrl1 = new CreditTexts((String) MyGameCanvas.getInstance().getVector().elementAt(174));
		// Subtitles are added as 176 then 175, so they show in that order.
		ctrl1.addSubTittles((String) MyGameCanvas.getInstance().getVector().elementAt(176));
		ctrl1.addSubTittles((String) MyGameCanvas.getInstance().getVector().elementAt(175));
		ctrl1.addSubTittles((String) MyGameCanvas.getInstance().getVector().elementAt(177));
		ctrl1.addSubTittles((String) MyGameCanvas.getInstance().getVector().elementAt(178));
		ctrl1.addSubTittles((String) MyGameCanvas.getInstance().getVector().elementAt(179));
		ctrl1.setValues();
		credictContainer.addChildren(ctrl1);

		ctrl1 = new CreditTexts((String) MyGameCanvas.getInstance().getVector().elementAt(180));
		ctrl1.addSubTittles((String) MyGameCanvas.getInstance().getVector().elementAt(181));
		ctrl1.addSubTittles((String) MyGameCanvas.getInstance().getVector().elementAt(182));
		ctrl1.setValues();
		credictContainer.addChildren(ctrl1);

		ctrl1 = new CreditTexts((String) MyGameCanvas.getInstance().getVector().elementAt(183));
		ctrl1.addSubTittles((String) MyGameCanvas.getInstance().getVector().elementAt(184));
		ctrl1.addSubTittles((String) MyGameCanvas.getInstance().getVector().elementAt(185));
		ctrl1.setValues();
		credictContainer.addChildren(ctrl1);

		ctrl1 = new CreditTexts((String) MyGameCanvas.getInstance().getVector().elementAt(186));
		ctrl1.addSubTittles((String) MyGameCanvas.getInstance().getVector().elementAt(187));
		ctrl1.addSubTittles((String) MyGameCanvas.getInstance().getVector().elementAt(188));
		ctrl1.addSubTittles((String) MyGameCanvas.getInstance().getVector().elementAt(189));
		ctrl1.addSubTittles((String) MyGameCanvas.getInstance().getVector().elementAt(190));
		ctrl1.setValues();
		credictContainer.addChildren(ctrl1);

		Util.reallignContainer(container);
	}

	/**
	 * Sound 1 is the click used for buttons here; several cases call playSound(1) inline instead.
	 */
	private void buttonPressSound() {
		SoundManager.getInstance().playSound(1);
	}

	/**
	 * Registers fonts and images under numeric resource ids, then parses the layout. Registration
	 * has to come first because setTabSettings, called right after parsing, refers to images 5 to
	 * 10 and 15 to 19 by id.
	 */
	private void loadContanier() throws Exception {

		// Rate button art: 150% of the source height, source width unchanged.
		rateThisApp = GraphicsUtil.getResizedBitmap(Constants.UPGRADE_BUTTON_IMG.getImage(), (Constants.UPGRADE_BUTTON_IMG.getHeight() * 150) / 100,
				Constants.UPGRADE_BUTTON_IMG.getWidth());
		// Both language button images are scaled to 70%; a 100 by 40 image becomes 70 by 28.
		int percent = 70;
		greenButton = GraphicsUtil.getResizedBitmap(Constants.LANGUAGE_MENU_SELECTION_BUTTON.getImage(), (Constants.LANGUAGE_MENU_SELECTION_BUTTON.getHeight() * percent) / 100,
				(Constants.LANGUAGE_MENU_SELECTION_BUTTON.getWidth() * percent) / 100);
		greyButton = GraphicsUtil.getResizedBitmap(Constants.LANGUAGE_MENU_BUTTON.getImage(), (Constants.LANGUAGE_MENU_BUTTON.getHeight() * percent) / 100,
				(Constants.LANGUAGE_MENU_BUTTON.getWidth() * percent) / 100);

		ResourceManager.getInstance().setFontResource(0, Constants.FONT_MEDIUM);
		ResourceManager.getInstance().setImageResource(2, Constants.MIDDLE_BUTTON_IMG.getImage());
		// Tab background pairs: 5 and 6 for the first tab, 7 and 8 for middle tabs, 9 and 10 for
		// the last tab; 9 and 10 reuse modules 17 and 16, and setTabSettings mirrors that tab
		// instead.
		ResourceManager.getInstance().setImageResource(5, Constants.HUD_GTANTRA.getModuleImage(17));
		ResourceManager.getInstance().setImageResource(6, Constants.HUD_GTANTRA.getModuleImage(16));
		ResourceManager.getInstance().setImageResource(7, Constants.HUD_GTANTRA.getModuleImage(19));
		ResourceManager.getInstance().setImageResource(8, Constants.HUD_GTANTRA.getModuleImage(18));

		ResourceManager.getInstance().setImageResource(9, Constants.HUD_GTANTRA.getModuleImage(17));
		ResourceManager.getInstance().setImageResource(10, Constants.HUD_GTANTRA.getModuleImage(16));

		// These locals share names with the shadowX and shadowY fields but only size resource 11:
		// full DONATE_BAR height and half its width; the fields are untouched.
		int shadowY = (Constants.DONATE_BAR.getHeight() * 100) / 100;
		int shadowX = (Constants.DONATE_BAR.getWidth() * 50) / 100;
		ResourceManager.getInstance().setImageResource(11, GraphicsUtil.getResizedBitmap(Constants.DONATE_BAR.getImage(), shadowY, shadowX));
		ResourceManager.getInstance().setImageResource(12, rateThisApp);

		ResourceManager.getInstance().setImageResource(13, greyButton);
		ResourceManager.getInstance().setImageResource(14, greenButton);

		ResourceManager.getInstance().setImageResource(15, Constants.SETTINGS_ICON.getImage());
		ResourceManager.getInstance().setImageResource(16, Constants.CREDITS_ICON.getImage());
		ResourceManager.getInstance().setImageResource(17, Constants.HOW_TO_PALY_ICON.getImage());
		ResourceManager.getInstance().setImageResource(18, Constants.QR_CODE_ICON.getImage());
		ResourceManager.getInstance().setImageResource(19, Constants.PRIVACY_ICON.getImage());

		ResourceManager.getInstance().setImageResource(20, termsAndConditionBitmap);
		ResourceManager.getInstance().setImageResource(21, Constants.PRIAVCY_BUTTON_IMG.getImage());
		ResourceManager.getInstance().setImageResource(22, Constants.APPON_CREDIT_LOGO.getImage());
		ResourceManager.getInstance().setImageResource(23, termsAndConditionSelectionBitmap);
		ResourceManager.getInstance().setImageResource(24, Constants.IMG_BG_GRAY_BUTTON.getImage());
		ResourceManager.getInstance().setImageResource(25, Constants.IMG_BG_GREEN_BUTTON.getImage());
		ResourceManager.getInstance().setImageResource(26, Constants.IMG_BG_01.getImage());
		ResourceManager.getInstance().setImageResource(27, Constants.IMG_BG_02.getImage());
		ResourceManager.getInstance().setImageResource(28, Constants.IMG_BG_03.getImage());
		ResourceManager.getInstance().setImageResource(29, Constants.IMG_BG_04.getImage());
		ResourceManager.getInstance().setImageResource(30, Constants.IMG_BG_05.getImage());
		ResourceManager.getInstance().setImageResource(31, Constants.IMG_BG_06.getImage());



		// The layout is authored for a 1280 by 800 screen and scaled to SCREEN_WIDTH by
		// SCREEN_HEIGHT.
		container = Util.loadContainer(GTantra.getFileByteData("/Settings.menuex", MyGameActivity.getInstance()), 1280, 800, Constants.SCREEN_WIDTH, Constants.SCREEN_HEIGHT, true);
		// Must run after the layout exists, since it looks up controls and assigns tabControl,
		// which the event handler and reset use.
		setTabSettings();

	

		Util.reallignContainer(container);
		// Handles only events whose id is 4 and branches on the source control's id; any id not
		// listed goes to languageSelected.
		container.setEventManager(new EventManager() {

			@Override
			public void event(Event event) {

				if (event.getEventId() != 4) {
					return;
				}

				switch (event.getSource().getId()) {

				// Back button: shows an ad through the activity's ad helper and sets the flag; the
				// state change itself happens in paintItem when id 4 is next drawn.
				case 4:

					GameActivity.getInstance().getHeyzapCustom().displayAd();
					backPointerPressed = true;

					break;

				// Ids 5 and 6 are handled as no-ops.
				case 5:
					break;

				case 6:
					break;

				// A sound toggle is ignored while the previous switch animation is still running.
				// Clearing isSoundAnimOver makes paintItem play the switch animation for the new
				// state and set the flag back when it ends.
				case 31:

					if (isSoundAnimOver) {
						buttonPressSound();
						SoundManager.getInstance().soundSwitchToggle();
						isSoundAnimOver = false;
						// Logs the state after the toggle: if sound is now on, isSoundOff is false
						// and the label reads "SFX - true".
						GoogleAnalytics.eventsSettings("SFX - " + (SoundManager.getInstance().isSoundOff ? false : true));

					}
					break;

				case 34:

					// Same gating as the sound switch, using isMusicAnimOver and the music state.
					if (isMusicAnimOver) {
						buttonPressSound();
						SoundManager.getInstance().musicSwitchToggle();
						isMusicAnimOver = false;
						GoogleAnalytics.eventsSettings("Music - " + (SoundManager.getInstance().isMusicOff ? false : true));
					}
					break;

				case 35:

					// The store page is opened through the activity's handler, so startActivity
					// runs on that handler's thread; if no app can handle the intent, the
					// exception is printed and nothing else happens.
					buttonPressSound();

					GameActivity.getHandler().post(new Runnable() {

						@Override
						public void run() {
							try {
								MyGameActivity.getInstance().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.example.cricketgame")));
							} catch (ActivityNotFoundException e) {
								e.printStackTrace();
							}
						}
					});
					event.getSource().setSelected(true);
					GoogleAnalytics.eventsSettings("Rate US");

					break;
				// Left arrow: scrolls container 47 with key code 2. Landing on the first item
				// disables the left arrow, and any left move re-enables the right one.
				case 46:
					ScrollableContainer scrollableContainer47 = ((ScrollableContainer) Util.findControl(container, 47));
					scrollableContainer47.setSingleSelectable(true);
					scrollableContainer47.keyPressedContainer(2, 2);
					if (scrollableContainer47.isFirstScrollItem()) {
						leftArrowPressedDiseble = true;
					}
					if (rightArrowPressedDiseble) {
						rightArrowPressedDiseble = false;
					}
					buttonPressSound();
					// Makes paintItem draw the pressed frame of the arrow for one frame.
					leftArrowPressed = true;
					break;
				// Right arrow: mirror of case 46 with key code 3, disabling the right arrow on the
				// last item and re-enabling the left.
				case 48:
					scrollableContainer47 = ((ScrollableContainer) Util.findControl(container, 47));
					scrollableContainer47.setSingleSelectable(true);
					scrollableContainer47.keyPressedContainer(3, 3);
					if (scrollableContainer47.isLastScrollItem()) {
						rightArrowPressedDiseble = true;
					}
					if (leftArrowPressedDiseble) {
						leftArrowPressedDiseble = false;
					}
					buttonPressSound();
					rightArrowPressed = true;
					break;

				// Only plays the click and marks the control selected; setText makes control 49
				// invisible and unselectable.
				case 49:

					buttonPressSound();
					event.getSource().setSelected(true);

					break;

				// Opens the privacy page with a view intent straight from the handler, records it,
				// then clicks and marks the button selected.
				case 50:
					Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://studio.example/private.html"));
					GameActivity.getInstance().startActivity(browserIntent);
					GoogleAnalytics.eventsSettings("Privacy Policy");

					buttonPressSound();
					event.getSource().setSelected(true);

					break;
				// The scan is started and logged only when the activity reports being online;
				// otherwise string 289 is shown as a toast.
				case 52:// QR CODES
					buttonPressSound();
					if (GameActivity.getInstance().isOnline()) {
						GoogleAnalytics.eventsSettings("Get QR Code");
						GameActivity.getInstance().scanQR();
					} else {
						GameActivity.DisplayMsgForToastShow(((String)MyGameCanvas.getInstance().getVector()
								.elementAt(289)));
					}

					break;
				// Tab buttons 55 to 59 map to tab indices 0 to 4; the pressed one gets the green
				// background and the rest gray. setTabSettings and reset repeat this colouring, so
				// a new tab must be added in all three places.
				case 55:// SETTINGS

					SoundManager.getInstance().playSound(1);
					tabControl.setSelectedIndex(0);
					Util.findControl(container, 55).setBgImage(Constants.IMG_BG_GREEN_BUTTON.getImage());
					Util.findControl(container, 56).setBgImage(Constants.IMG_BG_GRAY_BUTTON.getImage());
					Util.findControl(container, 57).setBgImage(Constants.IMG_BG_GRAY_BUTTON.getImage());
					Util.findControl(container, 58).setBgImage(Constants.IMG_BG_GRAY_BUTTON.getImage());
					Util.findControl(container, 59).setBgImage(Constants.IMG_BG_GRAY_BUTTON.getImage());
					break;
				case 56:// INFO

					SoundManager.getInstance().playSound(1);
					tabControl.setSelectedIndex(1);
					GoogleAnalytics.eventsSettings("Info");
					Util.findControl(container, 55).setBgImage(Constants.IMG_BG_GRAY_BUTTON.getImage());
					Util.findControl(container, 56).setBgImage(Constants.IMG_BG_GREEN_BUTTON.getImage());
					Util.findControl(container, 57).setBgImage(Constants.IMG_BG_GRAY_BUTTON.getImage());
					Util.findControl(container, 58).setBgImage(Constants.IMG_BG_GRAY_BUTTON.getImage());
					Util.findControl(container, 59).setBgImage(Constants.IMG_BG_GRAY_BUTTON.getImage());
					break;
				case 57:// TEAM INFO

					SoundManager.getInstance().playSound(1);
					tabControl.setSelectedIndex(2);
					GoogleAnalytics.eventsSettings("Team Info");
					Util.findControl(container, 55).setBgImage(Constants.IMG_BG_GRAY_BUTTON.getImage());
					Util.findControl(container, 56).setBgImage(Constants.IMG_BG_GRAY_BUTTON.getImage());
					Util.findControl(container, 57).setBgImage(Constants.IMG_BG_GREEN_BUTTON.getImage());
					Util.findControl(container, 58).setBgImage(Constants.IMG_BG_GRAY_BUTTON.getImage());
					Util.findControl(container, 59).setBgImage(Constants.IMG_BG_GRAY_BUTTON.getImage());
					break;
				case 58:// QR CODE

					SoundManager.getInstance().playSound(1);
					tabControl.setSelectedIndex(3);
					Util.findControl(container, 55).setBgImage(Constants.IMG_BG_GRAY_BUTTON.getImage());
					Util.findControl(container, 56).setBgImage(Constants.IMG_BG_GRAY_BUTTON.getImage());
					Util.findControl(container, 57).setBgImage(Constants.IMG_BG_GRAY_BUTTON.getImage());
					Util.findControl(container, 58).setBgImage(Constants.IMG_BG_GREEN_BUTTON.getImage());
					Util.findControl(container, 59).setBgImage(Constants.IMG_BG_GRAY_BUTTON.getImage());
					break;
				case 59:

					SoundManager.getInstance().playSound(1);
					tabControl.setSelectedIndex(4);
					Util.findControl(container, 55).setBgImage(Constants.IMG_BG_GRAY_BUTTON.getImage());
					Util.findControl(container, 56).setBgImage(Constants.IMG_BG_GRAY_BUTTON.getImage());
					Util.findControl(container, 57).setBgImage(Constants.IMG_BG_GRAY_BUTTON.getImage());
					Util.findControl(container, 58).setBgImage(Constants.IMG_BG_GRAY_BUTTON.getImage());
					Util.findControl(container, 59).setBgImage(Constants.IMG_BG_GREEN_BUTTON.getImage());
					break;

				// languageSelected acts on ids 40 to 45 and 60 and ignores every other id.
				default:
					languageSelected(event.getSource().getId());
					break;
				}
			}
		});

	}

	/**
	 * Restyles labels and buttons for the current language index. It resets the Hud with this
	 * menu's title, then picks alignment, palette and button image sizes per language, and finally
	 * highlights the current language button through setImage.
	 */
	public void setText() {
		Hud.getInstance().reset(getInstance().getTittle(), getInstance().getDescription());
		Container langaugeContainer = ((Container) Util.findControl(container, 24));
		langaugeContainer.setBgColor(0xFF151515);
		langaugeContainer.setBorderColor(0xFF404040);

		TextControl textControl = (TextControl) Util.findControl(container, 35);
		textControl.setText((String) MyGameCanvas.getInstance().getVector().elementAt(191));
		textControl.setPallate(4);
		textControl.setSelectionPallate(4);
		textControl.setTopInBound(0);
		textControl.setYAllign(1);
		// Indices 0, 1 and 3 use the rate and selection images at source size; 4 widens them to
		// 160% and 110% height, 2 and 6 to 180%, any other index to 160% at full height. For
		// example, a 100 by 40 image under index 4 becomes 160 by 44.
		if (MyGameCanvas.getInstance().getLocalization().getLanguageSelected() == 1 || MyGameCanvas.getInstance().getLocalization().getLanguageSelected() == 3 || MyGameCanvas.getInstance().getLocalization().getLanguageSelected() == 0) {
			textControl.setBgImage(Constants.IMG_BG_RATEUS.getImage());
			textControl.setSelectionBgImage(Constants.SELECTION_BUTTON_IMG.getImage());
		} else if (MyGameCanvas.getInstance().getLocalization().getLanguageSelected() == 4) {
			textControl.setTopInBound(Constants.FLARE_PADDING);
			textControl.setYAllign(2);

			textControl.setBgImage(GraphicsUtil.getResizedBitmap(Constants.IMG_BG_RATEUS.getImage(), (Constants.IMG_BG_RATEUS.getHeight() * 110) / 100,
					(Constants.IMG_BG_RATEUS.getWidth() * 160) / 100));
			textControl.setSelectionBgImage(GraphicsUtil.getResizedBitmap(Constants.SELECTION_BUTTON_IMG.getImage(), (Constants.SELECTION_BUTTON_IMG.getHeight() * 110) / 100,
					(Constants.SELECTION_BUTTON_IMG.getWidth() * 160) / 100));

		} else if (MyGameCanvas.getInstance().getLocalization().getLanguageSelected() == 2 || MyGameCanvas.getInstance().getLocalization().getLanguageSelected() == 6) {
			textControl.setTopInBound(Constants.FLARE_PADDING);
			textControl.setYAllign(2);
			textControl.setBgImage(GraphicsUtil.getResizedBitmap(Constants.IMG_BG_RATEUS.getImage(), (Constants.IMG_BG_RATEUS.getHeight() * 110) / 100,
					(Constants.IMG_BG_RATEUS.getWidth() * 180) / 100));
			textControl.setSelectionBgImage(GraphicsUtil.getResizedBitmap(Constants.SELECTION_BUTTON_IMG.getImage(), (Constants.SELECTION_BUTTON_IMG.getHeight() * 110) / 100,
					(Constants.SELECTION_BUTTON_IMG.getWidth() * 180) / 100));
		} else {
			textControl.setBgImage(GraphicsUtil.getResizedBitmap(Constants.IMG_BG_RATEUS.getImage(), (Constants.IMG_BG_RATEUS.getHeight() * 100) / 100,
					(Constants.IMG_BG_RATEUS.getWidth() * 160) / 100));
			textControl.setSelectionBgImage(GraphicsUtil.getResizedBitmap(Constants.SELECTION_BUTTON_IMG.getImage(), (Constants.SELECTION_BUTTON_IMG.getHeight() * 100) / 100,
					(Constants.SELECTION_BUTTON_IMG.getWidth() * 160) / 100));
		}

		// Control 26 takes a width weight of 35, raised to 44 for language index 2.
		Control languageImageControl = Util.findControl(container, 26);
		languageImageControl.setSizeSettingX(2);
		languageImageControl.setWidthWeight(35);
		if (MyGameCanvas.getInstance().getLocalization().getLanguageSelected() == 2) {
			languageImageControl.setWidthWeight(44);

		}
		Util.findControl(container, 27).setWidthWeight(-1);
		Util.findControl(container, 28).setWidthWeight(-1);
		Util.findControl(container, 10).setSizeSettingX(1);
		Control languageScrollableContainer = Util.findControl(container, 29);
		languageScrollableContainer.setSizeSettingX(1);
		languageScrollableContainer.setAdditionalHeight(0);
		((LinearLayout) languageScrollableContainer.getLayout()).setPaddingType(1);

		languageScrollableContainer = Util.findControl(container, 32);
		languageScrollableContainer.setAdditionalHeight(0);
		languageScrollableContainer.setSizeSettingX(1);
		((LinearLayout) languageScrollableContainer.getLayout()).setPaddingType(1);

		// Label 33 takes string 21 and is lined up with the x of control 34.
		Control textControlContainer = Util.findControl(container, 34);
		textControl = (TextControl) Util.findControl(container, 33);
		textControl.setText((String) MyGameCanvas.getInstance().getVector().elementAt(21));
		textControl.setPallate(15);
		textControl.setX(textControlContainer.getX());
		textControl.setYAllign(1);
		if (MyGameCanvas.getInstance().getLocalization().getLanguageSelected() == 2) {
			textControl.setPallate(19);
		}

		textControlContainer = Util.findControl(container, 31);
		textControl = (TextControl) Util.findControl(container, 30);
		textControl.setSizeSettingX(0);
		textControl.setText((String) MyGameCanvas.getInstance().getVector().elementAt(22));
		textControl.setPallate(15);
		textControl.setX(textControlContainer.getX());
		textControl.setYAllign(1);

		// The outer test adds nothing: only index 2 changes the palette, and 2 always passes the
		// outer check.
		if (MyGameCanvas.getInstance().getLocalization().getLanguageSelected() != 3) {
			if (MyGameCanvas.getInstance().getLocalization().getLanguageSelected() == 2) {
				textControl.setPallate(19);
			}
		}

		textControl = (TextControl) Util.findControl(container, 51);
		textControl.setText((String) MyGameCanvas.getInstance().getVector().elementAt(23));
		textControl.setPallate(15);

		// Control 49 gets its text and images but is then hidden, made unselectable and left out
		// of its parent's size calculation, so it takes no space in the layout.
		textControl = (TextControl) Util.findControl(container, 49);
		textControl.setText((String) MyGameCanvas.getInstance().getVector().elementAt(24));
		textControl.setBgImage(termsAndConditionBitmap);
		textControl.setSelectionBorderImage(termsAndConditionSelectionBitmap);

		textControl.setPallate(22);
		textControl.setSelectionPallate(22);
		textControl.setVisible(false);
		textControl.setSelectable(false);
		textControl.setSkipParentWrapSizeCalc(true);

		// Privacy button styling by language: 1, 5 and 6 use y alignment 2 with extra height
		// FLARE_PADDING, and 5 and 6 are also pulled left by HUD_PADDING; 0, 3 and 4 use alignment
		// 0 with the same extra height; any other index uses alignment 1 with none.
		textControl = (TextControl) Util.findControl(container, 50);
		textControl.setText((String) MyGameCanvas.getInstance().getVector().elementAt(25));
		textControl.setLeftInBound(0);
		if (MyGameCanvas.getInstance().getLocalization().getLanguageSelected() == 1 || MyGameCanvas.getInstance().getLocalization().getLanguageSelected() == 6 || MyGameCanvas.getInstance().getLocalization().getLanguageSelected() == 5) {
			textControl.setYAllign(2);
			textControl.setAdditionalHeight(Constants.FLARE_PADDING);
			if (MyGameCanvas.getInstance().getLocalization().getLanguageSelected() == 6 || MyGameCanvas.getInstance().getLocalization().getLanguageSelected() == 5) {
				textControl.setLeftInBound(-Constants.HUD_PADDING);
			}
		} else if (MyGameCanvas.getInstance().getLocalization().getLanguageSelected() == 0 || MyGameCanvas.getInstance().getLocalization().getLanguageSelected() == 3 || MyGameCanvas.getInstance().getLocalization().getLanguageSelected() == 4) {
			textControl.setYAllign(0);
			textControl.setAdditionalHeight(Constants.FLARE_PADDING);
		} else {
			textControl.setYAllign(1);
			textControl.setAdditionalHeight(0);
		}
		textControl.setPallate(22);
		// Both the selection border and the background are scaled to 150% in each dimension.
		textControl.setSelectionBorderImage(GraphicsUtil.getResizedBitmap(Constants.SELECTION_BUTTON_IMG.getImage(), (Constants.SELECTION_BUTTON_IMG.getHeight() * 150) / 100,
				(Constants.SELECTION_BUTTON_IMG.getWidth() * 150) / 100));

		textControl.setBgImage(GraphicsUtil.getResizedBitmap(Constants.PRIAVCY_BUTTON_IMG.getImage(), (Constants.PRIAVCY_BUTTON_IMG.getHeight() * 150) / 100,
				(Constants.PRIAVCY_BUTTON_IMG.getWidth() * 150) / 100));
		textControl.setSelectionPallate(22);
		setImage(MyGameCanvas.getInstance().getLocalization().getLanguageSelected());

	}

	/**
	 * Assigns tabControl from control 7, colours the five tab buttons with the first one active,
	 * and pairs each pane (8, 14, 17, 19, 21) with icon 15 to 19 for every button state. The first
	 * button gets the start images and its icon shifted right; the last gets the end images
	 * mirrored and its icon shifted left; middle buttons get the middle pair.
	 */
	private void setTabSettings() {
		tabControl = (TabControl) Util.findControl(container, 7);
		tabControl.setVisibleOffTabButtonOnly(true);
		tabControl.setSelectedIndex(0);
	
		Util.findControl(container, 55).setBgImage(Constants.IMG_BG_GREEN_BUTTON.getImage());
		Util.findControl(container, 56).setBgImage(Constants.IMG_BG_GRAY_BUTTON.getImage());
		Util.findControl(container, 57).setBgImage(Constants.IMG_BG_GRAY_BUTTON.getImage());
		Util.findControl(container, 58).setBgImage(Constants.IMG_BG_GRAY_BUTTON.getImage());
		Util.findControl(container, 59).setBgImage(Constants.IMG_BG_GRAY_BUTTON.getImage());
		int[] tabPaneIds = { 8, 14, 17, 19, 21 };
		int[] iconIds = { 15, 16, 17, 18, 19 };
		for (int i = 0; i < tabPaneIds.length; i++) {
			TabPane pane = (TabPane) Util.findControl(container, tabPaneIds[i]);
			pane.getTabButton().setIconId(iconIds[i]);
			pane.getTabButton().setHighlightIconId(iconIds[i]);
			pane.getTabButton().setSelectionIconId(iconIds[i]);
			pane.getTabButton().setBorderColor(0xFFFFFFFF);
			if (i == 0) {
				pane.getTabButton().setBgImageId(5);
				pane.getTabButton().setSelectionBgImageId(6);
				pane.getTabButton().setHighlightBgImageId(6);
				// 20 is a design-space offset scaled by xScale to the real screen.
				pane.getTabButton().setIconXPadding(Util.getScaleValue(+20, Constants.xScale));

			} else if (i == 4) {
				pane.getTabButton().setBgImageId(9);
				pane.getTabButton().setSelectionBgImageId(10);
				pane.getTabButton().setHighlightBgImageId(10);
				// Mirroring lets the last tab reuse the first tab's modules, registered again as
				// ids 9 and 10.
				pane.getTabButton().setFlipX(true);
				pane.getTabButton().setIconXPadding(Util.getScaleValue(-20, Constants.xScale));

			} else {
				pane.getTabButton().setBgImageId(7);
				pane.getTabButton().setSelectionBgImageId(8);
				pane.getTabButton().setHighlightBgImageId(8);

			}
		}
		Util.reallignContainer(container);
	}

	/**
	 * Removes controls 36 and 37 from container 28 and sets the padding of container 10's linear
	 * layout; load calls this before its final realign.
	 */
	private void disableLanguageSelectionWindow() {
		((Container) Util.findControl(container, 28)).removeChildren(Util.findControl(container, 36));
		((Container) Util.findControl(container, 28)).removeChildren(Util.findControl(container, 37));
		((LinearLayout) ((ScrollableContainer) Util.findControl(container, 10)).getLayout()).setPadding(Constants.SETTING_Y_PADDING);
	}

	/**
	 * Paint order sets layering: the shadow first, then a black fill at alpha 160 that dims it
	 * together with the screen behind, then the ray bar at half the screen width, then the layout,
	 * then any state overlay, with the HUD last so it stays on top.
	 */
	public void paint(Canvas canvas, Paint paint) {
		GraphicsUtil.drawBitmap(canvas, shadowImage, shadowX, shadowY, 0, paint);
		GraphicsUtil.fillRect(0, 0, Constants.SCREEN_WIDTH, Constants.SCREEN_HEIGHT, 0xFF000000, 160, canvas, paint);
		GraphicsUtil.drawBitmap(canvas, Constants.DONATE_BAR.getImage(), Constants.SCREEN_WIDTH >> 1, rayBarContainerY, 24, paint);
		container.paintUI(canvas, paint);
		switch (currentState) {
		case BASIC_STATE:
			break;
		case PHYSICAL_CARD_REWARD_STATE:
			// The reward state dims the settings screen again (colour 0x122533, alpha 100) before
			// the reward menu paints over it.
			GraphicsUtil.fillRect(0, 0, Constants.SCREEN_WIDTH, Constants.SCREEN_HEIGHT, 0x122533, 100, canvas, paint);
			PhysicalCardAwardMenu.getInstance().paint(canvas, paint);
			break;
		}
		Hud.getInstance().paintMenuHud(canvas, paint);

	}

	public void update() {

	}

	/**
	 * The Hud handles the touch first; only when it returns false is the touch routed by
	 * currentState. pointerReleased and pointerDragged follow the same rule.
	 */
	public void pointerPressed(int x, int y) {
		if (!Hud.getInstance().pointerPressed(x, y)) {
			switch (currentState) {
			case BASIC_STATE:
				container.pointerPressed(x, y);
				break;
			case PHYSICAL_CARD_REWARD_STATE:
				PhysicalCardAwardMenu.getInstance().pointerPressed(x, y);
				break;
			}
		}
	}

	public void pointerReleased(int x, int y) {
		if (!Hud.getInstance().pointerReleased(x, y)) {
			switch (currentState) {
			case BASIC_STATE:
				container.pointerReleased(x, y);
				break;
			case PHYSICAL_CARD_REWARD_STATE:
				PhysicalCardAwardMenu.getInstance().pointerReleased(x, y);
				break;

			}
		}
	}

	public void pointerDragged(int x, int y) {
		if (!Hud.getInstance().pointerDragged(x, y)) {
			switch (currentState) {
			case BASIC_STATE:
				container.pointerDragged(x, y);
				break;
			case PHYSICAL_CARD_REWARD_STATE:
				PhysicalCardAwardMenu.getInstance().pointerDragged(x, y);
				break;

			}
		}
	}

	/**
	 * Title string 303, passed with the empty description to Hud.reset in setText.
	 */
	public String getTittle() {

		return (String) MyGameCanvas.getInstance().getVector().elementAt(303);
	}

	public String getDescription() {
		return "";

	}

	/**
	 * Flags written by the event handler and read, then cleared or reset, by paintItem and reset.
	 */
	private boolean isSoundAnimOver = true;
	private boolean isMusicAnimOver = true;
	private boolean leftArrowPressed = false;
	private boolean leftArrowPressedDiseble = false;
	private boolean rightArrowPressed = false;

	private boolean rightArrowPressedDiseble = false;
	/**
	 * Null until setTabSettings runs inside loadContanier.
	 */
	TabControl tabControl = null;

	/**
	 * Returns the screen to its opening look: first tab active, containers 29 and 32 sized to half
	 * of module 20's height (90 becomes 45), carousel 47 back on item 0, help boxes rebuilt, tab
	 * colours reset, and the QR tab hidden while isQRCodeDiseble is true.
	 */
	public void reset() {
		((TabControl) Util.findControl(container, 7)).setSelectedIndex(0);

		((ScrollableContainer) Util.findControl(container, 29)).setHeight(Constants.HUD_GTANTRA.getModuleHeight(20) >> 1);
		((ScrollableContainer) Util.findControl(container, 32)).setHeight(Constants.HUD_GTANTRA.getModuleHeight(20) >> 1);

		ScrollableContainer scrollableContainer47 = ((ScrollableContainer) Util.findControl(container, 47));
		scrollableContainer47.setSingleSelectableIndex(0);
		scrollableContainer47.setSingleSelectable(true);
		if (scrollableContainer47.isFirstScrollItem()) {
			leftArrowPressedDiseble = true;
		}
		if (rightArrowPressedDiseble) {
			rightArrowPressedDiseble = false;
		}
		setTextOnCustom();
		// Set after the check above, so the left arrow starts disabled whatever isFirstScrollItem
		// returned.
		leftArrowPressedDiseble = true;
		// tabControl was taken from control 7 in setTabSettings, so this selects on the same
		// control as the first line of reset.
		tabControl.setSelectedIndex(0);
		Util.findControl(container, 55).setBgImage(Constants.IMG_BG_GREEN_BUTTON.getImage());
		Util.findControl(container, 56).setBgImage(Constants.IMG_BG_GRAY_BUTTON.getImage());
		Util.findControl(container, 57).setBgImage(Constants.IMG_BG_GRAY_BUTTON.getImage());
		Util.findControl(container, 58).setBgImage(Constants.IMG_BG_GRAY_BUTTON.getImage());
		Util.findControl(container, 59).setBgImage(Constants.IMG_BG_GRAY_BUTTON.getImage());

		if (isQRCodeDiseble) {
			Control controlQRCode = Util.findControl(container, 58);
			controlQRCode.setVisible(false);
			// Skipping it in the parent's size calculation keeps the hidden button from leaving a
			// gap after realignment.
			controlQRCode.setSkipParentWrapSizeCalc(true);
		}
		Util.reallignContainer(container);
	}

	/**
	 * Draws layout items that need custom art, selected by control id; x, y, w and h are the
	 * item's bounds.
	 */
	public void paintItem(Canvas g, int id, int identifier, int x, int y, int w, int h, Paint paintObject) {
		switch (id) {
		case 4:
			// After a back press the button is drawn once at 110% around its centre, then the
			// canvas state is set to 3 and the flag cleared, so leaving the screen happens during
			// this paint call.
			if (!backPointerPressed) {
				GraphicsUtil.drawBitmap(g, Constants.BACK_BUTTON.getImage(), x, y, 0, paintObject);
			} else {
				g.save();
				// The pivot is the item's centre; with x 20 and w 100 it is at 70.
				g.scale(1.1f, 1.1f, x + (w >> 1), y + (h >> 1));
				GraphicsUtil.drawBitmap(g, Constants.BACK_BUTTON.getImage(), x, y, 0, paintObject);
				g.restore();
				MyGameCanvas.setMyGameCanvasState(3);
				backPointerPressed = false;
			}
			break;
		// When idle the switch shows frame 27 if sound is off and 31 if on. While animating, the
		// animation is chosen by the state after the toggle, because the event handler has already
		// toggled; when it ends it is reset and the flag set so the next tap is accepted.
		case 31:
			if (isSoundAnimOver) {
				if (SoundManager.getInstance().isSoundOff) {
					Constants.HUD_GTANTRA.DrawFrame(g, 27, x, y, 0, paintObject);
				} else {
					Constants.HUD_GTANTRA.DrawFrame(g, 31, x, y, 0, paintObject);
				}
			} else {
				if (SoundManager.getInstance().isSoundOff) {
					on_to_off.render(g, x, y, 0, false, paintObject);
					if (on_to_off.isAnimationOver()) {
						on_to_off.reset();
						isSoundAnimOver = true;
					}
				} else {
					off_to_on.render(g, x, y, 0, false, paintObject);
					if (off_to_on.isAnimationOver()) {
						off_to_on.reset();
						isSoundAnimOver = true;
					}

				}
			}
			break;
		// Same rules as the sound switch, driven by isMusicOff and isMusicAnimOver.
		case 34:
			if (isMusicAnimOver) {
				if (SoundManager.getInstance().isMusicOff) {
					Constants.HUD_GTANTRA.DrawFrame(g, 27, x, y, 0, paintObject);
				} else {
					Constants.HUD_GTANTRA.DrawFrame(g, 31, x, y, 0, paintObject);
				}

			} else {
				if (SoundManager.getInstance().isMusicOff) {
					on_to_off.render(g, x, y, 0, false, paintObject);
					if (on_to_off.isAnimationOver()) {
						on_to_off.reset();
						isMusicAnimOver = true;
					}
				} else {
					off_to_on.render(g, x, y, 0, false, paintObject);
					if (off_to_on.isAnimationOver()) {
						off_to_on.reset();
						isMusicAnimOver = true;
					}
				}
			}
			break;

		// The disabled form wins over the pressed one; the pressed frame 1 shows for a single
		// paint because the flag is cleared here.
		case 46:
			if (leftArrowPressedDiseble) {
				leftArrowDiseble.paint(g, x, y, false, 0, paintObject);
			} else if (leftArrowPressed) {
				leftArrow.paintFrame(g, x, y, 1, paintObject);
				leftArrowPressed = false;
			} else {
				leftArrow.paintFrame(g, x, y, 0, paintObject);
			}
			break;
		case 48:
			if (rightArrowPressedDiseble) {
				// The right arrow is drawn from x + w, the right edge of its item, rather than
				// from x.
				rightArrowDiseble.paint(g, x + w, y, false, 0, paintObject);
			} else if (rightArrowPressed) {
				rightArrow.paintFrame(g, x + w, y, 1, paintObject);
				rightArrowPressed = false;
			} else {
				rightArrow.paintFrame(g, x + w, y, 0, paintObject);
			}
			break;
		// The QR button uses a bitmap shared from MyGameCanvas with string 26 drawn over it in
		// font colour 15.
		case 52:
			Constants.FONT_MEDIUM.setColor(15);
			GraphicsUtil.drawBitmap(g, MyGameCanvas.requestCardMenuButton, x, y, 0, paintObject);
			Constants.FONT_MEDIUM.drawPage(g, (String) MyGameCanvas.getInstance().getVector().elementAt(26), x, y, w, h, 272, paintObject);
		}
	}

	/**
	 * Maps a language button id to a language index: 40 to 0, 60 to 1, 42 to 2, 43 to 3, 44 to 4,
	 * 45 to 5 and 41 to 6. Each case clicks, sets the language, stores the chosen-language flag,
	 * sets its own per-language constant, then calls gotoNextState. These cases only set their
	 * constant to true and do not clear the others.
	 */
	public void languageSelected(int id) {
		switch (id) {
		case 40:
			SoundManager.getInstance().playSound(1);
			MyGameCanvas.getInstance().getLocalization().setLanguageSelected(0);
			// The flag is written to storage only on the first choice; later choices skip the
			// write.
			if (!Constants.IS_LANGUAGE_SELECTED) {
				Constants.IS_LANGUAGE_SELECTED = true;
				GlobalStorage.getInstance().addValue(isLanguageSelectedKey, Constants.IS_LANGUAGE_SELECTED);

			}
			Constants.HINDI_SELECTED = true;
			gotoNextState();
			break;
		case 41:
			SoundManager.getInstance().playSound(1);
			MyGameCanvas.getInstance().getLocalization().setLanguageSelected(6);
			if (!Constants.IS_LANGUAGE_SELECTED) {
				Constants.IS_LANGUAGE_SELECTED = true;
				GlobalStorage.getInstance().addValue(isLanguageSelectedKey, Constants.IS_LANGUAGE_SELECTED);

			}
			Constants.MALYALUM_SELECTED = true;
			gotoNextState();

			break;

		case 42:
			SoundManager.getInstance().playSound(1);
			MyGameCanvas.getInstance().getLocalization().setLanguageSelected(2);
			if (!Constants.IS_LANGUAGE_SELECTED) {
				Constants.IS_LANGUAGE_SELECTED = true;
				GlobalStorage.getInstance().addValue(isLanguageSelectedKey, Constants.IS_LANGUAGE_SELECTED);
			}
			Constants.TAMIL_SELECTED = true;
			gotoNextState();
			break;

		case 43:
			SoundManager.getInstance().playSound(1);
			MyGameCanvas.getInstance().getLocalization().setLanguageSelected(3);
			if (!Constants.IS_LANGUAGE_SELECTED) {
				Constants.IS_LANGUAGE_SELECTED = true;
				GlobalStorage.getInstance().addValue(isLanguageSelectedKey, Constants.IS_LANGUAGE_SELECTED);

			}
			Constants.MARATHI_SELECTED = true;
			gotoNextState();
			break;
		case 44:
			SoundManager.getInstance().playSound(1);
			MyGameCanvas.getInstance().getLocalization().setLanguageSelected(4);
			if (!Constants.IS_LANGUAGE_SELECTED) {
				Constants.IS_LANGUAGE_SELECTED = true;
				GlobalStorage.getInstance().addValue(isLanguageSelectedKey, Constants.IS_LANGUAGE_SELECTED);
			}
			Constants.BEGANLI_SELECTED = true;
			gotoNextState();
			break;

		case 45:
			SoundManager.getInstance().playSound(1);
			MyGameCanvas.getInstance().getLocalization().setLanguageSelected(5);
			if (!Constants.IS_LANGUAGE_SELECTED) {
				Constants.IS_LANGUAGE_SELECTED = true;
				GlobalStorage.getInstance().addValue(isLanguageSelectedKey, Constants.IS_LANGUAGE_SELECTED);
			}
			Constants.TELUGU_SELECTED = true;
			gotoNextState();
			break;
		case 60:
			SoundManager.getInstance().playSound(1);
			MyGameCanvas.getInstance().getLocalization().setLanguageSelected(1);
			if (!Constants.IS_LANGUAGE_SELECTED) {
				Constants.IS_LANGUAGE_SELECTED = true;
				GlobalStorage.getInstance().addValue(isLanguageSelectedKey, Constants.IS_LANGUAGE_SELECTED);
			}
			Constants.ENGLISH_SELECTED = true;
			gotoNextState();
			break;

		default:
			break;
		}

	}

	/**
	 * Calls loadexcelSheet on the canvas and then highlights the button of the current language;
	 * it does not rebuild the texts built by resetAllText.
	 */
	public void gotoNextState() {
		MyGameCanvas.getInstance().loadexcelSheet();
		setImage(MyGameCanvas.getInstance().getLocalization().getLanguageSelected());
	}

	/**
	 * The inverse of the mapping in languageSelected, from language index back to button id; an
	 * index outside 0 to 6 does nothing.
	 */
	public void setImage(int languageSelected) {
		switch (languageSelected) {
		case 0:
			setGreenBg(40);
			break;

		case 1:
			setGreenBg(60);
			break;

		case 2:
			setGreenBg(42);
			break;

		case 3:
			setGreenBg(43);
			break;

		case 4:
			setGreenBg(44);
			break;

		case 5:
			setGreenBg(45);
			break;

		case 6:
			setGreenBg(41);
			break;

		}
	}

	/**
	 * Created in load before loadContanier registers them as image resources 20 and 23.
	 */
	private Bitmap termsAndConditionBitmap;
	private Bitmap termsAndConditionSelectionBitmap;

	private void setGreenBg(int id) {
	}

	/**
	 * Drops the layout; load() has to run again before any method that touches container.
	 */
	public void unload() {
		container = null;
	}

	/**
	 * A non-interactive control that draws one text buffer inside a fixed rectangle taken from an
	 * effect shape. The rectangle is also its preferred size, so the scrollable container reserves
	 * exactly that space. paint draws at the stored shape coordinates, not at a position read from
	 * the layout.
	 */
	public class CustomHelpTextBox extends CustomControl {
		StringBuffer str = new StringBuffer();
		boolean isHeadLine, isBGAvailable;
		int x, y, width, height;

		public CustomHelpTextBox(StringBuffer str, int x, int y, int widht, int height, boolean isHeadLine, boolean isBGAvailable) {
			super();
			this.isHeadLine = isHeadLine;
			this.isBGAvailable = isBGAvailable;
			// Stored by reference: later edits to this same buffer would show, but replacing the
			// outer field with a new buffer does not.
			this.str = str;
			this.x = x;
			this.y = y;
			this.width = widht;
			this.height = height;
			// Borderless and unselectable so it never takes focus or draws a selection frame.
			setBorderThickness(0);
			setSelectable(false);
		}

		@Override
		public int getClassCode() {
			return 0;
		}

		@Override
		public void paint(Canvas g, Paint p) {
			// Optional backing fill, black at alpha 0xAA, covering the whole rectangle before the
			// text.
			if (isBGAvailable) {
				p.setColor(0xAA000000);
				GraphicsUtil.fillRect(x, y, width, height, g, p);
			}
			// Font colour index by role and language: headlines use 34 for index 1 and 3
			// otherwise; body text uses 2 for index 1, 13 for 0 and 3, and 5 for the rest.
			if (isHeadLine) {
				if (MyGameCanvas.getInstance().getLocalization().getLanguageSelected() != 1) {
					Constants.FONT_MEDIUM.setColor(3);
				} else {
					Constants.FONT_MEDIUM.setColor(34);
				}
			} else {
				if (MyGameCanvas.getInstance().getLocalization().getLanguageSelected() == 1) {
					Constants.FONT_MEDIUM.setColor(2);
				} else if (MyGameCanvas.getInstance().getLocalization().getLanguageSelected() == 0 || MyGameCanvas.getInstance().getLocalization().getLanguageSelected() == 3) {
					Constants.FONT_MEDIUM.setColor(13);
				} else {
					Constants.FONT_MEDIUM.setColor(5);
				}
			}
			Constants.FONT_MEDIUM.drawPage(g, str.toString(), x, y, width, height, 272, p);
		}

		/**
		 * The preferred size equals the shape rectangle from the constructor.
		 */
		@Override
		public int getPreferredHeight() {

			return height;
		}

		@Override
		public int getPreferredWidth() {
			return width;
		}

		/**
		 * Empty handlers, so touches on a help box do nothing.
		 */
		@Override
		public void callpointerRealease(int x, int y) {
		}

		@Override
		public void callpointerPressed(int x, int y) {
		}
	}

	/**
	 * Same flag as the back button event but without showing an ad; the screen changes when
	 * paintItem next draws id 4.
	 */
	public void pressBackKey() {
		backPointerPressed = true;
	}
}
