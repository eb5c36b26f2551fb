package com.mitetro.consumer.android.ui.jobdetails;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.mitetro.backendstub.BackendRule;
import com.mitetro.common.android.ui.ImageViewerActivity;
import com.mitetro.common.android.ui.attachmentviewer.PDFViewerActivity;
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

    @Test
    public void detailsTabShowsTheJobItsAnswersAndOpensItsAttachments() throws Exception {
        JobsFixture.signInWithPostedJob();
        String photo = JobsFixture.upload("leak.jpg", "image/jpeg", new byte[]{1, 2, 3});
        String plan = JobsFixture.upload("plan.pdf", "application/pdf", "%PDF-1.4".getBytes());
        String jobId = JobsFixture.postJob("Plumbers", "The kitchen tap drips",
                "get_quotes_question_1=12", "attachment[]=" + photo, "attachment[]=" + plan);
        AppHost host = JobsFixture.start();
        JobsFixture.awaitJobStored(host, jobId);
        JobDetailsActivity activity = host.launch(JobDetailsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), JobDetailsActivity.class)
                        .putExtra(JobDetailsActivity.INTENT_EXTRA_JOB_ID, jobId));
        ((ViewPager) activity.findViewById(R.id.jobDetails_vpagerMain)).setCurrentItem(1);
        host.runUntil(() -> activity.findViewById(R.id.jobDetails_vgAttachments) != null
                && ((ViewGroup) activity.findViewById(R.id.jobDetails_vgAttachments)).getChildCount() == 2, 10_000);

        String texts = texts(activity.findViewById(R.id.jobDetails_recDetails));
        for (String shown : new String[]{"The kitchen tap drips", "Job ID: " + jobId, "What type of property is it?",
                "Apartment or unit", "Jane Citizen", JobsFixture.EMAIL}) {
            assertTrue(shown + " in " + texts, texts.contains(shown));
        }
        ViewGroup attachments = activity.findViewById(R.id.jobDetails_vgAttachments);
        attachments.getChildAt(0).performClick();
        Intent image = shadowOf(activity).getNextStartedActivity();
        assertEquals(ImageViewerActivity.class.getName(), image.getComponent().getClassName());
        assertEquals(0, image.getIntExtra(ImageViewerActivity.Companion.getARG_INITIAL_INDEX(), -1));
        attachments.getChildAt(1).performClick();
        Intent pdf = shadowOf(activity).getNextStartedActivity();
        assertEquals(PDFViewerActivity.class.getName(), pdf.getComponent().getClassName());
        assertTrue(pdf.getExtras().toString(), pdf.getExtras().toString().contains(plan));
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
