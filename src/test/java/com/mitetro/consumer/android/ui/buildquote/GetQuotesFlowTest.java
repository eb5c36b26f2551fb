/*
 * Robolectric tests that post jobs through BuildQuoteDetailsActivity's get-quotes screens against
 * BackendRule's backend, plus tests that start it from a push, a web link or a NavigationModule
 * call with a category key. startSignedIn builds a new AppHost, runs the splash until the login
 * screen appears, then signs in by calling the backend's legacy verification functions over HTTP
 * and storing the session in UserAccountMgr. fillQuoteUpToAttachments and fillQuoteUpToDetails
 * drive the screens by view id and shown text through type, clickId, clickText and run, and every
 * helper acts on whatever activity the host reports as current. Results are read back from the
 * backend's state and, after JobsMgr refreshes the jobs, from the HIPCONSUMER datastore.
 */
package com.mitetro.consumer.android.ui.buildquote;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.ContextWrapper;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.pdf.PdfRenderer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.os.UserHandle;
import android.provider.MediaStore;
import android.provider.OpenableColumns;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.WritableMap;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.mitetro.backendstub.BackendRule;
import com.mitetro.backendstub.BackendStub;
import com.mitetro.common.android.accounts.UserAccountMgr;
import com.mitetro.common.android.pojo.Answer;
import com.mitetro.common.android.pojo.Attachment;
import com.mitetro.common.android.pojo.Category;
import com.mitetro.common.android.pojo.Suburb;
import com.mitetro.common.android.pojo.AuthenticatedUser;
import com.mitetro.common.android.services.appLoading.AppLoaderService;
import com.mitetro.common.android.ui.messagecentre.GalleryActivity;
import com.mitetro.consumer.android.AppHost;
import com.mitetro.consumer.android.R;
import com.mitetro.consumer.android.pojo.HiPagesJob;
import com.mitetro.consumer.android.pojo.QuoteBuilder;
import com.mitetro.consumer.android.providers.ConsumerNotificationChannelProvider;
import com.mitetro.consumer.android.rn.packages.navigation.NavigationModule;
import com.mitetro.consumer.android.services.ConsumerApiServices;
import com.mitetro.consumer.android.services.ConsumerNotificationReceiver;
import com.mitetro.consumer.android.services.JobsMgr;
import com.mitetro.consumer.android.ui.ConsumerWebviewActivity;
import com.mitetro.consumer.android.ui.SplashActivity;
import com.mitetro.consumer.android.ui.jobposted.JobPostedActivity;
import com.mitetro.consumer.android.ui.passwordlesslogin.ConsumerPasswordLessLoginActivity;
import com.mitetro.consumer.android.utils.NotificationUtils;
import com.squareup.picasso.PicassoProvider;
import com.stonecraft.datastore.Datastore;
import com.stonecraft.datastore.interaction.Query;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.util.ReflectionHelpers;

/**
 * Getting quotes through the app's screens with the backend stand-in: from the React Native start
 * to the job posted screen and the jobs list.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class GetQuotesFlowTest {

    /**
     * JUnit runs each test inside this rule; its getState both sets up failures and reads what the
     * app sent, such as the texts sent to a phone number or e-mail address.
     */
    @Rule
    public BackendRule myBackend = new BackendRule();

    /**
     * Set by startSignedIn; every view helper below reads its current activity, so startSignedIn
     * has to run before any of them.
     */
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
        fillQuoteUpToDetails(electricians());
        ProgressBar progress = myHost.current().findViewById(R.id.progresss_progress); // the steps' progress along the top
        assertEquals(View.VISIBLE, progress.getVisibility());
        assertTrue(progress.getProgress() > 0);
        clickId(R.id.capture_btnComplete); // the signed-in user's details are filled in
        // Two seconds for the verification code to be sent to the user's phone.
        run(2000);
        // getLastSentTo returns the last text the backend sent to that number, and only its digits
        // are typed in as the code.
        String sms = myBackend.getState().getLastSentTo("+61412345678");
        type(R.id.verifyPhoneNumber_txSmsInput, sms.replaceAll("\\D", ""));
        clickId(R.id.verifyPhoneNumber_btnVerify);

        // Verifying posts the job, and the job posted screen has to open within 10 seconds.
        Activity posted = myHost.runUntilNextActivity(10_000);
        assertTrue(posted instanceof JobPostedActivity);
        // The job id comes from the posted screen's intent, and the backend must hold at least one
        // assignment id for that job.
        String jobId = posted.getIntent().getStringExtra("INTENT_EXTRA_JOB_ID");
        assertFalse(myBackend.getState().getAssignmentIds(jobId).isEmpty());

        run(500);
        // Yes on the posted screen starts another quote linked to the first one, whose id is the
        // first of the linked job ids.
        clickId(R.id.jobPosted_buttonYes);
        Activity another = myHost.runUntilNextActivity(2_000);
        assertTrue(another instanceof BuildQuoteDetailsActivity);
        assertEquals(jobId, another.getIntent().getStringArrayListExtra(BuildQuoteDetailsActivity.INTENT_EXTRA_LINKED_JOB_IDS).get(0));

        // The refreshed jobs are read from the datastore only after the host has run for three
        // more seconds.
        JobsMgr.getInstance().refreshJobs();
        run(3000);
        HiPagesJob[] jobs = Datastore.getDataStore("HIPCONSUMER")
                .executeQuery(new Query("JOBS").whereClause("JOB_ID = ?").addArgument(jobId), HiPagesJob.class);
        assertEquals(1, jobs.length);
        // The stored job carries the sub category chosen while filling in, not the top category
        // passed to NavigationModule.
        assertEquals("Lighting Electricians", jobs[0].getCategoryName());
    }

    @Test
    @Config(shadows = {PdfRendererStandIn.class, PdfRendererStandIn.PageStandIn.class})
    public void attachesACameraPhotoAGalleryImageAndAPdfWhichThePostedJobCarries() throws Exception {
        startSignedIn("jane.citizen@example.com");
        // Android creates the libraries' content providers as the process starts; Picasso's gives it its context.
        Robolectric.setupContentProvider(PicassoProvider.class);
        fillQuoteUpToAttachments(electricians());
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES);
        Activity quote = myHost.current();

        // The camera writes its picture to the file behind the app's file provider address.
        ShadowActivity.IntentForResult camera = chooseAttachment(0);
        // The camera request is the image capture action, with an output URI under the app's file
        // provider authority.
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        Uri output = camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT, Uri.class);
        assertEquals(app.getString(R.string.file_provider), output.getAuthority());
        // The provider path maps /external_files/ to the app's external files directory, so
        // removing that prefix gives the file the camera would write; for example
        // /external_files/a.jpg becomes a.jpg in that directory.
        File shot = new File(app.getExternalFilesDir(null), output.getPath().replaceFirst("^/external_files/", ""));
        try (OutputStream out = new FileOutputStream(shot)) {
            // A 640x480 red JPEG at quality 90 is written where the app expects the shot.
            picture(Color.RED).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // The result is RESULT_OK for the same request with no data intent, because the picture is
        // already in the EXTRA_OUTPUT file.
        shadowOf(quote).receiveResult(camera.intent, Activity.RESULT_OK, null);
        // runUntil waits up to 10 seconds until one item is listed, none shows its spinner and
        // continue is enabled.
        assertTrue(myHost.runUntil(() -> uploadsDone(1), 10_000));

        // The gallery lists the device's pictures (MediaStore) and returns the chosen ones.
        File photo = new File(app.getFilesDir(), "garden.jpg");
        try (OutputStream out = new FileOutputStream(photo)) {
            picture(Color.GREEN).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // Queries to the MediaStore authority now return one row, with id 7, for the photo.
        ShadowContentResolver.registerProviderInternal(MediaStore.AUTHORITY, new DevicePictures(photo));
        // Reads of the images content URI ending in /7 stream the photo file, matching the id that
        // DevicePictures returns.
        shadowOf(app.getContentResolver()).registerInputStreamSupplier(
                Uri.parse(MediaStore.Images.Media.getContentUri("external") + "/7"), () -> {
                    try {
                        return new FileInputStream(photo);
                    } catch (FileNotFoundException e) {
                        throw new AssertionError(e);
                    }
                });
        ShadowActivity.IntentForResult galleryRequest = chooseAttachment(1);
        // The gallery is built from the app's request intent and never started by the host, so its
        // result is handed back to the quote screen by hand below.
        ActivityController<GalleryActivity> gallery = Robolectric.buildActivity(GalleryActivity.class, galleryRequest.intent).setup();
        shadowOf(Looper.getMainLooper()).idle();
        ((GridView) gallery.get().findViewById(com.mitetro.common.android.R.id.activity_gallery)).getChildAt(0).performClick();
        // Clicking the first grid cell selects the only picture; send then finishes the gallery,
        // setting its result.
        shadowOf(gallery.get()).clickMenuItem(com.mitetro.common.android.R.id.action_send);
        assertTrue(gallery.get().isFinishing());
        // The gallery's own result code and result intent are delivered to the quote screen as the
        // answer to its request.
        shadowOf(quote).receiveResult(galleryRequest.intent, shadowOf(gallery.get()).getResultCode(),
                shadowOf(gallery.get()).getResultIntent());
        assertTrue(myHost.runUntil(() -> uploadsDone(2), 10_000));

        // The document picker gives a PDF.
        File pdf = new File(app.getFilesDir(), "quote.pdf");
        // PdfRenderer is shadowed by PdfRendererStandIn in this test's Config, which reports one
        // 300x400 page for these bytes.
        Files.write(pdf.toPath(), onePagePdf());
        ShadowActivity.IntentForResult picker = chooseAttachment(2);
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, picker.intent.getAction());
        // The picker answers with a file URI pointing at the PDF.
        shadowOf(quote).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(pdf)));
        assertTrue(myHost.runUntil(() -> uploadsDone(3), 10_000));

        // Continue leaves the attachments, and the filled-in user details then move on to the code
        // screen.
        clickId(R.id.btnComplete);
        run(500);
        clickId(R.id.capture_btnComplete);
        run(2000);
        type(R.id.verifyPhoneNumber_txSmsInput, myBackend.getState().getLastSentTo("+61412345678").replaceAll("\\D", ""));
        clickId(R.id.verifyPhoneNumber_btnVerify);
        Activity posted = myHost.runUntilNextActivity(10_000);
        assertTrue(posted instanceof JobPostedActivity);

        String jobId = posted.getIntent().getStringExtra("INTENT_EXTRA_JOB_ID");
        JobsMgr.getInstance().refreshJobs();
        run(3000);
        Attachment[] attachments = Datastore.getDataStore("HIPCONSUMER").executeQuery(
                new Query("ATTACHMENTS").whereClause("OWNER_ID = ?").addArgument(jobId), Attachment.class);
        // Three attachments, one from each source.
        assertEquals(3, attachments.length);
        int pictures = 0;
        for (Attachment attachment : attachments) {
            // Each attachment's URL is fetched and its first four bytes compared: content code 3
            // must start with %PDF, and every other attachment with 0xFF, the first byte of a
            // JPEG. copyOf pads a shorter body with zeros, so an empty file fails the assertion
            // instead of throwing.
            try (InputStream in = new URL(attachment.getUrl()).openStream()) {
                byte[] head = Arrays.copyOf(in.readAllBytes(), 4);
                if (attachment.getContentCode() == 3) {
                    assertEquals("%PDF", new String(head, StandardCharsets.US_ASCII));
                } else {
                    assertEquals((byte) 0xFF, head[0]); // a JPEG
                    pictures++;
                }
            }
        }
        // Exactly two of the three attachments are pictures: the camera shot and the gallery
        // image.
        assertEquals(2, pictures);
    }

    @Test
    public void wrongDetailsAndWrongCodesKeepTheJobBack() throws Exception {
        startSignedIn("jane.citizen@example.com");
        fillQuoteUpToDetails(electricians());

        // A cut-off e-mail address and an empty phone number: both fields must show errors, and no
        // text may be sent.
        type(R.id.capture_txbEmail, "jane.citizen@");
        type(R.id.capture_txbPhone, "");
        clickId(R.id.capture_btnComplete);
        run(500);
        // The e-mail error must have this exact text, while the phone error only has to be
        // present.
        assertEquals("Please enter a valid email address", error(R.id.email_til));
        assertNotNull(error(R.id.phone_til));
        // getLastSentTo is null when nothing was sent to that number.
        assertNull(myBackend.getState().getLastSentTo("+61412345678"));

        type(R.id.capture_txbEmail, "jane.citizen@example.com");
        type(R.id.capture_txbPhone, "0412345678");
        clickId(R.id.capture_btnComplete);
        run(2000);
        // A wrong code is refused with an error on the input, and the screen stays where it is.
        type(R.id.verifyPhoneNumber_txSmsInput, "0000");
        clickId(R.id.verifyPhoneNumber_btnVerify);
        run(1000);
        assertEquals("That code is not right", error(R.id.verifyPhoneNumber_tiSmsInput));

        // Three codes in all: the first and two resends; then resend is gone and the limit is shown.
        for (int i = 0; i < 2; i++) {
            // Each wait runs 21 seconds before the resend click; the test relies on resend being
            // available again by then.
            run(21_000);
            clickId(R.id.verifyPhoneNumber_lblResend);
        }
        // After the last wait the limit view shows, resend is hidden and the quote screen is still
        // current, so no job was posted.
        run(21_000);
        assertTrue(myHost.current().findViewById(R.id.verifyPhoneNumber_vlMaxOtpReached).isShown());
        assertFalse(myHost.current().findViewById(R.id.verifyPhoneNumber_lblResend).isShown());
        assertTrue(myHost.current() instanceof BuildQuoteDetailsActivity);
    }

    @Test
    public void aJobTheServerRefusesShowsTheErrorInsteadOfTheLoader() throws Exception {
        startSignedIn("jane.citizen@example.com");
        fillQuoteUpToDetails(electricians());
        clickId(R.id.capture_btnComplete);
        run(2000);
        // Set after the code was sent, so only the job post itself is refused, with status 400.
        myBackend.getState().refuseNext("/v1/jobs/android_consumer", 400);
        type(R.id.verifyPhoneNumber_txSmsInput, myBackend.getState().getLastSentTo("+61412345678").replaceAll("\\D", ""));
        clickId(R.id.verifyPhoneNumber_btnVerify);

        FragmentActivity quote = (FragmentActivity) myHost.current();
        // Polls up to 10 seconds for the error dialog fragment by its tag.
        assertTrue("no error shown", myHost.runUntil(
                () -> quote.getSupportFragmentManager().findFragmentByTag("TAG_ERROR_DIALOG") != null, 10_000));
        // Idling again lets the dialog fragment create its dialog before its title view is read.
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment error = (DialogFragment) quote.getSupportFragmentManager().findFragmentByTag("TAG_ERROR_DIALOG");
        assertEquals(quote.getString(R.string.get_quotes_api_fail_title),
                ((TextView) error.getDialog().findViewById(R.id.hiDialog_lblTitle)).getText().toString());
        // No visible loading view may remain anywhere in the window; AppHost.find returns null
        // when no view matches.
        assertNull(AppHost.find(quote.getWindow().getDecorView(), v -> v.getId() == R.id.loader_loading && v.isShown()));
    }

    @Test
    public void startsWithoutCategoryThroughTheServiceListWhenTheSearchFails() throws Exception {
        startSignedIn("jane.citizen@example.com");
        // Starts the quote with no category, as JS would through NavigationModule.
        new NavigationModule(new ReactApplicationContext(RuntimeEnvironment.getApplication())).navigateToGetQuotes();
        assertTrue(myHost.runUntilNextActivity(5_000) instanceof BuildQuoteDetailsActivity);
        run(1000);
        // The search for roof fails once with status 500, which brings up the error view with its
        // try-again and service-list buttons.
        myBackend.getState().failNext("/job-category-suggestions/roof", 500);
        type(R.id.assistedJobCategorySearch_txbSearch, "roof");
        run(10_000); // the search waits for a pause in typing, on the real clock
        assertTrue(shown(R.id.assistedJobCategoryResultError_btnTryAgain));
        // The service list is opened instead of trying again.
        clickId(R.id.assistedJobCategoryResultError_btnSelectFromServiceList);
        run(1000);
        // The service list searches the local categories.
        type(R.id.input_search, "Plumb");
        // Picking Plumbers from the filtered list moves on to the suburb step.
        run(1000);
        clickText("Plumbers");
        run(1000);
        assertTrue(shown(R.id.getSuburb_txbSuburb));
    }

    @Test
    public void openScreenPushForTheCategoryListStartsTheAssistedSearchWhichFindsCategoriesOrNone() throws Exception {
        startSignedIn("jane.citizen@example.com");
        Application app = RuntimeEnvironment.getApplication();
        // As Android does at process start, the manifest's notification channel provider is created.
        Robolectric.setupContentProvider(ConsumerNotificationChannelProvider.class,
                "com.mitetro.consumer.android.provider.notificationchannels");
        // What ConsumerGcmService posts for an "open screen" push (type 19) while the app is in the background.
        NotificationUtils.sendOpenScreenNotification(app, "Get quotes", "Post your job", 2, null);
        // The last notification posted is the one just sent; of its content PendingIntent's saved
        // intents, the last is the broadcast a tap sends.
        List<Notification> notifications = shadowOf((NotificationManager) app.getSystemService(Application.NOTIFICATION_SERVICE))
                .getAllNotifications();
        Intent[] tapped = shadowOf(notifications.get(notifications.size() - 1).contentIntent).getSavedIntents();
        // Android hands the tap's broadcast to the receiver and starts the task it builds: the quote over its parent.
        List<Intent> started = new ArrayList<>();
        // The wrapper records the intents passed to startActivitiesAsUser instead of starting
        // them, so the task the receiver builds can be checked.
        new ConsumerNotificationReceiver().onReceive(new ContextWrapper(app) {
            @Override
            public int startActivitiesAsUser(Intent[] intents, Bundle options, UserHandle user) {
                started.addAll(Arrays.asList(intents));
                return 0;
            }
        }, tapped[tapped.length - 1]);
        // The last intent of the task is the one on top, the quote screen, and the host launches
        // only that one.
        Intent top = started.get(started.size() - 1);
        assertEquals(BuildQuoteDetailsActivity.class.getName(), top.getComponent().getClassName());
        myHost.launch(BuildQuoteDetailsActivity.class, top);
        run(1000);

        // A term with no matches shows the no-result view with its service list button.
        type(R.id.assistedJobCategorySearch_txbSearch, "trampoline");
        run(10_000); // the search waits for a pause in typing, on the real clock
        assertTrue(shown(R.id.assistedJobCategoryNoResult_btnShowServiceList));

        // A term with matches hides that view and lists categories such as Plumbers.
        type(R.id.assistedJobCategorySearch_txbSearch, "leaking tap");
        run(10_000);
        assertFalse(shown(R.id.assistedJobCategoryNoResult_btnShowServiceList));
        clickText("Plumbers");
        run(1000);
        assertTrue(shown(R.id.getSuburb_txbSuburb));
    }

    @Test
    public void getQuotesLinkInAWebPageStartsWithItsCategoryAndSuburb() throws Exception {
        startSignedIn("jane.citizen@example.com");
        // The cost guides page is opened as the drawer opens it, by its URL_RES string id.
        Activity page = myHost.launch(ConsumerWebviewActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                ConsumerWebviewActivity.class).putExtra("URL_RES", R.string.webview_cost_guides));
        WebView web = page.findViewById(R.id.webview_webview);
        // The reader taps a link of the page.
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web,
                "https://www.renovations.example/find/painters/get_quotes_simple?w=2000-Sydney"));
        assertTrue(myHost.runUntilNextActivity(5_000) instanceof BuildQuoteDetailsActivity);
        run(2000);
        // Category and suburb are known, so the job start comes first.
        assertNotNull(find("In the next few days"));
        clickText("In the next few days");
        run(1000);
        // After the start date, a painters sub category is offered.
        assertNotNull(find("Interior Painters"));
    }

    @Test
    public void unknownCategoryKeyClosesTheQuote() throws Exception {
        startSignedIn("jane.citizen@example.com");
        // With a key that matches no category, the quote screen opens and has to close itself
        // within two seconds.
        new NavigationModule(new ReactApplicationContext(RuntimeEnvironment.getApplication()))
                .navigateToGetQuotesWithPredefinedContext("no-such-service", true);
        Activity quote = myHost.runUntilNextActivity(5_000);
        assertTrue(quote instanceof BuildQuoteDetailsActivity);
        run(2000);
        assertTrue(quote.isFinishing());
    }

    @Test
    public void startsFromASubCategoryGivenByKey() throws Exception {
        startSignedIn("jane.citizen@example.com");
        new NavigationModule(new ReactApplicationContext(RuntimeEnvironment.getApplication()))
                .navigateToGetQuotesWithPredefinedContext("lighting", true);
        assertTrue(myHost.runUntilNextActivity(5_000) instanceof BuildQuoteDetailsActivity);
        run(2000);
        // Typing the postcode lists suburbs; picking Sydney and then a start date leads to the sub
        // category's questions.
        type(R.id.getSuburb_txbSuburb, "2000");
        run(1000);
        clickText("Sydney");
        run(1000);
        clickText("In the next few days");
        run(1000);
        // The sub category is known, so its questions come next.
        assertNotNull(find("Which lights need work?"));
    }

    /** A quote whose question groups hold no answer is posted without the questions' form. */
    @Test
    public void aQuoteWithEmptyAnswerGroupsIsPostedWithoutTheQuestionsForm() {
        // There is no startSignedIn here: createJob gets only this token and the builder below,
        // with no screens involved.
        UserAccountMgr.getInstance().setGcmToken("push-token-of-this-device");
        // A single answer group with no answers in it: List.of(List.of()).
        QuoteBuilder quote = new QuoteBuilder().setCategory(new Category(1, "Electricians", "electricians"))
                .setSuburb(new Suburb()).setJobStart(new Answer()).setDescription("A power point sparks").setAnsweredAnswers(List.of(List.of()))
                .setUserDetails(new CaptureUserDetailsFragment.UserDetails("Jane Citizen", "jane.citizen@example.com", "0412345678"));
        // createJob must still return a job, not null.
        assertNotNull(ConsumerApiServices.createJob(quote));
    }

    /** From NavigationModule's start with a category to the attachments and description screen. */
    private void fillQuoteUpToAttachments(WritableMap category) throws Exception {
        // The category map carries the id, name and key of a top category, as
        // navigateToGetQuotesWithId expects.
        new NavigationModule(new ReactApplicationContext(RuntimeEnvironment.getApplication()))
                .navigateToGetQuotesWithId(category);
        assertTrue(myHost.runUntilNextActivity(5_000) instanceof BuildQuoteDetailsActivity);
        run(1000);

        // Postcode 2000 lists suburbs, and Sydney is picked by its shown text.
        type(R.id.getSuburb_txbSuburb, "2000");
        run(1000);
        clickText("Sydney");
        run(500);
        // An emergency category skips the start date; the sub category comes next.
        clickText("Lighting Electricians");
        run(1000);
        // One option of the sub category's question, then continue.
        clickText("Outdoor lights");
        clickId(R.id.questions_btnComplete);
        run(500);
        assertNotNull("the related question follows its answer", find("Do the outdoor lights need a sensor?"));
        // Yes answers the related question, and House answers the one after it.
        clickText("Yes");
        run(500);
        clickText("House");
        run(500);
        clickId(R.id.questions_btnComplete); // skips the free-text question
        run(500);
        // Typing the description leaves this helper on the attachments and description screen,
        // where fillQuoteUpToDetails and the attachments test carry on.
        type(R.id.jobDesc_txbDescription, "Two outdoor lights by the back door stopped working after the storm.");
    }

    /** From NavigationModule's start with a category to the user details screen: suburb, sub category, questions. */
    private void fillQuoteUpToDetails(WritableMap category) throws Exception {
        fillQuoteUpToAttachments(category);
        // Continue with no files added leads to the user details screen.
        clickId(R.id.btnComplete);
        run(500);
    }

    /**
     * The id, name and key of the Electricians top category, in the map form NavigationModule
     * reads.
     */
    private static WritableMap electricians() {
        WritableMap category = Arguments.createMap();
        category.putInt("categoryId", 1);
        category.putString("name", "Electricians");
        category.putString("seoKey", "electricians");
        return category;
    }

    /** Opens the attachment menu and picks an option; returns the screen the app then asks a result of. */
    private ShadowActivity.IntentForResult chooseAttachment(int option) {
        // The menu is a DialogFragment nested in the attachments fragment and is found by the two
        // tags. Option is the row clicked in its list: in these tests 0 gives the camera, 1 the
        // gallery and 2 the document picker.
        Activity quote = myHost.current();
        clickId(R.id.addFile_Button);
        shadowOf(Looper.getMainLooper()).idle();
        Fragment attachments = ((FragmentActivity) quote).getSupportFragmentManager().findFragmentByTag("TAG_JOB_ATTACHMENTS");
        DialogFragment menu = (DialogFragment) attachments.getChildFragmentManager().findFragmentByTag("TAG_ATTACHMENT");
        ListView items = menu.getDialog().findViewById(com.mitetro.common.android.R.id.hiDialogList_lsvItems);
        items.performItemClick(null, option, option);
        shadowOf(Looper.getMainLooper()).idle();
        shadowOf(quote).getNextStartedActivity(); // answered here, not opened by the host
        // The request for a result carries the intent whose result the test later delivers by hand
        // with receiveResult.
        return shadowOf(quote).getNextStartedActivityForResult();
    }

    /** The attachment list shows that many files, all uploaded, and continue is on. */
    private boolean uploadsDone(int count) {
        RecyclerView list = myHost.current().findViewById(R.id.recyclerView);
        if (list.getAdapter().getItemCount() != count) {
            return false;
        }
        for (int i = 0; i < count; i++) {
            // A row that is not laid out yet, or has no spinner view, counts as not done.
            View spinner = list.getChildAt(i) == null ? null : list.getChildAt(i).findViewById(R.id.addPhoto_spinner);
            if (spinner == null || spinner.getVisibility() == View.VISIBLE) {
                return false;
            }
        }
        // Once every listed file is done, the last condition is that the continue button is
        // enabled.
        return myHost.current().findViewById(R.id.btnComplete).isEnabled();
    }

    private static Bitmap picture(int color) {
        // A 640x480 ARGB bitmap filled with one color, which the callers compress to JPEG.
        Bitmap bitmap = Bitmap.createBitmap(640, 480, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        return bitmap;
    }

    /**
     * Builds a minimal PDF as ASCII bytes: the header, three objects (catalog, pages, one page), a
     * cross-reference table of each object's byte offset, and a trailer naming the catalog as
     * root. For example, the header %PDF-1.4 plus its newline is 9 bytes, so object 1 starts at
     * offset 9 and its xref line reads 0000000009 00000 n.
     */
    private static byte[] onePagePdf() {
        String[] objects = {
                "<< /Type /Catalog /Pages 2 0 R >>",
                "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 300 400] >>"};
        StringBuilder pdf = new StringBuilder("%PDF-1.4\n");
        int[] offsets = new int[objects.length];
        for (int i = 0; i < objects.length; i++) {
            // Each offset is taken before its object is appended; string length equals byte length
            // because all the text is ASCII.
            offsets[i] = pdf.length();
            pdf.append(i + 1).append(" 0 obj\n").append(objects[i]).append("\nendobj\n");
        }
        int xref = pdf.length();
        // Entry 0 is the usual free head entry, so the table has objects.length + 1 = 4 entries,
        // which matches /Size in the trailer.
        pdf.append("xref\n0 ").append(objects.length + 1).append("\n0000000000 65535 f \n");
        for (int offset : offsets) {
            pdf.append(String.format(Locale.ROOT, "%010d 00000 n \n", offset));
        }
        // startxref gives the byte offset where the xref keyword begins.
        pdf.append("trailer\n<< /Size ").append(objects.length + 1).append(" /Root 1 0 R >>\nstartxref\n")
                .append(xref).append("\n%%EOF\n");
        return pdf.toString().getBytes(StandardCharsets.US_ASCII);
    }

    /**
     * Android's PDF renderer, whose native part Robolectric does not have: a document of one 300x400 page that
     * draws nothing.
     */
    @Implements(PdfRenderer.class)
    public static class PdfRendererStandIn {
        /**
         * The real renderer is kept so that pages can be built with it as their parent.
         */
        @RealObject
        private PdfRenderer myReal;

        /**
         * An empty constructor: the file descriptor is never read.
         */
        @Implementation
        protected void __constructor__(ParcelFileDescriptor input) {
        }

        @Implementation
        protected int getPageCount() {
            return 1;
        }

        @Implementation
        protected PdfRenderer.Page openPage(int index) {
            // Builds a real Page through its constructor by reflection, and PageStandIn then
            // answers that page's calls.
            return ReflectionHelpers.callConstructor(PdfRenderer.Page.class,
                    ReflectionHelpers.ClassParameter.from(PdfRenderer.class, myReal),
                    ReflectionHelpers.ClassParameter.from(int.class, index));
        }

        @Implementation
        protected void close() {
        }

        /** A page of the stand-in document. */
        @Implements(PdfRenderer.Page.class)
        public static class PageStandIn {
            @Implementation
            protected void __constructor__(PdfRenderer renderer, int index) {
            }

            @Implementation
            protected int getWidth() {
                // The width and height of 300 by 400 are the same box that onePagePdf's MediaBox
                // declares.
                return 300;
            }

            @Implementation
            protected int getHeight() {
                return 400;
            }

            /**
             * Rendering draws nothing, so the bitmap is left as it was passed in.
             */
            @Implementation
            protected void render(Bitmap bitmap, Rect clip, Matrix transform, int mode) {
            }

            @Implementation
            protected void close() {
            }
        }
    }

    /** The device's picture store (MediaStore) with one picture, as the gallery and the image reader query it. */
    private static class DevicePictures extends ContentProvider {
        /**
         * The one picture that every query returns.
         */
        private final File myPicture;

        DevicePictures(File picture) {
            myPicture = picture;
        }

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // Every query, whatever its URI, selection or order, gets the same single row: id 7,
            // the file's path as DATA and its name as the display name. Id 7 matches the content
            // URI whose input stream the attachments test registers.
            MatrixCursor cursor = new MatrixCursor(new String[]{MediaStore.Images.Media._ID,
                    MediaStore.Images.Media.DATA, OpenableColumns.DISPLAY_NAME});
            cursor.addRow(new Object[]{7, myPicture.getPath(), myPicture.getName()});
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            // Every URI is reported as a JPEG.
            return "image/jpeg";
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // Insert returns null, and delete and update report zero rows.
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    private boolean shown(int id) {
        View view = myHost.current().findViewById(id);
        // False for a missing view as well as for a hidden one.
        return view != null && view.isShown();
    }

    private String error(int textInputLayoutId) {
        CharSequence error = ((TextInputLayout) myHost.current().findViewById(textInputLayoutId)).getError();
        // Null when the layout shows no error.
        return error == null ? null : error.toString();
    }

    private void startSignedIn(String email) throws Exception {
        myHost = new AppHost(RuntimeEnvironment.getApplication());
        myHost.declareService(AppLoaderService.class);
        myHost.launch(SplashActivity.class, new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER));
        // The splash may pass through up to five screens; the loop stops as soon as the login
        // screen is current, and each step waits up to a minute.
        for (int i = 0; i < 5 && !(myHost.current() instanceof ConsumerPasswordLessLoginActivity); i++) {
            myHost.runUntilNextActivity(60_000);
        }
        // Signing in goes straight to the backend and does not use the login screen's views.
        signIn(email);
    }

    /** Signs the seed user in as the passwordless login does: e-mail link, then the session it gives. */
    private void signIn(String email) throws Exception {
        // init_verification returns a verification_password, the e-mailed link ends in the id and
        // key that confirm_verification needs, and check_verification with that password then
        // returns the session.
        JsonObject sent = legacy("init_verification", "payload[email]=" + email);
        // The trailing slash is dropped before splitting; for example, a link ending in /abc/def/
        // gives id abc and key def.
        String[] link = myBackend.getState().getLastSentTo(email).replaceAll("/$", "").split("/");
        legacy("confirm_verification", "payload[id]=" + link[link.length - 2] + "&payload[key]=" + link[link.length - 1]);
        JsonObject session = legacy("check_verification", "payload[email]=" + email + "&payload[verification_password]="
                + sent.get("verification_password").getAsString());
        UserAccountMgr.getInstance().setAuthenticatedUser(new Gson().fromJson(session, AuthenticatedUser.class));
    }

    private static JsonObject legacy(String function, String query) throws Exception {
        // Calls the backend's legacy query-string API on localhost at BackendStub.PORT and returns
        // the data object of the JSON reply.
        URL url = new URL("http://127.0.0.1:" + BackendStub.PORT + "/?function=" + function + "&" + query);
        try (InputStream in = url.openStream()) {
            return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8))
                    .getAsJsonObject().getAsJsonObject("data");
        }
    }

    /**
     * Sets the whole text at once; text watchers still fire, but no key events are sent.
     */
    private void type(int id, String text) {
        ((TextView) myHost.current().findViewById(id)).setText(text);
    }

    private void clickId(int id) {
        myHost.current().findViewById(id).performClick();
    }

    private void clickText(String text) {
        View view = find(text);
        assertNotNull("no view shows " + text, view);
        // Climbs from the text view to its nearest clickable ancestor, since list rows often take
        // clicks on a parent; if no ancestor is clickable, the top view reached is clicked.
        while (!view.isClickable() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
    }

    private View find(String text) {
        return find(myHost.current().getWindow().getDecorView(), text);
    }

    private static View find(View view, String text) {
        // Matches a shown TextView whose text starts with the given text, so Plumbers also matches
        // a longer label that begins with it.
        return AppHost.find(view, v -> v.isShown() && v instanceof TextView && ((TextView) v).getText().toString().startsWith(text));
    }

    private void run(long millis) throws Exception {
        // runUntilNextActivity serves as a timed wait here; an activity that opens in that time is
        // only printed, and later helpers reach it through myHost.current().
        Activity next = myHost.runUntilNextActivity(millis);
        if (next != null) {
            System.out.println("OPENED " + next.getClass().getName());
        }
    }

}
