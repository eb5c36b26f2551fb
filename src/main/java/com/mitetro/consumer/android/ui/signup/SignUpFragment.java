/*
 * Sign-up form that collects first name, last name, email and password and hands them to
 * SignupPresenter. The presenter answers through the Contract methods to show progress, mark
 * single fields with errors, show an error dialog or report success. The host must implement
 * Callback, which onAttach checks, and it receives success and back presses. Keyboard visibility
 * events forwarded by the activity become focus changes on the presenter. Editing any field
 * records an analytics event and clears that field's error.
 */
package com.mitetro.consumer.android.ui.signup;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.google.android.material.textfield.TextInputLayout;
import com.mitetro.common.android.pojo.AuthenticatedUser;
import com.mitetro.common.android.pojo.ModelBase;
import com.mitetro.common.android.services.networking.ApiLiveData;
import com.mitetro.common.android.track.EventPlatformContext;
import com.mitetro.common.android.track.context.PlatformFeatureContext;
import com.mitetro.common.android.ui.HipFragment;
import com.mitetro.common.android.ui.HipagesDialog;
import com.mitetro.common.android.ui.passwordlesslogin.PasswordLessLoginActivity;
import com.mitetro.common.android.ui.passwordlesslogin.PasswordlLessLoginCallback;
import com.mitetro.common.android.utils.AppUtils;
import com.mitetro.common.android.utils.SafeAreaUtilsKt;
import com.mitetro.common.android.utils.SafeInsetType;
import com.mitetro.consumer.android.R;
import com.mitetro.consumer.android.injection.components.DaggerSignupComponent;
import com.mitetro.consumer.android.track.ConsumerEventAction;
import com.mitetro.consumer.android.track.ConsumerEventCategory;

import java.util.EnumSet;

import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEventListener;

public class SignUpFragment extends HipFragment implements KeyboardVisibilityEventListener, SignupPresenter.Contract
{

    private static final String FACEBOOK_PERMISSION_PUBLIC_PROFILE = "public_profile";
    private static final String FACEBOOK_PERMISSION_FRIENDS = "user_friends";
    private static final String FACEBOOK_PERMISSION_EMAIL = "email";
    private static final String TAG_ERROR_DIALOG = "TAG_ERROR_DIALOG";
    /**
     * Host activity, set in onAttach; success and back presses are passed to it.
     */
    public Callback myListener;
    @BindView(R.id.firstName_text)
    EditText myFirstNameText;
    @BindView(R.id.lastName_text)
    EditText myLastNameText;
    @BindView(R.id.email_Text)
    EditText myEmailText;
    @BindView(R.id.password_text)
    EditText myPasswordText;
    @BindView(R.id.firstName_til)
    TextInputLayout myFirstNameTil;
    @BindView(R.id.lastName_til)
    TextInputLayout myLastNameTil;
    @BindView(R.id.email_til)
    TextInputLayout myEmailTil;
    @BindView(R.id.password_til)
    TextInputLayout myPasswordTil;
    /**
     * Optional email passed in through the arguments and prefilled into the email field in
     * onViewCreated.
     */
    private String userEmail;
    private SignupPresenter myPresenter;
    private ApiLiveData<AuthenticatedUser, Void> myAuthenticatedUserApiLiveData = new ApiLiveData<>();

    @OnClick(R.id.passwordless_signup_back_btn)
    void signupBackBtnClicked(final View view)
    {
        // Records the back press with feature context slot 1 set to sign-up, then leaves the
        // decision to the host.
        trackPressButton(ConsumerEventCategory.SIGNUP, ConsumerEventAction.CREATE_ACCOUNT, "Back", new PlatformFeatureContext().addValue(1, EventPlatformContext.SIGN_UP.toString()));
        myListener.onSignUpBackBtnPressed();
    }

    @Override
    public void onAttach(Context context)
    {
        super.onAttach(context);
        // Fails at attach time if the host can't receive the callbacks, so later calls on
        // myListener cannot hit a host of the wrong type.
        if (context instanceof Callback)
        {
            myListener = (Callback) context;
        }
        else
        {
            throw new RuntimeException(context.toString()
                    + " must implement SignUpFragment.Callback");
        }
    }

    @Override
    public void onCreate(final Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        Bundle bundle = this.getArguments();

        // The fragment may be created without arguments (see newInstance)
        if (bundle != null)
        {
            userEmail = bundle.getString(PasswordLessLoginActivity.Companion.getPARAM_ARGS_EMAIL());
        }

        // ViewModelProviders keeps one SignupViewModel per fragment, so the factory runs only when
        // none exists yet, and a recreated fragment gets the existing view model back.
        myPresenter = new SignupPresenter(
                this,
                ViewModelProviders.of(this, new ViewModelProvider.Factory()
                {
                    @Override
                    public <T extends ViewModel> T create(final Class<T> modelClass)
                    {
                        // Builds a new Dagger component on each factory call; modelClass is used
                        // only for the cast.
                        return modelClass.cast(DaggerSignupComponent.create()
                                .SignupViewModel());
                    }
                })
                        .get(SignupViewModel.class));
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState)
    {
        View contentView = inflateWithProgressBar(R.layout.fragment_sign_up, container);
        ButterKnife.bind(this, contentView);

        View passwordEt = contentView.findViewById(R.id.password_text);
        // Gives the password field a minimum height of 18dp, converted to pixels.
        passwordEt.setMinimumHeight(AppUtils.convertDpToPx(18));

        // Pads the back button by the top safe-area inset so it clears the status area.
        SafeAreaUtilsKt.setSafeInset(contentView.findViewById(R.id.passwordless_signup_back_btn), EnumSet.of(SafeInsetType.TOP));

        return contentView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);
        // Views are bound in onCreateView before this runs, so setting the text also fires
        // onEmailTextChanged and records a field event; with no email the field ends up empty.
        myEmailText.setText(userEmail);
    }

    /**
     * Fires after every edit, so a tracking event is sent on each change to the field, not once
     * per field.
     */
    @OnTextChanged(value = R.id.email_Text, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    public void onEmailTextChanged(final Editable editable)
    {
        trackPressField(ConsumerEventCategory.SIGNUP, ConsumerEventAction.CREATE_ACCOUNT, "Full email address", new PlatformFeatureContext().addValue(1, EventPlatformContext.SIGN_UP.toString()));
        hideEmailAddressErrorState();
    }

    @OnTextChanged(value = R.id.password_text, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    public void onPasswordTextChanged(final Editable editable)
    {
        trackPressField(ConsumerEventCategory.SIGNUP, ConsumerEventAction.CREATE_ACCOUNT, "Password", new PlatformFeatureContext().addValue(1, EventPlatformContext.SIGN_UP.toString()));
        hidePasswordErrorState();
    }

    @OnTextChanged(value = R.id.lastName_text, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    public void onLastNameChanged(final Editable editable)
    {
        trackPressField(ConsumerEventCategory.SIGNUP, ConsumerEventAction.CREATE_ACCOUNT, "Last name", new PlatformFeatureContext().addValue(1, EventPlatformContext.SIGN_UP.toString()));
        hideLastNameErrorState();
    }

    @OnTextChanged(R.id.firstName_text)
    public void onFirstNameTextChanged(final Editable editable)
    {
        trackPressField(ConsumerEventCategory.SIGNUP, ConsumerEventAction.CREATE_ACCOUNT, "First name", new PlatformFeatureContext().addValue(1, EventPlatformContext.SIGN_UP.toString()));
        hideFirstNameErrorState();
    }

    @Override
    public void showProgressLoading()
    {
        showProgressBar();
    }

    @Override
    public void hideProgressLoading()
    {
        hideProgressBar();
    }

    @Override
    public void hideSoftKeyboard()
    {
        super.hideSoftKeyboard();
    }

    @Override
    public void signupSuccessful(ModelBase<AuthenticatedUser> userModelBase)
    {
        myListener.onSignUpSuccessful(userModelBase);
    }

    @Override
    public void showErrorDialog(String error)
    {
        new HipagesDialog.Builder()
                .setTitle(R.string.login_error_title)
                .setDesc(error)
                .setPositiveBtnText(android.R.string.ok)
                .show(this, TAG_ERROR_DIALOG);
    }

    @Override
    public void showFirstNameErrorState(String error)
    {
        // The padding is adjusted after setError, because the error text view it changes is found
        // by the Material library's textinput_error id.
        myFirstNameTil.setError(error);
        adjustErrorPaddingSize(myFirstNameTil);
    }

    @Override
    public void hideFirstNameErrorState()
    {
        // Turning error mode off removes the message and the space reserved for it.
        myFirstNameTil.setErrorEnabled(false);
    }

    @Override
    public void showLastNameErrorState(String error)
    {
        myLastNameTil.setError(error);
        adjustErrorPaddingSize(myLastNameTil);
    }

    private void adjustErrorPaddingSize(View rootView)
    {
        // Only the left padding is replaced; the top, right and bottom padding are kept as they
        // are.
        int errorHorizontalPadding = getResources().getDimensionPixelSize(R.dimen.sign_up_error_text_padding);
        View errorField = rootView.findViewById(R.id.textinput_error);
        errorField.setPadding(
                errorHorizontalPadding,
                errorField.getPaddingTop(),
                errorField.getPaddingRight(),
                errorField.getPaddingBottom());
    }

    @Override
    public void hideLastNameErrorState()
    {
        myLastNameTil.setErrorEnabled(false);
    }

    @Override
    public void showEmailAddressErrorState(String error)
    {
        myEmailTil.setError(error);
        adjustErrorPaddingSize(myEmailTil);
    }

    @Override
    public void hideEmailAddressErrorState()
    {
        myEmailTil.setErrorEnabled(false);
    }

    @Override
    public void showPasswordErrorState(String error)
    {
        myPasswordTil.setError(error);
        adjustErrorPaddingSize(myPasswordTil);
    }

    @Override
    public void hidePasswordErrorState()
    {
        myPasswordTil.setErrorEnabled(false);
    }

    public static SignUpFragment newInstance()
    {
        return new SignUpFragment();
    }

    @Override
    public void onVisibilityChanged(final boolean visible)
    {
        // A visible keyboard means the form is being edited.
        if (visible)
        {
            myPresenter.formIsFocused();
        }
        else
        {
            myPresenter.formIsUnFocused();
        }
    }

    @OnClick(R.id.signup_btn)
    void onSignupClick(final View view)
    {
        trackPressButton(ConsumerEventCategory.SIGNUP, ConsumerEventAction.CREATE_ACCOUNT, "Sign up", new PlatformFeatureContext().addValue(1, EventPlatformContext.SIGN_UP.toString()));
        // The raw text is passed on without trimming; the presenter handles validation and the
        // outcome comes back through the Contract methods.
        String email = myEmailText.getText()
                .toString();
        String firstName = myFirstNameText.getText()
                .toString();
        String lastName = myLastNameText.getText()
                .toString();
        String password = myPasswordText.getText()
                .toString();
        myPresenter.signUpWithEmail(firstName, lastName, email, password);
    }

    /**
     * Extends PasswordlLessLoginCallback, so a host must also supply
     * getPasswordLessRequestManager.
     */
    public interface Callback extends PasswordlLessLoginCallback
    {
        void onSignUpSuccessful(ModelBase<AuthenticatedUser> userModelBase);

        void onSignUpBackBtnPressed();
    }
}
