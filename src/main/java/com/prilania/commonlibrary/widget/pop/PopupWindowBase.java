/*
 * Shared helpers for popup wrappers that hold an activity, a PopupWindow and its view. Subclasses
 * assign mContext and popWindow, then call packagePopWindow to dim the activity window and restore
 * it on dismiss; getPX converts sizes and popDismiss closes the popup.
 */
package com.prilania.commonlibrary.widget.pop;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;

public class PopupWindowBase {

    private final static String  TAG = PopupWindowBase.class.getSimpleName();

    /**
     * Must be set by subclasses before getPX or packagePopWindow, since both read it.
     */
    protected  Activity  mContext;

    protected  PopupWindow popWindow;
    protected  View view;

    public interface OnClickListener {
        void onClick(Object bean);
    }



    public interface OnClickInputListener {
        void onClick(Object bean,String data);
    }

    protected void backgroundAlpha(Activity context, float bgAlpha) {
        WindowManager.LayoutParams lp = context.getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        // Exact comparison: only 1 clears the dim flag, and any other value, such as 0.8, keeps
        // the activity window faded with dimming on.
        if (bgAlpha == 1) {
            context.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        } else {
            context.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
        context.getWindow().setAttributes(lp);
    }



    protected int getPX(int DP){
        float density = mContext.getResources().getDisplayMetrics().density;
        // Rounds to the nearest pixel, e.g. 10 dp at density 2.75 gives 27.5 + 0.5 = 28.
        return  (int)(DP * density + 0.5f);
    }

    public void popDismiss(){
        if(popWindow != null && popWindow.isShowing()){
            popWindow.dismiss();
        }
    }


    protected void packagePopWindow(){
        //关闭的时候 重置界面
        popWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(mContext,1f);
            }
        });
        popWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        backgroundAlpha(mContext,0.8f);
    }

}
