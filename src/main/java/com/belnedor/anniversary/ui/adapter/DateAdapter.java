/*
 * Shows date labels as toggleable chips. The adapter keeps its own set of selected label strings,
 * and each bind paints a row as selected or unselected by checking whether its text is in that
 * set. Callers change the selection through add, remove, upSet, clearSet or setSet and read it
 * with getSet.
 */
package com.belnedor.anniversary.ui.adapter;

import android.content.Context;

import androidx.core.content.ContextCompat;

import com.belnedor.anniversary.R;
import com.prilania.commonlibrary.base.BaseRecylerAdapter;
import com.prilania.commonlibrary.base.MyRecylerViewHolder;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class DateAdapter extends BaseRecylerAdapter<String> {

    private Context context;
    /**
     * Selection is keyed by label text rather than position, so two rows with equal text are
     * selected together.
     */
    private Set<String> set = new HashSet<>();
    public DateAdapter(Context context, List<String> mDatas, int layoutId) {
        super(context, mDatas, layoutId);
        this.context = context;
    }

    @Override
    public void convert(MyRecylerViewHolder holder, final int position) {

        holder.setText(R.id.tv_name,mDatas.get(position));
        if(set.contains(mDatas.get(position))){
            holder.setImageResource(R.id.iv_bg,R.mipmap.bg_se);
            holder.setTextColor(R.id.tv_name, ContextCompat.getColor(context,R.color.white));
        }else {
            holder.setImageResource(R.id.iv_bg,R.mipmap.bg_un);
            holder.setTextColor(R.id.tv_name, ContextCompat.getColor(context,R.color.colorGrey938));
        }

    }

    public void add(String s){
        set.add(s);
        notifyDataSetChanged();
    }

    public void remove(String s){
        set.remove(s);
        notifyDataSetChanged();
    }

    /**
     * Toggles one label but refreshes only row p, so p should be the row that shows s.
     */
    public void upSet(String s,int p){
        if(set.contains(s)){
            set.remove(s);
        }else {
            set.add(s);
        }
        notifyItemChanged(p);
    }
    /**
     * Returns the live set, so edits made by the caller change the selection itself.
     */
    public Set<String> getSet() {
        return set;
    }

    public void clearSet() {
        set.clear();
        notifyDataSetChanged();
    }

    /**
     * A null argument leaves the selection unchanged, and no rows are notified here.
     */
    public void setSet(Set<String> se) {
        if(se!=null){
            set.clear();
            set.addAll(se);
        }
    }
}
