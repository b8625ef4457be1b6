/*
 * A singleton rematch popup that runs a small state machine with four states: a rejection message,
 * an incoming request with accept and reject buttons, waiting for the opponent's answer, and an
 * idle default state. paint() draws the current state on every frame and also drives the
 * per-second countdowns, so they tick only while paint is called. load() builds the container that
 * reset(), setResponseTimer(), the timers and touch handling all use, so it must run first.
 * Accepting or rejecting sends a property update through WarpController and tells WinMenu to start
 * the rematch or to disable its replay button and request popup.
 */
package com.garlevel.menu;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.gamehelper.GameActivity;
import com.garlevel.gtantra.GTantra;
import com.garlevel.gtantra.GraphicsUtil;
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

public class RematchMenu {

	/**
	 * Created on first use by getInstance(), which is not synchronized.
	 */
	private static RematchMenu instance;
	
	/**
	 * Holds one of the four state constants at the end of the class; it starts at 0, which equals
	 * REQUEST_REJECT, until reset() or setRematchState() changes it.
	 */
	int rematchState;
	ScrollableContainer container;
	/**
	 * Counts painted frames of the rejection message, so the message lasts a number of frames
	 * rather than a fixed time.
	 */
	private int rejectCounter = 0;
	/**
	 * Frame limit for the rejection message: starting from 0, the counter reaches 51 on frame 51
	 * and frame 52 passes the strict check, so the message is drawn on 52 frames.
	 */
	private static int MAX_REJECT_COUNT = 50;
	/**
	 * Absolute bounds of control 1, cached in load() and used as the backdrop rectangle for the
	 * reject and waiting messages.
	 */
	private int containerW;
	private int containerH;
	private int containerX;
	private int containerY;
	
	public void setRematchState(int rematchState) {
		this.rematchState = rematchState;
	}
	
	public int getRematchState() {
		return rematchState;
	}

	/**
	 * Instantiates a new rematch menu.
	 */
	private RematchMenu() {
	}
	
	
	public static RematchMenu getInstance() {
		if(instance == null)
			instance = new RematchMenu();
		return instance;
	}
	
	
	
	/**
	 * Time of the last countdown tick; each one is set by its matching setter.
	 */
	long waitingTimer = 0l;
	long responseTimer = 0l;
	/**
	 * One tick per second; with a count of 5, each countdown lasts about five seconds.
	 */
	final long WAIT_TIME = 1l * 1000;
	final int WAITING_CNT = 5;
	final int RESPONSE_CNT = 5;
	
	/**
	 * Live countdown values, set back to 5 by setWaitingTimer() and setResponseTimer().
	 */
	int CURRENT_WAITING_CNT = WAITING_CNT;
	int CURRENT_RESPONSE_CNT = RESPONSE_CNT;
	
	public void paint(Canvas c, Paint p) {
		// Each case renders one state; DEFAULT_STATE draws nothing.
		switch(rematchState) {
		
		case REQUEST_REJECT:{
			// Semi-transparent black backdrop with alpha 0xc8 over control 1's rectangle.
			GraphicsUtil.fillRect(containerX, containerY, containerW, containerH, 0xc8000000, c, p);
			
			Constants.FONT_MEDIUM.setColor(44);
			// Localized message 311; "XXX" becomes the opponent's name, or localized string 320
			// when the name is "Anonymous".
			String s = ((String)MyGameCanvas.getInstance().getVector().elementAt(311));
			if(Hud.getOpponentName().equalsIgnoreCase("Anonymous")) {
				s = s.replace("XXX", (String) MyGameCanvas.getInstance().getVector().elementAt(320));
			} else {
				s = s.replace("XXX", Hud.getOpponentName());
			}
			
			Constants.FONT_MEDIUM.drawPage(c, s, containerX, containerY, containerW, containerH, 272, p);
			
			// Once past the frame limit, the message closes, WinMenu's replay button and popup are
			// disabled, and the state returns to idle.
			if(rejectCounter > MAX_REJECT_COUNT) {
				rejectCounter = 0;
				WinMenu.getInstance().disableReplayButton();
				WinMenu.getInstance().disableRequestPopup();
				setRematchState(DEFAULT_STATE);
			}
			else{
				rejectCounter++;
			}
		
		}break;
		
		case REQUEST_RECEIVER_FOR_REMATCH:
			container.paintUI(c, p);
			// The response countdown advances only while this popup is painted; reaching zero
			// rejects automatically.
			checkResponseTimer();
			break;
		
		case WAITING_FOR_RESPONCE:{
			GraphicsUtil.fillRect(containerX, containerY, containerW, containerH, 0xc8000000, c, p);
			
			Constants.FONT_MEDIUM.setColor(10);
			String s = ((String)MyGameCanvas.getInstance().getVector().elementAt(310));
			Constants.FONT_MEDIUM.drawPage(c, s, containerX, containerY, containerW, containerH, 272, p);

			// When the wait runs out, the state goes idle and WinMenu is told the request was
			// rejected.
			checkWaitingTimer();
		}break;
		
		case DEFAULT_STATE:
			
			break;
		}
	}
	
	public void load(){
		try {
			// Control ids in the .menuex layout; the event handler below switches on them.
			final int REMATCH_ACCEPT_BUTTON	= 0x05;
			final int REMATCH_REJECT_BUTTON	= 0x06;
			
			ResourceManager.getInstance().setFontResource(0, Constants.FONT_MEDIUM);
			ResourceManager.getInstance().setImageResource(0, Constants.REMATCH_ACCEPT_BUTTON.getImage());
			ResourceManager.getInstance().setImageResource(1, Constants.REMATCH_REJECT_BUTTON.getImage());
			
			
			// The layout is authored at 1280x800 and scaled to the current screen size.
			container = Util.loadContainer(GTantra.getFileByteData("/rematchPopupMenu.menuex", GameActivity.getInstance()),1280, 800, Constants.SCREEN_WIDTH, Constants.SCREEN_HEIGHT, true);
			container.setEventManager(new EventManager()  {
				
				@Override
				public void event(Event event) {
					// Only event id 4 on the two button ids is acted on; every other event is
					// ignored.
					if(event.getEventId() == 4) {
						switch(event.getSource().getId())
						{
						case REMATCH_ACCEPT_BUTTON:
							onAccept();
							break;
								
						case REMATCH_REJECT_BUTTON:
							onReject();
							break;
								
						}
					}
				}
			});
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		// Caches control 1's absolute position and size for the backdrops drawn in paint().
		containerX = Util.getActualX(Util.findControl(container, 1));
		containerY = Util.getActualY(Util.findControl(container, 1));
		containerW = Util.findControl(container, 1).getWidth();
		containerH = Util.findControl(container, 1).getHeight();
		Util.reallignContainer(container);
			
	}
	
	private void onAccept(){
		// The opponent is notified through WarpController before WinMenu switches to the rematch.
		WarpController.getInstance().updateProperty(WarpController.REMATCH_REQUEST_ACCEPTED_EVENT, 0, 0);
		WinMenu.getInstance().gotoReMatch();
	}
	
	private void onReject(){
		// Setting the idle state first stops paint from calling checkResponseTimer, so an expired
		// countdown sends the rejection only once.
		setRematchState(DEFAULT_STATE);
		WinMenu.getInstance().disableReplayButton();
		WarpController.getInstance().updateProperty(WarpController.REMATCH_REQUEST_REJECTED_EVENT, 0, 0);
		WinMenu.getInstance().disableRequestPopup();
	}
	
	public void reset(){
		final int REMATCH_ACCEPT_BUTTON	= 0x05;
		final int REMATCH_REJECT_BUTTON	= 0x06;
		
		final int REMATCH_POP_OPNENT_NAME_TEXT 		= 0x02;
		final int REMATCH_POP_OPNENT_NAME_MESSAGE 	= 0x03;
		// Clears the frame counter and the state, then reapplies images, localized labels and
		// palettes to controls 2, 3, 5 and 6.
		rejectCounter = 0;
		setRematchState(DEFAULT_STATE);
		Util.findControl(container, REMATCH_ACCEPT_BUTTON).setBgImage(Constants.REMATCH_ACCEPT_BUTTON.getImage());
		((TextControl)Util.findControl(container, REMATCH_ACCEPT_BUTTON)).setText((String)MyGameCanvas.getInstance().getVector().elementAt(315));
		((TextControl)Util.findControl(container, REMATCH_ACCEPT_BUTTON)).setYAllign(1);
		Util.findControl(container, REMATCH_REJECT_BUTTON).setBgImage(Constants.REMATCH_REJECT_BUTTON.getImage());
		((TextControl)Util.findControl(container, REMATCH_REJECT_BUTTON)).setText((String)MyGameCanvas.getInstance().getVector().elementAt(314));
		((TextControl)Util.findControl(container, REMATCH_REJECT_BUTTON)).setYAllign(1);
		// For language index 0, the reject label uses vertical alignment 2 instead of 1.
		if(MyGameCanvas.getInstance().getLocalization().getLanguageSelected()==0){
			((TextControl)Util.findControl(container, REMATCH_REJECT_BUTTON)).setYAllign(2);
		}
		Util.findControl(container, REMATCH_ACCEPT_BUTTON).setSelectionBgImage(Constants.REMATCH_ACCEPT_BUTTON.getImage());
		Util.findControl(container, REMATCH_REJECT_BUTTON).setSelectionBgImage(Constants.REMATCH_REJECT_BUTTON.getImage());
		((TextControl)Util.findControl(container, REMATCH_POP_OPNENT_NAME_TEXT)).setPallate(19);
		String str =  ((String)MyGameCanvas.getInstance().getVector().elementAt(313));
		((TextControl)Util.findControl(container, REMATCH_POP_OPNENT_NAME_TEXT)).setText(str);
		((MultilineTextControl)Util.findControl(container, REMATCH_POP_OPNENT_NAME_MESSAGE)).setPallate(44);
		str =  ((String)MyGameCanvas.getInstance().getVector().elementAt(312));
		// "XXX" in message 312 becomes the opponent's name; unlike paint(), there is no
		// "Anonymous" substitution here.
		str = str.replace("XXX", ""+Hud.getOpponentName());
		((MultilineTextControl)Util.findControl(container, REMATCH_POP_OPNENT_NAME_MESSAGE)).setText(str);
		((TextControl)Util.findControl(container, REMATCH_ACCEPT_BUTTON)).setPallate(44);
		((TextControl)Util.findControl(container, REMATCH_REJECT_BUTTON)).setPallate(44);
		Util.reallignContainer(container);
	}
	
 
	
	
	/**
	 * Pointer pressed.
	 *
	 * @param x the x
	 * @param y the y
	 */
	public void pointerPressed(int x, int y) {
		
		// Touches reach the container only while the request popup is shown; the other states
		// swallow them.
		switch(rematchState) {
		
		case REQUEST_RECEIVER_FOR_REMATCH:
			container.pointerPressed(x, y);
			break;
			
		case REQUEST_REJECT:
			break;
			
		case WAITING_FOR_RESPONCE:
			break;
		
		}
	}

	/**
	 * Pointer released.
	 *
	 * @param x the x
	 * @param y the y
	 */
	public void pointerReleased(int x, int y) {
		switch(rematchState) {
		
		case REQUEST_RECEIVER_FOR_REMATCH:
			container.pointerReleased(x, y);
			break;
			
		case REQUEST_REJECT:
			break;
			
		case WAITING_FOR_RESPONCE:
			break;
		
		}
	}

	/**
	 * Pointer dragged.
	 *
	 * @param x the x
	 * @param y the y
	 */
	public void pointerDragged(int x, int y) {
		switch(rematchState) {
		
		case REQUEST_RECEIVER_FOR_REMATCH:
			container.pointerDragged(x, y);
			break;
			
		case REQUEST_REJECT:
			break;
			
		case WAITING_FOR_RESPONCE:
			break;
		
		}
	}

	/**
	 * Sets the waiting timer.
	 */
	public void setWaitingTimer() {
		// Without this call, waitingTimer keeps an old time, and the first check decrements at
		// once.
		waitingTimer = System.currentTimeMillis();
		CURRENT_WAITING_CNT = WAITING_CNT;
	}
	


	/**
	 * Sets the response timer.
	 */
	public void setResponseTimer() {
		final int REMATCH_POP_OPNENT_NAME_TEXT 		= 0x02;
		responseTimer = System.currentTimeMillis();
		CURRENT_RESPONSE_CNT = RESPONSE_CNT;
		
		((TextControl)Util.findControl(container, REMATCH_POP_OPNENT_NAME_TEXT)).setPallate(19);
		String str =  ((String)MyGameCanvas.getInstance().getVector().elementAt(313));
		// Every "3" in string 313 is replaced by the live count, so the label reads 5 just after
		// this call, then 4, 3 and so on as ticks pass.
		str = str.replace("3", "" + CURRENT_RESPONSE_CNT);
		((TextControl)Util.findControl(container, REMATCH_POP_OPNENT_NAME_TEXT)).setText(str);
		Util.reallignContainer(container);
	}
	

	
	/**
	 * Check waiting timer.
	 */
	private void checkWaitingTimer() {
		
		// At most one decrement per paint, even if several seconds have passed, so a long gap
		// between frames slows the countdown instead of skipping ahead.
		if((System.currentTimeMillis() - waitingTimer) >= WAIT_TIME) {
			CURRENT_WAITING_CNT--;
			waitingTimer = System.currentTimeMillis();
		}
		
		// For example, after five one-second ticks the count reaches 0 and the wait ends.
		if(CURRENT_WAITING_CNT <= 0) {
			setRematchState(DEFAULT_STATE);
			WinMenu.getInstance().rematchRequestRejected();
		}
		
	}
	
	/**
	 * Check response timer.
	 */
	public void checkResponseTimer() {
		final int REMATCH_POP_OPNENT_NAME_TEXT 		= 0x02;
		// The label is refreshed on each tick, so the number shown follows CURRENT_RESPONSE_CNT.
		if((System.currentTimeMillis() - responseTimer) >= WAIT_TIME) {
			CURRENT_RESPONSE_CNT--;
			
			((TextControl)Util.findControl(container, REMATCH_POP_OPNENT_NAME_TEXT)).setPallate(19);
			String str =  ((String)MyGameCanvas.getInstance().getVector().elementAt(313));
			str = str.replace("3", "" + CURRENT_RESPONSE_CNT);
			((TextControl)Util.findControl(container, REMATCH_POP_OPNENT_NAME_TEXT)).setText(str);
			Util.reallignContainer(container);
			
			responseTimer = System.currentTimeMillis();
		}
		
		if(CURRENT_RESPONSE_CNT <= 0) {
			onReject();
		}
	}
	
	/**
	 * While the app is hidden, paint does not run and the countdown cannot tick, so any gap of
	 * more than 5000 ms since the last tick rejects. rematchState is not checked here.
	 */
	public void checkResponceTimerOnHideApplication(){
		
		if(System.currentTimeMillis() - responseTimer > 5000){
			onReject();			
		}
	}

	/**
	 * Values stored in rematchState and switched on by paint and the pointer handlers.
	 */
	public static final int REQUEST_REJECT =0;

	public static final int REQUEST_RECEIVER_FOR_REMATCH = 1;
	public static final int WAITING_FOR_RESPONCE =2;
	public static final int DEFAULT_STATE =3;
}
