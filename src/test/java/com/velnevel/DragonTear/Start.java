/*
 * A smoke test that launches whichever activity the app's launcher intent names, saves a string,
 * and prints the device model, version name and read-back value. It fails if the manifest has no
 * launcher activity, or if the named class is not an Activity.
 */
package com.velnevel.DragonTear;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class Start {
	@Test
	public void start() throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup();
		javaSaveData.setString("start", "saved");
		System.out.println(javaSystemDetails.javaGetDeviceModel() + ", version " + javaSystemDetails.javaGetVersionName()
				+ ", save data " + javaSaveData.getString("start"));
	}
}
