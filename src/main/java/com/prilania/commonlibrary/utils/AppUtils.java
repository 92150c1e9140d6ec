package com.prilania.commonlibrary.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;

import com.blankj.utilcode.util.ImageUtils;

public class AppUtils {

    /**
     * The versionName of the app's manifest, or "" when the package can't be read.
     */
    public static String getVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /**
     * The app's launcher icon as a bitmap.
     */
    public static Bitmap getBitmap(Context context) {
        return ImageUtils.drawable2Bitmap(context.getPackageManager().getApplicationIcon(context.getApplicationInfo()));
    }
}
