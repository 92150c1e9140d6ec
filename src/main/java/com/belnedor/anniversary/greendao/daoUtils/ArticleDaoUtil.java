/*
 * Copies article.db out of the package with DBUtil.copyDbFile, opens it read-only and turns rows
 * of its article table into ArticleEntity objects ordered by the id column. Both public reads go
 * through one private query method and differ only in their WHERE clause. The content column is
 * split on newlines, one ArticleContentEntity per line.
 */
package com.belnedor.anniversary.greendao.daoUtils;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.belnedor.anniversary.entitys.ArticleContentEntity;
import com.belnedor.anniversary.entitys.ArticleEntity;
import com.belnedor.anniversary.utils.DBUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads the article database that ships in assets (copied into the app's databases on first
 * use). An article's paragraphs are its content's lines.
 */
public class ArticleDaoUtil {

    private static final String DB_NAME = "article.db";
    /**
     * Opened once in the constructor and used by every query for this object's life.
     */
    private final SQLiteDatabase db;

    public ArticleDaoUtil(Context context) {
        // The copy has to come first, because the read-only open needs the file to exist at the
        // databases path.
        DBUtil.copyDbFile(context, DB_NAME);
        db = SQLiteDatabase.openDatabase(context.getDatabasePath(DB_NAME).getPath(), null, SQLiteDatabase.OPEN_READONLY);
    }

    public List<ArticleEntity> getDbArticle() {
        // A null selection reads every article, in id order.
        return query(null, null);
    }

    public List<ArticleEntity> getDbArticleOnKind(String kind) {
        // The kind is bound as an argument rather than pasted into the SQL; a kind with no match
        // gives an empty list.
        return query("fst_kind = ?", new String[]{kind});
    }

    private List<ArticleEntity> query(String selection, String[] args) {
        List<ArticleEntity> list = new ArrayList<>();
        // try-with-resources closes the cursor even when a column lookup throws, and
        // getColumnIndexOrThrow throws if the table lacks a named column.
        try (Cursor cursor = db.query("article", null, selection, args, null, null, "id")) {
            while (cursor.moveToNext()) {
                ArticleEntity article = new ArticleEntity();
                article.setFst_kind(cursor.getString(cursor.getColumnIndexOrThrow("fst_kind")));
                article.setTitle(cursor.getString(cursor.getColumnIndexOrThrow("title")));
                List<ArticleContentEntity> content = new ArrayList<>();
                // split drops trailing empty strings, so blank lines at the end of the content add
                // no paragraphs, while blank lines in between become empty ones.
                for (String paragraph : cursor.getString(cursor.getColumnIndexOrThrow("content")).split("\n")) {
                    content.add(new ArticleContentEntity(paragraph));
                }
                article.setContent(content);
                list.add(article);
            }
        }
        return list;
    }
}
