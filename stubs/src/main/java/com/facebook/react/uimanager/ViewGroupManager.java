// Stand-in for React Native (react-android), whose native libraries and JS engine cannot load here:
// a view manager whose views hold children.
package com.facebook.react.uimanager;

import android.view.ViewGroup;

/**
 * {@link ViewManager} of a ViewGroup.
 */
public abstract class ViewGroupManager<T extends ViewGroup> extends ViewManager<T, ReactShadowNode<?>> {
}
