/*
 * Opens either a payment page or a receipt request in an authenticated web view and reacts to the
 * page's events. onCreate picks the title and URL template from INTENT_EXTRA_REQUEST_PAYMENT and
 * fills the template with the assignment's ids. It then places an AuthenticatedWebViewFragment for
 * the assignment's consumer into the layout's container. The fragment gets its bridge from
 * getWebInterface, and the bridge's send method hides the loader, records the result or closes the
 * activity, depending on the event name.
 */
package com.mitetro.consumer.android.ui;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.google.gson.JsonObject;
import com.mitetro.common.android.services.MessageMgr;
import com.mitetro.common.android.ui.AuthenticatedWebViewFragment;
import com.mitetro.common.android.ui.WebInterface;
import com.mitetro.consumer.android.R;
import com.mitetro.consumer.android.pojo.ConsumerJobAssignment;

/**
 * The payment page for a hired business in an authenticated web view: pay an invoice
 * (INTENT_EXTRA_REQUEST_PAYMENT 0) or ask for a receipt of a payment made elsewhere (1). A finished
 * payment gives RESULT_OK, so the caller reloads its invoices or receipts.
 */
public class PaymentActivity extends ConsumerActivity implements AuthenticatedWebViewFragment.Callback {

    public static final String INTENT_EXTRA_JOB_ASSIGNMENT = "INTENT_EXTRA_JOB_ASSIGNMENT";
    public static final String INTENT_EXTRA_REQUEST_PAYMENT = "INTENT_EXTRA_REQUEST_PAYMENT";
    /**
     * Any other value means make a payment: the default 0 when the extra is absent, 0 itself, or
     * 2.
     */
    private static final int REQUEST_RECEIPT = 1;

    private AuthenticatedWebViewFragment myWebview;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentBase(R.layout.activity_base_toolbar);
        setContentView(R.layout.activity_webview);

        // The assignment extra is required, since its getters are called below without a null
        // check.
        ConsumerJobAssignment assignment = getIntent().getParcelableExtra(INTENT_EXTRA_JOB_ASSIGNMENT);
        boolean requestReceipt = getIntent().getIntExtra(INTENT_EXTRA_REQUEST_PAYMENT, 0) == REQUEST_RECEIPT;
        setTitle(requestReceipt ? R.string.request_receipt : R.string.make_payment);
        // String.format fills the template's placeholders in order. For job 12 and assignment 34,
        // 12 goes into the first placeholder and 34 into the second.
        String url = String.format(getString(requestReceipt ? R.string.webview_request_receipt : R.string.webview_make_payment),
                assignment.getJobId(), assignment.getAssignmentId());

        myWebview = AuthenticatedWebViewFragment.newInstance(assignment.getConsumerId(), url);
        // replace swaps out any fragment already in the container, so a recreated activity ends up
        // with one web view fragment, not two.
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.webviewActivity_webview, myWebview)
                .commit();
    }

    @Override
    public WebInterface getWebInterface(Fragment webview) {
        // A fresh bridge on each call; it keeps no state of its own and reaches myWebview and the
        // activity through the inner-class reference.
        return new PaymentWebInterface();
    }

    /**
     * The payment page's events: the page is shown, the payment is done, or it asks to close.
     */
    public class PaymentWebInterface implements WebInterface {

        /**
         * The page calls the bridge under this name.
         */
        private static final String INTERFACE_NAME = "android_bridge";

        private static final String KEY_NAVIGATE = "navigate";
        private static final String EVENT_PAYMENT_END = "PAYMENT_END";
        private static final String EVENT_NAVIGATION = "NAVIGATION";
        private static final String VALUE_CLOSE = "close";
        private static final String EVENT_AFTER_VIEW_ENTER = "AFTER_VIEW_ENTER";

        @Override
        public void send(String method, JsonObject jsonObject) {
            // An event name that matches no case is ignored.
            switch (method) {
                case EVENT_AFTER_VIEW_ENTER:
                    myWebview.hideWebViewLoader();
                    break;
                case EVENT_PAYMENT_END:
                    // setResult only marks the outcome; the page stays open until the user leaves
                    // or a NAVIGATION close event finishes the activity.
                    setResult(RESULT_OK);
                    MessageMgr.getInstance().refreshMessages();
                    break;
                case EVENT_NAVIGATION:
                    // Only a navigate value of close finishes the activity; a missing key or any
                    // other value leaves it open.
                    if (jsonObject.has(KEY_NAVIGATE) && jsonObject.get(KEY_NAVIGATE).getAsString().equals(VALUE_CLOSE)) {
                        finish();
                    }
                    break;
            }
        }

        @Override
        public String getInterfaceName() {
            return INTERFACE_NAME;
        }
    }
}
