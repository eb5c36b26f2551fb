/*
 * Drives ConsumerDeepLinkActivity the way the system delivers a link. Each check builds the
 * activity with a VIEW intent, lets it set up, then drains the activities it started and compares
 * their short class names against an expected list, with the bottom of the stack first. The first
 * test logs in through MainReactNativeActivityTest.startLoggedIn so that links reach screens meant
 * for a signed-in user. It listens for React Native device events to check the get-quotes link,
 * and it follows the feedback link into FeedbackActivity, whose signed URL it requests from the
 * backend without following redirects. assertStack also requires the trampoline to be finishing
 * after every link.
 */
package com.mitetro.consumer.android.deeplink;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;

import com.facebook.react.ReactApplication;
import com.facebook.react.bridge.ReadableMap;
import com.mitetro.backendstub.BackendRule;
import com.mitetro.consumer.android.AppHost;
import com.mitetro.consumer.android.R;
import com.mitetro.consumer.android.ui.FeedbackActivity;
import com.mitetro.consumer.android.rn.ui.MainReactNativeActivityTest;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.util.ArrayList;
import java.util.List;

/**
 * Each kind of link the app takes, opened as Android opens it (a VIEW intent to the trampoline), lands on
 * its screen stack; the trampoline always finishes.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ConsumerDeepLinkActivityTest {

    /**
     * The backend the app's calls reach during each test; the feedback check sends its signed URL
     * straight to it.
     */
    @Rule
    public BackendRule myBackend = new BackendRule();

    /**
     * The short class name, as assertStack reduces a started component, of the screen that every
     * link here puts at the bottom of its stack.
     */
    private static final String MAIN = "MainReactNativeActivity";

    @Test
    public void eachLinkLandsOnItsScreenStack() throws Exception {
        // startLoggedIn runs the splash and the login through this host over the Robolectric
        // application.
        AppHost host = new AppHost(RuntimeEnvironment.getApplication());
        MainReactNativeActivityTest.startLoggedIn(host);
        // The loop drains the intents left over from the start, so the first link's stack is not
        // read with them in it.
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            // the home's request for the notification permission
        }
        // Records each device event as its name followed by its payload sorted by key, so that an
        // event compares as one fixed string.
        List<String> events = new ArrayList<>();
        ((ReactApplication) RuntimeEnvironment.getApplication()).getReactNativeHost().getReactInstanceManager()
                .getCurrentReactContext().addDeviceEventListener((name, data) -> events.add(name + " " + new java.util.TreeMap<>(((ReadableMap) data).toHashMap())));

        // A custom-scheme auth link puts only the home on the stack.
        assertStack("tradehubconsumer://auth/12/key/", MAIN);
        // The get-quotes link stacks nothing past the home; instead the home's JS hears an event.
        assertStack("https://tradehub.example/find/plumbers/get_quotes_simple", MAIN);
        // The category name comes from the link's path, and isDeeplink is true; this is index 0
        // because no event was recorded before this link.
        assertEquals("onGetQuotesFlowPressed {categoryName=plumbers, isDeeplink=true}", events.get(0));
        // The voucher code link opens the vouchers screen above the home.
        assertStack("https://tradehub.example/account/voucher-offer?code=SAVE10", MAIN, "MyVouchersActivity");
        assertStack("tradehubconsumer://newsfeed", MAIN, "NewsFeedActivity");
        // The job id, action and ja_id travel in the query; index 1 is the JobDetailsActivity
        // intent, because the list runs from the bottom of the stack upward.
        List<Intent> sms = assertStack("https://tradehub.example/sms/jobDetail?job_id=77&action=connect&ja_id=9", MAIN, "JobDetailsActivity");
        // ja_id becomes the wait-list assignment id for the connect action.
        assertEquals("9", sms.get(1).getStringExtra("INTENT_EXTRA_CONNECT_TO_WAIT_LIST_ASSIGNMENT_ID"));
        assertTrue(sms.get(1).getBooleanExtra("INTENT_EXTRA_FROM_SMS_DEEPLINK", false));
        // A short link whose query gives page_type job and action feedback stacks three screens;
        // index 2, the FeedbackActivity intent, is then launched for real.
        List<Intent> feedback = assertStack("https://go.shortlinks.example/x1?deep_link=true&page_type=job&job_id=77&action=feedback&auto_answer_jaid=9&site_question_hire=1",
                MAIN, "JobDetailsActivity", "FeedbackActivity");
        // the feedback page opens with its JS bridge
        Activity page = host.launch(FeedbackActivity.class, feedback.get(2));
        // The web view of the launched feedback screen.
        WebView web = page.findViewById(R.id.webview_webview);
        // The page's script reaches the app through the interface registered under this name.
        assertNotNull(shadowOf(web).getJavascriptInterface("android_bridge"));
        // and loads the feedback page through a link signed with the user's pumpkin token, which the backend takes
        assertTrue(host.runUntil(() -> shadowOf(web).getLastLoadedUrl() != null, 5_000));
        // The URL the WebView was given may carry tabs or line breaks that a WebView drops; OkHttp
        // needs the string without them.
        String signed = shadowOf(web).getLastLoadedUrl().replaceAll("[\t\n\r]", ""); // as a WebView reads a URL
        try (Response opened = new OkHttpClient.Builder().followRedirects(false).build()
                .newCall(new Request.Builder().url(signed).build()).execute()) {
            // The backend accepts the signed link and answers with a redirect instead of an error.
            assertEquals(302, opened.code());
            // job_id, ja_id and the auto-answer fields carry over from the deep link, and name is
            // empty.
            assertEquals("http://127.0.0.1:18080/web/feedback?job_id=77&ja_id=9&name=&auto_answer_jaid=9&site_question_hire=1",
                    opened.header("Location"));
        }
        // The conversation page type opens the messages screen above the home.
        assertStack("https://go.shortlinks.example/x2?deep_link=true&page_type=conversation", MAIN, "ConsumerMessagesActivity");
        // An article path opens the in-app web view above the home.
        List<Intent> article = assertStack("https://tradehub.example/articles/fix-a-tap", MAIN, "ConsumerWebviewActivity");
        // The article's URL gets app_only=1 added before it is handed to the web view.
        assertEquals("https://tradehub.example/articles/fix-a-tap?app_only=1", article.get(1).getStringExtra("URL"));
        // The bare site address, with no path, stacks only the home.
        assertStack("https://tradehub.example", MAIN);
    }

    @Test
    public void anUnknownLinkFallsBackToTheMainScreen() throws Exception {
        // This runs without logging in first, and an unmatched path still ends on the home alone.
        assertStack("https://tradehub.example/no/such/page", MAIN);
    }

    /**
     * Returns the started intents in start order, so that callers can index them by their place in
     * the stack, for example index 1 for the screen just above the home.
     */
    private static List<Intent> assertStack(String link, String... screens) {
        Activity trampoline = Robolectric.buildActivity(ConsumerDeepLinkActivity.class,
                new Intent(Intent.ACTION_VIEW, Uri.parse(link))).setup().get();
        List<Intent> started = new ArrayList<>();
        List<String> names = new ArrayList<>();
        Intent next;
        // Only intents started since the last drain are read, which is why the first test empties
        // the queue before its first link.
        while ((next = shadowOf(trampoline).getNextStartedActivity()) != null) {
            // getNextStartedActivity hands back the most recent start first, so inserting at the
            // front leaves both lists in start order, with the home first.
            started.add(0, next);
            // An intent without a component is shown whole; otherwise everything up to the last
            // dot is cut, so ".ui.jobdetails.JobDetailsActivity" becomes "JobDetailsActivity".
            names.add(0, next.getComponent() == null ? next.toString() : next.getComponent().getShortClassName().replaceAll(".*\\.", ""));
        }
        // The link is used as the failure message, so a mismatch names the link that caused it.
        assertEquals(link, List.of(screens), names);
        // The trampoline finishes for every link, whichever screens it opened.
        assertTrue(link, trampoline.isFinishing());
        return started;
    }
}
