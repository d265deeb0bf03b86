package com.gardenor.ccgsocle.activities.webview;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.gardenor.ccgsocle.activities.base.BaseToolbarActivity;
import com.gardenor.ccgsocle.fragments.webview.WebViewFragment;
import com.gardenor.ccgsocle.utils.BundleManager;
import com.gardenor.core.coordinator.models.EasyToolbarParams;

/**
 * A web page in the app under a toolbar with its title. The URI and the title come from the
 * intent; subclasses may set mTitle before onCreate.
 */
public class WebViewActivity extends BaseToolbarActivity {

    protected Uri mUri;
    protected String mTitle;

    public static void openMe(Context context, String url) {
        openMe(context, null, Uri.parse(url));
    }

    public static void openMe(Context context, Uri uri) {
        openMe(context, null, uri);
    }

    public static void openMe(Context context, String title, Uri uri) {
        context.startActivity(getOpenIntent(context, WebViewActivity.class, title, uri));
    }

    protected static Intent getOpenIntent(Context context, Class<? extends WebViewActivity> activityClass, String title, Uri uri) {
        Intent intent = new Intent(context, activityClass);
        new BundleManager().attachUri(uri).attachString(title).into(intent);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Read before super.onCreate: the delegate asks for the content fragment while creating.
        BundleManager bundleManager = new BundleManager().from(this);
        mUri = bundleManager.extractUri();
        if (mTitle == null) {
            mTitle = bundleManager.extractString();
        }
        super.onCreate(savedInstanceState);
        activateHomeAsUp();
    }

    @Override
    public Fragment getContentFragment() {
        return WebViewFragment.getInstance(mUri);
    }

    @Override
    public EasyToolbarParams createToolbarParams() {
        EasyToolbarParams params = new EasyToolbarParams();
        params.title = mTitle != null ? mTitle : "";
        params.isCollapsing = false;
        return params;
    }

    /**
     * Back goes back in the page history first.
     */
    @Override
    public void onBackPressed() {
        Fragment fragment = getSupportFragmentManager().findFragmentByTag("EASY_CONTENT_FRAGMENT_TAG");
        if (fragment instanceof WebViewFragment && ((WebViewFragment) fragment).handleBack()) {
            return;
        }
        super.onBackPressed();
    }
}
