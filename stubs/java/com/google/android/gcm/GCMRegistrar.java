// Stand-in for the GCM client's registrar and the push service behind it: register issues a new
// registration id and delivers it to the app as the service would, by broadcast. No network.
package com.google.android.gcm;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import java.util.UUID;

public final class GCMRegistrar {
	public static void register(Context context, String... senderIds) {
		String regId = UUID.randomUUID().toString();
		Log.i("GCMRegistrar", "register " + String.join(",", senderIds) + " -> " + regId);
		context.sendBroadcast(new Intent(GCMBaseIntentService.ACTION_REGISTRATION)
				.setPackage(context.getPackageName())
				.addCategory(context.getPackageName())
				.putExtra("registration_id", regId));
	}
}
