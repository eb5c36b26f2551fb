package com.mitetro.common.android.ui.messagecentrebird.base.model;


/**
 * One action of a list dialog: its text, which is also its key, and its icon.
 */
public class DialogListItem {
    private final int myKey;
    private final int myIcon;

    public DialogListItem(int key, int icon) {
        myKey = key;
        myIcon = icon;
    }

    public int getKey() {
        return myKey;
    }

    public int getIcon() {
        return myIcon;
    }
}
