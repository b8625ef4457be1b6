/*
 * Downloads the bitmap at the URL in params[0] on a background thread and scales it to the size of
 * FACEBOOK_PROFILE_PIC. On the UI thread, the result goes to Hud as either the opponent's picture
 * or the player's own, depending on isOpponentPic. setOpponentPic must be called before execute,
 * because the flag is read only in onPostExecute; it defaults to the player's own picture.
 */
package com.garlevel.multiplayerutility;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;

import com.braranix.sachinsagalite.Constants;
import com.braranix.sachinsagalite.Hud;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class DownloadImagesTask extends AsyncTask<String, Void, Bitmap> {
Context context;
boolean isOpponentPic = false;
	public DownloadImagesTask(Context context) {
		this.context = context;
	}
	public void setOpponentPic(boolean isOpponentPic){
		this.isOpponentPic = isOpponentPic;
	}

	@Override
	protected void onPostExecute(Bitmap result) {
		// The result may be null after a failed download, and it is passed on as is.
		if(isOpponentPic){
			Hud.setOpponentProfilePic(result) ;
		}else {
			Hud.setMyProfiePic(result) ;
		}
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();

	}

	/**
	 * Returns null for any status other than 200 and for any exception. The finally block
	 * disconnects the connection on every path.
	 */
	private Bitmap downloadBitmap(String url) {
		Bitmap bitmap = null;
		HttpURLConnection urlConnection = null;
		try {
			URL uri = new URL(url);
			urlConnection = (HttpURLConnection) uri.openConnection();
			int statusCode = urlConnection.getResponseCode();
			if (statusCode != HttpURLConnection.HTTP_OK) {
				return bitmap;
			}

			InputStream inputStream = urlConnection.getInputStream();
			if (inputStream != null) {
				bitmap = BitmapFactory.decodeStream(inputStream);
			bitmap =	Bitmap.createScaledBitmap(bitmap, Constants.FACEBOOK_PROFILE_PIC.getWidth(), Constants.FACEBOOK_PROFILE_PIC.getHeight(), false);
			}
		} catch (Exception e) {
			// Close the connection if there is one
			if (urlConnection != null) {
				urlConnection.disconnect();
			}
			e.printStackTrace();
		} finally {
			if (urlConnection != null) {
				urlConnection.disconnect();
			}
		}
		return bitmap;
	}

	@Override
	protected Bitmap doInBackground(String... params) {
		// Only the first URL given to execute is used.
		return downloadBitmap(params[0]);
	}

}
