/*
 * Hosts a React Native screen inside a native fragment. Creation shows the splash screen. View
 * creation then builds a React fragment for the component "MobileConsumerRn", with Fabric off and
 * the launch options as its initial props, adds it as a child, and inflates the layout that holds
 * it.
 */
package com.mitetro.consumer.android.rn.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

import com.facebook.react.ReactFragment
import com.mitetro.consumer.android.R
import com.mitetro.consumer.android.rn.ui.RNSplashScreen

class RNContainerFragment: Fragment() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Called in onCreate, so the splash is shown before onCreateView builds the React
        // fragment.
        RNSplashScreen.show(activity)
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Launch options become the component's initial props, and with Fabric disabled the
        // component is rendered by the non-Fabric renderer.
        val builder = ReactFragment.Builder()
            .setComponentName("MobileConsumerRn")
            .setLaunchOptions(getLaunchOptions("SOME_TOKEN_FROM_NATIVE"))
            .setFabricEnabled(false)
        val reactFragment = builder.build()
        // Uses the child fragment manager, so the container id is looked up in this fragment's
        // view; a React fragment already held there is kept instead of adding another.
        if (childFragmentManager.findFragmentById(R.id.reactNativeFragment) == null) {
            childFragmentManager.beginTransaction().add(R.id.reactNativeFragment, reactFragment).commit()
        }

        return inflater.inflate(R.layout.fragment_rn, container, false)
    }

    override fun getDefaultViewModelCreationExtras(): CreationExtras {
        return super.getDefaultViewModelCreationExtras()
    }

    /**
     * Returns a bundle with the given token under the key "message". A null token is stored as a
     * null string value.
     */
    private fun getLaunchOptions(bearerToken:String?): Bundle? {
        val initialProperties = Bundle()
        val initialProps = Bundle()
        initialProps.putString("message", bearerToken)
        return initialProps
    }
}
