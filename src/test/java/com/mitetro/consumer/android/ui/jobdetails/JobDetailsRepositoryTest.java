/*
 * Checks that JobDetailsRepository reads a job from the device database together with its suburb,
 * both of its assignments in one job and each assignment's transactions. The rows are seeded
 * directly, the JOBS deserializer is registered, and the job is read by setting the job id and
 * collecting what the repository's subject emits.
 */
package com.mitetro.consumer.android.ui.jobdetails;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.mitetro.consumer.android.HipConsumerDatabase;
import com.mitetro.consumer.android.pojo.ConsumerJobAssignment;
import com.mitetro.consumer.android.pojo.HiPagesJob;
import com.mitetro.consumer.android.services.deserializers.JobObjectDeserialiser;
import com.stonecraft.datastore.Datastore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The job is read with its joins: the suburb, its assignments (one job, not one per row) and
 * their transactions.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class JobDetailsRepositoryTest {

    @Test
    public void jobComesWithSuburbAssignmentsAndTransactions() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Datastore datastore = HipConsumerDatabase.open(app);
        // Registered before setJobId so the repository's read of JOBS goes through this
        // deserializer.
        Datastore.addQueryDeserializer("JOBS", new JobObjectDeserialiser());
        // Suburb 1 is not inserted here; the Sydney and 2000 checked below come from the database
        // as HipConsumerDatabase opens it.
        HipConsumerDatabase.seed(app, "INSERT INTO JOBS (JOB_ID, SUBURB_ID, HAS_ALL_JOB_DETAILS) VALUES (?, ?, ?)", "42", 1, 1);
        HipConsumerDatabase.seed(app, "INSERT INTO JOB_ASSIGNMENTS (JOB_ID, JOB_ASSIGNMENT_ID, SITE_NAME) VALUES (?, ?, ?), (?, ?, ?)",
                "42", "100", "Acme Plumbing", "42", "101", "Bright Sparks");
        // Only assignment 101 gets a transaction, so the two assignments end up with zero and one
        // transactions.
        HipConsumerDatabase.seed(app, "INSERT INTO JOB_TRANSACTIONS (JOB_ID, JOB_ASSIGNMENT_ID, TRANSACTION_ID) VALUES (?, ?, ?)", "42", "101", "t1");
        HipConsumerDatabase.seed(app, "INSERT INTO TRANSACTIONS (ID, AMOUNT) VALUES (?, ?)", "t1", "150.00");
        JobDetailsRepository repository = new JobDetailsRepository(app, datastore);
        // The subject may emit on another thread while this thread reads the list, hence a
        // thread-safe list.
        List<HiPagesJob> jobs = new CopyOnWriteArrayList<>();
        repository.getJobSubject().subscribe(jobs::add);

        repository.setJobId("42");
        // Polls at most 500 times 10 ms, about 5 seconds, stopping at the first emitted job; if
        // none comes, jobs.get(0) fails the test.
        for (int i = 0; i < 500 && jobs.isEmpty(); i++) {
            Thread.sleep(10);
        }

        HiPagesJob job = jobs.get(0);
        assertEquals("Sydney", job.getSuburb().getSuburbName());
        assertEquals(Integer.valueOf(2000), job.getSuburb().getPostCode());
        List<? extends ConsumerJobAssignment> assignments = job.getAssignments();
        // Two assignment rows give two assignments within one job, not two jobs.
        assertEquals(2, assignments.size());
        assertEquals("Acme Plumbing", assignments.get(0).getSiteName());
        assertEquals(0, assignments.get(0).getTransactions().size());
        assertEquals("150.00", assignments.get(1).getTransactions().get(0).getAmount());
        // Called last, after all assertions; a failed assertion skips it.
        repository.onFinish();
    }
}
