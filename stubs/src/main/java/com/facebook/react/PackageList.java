// Stand-in for React Native (react-android), whose native libraries and JS engine cannot load here:
// in a real app this class is generated at build time from the autolinked npm packages. Of those, the code
// names CodePush and react-native-branch only for their static native calls, and their JS modules are not
// here, so the list is empty; the host adds the app's own packages to it.
package com.facebook.react;

import java.util.ArrayList;
import java.util.List;

/**
 * The autolinked packages of the app.
 */
public class PackageList {

    public PackageList(ReactNativeHost reactNativeHost) {
    }

    public List<ReactPackage> getPackages() {
        return new ArrayList<>();
    }
}
