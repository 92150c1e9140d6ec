package com.belnedor.anniversary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.widget.CheckBox;

import androidx.viewpager.widget.ViewPager;

import com.belnedor.anniversary.ui.mime.launcher.LauncherActivity;
import com.belnedor.anniversary.ui.mime.main.MainActivity;
import com.prilania.commonlibrary.R;
import com.prilania.commonlibrary.utils.SharedPreferencesUtil;
import com.prilania.commonlibrary.widget.dialog.PermissionsDialog;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/**
 * Job 1: the first start asks for consent; a second start goes straight to the main screen.
 */
public class StartTest extends AppTest {

    @Test
    public void firstStartAsksConsentThenOpensMainWithFourTabs() throws Exception {
        LauncherActivity launcher = launch();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof PermissionsDialog);
        assertTrue(dialog.isShowing());

        click(dialog.findViewById(R.id.tv_yes));
        assertEquals("请勾选阅读同意条款", toast());
        assertTrue(dialog.isShowing());
        assertNull(shadowOf(launcher).peekNextStartedActivity());

        ((CheckBox) dialog.findViewById(R.id.cb_confirm)).setChecked(true);
        click(dialog.findViewById(R.id.tv_yes));
        assertFalse(dialog.isShowing());
        assertTrue(SharedPreferencesUtil.getArgeePrivacy(app()));
        MainActivity main = next(launcher, MainActivity.class);
        assertEquals(4, ((ViewPager) main.findViewById(com.belnedor.anniversary.R.id.main_page)).getAdapter().getCount());
    }

    @Test
    public void secondStartSkipsTheDialog() throws Exception {
        SharedPreferencesUtil.setArgeePrivacy(app(), true);
        LauncherActivity launcher = launch();
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals(MainActivity.class.getName(), shadowOf(launcher).getNextStartedActivity().getComponent().getClassName());
    }
}
