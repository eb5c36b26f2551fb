/*
 * Robolectric tests of the native home screen that the notification receiver's "open screen" tap
 * reaches. Each test signs in through MainReactNativeActivityTest.startLoggedIn on a new AppHost,
 * passes a built intent straight to ConsumerNotificationReceiver.onReceive, then runs the main
 * looper until the host reports the activity that started. The first test walks the drawer items
 * through assertDrawerOpens, which clicks, idles the looper and takes the next started intent, so
 * the drawer checks have to run one after another. The second test moves the ViewPager and checks
 * the bottom navigation, and the After method logs out so the shared account manager is empty for
 * the next test.
 */
package com.mitetro.consumer.android.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.Menu;
import android.webkit.WebView;

import androidx.appcompat.app.AlertDialog;
import androidx.viewpager.widget.ViewPager;

import com.facebook.react.ReactApplication;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.mitetro.backendstub.BackendRule;
import com.mitetro.consumer.android.AppHost;
import com.mitetro.consumer.android.R;
import com.mitetro.consumer.android.rn.ui.MainReactNativeActivityTest;
import com.mitetro.consumer.android.services.ConsumerNotificationReceiver;
import com.mitetro.common.android.HipApplication;
import com.mitetro.common.android.accounts.UserAccountMgr;
import com.sendbird.android.channel.GroupChannel;
import com.mitetro.consumer.android.ui.messagecentrebird.messages.ConsumerMessagesActivity;
import com.mitetro.consumer.android.ui.passwordlesslogin.ConsumerPasswordLessLoginActivity;
import com.mitetro.consumer.android.utils.NotificationUtils;
import com.mitetro.common.android.ui.newsfeed.NewsFeedActivity;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * The "open screen" push opens the old native home with its tabs and drawer; each drawer item opens
 * its screen, and a web page opened from it loads its address.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MainActivityTest {

    /**
     * JUnit runs each test inside this rule, so the backend it provides is up for the whole test.
     */
    @Rule
    public BackendRule myBackend = new BackendRule();

    /** The account manager lives on from one test to the next in this JVM; each test starts signed out. */
    @After
    public void signOut() {
        UserAccountMgr.getInstance().logout();
        // Runs whatever is still queued on the main looper, so nothing posted during the test or
        // by logout is left over for the next test.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void openScreenPushOpensTheHomeAndItsDrawerItemsOpenTheirScreens() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppHost host = new AppHost(app);
        MainReactNativeActivityTest.startLoggedIn(host);
        // Collects the name of every device event the React context emits from here on, so the
        // get-quotes click and the lifecycle event can be checked later by name.
        List<String> events = new ArrayList<>();
        ((ReactApplication) app).getReactNativeHost().getReactInstanceManager().getCurrentReactContext()
                .addDeviceEventListener((name, data) -> events.add(name));

        // the tap on the "open screen" notification (push type 19, screen 1) reaches the receiver
        Intent tap = new Intent(app, ConsumerNotificationReceiver.class)
                .setAction("com.mitetro.consumer.android.TRACKABLE_NOTIFICATION_RECEIVED")
                .putExtra(NotificationUtils.INTENT_SCREEN_ID, 1);
        // Calling onReceive directly plays the part of Android delivering the tap's broadcast, and
        // the receiver has to start the home activity itself.
        new ConsumerNotificationReceiver().onReceive(app, tap);
        Activity home = host.runUntilNextActivity(5_000);
        // String.valueOf puts the activity, or null if nothing opened within 5 seconds, into the
        // failure message.
        assertTrue(String.valueOf(home), home instanceof MainActivity);
        ViewPager tabs = home.findViewById(R.id.main_vpagerMain);
        // Three pages in the pager with the first one selected means the home opens on its first
        // tab.
        assertEquals(3, tabs.getAdapter().getCount());
        assertEquals(0, tabs.getCurrentItem());
        // its React Native tab shows the launch screen over it until JS hides it
        Dialog launchScreen = ShadowDialog.getLatestDialog();
        // The latest dialog is the launch screen that the React Native tab put up, and its splash
        // logo view identifies it.
        assertTrue(launchScreen.isShowing());
        assertNotNull(launchScreen.findViewById(R.id.splash_logoAnim));
        ((ReactApplication) app).getReactNativeHost().getReactInstanceManager().getCurrentReactContext()
                .callNativeMethod("NavigationModule", "hideLaunchScreen");
        // The hide is posted to the main looper, so the dialog only closes once the looper has
        // run.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(launchScreen.isShowing());
        // Drains every start the home has recorded so far, so the first assertDrawerOpens sees
        // only the intent that its own click starts.
        while (shadowOf(home).getNextStartedActivity() != null) {
            // the home's request for the notification permission
        }

        // The web page items all open ConsumerWebviewActivity and differ only by the string
        // resource id in URL_RES, which is why each one is compared against its webview_ string.
        assertDrawerOpens(home, R.id.drawer_btnNews_hipages, NewsFeedActivity.class);
        assertEquals(R.string.webview_search_directory,
                assertDrawerOpens(home, R.id.drawer_search_directory, ConsumerWebviewActivity.class).getIntExtra("URL_RES", 0));
        Intent faq = assertDrawerOpens(home, R.id.drawer_faq, ConsumerWebviewActivity.class);
        assertEquals(R.string.webview_faq, faq.getIntExtra("URL_RES", 0));
        assertEquals(R.string.webview_articles, assertDrawerOpens(home, R.id.drawer_articles, ConsumerWebviewActivity.class).getIntExtra("URL_RES", 0));
        assertEquals(R.string.webview_cost_guides, assertDrawerOpens(home, R.id.drawer_get_cost_guides, ConsumerWebviewActivity.class).getIntExtra("URL_RES", 0));
        assertEquals(R.string.webview_list_business, assertDrawerOpens(home, R.id.drawer_list_your_business, ConsumerWebviewActivity.class).getIntExtra("URL_RES", 0));
        assertDrawerOpens(home, R.id.drawer_my_vouchers, com.mitetro.consumer.android.ui.MyVouchersActivity.class);
        // The support channel comes from the message centre syncer, and its URL has to reach the
        // messages screen as CHANNEL_URL.
        GroupChannel support = HipApplication.getAppContext().getAppServicesComponent().getMessageCentreSyncer()
                .getSupportChannelLiveData().getValue();
        assertEquals("Support", support.getCustomType());
        assertEquals(support.getUrl(),
                assertDrawerOpens(home, R.id.drawer_hipages_support, ConsumerMessagesActivity.class).getStringExtra("CHANNEL_URL"));
        // Get quotes starts no activity here: its click goes to JS as an onGetQuotesFlowPressed
        // device event, so the collected event names are checked instead of a started intent.
        home.findViewById(R.id.drawer_get_quotes).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(events.toString(), events.contains("onGetQuotesFlowPressed"));

        // A lifeCycleEvent must also have been emitted at some point after the listener was added.
        assertTrue(events.toString(), events.contains("lifeCycleEvent"));

        // a web page from the drawer: the about page from the app's assets
        Intent about = assertDrawerOpens(home, R.id.drawer_about_hipages, ConsumerWebviewActivity.class);
        // Launching with the drawer's own intent shows how the web screen turns URL_RES into an
        // address; the about page is loaded from the app's assets.
        Activity page = host.launch(ConsumerWebviewActivity.class, about);
        WebView web = page.findViewById(R.id.webview_webview);
        assertEquals("file:///android_asset/" + app.getString(R.string.webview_about), shadowOf(web).getLastLoadedUrl());
        // and one from its address
        Activity faqPage = host.launch(ConsumerWebviewActivity.class, faq);
        // The FAQ string is the whole address, so it is loaded as it is, with no asset prefix.
        assertEquals(app.getString(R.string.webview_faq), shadowOf((WebView) faqPage.findViewById(R.id.webview_webview)).getLastLoadedUrl());

        // sign out from the drawer, once confirmed, ends on the login screen
        home.findViewById(R.id.drawer_log_in_out).performClick();
        // Sign out asks first; the latest dialog is that confirmation, and its positive button
        // confirms it.
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Sign out can take longer, so the wait allows up to 10 seconds for the login screen; once
        // signed out, the same drawer item starts the login screen directly, without asking.
        assertTrue(host.runUntilNextActivity(10_000) instanceof ConsumerPasswordLessLoginActivity);
        // signed out, the same item signs in
        assertDrawerOpens(home, R.id.drawer_log_in_out, ConsumerPasswordLessLoginActivity.class);
    }

    @Test
    public void movingThePagerChecksItsPageInTheBottomNavigation() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppHost host = new AppHost(app);
        MainReactNativeActivityTest.startLoggedIn(host);
        new ConsumerNotificationReceiver().onReceive(app, new Intent(app, ConsumerNotificationReceiver.class)
                .setAction("com.mitetro.consumer.android.TRACKABLE_NOTIFICATION_RECEIVED")
                .putExtra(NotificationUtils.INTENT_SCREEN_ID, 1));
        Activity home = host.runUntilNextActivity(5_000);
        ViewPager tabs = home.findViewById(R.id.main_vpagerMain);
        // The bottom navigation's checked item should follow the pager's page.
        Menu items = ((BottomNavigationView) home.findViewById(R.id.base_bottomNavigation)).getMenu();

        // Page 1 maps to the my-jobs item and page 2 to messages; each idle lets the page change
        // listener run before the check.
        tabs.setCurrentItem(1);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("My jobs not checked", items.findItem(R.id.action_my_jobs).isChecked());
        tabs.setCurrentItem(2);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("Messages not checked", items.findItem(R.id.action_messages).isChecked());
    }

    /**
     * Clicks a drawer item, runs the looper and returns the intent it started, failing if nothing
     * started or if the intent names another screen. getNextStartedActivity removes the intent it
     * returns, so each call uses up exactly one start, and any start left over from earlier would
     * be returned in place of the click's own.
     */
    private static Intent assertDrawerOpens(Activity home, int item, Class<? extends Activity> screen) {
        home.findViewById(item).performClick();
        shadowOf(Looper.getMainLooper()).idle(); // the click handler takes the next click once the looper runs
        Intent started = shadowOf(home).getNextStartedActivity();
        assertNotNull("nothing opened, expected " + screen.getSimpleName(), started);
        // The started intent holds only a ComponentName, so the check compares class names.
        assertEquals(screen.getName(), started.getComponent().getClassName());
        return started;
    }
}
