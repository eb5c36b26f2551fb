// Stand-in for CodePush (npm react-native-code-push), which has no served jar: it picks the JS bundle
// React Native loads. No update server is reachable here, so no update is ever downloaded and the
// bundle is always the one shipped in the app's assets.
package com.microsoft.codepush.react;

/**
 * Chooses the JS bundle file for the React Native host.
 */
public class CodePush {
    private static final String ASSETS_BUNDLE_PREFIX = "assets://";
    private static final String DEFAULT_JS_BUNDLE_NAME = "index.android.bundle";

    /**
     * The bundle React Native loads: no update is ever installed here, so the one in the app's assets.
     */
    public static String getJSBundleFile() {
        return ASSETS_BUNDLE_PREFIX + DEFAULT_JS_BUNDLE_NAME;
    }
}
