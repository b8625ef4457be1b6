/*
 * Checks game data outside a running match. It covers which bowler types count as unlocked at a
 * given XP level, with and without a fetched server table, and that only types 4 and 5 carry spin
 * angles. It also checks that a batsman shot document in the App42 store replaces that one shot's
 * values while the other shots keep the designer defaults. Finally it checks that friend and
 * leaderboard lists survive a save and load. Much of this state lives in static fields that the
 * tests set directly, so a test that changes a flag must reset it, as the bowler test does with
 * IS_DATA_FETCHED.
 */
package com.garlevel.designer;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.braranix.sachinsagalite.Baller;
import com.braranix.sachinsagalite.ShopConstants;
import com.garlevel.exchangecard.Constant;
import com.garlevel.exchangecard.DonateTableRecord;
import com.garlevel.exchangecard.FbFriendsListImplementor;
import com.garlevel.exchangecard.FriendInfo;
import com.garlevel.gamehelper.GlobalStorage;
import com.garlevel.leaderboard.LeaderboardChecker;
import com.garlevel.leaderboard.ScoreInfo;
import com.garlevel.serverReading.BatsmanDataReading;
import com.garlevel.serverReading.BowlerDataReading;
import com.shephertz.app42.paas.sdk.android.App42API;
import com.shephertz.app42.paas.sdk.android.App42CallBack;
import com.shephertz.app42.paas.sdk.android.storage.StorageService;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Vector;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** Bowler choice by type, batsman override vs fallback, saved friend and leaderboard lists. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
public class GameDataTest {

	/** Bowler types MyGameEngine.addBowler takes at this XP level. */
	private static List<Integer> unlockedAt(int level) {
		// Sets the level globally before the checks, so any later code in the same test sees the
		// last level passed in.
		ShopConstants.setXP_LEVEL(level);
		List<Integer> types = new ArrayList<Integer>();
		// Types 0 to 5 are checked in order, so the returned list is always sorted.
		for (int b = 0; b < 6; b++) {
			if (CricketBowlingDesigner.isUnlocked(b)) {
				types.add(b);
			}
		}
		return types;
	}

	@Test
	public void bowlersUnlockByXpLevelAndOnlyTheSpinTypesSpin() {
		assertEquals(List.of(3), unlockedAt(0));
		assertEquals(List.of(0, 1, 3), unlockedAt(2));
		assertEquals(List.of(0, 1, 2, 3, 4, 5), unlockedAt(5));
		// In this table every type but 5 needs level 9. At level 2 the expected list is still 3
		// and 5, so type 3 stays unlocked even though the table asks for 9.
		BowlerDataReading.BOWLER_UNLOCK_AT_LEVEL = new int[] { 9, 9, 9, 9, 9, 2 }; // the server's table, once fetched
		BowlerDataReading.IS_DATA_FETCHED = true;
		assertEquals(List.of(3, 5), unlockedAt(2));
		// Cleared again so the checks that follow, and other tests, use the designer tables.
		BowlerDataReading.IS_DATA_FETCHED = false;

		for (int t = 0; t < 6; t++) { // built as addBowler builds them from the designer tables
			Baller b = new Baller("Player", t, CricketBowlingDesigner.BOWLER_MIN_SPEED[t], CricketBowlingDesigner.BOWLER_MAX_SPEED[t],
					CricketBowlingDesigner.BOWLER_MIN_SPIN_ANGLE[t], CricketBowlingDesigner.BOWLER_MAX_SPIN_ANGLE[t],
					CricketBowlingDesigner.BOWLING_PITCH_AREA[t], CricketBowlingDesigner.BOWLING_VISUAL_SPEED[t],
					CricketBowlingDesigner.BOWLING_BOUNCE_SPEED[t]);
			assertEquals(t == 4 || t == 5, b.isSpiner());
			// A bowler is a spinner exactly when at least one of its two spin angles is non-zero;
			// this holds for all six types.
			assertEquals(b.isSpiner(), b.getMinAngle() != 0 || b.getMaxAngle() != 0);
		}
	}

	/** Waits until the App42 thread has answered every request made so far. */
	private static void app42Done(StorageService s) throws Exception {
		// The latch counts down on either callback, so both a result and an exception for the
		// dummy query end the wait.
		CountDownLatch done = new CountDownLatch(1);
		s.findAllDocuments(Constant.DB_NAME, "none", new App42CallBack() {
			public void onSuccess(Object r) {
				done.countDown();
			}

			public void onException(Exception e) {
				done.countDown();
			}
		});
		// Fails after 10 seconds instead of hanging if the App42 thread never answers.
		assertTrue(done.await(10, TimeUnit.SECONDS));
	}

	@Test
	public void aServerShotOverridesThatShotOnly() throws Exception {
		File store = File.createTempFile("app42", ".json");
		store.deleteOnExit();
		// A newly created temp file is empty, so the first loadData finds no batsman table, as the
		// assertFalse below expects.
		System.setProperty("app42.store", store.getPath());
		StorageService s = App42API.buildStorageService();
		BatsmanDataReading.loadData();
		app42Done(s);
		assertFalse(BatsmanDataReading.isIS_DATA_DOWNLOADED());

		// The document holds only shot 19, and its callbacks ignore the outcome. The loadData and
		// app42Done pair that follows waits until the store has answered.
		s.insertJSONDocument(Constant.DB_NAME, "BatsmanDesignerTable", "{\"Shots\":[{\"SHOT_ID\":19,\"AVAILABLE_GRID\":[7,8],"
				+ "\"ANGULAR_ANGLE\":[250,290],\"LOAFTED_ANGLE\":[60,40,40,30,30,30,30],\"FORCES\":65,"
				+ "\"BATCOLLIDER\":[[[100]],[[8,5,4]],[[20,30,50]]]}]}", new App42CallBack() {
					public void onSuccess(Object r) {
					}

					public void onException(Exception e) {
					}
				});
		BatsmanDataReading.loadData();
		app42Done(s);
		assertTrue(BatsmanDataReading.isIS_DATA_DOWNLOADED());
		// The test expects shot 19's values at FF_SCOOP_INDEX: FORCES 65 and AVAILABLE_GRID [7,8].
		int scoop = BatsmanDataReading.FF_SCOOP_INDEX;
		assertEquals(65, BatsmanDataReading.FORCES[scoop]);
		assertArrayEquals(new int[] { 7, 8 }, BatsmanDataReading.AVAILABLE_GRID[scoop]);
		// The third BATCOLLIDER group, [[20,30,50]], is expected at PULL_BATCOLLIDER[scoop][2][0].
		assertArrayEquals(new int[] { 20, 30, 50 }, BatsmanDataReading.PULL_BATCOLLIDER[scoop][2][0]);
		// Shots missing from the document keep the designer values. The assertSame below shows the
		// pull grid is the designer's own array rather than a copy.
		assertEquals(CricketBattingDesigner.FF_SWEEP_FORCES, BatsmanDataReading.FORCES[BatsmanDataReading.FF_SWEEP_INDEX]);
		assertSame(CricketBattingDesigner.BF_PULL_AVAILABLE_GRID, BatsmanDataReading.AVAILABLE_GRID[BatsmanDataReading.BF_PULL_INDEX]);
	}

	private static ScoreInfo score(int rank, String name, int runs, boolean self) {
		ScoreInfo s = new ScoreInfo();
		s.init(rank, name, runs, self);
		return s;
	}

	private static DonateTableRecord donation(String recordId, int cardType) {
		DonateTableRecord r = new DonateTableRecord();
		// Only the record id and card type vary between calls. The other fields are fixed, so the
		// contains checks below turn on those two.
		r.init("100002", "100001", cardType, 1, "Ravi", "100001", recordId);
		return r;
	}

	@Test
	public void friendAndLeaderboardListsComeBackAsSaved() {
		GlobalStorage.getInstance().init(Robolectric.buildActivity(Activity.class).get(), true);
		FriendInfo ravi = new FriendInfo();
		ravi.init("100002", "Ravi");
		FriendInfo asha = new FriendInfo();
		asha.init("100003", "Asha");
		Constant.FRIEND_LIST = new Vector<FriendInfo>(List.of(ravi, asha));
		FbFriendsListImplementor.getInstance().saveRms();
		// Nulled before loading, so the list checked next can only come from what saveRms wrote.
		Constant.FRIEND_LIST = null;
		FbFriendsListImplementor.getInstance().loadRms();
		assertEquals("100003", Constant.FRIEND_LIST.get(1).getFBID());
		assertEquals("Asha", Constant.FRIEND_LIST.get(1).getFName());
		assertEquals(2, Constant.FRIEND_LIST.size());

		// three lists one after another in one record, the friends' list empty
		Constant.LEADERBOARD_RANKERS_GLOBAL_LIST = new Vector<ScoreInfo>(List.of(score(1, "Asha", 120, false), score(7, "Me", 40, true)));
		Constant.LEADERBOARD_RANKERS_FRIEND_LIST = new Vector<ScoreInfo>();
		Constant.LEADERBOARD_RANKERS_LOCAL_LIST = new Vector<ScoreInfo>(List.of(score(2, "Ravi", 90, false)));
		LeaderboardChecker.getInstance().saveVector();
		// All three lists are cleared, so loadRms must rebuild each one from the single record.
		// The empty friends list must come back as size 0, not null.
		Constant.LEADERBOARD_RANKERS_GLOBAL_LIST = Constant.LEADERBOARD_RANKERS_FRIEND_LIST = Constant.LEADERBOARD_RANKERS_LOCAL_LIST = null;
		LeaderboardChecker.getInstance().loadRms();
		ScoreInfo me = Constant.LEADERBOARD_RANKERS_GLOBAL_LIST.get(1);
		// Rank 7, 40 runs and the self flag of the second global entry must all come back
		// unchanged.
		assertEquals(List.of(7, 40, true), List.of(me.getRank(), me.getRun(), me.isSelf()));
		assertTrue(me.checkSelfPresentInTopRank("Me"));
		assertEquals(0, Constant.LEADERBOARD_RANKERS_FRIEND_LIST.size());
		assertEquals("Ravi", Constant.LEADERBOARD_RANKERS_LOCAL_LIST.get(0).getUserName());

		// StorageServiceImplementor adds a donation unless its document is listed already
		Vector<DonateTableRecord> taken = new Vector<DonateTableRecord>(List.of(donation("41", 3)));
		// The same record id with a different card type still matches, while a different id with
		// the same card type does not. So equality here follows the record id.
		assertTrue(taken.contains(donation("41", 5)));
		assertFalse(taken.contains(donation("42", 3)));
	}
}
