/*
 * Stops the soft keyboard from opening when an EditText gains focus, and can also ask the system
 * to show it. The method to call is chosen by API level and invoked by name through reflection. If
 * no method applies, or the call fails, the input type is set to TYPE_NULL.
 */
package com.belnedor.anniversary.utils;

import android.content.Context;
import android.os.Build;
import android.text.InputType;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import java.lang.reflect.Method;

public class JokerKeyboardUtil {
    public static void hideSoftInput(EditText editText) {
        String methodName = null;
        // API 16 and above uses one method name, and 14 to 15 uses an older one. Below 14 the name
        // stays null, which selects the fallback.
        if(Build.VERSION.SDK_INT >= 16){
            methodName = "setShowSoftInputOnFocus";
        }else if(Build.VERSION.SDK_INT >= 14){
            methodName = "setSoftInputShownOnFocus";
        }

        if(methodName == null){
            editText.setInputType(InputType.TYPE_NULL);
        }else{
            Class<EditText> cls = EditText.class;
            Method setShowSoftInputOnFocus;
            try {
                setShowSoftInputOnFocus = cls.getMethod(methodName, boolean.class);
                setShowSoftInputOnFocus.setAccessible(true);
                setShowSoftInputOnFocus.invoke(editText, false);
            } catch (Exception e) {
                // The fallback uses a different approach from the reflective call, and the failure
                // is only printed.
                editText.setInputType(InputType.TYPE_NULL);
                e.printStackTrace();
            }
        }
    }
    public static void showSoftInput(EditText editText) {
        InputMethodManager imm = (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // Flag 0 asks for the keyboard with no extra show options.
        imm.showSoftInput(editText, 0);

    }
}
