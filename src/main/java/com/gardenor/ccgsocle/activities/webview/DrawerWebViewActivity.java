/*
 * Opens a drawer web page in a DrawerWebViewFragment instead of the plain web fragment, and reuses
 * WebViewActivity's intent layout, title handling and back behavior.
 */
package com.gardenor.ccgsocle.activities.webview;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.fragment.app.Fragment;

import com.gardenor.ccgsocle.fragments.webview.DrawerWebViewFragment;
import com.gardenor.ccgsocle.utils.BundleManager;

/**
 * Web pages of the drawer (privacy, account pages of the theater site, FAQ...).
 */
public class DrawerWebViewActivity extends WebViewActivity {

    public static void openMe(Context context, String title, Uri uri) {
        context.startActivity(getOpenIntent(context, title, uri));
    }

    public static Intent getOpenIntent(Context context, String title, Uri uri) {
        return getOpenIntent(context, DrawerWebViewActivity.class, title, uri);
    }

    @Override
    public Fragment getContentFragment() {
        // mUri is set by WebViewActivity.onCreate before the base creation runs. Only the URI goes
        // to the fragment; the title stays in the toolbar.
        DrawerWebViewFragment fragment = new DrawerWebViewFragment();
        new BundleManager().attachUri(mUri).into(fragment);
        return fragment;
    }
}
