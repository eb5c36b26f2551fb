package com.mitetro.common.android.ui.messagecentrebird.base.interfaces;

/**
 * The chat profile of the app's user: the id it connects with, and the nickname and picture the
 * other members see.
 */
public interface UserInfo {
    String getUserId();

    String getNickname();

    String getProfileUrl();
}
