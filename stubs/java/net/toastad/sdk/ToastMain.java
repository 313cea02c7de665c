// Stand-in for the Toastad ad SDK, which no registry serves: it keeps the activity and key it is
// made with and refuses a null activity or an empty key, as ToastadManager expects it may.
package net.toastad.sdk;

import android.app.Activity;
import android.util.Log;

public class ToastMain {
	public final Activity activity;
	public final String key;

	public ToastMain(Activity activity, String key) {
		if (activity == null || key == null || key.isEmpty()) {
			throw new IllegalArgumentException("Toastad needs an activity and a key");
		}
		this.activity = activity;
		this.key = key;
		Log.i("ToastadSdk", "started with key " + key);
	}
}
