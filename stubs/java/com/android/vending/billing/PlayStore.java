// Stand-in for Google Play in-app billing, not rebuilt. It answers unpaid: only a test's own call
// may make it pay, and it knows only the products that a test gave it. No network.
package com.android.vending.billing;

import android.util.Log;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public final class PlayStore {
	public static class Product {
		public final String priceText;
		public final float priceValue;

		Product(String priceText, float priceValue) {
			this.priceText = priceText;
			this.priceValue = priceValue;
		}
	}

	private static final Map<String, Product> PRODUCTS = new LinkedHashMap<String, Product>();
	/** Owned purchases not yet consumed: order id to signed data. */
	private static final Map<String, String> OWNED = new LinkedHashMap<String, String>();
	private static boolean paid;

	/** A test's own calls. */
	public static void addProduct(String code, String priceText, float priceValue) {
		PRODUCTS.put(code, new Product(priceText, priceValue));
	}

	public static void setPaid(boolean isPaid) {
		paid = isPaid;
	}

	public static Product getProduct(String code) {
		return PRODUCTS.get(code);
	}

	/** Returns the purchase's signed data, or null when it is not paid or the product unknown. */
	public static String purchase(String code) {
		if (!paid || !PRODUCTS.containsKey(code)) {
			Log.i("GooglePlaySdk", "purchase " + code + " not paid");
			return null;
		}
		String orderId = "GPA." + UUID.randomUUID();
		String signed = "{\"orderId\":" + JSONObject.quote(orderId) + ",\"productId\":" + JSONObject.quote(code) + "}";
		OWNED.put(orderId, signed);
		Log.i("GooglePlaySdk", "purchase " + signed);
		return signed;
	}

	public static boolean consume(String orderId) {
		Log.i("GooglePlaySdk", "consume " + orderId);
		return OWNED.remove(orderId) != null;
	}

	public static List<String> ownedPurchases() {
		return new ArrayList<String>(OWNED.values());
	}
}
