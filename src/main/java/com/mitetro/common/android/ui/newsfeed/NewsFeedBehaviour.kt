/*
 * Ties Braze feed and content card update events to a lifecycle, republishing their counts as
 * LiveData. Subscriptions are added in onResume and removed in onPause, so counts arrive only
 * while resumed. The refresh methods ask Braze for new data, whose results come back through the
 * same subscribers.
 */
package com.mitetro.common.android.ui.newsfeed

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.braze.Braze
import com.braze.events.ContentCardsUpdatedEvent
import com.braze.events.FeedUpdatedEvent
import com.braze.events.IEventSubscriber
import com.mitetro.common.android.HipApplication
import com.mitetro.common.android.ui.presenters.LifecycleBehaviour

class NewsFeedBehaviour(lifecycle: Lifecycle) : LifecycleBehaviour(lifecycle) {

    private val myFeedUpdateLiveData = MutableLiveData<Int>()
    /**
     * Carries the feed's unread card count from each feed update event.
     */
    val feedUpdateLiveData: LiveData<Int>
        get() = myFeedUpdateLiveData

    private val myContentCardsUpdateLiveData = MutableLiveData<Int>()
    /**
     * Carries the unviewed card count from each content card update event, not the unread count.
     */
    val contentCardFeedLiveData: LiveData<Int>
        get() = myContentCardsUpdateLiveData

    /**
     * Kept as fields so onPause removes the same subscriber instances onResume registered. The
     * value is set inside a main-looper post because LiveData's value setter must run on the main
     * thread.
     */
    private var myFeedUpdatedSubscriber = IEventSubscriber<FeedUpdatedEvent> {
        // Post the update on the main thread
        val handler = Handler(Looper.getMainLooper())
        handler.post { myFeedUpdateLiveData.value = it.unreadCardCount }
    }

    private var myContentCardFeedUpdatedSubscriber = IEventSubscriber<ContentCardsUpdatedEvent> {
        val handler = Handler(Looper.getMainLooper())
        handler.post { myContentCardsUpdateLiveData.value = it.unviewedCardCount }
    }

    override fun onResume() {
        //Any subscribers created from this call should be unregistered in onPause.
        Braze.getInstance(HipApplication.getAppContext()).subscribeToFeedUpdates(myFeedUpdatedSubscriber)

        Braze.getInstance(HipApplication.getAppContext()).subscribeToContentCardsUpdates(myContentCardFeedUpdatedSubscriber)
    }

    override fun onPause() {
        //Any subscribers created from the call in onResume should be unregistered here.
        Braze.getInstance(HipApplication.getAppContext()).removeSingleSubscription(
            myFeedUpdatedSubscriber,
            FeedUpdatedEvent::class.java
        )
        Braze.getInstance(HipApplication.getAppContext()).removeSingleSubscription(
            myContentCardFeedUpdatedSubscriber,
            ContentCardsUpdatedEvent::class.java
        )
    }
    /**
     * The refreshed count reaches feedUpdateLiveData only if the behaviour is resumed when the
     * update event fires.
     */
    fun refreshNewsFeed() {
        Braze.getInstance(HipApplication.getAppContext()).requestFeedRefresh()
    }

    fun refreshContentCards() {
        Braze.getInstance(HipApplication.getAppContext()).requestContentCardsRefresh()
    }

}
