// Stand-in for the NineApps payment SDK, not rebuilt. It answers unpaid unless a test's own call
// says paid, keeps the notify url and never calls it. No network.
package com.nineapps.sdk;

import android.util.Log;

import org.json.JSONObject;

public final class NineApps {
	public static String notifyUrl;
	private static boolean paid;

	/** A test's own call. */
	public static void setPaid(boolean isPaid) {
		paid = isPaid;
	}

	/** Returns the payment's signed data, or null when it is not paid. */
	public static String pay(String paymentCode, String url) {
		notifyUrl = url;
		Log.i("NineAppsSdk", "pay " + paymentCode + (paid ? "" : " not paid"));
		return paid ? "{\"paymentCode\":" + JSONObject.quote(paymentCode) + "}" : null;
	}
}
