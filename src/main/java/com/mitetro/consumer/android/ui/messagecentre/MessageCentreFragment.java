/*
 * Hosts the consumer message centre: a conversations list, plus a MessagesFragment beside it on
 * layouts that carry a second messages pane. A MessageCentrePresenter created in onCreate drives
 * the screen through showSignInState and showMessages. These swap the content container for a
 * logged-out panel that has Get Quotes and Sign In buttons. Clicking a conversation either loads
 * it into the side pane or opens MessageActivity. The side pane's user visible hint is kept in
 * step with this fragment's own hint and with the container's visibility.
 */
package com.mitetro.consumer.android.ui.messagecentre;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProviders;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.mitetro.client.tracking.EventTracking.EventContext;
import com.mitetro.common.android.accounts.UserAccountMgr;
import com.mitetro.common.android.pojo.ConversationsView;
import com.mitetro.common.android.pojo.Message;
import com.mitetro.common.android.services.LoginNotifier;
import com.mitetro.common.android.track.EventCategoryImpl;
import com.mitetro.common.android.track.EventPlatformContext;
import com.mitetro.common.android.track.EventScreenNames;
import com.mitetro.common.android.track.context.PlatformFeatureContext;
import com.mitetro.common.android.ui.HipFragment;
import com.mitetro.common.android.ui.ToolbarActivity;
import com.mitetro.common.android.ui.messagecentre.ConversationsFragment;
import com.mitetro.common.android.ui.messagecentre.MessagesFragment;
import com.mitetro.consumer.android.R;
import com.mitetro.consumer.android.track.ConsumerEventAction;
import com.mitetro.consumer.android.track.ConsumerEventCategory;
import com.mitetro.consumer.android.ui.LoginActivity;
import com.mitetro.consumer.android.ui.OnFragmentGetQuotesInteraction;

public class MessageCentreFragment extends HipFragment implements
        ConversationsFragment.OnCallback,
        MessagesFragment.OnCallback,
        MessageCentrePresenter.Contract,
        ToolbarActivity.ToolbarButtonListener {

    private static final String TAG_CONVERSATIONS = "TAG_CONVERSATIONS";
    private static final String TAG_MESSAGES = "TAG_MESSAGES";

    @BindView(R.id.container)
    View myViewContainer;
    @BindView(R.id.jobSelect_loggedOut)
    View myViewLoggedOut;

    /**
     * This is the host context, checked in onAttach and used to navigate to Get Quotes.
     */
    private OnFragmentGetQuotesInteraction myListener;
    private MessagesFragment.OnCallback myMessagesFragCallbackListener;
    private ConversationsFragment myConversationsFragment;
    private MessagesFragment myMessagesFragment;
    private MessageCentrePresenter myMessageCentrePresenter;
    private Unbinder myUnbinder;

    /**
     * This is true only when the layout's messages container carries the two-pane tag. It decides
     * whether conversation clicks load in place, and whether toolbar clicks and visibility hints
     * reach the side pane.
     */
    private boolean myIsTwoPane;

    @OnClick(R.id.jobSelect_loggedOut_btnGetQuotes)
    void onGetQuotesClick() {
        myListener.onNavigateGetQuotes();
        trackPressButton(EventCategoryImpl.MESSAGES, ConsumerEventAction.NO_JOBS,"Get Quotes",
                new PlatformFeatureContext()
                        .addValue(1, EventPlatformContext.MY_JOBS.toString()));
    }

    @OnClick(R.id.jobSelect_loggedOut_btnSignin)
    void onSigninClick() {
        startActivity(new Intent(getContext(), LoginActivity.class));
        trackPressButton(ConsumerEventCategory.MY_JOBS, ConsumerEventAction.NO_JOBS,"Sign In",
                    new PlatformFeatureContext().addValue(1, EventPlatformContext.MY_JOBS.toString()));
    }

    public static MessageCentreFragment newInstance() {
        return new MessageCentreFragment();
    }

    public MessageCentreFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LoginNotifier loginNotifier = getAppServicesComponent().getLoginNotifier();
        // ViewModelProviders.of(this) scopes the view model to this fragment, so the same instance
        // survives a configuration change while the presenter is rebuilt each time.
        myMessageCentrePresenter = new MessageCentrePresenter(this, ViewModelProviders.of(this).get(MessageCentreViewModel.class),
                UserAccountMgr.getInstance(), loginNotifier);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_message_centre, container, false);
        myUnbinder = ButterKnife.bind(this, rootView);

        View messages = rootView.findViewById(R.id.fragment_main_messages);
        // Two-pane mode is detected from the layout. Only a variant whose messages container is
        // tagged with the two_pane_tag string turns it on, and a layout without that view gives
        // false.
        myIsTwoPane = (messages != null &&
                messages.getTag() != null &&
                messages.getTag().toString().equals(getString(R.string.two_pane_tag)));

        // Child fragments restored after recreation are looked up by tag before any new one is
        // made.
        myConversationsFragment = (ConversationsFragment) getChildFragmentManager().findFragmentByTag(TAG_CONVERSATIONS);
        myMessagesFragment = (MessagesFragment) getChildFragmentManager().findFragmentByTag(TAG_MESSAGES);

        View messagesFragmentContainer = rootView.findViewById(R.id.fragment_main_messages);
        // A new messages pane is added only when none was restored and its container is not GONE.
        // It is built with null MessageArgs, so no conversation is chosen until one is clicked.
        // The container is read without a null check, so the layout must contain
        // fragment_main_messages.
        if (myMessagesFragment == null && messagesFragmentContainer.getVisibility() != View.GONE) {
            FragmentTransaction fragmentTransaction = getChildFragmentManager().beginTransaction();
            myMessagesFragment = ConsumerMessagesFragment.newInstance(null);
            fragmentTransaction.replace(R.id.fragment_main_messages, myMessagesFragment, TAG_MESSAGES);
            fragmentTransaction.commit();
        }
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding also nulls myViewContainer, which updateTwoPanelConsumerMessageUserVisibleHint
        // checks for.
        if (myUnbinder != null) {
            myUnbinder.unbind();
            myUnbinder = null;
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host context must implement both callback interfaces, or attaching throws a
        // RuntimeException.
        if (context instanceof OnFragmentGetQuotesInteraction) {
            myListener = (OnFragmentGetQuotesInteraction) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement Callback");
        }

        if (context instanceof MessagesFragment.OnCallback) {
            myMessagesFragCallbackListener = (MessagesFragment.OnCallback) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement Callback");
        }
    }

    @Override
    public void onConversationClick(ConversationsView item) {
        // A logged-out user who taps the conversation with id "0" is sent to LoginActivity instead
        // of opening it.
        if ("0".equals(item.getConversationId()) && !UserAccountMgr.getInstance().isUserLoggedIn()) {
            startActivity(new Intent(getActivity(), LoginActivity.class));
            return;
        }

        MessagesFragment.MessageArgs args = new MessagesFragment.MessageArgs(item.getConversationId());
        // In two-pane mode with a visible side pane, the args are flagged as two-pane and handed
        // to the existing fragment. In any other case, such as a single-pane layout or a hidden
        // pane, MessageActivity opens with the args as its intent extra.
        if (myMessagesFragment != null && myMessagesFragment.isVisible() && myIsTwoPane) {
            args.setIsLoadedInTwoPane(true);
            myMessagesFragment.setArgs(args);
        } else {
            Intent intent = new Intent(getActivity(), MessageActivity.class);
            intent.putExtra(MessageActivity.ARG_MESSAGE_ARGS, args);
            startActivity(intent);
        }
    }

    @Override
    public void onMessageClick(Message message) {}

    @Override
    public void updateTitle(CharSequence title, CharSequence subtitle, CharSequence helpVideo) {

    }

    /**
     * The presenter calls this. The side pane hint then resolves to false, because the container
     * is no longer visible.
     */
    @Override
    public void showSignInState() {
        myViewContainer.setVisibility(View.GONE);
        myViewLoggedOut.setVisibility(View.VISIBLE);
        updateTwoPanelConsumerMessageUserVisibleHint();
    }

    @Override
    public void showMessages() {
        // Here the side pane hint resolves to true only if this fragment is itself visible to the
        // user.
        myViewContainer.setVisibility(View.VISIBLE);
        myViewLoggedOut.setVisibility(View.GONE);
        updateTwoPanelConsumerMessageUserVisibleHint();
    }

    @Override
    public String getScreenViewName() {
        return EventScreenNames.MESSAGES.toString();
    }

    @Override
    public EventContext[] getScreenContexts() {
        return new EventContext[]{
                new PlatformFeatureContext()
                        .addValue(1, EventPlatformContext.MESSAGE_CENTRE.toString())
        };
    }

    @Override
    public void onToolbarButtonClick() {
        // The toolbar click reaches child listeners only in two-pane mode while this fragment is
        // visible. Otherwise it is dropped.
        if (myIsTwoPane && getUserVisibleHint()) {
            for (Fragment fragment : getChildFragmentManager().getFragments()) {
                if (fragment instanceof ToolbarActivity.ToolbarButtonListener) {
                    ((ToolbarActivity.ToolbarButtonListener) fragment).onToolbarButtonClick();
                }
            }
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The side pane is re-synced every time the hint changes.
        updateTwoPanelConsumerMessageUserVisibleHint();
    }

    private void updateTwoPanelConsumerMessageUserVisibleHint() {
        // Worked cases: in two-pane mode, when this fragment is visible and the container is
        // shown, the child gets true. In two-pane mode, if any of those fails, it gets false. In
        // single-pane mode the child is left untouched. myMessagesFragment is used without a null
        // check, relying on onCreateView having set it in two-pane layouts.
        if (myIsTwoPane && getUserVisibleHint() && myViewContainer != null
                && myViewContainer.getVisibility() == View.VISIBLE) {
            myMessagesFragment.setUserVisibleHint(true);
        } else if (myIsTwoPane) {
            myMessagesFragment.setUserVisibleHint(false);
        }
    }
}
