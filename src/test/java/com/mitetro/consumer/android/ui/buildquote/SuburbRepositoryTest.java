/*
 * Checks that marking a suburb as used is written to the SUBURBS table and reported to observers.
 * A watcher subclass counts databaseUpdated calls on that table. The repository's last-used list
 * should be empty before the update and hold just that suburb afterwards. The update finishes off
 * the test thread, so the test polls the main looper until the watcher's count moves.
 */
package com.mitetro.consumer.android.ui.buildquote;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.mitetro.common.android.pojo.Suburb;
import com.mitetro.common.android.services.DatabaseObserverRepository;
import com.mitetro.consumer.android.HipConsumerDatabase;
import com.stonecraft.datastore.Datastore;
import com.stonecraft.datastore.interaction.Query;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * Marking a bundled suburb as used is a transaction written in the background; watchers of the
 * SUBURBS table hear of it and the last-used list then starts with that suburb.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SuburbRepositoryTest {

    @Test
    public void usedSuburbIsStampedNotifiedAndListedFirst() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Datastore datastore = HipConsumerDatabase.open(app);
        // A counter the callback can increment from inside the anonymous class.
        AtomicInteger changes = new AtomicInteger();
        DatabaseObserverRepository watcher = new DatabaseObserverRepository(datastore, app) {
            @Override
            public void databaseUpdated() {
                changes.incrementAndGet();
            }
        };
        watcher.addContentObserver("SUBURBS");
        SuburbRepository repository = new SuburbRepository(datastore);
        // Matches suburbs whose name starts with "Richm", ordered by postcode, so index 1 is the
        // second-lowest postcode, which the test expects to be 3121.
        Suburb[] richmonds = datastore.executeQuery(new Query("SUBURBS").whereClause("SUBURB like (?)").addArgument("Richm%").orderBy("POSTCODE"), Suburb.class);
        // No bundled suburb has been used yet, so the list starts empty.
        assertEquals(0, repository.getLastUsedSuburbsObservable().blockingFirst().length);

        repository.updateSuburbLastDateUsed(richmonds[1]);
        // Up to about five seconds in 10 ms steps, draining the main looper each step so the
        // observer callback can run.
        for (int i = 0; i < 500 && changes.get() == 0; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }

        // Exactly one notification is expected for the single update.
        assertEquals(1, changes.get());
        Suburb[] used = repository.getLastUsedSuburbsObservable().blockingFirst();
        assertEquals(1, used.length);
        assertEquals(Integer.valueOf(3121), used[0].getPostCode());
        watcher.onFinish();
    }
}
