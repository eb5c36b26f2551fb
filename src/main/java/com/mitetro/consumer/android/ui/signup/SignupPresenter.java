/*
 * Runs the email sign-up form. signUpWithEmail validates the four fields, showing or hiding a
 * per-field error on the Contract, and starts the request through the view model only when every
 * field passes. The result comes back through the observer that the constructor registers on the
 * view model's live data. That observer hides the progress indicator, then shows an error dialog
 * or reports success and sends tracking events. The view model must be stored before
 * registerObservers runs, because the observer is attached to its live data.
 */
package com.mitetro.consumer.android.ui.signup;

import android.text.TextUtils;
import android.util.Log;

import androidx.lifecycle.Lifecycle;

import com.facebook.CallbackManager;
import com.mitetro.client.tracking.EventTracking.enums.EventDestination;
import com.mitetro.client.tracking.EventTracking.enums.MetaDataKey;
import com.mitetro.common.android.pojo.AuthenticatedUser;
import com.mitetro.common.android.pojo.ModelBase;
import com.mitetro.common.android.services.networking.ApiProgressObserver;
import com.mitetro.common.android.track.EventPlatformContext;
import com.mitetro.common.android.track.context.FirebaseEventTypeContext;
import com.mitetro.common.android.track.context.PlatformFeatureContext;
import com.mitetro.common.android.ui.presenters.HipPresenter;
import com.mitetro.common.android.ui.presenters.PresenterContract;
import com.mitetro.common.android.utils.StringUtils;
import com.mitetro.consumer.android.R;
import com.mitetro.consumer.android.track.ConsumerEventAction;
import com.mitetro.consumer.android.track.ConsumerEventCategory;
import com.mitetro.consumer.android.track.EventLabel;
import com.mitetro.consumer.android.track.FirebaseEventType;

public class SignupPresenter extends HipPresenter<SignupPresenter.Contract> {

    private final SignupViewModel mySignupViewModel;
    private CallbackManager myCallBackManager;

    /**
     * Operations the view must provide; the presenter calls these to show progress, dialogs, field
     * errors and the success result.
     */
    public interface Contract extends PresenterContract {

        void showProgressLoading();

        void hideProgressLoading();

        void signupSuccessful(ModelBase<AuthenticatedUser> callbackData);

        void hideSoftKeyboard();

        void showErrorDialog(String errorMessage);

        void showFirstNameErrorState(String errorText);

        void hideFirstNameErrorState();

        void showEmailAddressErrorState(String errorText);

        void hideEmailAddressErrorState();

        void showLastNameErrorState(String errorText);

        void hideLastNameErrorState();

        void showPasswordErrorState(String errorText);

        void hidePasswordErrorState();

        Lifecycle getLifecycle();
    }

    public SignupPresenter(Contract contract, SignupViewModel model) {
        super(contract, model);
        mySignupViewModel = model;
        myCallBackManager = CallbackManager.Factory.create();
        // This runs last in the constructor because it reads mySignupViewModel, which must already
        // be assigned.
        registerObservers();
    }

    private void registerObservers() {
        mySignupViewModel.getSignupLiveData()
                .observe(getLifecycleOwner())
                .subscribe(new ApiProgressObserver<ModelBase<AuthenticatedUser>, Void>() {
                    @Override
                    public void onCallComplete(ModelBase<AuthenticatedUser> callbackData) {
                        // Progress is hidden first on every outcome, which pairs with
                        // showProgressLoading in signUpWithEmail.
                        getContract().hideProgressLoading();
                        if (callbackData != null) {
                            // A response that reports failure shows the server's own message and
                            // tracks a failed sign-up.
                            if (!callbackData.wasSuccessful()) {
                                getContract().showErrorDialog(callbackData.getMessage());
                                trackItem(ConsumerEventCategory.SIGNUP, ConsumerEventAction.CREATE_ACCOUNT, EventLabel.SERVER_RESPONSE_SIGN_UP_FAILURE.toString(), new PlatformFeatureContext().addValue(1, EventPlatformContext.SIGN_UP.toString()));
                            } else {
                                getContract().signupSuccessful(callbackData);
                                trackItem(ConsumerEventCategory.SIGNUP, ConsumerEventAction.CREATE_ACCOUNT, EventLabel.SERVER_RESPONSE_SIGN_UP_SUCCESSFUL.toString(),
                                        new PlatformFeatureContext().addValue(1, EventPlatformContext.SIGN_UP.toString()));
                                // Success is recorded twice: once through trackItem and once as a
                                // Firebase-only event.
                                sendFirebaseAccountCreated(FirebaseEventType.ACCOUNT_CREATED.getEventType());
                            }
                        } else {
                            // A null result has no message to show, so the generic retry text is
                            // used.
                            getContract().showErrorDialog(getString(R.string.error_occurred_retry));
                        }
                    }

                    @Override
                    public void onCallFailed(Throwable callbackData) {
                        getContract().hideProgressLoading();
                        String errorMsg = getResources().getString(R.string.error_occurred_retry);
                        getContract().showErrorDialog(errorMsg);
                        Log.e(getClass().getSimpleName(), "Failed to sign up user  [" + callbackData + "]");
                    }
                });
    }


    /**
     * Sends only to the Firebase destination, with the same category, action and label as the
     * success trackItem call, and the given event type in its context.
     */
    private void sendFirebaseAccountCreated (String eventType) {
        getEventBuilder()
                .addEventDestination(EventDestination.FIREBASE)
                .addMetaData(MetaDataKey.CATEGORY, ConsumerEventCategory.SIGNUP.toString())
                .addMetaData(MetaDataKey.ACTION, ConsumerEventAction.CREATE_ACCOUNT.toString())
                .addMetaData(MetaDataKey.LABEL, EventLabel.SERVER_RESPONSE_SIGN_UP_SUCCESSFUL.toString())
                .addContext(new FirebaseEventTypeContext(eventType))
                .buildAndSend();

    }

    public void formIsUnFocused() {
        getContract().hideSoftKeyboard();
    }

    public void formIsFocused() {

    }

    /**
     * When validation fails nothing is sent and no progress is shown; the field errors set during
     * validation are what the user sees.
     */
    public void signUpWithEmail(String firstName, String lastName, String email, String password) {
        boolean isSignupFormValid = isFormDataValid(firstName, lastName, email, password);
        if (isSignupFormValid)
        {
            getContract().showProgressLoading();
            // The view model takes email first, so the arguments are reordered here.
            mySignupViewModel.signUpWithEmail(email, firstName, lastName, password);
        }
    }

    private boolean isFormDataValid(String firstName, String lastName, String email, String password) {
        // Each field is checked even after an earlier one fails, so all errors show at once. For
        // example, an empty first name and a malformed email both get flagged in one pass.
        boolean isFormDataValid = true;

        // Clear previous error states
        getContract().hideEmailAddressErrorState();
        // Errors left from an earlier attempt are hidden before the checks, so only the current
        // failures stay visible.
        getContract().hideFirstNameErrorState();
        getContract().hideLastNameErrorState();
        getContract().hidePasswordErrorState();

        // First name validation
        if (TextUtils.isEmpty(firstName))
        {
            // TextUtils.isEmpty is true for both null and an empty string, so a null name counts
            // as missing.
            isFormDataValid = false;
            getContract().showFirstNameErrorState(getString(R.string.signup_mandatory_first_name));

        } else {
            getContract().hideFirstNameErrorState();
        }

        // Email Address validation
        if (TextUtils.isEmpty(email))
        {
            // An empty email gets the mandatory message; a non-empty one is then checked by
            // isValidEmail, which chooses between hiding the error and showing the invalid-email
            // message.
            isFormDataValid = false;
            getContract().showEmailAddressErrorState(getString(R.string.contact_details_mandatory_email));

        } else if (StringUtils.INSTANCE.isValidEmail(email))
        {
            getContract().hideEmailAddressErrorState();

        } else
        {
            isFormDataValid = false;
            getContract().showEmailAddressErrorState(getString(R.string.signup_email_invalid));
        }

        // Last name validation
        if (TextUtils.isEmpty(lastName)) {
            isFormDataValid = false;
            getContract().showLastNameErrorState(getString(R.string.signup_mandatory_last_name));

        } else {
            getContract().hideLastNameErrorState();
        }

        // Password Validation
        if (TextUtils.isEmpty(password)) {
            // An empty password gets the mandatory message. A non-empty password that
            // isValidPassword rejects gets the short-password message instead.
            isFormDataValid = false;
            getContract().showPasswordErrorState(getString(R.string.signup_details_mandatory_password));

        } else if (!StringUtils.INSTANCE.isValidPassword(password)) {
            isFormDataValid = false;
            getContract().showPasswordErrorState(getString(R.string.signup_details_short_password));
        } else {
            getContract().hidePasswordErrorState();
        }

        return isFormDataValid;
    }
}
