/*
 * Copies the bundled raw database resource to the app's database path, connects the datastore over
 * it, runs TableLoader, and then counts rows with row-count queries: suburbs whose name starts
 * with Richmond, and the rows of the conversations view.
 */
package com.mitetro.consumer.android.services.loaders;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.mitetro.common.android.services.DatabaseObserverRepositoryTest;
import com.mitetro.consumer.android.R;
import com.stonecraft.datastore.Datastore;
import com.stonecraft.datastore.RowCountQuery;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;

/**
 * The bundled database (copied as DbLoader does) opens with the schema asset, has the suburbs the
 * search reads, and takes the conversations view that TableLoader creates.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TableLoaderTest {

    @Test
    public void bundledDatabaseOpensWithSuburbsAndGetsTheConversationsView() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        File file = app.getDatabasePath("HIPCONSUMER");
        // A fresh sandbox may have no databases folder yet, and Files.copy without
        // REPLACE_EXISTING fails if the file is already there, so the test needs a sandbox that
        // does not yet hold the file.
        file.getParentFile().mkdirs();
        try (InputStream in = app.getResources().openRawResource(R.raw.hipconsumer)) {
            Files.copy(in, file.toPath());
        }
        // The copy comes first, so the datastore is connected over a file that already holds the
        // bundled data.
        Datastore datastore = DatabaseObserverRepositoryTest.connect(app);

        // Loading runs after the connection and before the queries, which rely on the view it
        // creates.
        new TableLoader(0).load(app);

        RowCountQuery richmonds = new RowCountQuery("SUBURBS");
        richmonds.whereClause("SUBURB like 'Richmond%'");
        // The pattern matches every suburb whose name begins with Richmond; the bundled data must
        // hold exactly two.
        assertEquals(2L, datastore.executeAggregateQuery(richmonds));
        // Expects the view to be queryable and to have no rows in the bundled data.
        assertEquals(0L, datastore.executeAggregateQuery(new RowCountQuery("VIEW_CONVERSATIONS")));
    }
}
