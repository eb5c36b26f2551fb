/*
 * Hosts the main three-tab screen: a ViewPager whose pages (a React Native container, a jobs list
 * with open and closed filters, and a conversations list) are built lazily by an inner adapter
 * keyed by tab name, tied to a bottom navigation bar and a side drawer. Tab names double as
 * identifiers: the adapter's ordered name list maps positions to names, and toolbar setup,
 * analytics and the new-message marker all switch on the name at a position. Resume and pause
 * register and unregister page and message listeners in pairs and tell the React Native side about
 * foreground and background changes. The Messages tab marker is shown from message updates or a
 * stored flag, and cleared once that tab is current.
 */
package com.mitetro.consumer.android.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.facebook.react.ReactInstanceManager;
import com.facebook.react.ReactRootView;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.modules.core.DefaultHardwareBackBtnHandler;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.gson.JsonObject;
import com.mitetro.client.tracking.EventTracking.CustomMapContext;
import com.mitetro.common.android.accounts.UserAccountMgr;
import com.mitetro.common.android.pojo.Message;
import com.mitetro.common.android.services.MessageMgr;
import com.mitetro.common.android.services.MessageUpdateListener;
import com.mitetro.common.android.track.EventActionImpl;
import com.mitetro.common.android.track.EventCategoryImpl;
import com.mitetro.common.android.track.EventPlatformContext;
import com.mitetro.common.android.track.MessageCentreEventActions;
import com.mitetro.common.android.track.MessageCentreEventCategories;
import com.mitetro.common.android.track.MessageCentreEventPlatforms;
import com.mitetro.common.android.track.context.PlatformFeatureContext;
import com.mitetro.common.android.ui.AuthenticatedWebViewFragment;
import com.mitetro.common.android.ui.WebInterface;
import com.mitetro.common.android.ui.newsfeed.NewsFeedBehaviour;
import com.mitetro.common.android.utils.AppUtils;
import com.mitetro.common.android.utils.PermissionUtils;
import com.mitetro.common.android.utils.SharedPrefereneceMgr;
import com.mitetro.common.android.widgets.FontableButton;
import com.mitetro.consumer.android.R;
import com.mitetro.consumer.android.pojo.HiPagesJob;
import com.mitetro.consumer.android.pojo.JobFilter;
import com.mitetro.consumer.android.rn.fragments.RNContainerFragment;
import com.mitetro.consumer.android.rn.ui.event.LifeCycleEvent;
import com.mitetro.consumer.android.rn.ui.event.SwitchTabEvent;
import com.mitetro.consumer.android.ui.jobSelect.JobsCentreFragment;
import com.mitetro.consumer.android.ui.jobSelect.JobsSelectFragment;
import com.mitetro.consumer.android.ui.jobdetails.JobDetailsActivity;
import com.mitetro.consumer.android.ui.messagecentrebird.channels.ConsumerConversationsFragment;
import com.mitetro.consumer.android.ui.passwordlesslogin.ConsumerPasswordLessLoginActivity;
import com.mitetro.tradie.android.rn.ui.event.RNEventHandler;
import com.mitetro.tradie.android.rn.ui.event.RNEventInterfaceKt;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class MainActivity extends ConsumerActivity
        implements JobsSelectFragment.OnJobsSelectFragInteraction, OnFragmentGetQuotesInteraction,
        MessageUpdateListener, ViewPager.OnPageChangeListener,
        BottomNavigationView.OnNavigationItemSelectedListener,
        AuthenticatedWebViewFragment.Callback, DefaultHardwareBackBtnHandler {
    /**
     * Intent extra naming the tab to open; its value must equal one of the adapter's tab
     * constants, such as "MY JOBS", or getTabPosition yields -1 for it.
     */
    public static final String INTENT_EXTRA_TAB_NAME = "TAB_NAME";

    /**
     * Builds pager pages from an ordered list of tab names; position n is the nth added name, so
     * the order of addTab calls sets page order and every position lookup.
     */
    public class SectionPagerAdapter extends FragmentPagerAdapter {

        /**
         * These strings serve both as keys for switch and map lookups and as page titles, so
         * changing one changes both.
         */
        public static final String TAB_GET_QUOTES = "GET QUOTES";
        public static final String TAB_MY_JOBS = "MY JOBS";
        public static final String TAB_MESSAGES = "MESSAGES";

        private List<String> myTabNames = new ArrayList<>();
        /**
         * Filled in instantiateItem rather than getItem, because FragmentPagerAdapter can reuse a
         * fragment already held by the FragmentManager without calling getItem; pages never
         * instantiated have no entry, so lookups can return null.
         */
        private Map<String, Fragment> myFragmentsByName = new HashMap<>();

        public SectionPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        public void addTab(String tabName) {
            myTabNames.add(tabName);
        }

        /**
         * Returns -1 for a name that was never added.
         */
        public int getTabPosition(String tabName) {
            return myTabNames.indexOf(tabName);
        }

        public Fragment getFragment(String tabName) {
            return myFragmentsByName.get(tabName);
        }

        public List<String> getTabNames() {
            return myTabNames;
        }
        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            // The superclass either finds an existing fragment by its tag or calls getItem; in
            // both cases the result is recorded under this position's tab name.
            Fragment fragment = (Fragment) super.instantiateItem(container, position);
            String tabName = myTabNames.get(position);
            if (fragment != null) {
                myFragmentsByName.put(tabName, fragment);
            }
            return fragment;
        }

        @NonNull
        @Override
        public Fragment getItem(final int position) {
            // Reached only when no fragment exists yet for this position; a name matching no case
            // falls through to return null.
            String tabName = myTabNames.get(position);
            switch (tabName) {
                case TAB_GET_QUOTES:
                    return new RNContainerFragment();
                case TAB_MY_JOBS:
                    // The jobs page receives two filter tabs, open first and closed second, each
                    // labelled from a string resource.
                    ArrayList<JobsCentreFragment.JobCentreArgs> args = new ArrayList<>();

                    JobsCentreFragment.JobCentreArgs open = new JobsCentreFragment.JobCentreArgs();
                    open.setFilterName(getString(R.string.tab_title_open));
                    open.setJobFilter(JobFilter.OPEN);
                    args.add(open);

                    JobsCentreFragment.JobCentreArgs closed = new JobsCentreFragment.JobCentreArgs();
                    closed.setFilterName(getString(R.string.tab_title_closed));
                    closed.setJobFilter(JobFilter.CLOSED);
                    args.add(closed);

                    return JobsCentreFragment.newInstance(args);

                case TAB_MESSAGES:
                    return ConsumerConversationsFragment.newInstance(getContext());
            }
            return null;
        }

        @Override
        public int getCount() {
            return myTabNames.size();
        }

        /**
         * Both this and getPageTitle return the raw tab name, which callers compare against the
         * constants above.
         */
        public String getFragmentTitle(int position) {
            return myTabNames.get(position);
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            return myTabNames.get(position);
        }
    }

    @BindView(R.id.main_vpagerMain)
    ViewPager myViewPager;

    @BindView(R.id.navigation_view_app_version)
    TextView myLblVersion;

    @BindView(R.id.drawer_lblUnreadNewsCount)
    TextView myTextViewUnreadNewsCount;

    @BindView(R.id.main_imgMoreBadge)
    ImageView myImageViewMoreBadge;

    @BindView(R.id.drawer_my_vouchers)
    FontableButton myDrawerVouchersButton;

    @BindView(R.id.drawer_log_in_out)
    TextView myTextViewLogUser;

    MenuItem mySignInMenuItem;

    SectionPagerAdapter myPagerAdapter;

    /**
     * Registered in a field initializer so registration happens while the activity is being
     * constructed, before it is started, as the Activity Result API requires; the grant result is
     * not acted on here.
     */
    private ActivityResultLauncher<String>
            myPostNotificationLauncher = registerForActivityResult(
            new ActivityResultContracts.RequestPermission(),
            isGranted ->{ }
    );
    /**
     * Created in onCreate; registerObservables and updateNewsFeed dereference it, so both depend
     * on running after that point.
     */
    private NewsFeedBehaviour myNewsFeedBehaviour;

    private ReactInstanceManager mReactInstanceManager;

    public ReactRootView mReactRootView;

    public class MyVouchersWebInterface implements WebInterface {
        private static final String INTERFACE_NAME = "android_bridge";

        @NonNull
        @Override
        public String getInterfaceName() {
            return INTERFACE_NAME;
        }

        @Override
        public void send(String event, JsonObject data) {
        }
    }

    @Override
    public WebInterface getWebInterface(Fragment fragment) {
        // A new bridge object is returned for each request and exposes the name "android_bridge"
        // to the web content.
        return new MyVouchersWebInterface();
    }

    @OnClick(R.id.main_btnDrawerToggle)
    protected void onDrawerToggleButton() {
        // Content cards are refreshed before the drawer opens so the unread count badge can
        // update, and the vouchers entry is hidden on every open.
        updateNewsFeed();
        myDrawerVouchersButton.setVisibility(View.GONE);
        toggleDrawerOpenState();
    }



    @OnClick({R.id.drawer_get_quotes, R.id.drawer_btnNews_hipages, R.id.drawer_search_directory,
            R.id.drawer_hipages_support, R.id.drawer_faq, R.id.drawer_log_in_out, R.id.drawer_about_hipages,
            R.id.drawer_articles, R.id.drawer_get_cost_guides, R.id.drawer_my_vouchers, R.id.drawer_list_your_business})
    protected void onDrawerOptionClick(View view) {
        // Each drawer entry listed above is dispatched by its view id to the shared navigation
        // handler.
        onNavigationItemClickById(view.getId());
    }

    @OnClick(R.id.drawer_btnClose)
    protected void onDrawerCloseClick(View view) {
        closeDrawer();
    }

    @Override
    public void invokeDefaultOnBackPressed() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(null);
        setFullScreenView();
        setContentBase(R.layout.activity_base_main);
        setContentView(R.layout.activity_main);

        // Save the app version code in the current preferences
        SharedPrefereneceMgr.updateLastLaunchVersionCode(this);

        myLblVersion.setText(getString(R.string.app_version, AppUtils.getAppVersion()));

        setToolbarToDefault();

        // Setup the Fragments and the tab names
        myPagerAdapter = new SectionPagerAdapter(getSupportFragmentManager());
        myPagerAdapter.addTab(SectionPagerAdapter.TAB_GET_QUOTES);
        myPagerAdapter.addTab(SectionPagerAdapter.TAB_MY_JOBS);
        myPagerAdapter.addTab(SectionPagerAdapter.TAB_MESSAGES);

        setViewPagerOnBottomNavigation(R.menu.menu_navigation_main, this);

        myViewPager.setAdapter(myPagerAdapter);
        // With three pages, a limit of 3 covers every other page from any position (at most two
        // away), so all three fragments stay alive once created and keep their state when the user
        // switches tabs.
        myViewPager.setOffscreenPageLimit(3);
        setBottomNavigationPosition(getDefaultPagerPosition());

        myNewsFeedBehaviour = new NewsFeedBehaviour(getLifecycle());
        getAppServicesComponent().getMessageCentreSyncer().connect();

        PermissionUtils.Companion.handlePostNotificationPermission(this, myPostNotificationLauncher);

        // Must follow the creation of myNewsFeedBehaviour above, which it observes.
        registerObservables();

    }

    /**
     * Falls back to Get Quotes when there is no intent or no tab extra; for example an extra of
     * "MESSAGES" gives position 2, while an unrecognised value gives -1.
     */
    private int getDefaultPagerPosition() {
        Intent intent = getIntent();
        String defaultTab;
        if (intent == null || !intent.hasExtra(INTENT_EXTRA_TAB_NAME)) {
            defaultTab = SectionPagerAdapter.TAB_GET_QUOTES;
        } else {
            defaultTab = getIntent().getStringExtra(INTENT_EXTRA_TAB_NAME);
        }
        return myPagerAdapter.getTabPosition(defaultTab);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Needed because getDefaultPagerPosition reads getIntent(); without it the tab from the
        // launch intent would be applied again instead of the new one.
        setIntent(intent);
        setBottomNavigationPosition(getDefaultPagerPosition());
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The sign-in menu item is only set once a menu exists, so it can still be null here.
        if (mySignInMenuItem != null) {
            mySignInMenuItem.setVisible(!UserAccountMgr.getInstance().isUserLoggedIn());
        }
        if (UserAccountMgr.getInstance().isUserLoggedIn()) {
            myTextViewLogUser.setText(R.string.drawer_sign_out);
        } else {
            myTextViewLogUser.setText(R.string.drawer_sign_in);
        }
        // Both listeners are removed in onPause, so each resume adds them exactly once and no page
        // or message callbacks arrive while paused.
        myViewPager.addOnPageChangeListener(this);
        MessageMgr.getInstance().addMessageUpdateListener(this);

        // Tracking here as well as in onPageSelected means returning to the screen counts as a
        // view of whichever tab is showing.
        int currentPageIndex = myViewPager.getCurrentItem();
        trackTabViewByPosition(currentPageIndex);
        refreshNewIndicator();

        // Lets the React Native side react to the app coming forward; onPause sends the matching
        // background event.
        RNEventInterfaceKt.sendEventToRN(RNEventHandler.Companion.getRNInstanceManager(), LifeCycleEvent.Companion.create(LifeCycleEvent.Companion.getOnAppEnterForeground()));
    }

    @Override
    protected void onPause() {
        super.onPause();
        myViewPager.removeOnPageChangeListener(this);
        MessageMgr.getInstance().removeMessageUpdateListener(this);
        RNEventInterfaceKt.sendEventToRN(RNEventHandler.Companion.getRNInstanceManager(), LifeCycleEvent.Companion.create(LifeCycleEvent.Companion.getOnAppEnterBackground()));
    }

    @Override
    public void onDrawerOpened(View drawerView) {
        trackPressIcon(EventCategoryImpl.NAVIGATION, EventActionImpl.MAIN_NAVIGATION, "Menu", new PlatformFeatureContext().addValue(1, EventPlatformContext.NAVIGATION.toString()));
    }

    @Override
    public void onNavigateGetQuotes() {
        setBottomNavigationPosition(myPagerAdapter.getTabPosition(SectionPagerAdapter.TAB_GET_QUOTES));
    }

    @Override
    public void onJobClick(HiPagesJob job) {

        Intent jobDetailsIntent = new Intent(this, JobDetailsActivity.class);
        jobDetailsIntent.putExtra("INTENT_EXTRA_JOB_ID", job.getId());
        startActivity(jobDetailsIntent);
    }

    @Override
    public void onJobsCountChange(int jobsCount) {
        //nop
    }

    @Override
    public void onMsgStartRefresh() {

    }

    @Override
    public void onMsgCompleteRefresh() {

    }

    @Override
    public void onRefreshFailed(Throwable err) {

    }

    /**
     * Fed by message listener callbacks: if Messages is the current tab the marker is cleared and
     * the stored flag reset instead of shown; on another tab a null or empty list leaves the
     * marker as it was.
     */
    private void refreshNewMessageIndicator(List<Message> messages) {
        if (isCurrentTab(SectionPagerAdapter.TAB_MESSAGES)) {
            hideNewIndicatorOfCurrentTab();
        } else if (messages != null && !messages.isEmpty()) {
            setNewIndicatorVisibilityOnTab(myPagerAdapter.getTabPosition
                    (SectionPagerAdapter.TAB_MESSAGES), true);
        }
    }

    /**
     * Unlike refreshNewMessageIndicator, this reads the stored new-messages flag and runs on
     * resume; when the flag is false or Messages is current it falls to
     * hideNewIndicatorOfCurrentTab, which only acts while Messages is current.
     */
    private void refreshNewIndicator() {

        if (!isCurrentTab(SectionPagerAdapter.TAB_MESSAGES) && SharedPrefereneceMgr.hasNewMessages()) {
            setNewIndicatorVisibilityOnTab(myPagerAdapter.getTabPosition
                    (SectionPagerAdapter.TAB_MESSAGES), true);
        } else {
            hideNewIndicatorOfCurrentTab();
        }
    }

    private void hideNewIndicatorOfCurrentTab() {
        int currentPageIndex = myViewPager.getCurrentItem();
        // getPageTitle returns the tab name String, so equals compares names; on any other tab
        // neither the marker nor the stored flag is touched.
        if (SectionPagerAdapter.TAB_MESSAGES.equals(myPagerAdapter.getPageTitle(currentPageIndex))) {
            setNewIndicatorVisibilityOnTab(currentPageIndex, false);
            SharedPrefereneceMgr.setNewMessages(false);
        }
    }

    private boolean isCurrentTab(String tabName) {
        String currentTabName = myPagerAdapter.getFragmentTitle(myViewPager.getCurrentItem());
        return currentTabName.equals(tabName);
    }

    /**
     * Restores the logo with no title, an empty subtitle, no toolbar listener and no toolbar
     * button; used at startup and whenever Get Quotes is selected.
     */
    private void setToolbarToDefault() {
        setIconAndHideTitle(R.drawable.ic_hipages_logo);
        setSubtitle("");
        setToolbarListener(null);
        showToolbarButton(false);
    }

    private void setToolbarTitleAndSubtitle(CharSequence title, CharSequence subtitle) {
        setTitle(title);
        setSubtitle(subtitle);
    }


    @Override
    public void onMessagesUpdated(List<Message> messages) {
        refreshNewMessageIndicator(messages);
    }

    @Override
    public void onConversationMessagesUpdated(int conversationId, List<Message> messages) {
        refreshNewMessageIndicator(messages);
    }

    @Override
    public void onConversationMessagesUpdateEmpty(int conversationId) {

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        //nop
    }

    @Override
    public void onPageSelected(int position) {
        // Called for swipes and for setCurrentItem; Get Quotes restores the expanded default
        // toolbar and Messages clears its marker, then analytics, the bottom bar and the options
        // menu are brought in step with the new position.
        switch (myPagerAdapter.getFragmentTitle(position)) {
            case SectionPagerAdapter.TAB_GET_QUOTES:
                setToolbarExpanded(true);
                setToolbarToDefault();
                break;
            case SectionPagerAdapter.TAB_MESSAGES:
                hideNewIndicatorOfCurrentTab();
                break;
            default:
                break;
        }
        trackTabViewByPosition(position);
        // Keeps the bottom bar in step when the page changes by swiping, which does not pass
        // through onNavigationItemSelected.
        selectBottomNavigationItem(position);
        // Forces the options menu to be rebuilt so it matches the newly selected tab.
        invalidateOptionsMenu();
    }

    /**
     * For messages tab submission, we have to track twice, one for view message thread list attribution and another for
     * view message
     */
    private void trackMessageTabClick() {
        CustomMapContext customContext = new CustomMapContext();
        // The attribution event always carries hasNewMC set to true, regardless of whether new
        // messages exist.
        customContext.getEventMap().put("hasNewMC", true);
        trackAttributionEvent("view message thread list", customContext);

        PlatformFeatureContext context = new PlatformFeatureContext()
                .addValue(1, MessageCentreEventPlatforms.MESSAGE_CENTER.toString())
                .addValue(2, MessageCentreEventPlatforms.VIEW_MESSAGES.toString());
        trackItem(
                MessageCentreEventCategories.MESSAGES,
                MessageCentreEventActions.VIEW_MESSAGES,
                "Press Messages Icon",
                context);
        trackTabView("Messages");
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        //nop
    }

    @Override
    protected void userLoggedIn() {
        // Rebuilds the options menu so the sign-in item, hidden when logged in, is updated.
        invalidateOptionsMenu();
        myTextViewLogUser.setText(R.string.drawer_sign_out);
    }

    @Override
    protected void userLoggedOut() {
        Intent intent = new Intent(this, ConsumerPasswordLessLoginActivity.class);
        // NEW_TASK together with CLEAR_TASK starts the login screen as the root of a fresh task,
        // dropping every activity in the old back stack; finish() also ends this one directly.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }

    /**
     * Maps a page position to analytics calls; for My Jobs the view is reported under the jobs
     * fragment's current filter tab name, and skipped when that fragment has not been instantiated
     * yet so the map has no entry.
     */
    private void trackTabViewByPosition(int position) {
        switch (myPagerAdapter.getFragmentTitle(position)) {
            case SectionPagerAdapter.TAB_GET_QUOTES:
                trackPressIcon(EventCategoryImpl.NAVIGATION, EventActionImpl.MAIN_NAVIGATION, "Get Quotes", new PlatformFeatureContext().addValue(1, EventPlatformContext.NAVIGATION.toString()));
                trackTabView("Get Quotes");
                break;
            case SectionPagerAdapter.TAB_MESSAGES:
                trackMessageTabClick();
                break;
            case SectionPagerAdapter.TAB_MY_JOBS:
                trackPressIcon(EventCategoryImpl.NAVIGATION, EventActionImpl.MAIN_NAVIGATION, "My Jobs", new PlatformFeatureContext().addValue(1, EventPlatformContext.NAVIGATION.toString()));
                JobsCentreFragment jobsCentreFragment = (JobsCentreFragment) myPagerAdapter.getFragment(SectionPagerAdapter.TAB_MY_JOBS);
                if (jobsCentreFragment != null) {
                    trackTabView(jobsCentreFragment.getCurrentTabName());
                }
                break;
            default:
                break;
        }
    }

    private void updateNewsFeed() {
        myNewsFeedBehaviour.refreshContentCards();
    }

    private void setBadge(Integer count) {
        // The flag is true only for a positive count: a count of 3 shows the badge and the text
        // "3", while 0 hides both views though the text is still set to "0".
        boolean isEmpty = count > 0;

        int visibility = isEmpty ? View.VISIBLE : View.GONE;

        myImageViewMoreBadge.setVisibility(visibility);
        myTextViewUnreadNewsCount.setVisibility(visibility);
        // Formatting with the default locale renders the digits in the user's locale.
        myTextViewUnreadNewsCount.setText(String.format(Locale.getDefault(), "%d", count));
    }

    private void registerObservables() {

        // Passing this as lifecycle owner means setBadge only receives values while the activity
        // is at least started, and the observer is removed when it is destroyed.
        myNewsFeedBehaviour.getContentCardFeedLiveData()
                .observe(this, this::setBadge);
    }

    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        // Each known item moves the pager to its tab, which triggers onPageSelected for tracking
        // and toolbar setup; true marks the item as selected, and any other id returns false so
        // nothing is selected.
        switch (item.getItemId()) {
            case R.id.action_get_quotes:
                final ReactInstanceManager reactInstanceManager = RNEventHandler.Companion.getRNInstanceManager();
                final WritableMap data = Arguments.createMap();
                // Read before setCurrentItem below, so it names the tab being left; for example
                // switching from My Jobs sends "MY JOBS" as the previous tab.
                data.putString("prevTabName", myPagerAdapter.getFragmentTitle(myViewPager.getCurrentItem()));
                // The React Native page is told about the switch before the pager moves to it.
                RNEventInterfaceKt.sendEventToRN(reactInstanceManager, SwitchTabEvent.Companion.create(SectionPagerAdapter.TAB_GET_QUOTES, data));
                setIconAndHideTitle(R.drawable.ic_hipages_logo);
                myViewPager.setCurrentItem(myPagerAdapter.getTabPosition(SectionPagerAdapter.TAB_GET_QUOTES));
                return true;
            case R.id.action_messages:
                setTitle(R.string.menu_messages);
                myViewPager.setCurrentItem(myPagerAdapter.getTabPosition(SectionPagerAdapter.TAB_MESSAGES));
                return true;
            case R.id.action_my_jobs:
                setTitle(R.string.menu_my_jobs);
                myViewPager.setCurrentItem(myPagerAdapter.getTabPosition(SectionPagerAdapter.TAB_MY_JOBS));
                return true;
        }
        return false;
    }

    @Override
    public String getScreenViewName() {
        return null;
    }
}
