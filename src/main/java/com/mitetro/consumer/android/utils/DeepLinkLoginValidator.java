/*
 * Turns an incoming sign-in deep link into a confirm-verification request and answers the server's
 * reply with listener callbacks and blocking dialogs. validate() reads the launching Intent and
 * pulls a hash id and key from the link path. Only when no user is logged in does it send them.
 * The response and failure handlers then either chain a second request that checks the stored
 * verification email, or show an expired, timeout or server-error dialog. Each of these dialogs is
 * kept in myAlertDialog so a later validate() can close it, and every outcome reaches the host
 * through the listener given to the constructor.
 */
package com.mitetro.consumer.android.utils;

import android.content.DialogInterface;
import android.content.Intent;
import android.app.Activity;
import android.net.Uri;
import android.text.TextUtils;
import com.google.gson.stream.MalformedJsonException;

import androidx.appcompat.app.AlertDialog;

import com.mitetro.common.android.accounts.UserAccountMgr;
import com.mitetro.common.android.pojo.ConfirmVerification;
import com.mitetro.common.android.pojo.EmailVerification;
import com.mitetro.common.android.pojo.LoginVerificationData;
import com.mitetro.common.android.pojo.ModelBase;
import com.mitetro.common.android.services.ApiService;
import com.mitetro.consumer.android.R;
import com.mitetro.consumer.android.ui.passwordlesslogin.ConsumerPasswordLessLoginActivity;

import java.net.ConnectException;
import java.net.UnknownHostException;
import java.util.List;
import java.util.regex.Pattern;

public class DeepLinkLoginValidator {

    /**
     * The Activity whose Intent supplies the link and which owns the dialogs and any login screen
     * started; it must still hold the deep-link Intent when validate() runs.
     */
    private final Activity myActivity;
    private ValidateLoginListener myValidateLoginListener;
    /**
     * Holds the last dialog shown by any outcome path, so that validate() can dismiss it before a
     * new run.
     */
    private AlertDialog myAlertDialog;

    /**
     * Pattern.matches needs the whole link string to fit, so a link with a query, a fragment or no
     * trailing slash after the two word segments is rejected.
     */
    private static final String URI_LOGIN_PATH = "(http|https)://(www.)?(tradehub|renovations).example/auth/\\w*/\\w*/";
    /**
     * A matching path splits into three segments, e.g. /auth/abc/def/ gives [auth, abc, def]:
     * index 1 is the hash id and index 2 the key; any other count yields no verification data.
     */
    private static final int URI_LOGIN_SEGMENTS = 3;
    private static final int URI_LOGIN_SEGMENT_ID = 1;
    private static final int URI_LOGIN_SEGMENT_KEY = 2;

    /**
     * Called from validate(), the request handlers and the dialog buttons; each dialog reports
     * both its showing and the button the user picks.
     */
    public interface ValidateLoginListener {
        void onValidateStart();
        void onValidateSuccess();
        void onValidateFinished();
        void onValidateEmailSent(String email);
        void onValidateRetry();

        void onValidationAppLaunched();

        void onValidateExpiredDialogShown();
        void onValidateExpiredDialogResent();
        void onValidateExpiredDialogCancelled();

        void onValidateTimeoutDialogShown();
        void onValidateTimeoutDialogCancelled();

        void onValidateServerErrorDialogShown();
    }

    public DeepLinkLoginValidator(Activity context, ValidateLoginListener listener) {
        myActivity = context;
        myValidateLoginListener = listener;
    }

    public void validate() {
        if(myAlertDialog != null && myAlertDialog.isShowing()) {
            // A dialog left from an earlier run is dismissed so a new outcome dialog doesn't sit over
            // it.
            myAlertDialog.dismiss();
        }

        // Only Intents flagged as deep links are handled; any other launch leaves the validator
        // silent, with no callback at all.
        if(!isDeepLink()) {
            return;
        }

        // A null result means the link's shape or segment count didn't fit, and again no callback
        // is made.
        LoginVerificationData loginVerificationData = getLoginVerificationData();
        if(loginVerificationData == null) {
            return;
        }

        // Reported for every well-formed link, even when a user is already signed in and no
        // request follows.
        myValidateLoginListener.onValidationAppLaunched();

        // A signed-in user skips verification entirely, so onValidateStart and all later callbacks
        // happen only for a logged-out user.
        if(!UserAccountMgr.getInstance().isUserLoggedIn()) {
            myValidateLoginListener.onValidateStart();
            ApiService
                    .sendConfirmVerification(loginVerificationData)
                    .setFailedListener(mConfirmVerificationFailedListener)
                    .enqueue(mConfirmVerificationListener);
        }
    }

    /**
     * Handles the confirm reply: a valid status with a stored email goes on to the email status
     * check; a valid status with no stored email shows the expired dialog with autoRetry false, so
     * its button opens the password-less login; an invalid or missing status shows it with
     * autoRetry true.
     */
    private ApiService.ApiResponse<ModelBase<ConfirmVerification>> mConfirmVerificationListener = new ApiService.ApiResponse<ModelBase<ConfirmVerification>>() {
        @Override
        public void onResponse(ModelBase<ConfirmVerification> class2ModelBase) {
            ConfirmVerification confirmVerification = class2ModelBase.getData();
            String emailToVerify = UserAccountMgr.getInstance().getVerifyEmail();

            if (confirmVerification != null && confirmVerification.isStatusValid()) {
                if(TextUtils.isEmpty(emailToVerify)) {
                    showValidationFailedDialog(false);
                } else {
                    // Success of this second request is the only path to onValidateSuccess; its
                    // failure falls back to the expired dialog.
                    ApiService
                            .sendCheckEmailVerificationStatus(emailToVerify)
                            .setFailedListener(mCheckEmailVerificationFailedListener)
                            .enqueue(mCheckEmailVerificationListener);
                }
            } else {
                showValidationFailedDialog(true);
            }
        }
    };

    /**
     * Sorts failures: an unknown host or refused connection is treated as a network problem and
     * gets the retry dialog, malformed JSON gets the server-error dialog, and anything else is
     * treated as an expired link.
     */
    private ApiService.ApiFailedResponse mConfirmVerificationFailedListener = new ApiService.ApiFailedResponse() {
        @Override
        public void onFailure(Throwable t) {
            if (t instanceof UnknownHostException || t instanceof ConnectException) {
                showValidationTimeoutDialog();
            } else if (t instanceof MalformedJsonException) {
                showValidationServerErrorDialog();
            } else {
                showValidationFailedDialog(true);
            }
        }
    };

    private ApiService.ApiResponse<ModelBase<Object>> mCheckEmailVerificationListener = new ApiService.ApiResponse<ModelBase<Object>>() {
        @Override
        public void onResponse(ModelBase<Object> class2ModelBase) {
            // The reply body isn't read; any successful response counts as verified.
            myValidateLoginListener.onValidateSuccess();
        }
    };

    private ApiService.ApiFailedResponse mCheckEmailVerificationFailedListener = new ApiService.ApiFailedResponse() {
        @Override
        public void onFailure(Throwable t) {
            showValidationFailedDialog(true);
        }
    };

    /**
     * Used by the resend request fired from the expired dialog; a failed send shows an error whose
     * OK button ends the flow with onValidateFinished.
     */
    private ApiService.ApiFailedResponse mInitializeVerificationFailedListener =
            new ApiService.ApiFailedResponse() {
                @Override
                public void onFailure(Throwable t) {
                    myAlertDialog = getAlertDialog()
                            .setTitle(R.string.login_error_title)
                            .setMessage(R.string.login_failed_to_send_email)
                            .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    myValidateLoginListener.onValidateFinished();
                                }
                            })
                            .show();
                }
            };

    private ApiService.ApiResponse<ModelBase<EmailVerification>> mInitializeVerificationListener =
            new ApiService.ApiResponse<ModelBase<EmailVerification>>() {
                @Override
                public void onResponse(ModelBase<EmailVerification> emailVerificationModelBase) {
                    // Reports the address read from UserAccountMgr when the reply arrives, not the
                    // one sent, so it relies on that stored value not changing in between.
                    String emailAddress = UserAccountMgr.getInstance().getVerifyEmail();
                    myValidateLoginListener.onValidateEmailSent(emailAddress);
                }
            };

    /**
     * Returns null when the Intent has no data, the link string fails URI_LOGIN_PATH or the path
     * doesn't split into exactly three segments.
     */
    private LoginVerificationData getLoginVerificationData() {
        LoginVerificationData loginVerificationData = null;
        Uri deepLink_uri = myActivity.getIntent().getData();
        if (deepLink_uri != null) {
            String deepLink_uriString = deepLink_uri.toString();
            // Validate URI
            if (Pattern.matches(URI_LOGIN_PATH, deepLink_uriString)) {
                // URI format is valid
                List<String> pathSegments = deepLink_uri.getPathSegments();
                if (pathSegments.size() == URI_LOGIN_SEGMENTS) {
                    String hashId = pathSegments.get(URI_LOGIN_SEGMENT_ID);
                    String key = pathSegments.get(URI_LOGIN_SEGMENT_KEY);
                    loginVerificationData = new LoginVerificationData(hashId, key);
                }
            }
        }
        return loginVerificationData;
    }

    /**
     * Every dialog is built non-cancelable, so back presses and outside touches can't close it and
     * the user must pick a button, which is what fires the closing callback.
     */
    private AlertDialog.Builder getAlertDialog() {
        return new AlertDialog.Builder(myActivity)
                .setCancelable(false);
    }

    /**
     * autoRetry decides the resend button's action: when it is true and an email is stored, the
     * verify-email request is sent again; otherwise the password-less login screen starts.
     * onValidateExpiredDialogResent fires after either choice.
     */
    private void showValidationFailedDialog(final boolean autoRetry) {
        myAlertDialog = getAlertDialog()
                .setMessage(R.string.app_sign_in_expired_message)
                .setPositiveButton(R.string.app_sign_in_expired_resend, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        String emailAddress = UserAccountMgr.getInstance().getVerifyEmail();
                        if(!autoRetry || TextUtils.isEmpty(emailAddress)) {
                            launchForgotPassword();
                        } else {
                            ApiService
                                    .sendVerifyEmailRequest(emailAddress)
                                    .setFailedListener(mInitializeVerificationFailedListener)
                                    .enqueue(mInitializeVerificationListener);
                        }
                        myValidateLoginListener.onValidateExpiredDialogResent();
                    }
                })
                .setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        myValidateLoginListener.onValidateExpiredDialogCancelled();
                    }
                })
                .show();
        // Fires after show() returns, when myAlertDialog already refers to the new dialog.
        myValidateLoginListener.onValidateExpiredDialogShown();
    }

    /**
     * Shown for network failures; Try again only calls onValidateRetry, so running validate()
     * again is left to the host.
     */
    private void showValidationTimeoutDialog() {
        myAlertDialog = getAlertDialog()
                .setTitle(R.string.app_sign_in_error_title)
                .setMessage(R.string.app_sign_in_timeout_message)
                .setPositiveButton(R.string.app_sign_in_timeout_try_again, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        myValidateLoginListener.onValidateRetry();
                    }
                })
                .setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        myValidateLoginListener.onValidateTimeoutDialogCancelled();
                    }
                })
                .show();
        myValidateLoginListener.onValidateTimeoutDialogShown();
    }


    /**
     * Shown for unparseable server replies; it offers no retry, only OK, which ends the flow with
     * onValidateFinished.
     */
    private void showValidationServerErrorDialog() {
        myAlertDialog = getAlertDialog()
                .setTitle(R.string.app_sign_in_error_title)
                .setMessage(R.string.app_sign_in_server_error_message)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        myValidateLoginListener.onValidateFinished();
                    }
                })
                .show();
        myValidateLoginListener.onValidateServerErrorDialogShown();
    }


    /**
     * Starts the password-less login screen on top of the stored Activity, which stays open.
     */
    private void launchForgotPassword() {
        Intent passwordLessLoginActivity = new Intent(myActivity, ConsumerPasswordLessLoginActivity.class);
        myActivity.startActivity(passwordLessLoginActivity);
    }

    /**
     * Reads the boolean extra is_deep_link_flag, which defaults to false when the Intent lacks it.
     */
    private boolean isDeepLink() {
        return myActivity.getIntent().getBooleanExtra("is_deep_link_flag", false);
    }

}
