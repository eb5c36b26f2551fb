/*
 * Exposes the password-less login request manager, typed as nullable, so holders must handle its
 * absence.
 */
package com.mitetro.consumer.android.injection.components

import com.mitetro.common.android.ui.passwordlesslogin.PasswordLessRequestMgr

interface PasswordLessLoginComponent {
    val consumerPasswordLessRequestMgr: PasswordLessRequestMgr?

}
