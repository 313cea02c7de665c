// Stand-in for the InMobi ad SDK, not rebuilt: it keeps the app id it is started with and logs it.
package com.inmobi.sdk;

import android.content.Context;
import android.util.Log;

public final class InMobiSdk {
	public static String appId;

	public static void init(Context context, String id) {
		appId = id;
		Log.i("InMobiSdk", "init " + id);
	}
}
