package com.dorriria.MagicPoker.Global;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

import com.bralabex.magic.nativeJava;

public class NetworkUtil {
    public static int NETWORK_TYPE_NOT_CONNECTED = 0;
    public static int NETWORK_TYPE_WIFI = 1;
    public static int NETWORK_TYPE_MOBILE = 2;
  
    /**
     * Connection state is only logged; WIFI or MOBILE is returned for the active network type even
     * when it is not connected. Any other type, or no active network, gives
     * NETWORK_TYPE_NOT_CONNECTED.
     */
    public static int getConnectivityStatus(Context context) {
    	
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
  
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        if (null != activeNetwork) {
            if(activeNetwork.getType() ==  ConnectivityManager.TYPE_WIFI)
            {
                if (activeNetwork.isAvailable() && activeNetwork.isConnected())
                {
                	Log.d("NetworkUtil", "TYPE_WIFI Yes");
                }
                else
                	Log.d("NetworkUtil", "TYPE_WIFI No");
                	
                return NETWORK_TYPE_WIFI;
            }
              
            if(activeNetwork.getType() ==  ConnectivityManager.TYPE_MOBILE)
            {
                if (activeNetwork.isAvailable() && activeNetwork.isConnected())
                	Log.d("NetworkUtil", "TYPE_MOBILE Yes");
                else
                	Log.d("NetworkUtil", "TYPE_MOBILE No");
                
                return NETWORK_TYPE_MOBILE;
            }
        } 
        
        Log.d("NetworkUtil", " TYPE_NOT_CONNECTED");
        return NETWORK_TYPE_NOT_CONNECTED;
        
    }
   
    /**
     * This also reports the state to native code on every call, so it is more than a string
     * lookup.
     */
    public static String getConnectivityStatusString(Context context) {
        int conn = NetworkUtil.getConnectivityStatus(context);
        String status = null;
        if (conn == NetworkUtil.NETWORK_TYPE_WIFI) {
            status = "Wifi enabled";
        } else if (conn == NetworkUtil.NETWORK_TYPE_MOBILE) {
            status = "Mobile enabled";
        } else if (conn == NetworkUtil.NETWORK_TYPE_NOT_CONNECTED) {
            status = "Not connected to Internet";
        }
        
        // Network state
		
		nativeJava.NetWorkChange(conn);
		
		Log.d("NetworkUtil", " Network Change Check = " + status);
		
        return status;
    }
}
