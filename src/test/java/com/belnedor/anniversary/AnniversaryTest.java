/*
 * Drives the anniversary screens through AppTest's helpers: labels are stored straight into the
 * database, the main screen is started, a calendar day is clicked and the list is read back as a
 * name-to-days-left map. Dates come from the current year and month, so each run checks the month
 * it runs in; Calendar's lenient arithmetic carries out-of-range months and days into neighbouring
 * months or years. The form test walks the save checks one toast at a time, and the card tests
 * check the saved image and the share intent.
 */
package com.belnedor.anniversary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belnedor.anniversary.entitys.LabelEntity;
import com.belnedor.anniversary.greendao.daoUtils.LabelDaoUtil;
import com.belnedor.anniversary.ui.mime.custom.CustomActivity;
import com.belnedor.anniversary.ui.mime.details.LabelDetailsActivity;
import com.belnedor.anniversary.ui.mime.main.MainActivity;
import com.belnedor.anniversary.utils.VTBTimeUtils;

import org.junit.Test;

import java.io.File;
import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Jobs 4-6: the anniversaries of a picked day with their days left, a new anniversary, its card.
 */
public class AnniversaryTest extends AppTest {

    /**
     * Current year and 1-based month, read once when the class loads; date() takes months in this
     * 1-based form.
     */
    private static final int YEAR = Calendar.getInstance().get(Calendar.YEAR);
    private static final int MONTH = Calendar.getInstance().get(Calendar.MONTH) + 1;

    @Test
    public void pickedDayListsEachRuleWithItsDaysLeft() throws Exception {
        // The picked day is the 10th. Expected counts: the tag 8 label falls on the 15th, 5 days
        // on; the weekly one started 10 days earlier, the same weekday as 4 days on; the monthly
        // one recurs on the 15th, 5 days on; the yearly one on the 12th, 2 days on.
        Calendar day = date(YEAR, MONTH, 10);
        label("倒数", plusDays(day, 5), 8);
        label("每周", plusDays(day, -10), 1);
        label("每月", date(YEAR, MONTH - 2, 15), 2);
        label("每年", date(YEAR - 3, MONTH, 12), 3);
        // A tag 8 label dated before the picked day must be absent from the list.
        label("已过", plusDays(day, -1), 8);
        MainActivity main = startMain();

        pickDay(main, 10);
        Map<String, String> shown = shown(main);
        // The map's string also checks the rows' order, which here matches the order the labels
        // were stored in.
        assertEquals("{倒数=5, 每周=4, 每月=5, 每年=2}", shown.toString());
        assertEquals(View.GONE, main.findViewById(R.id.tv_warn).getVisibility());

        // Row 0 is the tag 8 label, so the card opened from it must carry that name.
        click(row(main.findViewById(R.id.recycler), 0));
        LabelDetailsActivity card = next(main, LabelDetailsActivity.class);
        assertEquals("倒数", ((TextView) card.findViewById(R.id.tv_name)).getText().toString());
    }

    @Test
    public void repeatsCrossTheYearEnd() throws Exception {
        label("每月", date(YEAR - 1, 3, 5), 2);
        label("每年", date(YEAR - 2, 1, 2), 3);
        label("每周", date(YEAR, 12, 18), 1);
        MainActivity main = startMain();
        // Each click on iv_right moves the calendar one month on, so 12 - MONTH clicks reach
        // December of this year; in December the loop runs no times.
        for (int month = MONTH; month < 12; month++) {
            click(main.findViewById(R.id.iv_right));
        }
        assertEquals(YEAR + "年12月", ((TextView) main.findViewById(R.id.tv_time)).getText().toString());

        // From the 20th: the monthly 5th comes next month, 11 days to month end plus 5 = 16; the
        // yearly 2nd gives 11 + 2 = 13; the weekly start two days earlier recurs 7 - 2 = 5 days
        // on.
        pickDay(main, 20);
        assertEquals("{每月=16, 每年=13, 每周=5}", shown(main).toString());
    }

    @Test
    public void emptyDayShowsTheWarning() throws Exception {
        // No labels are stored, so every day's list is empty.
        MainActivity main = startMain();
        pickDay(main, 1);
        assertEquals(View.VISIBLE, main.findViewById(R.id.tv_warn).getVisibility());
    }

    @Test
    public void newAnniversaryIsSavedAndShowsOnTabOne() throws Exception {
        MainActivity main = startMain();
        click(main.findViewById(R.id.iv_add));
        CustomActivity form = next(main, CustomActivity.class);
        TextView save = form.findViewById(R.id.tv_title_right);

        // The save checks run title, time, type, then repeat, and each failed save names the first
        // field still missing, so each step fills one field and expects the next message.
        click(save);
        assertEquals("内容不能为空.", toast());
        ((EditText) form.findViewById(R.id.et_title)).setText("相识");
        click(save);
        assertEquals("请选择时间", toast());

        click(form.findViewById(R.id.con_time_start));
        View pop = latestPopup();
        // The popup's date counts only after tv_ok; the start text then reads year-month-day with
        // an unpadded month, with more text after a space, hence split(" ")[0].
        clickDay(pop.findViewById(R.id.calendarView), 10);
        click(pop.findViewById(R.id.tv_ok));
        assertEquals(YEAR + "-" + MONTH + "-10", ((TextView) form.findViewById(R.id.tv_start)).getText().toString().split(" ")[0]);
        click(save);
        assertEquals("请选择类型", toast());

        // Type row 1 shows as 生日 and is stored with key "2"; repeat row 3 is stored as tag 8.
        choose(form, R.id.con_type, 1);
        assertEquals("生日", ((TextView) form.findViewById(R.id.tv_type)).getText().toString());
        click(save);
        assertEquals("请选择重复类型", toast());

        choose(form, R.id.con_repeat, 3);
        click(save);
        assertEquals("保存成功", toast());
        assertTrue(form.isFinishing());

        // The form covered the main screen; pausing and resuming it lets the new label show, and a
        // label picked on its own start day shows 0.
        resume(main);
        pickDay(main, 10);
        assertEquals("{相识=0}", shown(main).toString());
        // Only one label exists, so queryAll's first entry is the saved one; its start weekday
        // must equal what label() computes for the same date.
        LabelEntity saved = new LabelDaoUtil(app()).queryAll().get(0);
        assertEquals("2", saved.getTypeKey());
        assertEquals(8, saved.getRepeatTag());
        assertEquals(VTBTimeUtils.getWeek(date(YEAR, MONTH, 10).get(Calendar.DAY_OF_WEEK)), saved.getStartWeek());
    }

    @Test
    public void timePopupOpensOnTheDatePickedBefore() throws Exception {
        MainActivity main = startMain();
        click(main.findViewById(R.id.iv_add));
        CustomActivity form = next(main, CustomActivity.class);
        click(form.findViewById(R.id.con_time_start));
        // iv_left moves the popup's calendar back one month before the 10th is clicked.
        click(latestPopup().findViewById(R.id.iv_left));
        clickDay(latestPopup().findViewById(R.id.calendarView), 10);
        click(latestPopup().findViewById(R.id.tv_ok));

        // Reopening and confirming without a click must keep the earlier pick.
        click(form.findViewById(R.id.con_time_start));
        click(latestPopup().findViewById(R.id.tv_ok));
        // With MONTH - 1 equal to 0, date() rolls into the previous year's December, so the
        // expected text is read from the normalised Calendar.
        Calendar picked = date(YEAR, MONTH - 1, 10);
        assertEquals(picked.get(Calendar.YEAR) + "-" + (picked.get(Calendar.MONTH) + 1) + "-10",
                ((TextView) form.findViewById(R.id.tv_start)).getText().toString().split(" ")[0]);
    }

    @Test
    public void cardIsSavedAsAnImageAndShared() throws Exception {
        LabelDetailsActivity card = card();
        // Both storage permissions are granted first; the test without them expects no file and no
        // popup.
        shadowOf(app()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        click(card.findViewById(R.id.iv_down));
        assertEquals("保存成功", toast());
        // Saving writes exactly one non-empty file into the dearxy folder of external storage.
        File[] saved = new File(Environment.getExternalStorageDirectory(), "dearxy").listFiles();
        assertEquals(1, saved.length);
        assertTrue(saved[0].length() > 0);

        click(card.findViewById(R.id.iv_share));
        PopupWindow share = shadowOf(app()).getLatestPopupWindow();
        assertTrue(share.isShowing());
        // The share item closes the popup and sends ACTION_SEND to the package checked below, with
        // a stream whose path ends in the saved file's name, so the share reuses the file just
        // written.
        click(share.getContentView().findViewById(R.id.ll_wechat));
        assertFalse(share.isShowing());
        Intent sent = shadowOf(card).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, sent.getAction());
        assertEquals("com.tencent.mm", sent.getComponent().getPackageName());
        assertTrue(((Uri) sent.getParcelableExtra(Intent.EXTRA_STREAM)).getPath().endsWith(saved[0].getName()));
    }

    @Test
    public void cardWithoutStoragePermissionDoesNothing() throws Exception {
        LabelDetailsActivity card = card();
        click(card.findViewById(R.id.iv_down));
        click(card.findViewById(R.id.iv_share));
        // listFiles returns null when the folder does not exist, so null means nothing was
        // written.
        assertNull(new File(Environment.getExternalStorageDirectory(), "dearxy").listFiles());
        assertNull(shadowOf(app()).getLatestPopupWindow());
    }

    /**
     * Opens the card of one yearly label dated the 1st of the current month, picked on that day.
     */
    private LabelDetailsActivity card() throws Exception {
        label("纪念", date(YEAR, MONTH, 1), 3);
        MainActivity main = startMain();
        pickDay(main, 1);
        click(row(main.findViewById(R.id.recycler), 0));
        return next(main, LabelDetailsActivity.class);
    }

    /**
     * clear() zeroes the time fields so two dates for the same day compare equal; the month
     * arrives 1-based and is made 0-based for Calendar.
     */
    private static Calendar date(int year, int month, int day) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month - 1, day);
        return calendar;
    }

    private static Calendar plusDays(Calendar date, int days) {
        // Cloned so the caller's date stays as it was.
        Calendar calendar = (Calendar) date.clone();
        calendar.add(Calendar.DAY_OF_MONTH, days);
        return calendar;
    }

    /**
     * Stores an anniversary as the form does.
     */
    private static void label(String name, Calendar start, int repeatTag) {
        // The month is stored 1-based; createTime takes nanoTime so each stored label gets its own
        // value.
        LabelEntity label = new LabelEntity();
        label.setName(name);
        label.setStartYear(start.get(Calendar.YEAR));
        label.setStartMonth(start.get(Calendar.MONTH) + 1);
        label.setStartDay(start.get(Calendar.DAY_OF_MONTH));
        label.setStartWeek(VTBTimeUtils.getWeek(start.get(Calendar.DAY_OF_WEEK)));
        label.setTypeKey("1");
        label.setRepeatTag(repeatTag);
        label.setCreateTime(System.nanoTime());
        new LabelDaoUtil(app()).insertLabel(label);
    }

    private static void pickDay(MainActivity main, int day) {
        clickDay(main.findViewById(R.id.calendarView), day);
    }

    /**
     * Clicks the first cell whose text is the day number, and fails the test when no cell has it.
     */
    private static void clickDay(ViewGroup calendar, int day) {
        for (int i = 0; i < calendar.getChildCount(); i++) {
            if (((TextView) calendar.getChildAt(i)).getText().toString().equals(String.valueOf(day))) {
                click(calendar.getChildAt(i));
                return;
            }
        }
        throw new AssertionError("no day " + day);
    }

    /**
     * Each shown anniversary's name with its days left, in the list's order.
     */
    private static Map<String, String> shown(MainActivity main) {
        // Rows come from row(), which binds a fresh holder per position, so rows off screen count
        // too; names are the keys, so each label needs a different name.
        RecyclerView recycler = main.findViewById(R.id.recycler);
        Map<String, String> shown = new LinkedHashMap<>();
        for (int i = 0; i < recycler.getAdapter().getItemCount(); i++) {
            View row = row(recycler, i);
            shown.put(((TextView) row.findViewById(R.id.tv_name)).getText().toString(),
                    ((TextView) row.findViewById(R.id.tv_day)).getText().toString());
        }
        return shown;
    }

    private static View latestPopup() {
        return shadowOf(app()).getLatestPopupWindow().getContentView();
    }

    /**
     * Opens a choice popup, picks the row at position and confirms.
     */
    private static void choose(CustomActivity form, int field, int position) {
        click(form.findViewById(field));
        View pop = latestPopup();
        RecyclerView rows = pop.findViewById(R.id.recycler);
        // The popup's list is laid out by hand, since findViewHolderForAdapterPosition finds only
        // laid-out holders and would give null.
        rows.measure(0, 0);
        rows.layout(0, 0, 1000, 1000);
        click(rows.findViewHolderForAdapterPosition(position).itemView);
        click(pop.findViewById(R.id.iv_ok));
    }
}
