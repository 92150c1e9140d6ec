/*
 * Starts the launcher with no stored consent and drives the consent dialog it shows. Agreeing
 * needs the checkbox, stores the consent and opens the main screen. Disagreeing finishes the
 * launcher and stores nothing, and the dialog's two links open the policy and agreement screens.
 * Other tests check that a stored consent skips the dialog, that a launcher torn down before its
 * countdown shows nothing, and that every declared activity is portrait. R in this file is the
 * common library's, so the app's own ids are written in full.
 */
package com.belnedor.anniversary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;
import android.widget.CheckBox;

import androidx.viewpager.widget.ViewPager;

import com.belnedor.anniversary.common.App;
import com.belnedor.anniversary.ui.mime.launcher.LauncherActivity;
import com.belnedor.anniversary.ui.mime.main.MainActivity;
import com.prilania.commonlibrary.R;
import com.prilania.commonlibrary.baseUi.UserPrivacyOrAgreementActivity;
import com.prilania.commonlibrary.utils.SharedPreferencesUtil;
import com.prilania.commonlibrary.widget.dialog.PermissionsDialog;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.concurrent.TimeUnit;

/**
 * Job 1: the first start asks for consent (agree, disagree, the two links); a second start goes
 * straight to the main screen.
 */
public class StartTest extends AppTest {

    @Test
    public void firstStartAsksConsentThenOpensMainWithFourTabs() throws Exception {
        LauncherActivity launcher = launch();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof PermissionsDialog);
        assertTrue(dialog.isShowing());

        // Agreeing with the box unchecked only shows a toast. The dialog stays, and
        // peekNextStartedActivity, which leaves the queue untouched, sees no started activity.
        click(dialog.findViewById(R.id.tv_yes));
        assertEquals("请勾选阅读同意条款", toast());
        assertTrue(dialog.isShowing());
        assertNull(shadowOf(launcher).peekNextStartedActivity());

        ((CheckBox) dialog.findViewById(R.id.cb_confirm)).setChecked(true);
        // With the box checked, the same tap closes the dialog, stores the consent and opens the
        // main screen with four tabs.
        click(dialog.findViewById(R.id.tv_yes));
        assertFalse(dialog.isShowing());
        assertTrue(SharedPreferencesUtil.getArgeePrivacy(app()));
        MainActivity main = next(launcher, MainActivity.class);
        assertEquals(4, ((ViewPager) main.findViewById(com.belnedor.anniversary.R.id.main_page)).getAdapter().getCount());
    }

    @Test
    public void disagreeEndsTheAppAndTheLinksOpenPolicyAndAgreement() throws Exception {
        LauncherActivity launcher = launch();
        Dialog dialog = ShadowDialog.getLatestDialog();
        TextView text = dialog.findViewById(R.id.tv_content);
        // The dialog text carries two ClickableSpans, policy first and agreement second, and each
        // is clicked directly.
        ClickableSpan[] links = ((Spanned) text.getText()).getSpans(0, text.length(), ClickableSpan.class);
        links[0].onClick(text);
        Intent policy = shadowOf(launcher).getNextStartedActivity();
        assertEquals(UserPrivacyOrAgreementActivity.PRIVACY.privacy.name(), policy.getStringExtra("type"));
        // The policy intent also carries the app channel under channelType.
        assertEquals(App.viterbi_app_channel, policy.getStringExtra("channelType"));
        links[1].onClick(text);
        assertEquals(UserPrivacyOrAgreementActivity.PRIVACY.agreement.name(), shadowOf(launcher).getNextStartedActivity().getStringExtra("type"));

        click(dialog.findViewById(R.id.tv_no));
        assertTrue(launcher.isFinishing());
        assertFalse(SharedPreferencesUtil.getArgeePrivacy(app()));
        // getNextStartedActivity already took the two link intents off the queue, so null here
        // means disagreeing started nothing.
        assertNull(shadowOf(launcher).getNextStartedActivity());
    }

    @Test
    public void launcherLeftBeforeTheCountDownEndsAsksNothing() {
        ActivityController<LauncherActivity> launcher = Robolectric.buildActivity(LauncherActivity.class).setup();
        // The launcher is paused, stopped and destroyed before the 3 seconds are advanced, so
        // anything its countdown scheduled runs only after the screen is gone. No dialog and no
        // started screen may follow.
        launcher.pause().stop().destroy();
        clock.advanceTimeBy(3, TimeUnit.SECONDS);
        idle();
        assertNull(ShadowDialog.getLatestDialog());
        assertNull(shadowOf(launcher.get()).getNextStartedActivity());
    }

    @Test
    public void everyScreenStaysInPortrait() throws Exception {
        for (ActivityInfo screen : app().getPackageManager().getPackageInfo(app().getPackageName(), PackageManager.GET_ACTIVITIES).activities) {
            // screen.name is the failure message, so a failure names the activity that is not
            // portrait.
            assertEquals(screen.name, ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, screen.screenOrientation);
        }
    }

    @Test
    public void secondStartSkipsTheDialog() throws Exception {
        // A stored consent makes the launcher start MainActivity directly, with no dialog.
        SharedPreferencesUtil.setArgeePrivacy(app(), true);
        LauncherActivity launcher = launch();
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals(MainActivity.class.getName(), shadowOf(launcher).getNextStartedActivity().getComponent().getClassName());
    }
}
