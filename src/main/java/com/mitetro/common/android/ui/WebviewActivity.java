/*
 * Hosts one web-view fragment under a toolbar layout and picks its content from the intent extras.
 * It tries a fragment from a subclass first, then an assets file, then a URL string, then a URL
 * string resource. The title resource sets the toolbar title and is kept as text, so the
 * screen-tracking methods can tag the profile page. Back presses go to the attached fragments that
 * listen for them before the default handling runs.
 */
package com.mitetro.common.android.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.mitetro.client.tracking.EventTracking.EventContext;
import com.mitetro.common.android.R;
import com.mitetro.common.android.track.EventPlatformContext;
import com.mitetro.common.android.track.EventScreenNames;
import com.mitetro.common.android.track.context.PlatformFeatureContext;

import java.util.List;

public class WebviewActivity extends ToolbarActivity {

    public static final String INTENT_EXTRA_TITLE_RES = "TITLE_RES";
    public static final String INTENT_EXTRA_URL_RES = "URL_RES";
    public static final String INTENT_EXTRA_URL = "URL";
    public static final String INTENT_EXTRA_ASSETS_FILE = "ASSETS_FILE";

    /**
     * The URL key is put even when url is null, so onCreate takes the URL-string branch rather
     * than the URL-resource branch.
     */
    public static Intent getStartActivityIntent(Context context, @StringRes int titleRes, @Nullable String url) {
        Intent intent = new Intent(context, WebviewActivity.class);
        intent.putExtra(INTENT_EXTRA_TITLE_RES, titleRes);
        intent.putExtra(INTENT_EXTRA_URL, url);

        return intent;
    }
    /**
     * Set only when a positive title resource was passed and null otherwise, which the tracking
     * methods check for.
     */
    private String myTitle;
    private Fragment myWebview;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentBase(R.layout.activity_base_toolbar);
        setContentView(R.layout.activity_webview);

        // A missing extra reads as 0, and the positive check below treats that as having no title.
        int titleResId = getIntent().getIntExtra(INTENT_EXTRA_TITLE_RES, 0);
        if (titleResId > 0) {
            setTitle(titleResId);
            myTitle = getString(titleResId);
        }

        Bundle args = getIntent().getExtras();
        // This returns null unless a subclass overrides the hook, so the base class always falls
        // through to the extras below.
        Fragment webviewFragment = getCustomWebViewFragment(args);
        if (webviewFragment != null) {
            myWebview = webviewFragment;
        } else {
            if (args.containsKey(INTENT_EXTRA_ASSETS_FILE)) {
                myWebview = WebViewFragment.newInstanceFromAssets(args.getString(INTENT_EXTRA_ASSETS_FILE));
            } else if (args.containsKey(INTENT_EXTRA_URL)) {
                myWebview = WebViewFragment.newInstance(args.getString(INTENT_EXTRA_URL));
            } else {
                myWebview = WebViewFragment.newInstance(getString(args.getInt(INTENT_EXTRA_URL_RES, 0)));
            }
        }

        // After a recreation the fragment manager restores the fragment it added before, so adding
        // it again here would stack a second copy.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.webviewActivity_webview, myWebview)
                    .commit();
        }
    }

    @Override
    public void onBackPressed() {
        boolean backConsumed = false;
        FragmentManager fm = getSupportFragmentManager();
        List<Fragment> fragments = fm.getFragments();
        // The right side of |= is always evaluated, so every attached listener gets the back press
        // even after an earlier one has consumed it.
        for (Fragment fragment : fragments) {
            if ((fragment instanceof OnBackPressedListener) && !fragment.isDetached()) {
                backConsumed |= ((OnBackPressedListener) fragment).onBackPressed();
            }
        }

        if (!backConsumed) {
            super.onBackPressed();
        }
    }

    @Override
    public String getScreenViewName() {
        // Only a title whose text equals "Profile" reports a screen name; any other title, or
        // none, reports null.
        if (!TextUtils.isEmpty(myTitle) && myTitle.equals(WebViewNames.PROFILE.getTitle())) {
            return EventScreenNames.BUSINESS_PROFILE_PAGE.toString();
        }
        return null;
    }

    @Override
    public EventContext[] getScreenContexts() {
        // The profile page is tagged with a platform feature context whose value at index 1 is the
        // profile entry.
        if (!TextUtils.isEmpty(myTitle) && myTitle.equals(WebViewNames.PROFILE.getTitle())) {
            return new EventContext[]{
                    new PlatformFeatureContext().addValue(1, EventPlatformContext.PROFILE.toString()),
            };
        } else {
            return null;
        }
    }

    /**
     * A hook for subclasses to supply their own fragment; a non-null result replaces the fragment
     * built from the extras.
     */
    public Fragment getCustomWebViewFragment(Bundle args) {
        return null;
    }

    enum WebViewNames {
        PROFILE("Profile");

        String title;

        WebViewNames(String title) {
            this.title = title;
        }

        public String getTitle() {
            return title;
        }
    }
}
