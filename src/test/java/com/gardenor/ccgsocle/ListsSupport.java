package com.gardenor.ccgsocle;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.gardenor.core.coordinator.delegates.EasyCoordinatorActivityDelegate;
import com.google.gson.JsonArray;
import com.google.gson.JsonParser;

import org.robolectric.RuntimeEnvironment;

import java.io.InputStreamReader;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import static org.robolectric.Shadows.shadowOf;

/** What the tests of the home lists, tickets, express, search and concessions share. */
final class ListsSupport {

    private ListsSupport() {
    }

    /** The "Result" of a GET on the replacement server (path from the API base). */
    static JsonArray serverList(String path) throws Exception {
        URL url = new URL(System.getProperty("api.base.url") + path);
        try (InputStreamReader in = new InputStreamReader(url.openStream(), StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(in).getAsJsonObject().getAsJsonArray("Result");
        }
    }

    /** The fragment the home shows (a bottom bar tab, or one the test put there). */
    static Fragment content(Activity home) {
        return ((FragmentActivity) home).getSupportFragmentManager()
                .findFragmentByTag(EasyCoordinatorActivityDelegate.CONTENT_FRAGMENT_TAG);
    }

    static View contentView(Activity home) {
        return content(home).getView();
    }

    /** Shows a fragment in the home's content, as the bottom bar does with its tabs. */
    static void showInHome(AppHost host, Activity home, Fragment fragment) {
        ((FragmentActivity) home).getSupportFragmentManager().beginTransaction()
                .replace(R.id.easy_content_container, fragment, EasyCoordinatorActivityDelegate.CONTENT_FRAGMENT_TAG)
                .commit();
        host.settle();
    }

    /** An app of the device that takes this action (a mail or messaging app). */
    static void installApp(String packageName, String action, String scheme, String mimeType) throws Exception {
        ComponentName component = new ComponentName(packageName, packageName + ".Main");
        IntentFilter filter = new IntentFilter(action);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        if (scheme != null) {
            filter.addDataScheme(scheme);
        }
        if (mimeType != null) {
            filter.addDataType(mimeType);
        }
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(component);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(component, filter);
    }

    /** The next screen the app asked for (before the host shows it), or null. */
    static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }
}
