/*
 * Provides a helper that hides the soft keyboard for the focused view and a null-or-empty check
 * for text.
 */
package com.belnedor.anniversary.utils;

import android.app.Activity;
import android.content.Context;
import android.view.inputmethod.InputMethodManager;

public class VTBStringUtils {

    public static void closeSoftKeyboard(Context context){
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // The context must be an Activity, or this cast throws a ClassCastException.
            Activity activity = (Activity) context;
            // With no focused view there is no window token, so nothing is hidden.
            if(activity.getCurrentFocus() != null){
                imm.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }


    public static boolean isEmpty(CharSequence str) {
        // Whitespace counts as content, so " " returns false, while null and "" return true.
        return str == null || str.length() == 0;
    }
}
