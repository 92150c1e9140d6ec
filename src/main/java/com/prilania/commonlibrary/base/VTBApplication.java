package com.prilania.commonlibrary.base;

import android.app.Application;

/**
 * The application that the common library's helpers (ToastUtils) reach through getInstance().
 */
public class VTBApplication extends Application {

    private static VTBApplication instance;

    public static VTBApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }
}
