/*
 * Moves one coin sprite in two phases. First it follows a ProjectileMotion arc launched at angle
 * theta; once the path reports it is past half, it walks a straight LineWalker line to the coin
 * counter position reported by Hud. Each update call advances one step, and paint draws the GAnim
 * at the current point. When the line ends, isEffectComplete turns true and the Hud's coin scale
 * flag is set. init creates anim, so it must run before paint.
 */
package com.garlevel.hudeffect;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.effectengine.ProjectileMotion;
import com.garlevel.gamehelper.LineWalker;
import com.garlevel.gamehelper.SoundManager;
import com.garlevel.gamehelper.Util;
import com.garlevel.gtantra.GAnim;
import com.garlevel.gtantra.GTantra;
import com.braranix.sachinsagalite.Constants;
import com.braranix.sachinsagalite.Hud;

public class CoinAnimWalker {

	private int x, y;
	private GAnim anim;
	private int speed;
	private int parabolicSpeed;
	private LineWalker lineWalker ;
	ProjectileMotion path ;
	private boolean isreachedToDest ;
	private boolean isMoveTowardDest=false;
	/**
	 * Static and shared by every walker. port rescales it by Constants.yScale, and init reads it,
	 * so port must run before init for the scaling to apply.
	 */
	private static int PARABOLIC_PATH_HEIGHT=100 ;
	private  boolean isPaySound = false;
	public static void port(){
		
	PARABOLIC_PATH_HEIGHT =	Util.getScaleValue(PARABOLIC_PATH_HEIGHT, Constants.yScale);
	}

	
	public  CoinAnimWalker(){
	lineWalker = new LineWalker();
	 path = new ProjectileMotion();
	}
	private int isCoin ;
	/**
	 * Resets every flag, so a walker can be initialised again. The path is advanced once right
	 * away, so x and y start one step along the arc rather than at the launch point.
	 */
	public void init(int initX, int initY, int theta , GTantra gTantra , int _pSpeed , int _speed , int _icCoin){
		path.initFromHeight(initX, initY, PARABOLIC_PATH_HEIGHT, theta);
	    this.parabolicSpeed=_pSpeed;
		path.setUpdateSpeed(this.parabolicSpeed);
		path.update();
		this.x = path.getX();
		speed = _speed;
		this.y = path.getY();
		anim = new GAnim(gTantra, 0);
		
		isCoin = _icCoin;
		isreachedToDest = false;
		isPaySound = false;
		isMoveTowardDest=false;
	}
	
	

	
	public void paint(Canvas canvas, Paint paint) {
		anim.render(canvas, x, y, 0, true, paint);
	}
	
	public void update(){
		if(!isreachedToDest){
		if(isMoveTowardDest==false){
			if(!path.isOnHalf()){
				path.update();
				this.x = path.getX();
				this.y = path.getY();
				if(!isPaySound){
					isPaySound = true;
				}
				
			}else{
				// The destination is read only once, when the arc phase ends. If the counter moves
				// afterwards, the coin still heads for the old point. The first line step is taken
				// in this same update, so the coin does not pause at the switch.
				isMoveTowardDest=true;
				// past the top of the arc, walk in a line to the coin hud

				int destx=0;
				int desty=0;
					destx=Hud.getInstance().getCoinHudX();
					desty=Hud.getInstance().getCoinY();
				
				lineWalker.init(x, y,destx, desty);
				if(!lineWalker.isOver()){
				lineWalker.update(speed);
				x = lineWalker.getX();
				y = lineWalker.getY();
				if(lineWalker.isOver()) {
					// Sound 8 marks arrival and is skipped while already playing, so coins landing
					// together don't stack the sound.
					if(!SoundManager.getInstance().isPlaying(8))
					SoundManager.getInstance().playSound(8);
				}
				}
			}
		}
		else 
		{
			//move the coin to the coin hud
			if(!lineWalker.isOver()){
				lineWalker.update(speed);
				x = lineWalker.getX();
				y = lineWalker.getY();
				if(lineWalker.isOver()) {
					if(!SoundManager.getInstance().isPlaying(8))
					SoundManager.getInstance().playSound(8);
				}
			}
			
			
			// isreachedToDest is set only in this branch. If the line already finished during the
			// switch step, completion is flagged on the next update.
			if(lineWalker.isOver()){
				isreachedToDest = true;
						if(!Hud.getInstance().isCoinScale()){
							Hud.getInstance().setCoinScale(true);
						}
			
			}
		}
		}
	
	}


	public boolean isEffectComplete() {
		return isreachedToDest;
	}
}
