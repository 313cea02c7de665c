// Stand-in for the Tapjoy SDK (offerwall, videos) and its points server, not rebuilt: one object a
// connected user, points kept here per user id, what is shown only logged. No network.
package com.tapjoy;

import android.util.Log;

import java.util.HashMap;
import java.util.Map;

public class Tapjoy {
	private static final Map<String, Integer> BALANCES = new HashMap<String, Integer>();
	private final String userId;

	public Tapjoy(String appId, String secretKey, String userId) {
		this.userId = userId;
		Log.i("TapjoySdk", "connect app " + appId + " user " + userId);
	}

	public void showOfferwall() {
		Log.i("TapjoySdk", "offerwall shown to " + userId);
	}

	public void playVideo() {
		Log.i("TapjoySdk", "video played to " + userId);
	}

	public int getPoints() {
		Integer points = BALANCES.get(userId);
		return points == null ? 0 : points;
	}

	public void awardPoints(int points) {
		BALANCES.put(userId, getPoints() + points);
		Log.i("TapjoySdk", "award " + points + " to " + userId);
	}

	/** Refuses to spend more than the balance, which then stays as it was. */
	public boolean spendPoints(int points) {
		boolean ok = points <= getPoints();
		if (ok) BALANCES.put(userId, getPoints() - points);
		Log.i("TapjoySdk", "spend " + points + " by " + userId + (ok ? "" : " refused"));
		return ok;
	}
}
