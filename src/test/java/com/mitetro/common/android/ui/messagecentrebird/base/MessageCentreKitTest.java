/*
 * Seeds the chat store with two users, a channel between them and two messages from the other
 * user. It then initialises the UI kit with an adapter that names "me" as the user. After
 * connecting, it loads the channel into ChannelViewModel and checks that the list holds both
 * messages newest first, with a timeline row last. The same rows go to MessageListAdapter, and a
 * sent message shows as pending and then as succeeded. Each asynchronous step completes only when
 * the test drains the main looper with idle().
 */
package com.mitetro.common.android.ui.messagecentrebird.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.mitetro.common.android.ui.messagecentrebird.base.activities.adapter.MessageListAdapter;
import com.mitetro.common.android.ui.messagecentrebird.base.activities.viewholder.MessageType;
import com.mitetro.common.android.ui.messagecentrebird.base.adapter.SendBirdUIKitAdapter;
import com.mitetro.common.android.ui.messagecentrebird.base.interfaces.UserInfo;
import com.mitetro.common.android.ui.messagecentrebird.base.model.OverridableBaseMessage;
import com.mitetro.common.android.ui.messagecentrebird.base.model.TimelineMessage;
import com.mitetro.common.android.ui.messagecentrebird.base.vm.ChannelViewModel;
import com.sendbird.android.channel.GroupChannel;
import com.sendbird.android.exception.SendbirdException;
import com.sendbird.android.handler.InitResultHandler;
import com.sendbird.android.internal.ChatStore;
import com.sendbird.android.message.SendingStatus;
import com.sendbird.android.params.MessageListParams;
import com.sendbird.android.params.UserMessageCreateParams;
import com.sendbird.android.user.User;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * The kit connects its user, lists a channel's messages newest first with a day separator, and shows a
 * sent message, on the in-memory chat store.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MessageCentreKitTest {

    @Before
    public void clearStore() {
        // The store is a shared singleton, so clearing it before each test keeps one test's data
        // from reaching another.
        ChatStore.INSTANCE.clear();
    }

    @Test
    public void connectsListsAndSends() {
        ChatStore.createUser("me", "Me", "", null);
        ChatStore.createUser("other", "Other", "", null);
        // Both users are members of channel c1, so "me" can read it after connecting.
        ChatStore.createGroupChannel("c1", "Job", "", "", "", Arrays.asList("me", "other"),
                Collections.emptyList(), Collections.emptyMap());
        // The other user sends two messages in this order; the list below shows them reversed.
        ChatStore.sendUserMessage("c1", "other", "Hello", null, null, Collections.emptyMap());
        ChatStore.sendUserMessage("c1", "other", "Are you there?", null, null, Collections.emptyMap());

        // The adapter supplies the app id, an empty access token and the user info that connect
        // uses; the init result callbacks are left empty.
        SendBirdUIKit.init(new SendBirdUIKitAdapter() {
            @Override
            public String getAppId() {
                return "app";
            }

            @Override
            public String getAccessToken() {
                return "";
            }

            @Override
            public UserInfo getUserInfo() {
                return new UserInfo() {
                    @Override
                    public String getUserId() {
                        return "me";
                    }

                    @Override
                    public String getNickname() {
                        // This nickname differs from the store's own "Me", so the assertion below
                        // shows that the connected user carries the kit's user info.
                        return "MeN";
                    }

                    @Override
                    public String getProfileUrl() {
                        return "";
                    }
                };
            }

            @Override
            public InitResultHandler getInitResultHandler() {
                return new InitResultHandler() {
                    @Override
                    public void onMigrationStarted() {
                    }

                    @Override
                    public void onInitFailed(SendbirdException e) {
                    }

                    @Override
                    public void onInitSucceed() {
                    }
                };
            }
        }, RuntimeEnvironment.getApplication());
        User[] connected = new User[1];
        // The result is kept in a one-element array because a lambda can only capture effectively
        // final locals.
        SendBirdUIKit.connect((user, e) -> connected[0] = user);
        // connect finishes only once the main looper runs, and before idle the array would still
        // hold null.
        idle();
        assertNotNull(connected[0]);
        assertEquals("MeN", connected[0].getNickname());

        GroupChannel[] channel = new GroupChannel[1];
        GroupChannel.getChannel("c1", (found, e) -> {
            channel[0] = found;
            // The callback is a Kotlin function type, so the Java lambda must return Unit.
            return kotlin.Unit.INSTANCE;
        });
        idle();
        ChannelViewModel viewModel = new ChannelViewModel(channel[0], new MessageListParams());
        viewModel.loadInitial(Long.MAX_VALUE);
        idle();
        List<OverridableBaseMessage> rows = viewModel.getMessageList().getValue().getMessages();
        // There are three rows: the two messages plus one day separator. Both messages were sent
        // in the same run, so they share a day and only one separator appears, placed last after
        // the oldest message.
        assertEquals(3, rows.size());
        assertEquals("Are you there?", rows.get(0).getMessage());
        assertEquals("Hello", rows.get(1).getMessage());
        assertTrue(rows.get(2) instanceof TimelineMessage);
        assertFalse(viewModel.hasNext());
        assertEquals(0, channel[0].getUnreadMessageCount());

        MessageListAdapter adapter = new MessageListAdapter(channel[0]);
        // The callback passed here does nothing, because only the item count and view types are
        // checked.
        adapter.setItems(channel[0], rows, messageList -> { });
        assertEquals(3, adapter.getItemCount());
        // Row 0 comes from the other user, so it takes the other-user message type; row 2, the
        // separator, takes the timeline type.
        assertEquals(MessageType.VIEW_TYPE_USER_MESSAGE_OTHER.getValue(), adapter.getItemViewType(0));
        assertEquals(MessageType.VIEW_TYPE_TIME_LINE.getValue(), adapter.getItemViewType(2));

        // The message shows at the head of the list at once as pending, and the store's answer
        // arrives only after idle.
        viewModel.sendUserMessage(new UserMessageCreateParams("On my way"));
        OverridableBaseMessage pending = viewModel.getMessageList().getValue().getMessages().get(0);
        assertEquals(SendingStatus.PENDING, pending.getSendingStatus());
        idle();
        rows = viewModel.getMessageList().getValue().getMessages();
        assertEquals("On my way", rows.get(0).getMessage());
        assertEquals(SendingStatus.SUCCEEDED, rows.get(0).getSendingStatus());
        // The sent message replaces its pending entry rather than adding to it, so the list grows
        // from three rows to four, not five.
        assertEquals(4, rows.size());
    }

    private static void idle() {
        // Runs every task due on the paused main looper, which is how the store's callbacks reach
        // this test.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
