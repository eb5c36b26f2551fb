/*
 * Shows the connected user's channels in a list. Once the view exists it shows a spinner and
 * connects. On success it registers a channel handler and lists the channels, reading the query
 * page by page into one list and handing that list to the adapter only after the last page. Each
 * received message or channel change starts a full listing again. The connect and page callbacks
 * check the binding first, so answers that arrive after the view is destroyed touch nothing.
 */
package com.mitetro.common.android.ui.messagecentrebird.base.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.view.ContextThemeWrapper;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.mitetro.common.android.R;
import com.mitetro.common.android.databinding.SbFragmentChannelListBinding;
import com.mitetro.common.android.ui.messagecentrebird.base.SendBirdUIKit;
import com.mitetro.common.android.ui.messagecentrebird.base.activities.adapter.ChannelListAdapter;
import com.mitetro.common.android.ui.messagecentrebird.base.interfaces.OnItemClickListener;
import com.mitetro.common.android.ui.messagecentrebird.base.model.ReadyStatus;
import com.sendbird.android.SendbirdChat;
import com.sendbird.android.channel.GroupChannel;
import com.sendbird.android.channel.query.GroupChannelListQuery;
import com.sendbird.android.handler.GroupChannelHandler;
import com.sendbird.android.message.BaseMessage;
import com.sendbird.android.params.GroupChannelListQueryParams;
import com.sendbird.android.user.User;

import java.util.ArrayList;
import java.util.List;

/**
 * The list of the user's channels. Once its view is made it connects the user, then lists every
 * channel and lists them again whenever one changes; a spinner covers the list while it loads and a
 * message when the user could not connect. Made with its Builder.
 */
public class ChannelListFragment extends Fragment {
    private static final String KEY_THEME_RES_ID = "KEY_THEME_RES_ID";
    private static final String KEY_USE_HEADER = "KEY_USE_HEADER";
    private static final String KEY_USE_HEADER_LEFT_BUTTON = "KEY_USE_HEADER_LEFT_BUTTON";
    private static final String KEY_USE_HEADER_RIGHT_BUTTON = "KEY_USE_HEADER_RIGHT_BUTTON";
    private static final String KEY_HEADER_TITLE = "KEY_HEADER_TITLE";

    /**
     * The id is unique per fragment, so each instance can register and remove its own handler
     * under SendbirdChat's handler ids.
     */
    private final String myHandlerId = "ChannelListFragment" + System.identityHashCode(this);
    private SbFragmentChannelListBinding myBinding;
    private ChannelListAdapter myAdapter;
    private OnItemClickListener<GroupChannel> myItemClickListener;
    private OnItemClickListener<GroupChannel> myItemLongClickListener;
    /** The query of the first listing, when the builder gave one. */
    private GroupChannelListQuery myQuery;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A fragment with no arguments, or with theme 0, uses the inflater it was given as it is.
        int themeResId = getArguments() != null ? getArguments().getInt(KEY_THEME_RES_ID) : 0;
        LayoutInflater themedInflater = themeResId == 0 ? inflater
                : inflater.cloneInContext(new ContextThemeWrapper(requireContext(), themeResId));
        myBinding = SbFragmentChannelListBinding.inflate(themedInflater, container, false);
        return myBinding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The builder's adapter is kept when one was given. Otherwise a default adapter is made.
        // The listeners are set each time the view is made, so they reach whichever adapter is in
        // use.
        if (myAdapter == null) {
            myAdapter = new ChannelListAdapter();
        }
        myAdapter.setOnItemClickListener(myItemClickListener);
        myAdapter.setOnItemLongClickListener(myItemLongClickListener);
        myBinding.rvGroupChannelList.setLayoutManager(new LinearLayoutManager(requireContext()));
        myBinding.rvGroupChannelList.setAdapter(myAdapter);
        // The spinner stays until every page is listed; an error message replaces it otherwise.
        myBinding.statusFrame.showProgress();
        connect();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The handler goes with the view, so channel events stop starting listings for a view that
        // no longer exists.
        SendbirdChat.removeChannelHandler(myHandlerId);
        myBinding = null;
    }

    /** Connects the user; [onReady] is told how it went. */
    public void connect() {
        // A null user means the connection failed; the error itself is not looked at.
        SendBirdUIKit.connect((user, e) -> onReady(user, user != null ? ReadyStatus.READY : ReadyStatus.ERROR));
    }

    /** Lists the channels once the user is connected, or shows that it could not connect. */
    public void onReady(User user, ReadyStatus status) {
        // The connect answer can arrive after onDestroyView has cleared the binding, and then
        // nothing is shown.
        if (myBinding == null) {
            return;
        }
        if (status != ReadyStatus.READY) {
            myBinding.statusFrame.showError(getString(R.string.check_connection));
            return;
        }
        // Each new message or channel change lists every channel again, starting from the first
        // page.
        SendbirdChat.addChannelHandler(myHandlerId, new GroupChannelHandler() {
            @Override
            public void onMessageReceived(GroupChannel channel, BaseMessage message) {
                loadChannels();
            }

            @Override
            public void onChannelChanged(GroupChannel channel) {
                loadChannels();
            }
        });
        loadChannels();
    }

    private void loadChannels() {
        // The builder's query is used for the first listing only and then cleared. A query keeps
        // its own paging position, so each later listing makes a new query of all the user's
        // channels.
        GroupChannelListQuery query = myQuery != null ? myQuery
                : GroupChannel.createMyGroupChannelListQuery(new GroupChannelListQueryParams());
        myQuery = null;
        loadPages(query, new ArrayList<>());
    }

    /**
     * Each answer adds its page to the same list and asks for the next page. For pages of 20, 20
     * and 5, the adapter gets 45 channels in one setItems call and never a partial list.
     */
    private void loadPages(GroupChannelListQuery query, List<GroupChannel> channels) {
        query.next((page, e) -> {
            if (myBinding == null) {
                return;
            }
            // A null page means the request failed: the channels gathered so far are dropped and
            // the error message is shown.
            if (page == null) {
                myBinding.statusFrame.showError(getString(R.string.check_connection));
                return;
            }
            channels.addAll(page);
            if (query.getHasNext()) {
                loadPages(query, channels);
            } else {
                myAdapter.setItems(channels);
                myBinding.statusFrame.hide();
            }
        });
    }

    /**
     * Makes a channel list: its theme, its adapter and listeners, the query of its first listing, and
     * the header settings, which it keeps in its arguments for the screen that shows its header.
     */
    public static class Builder {
        /**
         * This bundle becomes the fragment's arguments. It holds the theme and the header
         * settings; the adapter, listeners and query are set on the instance instead.
         */
        private final Bundle myArgs = new Bundle();
        private ChannelListFragment myCustomFragment;
        private ChannelListAdapter myAdapter;
        private OnItemClickListener<GroupChannel> myItemClickListener;
        private OnItemClickListener<GroupChannel> myItemLongClickListener;
        private GroupChannelListQuery myQuery;

        /**
         * A theme id of 0 means the fragment inflates without a theme of its own.
         */
        public Builder(int themeResId) {
            myArgs.putInt(KEY_THEME_RES_ID, themeResId);
        }

        /** The fragment to make, a subclass; a plain ChannelListFragment when not set. */
        public Builder setCustomChannelListFragment(ChannelListFragment fragment) {
            myCustomFragment = fragment;
            return this;
        }

        public Builder setUseHeader(boolean useHeader) {
            myArgs.putBoolean(KEY_USE_HEADER, useHeader);
            return this;
        }

        public Builder setUseHeaderLeftButton(boolean useHeaderLeftButton) {
            myArgs.putBoolean(KEY_USE_HEADER_LEFT_BUTTON, useHeaderLeftButton);
            return this;
        }

        public Builder setUseHeaderRightButton(boolean useHeaderRightButton) {
            myArgs.putBoolean(KEY_USE_HEADER_RIGHT_BUTTON, useHeaderRightButton);
            return this;
        }

        public Builder setHeaderTitle(String title) {
            myArgs.putString(KEY_HEADER_TITLE, title);
            return this;
        }

        public Builder setChannelListAdapter(ChannelListAdapter adapter) {
            myAdapter = adapter;
            return this;
        }

        public Builder setItemClickListener(OnItemClickListener<GroupChannel> listener) {
            myItemClickListener = listener;
            return this;
        }

        public Builder setItemLongClickListener(OnItemClickListener<GroupChannel> listener) {
            myItemLongClickListener = listener;
            return this;
        }

        /** The query of the first listing; null lists all the user's channels. */
        public Builder setGroupChannelListQuery(GroupChannelListQuery query) {
            myQuery = query;
            return this;
        }

        public ChannelListFragment build() {
            // A custom fragment has its arguments replaced by this builder's bundle.
            ChannelListFragment fragment = myCustomFragment != null ? myCustomFragment : new ChannelListFragment();
            fragment.setArguments(myArgs);
            // These are plain fields of this instance and are not in the arguments. A fragment the
            // system makes again from its arguments has none of them, so it uses a default
            // adapter, no listeners, and a query of all the user's channels.
            fragment.myAdapter = myAdapter;
            fragment.myItemClickListener = myItemClickListener;
            fragment.myItemLongClickListener = myItemLongClickListener;
            fragment.myQuery = myQuery;
            return fragment;
        }
    }
}
