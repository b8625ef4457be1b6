/*
 * Works out screen-dependent scale percentages at startup and loads bitmap assets, from a folder
 * that matches the screen or else by decoding and scaling a stored image. init must run first. It
 * stores the Context, records the display size with the longer side as width, picks the scale,
 * chooses a resolution folder name through getResolutionInfo, and passes the scale to GTantra,
 * effectengine Util and ImagePack. The load methods then read these static fields. They search
 * asset folders through getBasePath, fall back to a file of the same name in internal storage,
 * read the bounds first and then decode and scale. A lazily created singleton also keeps a
 * string-keyed table of bitmaps.
 */
package com.garlevel.gamehelper;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.Display;
import android.view.WindowManager;

import com.garlevel.animlib.ImagePack;
import com.garlevel.gtantra.GTantra;
import com.braranix.sachinsagalite.Constants;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.util.Hashtable;

public class Resources {

	/**
	 * Bounds-only options shared by the load methods; each load overwrites it before reading
	 * outWidth and outHeight.
	 */
	static BitmapFactory.Options bmfOption;

	public static final byte RESIZE_NONE = 0;

	public static final byte RESIZE_ONLY_WIDTH = 1;

	public static final byte RESIZE_ONLY_HEIGHT = 2;

	public static final byte RESIZE_BOTH = 3;

	public static final byte RESIZE_BG = 4;

	public static final byte RES_LDPI = 0;

	public static final byte RES_MDPI = 1;

	public static final byte RES_HDPI = 2;

	public static final byte RES_XDPI = 3;

	public static final byte RES_XHDPI = 4;

	/**
	 * Index into resNames set by getResolutionInfo; getBasePath reads it when choosing where its
	 * folder search starts.
	 */
	private static int resValue;

	/**
	 * Design size that scaling is measured against; getResolutionInfo sets it from
	 * imagesTakenFromArtist, and the load methods overwrite it with 1280 by the master height.
	 */
	public static int CONSIDERED_IMAGE_WIDTH_RESOLUTION;

	public static int CONSIDERED_IMAGE_HEIGHT_RESOLUTION;

	/**
	 * Display size set by init, with the width always the longer side.
	 */
	public static int ACTUL_IMAGE_WIDTH_RESOLUTION;

	public static int ACTUL_IMAGE_HEIGHT_RESOLUTION;

	/**
	 * Uniform scale in percent, where 100 means native size; loadResizeImage treats 0 as no
	 * scaling.
	 */
	public static float resizePercent = 0;
	
	/**
	 * Per-axis scale in percent; every branch of init leaves both equal to the height-based scale.
	 */
	public static float resizePercentX = 0;
	public static float resizePercentY = 0;

	/**
	 * How far, in percent, the screen width may differ from a 1280x800 or 1280x720 shape and still
	 * count as that shape.
	 */
	public static int MAX_WIDTH_SCALE_PERCENT = 10;
	public static Context context;

	public static void setResizePercent(float resizePercent) {
		Resources.resizePercent = resizePercent;
	}
	public float getResizePercentX() {
		return resizePercentX;
	}

	public float getResizePercentY() {
		return resizePercentY;
	}
	/**
	 * Must run before any other static method here, because they all reach assets and
	 * configuration through context.
	 */
	public static void init(Context context) {
		Resources.context = context;
		Display getOrient = ((WindowManager) context
				.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();

		// Ordering by size rather than by getWidth and getHeight gives the same values whatever
		// the current rotation.
		int width = Math.max(getOrient.getWidth(), getOrient.getHeight());
		int height = Math.min(getOrient.getWidth(), getOrient.getHeight());

		Constants.SCREEN_WIDTH = width;
		Constants.SCREEN_HEIGHT = height;
		ACTUL_IMAGE_WIDTH_RESOLUTION = width;
		ACTUL_IMAGE_HEIGHT_RESOLUTION = height;
		
				float yScale = (float) (ACTUL_IMAGE_HEIGHT_RESOLUTION * 100)/Constants.MASTER_SCREEN_HEIGHT;
				float xScale = (ACTUL_IMAGE_WIDTH_RESOLUTION * 100)/1280f;
				resizePercentX = xScale;
				resizePercentY = yScale;
				
				// Deviation of the screen width (in percent) from the 1280x800 and 1280x720 aspect ratios
				int actualScaledHeight = (ACTUL_IMAGE_HEIGHT_RESOLUTION*1280)/800;
				// Worked example for a 1280x720 display: 720*1280/800 = 1152, which is 128 short,
				// so 10 percent; 720*1280/720 = 1280, which is 0 percent. The scaled heights use
				// integer division and so truncate.
				float widthDiff800 = ACTUL_IMAGE_WIDTH_RESOLUTION - actualScaledHeight;
				float perWidthDiff800 = ((Math.abs(widthDiff800) / ACTUL_IMAGE_WIDTH_RESOLUTION)) * 100;
				actualScaledHeight = (ACTUL_IMAGE_HEIGHT_RESOLUTION*1280)/720;				
				float widthDiff720 = ACTUL_IMAGE_WIDTH_RESOLUTION - actualScaledHeight;
				float perWidthDiff720 = ((Math.abs(widthDiff720) / ACTUL_IMAGE_WIDTH_RESOLUTION)) * 100;

				// When both shapes fit, the closer one wins and a tie goes to 720. For 1280x720
				// the values are 10 against 0, so the 720 branch runs and yScale = 72000/720 =
				// 100.
				if(perWidthDiff800 <= MAX_WIDTH_SCALE_PERCENT && perWidthDiff720 <= MAX_WIDTH_SCALE_PERCENT)
				{
					yScale = (float) (ACTUL_IMAGE_HEIGHT_RESOLUTION * 100)/Constants.MASTER_SCREEN_HEIGHT;
					resizePercent = yScale;
					resizePercentY = yScale;
					resizePercentX = yScale;

					if(perWidthDiff800 < perWidthDiff720)
					{
						yScale = (float) (ACTUL_IMAGE_HEIGHT_RESOLUTION * 100)/Constants.MASTER_SCREEN_HEIGHT;	
						resizePercentY = yScale;
						resizePercentX = yScale;
					}
					else
					{
						// Writes the global master height, which loadResizeImage later uses as its
						// design height; nothing in this method sets it back.
						Constants.MASTER_SCREEN_HEIGHT=720;
						yScale = (float) (ACTUL_IMAGE_HEIGHT_RESOLUTION * 100)/Constants.MASTER_SCREEN_HEIGHT;	
						resizePercentY = yScale;
						resizePercentX = yScale;
					}
				}
				else if(perWidthDiff800 <= MAX_WIDTH_SCALE_PERCENT)
				{
					yScale = (float) (ACTUL_IMAGE_HEIGHT_RESOLUTION * 100)/Constants.MASTER_SCREEN_HEIGHT;	
					resizePercentY = yScale;
					resizePercentX = yScale;
				}
				else if(perWidthDiff720 <= MAX_WIDTH_SCALE_PERCENT)
				{
					Constants.MASTER_SCREEN_HEIGHT=720;
					yScale = (float) (ACTUL_IMAGE_HEIGHT_RESOLUTION * 100)/Constants.MASTER_SCREEN_HEIGHT;	
					resizePercentY = yScale;
					resizePercentX = yScale;
				}
				
				else
				{
						// Neither shape fits, so the width-based value is stored and then
						// replaced. The width-based xScale survives only in the local variable
						// used below.
						yScale = (float) (ACTUL_IMAGE_HEIGHT_RESOLUTION * 100)/Constants.MASTER_SCREEN_HEIGHT;
						xScale = (ACTUL_IMAGE_WIDTH_RESOLUTION * 100)/1280f;
						resizePercentX = xScale;
						resizePercentY = yScale;
						
							yScale = (float) (ACTUL_IMAGE_HEIGHT_RESOLUTION * 100)/Constants.MASTER_SCREEN_HEIGHT;	
							resizePercentY = yScale;
							resizePercentX = yScale;
								
				}
				
		// The folder is chosen after scaling; of the branches below, only lres changes the scale.
		// A result of xres matches no branch, so nothing is passed on for it.
		resDirectory = getResolutionInfo();

		// On lres screens the width-based scale replaces the height-based one on both axes.
		if (Util.equalsIgnoreCase(resDirectory, "lres")) {
			yScale = xScale;
			resizePercentY = xScale;
			resizePercentX = xScale;
			setResizePercent(yScale);
			GTantra.setResizeGlobalPercentage((int)yScale);
			// The effect engine takes offsets from 100, so a scale of 150 becomes 50. In the
			// non-lres branches its X offset and ImagePack.perX use the width-based xScale, while
			// Y uses yScale.
			com.garlevel.effectengine.Util
					.setResizePercentX((int) (xScale - 100));
			com.garlevel.effectengine.Util
					.setResizePercentY((int) (yScale - 100));
			ImagePack.perX = xScale;
			ImagePack.perY = yScale;
		} else if (Util.equalsIgnoreCase(resDirectory, "mres")) {
			
				setResizePercent(yScale);
			
			GTantra.setResizeGlobalPercentage((int)yScale);

			com.garlevel.effectengine.Util
					.setResizePercentX((int) (xScale - 100));
			com.garlevel.effectengine.Util
					.setResizePercentY((int) (yScale - 100));

			ImagePack.perX = xScale;
			ImagePack.perY = yScale;

		} else if (Util.equalsIgnoreCase(resDirectory, "hres")) {
			setResizePercent(yScale);
			GTantra.setResizeGlobalPercentage((int)yScale);
			com.garlevel.effectengine.Util
					.setResizePercentX((int) (xScale - 100));
			com.garlevel.effectengine.Util
					.setResizePercentY((int) (yScale - 100));
			ImagePack.perX = xScale;
			ImagePack.perY = yScale;
		} else if (Util.equalsIgnoreCase(resDirectory, "xhres")) {
			setResizePercent(yScale);
			GTantra.setResizeGlobalPercentage((int)yScale);
			com.garlevel.effectengine.Util
					.setResizePercentX((int) (xScale - 100));
			com.garlevel.effectengine.Util
					.setResizePercentY((int) (yScale - 100));
			ImagePack.perX = xScale;
			ImagePack.perY = yScale;
		} else if (Util.equalsIgnoreCase(resDirectory, "xlarges")) {
			setResizePercent(yScale);
			GTantra.setResizeGlobalPercentage((int)yScale);
			com.garlevel.effectengine.Util
					.setResizePercentX((int) (xScale - 100));
			com.garlevel.effectengine.Util
					.setResizePercentY((int) (yScale - 100));
			ImagePack.perX = xScale;
			ImagePack.perY = yScale;
		}
	}

	private static Resources instance;

	/**
	 * Synchronized so that callers racing on the first call still share one instance, which holds
	 * the image table.
	 */
	public static synchronized Resources getInstance() {
		if (instance == null) {
			instance = new Resources();
		}
		return instance;
	}

	private static String resDirectory;

	/**
	 * Scans resInfo in order, and the first bucket that contains the screen in either orientation
	 * wins. For 800x480, the first two buckets fail, and {640,1024} matches because 800<=1024 and
	 * 480<=640, giving index 2, hres.
	 */
	private static String getResolutionInfo() {

		for (int i = 0; i < resInfo.length; i++) {
			if ((ACTUL_IMAGE_WIDTH_RESOLUTION <= resInfo[i][0] && ACTUL_IMAGE_HEIGHT_RESOLUTION <= resInfo[i][1])
					|| (ACTUL_IMAGE_WIDTH_RESOLUTION <= resInfo[i][1] && ACTUL_IMAGE_HEIGHT_RESOLUTION <= resInfo[i][0])) {
				if (!isPortrait()) {

					// The artist sizes are stored short side first, so landscape swaps them to
					// make width the longer side.
					CONSIDERED_IMAGE_WIDTH_RESOLUTION = imagesTakenFromArtist[i][1];
					CONSIDERED_IMAGE_HEIGHT_RESOLUTION = imagesTakenFromArtist[i][0];

				} else {
					CONSIDERED_IMAGE_WIDTH_RESOLUTION = imagesTakenFromArtist[i][0];
					CONSIDERED_IMAGE_HEIGHT_RESOLUTION = imagesTakenFromArtist[i][1];

				}
				resValue = i;

				
				return resNames[i];
			}

		}
		
		// No bucket matched, for example 2560x1600 exceeds {2000,1500} either way. The last name,
		// xlarges, is used with the last artist row, an index that only this fallback reaches.
		int counter = resNames.length - 1;
		if (!isPortrait()) {

			CONSIDERED_IMAGE_WIDTH_RESOLUTION = imagesTakenFromArtist[ counter][1];
			CONSIDERED_IMAGE_HEIGHT_RESOLUTION = imagesTakenFromArtist[counter][0];

		} else {
			CONSIDERED_IMAGE_WIDTH_RESOLUTION = imagesTakenFromArtist[counter][0];
			CONSIDERED_IMAGE_HEIGHT_RESOLUTION = imagesTakenFromArtist[counter][1];

		}

		resValue = resNames.length - 1;
		return resNames[resNames.length - 1];

	}

	static byte counter;

	/**
	 * Folders for which loadResizeImageNew may load an asset as is; for any other folder it always
	 * decodes and scales.
	 */
	private static String[] resDir = new String[] { "lres", "xres", "hres",
			"mres" };

	private static int[][] imagesTakenFromArtist = {
			{ 240, 320 },
			{ 320, 480 },
			{ 480, 800 },
			{ 800, 1280 },
			{ 800, 1280 },
			{ 800, 1280 },
	};

	/**
	 * Upper bounds for each bucket, matched in either orientation. There is one fewer row than in
	 * resNames.
	 */
	private static int[][] resInfo = { 
			{ 240, 400 },
			{ 360, 640 },
			{ 640, 1024 },
			{ 1000, 1500 },
			{ 2000, 1500 },
	};

	private static String[] resNames = new String[] {
	"lres", "mres", "hres", "xres", "xhres", "xlarges" };

	/**
	 * Loads the asset unchanged when the chosen folder is in resDir and holds key; otherwise it
	 * reads the bounds and scales both sides by the per-axis percentages.
	 */
	public static Bitmap loadResizeImageNew(String key, int width, int height) {
		try {

			String newRes = null;
			if (isPortrait()) {
				newRes = ACTUL_IMAGE_WIDTH_RESOLUTION + "x"
						+ ACTUL_IMAGE_HEIGHT_RESOLUTION;

			} else {
				newRes = ACTUL_IMAGE_HEIGHT_RESOLUTION + "x"
						+ ACTUL_IMAGE_WIDTH_RESOLUTION;
			}

			Bitmap image;
			if (isAvilabel() && assetExists(key, resDirectory)) {
				image = createImage(key);
			} else {

				CONSIDERED_IMAGE_WIDTH_RESOLUTION = 1280;

				CONSIDERED_IMAGE_HEIGHT_RESOLUTION = 800;

				bmfOption = rescaleBitmapFactoryObjet(key);

				int newWidth;
				int newHeight;

				// A percentage below 1, including an unset 0, keeps the native size. The cast
				// truncates the percent before multiplying: 112.5 percent of 1000 px gives
				// 112*1000/100 = 1120.
				if (resizePercentX >= 1 && resizePercentY >= 1) {
					newWidth = (int) resizePercentX * bmfOption.outWidth / 100;
					newHeight = (int) resizePercentY * bmfOption.outHeight / 100;
				} else {
					newWidth = bmfOption.outWidth;
					newHeight = bmfOption.outHeight;
				}

				image = decodeSampledBitmapFromResource(key, newWidth, newHeight, bmfOption);
			}

			return image;
		} catch (Exception e) {

			e.printStackTrace();
		}

		return null;
	}

	private static boolean isAvilabel() {
		for (int i = 0; i < resDir.length; i++) {
			if (Util.equalsIgnoreCase(resDirectory, resDir[i])) {
				return true;
			}
		}
		return false;
	}

	public static int getResValue() {
		return resValue;
	}

	/**
	 * If getBasePath throws or the stream does not decode to a BitmapDrawable, the catch tries a
	 * same-named file in internal storage. It returns null only when both fail.
	 */
	public static Bitmap createImage(String path) {
		 
		
		Bitmap image = null;
		
		if (path.startsWith("/")) {
			path = path.substring(1, path.length());
		}

		try {
			InputStream in = context.getAssets().open(getBasePath(path) +path);
			Drawable d = Drawable.createFromStream(in, null);
			in.close();
			image = ((BitmapDrawable)d).getBitmap();
		}
		catch (Exception e) {
			
			Bitmap thumbImage = Resources.getInstance().getThumbnail(path, null);
			
			if (thumbImage != null) {
				image = thumbImage;
			}
			else {
				System.out.println("Problem loading asset image:  " + path);
			}
		}


		return image;
	}
	/**
	 * Reads only from the hres asset folder, with no internal-storage fallback; it returns null on
	 * any failure.
	 */
	public static Bitmap createImage(String path,boolean iswholeApp) {
		
		
		Bitmap image = null;
		
		if (path.startsWith("/")) {
			path = path.substring(1, path.length());
		}
		
		

		
			try {
	
				InputStream in = context.getAssets().open("hres/"+path);
				Drawable d = Drawable.createFromStream(in, null);
				in.close();
				image = ((BitmapDrawable)d).getBitmap();
			}
			catch (Exception e) {
				System.out.println("Problem loading asset image:  " + path);
			}

		
		
		return image;
	}

	/**
	 * Returns the folder prefix for path. It tries in turn the exact size folder (for example
	 * 720x1280/ for a 1280x720 landscape screen), the chosen resolution folder, all/, then the
	 * lower folders. It throws when none hold the file, and its callers catch that.
	 */
	public static String getBasePath(String path) {

		boolean hasSizeRes = false;
		String newRes = null;

		if (isPortrait()) {
			newRes = ACTUL_IMAGE_WIDTH_RESOLUTION + "x"
					+ ACTUL_IMAGE_HEIGHT_RESOLUTION;

		} else {
			newRes = ACTUL_IMAGE_HEIGHT_RESOLUTION + "x"
					+ ACTUL_IMAGE_WIDTH_RESOLUTION;

		}

		if (checkFilePresent(path, newRes)) {
			return newRes + "/";
		} else if (checkFilePresent(path, resDirectory)) {
			return resDirectory + "/";
		} else if (checkFilePresent(path, "all")) {
			return "all/";
		} else {
			// Every value of resValue ends with start at 3, so the loop tries xres, hres and then
			// mres. lres at index 0 is never searched here.
			int start = resValue - 1;
			if (start < 3 || resValue > 3) {
				start = 3;
			}
			for (int counter = start; counter > 0; --counter) {
				hasSizeRes = checkFilePresent(path, resNames[counter]);

				if (hasSizeRes) {

					return resNames[counter] + "/";

				}

			}
		}

		throw new RuntimeException("File " + path + " not present in asset");

	}

	/**
	 * Looks only in the chosen resolution folder, after stripping a leading slash.
	 */
	public static boolean isFilePresentInSpecificFolder(String fileName) {
		if (fileName.startsWith("/")) {
			fileName = fileName.substring(1, fileName.length());
		}
		boolean isPresent = checkFilePresent(fileName, Resources
				.getResDirectory());
		return isPresent;

	}

	/**
	 * Any exception from the lookup counts as absent.
	 */
	private static boolean checkFilePresent(String path, String dir) {
		boolean value = false;
		try {
			value = assetExists(path, dir);
		} catch (Exception e) {

		}

		return value;
	}

	/**
	 * Tests for the asset by opening and closing a stream at dir/name.
	 */
	public static boolean assetExists(String assetName,String resDirectory)
	{
		  boolean bAssetOk = false;
		  try
		  {
		    InputStream stream = context.getAssets().open(resDirectory + "/" + assetName);
		    stream.close();
		    bAssetOk=true;
		  }
		  catch(Exception e)
		  {
		      bAssetOk = false;
		  }
		  return bAssetOk;
		}

	/**
	 * Maps the two folder tags to widths; every other value gives 720.
	 */
	public static int getAspectRatioWidth(String newRes) {
		if (newRes.equals("75/")) {
			return 768;
		} else if (newRes.equals("63/")) {
			return 800;
		} else {
			return 720;
		}

	}

	/**
	 * Here width and height are targets in a 1280 by master-height design space, and -1 keeps that
	 * side native. For example, a 400 px wide asset with width 640 becomes 400*640/1280 = 200.
	 */
	public static Bitmap loadResizeImage(String key, int width, int height) {
		Bitmap b = null;
		try {

			String newRes = null;
			if (isPortrait()) {
				newRes = ACTUL_IMAGE_WIDTH_RESOLUTION + "x"
						+ ACTUL_IMAGE_HEIGHT_RESOLUTION;

			} else {
				newRes = ACTUL_IMAGE_HEIGHT_RESOLUTION + "x"
						+ ACTUL_IMAGE_WIDTH_RESOLUTION;
			}

			if (checkFilePresent(key, newRes)
					|| checkFilePresent(key, resDirectory)) {

				b = createImage(key);
				return b;
			} else {

				CONSIDERED_IMAGE_WIDTH_RESOLUTION = 1280;

				CONSIDERED_IMAGE_HEIGHT_RESOLUTION = Constants.MASTER_SCREEN_HEIGHT;

				int newWidth = width;
				int newHeight = height;

				bmfOption = rescaleBitmapFactoryObjet(key);

				if (width == -1) {
					newWidth = bmfOption.outWidth;
				} else {

					newWidth = (bmfOption.outWidth * width)
							/ CONSIDERED_IMAGE_WIDTH_RESOLUTION;
				}

				if (height == -1) {
					newHeight = bmfOption.outHeight;
				} else {
					newHeight = (bmfOption.outHeight * height)
							/ CONSIDERED_IMAGE_HEIGHT_RESOLUTION;
				}

				// When the request equals the native size or the full design size, the global
				// resizePercent applies instead. For example, 400x300 at 150 gives 600x450, while
				// 0 loads the image unscaled.
				if ((bmfOption.outWidth == newWidth && bmfOption.outHeight == newHeight)
						|| (width == CONSIDERED_IMAGE_WIDTH_RESOLUTION && height == CONSIDERED_IMAGE_HEIGHT_RESOLUTION)) {

					if (resizePercent == 0) {
						b = createImage(key);

					} else {

						int finalWidth = Math.round(bmfOption.outWidth
								* resizePercent / 100);
						int finalHeight = Math.round(bmfOption.outHeight
								* resizePercent / 100);

						b = decodeSampledBitmapFromResource(key, finalWidth,
								finalHeight, bmfOption);

					}

				} else {
					b = decodeSampledBitmapFromResource(key, newWidth, newHeight, bmfOption);
				}

				return b;
				
			}
		} catch (Exception e) {

			e.printStackTrace();
		}

		return null;
	}
	public static Bitmap loadResizeBGImage(String key, int width, int height) {
		Bitmap b = null;
		try {

			String newRes = null;
			if (isPortrait()) {
				newRes = ACTUL_IMAGE_WIDTH_RESOLUTION + "x"
						+ ACTUL_IMAGE_HEIGHT_RESOLUTION;

			} else {
				newRes = ACTUL_IMAGE_HEIGHT_RESOLUTION + "x"
						+ ACTUL_IMAGE_WIDTH_RESOLUTION;
			}

			CONSIDERED_IMAGE_WIDTH_RESOLUTION = 1280;

			CONSIDERED_IMAGE_HEIGHT_RESOLUTION = Constants.MASTER_SCREEN_HEIGHT;

			bmfOption = rescaleBitmapFactoryObjet(key);

			int newWidth = bmfOption.outWidth;
			int newHeight = bmfOption.outHeight;

			// newWidth and newHeight start at the decoded bounds, so this test always holds and
			// the image is scaled by resizePercentX and resizePercentY, or loaded as is when both
			// are 0.
			if ((bmfOption.outWidth == newWidth && bmfOption.outHeight == newHeight)
					|| (width == CONSIDERED_IMAGE_WIDTH_RESOLUTION && height == CONSIDERED_IMAGE_HEIGHT_RESOLUTION)) {

				if (resizePercentX == 0 && resizePercentY == 0) {
					b = createImage(key);
				} else {
					int finalWidth = Math.round(bmfOption.outWidth * resizePercentX / 100);
					int finalHeight = Math.round(bmfOption.outHeight * resizePercentY / 100);

					b = decodeSampledBitmapFromResource(key, finalWidth, finalHeight, bmfOption);
				}

			} else {
				b = decodeSampledBitmapFromResource(key, newWidth, newHeight, bmfOption);
			}

			return b;
		} catch (Exception e) {

			e.printStackTrace();
		}

		return null;
	}


	/**
	 * Reads only the dimensions, first from the asset folder chosen by getBasePath and then from
	 * internal storage. It returns null when both fail, and the callers' outWidth read then throws
	 * into their catch, so they return null.
	 */
	private 	static BitmapFactory.Options rescaleBitmapFactoryObjet(String fileName){
			
			BitmapFactory.Options bmfOption = null;
			try {
				
				 
				 bmfOption= new BitmapFactory.Options();
				    // Decode dimensions from the input stream.
				bmfOption.inJustDecodeBounds = true;

				InputStream in = context.getAssets().open(getBasePath(fileName)+fileName);
				BitmapFactory.decodeStream(in, null, bmfOption);
				in.close();
			} 
			catch (Exception e) {

                bmfOption= new BitmapFactory.Options();
			    // Decode dimensions from the input stream.
			bmfOption.inJustDecodeBounds = true;
					Bitmap thumbImage = null;
					File filePath = null;
					try {
						if (thumbImage == null) {
							filePath = context.getFileStreamPath(fileName);
							FileInputStream fi = new FileInputStream(filePath);
							thumbImage = BitmapFactory.decodeStream(fi, null, bmfOption);
							fi.close();
							return bmfOption;
						
						}
					} catch (Exception ex) {
						Log.e("getThumbnail() on internal storage", ex.getMessage());
					}
				
				bmfOption = null;
			}
			return bmfOption;
			
		}

	static Bitmap b = null;

	/**
	 * Clears inJustDecodeBounds on the caller's options, decodes the full image and scales it with
	 * filtering. If neither the asset nor the internal file gives a bitmap, createScaledBitmap
	 * throws on null and the method returns null.
	 */
	public static Bitmap decodeSampledBitmapFromResource(String fileName,
			int reqWidth, int reqHeight, BitmapFactory.Options bmfOption) throws Exception{

		b = null;
			bmfOption.inJustDecodeBounds = false;

		try{
		InputStream in = context.getAssets().open(getBasePath(fileName) + fileName);
		b = BitmapFactory.decodeStream(in, null, bmfOption);
		in.close();
		}catch (Exception e) {
				
				 Bitmap thumbImage = null;
				try {
					
					thumbImage = Resources.getInstance().getThumbnail(fileName,bmfOption);
					if(thumbImage!=null){
						b=thumbImage;
					}
					
				} catch (Exception eTmpData) {
					eTmpData.printStackTrace();
					return null;
				}
				
		}
		
		try {
			
			Bitmap retBitmap = Bitmap.createScaledBitmap(b, reqWidth,
					reqHeight, true);
			b = null;
			// The static reference is dropped first so the full-size decode can be collected.
			System.gc();
			return retBitmap;
		
		} catch (Exception e) {

			e.printStackTrace();
		}

		return null;
	}

	/**
	 * Loaded bitmaps keyed by id; passing a null image to setImage removes the entry.
	 */
	private Hashtable images = new Hashtable();

	String fullPath = null;

	public void setImage(String id, Bitmap image) {
		if (image == null) {
			// image is being unloaded

			images.remove("" + id);
		}

		else {

			images.put("" + id, image);
		}

	}

	/**
	 * Retries with .png added only when the id is missing and has no dot, so logo becomes
	 * logo.png.
	 */
	public Bitmap getImageFromKey(String id) {

		String temp = id;
		Object temp1 = images.get(id);
		if (temp1 == null && id.indexOf(".") == -1) {
			temp = id + ".png";
		}

		return (Bitmap) images.get(temp);
	}

	public Bitmap getImage(String id) {

		return (Bitmap) images.get(id);
	}

	public Bitmap getImage(ImageLoadInfo imageInfo) {

		return imageInfo.getImage();
	}

	public static String getResDirectory(){
		return resDirectory;
	}
	/**
	 * Uses the configuration orientation. In any other case it compares the display sides, and a
	 * square display counts as portrait.
	 */
	public static boolean isPortrait() {
		boolean isPotrait = false;
		int orientation = context.getResources().getConfiguration().orientation;
		switch (orientation) {
		case Configuration.ORIENTATION_LANDSCAPE:
			isPotrait = false;
			break;
		case Configuration.ORIENTATION_PORTRAIT:
			isPotrait = true;
			break;
		default:

			WindowManager w = GameActivity.getInstance().getWindowManager();
			Display getOrient = w.getDefaultDisplay();

			if (getOrient.getWidth() == getOrient.getHeight()) {
				isPotrait = true;
			} else if (getOrient.getWidth() < getOrient.getHeight()) {

				isPotrait = true;
			} else {
				isPotrait = false;
			}
			break;
		}
		return isPotrait;
	}
	public Hashtable getImages() {
		return images;
	}
	
	/**
	 * Decodes a file of this name from the app's internal files directory with the given options,
	 * and logs and returns null on failure.
	 */
	public Bitmap getThumbnail(String filename,BitmapFactory.Options opt) {
		  Bitmap thumbnail = null;
		try {

		  File filePath = context.getFileStreamPath(filename);
		  FileInputStream fi = new FileInputStream(filePath);
		  thumbnail = BitmapFactory.decodeStream(fi, null, opt);
		  fi.close();
		  } catch (Exception ex) {
		    Log.e("getThumbnail() on internal storage", ex.getMessage());
		  }
		  return thumbnail;
		}
	
}
