/*
 * Covers the React Native home the app opens after login, as seen from the JS side. startLoggedIn
 * brings the app from its launcher to that home, and the deep-link test uses it too. The one test
 * then runs in a fixed order: AuthModule, NavigationModule calls checked against the intents the
 * application recorded, for-result calls whose promise resolves when a result arrives, view
 * managers that mount fragments, events the home sends to JS, the support chat, TestModule, a
 * ReactNativeActivity appearing and closing, and finally signOut. The order matters because
 * assertStarted takes one recorded intent per call and events are compared by their position in
 * the list.
 */
package com.mitetro.consumer.android.rn.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;

import com.facebook.react.ReactApplication;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.WritableArray;
import com.facebook.react.bridge.WritableMap;
import com.google.gson.Gson;
import com.mitetro.backendstub.BackendRule;
import com.mitetro.common.android.accounts.UserAccountMgr;
import com.mitetro.common.android.pojo.AuthenticatedUser;
import com.mitetro.common.android.pojo.ModelBase;
import com.mitetro.common.android.services.appLoading.AppLoaderService;
import com.mitetro.common.android.ui.passwordlesslogin.PasswordLessLoginActivity;
import com.mitetro.consumer.android.AppHost;
import com.mitetro.consumer.android.pojo.HiPagesJob;
import com.mitetro.consumer.android.services.ConsumerApiServices;
import com.mitetro.consumer.android.ui.SplashActivity;
import com.mitetro.consumer.android.ui.buildquote.BuildQuoteDetailsActivity;
import com.mitetro.consumer.android.ui.jobSelect.JobsCentreFragment;
import com.mitetro.consumer.android.ui.jobdetails.JobDetailsActivity;
import com.mitetro.consumer.android.ui.messagecentrebird.channels.ConsumerConversationsFragment;
import com.mitetro.consumer.android.ui.messagecentrebird.messages.ConsumerMessagesActivity;
import com.mitetro.consumer.android.ui.passwordlesslogin.ConsumerPasswordLessLoginActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowChoreographer;


import java.util.ArrayList;
import java.util.List;

/**
 * After login the app opens its React Native home, and what JS calls and receives goes through the
 * app's native modules, view managers and events.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MainReactNativeActivityTest {

    /**
     * The backend that the login request and the app's loading calls reach during the test.
     */
    @Rule
    public BackendRule myBackend = new BackendRule();

    /**
     * Starts the app from its launcher, logs the seed user in on the login screen it reaches (the password
     * login's reply handed to the screen as its login fragment does) and returns the screen the app opens next.
     */
    public static Activity startLoggedIn(AppHost host) throws Exception {
        // Declared on the host before launch, as LoggedOutStart.newHost also does.
        host.declareService(AppLoaderService.class);
        host.launch(SplashActivity.class, new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER));
        // The splash's loading can take long, so the host runs for up to 60 seconds waiting for
        // the next screen.
        Activity first = host.runUntilNextActivity(60_000);
        if (!(first instanceof PasswordLessLoginActivity)) {
            return first; // still logged in from an earlier test in this JVM (the account manager keeps the user)
        }
        // The cast is safe here because the instanceof check above returned early for any other
        // screen.
        PasswordLessLoginActivity login = (PasswordLessLoginActivity) first;
        // Calls the login API directly and synchronously, skipping the typing steps; the reply is
        // the one the password step would receive.
        ModelBase<AuthenticatedUser> reply = ConsumerApiServices.authenticateUser("jane.citizen@example.com", "Sunny-Day-42").execute();
        // Handing the reply to the success callback makes the screen finish the login as it would
        // after a typed password.
        login.loginWithEmailPassSuccess(reply);
        // After a successful login the next screen is the home.
        return host.runUntilNextActivity(60_000);
    }

    @Test
    public void homeOpensAfterLoginAndJsCallsReachTheApp() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // startLoggedIn runs the launcher start and the login on this host.
        AppHost host = new AppHost(app);
        Activity home = startLoggedIn(host);
        assertTrue(String.valueOf(home), home instanceof MainReactNativeActivity);

        // The context of the running React instance; the native calls and the event listener below
        // both go through it.
        ReactContext js = ((ReactApplication) app).getReactNativeHost().getReactInstanceManager().getCurrentReactContext();
        List<String> events = new ArrayList<>();
        // A null payload is kept as null; any other payload is sorted by key so that each event
        // compares as one fixed string.
        js.addDeviceEventListener((name, data) -> events.add(name + " " + (data == null ? null : new java.util.TreeMap<>(((ReadableMap) data).toHashMap()))));

        // AuthModule: the signed-in user, and both request-parameter shapes
        ReadableMap auth = (ReadableMap) js.callNativeMethod("AuthModule", "getAuth");
        assertEquals("jane.citizen@example.com", auth.getString("email"));
        // The id of the seed user.
        assertEquals("1001", auth.getString("userId"));
        // The two calls below resolve their promises into this list in call order, so index 0
        // holds the gateway parameters and index 1 the legacy ones.
        List<Object> resolved = new ArrayList<>();
        js.callNativeMethod("AuthModule", "gatewayAuthRequestParameters", (com.facebook.react.bridge.Promise) resolved::add);
        js.callNativeMethod("AuthModule", "legacyAPIAuthRequestParameters", (com.facebook.react.bridge.Promise) resolved::add);
        // The gateway shape nests its fields in a payload map.
        ReadableMap gateway = ((ReadableMap) resolved.get(0)).getMap("payload");
        // The token sent to JS is the one UserAccountMgr holds for the signed-in user.
        assertEquals(UserAccountMgr.getInstance().getKiwiFruitToken(), gateway.getString("kiwifruit"));
        assertEquals("4", gateway.getString("app_id"));
        // The legacy shape flattens the same token into a bracketed key.
        assertEquals(gateway.getString("kiwifruit"), ((ReadableMap) resolved.get(1)).getString("payload[kiwifruit]"));

        // NavigationModule: each call starts its screen
        WritableMap category = Arguments.createMap();
        // The map has the fields a category carries when JS sends one.
        category.putInt("categoryId", 2);
        category.putString("name", "plumbers");
        category.putString("title", "Plumbers");
        category.putString("seoKey", "plumbers");
        js.callNativeMethod("NavigationModule", "navigateToGetQuotesWithId", category);
        // Each assertStarted takes the most recent intent the application recorded, so every
        // navigation call is checked right after it is made.
        assertStarted(app, BuildQuoteDetailsActivity.class).hasExtra("INTENT_EXTRA_CATEGORY");
        js.callNativeMethod("NavigationModule", "navigateToGetQuotes");
        assertStarted(app, BuildQuoteDetailsActivity.class);
        // The category name is passed to BuildQuoteDetailsActivity as an extra.
        js.callNativeMethod("NavigationModule", "navigateToGetQuotesWithPredefinedContext", "Plumbers", true);
        assertEquals("Plumbers", assertStarted(app, BuildQuoteDetailsActivity.class).getStringExtra("INTENT_EXTRA_CATEGORY_NAME"));
        js.callNativeMethod("NavigationModule", "navigateToJobDetails", "77", false);
        // The job id from JS becomes the job-details extra.
        assertEquals("77", assertStarted(app, JobDetailsActivity.class).getStringExtra("INTENT_EXTRA_JOB_ID"));
        WritableMap data = Arguments.createMap();
        data.putString("jobId", "77");
        // The route name and each entry of the map become extras of a ReactNativeActivity intent.
        js.callNativeMethod("NavigationModule", "navigateToRNViewController", "JobReview", data);
        // Kept so it can be launched for real further down.
        Intent rnScreen = assertStarted(app, ReactNativeActivity.class);
        assertEquals("JobReview", rnScreen.getStringExtra("routeName"));
        assertEquals("77", rnScreen.getStringExtra("jobId"));
        List<Object> dismissed = new ArrayList<>();
        // This call starts the screen for a result and resolves the promise only when the result
        // returns.
        js.callNativeMethod("NavigationModule", "navigateToActivity", JobDetailsActivity.class.getName(), data, (com.facebook.react.bridge.Promise) dismissed::add);
        // A start for a result is read from the home's shadow; the intent also stays on the
        // application's queue, which is drained before sign-out.
        Intent forResult = shadowOf(home).getNextStartedActivityForResult().intent;
        assertEquals(JobDetailsActivity.class.getName(), forResult.getComponent().getClassName());
        // Delivering RESULT_OK back to the home resolves the promise once.
        shadowOf(home).receiveResult(forResult, Activity.RESULT_OK, null);
        assertEquals(1, dismissed.size());

        // the native views JS places, at the size JS gives them: my jobs and messages. Their layout pass re-posts
        // itself each frame, and Robolectric draws a posted frame at once, moving its clock on, so the looper would
        // never idle: from here frames come as the app's clock goes on, as on a device
        ShadowChoreographer.setPaused(true);
        // The first child of the content frame is the React root view; its id is the root tag JS
        // mounts views under.
        int rootTag = ((FrameLayout) home.findViewById(android.R.id.content)).getChildAt(0).getId();
        WritableMap size = Arguments.createMap();
        size.putInt("width", 300);
        size.putInt("height", 400);
        // This view gets an explicit size of 300 by 400.
        js.createView(501, "MyJobsViewManager", rootTag, size);
        // This view gets no size.
        js.createView(502, "MessagesViewManager", rootTag, null);
        WritableArray jobsArgs = Arguments.createArray();
        jobsArgs.pushInt(501);
        // Command "1" with the view's own tag makes the manager add a fragment tagged with that
        // number, as the lookups below show.
        js.dispatchViewManagerCommand(501, "1", jobsArgs);
        WritableArray messagesArgs = Arguments.createArray();
        messagesArgs.pushInt(502);
        js.dispatchViewManagerCommand(502, "1", messagesArgs);
        FragmentActivity fragments = (FragmentActivity) home;
        // The commands only queue fragment transactions; running them now lets the tag lookups
        // find the fragments.
        fragments.getSupportFragmentManager().executePendingTransactions();
        assertTrue(fragments.getSupportFragmentManager().findFragmentByTag("501") instanceof JobsCentreFragment);
        assertTrue(fragments.getSupportFragmentManager().findFragmentByTag("502") instanceof ConsumerConversationsFragment);
        View jobsView = home.findViewById(501);
        // With frames paused, layout happens only as the host moves the clock on, so the size is
        // polled for up to a second.
        assertTrue(host.runUntil(() -> jobsView.getWidth() == 300 && jobsView.getHeight() == 400, 1_000));
        // The fragment's own view is laid out at the width JS gave.
        assertEquals(300, fragments.getSupportFragmentManager().findFragmentByTag("501").requireView().getWidth());

        // events the home sends to JS
        ((MainReactNativeActivity) home).onNavigateGetQuotes();
        HiPagesJob job = new Gson().fromJson("{\"job_id\": \"77\"}", HiPagesJob.class);
        ((MainReactNativeActivity) home).onJobClick(job);
        assertEquals("onGetQuotesFlowPressed {categoryName=, isDeeplink=false}", events.get(0));
        // The events arrive in call order.
        assertEquals("onJobClick {jobId=77}", events.get(1));

        // the support chat, for a result
        js.callNativeMethod("NavigationModule", "navigateToSupport", (com.facebook.react.bridge.Promise) dismissed::add);
        // The support chat opens for a result, like navigateToActivity above.
        Intent support = shadowOf(home).getNextStartedActivityForResult().intent;
        assertEquals(ConsumerMessagesActivity.class.getName(), support.getComponent().getClassName());
        // The channel opened is the home's support channel.
        assertEquals(((MainReactNativeActivity) home).getMessageSupportChannel(), support.getStringExtra("CHANNEL_URL"));

        // TestModule and hideLaunchScreen
        js.callNativeMethod("TestModule", "navigateTest");
        // TestModule's navigateTest starts the splash.
        assertStarted(app, SplashActivity.class);
        // Nothing is asserted here; the call has to complete without throwing.
        js.callNativeMethod("NavigationModule", "hideLaunchScreen");

        // the React Native screen opened above tells JS it appeared; goBack closes it
        Activity screen = host.launch(ReactNativeActivity.class, rnScreen);
        // The appear event is the latest one, and it names the route from the intent.
        assertEquals("onRNScreenAppear {routeName=JobReview}", events.get(events.size() - 1));
        js.callNativeMethod("NavigationModule", "goBack");
        // goBack finishes the screen that is on top.
        assertTrue(screen.isFinishing());

        // sign out from JS ends on the login screen
        while (shadowOf(app).getNextStartedActivity() != null) {
            // the screens opened for a result above
        }
        // The recorded intents are cleared, so that the host's next screen comes from the
        // sign-out.
        js.callNativeMethod("NavigationModule", "signOut");
        // Signing out from JS lands on the passwordless login screen.
        assertTrue(host.runUntilNextActivity(10_000) instanceof ConsumerPasswordLessLoginActivity);
    }

    /**
     * Takes the most recent intent the application recorded, removing it from the queue. It fails
     * with the expected screen's name when nothing was started, and checks the component's class
     * name against that screen.
     */
    private static Intent assertStarted(Application app, Class<? extends Activity> screen) {
        Intent started = shadowOf(app).getNextStartedActivity();
        assertNotNull("nothing started, expected " + screen.getSimpleName(), started);
        assertEquals(screen.getName(), started.getComponent().getClassName());
        return started;
    }
}
