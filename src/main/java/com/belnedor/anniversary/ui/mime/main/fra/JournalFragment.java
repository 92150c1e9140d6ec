/*
 * Lists journal entries for one tab and lets the user open, delete or bookmark them. The "type"
 * argument picks the query: "all" lists every entry, and any other value uses the getAll(true)
 * variant. The list reloads from JournalDaoUtil on every resume. Delete and bookmark changes go to
 * the DAO and then to TwoMainFragment.refresh(), so the fragment must be hosted inside
 * TwoMainFragment.
 */
package com.belnedor.anniversary.ui.mime.main.fra;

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
import com.prilania.commonlibrary.base.BaseFragment;
import com.prilania.commonlibrary.base.BaseRecylerAdapter;
import com.prilania.commonlibrary.baseUi.baseAdapter.BaseAdapterOnClick;
import com.prilania.commonlibrary.widget.dialog.ConfirmDialog;
import com.prilania.commonlibrary.widget.dialog.DialogUtil;
import com.prilania.commonlibrary.widget.view.ItemDecorationPading;

import java.util.ArrayList;
import java.util.List;

public class JournalFragment extends BaseFragment implements BaseAdapterOnClick {

    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.tv_warn)
    TextView tvWarn;

    /**
     * Chooses which query showList runs. Only the exact string "all" loads the full list; anything
     * else, including null, loads getAll(true).
     */
    private String type;

    private JournalAdapter adapter;
    /**
     * Backing list shared with the adapter. It is cleared and refilled in place rather than
     * replaced, so the adapter keeps seeing the same instance.
     */
    private List<JournalEntity> listAda;
    private JournalDaoUtil dao;

    public static JournalFragment newInstance(String type) {
        return new JournalFragment(type);
    }

    /**
     * Empty constructor lets the system recreate the fragment; such an instance gets "type" only
     * from arguments it restored.
     */
    public JournalFragment() {
    }

    JournalFragment(String type) {
        this.type = type;
        // kept in the arguments, so that a fragment the system recreates has it too
        Bundle args = new Bundle();
        args.putString("type", type);
        setArguments(args);
    }

    @Override
    public int onSetLayoutId() {
        return R.layout.fra_journal;
    }

    @Override
    public void initView() {
        // Reading "type" from the arguments rather than trusting the field covers instances
        // rebuilt through the empty constructor. It relies on arguments having been set through
        // newInstance.
        type = getArguments().getString("type");
        dao = new JournalDaoUtil(mContext);
        listAda = new ArrayList<>();
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recycler.addItemDecoration(new ItemDecorationPading(10));
        // Passing this as the BaseAdapterOnClick routes child-view clicks inside a row, such as
        // the collection icon, to baseOnClick.
        adapter = new JournalAdapter(mContext, listAda, R.layout.item_journal, this);
        recycler.setLayoutManager(manager);
        recycler.setAdapter(adapter);

    }

    @Override
    public void bindEvent() {
        adapter.setOnItemClickLitener(new BaseRecylerAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position) {
                Bundle bundle = new Bundle();
                // The entity itself is handed to the details screen as a Serializable extra, not
                // an id.
                bundle.putSerializable("journal", listAda.get(position));
                skipAct(JournalDeailsActivity.class, bundle);

            }
        });
        adapter.setOnLongItemClickLitener(new BaseRecylerAdapter.OnItemLongClickLitener() {
            @Override
            public void onItemLongClick(View view, int position) {
                DialogUtil.showConfirmRreceiptDialog(mContext, "是否删除", new ConfirmDialog.OnDialogClickListener() {
                    @Override
                    public void confirm() {
                        // The row is removed only from the database. The local list is not edited,
                        // and the parent's refresh follows.
                        dao.delete(listAda.get(position));
                        // The cast requires the parent fragment to be a TwoMainFragment; any other
                        // host fails here with a ClassCastException.
                        TwoMainFragment mainFragment = (TwoMainFragment) getParentFragment();
                        mainFragment.refresh();
                    }

                    @Override
                    public void cancel() {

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
        // Reloading on each resume shows edits made in the details activity when the user comes
        // back.
        showList();
    }

    public void showList() {
        listAda.clear();

        // The literal is the receiver, so a null type falls through to the else branch instead of
        // throwing.
        if ("all".equals(type)) {
            listAda.addAll(dao.getAll());
        } else {
            listAda.addAll(dao.getAll(true));
        }

        adapter.notifyDataSetChanged();

        // The empty-state warning replaces the list when no entry matched.
        if (listAda.size() == 0) {
            tvWarn.setVisibility(View.VISIBLE);
        } else {
            tvWarn.setVisibility(View.GONE);
        }
    }

    @Override
    public void baseOnClick(View view, int position, Object eventType) {
        // Only the collection icon is handled; clicks on any other child view are ignored.
        switch (view.getId()) {
            case R.id.iv_collection:
                // Removing a bookmark asks for confirmation, while adding one happens immediately
                // with a toast.
                if (listAda.get(position).getIsCollection()) {
                    DialogUtil.showConfirmRreceiptDialog(mContext, "是否取消收藏", new ConfirmDialog.OnDialogClickListener() {
                        @Override
                        public void confirm() {

                            // The flag is flipped in memory and redrawn first, then the same
                            // object is written through the DAO, so screen and database agree.
                            listAda.get(position).setIsCollection(false);
                            adapter.notifyDataSetChanged();
                            dao.update(listAda.get(position));

                            TwoMainFragment mainFragment = (TwoMainFragment) getParentFragment();
                            mainFragment.refresh();
                        }

                        @Override
                        public void cancel() {

                        }
                    });
                } else {
                    listAda.get(position).setIsCollection(true);
                    adapter.notifyDataSetChanged();
                    dao.update(listAda.get(position));

                    ToastUtils.showShort("添加收藏成功");
                    TwoMainFragment mainFragment = (TwoMainFragment) getParentFragment();
                    mainFragment.refresh();
                }
                break;
        }
    }
}
