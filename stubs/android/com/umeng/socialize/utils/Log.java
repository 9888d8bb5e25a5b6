// Plain stand-in for the share/sign-in service SDK (not to be had here): its log helper, writing to the Android log.
package com.umeng.socialize.utils;

public class Log {
	private static final String TAG = "socialize";

	public static void d(String tag, String msg) {
		android.util.Log.d(tag, String.valueOf(msg));
	}

	public static void i(String msg) {
		android.util.Log.i(TAG, String.valueOf(msg));
	}
}
