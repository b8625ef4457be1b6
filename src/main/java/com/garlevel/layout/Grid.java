/*
 * Models one rectangular cell of a layout grid, with its position, size and an optional index,
 * drawn through its own gridPaint. setBlink starts a timed blink, and paint must then be called
 * once per frame to advance blinkCounter, which ends the blink by itself. isCollision and
 * isInsideGrid test a point or a rectangle against the cell through Util.
 */
package com.garlevel.layout;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import com.garlevel.gtantra.GraphicsUtil;
import com.garlevel.miniframework.Util;

public class Grid {

	private boolean blink = false;
	public int blinkColor = Color.GREEN;
	private int blinkCounter = 0;

	int x;
	int y;
	int index;

	int width;
	int height;
	Paint gridPaint = new Paint();

	/**
	 * This constructor leaves index at 0, so every cell built with it reports index 0.
	 */
	public Grid(int x, int y, int width, int height) {
		this.x = x;
		this.y = y;
		this.width = width;
		this.height = height;
	}
	
	public Grid(int index,int x, int y, int width, int height) {
		this.index = index;
		this.x = x;
		this.y = y;
		this.width = width;
		this.height = height;
	}

	/**
	 * Method used set blink value.
	 */
	public void setBlink(boolean blink) {
		this.blink = blink;
		// Resetting the counter gives each new blink its full run of frames.
		blinkCounter = 0;
	}

	/**
	 * Method used to get blink value.
	 */
	public boolean isBlink() {
		return blink;
	}
	
	public int getX() {
		return x;
	}

	public int getY() {
		return y;
	}
	
	public int getWidth() {
		return width;
	}

	public int getHeight() {
		return height;
	}
	
	public int getIndex() {
		return index;
	}

	/**
	 * Method used to draw the Grid.
	 */
	public void paint(Canvas canvas, Paint paint) {
		// The counter counts paint calls, so blink length is measured in frames. After
		// setBlink(true), frames 1 to 3 fill, frame 4 is skipped, 5 to 7 fill, and so on up to 59,
		// which makes the cell flicker.
		blinkCounter++;
		gridPaint.setColor(Color.RED);

		if (blink && blinkCounter < 60 && blinkCounter % 4 != 0) {
			gridPaint.setColor(blinkColor);
			GraphicsUtil.fillRect(x, y, width, height, canvas, gridPaint);
		}
		// Frame 60 neither fills nor clears; on frame 61 blink switches off.
		if (blink && blinkCounter > 60) {
			blink = false;
		}
	}
	
	
	public void paintBorderWithColor(Canvas canvas,Paint paint,int color) {
		gridPaint.setColor(color);
		GraphicsUtil.drawRect(x, y, width, height, canvas, gridPaint);
		canvas.drawText(""+index, x+(width>>1), y+(height>>1), gridPaint);
	}
	
	public void paintWithColor(Canvas canvas,Paint paint,int color) {
		gridPaint.setColor(color);
		GraphicsUtil.fillRect(x, y, width, height, canvas, gridPaint);
	}

	public boolean isInsideGrid(int x1, int x2, int width2, int height2) {
		return Util.isRectCollision(x, y, width, height, x1, x2, width2, height2);
	}
	
	
	public boolean isCollision(int tx, int ty) {
		return Util.isInRect(x, y, width, height, tx, ty);
	}
}
