/*
 * Calls the common library's pieces directly: Share's ad and config requests against local HTTP
 * servers, ExceptionEngine's mapping of errors to APIException codes and messages, and
 * SingleSelectedPop's marking and callback. Both network tests point AppConfigInfo.CONFIG_SERVER
 * at their own server and wait, for at most 10 seconds, for answers that arrive on other threads.
 */
package com.prilania.commonlibrary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.belnedor.anniversary.AppTest;
import com.bumptech.glide.load.HttpException;
import com.google.gson.JsonParseException;
import com.prilania.commonlibrary.baseUi.FeedbackActivity;
import com.prilania.commonlibrary.common.ExceptionEngine;
import com.prilania.commonlibrary.entitys.APIException;
import com.prilania.commonlibrary.entitys.AppAdConfig;
import com.prilania.commonlibrary.entitys.AppConfigData;
import com.prilania.commonlibrary.entitys.SingleSelectedEntity;
import com.prilania.commonlibrary.utils.AppConfigInfo;
import com.prilania.commonlibrary.utils.Share;
import com.prilania.commonlibrary.utils.SharedPreferencesUtil;
import com.prilania.commonlibrary.widget.pop.SingleSelectedPop;
import com.sun.net.httpserver.HttpServer;
import com.viterbi.configserver.ConfigServer;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLog;

import java.net.ConnectException;
import java.net.InetSocketAddress;
import java.net.SocketTimeoutException;
import java.util.Arrays;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * Job 13: the common library's calls, each from one short caller.
 */
public class LibraryTest extends AppTest {

    @Test
    public void shareFetchesAndStoresTheAdIdsAndTheAppConfig() throws Exception {
        // The server answers from a JSON file, and CONFIG_SERVER is set to its port so that both
        // Share requests go to it.
        ConfigServer server = new ConfigServer("stubs/config-server.json", 0);
        try {
            AppConfigInfo.CONFIG_SERVER = "http://localhost:" + server.getPort();
            // The latch counts two, one per callback, and the one-element array lets the anonymous
            // callback hand back the config.
            CountDownLatch answered = new CountDownLatch(2);
            AppConfigData[] config = new AppConfigData[1];
            Share.ShareDataRequestCallBack callBack = new Share.ShareDataRequestCallBack() {
                @Override
                public void onAppConfigDataRespone(AppConfigData appConfigData) {
                    config[0] = appConfigData;
                    answered.countDown();
                }

                @Override
                public void onAppVariableDataRespone(AppAdConfig adConfig) {
                    answered.countDown();
                }
            };
            Share.getInstance().getAppVariableInfo(app(), 1001, callBack);
            Share.getInstance().getAppConfigData(callBack);
            // Waits up to 10 seconds, so the stored ad IDs are read only after both callbacks have
            // run.
            assertTrue(answered.await(10, TimeUnit.SECONDS));
            AppAdConfig stored = SharedPreferencesUtil.getAppAdConfig(app());
            assertEquals("5000001", stored.getAppID());
            assertEquals("887000001", stored.getSplashID());
            assertEquals("946000004", stored.getRewardID());
            // With the served data, showAllAD is true and isReview is false.
            assertTrue(Share.getInstance().showAllAD());
            assertEquals("一言一句", config[0].getApp_name());
            assertFalse(Share.getInstance().isReview);
        } finally {
            server.stop();
        }
    }

    @Test
    public void repliesThatAreNotTheExpectedJsonCrashNothing() throws Exception {
        // Port 0 lets the system pick a free port, which is read back through getAddress.
        HttpServer server = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
        // One path answers with an HTML page and the other with JSON whose data is null, so
        // neither reply has the shape the parsers expect.
        reply(server, "/get_variable_info", "<html><body>502 Bad Gateway</body></html>");
        reply(server, "/app_config", "{\"code\":0,\"data\":null}");
        server.start();
        List<Throwable> crashes = new CopyOnWriteArrayList<>();
        // Crashes on the request threads go to the default handler, which collects them here. The
        // old handler is put back in finally.
        Thread.UncaughtExceptionHandler before = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> crashes.add(e));
        try {
            AppConfigInfo.CONFIG_SERVER = "http://localhost:" + server.getAddress().getPort();
            // Null callbacks are passed, so the requests must also cope with having no one to
            // tell.
            Share.getInstance().getAppVariableInfo(app(), 1001, null);
            Share.getInstance().getAppConfigData(null);
            long end = System.currentTimeMillis() + 10000;
            // Each request ends either in a crash or in a log line under tag Share starting with
            // "onResponse: ". The loop waits for two such outcomes or for 10 seconds.
            while (crashes.size() + ShadowLog.getLogsForTag("Share").stream().filter(log -> log.msg.startsWith("onResponse: ")).count() < 2
                    && System.currentTimeMillis() < end) {
                Thread.sleep(20);
            }
            // Comparing the list's text puts any crash into the failure message.
            assertEquals("[]", crashes.toString());
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(before);
            server.stop(0);
        }
    }

    private static void reply(HttpServer server, String path, String body) {
        // Each hit on the path gets status 200 with the body's exact UTF-8 length, and then the
        // exchange is closed.
        server.createContext(path, exchange -> {
            byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, bytes.length);
            exchange.getResponseBody().write(bytes);
            exchange.close();
        });
    }

    @Test
    public void exceptionsMapToTheirCodesAndMessages() {
        // Timeouts and failed connections share code 1002, parse errors give 1001, and an HTTP
        // error keeps its status as the code.
        assertApi("1002", "网络连接超时,请检查网络.", new SocketTimeoutException());
        assertApi("1002", "连接失败,请检查网络.", new ConnectException());
        assertApi("1001", "数据解析错误.", new JsonParseException("bad"));
        assertApi("404", "后台连接失误.", new HttpException(404));
        assertApi("302", "请求重定向.", new HttpException(302));
        // Any other error gives 1000 and a message made of a fixed prefix and the exception's
        // toString, here java.lang.IllegalStateException: boom.
        APIException unknown = ExceptionEngine.handleException(new IllegalStateException("boom"));
        assertEquals("1000", unknown.getCode());
        assertEquals("网络请求未知错误.java.lang.IllegalStateException: boom", unknown.getMessage());
    }

    @Test
    public void singleSelectedPopMarksTheSelectedAndCallsBackThePick() {
        // The pop is shown over a visible activity's decor view, which gives it a window to anchor
        // to.
        Activity activity = Robolectric.buildActivity(FeedbackActivity.class).setup().visible().get();
        SingleSelectedPop pop = new SingleSelectedPop(activity);
        List<SingleSelectedEntity> list = Arrays.asList(new SingleSelectedEntity("1", "红"), new SingleSelectedEntity("2", "蓝"));
        Object[] picked = new Object[1];
        // list.get(1) is passed as the selected entry, and the lambda stores whatever the pick
        // hands back.
        pop.showPop(activity.getWindow().getDecorView(), list, list.get(1), (view, position, entity) -> picked[0] = entity);
        assertTrue(pop.isShowing());

        RecyclerView rows = pop.getContentView().findViewById(R.id.recycler_corlor);
        // The selected row 1 is orange and the other black. Tapping row 0 closes the pop and calls
        // back with that same entity object.
        assertEquals(ContextCompat.getColor(activity, R.color.black), name(rows, 0).getCurrentTextColor());
        assertEquals(ContextCompat.getColor(activity, R.color.colorOrangeF97), name(rows, 1).getCurrentTextColor());
        click(row(rows, 0));
        assertFalse(pop.isShowing());
        assertSame(list.get(0), picked[0]);
    }

    private static TextView name(RecyclerView rows, int position) {
        return row(rows, position).findViewById(R.id.tv_name);
    }

    private static void assertApi(String code, String message, Throwable error) {
        APIException api = ExceptionEngine.handleException(error);
        assertEquals(code, api.getCode());
        assertEquals(message, api.getMessage());
        // The original error is kept as the cause, as the same object.
        assertSame(error, api.getCause());
    }
}
