package com.garlevel.layout;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.gtantra.GraphicsUtil;
import com.braranix.sachinsagalite.Constants;
import com.braranix.sachinsagalite.MyGameEngine;

import java.util.Vector;

/**
 * Single shared instance, created on the first getInstance call. It owns the 5x5 grid of cells
 * built by load and cleared by unLoad.
 */
public class Background {

	// background instance.
	private static Background instance;

	private static final int GRID_COLUMNS = 5;
	private static final int GRID_ROWS = 5;

	private  Vector<Grid> gridVector= new Vector<Grid>();

	/**
	 * Method used to get instance of this class.
	 */
	public static Background getInstance() {
		if (instance == null) {
			instance = new Background();
		}
		return instance;
	}
	
	public Vector<Grid> getGridVector() {
		return gridVector;
	}

	/**
	 * Method Used for update logic of the Background.
	 */
	public void update() {

	}

	/**
	 * Method used to draw the Background.
	 */
	public void paint(Canvas canvas, Paint paint) {
		// Centres the background on screen. For example, an 800 px screen and a 1000 px image give
		// x = -100, so a larger image is cropped equally on both sides.
		GraphicsUtil.drawBitmap(canvas, Constants.GAME_BG.getImage(), (Constants.SCREEN_WIDTH - Constants.GAME_BG.getWidth()) >> 1, (Constants.SCREEN_HEIGHT - Constants.GAME_BG.getHeight()) >> 1, 0, paint);
		
		paintBatsmanGrid(canvas, paint);
	}
	
	public void paintBatsmanGrid(Canvas canvas,Paint paint){
		MyGameEngine.getInstance().getShotSelection().getGridVector();
	}

	/**
	 * This method is call when the user press on Touch Screen
	 */
	public void poiterPressed(int x, int y) {
		

	}

	/**
	 * This method is call when the user realse on Touch Screen
	 */
	public void poiterRealesed(int x, int y) {
		
		
	}

	/**
	 * This method is call when the user form Drag on Touch Screen
	 */
	public void poiterDragged(int x, int y) {
		Constants.removePoints();
	}
	
	/**
	 * Method used to load Grid on Screen.
	 */
	public void load(int x, int y, int width, int height) {
		// Integer division drops the remainder. For example, a width of 503 gives 100 px cells and
		// leaves 3 px at the right edge uncovered.
		int gridWidth_ = width / GRID_COLUMNS;
		int gridHeight_ = height / GRID_ROWS;

		// Cells are numbered row by row from the top-left. For example, index 7 is column 2 of row
		// 1.
		for (int index = 0; index < GRID_COLUMNS * GRID_ROWS; index++) {

			final int gx = x + ((index % GRID_COLUMNS) * gridWidth_);
			final int gy = y + ((index / GRID_ROWS) * gridHeight_);
			
			// Appends without clearing, so calling load twice without unLoad leaves 50 cells in
			// the vector.
			gridVector.add(new Grid(index,gx, gy, gridWidth_, gridHeight_));
		}
	}

	/**
	 * Method used to unload the Grid on Screen.
	 */
	public void unLoad() {
		gridVector.clear();
	}
}
