// Stand-in for Chartboost's own ad activity (never started here; the adapter only tests for it).
package com.chartboost.sdk;

import android.app.Activity;

public class CBImpressionActivity extends Activity {
}
