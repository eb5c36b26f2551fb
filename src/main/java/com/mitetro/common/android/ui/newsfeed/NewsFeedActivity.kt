/*
 * Chooses between the content cards screen and the news feed from the boolean extra
 * "isContentCard". A missing extra or false selects the feed. The fragment is created only on
 * first launch; after recreation the fragment manager restores the existing one. commitNow
 * attaches it before onCreate returns.
 */
package com.mitetro.common.android.ui.newsfeed

import android.os.Bundle
import com.braze.ui.BrazeFeedFragment
import com.braze.ui.contentcards.ContentCardsFragment
import com.mitetro.common.android.R
import com.mitetro.common.android.ui.ToolbarActivity

/**
 * This Activity is used to display the Braze News Feed or Content Cards Fragment
 */
class NewsFeedActivity : ToolbarActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentBase(R.layout.activity_base_toolbar)
        setContentView(R.layout.news_feed_activity)
        if (savedInstanceState == null) {
                val fragment = if(intent.extras?.getBoolean("isContentCard") == true) {
                    ContentCardsFragment()
                } else {
                    BrazeFeedFragment()
                }
                supportFragmentManager.beginTransaction()
                    .replace(R.id.container, fragment)
                    .commitNow()
        }
    }
}
