/*
 * Lists the stored articles of one kind and opens the details screen for a tapped one. The "kind"
 * extra is used both as the toolbar title and as the key for ArticleDaoUtil.getDbArticleOnKind.
 * The returned list feeds ArticleTwoAdapter, and the click handler reads the same list by
 * position, so rows and entities stay aligned. bindEvent depends on initView having already
 * created the adapter.
 */
package com.belnedor.anniversary.ui.mime.article;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.belnedor.anniversary.R;
import com.belnedor.anniversary.entitys.ArticleEntity;
import com.belnedor.anniversary.greendao.daoUtils.ArticleDaoUtil;
import com.belnedor.anniversary.ui.adapter.ArticleTwoAdapter;
import com.prilania.commonlibrary.base.BaseRecylerAdapter;
import com.prilania.commonlibrary.base.WrapperBaseActivity;
import com.prilania.commonlibrary.widget.view.ItemDecorationPading;

import java.util.List;

public class ArticleShowActivity extends WrapperBaseActivity {

    @BindView(R.id.recycler)
    RecyclerView recycler;

    /**
     * Shared by the adapter and the click handler, with row positions used as indexes into it.
     */
    private List<ArticleEntity> list;
    private ArticleDaoUtil dao;
    private ArticleTwoAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_article_show);
    }


    @Override
    public void initView() {
        dao = new ArticleDaoUtil(mContext);
        String kind = getIntent().getStringExtra("kind");
        initToolBar(kind);
        list = dao.getDbArticleOnKind(kind);
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recycler.addItemDecoration(new ItemDecorationPading(10));
        recycler.setLayoutManager(manager);
        adapter = new ArticleTwoAdapter(mContext, list, R.layout.item_article_two);
        recycler.setAdapter(adapter);
    }

    @Override
    public void bindEvent() {
        adapter.setOnItemClickLitener(new BaseRecylerAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position) {
                Bundle bundle = new Bundle();
                // Passed as a Serializable under the key "article", which is the key
                // ArticleDetailsActivity reads back.
                bundle.putSerializable("article", list.get(position));
                skipAct(ArticleDetailsActivity.class, bundle);
            }
        });
    }

    @Override
    public void onClick(View view) {

    }
}
