/*
 * Hosts the consumer conversation screen. It reads the channel URL and optional job assignment id
 * from its launch intent and places a ConsumerMessagesFragment in its container. Back and Up
 * presses are forwarded to that fragment, and title changes arrive through OnCallback.
 */
package com.mitetro.consumer.android.ui.messagecentrebird.messages

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import com.mitetro.client.tracking.EventTracking.EventContext
import com.mitetro.common.android.utils.FragmentUtils
import com.mitetro.consumer.android.R
import com.mitetro.consumer.android.ui.ConsumerActivity

class ConsumerMessagesActivity : ConsumerActivity(), ConsumerMessagesFragment.OnCallback {

  override fun getScreenViewName(): String = SCREEN_NAME
  override fun getScreenContexts(): Array<EventContext?>? = arrayOf()

  private lateinit var consumerMessagesFragment: ConsumerMessagesFragment

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    setContentBase(R.layout.activity_base_message_thread)
    // The base layout is set first, and the consumer_messages_main container must exist before the
    // fragment is placed into it.
    setContentView(R.layout.activity_consumer_messages)

    consumerMessagesFragment = ConsumerMessagesFragment.newInstance(
      intent.getStringExtra(INTENT_EXTRA_CHANNEL_URL)!!,
      intent.getStringExtra(INTENT_EXTRA_JOB_ASSIGNMENT_ID)
    )
    FragmentUtils.replace(supportFragmentManager, R.id.consumer_messages_main, consumerMessagesFragment)
  }

  override fun onBackPressed() {
    // The fragment is told about the back press before the default handling runs.
    consumerMessagesFragment.onBackClicked()
    super.onBackPressed()
  }

  override fun onOptionsItemSelected(item: MenuItem): Boolean {
    return when (item.itemId) {
      android.R.id.home -> {
        consumerMessagesFragment.onBackClicked()
        super.onOptionsItemSelected(item)
      }
      else -> super.onOptionsItemSelected(item)
    }
  }

  override fun updateTitle(title: CharSequence) {
    setTitle(title)
  }

  override fun updateSubTitle(showOnlineIcon: Boolean, subTitle: CharSequence, textStyle: Int) {
    // With the online icon, the status drawable goes in the first slot; otherwise all four slots
    // are 0.
    if (showOnlineIcon) setSubtitleWithIcon(subTitle, R.drawable.ic_messages_online_status, 0, 0, 0)
    else setSubtitleWithIcon(subTitle, 0, 0, 0, 0)
    setSubtitleTextStyle(textStyle)
  }

  companion object {
    @JvmStatic
    fun getStartActivityIntent(context: Context, value: Int): Intent {
      TODO("Implement")
    }

    @JvmStatic
    fun getStartActivityIntent(context: Context, channelUrl: String, jobAssignmentId: String? = null): Intent {
      val intent = Intent(context, ConsumerMessagesActivity::class.java)
      intent.putExtra(INTENT_EXTRA_CHANNEL_URL, channelUrl)
      intent.putExtra(INTENT_EXTRA_JOB_ASSIGNMENT_ID, jobAssignmentId)
      return intent
    }
  }
}
