/*
 * Immutable header row for the category search list, holding a title and an optional icon resource
 * id that stays null when only a title is given.
 */
package com.mitetro.consumer.android.ui.buildquote.search;

import com.mitetro.common.android.HipApplication;

public class CategoryHeaderItem {
    private final String myTitle;
    private final Integer myIconId;

    public CategoryHeaderItem(String title){
        this(title, null);
    }

    public CategoryHeaderItem(String title, Integer iconId){
        myTitle = title;
        myIconId = iconId;
    }

    public CategoryHeaderItem(int stringId, Integer iconId){
        // The string resource is resolved once, at construction, through the application context.
        this(HipApplication.getAppContext().getString(stringId), iconId);
    }

    public String getTitle() {
        return myTitle;
    }

    public Integer getIconId() {
        return myIconId;
    }
}
