/*
 * Checks the start and home screen against the server's data for the selected theater. The start
 * covers both the normal launch and the error dialog with a retry while the server is down. On
 * display is checked across days, theaters and an amenity filter. Expected movie sets come from
 * serverMovies, sessionDays and moviesOn, which fetch the theater's films from the API server.
 * They are compared, as sorted title sets, with the IMovie items of the list on screen. Drawer and
 * bottom-bar tests tap by visible text and check which activity or content fragment results.
 */
package com.gardenor.ccgsocle;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.bratadex.model.interfaces.IMovie;
import com.gardenor.ccgsocle.activities.authentication.LoginActivity;
import com.gardenor.ccgsocle.activities.home.HomeActivity;
import com.gardenor.ccgsocle.activities.settings.SettingsActivity;
import com.gardenor.ccgsocle.activities.showtime.ShowtimeActivity;
import com.gardenor.ccgsocle.data.LocalityManager;
import com.gardenor.ccgsocle.data.UserManager;
import com.gardenor.ccgsocle.fragments.home.EventsFragment;
import com.gardenor.ccgsocle.fragments.home.MyTicketsFragment;
import com.gardenor.ccgsocle.fragments.home.OnDisplayFragment;
import com.gardenor.ccgsocle.fragments.home.ToComeFragment;
import com.gardenor.ccgsocle.fragments.home.mytheater.BaseMyTheaterFragment;
import com.gardenor.ccgsocle.views.listing.ondisplay.OnDisplayVerticalListingContainerView;
import com.gardenor.ccgsocle.views.showtime.ShowTimeView;
import com.gardenor.core.coordinator.delegates.EasyCoordinatorActivityDelegate;
import com.gardenor.local_sdk.api.base.SdkApi;
import com.gardenor.local_sdk.api.classic.ApiObservable;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowDialog;

import java.io.InputStreamReader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.TreeSet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The start (and its error dialog), the home screen and its On display tab, from the launcher, on the
 * replacement server's data.
 */
@RunWith(AppTestRunner.class)
public class StartTest {

    @Test
    public void startOpensHomeWithTheMoviesOfTheSelectedTheater() throws Exception {
        AppHost host = new AppHost();
        Activity home = host.launch();

        assertTrue(home instanceof HomeActivity);
        // Days are yyyy-MM-dd strings in a TreeSet, so string order is date order and first() is
        // the earliest day with sessions.
        String day = sessionDays().first();
        assertEquals(moviesOn(day, null), shownMovies(host));
    }

    /**
     * The runner's ServerDownAtStart marker starts this test with the API server paused.
     */
    @Test
    @AppTestRunner.ServerDownAtStart
    public void serverDownShowsTheErrorDialogAndRetryOpensHomeWithASessionToken() throws Exception {
        AppHost host = new AppHost();
        try {
            host.launch();
            // The splash waits for the session token (8 s) before it asks for the theaters.
            assertTrue(host.settleUntil(() -> ShadowDialog.getLatestDialog() != null, 20000));
            assertTrue(ShadowDialog.getLatestDialog().isShowing());
            assertFalse(host.current() instanceof HomeActivity);
        } finally {
            // finally brings the shared server back even if an assertion fails. It is one per JVM,
            // so a paused server would break the tests that follow.
            ReplacementServerListener.serverUp();
        }
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(host.settleUntil(() -> host.current() instanceof HomeActivity, 20000));

        // The session token the start could not get is there: a login binds the user to it, and
        // the account calls that send it work.
        assertTrue(host.settleUntil(SdkApi.INSTANCE::tokenReady, 10000));
        String email = AccountTest.newAccount("Léa", "Durand", "secret1");
        UserManager.INSTANCE.connectWithEmail(email, "secret1", 163, false);
        assertTrue(host.settleUntil(UserManager.INSTANCE::isLoggedIn, 20000));
        List<String> current = new ArrayList<>();
        // Success adds the user's email and failure adds the error text, so an error shows up in
        // the list comparison instead of a timeout.
        ApiObservable.INSTANCE.getUser().subscribe(user -> current.add(user.getFeed().getUser().getEmail()), error -> current.add(error.toString()));
        assertTrue(host.settleUntil(() -> !current.isEmpty(), 10000));
        assertEquals(List.of(email), current);
    }

    @Test
    public void eachTabOfTheBottomBarShowsItsFragment() {
        AppHost host = new AppHost();
        Activity home = host.launch();
        // Tabs are tapped by their French labels in this order, each paired with the fragment
        // class at the same index. Ending on À l'affiche checks that the first tab can be returned
        // to.
        String[] tabs = {"Prochainement", "Événements", "Mes billets", "Mon cinéma", "À l'affiche"};
        Class<?>[] fragments = {ToComeFragment.class, EventsFragment.class, MyTicketsFragment.class,
                BaseMyTheaterFragment.class, OnDisplayFragment.class};
        for (int i = 0; i < tabs.length; i++) {
            AppHost.tap(home.getWindow().getDecorView(), tabs[i]);
            host.settle();
            assertTrue(tabs[i], fragments[i].isInstance(content(home)));
        }
    }

    @Test
    public void theDrawerOffersLoginAndItsMenuOpensItsScreens() {
        AppHost host = new AppHost();
        Activity home = host.launch();
        DrawerLayout drawer = AppHost.find(home.getWindow().getDecorView(), DrawerLayout.class);

        AppHost.tap(home.getWindow().getDecorView(), home.getString(R.string.open));
        host.settle();
        assertTrue(drawer.isDrawerOpen(GravityCompat.START));
        AppHost.tap(drawer, home.getString(R.string.settings));
        host.settle();
        assertTrue(host.current() instanceof SettingsActivity);

        // Finishing settings returns to home with the drawer still open, so the login entry can be
        // tapped without reopening it.
        host.current().finish();
        host.settle();
        assertTrue(drawer.isDrawerOpen(GravityCompat.START));
        AppHost.tap(drawer, home.getString(R.string.mvvm_views_login));
        host.settle();
        assertTrue(host.current() instanceof LoginActivity);
    }

    @Test
    public void anotherDateShowsThatDatesMovies() throws Exception {
        AppHost host = new AppHost();
        Activity home = host.launch();
        // The second element of the sorted days is expected to match date tab 1.
        String secondDay = sessionDays().toArray(new String[0])[1];

        TabLayout dates = AppHost.find(content(home).getView(), TabLayout.class);
        dates.getTabAt(1).select();
        host.settle();

        assertEquals(moviesOn(secondDay, null), shownMovies(host));
    }

    /**
     * Switching theater reloads the list. A single click on date tab 1 must then show that day's
     * movies, and a showtime opened from it must carry that date.
     */
    @Test
    public void afterTheListReloadsForAnotherTheaterOneTapOnAnotherDateShowsThatDatesShowtimes() throws Exception {
        AppHost host = new AppHost();
        Activity home = host.launch();
        // Tapping the current theater's name opens the theater choice, where another theater is
        // picked by name.
        AppHost.tap(content(home).getView(), LocalityManager.get().getCurrentLocality().getName());
        host.settle();
        AppHost.tap(host.current().getWindow().getDecorView(), "Ciné Lumière Villeurbanne");
        host.settle();
        // Read after the switch, so the days are those of the newly selected theater.
        String secondDay = sessionDays().toArray(new String[0])[1];

        TabLayout dates = AppHost.find(content(home).getView(), TabLayout.class);
        // Clicks the tab's view, as a user tap would, instead of calling select().
        dates.getTabAt(1).view.performClick();
        host.settle();
        assertEquals(moviesOn(secondDay, null), shownMovies(host));

        View list = AppHost.find(content(home).getView(), OnDisplayVerticalListingContainerView.class);
        AppHost.tap(list, AppHost.find(AppHost.find(list, ShowTimeView.class), TextView.class).getText().toString());
        host.settle();
        assertTrue(host.current() instanceof ShowtimeActivity);
        // java.sql.Date.valueOf reads yyyy-MM-dd as local midnight, which is formatted the way the
        // screen writes its date.
        assertEquals(new SimpleDateFormat("EEEE MMMM d", Locale.US).format(java.sql.Date.valueOf(secondDay)),
                MovieScreenTest.text(host.current(), R.id.date));
    }

    @Test
    public void aFilterKeepsTheMoviesShowingWithThatAmenityAndSaysWhenADayHasNone() throws Exception {
        AppHost host = new AppHost();
        Activity home = host.launch();
        TreeSet<String> days = sessionDays();
        String day = days.first();

        AppHost.tap(content(home).getView(), home.getString(R.string.filter_showtimes));
        host.settle();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ListView choices = dialog.getListView();
        // An amenity of the first day that a later day has on none of its showtimes.
        int choice = -1;
        String dayWithout = null;
        while (dayWithout == null) {
            choice++;
            for (String other : days) {
                if (moviesOn(other, choices.getAdapter().getItem(choice).toString()).isEmpty()) {
                    dayWithout = other;
                    break;
                }
            }
        }
        Set<String> filtered = moviesOn(day, choices.getAdapter().getItem(choice).toString());
        // Selects the chosen amenity in the dialog's list, then confirms with the positive button.
        choices.performItemClick(choices.getChildAt(choice), choice, choice);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        host.settle();

        assertEquals(filtered, shownMovies(host));

        // The filter stays on another date: a day without that amenity says so.
        TabLayout dates = AppHost.find(content(home).getView(), TabLayout.class);
        // headSet(dayWithout).size() counts the days before it, which is its tab index. With days
        // {d1, d2, d3} and dayWithout d3, tab 2 is selected.
        dates.getTabAt(days.headSet(dayWithout).size()).select();
        host.settle();
        assertTrue(shownMovies(host).isEmpty());
        ArrayList<View> message = new ArrayList<>();
        content(home).getView().findViewsWithText(message,
                home.getString(R.string.db_no_result_with_filters), View.FIND_VIEWS_WITH_TEXT);
        assertFalse(message.isEmpty());
    }

    /**
     * The home's content fragment, looked up by the coordinator's content tag.
     */
    private static Fragment content(Activity home) {
        return ((FragmentActivity) home).getSupportFragmentManager()
                .findFragmentByTag(EasyCoordinatorActivityDelegate.CONTENT_FRAGMENT_TAG);
    }

    /** The titles of the movies the On display list shows. */
    private static Set<String> shownMovies(AppHost host) {
        View root = content(host.current()).getView();
        Set<String> titles = new TreeSet<>();
        // Only IMovie items are collected; other kinds of items in the list are ignored. A TreeSet
        // keeps the titles sorted and without duplicates.
        for (Object item : AppHost.find(root, OnDisplayVerticalListingContainerView.class).getData()) {
            if (item instanceof IMovie) {
                titles.add(((IMovie) item).getTitle());
            }
        }
        return titles;
    }

    /** The server's movies of the selected theater (all its sessions). */
    private static Iterable<JsonElement> serverMovies() throws Exception {
        // A fresh request on every call, for the theater selected at that moment.
        String theater = LocalityManager.get().getCurrentLocality().getCode();
        URL url = new URL(System.getProperty("api.base.url") + "Movies/GetFilmsByCinema/101/" + theater);
        try (InputStreamReader in = new InputStreamReader(url.openStream(), StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(in).getAsJsonObject().getAsJsonArray("Result");
        }
    }

    /** The days (yyyy-MM-dd) with sessions at the selected theater. */
    private static TreeSet<String> sessionDays() throws Exception {
        TreeSet<String> days = new TreeSet<>();
        for (JsonElement movie : serverMovies()) {
            for (JsonElement session : movie.getAsJsonObject().getAsJsonArray("Sessions")) {
                days.add(session.getAsJsonObject().get("Date").getAsString().substring(0, 10));
            }
        }
        return days;
    }

    /** The titles of the movies with a showtime that day (with that amenity, when given). */
    private static Set<String> moviesOn(String day, String amenity) throws Exception {
        // A title is added once even when several of its showtimes match.
        Set<String> titles = new TreeSet<>();
        for (JsonElement movie : serverMovies()) {
            for (JsonElement session : movie.getAsJsonObject().getAsJsonArray("Sessions")) {
                // A session belongs to the day when its Date string starts with yyyy-MM-dd.
                if (!session.getAsJsonObject().get("Date").getAsString().startsWith(day)) {
                    continue;
                }
                for (JsonElement time : session.getAsJsonObject().getAsJsonArray("Times")) {
                    // With no amenity every showtime is kept. Otherwise a showtime is kept when
                    // any of its Experience names equals the amenity.
                    boolean kept = amenity == null;
                    for (JsonElement experience : time.getAsJsonObject().getAsJsonArray("Experience")) {
                        kept |= amenity != null && amenity.equals(experience.getAsJsonObject().get("Name").getAsString());
                    }
                    if (kept) {
                        titles.add(movie.getAsJsonObject().get("Title").getAsString());
                    }
                }
            }
        }
        return titles;
    }
}
