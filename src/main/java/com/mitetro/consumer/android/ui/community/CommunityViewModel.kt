/*
 * Adds nothing to HipViewModel and exists only as a distinct type.
 */
package com.mitetro.consumer.android.ui.community

import com.mitetro.common.android.ui.viewmodels.HipViewModel

class CommunityViewModel : HipViewModel()
