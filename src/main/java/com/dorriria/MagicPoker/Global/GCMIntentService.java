package com.dorriria.MagicPoker.Global;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.support.v4.app.NotificationCompat;
import android.util.Log;

import com.google.android.gcm.GCMBaseIntentService;
import com.bralabex.magic.nativeJava;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;

public class GCMIntentService extends GCMBaseIntentService{
	
	public GCMIntentService() {
		super(MagicPoker.SENDER_ID);
	}


	@Override
	protected void onMessage(Context context, Intent intent) {
		Log.i("GCMIntentService", "Received message");
		
		// Only messages carrying a title are shown; the message and image URL may be absent.
		String szTitle = intent.getExtras().getString("title");
		String szMessage = intent.getExtras().getString("message");
		String szUrl = intent.getExtras().getString("imgurl");

		if( szTitle != null )
		{
			GCMUtils.displayMessage(context, szMessage);
			generateNotification(context, szTitle, szMessage, szUrl, intent);
		}
		
	}


	@Override
	protected void onRegistered(Context context, String regId) {
		Log.i("GCMIntentService", "Device registered: regId = " + regId);
		GCMUtils.displayMessage(context, regId);
		
		// The ID reaches native code only when non-empty.
		if(!GCMUtils.isEmpty(regId))
		{
			nativeJava.DeviceRegistrationID(regId);
		}
		
	}


	@Override
	protected void onUnregistered(Context context, String regId) {
		Log.i("GCMIntentService", "Device unregistered");
		GCMUtils.displayMessage(context, regId);
		
	}
	
	
	@Override
	protected void onDeletedMessages(Context context, int total) {
		Log.i("GCMIntentService", "Received deleted messages notification");
		String message = getString(R.string.gcm_deleted, total);
		GCMUtils.displayMessage(context, message);

	}


	@Override
	protected void onError(Context context, String errorId) {
		Log.i("GCMIntentService" , "Received error: " + errorId);
		GCMUtils.displayMessage(context, getString(R.string.gcm_error , errorId));
	}


	@Override
	protected boolean onRecoverableError(Context context, String errorId) {
		Log.i("GCMIntentService", "Received recoverable error: " + errorId);
		GCMUtils.displayMessage(context, getString(R.string.gcm_recoverable_error, errorId));
		
		// Returning the base result keeps the library's own retry decision.
		return super.onRecoverableError(context, errorId);
	}
	
	/**
	 * Builds a status-bar notification that opens MagicPoker when tapped, with a picture when one
	 * can be downloaded.
	 */
	private static void generateNotification(Context context, String szTitle, String szMessage, String szURL, Intent intent)
	{
		int icon = R.drawable.icon;
		
		NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(context)
				.setSmallIcon(icon)
				.setContentTitle(szTitle)
				.setContentText(szMessage)
				.setAutoCancel(true);
		
		 // Wait 0 ms, vibrate 700 ms, pause 100 ms, vibrate 700 ms.
		 long[] pattern = { 0, 700, 100, 700 };
		mBuilder.setVibrate(pattern);
		mBuilder.setDefaults(Notification.DEFAULT_SOUND | Notification.DEFAULT_VIBRATE);
		
		Bitmap imgBitmap = null;
		// The download runs inside this call and blocks it. A bad URL, an IO failure or an
		// undecodable image leaves imgBitmap null, and the text style is used instead.
		if( szURL != null  )
		{
			try {
			    URL url = new URL(szURL);
			    try {
				    URLConnection conn= url.openConnection();
				    conn.connect();
				    BufferedInputStream bis = new BufferedInputStream(conn.getInputStream());
    				imgBitmap = BitmapFactory.decodeStream(bis);
				    bis.close();
					
				} catch (IOException e) {
					e.printStackTrace();
				}
			} catch (MalformedURLException e) {
				e.printStackTrace();
			}
		}
			

		if( imgBitmap != null )
		{
			NotificationCompat.BigPictureStyle bigPictureStyle = new NotificationCompat.BigPictureStyle();
			bigPictureStyle.setBigContentTitle( szTitle );
			bigPictureStyle.setSummaryText( szMessage );
			bigPictureStyle.bigPicture( imgBitmap );
			mBuilder.setStyle(bigPictureStyle);
		}
		else
		{
			NotificationCompat.BigTextStyle style = new NotificationCompat.BigTextStyle(mBuilder);
			style.setBigContentTitle( szTitle );
			style.bigText( szMessage );
			mBuilder.setStyle(style);
		}

  		
  		// CLEAR_TOP with SINGLE_TOP reuses an existing MagicPoker instance rather than stacking a
  		// new one.
  		Intent notiIntent = new Intent(context, MagicPoker.class);
  		notiIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP |
  		        Intent.FLAG_ACTIVITY_SINGLE_TOP);
  		
  	  // A time-based request code gives each notification its own PendingIntent, so
  	  // FLAG_UPDATE_CURRENT does not change the extras of an earlier one.
  	  PendingIntent resultPendingIntent =
			  PendingIntent.getActivity(context, 
					  (int)System.currentTimeMillis(),
					  notiIntent,
					  PendingIntent.FLAG_UPDATE_CURRENT);

  	 mBuilder.setContentIntent( resultPendingIntent );
		NotificationManager NotiMgr = (NotificationManager)context.getSystemService(Context.NOTIFICATION_SERVICE);
		// The notification ID also comes from the clock, so a new notification does not replace
		// the previous one. The cast keeps only the low 32 bits of the milliseconds.
		NotiMgr.notify((int)System.currentTimeMillis(), mBuilder.build());
	}
	
}
