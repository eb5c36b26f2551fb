/*
 * Declares a lookup that, given a reference name, returns the dialog interaction, resume/pause or
 * dismiss handler for it, or null when none applies.
 */
package com.mitetro.common.android.ui.dialogs

import com.mitetro.common.android.ui.DialogDismissInteractor
import com.mitetro.common.android.ui.DialogInteraction
import com.mitetro.common.android.ui.DialogInteractionResumePause

interface DialogInteractionInterceptor {

    fun getDialogInteractionListener(referenceName: String): DialogInteraction?

    fun getDialogInteractionResumePauseListener(referenceName: String): DialogInteractionResumePause?

    fun getDialogDismissInteractor(referenceName: String): DialogDismissInteractor?
}
