/*
 * Adds nothing to HipViewModel and serves as the e-mail verification presenter's view model.
 */
package com.mitetro.common.android.ui.passwordlesslogin

import com.mitetro.common.android.ui.viewmodels.HipViewModel

class PasswordLessEmailVerificationViewModel : HipViewModel()
{

}
