/*
 * Lists articles by title only, in whatever row layout the caller passes, which must contain a
 * tv_title view.
 */
package com.belnedor.anniversary.ui.adapter;

import android.content.Context;

import com.belnedor.anniversary.R;
import com.belnedor.anniversary.entitys.ArticleEntity;
import com.prilania.commonlibrary.base.BaseRecylerAdapter;
import com.prilania.commonlibrary.base.MyRecylerViewHolder;

import java.util.List;

public class ArticleTwoAdapter extends BaseRecylerAdapter<ArticleEntity> {
    public ArticleTwoAdapter(Context context, List<ArticleEntity> mDatas, int layoutId) {
        super(context, mDatas, layoutId);
    }

    @Override
    public void convert(MyRecylerViewHolder holder, final int position) {
        // Only the title is bound here; BaseRecylerAdapter wires the clicks and passes the
        // position back for the caller to look up.
        holder.setText(R.id.tv_title, mDatas.get(position).getTitle());
    }
}
