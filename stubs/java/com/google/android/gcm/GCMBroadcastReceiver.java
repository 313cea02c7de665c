// Stand-in for the GCM client library's receiver: hands the push service's intents to the app's
// GCMIntentService.
package com.google.android.gcm;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

public class GCMBroadcastReceiver extends BroadcastReceiver {
	@Override
	public void onReceive(Context context, Intent intent) {
		String service = context.getPackageName() + ".GCMIntentService";
		context.startService(new Intent(intent).setComponent(new ComponentName(context, service)));
	}
}
