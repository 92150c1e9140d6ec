/*
 * Shows a two-column grid of articles from the database, with one entry for each kind. Tapping an
 * entry opens ArticleShowActivity for that entry's kind, and the image button opens
 * ArticleGenerationActivity. initView creates the DAO, the adapter and listAda, then fills the
 * list through showList. bindEvent attaches a listener to that adapter, so initView must run
 * before bindEvent.
 */
package com.belnedor.anniversary.ui.mime.main.fra;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.belnedor.anniversary.R;
import com.belnedor.anniversary.entitys.ArticleEntity;
import com.belnedor.anniversary.greendao.daoUtils.ArticleDaoUtil;
import com.belnedor.anniversary.ui.adapter.ArticleAdapter;
import com.belnedor.anniversary.ui.mime.article.ArticleGenerationActivity;
import com.belnedor.anniversary.ui.mime.article.ArticleShowActivity;
import com.viterbi.basecore.EventStatConstant;
import com.viterbi.basecore.VTBEventMgr;
import com.prilania.commonlibrary.base.BaseFragment;
import com.prilania.commonlibrary.base.BaseRecylerAdapter;
import com.prilania.commonlibrary.widget.view.ItemDecorationPading;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class ThreeMainFragment extends BaseFragment {


    public static ThreeMainFragment newInstance() {
        return new ThreeMainFragment();
    }
    @BindView(R.id.container)
    FrameLayout container;
    @BindView(R.id.recycler)
    RecyclerView recycler;

    @BindView(R.id.iv_one)
    ImageView ivOne;
    private ArticleDaoUtil dao;
    private ArticleAdapter adapter;
    /**
     * showList clears and refills this same list object rather than replacing it, and showKind
     * indexes it with the clicked position.
     */
    private List<ArticleEntity> listAda;

    @Override
    public void initView() {
        dao = new ArticleDaoUtil(mContext);

        GridLayoutManager mgr = new GridLayoutManager(mContext,2,GridLayoutManager.VERTICAL,false);
        recycler.setLayoutManager(mgr);
        recycler.setHasFixedSize(true);
        // Every grid item gets a padding decoration of 20.
        recycler.addItemDecoration(new ItemDecorationPading(20));
        listAda=new ArrayList<>();
        adapter=new ArticleAdapter(mContext,listAda,R.layout.item_article);
        recycler.setAdapter(adapter);
        showList();
        // The banner is attached to the container view bound from the layout.
        VTBEventMgr.getInstance().statEventBanner(getActivity(),container);


    }

    @Override
    public void onResume() {
        super.onResume();
        // Reports this screen as tab 3 each time the fragment resumes, not only when it is first
        // created.
        VTBEventMgr.getInstance().statEventTab(getActivity(), EventStatConstant.PAGE_TAB3);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public int onSetLayoutId() {
        return R.layout.fra_main_three;
    }

    @Override
    public void bindEvent() {

        ivOne.setOnClickListener(this);
        adapter.setOnItemClickLitener(new BaseRecylerAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position) {
                // showKind runs only when the event manager calls eventFinish, so opening an
                // article waits on that callback.
                VTBEventMgr.getInstance().statEventCommon(getActivity(), new VTBEventMgr.EventCallback() {
                    @Override
                    public void eventFinish() {
                        showKind(position);
                    }
                });

            }
        });

    }

    private void showKind(int position) {
        Bundle bundle=new Bundle();
        // The next screen receives the kind string under the key "kind", not the article itself.
        bundle.putString("kind",listAda.get(position).getFst_kind());

        skipAct(ArticleShowActivity.class,bundle);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){

            case R.id.iv_one:

                skipAct(ArticleGenerationActivity.class);
                break;
        }
    }
    // Shows only the first article of each kind
    private void showList(){
        List<ArticleEntity> listdb = dao.getDbArticle();
        listAda.clear();
        // A null result leaves listAda empty, and the adapter is still notified, so the grid
        // becomes empty.
        if(listdb!=null){


            // Holds the kinds already added. For example, entries with kinds A, B, A, C add items
            // 0, 1 and 3, and the second A is skipped.
            Set<String>set=new HashSet();
            for (int i = 0; i < listdb.size(); i++) {
                if(!set.contains(listdb.get(i).getFst_kind())){
                    listAda.add(listdb.get(i));
                    set.add(listdb.get(i).getFst_kind());

                }


            }

        }
        // A single full refresh is sent after the list is rebuilt.
        adapter.notifyDataSetChanged();
    }
}
