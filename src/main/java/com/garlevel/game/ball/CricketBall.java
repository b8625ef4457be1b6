/*
 * Simulates and draws a cricket ball in ground coordinates, where x and y lie on the pitch plane
 * and z is height above it. applyFource sets the launch velocity, update advances gravity and
 * bounces each frame, and paint projects the position to the screen by scaling x and y and lifting
 * y by z. Trail points come from cloning the ball and stepping the copy backwards in time. The
 * bowled and LBW setters call the shared game engine so fielders appeal, and reset clears
 * velocities, bounce count and outcome flags but keeps position.
 */
package com.garlevel.game.ball;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.animlib.util.Point;
import com.garlevel.gamehelper.Util;
import com.garlevel.gtantra.GraphicsUtil;
import com.braranix.sachinsagalite.Constants;
import com.braranix.sachinsagalite.MyGameEngine;
import com.braranix.sachinsagalite.Vector3;

import java.util.Vector;

public class CricketBall {

	/**
	 * Gravity in units per simulated second squared; update subtracts it from vel_z once per
	 * scaled second.
	 */
	public static final float G = 9.8f;

	private static Bitmap ballBmp = null;

	/**
	 * Static and shared by every ball; each new instance, clones included, copies its current
	 * value into ballVisualspeed when constructed.
	 */
	public static float BALL_VISUAL_SPEED = 14;

	public static float BALL_REDUCTION_Z = 0.6f;

	public static int BALL_ANGLE = 0;


	float scale = 100.0f;
	// position of ball

	double x;
	double y;
	double z;
	// ball velocity;

	double vel_x;
	double vel_y;
	double vel_z;

	/**
	 * Ground contacts since the last applyFource or reset; the first one applies spin, and after a
	 * body collision the ball freezes once it reaches lbwMaxTipCount.
	 */
	int tipsCounter = 0;
	// Paint

	Paint p = new Paint();

	// ----varrient values----

	float reductionZ = BALL_REDUCTION_Z;
	/**
	 * Horizontal damping on a hard bounce, one whose rebound vertical speed is at least 9.8;
	 * reductionZZero is the gentler factor for soft bounces, so a rolling ball slows only slowly.
	 */
	double reduction = .8f;

	double reductionZZero = .98f;


	boolean striked = false;

	boolean iscatched = false;

	boolean cleanBold = false;

	boolean isLBW = false;

	/**
	 * How strongly height lifts the drawn y: 1 at full scale and 0.7 at any other scale.
	 */
	private float zPerpecive = 1;

	boolean isCollidedWithBody ;

	public boolean isLBW() {
		return isLBW;
	}

	public void setLBW(boolean isLBW) {
		this.isLBW = isLBW;
		// Only a true value triggers the appeal; setting false does not touch the fielders.
		if(this.isLBW){
			MyGameEngine.getInstance().getFielders().setFielderAppealState();
		}
	}

	private float ballVisualspeed = BALL_VISUAL_SPEED;

	public float getReductionZ() {
		return reductionZ;
	}

	private int spinAngle = BALL_ANGLE;

	public int getSpinAngle() {
		return spinAngle;
	}

	public void setSpinAngle(int spinAngle) {
		this.spinAngle = spinAngle;
	}

	public CricketBall() {

	}

	public CricketBall(double x, double y, double z) {
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public void setCatched(boolean iscatched) {
		this.iscatched = iscatched;
	}

	public static void load() {
		ballBmp = Constants.BALL.getImage();

	}

	public boolean isCatched() {
		return iscatched;
	}

	public void setStriked(boolean striked) {
		this.striked = striked;
	}

	public boolean isStriked() {
		return striked;
	}

	public boolean isCleanBold() {
		return cleanBold;
	}

	public void setCleanBold(boolean cleanBold) {
		this.cleanBold = cleanBold;
		if(this.cleanBold){
			MyGameEngine.getInstance().getFielders().setFielderAppealState();
		}
	}

	public void reset() {
		scale = 100.0f;
		vel_x = 0;
		vel_y = 0;
		vel_z = 0;
		striked = false;
		iscatched = false;
		isCollidedWithBody = false;
		tipsCounter = 0;
		cleanBold = false;
		isLBW = false;
	}

	public void setScale(float scale) {
		this.scale = scale;
		// Rewrites the shared static speed, not this ball's ballVisualspeed; for example scale 50
		// gives 14 * 50 / 100 = 7, which only balls created afterwards pick up.
		BALL_VISUAL_SPEED = 14 * scale / 100f;

		if (scale == 100.0f) {
			zPerpecive = 1f;
		} else{
			zPerpecive = 0.7f;
		}
	}

	public static void setBALL_VISUAL_SPEED(float bALL_VISUAL_SPEED) {
		BALL_VISUAL_SPEED = bALL_VISUAL_SPEED;
	}

	public static float getBALL_VISUAL_SPEED() {

		return BALL_VISUAL_SPEED;
	}

	private static long thresholdValue = 40;

	@Override
	public CricketBall clone() {
		// Copies only position and velocity; the copy gets default flags, tipsCounter 0, scale 100
		// and the current static visual speed, which is why getPrevousXY copies reductionZ and
		// spin itself.
		CricketBall ball = new CricketBall();
		ball.x = this.x;
		ball.y = this.y;
		ball.z = this.z;
		ball.vel_x = this.vel_x;
		ball.vel_y = this.vel_y;
		ball.vel_z = this.vel_z;
		return ball;
	}

	@SuppressLint("NewApi")
	public void paint(Canvas g, int camX, int camY) {
		if (iscatched == false) {

			// Canvas is scaled around the ball's projected point so the ball shrinks in place,
			// then restored before the trajectory is drawn at normal scale.
			float sf = getScaledFactor((int) getY2D() - camY);
			g.save();
			g.scale(sf, sf, (float) (getX2D() - camX),
					(float) (getY2D() - camY));
			paintBall(g, camX, camY);
			g.restore();

			Constants.paintTragectory(sf, (int) getScaleValue(x)
					- ballBmp.getWidth() / 2 - camX, (int) getScaleValue(y)
					- ballBmp.getWidth() / 2 - camY,  (int) getX2D() - camX,(int) getY2D() - camY,
					g, p, ballBmp);
		}
	}

	float minPer = 30;

	float maxPer = 75;

	private float getScaledFactor(int currentYPos) {
		// Linear from 30 percent at the top of the screen to 75 percent at the bottom; with
		// SCREEN_HEIGHT 900 the divisor is 900 / 45 = 20, so y 450 gives (30 + 22.5) / 100 =
		// 0.525.
		float cuurScaledFactor = (minPer + (currentYPos / (Constants.SCREEN_HEIGHT / (maxPer - minPer)))) / 100;
		return cuurScaledFactor;

	}

	private void paintBall(Canvas g, int camX, int camY) {

		p.setStyle(Paint.Style.FILL);
		p.setColor(0xaa000000);
		// Shadow: a translucent black circle at the ground position, which ignores z, drawn before
		// the ball bitmap at its lifted position.
		GraphicsUtil.drawArc(g, (int) getScaleValue(x) - ballBmp.getWidth() / 2
				- camX, (int) getScaleValue(y) - ballBmp.getWidth() / 2 - camY,
				ballBmp.getWidth(), ballBmp.getWidth(), 0, 360, p);

		p.setAlpha(255);
		GraphicsUtil.drawBitmap(g, ballBmp, (int) getX2D() - camX,
				(int) getY2D() - camY, 272, p);
		// for trail effect
		for (int i = 0; i < trailVect.size(); i++) {
			Point point = trailVect.elementAt(i);

			if (i>= 4)
				p.setColor(0xffffffff);
			else{
				p.setColor(0xffffffff);
			}
			
			// Later indexes are points further back in time, so they draw fainter and smaller.
			p.setAlpha(alpha[i]);

			GraphicsUtil.drawArc(g, (int) (point.getX() - radiusArr[i] / 2)
					- camX, (int) (point.getY() - radiusArr[i] / 2) - camY,
					radiusArr[i], radiusArr[i], 0, 360, p);
		}

		p.setAlpha(255);

	}

	private int[] alpha = { 200, 150, 140, 120, 110, 100, 90,
			85, 85, 80, 80, 75, 75, 70, 70, 70 };

	private int[] radiusArr = {
			Util.getScaleFloatValue(12f, Constants.yScale),
			Util.getScaleFloatValue(11f, Constants.yScale),
			Util.getScaleFloatValue(10f, Constants.yScale),
			Util.getScaleFloatValue(9f, Constants.yScale),
			Util.getScaleFloatValue(8f, Constants.yScale),
			Util.getScaleFloatValue(7f, Constants.yScale),
			Util.getScaleFloatValue(6f, Constants.yScale),
			Util.getScaleFloatValue(5f, Constants.yScale),
			Util.getScaleFloatValue(4f, Constants.yScale), 3, 2, 1, 1 };
	 private int reducePeercent = 100;

	public void setPosition(double x, double y, double z) {
		this.x = x;
		this.y = y;
		this.z = z;
	}

	/*
	 * Sets the ball velocity from a direction angle in the x-y plane, an
	 * inclination angle towards the z-axis and a force.
	 */

	public void applyFource(double directionAngle, double _angle, double force,

	float ballVisualspeed, float reductionZ, int spinAngle) {
		// Example: direction 90, inclination 30, force 100 gives vel_x about 0, vel_y 100 * cos 30
		// = 86.6 and vel_z 100 * sin 30 = 50.
		double angle = Math.toRadians(directionAngle);
		double angleZ = Math.toRadians(_angle);
		vel_x = force * Math.cos(angle);
		vel_y = force * Math.sin(angle);
		vel_z = force * Math.sin(angleZ);
		vel_x *= Math.cos(angleZ);
		vel_y *= Math.cos(angleZ);
		tipsCounter = 0;

		this.ballVisualspeed = ballVisualspeed;
		this.reductionZ = reductionZ;
		setSpinAngle(spinAngle);
		// Launching clears the trail and turns trail adding off, so a caller must enable it again.
		trailVect.removeAllElements();
		setAddTrail(false);

	}

	/*
	 * Predicts the position after the given time without changing the ball.
	 */
	public void simulate(float deltlaTime, Vector3 posVector) {
		double pr_vel_z = 0;
		// Milliseconds to seconds with no visual speed factor, unlike update; one step updates
		// velocity first and clamps at the ground without bouncing.
		deltlaTime /= 1000;
		pr_vel_z = vel_z - G * deltlaTime;
		posVector.x = x + vel_x * deltlaTime;
		posVector.y = y + vel_y * deltlaTime;
		posVector.z = z + deltlaTime * pr_vel_z;

		if (posVector.z < 0) {
			posVector.z = 0;

		}

	}

	long lastUpdateTime = 0;

	public void update(float delta_time) {
		if(Constants.GAME_PAUSED){
			return;
		}
		if (!iscatched) {

			// Once the ball has hit the body and bounced enough times it stays frozen until reset.
			if (isCollidedWithBody && tipsCounter >= lbwMaxTipCount) {
				return;
			}
			
			update(delta_time, ballVisualspeed, reductionZ,spinAngle);

			// Rebuilt every frame from backward simulations 10 to 70 ms in the past, each of which
			// clones the ball and runs update with a negative step.
			if (isAddTrail && isStriked()) {
				trailVect.removeAllElements();
				trailVect.add(getPrevousXY(-10));
				trailVect.add(getPrevousXY(-20));
				trailVect.add(getPrevousXY(-25));
				trailVect.add(getPrevousXY(-30));
				trailVect.add(getPrevousXY(-35));
				trailVect.add(getPrevousXY(-40));
				trailVect.add(getPrevousXY(-45));
				trailVect.add(getPrevousXY(-50));
				trailVect.add(getPrevousXY(-55));
				trailVect.add(getPrevousXY(-60));
				trailVect.add(getPrevousXY(-65));
				trailVect.add(getPrevousXY(-70));

			}


		}  else{
			//      catched one time, so only one time these tracks are reset
			if(isAddTrail){
				// Clearing here runs once after a catch because isAddTrail is turned off at the
				// same time.
				isAddTrail = false;
				trailVect.removeAllElements();
			}


		}
	}

	
	public double getXDistanceCovered(double delta_time,double ballSpeed){
		
		// Example: vel_x 20, delta_time 50 ms, ballSpeed 14 gives 20 * 0.7 = 14 units.
		return  vel_x * (delta_time*ballSpeed/1000);
		
	}
	
	public double getYDistanceCovered(double delta_time,double ballSpeed){
		return  vel_y * (delta_time*ballSpeed/1000);
		
	}

	public void setCollidedWithBody(boolean isCollidedWithBody) {
		this.isCollidedWithBody = isCollidedWithBody;
	}

	public boolean isCollidedWithBody() {
		return isCollidedWithBody;
	}

	int lbwMaxTipCount = 6;

	public void update(float dt, float _ballspeed, double reductionZ,int sinAngle) {
		// limit the time step in this engine state
		if (MyGameEngine.getMyGameEngineState() == 7
				&& MyGameEngine.getInstance().getInternalState() == 5)
			if (dt > 55) {
				dt = 55;
			}

		// Real milliseconds become simulated seconds scaled by the visual speed; 16 ms at speed 14
		// is 0.224 s per frame.
		float delta_time = dt * _ballspeed / 1000;
		
		// Each pre value keeps the velocity before a change so a NaN result can be rolled back.
		preVel_z = vel_z;
		vel_z = vel_z - (G * delta_time);
		if (Double.isNaN(vel_z)) {
			vel_z = preVel_z;
		}
		x += (vel_x * delta_time);
		y += (vel_y * delta_time);
		z += (vel_z * delta_time);

		// Bounce: z is clamped and vel_z reflected and damped; vel_z -20 with reductionZ 0.6
		// rebounds at 12, which is at least 9.8, so vel_x and vel_y are scaled by reduction.
		if (z <= 0) {
			z = 0;
			tipsCounter++;
			preVel_z = vel_z;
			vel_z = -vel_z* reductionZ;

			if (Double.isNaN(vel_z)) {
				vel_z = preVel_z;
			}

			if (Math.abs(vel_z) < 9.8f) {

				preVel_x = vel_x;
				preVel_y = vel_y;

				vel_y *= reductionZZero;
				vel_x *= reductionZZero;

			} else {

				preVel_x = vel_x;
				preVel_y = vel_y;

				vel_y *= reduction;
				vel_x *= reduction;
			}
			if (Double.isNaN(vel_x)) {
				vel_x = preVel_x;
			}
			if (Double.isNaN(vel_y)) {
				vel_y = preVel_y;
			}
			// Spin applies only on the first bounce and only when spinAngle differs from
			// BALL_ANGLE; horizontal speed is kept and redirected to 270 - spinAngle degrees, so
			// spinAngle 10 gives 260.
			if(sinAngle != BALL_ANGLE){
				if(tipsCounter == 1){
					double _mag = Math.sqrt(vel_x*vel_x + vel_y * vel_y);
					double angle = Math.toRadians(270- sinAngle);
					preVel_x = vel_x;
					preVel_y = vel_y;
                    vel_x = _mag*Math.cos(angle);
                    vel_y = _mag*Math.sin(angle);
					if (Double.isNaN(vel_x)) {
						vel_x = preVel_x;
					}
					if (Double.isNaN(vel_y)) {
						vel_y = preVel_y;
					}
				}
			}	

		}

		lastUpdateTime = System.currentTimeMillis();
	}

	public float getBallVisualspeed() {
		return ballVisualspeed;
	}

	public void setBallVisualspeed(float ballVisualspeed) {
		this.ballVisualspeed = ballVisualspeed;
	}

	/**
	 * A negative time runs the copy's physics backwards; if the copy's z drops below zero it still
	 * clamps and bounces as in a forward step.
	 */
	public Point getPrevousXY(int time) {
		CricketBall b = clone();
		b.setReductionZ(this.getReductionZ());
		b.setSpinAngle(this.getSpinAngle());
		b.update(time, b.getBallVisualspeed(), b.getReductionZ(),b.getSpinAngle());
		return new Point(b.getX2D(), b.getY2D());
	}

	public double getX2D() {

		return getScaleValue(x);
	}

	public double getY2D() {
		// Example at scale 100: y 500 and z 40 with zPerpecive 1 draw at 460.
		return getScaleValue(y) - z * zPerpecive;

	}

	public double getShadowX() {

		return getScaleValue(x);
	}
   public double getZ(){
	return z;   
   }
	public double getShadowY() {
		return getScaleValue(y);
	}

	public void setVel_x(double vel_x) {
		this.vel_x = vel_x;
	}

	public void setVel_y(double vel_y) {
		this.vel_y = vel_y;
	}

	public double getVel_x() {
		return vel_x;
	}

	public double getVel_y() {
		return vel_y;
	}

	public void setVel_z(double vel_z) {
		this.vel_z = vel_z;

	}

	public double getVel_z() {
		return vel_z;
	}

	public boolean isStoped() {
		// Also counts as stopped while frozen after a body collision.
		return (Math.sqrt(vel_x * vel_x + vel_y * vel_y + vel_z * vel_z) < 9.8f
		|| (isCollidedWithBody && tipsCounter >= lbwMaxTipCount));
	}

	public double getScaleValue(double num) {
		return (scale * num) / 100;

	}

	public int getTipsCounter() {
		return tipsCounter;
	}

	public void setReductionZ(float reductionZ) {
		this.reductionZ = reductionZ;
	}

	public boolean isAddTrail() {
		return isAddTrail;
	}

	public void setAddTrail(boolean isAddTrail) {
		this.isAddTrail = isAddTrail;
	}

	private boolean isAddTrail = false;

	private Vector<Point> trailVect = new Vector<Point>();
	double preVel_x;
	double preVel_y;
	double preVel_z;

	public int getTimeRequiredToReachDestination(){
		return 0;
		
	}
	public boolean isOuOfScreen() {
		// Tests the projected, height-lifted point rather than the shadow.
		return !Util.isInRect(0, 0, Constants.SCREEN_WIDTH,
				Constants.SCREEN_HEIGHT, (int) getX2D(), (int) getY2D());
	}

}
