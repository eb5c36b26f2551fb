/*
 * Hosts one web fragment inside a toolbar screen, configured entirely by intent extras. onCreate
 * picks the fragment class from a Class extra or a class-name string, or else uses the default
 * authenticated web fragment. It then copies the URL, user id and title flag into the fragment's
 * arguments. Back presses go first to attached fragments that implement OnBackPressedListener. The
 * activity also acts as the fragment's Callback, supplying a bridge whose UPDATE_TITLE event
 * renames the screen.
 */
package com.mitetro.common.android.ui;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.google.gson.JsonObject;
import com.mitetro.common.android.R;
import com.mitetro.common.android.services.ErrorReportingMgr;

import java.util.List;

/**
 * Displays an Authenticated WebView which will consist of a single WebViewFragment
 */
public class AuthenticatedWebViewActivity extends ToolbarActivity implements AuthenticatedWebViewFragment.Callback {

    /**
     * Intent extra keys read in onCreate; ARG_FRAGMENT_CLASS holds a Class object, while
     * ARG_FRAGMENT_CLASS_STRING holds a fully qualified class name.
     */
    public static final String ARG_TITLE = "TITLE";
    public static final String ARG_URL = "URL";
    public static final String ARG_USER_ID = "USER_ID";
    public static final String ARG_FRAGMENT_CLASS = "FRAGMENT_CLASS";
    public static final String ARG_FRAGMENT_CLASS_STRING = "FRAGMENT_CLASS_STRING";
    public static final String ARG_UPDATE_ACTIVITY_TITLE = "UPDATE_ACTIVITY_TITLE";

    /**
     * When true, the up arrow is replaced by an X icon.
     */
    public static final String ARG_SHOW_X_UP_NAVIGATION = "SHOW_X_UP_NAVIGATION";

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        setContentBase(R.layout.activity_base_toolbar);
        setContentView(R.layout.activity_webview);

        Intent intent = getIntent();
        if (intent.hasExtra(ARG_TITLE)) {
            setTitle(intent.getStringExtra(ARG_TITLE));
        }

        if (intent.getBooleanExtra(ARG_SHOW_X_UP_NAVIGATION, false)) {
            //noinspection ConstantConditions
            getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_x_ico_14dp);
        }

        // ARG_FRAGMENT_CLASS wins over ARG_FRAGMENT_CLASS_STRING; a name that cannot be loaded, or
        // the absence of both extras, falls back to AuthenticatedWebViewFragment.
        Class<? extends Fragment> fragClass;
        if (intent.hasExtra(ARG_FRAGMENT_CLASS)) {
            //noinspection unchecked
            fragClass = (Class<? extends Fragment>) intent.getSerializableExtra(ARG_FRAGMENT_CLASS);
        } else {
            if (intent.hasExtra(ARG_FRAGMENT_CLASS_STRING)) {
                String className = intent.getStringExtra(ARG_FRAGMENT_CLASS_STRING);
                try {
                    //noinspection unchecked
                    fragClass = (Class<? extends Fragment>) Class.forName(className);
                } catch (Exception e) {
                    // instantiate the new fragment instead
                    fragClass = AuthenticatedWebViewFragment.class;
                }
            } else {
                fragClass = AuthenticatedWebViewFragment.class;
            }
        }

        // newInstance needs a public no-argument constructor; if it fails with either caught
        // exception, the error is logged and the activity finishes.
        try {
            String url = intent.getStringExtra(ARG_URL);
            // Defaults to -1, which the default fragment treats as NO_USER_ID and rejects by
            // throwing in its onCreate.
            int userId = intent.getIntExtra(ARG_USER_ID, -1);
            Fragment fragment = fragClass.newInstance();
            Bundle extras = new Bundle();
            extras.putString(AuthenticatedWebViewFragment.ARG_WEBVIEW_URL, url);
            extras.putInt(AuthenticatedWebViewFragment.ARG_USER_ID, userId);
            // The title flag is read from the intent under the fragment's key, which has the same
            // value as this activity's ARG_UPDATE_ACTIVITY_TITLE.
            extras.putBoolean(AuthenticatedWebViewFragment.ARG_UPDATE_ACTIVITY_TITLE,
                    intent.getBooleanExtra(AuthenticatedWebViewFragment.ARG_UPDATE_ACTIVITY_TITLE, false));

            fragment.setArguments(extras);

            getSupportFragmentManager()
                    .beginTransaction()
                    .replace(R.id.webviewActivity_webview, fragment)
                    .commit();
        } catch (InstantiationException e) {
            ErrorReportingMgr.logNonFatalError("Error instantiating fragment", e);
            finish();
        } catch (IllegalAccessException e) {
            ErrorReportingMgr.logNonFatalError("Error instantiating fragment", e);
            finish();
        }
    }

    /**
     * Every eligible fragment is asked, not just the first; the default back action runs only if
     * none of them consumed the press.
     */
    @Override
    public void onBackPressed() {
        List<Fragment> fragments = getSupportFragmentManager().getFragments();
        boolean backPressHandled = false;
        for (Fragment fragment : fragments) {
            if (fragment instanceof OnBackPressedListener && !fragment.isDetached()) {
                OnBackPressedListener backPressListener = (OnBackPressedListener) fragment;
                // |= does not short-circuit, so later fragments are still notified after an
                // earlier one returns true.
                backPressHandled |= backPressListener.onBackPressed();
            }
        }

        if (!backPressHandled) {
            super.onBackPressed();
        }
    }

    /**
     * Returns a fresh bridge on each call; the fragment argument is not used.
     */
    @Override
    public WebInterface getWebInterface(Fragment fragment) {
        return new WebViewWebInterface();
    }

    /**
     * Receives events posted from the page's JavaScript; only UPDATE_TITLE carrying a title key
     * has an effect, and other events are ignored.
     */
    public class WebViewWebInterface implements WebInterface {

        private static final String INTERFACE_NAME = "WebViewJavascriptBridge";
        private static final String EVENT_UPDATE_TITLE = "UPDATE_TITLE";
        private static final String JSON_KEY_TITLE = "title";

        @Override
        public String getInterfaceName() {
            return getJavascriptBridgeInterfaceName();
        }

        @Override
        public void send(String event, JsonObject params) {
            // Example: {"event":"UPDATE_TITLE","title":"Jobs"} sets the activity title to Jobs.
            if (EVENT_UPDATE_TITLE.equals(event) && params.has(JSON_KEY_TITLE)) {
                String title = params.get(JSON_KEY_TITLE).getAsString();
                setTitle(title);
            }
        }
    }

    /**
     * The reported screen name is the current title, or null when none is set.
     */
    @Override
    public String getScreenViewName() {
        CharSequence title = getTitle();
        return title != null ? title.toString() : null;
    }

    /**
     * Subclasses may override this to register the bridge under a different JavaScript name.
     */
    protected String getJavascriptBridgeInterfaceName() {
        return "WebViewJavascriptBridge";
    }

}
