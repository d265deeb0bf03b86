/*
 * Checks that the settings screen, opened from the drawer, shows the app version and the
 * installation ID, and that its three alert switches start on. Each one, tapped once, is stored as
 * off in UserPreferences and still shows off when the screen is opened again.
 */
package com.gardenor.ccgsocle;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.core.widget.NestedScrollView;

import com.batch.android.Batch;
import com.gardenor.ccgsocle.activities.settings.SettingsActivity;
import com.gardenor.ccgsocle.data.UserPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The settings screen, from the drawer. */
@RunWith(AppTestRunner.class)
public class SettingsTest {

    /**
     * The three alert rows. Each row holds a SwitchCompat (R.id.switcher) and its label
     * (R.id.text).
     */
    private static final int[] SWITCHES = {R.id.switch_begining_of_showtime, R.id.switch_alert_movie_out,
            R.id.switch_alert_special_events};

    @Test
    public void theSwitchesKeepTheChoicesAndTheAppsInformationShows() throws Exception {
        AppHost host = new AppHost();
        Activity home = host.launch();
        Activity settings = openSettings(host, home);
        Context app = settings.getApplicationContext();
        // The expected version text comes from the package manager, so it follows whatever
        // versionName the app is built with.
        String version = app.getPackageManager().getPackageInfo(app.getPackageName(), 0).versionName;
        assertEquals("Version " + version, text(settings, R.id.version));
        // The technical information (last rows) is bound but kept hidden by the view model.
        ViewGroup rows = (ViewGroup) AppHost.find(settings.getWindow().getDecorView(), NestedScrollView.class).getChildAt(0);
        assertEquals(Batch.User.getInstallationID(), ((TextView) rows.getChildAt(rows.getChildCount() - 1)).getText().toString());

        // Every alert is on until the user turns it off.
        for (int id : SWITCHES) {
            assertTrue(switchOf(settings, id).isChecked());
            // Each row is tapped by its own label text, inside that row only.
            AppHost.tap(settings.findViewById(id), ((TextView) settings.findViewById(id).findViewById(R.id.text)).getText().toString());
        }
        assertFalse(UserPreferences.INSTANCE.isAlertBeginingShowtime(app));
        assertFalse(UserPreferences.INSTANCE.isAlertMovieOut(app));
        assertFalse(UserPreferences.INSTANCE.isAlertSpecialEvents(app));

        // Reopening after finish checks that the switches read back the stored choice rather than
        // keeping the earlier screen's state.
        settings.finish();
        host.settle();
        Activity again = openSettings(host, home);
        for (int id : SWITCHES) {
            assertFalse(switchOf(again, id).isChecked());
        }
    }

    private static Activity openSettings(AppHost host, Activity home) {
        AccountTest.openFromDrawer(host, home, R.string.settings);
        assertTrue(host.current() instanceof SettingsActivity);
        return host.current();
    }

    private static SwitchCompat switchOf(Activity settings, int id) {
        return settings.findViewById(id).findViewById(R.id.switcher);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
