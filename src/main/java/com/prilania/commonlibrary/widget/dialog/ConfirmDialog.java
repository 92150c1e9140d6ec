/*
 * Builds an AlertDialog with the message and two buttons, routing the negative one to the
 * listener's cancel and the positive one to its confirm.
 */
package com.prilania.commonlibrary.widget.dialog;

import android.content.Context;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

/**
 * A message with cancel and confirm; each button calls its listener.
 */
public class ConfirmDialog extends AlertDialog {

    public ConfirmDialog(Context context, String message, final OnDialogClickListener listener) {
        super(context);
        setMessage(message);
        setButton(BUTTON_NEGATIVE, "取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                listener.cancel();
            }
        });
        setButton(BUTTON_POSITIVE, "确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                listener.confirm();
            }
        });
    }

    /**
     * The buttons dismiss the dialog after their call; closing it with back calls neither method,
     * as no cancel listener is set.
     */
    public interface OnDialogClickListener {
        void confirm();

        void cancel();
    }
}
