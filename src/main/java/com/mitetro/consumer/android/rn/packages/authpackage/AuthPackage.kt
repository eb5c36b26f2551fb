/*
 * Registers AuthModule with React Native. Each call to createNativeModules builds a new module
 * bound to the given context, and the package contributes no view managers.
 */
package com.mitetro.consumer.android.rn.packages.authpackage

import android.view.View

import com.facebook.react.ReactPackage
import com.facebook.react.bridge.NativeModule
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.uimanager.ReactShadowNode
import com.facebook.react.uimanager.ViewManager

import java.util.Collections

class AuthPackage : ReactPackage {
    override fun createNativeModules(reactContext: ReactApplicationContext): MutableList<NativeModule> =
        mutableListOf(AuthModule(reactContext))

    /**
     * An empty list means the package adds no native UI components.
     */
    override fun createViewManagers(reactContext: ReactApplicationContext): MutableList<ViewManager<View, ReactShadowNode<*>>> =
            Collections.emptyList()
}
