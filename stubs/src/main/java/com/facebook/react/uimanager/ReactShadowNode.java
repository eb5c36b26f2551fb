// Stand-in for React Native (react-android), whose native libraries and JS engine cannot load here:
// the layout node type a view manager names (this host lays out no JS nodes).
package com.facebook.react.uimanager;

/**
 * Layout node of a native view; only named as a type parameter.
 */
public interface ReactShadowNode<T extends ReactShadowNode<?>> {
}
