// Stand-in for Chartboost's logging class (present so the adapter's SDK probe finds it).
package com.chartboost.sdk.Libraries;

public class CBLogging {
}
