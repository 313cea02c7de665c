// Stand-in for Google+ sign-in, not rebuilt. It signs nobody in unless a test's own call gave it
// an account, logs what it is asked, and calls no network.
package com.google.android.gms.plus;

import android.util.Log;

public final class PlusClient {
	public static class Person {
		public final String id, name, email, birthday;

		public Person(String id, String name, String email, String birthday) {
			this.id = id;
			this.name = name;
			this.email = email;
			this.birthday = birthday;
		}
	}

	private static Person account;
	private static String accessToken;
	private static boolean signedIn;

	/** A test's own call: the account that has granted the app access, signed out for now. */
	public static void setAccount(Person person, String token) {
		account = person;
		accessToken = token;
		signedIn = false;
	}

	public static boolean connect() {
		signedIn = account != null;
		Log.i("GooglePlusSdk", "connect -> " + signedIn);
		return signedIn;
	}

	public static void disconnect() {
		signedIn = false;
		Log.i("GooglePlusSdk", "disconnect");
	}

	/** Signs out and withdraws the app's access: the account must grant it again. */
	public static void revokeAccess() {
		signedIn = false;
		account = null;
		accessToken = null;
		Log.i("GooglePlusSdk", "revokeAccess");
	}

	public static Person currentPerson() {
		return signedIn ? account : null;
	}

	public static String accessToken() {
		return signedIn ? accessToken : null;
	}

	public static boolean sendInvitation() {
		if (!signedIn) return false;
		Log.i("GooglePlusSdk", "invitation sent by " + account.id);
		return true;
	}
}
