/*
 * Builds and holds one preset text style per integer id, from 0 to MAX_STYLES minus one, for the
 * rest of the program to look up. The first getInst call creates the single instance. Its
 * constructor calls createFontStyle once for each id in ascending order and appends each result,
 * so a style's list position equals its id. createFontStyle fills a fresh FontStyle with a size, a
 * Typeface weight and an ARGB color, sometimes adds shadow, border and gradient settings, and then
 * calls port with 800 and Constants.SCREEN_HEIGHT. getFontStyle later returns those stored objects
 * by id.
 */
package com.garlevel.fontstyle;

import android.graphics.Color;
import android.graphics.Typeface;

import com.braranix.sachinsagalite.Constants;

import java.util.ArrayList;

public class FontStyleGenerator {
	
	
	/**
	 * Each public int constant below is both a case label in createFontStyle and an index into
	 * fontStyles, so every value must be unique and lie from 0 to MAX_STYLES minus one. The
	 * constants are declared out of numeric order, but their values together cover 0 through 58
	 * with no gap.
	 */
	public final static int COLOR_FOR_PRIVCY_BUTTON_RED = 21;
	public final static int COLOR_FOR_CREDIT_SUB_TITTLE = 19;
	public final static int COLOR_FOR_CREDIT_TITTLE = 18;
	public final static int COLOR_FOR_CREDIT_TITTLE_TAMIL = 56;
	public final static int COLOR_FOR_SETTINGS_BUTTON = 20;
	public static final int FONT_FOR_BUY_INAPP_PURCHASE = 17;
	public static final int FONT_FOR_BUY_INAPP_PURCHASE_FOR_OTHER_LANG = 57;
	public static final int RANDOM_CARD_TIME_FONT_RED = 16;
	public static final int COLOR_FOR_SETTING_LANGUAGE = 15;
	public static final int OPPONENT_VS_FONT = 14;
	public static final int HUD_USER_INFO_WHITE = 13;
	public static final int COLOR_FOR_WIN_SCREEN = 12;
	public static final int COLOR_FOR_LANGUAGE_SELECTION = 11;
	public final static int COLOR_FOR_LANGUAGE_BUTTON = 10;
	public final static int COLOR_FOR_DONATE = 9;
	public final static int COLOR_FOR_REQUEST = 8;
	public final static int COLOR_FOR_UPGRADE = 7;
	
	public static final int MENU_TITLE = 1;
	public static final int HUD_USER_CARD_NAME = 2;
	public static final int MENU_INFO_BLACK = 3;
	public static final int CURRENCY_IN_HUD = 4;
	public static final int SMALL_FONT_FRO_CARD_COUNT = 5;
    public static final int COLOR_FOR_SOFT_KEYS = 0;
	public static final int COLOR_FOR_SHARE_CARDS = 6;
	/**
	 * Number of styles the constructor builds, so ids 0 to 58 exist. A new style needs an unused
	 * id, a matching case in createFontStyle, and this count raised to include the id; otherwise
	 * getFontStyle throws for that id because the list has no entry at that position.
	 */
	public static final int MAX_STYLES = 59;
	public static final int MENU_NAME = 29;
	public static final int MENU_SUB_NAME = 30;
	public static final int COLOR_FOR_OVER_COUNT = 31;
	public static final int COLOR_FOR_BOWELER_INFO = 32;
	public static final int SCORE_EFFECT_FONT = 33;
	public static final int HELP_BLACK = 34;
	public static final int COLOR_FOR_OFFLINE_POPUP_INFO = 35;
	public static final int COLOR_FOR_OFFLINE_POPUP_TITLE = 36;
	public static final int COLOR_FOR_OFFLINE_POPUP_BUTTON = 37;
	public static final int HELP_BLACK_TOUCH_TO_CONTINUE = 38;
	public static final int SUPER_OVER_BEGINS_FONT = 39;
	public static final int MATCH_TIE_FONT = 40;
	public static final int LEADERBOARD_HEADER = 41;
	public static final int WATCH_VIDEO = 42;
	public static final int PHYSICAL_REWARD_TITLE = 43;
	public static final int PHYSICAL_REWARD_TEXT = 44;
	public static final int HUD_SHOT_NAME = 45;
	public static final int HUD_SHOT_LEVEL = 46;
	public static final int MENU_SUB_NAME_ALPHA = 47;
	public static final int COLOR_FOR_LEVELUP = 48;
	public static final int COLOR_FOR_SCORE = 49;
	public static final int COLOR_XP_GREEN = 50;
	public static final int COLOR_WHITE_40 = 51;
	public static final int COLOR_GREE_24 = 52;
	public static final int COLOR_RED_24 = 53;
	public static final int COLOR_FOR_SCORE_FOR_OTHER_LANG = 54;
	public static final int HELP_BLACK_TAMIL = 55;
	public static final int COLOR_FOR_UPGRADE_TITTLE = 23;
	public static final int COLOR_FOR_UPGRADE_SUB_TITTLE = 24;
	public static final int COLOR_FOR_COINS_YELLOW = 25;
	public static final int COLOR_FOR_WINNER = 26;
	public static final int COLOR_FOR_LOSER = 27;
	public static final int COLOR_FOR_VS = 28;
	public static final int FONT_SIZE_10 = 58;
	public final static int COMMON_FONT_SIZE = 22;

	
	
	
	/**
	 * Stays null until the first getInst call and is not reassigned after that anywhere in this
	 * class.
	 */
	private static FontStyleGenerator inst;
	
	/**
	 * Entry i is the style for id i because the constructor appends in id order starting at 0. No
	 * entry is null, since createFontStyle always returns a newly created object.
	 */
	ArrayList<FontStyle> fontStyles = new ArrayList<FontStyle>();
	
	/**
	 * Private, so instances come only from getInst. All 59 styles are built here in one pass, so
	 * each FontStyle, including its port call, is configured once rather than on every lookup.
	 */
	private FontStyleGenerator() {
		for(int i = 0; i < MAX_STYLES; i++){
			fontStyles.add(createFontStyle(i));
		}
	}
	
	/**
	 * Creates the generator only when inst is still null; every later call returns that same
	 * object and therefore the same list of styles.
	 */
	public static FontStyleGenerator getInst() {
		if(inst == null){
			inst = new FontStyleGenerator();
		}
		
		return inst;
	}
	
	/**
	 * Returns the stored object itself, so a setter that a caller applies to it changes that style
	 * for every other caller using the same id. An id below 0 or at or above MAX_STYLES makes
	 * ArrayList.get throw IndexOutOfBoundsException.
	 */
	public FontStyle getFontStyle(int id){
		return  fontStyles.get(id);
	}
	
	/**
	 * Maps one id to a configured FontStyle. Colors are 0xAARRGGBB ints as used by
	 * android.graphics.Color; for example 0xC8FFFFFF is white at alpha 200 of 255. The switch has
	 * no default, so an id without a case would return a FontStyle holding only its own defaults,
	 * with no port call.
	 */
	private FontStyle createFontStyle(int id){
		FontStyle fontStyle = new FontStyle();
		switch (id) {
		case FONT_SIZE_10: 
			{
				fontStyle.setFontSize(10);
				fontStyle.setFontStyle(Typeface.NORMAL);
				fontStyle.setFontColor(Color.WHITE);

				// port is the last call in every case, made after the size, color and any effect
				// settings have been set.
				fontStyle.port(800, Constants.SCREEN_HEIGHT);
			}	
		break;
		// Same blue 0xFF3DA7F1 and bold weight as both credit title styles; only the size differs:
		// 35 here, 42 for COLOR_FOR_CREDIT_TITTLE and 28 for COLOR_FOR_CREDIT_TITTLE_TAMIL.
		case COLOR_FOR_UPGRADE_SUB_TITTLE:
		{
			fontStyle.setFontSize(35);
			fontStyle.setFontStyle(Typeface.BOLD);
			fontStyle.setFontColor(0xFF3DA7F1);

			fontStyle.port(800, Constants.SCREEN_HEIGHT);
		}
		break;
		case COLOR_FOR_CREDIT_TITTLE_TAMIL:
		{
			fontStyle.setFontSize(28);
			fontStyle.setFontStyle(Typeface.BOLD);
			fontStyle.setFontColor(0xFF3DA7F1);

			fontStyle.port(800, Constants.SCREEN_HEIGHT);
		}	
		break;
		// setUseShadow(true) turns the shadow on, and the radius, dx, dy and color setters that
		// follow configure it. Here the shadow is black at alpha 0xC8 (200 of 255), with radius 1,
		// dx 1 and dy 4.
		case COLOR_FOR_OVER_COUNT:
			 {
					fontStyle.setFontSize(80);
					fontStyle.setFontStyle(Typeface.NORMAL);
					fontStyle.setFontColor(0xFFFFFFFF);
					
					fontStyle.setUseShadow(true);
					fontStyle.setShadowRadious(1f);
					fontStyle.setShadowDx(1f);
					fontStyle.setShadowDy(4f);
					fontStyle.setShadowColor(0xC8000000);

					fontStyle.port(800, Constants.SCREEN_HEIGHT);
			}	
			 break;
		// Alpha byte 0xB4 is 180 of 255, so this black text is drawn partly transparent.
		case WATCH_VIDEO:
			 {
					fontStyle.setFontSize(30);
					fontStyle.setFontStyle(Typeface.BOLD);
					fontStyle.setFontColor(0xB4000000);

					fontStyle.port(800, Constants.SCREEN_HEIGHT);
			}	
			 break;
		// Bold 35 like COLOR_FOR_UPGRADE_SUB_TITTLE, but in white at alpha 0xC8, the same color as
		// COLOR_FOR_UPGRADE_TITTLE.
		case LEADERBOARD_HEADER: 
			 {
					fontStyle.setFontSize(35);
					fontStyle.setFontStyle(Typeface.BOLD);
					fontStyle.setFontColor(0xC8FFFFFF);

					fontStyle.port(800, Constants.SCREEN_HEIGHT);
			}	
			 break;
		case COLOR_FOR_SOFT_KEYS:
			 {
					fontStyle.setFontSize(40);
					fontStyle.setFontStyle(Typeface.BOLD);
					fontStyle.setFontColor(0xFFFFFFFF);

					fontStyle.port(800, Constants.SCREEN_HEIGHT);
			}
			 break;
		case MENU_TITLE:
			{
				fontStyle.setFontSize(42);
				fontStyle.setFontStyle(Typeface.BOLD);
				fontStyle.setFontColor(0xFFFFFFFF);
				fontStyle.port(800, Constants.SCREEN_HEIGHT);
			}
			break;
		// Same dx 1 and dy 4 as COLOR_FOR_OVER_COUNT, but with radius 2, a fully opaque black
		// shadow and the larger size 90.
		case MATCH_TIE_FONT: 
			{
				fontStyle.setFontSize(90);
				fontStyle.setFontStyle(Typeface.NORMAL);
				fontStyle.setFontColor(0xFFFFFFFF);
				
				fontStyle.setUseShadow(true);
				fontStyle.setShadowRadious(2f);
				fontStyle.setShadowDx(1f);
				fontStyle.setShadowDy(4f);
				fontStyle.setShadowColor(0xFF000000);

				fontStyle.port(800, Constants.SCREEN_HEIGHT);
			}	
			break;
		case COLOR_FOR_VS: 
		{
			fontStyle.setFontSize(70);
			fontStyle.setFontStyle(Typeface.NORMAL);
			fontStyle.setFontColor(0xFFFFFFFF);

			fontStyle.port(800, Constants.SCREEN_HEIGHT);
		}	
		break;
		// setRoundJoint(false) is set explicitly here and in the winner, loser, level-up and XP
		// styles; every other case leaves FontStyle's own default.
		case SUPER_OVER_BEGINS_FONT: 
			{
				fontStyle.setFontSize(40);
				fontStyle.setFontStyle(Typeface.NORMAL);
				fontStyle.setFontColor(0xFFFFFFFF);
				fontStyle.setRoundJoint(false);
				fontStyle.setUseShadow(true);
				fontStyle.setShadowRadious(1f);
				fontStyle.setShadowDx(1f);
				fontStyle.setShadowDy(4f);
				fontStyle.setShadowColor(0xFF000000);
				
				fontStyle.port(800, Constants.SCREEN_HEIGHT);
			}	
			break;

		// The most layered style: a border of width 1 in 0xFFD13F00, a shadow in 0xFF8A2B02, and a
		// gradient whose end color is 0xFFFF3202. setGradientEndColor is the only gradient color
		// this class sets.
		case COLOR_FOR_WINNER: 
					{
						fontStyle.setFontSize(80);
						fontStyle.setFontStyle(Typeface.NORMAL);
						fontStyle.setFontColor(0xFFFFFF00);
						fontStyle.setRoundJoint(false);
						fontStyle.setEnableBorder(true);
						fontStyle.setStrokeSize(1);
						fontStyle.setBorderColor(0xFFD13F00);
						
						fontStyle.setUseShadow(true);
						fontStyle.setShadowRadious(1f);
						fontStyle.setShadowDx(1f);
						fontStyle.setShadowDy(4f);
						fontStyle.setShadowColor(0xFF8A2B02);
						
						fontStyle.setUseGradient(true);
						fontStyle.setGradientEndColor(0xFFFF3202);
						
						fontStyle.port(800, Constants.SCREEN_HEIGHT);
					}	
					break;
					
		// Matches COLOR_FOR_WINNER setting for setting: size 80, border width 1, the same shadow
		// offsets and a gradient. Only the fill, border, shadow and gradient end colors differ,
		// all of them greys.
		case COLOR_FOR_LOSER: 
						{
							fontStyle.setFontSize(80);
							fontStyle.setFontStyle(Typeface.NORMAL);
							fontStyle.setFontColor(0xFFE9E8E6);
							fontStyle.setRoundJoint(false);
							fontStyle.setEnableBorder(true);
							fontStyle.setStrokeSize(1);
							fontStyle.setBorderColor(0xFFCAC9C8);
							
							fontStyle.setUseShadow(true);
							fontStyle.setShadowRadious(1f);
							fontStyle.setShadowDx(1f);
							fontStyle.setShadowDy(4f);
							fontStyle.setShadowColor(0xFF8F8F8D);
							
							fontStyle.setUseGradient(true);
							fontStyle.setGradientEndColor(0xFF7D7D7C);
							
							fontStyle.port(800, Constants.SCREEN_HEIGHT);
						}	
					break;
		// Plain white, normal weight, at size 28; it has no effects.
		case CURRENCY_IN_HUD : 
								{
									fontStyle.setFontSize(28);
									fontStyle.setFontStyle(Typeface.NORMAL);
									fontStyle.setFontColor(Color.WHITE);
									
									fontStyle.port(800, Constants.SCREEN_HEIGHT);
								}	
							break;
		
		// The second smallest size in the table at 15; only FONT_SIZE_10 is smaller.
		case SMALL_FONT_FRO_CARD_COUNT : 
								{
									fontStyle.setFontSize(15);
									fontStyle.setFontStyle(Typeface.NORMAL);
									fontStyle.setFontColor(Color.WHITE);
									
									fontStyle.port(800, Constants.SCREEN_HEIGHT);
								}	
							break;
							
		case COLOR_FOR_SHARE_CARDS: 
								{
									fontStyle.setFontSize(40);
									fontStyle.setFontStyle(Typeface.BOLD);
									fontStyle.setFontColor(Color.WHITE);
									fontStyle.port(800, Constants.SCREEN_HEIGHT);
								}	
							break;
		
		// The 30 bold button styles that follow differ only in color. COLOR_FOR_DONATE and
		// COLOR_FOR_SETTINGS_BUTTON are set identically to 0xFF083A51, yet stay separate ids, so
		// either can change without affecting the other.
		case COLOR_FOR_UPGRADE: 
			{
				fontStyle.setFontSize(30);
				fontStyle.setFontStyle(Typeface.BOLD);
				fontStyle.setFontColor(0xFF16435A);

				fontStyle.port(800, Constants.SCREEN_HEIGHT);
			}
			break;
		case COLOR_FOR_REQUEST: 
			{
				fontStyle.setFontSize(30);
				fontStyle.setFontStyle(Typeface.BOLD);
				fontStyle.setFontColor(0xFF005900);

				fontStyle.port(800, Constants.SCREEN_HEIGHT);
			}
			break;
		case COLOR_FOR_DONATE: 
			{
				fontStyle.setFontSize(30);
				fontStyle.setFontStyle(Typeface.BOLD);
				fontStyle.setFontColor(0xFF083A51);

				fontStyle.port(800, Constants.SCREEN_HEIGHT);
			}
			break;
		case COLOR_FOR_LANGUAGE_BUTTON: 
			{
				fontStyle.setFontSize(35);
				fontStyle.setFontStyle(Typeface.NORMAL);
				fontStyle.setFontColor(Color.WHITE);

				fontStyle.port(800, Constants.SCREEN_HEIGHT);
			}
			break;
		// Set identically to COLOR_FOR_SETTING_LANGUAGE: bold 38 in opaque white.
		case COLOR_FOR_LANGUAGE_SELECTION: 
			{
				fontStyle.setFontSize(38);
				fontStyle.setFontStyle(Typeface.BOLD);
				fontStyle.setFontColor(0xFFFFFFFF);

				fontStyle.port(800, Constants.SCREEN_HEIGHT);
			}
			break;
			
		// Opaque black at size 35, normal weight.
		case COLOR_FOR_WIN_SCREEN: 
			{
				fontStyle.setFontSize(35);
				fontStyle.setFontStyle(Typeface.NORMAL);
				fontStyle.setFontColor(0xFF000000);

				fontStyle.port(800, Constants.SCREEN_HEIGHT);
			}
			break;
			
		case HUD_USER_INFO_WHITE: 
			{
				fontStyle.setFontSize(18);
				fontStyle.setFontStyle(Typeface.NORMAL);
				fontStyle.setFontColor(Color.WHITE);

				fontStyle.port(800, Constants.SCREEN_HEIGHT);
			}
			break;				
		// Bold 42 like MENU_TITLE, plus a black shadow with dy 2, a smaller drop than the dy 4
		// used by the larger shadowed styles.
		case OPPONENT_VS_FONT: 
			{
				fontStyle.setFontSize(42);
				fontStyle.setFontStyle(Typeface.BOLD);
				fontStyle.setFontColor(0xFFFFFFFF);
				fontStyle.setUseShadow(true);
				fontStyle.setShadowRadious(1);
				fontStyle.setShadowDx(1);
				fontStyle.setShadowDy(2);
				fontStyle.setShadowColor(Color.BLACK);

				fontStyle.port(800, Constants.SCREEN_HEIGHT);
			}
			break;	
		// Alpha byte 0x77 is 119 of 255, so this black text is just under half opaque.
		case COMMON_FONT_SIZE: 
			{
				fontStyle.setFontSize(30);
				fontStyle.setFontStyle(Typeface.BOLD);
				fontStyle.setFontColor(0x77000000);

				fontStyle.port(800, Constants.SCREEN_HEIGHT);
			}
			break;	
		case COLOR_FOR_SETTING_LANGUAGE: 
			{
				fontStyle.setFontSize(38);
				fontStyle.setFontStyle(Typeface.BOLD);
				fontStyle.setFontColor(0xFFFFFFFF);

				fontStyle.port(800, Constants.SCREEN_HEIGHT);
			}
			break;	
		// Dark red 0xFF9E0B0F at size 20, normal weight.
		case RANDOM_CARD_TIME_FONT_RED: 
			{
				fontStyle.setFontSize(20);
				fontStyle.setFontStyle(Typeface.NORMAL);
				fontStyle.setFontColor(0xFF9E0B0F);

				fontStyle.port(800, Constants.SCREEN_HEIGHT);
			}
			break;	
		case FONT_FOR_BUY_INAPP_PURCHASE: 
			{
				fontStyle.setFontSize(35);
				fontStyle.setFontStyle(Typeface.BOLD);
				fontStyle.setFontColor(0xFF03410D);

				fontStyle.port(800, Constants.SCREEN_HEIGHT);
			}
			break;	
		// This _FOR_OTHER_LANG variant keeps the bold weight and color of
		// FONT_FOR_BUY_INAPP_PURCHASE and drops the size from 35 to 30. In the same way,
		// COLOR_FOR_SCORE_FOR_OTHER_LANG drops COLOR_FOR_SCORE from 80 to 50, and HELP_BLACK_TAMIL
		// drops HELP_BLACK from 30 to 25.
		case FONT_FOR_BUY_INAPP_PURCHASE_FOR_OTHER_LANG: 
			{
				fontStyle.setFontSize(30);
				fontStyle.setFontStyle(Typeface.BOLD);
				fontStyle.setFontColor(0xFF03410D);

				fontStyle.port(800, Constants.SCREEN_HEIGHT);
			}
			break;	
		case COLOR_FOR_CREDIT_TITTLE: 
			{
				fontStyle.setFontSize(42);
				fontStyle.setFontStyle(Typeface.BOLD);
				fontStyle.setFontColor(0xFF3DA7F1);

				fontStyle.port(800, Constants.SCREEN_HEIGHT);
			}
			break;	
		case COLOR_FOR_CREDIT_SUB_TITTLE: 
			{
				fontStyle.setFontSize(30);
				fontStyle.setFontStyle(Typeface.BOLD);
				fontStyle.setFontColor(Color.WHITE);

				fontStyle.port(800, Constants.SCREEN_HEIGHT);
			}
			break;	
		case COLOR_FOR_SETTINGS_BUTTON: 
			{
				fontStyle.setFontSize(30);
				fontStyle.setFontStyle(Typeface.BOLD);
				fontStyle.setFontColor(0xFF083A51);

				fontStyle.port(800, Constants.SCREEN_HEIGHT);
			}
			break;
		// Same size and weight as the other 30 bold button styles, in opaque red 0xFFF70303.
		case COLOR_FOR_PRIVCY_BUTTON_RED: 
		{
			fontStyle.setFontSize(30);
			fontStyle.setFontStyle(Typeface.BOLD);
			fontStyle.setFontColor(0xFFF70303);

			fontStyle.port(800, Constants.SCREEN_HEIGHT);
		}
		break;  
		// Opaque 0xFFFCFA05 at bold 30.
		case COLOR_FOR_COINS_YELLOW:
		{
			fontStyle.setFontSize(30);
			fontStyle.setFontStyle(Typeface.BOLD);
			fontStyle.setFontColor(0xFFFCFA05);

			fontStyle.port(800, Constants.SCREEN_HEIGHT);
		}
		break;	
					
		// Draws white at size 20, normal weight.
		case MENU_INFO_BLACK:
			{
				fontStyle.setFontSize(20);
				fontStyle.setFontStyle(Typeface.NORMAL);
				fontStyle.setFontColor(Color.WHITE);

				fontStyle.port(800, Constants.SCREEN_HEIGHT);
			}
			break;
		// The widest border in the table, with stroke 15. setApplyShadowOnBorder and
		// setReverseBorderDrawSequence are set to true only in this case. The shadow uses radius
		// 3, dx 2 and dy 8, and the gradient ends at 0xFFF89600.
		case SCORE_EFFECT_FONT:
				{
					fontStyle.setFontSize(33);
					fontStyle.setFontColor(0xFFFBE300);
					fontStyle.setFontStyle(Typeface.NORMAL);

					fontStyle.setEnableBorder(true);
					fontStyle.setStrokeSize(15);
					fontStyle.setBorderColor(0xFFEF6E07);
					fontStyle.setApplyShadowOnBorder(true);
					fontStyle.setReverseBorderDrawSequence(true);
					
					fontStyle.setUseShadow(true);
					fontStyle.setShadowRadious(3f);
					fontStyle.setShadowDx(2f);
					fontStyle.setShadowDy(8f);
					fontStyle.setShadowColor(0xFF833D04);
					
					fontStyle.setUseGradient(true);
					fontStyle.setGradientEndColor(0xFFF89600);
					fontStyle.setEnableBorder(true);

					fontStyle.port(800, Constants.SCREEN_HEIGHT);
				}
				break;
		// Plain opaque white at size 80, with no shadow, unlike the other size-80 styles.
		case COLOR_FOR_SCORE:
		{
			fontStyle.setFontSize(80);
			fontStyle.setFontStyle(Typeface.NORMAL);
			fontStyle.setFontColor(0xFFFFFFFF);
			fontStyle.port(800, Constants.SCREEN_HEIGHT);
		}
		break;	
		// MENU_NAME, MENU_SUB_NAME and MENU_SUB_NAME_ALPHA step down from bold 33 to normal 26 to
		// normal 20. The last uses alpha 0x64 (100 of 255), so it is the faintest text in the
		// table.
		case MENU_NAME:
		{
			fontStyle.setFontSize(33);
			fontStyle.setFontStyle(Typeface.BOLD);
			fontStyle.setFontColor(0xFFFFFFFF);

			fontStyle.port(800, Constants.SCREEN_HEIGHT);
		}
		break;	
		case MENU_SUB_NAME:
		{
			fontStyle.setFontSize(26);
			fontStyle.setFontStyle(Typeface.NORMAL);
			fontStyle.setFontColor(0xFFFFFFFF);

			fontStyle.port(800, Constants.SCREEN_HEIGHT);
		}
		break;	
		case MENU_SUB_NAME_ALPHA:
		{
			fontStyle.setFontSize(20);
			fontStyle.setFontStyle(Typeface.NORMAL);
			fontStyle.setFontColor(0x64FFFFFF);

			fontStyle.port(800, Constants.SCREEN_HEIGHT);
		}
		break;
		// Same shadow radius and offsets as COLOR_FOR_OVER_COUNT, but the shadow is fully opaque
		// black and the text size is 40.
		case COLOR_FOR_BOWELER_INFO:
		{
			fontStyle.setFontSize(40);
			fontStyle.setFontStyle(Typeface.NORMAL);
			fontStyle.setFontColor(Color.WHITE);
			
			fontStyle.setUseShadow(true);
			fontStyle.setShadowRadious(1f);
			fontStyle.setShadowDx(1f);
			fontStyle.setShadowDy(4f);
			fontStyle.setShadowColor(0xFF000000);

			fontStyle.port(800, Constants.SCREEN_HEIGHT);
		} break;
		// HELP_BLACK and its Tamil variant both draw opaque white; HELP_BLACK_TOUCH_TO_CONTINUE
		// below is bolder and larger at 35.
		case HELP_BLACK:
			{
				fontStyle.setFontSize(30);
				fontStyle.setFontStyle(Typeface.NORMAL);
				fontStyle.setFontColor(0xFFFFFFFF);

				fontStyle.port(800, Constants.SCREEN_HEIGHT);
			}
			break;	
		case HELP_BLACK_TAMIL:
			{
				fontStyle.setFontSize(25);
				fontStyle.setFontStyle(Typeface.NORMAL);
				fontStyle.setFontColor(0xFFFFFFFF);

				fontStyle.port(800, Constants.SCREEN_HEIGHT);
			}
			break;	
		case HELP_BLACK_TOUCH_TO_CONTINUE:
		{
			fontStyle.setFontSize(35);
			fontStyle.setFontStyle(Typeface.BOLD);
			fontStyle.setFontColor(0xFFFFFFFF);

			fontStyle.port(800, Constants.SCREEN_HEIGHT);
		}
		break;	
		// The only style that calls setPaintTextWithUnderLine(true). At 45 it is also larger than
		// the popup title (32) and button (35) styles that follow.
		case COLOR_FOR_OFFLINE_POPUP_INFO:
					{
						fontStyle.setFontSize(45);
						fontStyle.setFontStyle(Typeface.NORMAL);
						fontStyle.setFontColor(0xFFFFFFFF);
						fontStyle.setPaintTextWithUnderLine(true);

						fontStyle.port(800, Constants.SCREEN_HEIGHT);
					}
					break;
				
				case COLOR_FOR_OFFLINE_POPUP_TITLE:
								{
									fontStyle.setFontSize(32);
									fontStyle.setFontStyle(Typeface.NORMAL);
									fontStyle.setFontColor(Color.WHITE);

									fontStyle.port(800, Constants.SCREEN_HEIGHT);
								}
								break;
								
				case COLOR_FOR_OFFLINE_POPUP_BUTTON:
										{
											fontStyle.setFontSize(35);
											fontStyle.setFontStyle(Typeface.NORMAL);
											fontStyle.setFontColor(Color.WHITE);

											fontStyle.port(800, Constants.SCREEN_HEIGHT);
										}
										break;		
				// White, normal weight, size 24.
				case HUD_USER_CARD_NAME:
												{
													fontStyle.setFontSize(24);
													fontStyle.setFontStyle(Typeface.NORMAL);
													fontStyle.setFontColor(Color.WHITE);
													fontStyle.port(800, Constants.SCREEN_HEIGHT);
												}
												break;
				// Bold 60 in 0xFFFABF03, paired with the normal-weight 38 white
				// PHYSICAL_REWARD_TEXT.
				case PHYSICAL_REWARD_TITLE:
				{
					fontStyle.setFontSize(60);
					fontStyle.setFontStyle(Typeface.BOLD);
					fontStyle.setFontColor(0xFFFABF03);
					fontStyle.port(800, Constants.SCREEN_HEIGHT);
				}
				break;
				case PHYSICAL_REWARD_TEXT:
				{
					fontStyle.setFontSize(38);
					fontStyle.setFontStyle(Typeface.NORMAL);
					fontStyle.setFontColor(Color.WHITE);
					fontStyle.port(800, Constants.SCREEN_HEIGHT);
				}
				break;
				// Pairs with HUD_SHOT_LEVEL: bold 20 over normal 16, both white.
				case HUD_SHOT_NAME:
				{
					fontStyle.setFontSize(20);
					fontStyle.setFontStyle(Typeface.BOLD);
					fontStyle.setFontColor(Color.WHITE);
					fontStyle.port(800, Constants.SCREEN_HEIGHT);
				}
				break;
				case HUD_SHOT_LEVEL:
				{
					fontStyle.setFontSize(16);
					fontStyle.setFontStyle(Typeface.NORMAL);
					fontStyle.setFontColor(Color.WHITE);
					fontStyle.port(800, Constants.SCREEN_HEIGHT);
				}
				break;
				// The largest size in the table, 140. It has a border of width 3, a shadow with dx
				// 4 and dy 8, and a gradient ending at 0xFFFC9903.
				case COLOR_FOR_LEVELUP:
				{
					fontStyle.setFontSize(140);
					fontStyle.setFontStyle(Typeface.NORMAL);
					fontStyle.setFontColor(0xFFFCF86D);
					fontStyle.setRoundJoint(false);
					fontStyle.setEnableBorder(true);
					fontStyle.setStrokeSize(3);
					fontStyle.setBorderColor(0xFFEC6501);
					fontStyle.setUseShadow(true);
					fontStyle.setShadowRadious(2f);
					fontStyle.setShadowDx(4f);
					fontStyle.setShadowDy(8f);
					fontStyle.setShadowColor(0xFF151515);
					fontStyle.setUseGradient(true);
					fontStyle.setGradientEndColor(0xFFFC9903);
					fontStyle.port(800, Constants.SCREEN_HEIGHT);
				}
				break;		
				// Bold 30 in white at alpha 0xC8, the same color as LEADERBOARD_HEADER.
				case COLOR_FOR_UPGRADE_TITTLE:
				{
					fontStyle.setFontSize(30);
					fontStyle.setFontStyle(Typeface.BOLD);
					fontStyle.setFontColor(0xC8FFFFFF);

					fontStyle.port(800, Constants.SCREEN_HEIGHT);
				}
				break;	
				// Fills with 0xFFFFFF00 and enables a black border. Unlike the other bordered
				// cases, it sets no stroke size, so the width is whatever a new FontStyle starts
				// with.
				case COLOR_XP_GREEN:
				{
					fontStyle.setFontSize(50);
					fontStyle.setFontStyle(Typeface.NORMAL);
					fontStyle.setFontColor(0xFFFFFF00);
					fontStyle.setRoundJoint(false);
					fontStyle.setEnableBorder(true);
					fontStyle.setBorderColor(Color.BLACK);
					fontStyle.setUseShadow(true);
					fontStyle.setShadowRadious(3f);
					fontStyle.setShadowDx(1f);
					fontStyle.setShadowDy(1f);
					fontStyle.setShadowColor(0xFF000000);
					fontStyle.port(800, Constants.SCREEN_HEIGHT);
				}
				break;
				case COLOR_FOR_SCORE_FOR_OTHER_LANG:
				{
					fontStyle.setFontSize(50);
					fontStyle.setFontStyle(Typeface.NORMAL);
					fontStyle.setFontColor(0xFFFFFFFF);
					fontStyle.port(800, Constants.SCREEN_HEIGHT);
				}
				break;
				// Plain opaque white, normal weight, size 40.
				case COLOR_WHITE_40:
				{
					fontStyle.setFontSize(40);
					fontStyle.setFontStyle(Typeface.NORMAL);
					fontStyle.setFontColor(0xFFFFFFFF);
					fontStyle.port(800, Constants.SCREEN_HEIGHT);
				}
				break;
				// COLOR_GREE_24 and COLOR_RED_24 share size 24 and alpha 0xEE (238 of 255); they
				// differ only in color.
				case COLOR_GREE_24:
				{
					fontStyle.setFontSize(24);
					fontStyle.setFontStyle(Typeface.NORMAL);
					fontStyle.setFontColor(0xEE00FF00);
					fontStyle.port(800, Constants.SCREEN_HEIGHT);
				}
				break;
				case COLOR_RED_24:
				{
					fontStyle.setFontSize(24);
					fontStyle.setFontStyle(Typeface.NORMAL);
					fontStyle.setFontColor(0xEEFF0000);
					fontStyle.port(800, Constants.SCREEN_HEIGHT);
				}
				break;
		}
		// createFontStyle is private and is called only from the constructor, so each id's object
		// is configured once and then kept in fontStyles.
		return fontStyle;
	}
}
