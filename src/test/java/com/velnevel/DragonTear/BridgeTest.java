/*
 * Robolectric tests that drive Cocos2dxActivity and the bridge classes javaSaveData,
 * javaSystemDetails and javaPurchase. The Game shadow replaces the two native callbacks with
 * methods that queue their arguments into heard. Each test starts with a fresh activity and an
 * empty queue. Callbacks sent through the GL thread are read with heard(), which waits up to five
 * seconds.
 */
package com.velnevel.DragonTear;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.provider.Settings;

import com.android.vending.billing.InAppBillingService;
import com.google.android.gms.games.GamesClient;

import org.cocos2dx.lib.*;
import org.json.*;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.annotation.*;
import org.robolectric.shadows.*;

import java.util.concurrent.*;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = BridgeTest.Game.class, instrumentedPackages = "org.cocos2dx.lib")
public class BridgeTest {
	@Implements(Cocos2dxActivity.class)
	public static class Game extends ShadowActivity {
		/**
		 * It is static because the shadowed methods are static, and it is blocking because
		 * callbacks arrive from the GL thread.
		 */
		static final BlockingQueue<Object> heard = new LinkedBlockingQueue<>();

		@Implementation
		public static void googleSendSuccess(int type) {
			heard.add(type);
		}

		@Implementation
		public static void purchaseSuccess(String data) {
			heard.add(data);
		}
	}

	Cocos2dxActivity activity;

	@Before
	public void launch() {
		// Cleared here because the static queue outlives each test.
		Game.heard.clear();
		activity = Robolectric.buildActivity(Cocos2dxActivity.class).setup().get();
	}

	Object heard() throws InterruptedException {
		// Returns null after five seconds, so a missing callback fails the assertion instead of
		// hanging.
		return Game.heard.poll(5, TimeUnit.SECONDS);
	}

	Intent started() {
		return shadowOf(activity).getNextStartedActivity();
	}

	String log(int back) {
		java.util.List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("");
		// back counts from the end: 1 is the newest entry and 3 is two before it.
		return logs.get(logs.size() - back).msg;
	}

	@Test
	public void startShowsTheGame() {
		assertSame(activity, Cocos2dxActivity.getContext());
		assertSame(Cocos2dxGLSurfaceView.mCocos2dxGLSurfaceView, shadowOf(activity).getContentView());
	}

	@Test
	public void keyNeverSetReadsDefaults() {
		assertEquals(-9999, javaSaveData.getInt("k"));
		assertEquals(-9999f, javaSaveData.getFloat("k"), 0);
		assertEquals("", javaSaveData.getString("k"));
	}

	@Test
	public void savedValuesKeep() {
		javaSaveData.setInt("i", 7);
		javaSaveData.setFloat("f", 1.5f);
		javaSaveData.setString("s", "hero");
		assertEquals(7, javaSaveData.getInt("i"));
		assertEquals(1.5f, javaSaveData.getFloat("f"), 0);
		assertEquals("hero", javaSaveData.getString("s"));
	}

	@Test
	public void deviceIdShiftsAndroidIdUp() {
		Settings.Secure.putString(activity.getContentResolver(), Settings.Secure.ANDROID_ID, "a9z");
		assertEquals("a9z", javaSystemDetails.javaGetAndroidId());
		// Each character moves up by one: 'a' becomes 'b', '9' becomes ':', and 'z' becomes '{'.
		assertEquals("b:{", javaSystemDetails.javaGetMacAddress());
	}

	@Test
	public void deviceModelAndVersion() throws Exception {
		assertEquals("android-phone 15", javaSystemDetails.javaGetDeviceModel());
		assertEquals("1.0", javaSystemDetails.javaGetVersionName());
	}

	@Test
	@Config(qualifiers = "large")
	public void largeScreenIsTablet() {
		// The "large" qualifier switches the reported device from phone to tablet.
		assertEquals("android-tablet 15", javaSystemDetails.javaGetDeviceModel());
	}

	@Test
	public void linksStartViewIntents() {
		for (int type : new int[] {1, 3, 4, 5}) {
			javaSystemDetails.javaGetOtherThings(type);
			assertEquals(Intent.ACTION_VIEW, started().getAction());
		}
		javaSystemDetails.openURL("http://a.example/");
		assertEquals("http://a.example/", started().getDataString());
		// With activity checking on, startActivity throws when nothing resolves the intent, so
		// this last call passes only if javaGetOtherThings(3) handles that.
		shadowOf(activity.getApplication()).checkActivities(true);
		javaSystemDetails.javaGetOtherThings(3);
	}

	@Test
	public void adAsksForDefault() {
		javaSystemDetails.javaGetOtherThings(6);
		assertTrue(ShadowLog.getLogsForTag("Chartboost").get(0).msg.endsWith("Default"));
	}

	@Test
	public void signInStateGoesToGame() throws Exception {
		// Type 9 reports sign-in state: 1 while signed out, and 3 after type 8 has signed in.
		javaSystemDetails.javaGetOtherThings(9);
		assertEquals(1, heard());
		javaSystemDetails.javaGetOtherThings(8);
		javaSystemDetails.javaGetOtherThings(9);
		assertEquals(3, heard());
	}

	@Test
	public void quitWarning() {
		javaSystemDetails.javaGetOtherThings(10);
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		// The dialog's result is posted to the main looper, so it must run before isFinishing is
		// checked.
		ShadowLooper.idleMainLooper();
		assertFalse(activity.isFinishing());
		javaSystemDetails.javaGetOtherThings(10);
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		ShadowLooper.idleMainLooper();
		assertTrue(activity.isFinishing());
	}

	@Test
	public void unpaidGivesGameNothing() throws Exception {
		javaPurchase.purchaseStart(2);
		// The GL queue is first-in first-out, so if this 0 is the first thing heard, no purchase
		// callback came before it.
		Cocos2dxGLSurfaceView.mCocos2dxGLSurfaceView.queueEvent(() -> Cocos2dxActivity.googleSendSuccess(0));
		assertEquals(0, heard());
	}

	@Test
	public void paidPurchaseGoesToGameAndIsConsumedOnce() throws Exception {
		InAppBillingService.paid = true;
		javaPurchase.purchaseStart(2);
		// It is reset at once so no later purchase in the same run is paid.
		InAppBillingService.paid = false;
		String data = (String) heard();
		assertEquals("item2", new JSONObject(data).getString("productId"));
		javaPurchase.purchaseData(data);
		// The second consume of the same token fails with 8. One other entry under the empty tag
		// comes between the two consume lines, which is why log(3) is read.
		javaPurchase.purchaseData(data);
		assertEquals("consume 0", log(3));
		assertEquals("consume 8", log(1));
	}

	@Test(expected = JSONException.class)
	public void badPurchaseDataThrows() throws Exception {
		javaPurchase.purchaseData("bad");
	}

	@Test
	public void playServicesWhenSignedIn() {
		// Type 8 signs in, so the calls below reach the games client.
		javaSystemDetails.javaGetOtherThings(8);
		GamesClient client = activity.gameHelper.getGamesClient();
		javaSystemDetails.openPlayServiceLeaderboard(1);
		assertEquals(client.getAllLeaderboardsIntent().getAction(), started().getAction());
		javaSystemDetails.openPlayServiceLeaderboard(2);
		assertEquals(client.getAchievementsIntent().getAction(), started().getAction());
		assertTrue(javaSystemDetails.submitPlayServiceAchievement("a"));
		assertTrue(javaSystemDetails.submitPlayServiceScore(42, "b"));
		assertTrue(client.achievements.contains("a"));
		assertEquals(42L, (long) client.scores.get("b"));
	}

	@Test
	public void playServicesWhenNotSignedIn() {
		assertFalse(javaSystemDetails.submitPlayServiceAchievement("a"));
		assertFalse(javaSystemDetails.submitPlayServiceScore(42, "b"));
		assertTrue(activity.gameHelper.getGamesClient().scores.isEmpty());
		// Signed out, no screen starts, but the request begins sign-in, and here that succeeds at
		// once.
		javaSystemDetails.openPlayServiceLeaderboard(1);
		assertNull(started());
		assertTrue(activity.gameHelper.isSignedIn());
	}

	@Test
	public void shareOnlyLogs() {
		javaSystemDetails.javaShareFriend("title", 1, "url");
		assertEquals("title", log(1));
	}
}
