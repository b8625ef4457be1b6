/*
 * Ping-pong meter sweeping progress between 0 and 100 at 100 per second, reversing at each end;
 * getProgress reports it inverted, and paint draws nothing.
 */
package com.garlevel.game.ball;

import android.graphics.Canvas;
import android.graphics.Paint;

public class VelocityBar {
	
	boolean direction = true;
	float progress = 0;
	int x;
	int y;
	int width;
	int height;
	
	public VelocityBar(int x,int y,int width,int height){
		this.x = x ;
		this.y = y;
		this.width = width;
		this.height = height;
		
	}
	public void paint(Canvas g,Paint p){
	}
	public float getProgress() {
		return 100 - progress;
	}
	
	public void reset(){
		progress = 0;
		direction = true;
	}
	public void update(float dt){
		
		int speed = 100; //in peercent
		if(direction){
			// dt is in milliseconds, so 16 ms adds 1.6.
			progress += (dt/1000*speed);
			if(progress>100){
				progress = 100;
				direction = false;
			}
		}else{
			progress -= (dt/1000*speed);
			if(progress<0){
				progress = 0;
				direction = true;
			}
		}
	}

}
