/*
 * Checks the movie screen against the server's JSON for the same movie. One test reaches the
 * screen by tapping a movie in the On display list on home, then compares its details and its
 * showtimes by day and version. The other opens an unreleased movie by deep link and turns its
 * release alert on, then off in a second theater. serverMovie fetches the expected data.
 * sessionsByDayAndVersion and shownShowtimes reduce the server's sessions and the shown groups to
 * one shape, a sorted map keyed by a sorted set of version names printed as a string, so that
 * equals can compare them.
 */
package com.gardenor.ccgsocle;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.bratadex.model.interfaces.IMovie;
import com.gardenor.ccgsocle.activities.movie.MovieActivity;
import com.gardenor.ccgsocle.data.LocalityManager;
import com.gardenor.ccgsocle.data.NotificationSenderReceiver;
import com.gardenor.ccgsocle.views.base.AlertButton;
import com.gardenor.ccgsocle.views.listing.ondisplay.OnDisplayVerticalListingContainerView;
import com.gardenor.ccgsocle.views.showtime.ShowTimeView;
import com.gardenor.ccgsocle.views.showtime.ShowtimesContainerView;
import com.gardenor.core.coordinator.delegates.EasyCoordinatorActivityDelegate;
import com.gardenor.local_sdk.utils.ModelDateUtil;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;

import java.io.InputStreamReader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;
import java.util.TreeSet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The movie screen: opened from the On display list, and for a movie not released yet (its
 * release alert), on the replacement server's data.
 */
@RunWith(AppTestRunner.class)
public class MovieScreenTest {

    @Test
    public void aMovieOfTheListShowsItsDetailsAndItsShowtimesByDayAndVersion() throws Exception {
        AppHost host = new AppHost();
        Activity home = host.launch();
        JsonObject movie = serverMovie("1001");
        String title = movie.get("Title").getAsString();

        OnDisplayVerticalListingContainerView list = AppHost.find(((FragmentActivity) home).getSupportFragmentManager()
                .findFragmentByTag(EasyCoordinatorActivityDelegate.CONTENT_FRAGMENT_TAG).getView(),
                OnDisplayVerticalListingContainerView.class);
        // Walks the listing data to the first IMovie with this title; if there is none, get
        // eventually throws IndexOutOfBoundsException and the test fails.
        int position = 0;
        while (!(list.getData().get(position) instanceof IMovie) || !title.equals(((IMovie) list.getData().get(position)).getTitle())) {
            position++;
        }
        // Scrolls first so that the row is bound to a view the tap can find, since a RecyclerView
        // only binds rows near the visible range.
        AppHost.find(list, RecyclerView.class).scrollToPosition(position);
        host.settle();
        AppHost.tap(list, title);
        // Waits for the movie activity with more than one day tab, because the test later selects
        // the second tab; a timeout is not asserted here but shows up in the assertions below.
        host.settleUntil(() -> host.current() instanceof MovieActivity
                && ((TabLayout) host.current().findViewById(R.id.movie_showtimes_tabs)).getTabCount() > 1, 20000);

        Activity screen = host.current();
        assertTrue(screen instanceof MovieActivity);
        assertEquals(title, text(screen, R.id.movie_title));
        assertTrue(text(screen, R.id.movie_realisator).contains(movie.get("Director").getAsString()));
        assertTrue(text(screen, R.id.movie_casting).contains(movie.get("Cast").getAsString()));
        assertEquals(movie.get("Synopsis").getAsString(), text(screen, R.id.synopsis));
        ImageView certificate = screen.findViewById(R.id.warning_title);
        // The certificate picture has to be visible and have an image set.
        assertTrue(certificate.isShown() && certificate.getDrawable() != null);

        // One tab a day with sessions; the second day's showtimes, one group a version.
        TabLayout days = screen.findViewById(R.id.movie_showtimes_tabs);
        TreeMap<String, Map<String, List<String>>> sessions = sessionsByDayAndVersion(movie);
        // The expected map has one key for each distinct day, and so gives one tab per day.
        assertEquals(sessions.size(), days.getTabCount());
        days.getTabAt(1).select();
        host.settle();
        // values().toArray()[1] is the second day in ascending key order, so this takes the tabs
        // to follow that same order.
        assertEquals(sessions.values().toArray()[1], shownShowtimes(screen.findViewById(R.id.movie_showtimes_container)));
    }

    @Test
    public void anUnreleasedMovieOffersAnAlertForItsReleaseDay() throws Exception {
        AppHost host = new AppHost();
        host.launch();
        JsonObject movie = serverMovie("1006");
        // internalCode opens the movie directly, without going through the list.
        host.start(new Intent(Intent.ACTION_VIEW, Uri.parse("ccg://open/movie?internalCode=1006")));
        // Waits until the alert button exists and is visible.
        host.settleUntil(() -> host.current().findViewById(R.id.alert_button) != null
                && host.current().findViewById(R.id.alert_button).isShown(), 20000);
        Activity screen = host.current();

        assertEquals(movie.get("Title").getAsString(), text(screen, R.id.movie_title));
        // No showtimes: the empty view is shown in their place.
        assertTrue(screen.findViewById(R.id.movie_showtimes_empty).isShown());
        AlertButton alert = screen.findViewById(R.id.alert_button);
        assertTrue(alert.isShown() && !alert.isOnAlert());

        // The tap opens a confirmation dialog, and its positive button turns the alert on.
        alert.performClick();
        host.settle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        host.settle();

        assertTrue(alert.isOnAlert());
        List<ShadowAlarmManager.ScheduledAlarm> alarms =
                shadowOf((AlarmManager) screen.getSystemService(Context.ALARM_SERVICE)).getScheduledAlarms();
        // Exactly one alarm is scheduled for the release.
        assertEquals(1, alarms.size());
        // At 10:00 on the release day.
        SimpleDateFormat at = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US);
        // The trigger is formatted in the default time zone and must equal the date part of
        // ReleaseDate followed by T10:00:00.
        assertEquals(movie.get("ReleaseDate").getAsString().substring(0, 10) + "T10:00:00", at.format(alarms.get(0).getTriggerAtMs()));
        // The alarm's PendingIntent has to target NotificationSenderReceiver with the
        // movie_release_action action.
        Intent alarm = shadowOf(alarms.get(0).operation).getSavedIntent();
        assertEquals(NotificationSenderReceiver.class.getName(), alarm.getComponent().getClassName());
        assertEquals("movie_release_action", alarm.getAction());

        // In another theater the alert is still on, and a tap takes it off.
        host.start(new Intent(Intent.ACTION_VIEW, Uri.parse("ccg://open/movie?internalCode=1006&theaters=69")));
        // Checking that the current activity is no longer screen makes sure the wait ends on the
        // newly opened screen and not on the old one.
        host.settleUntil(() -> host.current() != screen && host.current().findViewById(R.id.alert_button) != null
                && host.current().findViewById(R.id.alert_button).isShown(), 20000);
        // The theaters=69 parameter in the link switches the current locality.
        assertEquals("69", LocalityManager.get().getCurrentLocality().getCode());
        AlertButton again = host.current().findViewById(R.id.alert_button);
        assertTrue(again.isOnAlert());
        again.performClick();
        host.settle();
        assertFalse(again.isOnAlert());
    }

    /**
     * Fails with a ClassCastException if the view with that id is not a TextView; package-visible
     * for use by other tests.
     */
    static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** The movie as the server sends it for the first theater (67). */
    static JsonObject serverMovie(String id) throws Exception {
        // The base URL comes from the api.base.url system property.
        URL url = new URL(System.getProperty("api.base.url") + "Movies/101/67/" + id);
        try (InputStreamReader in = new InputStreamReader(url.openStream(), StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(in).getAsJsonObject().getAsJsonObject("Result");
        }
    }

    /** Day -> versions (experience names) -> showtimes (as the app shows a time). */
    private static TreeMap<String, Map<String, List<String>>> sessionsByDayAndVersion(JsonObject movie) throws Exception {
        // Days are keyed by the first ten characters of each session's Date, in a TreeMap so they
        // sort. For each time, its Experience names form a sorted set whose toString is the
        // version key; names B and A give "[A, B]", and a time with no experiences gives "[]".
        TreeMap<String, Map<String, List<String>>> days = new TreeMap<>();
        for (JsonElement session : movie.getAsJsonArray("Sessions")) {
            String day = session.getAsJsonObject().get("Date").getAsString().substring(0, 10);
            for (JsonElement time : session.getAsJsonObject().getAsJsonArray("Times")) {
                TreeSet<String> version = new TreeSet<>();
                for (JsonElement experience : time.getAsJsonObject().getAsJsonArray("Experience")) {
                    version.add(experience.getAsJsonObject().get("Name").getAsString());
                }
                // Formats the start with the app's own display-time formatter, on the local start
                // from ShowtimeScreenTest, so the strings match what the screen prints; times are
                // appended in server order.
                String shown = ModelDateUtil.INSTANCE.getSimpleDisplayTime()
                        .format(ShowtimeScreenTest.localStartOf(time.getAsJsonObject()));
                days.computeIfAbsent(day, d -> new TreeMap<>()).computeIfAbsent(version.toString(), v -> new ArrayList<>()).add(shown);
            }
        }
        return days;
    }

    /** Versions (names of the amenity pictos) -> showtimes, as the showtimes section shows them. */
    private static Map<String, List<String>> shownShowtimes(LinearLayout container) {
        // One entry per ShowtimesContainerView child, keyed like sessionsByDayAndVersion. The
        // amenity pictos' content descriptions have to equal the Experience names for the maps to
        // match, and a later group with the same version key replaces an earlier one.
        Map<String, List<String>> shown = new TreeMap<>();
        for (int i = 0; i < container.getChildCount(); i++) {
            ShowtimesContainerView group = (ShowtimesContainerView) container.getChildAt(i);
            TreeSet<String> version = new TreeSet<>();
            ViewGroup amenities = group.findViewById(R.id.amenities_container);
            for (int j = 0; j < amenities.getChildCount(); j++) {
                version.add(amenities.getChildAt(j).getContentDescription().toString());
            }
            List<String> times = new ArrayList<>();
            ViewGroup showtimes = group.findViewById(R.id.container_of_showtimes_views);
            for (int j = 0; j < showtimes.getChildCount(); j++) {
                ShowTimeView showtime = (ShowTimeView) showtimes.getChildAt(j);
                // Each showtime's text is the first TextView found inside its ShowTimeView.
                times.add(AppHost.find(showtime, TextView.class).getText().toString());
            }
            shown.put(version.toString(), times);
        }
        return shown;
    }
}
