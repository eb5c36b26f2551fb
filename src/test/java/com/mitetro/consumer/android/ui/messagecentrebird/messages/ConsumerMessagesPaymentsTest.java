package com.mitetro.consumer.android.ui.messagecentrebird.messages;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.mitetro.consumer.android.ui.jobdetails.JobsFixture.texts;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.mitetro.backendstub.BackendRule;
import com.mitetro.common.android.accounts.UserAccountMgr;
import com.mitetro.common.android.ui.messagecentrebird.messages.viewholders.payments.BasePaymentMessageViewHolder;
import com.mitetro.consumer.android.AppHost;
import com.mitetro.consumer.android.R;
import com.mitetro.consumer.android.ui.PaymentActivity;
import com.mitetro.consumer.android.ui.jobdetails.JobsFixture;
import com.mitetro.consumer.android.ui.messagecentrebird.viewholders.MyReceiptRequestMessageViewHolder;
import com.mitetro.consumer.android.ui.messagecentrebird.viewholders.OtherInvoiceMessageViewHolder;
import com.sendbird.android.internal.ChatStore;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;

/**
 * In the conversation screen: the payment requests and receipt requests that the backend posts in a job's
 * chat show the gateway's payments (JSON:API), paying one goes through PaymentActivity's authenticated page and
 * its JS bridge, an open receipt request can be cancelled, and the payment button checks for a pending payment
 * before it opens the payment form.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ConsumerMessagesPaymentsTest {

    /**
     * Sender id of the payment request; it differs from the signed-in consumer's id, 1001 (checked
     * in openedPage), so the bubble is the other party's invoice bubble.
     */
    private static final String BUSINESS_USER = "905001";

    /**
     * JUnit makes a new test instance for each test, so each test gets its own rule and backend
     * state; failNext and the payment records never carry over between tests.
     */
    @Rule
    public BackendRule myBackend = new BackendRule();

    /**
     * Filled by signedInWithAJob; openChat and the path checks read them, so that call has to come
     * first.
     */
    private AppHost myHost;
    private String myJobId;
    private String myAssignmentId;

    @Test
    public void payingAPaymentRequestOfTheChatThroughThePaymentPageShowsItPaid() throws Exception {
        signedInWithAJob();
        // Subtotal 400 plus tax 40 is the $440.00 total the bubble is expected to show.
        String invoice = businessRequestsPayment(400, 40);
        ConsumerMessagesActivity chat = openChat();
        OtherInvoiceMessageViewHolder bubble = awaitHolder(chat, OtherInvoiceMessageViewHolder.class, "Pay now");
        assertTrue(texts(bubble.itemView), texts(bubble.itemView).contains("$440.00"));

        bubble.itemView.findViewById(R.id.invoice_btnAction).performClick();
        ShadowActivity.IntentForResult pay = awaitPaymentForm(chat);
        // Extra 0 marks the pay flow (the receipt form gets 1); the default -1 makes a missing
        // extra fail the check.
        assertEquals(0, pay.intent.getIntExtra(PaymentActivity.INTENT_EXTRA_REQUEST_PAYMENT, -1));
        PaymentActivity page = myHost.launch(PaymentActivity.class, pay.intent);
        assertEquals("Make a payment", page.getTitle().toString());
        WebView web = page.findViewById(R.id.webview_webview);
        assertEquals("/web/jobs/" + myJobId + "/assignments/" + myAssignmentId + "/pay", openedPage(web).getPath());

        // The page takes the payment, then tells the app through its bridge and asks to close.
        myBackend.getState().payInvoice(invoice);
        // The backend marks the invoice paid before the bridge events arrive, so the chat's
        // refresh after the result can already see it paid.
        bridge(web, "{\"event\":\"PAYMENT_END\"}");
        // The close navigation is what finishes the page with RESULT_OK.
        bridge(web, "{\"event\":\"NAVIGATION\",\"navigate\":\"close\"}");
        assertTrue(page.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(page).getResultCode());

        // Robolectric does not pass a finished activity's result back on its own, so the page's
        // code and intent are handed to the chat by hand; that result is what makes the bubble
        // refresh to "Paid".
        shadowOf(chat).receiveResult(pay.intent, shadowOf(page).getResultCode(), shadowOf(page).getResultIntent());
        assertTrue(texts(bubble.itemView), myHost.runUntil(() -> texts(bubble.itemView).contains("Paid"), 10_000));
    }

    @Test
    public void anOpenReceiptRequestIsCancelledAfterConfirmationAndAFailedCancelLeavesItOpen() throws Exception {
        signedInWithAJob();
        consumerRequestedReceipt(110, 10);
        ConsumerMessagesActivity chat = openChat();
        MyReceiptRequestMessageViewHolder bubble = awaitHolder(chat, MyReceiptRequestMessageViewHolder.class, "Cancel request");
        assertTrue(texts(bubble.itemView), texts(bubble.itemView).contains("Receipt requested"));

        // Only the next cancel call fails with 500; the later retry reaches the normal handler.
        myBackend.getState().failNext("cancel_recorded_payment", 500);
        bubble.itemView.findViewById(R.id.invoice_btnAction).performClick();
        // Cancelling asks for confirmation first, so the dialog's positive button sends the
        // request.
        clickDialogButton(chat, "DIALOG_TAG_CANCEL_RECEIPT", R.id.hiDialog_btnPositive);
        // The condition is never true, so this just runs the looper for 2 s to let the failed
        // request finish before the bubble is checked.
        myHost.runUntil(() -> false, 2_000);
        assertTrue(texts(bubble.itemView), texts(bubble.itemView).contains("Receipt requested"));

        // The forced failure is used up, so this second confirmation goes through.
        bubble.itemView.findViewById(R.id.invoice_btnAction).performClick();
        clickDialogButton(chat, "DIALOG_TAG_CANCEL_RECEIPT", R.id.hiDialog_btnPositive);
        assertTrue(texts(bubble.itemView), myHost.runUntil(() -> texts(bubble.itemView).contains("Request cancelled"), 10_000));
    }

    @Test
    public void thePaymentButtonShowsThePendingPaymentAlertOrOpensTheReceiptForm() throws Exception {
        signedInWithAJob();
        // An open receipt request already exists, so choosing a receipt should hit the
        // pending-payment alert.
        consumerRequestedReceipt(110, 10);
        ConsumerMessagesActivity chat = openChat();
        awaitHolder(chat, MyReceiptRequestMessageViewHolder.class, "Cancel request");

        // A receipt request still open: the backend's alert is shown instead of the form.
        choosePaymentOption(chat, "Request a receipt");
        // The backend's alert is looked up under the empty fragment tag.
        DialogFragment alert = awaitDialog(chat, "");
        assertTrue(texts(alert.getDialog().getWindow().getDecorView()).contains("Receipt already requested"));
        // Drains the chat's started activities; null means no PaymentActivity was started behind
        // the alert.
        assertNull(startedPaymentForm(chat));
        // Dismissed so that the later lookup under the same empty tag cannot find this alert
        // again.
        alert.dismiss();

        // Nothing pending for a payment: the payment form opens. A check that fails shows an error.
        choosePaymentOption(chat, "Make a payment");
        ShadowActivity.IntentForResult form = awaitPaymentForm(chat);
        // No payment is pending, so the form opens in pay mode (0).
        assertEquals(0, form.intent.getIntExtra(PaymentActivity.INTENT_EXTRA_REQUEST_PAYMENT, -1));

        // Fails only the next pending-alert check, so the receipt option now ends in the error
        // dialog.
        myBackend.getState().failNext("get_pending_payment_alert", 500);
        choosePaymentOption(chat, "Request a receipt");
        DialogFragment error = awaitDialog(chat, "");
        assertTrue(texts(error.getDialog().getWindow().getDecorView()).contains("Oops"));
    }

    @Test
    public void theReceiptFormIsTheAuthenticatedReceiptPage() throws Exception {
        signedInWithAJob();
        ConsumerMessagesActivity chat = openChat();
        // The payment button is checked for visibility before it is used, since the test clicks it
        // through choosePaymentOption.
        assertTrue("the job channel's payment button shows",
                myHost.runUntil(() -> chat.findViewById(R.id.messages_btnPayment).getVisibility() == View.VISIBLE, 10_000));
        choosePaymentOption(chat, "Request a receipt");
        ShadowActivity.IntentForResult form = awaitPaymentForm(chat);
        // The receipt option starts the same activity with extra 1, which the page shows as the
        // receipt form.
        assertEquals(1, form.intent.getIntExtra(PaymentActivity.INTENT_EXTRA_REQUEST_PAYMENT, -1));

        PaymentActivity page = myHost.launch(PaymentActivity.class, form.intent);
        assertEquals("Request a receipt", page.getTitle().toString());
        WebView web = page.findViewById(R.id.webview_webview);
        assertEquals("/web/jobs/" + myJobId + "/assignments/" + myAssignmentId + "/receipt", openedPage(web).getPath());
        // A back navigation from the page leaves the activity open, unlike the close event.
        bridge(web, "{\"event\":\"NAVIGATION\",\"navigate\":\"back\"}");
        assertFalse(page.isFinishing());
    }

    // ------------------------------------------------------------------------------------------------

    /** Jane has posted a job, the app has started and synced it; the first business's chat is its assignment's. */
    private void signedInWithAJob() throws Exception {
        // Sign-in and the posted job must exist before the app starts, and the job must be stored
        // locally before the chat can open.
        myJobId = JobsFixture.signInWithPostedJob();
        myHost = JobsFixture.start();
        JobsFixture.awaitJobStored(myHost, myJobId);
        // Index 0 is the first business's assignment, whose id also serves as the chat channel id.
        myAssignmentId = myBackend.getState().getAssignmentIds(myJobId).get(0);
    }

    /** The business asks for a payment; the backend posts the payment request in the chat. */
    private String businessRequestsPayment(double subtotal, double tax) {
        // The stored request's uuid goes into the chat message's metadata so the bubble can find
        // its invoice.
        String uuid = myBackend.getState().requestPayment(myAssignmentId, "Rewire the kitchen", subtotal, tax);
        ChatStore.sendUserMessage(myAssignmentId, BUSINESS_USER, "Payment request", null, null,
                Map.of("messageType", List.of("3"), "invoice_uuid", List.of(uuid)));
        return uuid;
    }

    /** Jane asked for a receipt on the receipt page; the backend posted her request in the chat. */
    private String consumerRequestedReceipt(double amount, double tax) {
        String uuid = myBackend.getState().requestReceipt(myAssignmentId, amount, tax, 1);
        // Sent as "1001", the signed-in consumer, so the bubble is the consumer's own
        // receipt-request bubble.
        ChatStore.sendUserMessage(myAssignmentId, "1001", "Receipt request", null, null,
                Map.of("messageType", List.of("4"), "uuid", List.of(uuid)));
        return uuid;
    }

    private ConsumerMessagesActivity openChat() {
        Application app = RuntimeEnvironment.getApplication();
        // Opens the chat of the assignment picked in signedInWithAJob.
        return myHost.launch(ConsumerMessagesActivity.class, ConsumerMessagesActivity.getStartActivityIntent(app, myAssignmentId, null));
    }

    /** Waits for the chat to show a bound payment bubble of the type (whose texts include the text, if one). */
    private <T extends BasePaymentMessageViewHolder> T awaitHolder(FragmentActivity chat, Class<T> type, String text) throws Exception {
        // One-slot array because the lambda cannot assign a local; it carries the match out of
        // runUntil.
        Object[] found = new Object[1];
        myHost.runUntil(() -> {
            RecyclerView list = findList(chat.getWindow().getDecorView());
            if (list == null) {
                return false;
            }
            // The list is laid out as the screen's next frame would (Robolectric's clock never draws one here).
            AppHost.layout(list);
            for (int i = 0; i < list.getChildCount(); i++) {
                RecyclerView.ViewHolder holder = list.getChildViewHolder(list.getChildAt(i));
                // A null text accepts any holder of the type; otherwise the bubble must already be
                // bound with that text.
                if (type.isInstance(holder) && (text == null || texts(holder.itemView).contains(text))) {
                    found[0] = holder;
                    return true;
                }
            }
            return false;
        }, 15_000);
        // On timeout the message lists every text on screen, so a failure shows what the chat did
        // display.
        assertNotNull("no " + type.getSimpleName() + " showing " + text + " in: " + texts(chat.getWindow().getDecorView()), found[0]);
        return type.cast(found[0]);
    }

    /** The payment form the chat has started for a result since the last call, or null (other screens are passed over). */
    private static ShadowActivity.IntentForResult startedPaymentForm(Activity chat) {
        ShadowActivity.IntentForResult started;
        // Each call takes the entry off Robolectric's queue of started activities, so only
        // activities started since the last call are seen and any non-payment screens are dropped.
        while ((started = shadowOf(chat).getNextStartedActivityForResult()) != null) {
            // Intents without an explicit component cannot be the payment form and are skipped.
            if (started.intent.getComponent() != null
                    && started.intent.getComponent().getClassName().equals(PaymentActivity.class.getName())) {
                return started;
            }
        }
        return null;
    }

    private ShadowActivity.IntentForResult awaitPaymentForm(Activity chat) throws Exception {
        ShadowActivity.IntentForResult[] found = new ShadowActivity.IntentForResult[1];
        // The assignment inside the lambda keeps the intent that ended the wait, since a second
        // drain of the queue would miss it.
        myHost.runUntil(() -> (found[0] = startedPaymentForm(chat)) != null, 5_000);
        assertNotNull("no payment form opened", found[0]);
        return found[0];
    }

    private void choosePaymentOption(ConsumerMessagesActivity chat, String option) throws Exception {
        chat.findViewById(R.id.messages_btnPayment).performClick();
        // The payment button opens a bottom sheet of options found under this tag.
        DialogFragment sheet = awaitDialog(chat, "TAG_BOTTOM_SHEET");
        clickText(sheet.getDialog().getWindow().getDecorView(), option);
        // Gives the option's click half a second of looper time to start its request or screen.
        myHost.runUntil(() -> false, 500);
    }

    private DialogFragment awaitDialog(FragmentActivity chat, String tag) throws Exception {
        // The chat's dialogs are shown from the messages fragment, so they are found through its
        // child fragment manager, not the activity's.
        Fragment messages = chat.getSupportFragmentManager().findFragmentById(R.id.consumer_messages_main);
        DialogFragment[] found = new DialogFragment[1];
        myHost.runUntil(() -> {
            Fragment dialog = messages.getChildFragmentManager().findFragmentByTag(tag);
            // Only a dialog that is still showing counts, so one already dismissed under the same
            // tag is not matched.
            if (dialog instanceof DialogFragment && ((DialogFragment) dialog).getDialog() != null
                    && ((DialogFragment) dialog).getDialog().isShowing()) {
                found[0] = (DialogFragment) dialog;
                return true;
            }
            return false;
        }, 10_000);
        assertNotNull("no dialog " + tag, found[0]);
        return found[0];
    }

    private void clickDialogButton(FragmentActivity chat, String tag, int buttonId) throws Exception {
        awaitDialog(chat, tag).getDialog().findViewById(buttonId).performClick();
    }

    /**
     * The page the web view opened: the app loads it through the backend's pumpkin link of the signed-in user
     * (FeedbackActivityTest shows the backend accepting such a link), which carries the page in Base64.
     */
    private Uri openedPage(WebView web) throws Exception {
        // Waits for the web view's first load, which the page starts on its own.
        myHost.runUntil(() -> shadowOf(web).getLastLoadedUrl() != null, 10_000);
        String loaded = shadowOf(web).getLastLoadedUrl();
        assertNotNull("the web view loaded no page", loaded);
        Uri link = Uri.parse(loaded);
        // Every page goes through this authenticated link for user 1001 with that user's current
        // token.
        assertEquals("/web/pumpkin", link.getPath());
        assertEquals("1001", link.getQueryParameter("user_id"));
        assertEquals(UserAccountMgr.getInstance().getPumpkinToken(1001).getToken(), link.getQueryParameter("pumpkin"));
        // Takes everything after the first "url=" as the Base64 target; for a link ending in
        // "&url=QUJD" the target is "QUJD".
        String target = loaded.substring(loaded.indexOf("url=") + 4);
        // The MIME decoder tolerates line breaks inside the encoded text before the bytes are read
        // as UTF-8.
        return Uri.parse(new String(java.util.Base64.getMimeDecoder().decode(target), StandardCharsets.UTF_8));
    }

    /** Calls the page's bridge as the page's script does: android_bridge.postMessage(json). */
    static void bridge(WebView web, String json) throws Exception {
        // The registered bridge object is the one the page script calls by this name.
        Object bridge = shadowOf(web).getJavascriptInterface("android_bridge");
        Method postMessage = bridge.getClass().getMethod("postMessage", String.class);
        // Allows the call even if the bridge's class is not public, since the method is found by
        // reflection.
        postMessage.setAccessible(true);
        postMessage.invoke(bridge, json);
    }

    private static void clickText(View view, String text) {
        View found = findText(view, text);
        assertNotNull(text, found);
        // A matching label may sit inside a clickable row, so this climbs to the nearest clickable
        // ancestor and clicks it.
        while (!found.isClickable() && found.getParent() instanceof View) {
            found = (View) found.getParent();
        }
        found.performClick();
    }

    private static View findText(View view, String text) {
        // contentEquals compares the text's characters, so styled or spanned text still matches a
        // plain string.
        return AppHost.find(view, v -> v instanceof TextView && text.contentEquals(((TextView) v).getText()));
    }

    private static RecyclerView findList(View view) {
        // Other lists on screen are skipped; the chat's list is the one whose adapter is
        // ConsumerMessagesAdapter.
        return AppHost.find(view, v -> v instanceof RecyclerView && ((RecyclerView) v).getAdapter() instanceof ConsumerMessagesAdapter);
    }
}
