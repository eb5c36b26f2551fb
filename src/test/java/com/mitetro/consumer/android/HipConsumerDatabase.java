package com.mitetro.consumer.android;

import android.app.Application;
import android.database.sqlite.SQLiteDatabase;

import com.mitetro.common.android.utils.AndroidFileUtils;
import com.stonecraft.datastore.Datastore;
import com.stonecraft.datastore.OnConnectionListener;

import java.io.FileInputStream;

/**
 * Test helper: the app's HIPCONSUMER datastore as DbLoader leaves it (the bundled database copied
 * from R.raw.hipconsumer, then connected with the database.xml schema).
 */
public class HipConsumerDatabase {

    public static Datastore open(Application app) throws Exception {
        AndroidFileUtils.copyDatabaseTo(app, R.raw.hipconsumer);
        Datastore.createConnection(app, new FileInputStream("src/main/assets/database.xml"), new OnConnectionListener() {
            public void onConnectionCreated(Datastore datastore) { }
            public void onUpgrade(Datastore datastore) { }
            public void onOpen(Datastore datastore) { }
            public void onClose() { }
            public void closingAndCreatingNewConnection(String originalVersion) { }
        });
        return Datastore.getDataStore("HIPCONSUMER");
    }

    /**
     * Writes test rows straight into the database file.
     */
    public static void seed(Application app, String sql, Object... values) {
        try (SQLiteDatabase db = SQLiteDatabase.openDatabase(app.getDatabasePath("HIPCONSUMER").getPath(), null, SQLiteDatabase.OPEN_READWRITE)) {
            db.execSQL(sql, values);
        }
    }
}
