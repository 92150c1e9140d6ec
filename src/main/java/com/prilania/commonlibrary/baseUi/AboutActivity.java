/*
 * Shows the app's about screen: initView puts the app name from AppConfigInfo, the version name
 * and a logo bitmap from AppUtils into the bound views.
 */
package com.prilania.commonlibrary.baseUi;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.prilania.commonlibrary.R;
import com.prilania.commonlibrary.base.WrapperBaseActivity;
import com.prilania.commonlibrary.utils.AppConfigInfo;
import com.prilania.commonlibrary.utils.AppUtils;

/**
 * 关于我们
 */
public class AboutActivity extends WrapperBaseActivity {


    //=======================控件布局
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_version)
    TextView tvVersion;
    @BindView(R.id.iv_logo)
    ImageView iv_logo;
    //==================================生命周期======================
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);
    }
    //==============================初始化控件====================================================

    @Override
    public void bindEvent() {

    }

    @Override
    public void initView() {

        // The title text means "About us"; the name, version and logo all come from code at run
        // time, so edits to these views' text or images in the layout are replaced here.
        initToolBar("关于我们");
        tvName.setText(AppConfigInfo.APP_NAME);
        tvVersion.setText(AppUtils.getVersionName(mContext));
        iv_logo.setImageBitmap(AppUtils.getBitmap(mContext));
    }

    @Override
    public void onClick(View v) {

    }
}
