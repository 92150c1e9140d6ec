/*
 * Shows one article. The ArticleEntity passed in the "article" extra supplies the title text and a
 * content list, which ArticleContentAdapter renders item by item in a vertical RecyclerView.
 * ArticleShowActivity puts that extra into its bundle when a row is tapped.
 */
package com.belnedor.anniversary.ui.mime.article;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.belnedor.anniversary.R;
import com.belnedor.anniversary.entitys.ArticleContentEntity;
import com.belnedor.anniversary.entitys.ArticleEntity;
import com.belnedor.anniversary.ui.adapter.ArticleContentAdapter;
import com.prilania.commonlibrary.base.WrapperBaseActivity;
import com.prilania.commonlibrary.widget.view.ItemDecorationPading;

import java.util.ArrayList;
import java.util.List;

/**
 * 此类用于文章详情展示
 */
public class ArticleDetailsActivity extends WrapperBaseActivity {
    @BindView(R.id.recycler)
    RecyclerView recycler;
    private ArticleContentAdapter adapter;
    @BindView(R.id.tv_title_name)
    TextView tvTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_article_details);
    }

    /**
     * Content blocks of the received article. The list is set in initView and handed to the
     * adapter.
     */
    private List<ArticleContentEntity> list;

    @Override
    public void initView() {
        ArticleEntity entity = (ArticleEntity) getIntent().getSerializableExtra("article");
        // Without the extra nothing is set up: the title keeps its layout text and the
        // RecyclerView gets no adapter.
        if (entity != null) {
            // The toolbar title is left empty because the article title is shown in tvTitle
            // instead.
            initToolBar("");
            tvTitle.setText(entity.getTitle());
            list = entity.getContent();
            // An article with no content gets an empty list, so the adapter is always given a list
            // and simply shows no rows.
            if (list == null) {
                list = new ArrayList<>();
            }
            LinearLayoutManager manager = new LinearLayoutManager(mContext);
            manager.setOrientation(LinearLayoutManager.VERTICAL);
            recycler.addItemDecoration(new ItemDecorationPading(10));
            recycler.setLayoutManager(manager);
            adapter = new ArticleContentAdapter(mContext, list, R.layout.item_article);
            recycler.setAdapter(adapter);
        }

    }

    @Override
    public void bindEvent() {

    }

    @Override
    public void onClick(View view) {

    }

}
