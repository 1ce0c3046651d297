package com.yy.mobile.util.pref;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's common settings, kept in its SharedPreferences so they last across starts.
 */
public class CommonPref {

    private static final String NAME = "CommonPref";

    private static CommonPref sInstance;

    private final SharedPreferences mPref;

    private CommonPref(SharedPreferences pref) {
        mPref = pref;
    }

    /**
     * Called once by the app at start, before instance() is used.
     */
    public static void init(Context context) {
        // A second call makes a new instance over the same file, so stored values remain.
        sInstance = new CommonPref(context.getSharedPreferences(NAME, Context.MODE_PRIVATE));
    }

    public static CommonPref instance() {
        // Null until init() runs, so any call through instance() before then throws.
        return sInstance;
    }

    public void putString(String key, String value) {
        // apply() writes to disk later, but reads see the new value at once.
        mPref.edit().putString(key, value).apply();
    }

    public String getString(String key, String defValue) {
        return mPref.getString(key, defValue);
    }

    public void putInt(String key, int value) {
        mPref.edit().putInt(key, value).apply();
    }

    public int getInt(String key, int defValue) {
        return mPref.getInt(key, defValue);
    }
}
