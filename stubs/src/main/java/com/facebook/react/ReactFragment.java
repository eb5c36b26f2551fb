// Stand-in for React Native (react-android), whose native libraries and JS engine cannot load here:
// a fragment that shows one JS component in an empty root view.
package com.facebook.react;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

/**
 * Shows the component named in its arguments, with its launch options, and tells the React
 * instance when its activity resumes or the fragment goes.
 */
public class ReactFragment extends Fragment {
    private static final String ARG_COMPONENT_NAME = "arg_component_name";
    private static final String ARG_LAUNCH_OPTIONS = "arg_launch_options";
    private ReactRootView myReactRootView;

    private ReactInstanceManager getReactInstanceManager() {
        return ((ReactApplication) requireActivity().getApplication()).getReactNativeHost().getReactInstanceManager();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        myReactRootView = new ReactRootView(requireContext());
        myReactRootView.startReactApplication(getReactInstanceManager(),
                requireArguments().getString(ARG_COMPONENT_NAME), requireArguments().getBundle(ARG_LAUNCH_OPTIONS));
        return myReactRootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        getReactInstanceManager().onHostResume(requireActivity());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        myReactRootView.unmountReactApplication();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        getReactInstanceManager().onHostDestroy(requireActivity());
    }

    /**
     * Builds a ReactFragment for a component.
     */
    public static class Builder {
        private String myComponentName;
        private Bundle myLaunchOptions;

        public Builder setComponentName(String componentName) {
            myComponentName = componentName;
            return this;
        }

        public Builder setLaunchOptions(Bundle launchOptions) {
            myLaunchOptions = launchOptions;
            return this;
        }

        /**
         * The host has one renderer, so this choice changes nothing.
         */
        public Builder setFabricEnabled(boolean fabricEnabled) {
            return this;
        }

        public ReactFragment build() {
            Bundle args = new Bundle();
            args.putString(ARG_COMPONENT_NAME, myComponentName);
            args.putBundle(ARG_LAUNCH_OPTIONS, myLaunchOptions);
            ReactFragment fragment = new ReactFragment();
            fragment.setArguments(args);
            return fragment;
        }
    }
}
