/*
 * Dagger module binding IQualtricsFeedbackHandler to one QualtricsFeedbackHandler, created on
 * first request and reused for the component's life.
 */
package com.mitetro.common.android.injection.modules

import com.mitetro.common.android.ui.feedback.IQualtricsFeedbackHandler
import com.mitetro.common.android.ui.feedback.QualtricsFeedbackHandler
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
class FeedbackModule {
    @Provides
    @Singleton
    fun provideQualtricsFeedbackHandler(): IQualtricsFeedbackHandler {
        return QualtricsFeedbackHandler()
    }
}
