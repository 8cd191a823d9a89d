/*
 * The game's main activity and the Java side of its native bridge. onCreate publishes the instance
 * in static fields, builds a Play games sign-in helper and shows a Cocos2dxGLSurfaceView, and the
 * view's constructor sets the static reference that purchases later need. Leaderboard and
 * achievement screens open only when signed in and otherwise start sign-in. Achievement and score
 * calls return false when signed out. Purchases go through the billing service, and successful
 * purchase data is sent back to native code on the GL thread.
 */
package org.cocos2dx.lib;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import com.android.vending.billing.InAppBillingService;
import com.google.example.games.basegameutils.GameHelper;
import com.velnevel.DragonTear.javaSaveData;

import org.json.JSONException;
import org.json.JSONObject;

public class Cocos2dxActivity extends Activity {
	/**
	 * Null until onCreate runs; a later activity replaces it.
	 */
	public static Cocos2dxActivity curActivity;
	private static Context sContext;
	public GameHelper gameHelper;

	public static Context getContext() {
		return sContext;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		curActivity = this;
		sContext = this;
		new javaSaveData();
		gameHelper = new GameHelper(this);
		// Building the view sets Cocos2dxGLSurfaceView.mCocos2dxGLSurfaceView, which
		// onBuyGasButtonClicked depends on.
		setContentView(new Cocos2dxGLSurfaceView(this));
	}

	public static native void googleSendSuccess(int type);

	public static native void purchaseSuccess(String data);

	public void googleLoginIn() {
		gameHelper.beginUserInitiatedSignIn();
	}

	public void onShowLeaderboardsRequested() {
		if (gameHelper.isSignedIn()) {
			// Both screens use request code 5001, so a result cannot tell them apart by its code.
			startActivityForResult(gameHelper.getGamesClient().getAllLeaderboardsIntent(), 5001);
		} else {
			// Signed out, the screen is not opened: sign-in starts instead, and the player must
			// ask again.
			googleLoginIn();
		}
	}

	public void onShowAchievementRequested() {
		if (gameHelper.isSignedIn()) {
			startActivityForResult(gameHelper.getGamesClient().getAchievementsIntent(), 5001);
		} else {
			googleLoginIn();
		}
	}

	public boolean pushAccomplishments(String achievement) {
		if (!gameHelper.isSignedIn()) {
			return false;
		}
		gameHelper.getGamesClient().unlockAchievement(achievement);
		return true;
	}

	public boolean serviceSubmitScore(int score, String leaderboard) {
		if (!gameHelper.isSignedIn()) {
			return false;
		}
		gameHelper.getGamesClient().submitScore(leaderboard, score);
		return true;
	}

	public void onBuyGasButtonClicked(int item) {
		// Item 2 asks for sku "item2" as an in-app product, with billing API version 3 and an
		// empty payload.
		Bundle buy = InAppBillingService.getBuyIntent(3, getPackageName(), "item" + item, "inapp", "");
		int code = buy.getInt("RESPONSE_CODE");
		// Any nonzero code is treated as a refusal: it is logged under the empty tag, and nothing
		// reaches the game.
		if (code != 0) {
			Log.e("", "purchase refused " + code);
			return;
		}
		final String data = buy.getString("INAPP_PURCHASE_DATA");
		// queueEvent runs the native callback on the renderer thread, not on the caller's.
		Cocos2dxGLSurfaceView.mCocos2dxGLSurfaceView.queueEvent(new Runnable() {
			@Override
			public void run() {
				purchaseSuccess(data);
			}
		});
	}

	public void consumePurchase(String data) throws JSONException {
		// Throws JSONException if data is not JSON or has no purchaseToken; the consume result
		// code is only logged.
		String token = new JSONObject(data).getString("purchaseToken");
		Log.e("", "consume " + InAppBillingService.consumePurchase(3, getPackageName(), token));
	}
}
