/*
 * Base activity for deep links. onStart resets the Branch user session and, when the intent
 * carries a data URI, passes it to BranchUtils with a flag from the subclass regex. onNewIntent
 * replaces the stored intent before forwarding it. onSetDeepLinkUrl writes a resolved URL back
 * into the intent data.
 */
package com.mitetro.common.android.deeplink

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import com.mitetro.common.android.utils.BranchUtils
import io.branch.referral.Branch

abstract class DeepLinkActivity : Activity(), BranchUtils.BranchInitListener {

    lateinit var myIntentData: String

    abstract fun getBranchRegex(): String

    override fun onStart() {
        super.onStart()
        Branch.getInstance().resetUserSession()

        val intent = this.intent
        val uri = intent.data
        if (uri != null) {
            BranchUtils.initBranchListener(this.isBranchUrl, uri.toString(), this, this)
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        this.setIntent(intent)
        BranchUtils.onNewIntent(intent, this, this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        myIntentData = intent?.data.toString()
    }

    override fun onSetDeepLinkUrl(url: String) {
        val intent = getIntent()
        intent.data = Uri.parse(url)
    }

    private val isBranchUrl: Boolean
        get() {
            // The whole data string must match the subclass regex; a null data string yields
            // false.
            return intent.dataString?.matches(Regex(getBranchRegex())) ?: false
        }
}
