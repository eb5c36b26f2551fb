/*
 * Gives access to a passwordless request manager, which may be null.
 */
package com.mitetro.common.android.ui.passwordlesslogin

interface PasswordlLessLoginCallback {
    fun getPasswordLessRequestManager() : PasswordLessRequestMgr?
}
