/*
 * Builds a full-width share sheet from popupwindow_share with two share rows and a cancel text,
 * shown at the bottom centre of a parent view. Both rows send their clicks to the listener the
 * caller passes, and the popup does not dismiss itself on those clicks; only cancel dismisses
 * directly. backgroundAlpha writes the host Activity's window alpha, and every call here passes 1,
 * so the screen behind stays fully opaque both while shown and after dismissal.
 */
package com.belnedor.anniversary.widget.pop;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.belnedor.anniversary.R;

public class RewritePopwindow extends PopupWindow {

    private View mView;

    public RewritePopwindow(Activity context, View.OnClickListener itemsOnClick) {

        super(context);

        initView(context, itemsOnClick);
    }

    private void initView(final Activity context, View.OnClickListener itemsOnClick) {
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // The inflated view is kept in mView and becomes the window's content below, so the views
        // found here are the ones the user sees.
        mView = inflater.inflate(R.layout.popupwindow_share, null);

        LinearLayout llWechat =   mView.findViewById(R.id.ll_wechat);
        LinearLayout llQq = mView.findViewById(R.id.ll_qq);
         TextView cancle =   mView.findViewById(R.id.share_cancle);
         cancle.setOnClickListener(new View.OnClickListener() {
             @Override
             public void onClick(View v) {

                 // dismiss() also fires the dismiss listener set below, so the alpha reset on the
                 // next line runs a second time.
                 RewritePopwindow.this.dismiss();


                 backgroundAlpha(context, 1f);
             }
         });
        //设置按键监听
        llWechat.setOnClickListener(itemsOnClick);
        llQq.setOnClickListener(itemsOnClick);
        this.setContentView(mView);
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);

        this.setFocusable(true);
        this.setTouchable(true);
        //点击外部popueWindow消失
        this.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        //添加pop窗口关闭事件，主要是实现关闭时改变背景的透明度
        backgroundAlpha(context, 1f);
        this.setOnDismissListener(new OnDismissListener() {

            @Override
            public void onDismiss() {
                backgroundAlpha(context, 1f);
            }
        });

    }

    /**
     * 显示popupWindow
     *
     * @param parentView 父控件
     */
    public void show(View parentView) {
        showAtLocation(parentView, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);

    }

    /**
     * 设置添加屏幕的背景透明度
     *
     * @param context
     * @param bgAlpha 屏幕透明度0.0-1.0 1表示完全不透明
     */
    public void backgroundAlpha(Activity context, float bgAlpha) {
        // Sets alpha on the window attributes and reapplies them with setAttributes so the change
        // takes effect; FLAG_DIM_BEHIND is added on each call and is never cleared in this class.
        WindowManager.LayoutParams lp = context.getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        context.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        context.getWindow().setAttributes(lp);
    }

}
