package com.mitetro.common.android.utils;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.braze.Braze;

import io.branch.rnbranch.RNBranchModule;

/**
 * Branch (deep link attribution) helpers for the deep link screens. A Branch link starts a Branch
 * session; the link is then handed to the listener, which opens it.
 */
public class BranchUtils {

    /**
     * Told the url of the deep link to open, then told to open it.
     */
    public interface BranchInitListener {
        void onSetDeepLinkUrl(String url);

        void onLaunchDeepLink();
    }

    /**
     * Tells Branch the Braze install id, so both attribute the same install.
     */
    public static void integrateBraze(Activity activity) {
        RNBranchModule.setRequestMetadata("$braze_install_id", Braze.getInstance(activity).getDeviceId());
    }

    public static void initBranchListener(boolean isBranchUrl, String url, Activity activity, BranchInitListener listener) {
        if (isBranchUrl) {
            RNBranchModule.initSession(Uri.parse(url), activity);
        }
        listener.onSetDeepLinkUrl(url);
        listener.onLaunchDeepLink();
    }

    public static void onNewIntent(Intent intent, Activity activity, BranchInitListener listener) {
        RNBranchModule.reInitSession(activity);
        if (intent.getData() != null) {
            listener.onSetDeepLinkUrl(intent.getData().toString());
            listener.onLaunchDeepLink();
        }
    }
}
