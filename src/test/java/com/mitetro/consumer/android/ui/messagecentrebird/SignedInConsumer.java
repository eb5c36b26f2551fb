package com.mitetro.consumer.android.ui.messagecentrebird;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.mitetro.backendstub.BackendStub;
import com.mitetro.common.android.accounts.UserAccountMgr;
import com.mitetro.common.android.pojo.AuthenticatedUser;
import com.mitetro.common.android.pojo.ModelBase;
import com.mitetro.consumer.android.services.ConsumerApiServices;

import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Test set-up for the message centre: signs a seed consumer in through the app's own login call, and
 * posts a job as an earlier session of theirs would have, so the backend stand-in connects businesses
 * and makes the job's chat channels.
 */
public final class SignedInConsumer {

    public final AuthenticatedUser myAuthenticated;

    private SignedInConsumer(AuthenticatedUser authenticated) {
        myAuthenticated = authenticated;
    }

    /** Jane of the seed, signed in. */
    public static SignedInConsumer jane() throws Exception {
        // The app's start has registered for push before anyone signs in.
        UserAccountMgr.getInstance().setGcmToken("device-push-token");
        ModelBase<AuthenticatedUser> response =
                ConsumerApiServices.authenticateUser("jane.citizen@example.com", "Sunny-Day-42").execute();
        UserAccountMgr.getInstance().setAuthenticatedUser(response.getData());
        return new SignedInConsumer(response.getData());
    }

    public String userId() {
        return String.valueOf(myAuthenticated.getUser().getId());
    }

    /** Posts a job in the category (three businesses connected, each with a channel); returns its id. */
    public String postJob(String category) throws Exception {
        MultipartBody body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("what", category)
                .addFormDataPart("where", "2000 - Sydney")
                .addFormDataPart("describe", "Please fix it")
                .addFormDataPart("name", "Jane Citizen")
                .addFormDataPart("email", "jane.citizen@example.com")
                .addFormDataPart("kiwifruit", myAuthenticated.getKiwiFruit())
                .build();
        Request request = new Request.Builder().url(BackendStub.baseUrl() + "v1/jobs/android_consumer").post(body).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            JsonObject json = JsonParser.parseString(response.body().string()).getAsJsonObject();
            return findJobId(json);
        }
    }

    private static String findJobId(JsonObject json) {
        if (json.has("job_id")) {
            return json.get("job_id").getAsString();
        }
        for (String key : json.keySet()) {
            if (json.get(key).isJsonObject()) {
                String id = findJobId(json.getAsJsonObject(key));
                if (id != null) {
                    return id;
                }
            }
        }
        return null;
    }
}
