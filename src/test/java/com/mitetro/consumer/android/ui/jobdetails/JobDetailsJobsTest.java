package com.mitetro.consumer.android.ui.jobdetails;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.mitetro.backendstub.BackendRule;
import com.mitetro.consumer.android.AppHost;
import com.mitetro.consumer.android.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * The job details screen (J13): the businesses tab shows the job's connected businesses and its wait list.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class JobDetailsJobsTest {

    @Rule
    public BackendRule myBackend = new BackendRule();

    @Test
    public void businessesTabShowsTheJobsConnectedBusinessesAndWaitList() throws Exception {
        String jobId = JobsFixture.signInWithPostedJob();
        AppHost host = JobsFixture.start();
        JobsFixture.awaitJobStored(host, jobId);
        JobDetailsActivity activity = host.launch(JobDetailsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), JobDetailsActivity.class)
                        .putExtra(JobDetailsActivity.INTENT_EXTRA_JOB_ID, jobId));
        RecyclerView connected = activity.findViewById(R.id.connected_recAssignments);
        host.runUntil(() -> connected.getAdapter() != null && connected.getAdapter().getItemCount() > 0, 10_000);

        assertEquals(4, connected.getAdapter().getItemCount());
        String texts = texts(activity.getWindow().getDecorView());
        assertTrue(texts, texts.contains("Bright Spark Electrical"));
        assertTrue("the wait-listed business", texts.contains("Westside Wiring"));
    }

    /** J20 in job details: a payment request of a business, synced with the job, shows on the business's card. */
    @Test
    public void aBusinessesOpenPaymentRequestShowsOnItsCard() throws Exception {
        String jobId = JobsFixture.signInWithPostedJob();
        myBackend.getState().requestPayment(myBackend.getState().getAssignmentIds(jobId).get(0), "Rewire the kitchen", 400, 40);
        AppHost host = JobsFixture.start();
        JobsFixture.awaitJobStored(host, jobId);
        JobDetailsActivity activity = host.launch(JobDetailsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), JobDetailsActivity.class)
                        .putExtra(JobDetailsActivity.INTENT_EXTRA_JOB_ID, jobId));
        RecyclerView connected = activity.findViewById(R.id.connected_recAssignments);
        host.runUntil(() -> connected.getChildCount() > 0 && texts(connected).contains("$440.0"), 10_000);

        assertTrue(texts(connected), texts(connected).contains("$440.0\n" + activity.getString(R.string.request_payment_mc_status_open)));
    }

    static String texts(View view) {
        StringBuilder out = new StringBuilder();
        collect(view, out);
        return out.toString();
    }

    private static void collect(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
