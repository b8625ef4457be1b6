/*
 * Holds the card catalogue and the player's card state, all in static arrays indexed by card id 1
 * to 29: type, foot type, unlock flags, levels, collected counts and store prices. loadRms must
 * run first. It sorts CARD_INDEX into three type vectors, pulls the upgrade tables from
 * CardUpgradeDesigner, and then lays over the defaults any arrays GlobalStorage already holds. XP
 * progress goes through getUnlockableCardIndexForGivenXp, which uses up a bucket slot, unlocks one
 * shot and writes the changed arrays back. Many setters store their change at once, but the
 * private savers skip writing while HelpPainter.isshowHelp is set.
 */
package com.braranix.sachinsagalite;

import com.garlevel.designer.CardUpgradeDesigner;
import com.garlevel.gamehelper.GlobalStorage;
import com.garlevel.gamehelper.Util;
import com.garlevel.googleAnalytics.CustomGoogleAnalytics;
import com.garlevel.help.HelpPainter;

import java.util.Vector;

public class GameCards {	
	
	/**
	 * Card ids grouped by CARD_TYPE value (2, 0 and 1 in these three lines), kept in CARD_INDEX
	 * order and filled by loadCardAccordingToType.
	 */
	private static Vector<Integer> RARE_CARDS = new Vector<Integer>();;
	private static Vector<Integer> FOOT_TYPE_CARDS = new Vector<Integer>();;
	private static Vector<Integer> COMMON_CARDS = new Vector<Integer>();;
	/**
	 * Scratch vectors that the get_unlock_ methods clear and refill on every call, so a vector
	 * returned earlier changes on the next call.
	 */
	private static Vector<Integer> UNLOCK_RARE_CARDS = new Vector<Integer>();;
	private static Vector<Integer> UNLOCK_FOOT_TYPE_CARDS = new Vector<Integer>();;
	private static Vector<Integer> UNLOCK_COMMON_CARDS = new Vector<Integer>();;
	
	
	/**
	 * Per-card-type tables whose first index is a card type from 0 to 2;
	 * loadVectorForDifferentCardTag replaces them with the CardUpgradeDesigner arrays.
	 */
	private static int[] MAX_UPGRADE_LEVELS = new int[3];
	private static int[][] REQUIRED_CARD_TO_UPGRDE_LEVEL= new int[3][];
	private static int[][] CARD_PRICE_TO_UPGRDE= new int[3][];
	
	/**
	 * Fallback store price for each card type, filled by updateStoreCardValues.
	 */
	private static int[] CARD_UPGRADE_BASIC_COST_IN_STORE= new int[3];

	/**
	 * Display order of all 29 card ids, led by ids 28, 1, 2, 7 and 29; iterating this array sets
	 * the order inside each type vector.
	 */
	public static int[] CARD_INDEX= new int[]{28, 1, 2, 7, 29, 3, 4, 5, 6, 8, 9, 10, 11, 12, 13, 14, 15, 16, 17, 18, 19, 20, 21, 22, 23, 24, 25, 26, 27};
	
	// Per-card arrays are indexed by card id; index 0 is unused.
	private static int[] CARD_FOOT_TYPE = new int[]{-1, 1, 1, 0, 1, 0, 1, 0, 1, 0, 1, 0, 1, 0, 1, 0, 1, 0, 1, 1, 0, 0, 1, 0, 0, 0, 1, 1, 2, 2};
	/**
	 * Type values 0, 1 and 2 pick the foot, common and rare vectors; ids 28 and 29 are the only
	 * type 0 cards.
	 */
	private static int[] CARD_TYPE = new int[]{-1, 2, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 2, 2, 2, 1, 1, 1, 1, 1, 2, 1, 2, 0, 0};
	
	/**
	 * Unlock flag per card id, with 30 entries so that id 29 is valid and index 0 unused; loadRms
	 * may overwrite it, and unlocking a shot sets an entry true.
	 */
	private static boolean[] IS_CARD_UNLOCK = new boolean[]{
		true,
		false,
		false,
		true,
	
		false,
		false,
		false,
		true,
	
		false,
		true,
		true,
		true,
	
		true,
		true,
		false,
		true,
	
		true,
		false,
		false,
		false,
	
		false,
		true,
		true,
		true,
	
		false,
		false,
		false,
		false,
	
		true,
		true,
	};
	
	// Each row is a bucket: the XP levels at which one of its shots gets unlocked.
	private static int[][]BUCKET_UNLOCK_AT_XP_LEVEL = new int[][]{
		{2, 3, 4},
		{5, 6, 7},
		{8, 9, 10},
		{11, 14, 16},
		{18, 21, 23},
	};
		
	// Card ids of the shots each bucket can unlock; -1 marks an already unlocked shot.
	private static int[][]BUCKET_CONTAINING_SHOTS	= new int[][]{
		{2, 5, 14},
		{8, 4, 25},
		{26, 20, 6},
		{1, 27, 17},
		{24, 19, 18},
	};

	
	public static boolean IS_CARD_PURCHASE_COST_DATA_FETCH = false;
		
	/**
	 * Current store price per card id; a value of 0 or less makes getCardPurchaseCostInStore fall
	 * back to the basic cost for the card's type.
	 */
	private static int[] CARD_CURRENT_PURCHASE_COST_IN_STORE = new int[]{
		-1,
		0,
		0,
		0,
		
		0,
		0,
		0,
		0,
		
		0,
		0,
		0,
		0,
		
		0,
		0,
		0,
		0,
		
		0,
		0,
		0,
		0,
			
		0,
		0,
		0,
		0,
		
		0,
		0,
		0,
		0,
				
		0,
		0,
	};

	/**
	 * Rebuilds the type vectors, then takes the designer's upgrade arrays by reference, so later
	 * changes to those arrays show up here.
	 */
	public static void loadVectorForDifferentCardTag(){
		loadCardAccordingToType();		
	MAX_UPGRADE_LEVELS = CardUpgradeDesigner.CARD_MAX_UPGRADE_LEVEL;		
	REQUIRED_CARD_TO_UPGRDE_LEVEL = CardUpgradeDesigner.MAX_CARD_FOR_PER_UPGRAE;	
	CARD_PRICE_TO_UPGRDE = CardUpgradeDesigner.CARD_UPGRADE_COST;
		
	}
	
	
	
	/**
	 * Upgrade level per card id, starting at 0; loadRms replaces it with the stored array when one
	 * exists.
	 */
	private static int[] CURRENT_LEVEL = new int[]{
		-1,
		0,
		0,
		0,
		0,
		0,
		0,
		0,
		0,
		0,
		0,
		0,
		0,
		0,
		0,
		0,
		0,
		0,
		0,
		0,
		0,
		0,
		0,
		0,
		0,
		0,
		0,
		0,
		0,
		0,
	};
	

	/**
	 * Collected card count per card id, starting at 1 for every card.
	 */
	private static int[] TOTAL_COLLECTED_CARDS = new int[]{
		-1,
		1,
		1,
		1,
		1,
		1,
		1,
		1,
		1,
		1,
		1,
		1,
		1,
		1,
		1,
		1,
		1,
		1,
		1,
		1,
		1,
		1,
		1,
		1,
		1,
		1,
		1,
		1,
		1,
		1,
	};
	
	  
	
	/**
	 * GlobalStorage keys; loadRms reads each one back with a cast to the array type that the
	 * matching save wrote.
	 */
	private static String totalCollectedCardKey = "totalCollectedCard";
	private static String cardLevelKey = "cardlevel";
	private static String cardbuyingPriceKeyKey = "cardbuyingPriceStore";
	
	private static String bucketKey="CRICKET_BUCKET_VALUE";
	private static String bucketLevelKey="CRICKET_BUCKET_LEVEL";
	private static String cardUnlockKey="CRICKET_CARD_UNLOCK_KEYS";
	/**
	 * Clears the three type vectors and sorts every id in CARD_INDEX into one of them; an id whose
	 * type is not 0, 1 or 2 goes into none. Call it again after set_CARD_TYPE for a type change to
	 * take effect.
	 */
	public static void loadCardAccordingToType() {
		FOOT_TYPE_CARDS.removeAllElements();
		COMMON_CARDS.removeAllElements();
		RARE_CARDS.removeAllElements();
		for (int i = 0; i < CARD_INDEX.length; i++) {
			int cardID = CARD_INDEX[i];
			if (GameCards.getCardType(cardID) == 0) {
				FOOT_TYPE_CARDS.add(cardID);
			} else if (GameCards.getCardType(cardID) == 1) {
				COMMON_CARDS.add(cardID);
			} else if (GameCards.getCardType(cardID) == 2) {
				RARE_CARDS.add(cardID);
			}
		}
	}
	
	
	
	public static Vector<Integer> get_footCardVector() {
		return FOOT_TYPE_CARDS;
	}

	public static Vector<Integer> get_commonCardVector() {
		return COMMON_CARDS;
	}

	public static Vector<Integer> get_rareCardVector() {
		return RARE_CARDS;
	}

	/**
	 * Filters the foot vector by the current unlock flags into a reused vector; with the default
	 * flags both ids 28 and 29 pass, in that order.
	 */
	public static Vector<Integer> get_unlock_footCardVector() {
		UNLOCK_FOOT_TYPE_CARDS.removeAllElements();
		for (int i = 0; i < FOOT_TYPE_CARDS.size(); i++) {
			if(GameCards.isCardUnlock(FOOT_TYPE_CARDS.elementAt(i))) {
				UNLOCK_FOOT_TYPE_CARDS.add(FOOT_TYPE_CARDS.elementAt(i));
			}
		}
		
		return UNLOCK_FOOT_TYPE_CARDS;
	}

	/**
	 * Same filtering over the common vector, reusing UNLOCK_COMMON_CARDS.
	 */
	public static Vector<Integer> get_unlock_commonCardVector() {
		UNLOCK_COMMON_CARDS.removeAllElements();
		for (int i = 0; i < COMMON_CARDS.size(); i++) {
			if(GameCards.isCardUnlock(COMMON_CARDS.elementAt(i))) {
				UNLOCK_COMMON_CARDS.add(COMMON_CARDS.elementAt(i));
			}
		}		
		return UNLOCK_COMMON_CARDS;
	}

	public static Vector<Integer> get_unlock_rareCardVector() {
		UNLOCK_RARE_CARDS.removeAllElements();
		for (int i = 0; i < RARE_CARDS.size(); i++) {
			if(GameCards.isCardUnlock(RARE_CARDS.elementAt(i))) {
				UNLOCK_RARE_CARDS.add(RARE_CARDS.elementAt(i));
			}
		}		
		return UNLOCK_RARE_CARDS;
	}
	

	//In this method we are searching the bucket whose unlock levels contain the given xp level,
	//then unlocking a random remaining shot of that bucket.
	
	public static int getUnlockableCardIndexForGivenXp(int xplevel) {
		// Stays -1 unless some bucket lists this xp level.
		int bucketId=-1;
		 //check at first that, in which BUCKET the given value for Ex. xplevel=2 is present. 
		for ( int i = 0; i < BUCKET_UNLOCK_AT_XP_LEVEL.length; i++) {
			for (int j = 0; j < BUCKET_UNLOCK_AT_XP_LEVEL[i].length; j++) {
				if (xplevel == BUCKET_UNLOCK_AT_XP_LEVEL[i][j]) {
	
					bucketId = i;
					// Marking the matched level -1 stops the same xp level from unlocking from
					// this bucket again.
					BUCKET_UNLOCK_AT_XP_LEVEL[bucketId][j] = -1;
					// Storing is skipped while help is shown, so this change then lives only in
					// memory.
					if(!HelpPainter.isshowHelp){
					GlobalStorage.getInstance().addValue(bucketLevelKey,  BUCKET_UNLOCK_AT_XP_LEVEL);
					}
					// The break leaves only the inner loop; the outer loop goes on to check the
					// later buckets.
					break;
					
				} else {
					continue;
				}
			}
			
		}
		
		// No bucket lists this xp level, for example 12, so nothing is unlocked.
		if (bucketId == -1) {
			return -1;
		} else {
			//If available, check that, which cricket-SHOT is given

			Vector<Integer> tempValue = new Vector<Integer>();;
			// tempValue and tempIndex stay parallel: position k holds a remaining shot id and that
			// shot's slot in the bucket row.
			Vector<Integer> tempIndex = new Vector<Integer>();
			for ( int i = 0; i < BUCKET_CONTAINING_SHOTS[bucketId].length; i++) {
				if (BUCKET_CONTAINING_SHOTS[bucketId][i] != -1) {
					tempValue.add(BUCKET_CONTAINING_SHOTS[bucketId][i]);
					tempIndex.add(i);
				}
			}
			
			int ShotId = -1;
			// When every slot in the bucket is already -1, ShotId stays -1 and is returned without
			// unlocking anything.
			if (!tempIndex.isEmpty()) {

				// The random value is used as a position in both parallel vectors. For xplevel 5,
				// bucket 1 holds 8, 4 and 25; a pick of 1 yields shot 4 and clears slot 1.
				int randonNumber = Util.getRandom(tempIndex.size());
				BUCKET_CONTAINING_SHOTS[bucketId][tempIndex.elementAt(randonNumber)] = -1;
				if(!HelpPainter.isshowHelp){
				GlobalStorage.getInstance().addValue(bucketKey,BUCKET_CONTAINING_SHOTS);
				}
				if (!tempValue.isEmpty()) {

					ShotId = tempValue.elementAt(randonNumber);

				
				}	
				
				
				
				//google analytics
				String cardFootTypeStr = "";
				// Foot type 0 adds the prefix FF_, 1 adds BF_, and 2 adds none; shot 4 has foot
				// type 1, so its event name is BF_ plus its upper-cased name.
				if (getCardFootType(ShotId) != 2) {
					if (getCardFootType(ShotId) == 0) {
						cardFootTypeStr = "FF_";
					} else {
						cardFootTypeStr = "BF_";
					}
				}
				String name = getCardName(ShotId).toUpperCase();
				CustomGoogleAnalytics.eventsShotUnlocked(cardFootTypeStr + name);
				
				// The unlock flag is set even while help is shown, but it is stored only when help
				// is off.
				IS_CARD_UNLOCK[ShotId] = true;
				if(!HelpPainter.isshowHelp){
				GlobalStorage.getInstance().addValue(cardUnlockKey, IS_CARD_UNLOCK);
				}
			} 
			
			return ShotId;
		}
	}
	
	/**
	 * Writes the bucket and unlock arrays without checking the help flag, unlike the writes inside
	 * the unlock method.
	 */
	public static void saveBucket(){
		GlobalStorage.getInstance().addValue(bucketLevelKey,  BUCKET_UNLOCK_AT_XP_LEVEL);
		GlobalStorage.getInstance().addValue(bucketKey,BUCKET_CONTAINING_SHOTS);
		GlobalStorage.getInstance().addValue(cardUnlockKey, IS_CARD_UNLOCK);
	}
	
	public static void saveBucketContainingShot(){
		GlobalStorage.getInstance().addValue(bucketKey,BUCKET_CONTAINING_SHOTS);
		
	}
	
	public static void savecardUnlockArray(){
		GlobalStorage.getInstance().addValue(cardUnlockKey, IS_CARD_UNLOCK);
		
	}
	
	public static void saveBucketUnlockAtXpLevel(){
		GlobalStorage.getInstance().addValue(bucketLevelKey, BUCKET_UNLOCK_AT_XP_LEVEL);
		
	}
	
	
	public static boolean isCardUnlock(int cardIndex) {
		return IS_CARD_UNLOCK[cardIndex];
	}

	/**
	 * Replaces the flag array and stores it at once; isCardUnlock needs the new array to cover ids
	 * up to 29.
	 */
	public static void setIS_CARD_UNLOCK(boolean[] iS_CARD_UNLOCK) {
		IS_CARD_UNLOCK = iS_CARD_UNLOCK;
		savecardUnlockArray();
	}

	public static boolean[] getIS_CARD_UNLOCK() {
		return IS_CARD_UNLOCK;
	}

	
	
	
	/**
	 * Swaps in a new bucket shot table and stores it right away, without the help check.
	 */
	public static void setBUCKET_CONTAINING_SHOTS(
			int[][] bUCKET_CONTAINING_SHOTS) {
		BUCKET_CONTAINING_SHOTS = bUCKET_CONTAINING_SHOTS;
		saveBucketContainingShot();
	}

	public static int[][] getBUCKET_CONTAINING_SHOTS() {
		return BUCKET_CONTAINING_SHOTS;
	}

	public static void setBUCKET_UNLOCK_AT_XP_LEVEL(
			int[][] bUCKET_UNLOCK_AT_XP_LEVEL) {
		BUCKET_UNLOCK_AT_XP_LEVEL = bUCKET_UNLOCK_AT_XP_LEVEL;
		saveBucketUnlockAtXpLevel();
	}

	public static int[][] getBUCKET_UNLOCK_AT_XP_LEVEL() {
		return BUCKET_UNLOCK_AT_XP_LEVEL;
	}


	/**
	 * Maps a card id to a fixed element of the canvas vector. It returns an empty string when that
	 * vector is null or empty, or when the id is outside 1 to 29. Several ids share one element;
	 * for example, 3 and 4 both read element 44.
	 */
	public static String getCardName(int cardIndex){
		if(MyGameCanvas.getInstance().getVector() == null || MyGameCanvas.getInstance().getVector().size() <= 0){
			return "";
		}else{
			switch(cardIndex){
			
			case 1 : return (String)MyGameCanvas.getInstance().getVector().elementAt(42);
			case 2 : return(String)MyGameCanvas.getInstance().getVector().elementAt(43);
			case 3 : return(String)MyGameCanvas.getInstance().getVector().elementAt(44);
			
			case 4 : return(String)MyGameCanvas.getInstance().getVector().elementAt(44);
			case 5 :  return(String)MyGameCanvas.getInstance().getVector().elementAt(45);
			case 6 : return(String)MyGameCanvas.getInstance().getVector().elementAt(45);
			
			case 7 : return(String)MyGameCanvas.getInstance().getVector().elementAt(46);
			case 8 : return(String)MyGameCanvas.getInstance().getVector().elementAt(46);
			case 9 : return(String)MyGameCanvas.getInstance().getVector().elementAt(47);
			
			case 10 : return  (String)MyGameCanvas.getInstance().getVector().elementAt(47);
			case 11 :return(String)MyGameCanvas.getInstance().getVector().elementAt(48);
			case 12 : return(String)MyGameCanvas.getInstance().getVector().elementAt(48);
			
			
			case 13 :return (String)MyGameCanvas.getInstance().getVector().elementAt(49);
			case 14 : return(String)MyGameCanvas.getInstance().getVector().elementAt(49);
			case 15 :  return(String)MyGameCanvas.getInstance().getVector().elementAt(50);
			
			
			case 16 : return(String)MyGameCanvas.getInstance().getVector().elementAt(51);
			case 17 :  return(String)MyGameCanvas.getInstance().getVector().elementAt(52);
			case 18 : return(String)MyGameCanvas.getInstance().getVector().elementAt(53);
			
			case 19 : return (String)MyGameCanvas.getInstance().getVector().elementAt(54);
			case 20 : return(String)MyGameCanvas.getInstance().getVector().elementAt(55);
			case 21 : return(String)MyGameCanvas.getInstance().getVector().elementAt(56);
			
			
			case 22 : return(String)MyGameCanvas.getInstance().getVector().elementAt(56);
			case 23 : return(String)MyGameCanvas.getInstance().getVector().elementAt(57);
			case 24 : return(String)MyGameCanvas.getInstance().getVector().elementAt(58);
			
			
			case 25 : return(String)MyGameCanvas.getInstance().getVector().elementAt(59);
			case 26 :return(String)MyGameCanvas.getInstance().getVector().elementAt(60);
			case 27 : return(String)MyGameCanvas.getInstance().getVector().elementAt(258);
			
			
			case 28 : return(String)MyGameCanvas.getInstance().getVector().elementAt(76);
			case 29 : return(String)MyGameCanvas.getInstance().getVector().elementAt(77);
			}
		}
		return "";
	}
	

	/**
	 * Example: card 28 is type 0 and its stored price starts at 0, so it costs
	 * CARD_UPGRADE_BASIC_COST_IN_STORE[0] until a positive price is set.
	 */
	public static int getCardPurchaseCostInStore(int cardIndex) {
		return (CARD_CURRENT_PURCHASE_COST_IN_STORE[cardIndex] <= 0 ? CARD_UPGRADE_BASIC_COST_IN_STORE[getCardType(cardIndex)] : CARD_CURRENT_PURCHASE_COST_IN_STORE[cardIndex]);
	}
	
	

	/**
	 * Stores a per-card price, which overrides the basic cost once it is positive.
	 */
	public static void setCurrentCardPurchaseCostInStore(int cardIndex, int upgradecost) {
		CARD_CURRENT_PURCHASE_COST_IN_STORE[cardIndex] = upgradecost;
		saveCardPriceForStore();
	}

	public static int getCardType(int id) {
		return CARD_TYPE[id];
	}
	
	public static int getCardFootType(int id) {
		return CARD_FOOT_TYPE[id];
	}
	
	/**
	 * Maps foot types 0 to 3 to fixed elements of the canvas vector, and any other value to a
	 * single space.
	 */
	public static String getCardFootTypeName(int id) {
		return CARD_FOOT_TYPE[id] == 0 ? (String)MyGameCanvas.getInstance().getVector().elementAt(76) :
			(CARD_FOOT_TYPE[id]== 1 ? (String)MyGameCanvas.getInstance().getVector().elementAt(62): 
				(CARD_FOOT_TYPE[id] == 2 ?(String)MyGameCanvas.getInstance().getVector().elementAt(116) :
				(CARD_FOOT_TYPE[id] == 3 ? (String)MyGameCanvas.getInstance().getVector().elementAt(117):" "))); 
	}
	
	/**
	 * The argument indexes MAX_UPGRADE_LEVELS, which loadVectorForDifferentCardTag fills from the
	 * designer's per-type table; isMaxLevel passes a card type here.
	 */
	public static int getMaxLevel(int id) {
		return MAX_UPGRADE_LEVELS[id];
	}
	
	public static int getCurrentLevel(int id) {
		return CURRENT_LEVEL[id];
	}
	
	 public static void setCurrentLevel(int id, int level) {
		CURRENT_LEVEL[id] = level;
		saveCardLevelCountRms();
	}
	 
	public static int getTotalCollectedCards(int id) {	
			return TOTAL_COLLECTED_CARDS[id];
	}
	
	/**
	 * True only when the requester asks for at least one card, the card is unlocked and at least
	 * one copy is held.
	 */
	public static boolean canDonateCard(int cardIndex, int requestorCardCount) {
		return requestorCardCount > 0 && isCardUnlock(cardIndex) && getTotalCollectedCards(cardIndex) > 0 ;
	}
	
	public static void setTotalCollectedCards(int id, int cards) {
		TOTAL_COLLECTED_CARDS[id] = cards;
		saveTOtalCardCountRms();
	}
	
	
	
	
	/**
	 * At or past the level just below the maximum, this returns 1 instead of a table entry. With a
	 * maximum of 5, level 4 gives 1 and level 3 reads the table at [type][3].
	 */
	public static int getMaxCardsToUpgradeLevel(int cardTpye, int level) {
		if(level >= MAX_UPGRADE_LEVELS[cardTpye]-1){
			return 1;
		} else {
		return REQUIRED_CARD_TO_UPGRDE_LEVEL[cardTpye][level]; 
		}
	}
	
	/**
	 * Applies the same cut-off to the upgrade price table.
	 */
	public static int getCardUpgradePrice(int cardTpye, int level) {
		if(level >= MAX_UPGRADE_LEVELS[cardTpye]-1){
			return 1;
		} else {
			return CARD_PRICE_TO_UPGRDE[cardTpye][level]; 
		}
	}
	
	/**
	 * The order matters here. Type vectors and designer tables load first. Stored arrays then
	 * replace the defaults only where a key has a value. The basic store costs are copied after
	 * the price array.
	 */
	public static void loadRms(){
		loadVectorForDifferentCardTag();
		
		if(GlobalStorage.getInstance().getValue(totalCollectedCardKey) != null){
			TOTAL_COLLECTED_CARDS =  (int[]) GlobalStorage.getInstance().getValue(totalCollectedCardKey);
		}
		
		if(GlobalStorage.getInstance().getValue(cardLevelKey) != null){
			CURRENT_LEVEL =  (int[]) GlobalStorage.getInstance().getValue(cardLevelKey);
		}
		
		if(GlobalStorage.getInstance().getValue(cardbuyingPriceKeyKey) != null){
			CARD_CURRENT_PURCHASE_COST_IN_STORE =  (int[]) GlobalStorage.getInstance().getValue(cardbuyingPriceKeyKey);
		}
		updateStoreCardValues();
		
		if(GlobalStorage.getInstance().getValue(bucketLevelKey) != null){
			BUCKET_UNLOCK_AT_XP_LEVEL =  (int[][]) GlobalStorage.getInstance().getValue(bucketLevelKey);
		}
		if(GlobalStorage.getInstance().getValue(bucketKey) != null){
			BUCKET_CONTAINING_SHOTS =  (int[][]) GlobalStorage.getInstance().getValue(bucketKey);
		}
		if(GlobalStorage.getInstance().getValue(cardUnlockKey) != null){
			IS_CARD_UNLOCK =  (boolean[]) GlobalStorage.getInstance().getValue(cardUnlockKey);
		}
		
	}
	
	/**
	 * Each private saver writes one array and does nothing while help is shown.
	 */
	private static void saveTOtalCardCountRms(){
		if(!HelpPainter.isshowHelp){
		GlobalStorage.getInstance().addValue(totalCollectedCardKey, TOTAL_COLLECTED_CARDS); 
		}
	}
	
	private static void saveCardLevelCountRms(){
		if(!HelpPainter.isshowHelp){
		GlobalStorage.getInstance().addValue(cardLevelKey, CURRENT_LEVEL); 
		}
	}
	
	private static void saveCardPriceForStore(){
		if(!HelpPainter.isshowHelp){
			GlobalStorage.getInstance().addValue(cardbuyingPriceKeyKey, CARD_CURRENT_PURCHASE_COST_IN_STORE); 
		}
	}

	
	/**
	 * Stores counts and levels but not prices, and only when help is off.
	 */
	public static void saveRms(){	
		if(!HelpPainter.isshowHelp){
			GlobalStorage.getInstance().addValue(totalCollectedCardKey, TOTAL_COLLECTED_CARDS); 
			GlobalStorage.getInstance().addValue(cardLevelKey, CURRENT_LEVEL); 
		}
	}
	

	/**
	 * Stores prices, counts and levels whatever the help flag says.
	 */
	public static void saveAllData(){
			GlobalStorage.getInstance().addValue(cardbuyingPriceKeyKey, CARD_CURRENT_PURCHASE_COST_IN_STORE);
			GlobalStorage.getInstance().addValue(totalCollectedCardKey, TOTAL_COLLECTED_CARDS); 
			GlobalStorage.getInstance().addValue(cardLevelKey, CURRENT_LEVEL); 
		
	}

	/**
	 * These three setters replace the upgrade tables without storing them.
	 */
	public static void set_REQUIRED_CARDS_TO_UPGRDE_LEVEL(
			int[][] aRQUIRED_CARDS_TO_UPGRDE_LEVEL) {
		REQUIRED_CARD_TO_UPGRDE_LEVEL = aRQUIRED_CARDS_TO_UPGRDE_LEVEL;
	}

	public static void set__CARD_UPGRDE_PRICE(int[][] cARD_UPGRDE_PRICE) {
		CARD_PRICE_TO_UPGRDE = cARD_UPGRDE_PRICE;
	}

	public static void set_MAX_UPGRADE_LEVELS(int[] mAX_UPGRADE_LEVELS) {
		MAX_UPGRADE_LEVELS = mAX_UPGRADE_LEVELS;
	}

	/**
	 * Changes one card's type in place; the type vectors keep the old grouping until
	 * loadCardAccordingToType runs.
	 */
	public static void set_CARD_TYPE(int index, int cardType) {
		CARD_TYPE[index] = cardType;
	}

	/**
	 * These getters return the live arrays, so a caller that writes into them changes card state
	 * without any save.
	 */
	public static int[] getCURRENT_LEVEL() {
		return CURRENT_LEVEL;
	}

	public static int[] getTOTAL_COLLECTED_CARDS() {
		return TOTAL_COLLECTED_CARDS;
	}

	public static int[] getCARD_CURRENT_PURCHASE_COST_IN_STORE() {
		return CARD_CURRENT_PURCHASE_COST_IN_STORE;
	}

	/**
	 * Replaces the level array and stores it unless help is shown.
	 */
	public static void setCURRENT_LEVEL(int[] cURRENT_LEVEL) {
		CURRENT_LEVEL = cURRENT_LEVEL;
		saveCardLevelCountRms();
	}

	public static void setTOTAL_COLLECTED_CARDS(int[] tOTAL_COLLECTED_CARDS) {
		TOTAL_COLLECTED_CARDS = tOTAL_COLLECTED_CARDS;
		saveTOtalCardCountRms();
	}

	/**
	 * Copies each designer basic cost into the per-type fallback array that
	 * getCardPurchaseCostInStore uses.
	 */
	public static void updateStoreCardValues() {
		for (int i = 0; i < CardUpgradeDesigner.CARD_BASIC_COST_IN_STORE.length; i++) {
			CARD_UPGRADE_BASIC_COST_IN_STORE[i] = CardUpgradeDesigner.CARD_BASIC_COST_IN_STORE[i];
			
		}
	}

	/**
	 * Replaces the price array without storing it.
	 */
	public static void setCARD_CURRENT_PURCHASE_COST_IN_STORE(
			int[] cARD_CURRENT_PURCHASE_COST_IN_STORE) {
		CARD_CURRENT_PURCHASE_COST_IN_STORE = cARD_CURRENT_PURCHASE_COST_IN_STORE;
	}

	/**
	 * True once currentLevel reaches the maximum, for example level 5 with a maximum of 5.
	 */
	public static boolean isMaxLevel(int currentLevel, int cardType){
		return (currentLevel >= getMaxLevel(cardType));
	}
	
}
