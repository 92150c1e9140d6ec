/*
 * Checks the article screens reached from ThreeMainFragment: a kind lists its titles and a title
 * lists its paragraphs, and the generator's input checks and output. The generator's length and
 * repetition rules are also checked by calling ArticleGenerationUtil.getArticle directly, many
 * times, without any screen.
 */
package com.belnedor.anniversary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belnedor.anniversary.ui.mime.article.ArticleDetailsActivity;
import com.belnedor.anniversary.ui.mime.article.ArticleGenerationActivity;
import com.belnedor.anniversary.ui.mime.article.ArticleShowActivity;
import com.belnedor.anniversary.ui.mime.main.MainActivity;
import com.belnedor.anniversary.ui.mime.main.fra.ThreeMainFragment;
import com.belnedor.anniversary.utils.ArticleGenerationUtil;

import org.junit.Test;

/**
 * Jobs 10 and 11: the shipped articles by kind, and the article generator.
 */
public class ArticleTest extends AppTest {

    @Test
    public void kindsListTheirTitlesAndATitleShowsItsParagraphs() throws Exception {
        MainActivity main = startMain();
        // The tab's list holds three kinds; row 1 is 励志, and tapping it opens that kind's two
        // titles.
        RecyclerView kinds = tab(main, ThreeMainFragment.class).getView().findViewById(R.id.recycler);
        assertEquals(3, kinds.getAdapter().getItemCount());
        assertEquals("励志", text(row(kinds, 1), R.id.tv_title));

        click(row(kinds, 1));
        ArticleShowActivity titles = next(main, ArticleShowActivity.class);
        RecyclerView list = titles.findViewById(R.id.recycler);
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("写给明天的自己", text(row(list, 1), R.id.tv_title));

        // Tapping a title opens its details with the same name and three paragraphs, the third
        // starting with the text checked below.
        click(row(list, 1));
        ArticleDetailsActivity details = next(titles, ArticleDetailsActivity.class);
        assertEquals("写给明天的自己", ((TextView) details.findViewById(R.id.tv_title_name)).getText().toString());
        RecyclerView paragraphs = details.findViewById(R.id.recycler);
        assertEquals(3, paragraphs.getAdapter().getItemCount());
        assertTrue(text(row(paragraphs, 2), R.id.tv_title).startsWith("愿你带着这份勇气"));
    }

    @Test
    public void generatorWritesAtLeastTheCountAboutTheTitle() throws Exception {
        MainActivity main = startMain();
        click(tab(main, ThreeMainFragment.class).getView().findViewById(R.id.iv_one));
        ArticleGenerationActivity generator = next(main, ArticleGenerationActivity.class);
        TextView article = generator.findViewById(R.id.tv_content);
        EditText title = generator.findViewById(R.id.et_title);
        EditText count = generator.findViewById(R.id.et_count);

        // The checks run title, count, too large, then below 100, each failed click showing its
        // own toast and leaving the article text empty.
        click(generator.findViewById(R.id.tv_gen));
        assertEquals("请输入标题.", toast());
        title.setText("秋天");
        click(generator.findViewById(R.id.tv_gen));
        assertEquals("请输入字数.", toast());
        // 99999999999 is beyond int's range, which must end in the too-large message rather than a
        // crash.
        count.setText("99999999999");
        click(generator.findViewById(R.id.tv_gen));
        assertEquals("字数过大", toast());
        count.setText("99");
        click(generator.findViewById(R.id.tv_gen));
        assertEquals("最少字数为100", toast());
        assertEquals("", article.getText().toString());

        count.setText("300");
        click(generator.findViewById(R.id.tv_gen));
        String written = article.getText().toString();
        // Line breaks are removed before counting, so the 300 characters must come from the text
        // alone; the title must appear in it and the text must span more than one line.
        assertTrue(written.replace("\n", "").length() >= 300);
        assertTrue(written.contains("秋天"));
        assertTrue(written.contains("\n"));
    }

    @Test
    public void generatorCountsNoLineBreakAndRepeatsNoSentenceInARow() {
        // Every count from 100 to 499 must give at least that many characters without line breaks.
        for (int count = 100; count < 500; count++) {
            assertTrue(ArticleGenerationUtil.getArticle("我的家乡", count).replace("\n", "").length() >= count);
        }
        // A long 20000-count article is cut at 。 so each sentence can be compared with the one
        // before it.
        String[] sentences = ArticleGenerationUtil.getArticle("我的家乡", 20000).replace("\n", "").split("。");
        for (int i = 1; i < sentences.length; i++) {
            assertNotEquals(sentences[i - 1], sentences[i]);
        }
    }

    /**
     * Text of the TextView with that id inside a bound row.
     */
    private static String text(android.view.View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }
}
