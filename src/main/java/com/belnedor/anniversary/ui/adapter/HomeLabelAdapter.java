/*
 * Binds anniversary label entities to list cards. Each row shows the name, a start date joined as
 * year.month.day, the remaining-day value and a background chosen by the entity's type key.
 */
package com.belnedor.anniversary.ui.adapter;

import android.content.Context;

import androidx.core.content.ContextCompat;

import com.belnedor.anniversary.R;
import com.belnedor.anniversary.entitys.LabelEntity;
import com.prilania.commonlibrary.base.BaseRecylerAdapter;
import com.prilania.commonlibrary.base.MyRecylerViewHolder;

import java.util.List;

public class HomeLabelAdapter extends BaseRecylerAdapter<LabelEntity> {
    private Context context;
    public HomeLabelAdapter(Context context, List<LabelEntity> mDatas, int layoutId) {
        super(context, mDatas, layoutId);
        this.context = context;
    }

    @Override
    public void convert(MyRecylerViewHolder holder, final int position) {
        holder.setText(R.id.tv_name,mDatas.get(position).getName());
        // The parts are concatenated exactly as returned, so year 2020, month 3 and day 7 show as
        // 2020.3.7, with no zero padding.
        holder.setText(R.id.tv_time,mDatas.get(position).getStartYear()+"."+mDatas.get(position).getStartMonth()
                +"."+mDatas.get(position).getStartDay());
        holder.setText(R.id.tv_day,mDatas.get(position).getSurplusDay());
        // Keys "1" to "4" map to four list backgrounds. Any other key sets no background in this
        // bind, so con_bg keeps whatever it already had. A null key throws a NullPointerException
        // from the string switch.
        switch (mDatas.get(position).getTypeKey()){
            case "1":
                holder.getView(R.id.con_bg).setBackground(ContextCompat.getDrawable(context,R.mipmap.bg_list_one));
                break;
            case "2":
                holder.getView(R.id.con_bg).setBackground(ContextCompat.getDrawable(context,R.mipmap.bg_list_two));
                break;
            case "3":
                holder.getView(R.id.con_bg).setBackground(ContextCompat.getDrawable(context,R.mipmap.bg_list_three));
                break;
            case "4":
                holder.getView(R.id.con_bg).setBackground(ContextCompat.getDrawable(context,R.mipmap.bg_list_four));
                break;
            default:
                break;
        }

    }

}
