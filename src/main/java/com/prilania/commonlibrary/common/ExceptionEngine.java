/*
 * Turns a request failure into an APIException that carries a code string and a message for the
 * user. HTTP errors keep their status code, and parse errors get 1001. Connection, timeout and
 * socket errors all get 1002, each with its own message. Anything else gets 1000 with the
 * exception text appended. The stack trace and a debug log line are written first.
 */
package com.prilania.commonlibrary.common;

import android.net.ParseException;

import com.bumptech.glide.load.HttpException;
import com.google.gson.JsonParseException;
import com.prilania.commonlibrary.entitys.APIException;
import com.prilania.commonlibrary.utils.LogUtil;

import java.net.ConnectException;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import org.json.JSONException;

public class ExceptionEngine {

    /**
     * 对应HTTP的状态码
     */
    private static final int UNAUTHORIZED = 401;
    private static final int FORBIDDEN = 403;
    private static final int NOT_FOUND = 404;
    private static final int REQUEST_TIMEOUT = 408;
    private static final int INTERNAL_SERVER_ERROR = 500;
    private static final int BAD_GATEWAY = 502;
    private static final int SERVICE_UNAVAILABLE = 503;
    private static final int GATEWAY_TIMEOUT = 504;
    private static final int MOVED_TEMPORARILY = 302;
    public static    APIException handleException(Throwable e) {
        e.printStackTrace();

        e.printStackTrace();
        LogUtil.d("okhttp请求异常", e.toString());
        if (e instanceof HttpException) {
            HttpException httpException = (HttpException) e;
            //均视为网络错误
            APIException apiException = new APIException(e, String.valueOf(httpException.getStatusCode()));
            // For example, status 404 gives code "404" with the backend-failure message, while 302
            // gives code "302" with the redirect message.
            if(httpException.getStatusCode()!= MOVED_TEMPORARILY){
                apiException.setMessage("后台连接失误.");
            }else{
                apiException.setMessage("请求重定向.");
            }

            return apiException;

        } else if (e instanceof JsonParseException
                || e instanceof JSONException
                || e instanceof ParseException) {
            //均视为解析错误
            APIException ex = new APIException(e, String.valueOf(1001));
            // Gson, org.json and android.net parse failures all map to code "1001".
            ex.setMessage("数据解析错误.");

            return ex;
        } else if (e instanceof ConnectException
                || e instanceof UnknownHostException) {
            //均视为网络错误
            APIException ex = new APIException(e, String.valueOf(1002));
            // ConnectException is a subclass of SocketException, so this branch must stay ahead of
            // the SocketException branch or refused connections would get the port message.
            ex.setMessage("连接失败,请检查网络.");

            return ex;


        } else if (e instanceof SocketTimeoutException) {
            //均视为网络错误
            APIException ex = new APIException(e, String.valueOf(1002));
            ex.setMessage("网络连接超时,请检查网络.");
            return ex;

        } else if (e instanceof SocketException) {
            //均视为网络错误
            APIException ex = new APIException(e, String.valueOf(1002));
            ex.setMessage("后台端口异常.");
            return ex;

        } else {
            APIException ex = new APIException(e, String.valueOf(1000));
            // The raw exception text is appended so the cause of an unmatched failure still shows
            // in the message.
            ex.setMessage("网络请求未知错误."+e.toString());
            return ex;
        }
    }
}
