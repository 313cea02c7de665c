package com.dorriria.MagicPoker.Global;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Vibrator;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import com.bralabex.magic.MsgUtils;
import com.bralabex.magic.nativeJava;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.fakes.BaseCursor;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.Collections;
import java.util.Locale;

import nativegame.StartRun;

public class RequestsTest extends StartedGame {

	/** Installs an app whose activity answers the action, with a data type or scheme. */
	private ComponentName install(String packageName, String action, String type, String scheme) throws Exception {
		ComponentName app = new ComponentName(packageName, packageName + ".Main");
		IntentFilter filter = new IntentFilter(action);
		filter.addCategory(Intent.CATEGORY_DEFAULT);
		if (type != null) filter.addDataType(type);
		if (scheme != null) filter.addDataScheme(scheme);
		shadowOf(activity.getPackageManager()).addActivityIfNotPresent(app);
		shadowOf(activity.getPackageManager()).addIntentFilterForActivity(app, filter);
		return app;
	}

	private Intent started() throws Exception {
		StartRun.settle();
		return shadowOf(activity).getNextStartedActivity();
	}

	@Test
	public void webOpenUrlOpensThePageInABrowser() throws Exception {
		nativeJava.Native_WebOpenUrl("http://localhost/notice");
		Intent opened = started();
		assertEquals(Intent.ACTION_VIEW, opened.getAction());
		assertEquals("http://localhost/notice", opened.getDataString());
	}

	@Test
	public void vibrateVibrates() {
		nativeJava.Native_Vibrate();
		assertTrue(shadowOf((Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE)).isVibrating());
	}

	@Test
	public void destoryEndsTheGame() {
		nativeJava.Native_Destory();
		assertTrue(activity.isFinishing());
	}

	@Test
	public void deviceAndVersionReportTheIdModelAndCountryOrVersionCode() throws Exception {
		Settings.Secure.putString(activity.getContentResolver(), Settings.Secure.ANDROID_ID, "a1");
		TelephonyManager phone = (TelephonyManager) activity.getSystemService(Context.TELEPHONY_SERVICE);
		shadowOf(phone).setNetworkCountryIso("kr");
		nativeJava.menu_CallJava(nativeJava.Device_PhoneID);
		shadowOf(phone).setNetworkCountryIso("");
		nativeJava.menu_CallJava(nativeJava.Device_PhoneID);
		nativeJava.menu_CallJava(nativeJava.Version_GameClient);
		String device = "a1, " + Build.MODEL + ", ";
		assertEquals(Arrays.asList("DevicePhoneID[" + device + Build.VERSION.RELEASE + ", KR]",
				"DevicePhoneID[" + device + Build.VERSION.RELEASE + ", " + Locale.getDefault().getCountry() + "]",
				"VersionGameClient[" + device + "1]"), reports());
	}

	@Test
	public void contactsReportEachNameAndNumber() throws Exception {
		nativeJava.menu_CallJava(nativeJava.Device_PhoneContact);
		assertEquals(Collections.emptyList(), reports());
		shadowOf(activity.getContentResolver()).setCursor(Phone.CONTENT_URI, new BaseCursor() {
			String[][] rows = { { "Ann", "010-1" }, { "Bo", "010-2" } };
			int row = -1;

			@Override
			public boolean moveToNext() {
				return ++row < rows.length;
			}

			@Override
			public String getString(int column) {
				return rows[row][column];
			}

			@Override
			public void close() {
			}
		});
		nativeJava.menu_CallJava(nativeJava.Device_PhoneContact);
		assertEquals(Arrays.asList("DevicePhoneContact[Ann, 010-1]", "DevicePhoneContact[Bo, 010-2]"), reports());
	}

	@Test
	public void appMessagesGoThroughTheInstalledAppOrToastWhenItIsMissing() throws Exception {
		// Share targets are searched at start, so the apps are installed before the game starts again.
		ComponentName whatsApp = install("com.whatsapp", Intent.ACTION_SEND, "text/plain", null);
		ComponentName twitter = install("com.twitter.android", Intent.ACTION_SEND, "text/plain", null);
		MagicPoker game = Robolectric.buildActivity(MagicPoker.class).setup().get();
		nativeJava.Native_Package_App_Msg(nativeJava.Package_App_Msg_WhatsApp, "Win", "100 chips");
		StartRun.settle();
		Intent sent = shadowOf(game).getNextStartedActivity();
		assertEquals(whatsApp, sent.getComponent());
		assertEquals("Win", sent.getStringExtra(Intent.EXTRA_SUBJECT));
		assertEquals("100 chips", sent.getStringExtra(Intent.EXTRA_TEXT));

		nativeJava.Native_Package_App_Msg(nativeJava.Package_App_Msg_Facebook, "Win", "100 chips");
		StartRun.settle();
		assertEquals("You have not installed this app.", ShadowToast.getTextOfLatestToast());

		nativeJava.Native_Package_App_Msg(nativeJava.Package_App_Msg_SMS_MMS, "Win", "100 chips");
		StartRun.settle();
		assertEquals("Win - 100 chips", shadowOf(game).getNextStartedActivity().getStringExtra("sms_body"));

		new MsgUtils().Send_Available_Msg_Twitter(game, "Win", "100 chips");
		assertEquals("You have not installed this app.", ShadowToast.getTextOfLatestToast());
		MsgUtils searched = new MsgUtils();
		searched.Search_PackageName_Available(game);
		searched.Send_Available_Msg_Twitter(game, "Win", "100 chips");
		assertEquals(twitter, shadowOf(game).getNextStartedActivity().getComponent());
	}

	@Test
	public void smsAndMmsComposeWhenAnAppHandlesThemElseToast() throws Exception {
		MsgUtils utils = new MsgUtils();
		assertFalse(utils.Available_SMS(activity));
		utils.Send_Available_SMS(activity);
		assertEquals("SMS Error.", ShadowToast.getTextOfLatestToast());
		assertFalse(utils.Available_MMS(activity));

		install("com.example.messages", Intent.ACTION_SENDTO, null, "sms");
		install("com.example.messages", Intent.ACTION_VIEW, null, "mmsto");
		shadowOf(activity.getApplication()).checkActivities(true);
		utils.Send_Available_SMS(activity);
		assertEquals(Intent.ACTION_SENDTO, started().getAction());
		utils.Send_Available_MMS(activity);
		assertEquals("some text", started().getStringExtra("sms_body"));
	}
}
