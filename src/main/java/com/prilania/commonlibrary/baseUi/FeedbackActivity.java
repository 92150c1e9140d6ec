/*
 * Collects feedback text and offers a contact number. A text watcher keeps a character counter
 * under the input. The submit button checks that the input is not empty, shows a "submitted" toast
 * and closes the screen. Tapping the contact row copies the shown number to the clipboard.
 */
package com.prilania.commonlibrary.baseUi;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.prilania.commonlibrary.R;
import com.prilania.commonlibrary.base.WrapperBaseActivity;
import com.prilania.commonlibrary.utils.ToastUtils;

/**
 * 意见反馈
 */
public class FeedbackActivity extends WrapperBaseActivity {


    //=======================控件布局
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.tv_tip)
    TextView tvTip;
    @BindView(R.id.tv_qq)
    TextView tvQq;
    //==================================生命周期======================
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback);
    }
    //==============================初始化控件====================================================

    @Override
    public void bindEvent() {

    }

    @Override
    public void initView() {

        initToolBar("意见反馈");
        // The copy action reads the number back from this view, so changing it here also changes
        // what gets copied.
        tvQq.setText("100000001");
        etContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                // Shows the current length over 200, so 37 typed characters give "37/200"; the 200
                // is display text only, and this watcher does not shorten the input.
                tvTip.setText(s.toString().length() + "/200");
            }
        });
    }

    @Override
    public void onClick(View v) {

    }
    //===============================逻辑======================================

    @OnClick({R.id.tv_commit,R.id.layout_qq})
    public void onViewClicked(View view) {
        int id = view.getId();
        //确定
        if (id == R.id.tv_commit) {
            String content = etContent.getText().toString();
            // Only a zero-length string is rejected here, so text made only of spaces passes and
            // is accepted.
            if (TextUtils.isEmpty(content)) {

                ToastUtils.showShort("请输入反馈意见");
                return;
            }
            ToastUtils.showShort("已提交");
            finish();
        } else if (id == R.id.layout_qq) {
            ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
            // The label "qq" is only clip metadata; what gets pasted is the view's current text.
            clipboard.setPrimaryClip(ClipData.newPlainText("qq", tvQq.getText().toString()));
            ToastUtils.showShort("已复制到剪切板");
        }
    }
}
