package com.dorriria.MagicPoker.Global;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.Toast;

public class GCMUtils {

	/**
	 * Logs the text and shows it to the player. Push callbacks run on the service's worker
	 * thread, so the toast is posted to the main thread.
	 */
	public static void displayMessage(final Context context, final String message) {
		Log.i("GCMUtils", "displayMessage : " + message);
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			public void run() {
				Toast.makeText(context, message, Toast.LENGTH_LONG).show();
			}
		});
	}

	public static boolean isEmpty(String s) {
		return s == null || s.length() == 0;
	}
}
