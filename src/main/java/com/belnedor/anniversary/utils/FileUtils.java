package com.belnedor.anniversary.utils;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import com.blankj.utilcode.util.FileIOUtils;

import java.io.File;
import java.io.IOException;

public class FileUtils {

    /**
     * The file path behind a picked Uri: a file Uri's own path, or the path that a content
     * provider reports in its data column; where it reports none, the path of a copy of the
     * content in the app's own storage; null when there is none.
     */
    public static String getPath(Context context, Uri uri) {
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
            return uri.getPath();
        }
        if (ContentResolver.SCHEME_CONTENT.equals(uri.getScheme())) {
            try (Cursor cursor = context.getContentResolver().query(uri, new String[]{MediaStore.MediaColumns.DATA}, null, null, null)) {
                int column = cursor == null ? -1 : cursor.getColumnIndex(MediaStore.MediaColumns.DATA);
                String path = column >= 0 && cursor.moveToFirst() ? cursor.getString(column) : null;
                if (path != null) {
                    return path;
                }
            }
            return copy(context, uri);
        }
        return null;
    }

    private static String copy(Context context, Uri uri) {
        try {
            File file = File.createTempFile("picture", "", context.getFilesDir());
            if (FileIOUtils.writeFileFromIS(file, context.getContentResolver().openInputStream(uri))) {
                return file.getPath();
            }
            file.delete();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }
}
