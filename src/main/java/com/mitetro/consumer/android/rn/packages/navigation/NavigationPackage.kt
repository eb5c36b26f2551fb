/*
 * Registers NavigationModule as this package's only native module and supplies MyJobsViewManager
 * and MessagesViewManager as its view managers. Each is built with the same React application
 * context, which makes them available to React Native when the package is added.
 */
package com.mitetro.consumer.android.rn.packages.navigation

import com.facebook.react.ReactPackage
import com.facebook.react.bridge.NativeModule
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.uimanager.ViewManager
import com.mitetro.consumer.android.rn.viewmanagers.MessagesViewManager
import com.mitetro.consumer.android.rn.viewmanagers.MyJobsViewManager

class NavigationPackage : ReactPackage {

    override fun createNativeModules(reactContext: ReactApplicationContext): MutableList<NativeModule> {
        val modules = ArrayList<NativeModule>()
        modules.add(NavigationModule(reactContext))
        return modules
    }

    override fun createViewManagers(reactContext: ReactApplicationContext): List<ViewManager<*, *>> {
        return listOf(MyJobsViewManager(reactContext), MessagesViewManager(reactContext))
    }
}
