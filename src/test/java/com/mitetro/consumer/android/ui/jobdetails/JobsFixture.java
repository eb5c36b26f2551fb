package com.mitetro.consumer.android.ui.jobdetails;


import android.util.Base64;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.mitetro.backendstub.BackendStub;
import com.mitetro.common.android.accounts.UserAccountMgr;
import com.mitetro.common.android.pojo.AuthenticatedUser;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.mitetro.common.android.services.appLoading.AppLoaderService;
import com.mitetro.consumer.android.AppHost;
import com.mitetro.consumer.android.pojo.HiPagesJob;
import com.mitetro.consumer.android.rn.ui.MainReactNativeActivity;
import com.mitetro.consumer.android.ui.SplashActivity;
import com.stonecraft.datastore.Datastore;
import com.stonecraft.datastore.interaction.Query;

import com.squareup.picasso.PicassoProvider;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

/**
 * Test set-up for the job screens: what the person did before the job under test, through the backend
 * stand-in as their other devices would (signing in as a seed user, posting a job), and the app's own
 * login (UserAccountMgr.setAuthenticatedUser) so the app is signed in as them.
 */
public final class JobsFixture {

    static final String EMAIL = "jane.citizen@example.com";
    private static final String PASSWORD = "Sunny-Day-42";
    private static AuthenticatedUser theUser;

    private JobsFixture() {
    }

    /**
     * Jane, signed in on another device, has posted an electricians job in Sydney (3 businesses connected,
     * 1 wait-listed); then she signs in to the app, which syncs her jobs. Returns the job id.
     */
    public static String signInWithPostedJob() throws Exception {
        String info = Base64.encodeToString(("{\"user\":\"" + EMAIL + "\",\"pass\":\"" + PASSWORD + "\"}")
                .getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
        JsonObject data = call("?function=ca", "payload[information]=" + URLEncoder.encode(info, "UTF-8"));
        AuthenticatedUser user = new Gson().fromJson(data, AuthenticatedUser.class);
        theUser = user;
        String jobId = postJob("Electricians", "Two lights flicker");
        // The push token the app has from its start (Robolectric's AccountManager takes no null user data).
        UserAccountMgr.getInstance().setGcmToken("push-token-of-this-device");
        UserAccountMgr.getInstance().setAuthenticatedUser(user);
        return jobId;
    }

    /**
     * Jane, signed in as above, posts a job in the category (as the get-quotes screens do), with any more form
     * fields given (answers, attachments); returns its id.
     */
    public static String postJob(String what, String describe, String... moreFields) throws Exception {
        JsonObject job = call("v1/jobs/android_consumer", "what=" + URLEncoder.encode(what, "UTF-8")
                + "&where=2000+-+Sydney&when=Urgent&describe=" + URLEncoder.encode(describe, "UTF-8")
                + "&name=Jane+Citizen&email=" + URLEncoder.encode(EMAIL, "UTF-8") + "&kiwifruit=" + theUser.getKiwiFruit()
                + (moreFields.length == 0 ? "" : "&" + String.join("&", moreFields)));
        return job.getAsJsonObject("job").get("job_id").getAsString();
    }

    /** Uploads a file as the get-quotes attachment step does; returns the file name the job names it by. */
    public static String upload(String name, String type, byte[] content) throws Exception {
        RequestBody body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("file", name, RequestBody.create(content, MediaType.get(type))).build();
        Request request = new Request.Builder().url(BackendStub.baseUrl() + "attachments").post(body).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            return JsonParser.parseString(response.body().string()).getAsJsonObject().getAsJsonObject("data").get("id").getAsString();
        }
    }

    /**
     * Starts the app as Android does (launcher activity, its loaders, the service) and runs it until it
     * opens its home, MainReactNativeActivity; returns the host.
     */
    public static AppHost start() throws Exception {
        // Android creates the libraries' content providers as the process starts; Picasso's gives it its context.
        Robolectric.setupContentProvider(PicassoProvider.class);
        AppHost host = new AppHost(RuntimeEnvironment.getApplication());
        host.declareService(AppLoaderService.class);
        host.launch(SplashActivity.class, new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER));
        Activity reached = host.runUntilNextActivity(60_000);
        if (!(reached instanceof MainReactNativeActivity)) {
            throw new AssertionError("The app started into " + reached);
        }
        return host;
    }

    /** Waits until the app's job sync has stored the job. */
    public static void awaitJobStored(AppHost host, String jobId) throws Exception {
        Datastore datastore = Datastore.getDataStore("HIPCONSUMER");
        host.runUntil(() -> {
            try {
                HiPagesJob[] jobs = datastore.executeQuery(new Query("JOBS").whereClause("JOB_ID = ?").addArgument(jobId), HiPagesJob.class);
                return jobs.length > 0;
            } catch (Exception e) {
                return false;
            }
        }, 10_000);
    }

    /** Opens the job's details screen, as a row of the jobs list does. */
    public static JobDetailsActivity openDetails(AppHost host, String jobId) throws Exception {
        return host.launch(JobDetailsActivity.class, new Intent(RuntimeEnvironment.getApplication(), JobDetailsActivity.class)
                .putExtra(JobDetailsActivity.INTENT_EXTRA_JOB_ID, jobId));
    }

    /** The texts the view shows, a line each. */
    public static String texts(View view) {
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

    /** The "?function=" API's answer (its whole body) for the signed-in person, as another device of theirs sees it. */
    public static String legacyApi(String function) throws Exception {
        URL url = new URL(BackendStub.baseUrl() + "?function=" + function + "&payload[kiwifruit]=" + theUser.getKiwiFruit());
        try (InputStream in = url.openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    private static JsonObject call(String path, String form) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(BackendStub.baseUrl() + path).openConnection();
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream out = connection.getOutputStream()) {
            out.write(form.getBytes(StandardCharsets.UTF_8));
        }
        try (InputStream in = connection.getInputStream()) {
            return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8))
                    .getAsJsonObject().getAsJsonObject("data");
        }
    }
}
