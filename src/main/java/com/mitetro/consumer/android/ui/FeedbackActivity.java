/*
 * Shows a feedback web page inside an AuthenticatedWebViewFragment. onCreate reads IntentExtras
 * from the launching intent, builds the page URL from a string-resource template and, when answers
 * are supplied, appends them as query parameters, then loadWebView places the fragment.
 * PaywallWebInterface receives messages from the page through send and uses the stored fragment
 * and this activity to hide the loader, refresh messages or close. The screen name and context
 * methods supply analytics values.
 */
package com.mitetro.consumer.android.ui;

import android.net.Uri;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.fragment.app.Fragment;

import com.google.gson.JsonObject;
import com.mitetro.client.tracking.EventTracking.EventContext;
import com.mitetro.common.android.services.MessageMgr;
import com.mitetro.common.android.track.EventPlatformContext;
import com.mitetro.common.android.track.EventScreenNames;
import com.mitetro.common.android.track.context.PlatformFeatureContext;
import com.mitetro.common.android.ui.AuthenticatedWebViewFragment;
import com.mitetro.common.android.ui.WebInterface;
import com.mitetro.consumer.android.R;
import com.mitetro.consumer.android.pojo.FeedbackQuestion;

import java.util.ArrayList;

public class FeedbackActivity extends ConsumerActivity implements AuthenticatedWebViewFragment.Callback {

    /**
     * Intent key whose value onCreate expects to be an IntentExtras parcelable.
     */
    public static final String INTENT_EXTRAS = "INTENT_EXTRAS";

    /**
     * Set in loadWebView and read by PaywallWebInterface to hide the loader.
     */
    private AuthenticatedWebViewFragment myWebview;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentBase(R.layout.activity_base_toolbar);
        setContentView(R.layout.activity_webview);

        IntentExtras extras =  (IntentExtras) getIntent().getParcelableExtra(INTENT_EXTRAS);
        // Template arguments in order: job id, assignment id, site contact name; the name is empty
        // when the questions constructor was used.
        String url = String.format(getString(R.string.webview_leave_feedback), extras.jobId, extras.assignmentId, extras.siteContactName);

        // Example: assignment 42 with one question on_time answered true appends
        // auto_answer_jaid=42&on_time=1, each key and value URL-encoded by Uri.Builder.
        if (extras.feedbackQuestions != null) {
            Uri.Builder uriBuilder = Uri.parse(url).buildUpon();
            uriBuilder.appendQueryParameter(IntentExtras.PARAM_FEEDBACK_ASSIGNMENT_ID, extras.assignmentId);

            for (FeedbackQuestion feedbackQuestion : extras.feedbackQuestions) {
                String answer = feedbackQuestion.getAnswer() ? "1" : "0";
                uriBuilder.appendQueryParameter(feedbackQuestion.getQuestion(), answer);
            }

            url = uriBuilder.build().toString();
        }

        loadWebView(extras.clientId, url);
    }

    @Override
    public WebInterface getWebInterface(Fragment webview) {
        // A new bridge on each call; it is an inner class so it can reach myWebview and finish
        // this activity.
        return new PaywallWebInterface();
    }

    @Override
    public String getScreenViewName() {
        return EventScreenNames.HIPAGES_FEEDBACK.toString();
    }

    @Override
    public EventContext[] getScreenContexts() {
        // One context, its slot 1 holding the feedback platform name.
        return new EventContext[]{
                new PlatformFeatureContext()
                .addValue(1,
                        EventPlatformContext.HIPAGES_FEEDBACK.toString()
                )};
    }

    private void loadWebView(int clientId, String url) {
        myWebview = AuthenticatedWebViewFragment.newInstance(clientId, url);

        // replace swaps out any fragment already in the container, so a recreated activity ends up
        // with one webview.
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.webviewActivity_webview, myWebview)
                .commit();
    }

    public class PaywallWebInterface implements WebInterface {

        /**
         * Returned by getInterfaceName as this bridge's name.
         */
        private static final String INTERFACE_NAME = "android_bridge";

        private static final String KEY_TYPE = "type";
        private static final String KEY_NAVIGATE = "navigate";
        private static final String KEY_UUID = "uuid";
        private static final String EVENT_PAYMENT_START = "PAYMENT_START";
        private static final String EVENT_PAYMENT_END = "PAYMENT_END";
        private static final String EVENT_NAVIGATION = "NAVIGATION";
        private static final String VALUE_CLOSE = "close";
        private static final String EVENT_AFTER_VIEW_ENTER = "AFTER_VIEW_ENTER";

        @Override
        public void send(String method, JsonObject jsonObject) {
            // Any method name without a case is ignored.
            switch (method) {
                case EVENT_AFTER_VIEW_ENTER:
                    myWebview.hideWebViewLoader();
                    break;
                case EVENT_PAYMENT_END:
                        MessageMgr.getInstance().refreshMessages();
                    break;
                case EVENT_NAVIGATION:
                    // Closes only for a navigate field whose string value is exactly close; a
                    // navigation message without it leaves the screen open.
                    if (jsonObject.has(KEY_NAVIGATE) && jsonObject.getAsJsonObject().get(KEY_NAVIGATE).getAsString().equals(VALUE_CLOSE)) {
                        FeedbackActivity.this.finish();
                    }
                    break;
            }
        }

        @Override
        public String getInterfaceName() {
            return INTERFACE_NAME;
        }
    }

    public static class IntentExtras implements Parcelable {

        public static final String PARAM_FEEDBACK_ASSIGNMENT_ID = "auto_answer_jaid";

        /**
         * Boxed but written with writeInt, so it must hold a value before parceling.
         */
        public Integer clientId;
        public String jobId;
        public String assignmentId;
        /**
         * Defaults to empty so the questions constructor still gives the URL template a name; the
         * other constructor overwrites it.
         */
        public String siteContactName = "";
        public ArrayList<FeedbackQuestion> feedbackQuestions;

        public IntentExtras(Parcel parcel) {
            // Reads must follow writeToParcel's order exactly: an int, three strings, then the
            // list.
            clientId = parcel.readInt();
            jobId = parcel.readString();
            assignmentId = parcel.readString();
            siteContactName = parcel.readString();

            // A null list written by writeList comes back null, which skips the query-parameter
            // step in onCreate.
            feedbackQuestions  = parcel.readArrayList(FeedbackQuestion.class.getClassLoader());
        }

        public IntentExtras(Integer clientId, String jobId, String assignmentId, String siteContactName) {
            this.clientId = clientId;
            this.jobId = jobId;
            this.assignmentId = assignmentId;
            this.siteContactName = siteContactName;
        }

        public IntentExtras(Integer clientId, String jobId, String assignmentId, ArrayList<FeedbackQuestion> feedbackQuestions) {
            this.clientId = clientId;
            this.jobId = jobId;
            this.assignmentId = assignmentId;
            this.feedbackQuestions = feedbackQuestions;
        }

        @Override
        public int describeContents() { return 0; }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(clientId);
            dest.writeString(jobId);
            dest.writeString(assignmentId);
            dest.writeString(siteContactName);
            dest.writeList(feedbackQuestions);
        }

        public static final Parcelable.Creator<IntentExtras> CREATOR = new Parcelable.Creator<IntentExtras>() {
            public IntentExtras createFromParcel(Parcel in) {
                return new IntentExtras(in);
            }

            public IntentExtras[] newArray(int size) {
                return new IntentExtras[size];
            }
        };
    }
}
