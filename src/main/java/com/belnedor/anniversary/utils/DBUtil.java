/*
 * Copies a database bundled in the app's assets to the app's database path, but only when no file
 * already exists there. This lets a prebuilt database be opened as the app's own database.
 */
package com.belnedor.anniversary.utils;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class DBUtil {
    public static void copyDbFile(Context context, String dbName){
        InputStream mInput = null;
        OutputStream mOutput = null;
        try {
            // The asset is opened before the existence check, so a missing asset throws even when
            // the copy would be skipped. mOutput is still null then, so nothing is deleted.
            mInput = context.getAssets().open(dbName);
            File dbFile = context.getDatabasePath(dbName);
            // Parent directories are created first, because the database folder may not exist yet
            // on a fresh install.
            if (!dbFile.exists()) {
                dbFile.getParentFile().mkdirs();
                mOutput = new FileOutputStream(dbFile);
                byte[] mBuffer = new byte[1024];
                int mLength;
                // Copies in 1024-byte chunks until read reports no more bytes.
                while ((mLength = mInput.read(mBuffer)) > 0)
                {
                    mOutput.write(mBuffer, 0, mLength);
                }
            }
        } catch (IOException e) {
            // a partial copy is removed, so that the next start copies the database again
            if (mOutput != null) {
                context.getDatabasePath(dbName).delete();
            }
        } finally {
            // The output is flushed and closed before the input, and close errors are only
            // printed.
            try {
                if (mOutput != null)
                {
                    mOutput.flush();
                    mOutput.close();

                }
                if (mInput != null)
                {
                    mInput.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
