/*
 * Shows a web page in a WebView when the device is online, or an empty view with a no-internet
 * message when it is not. The factory methods store either an asset file name or a URL in the
 * arguments, onCreate turns that into myWebviewUrl, and onCreateView picks the layout and, for the
 * online one, sets up and loads the WebView. Link taps pass through handleUrl, which lets
 * subclasses claim network URLs via handleDeepLinkURLIfAny and sends other schemes to an external
 * app. Methods that touch myWebView or myLoaderView need the online layout to have been created.
 */
package com.mitetro.common.android.ui;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.ConsoleMessage;
import android.webkit.URLUtil;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.mitetro.common.android.ApplicationRegistry;
import com.mitetro.common.android.R;
import com.mitetro.common.android.utils.AppUtils;
import com.mitetro.common.android.utils.ViewUtils;

/**
 * Displays a web page in webview.
 * <p>
 * Use {@link #newInstance(String)} or {@link #newInstanceFromAssets(String)} to create and arguments
 * just before adding the fragment in the container layout.
 * <p>
 * Use {@link #getWebviewUrl()} to get the current URL of the webview
 */
public class WebViewFragment extends Fragment implements OnBackPressedListener {

    protected static final String ARG_WEBVIEW_ASSETS = "ARG_WEBVIEW_ASSETS";
    private static final String ASSETS_FILE_LOACTION = "file:///android_asset/";
    protected static final String ARG_WEBVIEW_URL = "ARG_WEBVIEW_URL";
    /**
     * Neither factory method sets this key, so the title is only updated when a caller adds it to
     * the arguments.
     */
    public static final String ARG_UPDATE_ACTIVITY_TITLE = "UPDATE_ACTIVITY_TITLE";

    /**
     * These prefixes have no slashes, so they match URLs such as "http:foo" that
     * URLUtil.isNetworkUrl rejects, keeping them inside the WebView.
     */
    private static final String URL_PREFIX_HTTP = "http:";
    private static final String URL_PREFIX_HTTPS = "https:";

    private WebView myWebView;
    private String myWebviewUrl;
    private boolean myUpdateActivityTitle;
    private View myLoaderView;

    /**
     * Creates a new instance of the fragment if the passed url is a web url
     *
     * @param url Url to display
     * @return
     */
    public static WebViewFragment newInstance(String url) {
        //Create an instance of the fragment and pass the arguments
        WebViewFragment fragment = new WebViewFragment();

        //Add the arguments
        Bundle args = new Bundle();
        args.putString(WebViewFragment.ARG_WEBVIEW_URL, url);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Creates a new instance of webview fragment if you want to
     * display a locally saved file in assets
     *
     * @param fileName
     * @return
     */
    public static WebViewFragment newInstanceFromAssets(String fileName) {
        WebViewFragment fragment = new WebViewFragment();
        Bundle args = new Bundle();
        args.putString(WebViewFragment.ARG_WEBVIEW_ASSETS, fileName);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Expects the arguments bundle set by a factory method; if both keys are present, the
        // asset file wins over the URL.
        if (getArguments().containsKey(ARG_WEBVIEW_ASSETS)) {
            myWebviewUrl = ASSETS_FILE_LOACTION + getArguments().getString(ARG_WEBVIEW_ASSETS);
        } else {
            myWebviewUrl = getArguments().getString(ARG_WEBVIEW_URL);
        }

        // A missing key reads as false.
        myUpdateActivityTitle = getArguments().getBoolean(ARG_UPDATE_ACTIVITY_TITLE);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Connectivity is checked only here, so coming back online does not swap layouts until the
        // view is created again.
        @LayoutRes
        int layoutRes = AppUtils.isAppOnline(getContext()) ? R.layout.fragment_webview : R.layout.fragment_emptyview;
        View fragmentView = ViewUtils.inflateWithProgressBar(getContext(), layoutRes, container);

        if (layoutRes == R.layout.fragment_webview) {
            initWebView(fragmentView);
        } else {
            initOfflineView(fragmentView);
        }

        return fragmentView;
    }

    private void initWebView(View view) {
        myLoaderView = view.findViewById(R.id.loader_loading);
        showWebViewLoader();

        myWebView = view.findViewById(R.id.webview_webview);
        // Pages get script and DOM storage (localStorage) support.
        myWebView.getSettings().setJavaScriptEnabled(true);
        myWebView.getSettings().setUserAgentString(ApplicationRegistry.webUserAgent());
        myWebView.getSettings().setDomStorageEnabled(true);

        myWebView.setWebChromeClient(new WebChromeClient() {

            @Override
            public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
                //Log js errors and warnings
                Log.d("Console", consoleMessage.message() + " -- From line "
                        + consoleMessage.lineNumber() + " of "
                        + consoleMessage.sourceId());

                // Returning true marks the console message as handled by this client.
                return true;
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);

                Activity activity = getActivity();
                if (myUpdateActivityTitle && activity != null) {
                    activity.setTitle(title);
                }
            }
        });

        myWebView.setWebViewClient(new WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // True means the app dealt with the URL and the WebView does not load it; false
                // lets the WebView load it.
                return handleUrl(url);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // The loader is shown once in initWebView, so it is hidden after the first page
                // and not shown again for later navigations.
                hideWebViewLoader();
            }
        });


        // With a null or empty URL nothing is loaded and the WebView stays blank.
        if (!TextUtils.isEmpty(myWebviewUrl)) {
            myWebView.loadUrl(myWebviewUrl);
        }
    }

    private void initOfflineView(View view) {
        TextView textView = view.findViewById(R.id.emptyview_mainTextHeading);
        TextView textViewDesc = view.findViewById(R.id.emptyview_mainTextDesc);

        textView.setText(R.string.no_internet_msg_heading);
        textViewDesc.setText(R.string.no_internet_msg_description);
    }

    /**
     * If you are implementing this in an activity, its important to add the implementation in
     * onBackPressed as a result of this method
     *
     * @return
     */
    @Override
    public boolean onBackPressed() {
        //Allows the webview to navigate back
        if (myWebView != null && myWebView.canGoBack()) {
            // Returning true tells the host that the back press was used for WebView history.
            myWebView.goBack();
            return true;
        }
        return false;
    }

    private boolean handleUrl(String url) {
        if (URLUtil.isNetworkUrl(url)) {
            return handleDeepLinkURLIfAny(url);
        } else {
            if (url.startsWith(URL_PREFIX_HTTP) || url.startsWith(URL_PREFIX_HTTPS)) {
                return false;
            } else {
                // Other schemes, such as "mailto:", go to an app that handles ACTION_VIEW; if none
                // resolves, false lets the WebView try the URL itself.
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                if (intent.resolveActivity(getActivity().getPackageManager()) != null) {
                    startActivity(intent);
                    return true;
                }
                return false;
            }
        }
    }

    /**
     * Subclasses override this to take over network URLs; returning true stops the WebView from
     * loading the URL.
     */
    public Boolean handleDeepLinkURLIfAny(String url) {
        return false;
    }

    public void hideWebViewLoader() {
        myLoaderView.setVisibility(View.GONE);
    }

    public void showWebViewLoader() {
        myLoaderView.setVisibility(View.VISIBLE);
    }

    public String getWebviewUrl() {
        return myWebView != null ? myWebView.getUrl() : null;
    }

    public void setWebviewUrl(String url) {
        myWebviewUrl = url;
        // The argument is rewritten only for fragments created with a URL; a fragment created from
        // assets keeps its asset key, which onCreate prefers when it is recreated.
        if (getArguments().containsKey(ARG_WEBVIEW_URL)) {
            getArguments().putString(ARG_WEBVIEW_URL, myWebviewUrl);
        }

        myWebView.loadUrl(myWebviewUrl);
    }

    public void refreshPage() {
        // Reloads whatever URL the WebView currently shows, including pages reached by following
        // links.
        String url = myWebView.getUrl();
        myWebView.loadUrl(url);
    }
}
