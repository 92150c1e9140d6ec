/*
 * Shows a vertical list of journal entries loaded through JournalDaoUtil, either every entry or
 * only the collected ones, depending on the "type" intent extra. The list listAda is shared by the
 * adapter, the click handlers and showList, so each change is made to that list and then announced
 * with notifyDataSetChanged. bindEvent and showList use the dao, list and adapter that initView
 * creates, so initView has to run first. A tap opens the details screen, a long press deletes
 * after a confirmation, and the collection icon toggles an entry's collected flag and writes it
 * back.
 */
package com.belnedor.anniversary.ui.mime.dynamic;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.belnedor.anniversary.R;
import com.belnedor.anniversary.entitys.JournalEntity;
import com.belnedor.anniversary.greendao.daoUtils.JournalDaoUtil;
import com.belnedor.anniversary.ui.adapter.JournalAdapter;
import com.belnedor.anniversary.ui.mime.details.JournalDeailsActivity;
import com.prilania.commonlibrary.base.BaseRecylerAdapter;
import com.prilania.commonlibrary.base.WrapperBaseActivity;
import com.prilania.commonlibrary.baseUi.baseAdapter.BaseAdapterOnClick;
import com.prilania.commonlibrary.widget.dialog.ConfirmDialog;
import com.prilania.commonlibrary.widget.dialog.DialogUtil;
import com.prilania.commonlibrary.widget.view.ItemDecorationPading;

import java.util.ArrayList;
import java.util.List;

public class DynamicActivity extends WrapperBaseActivity implements BaseAdapterOnClick {


    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.tv_warn)
    TextView tvWarn;


    /**
     * Built over listAda in initView and redrawn with notifyDataSetChanged after every change to
     * that list.
     */
    private JournalAdapter adapter;
    /**
     * Cleared and refilled from the store on every resume, so its contents always come from the
     * last query.
     */
    private List<JournalEntity> listAda;
    private JournalDaoUtil dao;
    /**
     * Read once in initView; it picks both the toolbar title and which query showList runs.
     */
    private String type;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dynamic);
    }

    @Override
    public void initView() {
        type = getIntent().getStringExtra("type");
        if ("collection".equals(type)) {
            initToolBar("我的收藏");
        } else {
            initToolBar("我的日志");
        }
        // Created here, before onResume calls showList, which needs it.
        dao = new JournalDaoUtil(mContext);
        listAda = new ArrayList<>();
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(RecyclerView.VERTICAL);
        recycler.addItemDecoration(new ItemDecorationPading(10));
        recycler.setLayoutManager(manager);
        // Passing this as the click target routes child-view clicks, such as the collection icon,
        // to baseOnClick.
        adapter = new JournalAdapter(mContext, listAda, R.layout.item_journal, this);
        recycler.setAdapter(adapter);

    }


    @Override
    public void bindEvent() {
        adapter.setOnItemClickLitener(new BaseRecylerAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position) {
                Bundle bundle = new Bundle();
                // The entity itself goes to the details screen as a Serializable under the key
                // "journal".
                bundle.putSerializable("journal", listAda.get(position));
                skipAct(JournalDeailsActivity.class, bundle);
            }
        });


        adapter.setOnLongItemClickLitener(new BaseRecylerAdapter.OnItemLongClickLitener() {
            @Override
            public void onItemLongClick(View view, int position) {
                DialogUtil.showConfirmRreceiptDialog(mContext, "是否删除", new ConfirmDialog.OnDialogClickListener() {
                    @Override
                    public void cancel() {

                    }

                    @Override
                    public void confirm() {
                        // The store delete uses the entity still at position, so it must come
                        // before the list removal; with five rows and position 2, the third entry
                        // is deleted and the list drops to four rows.
                        dao.delete(listAda.get(position));
                        listAda.remove(position);
                        adapter.notifyDataSetChanged();
                    }
                });
            }
        });

    }

    @Override
    public void onClick(View view) {

    }


    @Override
    public void onResume() {
        super.onResume();
        // Reloading on every resume makes edits made on the details screen appear when the user
        // comes back.
        showList();
    }

    public void showList() {
        // Clearing first keeps repeated resumes from adding the same rows twice.
        listAda.clear();
        if ("journal".equals(type)) {
            listAda.addAll(dao.getAll());
        } else {
            // any other type lists only the collected journals
            listAda.addAll(dao.getAll(true));
        }
        adapter.notifyDataSetChanged();
        // An empty result shows the tvWarn message in place of the list.
        if (listAda.size() == 0) {
            tvWarn.setVisibility(View.VISIBLE);
        } else {
            tvWarn.setVisibility(View.GONE);
        }
    }


    @Override
    public void baseOnClick(View view, int position, Object datas) {
        // Only clicks on the collection icon are handled; clicks on any other child view do
        // nothing.
        if (view.getId() == R.id.iv_collection) {
            // Removing an entry from the collection needs a confirmation, while adding one happens
            // at once.
            if (listAda.get(position).getIsCollection()) {
                DialogUtil.showConfirmRreceiptDialog(mContext, "是否取消收藏", new ConfirmDialog.OnDialogClickListener() {
                    @Override
                    public void cancel() {

                    }

                    @Override
                    public void confirm() {
                        // The flag changes in memory, the row is redrawn, and only then is the
                        // entry persisted; in the collected-only view the entry stays on screen
                        // until the next showList.
                        listAda.get(position).setIsCollection(false);
                        adapter.notifyDataSetChanged();
                        dao.update(listAda.get(position));
                    }
                });

            } else {
                listAda.get(position).setIsCollection(true);
                adapter.notifyDataSetChanged();
                dao.update(listAda.get(position));
                ToastUtils.showShort("添加收藏成功");
            }
        }
    }
}
