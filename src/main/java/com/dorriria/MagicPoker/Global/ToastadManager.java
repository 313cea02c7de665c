package com.dorriria.MagicPoker.Global;

import android.app.Activity;

import net.toastad.sdk.ToastMain;

public class ToastadManager
{
 	private static ToastMain mToastMain = null;
 	public static String AD_KEY = "YOUR_TOASTAD_KEY";

 	
 	/**
 	 * Lazily created and shared. The first Activity passed is the one kept. If construction
 	 * throws, null is returned and the next call tries again. There is no locking, so calls are
 	 * expected on a single thread.
 	 */
 	public static ToastMain getToastMain(Activity act)
 	{
 		
 		if(mToastMain != null)
 		{
 			return mToastMain;
 		}
 		else
 		{
 			try 
 			{
 				mToastMain = new ToastMain(act, AD_KEY);
 			} 
 			catch (Exception e)
 			{
 				e.printStackTrace();
 			}
 		}
 		return mToastMain;
 	}
}
