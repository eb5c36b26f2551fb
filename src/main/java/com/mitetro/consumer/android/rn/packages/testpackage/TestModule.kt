/*
 * Exposes a native module named "TestModule" to JavaScript, with one method that prints the given
 * text to standard output and one that starts SplashActivity from the application context.
 */
package com.mitetro.consumer.android.rn.packages.testpackage

import android.content.Intent
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod
import com.mitetro.consumer.android.ui.SplashActivity

class TestModule(private var reactContext: ReactApplicationContext?) : ReactContextBaseJavaModule(reactContext) {

    override fun getName(): String {
        return "TestModule"
    }

    @ReactMethod
    fun sentTest(data: String) {
        System.out.print("data is "+data)
    }

    @ReactMethod
    fun navigateTest() {
        val intent = Intent(reactContext, SplashActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        // setFlags replaces the flag added on the line above, so the final flags are NEW_TASK,
        // CLEAR_TOP and TASK_ON_HOME.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_TASK_ON_HOME)
        reactContext?.startActivity(intent)
    }

}
