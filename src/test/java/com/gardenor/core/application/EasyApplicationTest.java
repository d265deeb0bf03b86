package com.gardenor.core.application;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentCallbacks2;
import android.content.Intent;
import android.content.SharedPreferences;

import com.gardenor.ccgsocle.AppHost;
import com.gardenor.ccgsocle.AppTestRunner;
import com.gardenor.ccgsocle.activities.home.MainHomeActivity;
import com.gardenor.core.application.managers.EasyApplicationStateManager;
import com.gardenor.util.application.AppsUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

/**
 * The maker's application base as the app starts it: the rate prompt counts the home
 * screen's creations and is asked for once the app's recurrence is reached, and the app state tells
 * its listeners when the app goes to the background and comes back.
 */
@RunWith(AppTestRunner.class)
public class EasyApplicationTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void theRatePromptIsAskedForWhenTheHomeReachesTheRecurrence() {
        // The app asks every 100000 home screens: the second one after this start is the 100000th.
        SharedPreferences rate = app.getSharedPreferences("easy_rate_prefs", 0);
        rate.edit().putString("version", AppsUtil.getVersionName(app)).putInt("count", 99998).commit();
        AppHost host = new AppHost();
        host.launch();
        assertEquals(99999, rate.getInt("count", 0));
        assertFalse(rate.contains("promptedVersion"));

        assertTrue(host.start(new Intent(app, host.current().getClass())) instanceof MainHomeActivity);
        assertEquals(AppsUtil.getVersionName(app), rate.getString("promptedVersion", null));
        assertEquals(0, rate.getInt("count", -1));
    }

    @Test
    public void theBackgroundAndTheReturnAreToldToTheListeners() {
        AppHost host = new AppHost();
        Activity home = host.launch();
        EasyApplicationStateManager state = EasyApplicationStateManager.get(app);
        List<String> events = new ArrayList<>();
        state.addStateListener(new EasyApplicationStateManager.EasyApplicationStateListener() {
            public void onBecameForeground(Activity activity, long timeInBackground) { events.add("foreground " + activity.getClass().getSimpleName()); }
            public void onBecameBackground() { events.add("background"); }
        });
        assertSame(home, state.getLastActivity());

        long before = System.currentTimeMillis();
        app.onTrimMemory(ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN);
        assertTrue(state.isAppInBackground());
        assertTrue(state.getLastBackgroundTimestamp() >= before);

        host.start(new Intent(app, home.getClass()));
        assertFalse(state.isAppInBackground());
        assertEquals(2, events.size());
        assertEquals("background", events.get(0));
        assertEquals("foreground " + home.getClass().getSimpleName(), events.get(1));
    }
}
