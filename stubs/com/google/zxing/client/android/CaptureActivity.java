/*
 * Stand-in for the zxing barcode scanner's capture screen, which needs a camera: it scans
 * nothing, and closes with no result.
 */
package com.google.zxing.client.android;

import android.app.Activity;
import android.os.Bundle;

public class CaptureActivity extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setResult(RESULT_CANCELED);
		finish();
	}
}
