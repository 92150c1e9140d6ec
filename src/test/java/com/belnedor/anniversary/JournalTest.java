/*
 * Drives the journal screens end to end under Robolectric and checks both what they show and what
 * JournalDaoUtil stores. Each test either seeds journals through journal() or writes one through
 * the add screen, then reads back the lists, the counts on the main screen and the stored
 * entities. lists() finds the two lists under TwoMainFragment: index 0 holds every journal and
 * index 1 the collected ones. pick() answers the add screen's picture picker, and the Pictures
 * provider answers the content URIs named in that answer.
 */
package com.belnedor.anniversary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ClipData;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.belnedor.anniversary.entitys.JournalEntity;
import com.belnedor.anniversary.greendao.daoUtils.JournalDaoUtil;
import com.belnedor.anniversary.ui.mime.add.NewlyAddedActivity;
import com.belnedor.anniversary.ui.mime.details.JournalDeailsActivity;
import com.belnedor.anniversary.ui.mime.dynamic.DynamicActivity;
import com.belnedor.anniversary.ui.mime.main.MainActivity;
import com.belnedor.anniversary.ui.mime.main.fra.TwoMainFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;

/**
 * Jobs 7-9 and the journal part of 12: write, list, collect, delete, details, counts.
 */
public class JournalTest extends AppTest {

    @Test
    public void journalWithPickedPicturesIsSavedAndListed() throws Exception {
        Robolectric.setupContentProvider(Pictures.class, "pictures");
        // Grants the storage and camera permissions up front, so the test never has to answer a
        // permission request.
        shadowOf(app()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        MainActivity main = startMain();
        click(main.findViewById(R.id.iv_new));
        NewlyAddedActivity add = next(main, NewlyAddedActivity.class);
        RecyclerView pictures = add.findViewById(R.id.recycler);

        // A single pick comes back as the intent's data URI, and a file URI carries its path
        // directly.
        pick(add, pictures, new Intent().setData(Uri.parse("file:///sdcard/one.jpg")));
        // A multiple pick comes back as ClipData with three items: a file URI, a content URI whose
        // provider row names a file, and a document URI whose row names none, so that picture has
        // to be read from its stream.
        Intent several = new Intent();
        several.setClipData(new ClipData("", new String[]{"image/*"}, new ClipData.Item(Uri.parse("file:///sdcard/two.jpg"))));
        several.getClipData().addItem(new ClipData.Item(Uri.parse("content://pictures/3")));
        Uri document = Uri.parse("content://pictures/document/4");
        // The document URI's stream yields the bytes of "4", and the copy checked below must hold
        // exactly these.
        shadowOf(app().getContentResolver()).registerInputStream(document, new ByteArrayInputStream("4".getBytes()));
        several.getClipData().addItem(new ClipData.Item(document));
        pick(add, pictures, several);
        // Five rows: the four picked pictures plus the picker tile, which pick() taps as the last
        // row.
        assertEquals(5, pictures.getAdapter().getItemCount());
        // The assertions further down expect two.jpg to be the picture removed here.
        click(row(pictures, 2).findViewById(R.id.iv_delete));
        assertEquals(4, pictures.getAdapter().getItemCount());

        // Saving while the title is still empty only shows a toast, which leaves the screen open
        // to be filled in and saved again.
        click(add.findViewById(R.id.iv_ok));
        assertEquals("标题不能为空", toast());
        ((EditText) add.findViewById(R.id.et_title)).setText("春游");
        ((EditText) add.findViewById(R.id.et_content)).setText("去了公园");
        click(add.findViewById(R.id.iv_ok));
        assertTrue(add.isFinishing());
        // get(0) is this journal, because it is the only one stored in the test.
        JournalEntity saved = new JournalDaoUtil(app()).getAll().get(0);
        assertEquals("春游", saved.getTitle());
        assertEquals(Arrays.asList("/storage/pictures/3.jpg", "/sdcard/one.jpg"), saved.getPath().subList(1, 3));
        // The document had no file path, so it must have been copied into the app's files
        // directory with the bytes its stream gave.
        File copy = new File(saved.getPath().get(0));
        assertEquals(app().getFilesDir(), copy.getParentFile());
        assertEquals("4", new String(Files.readAllBytes(copy.toPath())));

        // The main screen is resumed so that the new journal shows up in its list and in the
        // journal count.
        resume(main);
        assertEquals("春游", title(lists(main)[0], 0));
        assertEquals("1", text(main, R.id.tv_journal));
        // The journal entry on the main screen opens a list of journals, which must show the same
        // title.
        click(main.findViewById(R.id.ll_journal));
        DynamicActivity mine = next(main, DynamicActivity.class);
        assertEquals("春游", title(mine.findViewById(R.id.recycler), 0));
    }

    @Test
    public void emptyFieldsAndNoPictureGiveTheirToasts() throws Exception {
        MainActivity main = startMain();
        click(main.findViewById(R.id.iv_new));
        NewlyAddedActivity add = next(main, NewlyAddedActivity.class);
        ((EditText) add.findViewById(R.id.et_title)).setText("春游");
        // Title given and content empty: the content check fires before the picture check.
        click(add.findViewById(R.id.iv_ok));
        assertEquals("内容不能为空", toast());
        ((EditText) add.findViewById(R.id.et_content)).setText("去了公园");
        // With both fields filled and no picture picked, the picture toast shows and nothing is
        // written, as the zero count proves.
        click(add.findViewById(R.id.iv_ok));
        assertEquals("请选择最少一张图片", toast());
        assertEquals(0, new JournalDaoUtil(app()).getAllOnCount());
    }

    @Test
    public void collectUncollectAndDeleteFollowInBothListsAndCounts() throws Exception {
        journal("一", false);
        journal("二", false);
        MainActivity main = startMain();
        RecyclerView[] lists = lists(main);
        assertEquals(2, lists[0].getAdapter().getItemCount());
        assertEquals(0, lists[1].getAdapter().getItemCount());
        assertEquals("0", text(main, R.id.tv_journal_collection));

        // Row 0 of the full list is 二, the later of the two inserted. Collecting it moves it into
        // the collected list and raises that count from 0 to 1.
        click(row(lists[0], 0).findViewById(R.id.iv_collection));
        assertEquals("添加收藏成功", toast());
        assertEquals("二", title(lists[1], 0));
        assertEquals("1", text(main, R.id.tv_journal_collection));

        // Un-collecting from the collected list asks first. confirm() accepts, and both the row
        // and the count go back to 0.
        click(row(lists[1], 0).findViewById(R.id.iv_collection));
        confirm();
        assertEquals(0, lists[1].getAdapter().getItemCount());
        assertEquals("0", text(main, R.id.tv_journal_collection));

        // A long press asks before deleting. idle() runs what the press posted before the dialog
        // is answered.
        row(lists[0], 0).performLongClick();
        idle();
        confirm();
        // Deleting 二 leaves only 一, and the journal count drops from 2 to 1.
        assertEquals(1, lists[0].getAdapter().getItemCount());
        assertEquals("一", title(lists[0], 0));
        assertEquals("1", text(main, R.id.tv_journal));
    }

    @Test
    public void listsKeepTheirKindWhenTheScreenIsMadeAnew() throws Exception {
        journal("一", false);
        journal("二", true);
        // recreate rebuilds the main screen, and each child page must still hold its own kind of
        // list: 2 journals in the full one and only the collected 二 in the other.
        MainActivity main = recreate(startMain());
        RecyclerView[] lists = lists(main);
        assertEquals(2, lists[0].getAdapter().getItemCount());
        assertEquals(1, lists[1].getAdapter().getItemCount());
        assertEquals("二", title(lists[1], 0));
    }

    @Test
    public void detailsShowTheJournal() throws Exception {
        journal("一", true);
        MainActivity main = startMain();
        // The collected journal is opened from the collected list. The details show its title, the
        // content journal() built, today's date, the collected icon and one row per stored path,
        // which is two here.
        click(row(lists(main)[1], 0));
        JournalDeailsActivity details = next(main, JournalDeailsActivity.class);
        assertEquals("一", text(details, R.id.tv_title_name));
        assertEquals("一的内容", text(details, R.id.tv_content));
        assertEquals(com.belnedor.anniversary.utils.VTBTimeUtils.getCurrentDateOnPattern("yyyy-MM-dd"), text(details, R.id.tv_time));
        assertEquals(R.mipmap.ic_collection, shadowOf(((android.widget.ImageView) details.findViewById(R.id.iv_collection)).getDrawable()).getCreatedFromResId());
        assertEquals(2, ((RecyclerView) details.findViewById(R.id.recycler)).getChildCount());
    }

    @Test
    public void daoFiltersCountsAndKeepsThePictureList() {
        JournalDaoUtil dao = new JournalDaoUtil(app());
        JournalEntity kept = journal("一", false);
        journal("二", true);
        journal("三", true);
        // One uncollected and two collected journals give 3 in all, 2 for true and 1 for false.
        assertEquals(3, dao.getAllOnCount());
        assertEquals(2, dao.getAllOnCount(true));
        assertEquals(1, dao.getAllOnCount(false));
        assertEquals("一", dao.getAll(false).get(0).getTitle());

        // Marking 一 collected and updating it makes all three collected, and deleting it leaves
        // two.
        kept.setIsCollection(true);
        dao.update(kept);
        assertEquals(3, dao.getAll(true).size());
        dao.delete(kept);
        assertEquals(2, dao.getAllOnCount());
        // The remaining journal's path list comes back as the same two entries journal() stored,
        // in the same order.
        assertEquals(Arrays.asList("/a.jpg", "/b.jpg"), dao.getAll().get(0).getPath());
    }

    /**
     * Stores a journal through JournalDaoUtil and returns that same object, which the dao test
     * later updates and deletes. The content is the title plus a fixed suffix, which
     * detailsShowTheJournal expects, and every journal gets two picture paths.
     */
    private static JournalEntity journal(String title, boolean collected) {
        JournalEntity journal = new JournalEntity();
        journal.setTitle(title);
        journal.setText(title + "的内容");
        journal.setPath(Arrays.asList("/a.jpg", "/b.jpg"));
        journal.setCreateTime(System.currentTimeMillis());
        journal.setIsCollection(collected);
        new JournalDaoUtil(app()).insert(journal);
        return journal;
    }

    /**
     * Taps the picker tile and answers the picker with result.
     */
    private static void pick(Activity add, RecyclerView pictures, Intent result) {
        // The picker tile is the last row, so the tap goes to position count - 1. With one picture
        // already picked, that is row 1.
        click(row(pictures, pictures.getAdapter().getItemCount() - 1));
        // The picker must have been started for a result with ACTION_GET_CONTENT. That same intent
        // is then answered with RESULT_OK, and idle() lets the screen handle the answer before the
        // caller counts rows.
        Intent picker = shadowOf(add).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, picker.getAction());
        shadowOf(add).receiveResult(picker, Activity.RESULT_OK, result);
        idle();
    }

    /**
     * Tab 2's lists: all journals, then the collected ones.
     */
    private static RecyclerView[] lists(MainActivity main) {
        // Pages are taken by their order in the child FragmentManager, 0 for the full list and 1
        // for the collected one, and both pages must already have views.
        List<Fragment> pages = tab(main, TwoMainFragment.class).getChildFragmentManager().getFragments();
        return new RecyclerView[]{pages.get(0).getView().findViewById(R.id.recycler),
                pages.get(1).getView().findViewById(R.id.recycler)};
    }

    private static String title(RecyclerView list, int position) {
        return ((TextView) row(list, position).findViewById(R.id.tv_title)).getText().toString();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Only the latest dialog is answered, so each confirm() must follow the action that opened its
     * dialog.
     */
    private static void confirm() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
    }

    /**
     * A picture provider that reports each picture's file in its data column, but none for a
     * document, as the system's document picker does.
     */
    public static class Pictures extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            MatrixCursor cursor = new MatrixCursor(new String[]{MediaStore.MediaColumns.DATA});
            cursor.addRow(new Object[]{uri.getPath().startsWith("/document") ? null : "/storage/pictures/" + uri.getLastPathSegment() + ".jpg"});
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            // Every URI is reported as a JPEG image.
            return "image/jpeg";
        }

        /**
         * Writes do nothing: insert gives null, and delete and update report no rows.
         */
        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }
}
