package com.garlevel.multiplayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.braranix.sachinsagalite.MyGameCanvas;
import com.braranix.sachinsagalite.MyGameEngine;
import com.garlevel.exchangecard.Constant;
import com.garlevel.menu.MainMenu;
import com.garlevel.menu.MenuInterupConnection;
import com.garlevel.menu.WinMenu;
import com.garlevel.miniframework.Container;
import com.garlevel.miniframework.Util;

import host.App42Seed;
import host.Fields;
import host.GameHost;

/** The steps both interruption tests share: an online-path match to interrupt, and the forced loss it ends in. */
final class Interruption {
	private Interruption() {
	}

	/** Facebook login, Play; no opponent, so the fallback's AI match runs (engine state 7). */
	static GameHost startOnlineMatch() throws Exception {
		App42Seed.newStore();
		GameHost host = GameHost.startAtMenu();
		host.tapControl(MainMenu.getInstance().getContainerMenu(), MainMenu.ID_FB);
		host.waitUntil(() -> Constant.MY_FBID != null, 5000);
		host.tapControl(MainMenu.getInstance().getContainerMenu(), MainMenu.ID_PLAY);
		host.waitUntil(() -> MyGameCanvas.getMyGameCanvasState() == 5 && MyGameEngine.getMyGameEngineState() == 7, 40000);
		return host;
	}

	/** The player is the forced loser and the interruption popup says so (texts 299, 300); returns the popup. */
	static Container assertForcedLoss() {
		assertTrue(WinMenu.setForcefullyLoser);
		Container popup = (Container) Fields.get(MenuInterupConnection.getInstance(), "containerMenuExit");
		assertEquals(MyGameCanvas.getInstance().getVector().elementAt(299), Fields.get(Util.findControl(popup, 3), "text"));
		assertEquals(MyGameCanvas.getInstance().getVector().elementAt(300), Fields.get(Util.findControl(popup, 4), "text"));
		return popup;
	}
}
