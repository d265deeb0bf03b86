/*
 * Builds and drives the app's navigation drawer: it fills the navigation view with a menu, a
 * header and a footer that match the user's login and loyalty state, and it routes taps on menu
 * items to screens, web pages or dialogs. The constructor sets up the navigation view first and
 * then attaches the drawer toggle and an analytics listener to the drawer layout. setLoggedIn and
 * setLoggedOut rebuild the menu and header in place when the login state changes, and they only
 * change the footer's visibility. Every handler reads the shared UserManager.INSTANCE and
 * LocalityManager state at the moment it runs.
 */
package com.gardenor.ccgsocle.delegates;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.MenuRes;
import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.navigation.NavigationView;
import com.gardenor.analytics.TagManager;
import com.gardenor.ccgsocle.BaseMainApplication;
import com.gardenor.ccgsocle.R;
import com.gardenor.ccgsocle.activities.cardholder.CardsHolderActivity;
import com.gardenor.ccgsocle.activities.drawer.PersonalInfosActivity;
import com.gardenor.ccgsocle.activities.settings.SettingsActivity;
import com.gardenor.ccgsocle.activities.webview.DrawerWebViewActivity;
import com.gardenor.ccgsocle.data.BaseUserManager;
import com.gardenor.ccgsocle.data.LocalityManager;
import com.gardenor.ccgsocle.data.UserManager;
import com.gardenor.ccgsocle.utils.ShareUtil;
import com.gardenor.ccgsocle.views.drawer.LoginDrawerHeaderView;
import com.gardenor.ccgsocle.views.drawer.LogoutDrawerHeaderView;
import com.gardenor.core.coordinator.delegates.EasyCoordinatorDrawerActivityDelegate;
import com.gardenor.core.navigation.views.EasyNavigationView;
import com.gardenor.util.view.font.FontTextView;

import io.didomi.sdk.Didomi;
import io.didomi.sdk.exceptions.DidomiNotReadyException;

/**
 * This is the code behind the Drawer. Its handle the Drawer behaviors
 */
public class DrawerDelegate {

    /**
     * Path fragments for the web pages. Each one is appended directly after the current secondary
     * locality's base URL and followed by APP_ANDROID_URL_SUFFIX.
     */
    private static final String CGU = "fid/cgu/";
    private static final String CONTACT = "contact/";
    private static final String FAQ = "fid/faq/";
    private static final String GIFT_SHOP = "fid/catalogue/";
    private static final String LOST_CARD = "fid/carte-perdue/";
    private static final String MY_POINTS = "fid/points/";
    private static final String APP_ANDROID_URL_SUFFIX = "?app=android";

    /**
     * The activity passed to the constructor. It is used to start activities, build views and
     * dialogs, and look up resources.
     */
    private Context mContext;
    /**
     * Holds the header that is currently attached, so updateDrawerNavigationView can remove
     * exactly that view before it adds a replacement.
     */
    private View mDrawerHeaderView;
    /**
     * Added to the navigation view once, in setupNavigationView. After that, only its visibility
     * changes.
     */
    private View mDrawerFooterView;
    private DrawerLayout mDrawerLayout;
    private EasyNavigationView mNavigationView;

    /**
     * Returns true for each handled item id, which lets the navigation view mark that item as
     * selected. Any other id falls through to return false.
     */
    private NavigationView.OnNavigationItemSelectedListener mNavigationItemSelectedListener = new NavigationView.OnNavigationItemSelectedListener() {
        @Override
        public boolean onNavigationItemSelected(MenuItem menuItem) {
            switch (menuItem.getItemId()) {
                case R.id.privacy:
                    // The privacy and advertising ID pages load from bundled assets instead of the
                    // locality URL, so they open without a network base address.
                    DrawerWebViewActivity.openMe(mContext, mContext.getString(R.string.privacy_policy), Uri.parse("file:///android_asset/legal/privacy_fr.html"));
                    return true;
                case R.id.ad_ids:
                    DrawerWebViewActivity.openMe(mContext, mContext.getString(R.string.advertising_ids), Uri.parse("file:///android_asset/legal/ad_ids_fr.html"));
                    return true;
                case R.id.consent:
                    try {
                        // The current activity is cast to AppCompatActivity for the preferences
                        // screen. If the consent SDK is not ready, the exception is only printed,
                        // no screen opens, and the item still counts as handled.
                        Didomi.getInstance().showPreferences((AppCompatActivity) BaseMainApplication.instance.getCurrentActivity());
                    } catch (DidomiNotReadyException e) {
                        e.printStackTrace();
                    }
                    return true;
                case R.id.personal_infos:
                    PersonalInfosActivity.openMe(mContext);
                    return true;
                case R.id.my_points:
                    // The URL is built by plain concatenation. For example, a locality base of
                    // base/ gives base/fid/points/?app=android, so the base must already end with
                    // a slash.
                    DrawerWebViewActivity.openMe(mContext, mContext.getResources().getString(R.string.my_points), Uri.parse(LocalityManager.get().getCurrentSecondaryLocality().getUrl() + MY_POINTS + APP_ANDROID_URL_SUFFIX));
                    return true;
                case R.id.cards_holder:
                    CardsHolderActivity.openMe(mContext);
                    return true;
                case R.id.card_lost:
                    DrawerWebViewActivity.openMe(mContext, mContext.getResources().getString(R.string.card_lost), Uri.parse(LocalityManager.get().getCurrentSecondaryLocality().getUrl() + LOST_CARD + APP_ANDROID_URL_SUFFIX));
                    return true;
                case R.id.gift_shop:
                    DrawerWebViewActivity.openMe(mContext, mContext.getResources().getString(R.string.gifts), Uri.parse(LocalityManager.get().getCurrentSecondaryLocality().getUrl() + GIFT_SHOP + APP_ANDROID_URL_SUFFIX));
                    return true;
                case R.id.faq:
                    DrawerWebViewActivity.openMe(mContext, mContext.getResources().getString(R.string.faq), Uri.parse(LocalityManager.get().getCurrentSecondaryLocality().getUrl() + FAQ + APP_ANDROID_URL_SUFFIX));
                    return true;
                case R.id.general_sell_conditions:
                    DrawerWebViewActivity.openMe(mContext, mContext.getResources().getString(R.string.general_sell_conditions), Uri.parse(LocalityManager.get().getCurrentSecondaryLocality().getUrl() + CGU + APP_ANDROID_URL_SUFFIX));
                    return true;
                case R.id.contact_us:
                    BaseUserManager manager = UserManager.INSTANCE;
                    boolean loggedIn = manager.isLoggedIn();
                    // loggedIn is checked first, so getUser() is not called for a logged-out user.
                    // Only logged-in loyal users get the choice dialog; everyone else goes
                    // straight to the contact web page.
                    boolean userIsLoyal = loggedIn && manager.getUser().isLoyal();
                    if (userIsLoyal) {
                        openContactUsDialog();
                    } else {
                        DrawerWebViewActivity.openMe(mContext, mContext.getResources().getString(R.string.contact), Uri.parse(LocalityManager.get().getCurrentSecondaryLocality().getUrl() + CONTACT + APP_ANDROID_URL_SUFFIX));
                    }
                    return true;
                case R.id.settings:
                    SettingsActivity.openMe(mContext);
                    return true;
                case R.id.logout:
                    // The logout broadcast puts back the logged-out header and menu.
                    UserManager.INSTANCE.logout();
                    return true;
            }
            return false;
        }
    };

    /**
     * setupNavigationView runs first, so the menu, header and footer exist before any drawer
     * listener can fire.
     */
    public DrawerDelegate(Activity activity, EasyCoordinatorDrawerActivityDelegate drawerActivityDelegate) {
        mContext = activity;
        setupNavigationView(drawerActivityDelegate);
        mDrawerLayout = drawerActivityDelegate.getDrawerLayout();
        // The toggle is registered as a drawer listener so the toolbar's drawer icon follows the
        // drawer as it opens and closes.
        ActionBarDrawerToggle drawerToggle = new ActionBarDrawerToggle(activity, mDrawerLayout, drawerActivityDelegate.getEasyToolbar(), R.string.open, R.string.close);
        mDrawerLayout.addDrawerListener(drawerToggle);
        mDrawerLayout.addDrawerListener(new DrawerLayout.DrawerListener() {
            @Override
            public void onDrawerSlide(@NonNull View drawerView, float slideOffset) {
                // Do nothing
            }

            @Override
            public void onDrawerOpened(@NonNull View drawerView) {
                // The account screen is tagged only when a logged-in user opens the drawer.
                // Opening it while logged out sends nothing.
                if (UserManager.INSTANCE.isLoggedIn()) {
                    TagManager.ga().screen("My_Account").tag();
                }
            }

            @Override
            public void onDrawerClosed(@NonNull View drawerView) {

            }

            @Override
            public void onDrawerStateChanged(int newState) {

            }
        });
        // Syncs the toggle's icon with the drawer's current open or closed state. It runs after
        // the toggle is registered as a listener.
        drawerToggle.syncState();
    }

    /**
     * Reads the label declared for the application through the package manager and returns it as a
     * plain string.
     */
    public static String getApplicationName(Context context) {
        return context.getApplicationInfo().loadLabel(context.getPackageManager()).toString();
    }

    private void setupNavigationView(EasyCoordinatorDrawerActivityDelegate drawerActivityDelegate) {
        mNavigationView = drawerActivityDelegate.getEasyNavigationView();
        // Picks the menu from the current login state. The loyalty flag guards against a null
        // user, but getDrawerMenu does not use that flag.
        mNavigationView.inflateMenu(getDrawerMenu(UserManager.INSTANCE.isLoggedIn(), UserManager.INSTANCE.getUser() != null && UserManager.INSTANCE.getUser().isLoyal()));
        mNavigationView.setItemIconTintList(null);
        mNavigationView.setItemTextColor(ContextCompat.getColorStateList(mContext, R.color.textColorDark));
        mDrawerHeaderView = getDrawerHeaderView();
        mNavigationView.addHeaderView(mDrawerHeaderView);
        mDrawerFooterView = getDrawerFooterView();
        // The footer shows for a logged-in user who is not loyal, as in setLoggedIn. setLoggedOut
        // hides it again.
        mDrawerFooterView.setVisibility(UserManager.INSTANCE.isLoggedIn() && !UserManager.INSTANCE.getUser().isLoyal() ? View.VISIBLE : View.GONE);
        mNavigationView.addView(mDrawerFooterView);
        mNavigationView.setNavigationItemSelectedListener(mNavigationItemSelectedListener);
    }

    /**
     * Shows three choices: the positive button starts the intent built by ShareUtil, the negative
     * button opens the contact web page, and the neutral button only dismisses the dialog.
     */
    private void openContactUsDialog() {
        new AlertDialog.Builder(mContext, R.style.DialogStyle)
                .setTitle(R.string.contact_us_dialog_title)
                .setMessage(R.string.your_request_concerns)
                .setPositiveButton(R.string.my_fidelity_card, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent intent = ShareUtil.buildContactUsDrawer(mContext, "contact@cinema-app.example");
                        mContext.startActivity(intent);
                    }
                })
                .setNegativeButton(R.string.another_topic, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Opens the same contact page that non-loyal users reach directly from the
                        // menu item.
                        DrawerWebViewActivity.openMe(mContext, mContext.getResources().getString(R.string.contact), Uri.parse(LocalityManager.get().getCurrentSecondaryLocality().getUrl() + CONTACT + APP_ANDROID_URL_SUFFIX));
                    }
                })
                .setNeutralButton(R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .show();
    }

    /**
     * Logged-out users get a plain header. Logged-in users get a header filled with the current
     * user's data, so the user must not be null here.
     */
    private View getDrawerHeaderView() {
        if (!UserManager.INSTANCE.isLoggedIn()) {
            return new LogoutDrawerHeaderView(mContext);
        } else {
            LoginDrawerHeaderView loginDrawerHeaderView = new LoginDrawerHeaderView(mContext);
            loginDrawerHeaderView.setData(UserManager.INSTANCE.getUser());
            return loginDrawerHeaderView;
        }
    }

    /**
     * Each call builds a new, unattached text view. Calling it again does not return the footer
     * already added by setupNavigationView.
     */
    public View getDrawerFooterView() {
        Resources resources = mContext.getResources();
        TextView footerView = new FontTextView(mContext);
        // The format string's single argument is filled with an empty string.
        String activateCardString = resources.getString(R.string.activate_card_on_site_and_access_fidelity, "");
        footerView.setText(activateCardString);
        footerView.setTextColor(ContextCompat.getColor(mContext, R.color.textColorLabel));
        footerView.setGravity(Gravity.CENTER);
        // Full width with bottom gravity. Inside the navigation view's frame layout, this pins the
        // text to the bottom of the drawer, with side and top-bottom padding as margins.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
        layoutParams.setMargins(resources.getDimensionPixelSize(R.dimen.common_padding_side), resources.getDimensionPixelSize(R.dimen.common_padding_top_bottom), resources.getDimensionPixelSize(R.dimen.common_padding_side), resources.getDimensionPixelSize(R.dimen.common_padding_top_bottom));
        footerView.setLayoutParams(layoutParams);
        return footerView;
    }

    /**
     * Requires a logged-in user, because getUser() is dereferenced directly. For example, a loyal
     * user hides the footer and gets the logged-in menu, while a non-loyal user shows the footer.
     */
    public void setLoggedIn() {
        boolean isLoyal = UserManager.INSTANCE.getUser().isLoyal();
        mDrawerFooterView.setVisibility(isLoyal ? View.GONE : View.VISIBLE);
        updateDrawerNavigationView(true, isLoyal);
    }

    /**
     * Always hides the footer and switches to the logged-out menu and header.
     */
    public void setLoggedOut() {
        mDrawerFooterView.setVisibility(View.GONE);
        updateDrawerNavigationView(false, false);
    }

    /**
     * Clears the menu and removes the old header before inflating the new ones, so items and
     * headers do not pile up. The new header is chosen from UserManager's current state, not from
     * the isLoggedIn argument.
     */
    private void updateDrawerNavigationView(boolean isLoggedIn, boolean isLoyal) {
        mNavigationView.getMenu().clear();
        mNavigationView.removeHeaderView(mDrawerHeaderView);
        mDrawerHeaderView = getDrawerHeaderView();
        mNavigationView.inflateMenu(getDrawerMenu(isLoggedIn, isLoyal));
        mNavigationView.addHeaderView(mDrawerHeaderView);
    }

    /**
     * Only the login flag decides the menu: logged in gives drawer_view_login_without_fid, logged
     * out gives drawer_view_logout.
     */
    @MenuRes
    private int getDrawerMenu(boolean isLoggedIn, boolean isLoyal) {
        if (isLoggedIn) {
            return R.menu.drawer_view_login_without_fid;
        } else {
            return R.menu.drawer_view_logout;
        }
    }
}
