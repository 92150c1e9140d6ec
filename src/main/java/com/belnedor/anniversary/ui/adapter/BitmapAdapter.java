/*
 * Shows a grid of picked images in which the literal entry "add" stands for an add-photo tile with
 * a camera icon and no delete button. Every other entry is treated as an image location and loaded
 * with rounded corners. A delete press removes that entry from the shared list and redraws every
 * row.
 */
package com.belnedor.anniversary.ui.adapter;

import android.content.Context;
import android.view.View;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.belnedor.anniversary.R;
import com.prilania.commonlibrary.base.BaseRecylerAdapter;
import com.prilania.commonlibrary.base.MyRecylerViewHolder;

import java.util.List;

public class BitmapAdapter extends BaseRecylerAdapter<String> {
    private Context context;
    public BitmapAdapter(Context context, List<String> mDatas, int layoutId) {
        super(context, mDatas, layoutId);
        this.context = context;
    }

    @Override
    public void convert(MyRecylerViewHolder holder, final int position) {

        // Comparing from the constant side keeps a null entry from throwing here; the match is
        // case-sensitive.
        if("add".equals(mDatas.get(position))){
            holder.setImageResource(R.id.iv_bitmap,R.mipmap.ic_camera);
            holder.getImageView(R.id.iv_delete).setVisibility(View.GONE);
        }else {
            holder.getImageView(R.id.iv_delete).setVisibility(View.VISIBLE);
            // Glide's RoundedCorners takes the radius in pixels, so 30 gives the same pixel
            // rounding on every screen density; DiskCacheStrategy.ALL keeps both the source and
            // the transformed copy.
            RoundedCorners roundedCorners = new RoundedCorners(30);
            RequestOptions myOptions = RequestOptions.bitmapTransform(roundedCorners).
                    diskCacheStrategy(DiskCacheStrategy.ALL);
            holder.setImageByUrlHasTag(context,R.id.iv_bitmap,mDatas.get(position), myOptions);
        }

        holder.getImageView(R.id.iv_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDatas.remove(position);
                notifyDataSetChanged();
            }
        });
    }
}
