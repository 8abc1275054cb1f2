/*
 * Wrappers around one private SharedPreferences file named by mypreference, so every read and
 * write here goes to the same store. The setters use commit, which saves synchronously and returns
 * whether the write succeeded.
 */
package com.fentefen.tiktcok.video.Helper;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

public class PrefreUtils {

    public static final String mypreference = "com.new.tik.tok.video";
    /**
     * Key names meant for use with the methods below.
     */
    public static final String Keyword = "KEY1";
    public static final String CurrentVideoPosition = "KEY2";

    public static boolean isContainsKey(Context context, String key) {
        SharedPreferences sharedpreferences = context.getSharedPreferences(mypreference, Context.MODE_PRIVATE);
        if (sharedpreferences.contains(key)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Returns null when the key is absent.
     */
    public static String getStringPreference(Context context, String pref) {
        SharedPreferences sharedpreferences = context.getSharedPreferences(mypreference, Context.MODE_PRIVATE);
        if (sharedpreferences != null) {
            return sharedpreferences.getString(pref, null);
        }
        return null;
    }

    /**
     * A null or empty key is refused, and the method returns false without writing.
     */
    public static boolean setStringPreference(Context context, String key, String value) {
        SharedPreferences sharedpreferences = context.getSharedPreferences(mypreference, Context.MODE_PRIVATE);
        if (sharedpreferences != null && !TextUtils.isEmpty(key)) {
            SharedPreferences.Editor editor = sharedpreferences.edit();
            editor.putString(key, value);
            return editor.commit();
        } else {
            return false;
        }
    }

    /**
     * Returns defVal when the key is absent.
     */
    public static int getIntegerPreference(Context context, String pref, int defVal) {
        SharedPreferences sharedpreferences = context.getSharedPreferences(mypreference, Context.MODE_PRIVATE);
        if (sharedpreferences != null) {
            return sharedpreferences.getInt(pref, defVal);
        }
        return defVal;
    }

    /**
     * Unlike the string setter, this method does not check the key before writing.
     */
    public static boolean setIntegerPreference(Context context, String key, int value) {
        SharedPreferences sharedpreferences = context.getSharedPreferences(mypreference, Context.MODE_PRIVATE);
        if (sharedpreferences != null) {
            SharedPreferences.Editor editor = sharedpreferences.edit();
            editor.putInt(key, value);
            return editor.commit();
        } else {
            return false;
        }
    }
}
