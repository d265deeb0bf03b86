/*
 * Checks that the app's three notification paths each post one notification on the expected
 * channel, and that tapping it opens the expected screen. Each test builds an AppHost and triggers
 * one path: a Firebase message handed straight to the service, an alarm set by subscribing to an
 * upcoming movie's release alert, or an alarm set by ticking a booked order's reminder. It then
 * reads what Robolectric's shadow NotificationManager and AlarmManager recorded. The expected
 * titles, dates and alarm times are read from the API server at the "api.base.url" property, the
 * same data the app loads. onlyNotification and onlyAlarm require exactly one entry, so a stray
 * alarm or notification fails the test.
 */
package com.gardenor.ccgsocle;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.gardenor.ccgsocle.activities.home.HomeActivity;
import com.gardenor.ccgsocle.activities.movie.MovieActivity;
import com.gardenor.ccgsocle.data.LocalityManager;
import com.gardenor.ccgsocle.data.OrderSynchManager;
import com.gardenor.ccgsocle.fragments.home.EventsFragment;
import com.gardenor.ccgsocle.fragments.home.MyTicketsFragment;
import com.gardenor.ccgsocle.services.FcmMessageHandlerService;
import com.gardenor.ccgsocle.views.base.AlertButton;
import com.gardenor.ccgsocle.views.listing.mytickets.CurrentOrdersVerticalListingContainerView;
import com.gardenor.core.coordinator.delegates.EasyCoordinatorActivityDelegate;
import com.gardenor.local_sdk.model.object.Order;
import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * A push message, the movie-release alarm and the showtime reminder each show their
 * notification, which opens the app where it says.
 */
@RunWith(AppTestRunner.class)
public class NotificationsTest {

    /**
     * One hour in milliseconds (3600 × 1000). The reminder is expected at start − HOUR, and
     * bookAfter is asked for a showtime later than now + 2 × HOUR, so the reminder alarm still
     * lies in the future.
     */
    private static final long HOUR = 3600_000L;

    /**
     * The app is not launched first, so the notification's intent is what starts it.
     */
    @Test
    public void aPushShowsItsMessageAndOpensItsLink() throws Exception {
        // The app is not running when the push comes.
        AppHost host = new AppHost();
        // The data bundle is passed to the RemoteMessage(Bundle) constructor, so the service sees
        // the raw key/value pairs without any Firebase delivery.
        Bundle data = new Bundle();
        data.putString("ll_title", "Ce soir");
        data.putString("message", "Ciné-débat à 20 h");
        data.putString("ll_deep_link_url", "ccg://open/list/events");
        data.putString("ll_attachment_url", System.getProperty("api.base.url") + "images/event-9001.png");
        // create() runs the service's onCreate under Robolectric before onMessageReceived is
        // called directly.
        FcmMessageHandlerService fcm = Robolectric.buildService(FcmMessageHandlerService.class).create().get();
        fcm.onMessageReceived(new RemoteMessage(data));

        Notification shown = onlyNotification();
        assertEquals("notification_channel_promos", shown.getChannelId());
        assertEquals("Ce soir", shown.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Ciné-débat à 20 h", shown.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        assertNotNull(shown.extras.get(Notification.EXTRA_PICTURE));

        host.start(shadowOf(shown.contentIntent).getSavedIntent());
        assertTrue(host.settleUntil(() -> content(host.current()) instanceof EventsFragment, 20000));
    }

    /**
     * The release alarm must be set for 10:00 local time on the movie's release day. Once fired,
     * it must post the title on the release channel and open that movie's screen for the current
     * theater.
     */
    @Test
    public void theReleaseAlertNotifiesOnReleaseDayAndOpensTheMovie() throws Exception {
        AppHost host = new AppHost();
        host.launch();
        JsonObject movie = subscribeToAMovieToCome(host);
        // Only the first ten characters (yyyy-MM-dd) of ReleaseDate are used. That day at 10:00 in
        // the JVM's default zone becomes epoch ms, which the single scheduled alarm must match
        // exactly.
        long release = LocalDate.parse(movie.get("ReleaseDate").getAsString().substring(0, 10))
                .atTime(10, 0).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli();
        assertEquals(release, onlyAlarm().getTriggerAtMs());
        host.fireAlarms();
        // The notification may be posted after the alarms are fired, so the check polls for up to
        // 20000 ms.
        assertTrue(host.settleUntil(() -> !notifications().isEmpty(), 20000));

        Notification shown = onlyNotification();
        assertEquals("notification_channel_release", shown.getChannelId());
        // For this channel the movie title is the notification's text (EXTRA_TEXT), not its title.
        assertEquals(movie.get("Title").getAsString(), shown.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        // Closing the movie screen used for subscribing means the MovieActivity checked afterwards
        // is the one the notification's intent opens.
        host.current().finish();
        Intent opened = shadowOf(shown.contentIntent).getSavedIntent();
        // The link must carry the current locality code as its "theaters" query parameter.
        assertEquals(LocalityManager.get().getCurrentLocality().getCode(), opened.getData().getQueryParameter("theaters"));
        host.start(opened);
        assertTrue(host.settleUntil(() -> host.current() instanceof MovieActivity, 20000));
        // The opened screen passes if any view in its window shows the movie title.
        ArrayList<View> title = new ArrayList<>();
        host.current().getWindow().getDecorView().findViewsWithText(title, movie.get("Title").getAsString(), View.FIND_VIEWS_WITH_TEXT);
        assertFalse(title.isEmpty());
    }

    /**
     * Switching the movie-out alert off in settings after subscribing must stop the release
     * notification when the alarm fires.
     */
    @Test
    public void anAlertTurnedOffInTheSettingsNotifiesNothing() throws Exception {
        AppHost host = new AppHost();
        host.launch();
        subscribeToAMovieToCome(host);
        host.current().finish();
        host.settle();

        // The home the movie link opened under the movie screen.
        Activity home = host.current();
        AccountTest.openFromDrawer(host, home, R.string.settings);
        // The alert starts on (SettingsTest asserts every switch is checked at first), so one tap
        // on its row turns it off.
        AppHost.tap(host.current().getWindow().getDecorView(), home.getString(R.string.alert_movie_out));
        // The alarm is still fired; the only expectation is that no notification was posted.
        host.fireAlarms();

        assertTrue(notifications().isEmpty());
    }

    /**
     * Ticking the reminder of a booked order must schedule an alarm one hour before the showtime.
     * When fired, it posts the film title on the bookings channel and opens the tickets tab.
     */
    @Test
    public void theShowtimeReminderNotifiesAnHourBeforeAndOpensTheTickets() throws Exception {
        AppHost host = new AppHost();
        Activity home = host.launch();
        // A real booking is made on the server for the first showtime more than two hours away.
        JsonObject order = bookAfter(System.currentTimeMillis() + 2 * HOUR);
        // The server's order JSON is mapped to the app's Order model and cached through
        // OrderSynchManager with no logged-in user, so the tickets tab has an order at position 0.
        Order kept = new Gson().fromJson(order, Order.class);
        kept.initFields();
        OrderSynchManager.INSTANCE.cacheAsNoUser(kept);
        AppHost.tap(home.getWindow().getDecorView(), home.getString(R.string.tab_tickets));
        host.settle();
        RecyclerView tickets = AppHost.find(content(home).getView(), CurrentOrdersVerticalListingContainerView.class).getRecyclerView();

        // Clicking the checkbox of the first row turns on that order's reminder.
        tickets.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.checkbox).performClick();
        // actualSessionDate has no offset, so it is read as a local date-time in the default zone.
        // A 21:00 start gives an expected alarm at 20:00.
        long start = LocalDateTime.parse(order.get("actualSessionDate").getAsString()).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli();
        assertEquals(start - HOUR, onlyAlarm().getTriggerAtMs());
        host.fireAlarms();
        assertTrue(host.settleUntil(() -> !notifications().isEmpty(), 20000));

        Notification shown = onlyNotification();
        assertEquals("notification_channel_bookings", shown.getChannelId());
        assertEquals(order.getAsJsonObject("bookedFilm").get("title").getAsString(), shown.extras.getString(Notification.EXTRA_TITLE));
        // Moving to the On display tab first means the later check for MyTicketsFragment proves
        // that the intent chose the tab.
        AppHost.tap(home.getWindow().getDecorView(), home.getString(R.string.tab_on_display));
        host.settle();
        Activity opened = host.start(shadowOf(shown.contentIntent).getSavedIntent());
        assertTrue(opened instanceof HomeActivity);
        assertTrue(content(opened) instanceof MyTicketsFragment);
    }

    /** Opens a movie to come with no showtime yet and subscribes to its release alert: the server's movie. */
    private static JsonObject subscribeToAMovieToCome(AppHost host) throws Exception {
        // Keeps the first movie in the upcoming list whose Sessions array is empty; the movie ==
        // null test stops later matches from replacing it.
        JsonObject movie = null;
        for (JsonElement m : serverList("upcomingByCinema/101/" + LocalityManager.get().getCurrentLocality().getCode())) {
            if (movie == null && m.getAsJsonObject().getAsJsonArray("Sessions").size() == 0) {
                movie = m.getAsJsonObject();
            }
        }
        // The same FilmId goes into both internalCode and acCode of the movie link.
        String id = movie.get("FilmId").getAsString();
        Activity screen = host.start(new Intent(Intent.ACTION_VIEW, Uri.parse("ccg://open/movie?internalCode=" + id + "&acCode=" + id)));
        AlertButton alert = AppHost.find(screen.getWindow().getDecorView(), AlertButton.class);
        // The alert button must be visible for a movie that has no showtime yet.
        assertEquals(View.VISIBLE, alert.getVisibility());
        alert.performClick();
        host.settle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        host.settle();
        return movie;
    }

    /**
     * Every notification recorded by Robolectric's shadow of the application's
     * NotificationManager.
     */
    private static List<Notification> notifications() {
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        return shadowOf(manager).getAllNotifications();
    }

    /**
     * Asserts exactly one notification, then returns it.
     */
    private static Notification onlyNotification() {
        assertEquals(1, notifications().size());
        return notifications().get(0);
    }

    /**
     * Asserts exactly one scheduled alarm in the shadow AlarmManager, then returns it for its
     * trigger time.
     */
    private static org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm onlyAlarm() {
        AlarmManager alarms = (AlarmManager) RuntimeEnvironment.getApplication().getSystemService(Context.ALARM_SERVICE);
        assertEquals(1, shadowOf(alarms).getScheduledAlarms().size());
        return shadowOf(alarms).getScheduledAlarms().get(0);
    }

    /**
     * The screen's content fragment, looked up by the coordinator's content tag; the cast fails
     * for an activity that is not a FragmentActivity.
     */
    private static Fragment content(Activity activity) {
        return ((FragmentActivity) activity).getSupportFragmentManager()
                .findFragmentByTag(EasyCoordinatorActivityDelegate.CONTENT_FRAGMENT_TAG);
    }

    /**
     * GETs the base URL plus path and returns the "Result" array of the JSON object;
     * try-with-resources closes the reader.
     */
    private static com.google.gson.JsonArray serverList(String path) throws Exception {
        try (InputStreamReader in = new InputStreamReader(new URL(System.getProperty("api.base.url") + path).openStream(), StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(in).getAsJsonObject().getAsJsonArray("Result");
        }
    }

    /** Books two seats of the current theater's first showtime after that time, on its ticketing page: the order. */
    private static JsonObject bookAfter(long after) throws Exception {
        // StartDateTime values carry a numeric offset (Z), so each parses to an exact instant.
        DateTimeFormatter format = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss Z");
        String showtime = null;
        // Long.MAX_VALUE lets any showtime after the given time replace it, so the loop ends with
        // the earliest such showtime across all movies and sessions.
        long first = Long.MAX_VALUE;
        for (JsonElement movie : serverList("Movies/GetFilmsByCinema/101/" + LocalityManager.get().getCurrentLocality().getCode())) {
            for (JsonElement session : movie.getAsJsonObject().getAsJsonArray("Sessions")) {
                for (JsonElement time : session.getAsJsonObject().getAsJsonArray("Times")) {
                    long at = ZonedDateTime.parse(time.getAsJsonObject().get("StartDateTime").getAsString(), format).toInstant().toEpochMilli();
                    // Strictly later than after; a showtime exactly at that instant is skipped.
                    if (at > after && at < first) {
                        first = at;
                        showtime = time.getAsJsonObject().get("Scheduleid").getAsString();
                    }
                }
            }
        }
        // The form books two seats (ticket_0001=2). The confirmation address is read from the
        // Location header of the response.
        String confirmation = BookingTest.post(System.getProperty("api.base.url") + "StartTicketing/" + showtime, "application/x-www-form-urlencoded", "ticket_0001=2&customerName=Test")
                .getHeaderField("Location");
        // The order id is the last path segment of that address: a Location ending in "/abc" gives
        // "abc".
        HttpURLConnection get = BookingTest.post(System.getProperty("api.base.url") + "umbraco/api/Order/Get", "application/json",
                "{\"orderId\":\"" + confirmation.substring(confirmation.lastIndexOf('/') + 1) + "\"}");
        try (InputStreamReader in = new InputStreamReader(get.getInputStream(), StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(in).getAsJsonObject().getAsJsonObject("order");
        }
    }
}
