/*
 * Links the signed-in account to Braze. setupAndRegister registers the account's GCM token as the
 * Braze push token, but only when the account has no fake token and Braze holds no token yet.
 * sendUserData then switches the Braze user to the account's numeric id and sets its email. When
 * there is no user, sendUserData changes nothing.
 */
package com.mitetro.common.android.utils;

import android.content.Context;
import android.text.TextUtils;

import com.braze.Braze;
import com.braze.BrazeUser;
import com.mitetro.common.android.accounts.UserAccountMgr;
import com.mitetro.common.android.pojo.AuthenticatedUser;

/** Braze related utils like user push token and data registration code */
public class BrazeUtils {

  public static void setupAndRegister(Context applicationContext) {
    UserAccountMgr userAccountMgr = UserAccountMgr.getInstance();
    Braze braze = Braze.getInstance(applicationContext);

    if (!userAccountMgr.hasFakeToken()
        && TextUtils.isEmpty(braze.getRegisteredPushToken())) { // We want A user token registered
      braze.setRegisteredPushToken(userAccountMgr.getGcmToken());
    }

    sendUserData(applicationContext, userAccountMgr);
  }

  public static void sendUserData(Context applicationContext, UserAccountMgr userAccountMgr) {
    Braze braze = Braze.getInstance(applicationContext);

    AuthenticatedUser.User user = userAccountMgr.getUser();
    if (user != null) {
      braze.changeUser(String.valueOf(user.getId()));

      // Register email with user
      BrazeUser brazeUser = braze.getCurrentUser();
      // The email is set only when Braze returns a current user.
      if (brazeUser != null) {
        brazeUser.setEmail(user.getEmail());
      }
    }
  }
}
