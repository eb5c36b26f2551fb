/*
 * Drives the native my-jobs view through the React Native bridge, against a stubbed backend. The
 * first test has JS create the view and its fragment, reads the open and closed tabs by fragment
 * tag, and refreshes after a JS job post. It then opens a row and closes a job, first with a
 * refused close and then with one that succeeds. The second test reaches the same view while
 * signed out and checks its sign-in and get-quotes buttons. The list and rows helpers read tab
 * fragments by tag and tolerate their absence while the UI is still being built.
 */
package com.mitetro.consumer.android.ui.jobSelect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.PopupMenu;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.facebook.react.ReactApplication;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.WritableArray;
import com.facebook.react.bridge.WritableMap;
import com.google.android.material.tabs.TabLayout;
import com.mitetro.backendstub.BackendRule;
import com.mitetro.common.android.ui.HipagesDialog;
import com.mitetro.consumer.android.AppHost;
import com.mitetro.consumer.android.LoggedOutStart;
import com.mitetro.consumer.android.R;
import com.mitetro.consumer.android.services.JobsMgr;
import com.mitetro.consumer.android.services.ConsumerNotificationReceiver;
import com.mitetro.consumer.android.ui.LoginActivity;
import com.mitetro.consumer.android.ui.jobdetails.JobsFixture;
import com.mitetro.consumer.android.utils.NotificationUtils;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/**
 * The my-jobs view that the React Native home places (MyJobsViewManager's JobsCentreFragment): open and
 * closed tabs from the stored jobs, a refresh through get_jobs, the empty state, a row opening the job and
 * closing a job once confirmed.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class JobsCentreFragmentTest {

    /**
     * Each test gets its own stub backend, whose state can be told to refuse a request.
     */
    @Rule
    public BackendRule myBackend = new BackendRule();

    @Test
    public void myJobsListsRefreshesOpensAndClosesJobs() throws Exception {
        String jobId = JobsFixture.signInWithPostedJob();
        AppHost host = JobsFixture.start();
        JobsFixture.awaitJobStored(host, jobId);
        // After the job is stored, the current activity is the React Native home.
        FragmentActivity home = (FragmentActivity) host.current();
        ReactContext js = ((ReactApplication) RuntimeEnvironment.getApplication()).getReactNativeHost()
                .getReactInstanceManager().getCurrentReactContext();
        List<String> events = new ArrayList<>();
        // Events are recorded as the name plus a TreeMap of the payload, so keys print in sorted
        // order and the contains checks below can match exact strings.
        js.addDeviceEventListener((name, data) -> events.add(name + " " + (data == null ? "" : new java.util.TreeMap<>(((ReadableMap) data).toHashMap()))));

        // JS places the my-jobs view with its size and creates its fragment; the view lays itself out each frame,
        // so frames come as the app's clock runs, as on a device (not one after another at once)
        ShadowChoreographer.setPaused(true);
        WritableMap size = Arguments.createMap();
        size.putInt("width", 1080);
        size.putInt("height", 1920);
        // 501 becomes the view's tag. Its parent is the id of the first child of the content
        // frame.
        js.createView(501, "MyJobsViewManager", ((FrameLayout) home.findViewById(android.R.id.content)).getChildAt(0).getId(), size);
        WritableArray create = Arguments.createArray();
        create.pushInt(501);
        // Command "1" with the tag as argument creates the fragment, which is then found under the
        // tag "501".
        js.dispatchViewManagerCommand(501, "1", create);
        // rows returns -1 until the list and its adapter exist, so this waits for the fragment and
        // its first row together.
        host.runUntil(() -> rows(home, "Open Jobs") == 1, 10_000);
        assertEquals(1, rows(home, "Open Jobs"));
        JobsCentreFragment centre = (JobsCentreFragment) home.getSupportFragmentManager().findFragmentByTag("501");
        TabLayout tabs = centre.getView().findViewById(R.id.jobCentre_hsvFilters);
        assertEquals("Open Jobs", tabs.getTabAt(0).getText());
        assertEquals("Closed Jobs", tabs.getTabAt(1).getText());

        // the closed tab: no jobs yet, and its button starts get quotes in JS
        tabs.getTabAt(1).select();
        // A condition that never holds just lets the app's clock run 200 ms, so the tab switch
        // settles.
        host.runUntil(() -> false, 200);
        View closed = home.getSupportFragmentManager().findFragmentByTag("Closed Jobs").getView();
        assertEquals(View.VISIBLE, closed.findViewById(R.id.jobSelect_empty).getVisibility());
        closed.findViewById(R.id.jobSelect_emptyJobs_btnGetQuotes).performClick();
        // The empty state sends no category, so categoryName is empty and isDeeplink is false.
        assertTrue(events.toString(), events.contains("onGetQuotesFlowPressed {categoryName=, isDeeplink=false}"));
        tabs.getTabAt(0).select();

        // a job posted from the JS get-quotes flow, which then asks the app to refresh: get_jobs brings it in
        String secondJobId = JobsFixture.postJob("Plumbers", "The kitchen tap drips");
        // The job is already on the stub server; this JS call is what makes the app fetch it
        // through get_jobs.
        js.callNativeMethod("NavigationModule", "afterJobPostingTasks");
        host.runUntil(() -> rows(home, "Open Jobs") == 2, 10_000);
        assertEquals(2, rows(home, "Open Jobs"));
        // Waiting for the loading flag to clear ensures the refresh has ended, so later row
        // positions are stable.
        host.runUntil(() -> !JobsMgr.getInstance().isJobsLoading(), 10_000); // the refresh has ended, not just stored the job

        // a row opens its job (through JS, which the home tells)
        RecyclerView open = list(home, "Open Jobs");
        host.runUntil(() -> open.getChildCount() == 2, 2_000); // the next frame lays the rows out
        // Position 0 holds the newly posted job, so the newest job is listed first.
        open.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertTrue(events.toString(), events.contains("onJobClick {jobId=" + secondJobId + "}"));

        // close the first job from its row menu, once confirmed; a close the server refuses leaves it open
        JobsSelectFragment.ViewHolder row = (JobsSelectFragment.ViewHolder) open.findViewHolderForAdapterPosition(1);
        // The older job, from sign-in, sits at position 1.
        assertEquals(jobId, String.valueOf(row.job.getId()));
        // The close confirmation is shown through the open tab fragment's child manager, so it is
        // looked up there.
        FragmentManager dialogs = home.getSupportFragmentManager().findFragmentByTag("Open Jobs").getChildFragmentManager();
        // Only the next close call fails, with status 400, so the second attempt below reaches the
        // server normally.
        myBackend.getState().refuseNext("/v1/jobs/close", 400);
        confirmClose(host, row, dialogs);
        host.runUntil(() -> false, 2_000);
        // After the refused close, both jobs are still open and the closed-job toast has not
        // appeared.
        assertEquals(2, rows(home, "Open Jobs"));
        assertFalse(closedToast().equals(ShadowToast.getTextOfLatestToast()));
        confirmClose(host, row, dialogs);
        // A successful close moves the job across, leaving one row in each tab.
        host.runUntil(() -> rows(home, "Open Jobs") == 1 && rows(home, "Closed Jobs") == 1, 10_000);
        assertEquals(1, rows(home, "Open Jobs"));
        assertEquals(1, rows(home, "Closed Jobs"));
        assertEquals(closedToast(), ShadowToast.getTextOfLatestToast());
    }

    /**
     * Signed out, the my-jobs tab shows a signed-out panel instead of jobs. Its sign-in button
     * starts the login screen, and its get-quotes button switches the pager to the first tab.
     */
    @Test
    public void signedOutMyJobsOffersSignInAndGetQuotes() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppHost host = LoggedOutStart.newHost();
        LoggedOutStart.openLogin(host);
        // the "open screen" push, tapped while signed out, opens the native home; its my-jobs tab
        new ConsumerNotificationReceiver().onReceive(app, new Intent(app, ConsumerNotificationReceiver.class)
                .setAction("com.mitetro.consumer.android.TRACKABLE_NOTIFICATION_RECEIVED").putExtra(NotificationUtils.INTENT_SCREEN_ID, 1));
        FragmentActivity home = (FragmentActivity) host.runUntilNextActivity(5_000);
        ViewPager tabs = home.findViewById(R.id.main_vpagerMain);
        // Pager index 1 is the my-jobs tab, whose open-jobs fragment is tagged with the tab title
        // string.
        tabs.setCurrentItem(1);
        host.runUntil(() -> list(home, app.getString(R.string.tab_title_open)) != null, 2_000);
        View open = home.getSupportFragmentManager().findFragmentByTag(app.getString(R.string.tab_title_open)).getView();
        assertEquals(View.VISIBLE, open.findViewById(R.id.jobSelect_loggedOut).getVisibility());

        open.findViewById(R.id.jobSelect_loggedOut_btnSignin).performClick();
        Intent signIn = shadowOf(home).getNextStartedActivity();
        // Skips intents the home started earlier until one targets LoginActivity, treating an
        // intent without a component as no match.
        while (signIn != null && !LoginActivity.class.getName().equals(signIn.getComponent() == null ? null : signIn.getComponent().getClassName())) {
            signIn = shadowOf(home).getNextStartedActivity(); // the home's earlier requests (notification permission)
        }
        assertEquals(LoginActivity.class.getName(), signIn.getComponent().getClassName());
        host.runUntil(() -> false, 200);
        open.findViewById(R.id.jobSelect_loggedOut_btnGetQuotes).performClick();
        // Get quotes returns the pager to its first page.
        assertEquals(0, tabs.getCurrentItem());
    }

    /**
     * Opens the row's overflow menu, fires the close item through the popup's click listener,
     * waits up to two seconds for the dialog tagged TAG_CLOSE_JOB, then presses its positive
     * button.
     */
    private static void confirmClose(AppHost host, JobsSelectFragment.ViewHolder row, FragmentManager dialogs) throws Exception {
        row.imgOverflow.performClick();
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(R.id.action_close));
        host.runUntil(() -> dialogs.findFragmentByTag("TAG_CLOSE_JOB") != null, 2_000);
        HipagesDialog confirm = (HipagesDialog) dialogs.findFragmentByTag("TAG_CLOSE_JOB");
        confirm.getDialog().findViewById(R.id.hiDialog_btnPositive).performClick();
    }

    private static String closedToast() {
        return RuntimeEnvironment.getApplication().getString(R.string.jobSelect_closed_job);
    }

    private static RecyclerView list(FragmentActivity home, String tab) {
        JobsSelectFragment fragment = (JobsSelectFragment) home.getSupportFragmentManager().findFragmentByTag(tab);
        // Null while the tab fragment or its view does not exist yet, so callers can poll safely.
        return fragment == null || fragment.getView() == null ? null : fragment.getView().findViewById(R.id.jobSelect_recJobs);
    }

    private static int rows(FragmentActivity home, String tab) {
        RecyclerView list = list(home, tab);
        // Gives -1 when there is no list or adapter, which keeps "not built yet" apart from an
        // empty list of 0 rows.
        return list == null || list.getAdapter() == null ? -1 : list.getAdapter().getItemCount();
    }
}
