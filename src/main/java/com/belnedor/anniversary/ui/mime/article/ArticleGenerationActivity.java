/*
 * Generates text of a requested length for a given title. Tapping tv_gen checks the title and the
 * word count, then ArticleGenerationUtil.getArticle builds the article, which replaces whatever
 * tvContent showed before. initView also registers a banner in container and an activity event
 * with VTBEventMgr.
 */
package com.belnedor.anniversary.ui.mime.article;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.belnedor.anniversary.R;
import com.belnedor.anniversary.utils.ArticleGenerationUtil;
import com.viterbi.basecore.VTBEventMgr;
import com.prilania.commonlibrary.base.WrapperBaseActivity;

public class ArticleGenerationActivity extends WrapperBaseActivity {
    @BindView(R.id.et_title)
    EditText etTitle;
    @BindView(R.id.et_count)
    EditText etCount;
    @BindView(R.id.tv_gen)
    TextView tvGen;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.container)
    FrameLayout container;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_generation);
    }

    @Override
    public void initView() {
        initToolBar("文章生成器");
        VTBEventMgr.getInstance().statEventBanner(this, container);
        VTBEventMgr.getInstance().statEventActivity(this);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void bindEvent() {
        tvGen.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // The checks run in the order title, count, parse, minimum. Any failure shows a toast and
        // returns without changing tvContent.
        if (id == R.id.tv_gen) {
            String title = etTitle.getText().toString().trim();
            if (StringUtils.isEmpty(title)) {
                ToastUtils.showShort("请输入标题.");
                return;
            }
            String count = etCount.getText().toString().trim();
            if (StringUtils.isEmpty(count)) {
                ToastUtils.showShort("请输入字数.");
                return;
            }
            // A count too long for an int gets its toast instead of the range check below.
            int c;
            // Any text that Integer.valueOf rejects ends up here as well, not only numbers beyond
            // the int range.
            try {
                c = Integer.valueOf(count);
            } catch (NumberFormatException e) {
                ToastUtils.showShort("字数过大");
                return;
            }

            // Only a lower bound is checked: "99" and negatives such as "-5" are refused, while
            // "100" generates. There is no upper limit apart from the int range.
            if (c < 100) {
                ToastUtils.showShort("最少字数为100");
                return;
            }
            String article = ArticleGenerationUtil.getArticle(title, c);
            tvContent.setText(article);
        }
    }
}
