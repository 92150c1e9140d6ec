/*
 * Binds journal entries to rows showing the title, the text, the creation date, a collection icon
 * and up to three thumbnails from the entry's path list. Taps on the collection icon go to the
 * BaseAdapterOnClick given to the constructor, together with the row position and its entity. The
 * caller therefore decides what a tap on the collection icon does and updates the list.
 */
package com.belnedor.anniversary.ui.adapter;

import android.content.Context;
import android.view.View;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.belnedor.anniversary.R;
import com.belnedor.anniversary.entitys.JournalEntity;
import com.belnedor.anniversary.utils.VTBTimeUtils;
import com.prilania.commonlibrary.base.BaseRecylerAdapter;
import com.prilania.commonlibrary.base.MyRecylerViewHolder;
import com.prilania.commonlibrary.baseUi.baseAdapter.BaseAdapterOnClick;

import java.util.List;

public class JournalAdapter extends BaseRecylerAdapter<JournalEntity> {
    private Context context;
    /**
     * May be null, in which case taps on the collection icon do nothing.
     */
    private BaseAdapterOnClick onClick;
    public JournalAdapter(Context context, List<JournalEntity> mDatas, int layoutId, BaseAdapterOnClick onClick) {
        super(context, mDatas, layoutId);
        this.context = context;
        this.onClick = onClick;
    }

    @Override
    public void convert(MyRecylerViewHolder holder, final int position) {
        holder.setText(R.id.tv_title,mDatas.get(position).getTitle());
        holder.setText(R.id.tv_content,mDatas.get(position).getText());
        // Formatted with the pattern yyyy-MM-dd, so only the date part of createTime appears.
        holder.setText(R.id.tv_time,VTBTimeUtils.formatDateTime(mDatas.get(position).getCreateTime(),"yyyy-MM-dd"));
        holder.setImageResource(R.id.iv_collection,mDatas.get(position).getIsCollection()?R.mipmap.ic_collection:R.mipmap.ic_collection_un);
        RequestOptions options = new RequestOptions()
                .centerCrop()
                .placeholder(R.drawable.icon_error)
                .error(R.drawable.icon_error)
                .priority(Priority.HIGH)
                .diskCacheStrategy(DiskCacheStrategy.ALL);
        // Thumbnails fill iv_one, iv_two and iv_three in list order, and each slot beyond the list
        // size is cleared with a null bitmap, so a reused row view does not keep another entry's
        // images. For a path list of two, iv_one and iv_two load and iv_three is blanked. Paths
        // after the third are never shown.
        if(mDatas.get(position).getPath().size()>=1){
            holder.setImageByUrlHasTag(context,R.id.iv_one,mDatas.get(position).getPath().get(0), options);
            if(mDatas.get(position).getPath().size()>=2){
                holder.setImageByUrlHasTag(context,R.id.iv_two,mDatas.get(position).getPath().get(1), options);
                if(mDatas.get(position).getPath().size()>=3){
                    holder.setImageByUrlHasTag(context,R.id.iv_three,mDatas.get(position).getPath().get(2), options);
                }else{
                    holder.setImageBitmap(R.id.iv_three,null);
                }
            }else{
                holder.setImageBitmap(R.id.iv_two,null);
                holder.setImageBitmap(R.id.iv_three,null);
            }
        }else{
            holder.setImageBitmap(R.id.iv_one,null);
            holder.setImageBitmap(R.id.iv_two,null);
            holder.setImageBitmap(R.id.iv_three,null);

        }



        holder.getImageView(R.id.iv_collection).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(onClick!=null){
                    onClick.baseOnClick(v,position,mDatas.get(position));
                }
            }
        });
    }
}
