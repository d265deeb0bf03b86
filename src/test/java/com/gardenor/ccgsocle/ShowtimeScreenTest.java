/*
 * Checks the showtime screen on the server data for movie 1004 along two routes. One is a tap on a
 * showtime in the movie screen, opened by a link that names a day. The other is a showtime link
 * carrying the theater, movie and schedule ids, opened in landscape. Both compare the theater,
 * date, time range and first amenity with the server's first showtime of the chosen day. They then
 * check the actions: buying loads the ticketing URL in the reservation web view, and calendar,
 * directions and share each start an activity. The helpers shared with other tests pick a day's
 * first showtime and read its start either as an exact instant or as wall-clock time.
 */
package com.gardenor.ccgsocle;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.provider.CalendarContract;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.gardenor.ccgsocle.activities.showtime.ShowtimeActivity;
import com.gardenor.ccgsocle.activities.webview.ReservationWebViewActivity;
import com.gardenor.ccgsocle.views.showtime.ShowTimeView;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Locale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The showtime screen: from a showtime of the movie screen, and by ids from a link (in
 * landscape), with its actions, on the replacement server's data.
 */
@RunWith(AppTestRunner.class)
public class ShowtimeScreenTest {

    @Test
    public void aShowtimeOfTheMovieScreenShowsItsDetailsAndBuysOnItsTicketingPage() throws Exception {
        AppHost host = new AppHost();
        host.launch();
        // A movie link with a day: that day's tab is selected.
        JsonObject day = MovieScreenTest.serverMovie("1004").getAsJsonArray("Sessions").get(1).getAsJsonObject();
        host.start(new Intent(Intent.ACTION_VIEW, Uri.parse("ccg://open/movie?internalCode=1004&date="
                + day.get("Date").getAsString().substring(0, 10))));
        // This waits until the date tabs exist with more than one tab; a timeout is not failed
        // here, but the next assertions would then fail.
        host.settleUntil(() -> host.current().findViewById(R.id.movie_showtimes_tabs) != null
                && ((TabLayout) host.current().findViewById(R.id.movie_showtimes_tabs)).getTabCount() > 1, 20000);
        host.settle();
        Activity movie = host.current();
        // The day in the link must select tab 1, matching session index 1.
        assertEquals(1, ((TabLayout) movie.findViewById(R.id.movie_showtimes_tabs)).getSelectedTabPosition());
        LinearLayout showtimes = movie.findViewById(R.id.movie_showtimes_container);
        // Taps the text of the first TextView in the first ShowTimeView, which is expected to be
        // the first showtime of that day.
        AppHost.tap(showtimes, AppHost.find(AppHost.find(showtimes, ShowTimeView.class), TextView.class).getText().toString());
        host.settle();

        Activity screen = host.current();
        assertTrue(screen instanceof ShowtimeActivity);
        JsonObject time = firstTimeOfDay(MovieScreenTest.serverMovie("1004"), 1);
        assertShowsTheShowtime(screen, time);

        screen.findViewById(R.id.bt_purchase).performClick();
        host.settle();
        assertTrue(host.current() instanceof ReservationWebViewActivity);
        WebView page = AppHost.find(host.current().getWindow().getDecorView(), WebView.class);
        // The purchase button must load exactly the showtime's RedirectTicketingUrl.
        assertEquals(time.get("RedirectTicketingUrl").getAsString(), shadowOf(page).getLastLoadedUrl());
    }

    @Test
    @Config(qualifiers = "land")
    public void aShowtimeLinkOpensTheShowtimeByItsIdsWithCalendarDirectionsAndShare() throws Exception {
        AppHost host = new AppHost();
        host.launch();
        JsonObject time = firstTimeOfDay(MovieScreenTest.serverMovie("1004"), 2);
        Activity screen = openShowtimeLink(host, time);
        assertTrue(screen instanceof ShowtimeActivity);
        assertShowsTheShowtime(screen, time);
        Application app = RuntimeEnvironment.getApplication();

        // The calendar insert must begin at the exact instant, with offset applied (startOf),
        // unlike the wall-clock time shown on screen.
        screen.findViewById(R.id.bt_add_to_calendar).performClick();
        Intent calendar = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_INSERT, calendar.getAction());
        assertEquals(startOf(time), calendar.getLongExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, 0));

        screen.findViewById(R.id.bt_directions).performClick();
        Intent directions = shadowOf(app).getNextStartedActivity();
        assertEquals("google.navigation:q=45.7597,4.8357", Uri.decode(directions.getDataString()));

        // The share sheet opens once the poster has loaded: text with the booking link, and the poster.
        screen.findViewById(R.id.bt_share).performClick();
        // The share sheet is polled for up to 100 rounds. Each round sleeps 50 ms of real time so
        // the poster load can run, then idles the main looper by 50 ms, for about 5 s in all.
        Intent share = null;
        for (int i = 0; i < 100 && share == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            share = shadowOf(app).getNextStartedActivity();
        }
        assertNotNull(share);
        // The share text must end with the booking link, and the poster must be attached as
        // EXTRA_STREAM.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith(time.get("RedirectTicketingUrl").getAsString()));
        assertNotNull(share.getParcelableExtra(Intent.EXTRA_STREAM));
    }

    /**
     * The end time is start + (RunTime + 15) minutes. A RunTime of 120 from 8:00 PM gives "8:00 PM
     * - 10:15 PM". Times use localStartOf, so both are formatted as the theater's wall-clock in
     * the default zone.
     */
    private static void assertShowsTheShowtime(Activity screen, JsonObject time) throws Exception {
        SimpleDateFormat hour = new SimpleDateFormat("h:mm a", Locale.US);
        long start = localStartOf(time);
        long end = start + (Long.parseLong(MovieScreenTest.serverMovie("1004").get("RunTime").getAsString()) + 15) * 60_000;
        assertEquals(time.get("CinemaName").getAsString(), MovieScreenTest.text(screen, R.id.theater_name));
        assertEquals(new SimpleDateFormat("EEEE MMMM d", Locale.US).format(start), MovieScreenTest.text(screen, R.id.date));
        assertEquals(hour.format(start) + " - " + hour.format(end), MovieScreenTest.text(screen, R.id.tv_time));
        assertEquals(time.getAsJsonArray("Experience").get(0).getAsJsonObject().get("Name").getAsString(),
                MovieScreenTest.text(screen, R.id.tv_amenities));
    }

    /** Opens a showtime link (theater 67, movie 1004) and waits for the showtime screen's details. */
    static Activity openShowtimeLink(AppHost host, JsonObject time) {
        // The theater code 67 and movie 1004 are fixed; only the schedule id comes from the chosen
        // showtime.
        host.start(new Intent(Intent.ACTION_VIEW, Uri.parse("ccg://open/showtime?theaters=67&internalCode=1004&showtimeId="
                + time.get("ExternalScheduleId").getAsString())));
        // The screen counts as ready once it is a ShowtimeActivity with a non-empty theater name;
        // the result is not asserted, and the caller checks the returned activity.
        host.settleUntil(() -> host.current() instanceof ShowtimeActivity
                && ((TextView) host.current().findViewById(R.id.theater_name)).length() > 0, 20000);
        return host.current();
    }

    /** The first showtime of the day (0 = today) of a movie. */
    static JsonObject firstTimeOfDay(JsonObject movie, int day) {
        // The day is a plain index into Sessions, so it relies on the server listing days in
        // order. The first entry of Times is taken as that day's first showtime.
        JsonElement session = movie.getAsJsonArray("Sessions").get(day);
        return session.getAsJsonObject().getAsJsonArray("Times").get(0).getAsJsonObject();
    }

    /** The start: the instant, and the theater's wall-clock time (which the app shows) read here. */
    static long startOf(JsonObject time) throws Exception {
        // The pattern includes the offset (Z), so this gives the true instant.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss Z", Locale.US).parse(time.get("StartDateTime").getAsString()).getTime();
    }

    static long localStartOf(JsonObject time) throws Exception {
        // The first 19 characters ("yyyy-MM-dd HH:mm:ss") drop the offset. The wall-clock time is
        // then read in the default zone, so formatting it back shows the same hour whatever the
        // offset was.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).parse(time.get("StartDateTime").getAsString().substring(0, 19)).getTime();
    }
}
