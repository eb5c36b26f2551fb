/*
 * Connects to the app's datastore from its XML schema, registers a repository as observer of one
 * table, and runs a three-insert transaction. The transaction's callback records whether it ran on
 * the main looper. The test thread sleeps and drains the main looper in turns until both the table
 * notice and the completion have arrived. It then checks their order and the stored rows, and
 * finishes the repository.
 */
package com.mitetro.common.android.services;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.mitetro.common.android.pojo.JobQuestion;
import com.stonecraft.datastore.Datastore;
import com.stonecraft.datastore.DatastoreTransaction;
import com.stonecraft.datastore.OnConnectionListener;
import com.stonecraft.datastore.exceptions.DatabaseException;
import com.stonecraft.datastore.interaction.Insert;
import com.stonecraft.datastore.interaction.Query;
import com.stonecraft.datastore.interfaces.OnNonQueryComplete;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * A transaction written in the background answers on the main thread, and a repository watching
 * the table hears of it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DatabaseObserverRepositoryTest {

    /**
     * Opens the app's HIPCONSUMER datastore from its schema asset.
     */
    public static Datastore connect(Application app) throws Exception {
        // The schema path is relative to the working directory, so the test must run from the
        // module root. All listener callbacks are empty, and the connection is looked up by name
        // afterwards.
        Datastore.createConnection(app, new FileInputStream("src/main/assets/database.xml"), new OnConnectionListener() {
            public void onConnectionCreated(Datastore datastore) { }
            public void onUpgrade(Datastore datastore) { }
            public void onOpen(Datastore datastore) { }
            public void onClose() { }
            public void closingAndCreatingNewConnection(String originalVersion) { }
        });
        return Datastore.getDataStore("HIPCONSUMER");
    }

    private static JobQuestion question(String jobId, String text, String answer) {
        JobQuestion question = new JobQuestion();
        question.setJobId(jobId);
        question.setQuestion(text);
        question.setAnswer(answer);
        return question;
    }

    @Test
    public void transactionRunsInBackgroundNotifiesTableAndAnswersOnMainThread() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Datastore datastore = connect(app);
        List<String> events = new ArrayList<>();
        // The anonymous subclass records the notice in the same list as the completion, so the
        // assertion can check which came first.
        DatabaseObserverRepository repository = new DatabaseObserverRepository(datastore, app) {
            @Override
            public void databaseUpdated() {
                events.add("updated");
            }
        };
        // Registered before the transaction runs, so that the transaction's inserts are observed.
        repository.addContentObserver("JOB_QUESTIONS");

        DatastoreTransaction transaction = new DatastoreTransaction();
        // Two rows share job id 7 so the later query can check filtering and ordering; the third,
        // for job 8, must be left out of that query.
        transaction.addStatement(new Insert<>("JOB_QUESTIONS", question("7", "When?", "Next week")));
        transaction.addStatement(new Insert<>("JOB_QUESTIONS", question("7", "Where?", "Kitchen")));
        transaction.addStatement(new Insert<>("JOB_QUESTIONS", question("8", "What?", "Tap")));
        transaction.execute(datastore, new OnNonQueryComplete() {
            @Override
            public void onNonQueryComplete(int statements, int rows) {
                // Records whether the callback ran on the main looper, then the statement and row
                // counts; three successful single-row inserts give "true 3 3".
                events.add((Looper.myLooper() == Looper.getMainLooper()) + " " + statements + " " + rows);
            }

            @Override
            public void onNonQueryFailed(int token, DatabaseException e) {
                // A failure is recorded as text, so a failed equality check below shows the
                // exception itself.
                events.add(e.toString());
            }
        });
        // Runs up to 500 rounds of a 10 ms sleep and a main-looper drain, about 5 s, and stops as
        // soon as two events exist. The work runs in the background, while callbacks posted to the
        // paused main looper run only when it is idled.
        for (int i = 0; i < 500 && events.size() < 2; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }

        // The notice must come before the completion, and a failure recorded in place of the
        // completion also breaks this equality.
        assertEquals(List.of("updated", "true 3 3"), events);
        // Filtered to job 7 and ordered by question text, "When?" sorts before "Where?" because
        // 'n' precedes 'r'.
        JobQuestion[] stored = datastore.executeQuery(new Query("JOB_QUESTIONS").whereClause("JOB_ID = '7'").orderBy("QUESTION"), JobQuestion.class);
        assertArrayEquals(new String[]{"When?", "Where?"}, new String[]{stored[0].getQuestion(), stored[1].getQuestion()});
        // The answer travels with its question, so the second row holds the answer given with
        // "Where?".
        assertEquals("Kitchen", stored[1].getAnswer());
        repository.onFinish();
    }
}
