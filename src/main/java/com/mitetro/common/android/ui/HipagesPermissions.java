/*
 * Declares a single callback method that takes a PermissionsInteractor and returns nothing.
 */
package com.mitetro.common.android.ui;

import com.mitetro.common.android.permissions.PermissionsInteractor;

public interface HipagesPermissions {
    void onPermissionChanged(PermissionsInteractor permissionsInteractor);
}
