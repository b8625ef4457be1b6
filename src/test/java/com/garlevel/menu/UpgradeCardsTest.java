/*
 * Starts with one copy of each of 30 cards (two of card 3), 20 XP and 1000 coins, then opens the
 * card grid. It checks that no unlocked card comes after a locked one, then upgrades card 3. The 5
 * XP from the upgrade raise the player to level 2. The test then follows the level-up popup to the
 * card-unlock popup, collects the card, and closes back to the grid, checking both memory and
 * storage along the way.
 */
package com.garlevel.menu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.braranix.sachinsagalite.Constants;
import com.braranix.sachinsagalite.Currency;
import com.braranix.sachinsagalite.GameCards;
import com.braranix.sachinsagalite.Hud;
import com.braranix.sachinsagalite.MyGameCanvas;
import com.braranix.sachinsagalite.ShopConstants;
import com.garlevel.gamehelper.GlobalStorage;
import com.garlevel.miniframework.Container;
import com.garlevel.miniframework.Util;

import host.Fields;
import host.GameHost;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The card collection, upgrading a card (its copies for a level and 5 XP), the level-up that XP brings
 * and the card it unlocks.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
public class UpgradeCardsTest {

	@Test
	public void upgradeLevelsUpAndUnlocksACard() throws Exception {
		// One copy for each of 30 card indexes, with 2 for card 3: the count that card's first
		// upgrade needs.
		int[] copies = new int[30];
		Arrays.fill(copies, 1);
		copies[3] = 2;
		// The extra map entries override the saved card copies and XP; the XP is stored in
		// Currency form, like the coins.
		GameHost host = StoreSteps.startWithCoins(1000, Map.of("totalCollectedCard", copies, "CURRENT_XP", new Currency().setAtStart(20)));
		host.tapControl(MainMenu.getInstance().getContainerMenu(), MainMenu.ID_CARDS);
		assertEquals(11, MyGameCanvas.getMyGameCanvasState());
		assertEquals("MY CARDS", Fields.get(Hud.getInstance(), "title"));

		// every card, the unlocked ones first
		Container grid = (Container) Util.findControl(StoreSteps.container(UpgradeCards.getInstance(), "container"), 1);
		// The grid has one control per CARD_INDEX entry, locked cards included.
		assertEquals(GameCards.CARD_INDEX.length, grid.getSize());
		UpgradeCardCustomeControl flick = null;
		boolean locked = false;
		for (int i = 0; i < grid.getSize(); i++) {
			UpgradeCardCustomeControl card = (UpgradeCardCustomeControl) grid.getChild(i);
			// locked holds whether the previous card was locked, so any unlocked card after a
			// locked one fails here.
			assertFalse(locked && GameCards.isCardUnlock(card.getCardID()));
			locked = !GameCards.isCardUnlock(card.getCardID());
			// If card 3 is not in the grid, flick stays null and the tap below throws.
			if (card.getCardID() == 3) {
				flick = card;
			}
		}

		// card 3 holds the 2 copies its first upgrade needs
		host.tap(Util.getActualX(flick) + flick.getPreferredWidth() / 2,
				Util.getActualY(flick) + Constants.HUD_GTANTRA.getFrameHeight(6) + Constants.HUD_PADDING + Constants.UPGRADE_BUTTON_IMG.getHeight() / 2);
		// State 18 comes only if the tap hit the upgrade button. The tap is centred across the
		// card and dropped past HUD frame 6's height and the padding to the middle of the button
		// image.
		assertEquals(18, MyGameCanvas.getMyGameCanvasState());
		// Taps on the popup are sent only after its opening animation reports done.
		host.waitUntil(() -> CardUpgradePopUpMenu.getInstance().isIsStartAnimOver(), 3000);
		host.tapControl(CardUpgradePopUpMenu.getInstance().getContainerMenu(), 16);
		// The card reads level 1, both copies are spent, and index 3 of the stored cardlevel array
		// holds the new level.
		assertEquals(1, GameCards.getCurrentLevel(3));
		assertEquals(0, GameCards.getTotalCollectedCards(3));
		assertEquals(1, ((int[]) GlobalStorage.getInstance().getValue("cardlevel"))[3]);

		// the 5 XP reach the bar: 25 of 25 is level 2
		host.waitUntil(() -> LevelUpPopUp.getInstance().isLevelUp(), 5000);
		host.waitFor(100);
		// 20 XP plus the upgrade's 5 fill the bar exactly, leaving no XP over; the stored level is
		// decoded through Currency.
		assertEquals(2, ShopConstants.getXpLevel());
		assertEquals(0, ShopConstants.getXP());
		assertEquals(2, new Currency().getOriginal((Integer) GlobalStorage.getInstance().getValue("CURRENT_XP_LEVEL")));
		host.waitFor(500);
		// The centre of the 1280 by 800 screen. This tap dismisses the level-up popup and brings
		// up the card reward.
		host.tap(640, 400);
		assertTrue(CardAddPopUp.getInstance().isCardCollect());
		int unlocked = (Integer) Fields.get(CardAddPopUp.getInstance(), "cardID");
		// The unlocked card is whichever of 2, 5 or 14 the game picked, and its stored unlock flag
		// must be set.
		assertTrue(List.of(2, 5, 14).contains(unlocked));
		assertTrue(((boolean[]) GlobalStorage.getInstance().getValue("CRICKET_CARD_UNLOCK_KEYS"))[unlocked]);

		host.waitFor(500);
		// collectCardRect holds x, y, width and height, so the tap lands at its centre.
		int[] collect = (int[]) Fields.get(CardAddPopUp.getInstance(), "collectCardRect");
		host.tap(collect[0] + collect[2] / 2, collect[1] + collect[3] / 2);
		assertFalse(CardAddPopUp.getInstance().isCardCollect());
		// Control 23 closes the upgrade popup and must return the canvas to state 11.
		host.tapControl(CardUpgradePopUpMenu.getInstance().getContainerMenu(), 23);
		assertEquals(11, MyGameCanvas.getMyGameCanvasState());
	}
}
