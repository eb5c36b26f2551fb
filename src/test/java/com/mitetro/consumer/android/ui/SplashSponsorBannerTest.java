/*
 * Robolectric tests that the splash screen's sponsor banner follows SHOW_SPONSOR_BANNER as the
 * application's PermissionsInteractor reads it from the features served by BackendRule. With
 * LazyApplication on, the application is created only when startedApp first asks for it, which
 * happens after the rule is running and after any feature values a test has set. awaitFlag then
 * polls until a flag reads ACCESS_FULL, and only after that does splashSponsorBannerVisibility
 * build a SplashActivity and read the banner view.
 */
package com.mitetro.consumer.android.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.mitetro.backendstub.BackendRule;
import com.mitetro.common.android.HipApplication;
import com.mitetro.common.android.permissions.PermissionsInteractor;
import com.mitetro.consumer.android.R;
import com.mitetro.consumer.android.permissions.ConsumerPermissions;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;

import java.time.Duration;

/**
 * Feature flags: the application's PermissionsController answers from the GrowthBook features document that the
 * backend stand-in serves, and the splash screen shows its sponsor banner as SHOW_SPONSOR_BANNER says. The
 * application starts with the backend running, as on a device.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class SplashSponsorBannerTest {

    @Rule
    public BackendRule myBackend = new BackendRule();

    @Test
    public void splashShowsTheSponsorBannerWhenItsFlagIsOn() throws Exception {
        PermissionsInteractor permissions = startedApp();
        // No feature is set in this test, so the banner flag reading ACCESS_FULL comes from the
        // served defaults, and it also shows that the document has arrived.
        awaitFlag(permissions, ConsumerPermissions.SHOW_SPONSOR_BANNER);

        assertEquals(View.VISIBLE, splashSponsorBannerVisibility());
    }

    @Test
    public void splashHidesTheSponsorBannerWhenItsFlagIsOff() throws Exception {
        // Both features are set before startedApp creates the application, so the document it
        // fetches already carries these values.
        myBackend.getState().setFeature("feature-show-sponsor-banner-android", false);
        myBackend.getState().setFeature("feature-enable-mc-send-bird-android", true);
        PermissionsInteractor permissions = startedApp();
        // Another flag of the same document shows that the document has arrived.
        awaitFlag(permissions, ConsumerPermissions.ENABLE_MC_SEND_BIRD);

        // The turned-off flag must read ACCESS_NONE, with no level in between.
        assertEquals(PermissionsInteractor.ACCESS_NONE, permissions.checkPermission(ConsumerPermissions.SHOW_SPONSOR_BANNER));
        assertEquals(View.GONE, splashSponsorBannerVisibility());
    }

    private static PermissionsInteractor startedApp() {
        return ((HipApplication) RuntimeEnvironment.getApplication()).getPermissions();
    }

    private static void awaitFlag(PermissionsInteractor permissions, ConsumerPermissions flag) throws InterruptedException {
        // Up to 200 rounds, each advancing the looper 50 ms and sleeping 20 ms of real time, which
        // gives work off the main thread about 4 seconds to finish. The loop ends as soon as the
        // flag reads ACCESS_FULL.
        for (int i = 0; i < 200 && permissions.checkPermission(flag) != PermissionsInteractor.ACCESS_FULL; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(20);
        }
        // Checked again after the loop, so a flag that never arrives fails here and not later.
        assertEquals(PermissionsInteractor.ACCESS_FULL, permissions.checkPermission(flag));
    }

    private static int splashSponsorBannerVisibility() {
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        // setup takes the activity through create, start and resume, so the visibility read here
        // is the one set after the flags were applied.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launcher).setup().get();
        return splash.findViewById(R.id.splash_vlSponsorLogo).getVisibility();
    }
}
