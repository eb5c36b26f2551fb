package com.mitetro.common.android.ui.messagecentrebird.base;

import android.content.Context;

import com.mitetro.common.android.ui.messagecentrebird.base.adapter.SendBirdUIKitAdapter;
import com.mitetro.common.android.ui.messagecentrebird.base.interfaces.UserInfo;
import com.sendbird.android.SendbirdChat;
import com.sendbird.android.exception.SendbirdException;
import com.sendbird.android.user.User;

import kotlin.Unit;

/**
 * The message centre's entry to the chat client: init with the app's adapter, then connect its user
 * and keep the user's nickname and picture as the adapter gives them.
 */
public class SendBirdUIKit {
    /** The error code of a connect before init. */
    private static final int ERROR_NOT_INITIALIZED = 1;

    private static volatile SendBirdUIKitAdapter myAdapter;

    /**
     * Told the connected user, or null with the error, on the main thread.
     */
    public interface ConnectHandler {
        void onConnected(User user, SendbirdException e);
    }

    public static void init(SendBirdUIKitAdapter adapter, Context context) {
        myAdapter = adapter;
        SendbirdChat.init(adapter.getAppId(), context, adapter.getInitResultHandler());
    }

    /**
     * Connects the adapter's user; once connected, its nickname and picture are set when they
     * differ from the chat profile.
     */
    public static void connect(ConnectHandler handler) {
        SendBirdUIKitAdapter adapter = myAdapter;
        if (adapter == null) {
            handler.onConnected(null, new SendbirdException("SendBirdUIKit.init was not called", ERROR_NOT_INITIALIZED));
            return;
        }
        UserInfo userInfo = adapter.getUserInfo();
        SendbirdChat.connect(userInfo.getUserId(), adapter.getAccessToken(), (user, e) -> {
            if (user != null && (!userInfo.getNickname().equals(user.getNickname())
                    || !userInfo.getProfileUrl().equals(user.getProfileUrl()))) {
                SendbirdChat.updateCurrentUserInfo(userInfo.getNickname(), userInfo.getProfileUrl(), null);
            }
            handler.onConnected(user, e);
            return Unit.INSTANCE;
        });
    }

    /** Images picked for sending are shrunk before they are sent. */
    public static boolean shouldUseImageCompression() {
        return true;
    }
}
