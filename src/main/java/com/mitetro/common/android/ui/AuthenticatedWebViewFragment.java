/*
 * Shows a web page in a WebView for a signed-in user, adding that user's token to the URL before
 * loading. onCreate reads the URL, user id and title flag from the arguments and refuses to start
 * without a user id. onCreateView then shows either the WebView or an offline message, depending
 * on connectivity. Loading needs a token from UserAccountMgr: if none is cached, a refresh is
 * requested, and the fragment, registered as a token listener while resumed, loads the page in
 * onTokenUpdate. Page JavaScript reaches the host activity's WebInterface through a wrapper that
 * parses JSON messages, and file-chooser requests go through startActivityForResult.
 */
package com.mitetro.common.android.ui;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.ConsoleMessage;
import android.webkit.JavascriptInterface;
import android.webkit.URLUtil;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.mitetro.common.android.ApplicationRegistry;
import com.mitetro.common.android.R;
import com.mitetro.common.android.accounts.UserAccountMgr;
import com.mitetro.common.android.pojo.Token;
import com.mitetro.common.android.services.ErrorReportingMgr;
import com.mitetro.common.android.ui.presenters.HipPresenter;
import com.mitetro.common.android.utils.AppUtils;
import com.mitetro.common.android.utils.ConnectivityChangeNotifier;
import com.mitetro.common.android.utils.NetworkConnectivityReceiver;
import com.mitetro.common.android.utils.ViewUtils;

/**
 * T is the presenter type handled by HipFragment; the host activity must implement Callback, or
 * onAttach throws.
 */
public class AuthenticatedWebViewFragment<T extends HipPresenter> extends HipFragment<T>
        implements OnBackPressedListener, UserAccountMgr.ITokenUpdateListener, ConnectivityChangeNotifier.OnNetworkConnectivityChanged{

    private static final String TAG = "AuthenticatedWebViewFragment";

    /**
     * Sentinel for a missing ARG_USER_ID argument; onCreate throws when it sees this value.
     */
    public static final int NO_USER_ID = -1;

    public static final String ARG_WEBVIEW_URL = "ARG_WEBVIEW_URL";
    public static final String ARG_USER_ID = "USER_ID";
    public static final String ARG_UPDATE_ACTIVITY_TITLE = "UPDATE_ACTIVITY_TITLE";
    /**
     * The URL as given by the caller, before the token is added; its host also decides which links
     * stay inside the WebView.
     */
    private String myWebviewUrl;
    private boolean myUpdateActivityTitle;

    @BindView(R.id.loader_loading)
    View myLoaderView;

    @BindView(R.id.emptyview_content_holder)
    FrameLayout noConnectivityContent;

    @BindView(R.id.webview_webview)
    protected WebView myWebView;

    private View myRootView;
    private Callback myListener;

    /**
     * Sets only the user id and URL, so the activity title is not updated from the page.
     */
    public static AuthenticatedWebViewFragment newInstance(int userId, String url) {
        //noinspection unchecked
        AuthenticatedWebViewFragment frag = new AuthenticatedWebViewFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_USER_ID, userId);
        args.putString(ARG_WEBVIEW_URL, url);
        frag.setArguments(args);

        return frag;
    }

    private int myUserId;
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are required, because getArguments is dereferenced without a null check.
        myWebviewUrl = getArguments().getString(ARG_WEBVIEW_URL);
        myUpdateActivityTitle = getArguments().getBoolean(ARG_UPDATE_ACTIVITY_TITLE, false);
        myUserId = getArguments().getInt(ARG_USER_ID, NO_USER_ID);
        if (NO_USER_ID != myUserId) {
            // Passes this fragment's lifecycle and this fragment as the listener to
            // ConnectivityChangeNotifier, then starts it with init.
            myConnectivityChangeNotifier = new ConnectivityChangeNotifier(getLifecycle(), getContext(), new NetworkConnectivityReceiver(), this);
            myConnectivityChangeNotifier.init();
        } else {
            // Before throwing, the URL and the host activity name are recorded with
            // ErrorReportingMgr under the WEBVIEW_NO_USER_ID crash type.
            ErrorReportingMgr.CrashType crashType = ErrorReportingMgr.CrashType.WEBVIEW_NO_USER_ID;
            ErrorReportingMgr.addEvent(crashType, AuthenticatedWebViewFragment.class, "URL = " + myWebviewUrl);
            ErrorReportingMgr.addEvent(crashType, AuthenticatedWebViewFragment.class, "Activity = " + getActivity().getClass().getSimpleName());
            ErrorReportingMgr.setCrashType(crashType);
            throw new IllegalArgumentException("User Id must be set. Please make sure you have passed a value into " + AuthenticatedWebViewFragment.class.getSimpleName() + " using ARG_USER_ID. Url was " + myWebviewUrl);
        }
    }

    /**
     * Request code that matches the file-picker result to the WebView callback in
     * onActivityResult.
     */
    private static final int FILE_BROWSER_REQUEST_CODE = 1001;
    /**
     * Pending WebView file-chooser callback; it is non-null only between onShowFileChooser and the
     * result, and it must receive exactly one value.
     */
    private ValueCallback<Uri[]> myFilePathCallback;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == FILE_BROWSER_REQUEST_CODE) {
            if (myFilePathCallback == null)return;
            // parseResult may give null, for example on cancel; passing it on still completes the
            // callback, and clearing the field lets the next chooser start.
            Uri[] results = WebChromeClient.FileChooserParams.parseResult(resultCode, data);
            myFilePathCallback.onReceiveValue(results);
            myFilePathCallback = null;
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout is inflated through a helper that adds a progress bar; the views must be
        // bound before showViewBasedOnConnectivity touches them.
        myRootView = ViewUtils.inflateWithProgressBar(getContext(), R.layout.fragment_auth_web_view, container);
        ButterKnife.bind(this, myRootView);
        showViewBasedOnConnectivity();
        return myRootView;
    }

    private ConnectivityChangeNotifier myConnectivityChangeNotifier;

    /**
     * Called on view creation and by refreshPage; when online it configures the WebView and starts
     * loading, otherwise it only shows the offline message.
     */
    protected void showViewBasedOnConnectivity() {
        if (AppUtils.isAppOnline(getContext())) {
            showSignedInView();
        } else {
            showSignedOutView();
        }
    }

    private void showSignedOutView() {
        myWebView.setVisibility(View.GONE);
        noConnectivityContent.setVisibility(View.VISIBLE);
        initOfflineView(myRootView);
    }

    private void showSignedInView() {
        myWebView.setVisibility(View.VISIBLE);
        noConnectivityContent.setVisibility(View.GONE);
        initWebView(myRootView);
    }

    protected void initWebView(View rootView) {
        showWebViewLoader();
        // JavaScript must be enabled for the bridge added below to be reachable from the page.
        myWebView.getSettings().setJavaScriptEnabled(true);
        myWebView.getSettings().setDomStorageEnabled(true);
        myWebView.getSettings().setUserAgentString(ApplicationRegistry.webUserAgent());
        myWebView.setWebChromeClient(new WebChromeClient() {

            @Override
            public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
                // Page console output goes to logcat; returning true marks the message as handled.
                Log.d("Console", consoleMessage.message() + " -- From line "
                        + consoleMessage.lineNumber() + " of "
                        + consoleMessage.sourceId());
                return true;
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                Activity activity = getActivity();
                // The title is applied only when ARG_UPDATE_ACTIVITY_TITLE was true and the
                // fragment is still attached to an activity.
                if (myUpdateActivityTitle && activity != null) {
                    activity.setTitle(title);
                }
            }

            @Override
            public boolean onShowFileChooser(
                    WebView webView, ValueCallback<Uri[]> filePathCallback,
                    WebChromeClient.FileChooserParams fileChooserParams) {
                // A callback left over from an earlier request is completed with null first, so it
                // is not left pending when replaced.
                if (myFilePathCallback != null) {
                    myFilePathCallback.onReceiveValue(null);
                    myFilePathCallback = null;
                }

                myFilePathCallback = filePathCallback;

                Intent intent = fileChooserParams.createIntent();
                // Widens the type to any file, overriding the accept types the page asked for.
                intent.setType("*/*");
                try {
                    startActivityForResult(intent, FILE_BROWSER_REQUEST_CODE);
                } catch (ActivityNotFoundException e) {
                    // If no app can pick files, the callback is dropped, and false tells the
                    // WebView that no chooser was shown.
                    myFilePathCallback = null;
                    Toast.makeText(getActivity(), "Cannot open file chooser", Toast.LENGTH_LONG).show();
                    return false;
                }

                return true;
            }

        });

        myWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Hides the loader that initWebView showed, once a page has finished loading.
                hideWebViewLoader();
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Delegates to the fragment's overridable method, so subclasses can change link
                // handling.
                return AuthenticatedWebViewFragment.this.shouldOverrideUrlLoading(view, url);
            }
        });

        // myListener is set in onAttach; the bridge is whatever the host activity supplies,
        // wrapped so that JavaScript sees postMessage and send.
        WebInterface webInterface = myListener.getWebInterface(this);
        WebinterfaceWrapper interfaceWrapper = new WebinterfaceWrapper(webInterface);
        myWebView.addJavascriptInterface(interfaceWrapper, webInterface.getInterfaceName());

        // An empty URL leaves the WebView blank, with the loader still visible.
        if (!TextUtils.isEmpty(myWebviewUrl)) {
            loadValidatedWebviewUrl(myWebviewUrl);
        }

    }

    private void initOfflineView(View rootView) {
        TextView mainTxtHeading = rootView.findViewById(R.id.emptyview_mainTextHeading);
        TextView mainTxtDescription = rootView.findViewById(R.id.emptyview_mainTextDesc);
        mainTxtHeading.setText(R.string.no_internet_msg_heading);
        mainTxtDescription.setText(R.string.no_internet_msg_description);
    }

    @Override
    public void onResume() {
        super.onResume();
        UserAccountMgr userAccountMgr = UserAccountMgr.getInstance();
        // If no token is cached, the fragment listens for one so that the pending load can
        // complete; the listener is removed in onPause.
        Token pumpkinToken = userAccountMgr.getPumpkinToken(myUserId);

        if (pumpkinToken == null) {
            userAccountMgr.addTokenListener(this);
        }
    }

    @Override
    public void onPause() {
        UserAccountMgr.getInstance().removeTokenListener(this);
        super.onPause();
    }

    /**
     * Returning false lets the WebView load the URL itself, and true means it was handed to
     * another app; for example, a mailto link or a link to another host goes to ACTION_VIEW.
     */
    protected boolean shouldOverrideUrlLoading(WebView view, String url) {

        // http or https on the page's own host stays here; other sites open outside, away from the app's bridge
        if (URLUtil.isNetworkUrl(url) && TextUtils.equals(Uri.parse(url).getHost(), Uri.parse(myWebviewUrl).getHost())) {
            handleDeepLinkURLIfAny(url);
            return false;
        } else {
            try {
                Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                startActivity(i);
                return true;
            } catch (ActivityNotFoundException e) {
                // No app can handle the link, so the WebView tries to load it itself.
                return false;
            }
        }
    }

    public void hideWebViewLoader() {
        myLoaderView.setVisibility(View.GONE);
    }

    public void showWebViewLoader() {
        myLoaderView.setVisibility(View.VISIBLE);
    }

    /**
     * May differ from myWebviewUrl, since it is the loaded URL with the token added, or wherever
     * the page has since navigated.
     */
    public String getWebviewUrl() {
        return myWebView.getUrl();
    }

    /**
     * Also writes the URL into the arguments, so it is kept when the fragment is recreated.
     */
    public void setWebviewUrl(String url) {
        myWebviewUrl = url;
        getArguments().putString(ARG_WEBVIEW_URL, this.myWebviewUrl);
        loadValidatedWebviewUrl(myWebviewUrl);
    }

    /**
     * Reruns the connectivity check, which reconfigures the WebView and reloads when online.
     */
    public void refreshPage() {
        showViewBasedOnConnectivity();
    }
    
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof Callback) {
            myListener = (Callback) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement Callback");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        myListener = null;
    }

    @Override
    public boolean onBackPressed() {
        // Back navigates within the page history only while the WebView is showing; otherwise
        // false lets the activity handle the press.
        if (myWebView != null && myWebView.getVisibility() == View.VISIBLE) {
            if (myWebView.canGoBack()) {
                myWebView.goBack();
                return true;
            }
        }

        return false;
    }

    /**
     * The token is added by AppUtils.getValidatedWebviewUrl; without a cached token nothing loads
     * now, and the page loads later from onTokenUpdate once the refresh succeeds.
     */
    private void loadValidatedWebviewUrl(String url) {
        UserAccountMgr userAccountMgr = UserAccountMgr.getInstance();
        Token pumpkinToken = UserAccountMgr.getInstance().getPumpkinToken(myUserId);
        if (pumpkinToken != null) {
            String validatedWebviewUrl = AppUtils.getValidatedWebviewUrl(url, pumpkinToken, myUserId, getContext());
            // log the plain url only, the validated one carries the token
            Log.i("validatedUrl", "> " + url);
            myWebView.loadUrl(validatedWebviewUrl);
        } else {
            userAccountMgr.updatePumpkinToken(myUserId);
        }
    }

    @Override
    public void onTokenUpdate(UserAccountMgr.TokenType tokenType) {
        loadValidatedWebviewUrl(myWebviewUrl);
    }

    @Override
    public void onTokenUpdateFailed(UserAccountMgr.TokenType tokenType) {
        // On failure the loader is hidden and a toast is shown; no retry is made here.
        Toast.makeText(getContext(), R.string.webview_connection_failed, Toast.LENGTH_LONG).show();
        myLoaderView.setVisibility(View.GONE);
    }

    protected void handleDeepLinkURLIfAny(String url) {
        // does nothing for now
    }

    /**
     * Implemented by the host activity; supplies the WebInterface that is exposed to page
     * JavaScript.
     */
    public interface Callback {
        WebInterface getWebInterface(Fragment fragment);
    }

    /**
     * Records each overridden URL in myWebviewUrl; its other callbacks keep WebViewClient's
     * default behaviour.
     */
    private class TestWebviewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            myWebviewUrl = url;
            return super.shouldOverrideUrlLoading(view, url);
        }

        @Override
        public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
            return super.shouldInterceptRequest(view, request);
        }

        @Override
        public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
            super.onReceivedHttpError(view, request, errorResponse);
        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            super.onReceivedError(view, request, error);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
        }
    }

    //region JavascriptInterface

    private static class WebinterfaceWrapper {
        private static final String JSON_KEY_EVENT = "event";
        private WebInterface myInterface;

        public WebinterfaceWrapper(WebInterface webInterface) {
            myInterface = webInterface;
        }

        /**
         * postMessage and send are both exposed, so a page can call either name with a JSON
         * string.
         */
        @JavascriptInterface
        public void postMessage(String json) {
            send(json);
        }

        /**
         * Expects a JSON object with a primitive event field, such as
         * {"event":"UPDATE_TITLE","title":"Jobs"}, and passes the whole object on as params;
         * malformed JSON, non-objects and a missing event are logged and dropped.
         */
        @JavascriptInterface
        public void send(String json) {
            JsonElement jsonElement;
            try {
                jsonElement = new JsonParser().parse(json);
            } catch (JsonParseException e) {
                Log.e(TAG, "Wrong response from JavascriptInterface: " + json);
                return;
            }
            JsonElement eventElement = jsonElement.isJsonObject() ? jsonElement.getAsJsonObject().get(JSON_KEY_EVENT) : null;
            if (eventElement != null && eventElement.isJsonPrimitive()) {
                JsonObject params = jsonElement.getAsJsonObject();
                String event = eventElement.getAsString();
                myInterface.send(event, params);
            } else {
                Log.e(TAG, "Wrong response from JavascriptInterface: " + json);
            }

        }
    }
    //endregion


    @Override
    public void onConnectionLost() {
    }

    @Override
    public void onConnectionRestored() {
    }
}
