/*
 * Keeps journals in the journal table of the same anniversary.db that LabelDaoUtil opens, creating
 * the table on construction if it is not there. Writes go through toValues, which turns the path
 * list into JSON with Gson, and reads go through query, which maps each row back and parses that
 * JSON. Filtered reads and counts share the is_collection selection, bound to "1" or "0". Reads
 * come back newest first by create_time, with id breaking ties.
 */
package com.belnedor.anniversary.greendao.daoUtils;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;

import com.belnedor.anniversary.entitys.JournalEntity;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

/**
 * The journals, in the app's database; a journal's picture paths are kept as a JSON list.
 */
public class JournalDaoUtil {

    /**
     * One selection shared by the collected-or-not reads and counts; its single placeholder is
     * filled by collectedArg.
     */
    private static final String COLLECTED = "is_collection = ?";
    private final SQLiteDatabase db;
    private final Gson gson = new Gson();

    public JournalDaoUtil(Context context) {
        // Opens the file by LabelDaoUtil's name, so labels and journals live in one database.
        db = context.openOrCreateDatabase(LabelDaoUtil.DB_NAME, Context.MODE_PRIVATE, null);
        // IF NOT EXISTS makes repeated construction harmless; the column names here must match
        // those used in toValues and query.
        db.execSQL("CREATE TABLE IF NOT EXISTS journal (id INTEGER PRIMARY KEY AUTOINCREMENT, title TEXT,"
                + " text TEXT, path TEXT, create_time INTEGER, is_collection INTEGER)");
    }

    public void insert(JournalEntity journal) {
        // db.insert returns the new row id, or -1 when the insert fails, and that value becomes
        // the journal's id.
        journal.setId(db.insert("journal", null, toValues(journal)));
    }

    public void update(JournalEntity journal) {
        // Matches by id, so the journal must already have been inserted or read; toValues leaves
        // id out, so the row keeps its id.
        db.update("journal", toValues(journal), "id = ?", new String[]{String.valueOf(journal.getId())});
    }

    public void delete(JournalEntity journal) {
        // With a null id, String.valueOf gives the text null, which matches no row.
        db.delete("journal", "id = ?", new String[]{String.valueOf(journal.getId())});
    }

    public List<JournalEntity> getAll() {
        return query(null, null);
    }

    public List<JournalEntity> getAll(boolean collected) {
        // true reads collected journals, false reads the rest.
        return query(COLLECTED, collectedArg(collected));
    }

    public long getAllOnCount() {
        return DatabaseUtils.queryNumEntries(db, "journal");
    }

    public long getAllOnCount(boolean collected) {
        // Uses the same selection as getAll(boolean), so the count and the list agree for the same
        // flag.
        return DatabaseUtils.queryNumEntries(db, "journal", COLLECTED, collectedArg(collected));
    }

    private static String[] collectedArg(boolean collected) {
        // These strings match how a Boolean put into ContentValues is stored: 1 for true and 0 for
        // false.
        return new String[]{collected ? "1" : "0"};
    }

    private ContentValues toValues(JournalEntity journal) {
        ContentValues values = new ContentValues();
        values.put("title", journal.getTitle());
        values.put("text", journal.getText());
        values.put("path", gson.toJson(journal.getPath()));
        values.put("create_time", journal.getCreateTime());
        values.put("is_collection", journal.getIsCollection());
        return values;
    }

    private List<JournalEntity> query(String selection, String[] args) {
        List<JournalEntity> list = new ArrayList<>();
        // Newest first; of two journals with the same create_time, the one with the higher id
        // comes first.
        try (Cursor cursor = db.query("journal", null, selection, args, null, null, "create_time DESC, id DESC")) {
            while (cursor.moveToNext()) {
                JournalEntity journal = new JournalEntity();
                journal.setId(cursor.getLong(cursor.getColumnIndexOrThrow("id")));
                journal.setTitle(cursor.getString(cursor.getColumnIndexOrThrow("title")));
                journal.setText(cursor.getString(cursor.getColumnIndexOrThrow("text")));
                journal.setPath(gson.<List<String>>fromJson(cursor.getString(cursor.getColumnIndexOrThrow("path")),
                        new TypeToken<List<String>>() {
                        }.getType()));
                journal.setCreateTime(cursor.getLong(cursor.getColumnIndexOrThrow("create_time")));
                // Any stored value other than 1 reads as not collected.
                journal.setIsCollection(cursor.getInt(cursor.getColumnIndexOrThrow("is_collection")) == 1);
                list.add(journal);
            }
        }
        return list;
    }
}
