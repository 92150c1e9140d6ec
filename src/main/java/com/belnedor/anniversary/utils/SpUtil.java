/*
 * Reads and writes string and int values in a single private preferences file named by SAVE,
 * shared by every caller. Writes use commit, which saves synchronously before returning.
 */
package com.belnedor.anniversary.utils;

import android.content.Context;
import android.content.SharedPreferences;

import static android.content.Context.MODE_PRIVATE;

public class SpUtil {
    /**
     * Key name callers can pass as a field, not a stored value.
     */
    public static final String BUDGET="BUDGET";
    private static final String SAVE = "save";

    public static String getSharePreStr(Context mContext, String field) {
        SharedPreferences sharedPreferences = mContext.getSharedPreferences(SAVE,
                MODE_PRIVATE);
        // A missing string key returns "0", never null, so callers cannot tell a stored "0" from
        // an absent key.
        return sharedPreferences.getString(field, "0");
    }
    public static int getSharePreInt(Context mContext, String field, int defaultValue) {
        SharedPreferences sharedPreferences = mContext.getSharedPreferences(SAVE,
                MODE_PRIVATE);
        return sharedPreferences.getInt(field, defaultValue);
    }
    public static void putSharePre(Context mContext, String field, String data) {
        SharedPreferences sharedPreferences = mContext.getSharedPreferences(SAVE,
                MODE_PRIVATE);
        // commit blocks until the write finishes, and its success result is ignored.
        sharedPreferences.edit().putString(field, data).commit();
    }
    public static void putSharePre(Context mContext, String field, int data) {
        SharedPreferences sharedPreferences = mContext.getSharedPreferences(SAVE,
                MODE_PRIVATE);
        sharedPreferences.edit().putInt(field, data).commit();
    }
}
