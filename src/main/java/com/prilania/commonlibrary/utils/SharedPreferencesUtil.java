/*
 * Saves and reads small app flags and the ad IDs in private SharedPreferences. Each flag lives in
 * its own preferences file under the key type. Every setter uses commit, which writes
 * synchronously on the calling thread and whose success result is ignored. Getters fall back to
 * false, 0 or empty strings when nothing was saved.
 */
package com.prilania.commonlibrary.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.prilania.commonlibrary.entitys.AppAdConfig;

public class SharedPreferencesUtil {

    /**
     * 是否去掉广告
     */
    public static void setAD(Context context, boolean isAuth) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("AD", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean("type", isAuth);
        editor.commit();
    }

    /**
     * Returns false until setAD has stored a value.
     */
    public static boolean getAD(Context context) {
        SharedPreferences sp = context.getSharedPreferences("AD", Context.MODE_PRIVATE);
        return sp.getBoolean("type", false);
    }

    /**
     * 隐私政策
     */
    public static void setArgeePrivacy(Context context, boolean isArgee) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("argee_privacy", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean("type", isArgee);
        editor.commit();
    }

    public static boolean getArgeePrivacy(Context context) {
        SharedPreferences sp = context.getSharedPreferences("argee_privacy", Context.MODE_PRIVATE);
        return sp.getBoolean("type", false);
    }

    /**
     * 看激励广告次数
     */
    public static void setViptimes(Context context, int isAuth) {
        // Stores the given number as is, replacing the previous count rather than adding to it.
        SharedPreferences sharedPreferences = context.getSharedPreferences("Viptimes", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putInt("type", isAuth);
        editor.commit();
    }

    public static int getViptimes(Context context) {
        SharedPreferences sp = context.getSharedPreferences("Viptimes", Context.MODE_PRIVATE);
        return sp.getInt("type", 0);
    }

    /**
     * 广告数据
     */
    public static void setAppAdConfig(Context context, AppAdConfig adConfig) {
        // Stores only the six ID strings under the AppAdConfig key names. showAllAd is not
        // written. A null adConfig throws.
        SharedPreferences sharedPreferences = context.getSharedPreferences("app_ad_config", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(AppAdConfig.AD_ID, adConfig.getAppID());
        editor.putString(AppAdConfig.SPLASH_ID, adConfig.getSplashID());
        editor.putString(AppAdConfig.BANNER_ID, adConfig.getBannerID());
        editor.putString(AppAdConfig.CHAPIN_HALF_ID, adConfig.getChapinHalfID());
        editor.putString(AppAdConfig.CHAPIN_FULL_ID, adConfig.getChapinFullID());
        editor.putString(AppAdConfig.REWARD_ID, adConfig.getRewardID());
        editor.commit();
    }

    /**
     * Builds a fresh object on each call, so changing it does not affect the Share singleton's
     * config. showAllAd is always false, and IDs that were never saved come back empty.
     */
    public static AppAdConfig getAppAdConfig(Context context) {
        AppAdConfig adConfig = new AppAdConfig();

        SharedPreferences sp = context.getSharedPreferences("app_ad_config", Context.MODE_PRIVATE);
        adConfig.setAppID(sp.getString(AppAdConfig.AD_ID, ""));
        adConfig.setSplashID(sp.getString(AppAdConfig.SPLASH_ID, ""));
        adConfig.setBannerID(sp.getString(AppAdConfig.BANNER_ID, ""));
        adConfig.setChapinHalfID(sp.getString(AppAdConfig.CHAPIN_HALF_ID, ""));
        adConfig.setChapinFullID(sp.getString(AppAdConfig.CHAPIN_FULL_ID, ""));
        adConfig.setRewardID(sp.getString(AppAdConfig.REWARD_ID, ""));

        return adConfig;
    }
}
