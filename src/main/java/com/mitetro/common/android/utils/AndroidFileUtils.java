package com.mitetro.common.android.utils;

import android.content.Context;

import androidx.annotation.RawRes;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Locale;

/**
 * Database file helpers. A database is the file of that name in the app's database directory.
 */
public class AndroidFileUtils {

    public static boolean doesDatabaseExists(Context context, String databaseName) {
        return context.getDatabasePath(databaseName).exists();
    }

    public static boolean deleteDatabase(Context context, String databaseName) {
        return context.deleteDatabase(databaseName);
    }

    /**
     * Copies a prebuilt database from a raw resource into the database directory, under the
     * resource's name in upper case (raw/hipconsumer becomes the database HIPCONSUMER), replacing
     * any file there.
     */
    public static void copyDatabaseTo(Context context, @RawRes int rawResource) throws IOException {
        String databaseName = context.getResources().getResourceEntryName(rawResource).toUpperCase(Locale.ROOT);
        File databaseFile = context.getDatabasePath(databaseName);
        databaseFile.getParentFile().mkdirs();
        try (InputStream in = context.getResources().openRawResource(rawResource);
             OutputStream out = new FileOutputStream(databaseFile)) {
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
        }
    }
}
