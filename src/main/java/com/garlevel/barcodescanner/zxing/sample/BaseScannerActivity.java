/*
 * Base activity whose options-menu handler closes the screen when the home button is tapped and
 * passes every other item to Activity.
 */
package com.garlevel.barcodescanner.zxing.sample;

import android.app.Activity;
import android.view.MenuItem;

public class BaseScannerActivity  extends Activity {
	public void setupToolbar() { }
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
			case android.R.id.home:
				finish();
				return true;
		}
		return super.onOptionsItemSelected(item);
	}
}
