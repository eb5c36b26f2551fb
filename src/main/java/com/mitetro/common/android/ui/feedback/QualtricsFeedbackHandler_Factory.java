/*
 * A provider that builds a new QualtricsFeedbackHandler on each get(). create() hands out one
 * shared factory, and the static method builds a handler without any factory.
 */
package com.mitetro.common.android.ui.feedback;

import javax.inject.Provider;

public final class QualtricsFeedbackHandler_Factory implements Provider<QualtricsFeedbackHandler> {
    private static final QualtricsFeedbackHandler_Factory INSTANCE = new QualtricsFeedbackHandler_Factory();

    @Override
    public QualtricsFeedbackHandler get() {
        return new QualtricsFeedbackHandler();
    }

    public static QualtricsFeedbackHandler_Factory create() {
        return INSTANCE;
    }

    public static QualtricsFeedbackHandler newQualtricsFeedbackHandler() {
        return new QualtricsFeedbackHandler();
    }


}
