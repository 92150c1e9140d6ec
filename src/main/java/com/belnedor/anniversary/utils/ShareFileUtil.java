/*
 * A lazily created singleton that sends an image file to a fixed activity of WeChat or QQ. For QQ,
 * a bitmap is first written as PNG into the cache directory. Both then go through share, which
 * wraps the file in a FileProvider content Uri, grants read access and starts the target activity,
 * or shows a toast when that app is not installed.
 */
package com.belnedor.anniversary.utils;

import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;

import androidx.core.content.FileProvider;

import com.prilania.commonlibrary.utils.ToastUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Hands an image to WeChat or QQ with a share intent.
 */
public class ShareFileUtil {

    private static ShareFileUtil instance;
    private final Context context;

    private ShareFileUtil(Context context) {
        this.context = context;
    }

    public static ShareFileUtil getInstance(Context context) {
        if (instance == null) {
            // The application context is kept instead of the caller's, so the singleton holds no
            // activity.
            instance = new ShareFileUtil(context.getApplicationContext());
        }
        return instance;
    }

    public void shareWechatFriend(File file) {
        share(file, new ComponentName("com.tencent.mm", "com.tencent.mm.ui.tools.ShareImgUI"), "微信");
    }

    public void shareImageToQQ(Bitmap bitmap) {
        // The file name never changes, so each QQ share overwrites the image from the last one.
        File file = new File(context.getCacheDir(), "share_qq.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            ToastUtils.showShort("图片处理失败");
            // Stops before sharing when the image could not be written.
            return;
        }
        share(file, new ComponentName("com.tencent.mobileqq", "com.tencent.mobileqq.activity.JumpActivity"), "QQ");
    }

    private void share(File file, ComponentName app, String appName) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setComponent(app);
        intent.setType("image/*");
        // The authority is the package name plus .fileprovider; getUriForFile throws unless a
        // provider with that authority is set up to serve the file's directory.
        intent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file));
        // Read permission lets the other app open the content Uri, and NEW_TASK is needed because
        // the activity is started from the application context.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            ToastUtils.showShort("未安装" + appName);
        }
    }
}
