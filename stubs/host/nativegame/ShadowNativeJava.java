// Stand-in for the native game (C++, not in this repository): under Robolectric it answers
// nativeJava's native methods, logging each report under one tag so tests and runs can read it.
package nativegame;

import android.util.Log;

import com.bralabex.magic.nativeJava;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.Arrays;

/**
 * Robolectric runs these static methods in place of nativeJava's natives, so each call becomes one
 * log line under TAG: the method name, then its arguments as Arrays.toString renders them.
 * TagjoyGetTapPoint also hands back the point count it was given, unchanged.
 */
@Implements(nativeJava.class)
public class ShadowNativeJava {
	public static final String TAG = "NativeGame";

	private static void report(String method, Object... args) {
		Log.i(TAG, method + Arrays.toString(args));
	}

	@Implementation
	protected static void FaceBookLogin(boolean abLogin) {
		report("FaceBookLogin", abLogin);
	}

	@Implementation
	protected static void FaceBookMyUser(String name, String id, String email, String url) {
		report("FaceBookMyUser", name, id, email, url);
	}

	@Implementation
	protected static void FaceBookFriendUser(String name, String id, String url) {
		report("FaceBookFriendUser", name, id, url);
	}

	@Implementation
	protected static void FaceBookAccessTokens(String snsGuid) {
		report("FaceBookAccessTokens", snsGuid);
	}

	@Implementation
	protected static int TagjoyGetTapPoint(int nTagJoyPoint) {
		report("TagjoyGetTapPoint", nTagJoyPoint);
		return nTagJoyPoint;
	}

	@Implementation
	protected static void DevicePhoneID(String guid, String model, String osVersion, String activeCountry) {
		report("DevicePhoneID", guid, model, osVersion, activeCountry);
	}

	@Implementation
	protected static void VersionGameClient(String guid, String model, int osVersion) {
		report("VersionGameClient", guid, model, osVersion);
	}

	@Implementation
	protected static void NetWorkChange(int nType) {
		report("NetWorkChange", nType);
	}

	@Implementation
	protected static void DevicePhoneContact(String name, String phone) {
		report("DevicePhoneContact", name, phone);
	}

	@Implementation
	protected static void DeviceRegistrationID(String guid) {
		report("DeviceRegistrationID", guid);
	}

	@Implementation
	protected static void PlatformGooglePlusLogin(boolean abLogin) {
		report("PlatformGooglePlusLogin", abLogin);
	}

	@Implementation
	protected static void PlatformGooglePlusMyUser(String guid, String name, String email, String birth) {
		report("PlatformGooglePlusMyUser", guid, name, email, birth);
	}

	@Implementation
	protected static void PlatformGooglePlusAccessTokens(String guid) {
		report("PlatformGooglePlusAccessTokens", guid);
	}

	@Implementation
	protected static void GooglePlayGPlayCodePrice(String gPlayCode, String price, float priceValue) {
		report("GooglePlayGPlayCodePrice", gPlayCode, price, priceValue);
	}

	@Implementation
	protected static void GooglePlaySignature(String guid) {
		report("GooglePlaySignature", guid);
	}

	@Implementation
	protected static void GooglePlaySignatureFail(String guid) {
		report("GooglePlaySignatureFail", guid);
	}

	@Implementation
	protected static void GooglePlaySignatureQueryInventory(String guid) {
		report("GooglePlaySignatureQueryInventory", guid);
	}

	@Implementation
	protected static void NineAppsPaymentSignature(String guid) {
		report("NineAppsPaymentSignature", guid);
	}
}
