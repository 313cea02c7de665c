// Stand-in for the Facebook SDK (sign-in, profile, friends, wall posts, app requests), not rebuilt.
// It signs nobody in unless a test's own call gave it an account, logs what it is asked, and calls
// no network.
package com.facebook;

import android.util.Log;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public final class Facebook {
	public static class User {
		public final String name, id, email, pictureUrl;

		public User(String name, String id, String email, String pictureUrl) {
			this.name = name;
			this.id = id;
			this.email = email;
			this.pictureUrl = pictureUrl;
		}
	}

	private static User account;
	private static String accessToken;
	private static List<User> friends = Collections.emptyList();
	private static boolean signedIn;

	/** A test's own call: the account that logIn signs in, signed out for now; null takes it away. */
	public static void setAccount(User user, String token, User... userFriends) {
		account = user;
		accessToken = token;
		friends = Arrays.asList(userFriends);
		signedIn = false;
	}

	public static boolean logIn() {
		signedIn = account != null;
		Log.i("FacebookSdk", "logIn -> " + signedIn);
		return signedIn;
	}

	public static void logOut() {
		signedIn = false;
		Log.i("FacebookSdk", "logOut");
	}

	public static User me() {
		return signedIn ? account : null;
	}

	public static List<User> friends() {
		return signedIn ? friends : Collections.<User>emptyList();
	}

	public static String accessToken() {
		return signedIn ? accessToken : null;
	}

	public static boolean post(String name, String caption, String description) {
		if (!signedIn) return false;
		Log.i("FacebookSdk", "post to " + account.id + "'s wall: " + name + " / " + caption + " / " + description);
		return true;
	}

	public static boolean sendRequest(String message) {
		if (!signedIn) return false;
		for (User friend : friends) {
			Log.i("FacebookSdk", "app request to " + friend.id + ": " + message);
		}
		return true;
	}
}
