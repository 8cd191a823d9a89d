/*
 * Reads and writes int, float and string values in one private SharedPreferences file, and commits
 * each write before returning. The constructor must run once before any getter or setter, because
 * it fills the shared static preferences and editor. Until then every call throws internally, the
 * exception is swallowed, and getters return 0, 0.0 or an empty string.
 */
package com.velnevel.DragonTear;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import org.cocos2dx.lib.Cocos2dxActivity;

@SuppressLint("CommitPrefEdits")
public class javaSaveData {
	public static SharedPreferences sharedPrefs;
	public static SharedPreferences.Editor prefsEditor;

	public javaSaveData() {
		sharedPrefs = Cocos2dxActivity.curActivity.getApplicationContext()
				.getSharedPreferences("", Context.MODE_PRIVATE);
		prefsEditor = sharedPrefs.edit();
	}

	public static int getInt(String key) {
		Log.e("", "" + key);
		int data = 0;
		try {
			// A missing key yields -9999, which tells it apart from the 0 returned when the read
			// itself fails.
			data = sharedPrefs.getInt(key, -9999);
		} catch (Exception e) {
		}
		return data;
	}

	public static void setInt(String key, int data) {
		Log.e("", "" + key + data);
		try {
			prefsEditor.putInt(key, data);
			prefsEditor.commit();
		} catch (Exception e) {
		}
	}

	public static float getFloat(String key) {
		Log.e("", "" + key);
		float data = 0.0f;
		try {
			// Here too, -9999 marks a missing key.
			data = sharedPrefs.getFloat(key, -9999);
		} catch (Exception e) {
		}
		return data;
	}

	public static void setFloat(String key, float data) {
		Log.e("", "" + key + data);
		try {
			prefsEditor.putFloat(key, data);
			prefsEditor.commit();
		} catch (Exception e) {
		}
	}

	public static String getString(String key) {
		Log.e("", "" + key);
		String data = "";
		try {
			data = sharedPrefs.getString(key, "");
		} catch (Exception e) {
		}
		return data;
	}

	public static void setString(String key, String data) {
		Log.e("", "" + key + data);
		try {
			prefsEditor.putString(key, data);
			prefsEditor.commit();
		} catch (Exception e) {
		}
	}
}
