/*
 * Tests the job details screen end to end under Robolectric: the businesses tab (connected cards,
 * wait list, hired grouping, empty state), the details tab with its attachments, connecting a
 * wait-listed business from its button or a texted link, and connects that fail. Each test first
 * sets up the person's account and jobs on the backend through JobsFixture, then starts the app,
 * waits for its sync to store the job and opens JobDetailsActivity for it. Lists fill
 * asynchronously, so every check is preceded by host.runUntil on the same condition. Results are
 * read back from the views and, for connects, from the backend itself.
 */
package com.mitetro.consumer.android.ui.jobdetails;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.mitetro.consumer.android.ui.jobdetails.JobsFixture.texts;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.mitetro.backendstub.BackendRule;
import com.mitetro.backendstub.BackendStub;
import com.mitetro.common.android.accounts.UserAccountMgr;
import com.mitetro.common.android.ui.ImageViewerActivity;
import com.mitetro.common.android.ui.attachmentviewer.PDFViewerActivity;
import com.mitetro.consumer.android.AppHost;
import com.mitetro.consumer.android.HipConsumerDatabase;
import com.mitetro.consumer.android.R;
import com.mitetro.consumer.android.deeplink.ConsumerDeepLinkActivity;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

/**
 * The job details screen: the businesses tab shows the job's connected businesses and its wait list.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class JobDetailsActivityTest {

    /**
     * A fresh backend per test; its getState() gives the tests the seeded assignment ids and lets
     * them inject failures and payment requests.
     */
    @Rule
    public BackendRule myBackend = new BackendRule();

    @Test
    public void businessesTabShowsTheJobsConnectedBusinessesAndWaitList() throws Exception {
        // The job is posted and the user signed in before the app starts, so the app's start-up
        // sync fetches it; awaitJobStored must come before openDetails because the screen reads
        // the stored job.
        String jobId = JobsFixture.signInWithPostedJob();
        AppHost host = JobsFixture.start();
        JobsFixture.awaitJobStored(host, jobId);
        JobDetailsActivity activity = JobsFixture.openDetails(host, jobId);
        RecyclerView connected = activity.findViewById(R.id.connected_recAssignments);
        // The adapter is set and filled asynchronously, so both the null check and the count are
        // needed before any assertion.
        host.runUntil(() -> connected.getAdapter() != null && connected.getAdapter().getItemCount() > 0, 10_000);

        // Four rows are the three connected businesses plus the overview row, the same layout
        // eachAssignmentGetsItsViewHolder checks by holder class.
        assertEquals(4, connected.getAdapter().getItemCount());
        // Texts are taken from the whole window so the wait-list card, outside the connected list,
        // is included; the full text is the failure message.
        String texts = texts(activity.getWindow().getDecorView());
        assertTrue(texts, texts.contains("Bright Spark Electrical"));
        assertTrue("the wait-listed business", texts.contains("Westside Wiring"));
    }

    @Test
    public void detailsTabShowsTheJobItsAnswersAndOpensItsAttachments() throws Exception {
        JobsFixture.signInWithPostedJob();
        // Each upload returns the id that the attachment[] fields below refer to; the byte
        // contents only need to be accepted by the upload.
        String photo = JobsFixture.upload("leak.jpg", "image/jpeg", new byte[]{1, 2, 3});
        String plan = JobsFixture.upload("plan.pdf", "application/pdf", "%PDF-1.4".getBytes());
        // The answer field and the two attachment ids are sent as extra form fields; the checks
        // below expect the question and its answer text among the details.
        String jobId = JobsFixture.postJob("Plumbers", "The kitchen tap drips",
                "get_quotes_question_1=12", "attachment[]=" + photo, "attachment[]=" + plan);
        AppHost host = JobsFixture.start();
        JobsFixture.awaitJobStored(host, jobId);
        JobDetailsActivity activity = JobsFixture.openDetails(host, jobId);
        ((ViewPager) activity.findViewById(R.id.jobDetails_vpagerMain)).setCurrentItem(1);
        // The attachments group may not exist until the page is built, hence the null check; two
        // children means the photo and the plan.
        host.runUntil(() -> activity.findViewById(R.id.jobDetails_vgAttachments) != null
                && ((ViewGroup) activity.findViewById(R.id.jobDetails_vgAttachments)).getChildCount() == 2, 10_000);

        String texts = texts(activity.findViewById(R.id.jobDetails_recDetails));
        // The job id is expected with its "Job ID: " label, and the person's name and email as
        // posted by the fixture.
        for (String shown : new String[]{"The kitchen tap drips", "Job ID: " + jobId, "What type of property is it?",
                "Apartment or unit", "Jane Citizen", JobsFixture.EMAIL}) {
            assertTrue(shown + " in " + texts, texts.contains(shown));
        }
        ViewGroup attachments = activity.findViewById(R.id.jobDetails_vgAttachments);
        // The first attachment is the photo, so it should open the image viewer at index 0.
        attachments.getChildAt(0).performClick();
        Intent image = shadowOf(activity).getNextStartedActivity();
        assertEquals(ImageViewerActivity.class.getName(), image.getComponent().getClassName());
        assertEquals(0, image.getIntExtra(ImageViewerActivity.Companion.getARG_INITIAL_INDEX(), -1));
        attachments.getChildAt(1).performClick();
        Intent pdf = shadowOf(activity).getNextStartedActivity();
        assertEquals(PDFViewerActivity.class.getName(), pdf.getComponent().getClassName());
        // The extra's key is not checked, only that some extra carries the plan's id, read through
        // the bundle's string form.
        assertTrue(pdf.getExtras().toString(), pdf.getExtras().toString().contains(plan));
    }

    /** A PDF kept on the device opens in the viewer as a downloaded one does. */
    @Test
    public void aPdfFileOnTheDeviceOpensInTheViewer() throws Exception {
        // No sign-in or backend is involved: the viewer is handed a file written to the app's own
        // files directory.
        Application app = RuntimeEnvironment.getApplication();
        File plan = new File(app.getFilesDir(), "plan.pdf");
        Files.write(plan.toPath(), "%PDF-1.4".getBytes());
        AppHost host = new AppHost(app);
        Activity viewer = host.launch(PDFViewerActivity.class, PDFViewerActivity.Companion.newInstance(app, plan));
        // The holder gains a single child once the PDF is rendered.
        host.runUntil(() -> viewer.findViewById(R.id.pdfViewer_holder) != null
                && ((ViewGroup) viewer.findViewById(R.id.pdfViewer_holder)).getChildCount() == 1, 5_000);
        assertEquals(1, ((ViewGroup) viewer.findViewById(R.id.pdfViewer_holder)).getChildCount());
    }

    @Test
    public void waitListedBusinessConnectsFromItsButtonAndFromTheTextedLink() throws Exception {
        // Two jobs: the first is connected through its Connect button, the second through the
        // texted link.
        String jobId = JobsFixture.signInWithPostedJob();
        String linkedJobId = JobsFixture.postJob("Electricians", "A power point sparks");
        AppHost host = JobsFixture.start();
        JobsFixture.awaitJobStored(host, linkedJobId);

        // the wait list's Connect button: the business moves to the connected ones and the wait list goes
        JobDetailsActivity activity = JobsFixture.openDetails(host, jobId);
        RecyclerView waitList = activity.findViewById(R.id.connected_waitList);
        // The wait list has one row, the one wait-listed business of the posted job.
        host.runUntil(() -> waitList.getChildCount() == 1, 10_000);
        waitList.getChildAt(0).findViewById(R.id.connected_btnConnect).performClick();
        RecyclerView connected = activity.findViewById(R.id.connected_recAssignments);
        View waitListCard = activity.findViewById(R.id.connected_waitlist_assignments);
        // Both changes are awaited together: the business appears among the connected ones and the
        // wait-list card is hidden.
        host.runUntil(() -> texts(connected).contains("Westside Wiring") && waitListCard.getVisibility() == View.GONE, 10_000);
        assertTrue(texts(connected), texts(connected).contains("Westside Wiring"));
        assertEquals(View.GONE, waitListCard.getVisibility());

        // the link texted to the person: action=connect with the wait-listed assignment
        String waitListed = myBackend.getState().getAssignmentIds(linkedJobId).get(3);
        // setup() runs the link activity's start, which starts JobDetailsActivity; that intent is
        // taken from the shadow and launched in the host.
        Activity trampoline = Robolectric.buildActivity(ConsumerDeepLinkActivity.class, new Intent(Intent.ACTION_VIEW,
                Uri.parse("https://tradehub.example/sms/jobDetail?job_id=" + linkedJobId + "&action=connect&ja_id=" + waitListed))).setup().get();
        host.launch(JobDetailsActivity.class, shadowOf(trampoline).getNextStartedActivity());
        // The result is checked on the backend, not on screen.
        host.runUntil(() -> isConnected(linkedJobId, waitListed), 10_000);
        assertTrue(isConnected(linkedJobId, waitListed));
    }

    @Test
    public void eachAssignmentGetsItsViewHolder() throws Exception {
        // The second plumber of a second job is hired through the website's API before the app
        // starts, so the sync stores one open and one hired job.
        String jobId = JobsFixture.signInWithPostedJob();
        String hiredJobId = JobsFixture.postJob("Plumbers", "The kitchen tap drips");
        List<String> plumbers = myBackend.getState().getAssignmentIds(hiredJobId);
        hireOnTheWebsite(hiredJobId, plumbers.get(1));
        AppHost host = JobsFixture.start();
        JobsFixture.awaitJobStored(host, hiredJobId);

        // not hired: a card per connected business, then the overview
        RecyclerView open = businesses(host, jobId, 4);
        assertEquals(List.of(ConnectedViewHolder.class, ConnectedViewHolder.class, ConnectedViewHolder.class, OverviewViewHolder.class),
                holders(open));
        // hired: the hired business first, the others grouped in one card until it is tapped
        RecyclerView hired = businesses(host, hiredJobId, 2);
        assertEquals(List.of(HiredViewHolder.class, ConnectedGroupedViewHolder.class), holders(hired));
        // Tapping the grouped card expands it, giving three rows: the hired card and a card each
        // for the two others.
        hired.getChildAt(1).performClick();
        host.runUntil(() -> hired.getChildCount() == 3, 2_000);
        assertEquals(List.of(HiredViewHolder.class, ConnectedViewHolder.class, ConnectedViewHolder.class), holders(hired));
    }

    @Test
    public void aJobWithNoBusinessesAndAConnectThatFails() throws Exception {
        // Job 424242 is written straight into the device database with no JOB_ASSIGNMENTS rows, so
        // the screen has no businesses to show.
        String jobId = JobsFixture.signInWithPostedJob();
        AppHost host = JobsFixture.start();
        JobsFixture.awaitJobStored(host, jobId);

        // a job no business has answered yet (as stored on the device): the no-businesses card
        HipConsumerDatabase.seed(RuntimeEnvironment.getApplication(), "INSERT INTO JOBS (JOB_ID, JOB_STATUS, HAS_ALL_JOB_DETAILS,"
                + " POSTED_DATE, SUBURB_ID, CATEGORY_NAME) VALUES (?, ?, ?, ?, ?, ?)", "424242", 1, 1, System.currentTimeMillis(), 1, "Painters");
        JobDetailsActivity empty = JobsFixture.openDetails(host, "424242");
        View noBusinesses = empty.findViewById(R.id.connected_noBusinesses);
        host.runUntil(() -> noBusinesses.getVisibility() == View.VISIBLE, 10_000);
        assertEquals(View.VISIBLE, noBusinesses.getVisibility());
        // With no businesses, the list container is hidden while the no-businesses card shows.
        assertEquals(View.GONE, empty.findViewById(R.id.connected_Businesses).getVisibility());

        // connecting the wait-listed business fails at the server: the error shows and it stays on the wait list
        JobDetailsActivity activity = JobsFixture.openDetails(host, jobId);
        RecyclerView waitList = activity.findViewById(R.id.connected_waitList);
        host.runUntil(() -> waitList.getChildCount() == 1, 10_000);
        // Set before the click so the connect request this click sends gets the 500.
        myBackend.getState().failNext("connect", 500);
        waitList.getChildAt(0).findViewById(R.id.connected_btnConnect).performClick();
        host.runUntil(() -> ShadowToast.getLatestToast() != null, 10_000);
        assertEquals(activity.getString(R.string.connect_assignment_error), ShadowToast.getTextOfLatestToast());
        // The condition is never met; the call only lets the app run for 200 ms so any late change
        // after the failure would show before the checks.
        host.runUntil(() -> false, 200);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.connected_waitlist_assignments).getVisibility());
        assertEquals(View.VISIBLE, waitList.getChildAt(0).findViewById(R.id.connected_btnConnect).getVisibility());
        // The fourth assignment is still not among the job's connected ones on the backend.
        assertFalse(isConnected(jobId, myBackend.getState().getAssignmentIds(jobId).get(3)));
    }

    @Test
    public void aConnectTheServerAnswersWithFailLeavesTheBusinessWaitListed() throws Exception {
        // Job 424242 and its two assignments exist only in the device database, so the backend
        // cannot connect them; the Eastside Painting row is the one the test expects on the wait
        // list.
        String jobId = JobsFixture.signInWithPostedJob();
        AppHost host = JobsFixture.start();
        JobsFixture.awaitJobStored(host, jobId);
        // a job kept on the device that the server no longer has, with a connected and a wait-listed business
        HipConsumerDatabase.seed(RuntimeEnvironment.getApplication(), "INSERT INTO JOBS (JOB_ID, JOB_STATUS, HAS_ALL_JOB_DETAILS,"
                + " POSTED_DATE, SUBURB_ID, CATEGORY_NAME) VALUES (?, ?, ?, ?, ?, ?)", "424242", 1, 1, System.currentTimeMillis(), 1, "Painters");
        HipConsumerDatabase.seed(RuntimeEnvironment.getApplication(), "INSERT INTO JOB_ASSIGNMENTS (JOB_ID, JOB_ASSIGNMENT_ID, SITE_ID,"
                + " SITE_NAME, CURRENT_STATUS, RATINGS, IS_HIRED) VALUES (?, ?, ?, ?, ?, 0, 0), (?, ?, ?, ?, ?, 0, 0)",
                "424242", "535352", 76, "Northside Painting", 3, "424242", "535353", 77, "Eastside Painting", 5);
        JobDetailsActivity activity = JobsFixture.openDetails(host, "424242");
        RecyclerView waitList = activity.findViewById(R.id.connected_waitList);
        host.runUntil(() -> waitList.getChildCount() == 1, 10_000);

        // the server answers 200 with a "fail" body: the error shows, and reopened the business is still wait-listed
        waitList.getChildAt(0).findViewById(R.id.connected_btnConnect).performClick();
        host.runUntil(() -> ShadowToast.getLatestToast() != null, 10_000);
        assertEquals(activity.getString(R.string.connect_assignment_error), ShadowToast.getTextOfLatestToast());
        // Reopening reads the screen again from what is stored, so a connect recorded locally
        // despite the failure would show here.
        JobDetailsActivity reopened = JobsFixture.openDetails(host, "424242");
        RecyclerView again = reopened.findViewById(R.id.connected_waitList);
        RecyclerView connected = reopened.findViewById(R.id.connected_recAssignments);
        // Either outcome ends the wait, so a wrong one is reported by the assertions below without
        // waiting the full timeout.
        host.runUntil(() -> again.getChildCount() == 1 || texts(connected).contains("Eastside Painting"), 10_000);
        assertFalse("connected: " + texts(connected), texts(connected).contains("Eastside Painting"));
        assertTrue(texts(again), texts(again).contains("Eastside Painting"));
    }

    /**
     * Opens the job and waits until the connected list has exactly the given number of laid-out
     * children.
     */
    private RecyclerView businesses(AppHost host, String jobId, int rows) throws Exception {
        JobDetailsActivity activity = JobsFixture.openDetails(host, jobId);
        RecyclerView list = activity.findViewById(R.id.connected_recAssignments);
        host.runUntil(() -> list.getChildCount() == rows, 10_000);
        return list;
    }

    /**
     * Only the children currently laid out are read, in screen order, so the result matches the
     * rows awaited by businesses().
     */
    private static List<Class<?>> holders(RecyclerView list) {
        List<Class<?>> holders = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            holders.add(list.getChildViewHolder(list.getChildAt(i)).getClass());
        }
        return holders;
    }

    /** The person hires a business on the website (the hire API with their session). */
    private static void hireOnTheWebsite(String jobId, String assignmentId) throws Exception {
        JsonObject body = new JsonObject();
        body.addProperty("job_id", jobId);
        body.addProperty("job_assignment_id", assignmentId);
        body.addProperty("notify_others", "0");
        // The session token comes from UserAccountMgr, so this works only after
        // signInWithPostedJob has set the authenticated user.
        body.addProperty("kiwifruit", UserAccountMgr.getInstance().getKiwiFruitToken());
        Request request = new Request.Builder().url(BackendStub.baseUrl() + "v1/jobs/hire")
                .post(RequestBody.create(body.toString(), MediaType.get("application/json"))).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            // Any answer other than 200 fails the test here, before the app is started.
            assertEquals(200, response.code());
        }
    }

    /** Whether the backend has the assignment among the job's connected ones (not its wait list). */
    private static boolean isConnected(String jobId, String assignmentId) {
        try {
            // The job's assignments object is keyed by assignment id, so has() tells whether the
            // backend lists the assignment as connected.
            return JsonParser.parseString(JobsFixture.legacyApi("get_job&payload[job_id]=" + jobId)).getAsJsonObject()
                    .getAsJsonObject("data").getAsJsonObject("job").getAsJsonObject("assignments").has(assignmentId);
        } catch (Exception e) {
            // Network and parse errors become an AssertionError, so the method declares no checked
            // exception and can run inside runUntil conditions.
            throw new AssertionError(e);
        }
    }

    /** In job details: a payment request of a business, synced with the job, shows on the business's card. */
    @Test
    public void aBusinessesOpenPaymentRequestShowsOnItsCard() throws Exception {
        String jobId = JobsFixture.signInWithPostedJob();
        // The payment request is added to the first assignment before the app starts, so it is
        // synced along with the job.
        myBackend.getState().requestPayment(myBackend.getState().getAssignmentIds(jobId).get(0), "Rewire the kitchen", 400, 40);
        AppHost host = JobsFixture.start();
        JobsFixture.awaitJobStored(host, jobId);
        JobDetailsActivity activity = JobsFixture.openDetails(host, jobId);
        RecyclerView connected = activity.findViewById(R.id.connected_recAssignments);
        host.runUntil(() -> connected.getChildCount() > 0 && texts(connected).contains("$440.0"), 10_000);

        // The test expects $440.0, the sum of the 400 and 40 passed above, with the open-status
        // text as the very next line of the card.
        assertTrue(texts(connected), texts(connected).contains("$440.0\n" + activity.getString(R.string.request_payment_mc_status_open)));
    }
}
