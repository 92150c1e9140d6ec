/*
 * Shows short or long toasts with a custom layout, all routed through showToastTvSize. The public
 * methods take either text or a string resource ID. All of them except showToastOnUiThread use the
 * application instance as context, and every one does nothing while the static isShow switch is
 * false.
 */
package com.prilania.commonlibrary.utils;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.prilania.commonlibrary.R;
import com.prilania.commonlibrary.base.VTBApplication;

public class ToastUtils {
    public static boolean isShow = true;


    public static void showShort(CharSequence message) {
        if (isShow) {
            showToastTvSize(VTBApplication.getInstance(), message, Toast.LENGTH_SHORT);
        }
    }


    /**
     * The int is treated as a string resource ID. An ID with no matching resource makes getText
     * throw Resources.NotFoundException.
     */
    public static void showShort(int message) {
        if (isShow) {
            showToastTvSize(VTBApplication.getInstance(),
                    VTBApplication.getInstance().getResources().getText(message), Toast.LENGTH_SHORT);
        }
    }


    /**
     * Null or empty text becomes an empty string here and in show, unlike showShort, which passes
     * its text through unchanged.
     */
    public static void showLong(CharSequence message) {
        if (TextUtils.isEmpty(message)) {
            message = "";
        }
        if (isShow) {

            showToastTvSize(VTBApplication.getInstance(), message, Toast.LENGTH_LONG);
        }
    }


    public static void showLong(int message) {
        if (isShow) {
            showToastTvSize(VTBApplication.getInstance(),
                    VTBApplication.getInstance().getResources().getText(message), Toast.LENGTH_LONG);
        }
    }


    public static void show(CharSequence message, int duration) {
        if (TextUtils.isEmpty(message)) {
            message = "";
        }
        if (isShow) {
            showToastTvSize(VTBApplication.getInstance(), message, duration);
        }
    }


    public static void show(int message, int duration) {
        if (isShow) {
            showToastTvSize(VTBApplication.getInstance(),
                    VTBApplication.getInstance().getResources().getText(message), duration);
        }
    }


    /**
     * Detects the UI thread by its thread name, main. From any other thread the toast is posted to
     * the activity's UI thread, and isShow is checked when the posted task runs, not when it is
     * posted.
     */
    public static void showToastOnUiThread(final Activity context, final String message) {
        //不在主线程中
        if (!"main".equals(Thread.currentThread().getName())) {
            context.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (isShow) {
                        showToastTvSize(context, message, Toast.LENGTH_SHORT);
                    }
                }
            });
        } else {
            if (isShow) {
                showToastTvSize(context, message, Toast.LENGTH_SHORT);
            }
        }
    }


    private static void showToastTvSize(Context context, CharSequence info, int duration) {
        Toast toast = new Toast(context);
        View toastView = LayoutInflater.from(context).inflate(R.layout.pma_toast, null);
        TextView textView = toastView.findViewById(R.id.text_toast);
        textView.setText(info);
        toast.setDuration(duration);
        toast.setView(toastView);
        // Places the toast at the bottom, raised 400 pixels from the edge. The view was inflated
        // with no parent, so the root layout parameters from its XML are not applied.
        toast.setGravity(Gravity.BOTTOM, 0, 400);
        toast.show();
    }

}
