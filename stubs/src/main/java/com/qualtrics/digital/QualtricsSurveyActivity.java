// Stand-in for the Qualtrics Digital SDK, which is not served; its intercepts (which survey to show to whom) come
// from the vendor's server.
package com.qualtrics.digital;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;

/**
 * Shows the survey at the "targetURL" extra in a web view.
 */
public class QualtricsSurveyActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WebView webView = new WebView(this);
        setContentView(webView);
        webView.loadUrl(getIntent().getStringExtra("targetURL"));
    }
}
