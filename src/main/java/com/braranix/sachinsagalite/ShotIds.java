/*
 * Defines integer ids for batting shots and the two foot-movement cards, plus per-shot windows of
 * animation frames in which the bat can meet the ball. A static matrix of ShotGrid objects, one
 * per batting grid, records which unlocked shots can be played in each grid: resetMatrix must
 * build it before loadMatrix fills it and the lookups read it. getShotGTName maps each id to its
 * sprite file name.
 */
package com.braranix.sachinsagalite;

import java.util.Vector;

public class ShotIds {
	
	public static final int BATSMAN_STAND = 0; //BATSMAN
	
	public static final int BF_PULL = 1;
	public static final int BF_SLOG_PULL = 2;
	
	public static final int BF_FLICK = 4;
	public static final int FF_FLICK = 3;
	public static final int FF_ON_DRIVE = 5;
	public static final int BF_ON_DRIVE = 6;
	
	public static final int FF_STRIGHT_DRIVE = 7;
	public static final int BF_STRIGHT_DRIVE = 8;
	public static final int FF_DEFENCE	= 9;  //DEFENCE
	public static final int BF_DEFENCE 	= 10; //DEFENCE
	public static final int FF_OFF_DRIVE = 11;
	public static final int BF_OFF_DRIVE = 12;
	
	public static final int FF_COVER_DRIVE = 13;
	public static final int BF_COVER_DRIVE = 14;
	public static final int FF_SQUARE_DRIVE = 15;
	public static final int BF_SQUARE_CUT = 16;
	
	public static final int FF_REVERSE_SWEEP = 17;
	public static final int BF_UPPER_CUT = 18;
	public static final int BF_LATE_CUT = 19;
	public static final int FF_SCOOP = 20;
	public static final int FF_LEG_GLANCE = 21;
	public static final int BF_LEG_GLANCE = 22;
	public static final int FF_PADDLE_SWEEP = 23;
	public static final int FF_SWEEP = 24;
	public static final int FF_SLOG_SWEEP = 25;
	public static final int BF_HOOK = 26;
	public static final int BF_HELICOPTER = 27;
	public static final int FRONT_FOOT_CARD = 28;
	public static final int BACK_FOOT_CARD = 29;
	/**
	 * Shot ids run 0 to 27 with 0 as the standing pose, so TOTAL_SHOT equals the first foot card
	 * id; adding 2 covers both foot cards, giving 30 upgradable cards.
	 */
	public static final int TOTAL_SHOT = 28;
	public static final int TOTAL_UPGRADABLE_CARDS = FRONT_FOOT_CARD + 2;//count the movent card
	/**
	 * This is the collesion frams of the perticular shots whether it will ne able to touch the ball or not...
	 */
	public static final int[] FF_COVER_DRIVE_COLLISION_FRAME_ID = {3,4,5};
	public static final int[] FF_OFF_DRIVE_COLLISION_FRAME_ID = {2,3};
	public static final int[] FF_ON_DRIVE_COLLISION_FRAME_ID = {4,5};
	public static final int[] FF_SQUARE_DRIVE_COLLISION_FRAME_ID = {4,5};
	public static final int[] FF_STRIGHT_DRIVE_COLLISION_FRAME_ID = {6,7,8};
	public static final int[] FF_DEFENCE_COLLISION_FRAME_ID = {9,10,11};
	public static final int[] FF_FLICK_COLLISION_FRAME_ID = {8,9,10};
	public static final int[] FF_SCOOP_COLLISION_FRAME_ID = {3,4,5,6,7,8,9};
	public static final int[] FF_SWEEP_COLLISION_FRAME_ID = {9,10,11};
	public static final int[] FF_LEG_GLANCE_COLLISION_FRAME_ID = {5,6,7,8};
	public static final int[] FF_PADDLE_SWEEP_COLLISION_FRAME_ID = {4,5,6,7,8,9,10};
	public static final int[] FF_REVERSE_SWEEP_COLLISION_FRAME_ID = {10,11};
	public static final int[] FF_SLOG_SWEEP_COLLISION_FRAME_ID = {6,7,8};
	
	/**
	 * Back-foot arrays follow the same form; the windows range from a single frame for the
	 * helicopter to six frames for the back-foot off drive and leg glance.
	 */
	public static final int[] BF_HELICOPTER_COLLISION_FRAME_ID = {7};
	public static final int[] BF_DEFENCE_COLLISION_FRAME_ID = {8,9,10,11,12};
	public static final int[] BF_FLICK_COLLISION_FRAME_ID = {9,10,11};
	public static final int[] BF_HOOK_COLLISION_FRAME_ID = {5,6,7};
	public static final int[] BF_LATE_CUT_COLLISION_FRAME_ID = {6,7};
	public static final int[] BF_ON_DRIVE_COLLISION_FRAME_ID = {7,8,9,10};
	public static final int[] BF_PULL_COLLISION_FRAME_ID = {8,9,10,11};
	public static final int[] BF_SLOG_PULL_COLLISION_FRAME_ID = {4,5};
	public static final int[] BF_SQUARE_CUT_COLLISION_FRAME_ID = {5,6};
	public static final int[] BF_OFF_DRIVE_COLLISION_FRAME_ID = {8,9,10,11,12,13};
	public static final int[] BF_STRIGHT_DRIVE_COLLISION_FRAME_ID = {10,11};
	public static final int[] BF_COVER_DRIVE_COLLISION_FRAME_ID = {6,7,8,9};
	public static final int[] BF_LEG_GLANCE_COLLISION_FRAME_ID = {7,8,9,10,11,12};
	public static final int[] BF_UPPER_CUT_COLLISION_FRAME_ID = {9,10,11,12};


	/**
	 * One ShotGrid per batting grid, indexed by grid id, each listing the shot ids playable there;
	 * it stays empty until resetMatrix runs.
	 */
	private static Vector<ShotGrid> gridMaxtrixForShot = new Vector<ShotGrid>();

	
	/**
	 * Clears and rebuilds the matrix with MyGameEngine.TOTAL_GRIDS_IN_BATTING() empty grids, so it
	 * must run before loadMatrix or any lookup, and again whenever the shot lists are rebuilt,
	 * since loadMatrix only appends.
	 */
	public static void resetMatrix(){
		gridMaxtrixForShot.removeAllElements();
		int size = MyGameEngine.TOTAL_GRIDS_IN_BATTING();
	
		for (int i = 0; i < size; i++) {
			gridMaxtrixForShot.add(new ShotGrid());
		}
	}
	
	
	/**
	 * Adds shotID to each grid listed in allowedGrid, but only when its card is unlocked; every
	 * grid id must be below the matrix size or elementAt throws, and loading the same shot twice
	 * puts it in a grid twice.
	 */
	public static void loadMatrix(int[] allowedGrid, int shotID){
		for (int i = 0; i < allowedGrid.length; i++) {
			ShotGrid gridID = gridMaxtrixForShot.elementAt(allowedGrid[i]);
			if(GameCards.isCardUnlock(shotID)){
				gridID.addShotToGridCell(shotID);
			}
		}
	}
	
	/**
	 * Builds a label per shot in each grid, prefixing FF for foot type 0 and BF for any other type
	 * except 2; shots of type 2 get no label and their entry stays null.
	 */
	public static void printMatrix(){
		
		for (int i = 0; i < gridMaxtrixForShot.size(); i++) {
			ShotGrid grid = gridMaxtrixForShot.elementAt(i);
			
			String[] str = new String[grid.getGridSize()];
			
			for (int j = 0; j < str.length; j++) {
				int index= (Integer)  grid.getShotsInGrid().elementAt(j);
				int cardType = GameCards.getCardFootType(index);
				if(cardType != 2){
					if(cardType == 0){
						str[j] = "FF " + GameCards.getCardName(index);
					}else{
						str[j] = "BF " + GameCards.getCardName(index);
					}
				}
			}
			
		}
	}
	
	public static int getsizeOfMaxtrix(){
		return gridMaxtrixForShot.size();
	}
	
	
	/**
	 * gridID must be a valid index into the matrix; elementAt throws
	 * ArrayIndexOutOfBoundsException otherwise.
	 */
	public static int getGridSize(int gridID){
		ShotGrid grid = gridMaxtrixForShot.elementAt(gridID);
		return grid.getGridSize();
	}
	
	/**
	 * Returns a copy as a fresh int array, so changing the result leaves the grid's vector
	 * untouched.
	 */
	public static int[] getShotsInGrid(int gridID){
		ShotGrid grid = gridMaxtrixForShot.elementAt(gridID);
		Vector<Integer> tempVect = grid.getShotsInGrid();
		
		int[] tempArray = new int[tempVect.size()];
		
		for (int i = 0; i < tempVect.size(); i++) {
			tempArray[i] = (Integer) tempVect.elementAt(i);
		}
		return tempArray;
	}
	
	/**
	 * Maps a shot id to the name of its sprite resource file; ids without a case, such as the two
	 * foot cards or anything out of range, fall back to the front-foot cover drive sprite.
	 */
	public static String getShotGTName(int id){
		String name = "";
		switch (id) {
		case BATSMAN_STAND:
			name = "ff_Cricket-Sprites stand.GT";  
			break;
		case BF_PULL:
			name = "BF-PULL_SPRITE.GT";
			break;
		case BF_SLOG_PULL:
			name = "BF-SLOG-PULL_SPRITE.GT";
			break;
		case FF_FLICK:
			name = "FF-FLICK_SPRITE.GT";
			break;
		case BF_FLICK:
			name = "BF-FLIK_SPRITE.GT";
			break;
		case FF_ON_DRIVE:
			name = "ff_ondrive_sprite.GT";
			break;
		case BF_ON_DRIVE:
			name = "BF-On-Drive_SPRITE.GT";
			break;
		case FF_STRIGHT_DRIVE:
			name = "ff_Straight Drive_sprite.GT";
			break;
		case BF_STRIGHT_DRIVE:
			name = "BF STRAIGHT DRIVE SPRITE SHEET.GT";
			break;
		case FF_DEFENCE:
			name = "FF-DEFENCE_SPRITE.GT";
			break;
		case BF_DEFENCE:
			name = "BF DEFENCE_SPRITE.GT";
			break;
		case FF_OFF_DRIVE:
			name = "ff_offdrive_sprite.GT";
			break;
		case BF_OFF_DRIVE:
			name = "BF COVER DRIVE SPRITE.GT";
			break;
		case FF_COVER_DRIVE:
			name = "ff_coverdrive_sprite.GT";
			break;
		case BF_COVER_DRIVE:
			name = "BF OFF Drive sprite.GT";
			break;
		case FF_SQUARE_DRIVE:
			name = "ff_Square-Drive_sprite.GT";
			break;
		case BF_SQUARE_CUT:
			name = "BF-SQUARE-CUT_SPRITE.GT";
			break;
		case FF_REVERSE_SWEEP:
			name = "ff reverse Sweep sprite.GT";
			break;
		case BF_UPPER_CUT: 
			name = "BF-UPPER-CUT-SPRITE-SHEET-PADDING-10.GT";
			break;
		case BF_LATE_CUT:
			name = "BF-LATE-CUT_SPRITE.GT"; 
			break;
		case FF_SCOOP:
			name = "FF-SCOOP_SPRITE.GT";
			break;
		case FF_LEG_GLANCE:
			name = "ff leg glance sprite.GT";
			break;
		case BF_LEG_GLANCE:
			name = "BF LEG GLANCE SPRITE SHEET.GT";
			break;
		case FF_PADDLE_SWEEP:
			name = "ff paddle Sweep sprite.GT";
			break;
		case FF_SWEEP:
			name = "FF-SWEEP_SPRITE.GT"; 
			break;
		case FF_SLOG_SWEEP:
			name = "ff slog Sweep sprite.GT";
			break;
		case BF_HOOK:
			name = "BF-HOOK_SPRITE.GT";
			break;
		case BF_HELICOPTER:
			name = "h shot SPRITE SHEET.GT";
			break;

		default:
			name = "ff_coverdrive_sprite.GT";
			break;
		}
		
		
		return name;
	}

}
