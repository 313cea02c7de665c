package com.dorriria.MagicPoker.Global;

import static org.junit.Assert.assertEquals;

import com.bralabex.magic.nativeJava;
import com.facebook.Facebook;
import com.google.android.gms.plus.PlusClient;

import org.junit.Test;

import java.util.Arrays;
import java.util.Collections;

public class SignInTest extends StartedGame {

	@Test
	public void facebookSignsInReportsTheUserAndFriendsAndPostsUntilLogOut() throws Exception {
		Facebook.setAccount(null, null);
		nativeJava.Native_FaceBookCallJava(nativeJava.FACEBOOK_Login);
		nativeJava.Native_FaceBookCallJava(nativeJava.FACEBOOK_ProfileInformation);
		nativeJava.Native_FaceBookPostToWall("Win", "Poker", "100 chips");
		assertEquals(Arrays.asList("FaceBookLogin[false]"), reports());
		assertEquals(Arrays.asList("logIn -> false"), logs("FacebookSdk"));

		Facebook.setAccount(new Facebook.User("Ann", "1", "ann@example.com", "http://localhost/ann.png"), "token-1",
				new Facebook.User("Bo", "2", null, "http://localhost/bo.png"));
		nativeJava.Native_FaceBookCallJava(nativeJava.FACEBOOK_Login);
		nativeJava.Native_FaceBookCallJava(nativeJava.FACEBOOK_ProfileInformation);
		nativeJava.Native_FaceBookCallJava(nativeJava.FACEBOOK_FriendUser);
		nativeJava.Native_FaceBookCallJava(nativeJava.FACEBOOK_AccessTokens);
		nativeJava.Native_FaceBookPostToWall("Win", "Poker", "100 chips");
		nativeJava.Native_FaceBookSendRequest("Play with me");
		nativeJava.Native_FaceBookCallJava(nativeJava.FACEBOOK_LogOut);
		nativeJava.Native_FaceBookCallJava(nativeJava.FACEBOOK_AccessTokens);
		assertEquals(Arrays.asList("FaceBookLogin[false]", "FaceBookLogin[true]",
				"FaceBookMyUser[Ann, 1, ann@example.com, http://localhost/ann.png]",
				"FaceBookFriendUser[Bo, 2, http://localhost/bo.png]", "FaceBookAccessTokens[token-1]", "FaceBookLogin[false]"),
				reports());
		assertEquals(Arrays.asList("logIn -> false", "logIn -> true", "post to 1's wall: Win / Poker / 100 chips",
				"app request to 2: Play with me", "logOut"), logs("FacebookSdk"));
	}

	@Test
	public void googlePlusSignsInReportsTheUserAndLogsOutOrRevokes() throws Exception {
		PlusClient.setAccount(new PlusClient.Person("g1", "Ann", "ann@example.com", "1990-01-02"), "token-g");
		nativeJava.Native_GooglePlus_LogIn();
		nativeJava.Native_GooglePlus_SendRequest();
		nativeJava.Native_GooglePlus_CallType(nativeJava.GooglePlus_LogOut);
		nativeJava.Native_GooglePlus_CallType(nativeJava.GooglePlus_SendRequest);
		nativeJava.Native_GooglePlus_CallType(nativeJava.GooglePlus_LogIn);
		nativeJava.Native_GooglePlus_RevokeAccess();
		nativeJava.Native_GooglePlus_LogIn();
		String signedIn = "PlatformGooglePlusLogin[true], PlatformGooglePlusMyUser[g1, Ann, ann@example.com, 1990-01-02], "
				+ "PlatformGooglePlusAccessTokens[token-g]";
		assertEquals("[" + signedIn + ", PlatformGooglePlusLogin[false], " + signedIn
				+ ", PlatformGooglePlusLogin[false], PlatformGooglePlusLogin[false]]", reports().toString());
		assertEquals(1, Collections.frequency(logs("GooglePlusSdk"), "invitation sent by g1"));
	}
}
