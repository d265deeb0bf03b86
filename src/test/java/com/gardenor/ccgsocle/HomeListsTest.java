/*
 * Checks the coming soon, events and my theater screens of the home against lists fetched straight
 * from the server through ListsSupport.serverList. Each expected list is rebuilt in the test with
 * the rules the screen should apply, then compared with the adapter data of the matching view.
 * Each test launches its own AppHost, moves to a tab by tapping its label, and settles before
 * reading. Every server path is built from the code of the theater the app has selected, read from
 * LocalityManager. Started screens are read either from the shadow application's queue
 * (nextStarted) or from the host's current activity and its WebView's last loaded URL.
 */
package com.gardenor.ccgsocle;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.bratadex.model.interfaces.IEvent;
import com.bratadex.model.interfaces.IMovie;
import com.bratadex.model.interfaces.ITheater;
import com.gardenor.ccgsocle.activities.webview.WebViewActivity;
import com.gardenor.ccgsocle.data.LocalityManager;
import com.gardenor.ccgsocle.data.UserPreferences;
import com.gardenor.ccgsocle.fragments.home.mytheater.NotPagedMyTheaterFragment;
import com.gardenor.ccgsocle.fragments.mytheater.FaresFragment;
import com.gardenor.ccgsocle.fragments.mytheater.IceFragment;
import com.gardenor.ccgsocle.fragments.mytheater.SpecialOffersFragment;
import com.gardenor.ccgsocle.utils.parcelables.EmptyParcelable;
import com.gardenor.ccgsocle.utils.parcelables.StringParcelable;
import com.gardenor.ccgsocle.views.listing.events.EventsVerticalListingContainerView;
import com.gardenor.ccgsocle.views.listing.mytheater.SpecialOffersListingContainerView;
import com.gardenor.ccgsocle.views.listing.tocome.MainToComeVerticalListingContainerView;
import com.gardenor.ccgsocle.views.listing.tocome.MostWaitedHorizontalListingContainerView;
import com.gardenor.ccgsocle.views.tocome.ToComeVerticalListingContainerView;
import com.gardenor.local_sdk.model.MostWaitedMoviesWrapperParcelable;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.time.temporal.TemporalAdjusters;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.TreeSet;

import static com.gardenor.ccgsocle.ListsSupport.contentView;
import static com.gardenor.ccgsocle.ListsSupport.nextStarted;
import static com.gardenor.ccgsocle.ListsSupport.serverList;
import static com.gardenor.ccgsocle.ListsSupport.showInHome;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Coming soon, Events and My theater, from the launcher, on the replacement server's data. */
@RunWith(AppTestRunner.class)
public class HomeListsTest {

    @Test
    public void comingSoonListsEachWeekOfTheProgrammeWithItsMovies() throws Exception {
        AppHost host = new AppHost();
        Activity home = host.launch();
        AppHost.tap(home.getWindow().getDecorView(), home.getString(R.string.tab_coming_soon));
        host.settle();

        // Rebuilds week to titles from the flat data: a StringParcelable opens a week and each
        // IMovie after it joins that week. TreeMap and TreeSet drop order and duplicates, so only
        // the contents are compared. The data must start with a week header, or the first add
        // reaches a null set.
        Map<String, Set<String>> shown = new TreeMap<>();
        Set<String> week = null;
        for (Parcelable item : AppHost.find(contentView(home), ToComeVerticalListingContainerView.class).getData()) {
            if (item instanceof StringParcelable) {
                week = shown.computeIfAbsent(((StringParcelable) item).getValue(), k -> new TreeSet<>());
            } else {
                week.add(((IMovie) item).getTitle());
            }
        }
        // Both sides use the same French week labels, so equal maps mean the same weeks with the
        // same movies.
        assertEquals(programmeWeeks(), shown);
    }

    @Test
    public void theMostWaitedCarouselShowsTheComingMoviesMostWantedFirst() throws Exception {
        AppHost host = new AppHost();
        Activity home = host.launch();
        // The coming soon tab lists its weeks only: the full listing (upfront event, most waited
        // carousel, weeks) is run here, in the home.
        MainToComeVerticalListingContainerView listing = new MainToComeVerticalListingContainerView(home);
        ((ViewGroup) home.findViewById(R.id.easy_content_container)).addView(listing);
        host.settle();

        // Index 0 must hold the upfront event and index 1 the most waited wrapper; the casts below
        // depend on that.
        List<Parcelable> data = listing.getData();
        // Only membership is checked: whichever upfront event the app puts first must be one of
        // the theater's.
        assertTrue(titles(serverList("events/upfront/101/" + theaterCode())).contains(((IEvent) data.get(0)).getTitle()));
        List<String> expected = new ArrayList<>();
        // The expected order follows the MostWanted list, and each wanted film is matched to the
        // theater's films by FilmId.
        for (JsonElement wanted : serverList("Movies/MostWanted/101")) {
            // Kept: the theater's movies whose first showtime day is still to come.
            for (JsonElement movie : serverList("Movies/GetFilmsByCinema/101/" + theaterCode())) {
                JsonArray sessions = movie.getAsJsonObject().getAsJsonArray("Sessions");
                if (movie.getAsJsonObject().get("FilmId").equals(wanted.getAsJsonObject().get("FilmId"))
                        && sessions.size() > 0 && day(sessions.get(0)).isAfter(LocalDate.now())) {
                    expected.add(movie.getAsJsonObject().get("Title").getAsString());
                }
            }
        }
        List<String> carousel = new ArrayList<>();
        for (IMovie movie : ((MostWaitedMoviesWrapperParcelable) data.get(1)).getMostWaitedMovies()) {
            carousel.add(movie.getTitle());
        }
        assertEquals(expected, carousel);
        // The carousel's adapter must show exactly as many movies as the wrapper holds.
        assertEquals(expected.size(), AppHost.find(listing, MostWaitedHorizontalListingContainerView.class).getAdapter().getItemCount());
    }

    @Test
    public void eventsRetriedAfterAnErrorListTheTheatersEvents() throws Exception {
        AppHost host = new AppHost();
        Activity home = host.launch();
        // The server goes down before the tab opens, so its first load fails and shows the error
        // view. The finally brings the server back even when the assertion fails.
        ReplacementServerListener.serverDown();
        try {
            AppHost.tap(home.getWindow().getDecorView(), home.getString(R.string.tab_events));
            host.settle();
            assertTrue(contentView(home).findViewById(R.id.recycler_error_view).isShown());
        } finally {
            ReplacementServerListener.serverUp();
        }

        // The reload button is found by its text inside the tab's content.
        AppHost.tap(contentView(home), home.getString(R.string.mvvm_views_reload));
        host.settle();
        EventsVerticalListingContainerView listing = AppHost.find(contentView(home), EventsVerticalListingContainerView.class);
        assertEquals(titles(serverEvents()), shownEvents(listing));
    }

    @Test
    public void eventsListTheTheatersEventsByOrderAndOpenTheirPage() throws Exception {
        AppHost host = new AppHost();
        Activity home = host.launch();
        AppHost.tap(home.getWindow().getDecorView(), home.getString(R.string.tab_events));
        host.settle();

        EventsVerticalListingContainerView listing = AppHost.find(contentView(home), EventsVerticalListingContainerView.class);
        List<JsonElement> events = serverEvents();
        assertEquals(titles(events), shownEvents(listing));

        // Position 0 is the event with the highest order, the same one events.get(0) gives below.
        listing.getRecyclerView().findViewHolderForAdapterPosition(0).itemView.performClick();
        host.settle();
        assertTrue(host.current() instanceof WebViewActivity);
        WebView page = AppHost.find(host.current().getWindow().getDecorView(), WebView.class);
        // The expected address is the server link plus app=android, and webPage then adds app=1.
        // For example "/e" becomes "/e?app=android&app=1".
        assertEquals(webPage(events.get(0).getAsJsonObject().get("link").getAsString() + "?app=android"), shadowOf(page).getLastLoadedUrl());
    }

    @Test
    public void myTheaterShowsItsAddressCallsRoutesMailsAlertsAndOpensItsPages() throws Exception {
        // Registers an app that takes SENDTO on mailto, so the device has a mail app for the
        // contact button.
        ListsSupport.installApp("com.example.mail", Intent.ACTION_SENDTO, "mailto", null);
        AppHost host = new AppHost();
        Activity home = host.launch();
        AppHost.tap(home.getWindow().getDecorView(), home.getString(R.string.tab_my_cinema));
        host.settle();
        View page = contentView(home);
        JsonObject address = null;
        // Finds the current theater in the full list; the last match wins, and with no match
        // address stays null and the loop below fails.
        for (JsonElement t : serverList("cinemas/all/101")) {
            if (t.getAsJsonObject().get("CinemaId").getAsString().equals(theaterCode())) {
                address = t.getAsJsonObject().getAsJsonObject("Address");
            }
        }
        String shownAddress = ((TextView) page.findViewById(R.id.theater_address)).getText().toString();
        // Each of the three address parts must appear somewhere in the shown text; how they are
        // joined is not checked.
        for (String key : new String[]{"address1", "zipCode", "city"}) {
            assertTrue(shownAddress, shownAddress.contains(address.get(key).getAsString()));
        }

        page.findViewById(R.id.theater_phone).performClick();
        // Each nextStarted call takes the next queued intent, so each click is followed by its own
        // read, in this order.
        Intent call = nextStarted();
        assertEquals(Intent.ACTION_DIAL, call.getAction());
        assertEquals("tel:" + address.get("phone").getAsString(), call.getDataString());
        page.findViewById(R.id.button_route).performClick();
        // The geolocation is Uri-encoded before it goes into the navigation URI.
        assertEquals("google.navigation:q=" + Uri.encode(address.get("geolocation").getAsString()), nextStarted().getDataString());
        page.findViewById(R.id.button_contact).performClick();
        assertEquals(address.get("email").getAsString(), nextStarted().getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);

        // Read before the click so the alert check uses the same theater.
        ITheater theater = LocalityManager.get().getCurrentSecondaryLocality();
        page.findViewById(R.id.alert_button).performClick();
        assertTrue(UserPreferences.INSTANCE.isTheaterOnAlert(home, theater));

        ViewPager pager = page.findViewById(R.id.theater_pager);
        AppHost.tap(page, home.getString(R.string.the_magazine));
        host.settle();
        // The magazine label must move the pager to page 1, and that page must hold an
        // IceFragment.
        assertEquals(1, pager.getCurrentItem());
        assertTrue(((FragmentPagerAdapter) pager.getAdapter()).getItem(1) instanceof IceFragment);

        AppHost.tap(page, home.getString(R.string.prices));
        host.settle();
        page.findViewById(R.id.prices_button).performClick();
        host.settle();
        assertTrue(host.current() instanceof WebViewActivity);
        WebView prices = AppHost.find(host.current().getWindow().getDecorView(), WebView.class);
        // The expected address is the theater's prices page with app=1 added by webPage.
        assertEquals(webPage(theater.getPricesWebView()), shadowOf(prices).getLastLoadedUrl());
    }

    @Test
    public void theNotPagedPageTheFaresAndTheSpecialOffersShowTheTheaters() throws Exception {
        AppHost host = new AppHost();
        Activity home = host.launch();
        ITheater theater = LocalityManager.get().getCurrentSecondaryLocality();

        showInHome(host, home, NotPagedMyTheaterFragment.getInstance());
        // In the page without tabs, the prices button must be visible.
        assertEquals(View.VISIBLE, contentView(home).findViewById(R.id.prices_button).getVisibility());

        // This API's theaters carry no fares: one placeholder row.
        showInHome(host, home, FaresFragment.getInstance(theater));
        RecyclerView fares = AppHost.find(contentView(home), RecyclerView.class);
        assertEquals(1, fares.getAdapter().getItemCount());
        // ListsSupport.content returns the fragment under the content tag that showInHome has just
        // replaced, so the cast holds.
        assertTrue(((FaresFragment) ListsSupport.content(home)).getData().get(0) instanceof EmptyParcelable);

        showInHome(host, home, SpecialOffersFragment.getInstance());
        List<String> shown = new ArrayList<>();
        AppHost.find(contentView(home), SpecialOffersListingContainerView.class).getData()
                .forEach(o -> shown.add(((IEvent) o).getTitle()));
        // The offers listing must show the server's offer titles in the server's order.
        assertEquals(titles(serverList("offers/101/" + theaterCode())), shown);
    }

    /** The address the app's web view loads for a page (it tells the site it is the app). */
    private static String webPage(String url) {
        // Appends app=1 to any query already present: "/page?x=1" becomes "/page?x=1&app=1". An
        // app parameter that is already there stays, and a second one is added.
        return Uri.parse(url).buildUpon().appendQueryParameter("app", "1").toString();
    }

    private static String theaterCode() {
        return LocalityManager.get().getCurrentSecondaryLocality().getCode();
    }

    /** The theater's events on the server, by their order (highest first). */
    private static List<JsonElement> serverEvents() throws Exception {
        List<JsonElement> events = new ArrayList<>();
        serverList("events/101/" + theaterCode()).forEach(events::add);
        // Negating the order sorts highest first, so orders 1, 5, 3 become 5, 3, 1. List.sort is
        // stable, so equal orders keep the server's order.
        events.sort(Comparator.comparingLong((JsonElement e) -> -e.getAsJsonObject().get("order").getAsLong()));
        return events;
    }

    private static List<String> shownEvents(EventsVerticalListingContainerView listing) {
        List<String> shown = new ArrayList<>();
        for (Parcelable item : listing.getData()) {
            // Non-event items are skipped, leaving only event titles to compare.
            if (item instanceof IEvent) {
                shown.add(((IEvent) item).getTitle());
            }
        }
        return shown;
    }

    private static List<String> titles(Iterable<JsonElement> events) {
        List<String> titles = new ArrayList<>();
        events.forEach(e -> titles.add(e.getAsJsonObject().get("title").getAsString()));
        return titles;
    }

    private static LocalDate day(JsonElement session) {
        // Keeps the first ten characters of Date and parses them as an ISO yyyy-MM-dd day,
        // dropping any time part that follows.
        return LocalDate.parse(session.getAsJsonObject().get("Date").getAsString().substring(0, 10));
    }

    /** Each week (from its Friday) of the theater's showtimes, with the movies shown that week. */
    private static Map<String, Set<String>> programmeWeeks() throws Exception {
        // French month names, which must match the week labels the app shows for the maps at the
        // equality check to be equal. The TreeMap orders these labels alphabetically, which is
        // enough because the other side is a TreeMap too.
        DateTimeFormatter format = DateTimeFormatter.ofPattern("MMMM d yyyy", Locale.FRANCE);
        LocalDate today = LocalDate.now();
        Map<String, Set<String>> weeks = new TreeMap<>();
        for (JsonElement movie : serverList("Movies/GetFilmsByCinema/101/" + theaterCode())) {
            JsonObject m = movie.getAsJsonObject();
            // Coming soon: released after today, or shown after today.
            boolean coming = LocalDate.parse(m.get("ReleaseDate").getAsString().substring(0, 10)).isAfter(today);
            for (JsonElement session : m.getAsJsonArray("Sessions")) {
                // Once any session falls after today, coming stays true.
                coming |= day(session).isAfter(today);
            }
            // A movie that is not coming adds no week. A coming movie adds a week for every
            // session, past ones included.
            for (JsonElement session : coming ? m.getAsJsonArray("Sessions") : new JsonArray()) {
                // Each session's day rolls back to its Friday, or stays put if it is one, so a
                // Wednesday goes to the Friday five days before.
                String week = day(session).with(TemporalAdjusters.previousOrSame(DayOfWeek.FRIDAY)).format(format);
                weeks.computeIfAbsent(week, k -> new TreeSet<>()).add(m.get("Title").getAsString());
            }
        }
        return weeks;
    }
}
