package com.braranix.sachinsagalite;

import java.util.Vector;

/**
 * Holds the shot IDs allowed in one batting grid cell, in insertion order; duplicates are kept.
 */
public class ShotGrid {
	
	private Vector<Integer> matrixCell;
	
	public ShotGrid (){
		matrixCell = new Vector<Integer>();
	}
	
	/**
	 * This method will reset all the Grid loaded in the matrix
	 */
	public void resetAllGrids(){
		matrixCell.removeAllElements();
	}
	
	/**
	 * this method will add shot to the perticular grid
	 * @param shotID
	 */
	public void addShotToGridCell(Integer shotID){
		matrixCell.add(shotID);
	}
	
	/**
	 * Returns the live vector, so changes made by the caller alter this cell.
	 */
	public Vector<Integer> getShotsInGrid(){
		return matrixCell;
	}
	
	public int getGridSize(){
		return matrixCell.size();
	}
}
