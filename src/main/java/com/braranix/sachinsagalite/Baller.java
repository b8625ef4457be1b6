/*
 * Holds one bowler's settings: name, bowling type, speed and angle ranges, allowed grids, visual
 * speed and a Z reduction value. The constructor keeps the raw speeds and also stores copies
 * scaled by Constants.getBGScaleValue with the vertical background scale. Spin status is derived
 * from the bowling type once, at construction. The release position comes from screen constants,
 * not from stored fields. While help is shown at step 6 or earlier, the visual speed and Z
 * reduction are replaced by fixed values.
 */
package com.braranix.sachinsagalite;

import com.garlevel.designer.CricketBowlingDesigner;
import com.garlevel.help.HelpPainter;

public class Baller {
	

	/**
	 * This is public, static and not final, so it is shared by every instance and can be changed
	 * from outside. getIntialHeight returns it rather than the height field.
	 */
	public static  int BALLER_HEIGHT = 250;

	private int height = 0;

	private String playerName = "";

	private boolean isSpiner = false;

	private int ballingType;
	private int minSpeed;
	private int maxSpeed;
	int minvalocity;
	int maxVelocity;
	private int minAngle;
	private int maxAngle;
	private int ballerX, ballerY;
	private int[] gridsAllowed;
	private float ballerVisualSpeed;
	
	private float reductionZ;
	

	public Baller(String playerName, int ballingType,
			int _minvalocity, int _maxVelocity, int minAnlge, int maxAngle,
			int[] gridsAllowed, float ballerVisualSpeed, float reductionZ) {
		super();
		 setPlayerName(playerName);
		this.ballingType = ballingType;
		// isSpiner is computed only here, so a later setBallingType does not change the result of
		// isSpiner().
		isSpiner = CricketBowlingDesigner.isSpiner(ballingType);
		this.minSpeed = _minvalocity;
		this.maxSpeed =_maxVelocity;
		
		// minvalocity and maxVelocity hold the screen-scaled speeds, and minSpeed and maxSpeed
		// keep the unscaled inputs. The velocity setters overwrite the scaled values directly,
		// with no scaling.
		minvalocity = Constants.getBGScaleValue(_minvalocity,Constants.bg_Y_Scale);
		maxVelocity = Constants.getBGScaleValue(_maxVelocity, Constants.bg_Y_Scale);
		this.minAngle = minAnlge;
		this.maxAngle = maxAngle;
		this.gridsAllowed = gridsAllowed;
		this.ballerVisualSpeed = ballerVisualSpeed;
		this.reductionZ = reductionZ;
	}

	public boolean isSpiner()
	{
		return this.isSpiner;
	}

	public void setMaxAngle(int maxAngle) {
		this.maxAngle = maxAngle;
	}

	public void setMinAngle(int minAngle) {
		this.minAngle = minAngle;
	}

	public int getMaxAngle() {
		return this.maxAngle;
	}

	public int getMinAngle() {
		return this.minAngle;
	}
	
	public int getMinSpeed()
	{
		return this.minSpeed;
	}
	
	public int getMaxSpeed()
	{
		return this.maxSpeed;
	}

	public void setBallingType(int type) {
		ballingType = type;
	}

	public int getBallingType() {
		return ballingType;
	}

	public int getMinvalocity() {
		return minvalocity;
	}

	public void setMinvalocity(int minvalocity) {
		this.minvalocity = minvalocity;
	}

	public void setMaxVelocity(int maxVelocity) {
		this.maxVelocity = maxVelocity;
	}

	public int getMaxVelocity() {
		return maxVelocity;
	}

	public int[] getGridsAllowed() {
		return gridsAllowed;
	}

	public void setGridsAllowed(int[] gridsAllowed) {
		this.gridsAllowed = gridsAllowed;
	}

	
	public int getIntialHeight() {
		return BALLER_HEIGHT;
	}
	
	public int getBallerX(){
		// Shifting right by one halves the width, so the bowler is centred horizontally whatever
		// the constructor stored.
		return Constants.SCREEN_WIDTH>>1;
	}

	public int getBallerY(){
	// Shifting left by one doubles the padding. For example, a screen height of 800 and PADDING of
	// 20 gives 760.
	return Constants.SCREEN_HEIGHT - (Constants.PADDING<<1);
	}
	public String getPlayerName() {
		return playerName;
	}

	public void setPlayerName(String playerName) {
		this.playerName = playerName;
	}

	public float getVisualSpeed()
	{
		// During the first help steps, a fixed visual speed of 4.5 replaces the bowler's own
		// value.
		if ((HelpPainter.IsshowHelp()) && (HelpPainter.getCurrentIndex() <= 6)) {
			return 4.5f;
		}
		else
		{
			return this.ballerVisualSpeed;
		}
	}
	
	public float getReductionZ()
	{
		// During the same help steps, the Z reduction is forced to 1.0.
		if ((HelpPainter.IsshowHelp()) && (HelpPainter.getCurrentIndex() <= 6)) {
			return 1.0f;
		}
		else
		{
			return this.reductionZ;
		}
	}
	
	 
}
