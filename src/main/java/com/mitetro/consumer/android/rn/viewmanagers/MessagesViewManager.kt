/*
 * Hosts the conversations fragment inside a React-managed view. When the create command arrives,
 * it checks that the target view exists and holds no fragment yet, starts per-frame manual layout
 * on it, then swaps the fragment into it.
 */
package com.mitetro.consumer.android.rn.viewmanagers

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import com.facebook.react.bridge.ReactApplicationContext
import com.mitetro.consumer.android.ui.messagecentrebird.channels.ConsumerConversationsFragment

class MessagesViewManager(reactContext: ReactApplicationContext) : ReactViewManager(reactContext) {

    override fun getName(): String = "MessagesViewManager"

    override fun createFragment(root: FrameLayout, viewId: Int) {

        if (canAddFragment(viewId)) {
            val view = root.findViewById<View>(viewId)
            setupLayout(view as ViewGroup)

            val fragment = ConsumerConversationsFragment.newInstance(reactContext)

            replaceView(viewId, fragment)
        }
    }
}
