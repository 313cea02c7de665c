package com.dorriria.MagicPoker.Global;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.Vibrator;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import com.android.vending.billing.PlayStore;
import com.bralabex.magic.MsgUtils;
import com.bralabex.magic.nativeJava;
import com.facebook.Facebook;
import com.google.android.gcm.GCMRegistrar;
import com.google.android.gms.analytics.Tracker;
import com.google.android.gms.plus.PlusClient;
import com.inmobi.sdk.InMobiSdk;
import com.nineapps.sdk.NineApps;
import com.tapjoy.Tapjoy;
import com.unity3d.ads.UnityAds;

import java.util.ArrayList;
import java.util.Locale;

/**
 * The launcher and the native game's host: it loads the game library, receives the game's requests
 * as its nativeJava.EventListener and reports results back through nativeJava's native methods.
 */
public class MagicPoker extends Activity implements nativeJava.EventListener {

	static {
		System.loadLibrary("MagicPoker");
	}

	public static final String SENDER_ID = "YOUR_GCM_SENDER_ID";

	private final MsgUtils m_MsgUtils = new MsgUtils();
	private final ArrayList<String> m_GPlayCodes = new ArrayList<String>();
	private Tapjoy m_Tapjoy;
	private UnityAds m_UnityAds;
	private Tracker m_Tracker;

	private final BroadcastReceiver m_NetworkReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			NetworkUtil.getConnectivityStatusString(context);
		}
	};

	/** Runs on the main thread the requests that need it; Message.what is the nativeJava type code. */
	private final Handler m_Handler = new Handler(Looper.getMainLooper()) {
		@Override
		public void handleMessage(Message msg) {
			String[] args = (String[]) msg.obj;
			switch (msg.what) {
			case nativeJava.WebOpenUrl_Web:
				startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(args[0])));
				break;
			case nativeJava.Package_App_Msg_WhatsApp:
				m_MsgUtils.Send_Available_Msg_WhatsApp(MagicPoker.this, args[0], args[1]);
				break;
			case nativeJava.Package_App_Msg_SMS_MMS:
				m_MsgUtils.Send_Available_SMS_MMS(MagicPoker.this, args[0], args[1]);
				break;
			case nativeJava.Package_App_Msg_Facebook:
				m_MsgUtils.Send_Available_Msg_Facebook(MagicPoker.this, args[0], args[1]);
				break;
			}
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		nativeJava.setListener(this, this);
		m_MsgUtils.Search_PackageName_Available(this);
		ToastadManager.getToastMain(this);
		GCMRegistrar.register(this, SENDER_ID);
		// Where the connectivity broadcast is sticky, registering delivers the state at start already.
		if (registerReceiver(m_NetworkReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION)) == null) {
			NetworkUtil.getConnectivityStatusString(this);
		}
	}

	@Override
	protected void onDestroy() {
		unregisterReceiver(m_NetworkReceiver);
		super.onDestroy();
	}

	private String androidId() {
		return Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
	}

	public void menu_CallJava(int nType) {
		switch (nType) {
		case nativeJava.Device_PhoneID:
			String country = ((TelephonyManager) getSystemService(TELEPHONY_SERVICE)).getNetworkCountryIso();
			if (country == null || country.length() == 0) country = Locale.getDefault().getCountry();
			nativeJava.DevicePhoneID(androidId(), Build.MODEL, Build.VERSION.RELEASE, country.toUpperCase(Locale.US));
			break;
		case nativeJava.Version_GameClient:
			try {
				int versionCode = getPackageManager().getPackageInfo(getPackageName(), 0).versionCode;
				nativeJava.VersionGameClient(androidId(), Build.MODEL, versionCode);
			} catch (PackageManager.NameNotFoundException e) {
				e.printStackTrace();
			}
			break;
		case nativeJava.Device_PhoneContact:
			Cursor cursor = getContentResolver().query(Phone.CONTENT_URI,
					new String[] { Phone.DISPLAY_NAME, Phone.NUMBER }, null, null, null);
			if (cursor == null) break;
			while (cursor.moveToNext()) {
				nativeJava.DevicePhoneContact(cursor.getString(0), cursor.getString(1));
			}
			cursor.close();
			break;
		}
	}

	public void Native_Destory() {
		finish();
	}

	public void Native_Vibrate() {
		((Vibrator) getSystemService(VIBRATOR_SERVICE)).vibrate(500);
	}

	public void Native_WebOpenUrl(String strUrl) {
		m_Handler.obtainMessage(nativeJava.WebOpenUrl_Web, new String[] { strUrl }).sendToTarget();
	}

	public void Native_FaceBookCallJava(int nType) {
		switch (nType) {
		case nativeJava.FACEBOOK_Login:
			nativeJava.FaceBookLogin(Facebook.logIn());
			break;
		case nativeJava.FACEBOOK_ProfileInformation:
			Facebook.User me = Facebook.me();
			if (me != null) nativeJava.FaceBookMyUser(me.name, me.id, me.email, me.pictureUrl);
			break;
		case nativeJava.FACEBOOK_FriendUser:
			for (Facebook.User friend : Facebook.friends()) {
				nativeJava.FaceBookFriendUser(friend.name, friend.id, friend.pictureUrl);
			}
			break;
		case nativeJava.FACEBOOK_AccessTokens:
			String token = Facebook.accessToken();
			if (token != null) nativeJava.FaceBookAccessTokens(token);
			break;
		case nativeJava.FACEBOOK_LogOut:
			Facebook.logOut();
			nativeJava.FaceBookLogin(false);
			break;
		}
	}

	public void Native_FaceBookPostToWall(String strName, String strCaption, String strDescription) {
		Facebook.post(strName, strCaption, strDescription);
	}

	public void Native_FaceBookSendRequest(String strMessage) {
		Facebook.sendRequest(strMessage);
	}

	public void Native_TapJoy_Start(String strAppID, String strSecretKey, String strUserID) {
		m_Tapjoy = new Tapjoy(strAppID, strSecretKey, strUserID);
	}

	public void Native_TapJoy_CallType(int nType) {
		if (m_Tapjoy == null) return;
		switch (nType) {
		case nativeJava.TAPJOY_Offerwall:
			m_Tapjoy.showOfferwall();
			break;
		case nativeJava.TAPJOY_DirectPlayVideo:
			m_Tapjoy.playVideo();
			break;
		case nativeJava.TAPJOY_GetTapPoints:
			Native_TapJoy_GetTapPoints();
			break;
		}
	}

	public void Native_TapJoy_GetTapPoints() {
		if (m_Tapjoy != null) nativeJava.TagjoyGetTapPoint(m_Tapjoy.getPoints());
	}

	public void Native_TapJoy_TapPoints_spend(int nTapPoint) {
		if (m_Tapjoy == null) return;
		m_Tapjoy.spendPoints(nTapPoint);
		Native_TapJoy_GetTapPoints();
	}

	public void Native_TapJoy_TapPoints_award(int nTapPoint) {
		if (m_Tapjoy == null) return;
		m_Tapjoy.awardPoints(nTapPoint);
		Native_TapJoy_GetTapPoints();
	}

	public void Native_InMobi_Start(String strAppID) {
		InMobiSdk.init(this, strAppID);
	}

	public void Native_GooglePlus_CallType(int nType) {
		switch (nType) {
		case nativeJava.GooglePlus_LogIn:
			Native_GooglePlus_LogIn();
			break;
		case nativeJava.GooglePlus_LogOut:
			Native_GooglePlus_LogOut();
			break;
		case nativeJava.GooglePlus_RevokeAccess:
			Native_GooglePlus_RevokeAccess();
			break;
		case nativeJava.GooglePlus_SendRequest:
			Native_GooglePlus_SendRequest();
			break;
		}
	}

	public void Native_GooglePlus_LogIn() {
		boolean signedIn = PlusClient.connect();
		nativeJava.PlatformGooglePlusLogin(signedIn);
		if (!signedIn) return;
		PlusClient.Person me = PlusClient.currentPerson();
		nativeJava.PlatformGooglePlusMyUser(me.id, me.name, me.email, me.birthday);
		nativeJava.PlatformGooglePlusAccessTokens(PlusClient.accessToken());
	}

	public void Native_GooglePlus_LogOut() {
		PlusClient.disconnect();
		nativeJava.PlatformGooglePlusLogin(false);
	}

	public void Native_GooglePlus_RevokeAccess() {
		PlusClient.revokeAccess();
		nativeJava.PlatformGooglePlusLogin(false);
	}

	public void Native_GooglePlus_SendRequest() {
		PlusClient.sendInvitation();
	}

	public void Native_GooglePaly_Payment(String szGPlayCode) {
		String signedData = PlayStore.purchase(szGPlayCode);
		if (signedData != null) nativeJava.GooglePlaySignature(signedData);
		else nativeJava.GooglePlaySignatureFail(szGPlayCode);
	}

	public void Native_GooglePaly_GPlayCode_Start() {
		m_GPlayCodes.clear();
	}

	public void Native_GooglePaly_GPlayCode(String szGPlayCode) {
		m_GPlayCodes.add(szGPlayCode);
	}

	public void Native_GooglePaly_GPlayCode_End() {
		for (String code : m_GPlayCodes) {
			PlayStore.Product product = PlayStore.getProduct(code);
			if (product != null) nativeJava.GooglePlayGPlayCodePrice(code, product.priceText, product.priceValue);
		}
	}

	public void Native_GooglePaly_InAppOrderID_OK(String szOrderID) {
		PlayStore.consume(szOrderID);
	}

	public void Native_GooglePlay_Signature_QueryInventory_Start() {
		for (String signedData : PlayStore.ownedPurchases()) {
			nativeJava.GooglePlaySignatureQueryInventory(signedData);
		}
	}

	public void Native_Package_App_Msg(int nAppType, String strTitle, String strMsg) {
		m_Handler.obtainMessage(nAppType, new String[] { strTitle, strMsg }).sendToTarget();
	}

	public void Native_UnityAds_Start(String szGameID) {
		m_UnityAds = new UnityAds(this, szGameID);
	}

	public void Native_UnityAds_Show(String szUserID) {
		if (m_UnityAds != null) m_UnityAds.show(szUserID);
	}

	public void Native_GoogleAnalytics_Start(String strAppName, String strAppID) {
		m_Tracker = new Tracker(strAppName, strAppID);
	}

	public void Native_GoogleAnalytics_Screen(String strScreenName) {
		if (m_Tracker != null) m_Tracker.sendScreen(strScreenName);
	}

	public void Native_GoogleAnalytics_Event(String strCategory, String strAction, String strLabel) {
		if (m_Tracker != null) m_Tracker.sendEvent(strCategory, strAction, strLabel);
	}

	public void Native_GoogleAnalytics_UserID(String strUserID) {
		if (m_Tracker != null) m_Tracker.setUserId(strUserID);
	}

	public void Native_NineApps_Payment(String szPaymentCode, String strNotifyUrl) {
		String signedData = NineApps.pay(szPaymentCode, strNotifyUrl);
		if (signedData != null) nativeJava.NineAppsPaymentSignature(signedData);
	}
}
