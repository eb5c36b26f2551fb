/*
 * Hosts SignUpFragment and acts on its outcome. onCreate adds the fragment only on a fresh start,
 * installs a toolbar with a close action and sends soft-keyboard show/hide events to every
 * attached fragment that listens for them. Closing or pressing the fragment's back button finishes
 * the activity. A completed login arrives through userLoggedIn, which may open the main React
 * Native screen before returning RESULT_OK.
 */
package com.mitetro.consumer.android.ui.signup;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mitetro.common.android.pojo.AuthenticatedUser;
import com.mitetro.common.android.pojo.ModelBase;
import com.mitetro.common.android.track.EventScreenNames;
import com.mitetro.common.android.ui.HipActivity;
import com.mitetro.common.android.ui.passwordlesslogin.PasswordLessRequestMgr;
import com.mitetro.consumer.android.R;
import com.mitetro.consumer.android.rn.ui.MainReactNativeActivity;
import com.mitetro.consumer.android.track.ConsumerEventAction;
import com.mitetro.consumer.android.track.ConsumerEventCategory;

import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEvent;
import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEventListener;

public class SignUpActivity extends HipActivity implements SignUpFragment.Callback
{
    @BindView(R.id.signup_toolbar)
    Toolbar loginToolbar;

    /**
     * Passes each keyboard visibility change to every current fragment that implements the same
     * listener; this is how SignUpFragment hears about the keyboard.
     */
    private KeyboardVisibilityEventListener myKeyboardVisibilityEventListener = new KeyboardVisibilityEventListener()
    {
        @Override
        public void onVisibilityChanged(final boolean b)
        {
            for (Fragment fragment : getSupportFragmentManager().getFragments())
            {
                if (fragment instanceof KeyboardVisibilityEventListener)
                {
                    ((KeyboardVisibilityEventListener) fragment).onVisibilityChanged(b);
                }
            }
        }
    };

    @Override
    protected void onCreate(final Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sign_up);
        ButterKnife.bind(this);

        // After recreation the fragment manager restores the fragment on its own, so adding it
        // again would put a second copy in the container.
        if (savedInstanceState == null)
        {
            final SignUpFragment loginFragment = SignUpFragment.newInstance();
            final FragmentManager fragmentManager = getSupportFragmentManager();
            final FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            // The fragment is tagged with its simple class name, "SignUpFragment".
            fragmentTransaction.add(R.id.signup_container, loginFragment, loginFragment.getClass().getSimpleName());
            fragmentTransaction.commit();
        }

        setSupportActionBar(loginToolbar);
        getSupportActionBar().setTitle("");
        // Registered after the layout is set, so every keyboard change from now on reaches the
        // fragments through the listener above.
        KeyboardVisibilityEvent.setEventListener(this, myKeyboardVisibilityEventListener);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu)
    {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_close_icon, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        int id = item.getItemId();

        switch (id)
        {
            // Records the close press, then finishes without setting a result; returning true
            // stops any further handling of the item.
            case R.id.action_close:
                trackPressButton(ConsumerEventCategory.SIGNUP, ConsumerEventAction.CREATE_ACCOUNT, "Close");
                finish();
                return true;
            default:
                break;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public String getScreenViewName()
    {
        return EventScreenNames.SIGN_UP.toString();
    }

    @Override
    protected void userLoggedIn()
    {
        Intent i = new Intent(this, MainReactNativeActivity.class);
        // The main screen opens when the caller passed EXTRA_SHOW_JOBS as true, or when this
        // activity is the task root and there is nothing beneath it to return to. For example,
        // when another screen launched it without the extra, no new activity starts and control
        // goes back to that screen with RESULT_OK.
        boolean showJobs = getIntent().getBooleanExtra("EXTRA_SHOW_JOBS", false);
        if (showJobs)
        {
            startActivity(i);
        }
        else if (isTaskRoot())
        {
            startActivity(i);
        }
        setResult(RESULT_OK);
        finish();
    }

    /**
     * The sign-up response processor has already stored the user on the account; its USER_LOGIN
     * broadcast ends in userLoggedIn.
     */
    @Override
    public void onSignUpSuccessful(ModelBase<AuthenticatedUser> userModelBase)
    {
    }

    /**
     * Finishes without setting a result, unlike userLoggedIn.
     */
    @Override
    public void onSignUpBackBtnPressed()
    {
        finish();
    }

    @Override
    public PasswordLessRequestMgr getPasswordLessRequestManager()
    {
        return null;
    }
}
