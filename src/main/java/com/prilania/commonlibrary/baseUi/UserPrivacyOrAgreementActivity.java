/*
 * Shows the privacy policy or the user agreement, chosen by the "type" extra. initView checks the
 * extras and picks an asset file. It reads the file on a background thread and fills in
 * placeholders, then loads the result into a WebView on the UI thread. Pull-to-refresh only hides
 * the spinner.
 */
package com.prilania.commonlibrary.baseUi;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.blankj.utilcode.util.ResourceUtils;
import com.prilania.commonlibrary.R;
import com.prilania.commonlibrary.base.WrapperBaseActivity;
import com.prilania.commonlibrary.widget.view.VTBRefreshLayout;

/**
 * 用户隐私或者用户协议
 */

public class UserPrivacyOrAgreementActivity extends WrapperBaseActivity {


    //========================变量
    private String content = "";
    private String type = "";
    /**
     * These field defaults are replaced in initView by the matching intent extras.
     */
    private String channel_type = "huawei";
    private String dataInfo = "";
    private String replayCompanyName = "示例公司";
    private String replayAppName = "";
    private String fileName = "";
    String data = "";
    //=======================控件布局
    @BindView(R.id.tvContent)
    WebView tvContent;
    @BindView(R.id.swipe_fresh)
    VTBRefreshLayout swipe_fresh;

    //==================================生命周期======================
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_pravicy_or_agreement);
        swipe_fresh.setColorSchemeResources(R.color.colorGrey7D8);
        swipe_fresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Once content has loaded, the spinner stays for one second before hiding; before
                // that it is hidden at once.
                if (!dataInfo.isEmpty()) {

                    tvContent.postDelayed(new Runnable() {
                        @Override
                        public void run() {

                            swipe_fresh.setRefreshing(false);
                        }
                    }, 1000);
                } else {
                    swipe_fresh.setRefreshing(false);
                }
            }
        });
        swipe_fresh.setOnLoadListener(new VTBRefreshLayout.OnLoadListener() {
            @Override
            public void onLoad() {


            }
        });
    }
    //==============================初始化控件====================================================

    @Override
    public void bindEvent() {

    }

    @Override
    public void initView() {

        type = getIntent().getStringExtra("type");
        // Without a type nothing can be chosen, so the screen closes.
        if (type == null || type.isEmpty()) {
            this.finish();
            return;
        }

        channel_type = getIntent().getStringExtra("channelType");
        if (type.equals(PRIVACY.privacy.name())) {

            // Only the privacy page needs channelType, because it becomes part of the file name;
            // the agreement reads a fixed file.
            if (channel_type == null || channel_type.isEmpty()) {
                this.finish();
                return;
            }
        }

        replayCompanyName = getIntent().getStringExtra("replayCompanyName");
        replayAppName = getIntent().getStringExtra("replayAppName");
        if (type.equals(PRIVACY.privacy.name())) {
            initToolBar("隐私政策");
            // For example, channelType "abc" gives the asset path "web/privacy_abc.html".
            fileName = "web/privacy_" + channel_type + ".html";
        } else if (type.equals(PRIVACY.agreement.name())) {
            initToolBar("用户协议");
            fileName = "useragreement.txt";
        }


        new Thread(new Runnable() {
            @Override
            public void run() {
                // The asset is read off the UI thread; the WebView may only be used on the UI
                // thread, which is why runOnUiThread is called below.
                data = ResourceUtils.readAssets2String(fileName);

                // Each "***" is replaced with the app name and each "###" with the company name;
                // the stars are escaped because replaceAll treats its pattern as a regex.
                dataInfo = data.replaceAll("\\*\\*\\*", replayAppName).replaceAll("###", replayCompanyName);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        tvContent.getSettings().setDefaultTextEncodingName("utf-8");
                        // Both the HTML policy and the .txt agreement are loaded as text/html in
                        // UTF-8.
                        tvContent.loadDataWithBaseURL(null, dataInfo, "text/html", "utf-8", null);

                    }
                });
            }
        }).start();

    }

    @Override
    public void onClick(View v) {

    }
    //===============================逻辑======================================

    public enum PRIVACY {
        /**
         * These names are compared with the "type" extra, so callers pass PRIVACY.privacy.name()
         * or PRIVACY.agreement.name().
         */
        privacy, agreement
    }


}
