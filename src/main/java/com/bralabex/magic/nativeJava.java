/*
 * Bridges native engine code and Android Java code in both directions. Each static forwarder logs
 * a line marked as a C++-to-Java call, then passes its arguments unchanged to a single listener
 * held in a static field. The web, vibration, social login, ad, analytics and payment work is
 * therefore done by whichever EventListener was registered. Until setListener stores one, every
 * forwarder only logs and returns. The declared native methods carry data back the other way, and
 * integer constants name message type codes grouped by service.
 */
package com.bralabex.magic;

import android.content.Context;
import android.util.Log;

/**
 * Every member is static, so the class is used without instances and its one listener is shared by
 * every caller in the class loader.
 */
public class nativeJava {
	
	/**
	 * The single receiver for every forwarder. It is null until the first registration, which is
	 * why each forwarder checks it before use.
	 */
	private static EventListener m_listener;
	
	/**
	 * Callback contract for the forwarders. Each method here has a static method of the same name
	 * and parameters in the enclosing class that delegates to it. A concrete implementation must
	 * supply all of them, even for services it does not use.
	 */
	public interface EventListener {
		/**
		 * A bare integer code. Nothing in this interface ties it to any constant below, so the
		 * implementation decides what nType means.
		 */
		void menu_CallJava(int nType);
		
		void Native_Destory();
		void Native_Vibrate();
		void Native_WebOpenUrl(String strUrl);
		void Native_FaceBookCallJava(int nType);
		void Native_FaceBookPostToWall(String strName, String strCaption, String strDescription);
		void Native_FaceBookSendRequest(String strMessage);
		
		void Native_TapJoy_Start(String strAppID, String strSecretKey, String strUserID);
		void Native_TapJoy_CallType(int nType);
		void Native_TapJoy_GetTapPoints();
		void Native_TapJoy_TapPoints_spend(int nTapPoint);
		void Native_TapJoy_TapPoints_award(int nTapPoint);
		void Native_InMobi_Start(String strAppID);
	
		void Native_GooglePlus_CallType(int nType);
		void Native_GooglePlus_LogIn();
		void Native_GooglePlus_LogOut();
		void Native_GooglePlus_RevokeAccess();
		void Native_GooglePlus_SendRequest();
		void Native_GooglePaly_Payment(String szGPlayCode);
		/**
		 * Start, per-code and End are separate callbacks. An implementation that collects codes
		 * must keep its own state between them, and nothing here enforces their order.
		 */
		void Native_GooglePaly_GPlayCode_Start();
		void Native_GooglePaly_GPlayCode(String szGPlayCode);
		void Native_GooglePaly_GPlayCode_End();
		void Native_GooglePaly_InAppOrderID_OK(String szOrderID);
		void Native_GooglePlay_Signature_QueryInventory_Start();
		
		/**
		 * nAppType is a plain int. Nothing here limits it to the Package_App_Msg constants.
		 */
		void Native_Package_App_Msg(int nAppType, String strTitle,String strMsg);
		
		void Native_UnityAds_Start(String szGameID);
		void Native_UnityAds_Show(String szUserID);


		void Native_GoogleAnalytics_Start(String strAppName,String strAppID);
		void Native_GoogleAnalytics_Screen(String strScreenName);
		void Native_GoogleAnalytics_Event(String strCategory, String strAction, String strLabel);
		void Native_GoogleAnalytics_UserID(String strUserID);

		void Native_NineApps_Payment(String szPaymentCode, String strNotifyUrl);

	};
	
	// 외부에서 이 정적 함수를 호출할 때...
	public static void setListener(EventListener listener, Context context) {
		// Overwrites any earlier listener without notice, so only the most recent registration
		// receives events. Passing null stops delegation, after which every forwarder only logs.
		m_listener = listener;
	};
	
	//Message Type 정의
	public static final int WebOpenUrl_Web = 1001;
	public static final int WebOpenUrl_Notice = 1002;
	public static final int WebOpenUrl_Notice_close = 1003;
	
	public static final int Device_PhoneID = 1111;
	public static final int Device_PhoneContact = 1112;	
	public static final int Version_GameClient = 1113;
	
	public static final int FACEBOOK_Login = 11;
	public static final int FACEBOOK_ProfileInformation = 12;
	public static final int FACEBOOK_PostToWall = 13;
	public static final int FACEBOOK_FriendUser = 14;
	public static final int FACEBOOK_LogOut = 15;
	public static final int FACEBOOK_SendRequest = 16;
	public static final int FACEBOOK_AccessTokens = 17;
	public static final int TAPJOY_Offerwall = 21;
	public static final int TAPJOY_DirectPlayVideo = 22;
	public static final int TAPJOY_GetTapPoints = 23;
	public static final int TAPJOY_TapPoints_spend = 24;
	public static final int TAPJOY_TapPoints_award = 25;
	public static final int TAPJOY_Start = 26;
	/**
	 * InMobi uses codes 51 to 57. Only InMobi_Start has a like-named forwarder,
	 * Native_InMobi_Start.
	 */
	public static final int InMobi_Start = 51;
	public static final int InMobi_AD_REQUEST_SUCCEEDED = 52;
	public static final int InMobi_AD_REQUEST_FAILED = 53;
	public static final int InMobi_ON_SHOW_MODAL_AD = 54;
	public static final int InMobi_ON_DISMISS_MODAL_AD = 55;
	public static final int InMobi_ON_LEAVE_APP = 56;
	public static final int InMobi_ON_CLICK = 57;

	
	public static final int GooglePlus_LogIn = 31;
	public static final int GooglePlus_LogOut = 32;
	public static final int GooglePlus_RevokeAccess = 33;
	public static final int GooglePlus_SendRequest = 34;

	/**
	 * GooglePlay codes run from 41 to 49 without gaps. The Signature, Signature_Fail and
	 * Signature_QueryInventory names line up with the native GooglePlaySignature,
	 * GooglePlaySignatureFail and GooglePlaySignatureQueryInventory declarations.
	 */
	public static final int GooglePlay_Payment = 41;
	public static final int GooglePlay_Signature = 42;
	public static final int GooglePlay_Signature_Fail = 43;
	public static final int GooglePlay_GPlayCode_START = 44;
	public static final int GooglePlay_GPlayCode = 45;
	public static final int GooglePlay_GPlayCode_END = 46;
	public static final int GooglePlay_InAppOrderID_OK = 47;
	public static final int GooglePlay_Signature_QueryInventory= 48;
	public static final int GooglePlay_Signature_QueryInventory_Start= 49;
	
	public static final int Package_App_Msg_WhatsApp= 71;
	public static final int Package_App_Msg_SMS_MMS= 72;
	public static final int Package_App_Msg_Facebook= 73;
	public static final int UnityAds_Start= 81;
	public static final int UnityAds_Show= 82;
	
	public static final int GoogleAnalytics_Start= 91;
	public static final int GoogleAnalytics_Screen= 92;
	public static final int GoogleAnalytics_Event= 93;
	public static final int GoogleAnalytics_UserID= 94;

	/**
	 * NineApps codes run from 101 to 109. Payment_Signature pairs by name with the native
	 * NineAppsPaymentSignature.
	 */
	public static final int NineApps_SHOW_ERRORDIALOG = 101;
	public static final int NineApps_FINISH_GAME = 102;
	public static final int NineApps_SDK_CALLBACK = 103;
	public static final int NineApps_LOADING_STEP = 104;
	public static final int NineApps_HIDE_LOADING = 105;
	public static final int NineApps_PaymentCode = 106;
	public static final int NineApps_Payment = 107;
	public static final int NineApps_Payment_Signature = 108;
	public static final int NineApps_Payment_Signature_Fail = 109;

	/**
	 * Every forwarder follows one pattern: write to Logcat, then delegate only if a listener is
	 * registered. A call that arrives before setListener is lost apart from its log entry, because
	 * nothing is queued or replayed. Arguments, including null strings, reach the listener
	 * untouched.
	 */
	public static void menu_CallJava(int nType) {
		Log.d("JniFaceBookLogin", "C++ ===> Java : menu_CallJava = ");  
		if(m_listener != null) m_listener.menu_CallJava(nType);
		
		}; 
	public static void Native_WebOpenUrl(String strUrl) {
		Log.d("JniFaceBookLogin", "C++ ===> Java : Native_WebOpenUrl()");  
		if(m_listener != null) m_listener.Native_WebOpenUrl(strUrl);
		
		}; 
	
	public static void Native_Destory() {
		Log.d("FaceBook", "C++ ===> Java : Native_Destory ");  
		if(m_listener != null) m_listener.Native_Destory();
		
		}; 
		
	public static void Native_Vibrate() {
		Log.d("FaceBook", "C++ ===> Java : Native_Vibrate ");  
		if(m_listener != null) m_listener.Native_Vibrate();
			
		};
	
	public static void Native_FaceBookCallJava(int nType) {
		// Logs nType, so the code the listener receives shows in Logcat, e.g. "nType =13" for
		// FACEBOOK_PostToWall.
		Log.d("FaceBook", "C++ ===> Java : menu_FaceBookCallJava ==> nType =" + nType);  
		if(m_listener != null) m_listener.Native_FaceBookCallJava(nType);
		
		}; 
	/**
	 * The three strings reach the listener in the same order. None of them is checked here.
	 */
	public static void Native_FaceBookPostToWall(String strName, String strCaption, String strDescription) {
		Log.d("FaceBook", "C++ ===> Java : Native_FaceBookPostToWall()");  
		if(m_listener != null) m_listener.Native_FaceBookPostToWall(strName, strCaption, strDescription);
		
		};
	public static void Native_FaceBookSendRequest(String strMessage) {
		Log.d("FaceBook", "C++ ===> Java : Native_FaceBookSendRequest()");  
		if(m_listener != null) m_listener.Native_FaceBookSendRequest(strMessage);
		
		};
	
	/**
	 * Only the method name is logged. The app ID, secret key and user ID go straight to the
	 * listener without appearing in Logcat.
	 */
	public static void Native_TapJoy_Start(String strAppID, String strSecretKey, String strUserID){

		Log.d("TapJoy", "C++ ===> Java : Native_TapJoy_Start()");
		if(m_listener != null) m_listener.Native_TapJoy_Start(strAppID, strSecretKey, strUserID);
	}
	
	public static void Native_TapJoy_CallType(int nType) {
		Log.d("TapJoy", "C++ ===> Java : Native_TapJoy_CallType ==> nType =" + nType);  
		if(m_listener != null) m_listener.Native_TapJoy_CallType(nType);
		
		}; 
		
	public static void Native_TapJoy_GetTapPoints() {
		Log.d("TapJoy", "C++ ===> Java : Native_TapJoy_GetTapPoints ==> ");  
		if(m_listener != null) m_listener.Native_TapJoy_GetTapPoints();
	
		};
		
	/**
	 * The amount is forwarded as given. Zero or negative values are not rejected here.
	 */
	public static void Native_TapJoy_TapPoints_spend(int nTapPoint) {
		Log.d("TapJoy", "C++ ===> Java : Native_TapJoy_TapPoints_spend ==> nType =" + nTapPoint);  
		if(m_listener != null) m_listener.Native_TapJoy_TapPoints_spend(nTapPoint);
		
		};
	
	/**
	 * Same pass-through as spend: the point count is neither checked nor changed before it reaches
	 * the listener.
	 */
	public static void Native_TapJoy_TapPoints_award(int nTapPoint) {
		Log.d("TapJoy", "C++ ===> Java : Native_TapJoy_TapPoints_award ==> nType =" + nTapPoint);  
		if(m_listener != null) m_listener.Native_TapJoy_TapPoints_award(nTapPoint);
		
		};

	/**
	 * One of the few forwarders that includes its string argument in the log line, like
	 * Native_GooglePaly_GPlayCode.
	 */
	public static void Native_InMobi_Start(String strAppID) {
		Log.d("InMobi", "C++ ===> Java : Native_InMobi_Start " + strAppID);  
		if(m_listener != null) m_listener.Native_InMobi_Start(strAppID);

		};

		
	/**
	 * nType is forwarded raw. Any mapping to GooglePlus_LogIn through GooglePlus_SendRequest (31
	 * to 34) is left to the listener.
	 */
	public static void Native_GooglePlus_CallType(int nType) {
		Log.d("GooglePlus", "C++ ===> Java : Native_GooglePlus_CallType ==> nType =" + nType);  
		if(m_listener != null) m_listener.Native_GooglePlus_CallType(nType);
			
		};
	public static void Native_GooglePlus_LogIn() {
		Log.d("GooglePlus", "C++ ===> Java : Native_GooglePlus_LogIn");  
		if(m_listener != null) m_listener.Native_GooglePlus_LogIn();
				
		};
	public static void Native_GooglePlus_LogOut() {
		Log.d("GooglePlus", "C++ ===> Java : Native_GooglePlus_LogOut");  
		if(m_listener != null) m_listener.Native_GooglePlus_LogOut();
				
		};
	public static void Native_GooglePlus_RevokeAccess(){
		Log.d("GooglePlus", "C++ ===> Java : Native_GooglePlus_RevokeAccess");  
		if(m_listener != null) m_listener.Native_GooglePlus_RevokeAccess();
	}
	public static void Native_GooglePlus_SendRequest(){
		Log.d("GooglePlus", "C++ ===> Java : Native_GooglePlus_SendRequest");  
		if(m_listener != null) m_listener.Native_GooglePlus_SendRequest();
	}
	
	/**
	 * Returns void, so no purchase outcome comes back through this call. Results can only return
	 * through the listener or the native methods declared below.
	 */
	public static void Native_GooglePaly_Payment(String szGPlayCode){
		Log.d("GooglePlay", "C++ ===> Java : Native_GooglePaly_Payment()");   	
		if(m_listener != null) m_listener.Native_GooglePaly_Payment(szGPlayCode);
	}
	public static void Native_GooglePaly_GPlayCode_Start(){
		Log.d("GooglePlus", "C++ ===> Java : Native_GooglePaly_GPlayCode_Start");  
		if(m_listener != null) m_listener.Native_GooglePaly_GPlayCode_Start();
	}
	/**
	 * Holds no state of its own. Any grouping of codes between the Start and End forwarders is up
	 * to the listener.
	 */
	public static void Native_GooglePaly_GPlayCode(String szGPlayCode){
		Log.d("GooglePlay", "C++ ===> Java : Native_GooglePaly_GPlayCode() : " + szGPlayCode);  
		if(m_listener != null) m_listener.Native_GooglePaly_GPlayCode(szGPlayCode);
	}
	public static void Native_GooglePaly_GPlayCode_End(){
		Log.d("GooglePlus", "C++ ===> Java : Native_GooglePaly_GPlayCode_End");  
		if(m_listener != null) m_listener.Native_GooglePaly_GPlayCode_End();
	}
	
	/**
	 * The order ID string is forwarded unchanged and is not logged.
	 */
	public static void Native_GooglePaly_InAppOrderID_OK(String szOrderID){
		Log.d("GooglePlay", "C++ ===> Java : Native_GooglePaly_InAppOrderID_OK()");  
		if(m_listener != null) m_listener.Native_GooglePaly_InAppOrderID_OK(szOrderID);
	}
	public static void Native_GooglePlay_Signature_QueryInventory_Start(){
		Log.d("GooglePlus", "C++ ===> Java : Native_GooglePlay_Signature_QueryInventory_Start");  
		if(m_listener != null) m_listener.Native_GooglePlay_Signature_QueryInventory_Start();
	}
	
	/**
	 * nAppType passes through unchanged, e.g. 71 (Package_App_Msg_WhatsApp) reaches the listener
	 * as 71.
	 */
	public static void Native_Package_App_Msg(int nAppType, String strTitle,String strMsg){
		Log.d("GooglePlus", "C++ ===> Java : Native_Package_App_Msg");  
		if(m_listener != null) m_listener.Native_Package_App_Msg(nAppType,strTitle,strMsg);
	}
	
	public static void Native_UnityAds_Start(String szGameID){
		Log.d("UnityAds", "C++ ===> Java : Native_UnityAds_Start");  
		if(m_listener != null) m_listener.Native_UnityAds_Start(szGameID);
	}
	/**
	 * The user ID is forwarded without appearing in the log line.
	 */
	public static void Native_UnityAds_Show(String szUserID){
		Log.d("UnityAds", "C++ ===> Java : Native_UnityAds_Show");  
		if(m_listener != null) m_listener.Native_UnityAds_Show(szUserID);
	}
	/**
	 * Name and ID keep their order when handed to the listener.
	 */
	public static void Native_GoogleAnalytics_Start(String strAppName, String strAppID){
		Log.d("UnityAds", "C++ ===> Java : Native_GoogleAnalytics_Start");  
		if(m_listener != null) m_listener.Native_GoogleAnalytics_Start( strAppName, strAppID);
	}

	public static void Native_GoogleAnalytics_Screen(String strScreenName){
		Log.d("UnityAds", "C++ ===> Java : Native_GoogleAnalytics_Screen");  
		if(m_listener != null) m_listener.Native_GoogleAnalytics_Screen( strScreenName);
	}

	/**
	 * Category, action and label keep their order. A null label is forwarded as null.
	 */
	public static void Native_GoogleAnalytics_Event(String strCategory, String strAction, String strLabel){
		Log.d("UnityAds", "C++ ===> Java : Native_GoogleAnalytics_Event");  
		if(m_listener != null) m_listener.Native_GoogleAnalytics_Event( strCategory, strAction, strLabel);
	}

	public static void Native_GoogleAnalytics_UserID(String strUserID){
		Log.d("UnityAds", "C++ ===> Java : Native_GoogleAnalytics_UserID");  
		if(m_listener != null) m_listener.Native_GoogleAnalytics_UserID( strUserID);
	}


	/**
	 * The payment code and notify URL are both forwarded unchanged, and neither is logged.
	 */
	public static void Native_NineApps_Payment(String szPaymentCode, String strNotifyUrl){
		Log.d("NineApps", "C++ ===> Java : szPaymentCode()");
		if(m_listener != null) m_listener.Native_NineApps_Payment( szPaymentCode, strNotifyUrl);
	}
	
	/**-- Native Start Calls ---**/
	public static native void FaceBookLogin(boolean abLogin);
	/**
	 * Declared native. Calling any of these before the implementing library is loaded and linked
	 * throws UnsatisfiedLinkError. They carry data from Java back into native code.
	 */
	public static native void FaceBookMyUser(String Name, String ID, String Email, String URL);
	public static native void FaceBookFriendUser(String Name, String ID, String URL);
	public static native void FaceBookAccessTokens(String snsGuid);
	
	/**
	 * The only native method here that returns a value. The meaning of both its argument and its
	 * result is set by the native implementation.
	 */
	public static native int TagjoyGetTapPoint(int nTagJoyPoint);
	
	
	/**
	 * Every device field is a String here, whereas VersionGameClient takes OSVersion as an int.
	 */
	public static native void DevicePhoneID(String GUID, String Model, String OSVersion, String ActiveCountry);
	public static native void VersionGameClient(String GUID, String Model, int OSVersion);
	
	/**
	 * nType is a plain int, and no constant in this class is named for network change types.
	 */
	public static native void NetWorkChange(int nType);
	
	/**
	 * Takes one name and phone pair per call, so a contact list needs one call per entry.
	 */
	public static native void DevicePhoneContact(String Name, String Phone);
	
	public static native void DeviceRegistrationID(String GUID);
	
	public static native void PlatformGooglePlusLogin(boolean abLogin);
	/**
	 * All four fields are Strings, including Birth, so no date parsing happens on this side.
	 */
	public static native void PlatformGooglePlusMyUser(String GUID, String Name, String Email, String Birth);
	public static native void PlatformGooglePlusAccessTokens(String GUID);
	
	/**
	 * Carries the price twice, once as text and once as a float, and the caller must supply both.
	 */
	public static native void GooglePlayGPlayCodePrice(String GPlayCode, String Price, float PriceValue);
	public static native void GooglePlaySignature(String GUID);
	public static native void GooglePlaySignatureFail(String GUID);
	public static native void GooglePlaySignatureQueryInventory(String GUID);
	
	/**
	 * Takes a single GUID string, like the GooglePlay signature methods above.
	 */
	public static native void NineAppsPaymentSignature(String GUID);

}
