/*
 * Shows a single card's upgrade screen as a singleton overlay. It loads a menu container from a
 * layout file, fills its text controls, draws custom content for each control id in paintItem, and
 * routes pointer input to the menu. load() must run first, then createUpgradePopup() binds the
 * card control and restarts the zoom-out start animation. The animation's completion event sets
 * isStartAnimOver, which gates the unlock pulse and the flares. After setCardUpgradeEfect,
 * painting drives a frame-by-frame chain: bar animation, then card effect, then a control refresh.
 * Pointer input is ignored while the unlock or upgrade sequence runs.
 */
package com.garlevel.menu;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.animlib.ENAnimation;
import com.garlevel.animlib.ENLayer;
import com.garlevel.designer.CardUpgradeDesigner;
import com.garlevel.effectengine.Effect;
import com.garlevel.gamehelper.GameActivity;
import com.garlevel.gamehelper.SoundManager;
import com.garlevel.googleAnalytics.CustomGoogleAnalytics;
import com.garlevel.gtantra.GAnim;
import com.garlevel.gtantra.GTantra;
import com.garlevel.gtantra.GraphicsUtil;
import com.garlevel.help.HelpDeseigner;
import com.garlevel.help.HelpPainter;
import com.garlevel.miniframework.Control;
import com.garlevel.miniframework.Event;
import com.garlevel.miniframework.EventManager;
import com.garlevel.miniframework.EventQueue;
import com.garlevel.miniframework.ResourceManager;
import com.garlevel.miniframework.ScrollableContainer;
import com.garlevel.miniframework.Util;
import com.garlevel.miniframework.animation.StartAnimZoomOut;
import com.garlevel.miniframework.animation.StartAnimation;
import com.garlevel.miniframework.controls.MultilineTextControl;
import com.garlevel.miniframework.controls.TextControl;
import com.garlevel.serverReading.UserProfileInformation;
import com.braranix.sachinsagalite.Constants;
import com.braranix.sachinsagalite.GameCards;
import com.braranix.sachinsagalite.Hud;
import com.braranix.sachinsagalite.MyGameCanvas;
import com.braranix.sachinsagalite.PaintCards;
import com.braranix.sachinsagalite.ScaleCanvas;

public class CardUpgradePopUpMenu{

	/**
	 * Created lazily by getInstance with no synchronization.
	 */
	private static CardUpgradePopUpMenu instance;
	/**
	 * Layout loaded by loadMenu; controls are fetched by numeric id (0 animated root, 16 upgrade
	 * button, 23 close button). unload sets it to null.
	 */
	private ScrollableContainer cardMenu;

	/**
	 * Copied from the card control in resetControl and drawn as "N%" by items 15 and 26.
	 */
	private int percentage;
	private boolean isCardUnlockPopup = false;
	private ENAnimation unlockEffect;
	private boolean isPlayUnlockEffect;
	private Effect cardUpgradeEffect;
	private GAnim levelbarAnim;
	private boolean plauUPgradeEffectOnCard;
	private Effect timingBarEfect;
	/**
	 * Index into unlockCardScaleArray. It advances once per paint of item 2 after the start
	 * animation; reaching 3 starts the unlock effect, and indices below 5 use the gray tint.
	 */
	private int unlockCardScaleCounter = 0;

	/**
	 * Per-frame scale in percent. Seven entries give a seven-frame pulse: 90, 100, 100, 90, then
	 * full size.
	 */
	private int[] unlockCardScaleArray = { 90, 100, 100, 90, 100, 100, 100, };
	private boolean playUpgradeEffect = false;

	boolean isStartAnimOver = false;
	boolean isCardmaxUpgraded = false;

	/**
	 * Percentage handed to card painting and to ScaleCanvas for every card-area draw.
	 */
	public static int cardPercentage = 120;
	Paint paint = new Paint();

	/**
	 * Vertical offset added to card drawing, set in load as the absolute minimum Y of HUD frame 6;
	 * a minimum of -40 gives 40.
	 */
	private int actualY;

	private ENAnimation flareAnim1;
	private ENAnimation flareAnim2;
	private int flareAnimX;
	private int flareAnimY;

	private int flareAnimW;
	private int flareAnimH;

	private int[] alphaArra = new int[] { 255, 220, 190, 150 };

	/**
	 * Price text scale in percent for the first three frames of the price animation.
	 */
	private int[] zoomArray = new int[] { 105, 110, 110 };

	/**
	 * Counts the upward-drift frames of the price text, capped at 5.
	 */
	private int alphaArrayCounter = 0;

	private int zoomArrayCounter = 0;

	private int price;

	/**
	 * Accumulated upward offset of the price text; after five drift frames it equals 5 ×
	 * CARD_PADDING.
	 */
	private int priceChangingY = 0;

	private boolean isMovePrice = false;

	/**
	 * Static so the static setXpOver can read it; upgrade() sets it and setXpOver consumes it.
	 */
	static boolean isXpLevelIncrease = false;

	private boolean paintEffect;

	private Effect scoregetEffect;

	/**
	 * Set by the close event or the back key and consumed on the next paint of control 23, so
	 * closing happens during painting.
	 */
	private boolean closePressed = false;

	/**
	 * 0 selects frame 66, timing effect 1 and the type-0 description; any other value selects
	 * frame 67, effect 2 and the other text.
	 */
	int cardType = 0;

	UpgradeCardCustomeControl cardCustomControl;

	/**
	 * Resized background registered as image resource 7, so load() builds it before loadMenu().
	 */
	Bitmap bmp;

	/**
	 * Private so callers go through getInstance.
	 */
	private CardUpgradePopUpMenu() {
	}

	/**
	 * Rewinds the unlock effect and scale index so each unlock restarts the pulse from its first
	 * entry; unlockEffect exists only after load().
	 */
	public void setCardUnlockPopup(boolean isCardUnlockPopup) {
		this.isPlayUnlockEffect = false;
		this.unlockEffect.reset();
		this.unlockCardScaleCounter = 0;
		this.isCardUnlockPopup = isCardUnlockPopup;
	}

	/**
	 * Starts the upgrade chain that paintItem advances. Flares are rewound, and the timing bar
	 * effect is rebuilt for the current card type; a creation exception is swallowed.
	 */
	public void setCardUpgradeEfect() {
		plauUPgradeEffectOnCard = false;
		playUpgradeEffect = true;

		timingBarEfect = null;

		flareAnim1.reset();
		((ENLayer)flareAnim1.getLayers().elementAt(1)).setVisible(false);
		flareAnim2.reset();
		((ENLayer)flareAnim2.getLayers().elementAt(1)).setVisible(false);

		try {
			if (cardType == 0) {
				
				timingBarEfect = Constants.hudEffectGroup.createEffect(1);

			} else {
				
				timingBarEfect = Constants.hudEffectGroup.createEffect(2);
			}

		} catch (Exception e) {
		}

		timingBarEfect.reset();
		cardUpgradeEffect.reset();
		levelbarAnim.reset();
		timingBarEfect.reset();

		// Rewinding these counters and setting isMovePrice makes item 26 replay the price
		// zoom-then-drift.
		alphaArrayCounter = 0;
		zoomArrayCounter = 0;
		priceChangingY = 0;
		isMovePrice = true;
	}

	/**
	 * Binds the card control and restarts the popup. isStartAnimOver is cleared so the unlock
	 * pulse and flares wait for the new animation's completion event (id 5).
	 */
	public void createUpgradePopup(UpgradeCardCustomeControl cardCustomControl) {
		UpgradeCards.IS_CARD_UPGRADED = false;
		this.cardCustomControl = cardCustomControl;
		isStartAnimOver = false;
		Control ctrl = (Control) Util.findControl(cardMenu, 0);
		StartAnimation anim = new StartAnimZoomOut();
		((StartAnimZoomOut) anim).setSteps(5);
		anim.registerControl(ctrl);
		ctrl.setStartAnimation(anim);
		anim.reset();
		ctrl.setClickable(true);
		EventQueue.getInstance().addEvent(new Event(0, ctrl, null));
		ctrl.resetAnimations();
		// Passes true so the start animation just attached is kept.
		resetControl(true);

		try {
			// On failure the previous scoregetEffect is kept.
			scoregetEffect = Constants.findingOpponentEffect.createEffect(14);
		} catch (Exception e) {
		}

	}

	/**
	 * @param shoulPlayStartAnim
	 *            false removes the start animation of the container before the
	 *            controls are refreshed
	 */
	public void resetControl(boolean shoulPlayStartAnim) {
		// With false, the root's start animation is removed so a refresh after an upgrade does not
		// replay the zoom-out.
		if (!shoulPlayStartAnim) {
			((Control) Util.findControl(cardMenu, 0)).setStartAnimation(null);
		}
		

		
		isCardmaxUpgraded = false;
		percentage = cardCustomControl.getPercentage();
		// setText re-enables the upgrade button, so it must run before the level check below
		// decides whether to disable it.
		setText(cardCustomControl.getCardType(), cardCustomControl.getCardID());

		int cardCurrentLevel = GameCards.getCurrentLevel(cardCustomControl.getCardID());
		int totalCardCount = GameCards.getTotalCollectedCards(cardCustomControl.getCardID());

		// Upgrade is possible only while the next level is below the card type's maximum. Button
		// 16 is then active only when collected cards reach the threshold: 3 collected against 5
		// needed gives a gray, unselectable button.
		if(GameCards.getCurrentLevel(cardCustomControl.getCardID())+ 1  <GameCards.getMaxLevel(cardCustomControl.getCardType()) ){
			((Control) Util.findControl(cardMenu, 15)).setVisible(true);		
			int maxUpgradeCount = GameCards.getMaxCardsToUpgradeLevel(cardCustomControl.getCardType(), cardCurrentLevel);

			TextControl textControl = ((TextControl) Util.findControl(cardMenu, 16));
			if (totalCardCount < maxUpgradeCount) {
				textControl.setGrayScale(true);
				textControl.setSelectable(false);
			} else {
				textControl.setGrayScale(false);
				textControl.setSelectable(true);
			}
			
		} else{
			// At max level the button is always disabled.
			isCardmaxUpgraded = true;
			
			TextControl textControl = ((TextControl) Util.findControl(cardMenu, 16));
			textControl.setSelectable(false);
			textControl.setGrayScale(true);
			((Control) Util.findControl(cardMenu, 15)).setVisible(false);
		}
			
		
		
		((Control) Util.findControl(cardMenu, 15)).setVisible(false);
		// Re-lays out the container after text and visibility changes. Control 15 ends hidden
		// whichever branch ran.
		Util.reallignContainer(cardMenu);

	}

	public static CardUpgradePopUpMenu getInstance() {
		if (instance == null) {
			instance = new CardUpgradePopUpMenu();
		}

		return instance;
	}

	public void update() {

	}

	public void paint(Canvas c, Paint paint) {
		// Dims the whole screen with alpha 240 behind the menu. The level-up popup takes
		// precedence over the card-add popup, so at most one of them is drawn.
		GraphicsUtil.fillRect(0, 0, Constants.SCREEN_WIDTH, Constants.SCREEN_HEIGHT,0xff0b2230, 240, c, this.paint);
		cardMenu.paintUI(c, paint);
		if (LevelUpPopUp.getInstance().isLevelUp()) {
			LevelUpPopUp.getInstance().paint(c, paint);
		} else {

			if (CardAddPopUp.getInstance().isCardCollect()) {
				CardAddPopUp.getInstance().paint(c, paint);
			}
		}

		// Both flares are centered horizontally, and the second is drawn flareAnimH below the
		// first; the geometry comes from the start-animation completion event.
		if (isStartAnimOver && playUpgradeEffect) {
			if (!flareAnim1.isAnimOver()) {

				flareAnim1.render(c, Constants.SCREEN_WIDTH >> 1, flareAnimY, Constants.flareEAnimGroup, paint, false);
			}
			if (!flareAnim2.isAnimOver()) {
				flareAnim2.render(c, Constants.SCREEN_WIDTH >> 1, flareAnimY + flareAnimH, Constants.flareEAnimGroup, paint, false);
			}
		}
	}

	/**
	 * Draws the custom content for the control whose id is given, using that control's bounds.
	 */
	public void paintItem(Canvas g, int id, int index, int x, int y, int w, int h, Paint paint) {

		switch (id) {
		case 2:
			// Unlock mode: the card pulses through the scale array, then stays at full size while
			// the unlock effect plays.
			if (isCardUnlockPopup == true) {
				if (unlockCardScaleArray.length > unlockCardScaleCounter) {
					// At index 0 the factor is 90/100 = 0.9.
					float scalefactor = (unlockCardScaleArray[unlockCardScaleCounter]) / 100f;

					g.save();

					g.scale(scalefactor, scalefactor, (w >> 1), (h >> 1));
					if (unlockCardScaleCounter < 5) {
						paintCard(g, id, index, x, y, w, h, Constants.paintGrayImageTint);
					} else {
						paintCard(g, id, index, x, y, w, h, PaintCards.getHDPaint());
					}
					g.restore();
					// The index advances only after the start animation ends, so the pulse holds
					// its first frame during the zoom-out.
					if (isStartAnimOver) {
						unlockCardScaleCounter++;

						if (unlockCardScaleCounter == 3) {
							isPlayUnlockEffect = true;
						}
					}
				} else {
					paintCard(g, id, index, x, y, w, h, PaintCards.getHDPaint());
				}

				if (isPlayUnlockEffect) {
					if (unlockEffect.isAnimOver() == false) {
						unlockEffect.render(g, x + (w >> 1), y + (h >> 1), Constants.cardUnockEAnimGroup, paint, false);
					} else {
						// When the unlock effect finishes, unlock mode ends, which re-enables
						// pointer input.
						isPlayUnlockEffect = false;
						isCardUnlockPopup = false;
						unlockEffect.reset();
					}
				}

			} else {

				paintCard(g, id, index, x, y, w, h, PaintCards.getHDPaint());

				// Second stage of the upgrade chain. It runs once the bar animation below has
				// finished. When the card effect ends, all upgrade state is rewound and
				// resetControl(false) refreshes the controls without replaying the zoom-out.
				if (plauUPgradeEffectOnCard) { // PAINT FINAL CARD EFFECT
					if (cardUpgradeEffect.isEffectOver() == false) {
						ScaleCanvas.scaleCanvas(g, cardPercentage, x, actualY + y);
						cardUpgradeEffect.paint(g, x, y + actualY, false, 0, paint);
						ScaleCanvas.restoreCanvas(g);

					} else {
						plauUPgradeEffectOnCard = false;
						playUpgradeEffect = false;
						cardUpgradeEffect.reset();
						levelbarAnim.reset();
						timingBarEfect.reset();

						alphaArrayCounter = 0;
						zoomArrayCounter = 0;
						priceChangingY = 0;
						isMovePrice = false;
						resetControl(false);
					}

				} else {
					// First stage: the level bar animation plays until it reports completion, then
					// hands over to the card effect.
					if (playUpgradeEffect && !levelbarAnim.isAnimationOver())// PAINT BAR EFFECT
					{
						ScaleCanvas.scaleCanvas(g, cardPercentage, x, actualY + y);
						levelbarAnim.render(g, x, y + actualY, 0, false, paint);
						ScaleCanvas.restoreCanvas(g);

						if (levelbarAnim.isAnimationOver() == true) {
							plauUPgradeEffectOnCard = true;
						}
					}

				}

			}
			break;
		case 15:// COLLECT CARD COLOR
		{

			// Frame 55 plus the percentage laid out in the box given by
			// UPGRADE_CARD_MENU_COIN_COLLISIONS.
			Constants.HUD_GTANTRA.DrawFrame(g, 55, x, y, 0, paint);
			Constants.FONT_MEDIUM.setColor(25);
			Constants.FONT_MEDIUM.drawPage(g, percentage + "%", x + Constants.UPGRADE_CARD_MENU_COIN_COLLISIONS[0], y + Constants.UPGRADE_CARD_MENU_COIN_COLLISIONS[1], Constants.UPGRADE_CARD_MENU_COIN_COLLISIONS[2],
					Constants.UPGRADE_CARD_MENU_COIN_COLLISIONS[3], 272, paint);

		}
			break;

		case 23:
			paintCloseButton(g, x, y, w, h, paint);
			break;
		case 25:
			if (cardType == 0) {
				Constants.HUD_GTANTRA.DrawFrame(g, 66, x, y, 0);
			} else {
				Constants.HUD_GTANTRA.DrawFrame(g, 67, x, y, 0);

			}

			// The timing effect overlays the bar only while an upgrade is playing.
			if (playUpgradeEffect && !timingBarEfect.isEffectOver()) {
				timingBarEfect.paint(g, x, y, false, 0, paint);
			}
			break;
		case 26:

			Constants.FONT_MEDIUM.setColor(1);

			// Trace: frames 1–3 zoom the text at 105, 110 and 110 percent. Frames 4–8 raise it by
			// 1 to 5 paddings. Frame 9 draws it at 5 paddings and stops the move. After that, no
			// text is drawn while the upgrade effect is still running.
			if (isMovePrice) {
				if (zoomArrayCounter < zoomArray.length) {
					ScaleCanvas.scaleCanvas(g, zoomArray[zoomArrayCounter], x + (w >> 1), y + (h >> 1));
					Constants.FONT_MEDIUM.drawString(g, percentage + "%", x, y, 0, paint);
					ScaleCanvas.restoreCanvas(g);
					zoomArrayCounter++;

				} else {
					if (alphaArrayCounter < 5) {
						alphaArrayCounter++;
						priceChangingY += Constants.CARD_PADDING;
					} else {
						isMovePrice = false;
					}

					Constants.FONT_MEDIUM.drawString(g, percentage + "%", x, y - priceChangingY, 0, paint);
				}

			} else if (!playUpgradeEffect) {
				Constants.FONT_MEDIUM.drawString(g, percentage + "%", x, y, 0, paint);

			}
			break;

		default:
			break;
		}

	}

	private void paintCard(Canvas g, int id, int index, int x, int y, int w, int h, Paint paint2) {
		// The card is drawn actualY lower, at cardPercentage scale.
		cardCustomControl.paintCard(g, x, y + actualY, w, h, paint2, true, cardPercentage);

		// When paintEffect is set, the score effect is centered on the card and rewound once it
		// finishes.
		if (paintEffect) {
			scoregetEffect.paint(g, x + (w >> 1), y + actualY + (h >> 1), false, cardPercentage, paint2);
			if (scoregetEffect.isEffectOver()) {
				scoregetEffect.reset();
				paintEffect = false;
			}
		}

	}

	/**
	 * When pressed, the cross is drawn for one frame at 110% around its center. The help step
	 * advances from 21 when that step is showing, and the canvas switches to state 11, which
	 * leaves this screen.
	 */
	private void paintCloseButton(Canvas g, int x, int y, int w, int h, Paint paint2) {

		if (closePressed) {

			g.save();
			g.scale(1.1f, 1.1f, x + (w >> 1), y + (h >> 1));
			GraphicsUtil.drawBitmap(g, Constants.CROSS_BUTTON_IMG.getImage(), x, y, 0, paint2);

			g.restore();

			if (HelpPainter.IsshowHelp() && HelpPainter.getCurrentIndex() == 21 && MyGameCanvas.getMyGameCanvasState() == 18 && getInstance().isIsStartAnimOver()) {
				HelpPainter.setCurrentIndex(HelpPainter.getCurrentIndex() + 1);
			}

			MyGameCanvas.setMyGameCanvasState(11);
			closePressed = false;
		} else {
			GraphicsUtil.drawBitmap(g, Constants.CROSS_BUTTON_IMG.getImage(), x, y, 0, paint2);

		}

	}

	public void setPaintEffect(boolean b) {
	}

	/**
	 * Fills font slot 0 and image slots 0–7 before loadContainer parses the layout, and clears
	 * them afterwards whether or not loading threw.
	 */
	private void loadMenu() {

		try {
			ResourceManager.getInstance().setFontResource(0, Constants.FONT_MEDIUM);
			ResourceManager.getInstance().setImageResource(0, Constants.TIMMING_BAR_1.getImage());
			ResourceManager.getInstance().setImageResource(1, Constants.TIMMING_BAR_2.getImage());
			ResourceManager.getInstance().setImageResource(2, Constants.SELECTION_BUTTON_IMG.getImage());
			ResourceManager.getInstance().setImageResource(3, Constants.UPGRADE_BUTTON_IMG.getImage());
			ResourceManager.getInstance().setImageResource(4, Constants.PRIAVCY_BUTTON_IMG.getImage());
			ResourceManager.getInstance().setImageResource(5, Constants.REQUEST_BUTTON_IMG.getImage());
			ResourceManager.getInstance().setImageResource(6, Constants.CROSS_BUTTON_IMG.getImage());
			ResourceManager.getInstance().setImageResource(7, bmp);
			
			// The layout is scaled from this 800×1280 design size to the real screen.
			int maxHeight = 1280; 	// Height for which we have designed this
									// menu

			int maxWidth = 800; // width for which we have designed this menu
			setContainerMenu(Util.loadContainer(GTantra.getFileByteData("/upgrade.menuex", GameActivity.getInstance()), maxHeight, maxWidth, Constants.SCREEN_WIDTH, Constants.SCREEN_HEIGHT, true));

			getContainerMenu().setEventManager(new EventManager() {
				@Override
				public void event(Event event) {

					// Ids 0 and 4 are handled as presses on the source control. Id 5 on control 0
					// marks the end of the start animation.
					switch (event.getEventId()) {
					case 4:
					case 0:

						switch (event.getSource().getId()) {

						case 16:
							upgradeButtonPressSound();
							upgrade();
							// Moves the tutorial from step 20 to 21 only when that step is shown
							// on canvas state 18 after the start animation.
							if (HelpPainter.IsshowHelp() && HelpPainter.getCurrentIndex() == 20 && MyGameCanvas.getMyGameCanvasState() == 18 && getInstance().isIsStartAnimOver()) {
								HelpPainter.setCurrentIndex(HelpPainter.getCurrentIndex() + 1);
							}

							break;
						case 19: // Store
							buttonPressSound();
							CustomGoogleAnalytics.eventsCardActions("Store Access");

							MyGameCanvas.setMyGameCanvasState(17);
							break;
						case 20: // Watch video
							buttonPressSound();
							CustomGoogleAnalytics.eventsCardActions("Watch Video Rewarded_Upgrade");
							

							break;
						case 23: // close button
							buttonPressSound();
							// Only flags the close; paintCloseButton performs it on the next
							// frame.
							if(!closePressed)
								 closePressed = true;
							break;
						}

						break;
					case 5:
						if (event.getSource().getId() == 0) {
							// The root is made unclickable once its animation has ended. Flare
							// geometry comes from control 1: the top is shifted down by
							// FLARE_PADDING, and the height is reduced by twice that padding plus
							// HUD_PADDING.
							event.getSource().setClickable(false);
							isStartAnimOver = true;
							Control ctrl = (Control) Util.findControl(cardMenu, 1);

							flareAnimX = Util.getActualX(ctrl);
							flareAnimY = Util.getActualY(ctrl) + Constants.FLARE_PADDING;
							flareAnimH = ctrl.getHeight() - ((Constants.FLARE_PADDING << 1) + Constants.HUD_PADDING);
							flareAnimW = ctrl.getWidth();
						}

						break;
					}
				}

			});

		} catch (Exception e) {
			e.printStackTrace();
		}
		ResourceManager.getInstance().clear();
	}


	public boolean isIsStartAnimOver() {
		return isStartAnimOver;
	}

	private void buttonPressSound() {
		SoundManager.getInstance().playSound(1);
	}

	private void upgradeButtonPressSound() {
		SoundManager.getInstance().playSound(6);
	}

	/**
	 * Computes whether the XP reward raises the player level before upgrading the card. The XP
	 * fly-out runs only with a connection, travelling from the upgrade button's center to the HUD
	 * XP bar. The profile is pushed only if earlier data was stored successfully.
	 */
	private void upgrade() {
		CustomGoogleAnalytics.eventsCardActions("Card Upgrade");
		isXpLevelIncrease = false;

		Control ctrl = Util.findControl(cardMenu, 16);
		isXpLevelIncrease = CardUpgradeDesigner.isXpLevelIncrease(CardUpgradeDesigner.XP_POINTS_ON_UPGRADE_CARD);

		if (GameActivity.checkInternetConnection()) {

			XPTraval.addXpTraval(XPTraval.XP__FRM_UPGRADE, CardUpgradeDesigner.XP_POINTS_ON_UPGRADE_CARD, "+" + CardUpgradeDesigner.XP_POINTS_ON_UPGRADE_CARD + "XP", 20, Util.getActualX(ctrl) + (ctrl.getWidth() >> 1), Util.getActualY(ctrl) + (ctrl.getHeight() >> 1), Hud.get_XPBar_X(), Hud.get_XPBar_Y());
		}
		this.cardCustomControl.upgradeCard();

		if (UserProfileInformation.getInstance().isDataStoredSuccessfully()) {
			UserProfileInformation.getInstance().updateUser();
		}

		UpgradeCards.IS_CARD_UPGRADED = true;
		

	}

	/**
	 * The argument is ignored. The level-up popup is shown once per upgrade that raised the level,
	 * then the flag is cleared.
	 */
	public static void setXpOver(boolean isXpTravelOver) {
		if (isXpLevelIncrease == true) {
			LevelUpPopUp.getInstance().setLevelUp(true);
			isXpLevelIncrease = false;
		}

	}

	public int getCardType() {
		return cardType;
	}

	/**
	 * Fills labels from MyGameCanvas string-vector entries 7–15. Type-0 card 28 gets its own
	 * description (entry 9).
	 */
	private void setText(int cardType, int _cardID) {

		TextControl textControl = ((TextControl) Util.findControl(cardMenu, 9));
		textControl.setText((String) (MyGameCanvas.getInstance().getVector().elementAt(7)));
		textControl.setPallate(1);
		textControl.setSelectionPallate(1);

		
		
		textControl = ((TextControl) Util.findControl(cardMenu, 11));
		textControl.setPallate(19);
		textControl.setSelectionPallate(19);
		textControl.setText((String) (MyGameCanvas.getInstance().getVector().elementAt(8)));

		this.cardType = cardType;
		
		MultilineTextControl multilineTextControl = ((MultilineTextControl) Util.findControl(cardMenu, 27));
		multilineTextControl.setFont(Constants.FONT_MEDIUM);
		if (cardType == 0) {
			multilineTextControl.setPallate(24);
			multilineTextControl.setSelectionPallate(24);

			if (_cardID == 28) {
				multilineTextControl.setText((String) (MyGameCanvas.getInstance().getVector().elementAt(9)));
			} else {
				multilineTextControl.setText((String) (MyGameCanvas.getInstance().getVector().elementAt(11)));
			}
		} else {
			multilineTextControl.setPallate(24);
			multilineTextControl.setSelectionPallate(24);
			multilineTextControl.setText((String) (MyGameCanvas.getInstance().getVector().elementAt(10)));
		}
		
		textControl = ((TextControl) Util.findControl(cardMenu, 16));
		// Languages 2 and 6 get extra button height and palette 55.
		if (MyGameCanvas.getInstance().getLocalization().getLanguageSelected() == 2 || MyGameCanvas.getInstance().getLocalization().getLanguageSelected() == 6) {

			textControl.setAdditionalHeight(Util.getScaleValue(4, Constants.yScale));
			textControl.setPallate(55);
			textControl.setSelectionPallate(55);
			
		} else {
			
			textControl.setPallate(22);
			textControl.setSelectionPallate(22);
		}
		textControl.setText((String) (MyGameCanvas.getInstance().getVector().elementAt(12)));
		textControl.setSelectionBorderImage(Constants.SELECTION_BUTTON_IMG.getImage());
		textControl.setSelectable(true);
		textControl.setGrayScale(false);
		
		
		// Buttons 18–20 are hidden and skipped when the parent computes its wrap size, so they
		// take no layout space.
		textControl = ((TextControl) Util.findControl(cardMenu, 18));
		textControl.setPallate(21);
		textControl.setSelectionPallate(21);
		textControl.setText((String) (MyGameCanvas.getInstance().getVector().elementAt(13)));
		textControl.setVisible(false);
		textControl.setSkipParentWrapSizeCalc(true);

		textControl = ((TextControl) Util.findControl(cardMenu, 19));
		textControl.setPallate(22);
		textControl.setSelectionPallate(22);
		textControl.setText((String) (MyGameCanvas.getInstance().getVector().elementAt(14)));
		textControl.setSelectionBorderImage(Constants.SELECTION_BUTTON_IMG.getImage());
		textControl.setVisible(false);
		textControl.setSkipParentWrapSizeCalc(true);

		textControl = ((TextControl) Util.findControl(cardMenu, 20));
		textControl.setPallate(22);
		textControl.setSelectionPallate(22);
		textControl.setText((String) (MyGameCanvas.getInstance().getVector().elementAt(15)));
		textControl.setSelectionBorderImage(Constants.SELECTION_BUTTON_IMG.getImage());
		textControl.setVisible(false);
		textControl.setSkipParentWrapSizeCalc(true);

		Util.reallignContainer(cardMenu);

	}

	private void setContainerMenu(ScrollableContainer loadContainer) {
		cardMenu = loadContainer;
	}

	public ScrollableContainer getContainerMenu() {
		return cardMenu;
	}

	public void load() {
		
		// Computes the background at 110% of its height and 125% of its width, passed in that
		// order.
		bmp = GraphicsUtil.getResizedBitmap(Constants.LANGUAGE_MENU_BG.getImage(), (Constants.LANGUAGE_MENU_BG.getHeight() * 110) / 100, (Constants.LANGUAGE_MENU_BG.getWidth() * 125) / 100);
		
		loadMenu();
		unlockEffect = Constants.cardUnockEAnimGroup.getAnimation(0);

		flareAnim1 = Constants.flareEAnimGroup.getAnimation(0);
		flareAnim2 = Constants.flareEAnimGroup.getAnimation(1);

		levelbarAnim = new GAnim(Constants.HUD_GTANTRA, 2);

		try {
			timingBarEfect = Constants.hudEffectGroup.createEffect(1);
			cardUpgradeEffect = Constants.hudEffectGroup.createEffect(0);

		} catch (Exception e) {
			e.printStackTrace();
		}
		// Uses the absolute value because the frame's minimum Y is used as a downward offset.
		actualY = Math.abs(Constants.HUD_GTANTRA.getFrameMinimumY(6));
	}

	public void unload() {
		// Only drops the container; load() must run again before the popup is reused.
		cardMenu = null;
	}

	/**
	 * Publishes the upgrade button and close control bounds to help indices 20 and 21, which are
	 * the tutorial steps advanced by those controls.
	 */
	public void reset() {

		TextControl control = ((TextControl) Util.findControl(cardMenu, 16));
		HelpDeseigner.setReverseCoordinateOfIndex(20, Util.getActualX(control), Util.getActualY(control), control.getWidth(), control.getHeight());

		
		CardUpgradePopUpMenuCustomcontrol customControl = ((CardUpgradePopUpMenuCustomcontrol) Util.findControl(cardMenu, 23));
		HelpDeseigner.setReverseCoordinateOfIndex(21, Util.getActualX(customControl), Util.getActualY(customControl), customControl.getPreferredWidth(), customControl.getPreferredHeight());

	}

	public void pointerPressed(int x, int y) {

		// Input is blocked during the unlock pulse and the upgrade chain. Open level-up or
		// card-add popups get the press first and stop it when they handle it.
		if (!isCardUnlockPopup && !plauUPgradeEffectOnCard && !playUpgradeEffect) {

			if (LevelUpPopUp.getInstance().isLevelUp()) {
				if (LevelUpPopUp.getInstance().pointerPressed(x, y) == true) {

					return;
				}

			} else if (CardAddPopUp.getInstance().isCardCollect()) {
				if (CardAddPopUp.getInstance().pointerPressed(x, y) == true) {

					return;
				}

			}

			cardMenu.pointerPressed(x, y);
		}

	}

	public void pointerReleased(int x, int y) {

		// Same gating and popup precedence as pointerPressed.
		if (!isCardUnlockPopup && !plauUPgradeEffectOnCard && !playUpgradeEffect) {

			if (LevelUpPopUp.getInstance().isLevelUp()) {
				if (LevelUpPopUp.getInstance().isPointerReleased(x, y) == true) {

					return;
				}

			} else if (CardAddPopUp.getInstance().isCardCollect()) {
				if (CardAddPopUp.getInstance().isPointerReleased(x, y) == true) {

					return;
				}

			}
			cardMenu.pointerReleased(x, y);
		}

	}

	public void pointerDragged(int x, int y) {
		// Drags skip the popups and go straight to the menu when not blocked.
		if (!isCardUnlockPopup && !plauUPgradeEffectOnCard && !playUpgradeEffect) {

			cardMenu.pointerDragged(x, y);
		}

	}

	public void pressBackKey() {
		// Behaves like the close button, taking effect on the next paint of control 23.
		closePressed = true;
	}

}
