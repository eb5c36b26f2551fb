package com.mitetro.common.android.ui;

import android.content.Intent;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.SubMenu;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.MenuRes;
import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.NavUtils;
import androidx.core.app.TaskStackBuilder;
import androidx.core.content.ContextCompat;
import androidx.core.widget.TextViewCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.bottomnavigation.BottomNavigationItemView;
import com.google.android.material.bottomnavigation.BottomNavigationMenuView;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.tabs.TabLayout;
import com.mitetro.common.android.R;
import com.mitetro.common.android.utils.AppUtils;
import com.mitetro.common.android.utils.ViewUtils;
import com.mitetro.common.android.widgets.CustomTypefaceSpan;
import com.mitetro.common.android.widgets.TabWithNewIndicator;

/**
 * Base activity containing the toolbar.
 *
 * If you would like to provide a custom sub heading or a toolbar button on the right,
 * ensure that activity_toolbar.xml includes them in your project.
 *
 * To use the tab bar simply add it to the activity_toolbar.xml file and add @string/activity_metadata_showTabs
 * in the meta tag and then set it to true. After that call setViewPagerOnTabLayout to set the pager in the
 * tablayout
 *
 * To use the bottom navigation bar simply add it in the activity_toolbar.xml file and add
 * @string/activity_metadata_showBottomNavigation in the meta tag and set it to true. Then inflate the menu using
 * setViewPagerOnBottomNavigation.
 *
 */
public class ToolbarActivity extends HipActivity {

    public interface ToolbarButtonListener {
        void onToolbarButtonClick();
    }

    private TabLayout myTabLayout;
    private Toolbar myToolbar;
    private TextView myCustomTitle;
    private TextView myCustomSubtitle;
    private Button myToolbarButton;
    private BottomNavigationView myBottomNavigation;
    private DrawerLayout myDrawerLayout;
    private NavigationView myNavigationView;
    private ProgressBar myProgressBar;
    private Unbinder myViewUnbinder;
    private boolean myBaseContentSet;

    /**
     * Call this before setContentView. Afterwards, later layouts are inserted into the base
     * layout's main_content container instead of replacing the window content.
     */
    public void setContentBase(int base) {
        myBaseContentSet = true;
        super.setContentView(base);
    }

    @Override
    public void setContentView(int layoutResID) {
        // Before a base layout is set, this behaves like the platform method and no class views
        // are looked up, so every view field stays null.
        if (!myBaseContentSet) {
            super.setContentView(layoutResID);
        } else {
            // Requires the base layout to contain R.id.main_content, or this throws a
            // NullPointerException. Inflating with attachToRoot false gives the child layout
            // params from that container, and addView then attaches it.
            final ViewGroup layout = findViewById(R.id.main_content);
            layout.addView(getLayoutInflater().inflate(layoutResID, layout, false));
            // Views are looked up only after the child is attached, so the toolbar, tabs and
            // drawer may come from either the base layout or the child layout.
            initClassViews();
        }

        // Binding runs after the child content is in place, so ButterKnife can also reach views
        // inside it.
        myViewUnbinder = ButterKnife.bind(this);
    }

    @Override
    public void setContentView(View view) {
        if (!myBaseContentSet) {
            super.setContentView(view);
        } else {
            final ViewGroup layout = findViewById(R.id.main_content);
            layout.addView(view);
            initClassViews();
        }
        myViewUnbinder = ButterKnife.bind(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        // Only the two overloads above support inserting into the base layout; this one always
        // throws.
        throw new UnsupportedOperationException("This method has not been implemented. use setContentView(View) or setContentView(int) instead");
    }

    @Override
    protected void onDestroy() {
        if (myViewUnbinder != null) {
            myViewUnbinder.unbind();
        }

        // Removes the tab listeners added by setupWithViewPager so they do not keep the pager
        // referenced after destruction.
        if (myTabLayout != null) {
            myTabLayout.clearOnTabSelectedListeners();
        }

        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // Only Up (home) is handled. Every other item returns false so other handlers still run.
        switch (item.getItemId()) {
            case android.R.id.home:
                Intent upIntent = NavUtils.getParentActivityIntent(this);

                // The parent back stack is rebuilt when Up would leave this task or this activity
                // is the task root, because finish() there would exit instead of showing the
                // parent. Without a declared parent, upIntent is null and the activity just
                // finishes.
                if (upIntent != null && (NavUtils.shouldUpRecreateTask(this, upIntent) || isTaskRoot())) {
                    TaskStackBuilder.create(this)
                            .addNextIntentWithParentStack(upIntent)
                            .startActivities();
                } else {
                    finish();
                }
                return true;
        }
        return false;
    }

    public void invalidateDrawerMenu() {
        if (myNavigationView != null) {
            prepareDrawerMenu(myNavigationView.getMenu());
        }
    }

    /**
     * Hook for subclasses to adjust drawer items; empty by default.
     */
    protected void prepareDrawerMenu(Menu menu) {

    }

    /**
     * Set the color of the toolbar and the status bar
     *
     * @param color
     */
    public void setToolbarColor(int color) {
        myToolbar.setBackgroundColor(color);
        Window w = getWindow();
        // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS must be set for setStatusBarColor to take effect.
        // myToolbar must be non-null.
        w.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        w.setStatusBarColor(color);
    }

    @Override
    public void setTitle(CharSequence title) {
        setTitleAndHideIcon(title);
    }

    @Override
    public void setTitle(int titleId) {
        setTitleAndHideIcon(getResources().getString(titleId));
    }

    private void setTitleAndHideIcon(CharSequence title) {
        setToolbarTitle(title.toString());
        hideToolbarIcon();
    }

    public void setIconAndHideTitle(Integer resourceId) {
        setIcon(resourceId);
        hideTitle();
    }

    private void setIcon(Integer resourceId) {
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            if (resourceId == null) {
                // null maps to a transparent resource, so the icon slot is cleared instead of
                // keeping the previous icon.
                actionBar.setIcon(android.R.color.transparent);
            } else {
                actionBar.setIcon(resourceId);
            }
        }
    }

    private void hideTitle() {
        setToolbarTitle("");
    }

    private void hideToolbarIcon() {
        setIcon(null);
    }

    private void setToolbarTitle(String title) {
        // The custom title view from the layout is preferred; otherwise the standard action bar
        // title is used.
        if (myCustomTitle != null) {
            myCustomTitle.setText(title);
        } else {
            super.setTitle(title);
        }
    }

    public void setSubtitle(CharSequence subTitle) {
        if (myCustomSubtitle != null) {
            // A null or empty subtitle sets the view to GONE so it takes no space in the toolbar.
            myCustomSubtitle.setVisibility(TextUtils.isEmpty(subTitle) ? View.GONE : View.VISIBLE);
            myCustomSubtitle.setText(subTitle);
        } else if (myToolbar != null) {
            myToolbar.setSubtitle(subTitle);
        }
    }

    public void setSubtitle(int subTitleRes) {
        if (myCustomSubtitle != null) {
            myCustomSubtitle.setText(subTitleRes);
            myCustomSubtitle.setVisibility(subTitleRes > 0 ? View.VISIBLE : View.GONE);
        } else {
            myToolbar.setSubtitle(subTitleRes);
        }
    }

    public void setSubtitleWithIcon(CharSequence subtitle, int startIcon, int topIcon, int endIcon, int bottomIcon) {
        setSubtitle(subtitle);
        if (myCustomSubtitle != null) {
            // Icons are resource ids placed relative to layout direction (start, top, end,
            // bottom); 0 means no icon on that side.
            myCustomSubtitle.setCompoundDrawablesRelativeWithIntrinsicBounds(startIcon, topIcon, endIcon, bottomIcon);
        }
    }

    public void setSubtitleTextStyle(int textStyle) {
        if (myCustomSubtitle != null) {
            // With a null typeface, the default family in the given style is used, for example
            // Typeface.BOLD.
            myCustomSubtitle.setTypeface(null, textStyle);
        }
    }

    public void setToolbarButtonText(String buttonText) {
        // All toolbar button setters are no-ops when the layout has no toolbar_button.
        if (myToolbarButton != null) {
            myToolbarButton.setText(buttonText);
        }
    }

    public void setToolbarButtonText(int buttonText) {
        if (myToolbarButton != null) {
            myToolbarButton.setText(buttonText);
        }
    }

    public void showToolbarButton(boolean show) {
        if (myToolbarButton != null) {
            myToolbarButton.setVisibility(show ? View.VISIBLE : View.GONE);
        }
    }

    public void setToolbarButtonBackgroundRes(int resId) {
        if (myToolbarButton != null) {
            myToolbarButton.setBackgroundResource(resId);
        }
    }

    public void setToolbarButtonEnabled(boolean isEnabled) {
        if (myToolbarButton != null) {
            myToolbarButton.setEnabled(isEnabled);
        }
    }

    public void setToolbarButtonTextAppearance(int resId) {
        if (myToolbarButton != null) {
            TextViewCompat.setTextAppearance(myToolbarButton, resId);
        }
    }

    public void setToolbarButtonStyle(int backgroundRes, int textColorRes, Integer iconRes) {
        if (myToolbarButton != null) {
            myToolbarButton.setBackgroundResource(backgroundRes);
            // textColorRes is a color resource id, not a color value. A null iconRes removes the
            // start icon.
            myToolbarButton.setTextColor(ContextCompat.getColor(this, textColorRes));
            Drawable icon = iconRes != null ? AppCompatResources.getDrawable(this, iconRes) : null;
            myToolbarButton.setCompoundDrawablesWithIntrinsicBounds(icon, null, null, null);
        }
    }

    public void setToolbarListener(View.OnClickListener listener) {
        if (myCustomTitle != null) {
            // A non-null listener also puts a details icon at the end of the custom title; null
            // removes both the icon and the click handler. Nothing happens without a custom title
            // view.
            Drawable icon = listener != null ?
                    AppCompatResources.getDrawable(this, R.drawable.ic_title_details_24dp) :
                    null;
            myCustomTitle.setCompoundDrawablesWithIntrinsicBounds(null, null, icon, null);
            myCustomTitle.setOnClickListener(listener);
        }
    }

    /**
     * Manually controls the toolbar expanded state.
     */
    public void setToolbarExpanded(boolean expanded) {
        AppBarLayout appBarLayout = findViewById(R.id.appbar_layout);
        if (appBarLayout != null) {
            appBarLayout.setExpanded(expanded);
        }
    }

    /**
     * Assign a viewpager to the tablayout
     *
     * @param viewPager
     */
    protected void setViewpagerOnTabLayout(ViewPager viewPager) {
        if (myTabLayout == null) {
            // Fails fast with setup guidance when the layout has no base_tabLayout.
            throw new RuntimeException("No tablayout exists on this activity. Make sure you have set @string/activity_metadata_showTabs in the metadata tag to true for this activity");
        } else {
            myTabLayout.setupWithViewPager(viewPager);
        }
    }

    /**
     * Set an icon on the tab at the specified index
     *
     * @param index
     * @param drawableId icon resource id
     */
    protected void setIconOnTab(int index, int drawableId) {
        // Throws if there is no tab layout or no tab at this index.
        myTabLayout.getTabAt(index).setIcon(drawableId);
    }

    /**
     * Call this method to inflate template menu on the bottom navigation and
     * setup the onClick methods for them
     *
     * @param menu     Menu resource to be inflated
     * @param listener Listener for click events
     */
    protected void setViewPagerOnBottomNavigation(@MenuRes int menu, @NonNull BottomNavigationView.OnNavigationItemSelectedListener listener) {
        // Requires base_bottomNavigation in the layout.
        myBottomNavigation.inflateMenu(menu);
        myBottomNavigation.setOnNavigationItemSelectedListener(listener);

        //Add the layout after the navigation menu has been inflated
        BottomNavigationMenuView menuView = (BottomNavigationMenuView) myBottomNavigation.getChildAt(0);
        // Child 0 of the BottomNavigationView is the menu view, with one item view per menu entry.
        // These views exist only after inflateMenu, so badges must be added here, and
        // setNewIndicatorVisibilityOnTab later finds them by R.id.navigationBadge.
        for (int i = 0; i < menuView.getChildCount(); i++) {
            BottomNavigationItemView iconView = (BottomNavigationItemView) menuView.getChildAt(i);
            iconView.addView(LayoutInflater.from(this)
                    .inflate(R.layout.bottom_nav_badge_new, iconView, false));
        }
    }

    /**
     * Sets the active navigation item and in turn also calls
     * the onNavigationItemSelected as defined in the class that extends this
     *
     * @param position
     */
    protected void setBottomNavigationPosition(int position) {
        // position is a menu index, not an item id. setSelectedItemId fires the selection
        // listener, so the subclass reacts as if the item were tapped.
        MenuItem menuItem = myBottomNavigation.getMenu().getItem(position);
        myBottomNavigation.setSelectedItemId(menuItem.getItemId());
    }

    /**
     * Set visibility of the new indicator. This works both for tabs and
     * bottom navigation
     *
     * @param visible
     */
    protected void setNewIndicatorVisibilityOnTab(int tabPosition, boolean visible) {
        if (myTabLayout != null) {
            // Tabs take precedence when both bars exist. Every tab needs a TabWithNewIndicator
            // custom view, or this cast or the next call throws.
            TabWithNewIndicator customView = (TabWithNewIndicator) myTabLayout.getTabAt(tabPosition).getCustomView();
            customView.setNewIndicatorVisibility(visible);
        } else if (myBottomNavigation != null) {
            // This is the BottomNavigationMenuView
            BottomNavigationMenuView menuView = (BottomNavigationMenuView) myBottomNavigation.getChildAt(0);
            // tabPosition indexes item views in menu order. An item without a badge view is left
            // unchanged.
            BottomNavigationItemView iconView = (BottomNavigationItemView) menuView.getChildAt(tabPosition);
            View badge = iconView.findViewById(R.id.navigationBadge);
            if (badge != null) {
                badge.setVisibility(visible ? View.VISIBLE : View.GONE);
                return;
            }
        }
    }

    protected void selectBottomNavigationItem(int position) {
        if (myBottomNavigation != null) {
            final MenuItem item = myBottomNavigation.getMenu().getItem(position);
            if (item != null) {
                item.setChecked(true);
            }
        }
    }

    /**
     * Call this method to inflate a custom view to the drawer layout
     *
     * @param headerView Custom view to be inflated
     */
    protected void addDrawerHeaderView(@NonNull View headerView) {
        assertNavigationView();
        // Only one header is kept: while header 0 exists, later calls are ignored.
        if (myNavigationView.getHeaderView(0) == null) {
            myNavigationView.addHeaderView(headerView);
        }
    }

    /**
     * Adds view to navigation view footer
     *
     * @param footerView
     */
    protected void addNavigationControls(@NonNull View footerView) {
        assertNavigationView();
        // The navigation view's layout must contain a navigation_view_controls FrameLayout.
        FrameLayout layout = myNavigationView.findViewById(R.id.navigation_view_controls);
        layout.addView(footerView);
    }

    protected void closeNavigationDrawer() {
        if (myDrawerLayout != null) {
            myDrawerLayout.closeDrawers();
        }
    }

    /**
     * Call this method to remove drawer view in case you have added it using {@link #addDrawerHeaderView(View)}
     *
     * @param removeView Custom view to be removed
     */
    protected void removeDrawerHeaderView(@NonNull View removeView) {
        myNavigationView.removeHeaderView(removeView);
    }

    protected boolean hasNavigationDrawer() {
        return myNavigationView != null;
    }

    /**
     * Call this method from anywhere within the activity to show the top progress bar
     */
    protected void showProgress() {
        // Throws a NullPointerException if the layout has no base_pbrProgress.
        myProgressBar.setVisibility(View.VISIBLE);
    }

    /**
     * Call this method from anywhere within the activity to hide the top progress bar
     */
    protected void hideProgress() {
        myProgressBar.setVisibility(View.GONE);
    }

    /**
     * Called when the navigation drawer has been opened. Does nothing by default.
     *
     * @param view Drawer view that was opened
     */
    protected void onDrawerOpened(View view) {

    }

    protected void openDrawer() {
        // The drawer is on the right edge; every drawer method here uses Gravity.RIGHT.
        myDrawerLayout.openDrawer(Gravity.RIGHT);

        if (!myDrawerLayout.isDrawerOpen(Gravity.RIGHT)) {
            myDrawerLayout.openDrawer(Gravity.RIGHT);
        }
    }

    protected void closeDrawer() {
        if (myDrawerLayout.isDrawerOpen(Gravity.RIGHT)) {
            myDrawerLayout.closeDrawer(Gravity.RIGHT);
        }
    }

    protected void toggleDrawerOpenState() {
        if (myDrawerLayout.isDrawerOpen(Gravity.RIGHT)) {
            closeDrawer();
        } else {
            openDrawer();
        }
    }

    /**
     * Called when a navigation item is clicked, before the drawer is closed.
     * Does nothing by default.
     *
     * @param item Navigation item
     */
    protected void onNavigationItemClick(MenuItem item) {

    }

    /**
     * Apply font to menu item. Make sure that the menu option is called after
     * apply font method is called
     *
     * @param item     Menu item
     * @param typeface Typeface to apply
     */
    protected void applyFontToMenu(MenuItem item, Typeface typeface) {
        SpannableString mNewTitle = new SpannableString(item.getTitle());
        // The span covers the whole title. SPAN_INCLUSIVE_INCLUSIVE extends it to text inserted at
        // either end.
        mNewTitle.setSpan(new CustomTypefaceSpan(typeface), 0, mNewTitle.length(),
                Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        item.setTitle(mNewTitle);
    }

    protected int getStatusBarHeight() {
        int result = 0;
        // The platform dimen is looked up by name. getIdentifier returns 0 when it is missing, and
        // the height then stays 0.
        int resourceId = getResources()
                .getIdentifier("status_bar_height", "dimen", "android");

        if (resourceId > 0) {
            result = getResources().getDimensionPixelSize(resourceId);
        }

        return result;
    }

    private void initClassViews() {
        myBottomNavigation = findViewById(R.id.base_bottomNavigation);
        // Each field is null when the combined layout lacks that id. Most helpers below check for
        // this.
        myCustomTitle = findViewById(R.id.toolbar_title);
        myCustomSubtitle = findViewById(R.id.toolbar_subtitle);
        myToolbarButton = findViewById(R.id.toolbar_button);
        myTabLayout = findViewById(R.id.base_tabLayout);
        myProgressBar = findViewById(R.id.base_pbrProgress);
        myToolbar = findViewById(R.id.base_toolbar);

        if (myToolbar != null) {
            // The toolbar becomes the support action bar, so titles, menus and the Up arrow go
            // through it. Up is handled in onOptionsItemSelected.
            setSupportActionBar(myToolbar);
            ActionBar actionBar = getSupportActionBar();
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
        }

        myDrawerLayout = findViewById(R.id.drawer_mainLayout);

        //If the drawer layout is present then create a toggle for it
        if (myDrawerLayout != null) {
            ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, myDrawerLayout, myToolbar, R.string.drawer_open, R.string.drawer_close) {
                @Override
                public void onDrawerOpened(View view) {
                    super.onDrawerOpened(view);
                    ToolbarActivity.this.onDrawerOpened(view);
                }
            };
            myDrawerLayout.addDrawerListener(toggle);
        }

        myNavigationView = findViewById(R.id.drawer_navMain);
        if (myNavigationView != null) {
            applyFontToNavigationView();
            TextView txtVersion = myNavigationView.findViewById(R.id.navigation_view_app_version);
            // Requires navigation_view_app_version inside the navigation view.
            txtVersion.setText(getString(R.string.app_version, AppUtils.getAppVersion()));

            //Set the listener
            myNavigationView.setNavigationItemSelectedListener(new NavigationView.OnNavigationItemSelectedListener() {
                @Override
                public boolean onNavigationItemSelected(@NonNull MenuItem item) {
                    // The subclass hook runs before the drawer closes. Returning true shows the
                    // item as selected.
                    ToolbarActivity.this.onNavigationItemClick(item);
                    myDrawerLayout.closeDrawer(Gravity.RIGHT);
                    return true;
                }
            });
        }
    }

    /**
     * Applies the app wide typeface to the navigation menu items and their sub menu items
     */
    private void applyFontToNavigationView() {
        Typeface typeface = ViewUtils.getAppWideTypeface(this);
        // With no typeface returned, the menu keeps its default fonts.
        if (typeface != null) {
            Menu menu = myNavigationView.getMenu();
            for (int i = 0; i < menu.size(); i++) {
                MenuItem mi = menu.getItem(i);
                applyFontToMenu(mi, typeface);

                //This logic makes an assumption that a group menu item
                // will not have any sub children
                SubMenu subMenu = mi.getSubMenu();
                // Only one level of sub menus is walked.
                if (subMenu != null && subMenu.size() > 0) {
                    for (int j = 0; j < subMenu.size(); j++) {
                        MenuItem subMenuItem = subMenu.getItem(j);
                        applyFontToMenu(subMenuItem, typeface);
                    }
                }
            }
        }
    }

    private boolean getBooleanValue(Bundle metaData, int key, boolean defaultValue) {
        return metaData != null ? metaData.getBoolean(getString(key), defaultValue) : defaultValue;
    }

    private void assertNavigationView() {
        // Fails fast when the layout has no drawer_navMain.
        if (myNavigationView == null) {
            throw new RuntimeException("No navigation drawer exists on this activity. Make sure you have set @string/activity_metadata_showDrawer in the metadata tag to true for this activity");
        }
    }
}
