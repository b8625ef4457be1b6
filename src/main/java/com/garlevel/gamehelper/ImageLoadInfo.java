package com.garlevel.gamehelper;

import android.graphics.Bitmap;

import com.braranix.sachinsagalite.Constants;

/**
 * An image asset that is loaded on demand and can be dropped again. The constructor only records
 * the name, so instances can be built before Resources.init. The resize mode picks the loader:
 * RESIZE_NONE scales uniformly by Resources.resizePercent, RESIZE_ONLY_WIDTH / RESIZE_ONLY_HEIGHT /
 * RESIZE_BOTH scale that side (or both) from the 1280 x MASTER_SCREEN_HEIGHT design size to the
 * screen, and RESIZE_BG scales width and height by their own percentages (backgrounds).
 */
public class ImageLoadInfo {

	private final String fileName;
	private final byte resizeMode;
	private volatile Bitmap image;

	public ImageLoadInfo(String fileName, byte resizeMode) {
		this.fileName = fileName;
		this.resizeMode = resizeMode;
	}

	/**
	 * Loads once; later calls keep the loaded bitmap. A missing file leaves the image null.
	 */
	public synchronized void loadImage() {
		if (image != null) {
			return;
		}
		switch (resizeMode) {
		case Resources.RESIZE_ONLY_WIDTH:
			image = Resources.loadResizeImage(fileName, Constants.SCREEN_WIDTH, -1);
			break;
		case Resources.RESIZE_ONLY_HEIGHT:
			image = Resources.loadResizeImage(fileName, -1, Constants.SCREEN_HEIGHT);
			break;
		case Resources.RESIZE_BOTH:
			image = Resources.loadResizeImage(fileName, Constants.SCREEN_WIDTH, Constants.SCREEN_HEIGHT);
			break;
		case Resources.RESIZE_BG:
			image = Resources.loadResizeBGImage(fileName, Constants.SCREEN_WIDTH, Constants.SCREEN_HEIGHT);
			break;
		default:
			image = Resources.loadResizeImage(fileName, 1280, Constants.MASTER_SCREEN_HEIGHT);
			break;
		}
	}

	public Bitmap getImage() {
		return image;
	}

	public int getWidth() {
		Bitmap b = image;
		return b == null ? 0 : b.getWidth();
	}

	public int getHeight() {
		Bitmap b = image;
		return b == null ? 0 : b.getHeight();
	}

	/**
	 * Drops the bitmap (not recycled: copies made from it may still be drawn); loadImage loads it
	 * again.
	 */
	public synchronized void clear() {
		image = null;
	}

	public boolean isNull() {
		return image == null;
	}
}
