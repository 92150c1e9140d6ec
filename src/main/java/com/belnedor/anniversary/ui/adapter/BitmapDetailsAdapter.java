/*
 * Binds each string in the list, taken as an image location, to the row's iv_bitmap view through
 * the holder's loader. The same error drawable shows while loading and when loading fails.
 */
package com.belnedor.anniversary.ui.adapter;

import android.content.Context;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.belnedor.anniversary.R;
import com.prilania.commonlibrary.base.BaseRecylerAdapter;
import com.prilania.commonlibrary.base.MyRecylerViewHolder;

import java.util.List;

public class BitmapDetailsAdapter extends BaseRecylerAdapter<String> {
    private Context context;
    public BitmapDetailsAdapter(Context context, List<String> mDatas, int layoutId) {
        super(context, mDatas, layoutId);
        this.context = context;
    }

    @Override
    public void convert(MyRecylerViewHolder holder, final int position) {
        // A new options object is built on every bind; SIZE_ORIGINAL makes Glide decode at the
        // image's own dimensions instead of the view's, so large images use more memory.
        RequestOptions options = new RequestOptions()
                .centerCrop()
                .placeholder(R.drawable.icon_error)
                .error(R.drawable.icon_error)
                .override(Target.SIZE_ORIGINAL,Target.SIZE_ORIGINAL)
                .diskCacheStrategy(DiskCacheStrategy.ALL);
        holder.setImageByUrlHasTag(context,R.id.iv_bitmap,mDatas.get(position),options);
    }
}
