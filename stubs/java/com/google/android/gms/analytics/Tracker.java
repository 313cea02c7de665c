// Stand-in for a Google Analytics tracker, not rebuilt: its hits are logged, not sent.
package com.google.android.gms.analytics;

import android.util.Log;

/**
 * Each hit becomes one log line with the tracking id and the last user id set.
 */
public class Tracker {
	private final String trackingId;
	private String userId;

	public Tracker(String appName, String trackingId) {
		this.trackingId = trackingId;
		Log.i("AnalyticsSdk", "tracker " + trackingId + " for " + appName);
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public void sendScreen(String screenName) {
		send("screen " + screenName);
	}

	public void sendEvent(String category, String action, String label) {
		send("event " + category + "/" + action + "/" + label);
	}

	private void send(String hit) {
		Log.i("AnalyticsSdk", trackingId + " hit " + hit + " uid=" + userId);
	}
}
