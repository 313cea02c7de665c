package com.dorriria.MagicPoker.Global;

import static org.junit.Assert.assertEquals;

import com.bralabex.magic.nativeJava;
import com.inmobi.sdk.InMobiSdk;

import org.junit.Test;

import java.util.Arrays;
import java.util.Collections;

public class AdsTest extends StartedGame {

	@Test
	public void tapjoyShowsOffersAndKeepsTheUsersPointsOnceStarted() throws Exception {
		nativeJava.Native_TapJoy_CallType(nativeJava.TAPJOY_Offerwall);
		nativeJava.Native_TapJoy_TapPoints_award(10);
		nativeJava.Native_TapJoy_GetTapPoints();
		assertEquals(Collections.emptyList(), logs("TapjoySdk"));
		assertEquals(Collections.emptyList(), reports());

		String user = "player-" + System.nanoTime();
		nativeJava.Native_TapJoy_Start("app1", "secret1", user);
		nativeJava.Native_TapJoy_CallType(nativeJava.TAPJOY_Offerwall);
		nativeJava.Native_TapJoy_CallType(nativeJava.TAPJOY_DirectPlayVideo);
		nativeJava.Native_TapJoy_TapPoints_award(30);
		nativeJava.Native_TapJoy_TapPoints_spend(50);
		nativeJava.Native_TapJoy_TapPoints_spend(20);
		nativeJava.Native_TapJoy_CallType(nativeJava.TAPJOY_GetTapPoints);
		assertEquals(Arrays.asList("TagjoyGetTapPoint[30]", "TagjoyGetTapPoint[30]", "TagjoyGetTapPoint[10]",
				"TagjoyGetTapPoint[10]"), reports());
		assertEquals(Arrays.asList("connect app app1 user " + user, "offerwall shown to " + user, "video played to " + user,
				"award 30 to " + user, "spend 50 by " + user + " refused", "spend 20 by " + user), logs("TapjoySdk"));
	}

	@Test
	public void inMobiStartsWithTheAppId() {
		nativeJava.Native_InMobi_Start("inmobi-1");
		assertEquals("inmobi-1", InMobiSdk.appId);
	}

	@Test
	public void unityAdsShowsAVideoOnlyOnceStarted() throws Exception {
		nativeJava.Native_UnityAds_Show("player1");
		nativeJava.Native_UnityAds_Start("game1");
		nativeJava.Native_UnityAds_Show("player1");
		assertEquals(Arrays.asList("initialize game1", "video ad of game game1 shown to player1"), logs("UnityAdsSdk"));
	}

	@Test
	public void analyticsSendsScreensAndEventsWithTheUserIdOnceStarted() throws Exception {
		nativeJava.Native_GoogleAnalytics_Screen("Lobby");
		nativeJava.Native_GoogleAnalytics_Start("MagicPoker", "UA-1");
		nativeJava.Native_GoogleAnalytics_Screen("Lobby");
		nativeJava.Native_GoogleAnalytics_UserID("u7");
		nativeJava.Native_GoogleAnalytics_Event("game", "win", "100");
		assertEquals(Arrays.asList("tracker UA-1 for MagicPoker", "UA-1 hit screen Lobby uid=null",
				"UA-1 hit event game/win/100 uid=u7"), logs("AnalyticsSdk"));
	}
}
