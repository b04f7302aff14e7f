/*
 * Thin wrappers over android.util.Log that each check the shared static enabled flag first, so
 * setting it false from anywhere silences every method here; debug alone uses a fixed tag.
 */
package app.util;

import android.util.Log;

public final class AppLog {
	public static boolean enabled = true;
	
	public static void debug(String message) {
		if(enabled){
			Log.d("Aladdin", message);
		}
	}
	
	public static void debugTagged(String tag, String message) {
		if (enabled) {
			Log.d(tag, message);
		}
	}
	
	public static void errorTagged(String tag, String message) {
		if (enabled) {
			Log.e(tag, message);
		}
	}

	public static void error(String tag, String message, Throwable throwable) {
		if (enabled) {
			Log.e(tag, message, throwable);
		}
	}

	public static void info(String tag, String message) {
		if (enabled) {
			Log.i(tag, message);
		}
	}
}
