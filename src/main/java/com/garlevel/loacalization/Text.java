/*
 * Gives a fixed int id to each piece of text the game shows: menu and store labels, shot and
 * bowler names, match commentary, tutorial steps, achievement titles, pop-up messages and credit
 * lines. Fields in an interface are implicitly public static final, so each id is a compile-time
 * constant that classes read as Text.X or inherit by implementing the interface. Because such
 * constants are copied into the classes that use them, changing a value here needs those classes
 * to be recompiled too. The values run from 0 to 322 with none missing or repeated, so any table
 * indexed by these ids needs at least 323 slots.
 */
package com.garlevel.loacalization;

public interface Text {

	/**
	 * Numbering starts at zero here. Ids are assigned by hand, so the order in which lines are
	 * declared has no effect on any value.
	 */
	int PLAY = 0;
	int CARDS = 1;
	int GOOGLE_PLAY = 2;
	int LEADERBOARDS = 3;
	int  Coming_Soon= 4;
	int  STORE= 5;
	int  MORE_OPTIONS = 6;
	int UPGRADE_CARD = 7;
	int TIMING = 8;
	int UPGRADE_CARD_DESCRIBTION = 9;
	int UPGRADE_CARD_DESCRIBTION_1 = 10;
	
	int UPGRADE_CARD_DESCRIBTION_2 = 11;
	int UPGRADE = 12;
	int Insufficient_Coins = 13;
	int BUY_COINS = 14;
	int FREE_COINS = 15;
	int Match_Starts_In = 16;
	int Seconds = 17;
	int Match_Loading = 18;
	int SELECT_LANGUAGE  = 19;
	int RATE_THIS_APP  = 20;
	int MUSIC  = 21;
	int SFX  = 22;
	int QR_CODE_CAMERE  = 23;
	int TERMS_AND_CODITIONS  = 24;
	int PRIVACY_POLICY  = 25;
	int GET_QR_CODE  = 26;
	int GET_CARDS  = 27;
	/**
	 * Ids 35 to 41 label a delivery's outcome, from a six down to an edge or a miss. The shot
	 * names follow from 42 to 60.
	 */
	int GET_COINS  = 28;
	
	int BUY  = 29;
	int PLAY_VIDEO  = 30;
	int VS  = 31;
	int YOUR_REWARDS  = 32;
	int BACK  = 33;
	int NEXT_MATCH  = 34;
	int Six = 35;
	int Four = 36;
	int Three = 37;
	int Two = 38;
	int One = 39;
	int Edge = 40;
	int Miss = 41;
	int Pull = 42;
	int Slog_Pull = 43;
	int Flick = 44;
	int ON_Drive = 45;
	int Straight_Drive = 46;
	int Defence = 47;
	int Off_Drive = 48;
	int cover_Drive = 49;
	int Square_Drive = 50;
	int Square_cut = 51;
	int Reverse_Sweep = 52;
	/**
	 * Java names are case-sensitive, so Front_Foot (61) and FRONT_FOOT (76) are two separate
	 * constants with different ids. Back_Foot (62) and BACK_FOOT (77) are also separate, as are
	 * Reverse_Sweep (52) and Rev_Sweep (79). Using the wrong one of a pair selects a different
	 * entry.
	 */
	int Upper_cut = 53;
	int Late_cut = 54;
	int Scoop = 55;
	int Leg_Glance = 56;
	int Paddle_Sweep = 57;
	int Sweep = 58;
	int Slog_Sweep = 59;
	int Hook = 60;
	int Front_Foot = 61;
	int Back_Foot = 62;
	int CONTINUE = 63;
	
	int price = 64;
	int card_received = 65;
	int DONATE = 66;
	int CARD_SHARING = 67;
	
	int REQUEST_CARDS = 68;
	int Available = 69;
	int Check_Network = 70;
	/**
	 * Ids 81 to 90 label the bowler types, with the right-arm and left-arm variants placed next to
	 * each other.
	 */
	int Fetching = 71;
	int REQUEST = 72;
	int Menu_Loading = 73;
	int OVER= 74;
	int Level = 75;
	int FRONT_FOOT = 76;
	int BACK_FOOT = 77;
	int stand = 78;

	int Rev_Sweep = 79;
	int Played_perfectly = 80;
	int Right_Arm_Fast = 81;
	
	int Left_Arm_Fast = 82;
	int Right_Arm_fast_Medium = 83;
	
	
	
	int Left_Arm_fast_Medium = 84;
	int Right_Arm_Medium_Fast = 85;
	int Left_Arm_Medium_Fast = 86;
	int Right_Arm_Medium = 87;
	int Left_Arm_Medium = 88;
	int Leg_Break_Right_Arm = 89;
	int Off_Break_Right_Arm = 90;
	int Waiting_for_opponent = 91;
	int Foot_Name = 92;
	
	int Searching_For_An_Opponent = 93;
	int This_wicket_is_good = 94;
	
	int Congratulations = 95;
	/**
	 * The language names take ids 96 to 101 in the same order as Textinitial, so each Text
	 * language id is its Textinitial index plus 96. For example, BENGALI is 4 + 96 = 100.
	 */
	int HINDI = 96;
	int ENGLISH = 97;
	int TAMIL = 98;
	int MARATHI = 99;
	int BENGALI = 100;
	/**
	 * NO_REWARDS is declared before TELUGU but has the higher value. This leaves TELUGU at 101,
	 * which keeps the six language ids contiguous.
	 */
	int NO_REWARDS = 102;
	/**
	 * Ids 119 to 131 are the lines of a tutorial sequence, and they are numbered in the order they
	 * appear in it.
	 */
	int TELUGU = 101;
	int CATCH = 103;
	int BOWLED = 104;
	
	int Requested = 105;
	int WINNER = 106;
	int LOSER = 107;
	int MATCH_TIE = 108;
	int Overs = 109;
	int SUPER_OVER = 110;
	int SUPER_OVER_BEGINS = 111;
	int DONATE_CARDS = 112;
	int Collect_And_Upgrade_Cards = 113;
	int Donate_And_Request_Cards = 114;
	int You = 115;
	int Foot = 116;
	int Rare = 117;
	int Dont_forget = 118;
	int Welcome_to_Sachin_saga = 119;
	int This_wicket_here_is_good = 120;
	int The_pitch_marker_shows = 121;
	int Identify_the_correct_shot_from_the_4_options = 122;
	int This_timer_shows_time_left_for_the = 123;
	int Time_and_select_the_front_foot_stright = 124;
	/**
	 * Ids 143 to 150 are feedback lines matched to the outcome labels 35 to 41. There are two miss
	 * entries, 149 for a late shot and 150 for an early one, where the outcome labels have only
	 * one.
	 */
	int Score_runs_based_on_your_timing_to_execute_the = 125;
	int Play_the_remaining_deliveries_on_your = 126;
	int Congrats_on_your_first_win_champ = 127;
	int Select_the_cards_section_to_open_your_card_inventory = 128;
	
	int Select_upgrade_button_to_upgrade = 129;
	int Hit_confirm_to_upgrade = 130;
	int Great_You_have_learned_all_the_basics = 131;
	
	
	int purchaseCardInStore_Notification = 132;
	int Offline_Title = 133;
	int Offline_info = 134;
	
	/**
	 * Ids 157 to 190 hold the version label and the credits, with role titles mixed in among the
	 * names. Ids 260 and 261 add one more title and name.
	 */
	int button_NO = 135;
	int button_YES = 136;
	int new_card_purchase_timer = 137;
	int network_error = 138;
	
	int coin_pack_title_1 = 139;
	int coin_pack_title_2 = 140;
	int coin_pack_title_3 = 141;
	int add_free_item_title = 142;
	
	int sachine_comment_for_6 = 143;
	int sachine_comment_4 = 144;
	int sachine_comment_3 = 145;
	int sachine_comment_2 = 146;
	int sachine_comment_1 = 147;
	int sachine_comment_edge = 148;
	int sachine_comment_miss_late = 149;
	int sachine_comment_miss_early = 150;
	int Wrong_shot_selected = 151;
	int Tap_to_continue = 152;

	int CONGRATULATIONS_TEXT = 153;
	int PHYSICAL_REWARD_TEXT = 154;
	int OK = 155;
	int Sachin_Saga_Warm_Up = 156;
	
	int Version = 157;
	int BraraNix_Technologies_Pvt_Ltd = 158;
	int Special_thanks_to_the_Legend_himself = 159;
	int Sachin_Tendulkar = 160;
	int Studio_Head = 161;
	int Raj_Thadani = 162;
	int Producer = 163;
	
	int Dhaval_Patel = 164;
	int Game_Designer = 165;
	
	int Gurudatta_Diwakar = 166;
	int Product_Manager = 167;
	
	int Abhishek_Subba = 168;
	int Business_and_Marketing = 169;
	
	int Archana_Puri = 170;
	int Art_Director = 171;
	
	int Abhilash_Pottakulath = 172;
	int Sambhaji_Yadav = 173;
	
	int Quality_Assurance = 174;
	int Swapnil_Deshmukh = 175;
	
	int Zubin_Mujawar = 176;
	int Divya_Naik = 177;
	
	int Swapnil_Pillay = 178;
	int Surabhi_Gupta = 179;
	
	int Deployment = 180;
	int Raheen_Ali = 181;
	
	int Ashfak_Ahmad = 182;
	int Marketing_Materials = 183;
	
	int Laltu_Dey = 184;
	int Shashikant_Shedekar = 185;
	
	int Creative_Corporates = 186;
	int Sharan_Singh = 187;
	
	int Sai_Santosh_Shetty = 188;
	int Hemanth_Kumar = 189;
	
	int Vivek_Rai = 190;
	int RATE_US = 191;
	int RATE_US_INFO = 192;
	int RATE_US_NO_BUTTON = 193;
	int RATE_US_NOT_SURE_BUTTON = 194;
	int RATE_US_YES_BUTTON = 195;
	int PURCHSE_CARD_TITLE = 196;
	int LEVEL_UP = 197;
	int LOCKED = 198;
	int COLLECT = 199;
	int OFFLINE_POPUP_INFO_FOR_FTUE = 200;
	int NOT_ENOUGH_COIN_INFO = 201;
	int EXIT = 202;
	int DO_U_WANT_TO_EXIT = 203;
	int CARD_UNLOCK_TEXT = 204;
	int THIS_MARKER_SHOWS_WHERE = 205;
	int SHOWS_CURRENT_BOWLER_INFO = 206;
	int COUNTDOWN_TIMER_TO_SELECT = 207;
	int THIS_SHOWS_YOUR_SHOT_EXECUTION = 208;
	int OPPONETS_SCORE_FALL_OF_WICKETS = 209;
	int YOUR_SCORE_FALL_OF_WICKETS = 210;
	int THIS_POPUP_SHOW_THE_CURRENT_OVER = 211;
	int SACHINS_FEEDBACK_ON_YOUR_LAST = 212;
	int TIME_AND_SELECT_ONE_OF = 213;
	int UPGRADE_FOOT_CARD = 214;
	int UPGRADE_FOOT_CARDS_WILL_REDUCE = 215;
	int UPGRADE_SHOT_CARD = 216;
	int UPGRADE_SHOT_CARDS_WILL_REDUCE = 217;
	int MY_CARDS = 218;
	int ACHIVEMENTS = 219;
	int SCORE_100_RUNS = 220;
	int SCORE_500_RUNS = 221;
	int SCORE_1000_RUNS = 222;
	int WIN_3_CONSECUTIVE_MATCHES = 223;
	int WIN_5_CONSECUTIVE_MATCHES = 224;
	int WIN_7_CONSECUTIVE_MATCHES = 225;
	int WIN_3_MATCHES_WITHOUT_LOSING_A_WICKET = 226;
	int WIN_5_MATCHES_WITHOUT_LOSING_A_WICKET = 227;
	int WIN_7_MATCHES_WITHOUT_LOSING_A_WICKET = 228;
	int UPGRADE_CARDS_10_TIMES = 229;
	int UPGRADE_CARDS_50_TIMES = 230;
	int UPGRADE_CARDS_100_TIMES = 231;
	int WIN_A_MATCH_BY_SCORING_RUNS_ON_EACH_BALL = 232;
	int WIN_3_MATCHES_BY_SCORING_RUNS_ON_EACH_BALL = 233;
	int WIN_5_MATCHES_BY_SCORING_RUNS_ON_EACH_BALL = 234;
	/**
	 * In this block the declaration order alternates fours and sixes, but the values do not. The
	 * fours take 235 to 237 and the sixes take 238 to 240, so HIT_100_6S is 239, not 238.
	 */
	int HIT_50_4S = 235;
	int HIT_50_6S = 238;
	int HIT_100_4S = 236;
	int HIT_100_6S = 239;
	int HIT_200_4S = 237;
	int HIT_200_6S = 240;
	int HAY_CHAMP_NEW_CARD_REQUEST = 241;
	
	/**
	 * These three scope labels are followed by the column headings Rank, Name and Runs at 286 to
	 * 288.
	 */
	int YOU_HAVE_RECEIVED_NEW_CARDS = 242;
	int ALL_CARDS_CAN_BE_UPGRADED_UP_TO_LEVEL_5 = 243;
	int DONATING_CARDS_GIVE_YOU_XP_POINTS = 244;
	int UPGRADING_SHOT_CARD_INCREASES_YOUR_CHANCES = 245;
	int INCREASE_THE_LENGTH_OF_YOUR_TIMING_BAR_BY = 246;
	
	int UPGRADING_SHOTS_WILL_GIVE_YOU_XP = 247;
	int GET_FREE_COIN_BY_WATCHING_VIDEO_IN_THE_STORE = 248;
	
	int PLAY_FRONT_FOOT_SHOTS_IF_THE_BALL_IS_PITCHING = 249;
	int PLAY_BACK_FOOT_SHOTS_IF_THE_BALL_IS_PITCHING = 250;
	int Choose_Front_Foot_shots_from_right_and = 251;
	int You_will_now_be_able_to_play_this_shot_in_the = 252;
	int Lets_buy_a_xx_shot_from_the_store = 253;
	int Buy_a_xx_shot = 254;
	/**
	 * The pop-ups about lost connections and rematch requests take ids 298 to 321.
	 */
	int You_get_XP_points_for_playing_matches_card = 255;
	int You_face_new_bowlers_as_you_progress = 256;
	int Daily_events_are_the_best_way = 257;
	int Helicopter = 258;
	int Great_You_have_unlocked_a_xx = 259;
	int VC_MD = 260;
	int Rajan_Navani = 261;
	
	int Buy_1_Card_for_1_coins = 262;
	int Fully_upgrade_for_1_coins = 263;
	int Score_50_runs_with_single = 264;
	int Score_100_runs_with_single = 265;
	int Score_200_runs_with_single = 266;
	int Master_blaster = 267;
	int True_winner = 268;
	int No_getting_out = 269;
	int Make_it_stronger = 270;
	int Hit_it_all = 271;
	int Milestone = 272;
	int Number_of_4 = 273;
	int Number_of_6 = 274;
	int Nicely_placed = 275;
	int user_offline_time_over = 276;
	int Player = 277;
	
	int common_card = 278;
	int rare_card = 279;
	int foot_card = 280;
	int Requested_Card = 281;
	
	int Please_Wait = 282;
	
	int GLOBAL = 283;
	int LOCAL = 284;
	int FRIENDS = 285;
	
	int Rank = 286;
	int Name = 287;
	int Runs = 288;
	int Check_Your_Internet_Connection = 289;
	
	int Check_Internet_And_Login_With_Facebook = 290;
	int You_should_be_logged_in_with_your_old_userID = 291;
	int Login_credential = 292;
	
	int ACHIEVEMENT_UNLOCKED = 293;
	int Bag_Of_Coins = 294;
	int Car_Of_Coins = 295;
	int Stadium_Of_Coins = 296;
	int Please_grant_camera_permission_to_use_the_QR = 297;
	
	
	int cARD_RECEVIED_FROM_FB_FRIEND = 298;
	int Connection_Interrupted = 299;
	int You_lost_the_match = 300;
	int Opponent_Left = 301;
	int You_are_declared_as_winner = 302;
	int SETTING_MENU_TITLE = 303;
	int UNLOCKED_TEXT = 304;
	int  Match_Summary = 305;
	int Total_TEXT = 306;
	int Shot_Played = 307;
	int Correct_shot = 308;
	int Result = 309;
	int WAITING_FOR_OPPONENT_RESPONSE = 310;
	int DECLINED_REMATCH_REQUEST = 311;
	int WANTS_TO_HAVE_A_REMATCH = 312;
	int SECONDS_Remain = 313;
	int DECLINED_TEXT = 314;
	int ACCEPTD_TEXT = 315;
	int FACEBOOK_LOGOUTD_TEXT = 316;
	int LOGGING_OUT_ERROR_TEXT = 317;
	int LOGOUT_TEXT = 318;
	int CANCELD_TEXT = 319;
	int ANONYMOUSD_TEXT = 320;
	int MISSEDD_TEXT = 321;
	
	
	/**
	 * This is the highest id. A new constant should take 323, because the compiler does not flag
	 * two constants with the same value, and a reused id would quietly point to an existing entry.
	 */
	int TIMING_BAR_HELP = 322;

}
