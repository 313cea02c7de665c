package com.bralabex.magic;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.Log;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

public class MsgUtils 
{
	public List<AppInfo> m_listAppInfo = new ArrayList<AppInfo>();

	/**
	 * This is an inner class, so instances need an enclosing MsgUtils.
	 */
	public class AppInfo
	{
		public String m_szPackageName;
		public CharSequence m_AppName;
		public Drawable m_AppIcon;
		public ComponentName m_ComponentName;
		public String m_szClassName;
	}
	
	
	// ########## SMS #############//
	public boolean Available_SMS(Context context)
	{
		boolean bAvailable = false;
		String packageName = "";
		
		Uri smsUri = Uri.parse("sms:");	
		
		Intent smsIntent = new Intent(Intent.ACTION_SENDTO, smsUri);
		
		PackageManager PM = context.getPackageManager();
		List<ResolveInfo> list = PM.queryIntentActivities(smsIntent, 0);


		// The loop leaves packageName as the last match's package. The result is true only if at
		// least one handler exists and that package name is non-empty.
		int count = list.size();
		
		for( int i=0; i< count; i++ )
		{
			ResolveInfo info = list.get(i);
			packageName = info.activityInfo.applicationInfo.packageName;
			Log.d("packageName", "packageName = " + packageName );
		}
		
		if (packageName == null || packageName.equals(""))
			bAvailable = false;
		else
			bAvailable = true;

		return bAvailable;

	}
    
	// ###########  MMS #################//
	public boolean Available_MMS(Context context)
	{
		boolean bAvailable = false;
    
		String packageName = "";
		
		Uri mmsUri = Uri.parse("mmsto:");	
		
		Intent mmsIntent = new Intent(Intent.ACTION_VIEW, mmsUri);
		
		PackageManager PM = context.getPackageManager();
		List<ResolveInfo> list = PM.queryIntentActivities(mmsIntent, 0);
    
		// Same rule as Available_SMS: this is true only when the last handler found has a
		// non-empty package name.
		int count = list.size();
    	
		for( int i=0; i< count; i++ )
		{
			ResolveInfo info = list.get(i);
			packageName = info.activityInfo.applicationInfo.packageName;
			Log.d("packageName", "packageName = " + packageName );
		}
		
		if (packageName == null || packageName.equals(""))
			bAvailable = false;
		else
			bAvailable = true;
		
		return bAvailable;
	}
	
	public void Send_Available_SMS(Context context)
	{

		// A toast is shown instead of throwing when no handler exists.
		if( Available_SMS(context) == true )
		{
			Uri smsUri = Uri.parse("sms:");
			Intent intent = new Intent(android.content.Intent.ACTION_SENDTO, smsUri);
			intent.putExtra("sms_body", "some text");
			context.startActivity(intent);
		}
		else
		{
			final String szTmpMsg = "SMS Error.";
			Toast.makeText( context, szTmpMsg, Toast.LENGTH_SHORT ).show();				
		}
	}
	
	public void Send_Available_MMS(Context context)
	{
		if( Available_MMS(context) == true )
		{
			Uri mmsUri = Uri.parse("mmsto:");
			Intent intent = new Intent(android.content.Intent.ACTION_VIEW, mmsUri);
			intent.putExtra("sms_body", "some text");
			context.startActivity(intent);

		}
		else
		{
			final String szTmpMsg = "MMS \ufffd\ufffd\ufffd\ud9b7\udeb8\ufffd \ufffd\u033f\ufffd\ufffd\ufffd \ufffd\ufffd \ufffd\ufffd\ufffd\ufffd \ufffd\u0738\ufffd \ufffd\u0534\u03f4\ufffd.";
			Toast.makeText( context, szTmpMsg, Toast.LENGTH_SHORT ).show();				
		}
	}
	
	public void Send_Available_SMS_MMS(Context context, String strTitle, String strMsg )
	{
		// For example, "Win" and "100 chips" give "Win - 100 chips". No handler check is made
		// here; with no match, startActivity throws ActivityNotFoundException.
		String strMsgTemp = strTitle + " - " + strMsg;
		Intent intent = new Intent(Intent.ACTION_VIEW );
		intent.putExtra("sms_body", strMsgTemp);   
		intent.setType("vnd.android-dir/mms-sms");
		context.startActivity(intent);
		
	}
	
	

	
	/**
	 * This fills m_listAppInfo, which the Send_Available_Msg_* methods search. Until it has run,
	 * they find nothing and show a toast.
	 */
	public void Search_PackageName_Available(Context context)
	{
		Intent sendIntent = new Intent(android.content.Intent.ACTION_SEND);
		sendIntent.setType("text/plain");
		sendIntent.putExtra(Intent.EXTRA_TEXT, "Content to share");
		
  
		PackageManager PM = context.getPackageManager();
		List<AppInfo> listAppInfo = new ArrayList<AppInfo>();
		
		final List<ResolveInfo> resInfo = context.getPackageManager().queryIntentActivities(sendIntent,0);
		for(final ResolveInfo info : resInfo)
		{
			final String packageName = info.activityInfo.packageName;
			final String className = info.activityInfo.name;
			final CharSequence appName = info.loadLabel(PM);
			final Drawable appIcon = info.loadIcon(PM);
			final ComponentName componentName = new ComponentName(packageName, className);
			
			AppInfo tempData = new AppInfo();
			tempData.m_szPackageName = packageName;
			tempData.m_AppName = appName;
			tempData.m_AppIcon = appIcon;
			tempData.m_ComponentName = componentName;
			tempData.m_szClassName = className;
			listAppInfo.add(tempData);
			
			Log.e("PackageName : " , packageName);
		}

		
		int index = 0;
		for(int i=0; i<listAppInfo.size(); i++)
		{
			AppInfo check = listAppInfo.get(i);
			
			boolean bCheckApp = false;
			
			// The first package must match exactly; the other two only need to contain the text.
			if(check.m_szPackageName.equals("com.whatsapp"))
			{
				bCheckApp = true;
			}
			else if(check.m_szPackageName.contains("com.facebook.katana"))
			{
				bCheckApp = true;
			}
			else if(check.m_szPackageName.contains("twitter"))
			{
				bCheckApp = true;
			}
			
			
			if(bCheckApp == true)
			{
				// index restarts at 0 on each call, so new matches go to the front in query order,
				// ahead of earlier entries. Calling this again adds duplicates.
				m_listAppInfo.add(index++, check);
			}
		}
		
	}
	
	/**
	 * An explicit component sends straight to the chosen app without a chooser. NEW_TASK allows a
	 * non-Activity context.
	 */
	public void Send_Available_Msg_All(Context context, AppInfo appInfo, String strTitle, String strMsg)
	{
		Intent sendIntent = new Intent(android.content.Intent.ACTION_SEND);
		sendIntent.setType("text/plain");
		ComponentName name = new ComponentName(appInfo.m_szPackageName, appInfo.m_szClassName);
		sendIntent.addCategory(Intent.CATEGORY_LAUNCHER);
		sendIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
		sendIntent.setComponent(name);
		sendIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, strTitle);
		sendIntent.putExtra(android.content.Intent.EXTRA_TEXT, strMsg);
		context.startActivity(sendIntent);
	}


	public void Send_Available_Msg_WhatsApp(Context context, String strTitle, String strMsg)
	{
		
		boolean bCheckApp = false;
		// Only the first matching entry is used.
		for(int i=0; i<m_listAppInfo.size(); i++)
		{
			AppInfo appInfo = m_listAppInfo.get(i);
			
			if(appInfo.m_szPackageName.equals("com.whatsapp"))
			{
				Send_Available_Msg_All(context, appInfo, strTitle, strMsg);
				bCheckApp = true;
				break;
			}
		}
		
		if(bCheckApp == false)
		{
			final String szTmpMsg = "You have not installed this app.";
			Toast.makeText(context, szTmpMsg, Toast.LENGTH_SHORT).show();
		}
	}
	
	/**
	 * This builds the same intent as Send_Available_Msg_All.
	 */
	public void Send_Available_Facebook(Context context, AppInfo appInfo,String strTitle, String strMsg)
	{
		Intent sendIntent = new Intent(android.content.Intent.ACTION_SEND);
		sendIntent.setType("text/plain");
		ComponentName name = new ComponentName(appInfo.m_szPackageName, appInfo.m_szClassName);
		sendIntent.addCategory(Intent.CATEGORY_LAUNCHER);
		sendIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
		sendIntent.setComponent(name);
		sendIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, strTitle);
		sendIntent.putExtra(android.content.Intent.EXTRA_TEXT, strMsg );
		context.startActivity(sendIntent);
	}

	public void Send_Available_Msg_Facebook(Context context,String strTitle, String strMsg)
	{
		boolean bCheckApp = false;
		for(int i=0; i<m_listAppInfo.size(); i++)
		{
			AppInfo appInfo = m_listAppInfo.get(i);
			
			if(appInfo.m_szPackageName.contains("com.facebook.katana"))
			{
				Send_Available_Facebook(context, appInfo, strTitle, strMsg );
				bCheckApp = true;
				break;
			}
		}
		
		if(bCheckApp == false)
		{
			final String szTmpMsg = "You have not installed this app.";
			Toast.makeText(context, szTmpMsg, Toast.LENGTH_SHORT).show();
		}
	}
	
	public void Send_Available_Msg_Twitter(Context context, String strTitle, String strMsg)
	{
		boolean bCheckApp = false;
		for(int i=0; i<m_listAppInfo.size(); i++)
		{
			AppInfo appInfo = m_listAppInfo.get(i);
			
			if(appInfo.m_szPackageName.contains("twitter"))
			{
				Send_Available_Msg_All(context, appInfo, strTitle, strMsg);
				bCheckApp = true;
				break;
			}
		}
		
		if(bCheckApp == false)
		{
			final String szTmpMsg = "You have not installed this app.";
			Toast.makeText(context, szTmpMsg, Toast.LENGTH_SHORT).show();
		}
	}
}
