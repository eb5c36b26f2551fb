package com.mitetro.common.android.ui.messagecentrebird.base.consts;

/**
 * How a message row stands among the rows of the same sender; every row stands alone.
 */
public enum MessageGroupType {
    GROUPING_TYPE_SINGLE
}
