/*
 * Entry screen for incoming URIs. onCreate routes each URI and then always finishes, leaving
 * nothing on screen. A URI that is null or unrecognised is dropped. If the application flag is set
 * or the URI carries a theaters parameter, the splash screen opens. If there is no current
 * locality, the URI is saved and the first-time locality selector opens. Otherwise
 * DeepLinkResolver opens it directly.
 */
package com.gardenor.ccgsocle.activities.base;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.gardenor.ccgsocle.BaseMainApplication;
import com.gardenor.ccgsocle.activities.home.BaseSplashActivity;
import com.gardenor.ccgsocle.activities.selector.LocalitySelectorActivity;
import com.gardenor.ccgsocle.data.DeepLinkResolver;
import com.gardenor.ccgsocle.data.LocalityManager;
import com.gardenor.ccgsocle.data.UserPreferences;

public class UriHandlerActivity extends BaseActivity {

    //region Override

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Uri uriData = getIntent().getData();
        if (uriData != null && (DeepLinkResolver.isCCGDeeplink(uriData) || DeepLinkResolver.isValidHost(uriData))) {
            // For example, a URI ending in ?theaters=12 gives a non-null query parameter, so it
            // goes to the splash screen even when a locality is already set.
            if (BaseMainApplication.sShouldRequestTokenUserAndStuff || shouldUpdateLocation(uriData)) {
                BaseSplashActivity.openMe(this, uriData);
            } else if (LocalityManager.get().getCurrentLocality() == null) {
                // The URI is stored before the selector opens.
                UserPreferences.INSTANCE.addUriToOpen(this, uriData);
                LocalitySelectorActivity.openFirstTimeEver(this);
            } else {
                getIntent().getBooleanExtra("LOCALYTICS_PUSH", false);
                DeepLinkResolver.openFromUri(this, uriData);
            }
            finish();
        } else {
            finish();
        }
    }

    /**
     * True whenever the key is present, even with an empty value, because getQueryParameter
     * returns an empty string rather than null in that case.
     */
    private boolean shouldUpdateLocation(Uri uri) {
        return uri.getQueryParameter("theaters") != null;
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // Only replaces the stored intent; routing happens in onCreate, so a URI delivered here is
        // not routed again.
        setIntent(intent);
    }

    //endregion
}
