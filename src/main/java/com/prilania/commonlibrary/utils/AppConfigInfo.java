/*
 * Global mutable settings that the host app fills in. Share builds both request URLs from
 * CONFIG_SERVER and sends APPLICATION_ID and VERSION in the app_config query.
 */
package com.prilania.commonlibrary.utils;

public class AppConfigInfo {
    public static String APP_COMPANY = "";
    public static String APP_NAME = "";

    //true表示处于设计过程
    public static Boolean APP_DEBUG = true;

    //其实是包名
    public static String APPLICATION_ID = "";

    /**
     * 渠道名称
     */
    public static String CHANNEL = "";

    public static int VERSION_CODE = 0;//版本号

    public static String VERSION = "";

    public static int app_icon = 0;

    /**
     * 配置服务器地址（Share 的两个请求都发往这里）
     */
    public static String CONFIG_SERVER = "http://config.appvendor.example:8008";
}
