/*
 * Shows a modal consent dialog whose text embeds two tappable policy links and which only accepts
 * agreement once a checkbox is ticked. onCreate builds the view and the linked text, and the
 * shared click listener and the two link spans report every user choice through the Callback
 * supplied to the constructor.
 */
package com.prilania.commonlibrary.widget.dialog;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatDialog;

import com.prilania.commonlibrary.R;

/**
 * 隐私弹窗
 */
public class PermissionsDialog extends AppCompatDialog {
    private TextView tvContent;
    private TextView tv_no;
    private TextView tv_yes;

    private CheckBox cb_confirm;
    /**
     * Used without a null check in every click path, so a null callback throws on the first button
     * or link tap.
     */
    private Callback callback;
    private Context currentContext;
    public PermissionsDialog(Context context, Callback callback) {
        super(context);
        this.callback = callback;
        this.currentContext = context;
    }
    /**
     * Shared by both buttons and dispatched on the clicked view's id; any other id is ignored.
     */
    View.OnClickListener clickListener=new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int i = v.getId();
            if (i == R.id.tv_no) {
                dismiss();
                callback.onNo();
             } else if (i == R.id.tv_yes) {
                // While the checkbox is unticked, the tap only shows a toast and the dialog stays
                // open.
                if (!cb_confirm.isChecked()){
                    Toast.makeText(currentContext, "请勾选阅读同意条款", Toast.LENGTH_SHORT).show();
                    return;
                }
                // The dialog is closed before the callback runs, on both the agree and decline
                // paths.
                dismiss();
                callback.onYes();
            }
        }
    };


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_permissions);
        tvContent = findViewById(R.id.tv_content);
        tv_no = findViewById(R.id.tv_no);
        tv_yes = findViewById(R.id.tv_yes);
        tv_yes.setOnClickListener(clickListener);
        tv_no.setOnClickListener(clickListener);
        cb_confirm = findViewById(R.id.cb_confirm);

        // With both flags off, neither the back key nor an outside touch can close the dialog,
        // leaving only the two buttons.
        setCanceledOnTouchOutside(false);
        setCancelable(false);

        SpannableString privacyPolicy = new SpannableString("《隐私政策》");
        //设置文字为可单击的状态
        privacyPolicy.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View view) {
                callback.onYinsi();
            }
            @Override
            public void updateDrawState(TextPaint ds) {
                // Not calling super means only the colour is set, so the link is drawn without the
                // default underline.
                ds.setColor(Color.parseColor("#3C73FB"));
            }
        },0, privacyPolicy.length(),Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);


        SpannableString userAgreement = new SpannableString("《用户协议》");
        userAgreement.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View view) {
                callback.onXieyi();
            }
            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(Color.parseColor("#3C73FB")  );
            }
        },0, userAgreement.length(),Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);


        tvContent.setText("感谢您使用本app！\n我们非常重视您的隐私和个人信息保护。在您使用前，请认真阅读：");
        tvContent.append(privacyPolicy);
        tvContent.append("和");
        tvContent.append(userAgreement);
        tvContent.append("。我们将严格按照前述政策，为您提供更好的服务。如您同意该隐私政策，请点击“同意”并开始使用我们的产品及服务。");

        // Without LinkMovementMethod the TextView does not route touches to the ClickableSpans,
        // and the two links would not respond.
        tvContent.setMovementMethod(LinkMovementMethod.getInstance());
    }

    public interface Callback{
        void onNo();
        void onYes();

        void onYinsi();     //隐私政策

        void  onXieyi();    //用户协议
    }
}
