/*
 * Robolectric tests of the conversation screen, ConsumerMessagesActivity hosting
 * ConsumerMessagesFragment. Tests open it from a job's details card, from a channel intent, or
 * from the JS support call. They then drive it with ChatStore calls: incoming messages, typing,
 * refused sends and shifted timestamps. Assertions read the fragment's adapter through rows(),
 * where index 0 is the newest row. They also read intents captured by Robolectric's activity
 * shadow, and the server-side channel through channel() and lastMessage(). AppHost.runUntil polls
 * a condition while the app runs. Helpers such as clickSheetItem and pickAttachment tap sheets and
 * feed picker results back, so UI flows can be followed step by step.
 */
package com.mitetro.consumer.android.ui.messagecentrebird.messages;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.Spanned;
import android.text.style.URLSpan;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.react.ReactApplication;
import com.facebook.react.bridge.ReactContext;
import com.mitetro.backendstub.BackendRule;
import com.mitetro.common.android.ui.AuthenticatedWebViewActivity;
import com.mitetro.common.android.ui.messagecentrebird.base.model.OverridableBaseMessage;
import com.mitetro.common.android.ui.messagecentrebird.base.model.TimelineMessage;
import com.mitetro.common.android.ui.messagecentrebird.base.widgets.MessageRecyclerView;
import com.mitetro.common.android.ui.messagecentrebird.messages.MessageListAdapter;
import com.mitetro.common.android.ui.messagecentrebird.messages.custommessage.OnboardingMessage;
import com.mitetro.common.android.ui.messagecentrebird.messages.custommessage.QuickRepliesMessage;
import com.mitetro.common.android.ui.messagecentrebird.messages.custommessage.TypingIndicatorMessage;
import com.mitetro.common.android.ui.messagecentrebird.messages.widgets.MessageInputView;
import com.mitetro.consumer.android.AppHost;
import com.mitetro.consumer.android.R;
import com.mitetro.consumer.android.rn.ui.MainReactNativeActivity;
import com.mitetro.consumer.android.ui.FeedbackActivity;
import com.mitetro.consumer.android.ui.hireflow.HireDialog;
import com.mitetro.consumer.android.ui.jobdetails.JobDetailsActivity;
import com.mitetro.consumer.android.ui.jobdetails.JobsFixture;
import com.mitetro.consumer.android.ui.messagecentrebird.SignedInConsumer;
import com.mitetro.consumer.android.ui.messagecentrebird.messages.widgets.TradieProfileBanner;
import com.sendbird.android.SendbirdChat;
import com.sendbird.android.channel.GroupChannel;
import com.sendbird.android.internal.ChatStore;
import com.sendbird.android.message.BaseMessage;
import com.sendbird.android.message.FileMessage;
import com.sendbird.android.message.SendingStatus;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.function.Supplier;

/**
 * The conversation screen (ConsumerMessagesActivity with ConsumerMessagesFragment) on the Sendbird
 * stand-in, opened as the app opens it: from job details, from a channel (as the conversation list
 * does) and from the support entry.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ConsumerMessagesFragmentTest {

    /**
     * One day in milliseconds, 24 × 60 × 60 × 1000 = 86,400,000. ChatStore.moveBack uses it to put
     * earlier messages on the previous day.
     */
    private static final long DAY = 24L * 60 * 60 * 1000;

    @Rule
    public BackendRule myBackend = new BackendRule();

    private final Application myApp = RuntimeEnvironment.getApplication();
    /**
     * Set only by openFromJobDetails. Tests that do not call it use a local AppHost instead.
     */
    private AppHost myHost;

    /**
     * From job details: the business's chat for the assignment with its messages as they come, the banner
     * from the job's connection, the menu actions (call, feedback, support, hire) and the profile.
     */
    @Test
    public void fromJobDetailsShowsTheBusinessChatBannerMenuActionsAndProfile() throws Exception {
        ConsumerMessagesActivity chat = openFromJobDetails();
        AppHost host = myHost;
        String channelUrl = chat.getIntent().getStringExtra("CHANNEL_URL");
        assertNotNull(chat.getIntent().getStringExtra("ASSIGNMENT_ID"));
        // Waits until the adapter has rows and the banner's rating text is filled, which means the
        // connection data has been shown.
        host.runUntil(() -> rows(chat).size() > 0 && banner(chat) != null
                && banner(chat).getBinding().bannerTradieProfileTvRating.getText().length() > 0, 10_000);
        // laid out on the screen under the banner: the messages, and the input bar at the bottom
        host.runUntil(() -> false, 200);
        for (int id : new int[] {R.id.messages_recyclerView, R.id.messages_inputView}) {
            View view = chat.findViewById(id);
            int[] at = new int[2];
            view.getLocationInWindow(at);
            // The list and the input bar must each have a height, and lie inside the window from
            // top to bottom. The failure message reports the height and top offset.
            assertTrue(view.getHeight() + " px at " + at[1], view.getHeight() > 0 && at[1] >= 0
                    && at[1] + view.getHeight() <= chat.getWindow().getDecorView().getHeight());
        }
        ChatStore.sendUserMessage(channelUrl, "905001", "Can I come Tuesday?", null, null, Collections.emptyMap());
        // Waits until the incoming message is the newest row. After that the row count is 2: the
        // message, then the onboarding row at the end.
        host.runUntil(() -> rows(chat).get(0).getMessage().equals("Can I come Tuesday?"), 5_000);
        assertEquals(2, rows(chat).size());
        assertTrue(rows(chat).get(1) instanceof OnboardingMessage);
        assertEquals("Bright Spark Electrical", ((TextView) chat.findViewById(R.id.toolbar_title)).getText().toString());
        String banner = texts(chat.findViewById(R.id.banners_message_centre_tradie_profile));
        assertTrue(banner, banner.contains("4.9") && banner.contains("128") && banner.contains("97"));

        // call: the business's mobile in the dialer
        MenuItem call = menuItem(chat, R.id.action_call);
        assertTrue(call.isVisible());
        // The call item uses an action view, so the click goes to that view rather than through
        // the menu.
        call.getActionView().performClick();
        Intent dial = shadowOf(chat).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:0400 100 001", dial.getData().toString());

        // the overflow menu: feedback, support
        ConsumerMessagesFragment fragment = fragment(chat);
        // The overflow opens a bottom sheet tagged TAG_BOTTOM_SHEET. Its items are picked by their
        // visible text.
        menuItem(chat, R.id.action_overflow).getActionView().performClick();
        clickSheetItem(host, fragment, "TAG_BOTTOM_SHEET", chat.getString(R.string.leave_feedback));
        Intent feedback = shadowOf(chat).getNextStartedActivity();
        assertEquals(FeedbackActivity.class.getName(), feedback.getComponent().getClassName());
        assertTrue(feedback.hasExtra("INTENT_EXTRAS"));
        // The overflow is opened again because clickSheetItem waited until the first sheet was
        // dismissed.
        menuItem(chat, R.id.action_overflow).getActionView().performClick();
        clickSheetItem(host, fragment, "TAG_BOTTOM_SHEET", chat.getString(R.string.hipages_support));
        Intent support = shadowOf(chat).getNextStartedActivity();
        assertEquals(ConsumerMessagesActivity.class.getName(), support.getComponent().getClassName());
        // Support opens a second conversation screen on the account's support channel.
        assertTrue(support.getStringExtra("CHANNEL_URL").startsWith("support_"));

        // hire from the banner
        banner(chat).getBinding().bannerTradieProfileTvHiredStatus.performClick();
        // Hire is started for a result, so it is read from the started-for-result queue rather
        // than getNextStartedActivity.
        Intent hire = shadowOf(chat).getNextStartedActivityForResult().intent;
        assertEquals(HireDialog.class.getName(), hire.getComponent().getClassName());

        // the profile from the banner opens TradieProfileActivity with the business's page and a call action
        chat.findViewById(R.id.banners_message_centre_tradie_profile_clickable).performClick();
        Activity profile = host.runUntilNextActivity(5_000);
        assertTrue(String.valueOf(profile), profile instanceof TradieProfileActivity);
        assertEquals("Bright Spark Electrical", profile.getIntent().getStringExtra("TITLE"));
        // The expected URL is the profile resource formatted with the business's page slug.
        assertEquals(chat.getString(R.string.webview_tradie_connect_profile, "bright-spark-electrical"), profile.getIntent().getStringExtra("URL"));
        assertEquals("0400 100 001", profile.getIntent().getStringExtra("INTENT_EXTRA_CALL_NUMBER"));
        WebView page = (WebView) find(profile.getWindow().getDecorView(), WebView.class);
        // The WebView loads asynchronously. The test waits until the shadow records a URL, and
        // then checks that the page was requested through the /web/pumpkin path with the target in
        // the url query parameter.
        host.runUntil(() -> shadowOf(page).getLastLoadedUrl() != null, 10_000);
        Uri loaded = Uri.parse(shadowOf(page).getLastLoadedUrl());
        assertEquals("the page through the authenticated (pumpkin) link", "/web/pumpkin", loaded.getPath());
        assertNotNull(loaded.getQueryParameter("url"));
        assertTrue(menuItem(profile, R.id.action_call).isVisible());
    }

    /** Jane's job, synced by the app; its details screen; the message button of Bright Spark's card. */
    private ConsumerMessagesActivity openFromJobDetails() throws Exception {
        // Signs in with a posted job, starts the app, and waits until the job is stored. Only then
        // can its details screen list the connected businesses.
        String jobId = JobsFixture.signInWithPostedJob();
        myHost = JobsFixture.start();
        JobsFixture.awaitJobStored(myHost, jobId);
        JobDetailsActivity details = JobsFixture.openDetails(myHost, jobId);
        RecyclerView connected = details.findViewById(R.id.connected_recAssignments);
        myHost.runUntil(() -> connected.getAdapter() != null && connected.getAdapter().getItemCount() > 0, 10_000);
        AppHost.layout(connected);
        View card = null;
        // Stops at the first card whose visible text has the business's name. If no card matches,
        // card stays null and the click below throws.
        for (int i = 0; i < connected.getAdapter().getItemCount() && card == null; i++) {
            View item = connected.findViewHolderForAdapterPosition(i).itemView;
            card = texts(item).contains("Bright Spark Electrical") ? item : null;
        }
        card.findViewById(R.id.connected_btnMessage).performClick();
        Activity opened = myHost.runUntilNextActivity(5_000);
        assertTrue(String.valueOf(opened), opened instanceof ConsumerMessagesActivity);
        return (ConsumerMessagesActivity) opened;
    }

    /**
     * From a channel, as the conversation list opens it: the banner of the job's assignment that the
     * channel names; an empty conversation offers quick replies; a reply goes to the input and is sent;
     * the business typing shows; an image from the gallery and a PDF are sent as files.
     */
    @Test
    public void fromAChannelSendsQuickReplyTextImageAndPdf() throws Exception {
        String jobId = JobsFixture.signInWithPostedJob();
        AppHost host = JobsFixture.start();
        JobsFixture.awaitJobStored(host, jobId);
        // The second assignment's channel has no messages. That is why it opens with quick replies
        // and onboarding only, two rows.
        String channelUrl = myBackend.getState().getAssignmentIds(jobId).get(1);
        // The third argument is left null, the way the conversation list opens a channel.
        ConsumerMessagesActivity chat = host.launch(ConsumerMessagesActivity.class,
                ConsumerMessagesActivity.getStartActivityIntent(myApp, channelUrl, null));
        host.runUntil(() -> rows(chat).size() == 2 && banner(chat) != null
                && banner(chat).getBinding().bannerTradieProfileTvRating.getText().length() > 0, 10_000);
        assertTrue(menuItem(chat, R.id.action_overflow).isVisible());
        assertTrue(rows(chat).get(0) instanceof QuickRepliesMessage);
        assertTrue(rows(chat).get(1) instanceof OnboardingMessage);

        // a quick reply fills the input, which then hides the quick replies; send
        RecyclerView list = list(chat);
        AppHost.layout(list);
        RecyclerView replies = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.messages_quickReplyMsgs);
        AppHost.layout(replies);
        View firstReply = replies.findViewHolderForAdapterPosition(0).itemView;
        String replyText = texts(firstReply).trim();
        assertEquals(chat.getString(R.string.quick_reply_msg_1), replyText);
        firstReply.performClick();
        MessageInputView input = chat.findViewById(R.id.messages_inputView);
        assertEquals(replyText, input.getBinding().messageInputTxbMessage.getText().toString());
        // Once the input holds text, the quick-reply row is no longer at the top.
        assertFalse(rows(chat).get(0) instanceof QuickRepliesMessage);
        input.getBinding().messageInputBtnSend.performClick();
        // SUCCEEDED means the server accepted the send. The server's last message and its sender
        // are checked next.
        host.runUntil(() -> rows(chat).get(0).getSendingStatus() == SendingStatus.SUCCEEDED, 5_000);
        assertEquals(replyText, rows(chat).get(0).getMessage());
        assertEquals(replyText, lastMessage(channelUrl).getMessage());
        assertEquals(SendbirdChat.getCurrentUser().getUserId(), lastMessage(channelUrl).getSender().getUserId());

        // the business typing
        String business = otherMember(channelUrl);
        ChatStore.setTyping(channelUrl, business, true);
        // Typing shows both as a typing row at the top and as the typing text in the toolbar
        // subtitle. Clearing it removes the row.
        host.runUntil(() -> rows(chat).get(0) instanceof TypingIndicatorMessage, 5_000);
        assertTrue(((TextView) chat.findViewById(R.id.toolbar_subtitle)).getText().toString()
                .contains(chat.getString(R.string.message_centre_typing_message)));
        ChatStore.setTyping(channelUrl, business, false);
        host.runUntil(() -> !(rows(chat).get(0) instanceof TypingIndicatorMessage), 5_000);

        // an image from the gallery
        shadowOf(myApp).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        // A real 64×48 PNG is written into the cache, so the picked Uri points at decodable image
        // data. The sent name and type are then checked as photo.png and image/png.
        File photo = new File(myApp.getCacheDir(), "gallery/photo.png");
        photo.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        pickAttachment(host, chat, com.mitetro.common.android.R.string.message_centre_attachment_library, "image/*", Uri.fromFile(photo));
        // The server's last message becomes a FileMessage once the upload is sent. The row's own
        // status is awaited separately.
        host.runUntil(() -> lastMessage(channelUrl) instanceof FileMessage, 5_000);
        FileMessage image = (FileMessage) lastMessage(channelUrl);
        assertEquals("photo.png", image.getName());
        assertEquals("image/png", image.getType());
        host.runUntil(() -> rows(chat).get(0).getSendingStatus() == SendingStatus.SUCCEEDED, 5_000);
        // The newest row must use the view type for an image sent by the current user.
        assertEquals(MessageListAdapterType.IMAGE_ME, viewType(chat, 0));

        // a PDF
        File pdf = new File(myApp.getCacheDir(), "downloads/quote.pdf");
        pdf.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(pdf)) {
            // The bytes are a minimal PDF: a version header and an end-of-file marker.
            out.write("%PDF-1.4\n%%EOF\n".getBytes(StandardCharsets.US_ASCII));
        }
        pickAttachment(host, chat, com.mitetro.common.android.R.string.message_centre_attachment_pdf, "application/pdf", Uri.fromFile(pdf));
        // The image sent earlier is also a FileMessage, so the wait matches the name quote.pdf to
        // know the PDF has arrived.
        host.runUntil(() -> "quote.pdf".equals(lastMessage(channelUrl) instanceof FileMessage ? ((FileMessage) lastMessage(channelUrl)).getName() : null), 5_000);
        assertEquals("application/pdf", ((FileMessage) lastMessage(channelUrl)).getType());
        host.runUntil(() -> rows(chat).get(0).getSendingStatus() == SendingStatus.SUCCEEDED, 5_000);
        assertEquals(MessageListAdapterType.FILE_ME, viewType(chat, 0));
    }

    /** From the support entry of the home: the support chat, with the FAQ banner and no business actions. */
    @Test
    public void fromTheSupportEntryShowsTheSupportChatWithTheFaqBanner() throws Exception {
        SignedInConsumer jane = SignedInConsumer.jane();
        AppHost host = JobsFixture.start();
        MainReactNativeActivity home = (MainReactNativeActivity) host.current();
        // The support channel must be known to the home activity before the JS call below can
        // start the support screen.
        host.runUntil(() -> home.getMessageSupportChannel() != null, 10_000);
        ReactContext js = ((ReactApplication) myApp).getReactNativeHost().getReactInstanceManager().getCurrentReactContext();
        // Calls the native navigation module directly, as the home's JS would, with a promise that
        // ignores its result.
        js.callNativeMethod("NavigationModule", "navigateToSupport", (com.facebook.react.bridge.Promise) value -> { });
        // The started intent is only captured by the shadow, so it is launched here through the
        // host to get a running screen.
        Intent intent = shadowOf(home).getNextStartedActivityForResult().intent;
        ConsumerMessagesActivity chat = host.launch(ConsumerMessagesActivity.class, intent);
        host.runUntil(() -> rows(chat).size() > 0, 10_000);

        assertEquals("support_" + jane.userId(), intent.getStringExtra("CHANNEL_URL"));
        assertEquals("Support", ((TextView) chat.findViewById(R.id.toolbar_title)).getText().toString());
        assertEquals(chat.getString(R.string.hipages_support), ((TextView) chat.findViewById(R.id.toolbar_subtitle)).getText().toString());
        // A support chat shows no call, overflow or payment actions.
        assertFalse(menuItem(chat, R.id.action_call).isVisible());
        assertFalse(menuItem(chat, R.id.action_overflow).isVisible());
        assertEquals(View.GONE, chat.findViewById(R.id.messages_btnPayment).getVisibility());
        assertTrue("no quick replies in support", rows(chat).stream().noneMatch(row -> row instanceof QuickRepliesMessage));

        // In support, the banner area opens the FAQ page in the authenticated web view.
        chat.findViewById(R.id.messages_vgBanner).performClick();
        Intent faq = shadowOf(chat).getNextStartedActivity();
        assertEquals(AuthenticatedWebViewActivity.class.getName(), faq.getComponent().getClassName());
        assertEquals(chat.getString(R.string.webview_faq), faq.getStringExtra("URL"));
    }

    /** A long conversation loads its newest page, then the older one as the list is scrolled to its top. */
    @Test
    public void loadsTheNewestPageThenTheOlderOne() throws Exception {
        SignedInConsumer jane = SignedInConsumer.jane();
        String channelUrl = myBackend.getState().getAssignmentIds(jane.postJob("Electricians")).get(0);
        // 25 incoming messages, more than the screen's first page holds.
        for (int i = 1; i <= 25; i++) {
            ChatStore.sendUserMessage(channelUrl, "905001", "Message " + i, null, null, Collections.emptyMap());
        }
        AppHost host = new AppHost(myApp);
        ConsumerMessagesActivity chat = host.launch(ConsumerMessagesActivity.class,
                ConsumerMessagesActivity.getStartActivityIntent(myApp, channelUrl, null));
        host.runUntil(() -> rows(chat).size() > 0, 10_000);
        List<OverridableBaseMessage> rows = rows(chat);
        // 21 rows on the first page. Rows 0–19 are Message 25 down to Message 6, and row 20 is a
        // day separator, because older messages remain to load.
        assertEquals(21, rows.size());
        assertEquals("Message 25", rows.get(0).getMessage());
        assertEquals("Message 6", rows.get(19).getMessage());
        assertTrue("more to load: no onboarding yet", rows.get(20) instanceof TimelineMessage);

        RecyclerView list = list(chat);
        AppHost.layout(list);
        // Scrolling to the last row, the oldest one, makes the screen fetch the older page.
        list.scrollToPosition(rows.size() - 1);
        AppHost.layout(list);
        // 26 rows after that: Message 25 down to Message 1 at 0–24. The onboarding row at 25 marks
        // the start of the conversation.
        host.runUntil(() -> rows(chat).size() == 26, 10_000);
        rows = rows(chat);
        assertEquals("Message 1", rows.get(24).getMessage());
        assertTrue(rows.get(25) instanceof OnboardingMessage);
    }

    /**
     * Rows: a day separator before each day's first message, the old onboarding message left out, the
     * conversation's start shown by the onboarding row in place of its first separator, activity rows.
     */
    @Test
    public void rowsGroupMessagesByDayAndMarkTheConversationStart() throws Exception {
        SignedInConsumer jane = SignedInConsumer.jane();
        String channelUrl = myBackend.getState().getAssignmentIds(jane.postJob("Electricians")).get(0);
        // This message has a messageType extra, and the rows asserted below do not include it.
        ChatStore.sendUserMessage(channelUrl, "905001", "Welcome", null, null, Map.of("messageType", List.of("2")));
        ChatStore.sendUserMessage(channelUrl, "905001", "Quote attached", null, null, Collections.emptyMap());
        // The two messages sent before this call are expected to show under the yesterday label.
        // The two sent after it show under today.
        ChatStore.moveBack(channelUrl, DAY);
        ChatStore.sendUserMessage(channelUrl, "905001", "Any questions?", null, null, Collections.emptyMap());
        // An empty message carrying its display text in an extra. The test expects it as the
        // newest row, with the activity view type and that text.
        ChatStore.sendUserMessage(channelUrl, "905001", "", null, null,
                Map.of("messageType", List.of("7"), "text_for_consumer", List.of("Sam viewed your job")));
        AppHost host = new AppHost(myApp);
        ConsumerMessagesActivity chat = host.launch(ConsumerMessagesActivity.class,
                ConsumerMessagesActivity.getStartActivityIntent(myApp, channelUrl, null));
        host.runUntil(() -> rows(chat).size() > 0, 10_000);

        List<OverridableBaseMessage> rows = rows(chat);
        // Five rows, newest first: the activity row, Any questions?, today's separator, Quote
        // attached, and the onboarding row, which carries the yesterday label in place of that
        // day's separator.
        assertEquals(5, rows.size());
        assertEquals(MessageListAdapter.MessageType.ACTIVITY.getValue(), viewType(chat, 0));
        assertEquals("Any questions?", rows.get(1).getMessage());
        assertTrue(rows.get(2) instanceof TimelineMessage);
        assertEquals("Quote attached", rows.get(3).getMessage());
        assertTrue(rows.get(4) instanceof OnboardingMessage);

        RecyclerView list = list(chat);
        AppHost.layout(list);
        assertEquals("Sam viewed your job", texts(list.findViewHolderForAdapterPosition(0).itemView).trim());
        assertTrue(texts(list.findViewHolderForAdapterPosition(2).itemView).contains(chat.getString(R.string.message_centre_today)));
        assertTrue(texts(list.findViewHolderForAdapterPosition(4).itemView).contains(chat.getString(R.string.message_centre_yesterday)));
    }

    /**
     * A message the chat server can't be reached for fails; its sheet sends it again once the server is
     * back, or deletes it.
     */
    @Test
    public void aFailedSendIsResentOrDeletedFromItsSheet() throws Exception {
        SignedInConsumer jane = SignedInConsumer.jane();
        String channelUrl = myBackend.getState().getAssignmentIds(jane.postJob("Electricians")).get(0);
        AppHost host = new AppHost(myApp);
        ConsumerMessagesActivity chat = host.launch(ConsumerMessagesActivity.class,
                ConsumerMessagesActivity.getStartActivityIntent(myApp, channelUrl, null));
        host.runUntil(() -> rows(chat).size() > 0, 10_000);

        // sendFailing leaves the server refusing sends. Refusal is turned off before the sheet
        // action, so a resend can succeed.
        sendFailing(host, chat, "Are you there?");
        ChatStore.setRefusingSends(false);
        clickFailedSheet(host, chat, com.mitetro.common.android.R.id.messageClick_lblResend);
        host.runUntil(() -> rows(chat).get(0).getSendingStatus() == SendingStatus.SUCCEEDED, 5_000);
        assertEquals("Are you there?", lastMessage(channelUrl).getMessage());
        // Exactly one row with that text means the resent message took the failed row's place
        // rather than adding a second row.
        assertEquals("the resent message replaces the failed one", 1,
                rows(chat).stream().filter(row -> "Are you there?".equals(row.getMessage())).count());

        sendFailing(host, chat, "Hello?");
        ChatStore.setRefusingSends(false);
        clickFailedSheet(host, chat, com.mitetro.common.android.R.id.messageClick_lblDelete);
        host.runUntil(() -> rows(chat).stream().noneMatch(row -> "Hello?".equals(row.getMessage())), 5_000);
        // After the delete, the previous message is the newest row again. The server's last
        // message is unchanged because the failed send never reached it.
        assertEquals("Are you there?", rows(chat).get(0).getMessage());
        assertEquals("Are you there?", lastMessage(channelUrl).getMessage());
    }

    /** A business's message with an http address links to that address as written. */
    @Test
    public void anHttpAddressInAMessageLinksToItAsWritten() throws Exception {
        SignedInConsumer jane = SignedInConsumer.jane();
        String channelUrl = myBackend.getState().getAssignmentIds(jane.postJob("Electricians")).get(0);
        ChatStore.sendUserMessage(channelUrl, "905001", "Our prices: http://example.com", null, null, Collections.emptyMap());
        AppHost host = new AppHost(myApp);
        ConsumerMessagesActivity chat = host.launch(ConsumerMessagesActivity.class,
                ConsumerMessagesActivity.getStartActivityIntent(myApp, channelUrl, null));
        host.runUntil(() -> rows(chat).size() > 0, 10_000);

        RecyclerView list = list(chat);
        AppHost.layout(list);
        // Finds the TextView that shows the address within the first row.
        TextView text = (TextView) AppHost.find(list.findViewHolderForAdapterPosition(0).itemView,
                v -> v instanceof TextView && ((TextView) v).getText().toString().contains("http://example.com"));
        URLSpan[] links = ((Spanned) text.getText()).getSpans(0, text.length(), URLSpan.class);
        assertEquals(1, links.length);
        // Exactly one link, and its URL is the address as written in the message.
        assertEquals("http://example.com", links[0].getURL());
    }

    /** Hire from the banner while the business's connection (its site data) could not be had opens the hire screen. */
    @Test
    public void hireOpensWhenTheBusinessesSiteDataDidNotCome() throws Exception {
        String jobId = JobsFixture.signInWithPostedJob();
        AppHost host = JobsFixture.start();
        JobsFixture.awaitJobStored(host, jobId);
        String channelUrl = myBackend.getState().getAssignmentIds(jobId).get(0);
        // Makes the next connection request for this channel fail with HTTP 500. This leaves the
        // banner without the business's site data.
        myBackend.getState().failNext("/connections/" + channelUrl, 500);
        ConsumerMessagesActivity chat = host.launch(ConsumerMessagesActivity.class,
                ConsumerMessagesActivity.getStartActivityIntent(myApp, channelUrl, null));
        // the assignment is loaded (the payment button shows with the hire state) and the connection has failed
        host.runUntil(() -> chat.findViewById(R.id.messages_btnPayment).getVisibility() == View.VISIBLE, 10_000);
        // The extra 500 ms gives the failed connection response time to be handled before the
        // rating is checked.
        host.runUntil(() -> false, 500);
        // The rating is still empty because the connection data never came.
        assertEquals("", banner(chat).getBinding().bannerTradieProfileTvRating.getText().toString());

        banner(chat).getBinding().bannerTradieProfileTvHiredStatus.performClick();
        Intent hire = shadowOf(chat).getNextStartedActivityForResult().intent;
        assertEquals(HireDialog.class.getName(), hire.getComponent().getClassName());
    }

    private static void sendFailing(AppHost host, ConsumerMessagesActivity chat, String text) throws Exception {
        // Set before the send, so the message ends in FAILED. Callers must turn refusal off again
        // themselves.
        ChatStore.setRefusingSends(true);
        MessageInputView input = chat.findViewById(R.id.messages_inputView);
        input.getBinding().messageInputTxbMessage.setText(text);
        input.getBinding().messageInputBtnSend.performClick();
        // The failed message stays as the newest row with its text.
        host.runUntil(() -> rows(chat).get(0).getSendingStatus() == SendingStatus.FAILED, 5_000);
        assertEquals(text, rows(chat).get(0).getMessage());
    }

    /** Taps the failed message, then the sheet's action. */
    private static void clickFailedSheet(AppHost host, ConsumerMessagesActivity chat, int action) throws Exception {
        RecyclerView list = list(chat);
        AppHost.layout(list);
        // Taps the first view with a click listener in the newest row, which holds the failed
        // message.
        clickableOf(list.findViewHolderForAdapterPosition(0).itemView).performClick();
        // The resend/delete sheet is a child fragment of the conversation fragment, found by its
        // tag.
        Supplier<Fragment> sheets = () -> fragment(chat).getChildFragmentManager().findFragmentByTag("DIALOG_TAG_RESEND");
        host.runUntil(() -> sheets.get() != null, 2_000);
        ((DialogFragment) sheets.get()).getDialog().findViewById(action).performClick();
        // Waits until the sheet is gone, so the next step does not meet a stale dialog.
        host.runUntil(() -> sheets.get() == null, 2_000);
    }

    // ---- helpers ----

    /** View types of the base kit's rows, as the adapter reports them. */
    private static final class MessageListAdapterType {
        static final int IMAGE_ME = com.mitetro.common.android.ui.messagecentrebird.base.activities.viewholder.MessageType.VIEW_TYPE_FILE_MESSAGE_IMAGE_ME.getValue();
        static final int FILE_ME = com.mitetro.common.android.ui.messagecentrebird.base.activities.viewholder.MessageType.VIEW_TYPE_FILE_MESSAGE_ME.getValue();
    }

    private static ConsumerMessagesFragment fragment(ConsumerMessagesActivity chat) {
        // The conversation fragment sits in the activity's consumer_messages_main container. This
        // returns null until that fragment has been added.
        return (ConsumerMessagesFragment) chat.getSupportFragmentManager().findFragmentById(R.id.consumer_messages_main);
    }

    private static List<OverridableBaseMessage> rows(ConsumerMessagesActivity chat) {
        List<OverridableBaseMessage> rows = new ArrayList<>();
        // With no fragment or adapter yet, rows() returns an empty list, so it can be polled while
        // the screen is starting. Callers that index into it must first wait until rows exist.
        ConsumerMessagesAdapter adapter = fragment(chat) == null ? null : fragment(chat).getMessagesAdapter();
        for (int i = 0; adapter != null && i < adapter.getItemCount(); i++) {
            rows.add(adapter.getItem(i));
        }
        return rows;
    }

    private static TradieProfileBanner banner(ConsumerMessagesActivity chat) {
        return chat.findViewById(R.id.banners_message_centre_tradie_profile);
    }

    private static int viewType(ConsumerMessagesActivity chat, int position) {
        // Unlike rows(), this assumes the fragment is already present.
        return fragment(chat).getMessagesAdapter().getItemViewType(position);
    }

    private static RecyclerView list(ConsumerMessagesActivity chat) {
        // The messages widget wraps the RecyclerView that holds the rows. This returns the inner
        // list.
        return ((MessageRecyclerView) chat.findViewById(R.id.messages_recyclerView)).getRecyclerView();
    }

    private static MenuItem menuItem(Activity activity, int id) {
        // Items come from the base toolbar's menu. findItem returns null for an id that is not in
        // it.
        return ((Toolbar) activity.findViewById(R.id.base_toolbar)).getMenu().findItem(id);
    }

    /** Opens the attachment sheet, picks the option, and answers the file picker the app starts with the file. */
    private static void pickAttachment(AppHost host, ConsumerMessagesActivity chat, int option, String mimeType, Uri file) throws Exception {
        ((MessageInputView) chat.findViewById(R.id.messages_inputView)).getBinding().messageInputBtnAttachment.performClick();
        clickSheetItem(host, fragment(chat), "TAG_ATTACHMENT", chat.getString(option));
        // Lets the host run 200 ms, so the picker intent is started before it is read.
        host.runUntil(() -> false, 200);
        Intent picker = shadowOf(chat).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, picker.getAction());
        // The expected type is the first entry of the picker's mime-type array.
        assertEquals(mimeType, picker.getStringArrayExtra(Intent.EXTRA_MIME_TYPES)[0]);
        // Delivers RESULT_OK with the file's Uri as data to the request the screen started, as a
        // real picker would.
        shadowOf(chat).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(file));
    }

    private static void clickSheetItem(AppHost host, Fragment screen, String tag, String text) throws Exception {
        host.runUntil(() -> screen.getChildFragmentManager().findFragmentByTag(tag) != null, 2_000);
        // Flushes any pending child transactions before the sheet's dialog is read.
        screen.getChildFragmentManager().executePendingTransactions();
        DialogFragment sheet = (DialogFragment) screen.getChildFragmentManager().findFragmentByTag(tag);
        // Matches a view that has a click listener and whose visible text, trimmed, is exactly the
        // option's text.
        View item = findClickableWithText(sheet.getDialog().getWindow().getDecorView(), text);
        assertNotNull("no sheet item " + text, item);
        item.performClick();
        // Waits until the sheet is removed, so a later call can open and find a new one under the
        // same tag.
        host.runUntil(() -> screen.getChildFragmentManager().findFragmentByTag(tag) == null, 2_000);
    }

    private static View findClickableWithText(View view, String text) {
        return AppHost.find(view, v -> v.hasOnClickListeners() && texts(v).trim().equals(text));
    }

    private static View find(View view, Class<? extends View> type) {
        return AppHost.find(view, type::isInstance);
    }

    private static View clickableOf(View view) {
        // The first view under the given one that has a click listener.
        return AppHost.find(view, View::hasOnClickListeners);
    }

    /** The channel's newest message as the chat server has it. */
    private static BaseMessage lastMessage(String channelUrl) {
        return channel(channelUrl).getLastMessage();
    }

    private static String otherMember(String channelUrl) {
        String me = SendbirdChat.getCurrentUser().getUserId();
        return channel(channelUrl).getMembers().stream().filter(m -> !m.getUserId().equals(me)).findFirst().get().getUserId();
    }

    private static GroupChannel channel(String channelUrl) {
        // A one-element array lets the callback hand the channel out of the lambda.
        GroupChannel[] found = new GroupChannel[1];
        GroupChannel.getChannel(channelUrl, (channel, e) -> {
            found[0] = channel;
            // The callback is a Kotlin function type, so it must return kotlin.Unit.
            return kotlin.Unit.INSTANCE;
        });
        // Idling the main looper runs the callback before the result is read. If the callback has
        // not run, this returns null.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        return found[0];
    }

    static String texts(View view) {
        // Texts are joined with a trailing space each, so callers trim or use contains.
        StringBuilder out = new StringBuilder();
        collect(view, out);
        return out.toString();
    }

    private static void collect(View view, StringBuilder out) {
        // Invisible or gone views and their whole subtrees are skipped. Only text a user could see
        // is collected.
        if (view == null || view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            out.append(((TextView) view).getText()).append(' ');
        }
        if (view instanceof ViewGroup) {
            // Children are visited in order, so text comes out in view-tree order.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
