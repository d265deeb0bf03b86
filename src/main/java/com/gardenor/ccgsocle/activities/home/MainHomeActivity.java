/*
 * Hosts the five home tabs in one screen. The first tab comes from the saved state, then from the
 * intent's bundle, and otherwise defaults to "on display"; it is read before super.onCreate so
 * that getContentFragment can build the first fragment. Later tab changes arrive from the bottom
 * bar (onTabSelected) or from a new intent (onNewIntent) and go through showTab, which swaps the
 * fragment under the content tag. mTabType records the current tab and is saved across recreation,
 * while mDateStr carries an optional deep-link day to OnDisplayFragment. A login receiver on
 * UserManager keeps the drawer header in step; it is registered in onCreate and removed in
 * onDestroy.
 */
package com.gardenor.ccgsocle.activities.home;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.GravityCompat;
import androidx.fragment.app.Fragment;

import com.gardenor.ccgsocle.R;
import com.gardenor.ccgsocle.activities.base.BaseToolbarActivity;
import com.gardenor.ccgsocle.activities.express.ExpressReservationActivity;
import com.gardenor.ccgsocle.data.DeepLinkResolver;
import com.gardenor.ccgsocle.data.LoginBroadcastReceiver;
import com.gardenor.ccgsocle.data.UserManager;
import com.gardenor.ccgsocle.data.UserPreferences;
import com.gardenor.ccgsocle.delegates.DrawerDelegate;
import com.gardenor.ccgsocle.fragments.home.EventsFragment;
import com.gardenor.ccgsocle.fragments.home.MyTicketsFragment;
import com.gardenor.ccgsocle.fragments.home.OnDisplayFragment;
import com.gardenor.ccgsocle.fragments.home.ToComeFragment;
import com.gardenor.ccgsocle.fragments.home.mytheater.PagedMyTheaterFragment;
import com.gardenor.ccgsocle.fragments.mytickets.CurrentOrdersFragment;
import com.gardenor.ccgsocle.utils.BundleManager;
import com.gardenor.ccgsocle.views.bottombar.BaseBottomBar;
import com.gardenor.ccgsocle.views.bottombar.BottomBar;
import com.gardenor.ccgsocle.views.toolbar.HomeToolbar;
import com.gardenor.core.coordinator.delegates.EasyCoordinatorActivityDelegate;
import com.gardenor.core.coordinator.delegates.EasyCoordinatorDrawerActivityDelegate;
import com.gardenor.core.coordinator.models.EasyToolbarParams;
import com.gardenor.core.floatingactionbutton.views.EasyFloatingActionButton;
import com.gardenor.core.share.managers.EasySharerManager;

/**
 * Home screen: the home toolbar, the drawer (DrawerDelegate), the bottom bar whose five tabs each
 * show their fragment in the content container, and the express button over the "on display" tab.
 * Its intents open HomeActivity, which adds the options menu.
 */
public class MainHomeActivity extends BaseToolbarActivity implements BaseBottomBar.OnTabSelectedListener {

    /**
     * These tab keys serve as bottom bar tab ids, as intent extras through BundleManager, as saved
     * state and as the cases of createTabFragment, so all of these must stay in step.
     */
    private static final String ON_DISPLAY = "ON_DISPLAY";
    private static final String COMING_SOON = "COMING_SOON";
    private static final String EVENTS = "EVENTS";
    private static final String TICKETS = "TICKETS";
    private static final String MY_CINEMA = "MY_CINEMA";

    /**
     * Bundle key of the current tab in the saved instance state.
     */
    private static final String STATE_TAB = "state_tab";

    /**
     * Key of the tab on screen; it is restored first from saved state, then from the intent.
     */
    private String mTabType;
    /**
     * The day asked for the "on display" tab, in deep-link format, or null when none was asked; it
     * is passed to every OnDisplayFragment created.
     */
    private String mDateStr;
    private BottomBar mBottomBar;
    private EasyFloatingActionButton mExpressButton;
    private DrawerDelegate mDrawerDelegate;

    /**
     * The receiver is created when the field is initialised, but its callbacks use
     * mDrawerDelegate, which only exists once onCreate has built it; registration therefore waits
     * until after that.
     */
    private final LoginBroadcastReceiver mLoginReceiver = new LoginBroadcastReceiver(UserManager.INSTANCE) {
        @Override
        public void onLoginSuccess(boolean isNewUser) {
            mDrawerDelegate.setLoggedIn();
        }

        // A failed login changes nothing in the drawer.
        @Override
        public void onLoginError() {
        }

        @Override
        public void onLogout() {
            mDrawerDelegate.setLoggedOut();
        }
    };

    //region Open

    public static void openMe(Context context) {
        // The usual entry point: the "on display" tab with no day.
        context.startActivity(getIntentWithTabType(context, ON_DISPLAY));
    }

    public static void openMeWithType(Context context, String tabType) {
        context.startActivity(getIntentWithTabType(context, tabType));
    }

    /**
     * dateStr is in the deep-link format; it selects the day of the "on display" tab.
     */
    public static void openMeWithTypeAndDate(Context context, String tabType, String dateStr) {
        // The day string travels in the same intent as the tab, and onCreate or onNewIntent reads
        // it back with extractString.
        Intent intent = getIntentWithTabType(context, tabType);
        new BundleManager().attachString(dateStr).into(intent);
        context.startActivity(intent);
    }

    /**
     * Brings back the home screen already open (or opens it) on the given tab.
     */
    public static Intent getIntentWithTabType(Context context, String tabType) {
        // Points at HomeActivity, the subclass, not this class. With CLEAR_TOP and SINGLE_TOP, an
        // instance already in the task has the activities above it closed and gets the intent in
        // onNewIntent instead of being recreated.
        Intent intent = new Intent(context, HomeActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        new BundleManager().attachBottomBarTab(tabType).into(intent);
        return intent;
    }

    //endregion

    //region Permissions (share of a current order)

    /**
     * Asked through the fragment so that its onRequestPermissionsResult gets the answer.
     */
    public static void requestWriteExternalStoragePermission(AppCompatActivity activity, int requestCode, CurrentOrdersFragment fragment) {
        fragment.requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, requestCode);
    }

    /**
     * Opens the share sheet; the fragment adapts the shared intent to the target picked.
     */
    public static void onPermissionsGrant(CurrentOrdersFragment fragment) {
        // Only the MIME type is set here; no text or extra is added.
        Intent baseIntent = new Intent(Intent.ACTION_SEND).setType("text/plain");
        EasySharerManager.share(fragment.requireActivity(), baseIntent, fragment.getString(R.string.share_order), fragment);
    }

    //endregion

    //region Life cycle

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Read before super.onCreate: the delegate asks for the content fragment while creating.
        BundleManager bundleManager = new BundleManager().from(this);
        // A restored tab wins over the intent's tab, so a recreation keeps the tab the user last
        // picked rather than the one first asked for.
        mTabType = savedInstanceState != null ? savedInstanceState.getString(STATE_TAB) : bundleManager.extractBottomBarTab();
        // Example: an intent with no tab extra and no saved state gives null here, so "on display"
        // is shown.
        if (mTabType == null) {
            mTabType = ON_DISPLAY;
        }
        // Read from the intent even when restoring, so the day from the launching link is kept
        // after recreation.
        mDateStr = bundleManager.extractString();

        super.onCreate(savedInstanceState);

        // Added after super.onCreate, once the base activity has set up its toolbar; the empty
        // title of createToolbarParams leaves the space to this view.
        getEasyToolbar().addView(new HomeToolbar(this));

        // The cast holds because createDelegate returns an EasyCoordinatorDrawerActivityDelegate;
        // onBackPressed relies on the same cast.
        mDrawerDelegate = new DrawerDelegate(this, (EasyCoordinatorDrawerActivityDelegate) getEasyDelegate());
        // Registered only now that mDrawerDelegate exists, since the receiver's callbacks call it.
        UserManager.INSTANCE.registerListener(mLoginReceiver);

        // Both views are added before selectTab, so the bar already has its tabs and
        // mExpressButton exists if selecting the tab leads to showTab.
        addBottomBar();
        addExpressButton();
        // Only marks the tab in the bar: super.onCreate already placed its fragment through
        // getContentFragment, and should the bar report it to onTabSelected, showTab returns early
        // because mTabType already matches.
        mBottomBar.selectTab(mTabType);

        // A link that came before any locality was chosen (first run) opens now, over the home.
        if (savedInstanceState == null) {
            // Reached only on a fresh start, so a recreation never opens the stored link a second
            // time.
            Uri uriToOpen = UserPreferences.INSTANCE.getUriToOpen(this);
            if (uriToOpen != null) {
                // Cleared before opening, so the stored link is dropped even if opening it throws
                // or leaves this screen.
                UserPreferences.INSTANCE.addUriToOpen(this, null);
                DeepLinkResolver.openFromUri(this, uriToOpen, false);
            }
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Kept as the current intent so that later getIntent calls see the new extras, not the
        // first ones.
        setIntent(intent);
        BundleManager bundleManager = new BundleManager().from(intent);
        String tabType = bundleManager.extractBottomBarTab();
        // Overwritten every time: a new intent without a day clears the day of an earlier link.
        mDateStr = bundleManager.extractString();
        // An intent without a tab changes nothing on screen.
        if (tabType != null) {
            // A day forces the swap even when that tab is already shown, so "on display" is
            // rebuilt for that day; without a day, asking for the current tab again is skipped.
            showTab(tabType, mDateStr != null);
            mBottomBar.selectTab(tabType);
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // The user may have changed on another screen (personal info): the header shows it anew.
        if (UserManager.INSTANCE.isLoggedIn()) {
            mDrawerDelegate.setLoggedIn();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // In onCreate this value is restored ahead of the intent's tab.
        outState.putString(STATE_TAB, mTabType);
    }

    @Override
    protected void onDestroy() {
        // Removed before super.onDestroy, so no login callback reaches the drawer of a destroyed
        // screen.
        UserManager.INSTANCE.unregisterListener(mLoginReceiver);
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // Back first closes an open drawer; only when the drawer is closed does it leave the
        // screen.
        if (((EasyCoordinatorDrawerActivityDelegate) getEasyDelegate()).getDrawerLayout().isDrawerOpen(GravityCompat.START)) {
            ((EasyCoordinatorDrawerActivityDelegate) getEasyDelegate()).getDrawerLayout().closeDrawer(GravityCompat.START);
        } else {
            super.onBackPressed();
        }
    }

    //endregion

    //region Coordinator

    @Override
    protected EasyCoordinatorActivityDelegate createDelegate() {
        // A drawer-capable delegate; every cast to EasyCoordinatorDrawerActivityDelegate in this
        // class depends on it.
        return new EasyCoordinatorDrawerActivityDelegate();
    }

    @Override
    public Fragment getContentFragment() {
        // Called by the base activity while it is being created, with mTabType already set in
        // onCreate.
        return createTabFragment(mTabType);
    }

    @Override
    public EasyToolbarParams createToolbarParams() {
        // The home toolbar view shows the brand instead of a title.
        EasyToolbarParams params = new EasyToolbarParams();
        params.title = "";
        params.isCollapsing = false;
        return params;
    }

    //endregion

    //region Tabs

    @Override
    public void onTabSelected(String tabType) {
        // A tap never forces a swap, so tapping the current tab leaves its fragment as it is.
        showTab(tabType, false);
    }

    /**
     * Replaces the fragment in the content container by the one of the tab. The same tab is kept
     * as it is unless a new day is asked for "on display".
     */
    private void showTab(String tabType, boolean force) {
        // Tabs are compared by key, so force only makes a difference for the tab already shown.
        if (tabType.equals(mTabType) && !force) {
            return;
        }
        mTabType = tabType;
        // The button is hidden when leaving "on display" but not shown again on returning;
        // showExpressButton does that once the list has loaded.
        if (!ON_DISPLAY.equals(tabType)) {
            mExpressButton.hide();
        }
        // Uses the same tag as the base delegate's content fragment, so lookups by
        // CONTENT_FRAGMENT_TAG find the current tab's fragment; commit() applies the replacement
        // asynchronously.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.easy_content_container, createTabFragment(tabType), EasyCoordinatorActivityDelegate.CONTENT_FRAGMENT_TAG)
                .commit();
    }

    protected Fragment createTabFragment(String tabType) {
        // Any key not listed falls to the default case and gets the "on display" fragment.
        switch (tabType) {
            case COMING_SOON:
                return ToComeFragment.getInstance();
            case EVENTS:
                return EventsFragment.getInstance();
            case TICKETS:
                return MyTicketsFragment.getInstance();
            case MY_CINEMA:
                return PagedMyTheaterFragment.getInstance();
            case ON_DISPLAY:
            default:
                // mDateStr may be null here.
                return OnDisplayFragment.getInstance(mDateStr);
        }
    }

    private void addBottomBar() {
        mBottomBar = new BottomBar(this);
        // Tabs appear in the order they are added; the keys given to addTab are the ones selectTab
        // takes and onTabSelected reports.
        mBottomBar.addTab(ON_DISPLAY, R.drawable.ic_tab_on_display, R.string.tab_on_display);
        mBottomBar.addTab(COMING_SOON, R.drawable.ic_tab_coming_soon, R.string.tab_coming_soon);
        mBottomBar.addTab(EVENTS, R.drawable.ic_tab_events, R.string.tab_events);
        mBottomBar.addTab(TICKETS, R.drawable.ic_tab_tickets, R.string.tab_tickets);
        mBottomBar.addTab(MY_CINEMA, R.drawable.ic_tab_my_cinema, R.string.tab_my_cinema);
        mBottomBar.setOnTabSelectedListener(this);

        // The same height is used for the content padding and for the express button's bottom
        // margin, which keeps both above the bar.
        int barHeight = getResources().getDimensionPixelSize(R.dimen.home_bottom_bar_height);
        CoordinatorLayout.LayoutParams params = new CoordinatorLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, barHeight);
        // Pinned to the bottom of the coordinator layout, over the content.
        params.gravity = Gravity.BOTTOM;
        getEasyCoordinatorLayout().addView(mBottomBar, params);

        // The tab content ends above the bar.
        View contentContainer = findViewById(R.id.easy_content_container);
        // If the layout has no such container, only the padding step is skipped.
        if (contentContainer != null) {
            // Only the bottom padding changes; the other sides keep their values.
            contentContainer.setPadding(contentContainer.getPaddingLeft(), contentContainer.getPaddingTop(),
                    contentContainer.getPaddingRight(), barHeight);
        }
    }

    private void addExpressButton() {
        mExpressButton = new EasyFloatingActionButton(this);
        mExpressButton.setImageResource(R.drawable.fab_express_reserve);
        mExpressButton.setContentDescription(getString(R.string.express_showtime));
        // Shared-element name for the transition; the button itself is passed to
        // ExpressReservationActivity.openMe on click.
        mExpressButton.setTransitionName(getString(R.string.transition_express_button));
        mExpressButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ExpressReservationActivity.openMe(MainHomeActivity.this, mExpressButton);
            }
        });
        int margin = getResources().getDimensionPixelSize(R.dimen.home_fab_margin);
        CoordinatorLayout.LayoutParams params = new CoordinatorLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.BOTTOM | Gravity.END;
        // Example: with margin m and bar height h, the bottom margin is m + h, so the button sits
        // m above the bar.
        params.setMargins(margin, margin, margin, margin + getResources().getDimensionPixelSize(R.dimen.home_bottom_bar_height));
        // Starts hidden: only showExpressButton makes it appear, and only on the "on display" tab.
        mExpressButton.setVisibility(View.GONE);
        getEasyCoordinatorLayout().addView(mExpressButton, params);
    }

    /**
     * Called by the "on display" tab once its list is loaded.
     */
    public void showExpressButton() {
        // A late call that arrives after the user has switched tabs is ignored.
        if (ON_DISPLAY.equals(mTabType)) {
            mExpressButton.show();
        }
    }

    //endregion
}
