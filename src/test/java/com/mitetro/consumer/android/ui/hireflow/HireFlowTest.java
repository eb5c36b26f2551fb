package com.mitetro.consumer.android.ui.hireflow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.mitetro.backendstub.BackendRule;
import com.mitetro.consumer.android.AppHost;
import com.mitetro.consumer.android.R;
import com.mitetro.consumer.android.ui.jobdetails.JobDetailsActivity;
import com.mitetro.consumer.android.ui.jobdetails.JobsFixture;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * Hiring a connected business from the job details screen (hireflow.HireDialog, then HiredActivity)
 * and then letting the job's other businesses know.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HireFlowTest {

    private static final String NOTE_TO_OTHERS = "I have hired another business for this job.";

    @Rule
    public BackendRule myBackend = new BackendRule();

    @Test
    public void hiringABusinessThenNotifyingTheOthers() throws Exception {
        String jobId = JobsFixture.signInWithPostedJob();
        AppHost host = JobsFixture.start();
        JobsFixture.awaitJobStored(host, jobId);
        JobDetailsActivity details = JobsFixture.openDetails(host, jobId);
        RecyclerView connected = details.findViewById(R.id.connected_recAssignments);
        host.runUntil(() -> connected.getChildCount() > 0, 10_000);

        // The first business's Hire button opens the hire dialog; "Hire" hires it and opens the hired screen
        connected.getChildAt(0).findViewById(R.id.connected_btnHire).performClick();
        Activity dialog = host.runUntilNextActivity(5_000);
        assertTrue(String.valueOf(dialog), dialog instanceof HireDialog);
        assertEquals("Bright Spark Electrical", ((TextView) dialog.findViewById(R.id.dialogHire_lblBusinessName)).getText().toString());
        HireFlowViewModel viewModel = new ViewModelProvider((HireDialog) dialog).get(HireFlowViewModel.class);
        // its view model loads the job, and holds the other businesses before Hire is tapped
        assertTrue(host.runUntil(() -> viewModel.getJobAssignmentObservable().getValue() != null && viewModel.hasNotHiredTradie(), 10_000));
        dialog.findViewById(R.id.hireDialog_btnPositive).performClick();
        Activity hired = host.runUntilNextActivity(10_000);
        assertTrue(String.valueOf(hired), hired instanceof HiredActivity);
        assertEquals(Activity.RESULT_OK, shadowOf(dialog).getResultCode());
        assertTrue(JobsFixture.legacyApi("get_job&payload[job_id]=" + jobId).contains("\"is_hired\":true"));
        assertEquals("Bright Spark Electrical", ((TextView) hired.findViewById(R.id.activity_hired_successful_lblSiteName)).getText().toString());

        // The other businesses are still connected, so the hired screen offers to tell them; yes tells both
        TextView notify = hired.findViewById(R.id.activity_hired_successful_btnPositive);
        assertEquals(hired.getString(R.string.connected_notify_others_yes), notify.getText().toString());
        notify.performClick();
        host.runUntil(hired::isFinishing, 10_000);
        assertTrue(hired.isFinishing());
        assertEquals(2, JobsFixture.legacyApi("get_messages").split(NOTE_TO_OTHERS, -1).length - 1);
    }
}
