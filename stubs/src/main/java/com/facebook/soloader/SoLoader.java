// Stand-in for SoLoader, React Native's loader of native libraries: React Native runs here as a stand-in
// (see com/facebook/react) with no native libraries, and the real loader needs a device's native library folder.
package com.facebook.soloader;

import android.content.Context;

/**
 * Loads no libraries: there are none to load here.
 */
public class SoLoader {

    public static void init(Context context, boolean nativeExopackage) {
    }
}
