// Stand-in for AndEngine's Debug: writes to Android's log.
package org.andengine.util.debug;

import android.util.Log;

public class Debug {
	private static final String TAG = "AndEngine";

	public static void e(String pMessage) {
		Log.e(TAG, pMessage);
	}

	public static void e(Throwable pThrowable) {
		Log.e(TAG, "Exception", pThrowable);
	}
}
