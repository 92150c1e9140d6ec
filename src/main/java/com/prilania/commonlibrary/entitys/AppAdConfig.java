/*
 * Holds the ad IDs an app receives from the config server, plus a flag for showing all ads. Share
 * fills one instance from the network reply, and SharedPreferencesUtil saves and reloads its six
 * IDs.
 */
package com.prilania.commonlibrary.entitys;

public class AppAdConfig {

    /**
     * Key names under which SharedPreferencesUtil stores each ID in the app_ad_config preferences
     * file. They are mutable statics, so reassigning one changes where saved values are written
     * and looked up.
     */
    public static String AD_ID = "ad_id";
    public static String SPLASH_ID = "splash_id";
    public static String BANNER_ID = "banner_id";
    public static String CHAPIN_HALF_ID = "chapin_half_id";
    public static String CHAPIN_FULL_ID = "chapin_full_id";
    public static String REWARD_ID = "reward_id";

    private String appID = "";
    private String splashID = "";
    private String bannerID = "";
    private String chapinHalfID = "";
    private String chapinFullID = "";
    private String RewardID = "";

    /**
     * SharedPreferencesUtil does not save this flag, so a config reloaded from preferences always
     * has false here. Share sets it to true when the server's data status is not 2.
     */
    private boolean showAllAd = false;

    public String getAppID() {
        return appID;
    }

    public void setAppID(String appID) {
        this.appID = appID;
    }

    public String getSplashID() {
        return splashID;
    }

    public void setSplashID(String splashID) {
        this.splashID = splashID;
    }

    public String getBannerID() {
        return bannerID;
    }

    public void setBannerID(String bannerID) {
        this.bannerID = bannerID;
    }

    public String getChapinHalfID() {
        return chapinHalfID;
    }

    public void setChapinHalfID(String chapinHalfID) {
        this.chapinHalfID = chapinHalfID;
    }

    public String getChapinFullID() {
        return chapinFullID;
    }

    public void setChapinFullID(String chapinFullID) {
        this.chapinFullID = chapinFullID;
    }

    public String getRewardID() {
        return RewardID;
    }

    public void setRewardID(String rewardID) {
        RewardID = rewardID;
    }

    public boolean isShowAllAd() {
        return showAllAd;
    }

    public void setShowAllAd(boolean showAllAd) {
        this.showAllAd = showAllAd;
    }

}
