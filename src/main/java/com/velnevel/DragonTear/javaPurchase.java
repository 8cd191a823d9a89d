/*
 * Static bridge from the game to the current Cocos2dx activity: it starts a purchase for an item
 * number and passes purchase data on to be consumed.
 */
package com.velnevel.DragonTear;

import android.util.Log;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.json.JSONException;

public class javaPurchase {
	public static int purchaseStart(int item) {
		Log.e("", "" + item);
		Cocos2dxActivity.curActivity.onBuyGasButtonClicked(item);
		// Returns 1 once the activity call has returned.
		return 1;
	}

	public static void purchaseData(String data) throws JSONException {
		Log.e("", "" + data);
		Cocos2dxActivity.curActivity.consumePurchase(data);
	}
}
