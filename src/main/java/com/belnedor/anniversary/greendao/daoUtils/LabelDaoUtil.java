/*
 * Creates and reads the label table in anniversary.db, the file that JournalDaoUtil also opens
 * through DB_NAME. insertLabel copies every stored LabelEntity field into a column, and queryAll
 * maps each row back in create_time order, oldest first. The id column is filled by SQLite and
 * never read back.
 */
package com.belnedor.anniversary.greendao.daoUtils;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.belnedor.anniversary.entitys.LabelEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * The anniversaries, in the app's database.
 */
public class LabelDaoUtil {

    /**
     * Package-private so JournalDaoUtil can open the same database file.
     */
    static final String DB_NAME = "anniversary.db";
    private final SQLiteDatabase db;

    public LabelDaoUtil(Context context) {
        db = context.openOrCreateDatabase(DB_NAME, Context.MODE_PRIVATE, null);
        // Runs on every construction; IF NOT EXISTS leaves an existing table and its rows as they
        // are, so a change to the columns here does not reach a table that already exists.
        db.execSQL("CREATE TABLE IF NOT EXISTS label (id INTEGER PRIMARY KEY AUTOINCREMENT, name TEXT,"
                + " start_year INTEGER, start_month INTEGER, start_day INTEGER, start_week TEXT,"
                + " type_key TEXT, repeat_tag INTEGER, create_time INTEGER)");
    }

    /**
     * surplusDay is not written, because the table has no column for it.
     */
    public void insertLabel(LabelEntity label) {
        ContentValues values = new ContentValues();
        values.put("name", label.getName());
        values.put("start_year", label.getStartYear());
        values.put("start_month", label.getStartMonth());
        values.put("start_day", label.getStartDay());
        values.put("start_week", label.getStartWeek());
        values.put("type_key", label.getTypeKey());
        values.put("repeat_tag", label.getRepeatTag());
        values.put("create_time", label.getCreateTime());
        db.insert("label", null, values);
    }

    public List<LabelEntity> queryAll() {
        List<LabelEntity> list = new ArrayList<>();
        // Ascending by create_time; SQL gives rows with equal times no set order.
        try (Cursor cursor = db.query("label", null, null, null, null, null, "create_time")) {
            while (cursor.moveToNext()) {
                LabelEntity label = new LabelEntity();
                label.setName(cursor.getString(cursor.getColumnIndexOrThrow("name")));
                label.setStartYear(cursor.getInt(cursor.getColumnIndexOrThrow("start_year")));
                label.setStartMonth(cursor.getInt(cursor.getColumnIndexOrThrow("start_month")));
                label.setStartDay(cursor.getInt(cursor.getColumnIndexOrThrow("start_day")));
                label.setStartWeek(cursor.getString(cursor.getColumnIndexOrThrow("start_week")));
                label.setTypeKey(cursor.getString(cursor.getColumnIndexOrThrow("type_key")));
                label.setRepeatTag(cursor.getInt(cursor.getColumnIndexOrThrow("repeat_tag")));
                label.setCreateTime(cursor.getLong(cursor.getColumnIndexOrThrow("create_time")));
                list.add(label);
            }
        }
        // Empty, not null, when the table has no rows.
        return list;
    }
}
