/*
 * Fetches app settings from the config server over OkHttp. getAppVariableInfo downloads ad IDs
 * into the single shared AppAdConfig, saves them through SharedPreferencesUtil and hands them to
 * the callback. getAppConfigData downloads app info, sets isReview and passes a parsed
 * AppConfigData to the callback. Both requests are asynchronous, and their replies are handled on
 * OkHttp's background thread, not the UI thread. Both methods store their callback in the one
 * finishCallback field, so whichever method was called last receives every later reply, including
 * the other request's.
 */
package com.prilania.commonlibrary.utils;

import android.content.Context;
import android.util.Log;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.prilania.commonlibrary.entitys.AppAdConfig;
import com.prilania.commonlibrary.entitys.AppConfigData;

import java.io.IOException;
import java.util.UUID;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class Share {

    private static Share instance;
    private ShareDataRequestCallBack finishCallback;
    private AppAdConfig adConfig;//广告ID


    public String TAG = Share.class.getSimpleName();

    /**
     * Set from the review field of the app_config reply, and stays false until that reply has been
     * parsed.
     */
    public boolean isReview = false;

    /**
     * Reads only the in-memory config, so it stays false until a getAppVariableInfo reply has been
     * processed in this process.
     */
    public boolean showAllAD() {
        return adConfig.isShowAllAd();
    }

    public AppAdConfig getAppAdConfig() {
        return adConfig;
    }

    private Share() {
        adConfig = new AppAdConfig();
    }

    /**
     * Creates the instance on the first call and returns the same object afterwards, so the ad
     * config it holds lasts across requests for the life of the process.
     */
    public static Share getInstance() {
        if (instance == null) {
            instance = new Share();
        }
        return instance;
    }


    /**
     * 生成num长度随机数方法
     */
    public String GernerateIDStr(int num) {
        // Each UUID string is 36 characters with four dashes, so the two joined give 64 hex
        // characters once the dashes are removed. A num of 64 returns all of them, and 10 returns
        // the first 10. A num of 65 or more returns an empty string, and a negative num makes
        // substring throw.
        String guid = "";
        if (num < 65) {
            UUID uuid1 = UUID.randomUUID();
            UUID uuid2 = UUID.randomUUID();
            String s1 = uuid1.toString();
            String s2 = uuid2.toString();
            guid = (s1 + s2).replaceAll("-", "").substring(0, num);
        }
        return guid;
    }

    /**
     * 获取广告数据
     */
    public void getAppVariableInfo(Context context, int app_id, ShareDataRequestCallBack callBack) {
        this.finishCallback = callBack;
        // app_id is inserted as a decimal integer, and key is fixed at AD.
        String url_get = String.format(AppConfigInfo.CONFIG_SERVER + "/get_variable_info?app_id=%d&key=AD", app_id);
        Log.d(TAG, "======= getAppVariableInfo" + url_get);

        OkHttpClient client_get = new OkHttpClient();
        Request request = new Request.Builder()
                .url(url_get)
                .get()
                .build();

        Call call = client_get.newCall(request);

        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // A network failure is only logged. The callback is not called, so a caller
                // waiting on it gets nothing.
                Log.d(TAG, "onFailure: " + e.getMessage());
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // Reading the body can throw IOException, which propagates out of onResponse
                // instead of reaching the RuntimeException catch below.
                String body = response.body().string();
                Log.d(TAG, "getAppVariableInfo onResponse: " + body);

                try {
                    JsonElement jsonElement = new JsonParser().parse(body);
                    if (jsonElement.isJsonObject()) {
                        JsonObject rootObj = jsonElement.getAsJsonObject();
                        int status = rootObj.get("status").getAsInt();
                        // Only 10000 counts as success. Any other status logs the server's msg
                        // field.
                        if (status == 10000) {
                            JsonObject dataObj = rootObj.get("data").getAsJsonObject();
                            if (dataObj != null) {
                                int sta = dataObj.get("status").getAsInt();
                                // Any data status other than 2 turns showAllAd on. Nothing in
                                // Share sets it back to false, so once true it stays true on the
                                // singleton.
                                if (sta != 2) {
                                    adConfig.setShowAllAd(true);
                                }
                                // val holds the ad IDs as a JSON string, so it is parsed a second
                                // time. All six keys must be present and non-null, or a null get
                                // result or getAsString throws and the catch below abandons the
                                // update. Fields set before the failure stay changed.
                                String val = dataObj.get("val").getAsString();
                                JsonElement jValElement = JsonParser.parseString(val);
                                if (jValElement.isJsonObject()) {
                                    JsonObject jVal = jValElement.getAsJsonObject();

                                    adConfig.setAppID(jVal.get("appid").getAsString());
                                    adConfig.setSplashID(jVal.get("splash_id").getAsString());
                                    adConfig.setBannerID(jVal.get("banner_id").getAsString());
                                    adConfig.setChapinHalfID(jVal.get("chapin_half_id").getAsString());
                                    adConfig.setChapinFullID(jVal.get("chapin_full_id").getAsString());
                                    adConfig.setRewardID(jVal.get("reward_id").getAsString());
                                    // Saving happens before the callback, so code reading the
                                    // preferences inside the callback already sees the new IDs.
                                    SharedPreferencesUtil.setAppAdConfig(context, adConfig);
                                    if (Share.this.finishCallback != null) {
                                        Share.this.finishCallback.onAppVariableDataRespone(adConfig);

                                    }
                                } else {
                                    Log.d("Share", "not a json object");
                                }

                            }
                        } else {
                            String msg = rootObj.get("msg").getAsString();
                            Log.d("Share", msg);
                        }

                    }
                } catch (RuntimeException e) {
                    // not the JSON that is expected (an error page, a missing or null field)
                    Log.d(TAG, "onResponse: " + e);
                }
            }
        });
    }

    /**
     * 获取设置信息
     */
    public void getAppConfigData(ShareDataRequestCallBack callBack) {
        this.finishCallback = callBack;
        long timestamp = System.currentTimeMillis();
        // A fresh 64-character random string and the current millisecond time go into every
        // request, so no two URLs are alike.
        String nonce = GernerateIDStr(64);

        String url = String.format(
                AppConfigInfo.CONFIG_SERVER + "/app_config?app_id=%s&app_version=%s&timestamp=%s&nonce=%s&app_type=%d",
                AppConfigInfo.APPLICATION_ID,
                AppConfigInfo.VERSION,
                timestamp,
                nonce,
                0);
        Log.d(TAG, "======= getAppConfigData " + url);
        OkHttpClient client = new OkHttpClient();
        Request request = new Request.Builder()
                .url(url)
                .get()
                .build();

        Call call = client.newCall(request);

        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Log.d(TAG, "onFailure: " + e.getMessage());
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {


                String body = response.body().string();
                Log.d(TAG, "getAppConfigData onResponse: " + body);

                try {
                    JsonElement jsonElement = new JsonParser().parse(body);
                    if (jsonElement.isJsonObject()) {
                        JsonObject rootObj = jsonElement.getAsJsonObject();
                        // Unlike getAppVariableInfo, there is no status check here. A reply
                        // without a data object throws and lands in the catch.
                        JsonObject dataObj = rootObj.get("data").getAsJsonObject();
                        if (dataObj != null) {
                            // isReview is updated before app_info is read, so it keeps the new
                            // value even if parsing app_info then fails.
                            isReview = dataObj.get("review").getAsBoolean();

                            JsonObject appInfo = dataObj.get("app_info").getAsJsonObject();

                            if (appInfo != null) {
                                AppConfigData appConfigData = Share.this.parserAppInfo(appInfo);
                                if (Share.this.finishCallback != null) {
                                    Share.this.finishCallback.onAppConfigDataRespone(appConfigData);
                                }
                            }
                        }
                    }
                } catch (RuntimeException e) {
                    // not the JSON that is expected (an error page, a missing or null field)
                    Log.d(TAG, "onResponse: " + e);
                }
            }
        });

    }

    /**
     * Copies eleven fields from app_info. A JSON null skips that field and leaves it unset. A key
     * missing altogether makes get return null and throws, which the caller's catch turns into a
     * log line with no callback.
     */
    private AppConfigData parserAppInfo(JsonObject appInfo) {
        AppConfigData appConfigData = new AppConfigData();
        if (!appInfo.get("id").isJsonNull()) {
            appConfigData.setId(appInfo.get("id").getAsInt());
        }
        if (!appInfo.get("app_id").isJsonNull()) {
            appConfigData.setApp_id(appInfo.get("app_id").getAsString());
        }
        if (!appInfo.get("create_time").isJsonNull()) {
            appConfigData.setCreate_time(appInfo.get("create_time").getAsString());
        }
        if (!appInfo.get("update_time").isJsonNull()) {
            appConfigData.setUpdate_time(appInfo.get("update_time").getAsString());
        }
        if (!appInfo.get("app_name").isJsonNull()) {
            appConfigData.setApp_name(appInfo.get("app_name").getAsString());
        }
        if (!appInfo.get("account_id").isJsonNull()) {
            appConfigData.setAccount_id(appInfo.get("account_id").getAsString());
        }
        if (!appInfo.get("icon").isJsonNull()) {
            appConfigData.setIcon(appInfo.get("icon").getAsString());
        }

        if (!appInfo.get("app_type").isJsonNull()) {
            appConfigData.setApp_type(appInfo.get("app_type").getAsInt());
        }
        if (!appInfo.get("app_version").isJsonNull()) {
            appConfigData.setApp_version(appInfo.get("app_version").getAsString());
        }
        if (!appInfo.get("desc").isJsonNull()) {
            appConfigData.setDesc(appInfo.get("desc").getAsString());
        }
        if (!appInfo.get("status").isJsonNull()) {
            appConfigData.setStatus(appInfo.get("status").getAsInt());
        }
        return appConfigData;
    }


    /**
     * Both methods are called on OkHttp's background thread. onAppConfigDataRespone comes only
     * from getAppConfigData and onAppVariableDataRespone only from getAppVariableInfo, each
     * delivered to whichever callback was stored last.
     */
    public interface ShareDataRequestCallBack {
        void onAppConfigDataRespone(AppConfigData appConfigData);

        void onAppVariableDataRespone(AppAdConfig adConfig);

    }
}
