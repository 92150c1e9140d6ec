/*
 * Lists type entities as named chips, each with its own background resource, and marks at most one
 * row as selected by showing its iv_se icon.
 */
package com.belnedor.anniversary.ui.adapter;

import android.content.Context;
import android.view.View;

import com.belnedor.anniversary.R;
import com.belnedor.anniversary.entitys.TypeEntity;
import com.prilania.commonlibrary.base.BaseRecylerAdapter;
import com.prilania.commonlibrary.base.MyRecylerViewHolder;

import java.util.List;

public class TypeAdapter extends BaseRecylerAdapter<TypeEntity> {
    /**
     * Index of the selected row; the starting value of -1 matches no position, so no row is
     * marked.
     */
    private int se = -1;
    public TypeAdapter(Context context, List<TypeEntity> mDatas, int layoutId) {
        super(context, mDatas, layoutId);
    }

    @Override
    public void convert(MyRecylerViewHolder holder, final int position) {

        holder.setText(R.id.tv_name,mDatas.get(position).getName());
        holder.getTextView(R.id.tv_name).setBackgroundResource(mDatas.get(position).getBgId());
        if(se==position){
            holder.getImageView(R.id.iv_se).setVisibility(View.VISIBLE);
        }else {
            holder.getImageView(R.id.iv_se).setVisibility(View.GONE);
        }
    }
    /**
     * Only stores the index and refreshes no rows, so the new mark appears on the next bind.
     */
    public void setSe(int s){
        this.se = s;
    }

    public int getSe(){
        return se;
    }


}
