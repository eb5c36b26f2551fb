package com.mitetro.common.android.ui.messagecentrebird.base.model;

/**
 * Whether the chat client connected (READY) or not (ERROR).
 */
public enum ReadyStatus {
    READY,
    ERROR
}
