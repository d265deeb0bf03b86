package com.gardenor.ccgsocle;

import android.app.Activity;
import android.content.Context;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.preference.PreferenceManager;

import com.batch.android.Batch;
import com.batch.android.BatchTagCollectionsFetchListener;
import com.bratadex.model.interfaces.ITheater;
import com.gardenor.ccgsocle.activities.base.BaseActivity;
import com.gardenor.ccgsocle.data.LocalityManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowDialog;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import io.didomi.sdk.Didomi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * Each screen sets up the consent UI and listens to consent changes; the user's choice in the
 * consent preferences (drawer) opts push (Batch) out, wiping the user data kept for it, or back in,
 * sending the favourite theaters again.
 */
@RunWith(AppTestRunner.class)
public class ConsentTest {

    private static final String BATCH_VENDOR = "c:batch-4ncPr3DD";
    /** Where the consent SDK keeps the user's consent. */
    private static final String CONSENT = "didomi_consent_token";

    @Test
    public void refusingAllInTheConsentPreferencesOptsPushOutAndAcceptingAllOptsItIn() throws Exception {
        AppHost host = new AppHost();
        BaseActivity home = (BaseActivity) host.launch();
        // No consent notice in this build: the first screen records the default consent.
        assertTrue(PreferenceManager.getDefaultSharedPreferences(home).contains(CONSENT));
        Set<String> theaters = new HashSet<>();
        for (ITheater theater : LocalityManager.get().getTheatersOfCurrentLocality()) {
            theaters.add(theater.getName());
        }
        assertFalse(Batch.isOptedOut(home));
        assertEquals(theaters, favouriteTheaters(host, home));

        // Drawer -> "Gérer mes cookies" -> refuse all.
        AppHost.tap(home.getWindow().getDecorView(), home.getString(R.string.open));
        host.settle();
        DrawerLayout drawer = AppHost.find(home.getWindow().getDecorView(), DrawerLayout.class);
        AppHost.tap(drawer, home.getString(R.string.consent_preferences));
        host.settle();
        AppHost.tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), home.getString(R.string.didomi_disagree_to_all));
        host.settle();
        assertFalse(Didomi.getInstance().getUserConsentStatusForVendorAndRequiredPurposes(BATCH_VENDOR));
        assertTrue(Batch.isOptedOut(home));
        assertEquals(null, favouriteTheaters(host, home));

        // Again -> accept all: push is opted in and the favourite theaters are sent again.
        AppHost.tap(drawer, home.getString(R.string.consent_preferences));
        host.settle();
        AppHost.tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), home.getString(R.string.didomi_agree_to_all));
        host.settle();
        assertTrue(Didomi.getInstance().getUserConsentStatusForVendorAndRequiredPurposes(BATCH_VENDOR));
        assertFalse(Batch.isOptedOut(home));
        assertEquals(theaters, favouriteTheaters(host, home));
    }

    private static Set<String> favouriteTheaters(AppHost host, Context context) {
        Map<String, Set<String>> tags = new HashMap<>();
        Batch.User.fetchTagCollections(context, new BatchTagCollectionsFetchListener() {
            @Override
            public void onSuccess(Map<String, Set<String>> map) {
                tags.putAll(map);
            }

            @Override
            public void onError() {
            }
        });
        host.settle();
        return tags.get("favourite_theaters");
    }
}
