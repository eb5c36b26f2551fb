package com.mitetro.common.android.ui.messagecentrebird.base.adapter;

import com.mitetro.common.android.ui.messagecentrebird.base.interfaces.UserInfo;
import com.sendbird.android.handler.InitResultHandler;

/**
 * What the app hands to SendBirdUIKit.init: the chat app id, the user's access token and profile, and
 * the handler told how the chat client's init went.
 */
public abstract class SendBirdUIKitAdapter {
    public abstract String getAppId();

    public abstract String getAccessToken();

    public abstract UserInfo getUserInfo();

    public abstract InitResultHandler getInitResultHandler();
}
