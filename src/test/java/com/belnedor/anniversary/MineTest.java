/*
 * Opens the mine tab's entries from a started main screen and checks the screens they lead to: the
 * policy and agreement text loaded into a WebView, the About details, and the feedback form's
 * checks, copying and submitting. shownText polls for the WebView's loaded data, because that data
 * arrives only after setup.
 */
package com.belnedor.anniversary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.belnedor.anniversary.ui.mime.main.MainActivity;
import com.prilania.commonlibrary.baseUi.AboutActivity;
import com.prilania.commonlibrary.baseUi.FeedbackActivity;
import com.prilania.commonlibrary.baseUi.UserPrivacyOrAgreementActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowWebView;


/**
 * Jobs 2 and 12: the mine tab's privacy policy, user agreement, About and Feedback.
 */
public class MineTest extends AppTest {

    @Test
    public void policyAndAgreementShowTheirTextWithTheNamesFilledIn() throws Exception {
        MainActivity main = startMain();
        // The check on *** and ### requires that neither sequence is left anywhere in the shown
        // policy text.
        click(main.findViewById(R.id.ll_mine_yinsi));
        String policy = shownText(next(main, UserPrivacyOrAgreementActivity.class));
        assertTrue(policy.contains("<h3>一言一句隐私政策</h3>"));
        assertTrue(policy.contains("由示例软件工作室提供"));
        assertFalse(policy.contains("***") || policy.contains("###"));

        click(main.findViewById(R.id.ll_mine_tiaokuan));
        String agreement = shownText(next(main, UserPrivacyOrAgreementActivity.class));
        assertTrue(agreement.contains("欢迎使用一言一句。本协议是您与示例软件工作室之间"));
    }

    @Test
    public void policyWithoutTypeCloses() {
        // Built with an intent that has no type extra, the screen finishes during setup.
        assertTrue(Robolectric.buildActivity(UserPrivacyOrAgreementActivity.class, new Intent()).setup().get().isFinishing());
    }

    @Test
    public void aboutShowsNameVersionAndIcon() throws Exception {
        MainActivity main = startMain();
        click(main.findViewById(R.id.ll_mine_about_us));
        AboutActivity about = next(main, AboutActivity.class);
        assertEquals("一言一句", ((TextView) about.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("1.0.0", ((TextView) about.findViewById(R.id.tv_version)).getText().toString());
        assertNotNull(((ImageView) about.findViewById(R.id.iv_logo)).getDrawable());
    }

    @Test
    public void feedbackCountsChecksCopiesAndSubmits() throws Exception {
        MainActivity main = startMain();
        click(main.findViewById(R.id.ll_mine_message));
        FeedbackActivity feedback = next(main, FeedbackActivity.class);

        // Submitting an empty form shows a toast and keeps the screen open.
        click(feedback.findViewById(R.id.tv_commit));
        assertEquals("请输入反馈意见", toast());
        assertFalse(feedback.isFinishing());

        // Tapping that row copies a fixed number to the clipboard and says so in a toast.
        click(feedback.findViewById(R.id.layout_qq));
        assertEquals("已复制到剪切板", toast());
        ClipboardManager clipboard = (ClipboardManager) app().getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("100000001", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        ((EditText) feedback.findViewById(R.id.et_content)).setText("很好用");
        // The counter shows the typed length over the limit, so the three characters of 很好用 give
        // 3/200.
        assertEquals("3/200", ((TextView) feedback.findViewById(R.id.tv_tip)).getText().toString());
        click(feedback.findViewById(R.id.tv_commit));
        assertEquals("已提交", toast());
        assertTrue(feedback.isFinishing());
    }

    /**
     * What the screen's WebView was given, once its reading thread is done.
     */
    private static String shownText(UserPrivacyOrAgreementActivity screen) throws InterruptedException {
        WebView web = screen.findViewById(R.id.tvContent);
        // Polls at most 250 times at 20 ms, about 5 seconds, and runs the main looper each round
        // so the loaded data can reach the WebView. If nothing arrives in that time, the assert
        // below fails.
        for (int i = 0; i < 250 && shadowOf(web).getLastLoadDataWithBaseURL() == null; i++) {
            Thread.sleep(20);
            idle();
        }
        ShadowWebView.LoadDataWithBaseURL shown = shadowOf(web).getLastLoadDataWithBaseURL();
        assertNotNull(shown);
        return shown.data;
    }
}
