/*
 * Static helpers over the file named after the package plus "_preferences", opened in private mode
 * from the Application that AppHolder holds. Each call looks the file up again, so AppHolder must
 * hold the application before first use. Every put and remove goes through edit() and apply().
 * apply changes memory at once and writes to disk in the background.
 */
package prefs;

import android.content.Context;
import android.content.SharedPreferences;

import app.common.AppHolder;

/**
 * The app's default shared preferences, reached without a Context.
 */
public class Preferences {

    private static SharedPreferences preferences() {
        Context context = AppHolder.getApplication();
        return context.getSharedPreferences(context.getPackageName() + "_preferences", Context.MODE_PRIVATE);
    }

    /**
     * Callers that change several keys can put them all on one editor and apply once.
     */
    public static SharedPreferences.Editor edit() {
        return preferences().edit();
    }

    public static String getString(String key, String defValue) {
        return preferences().getString(key, defValue);
    }

    public static void putString(String key, String value) {
        edit().putString(key, value).apply();
    }

    public static boolean getBoolean(String key, boolean defValue) {
        return preferences().getBoolean(key, defValue);
    }

    public static void putBoolean(String key, boolean value) {
        edit().putBoolean(key, value).apply();
    }

    public static int getInt(String key, int defValue) {
        return preferences().getInt(key, defValue);
    }

    public static void putInt(String key, int value) {
        edit().putInt(key, value).apply();
    }

    public static void remove(String key) {
        edit().remove(key).apply();
    }
}
