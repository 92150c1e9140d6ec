/*
 * Shows a saved label as a card on a randomly picked background and lets the user save that card
 * as a PNG or share it. The download and share buttons both render conCopy through saveImage once
 * and keep the path in pathStr, and later taps reuse that path. Share opens a RewritePopwindow
 * built with this activity. Its WeChat and QQ rows come back to onClick and send the saved file.
 */
package com.belnedor.anniversary.ui.mime.details;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;

import com.blankj.utilcode.util.StringUtils;
import com.belnedor.anniversary.R;
import com.belnedor.anniversary.common.DataProvider;
import com.belnedor.anniversary.entitys.LabelEntity;
import com.belnedor.anniversary.utils.ShareFileUtil;
import com.belnedor.anniversary.widget.pop.RewritePopwindow;
import com.prilania.commonlibrary.base.BaseActivity;
import com.prilania.commonlibrary.utils.PermissionUtil;
import com.prilania.commonlibrary.utils.ToastUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Random;

public class LabelDetailsActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_down)
    ImageView ivDown;
    @BindView(R.id.iv_share)
    ImageView ivShare;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.iv_bg)
    ImageView ivBg;
    @BindView(R.id.con_copy)
    ConstraintLayout conCopy;

    private RewritePopwindow pop;
    /**
     * Path of the saved card, null until the first successful saveImage. Once it is set, download
     * only shows a toast and share only shows the popup.
     */
    private String pathStr;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_details_label);
    }

    @Override
    public void initView() {
        pop =new RewritePopwindow(mContext,this);
        Intent intent = getIntent();
        LabelEntity en = (LabelEntity) intent.getSerializableExtra("label");
        // The list must be non-empty, because nextInt(0) throws IllegalArgumentException.
        ivBg.setImageResource(DataProvider.getListFive().get(new Random().nextInt(DataProvider.getListFive().size())));
        if (en != null) {
            tvName.setText(en.getName());
            // The date appears as year.month.day with no zero padding, since the int fields are
            // concatenated directly.
            tvTime.setText(en.getStartYear() + "." + en.getStartMonth() + "." + en.getStartDay());
        }
    }

    @Override
    public void bindEvent() {
        ivBack.setOnClickListener(this);
        ivDown.setOnClickListener(this);
        ivShare.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_down:
                // Returns with no message while storage permission is not granted, so the user
                // must tap again after granting it.
                if(!PermissionUtil.requestStoragePermissions(mContext))return;
                if(!StringUtils.isEmpty(pathStr)){
                    ToastUtils.showShort("保存成功");
                }else {
                    // Only a failed render leaves pathStr empty, so the next tap tries saveImage
                    // again.
                    pathStr =saveImage(mContext,conCopy);

                    if(!StringUtils.isEmpty(pathStr)){
                        ToastUtils.showShort("保存成功");
                    }else{
                        ToastUtils.showShort("图片处理失败");
                    }
                }
                break;
            case R.id.iv_share:
                // Same permission gate and lazy save as download, so the popup only opens once
                // pathStr holds a written file.
                if(!PermissionUtil.requestStoragePermissions(mContext))return;
                if(!StringUtils.isEmpty(pathStr)){
                    pop.show(ivShare);
                }else{
                    pathStr =saveImage(mContext,conCopy);
                    if(!StringUtils.isEmpty(pathStr)){
                        pop.show(ivShare);
                    }else{
                        ToastUtils.showShort("图片处理失败");
                    }
                }
                break;
            // Not registered in bindEvent. These clicks are reached only through RewritePopwindow,
            // which was built with this activity, and that popup is shown only after a successful
            // save has set pathStr.
            case R.id.ll_wechat:
                pop.dismiss();
                ShareFileUtil.getInstance(mContext).shareWechatFriend(new File(pathStr));
                break;
            case R.id.ll_qq:
                pop.dismiss();
                // QQ is given a Bitmap decoded from the saved file, while WeChat above is given
                // the File itself.
                ShareFileUtil.getInstance(mContext).shareImageToQQ(BitmapFactory.decodeFile(pathStr));
                break;
        }
    }

    /**
     * Takes the view's drawing cache, which already holds just the view, at the view's size. The
     * result goes to a "dearxy" folder on external storage (made when missing), named by current
     * millis, and the media scanner is asked to index it. Returns the path, or null when the file
     * cannot be written or the crop fails.
     */
    public static String saveImage(Activity activity, View v) {
        String path =
                Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "dearxy" + File.separator + System.currentTimeMillis() + ".png";
        //开启绘制缓存
        v.setDrawingCacheEnabled(true);
        //生成缓存
        v.buildDrawingCache();
        //获取bitmap
        Bitmap bitmap = v.getDrawingCache();
        // The mkdirs result is ignored. If the folder cannot be made, FileOutputStream throws
        // FileNotFoundException, which is an IOException, and the method returns null.
        new File(path).getParentFile().mkdirs();
        try {
            // The cache holds just the view, so the copy starts at its top-left. An
            // IllegalArgumentException from createBitmap ends in the null return.
            Bitmap bitmap1 =Bitmap.createBitmap(bitmap, 0, 0, v.getWidth(), v.getHeight());
            FileOutputStream fos = new FileOutputStream(path);
            // PNG is lossless, so the quality argument 100 has no effect on the output.
            bitmap1.compress(Bitmap.CompressFormat.PNG, 100, fos);
            fos.close();
            activity.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(new File(path))));
            return path;
        } catch (IOException e) {
            e.printStackTrace();
        } catch (IllegalArgumentException e) {
        } finally {
            // Runs on success and on both failures, so each call builds a fresh cache from the
            // view as it is at that moment.
            v.destroyDrawingCache();
        }
        return null;
    }
}
