// Stand-in for the Unity Ads SDK, not rebuilt: one object a started game id; a shown video ad is
// only logged.
package com.unity3d.ads;

import android.app.Activity;
import android.util.Log;

public class UnityAds {
	private final String gameId;

	public UnityAds(Activity activity, String gameId) {
		this.gameId = gameId;
		Log.i("UnityAdsSdk", "initialize " + gameId);
	}

	public void show(String userId) {
		Log.i("UnityAdsSdk", "video ad of game " + gameId + " shown to " + userId);
	}
}
