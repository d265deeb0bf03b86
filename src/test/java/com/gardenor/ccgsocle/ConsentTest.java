package com.gardenor.ccgsocle;

import android.app.Activity;
import android.content.Context;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.preference.PreferenceManager;

import com.batch.android.Batch;
import com.batch.android.BatchTagCollectionsFetchListener;
import com.bratadex.model.interfaces.ITheater;
import com.gardenor.ccgsocle.activities.base.BaseActivity;
import com.gardenor.ccgsocle.activities.settings.SettingsActivity;
import com.gardenor.ccgsocle.data.LocalityManager;

import org.junit.Test;
import org.junit.runner.RunWith;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import io.didomi.sdk.Didomi;
import io.didomi.sdk.events.ConsentChangedEvent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * J28: each screen sets up the consent UI and listens to consent changes; a change opts push (Batch)
 * out, wiping the user data kept for it, or back in, sending the favourite theaters again.
 */
@RunWith(AppTestRunner.class)
public class ConsentTest {

    private static final String BATCH_VENDOR = "c:batch-4ncPr3DD";
    /** Where the consent SDK keeps the user's consent. */
    private static final String CONSENT = "didomi_consent_token";

    @Test
    public void withdrawingPushConsentOptsOutAndANewConsentOptsIn() throws Exception {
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

        // What the consent SDK does when the user refuses Batch in its preferences (the drawer's
        // consent item opens them): it stores the choice and tells its listeners.
        DrawerLayout drawer = AppHost.find(home.getWindow().getDecorView(), DrawerLayout.class);
        drawer.openDrawer(GravityCompat.START, false);
        host.settle();
        AppHost.tap(drawer, home.getString(R.string.consent_preferences));
        PreferenceManager.getDefaultSharedPreferences(home).edit()
                .putString(CONSENT, "{\"disabled_vendors\":[\"" + BATCH_VENDOR + "\"]}").commit();
        home.sDidomiListener.consentChanged(new ConsentChangedEvent());
        host.settle();
        assertFalse(Didomi.getInstance().getUserConsentStatusForVendorAndRequiredPurposes(BATCH_VENDOR));
        assertTrue(Batch.isOptedOut(home));
        assertEquals(null, favouriteTheaters(host, home));

        // Consent reset: the next screen records the default consent again, which opts push in.
        PreferenceManager.getDefaultSharedPreferences(home).edit().remove(CONSENT).commit();
        AppHost.tap(drawer, home.getString(R.string.settings));
        host.settle();
        assertTrue(host.current() instanceof SettingsActivity);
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
