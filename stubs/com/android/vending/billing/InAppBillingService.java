// Stand-in for Play's billing service: unpaid (RESPONSE_CODE 1) unless a test sets paid.
package com.android.vending.billing;

import android.os.Bundle;

import org.json.JSONObject;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

/**
 * Play billing v3 returns a BUY_INTENT to launch; this stub returns purchase data directly.
 */
public class InAppBillingService {
	public static boolean paid;
	private static final Set<String> owned = new HashSet<>();

	public static Bundle getBuyIntent(int apiVersion, String packageName, String sku, String type,
			String developerPayload) {
		Bundle bundle = new Bundle();
		bundle.putInt("RESPONSE_CODE", paid ? 0 : 1);
		if (paid) {
			String token = UUID.randomUUID().toString();
			owned.add(token);
			bundle.putString("INAPP_PURCHASE_DATA", new JSONObject(Map.of("packageName", packageName,
					"productId", sku, "purchaseToken", token, "developerPayload", developerPayload)).toString());
		}
		return bundle;
	}

	public static int consumePurchase(int apiVersion, String packageName, String purchaseToken) {
		return owned.remove(purchaseToken) ? 0 : 8;
	}
}
