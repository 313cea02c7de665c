package com.dorriria.MagicPoker.Global;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.google.android.gcm.GCMBaseIntentService;

import net.toastad.sdk.ToastMain;

import nativegame.StartRun;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class PushAndStartTest extends StartedGame {
	private static final String PACKAGE = "com.dorriria.MagicPoker.Global";

	/** Sends an intent as the push service does; the GCM receiver hands it to GCMIntentService. */
	private static void push(String action, String... extras) {
		Intent intent = new Intent(action).setPackage(PACKAGE).addCategory(PACKAGE);
		for (int i = 0; i < extras.length; i += 2) {
			intent.putExtra(extras[i], extras[i + 1]);
		}
		RuntimeEnvironment.getApplication().sendBroadcast(intent);
	}

	/** The text of the toast that the pushed intent came to. */
	private static String shown(String action, String... extras) throws Exception {
		push(action, extras);
		StartRun.settle();
		return ShadowToast.getTextOfLatestToast();
	}

	private static String pushedTemplate(String... extras) throws Exception {
		NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
		manager.cancelAll();
		push(GCMBaseIntentService.ACTION_RECEIVE, extras);
		StartRun.settle();
		List<Notification> shown = shadowOf(manager).getAllNotifications();
		return shown.isEmpty() ? null : shown.get(0).extras.getString(Notification.EXTRA_TEMPLATE);
	}

	@Test
	public void startRegistersForPushAndHandsTheIdToTheNativeGame() throws Exception {
		Robolectric.buildActivity(MagicPoker.class).setup();
		List<String> reports = reports();
		String regId = ShadowToast.getTextOfLatestToast();
		assertTrue(reports.contains("DeviceRegistrationID[" + regId + "]"));
		assertTrue(reports.contains("NetWorkChange[2]"));

		ShadowLog.clear();
		push(GCMBaseIntentService.ACTION_REGISTRATION, "registration_id", "");
		assertEquals(Collections.emptyList(), reports());
	}

	@Test
	public void pushMessageWithATitleBecomesANotificationThatOpensTheGame() throws Exception {
		assertEquals("android.app.Notification$BigTextStyle", pushedTemplate("title", "Chips", "message", "Free chips"));
		Notification notification = shadowOf((NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications().get(0);
		assertEquals("Chips", notification.extras.getString(Notification.EXTRA_TITLE));
		assertEquals(MagicPoker.class.getName(), shadowOf(notification.contentIntent).getSavedIntent().getComponent().getClassName());

		String image = new File("src/main/res/drawable/icon.png").toURI().toString();
		assertEquals("android.app.Notification$BigPictureStyle", pushedTemplate("title", "A", "message", "m", "imgurl", image));
		assertEquals("android.app.Notification$BigTextStyle", pushedTemplate("title", "B", "message", "m", "imgurl", image + ".missing"));
		assertNull(pushedTemplate("message", "no title"));
	}

	@Test
	public void unregistrationDeletedMessagesAndErrorsShowTheirStrings() throws Exception {
		assertEquals("old-id", shown(GCMBaseIntentService.ACTION_REGISTRATION, "unregistered", "old-id"));
		assertEquals("The server deleted 3 pending messages.",
				shown(GCMBaseIntentService.ACTION_RECEIVE, "message_type", "deleted_messages", "total_deleted", "3"));
		assertEquals("Push error: ACCOUNT_MISSING", shown(GCMBaseIntentService.ACTION_REGISTRATION, "error", "ACCOUNT_MISSING"));
		assertEquals("Push error, retrying: SERVICE_NOT_AVAILABLE",
				shown(GCMBaseIntentService.ACTION_REGISTRATION, "error", "SERVICE_NOT_AVAILABLE"));
		assertTrue(Robolectric.buildIntentService(GCMIntentService.class).create().get().onRecoverableError(activity, "X"));
	}

	@Test
	public void networkChangesReachTheNativeGameAndGiveTheStatusText() throws Exception {
		ConnectivityManager manager = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
		shadowOf(manager).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
				ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
		activity.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
		StartRun.settle();
		assertEquals("Wifi enabled", NetworkUtil.getConnectivityStatusString(activity));
		shadowOf(manager).setActiveNetworkInfo(null);
		activity.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
		StartRun.settle();
		assertEquals("Not connected to Internet", NetworkUtil.getConnectivityStatusString(activity));
		assertEquals(Arrays.asList("NetWorkChange[1]", "NetWorkChange[1]", "NetWorkChange[0]", "NetWorkChange[0]"), reports());
	}

	@Test
	public void startRunMakesTheSampleCallsAndPrintsWhatCameOfThem() throws Exception {
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		PrintStream console = System.out;
		System.setProperty("calls", "sample-calls.txt");
		System.setOut(new PrintStream(printed, true));
		try {
			new StartRun().run();
		} finally {
			System.setOut(console);
			ShadowLog.stream = null;
		}
		assertTrue(printed.toString().contains("I/TapjoySdk: spend 50 by player1 refused\nI/NativeGame: TagjoyGetTapPoint[30]\n"));
		assertTrue(printed.toString().endsWith("Native_Destory \n=> MagicPoker finished\n"));
	}

	@Test
	public void toastadIsMadeOnceWithTheKeyAndTriedAgainAfterAFailure() {
		assertEquals(ToastadManager.AD_KEY, ToastadManager.getToastMain(null).key);
		ReflectionHelpers.setStaticField(ToastadManager.class, "mToastMain", null);
		assertNull(ToastadManager.getToastMain(null));
		ToastMain made = ToastadManager.getToastMain(activity);
		assertSame(activity, made.activity);
		assertSame(made, ToastadManager.getToastMain(null));
	}
}
