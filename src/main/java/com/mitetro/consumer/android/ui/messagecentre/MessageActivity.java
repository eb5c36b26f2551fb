/*
 * Hosts a single conversation thread full screen. It reads MessageArgs from the launching intent
 * and adds a ConsumerMessagesFragment under a fixed tag, only once. It relays the toolbar button
 * to any fragment that listens for it. The title reported by the messages fragment becomes the
 * activity title, and screen tracking records this as the conversation screen of the message
 * centre feature.
 */
package com.mitetro.consumer.android.ui.messagecentre;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import butterknife.OnClick;

import com.mitetro.client.tracking.EventTracking.EventContext;
import com.mitetro.common.android.pojo.Message;
import com.mitetro.common.android.track.EventPlatformContext;
import com.mitetro.common.android.track.EventScreenNames;
import com.mitetro.common.android.track.context.PlatformFeatureContext;
import com.mitetro.common.android.ui.ToolbarActivity;
import com.mitetro.common.android.ui.messagecentre.MessagesFragment;
import com.mitetro.consumer.android.R;
import com.mitetro.consumer.android.ui.ConsumerActivity;

public class MessageActivity extends ConsumerActivity implements MessagesFragment.OnCallback {

    private static final String TAG_MESSAGES_FRAGMENT = "TAG_MESSAGES_FRAGMENT";
    public static final String ARG_MESSAGE_ARGS = "MESSAGE_ARGS";

    /**
     * MessageActivity_ViewBinding wires this handler. It forwards the click to every attached
     * fragment that implements ToolbarButtonListener, so the activity holds no button logic of its
     * own.
     */
    @OnClick(R.id.toolbar_button)
    protected void onToolbarButtonClick() {
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            if (fragment instanceof ToolbarActivity.ToolbarButtonListener) {
                ((ToolbarActivity.ToolbarButtonListener) fragment).onToolbarButtonClick();
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Need to inflate the content of this Activity
        setContentBase(R.layout.activity_base_message_thread);
        setContentView(R.layout.activity_message);

        Bundle args = getIntent().getExtras();
        // A launch with no extras bundle, or without the ARG_MESSAGE_ARGS key, throws here before
        // any fragment is built.
        if (args == null || !args.containsKey(ARG_MESSAGE_ARGS)) {
            throw new IllegalStateException("A conversation id is mandatory in " + MessageActivity.class.getSimpleName() +
                    ". Pass it in with an intent containing the key ARG_CONVERSATION_ID");
        }
        if (!args.containsKey(ARG_MESSAGE_ARGS)) {
            throw new IllegalStateException("A profile pic url is mandatory in " + MessageActivity.class.getSimpleName() +
                    ". Pass it in with an intent containing the key ARG_PROFILE_PIC_URL");
        }
        MessagesFragment.MessageArgs messageArgs = getIntent().getParcelableExtra(ARG_MESSAGE_ARGS);

        // After recreation the fragment manager restores the earlier fragment under this tag. A
        // new fragment is therefore added only on first creation, which avoids two stacked copies.
        MessagesFragment fragment = (MessagesFragment) getSupportFragmentManager().findFragmentByTag(TAG_MESSAGES_FRAGMENT);
        if (fragment == null) {
            fragment = ConsumerMessagesFragment.newInstance(
                    messageArgs);
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.messages_fragMessages, fragment, TAG_MESSAGES_FRAGMENT)
                    .commit();
        }
    }

    @Override
    public void updateTitle(CharSequence title, CharSequence subtitle, CharSequence helpVideo) {
        setTitle(title);
    }

    @Override
    public void onMessageClick(Message message) {
    }

    @Override
    public String getScreenViewName() {
        return EventScreenNames.CONVERSATION.toString();
    }

    @Override
    public EventContext[] getScreenContexts() {
        // Screen views are tagged with the message centre feature in context slot 1.
        return new EventContext[] {
                new PlatformFeatureContext()
                    .addValue(1, EventPlatformContext.MESSAGE_CENTRE.toString())
        };
    }
}
