package com.mitetro.consumer.android.ui.buildquote;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.WritableMap;
import com.mitetro.backendstub.BackendRule;
import com.mitetro.common.android.services.appLoading.AppLoaderService;
import com.mitetro.consumer.android.AppHost;
import com.mitetro.consumer.android.R;
import com.mitetro.consumer.android.rn.packages.navigation.NavigationModule;
import com.mitetro.consumer.android.ui.SplashActivity;
import com.mitetro.consumer.android.ui.passwordlesslogin.ConsumerPasswordLessLoginActivity;

import android.content.Intent;

import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.mitetro.backendstub.BackendStub;
import com.mitetro.common.android.accounts.UserAccountMgr;
import com.mitetro.common.android.pojo.AuthenticatedUser;
import com.mitetro.consumer.android.pojo.HiPagesJob;
import com.mitetro.consumer.android.services.JobsMgr;
import com.mitetro.consumer.android.ui.jobposted.JobPostedActivity;
import com.stonecraft.datastore.Datastore;
import com.stonecraft.datastore.interaction.Query;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The get-quotes job (J10) through the app's screens with the backend stand-in: from the React Native start
 * to the job posted screen and the jobs list.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class GetQuotesFlowTest {

    @Rule
    public BackendRule myBackend = new BackendRule();

    private AppHost myHost;

    /** The account manager lives on from one test to the next in this JVM; each test starts signed out. */
    @After
    public void signOut() {
        UserAccountMgr.getInstance().logout();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void postsJobThroughTheScreensAndFindsItInTheJobsList() throws Exception {
        startSignedIn("jane.citizen@example.com");
        WritableMap category = Arguments.createMap();
        category.putInt("categoryId", 1);
        category.putString("name", "Electricians");
        category.putString("seoKey", "electricians");
        fillQuoteUpToDetails(category);
        clickId(R.id.capture_btnComplete); // the signed-in user's details are filled in
        run(2000);
        String sms = myBackend.getState().getLastSentTo("+61412345678");
        type(R.id.verifyPhoneNumber_txSmsInput, sms.replaceAll("\\D", ""));
        clickId(R.id.verifyPhoneNumber_btnVerify);

        Activity posted = myHost.runUntilNextActivity(10_000);
        assertTrue(posted instanceof JobPostedActivity);
        String jobId = posted.getIntent().getStringExtra("INTENT_EXTRA_JOB_ID");
        assertFalse(myBackend.getState().getAssignmentIds(jobId).isEmpty());

        run(500);
        clickId(R.id.jobPosted_buttonYes);
        Activity another = myHost.runUntilNextActivity(2_000);
        assertTrue(another instanceof BuildQuoteDetailsActivity);
        assertEquals(jobId, another.getIntent().getStringArrayListExtra(BuildQuoteDetailsActivity.INTENT_EXTRA_LINKED_JOB_IDS).get(0));

        JobsMgr.getInstance().refreshJobs();
        run(3000);
        HiPagesJob[] jobs = Datastore.getDataStore("HIPCONSUMER")
                .executeQuery(new Query("JOBS").whereClause("JOB_ID = ?").addArgument(jobId), HiPagesJob.class);
        assertEquals(1, jobs.length);
        assertEquals("Lighting Electricians", jobs[0].getCategoryName());
    }

    @Test
    public void wrongDetailsAndWrongCodesKeepTheJobBack() throws Exception {
        startSignedIn("jane.citizen@example.com");
        WritableMap category = Arguments.createMap();
        category.putInt("categoryId", 1);
        category.putString("name", "Electricians");
        category.putString("seoKey", "electricians");
        fillQuoteUpToDetails(category);

        type(R.id.capture_txbEmail, "jane.citizen@");
        type(R.id.capture_txbPhone, "");
        clickId(R.id.capture_btnComplete);
        run(500);
        assertEquals("Please enter a valid email address", error(R.id.email_til));
        assertNotNull(error(R.id.phone_til));
        assertNull(myBackend.getState().getLastSentTo("+61412345678"));

        type(R.id.capture_txbEmail, "jane.citizen@example.com");
        type(R.id.capture_txbPhone, "0412345678");
        clickId(R.id.capture_btnComplete);
        run(2000);
        type(R.id.verifyPhoneNumber_txSmsInput, "0000");
        clickId(R.id.verifyPhoneNumber_btnVerify);
        run(1000);
        assertEquals("That code is not right", error(R.id.verifyPhoneNumber_tiSmsInput));

        // Three codes in all: the first and two resends; then resend is gone and the limit is shown.
        for (int i = 0; i < 2; i++) {
            run(21_000);
            clickId(R.id.verifyPhoneNumber_lblResend);
        }
        run(21_000);
        assertTrue(myHost.current().findViewById(R.id.verifyPhoneNumber_vlMaxOtpReached).isShown());
        assertFalse(myHost.current().findViewById(R.id.verifyPhoneNumber_lblResend).isShown());
        assertTrue(myHost.current() instanceof BuildQuoteDetailsActivity);
    }

    @Test
    public void startsWithoutCategoryThroughTheServiceListWhenTheSearchFails() throws Exception {
        startSignedIn("jane.citizen@example.com");
        new NavigationModule(new ReactApplicationContext(RuntimeEnvironment.getApplication())).navigateToGetQuotes();
        assertTrue(myHost.runUntilNextActivity(5_000) instanceof BuildQuoteDetailsActivity);
        run(1000);
        myBackend.getState().failNext("/job-category-suggestions/roof", 500);
        type(R.id.assistedJobCategorySearch_txbSearch, "roof");
        run(10_000); // the search waits for a pause in typing, on the real clock
        assertTrue(shown(R.id.assistedJobCategoryResultError_btnTryAgain));
        clickId(R.id.assistedJobCategoryResultError_btnSelectFromServiceList);
        run(1000);
        // The service list searches the local categories.
        type(R.id.input_search, "Plumb");
        run(1000);
        clickText("Plumbers");
        run(1000);
        assertTrue(shown(R.id.getSuburb_txbSuburb));
    }

    @Test
    public void startsFromASubCategoryGivenByKey() throws Exception {
        startSignedIn("jane.citizen@example.com");
        new NavigationModule(new ReactApplicationContext(RuntimeEnvironment.getApplication()))
                .navigateToGetQuotesWithPredefinedContext("lighting", true);
        assertTrue(myHost.runUntilNextActivity(5_000) instanceof BuildQuoteDetailsActivity);
        run(2000);
        type(R.id.getSuburb_txbSuburb, "2000");
        run(1000);
        clickText("Sydney");
        run(1000);
        clickText("In the next few days");
        run(1000);
        // The sub category is known, so its questions come next.
        assertNotNull(find("Which lights need work?"));
    }

    /** From NavigationModule's start with a category to the user details screen: suburb, sub category, questions. */
    private void fillQuoteUpToDetails(WritableMap category) throws Exception {
        new NavigationModule(new ReactApplicationContext(RuntimeEnvironment.getApplication()))
                .navigateToGetQuotesWithId(category);
        assertTrue(myHost.runUntilNextActivity(5_000) instanceof BuildQuoteDetailsActivity);
        run(1000);

        type(R.id.getSuburb_txbSuburb, "2000");
        run(1000);
        clickText("Sydney");
        run(500);
        // An emergency category skips the start date; the sub category comes next.
        clickText("Lighting Electricians");
        run(1000);
        clickText("Outdoor lights");
        clickId(R.id.questions_btnComplete);
        run(500);
        assertNotNull("the related question follows its answer", find("Do the outdoor lights need a sensor?"));
        clickText("Yes");
        run(500);
        clickText("House");
        run(500);
        clickId(R.id.questions_btnComplete); // skips the free-text question
        run(500);
        type(R.id.jobDesc_txbDescription, "Two outdoor lights by the back door stopped working after the storm.");
        clickId(R.id.btnComplete);
        run(500);
    }

    private boolean shown(int id) {
        View view = myHost.current().findViewById(id);
        return view != null && view.isShown();
    }

    private String error(int textInputLayoutId) {
        CharSequence error = ((TextInputLayout) myHost.current().findViewById(textInputLayoutId)).getError();
        return error == null ? null : error.toString();
    }

    private void startSignedIn(String email) throws Exception {
        myHost = new AppHost(RuntimeEnvironment.getApplication());
        myHost.declareService(AppLoaderService.class);
        myHost.launch(SplashActivity.class, new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER));
        for (int i = 0; i < 5 && !(myHost.current() instanceof ConsumerPasswordLessLoginActivity); i++) {
            myHost.runUntilNextActivity(60_000);
        }
        signIn(email);
    }

    /** Signs the seed user in as the passwordless login does: e-mail link, then the session it gives. */
    private void signIn(String email) throws Exception {
        JsonObject sent = legacy("init_verification", "payload[email]=" + email);
        String[] link = myBackend.getState().getLastSentTo(email).replaceAll("/$", "").split("/");
        legacy("confirm_verification", "payload[id]=" + link[link.length - 2] + "&payload[key]=" + link[link.length - 1]);
        JsonObject session = legacy("check_verification", "payload[email]=" + email + "&payload[verification_password]="
                + sent.get("verification_password").getAsString());
        UserAccountMgr.getInstance().setAuthenticatedUser(new Gson().fromJson(session, AuthenticatedUser.class));
    }

    private static JsonObject legacy(String function, String query) throws Exception {
        URL url = new URL("http://127.0.0.1:" + BackendStub.PORT + "/?function=" + function + "&" + query);
        try (InputStream in = url.openStream()) {
            return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8))
                    .getAsJsonObject().getAsJsonObject("data");
        }
    }

    private void type(int id, String text) {
        ((TextView) myHost.current().findViewById(id)).setText(text);
    }

    private void clickId(int id) {
        myHost.current().findViewById(id).performClick();
    }

    private void clickText(String text) {
        View view = find(text);
        assertNotNull("no view shows " + text, view);
        while (!view.isClickable() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
    }

    private View find(String text) {
        return find(myHost.current().getWindow().getDecorView(), text);
    }

    private static View find(View view, String text) {
        if (!view.isShown()) {
            return null;
        }
        if (view instanceof TextView && ((TextView) view).getText().toString().startsWith(text)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private void run(long millis) throws Exception {
        Activity next = myHost.runUntilNextActivity(millis);
        if (next != null) {
            System.out.println("OPENED " + next.getClass().getName());
        }
    }

}
