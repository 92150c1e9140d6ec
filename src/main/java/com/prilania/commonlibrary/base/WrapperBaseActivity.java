/*
 * Wraps each layout a subclass sets inside activity_wrapper, in its fl_content frame under a title
 * bar. The bar's back arrow finishes the activity, and its right text can be shown and sent to the
 * activity's own click handling.
 */
package com.prilania.commonlibrary.base;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.prilania.commonlibrary.R;

/**
 * Puts the screen's layout under a title bar with a back button, a title and an optional right
 * action.
 */
public abstract class WrapperBaseActivity<P extends BasePresenter> extends BaseActivity<P> {

    @BindView(R.id.iv_title_back)
    ImageView ivTitleBack;
    @BindView(R.id.tv_title_bar)
    TextView tvTitleBar;
    @BindView(R.id.tv_title_right)
    TextView tvTitleRight;

    @Override
    public void setContentView(int layoutResID) {
        View root = getLayoutInflater().inflate(R.layout.activity_wrapper, null);
        getLayoutInflater().inflate(layoutResID, root.findViewById(R.id.fl_content), true);
        // Calls the View overload, not this int one, so the wrapping does not repeat.
        setContentView(root);
    }

    protected void initToolBar(String title) {
        tvTitleBar.setText(title);
        ivTitleBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    protected void showRightTitle(String title) {
        tvTitleRight.setText(title);
        tvTitleRight.setVisibility(View.VISIBLE);
    }

    /**
     * Right-title clicks go to this activity as its OnClickListener.
     */
    protected void setRightTitleOnClickListener() {
        tvTitleRight.setOnClickListener(this);
    }
}
