/*
 * A singleton menu screen shows three ranked score lists, each in its own tab of a tab control
 * built from a layout file. load() must run first: it creates the container, the tab button
 * bitmaps and every screen coordinate used for drawing and hit-testing. reset() empties the three
 * scroll lists and rebuilds them, either from shared fetched lists or with two placeholder lines.
 * update() then keeps retrying each list until its flag shows it was filled. Touch input goes
 * first to the HUD, then to the two corner buttons, and only then to the container.
 */
package com.garlevel.menu;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;

import com.garlevel.exchangecard.Constant;
import com.garlevel.gamehelper.GameActivity;
import com.garlevel.gamehelper.SoundManager;
import com.garlevel.googleAnalytics.GoogleAnalytics;
import com.garlevel.gtantra.GTantra;
import com.garlevel.gtantra.GraphicsUtil;
import com.garlevel.leaderboard.ScoreInfo;
import com.garlevel.miniframework.Container;
import com.garlevel.miniframework.Event;
import com.garlevel.miniframework.EventManager;
import com.garlevel.miniframework.ResourceManager;
import com.garlevel.miniframework.ScrollableContainer;
import com.garlevel.miniframework.Util;
import com.garlevel.miniframework.controls.TabControl;
import com.garlevel.miniframework.controls.TabPane;
import com.garlevel.miniframework.controls.TextControl;
import com.garlevel.miniframework.layout.LinearLayout;
import com.braranix.sachinsagalite.Constants;
import com.braranix.sachinsagalite.Hud;
import com.braranix.sachinsagalite.MyGameCanvas;

public class LeaderBoard {
	/**
	 * Not read by any code in this class.
	 */
	public static int CUST_CONTROL_HEIGHT = 80;
	
	/**
	 * Root of the loaded layout; it is assigned only in loadContainer(), so every other method
	 * depends on load() having run.
	 */
	private ScrollableContainer container;
	private int shadowX, shadowY;
	private Bitmap shadowImage;
	
	/**
	 * Control 2 of the layout; the bar image and the shadow are placed just below its bottom edge.
	 */
	Container rayBarContainer;
	/**
	 * Screen y two pixels below rayBarContainer, where the bar bitmap is drawn in every paint
	 * variant.
	 */
	int rayBarContainerY;
	
	int initailY;
	/**
	 * First holds the column origin used for the header x positions, then is overwritten with the
	 * scroll container's x.
	 */
	int initialX;
	
	/**
	 * These defaults are replaced by localized strings in the constructor and again in
	 * resetTitle().
	 */
	private String fetchingStr = "Fetching...";
	private String plzWaitStr = "Please  Wait.";
	
	/**
	 * Static header anchor positions, recomputed by load() and reset(); reset() then shifts the y
	 * values by language.
	 */
	private static int rankX = 0, NameX = 0, runX = 0, rankY = 0, nameY = 0, runY = 0;

	
	
	private static LeaderBoard instance = null;
	/**
	 * Chooses what the back button does, and whether the store button is active.
	 */
	private boolean isFromWinMenu = false;
	
	
	/**
	 * Type selectors for flip(); any other value makes flip() return null.
	 */
	public static int FLIP_VERTICAL = 0;
	public static int FLIP_HORIZONTAL = 1;

	/**
	 * Left, middle and right tab backgrounds, each with a selected variant; the right pair are
	 * mirrored copies of the left images.
	 */
	private Bitmap leftButton, middleBitmap, rightbutton, leftSelectionButton, middleSelectionBitmap, rightSelectionbutton;
	
	TabControl tabControl = null;

	
	/**
	 * Needs MyGameCanvas to exist with its string vector loaded, because entries 71 and 282 are
	 * read here.
	 */
	private LeaderBoard() {
		fetchingStr = (String) MyGameCanvas.getInstance().getVector().elementAt(71) + "...";
		plzWaitStr = (String) MyGameCanvas.getInstance().getVector().elementAt(282);
	}

	/**
	 * Created lazily on the first call, and the same object is returned after that.
	 */
	public static LeaderBoard getInstance() {
		if (instance == null) {
			instance = new LeaderBoard();
		}
		return instance;
	}

	
	public void load() {
		setFromWinMenu(false);


		Bitmap img_1, img_2;
		
		img_2 = Constants.HUD_GTANTRA.getModuleImage(19);
		// The first size argument comes from the height and the second from the width, as in every
		// resize here; integer math truncates, so a module 40 high and 100 wide becomes 44 and
		// 150.
		middleBitmap = GraphicsUtil.getResizedBitmap(img_2, img_2.getHeight() * 110 / 100, img_2.getWidth() * 150 / 100);

		img_2 = Constants.HUD_GTANTRA.getModuleImage(18);
		middleSelectionBitmap = GraphicsUtil.getResizedBitmap(img_2, img_2.getHeight() * 110 / 100, img_2.getWidth() * 150 / 100);

		img_1 = Constants.HUD_GTANTRA.getModuleImage(17);
		leftButton = GraphicsUtil.getResizedBitmap(img_1, img_1.getHeight() * 110 / 100, img_1.getWidth() * 150 / 100);

		img_1 = Constants.HUD_GTANTRA.getModuleImage(16);
		leftSelectionButton = GraphicsUtil.getResizedBitmap(img_1, img_1.getHeight() * 110 / 100, img_1.getWidth() * 150 / 100);
		
		
		
		
		
		// The right-hand tab reuses modules 17 and 16, mirrored left to right, so the three tabs
		// share one pair of end-cap images.
		img_1 = Constants.HUD_GTANTRA.getModuleImage(17);
		img_1 = GraphicsUtil.getResizedBitmap(img_1, img_1.getHeight() * 110 / 100, img_1.getWidth() * 150 / 100);		
		rightbutton = flip(img_1, FLIP_HORIZONTAL);

		img_1 = Constants.HUD_GTANTRA.getModuleImage(16);
		img_1 = GraphicsUtil.getResizedBitmap(img_1, img_1.getHeight() * 110 / 100, img_1.getWidth() * 150 / 100);		
		rightSelectionbutton = flip(img_1, FLIP_HORIZONTAL);
		
		
		
		
		
		// Must come before setTapPaneProperty() and every findControl call, since container is
		// only assigned inside loadContainer().
		loadContainer();
		
		setTapPaneProperty();
		
		
		
		rayBarContainer = (Container) Util.findControl(container, 2);
		rayBarContainerY = Util.getActualY(rayBarContainer) + rayBarContainer.getHeight() + 2;
		
		// Eight paddings are removed from the bar width and the rest is centred; with a screen
		// 1280 wide, a bar 1000 wide and a padding of 5, width is 960 and shadowX is 160.
		int spaceX = (Constants.PADDING << 3);
		int width = rayBarContainer.getWidth() - spaceX;
		
		shadowX = (Constants.SCREEN_WIDTH - width) >> 1;
		shadowY = Util.getActualY(rayBarContainer) + rayBarContainer.getHeight() + (Constants.PADDING);
		
		
		// The shadow is stretched to the computed width, and its height is scaled to 105%.
		shadowImage = GraphicsUtil.getResizedBitmap(Constants.MAIN_MENU_SHADOW_IMG.getImage(), (Constants.MAIN_MENU_SHADOW_IMG.getHeight()) * 105 / 100, width);
		
		// Realigning before the next reads makes getActualX and getActualY return the laid-out
		// positions.
		Util.reallignContainer(container);
		
		
		ScrollableContainer Scrollablecontainer = (ScrollableContainer) Util.findControl(container, ID_GLOBAL_SCROLL);
		
		int totalWidth = Constants.DONATE_BAR.getWidth();
		
		// Centres DONATE_BAR inside the global scroll area; with x 100, scroll width 1000 and bar
		// 800, initialX is 200.
		initialX =  Util.getActualX(Scrollablecontainer) + ((Scrollablecontainer.getWidth() - totalWidth)>>1) ;
		
		// Columns sit at fixed percentages of the bar; with the numbers above, rankX = 360, NameX
		// = 472 and runX = 200 + 800 − 176 = 824.
		rankX = initialX + ((totalWidth * 20)/100);
		NameX = initialX + ((totalWidth * 34)/100);
		runX  = initialX + totalWidth - ((totalWidth * 22)/100);
		int y = Util.getActualY(Util.findControl(container, ID_LABEL_CONTAINER)) +  Constants.CARD_PADDING;//label y
		rankY = runY =nameY= y;
		
		
		initialX =  Util.getActualX(Scrollablecontainer);
		// Sets initailY, which the paint and input methods in this class do not read.
		initailY = Util.getActualY(Scrollablecontainer) - Constants.HUD_PADDING;
		
		
		
		
		// Both hit rectangles take their size from STORE_BUTTON, even though the left one draws
		// BACK_BUTTON.
		rskButtonW=lskButtonW = Constants.STORE_BUTTON.getWidth();
		rskButtonH=lskButtonH = Constants.STORE_BUTTON.getHeight();
		
		// Back sits at the bottom-left and store at the bottom-right, each inset by twice
		// HUD_PADDING from the screen edges.
		lskButtonX = (Constants.HUD_PADDING << 1);
		lskButtonY =Constants.SCREEN_HEIGHT - (lskButtonH + (Constants.HUD_PADDING << 1));

		rskButtonX = Constants.SCREEN_WIDTH - (rskButtonW + (Constants.HUD_PADDING << 1));
		rskButtonY =Constants.SCREEN_HEIGHT - (rskButtonH + (Constants.HUD_PADDING << 1));		

		
	}

	/**
	 * Gives each of the three tab buttons its background, selected and highlight bitmaps, palette
	 * 19 and a localized label from vector entries 283–285.
	 */
	private void setTapPaneProperty() {

		tabControl = (TabControl) Util.findControl(container, ID_TAB_CONTROL);
		tabControl.setVisibleOffTabButtonOnly(true);
		
		TabPane tabpane = (TabPane) Util.findControl(container, ID_GLOBAL);
		tabpane.getTabButton().setBgImage(leftButton);
		tabpane.getTabButton().setSelectionBgImage(leftSelectionButton);
		tabpane.getTabButton().setHighlightBgImage(leftSelectionButton);
		tabpane.getTabButton().setPallet(19);
		tabpane.getTabButton().setText((String) MyGameCanvas.getInstance().getVector().elementAt(283));

		tabpane = (TabPane) Util.findControl(container, ID_LOCAL);
		tabpane.getTabButton().setBgImage(middleBitmap);
		tabpane.getTabButton().setSelectionBgImage(middleSelectionBitmap);
		tabpane.getTabButton().setHighlightBgImage(middleSelectionBitmap);
		tabpane.getTabButton().setPallet(19);
		tabpane.getTabButton().setText((String) MyGameCanvas.getInstance().getVector().elementAt(284));

		tabpane = (TabPane) Util.findControl(container, ID_FACEBOOK);
		tabpane.getTabButton().setBgImage(rightbutton);
		tabpane.getTabButton().setSelectionBgImage(rightSelectionbutton);
		tabpane.getTabButton().setHighlightBgImage(rightSelectionbutton);
		tabpane.getTabButton().setPallet(19);
		tabpane.getTabButton().setText((String) MyGameCanvas.getInstance().getVector().elementAt(285));

	}

	public void unload() {

	}

	/**
	 * Clears the three filled flags so that update() polls again, rebuilds every list, selects the
	 * first tab and recomputes header positions for the current language.
	 */
	public void reset() {

		isGlobalRecordGet = isLocalRecordGet = isFriendRecodGet = false;

		setFromWinMenu(false);
		
		Util.findControl(container, ID_GLOBAL_BUTTON).setBgImage(Constants.IMG_BG_GREEN_BUTTON.getImage());
		Constants.FONT_MEDIUM.setColor(0);
		
		
		
		ScrollableContainer Scrollablecontainer = (ScrollableContainer) Util.findControl(container, ID_FACEBOOK_SCROLL);
		// After removeAll() each scroll is empty, so the get*List calls below always rebuild, with
		// rows or with placeholders.
		Scrollablecontainer.removeAll();
		
		Scrollablecontainer = (ScrollableContainer) Util.findControl(container, ID_GLOBAL_SCROLL);
		Scrollablecontainer.removeAll();
		
		Scrollablecontainer = (ScrollableContainer) Util.findControl(container, ID_LOCAL_SCROLL);
		Scrollablecontainer.removeAll();
		
		
		Util.reallignContainer(container);
		
		
		// Each call fills its own list from the shared fetched data, or adds the two placeholder
		// lines when that list is not fetched yet.
		getFriendList();
		getGlobalList();
		getLocalList();
		
		TabPane tabpane = (TabPane) Util.findControl(container, ID_GLOBAL);
		tabpane.getTabButton().setText((String) MyGameCanvas.getInstance().getVector().elementAt(283));

		tabpane = (TabPane) Util.findControl(container, ID_LOCAL);
		tabpane.getTabButton().setText((String) MyGameCanvas.getInstance().getVector().elementAt(284));

		tabpane = (TabPane) Util.findControl(container, ID_FACEBOOK);
		tabpane.getTabButton().setText((String) MyGameCanvas.getInstance().getVector().elementAt(285));
		
		
		// Index 0 matches the green global button set just below.
		tabControl.setSelectedIndex(0);

		Util.findControl(container, ID_GLOBAL_BUTTON).setBgImage(Constants.IMG_BG_GREEN_BUTTON.getImage());
		Util.findControl(container, ID_LOCAL_BUTTON).setBgImage(Constants.IMG_BG_GRAY_BUTTON.getImage());
		Util.findControl(container, ID_FACEBOOK_BUTTON).setBgImage(Constants.IMG_BG_GRAY_BUTTON.getImage());
		
		
		
		ScrollableContainer Scrollablecontainer1 = (ScrollableContainer) Util.findControl(container, ID_GLOBAL_SCROLL);
		int totalWidth = Constants.DONATE_BAR.getWidth();
		
		initialX =  Util.getActualX(Scrollablecontainer1) + ((Scrollablecontainer1.getWidth() - totalWidth)>>1) ;
		
		rankX = initialX + ((totalWidth * 20)/100);
		NameX = initialX + ((totalWidth * 34)/100);
		runX  = initialX + totalWidth - ((totalWidth * 22)/100);
		int y = Util.getActualY(Util.findControl(container, ID_LABEL_CONTAINER))+Constants.CARD_PADDING;//label y
		rankY = runY =nameY= y;
	
		
		// shift the column headings depending on the selected language
		switch(MyGameCanvas.getInstance().getLocalization().getLanguageSelected()){
		
		// Only languages 0, 2, 3, 4 and 5 move the headers; the name and run headers drop by
		// FLARE_PADDING, while the rank shift differs by case, for example HUD_PADDING for 3 and
		// 4.
		case 0:
			nameY +=Constants.FLARE_PADDING;
			runY+=Constants.FLARE_PADDING;
			break;
		case 2:
			nameY +=Constants.FLARE_PADDING;
			runY+=Constants.FLARE_PADDING;
			rankY += Constants.FLARE_PADDING;
			break;
		case 3:
		case 4:
			nameY +=Constants.FLARE_PADDING;
			runY+=Constants.FLARE_PADDING;
			rankY += Constants.HUD_PADDING;
			break;
		case 5:
			nameY +=Constants.FLARE_PADDING;
			runY+=Constants.FLARE_PADDING;
			rankY += Constants.CARD_PADDING;
			break;
		default:
			break;
		}
		// Placeholder controls built above already hold the earlier strings; the refreshed text is
		// used by later rebuilds and by paintForLeaderBoardLoading().
		resetTitle();

		
		Util.reallignContainer(container);	
		
		
	}

	/**
	 * Rebuilds only when the list is empty or friend data has arrived, so repeated update() calls
	 * leave the placeholders alone until data comes. With a fetched but empty list, the scroll
	 * stays empty and the flag is still set.
	 */
	public void getFriendList() {
		ScrollableContainer Scrollablecontainer = (ScrollableContainer) Util.findControl(container, ID_FACEBOOK_SCROLL);
		if (Scrollablecontainer.isEmpty() || Constant.LEADERBOARD_RANKERS_FRIEND_FETCHED) {
			Scrollablecontainer.removeAll();

			if (Constant.LEADERBOARD_RANKERS_FRIEND_FETCHED) {

				((LinearLayout)  Scrollablecontainer.getLayout()).setAllignmentY(0);
				((LinearLayout)  Scrollablecontainer.getLayout()).setPadding(0);
				for (int i = 0; i < Constant.LEADERBOARD_RANKERS_FRIEND_LIST.size(); i++) {

					ScoreInfo info = Constant.LEADERBOARD_RANKERS_FRIEND_LIST.elementAt(i);
					LeaderBoardCustomControl custCtrl = new LeaderBoardCustomControl();
					// One row per ScoreInfo, holding its rank, user name, run value and whether it
					// is the player's own entry.
					custCtrl.reset(info.getRank(), info.getUserName(), info.getRun(), info.isSelf());
					Scrollablecontainer.addChildren(custCtrl);
				}
				// Setting this stops update() from rebuilding the list again until reset() clears
				// it.
				isFriendRecodGet = true;

			} else {

				((LinearLayout)  Scrollablecontainer.getLayout()).setAllignmentY(2);
				((LinearLayout)  Scrollablecontainer.getLayout()).setPadding(Constants.CARD_PADDING);
						
				// Two non-selectable lines are shown under a different layout alignment with
				// CARD_PADDING, in place of rows.
				TextControl textControl = new TextControl();
				textControl.setText(fetchingStr);
				textControl.setBorderColor(0xFFFFFFFF);
				textControl.setFont(Constants.FONT_MEDIUM);
				textControl.setSelectable(false);
				textControl.setPallate(0);
				Scrollablecontainer.addChildren(textControl);
				
				
				textControl = new TextControl();
				textControl.setText(plzWaitStr);
				textControl.setBorderColor(0xFFFFFFFF);
				textControl.setFont(Constants.FONT_MEDIUM);
				textControl.setSelectable(false);
				textControl.setPallate(0);
				Scrollablecontainer.addChildren(textControl);
				
				
			}
			
			Util.reallignContainer(container);			

			
		}

	}

	
	/**
	 * Local counterpart of getFriendList(); it follows the same empty-or-fetched rule and uses the
	 * same placeholder handling.
	 */
	public void getLocalList() {
		ScrollableContainer Scrollablecontainer = (ScrollableContainer) Util.findControl(container, ID_LOCAL_SCROLL);
		
		if (Scrollablecontainer.isEmpty() || Constant.LEADERBOARD_RANKERS_LOCAL_FETCHED) {
			Scrollablecontainer.removeAll();

			if (Constant.LEADERBOARD_RANKERS_LOCAL_FETCHED) {
				
				
				((LinearLayout)  Scrollablecontainer.getLayout()).setAllignmentY(0);
				((LinearLayout)  Scrollablecontainer.getLayout()).setPadding(0);

				
				for (int i = 0; i < Constant.LEADERBOARD_RANKERS_LOCAL_LIST.size(); i++) {

					ScoreInfo info = Constant.LEADERBOARD_RANKERS_LOCAL_LIST.elementAt(i);
					LeaderBoardCustomControl custCtrl = new LeaderBoardCustomControl();
					custCtrl.reset(info.getRank(), info.getUserName(), info.getRun(), info.isSelf());
					Scrollablecontainer.addChildren(custCtrl);
				}
				isLocalRecordGet = true;

			} else {

				((LinearLayout)  Scrollablecontainer.getLayout()).setAllignmentY(2);
				((LinearLayout)  Scrollablecontainer.getLayout()).setPadding(Constants.CARD_PADDING);
				
				TextControl textControl = new TextControl();
				textControl.setText(fetchingStr);
				textControl.setBorderColor(0xFFFFFFFF);
				textControl.setFont(Constants.FONT_MEDIUM);
				textControl.setSelectable(false);
				textControl.setPallate(0);
				Scrollablecontainer.addChildren(textControl);
				
				textControl = new TextControl();
				textControl.setText(plzWaitStr);
				textControl.setBorderColor(0xFFFFFFFF);
				textControl.setFont(Constants.FONT_MEDIUM);
				textControl.setSelectable(false);
				textControl.setPallate(0);
				Scrollablecontainer.addChildren(textControl);
				
			}
			
			Util.reallignContainer(container);			
			
		} 
		
	}

	/**
	 * Global counterpart of getFriendList(); it sets isGlobalRecordGet once rows have been built
	 * from the fetched global list.
	 */
	public void getGlobalList() {
		
		ScrollableContainer Scrollablecontainer = (ScrollableContainer) Util.findControl(container, ID_GLOBAL_SCROLL);
		if (Scrollablecontainer.isEmpty() || Constant.LEADERBOARD_RANKERS_GLOBAL_FETCHED) {
			Scrollablecontainer.removeAll();
			
			
			if (Constant.LEADERBOARD_RANKERS_GLOBAL_FETCHED) {
				

				((LinearLayout)  Scrollablecontainer.getLayout()).setAllignmentY(0);
				((LinearLayout)  Scrollablecontainer.getLayout()).setPadding(0);

				for (int i = 0; i < Constant.LEADERBOARD_RANKERS_GLOBAL_LIST.size(); i++) {

					ScoreInfo info = Constant.LEADERBOARD_RANKERS_GLOBAL_LIST.elementAt(i);
					LeaderBoardCustomControl custCtrl = new LeaderBoardCustomControl();
					custCtrl.reset(info.getRank(), info.getUserName(), info.getRun(), info.isSelf());
					Scrollablecontainer.addChildren(custCtrl);
				}
				isGlobalRecordGet = true;

			} else {

			

				((LinearLayout)  Scrollablecontainer.getLayout()).setAllignmentY(2);
				((LinearLayout)  Scrollablecontainer.getLayout()).setPadding(Constants.CARD_PADDING);
	
				
				TextControl textControl = new TextControl();
				textControl.setText(fetchingStr);
				textControl.setBorderColor(0xFFFFFFFF);
				textControl.setFont(Constants.FONT_MEDIUM);
				textControl.setSelectable(false);
				textControl.setPallate(0);
				Scrollablecontainer.addChildren(textControl);
				
				textControl = new TextControl();
				textControl.setText(plzWaitStr);
				textControl.setBorderColor(0xFFFFFFFF);
				textControl.setFont(Constants.FONT_MEDIUM);
				textControl.setSelectable(false);
				textControl.setPallate(0);
				Scrollablecontainer.addChildren(textControl);
				
				
				
			}
			Util.reallignContainer(container);			

		}

	}
	
	/**
	 * Reloads both placeholder strings from vector entries 71 and 282, then realigns the
	 * container.
	 */
	public void resetTitle(){
		fetchingStr = (String) MyGameCanvas.getInstance().getVector().elementAt(71) + "...";
		plzWaitStr = (String) MyGameCanvas.getInstance().getVector().elementAt(282);
		Util.reallignContainer(container);			
	}

	/**
	 * Registers the font at slot 0 and five button and tab images at slots 25–29 before the layout
	 * file is parsed. The layout is loaded with 1280 by 800 and the actual screen size.
	 */
	private void loadContainer() {
		try {

			ResourceManager.getInstance().setFontResource(0, Constants.FONT_MEDIUM);
			ResourceManager.getInstance().setImageResource(25, Constants.IMG_BG_GRAY_BUTTON.getImage());
			ResourceManager.getInstance().setImageResource(26, Constants.IMG_BG_GREEN_BUTTON.getImage());
			ResourceManager.getInstance().setImageResource(27, Constants.IMG_LEADERBOARD_F.getImage());
			ResourceManager.getInstance().setImageResource(28, Constants.IMG_LEADERBOARD_G.getImage());
			ResourceManager.getInstance().setImageResource(29, Constants.IMG_LEADERBOARD_LOCAL.getImage());

			
			container = Util.loadContainer(GTantra.getFileByteData(MENU_LEADERBOARD, GameActivity.getInstance()), 1280, 800, Constants.SCREEN_WIDTH,
					Constants.SCREEN_HEIGHT, true);

			// Events with id 4 or 0 are handled the same way; each button selects its tab index,
			// turns itself green and turns the other two gray.
			container.setEventManager(new EventManager() {

				@Override
				public void event(Event event) {
					if (event.getEventId() == 4 || event.getEventId() == 0) {
						switch (event.getSource().getId()) {
						case ID_GLOBAL_BUTTON:
							SoundManager.getInstance().playSound(1);
							GoogleAnalytics.eventsPlay("Leaderboard Global");
							tabControl.setSelectedIndex(0);
							Util.findControl(container, ID_GLOBAL_BUTTON).setBgImage(Constants.IMG_BG_GREEN_BUTTON.getImage());
							Util.findControl(container, ID_LOCAL_BUTTON).setBgImage(Constants.IMG_BG_GRAY_BUTTON.getImage());
							Util.findControl(container, ID_FACEBOOK_BUTTON).setBgImage(Constants.IMG_BG_GRAY_BUTTON.getImage());
							break;
						case ID_LOCAL_BUTTON:
							SoundManager.getInstance().playSound(1);
							GoogleAnalytics.eventsPlay("Leaderboard Local");
							tabControl.setSelectedIndex(1);
							Util.findControl(container, ID_GLOBAL_BUTTON).setBgImage(Constants.IMG_BG_GRAY_BUTTON.getImage());
							Util.findControl(container, ID_LOCAL_BUTTON).setBgImage(Constants.IMG_BG_GREEN_BUTTON.getImage());
							Util.findControl(container, ID_FACEBOOK_BUTTON).setBgImage(Constants.IMG_BG_GRAY_BUTTON.getImage());
							
							break;
						
						case ID_FACEBOOK_BUTTON:
							SoundManager.getInstance().playSound(1);
							GoogleAnalytics.eventsPlay("Leaderboard FB Friends");
							tabControl.setSelectedIndex(2);
							Util.findControl(container, ID_GLOBAL_BUTTON).setBgImage(Constants.IMG_BG_GRAY_BUTTON.getImage());
							Util.findControl(container, ID_LOCAL_BUTTON).setBgImage(Constants.IMG_BG_GRAY_BUTTON.getImage());
							Util.findControl(container, ID_FACEBOOK_BUTTON).setBgImage(Constants.IMG_BG_GREEN_BUTTON.getImage());
							break;
						default:
							break;

						}

					}
				}
			});

		} catch (Exception e) {
			// Any failure is only printed, so the method returns normally even when the layout did
			// not load.
			e.printStackTrace();
		}

	}

	/**
	 * Draw order matters: the shadow is drawn before the full-screen black fill at alpha 0xA0
	 * (160), so it appears dimmed. The bar, the container, the HUD, the three column headers and
	 * the corner buttons are then drawn on top.
	 */
	public void paint(Canvas canvas, Paint paint) {

		GraphicsUtil.drawBitmap(canvas, shadowImage, shadowX, shadowY, 0, paint);
		
		GraphicsUtil.fillRect(0, 0, Constants.SCREEN_WIDTH, Constants.SCREEN_HEIGHT, Color.BLACK, 0xA0, canvas, paint);
		
		GraphicsUtil.drawBitmap(canvas, Constants.DONATE_BAR.getImage(), (Constants.SCREEN_WIDTH >> 1), rayBarContainerY, 24,
				paint);
		
		
		container.paintUI(canvas, paint);

		
		Hud.getInstance().paintMenuHud(canvas, paint);
		
		Constants.FONT_MEDIUM.setColor(0x29);
		Constants.FONT_MEDIUM.drawString(canvas, (String) MyGameCanvas.getInstance().getVector().elementAt(286), rankX, rankY, 20, paint);
		Constants.FONT_MEDIUM.setColor(0x29);
		Constants.FONT_MEDIUM.drawString(canvas, (String) MyGameCanvas.getInstance().getVector().elementAt(287), NameX, nameY, 0, paint);
		Constants.FONT_MEDIUM.setColor(0x29);
		Constants.FONT_MEDIUM.drawString(canvas, (String) MyGameCanvas.getInstance().getVector().elementAt(288), runX, runY, 0, paint);		
		paintButton(canvas, paint);
		
	}
	
	/**
	 * Same as paint(), plus the two placeholder strings centred horizontally. With a screen 800
	 * high and text 30 high, the first line is drawn at y 370 and the second at y 460.
	 */
	public void paintForLeaderBoardLoading(Canvas canvas, Paint paint) {

		GraphicsUtil.drawBitmap(canvas, shadowImage, shadowX, shadowY, 0, paint);
		
		GraphicsUtil.fillRect(0, 0, Constants.SCREEN_WIDTH, Constants.SCREEN_HEIGHT, Color.BLACK, 0xA0, canvas, paint);
		
		GraphicsUtil.drawBitmap(canvas, Constants.DONATE_BAR.getImage(), (Constants.SCREEN_WIDTH >> 1), rayBarContainerY, 24,
				paint);
		
		
		container.paintUI(canvas, paint);

		
		Hud.getInstance().paintMenuHud(canvas, paint);
		
		Constants.FONT_MEDIUM.setColor(0x29);
		Constants.FONT_MEDIUM.drawString(canvas, (String) MyGameCanvas.getInstance().getVector().elementAt(286), rankX, rankY, 20, paint);
		Constants.FONT_MEDIUM.setColor(0x29);
		Constants.FONT_MEDIUM.drawString(canvas, (String) MyGameCanvas.getInstance().getVector().elementAt(287), NameX, nameY, 0, paint);
		Constants.FONT_MEDIUM.setColor(0x29);
		Constants.FONT_MEDIUM.drawString(canvas, (String) MyGameCanvas.getInstance().getVector().elementAt(288), runX, runY, 0, paint);		
		paintButton(canvas, paint);

		Constants.FONT_MEDIUM.setColor(0x00);		
		Constants.FONT_MEDIUM.drawString(canvas, fetchingStr, (Constants.SCREEN_WIDTH-Constants.FONT_MEDIUM.getStringWidth(fetchingStr))>>1, (Constants.SCREEN_HEIGHT>>1)-Constants.FONT_MEDIUM.getStringHeight(fetchingStr), 0, paint);		
		Constants.FONT_MEDIUM.drawString(canvas, plzWaitStr, (Constants.SCREEN_WIDTH- Constants.FONT_MEDIUM.getStringWidth(plzWaitStr))>>1, (Constants.SCREEN_HEIGHT>>1)+(Constants.FONT_MEDIUM.getStringHeight(plzWaitStr)<<1), 0, paint);

		
	}
	
	
	/**
	 * Uses the HUD variant for the win menu and draws only the back button, matching
	 * pointerReleased(), which ignores the store button when isFromWinMenu is set.
	 */
	public void paintForWin(Canvas canvas, Paint paint){

		GraphicsUtil.drawBitmap(canvas, shadowImage, shadowX, shadowY, 0, paint);
		
		GraphicsUtil.fillRect(0, 0, Constants.SCREEN_WIDTH, Constants.SCREEN_HEIGHT, Color.BLACK, 0xA0, canvas, paint);
		
		
		GraphicsUtil.drawBitmap(canvas, Constants.DONATE_BAR.getImage(), (Constants.SCREEN_WIDTH >> 1), rayBarContainerY, 24,
				paint);
		
		container.paintUI(canvas, paint);

		Hud.getInstance().paintMenuHudLeaderBordWin(canvas, paint);

		
		Constants.FONT_MEDIUM.setColor(0x29);
		Constants.FONT_MEDIUM.drawString(canvas, (String) MyGameCanvas.getInstance().getVector().elementAt(286), rankX, rankY, 20, paint);
		Constants.FONT_MEDIUM.setColor(0x29);
		Constants.FONT_MEDIUM.drawString(canvas, (String) MyGameCanvas.getInstance().getVector().elementAt(287), NameX, nameY, 0, paint);
		Constants.FONT_MEDIUM.setColor(0x29);
		Constants.FONT_MEDIUM.drawString(canvas, (String) MyGameCanvas.getInstance().getVector().elementAt(288), runX, runY, 0, paint);		
		
		
		GraphicsUtil.drawBitmap(canvas, Constants.BACK_BUTTON.getImage(), lskButtonX, lskButtonY, 0,  paint);
		
	
	}
	
	
	
	/**
	 * Layout file passed to GTantra.getFileByteData in loadContainer().
	 */
	private static final String MENU_LEADERBOARD = "/leaderboard.menuex";

	
	/**
	 * Control ids inside the layout: the tab panes, the three selector buttons, the tab control,
	 * the three scroll lists and the header label container.
	 */
	private static final int ID_FACEBOOK = 17;
	private static final int ID_LOCAL = 14;
	private static final int ID_GLOBAL = 8;
	
	private static final int ID_GLOBAL_BUTTON = 60;
	private static final int ID_LOCAL_BUTTON = 61;
	private static final int ID_FACEBOOK_BUTTON = 62;
	
	private static final int ID_TAB_CONTROL = 7;
	private static final int ID_FACEBOOK_SCROLL = 58;
	private static final int ID_GLOBAL_SCROLL = 56;
	private static final int ID_LOCAL_SCROLL = 57;
	private static final int ID_LABEL_CONTAINER = 9;
	
	
	/**
	 * Draws both corner buttons at the positions computed in load().
	 */
	public void paintButton(Canvas canvas, Paint paint) {
		
		
		GraphicsUtil.drawBitmap(canvas, Constants.BACK_BUTTON.getImage(), lskButtonX, lskButtonY, 0,  paint);
		GraphicsUtil.drawBitmap(canvas, Constants.STORE_BUTTON.getImage(), rskButtonX, rskButtonY, 0,  paint);
	

		
	}
	
    /**
     * True once the matching list has been filled from fetched data; reset() clears all three.
     */
    private boolean  isGlobalRecordGet = false, isLocalRecordGet = false, isFriendRecodGet = false;
	
	
	private int  lskButtonW,  lskButtonH, lskButtonX, lskButtonY;
	private int  rskButtonW,  rskButtonH, rskButtonX, rskButtonY;
	
	
	
	/**
	 * Called repeatedly; each list keeps retrying until its fetched flag turns true and rows are
	 * built.
	 */
	public void update() {

		if (!isGlobalRecordGet) {
			getGlobalList();
		}
		
		if (!isFriendRecodGet) {
			getFriendList();
		}
		if (!isLocalRecordGet) {
			getLocalList();
		}

		
	}

	/**
	 * Presses on the HUD or on either corner button are consumed here and not passed to the
	 * container; the buttons act on release.
	 */
	public void pointerPressed(int x, int y){
		
		if (Hud.getInstance().pointerPressed(x, y)) {
			return;
		}
		
		
		if (com.garlevel.gamehelper.Util.isInRect(lskButtonX, lskButtonY, lskButtonW, lskButtonH, x, y)) {
			return;
		}
		
		if (com.garlevel.gamehelper.Util.isInRect(rskButtonX, rskButtonY, rskButtonW, rskButtonH, x, y)) {
			return;
		}		
		
		container.pointerPressed(x, y);	
		
	}
	
	
	
	
	public void pointerReleased(int x, int y){
		
		if (Hud.getInstance().pointerReleased(x, y)) {
			return;
		}
		
		// When opened from the win menu, back only hides this overlay and clears the win menu's
		// pressed state. Otherwise it counts the visit and switches the canvas to state 3.
		if (com.garlevel.gamehelper.Util.isInRect(lskButtonX, lskButtonY, lskButtonW, lskButtonH, x, y)) {
			
			SoundManager.getInstance().playSound(1);
			
			if(isFromWinMenu){
				WinMenu.getInstance().setLeaderBoardButtonPressed(false);
				setFromWinMenu(false);
				WinMenu.getInstance().setLeaderBordVisible(false);
			} else {

				com.tellalin.Constants.leaderBoardcount++;
				// When the counter reaches LEADERBOARD_COUNT it is reset to 0 and the activity
				// shows an ad, so an ad appears once every LEADERBOARD_COUNT exits.
				if(com.tellalin.Constants.leaderBoardcount == com.tellalin.Constants.LEADERBOARD_COUNT){
					com.tellalin.Constants.leaderBoardcount = 0;
					GameActivity.getInstance().getHeyzapCustom().displayAd();
				}
				
				MyGameCanvas.setMyGameCanvasState(3);
			}
			return;
		}
		// The store button acts only when this screen was not opened from the win menu. It resets
		// the store with 0 and the current state, then moves to state 17.
		if (!isFromWinMenu && com.garlevel.gamehelper.Util.isInRect(rskButtonX, rskButtonY, rskButtonW, rskButtonH, x, y)) {
			
			SoundManager.getInstance().playSound(1);
			Store.getInstance().reset(0, MyGameCanvas.getMyGameCanvasState());
			MyGameCanvas.setMyGameCanvasState(17);
			return;
		}
		
		
		container.pointerReleased(x, y);
		
	}
	
	
	
	
	/**
	 * Drags over the HUD or the corner buttons are absorbed, so they do not scroll the lists.
	 */
	public void pointerDragged(int x, int y){
		
		if (Hud.getInstance().pointerDragged(x, y)) {
			return;
		}
		if (com.garlevel.gamehelper.Util.isInRect(lskButtonX, lskButtonY, lskButtonW, lskButtonH, x, y)) {
			
			return;
		}
		if (com.garlevel.gamehelper.Util.isInRect(rskButtonX, rskButtonY, rskButtonW, rskButtonH, x, y)) {
			
			return;
		}
		container.pointerDragged(x, y);
		
	}
	/**
	 * A scale of −1 on x mirrors left to right, and −1 on y mirrors top to bottom. createBitmap
	 * with filtering on builds a new bitmap the same size as src.
	 */
	public static Bitmap flip(Bitmap src, int type) {

		Matrix matrix = new Matrix();
		if (type == FLIP_VERTICAL) {
			matrix.preScale(1.0f, -1.0f);
		} else if (type == FLIP_HORIZONTAL) {
			matrix.preScale(-1.0f, 1.0f);
		} else {
			return null;
		}

		return Bitmap.createBitmap(src, 0, 0, src.getWidth(), src.getHeight(), matrix, true);

	}

	public void setFromWinMenu(boolean isFromWinMenu) {
		this.isFromWinMenu = isFromWinMenu;
	}
	
	/**
	 * Hardware back key; unlike the back button it does not reset the win menu's pressed flag and
	 * does not touch the ad counter.
	 */
	public void pressBackKey() {

		SoundManager.getInstance().playSound(1);
		if (isFromWinMenu) {
			setFromWinMenu(false);
			WinMenu.getInstance().setLeaderBordVisible(false);
		} else {
			MyGameCanvas.setMyGameCanvasState(3);
		}

	}

}
