/*
 * Shows a full-width bottom popup listing SingleSelectedEntity rows in a vertical RecyclerView,
 * with one entry marked as selected. The constructor builds the view, adapter and dismiss handling
 * once. Each showPop refills the shared list, sets the selection and callback, dims the activity
 * window to 0.5 and shows the popup. A row tap dismisses the popup, which restores full window
 * alpha through the dismiss listener, then passes the tapped view, position and entity to the
 * current callback.
 */
package com.prilania.commonlibrary.widget.pop;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.prilania.commonlibrary.R;
import com.prilania.commonlibrary.base.BaseRecylerAdapter;
import com.prilania.commonlibrary.baseUi.baseAdapter.BaseAdapterOnClick;
import com.prilania.commonlibrary.baseUi.baseAdapter.SingleSelectedAdapter;
import com.prilania.commonlibrary.entitys.SingleSelectedEntity;
import com.prilania.commonlibrary.widget.view.ItemDecorationPading;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description：单项选择pop
 */
public class SingleSelectedPop extends PopupWindow {


    private View mView;

    private RecyclerView rv;
    private SingleSelectedAdapter adapter;
    /**
     * The same list instance backs the adapter, so showPop clears and refills it in place rather
     * than replacing it.
     */
    private List<SingleSelectedEntity> listAda;
    /**
     * Replaced on each showPop; when null, a tap only dismisses.
     */
    private BaseAdapterOnClick onClick;//点击事件

    private Activity context;


    public SingleSelectedPop(final Activity context) {
        super(context);
        this.context = context;
        initView(context);
    }

    protected void initView(final Activity context) {

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
        mView = inflater.inflate(R.layout.pop_single_selected, null);
        rv = mView.findViewById(R.id.recycler_corlor);
        listAda = new ArrayList<>();
        LinearLayoutManager manager = new LinearLayoutManager(context);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        rv.addItemDecoration(new ItemDecorationPading(10));
        adapter = new SingleSelectedAdapter(context, listAda, R.layout.item_single_selected);
        rv.setAdapter(adapter);
        rv.setLayoutManager(manager);
        adapter.setOnItemClickLitener(new BaseRecylerAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position) {

                // Dismissing first runs the dismiss listener, so the window is back at full alpha
                // before the callback runs.
                dismiss();
                if (onClick != null)
                    onClick.baseOnClick(view, position, listAda.get(position));
            }
        });


        setContentView(mView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Focusable lets the popup take key input, such as the Back key, instead of the activity.
        setFocusable(true);
        setTouchable(true);
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(context, 1f);
            }
        });
    }

    public void showPop(View view, List<SingleSelectedEntity> list, SingleSelectedEntity selected, BaseAdapterOnClick onClick) {
        this.onClick = onClick;
        listAda.clear();
        listAda.addAll(list);
        adapter.setSelected(selected);
        // Needed because the list was changed in place without per-item notifications.
        adapter.notifyDataSetChanged();
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        backgroundAlpha(context, 0.5f);
        // With Gravity.BOTTOM and zero offsets the popup sits at the bottom edge of the window
        // holding view; view supplies only that window.
        showAtLocation(view, Gravity.BOTTOM, 0, 0);
    }

    public void backgroundAlpha(Activity context, float bgAlpha) {
        WindowManager.LayoutParams lp = context.getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        // Only exactly 1f clears the dim flag; the 0.5 from showPop adds it and fades the activity
        // window.
        if (bgAlpha == 1f) {
            context.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        } else {
            context.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
        context.getWindow().setAttributes(lp);
    }

}
