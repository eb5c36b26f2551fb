/*
 * Maps numeric screen ids to the Activity classes they open, using a lookup table filled once when
 * the enum class loads.
 */
package com.mitetro.consumer.android.utils;

import com.mitetro.consumer.android.ui.MainActivity;
import com.mitetro.consumer.android.ui.buildquote.BuildQuoteDetailsActivity;

import java.util.HashMap;
import java.util.Map;

public enum AppScreen {
    HOME_SCREEN(1, MainActivity.class),
    CATEGORY_LIST(2, BuildQuoteDetailsActivity.class);

    private final int myId;
    private final Class myClassName;
    private static Map<Integer, AppScreen> myAppScreenById = new HashMap<>();

    static {
        for (AppScreen screenCls : AppScreen.values()) {
            myAppScreenById.put(screenCls.getId(), screenCls);
        }
    }

    AppScreen(int id, Class cls) {
        myId = id;
        myClassName = cls;
    }

    public int getId() {
        return myId;
    }

    public Class getClassName() {
        return myClassName;
    }

    /**
     * Returns null for an id with no entry, e.g. 3; two constants sharing an id would leave only
     * the later one in the map.
     */
    public static AppScreen getAppScreenById(int id) {
        return myAppScreenById.get(id);
    }
}
