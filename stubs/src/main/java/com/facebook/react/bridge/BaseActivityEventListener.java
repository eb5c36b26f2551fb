// Stand-in for React Native (react-android), whose native libraries and JS engine cannot load here:
// receives the results of activities that native modules start.
package com.facebook.react.bridge;

import android.app.Activity;
import android.content.Intent;

/**
 * Told by the {@link ReactContext} of each result the hosting activity gets.
 */
public class BaseActivityEventListener {

    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
    }
}
