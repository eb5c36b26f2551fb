/*
 * Loads conversations by calling MessageMgr.getInstance() inside load, so the manager is obtained
 * on the loader's thread, between the start and end events AppLoader posts.
 */
package com.mitetro.common.android.services.appLoading;

import android.content.Context;

import com.mitetro.common.android.services.MessageMgr;

/**
 * A loader for conversations
 */
public class ConversationsLoader extends AppLoader {

    public ConversationsLoader(int theLoaderId) {
        super(theLoaderId);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected void load(Context theContext) throws AppLoadException {
        MessageMgr.getInstance();
    }
}
