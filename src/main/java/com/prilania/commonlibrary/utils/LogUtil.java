package com.prilania.commonlibrary.utils;

import android.util.Log;

public class LogUtil {

    /**
     * Logs while the app is in its design phase (AppConfigInfo.APP_DEBUG).
     */
    public static void d(String tag, String message) {
        if (AppConfigInfo.APP_DEBUG) {
            Log.d(tag, message);
        }
    }
}
