/*
 * Shows a tradie profile in an authenticated web view and adds a call button when a phone number
 * is supplied. getStartActivityIntent packs the title, URL, user ID and number into extras.
 * onCreate reads the number back. The menu callbacks show the call item only for a non-empty
 * number and open the dialer when it is tapped.
 */
package com.mitetro.consumer.android.ui.messagecentrebird.messages

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import com.mitetro.common.android.ui.AuthenticatedWebViewActivity
import com.mitetro.common.android.utils.IntentUtils
import com.mitetro.consumer.android.R

private const val ARG_CALL_NUMBER = "INTENT_EXTRA_CALL_NUMBER"

class TradieProfileActivity : AuthenticatedWebViewActivity() {

  /**
   * Becomes null when the intent carries no number extra.
   */
  private var myCallNumber: String? = ""

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    myCallNumber = intent.getStringExtra(ARG_CALL_NUMBER)
  }

  override fun onCreateOptionsMenu(menu: Menu?): Boolean {
    menuInflater.inflate(R.menu.menu_message_thread, menu)
    menu?.findItem(R.id.action_call)?.apply {
      // The tap is handled on the item's action view; if the item has no action view, no listener
      // is set.
      actionView?.setOnClickListener {
        startActivity(IntentUtils.getDialerIntent(myCallNumber))
      }
    }
    return super.onCreateOptionsMenu(menu)
  }

  override fun onPrepareOptionsMenu(menu: Menu?): Boolean {
    // The overflow item from the shared menu resource is always hidden on this screen.
    menu?.findItem(R.id.action_overflow)?.apply {
      //removes 3 vertical dots overflow action menu
      isVisible = false
    }

    menu?.findItem(R.id.action_call)?.apply {
      // A null or empty number hides the call item, so the dialer is never opened without a
      // number.
      isVisible = !myCallNumber.isNullOrEmpty()
    }
    return super.onPrepareOptionsMenu(menu)
  }

  companion object {

    fun getStartActivityIntent(context: Context, title: String, url: String, userId: Int, callNumber: String?): Intent {
      val intent = Intent(context, TradieProfileActivity::class.java)

      intent.putExtra("TITLE", title)
      intent.putExtra("URL", url)
      intent.putExtra("UPDATE_ACTIVITY_TITLE", false)
      intent.putExtra("USER_ID", userId)
      intent.putExtra(ARG_CALL_NUMBER, callNumber)
      return intent
    }
  }
}
