/*
 * Robolectric tests for the conversation list the home screen shows in a native view. Each test
 * signs a consumer in and may seed the backend rule and ChatStore with a job and a message. It
 * then launches the home activity through AppHost and places ConsumerConversationsFragment over
 * the React root view. Once the main looper has run, the channels are read from the list's
 * ChannelListAdapter. The first test also taps a row and checks which activity opens, and with
 * which extra.
 */
package com.mitetro.consumer.android.ui.messagecentrebird.channels;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.react.ReactRootView;
import com.mitetro.backendstub.BackendRule;
import com.mitetro.common.android.ui.messagecentrebird.base.activities.adapter.ChannelListAdapter;
import com.mitetro.consumer.android.AppHost;
import com.mitetro.consumer.android.rn.ui.MainReactNativeActivity;
import com.mitetro.consumer.android.ui.messagecentrebird.SignedInConsumer;
import com.mitetro.consumer.android.ui.messagecentrebird.messages.ConsumerMessagesActivity;
import com.sendbird.android.channel.GroupChannel;
import com.sendbird.android.internal.ChatStore;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import java.util.Collections;
import java.util.List;

/**
 * The conversation list that the home screen's JS puts in a native view (MessagesViewManager)
 * lists the channels of the user's job and their support channel, with unread counts, and opens one.
 */
@RunWith(RobolectricTestRunner.class)
public class ConsumerConversationsFragmentTest {

    @Rule
    public BackendRule myBackend = new BackendRule();

    @Test
    public void listsJobAndSupportChannelsAndOpensOne() throws Exception {
        SignedInConsumer jane = SignedInConsumer.jane();
        String jobId = jane.postJob("Electricians");
        String assignmentId = myBackend.getState().getAssignmentIds(jobId).get(0);
        // The test treats the assignment id as the channel's URL. The message below and the match
        // in the list both depend on that.
        String channelUrl = assignmentId;
        // A message from the other member, sent before the list loads, is what the expected unread
        // count of 1 rests on.
        ChatStore.sendUserMessage(channelUrl, "905001", "Can I come Tuesday?", null, null, Collections.emptyMap());

        AppHost host = new AppHost(RuntimeEnvironment.getApplication());
        MainReactNativeActivity home = host.launch(MainReactNativeActivity.class, new Intent());
        ChannelListAdapter adapter = showConversations(host, home);

        List<GroupChannel> channels = adapter.getItems();
        // Four channels in all. Among them are the job channel and the support channel checked
        // below.
        assertEquals(4, channels.size());
        // The adapter's order is not asserted, so the job channel is found by URL. If none matches
        // it stays null, and assertNotNull fails.
        GroupChannel jobChannel = null;
        for (GroupChannel channel : channels) {
            if (channel.getUrl().equals(channelUrl)) {
                jobChannel = channel;
            }
        }
        assertNotNull(jobChannel);
        assertEquals(1, jobChannel.getUnreadMessageCount());
        assertTrue(channels.stream().anyMatch(c -> c.getUrl().equals("support_" + jane.userId())));

        RecyclerView list = findList(home.getWindow().getDecorView());
        // This needs a view holder at that position, which only exists because showConversations
        // laid the list out.
        list.findViewHolderForAdapterPosition(channels.indexOf(jobChannel)).itemView.performClick();
        Activity opened = host.runUntilNextActivity(5_000);
        assertTrue(opened instanceof ConsumerMessagesActivity);
        assertEquals(channelUrl, opened.getIntent().getStringExtra("CHANNEL_URL"));
    }

    /** Before any job the list has no job channel: only the support channel every account has. */
    @Test
    public void listsOnlyTheSupportChannelBeforeAnyJob() throws Exception {
        SignedInConsumer jane = SignedInConsumer.jane();

        AppHost host = new AppHost(RuntimeEnvironment.getApplication());
        MainReactNativeActivity home = host.launch(MainReactNativeActivity.class, new Intent());
        ChannelListAdapter adapter = showConversations(host, home);

        // With no job posted, the support channel is the only item, and it has nothing unread.
        assertEquals(1, adapter.getItems().size());
        assertEquals("support_" + jane.userId(), adapter.getItems().get(0).getUrl());
        assertEquals(0, adapter.getItems().get(0).getUnreadMessageCount());
    }

    /**
     * Puts the list on the home screen as MessagesViewManager's "create" does (its per-frame layout of
     * the JS-sized view is left out: it never settles under Robolectric's clock).
     */
    static ChannelListAdapter showConversations(AppHost host, FragmentActivity home) throws Exception {
        // The fragment goes into the container whose id is the ReactRootView's own id. This puts
        // it where the JS-rendered home sits.
        ReactRootView root = findRoot(home.getWindow().getDecorView());
        home.getSupportFragmentManager().beginTransaction()
                .replace(root.getId(), ConsumerConversationsFragment.newInstance(home), "messages")
                .commitAllowingStateLoss();
        // Each of the 20 rounds advances the main looper's clock by 50 ms, about a second in all.
        // The 20 ms real sleep lets work on other threads post its results before the next round.
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(20);
        }
        RecyclerView list = findList(home.getWindow().getDecorView());
        // Laying the list out creates the view holders that callers click, and
        // findViewHolderForAdapterPosition reads them.
        AppHost.layout(list);
        return (ChannelListAdapter) list.getAdapter();
    }

    private static ReactRootView findRoot(View view) {
        return AppHost.find(view, v -> v instanceof ReactRootView);
    }

    /**
     * Returns the first RecyclerView that AppHost.find matches under the given view.
     */
    static RecyclerView findList(View view) {
        return AppHost.find(view, v -> v instanceof RecyclerView);
    }
}
