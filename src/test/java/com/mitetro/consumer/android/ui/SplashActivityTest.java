/*
 * Robolectric tests of the splash screen's first, signed-out start against BackendRule's backend.
 * start builds a signed-out host through LoggedOutStart, launches SplashActivity and waits up to a
 * minute for the next activity. count opens the app's HIPCONSUMER database file read-only and
 * counts the rows of one table. The tests check that the login screen follows and what the tables
 * hold afterwards, including when the categories version call fails.
 */
package com.mitetro.consumer.android.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;

import com.mitetro.backendstub.BackendRule;
import com.mitetro.consumer.android.AppHost;
import com.mitetro.consumer.android.LoggedOutStart;
import com.mitetro.consumer.android.ui.passwordlesslogin.ConsumerPasswordLessLoginActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * The first start loads the app's data from the backend and opens the next screen (native graphics: the
 * splash waits for its logo animation to end, which the legacy mode never draws).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SplashActivityTest {

    @Rule
    public BackendRule myBackend = new BackendRule();

    @Test
    public void firstStartLoadsCategoriesAndQuestionsThenOpensLogin() throws Exception {
        Activity next = start();

        assertTrue(String.valueOf(next), next instanceof ConsumerPasswordLessLoginActivity);
        // After the first start the categories table holds exactly eight rows.
        assertEquals(8, count("CATEGORIES"));
        assertTrue(count("QUESTIONS") > 0);
        assertTrue("the bundled database was copied", count("SUBURBS") > 0);
    }

    @Test
    public void aFailingCategoriesVersionKeepsThePackagedCategories() throws Exception {
        // Counted before the splash runs, this is the number of rows that the failed version call
        // must leave unchanged.
        int packaged = count("CATEGORIES");
        // Only the next request to this path fails, with status 500.
        myBackend.getState().failNext("/v1/categories/version", 500);

        Activity next = start();

        assertTrue(String.valueOf(next), next instanceof ConsumerPasswordLessLoginActivity);
        assertEquals(packaged, count("CATEGORIES"));
    }

    private Activity start() throws Exception {
        AppHost host = LoggedOutStart.newHost();
        host.launch(SplashActivity.class, new Intent(Intent.ACTION_MAIN));
        // The wait allows up to a minute, since the first start loads data before it opens the
        // next screen.
        return host.runUntilNextActivity(60_000);
    }

    private static int count(String table) {
        String path = RuntimeEnvironment.getApplication().getDatabasePath("HIPCONSUMER").getPath();
        // The database is opened read-only on its own handle and closed by try-with-resources, so
        // counting never writes to the app's database.
        try (SQLiteDatabase db = SQLiteDatabase.openDatabase(path, null, SQLiteDatabase.OPEN_READONLY)) {
            return (int) android.database.DatabaseUtils.queryNumEntries(db, table);
        }
    }
}
