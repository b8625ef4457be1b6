package com.garlevel.barcodescanner.zxing.sample;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

/**
 * Stand-in for the camera QR scanner (a device): the player types the code's text and presses
 * Scan. The text comes back to the caller as the result extra SCAN_RESULT (RESULT_OK); back
 * cancels.
 */
public class SimpleScannerActivity extends BaseScannerActivity {

	public static final String SCAN_RESULT = "SCAN_RESULT";

	private EditText codeText;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		LinearLayout layout = new LinearLayout(this);
		layout.setOrientation(LinearLayout.VERTICAL);
		codeText = new EditText(this);
		codeText.setHint("QR code text");
		codeText.setSingleLine(true);
		Button scan = new Button(this);
		scan.setText("Scan");
		scan.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				scanned(codeText.getText().toString().trim());
			}
		});
		layout.addView(codeText);
		layout.addView(scan);
		setContentView(layout);
		setupToolbar();
	}

	private void scanned(String text) {
		if (text.length() == 0) {
			return;
		}
		setResult(RESULT_OK, new Intent().putExtra(SCAN_RESULT, text));
		finish();
	}
}
