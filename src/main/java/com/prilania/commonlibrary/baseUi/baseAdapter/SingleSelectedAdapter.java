/*
 * List adapter that highlights one chosen entry. setSelected stores an entity, and convert colours
 * each row orange when its key equals that entity's key and black otherwise.
 */
package com.prilania.commonlibrary.baseUi.baseAdapter;

import android.content.Context;

import androidx.core.content.ContextCompat;

import com.prilania.commonlibrary.R;
import com.prilania.commonlibrary.base.BaseRecylerAdapter;
import com.prilania.commonlibrary.base.MyRecylerViewHolder;
import com.prilania.commonlibrary.entitys.SingleSelectedEntity;

import java.util.List;

public class SingleSelectedAdapter extends BaseRecylerAdapter<SingleSelectedEntity> {
    //=================变量========================
    private Context context;
    private SingleSelectedEntity selectedEntity;
    //=================生命周期========================

    public SingleSelectedAdapter(Context context, List<SingleSelectedEntity> datas, int layoutId) {
        super(context, datas, layoutId);
        this.context = context;
    }
    //=================初始化========================

    @Override
    public void convert(MyRecylerViewHolder holder, int positon) {

        holder.setText(R.id.tv_name, mDatas.get(positon).getName());
        // Rows are matched by key using equals, so a different object with the same key still
        // counts as selected; a null selection highlights no row.
        if (selectedEntity!=null && selectedEntity.getKey().equals(mDatas.get(positon).getKey())) {
            holder.setTextColor(R.id.tv_name, ContextCompat.getColor(context, R.color.colorOrangeF97));

        } else {
            holder.setTextColor(R.id.tv_name, ContextCompat.getColor(context, R.color.black));
        }
    }
    //=================逻辑========================

    public void setSelected(SingleSelectedEntity selectedEntity) {

        // This only stores the choice; rows already on screen keep their old colour until they are
        // bound again through convert.
        this.selectedEntity = selectedEntity;
    }
}
