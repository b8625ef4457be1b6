/*
 * Offers empty load and save hooks and keeps no state to store.
 */
package com.braranix.sachinsagalite;

public class GameConstant {

	public void loadRms() {
	}
	
	public void saveRms() {
	}
	
	
}
