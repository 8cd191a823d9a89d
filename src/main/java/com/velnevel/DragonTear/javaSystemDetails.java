/*
 * Answers device and app queries from the game and runs game actions through the current Cocos2dx
 * activity. An identifier is taken from the Wi-Fi MAC address, else the telephony device ID, else
 * the prefixed Android ID, and every character is then shifted. Other methods report platform and
 * version, open URLs or the store page through intents, and forward leaderboard, achievement,
 * login and ad requests. Sign-in state goes back to the game as work queued on the GL surface
 * thread.
 */
package com.velnevel.DragonTear;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.net.Uri;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.Log;

import com.chartboost.sdk.Chartboost;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxGLSurfaceView;

public class javaSystemDetails {
	public static String stringUserId;
	public static String ServerIp = "server.example";
	public static String ANDROID_ID_PREFIX = "";
	/**
	 * The upper-cased MAC address must fully match this regular expression to be used; otherwise
	 * the device-ID fallbacks apply.
	 */
	public static String MAC_MATCHER = "";

	public static String javaGetMacAddress() {
		WifiInfo info = null;
		try {
			WifiManager wifi = (WifiManager) Cocos2dxActivity.curActivity
					.getSystemService(Context.WIFI_SERVICE);
			// If the Wi-Fi service cannot be reached, info stays null and control moves to the
			// telephony fallback.
			info = wifi.getConnectionInfo();
		} catch (Exception e) {
		}
		String result = "";
		if (info != null && info.getMacAddress() != null
				&& info.getMacAddress().toUpperCase().matches(MAC_MATCHER)
				&& !"".equals(info.getMacAddress())) {
			result = info.getMacAddress().toUpperCase();
			Log.e("", "" + result);
		} else {
			TelephonyManager telephonyManager = null;
			String identifiers = null;
			try {
				telephonyManager = (TelephonyManager) Cocos2dxActivity.curActivity
						.getSystemService(Context.TELEPHONY_SERVICE);
				// Any exception here, such as a missing service or permission, leaves identifiers
				// null, so the Android ID is used instead.
				identifiers = telephonyManager.getDeviceId();
			} catch (Exception e) {
			}
			// The literal text null, in any letter case, is rejected just like an empty ID.
			if (telephonyManager != null && identifiers != null
					&& !"".equals(identifiers)
					&& !"null".equalsIgnoreCase(identifiers)) {
				result = identifiers;
			} else {
				result = ANDROID_ID_PREFIX
						+ Settings.Secure.getString(Cocos2dxActivity
								.getContext().getContentResolver(),
								Settings.Secure.ANDROID_ID);
			}
		}
		// shift every character up by one
		int length = result.length();
		StringBuilder str = new StringBuilder();
		for (int i = 0; i < length; i++) {
			// Example: A1:F0 becomes B2;G1, since each char code goes up by one and ':' (58)
			// becomes ';' (59).
			str.append((char) (result.charAt(i) + 1));
		}
		return str.toString();
	}

	public static String javaGetDeviceModel() {
		String currentVersion = Build.VERSION.RELEASE;
		Log.e("", "" + currentVersion);
		String platform = "";
		try {
			// If the resources lookup throws, platform stays empty and the result reads like
			// android 14, with no form-factor tag.
			if (isTablet()) {
				platform = "-tablet";
			} else {
				platform = "-phone";
			}
		} catch (Exception e) {

		}
		if (currentVersion == null) {
			return "";
		}
		// Example: a large-screen device on release 12 yields android-tablet 12.
		return "android" + platform + " " + currentVersion;
	}

	public static boolean isTablet() {
		// The mask keeps only the size bits; both LARGE and XLARGE count as tablet because XLARGE
		// has the higher value.
		return (Cocos2dxActivity.getContext().getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE;
	}

	/**
	 * Throws if the package manager cannot find this app's own package, so callers must handle
	 * that case.
	 */
	public static String javaGetVersionName() throws Exception {
		PackageManager packageManager = Cocos2dxActivity.curActivity
				.getPackageManager();
		PackageInfo packInfo = packageManager.getPackageInfo(
				Cocos2dxActivity.curActivity.getPackageName(), 0);
		String versionName = packInfo.versionName;
		Log.e("", "" + versionName);
		return versionName;
	}

	public static String javaGetAndroidId() {
		return Settings.Secure.getString(Cocos2dxActivity.getContext()
				.getContentResolver(), Settings.Secure.ANDROID_ID);
	}

	public static String javeGetServerURL() {
		return ServerIp;
	}

	/**
	 * Dispatches on a small action code and always returns 1; codes 2, 7 and any unlisted value do
	 * nothing.
	 */
	public static int javaGetOtherThings(int type) {
		Log.e("", "\ufffd\ufffd\ufffd\u00f3\u0279\ufffd\ufffd\u02e3\ufffdmore game, earn money deng tag=" + type);
		switch (type) {
		case 1:
			launchIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.game-studio.example/web/games.jsp")));
			break;
		case 3:
			Uri uri = Uri
					.parse("market://details?id=com.velnevel.DragonTear");
			Intent intent = new Intent(Intent.ACTION_VIEW, uri);
			// NEW_TASK opens the store page as its own task; a missing store app is silently
			// ignored.
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			try {
				Cocos2dxActivity.curActivity.startActivity(intent);
			} catch (ActivityNotFoundException e) {
			}
			break;
		case 4:
			launchIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("")));
			break;
		case 5:
			launchIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("http://forum.game-studio.example/forum/viewforum.php?f=26")));
			break;
		case 6:
			Chartboost.showInterstitial("Default");
			break;
		case 8:
			Cocos2dxActivity.curActivity.googleLoginIn();
			break;
		case 9:
			try {
				Log.e("", "\ufffd\ufffd\ufffd\u00f3\u0279\ufffd\ufffd\u02e3\ufffdmore game, earn money deng 2222");
				// The sign-in state is read on this thread, but the reply is sent through
				// queueEvent so the game receives it on the render thread: 3 when signed in, 1
				// when not.
				if (Cocos2dxActivity.curActivity.gameHelper
						.isSignedIn()) {
					Cocos2dxGLSurfaceView
							.mCocos2dxGLSurfaceView.queueEvent(new Runnable() {
						@Override
						public void run() {
							Log.e("", "\ufffd\ufffd\ufffd\u00f3\u0279\ufffd\ufffd\u02e3\ufffdmore game, earn money deng 3333");
							Cocos2dxActivity.googleSendSuccess(3);
						}
					});

				} else {
					Cocos2dxGLSurfaceView
							.mCocos2dxGLSurfaceView.queueEvent(new Runnable() {
						@Override
						public void run() {
							Log.e("", "\ufffd\ufffd\ufffd\u00f3\u0279\ufffd\ufffd\u02e3\ufffdmore game, earn money deng 33334444");
							Cocos2dxActivity.googleSendSuccess(1);
						}
					});
				}
			} catch (Exception e) {

			}
			break;
		case 10:
			Cocos2dxGLSurfaceView.mCocos2dxGLSurfaceView
					.addQuitWarning();
		// Case 10 falls through to here, and this case only breaks.
		default:
			break;
		}
		return 1;
	}

	public static void javaSetUserId(String userId) {
		Log.e("", "" + userId);
		// The id is kept in a shared static, so the latest call wins.
		stringUserId = userId;
	}

	public static void openURL(String url) {
		Log.e("", "url" + url);
		launchIntent(new Intent(
				Intent.ACTION_VIEW,
				Uri.parse(url)));
	}

	public static void launchIntent(Intent intent) {
		if (intent != null) {
			// With CLEAR_WHEN_TASK_RESET, the opened page is removed when the task is relaunched
			// from the home screen; an unresolvable intent is ignored.
			intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
			try {
				Cocos2dxActivity.curActivity.startActivity(intent);
			} catch (ActivityNotFoundException e) {
			}
		}
	}

	/**
	 * Only logs its arguments; no share action is started.
	 */
	public static void javaShareFriend(String title, int type, String url) {
		Log.e("", "\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd" + title + "\ufffd\ufffd\ufffd\ufffd" + type + "" + url);
		Log.e("", title);
	}

	public static void openPlayServiceLeaderboard(int type) {
		// Type 1 opens leaderboards; every other value, including 0, opens achievements.
		if (type == 1) {
			Cocos2dxActivity.curActivity
					.onShowLeaderboardsRequested();
		} else {
			Cocos2dxActivity.curActivity
					.onShowAchievementRequested();
		}
	}

	public static boolean submitPlayServiceAchievement(String achievement) {
		return Cocos2dxActivity.curActivity
				.pushAccomplishments(achievement);
	}

	public static boolean submitPlayServiceScore(int score, String leaderboard) {
		// Passes the activity's result straight back to the caller.
		return Cocos2dxActivity.curActivity.serviceSubmitScore(
				score, leaderboard);
	}
}
