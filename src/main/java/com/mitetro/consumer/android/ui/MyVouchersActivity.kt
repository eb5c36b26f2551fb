package com.mitetro.consumer.android.ui

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.mitetro.common.android.ui.WebviewActivity
import com.mitetro.consumer.android.R

/**
 * The user's vouchers: the account's voucher page in a web view, opened from the drawer and from
 * voucher links.
 */
class MyVouchersActivity : WebviewActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        intent.putExtra(INTENT_EXTRA_TITLE_RES, R.string.title_activity_my_vouchers)
        super.onCreate(savedInstanceState)
    }

    override fun getCustomWebViewFragment(args: Bundle?): Fragment =
        ConsumerWebViewFragment.newInstance(getString(R.string.webview_my_vouchers))
}
