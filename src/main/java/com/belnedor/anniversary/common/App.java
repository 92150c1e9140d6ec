package com.belnedor.anniversary.common;

import com.belnedor.anniversary.R;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.Utils;
import com.prilania.commonlibrary.base.VTBApplication;
import com.prilania.commonlibrary.utils.AppConfigInfo;
import com.prilania.commonlibrary.utils.AppUtils;
import com.prilania.commonlibrary.utils.Share;

public class App extends VTBApplication {

    /**
     * The store channel: it picks the privacy policy (assets/web/privacy_<channel>.html).
     */
    public static String viterbi_app_channel = "huawei";

    private static App app;

    public static App getInstance() {
        return app;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        app = this;
        // utilcodex registers itself through a provider that no manifest merger adds here
        Utils.init(this);
        AppConfigInfo.APP_NAME = getString(R.string.app_name);
        AppConfigInfo.APPLICATION_ID = getPackageName();
        AppConfigInfo.CHANNEL = viterbi_app_channel;
        AppConfigInfo.VERSION = AppUtils.getVersionName(this);
        AppConfigInfo.VERSION_CODE = com.blankj.utilcode.util.AppUtils.getAppVersionCode();
        AppConfigInfo.app_icon = R.mipmap.ic_launcher;
    }

    /**
     * What may only start once the user has agreed to the privacy policy: the app's settings from
     * the vendor's config server.
     */
    public void initThirdSdk() {
        Share.getInstance().getAppConfigData(null);
    }

    /**
     * Ends the app: every open activity closes.
     */
    public void exit() {
        ActivityUtils.finishAllActivities();
    }
}
