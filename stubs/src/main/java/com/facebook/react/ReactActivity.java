// Stand-in for React Native (react-android), whose native libraries and JS engine cannot load here:
// an activity that shows one JS component, through its ReactActivityDelegate.
package com.facebook.react;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Shows the component {@link #getMainComponentName()} in an empty root view and tells the React
 * instance when it resumes, is destroyed or gets an activity result.
 */
public class ReactActivity extends AppCompatActivity {
    private ReactActivityDelegate myDelegate;

    protected String getMainComponentName() {
        return null;
    }

    protected ReactActivityDelegate createReactActivityDelegate() {
        return new ReactActivityDelegate(this, getMainComponentName());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        myDelegate = createReactActivityDelegate();
        myDelegate.onCreate();
    }

    @Override
    protected void onResume() {
        super.onResume();
        myDelegate.getReactInstanceManager().onHostResume(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        myDelegate.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        myDelegate.getReactInstanceManager().onActivityResult(this, requestCode, resultCode, data);
    }
}
