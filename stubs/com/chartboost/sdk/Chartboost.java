// Stand-in for the Chartboost ad SDK: shows no ad, logs the location.
package com.chartboost.sdk;

import android.util.Log;

public class Chartboost {
	public static void showInterstitial(String location) {
		Log.i("Chartboost", "no ad at " + location);
	}
}
