/*
 * Empty view model for the conversations presenter, adding nothing to HipViewModel.
 */
package com.mitetro.common.android.ui.messagecentrebird.channels

import com.mitetro.common.android.ui.viewmodels.HipViewModel

open class ConversationsViewModel : HipViewModel()
