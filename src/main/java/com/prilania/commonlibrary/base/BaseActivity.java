/*
 * Base for activities: whenever a subclass calls either setContentView overload, Butter Knife is
 * bound and then initView and bindEvent run in that order. It also keeps the activity as mContext,
 * holds an optional presenter, offers shortcuts for starting other activities and owns one loading
 * dialog made on first use.
 */
package com.prilania.commonlibrary.base;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

/**
 * Binds the views once the content is set, then runs initView and bindEvent.
 */
public abstract class BaseActivity<P extends BasePresenter> extends AppCompatActivity implements View.OnClickListener {

    protected Activity mContext;
    protected P presenter;
    private ProgressDialog loadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set after super.onCreate, so a subclass that sets its content after calling super can
        // use it in initView.
        mContext = this;
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Binding has to follow the content being set, or Butter Knife finds no views; this is why
        // initView and bindEvent can use bound fields.
        onContentSet();
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        onContentSet();
    }

    private void onContentSet() {
        ButterKnife.bind(this);
        initView();
        bindEvent();
    }

    public abstract void initView();

    public abstract void bindEvent();

    /**
     * Only stores the presenter; nothing here calls it, so initView sees it only if it was set
     * before setContentView.
     */
    protected void createPresenter(P presenter) {
        this.presenter = presenter;
    }

    public void skipAct(Class<?> clazz) {
        startActivity(new Intent(this, clazz));
    }

    public void skipAct(Class<?> clazz, Bundle bundle) {
        Intent intent = new Intent(this, clazz);
        // The bundle's entries are copied into the intent as extras for the started activity.
        intent.putExtras(bundle);
        startActivity(intent);
    }

    public void showLoadingDialog() {
        // Made once and reused, so repeated calls show the same dialog.
        if (loadingDialog == null) {
            loadingDialog = new ProgressDialog(this);
            loadingDialog.setMessage("加载中...");
        }
        loadingDialog.show();
    }

    public void hideLoadingDialog() {
        // Does nothing when the dialog has never been shown.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }
}
