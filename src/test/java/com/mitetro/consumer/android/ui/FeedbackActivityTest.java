package com.mitetro.consumer.android.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.PopupMenu;

import androidx.recyclerview.widget.RecyclerView;

import com.mitetro.backendstub.BackendRule;
import com.mitetro.common.android.accounts.UserAccountMgr;
import com.mitetro.common.android.pojo.AuthenticatedUser;
import com.mitetro.common.android.pojo.ModelBase;
import com.mitetro.consumer.android.pojo.FeedbackQuestion;
import com.mitetro.consumer.android.services.ConsumerApiServices;
import com.mitetro.consumer.android.AppHost;
import com.mitetro.consumer.android.R;
import com.mitetro.consumer.android.ui.jobdetails.JobDetailsActivity;
import com.mitetro.consumer.android.ui.jobdetails.JobsFixture;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowPopupMenu;

import java.lang.reflect.Method;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

/**
 * "Leave feedback" on a business of the job opens FeedbackActivity, whose web view opens the feedback page
 * through the backend's pumpkin link for the signed-in user; the page's JS bridge hides the loader, reports a
 * payment's end and closes the screen.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FeedbackActivityTest {

    @Rule
    public BackendRule myBackend = new BackendRule();

    @Test
    public void leaveFeedbackOpensTheAuthenticatedFeedbackPageWhoseBridgeClosesIt() throws Exception {
        String jobId = JobsFixture.signInWithPostedJob();
        AppHost host = JobsFixture.start();
        JobsFixture.awaitJobStored(host, jobId);
        JobDetailsActivity details = JobsFixture.openDetails(host, jobId);
        RecyclerView connected = details.findViewById(R.id.connected_recAssignments);
        host.runUntil(() -> connected.getAdapter() != null && connected.getAdapter().getItemCount() > 0
                && connected.getChildCount() > 0, 10_000);

        View firstBusiness = connected.getChildAt(0);
        String business = ((android.widget.TextView) firstBusiness.findViewById(R.id.connected_lblBusinessName)).getText().toString();
        firstBusiness.findViewById(R.id.connected_btnMore).performClick();
        PopupMenu more = ShadowPopupMenu.getLatestPopupMenu();
        more.getMenu().performIdentifierAction(R.id.action_leave_feedback, 0);
        Activity opened = host.runUntilNextActivity(5_000);
        assertTrue(String.valueOf(opened), opened instanceof FeedbackActivity);

        WebView web = opened.findViewById(R.id.webview_webview);
        Uri page = openedPage(host, web);
        assertEquals("/web/feedback", page.getPath());
        assertEquals(jobId, page.getQueryParameter("job_id"));
        assertTrue(myBackend.getState().getAssignmentIds(jobId).contains(page.getQueryParameter("ja_id")));
        assertEquals(java.util.Map.of("Bright Spark Electrical", "Sam Watts", "Harbour City Electricians", "Priya Nair",
                "Ampere Electrical Services", "Tom Nguyen").get(business), page.getQueryParameter("name"));

        View loader = opened.findViewById(R.id.loader_loading);
        bridge(web, "{\"event\":\"AFTER_VIEW_ENTER\"}");
        assertEquals(View.GONE, loader.getVisibility());
        bridge(web, "{\"event\":\"PAYMENT_END\"}");
        bridge(web, "{\"event\":\"NAVIGATION\",\"navigate\":\"back\"}");
        assertFalse(opened.isFinishing());
        bridge(web, "{\"event\":\"NAVIGATION\",\"navigate\":\"close\"}");
        assertTrue(opened.isFinishing());
    }

    /**
     * Opened (as the e-mail link does, with its answers) before the app holds a pumpkin token for the user, the
     * screen asks for one first and opens the page when it arrives, with the assignment and each answer added.
     */
    @Test
    public void openedBeforeTheUsersPumpkinTokenThePageOpensWhenTheTokenArrivesWithTheLinksAnswers() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ModelBase<AuthenticatedUser> bob = ConsumerApiServices.authenticateUser("bob.builder@example.com", "Brick-Wall-7").execute();
        UserAccountMgr.getInstance().setGcmToken("push-token-of-this-device");
        UserAccountMgr.getInstance().setAuthenticatedUser(bob.getData());
        int bobId = bob.getData().getUser().getId();
        ArrayList<FeedbackQuestion> answers = new ArrayList<>(List.of(new FeedbackQuestion("site_question_hire", true),
                new FeedbackQuestion("site_question_recommend", false)));
        assertNull(UserAccountMgr.getInstance().getPumpkinToken(bobId));
        AppHost host = new AppHost(app);
        FeedbackActivity opened = host.launch(FeedbackActivity.class, new Intent(app, FeedbackActivity.class)
                .putExtra(FeedbackActivity.INTENT_EXTRAS, new FeedbackActivity.IntentExtras(bobId, "77", "9", answers)));
        WebView web = opened.findViewById(R.id.webview_webview);

        Uri page = openedPage(host, web);
        assertEquals("/web/feedback", page.getPath());
        assertEquals("9", page.getQueryParameter("auto_answer_jaid"));
        assertEquals("1", page.getQueryParameter("site_question_hire"));
        assertEquals("0", page.getQueryParameter("site_question_recommend"));

        // a link on the page's own site stays in the view; one to another site opens outside it, away from the bridge
        WebViewClient client = shadowOf(web).getWebViewClient();
        assertFalse(client.shouldOverrideUrlLoading(web, "http://127.0.0.1:18080/web/feedback/thanks"));
        assertTrue(client.shouldOverrideUrlLoading(web, "https://elsewhere.example/offer"));
        assertEquals(Uri.parse("https://elsewhere.example/offer"), shadowOf(opened).getNextStartedActivity().getData());
    }

    /**
     * The page the web view opened: the app loads it through the backend's pumpkin link, which the backend accepts
     * for the signed-in user and redirects to the page.
     */
    private static Uri openedPage(AppHost host, WebView web) throws Exception {
        host.runUntil(() -> shadowOf(web).getLastLoadedUrl() != null, 10_000);
        String loaded = shadowOf(web).getLastLoadedUrl();
        assertNotNull("the web view loaded no page", loaded);
        // As a browser does, the URL's line breaks (of the Base64 target) are dropped.
        HttpURLConnection connection = (HttpURLConnection) new URL(loaded.replaceAll("[\\r\\n\\t]", "")).openConnection();
        connection.setInstanceFollowRedirects(false);
        assertEquals(302, connection.getResponseCode());
        return Uri.parse(connection.getHeaderField("Location"));
    }

    /** Calls the page's bridge as the page's script does: android_bridge.postMessage(json). */
    private static void bridge(WebView web, String json) throws Exception {
        Object bridge = shadowOf(web).getJavascriptInterface("android_bridge");
        Method postMessage = bridge.getClass().getMethod("postMessage", String.class);
        postMessage.setAccessible(true);
        postMessage.invoke(bridge, json);
    }
}
