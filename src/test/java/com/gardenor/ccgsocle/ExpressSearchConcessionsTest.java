/*
 * Checks the express reservation list, the search screen and the concessions grid against what the
 * replacement server serves for the current theater. Expected values are built in the test from
 * the server's GetFilmsByCinema listing. todaysNextShowtimes keys today's future start times in a
 * TreeMap, so they come out soonest first. matching keeps titles that contain the query once
 * accents and case are removed, among movies released after today or with a session today or
 * later. results and remainingMinutes read the app's rendered cells, so both sides compare as
 * plain titles or minute counts.
 */
package com.gardenor.ccgsocle;

import android.app.Activity;
import android.os.Parcelable;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bratadex.model.interfaces.ITheater;
import com.gardenor.ccgsocle.activities.express.ExpressReservationActivity;
import com.gardenor.ccgsocle.activities.movie.BaseMovieActivity;
import com.gardenor.ccgsocle.activities.search.SearchActivity;
import com.gardenor.ccgsocle.data.LocalityManager;
import com.gardenor.ccgsocle.fragments.concession.ConcessionFragment;
import com.gardenor.ccgsocle.mvvm.listing.concession.ConcessionListingContainerView;
import com.gardenor.ccgsocle.utils.parcelables.EmptyParcelable;
import com.gardenor.ccgsocle.views.listing.express.ExpressShowtimesVerticalListingContainerView;
import com.gardenor.core.floatingactionbutton.views.EasyFloatingActionButton;
import com.gardenor.local_sdk.model.object.ExpressShowtime;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;

import java.text.Normalizer;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.TreeMap;
import java.util.TreeSet;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static com.gardenor.ccgsocle.ListsSupport.contentView;
import static com.gardenor.ccgsocle.ListsSupport.serverList;
import static com.gardenor.ccgsocle.ListsSupport.showInHome;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * Express reservation from the home's express button, search from the home's search and the concessions
 * screen, on the replacement server's data.
 */
@RunWith(AppTestRunner.class)
public class ExpressSearchConcessionsTest {

    /**
     * The server's start times end with a numeric zone offset, read by the trailing Z.
     */
    private static final DateTimeFormatter API_TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss Z");

    @Test
    public void theExpressButtonListsTodaysNextShowtimesSoonestFirst() throws Exception {
        AppHost host = new AppHost();
        Activity home = host.launch();
        AppHost.find(home.getWindow().getDecorView(), EasyFloatingActionButton.class).performClick();
        host.settle();
        assertTrue(host.current() instanceof ExpressReservationActivity);

        ExpressShowtimesVerticalListingContainerView list = AppHost.find(host.current().getWindow().getDecorView(),
                ExpressShowtimesVerticalListingContainerView.class);
        List<String> shown = new ArrayList<>();
        SimpleDateFormat hour = new SimpleDateFormat("HH:mm", Locale.FRANCE);
        // Only ExpressShowtime items are compared; the header at index 0, the theater or the empty
        // marker, is skipped.
        for (Parcelable item : list.getData()) {
            if (item instanceof ExpressShowtime) {
                shown.add(hour.format(((ExpressShowtime) item).getStartDate()) + " " + ((ExpressShowtime) item).getMovie().getTitle());
            }
        }
        TreeMap<LocalDateTime, JsonObject> today = todaysNextShowtimes();
        List<String> expected = new ArrayList<>();
        today.forEach((start, movie) -> expected.add(start.format(DateTimeFormatter.ofPattern("HH:mm")) + " " + movie.get("Title").getAsString()));
        // The lists must match element by element, so the app has to show the same showtimes in
        // the same start order.
        assertEquals(expected, shown);
        // With nothing left today, the list's first item is the empty marker instead of a theater.
        if (today.isEmpty()) {
            assertTrue(list.getData().get(0) instanceof EmptyParcelable);
            return;
        }
        // Index 0 is the theater header, so the first showtime's cell is read at adapter position
        // 1.
        assertTrue(list.getData().get(0) instanceof ITheater);
        // The time left is counted to the showtime's instant (its time in the theater's zone).
        View first = list.getRecyclerView().findViewHolderForAdapterPosition(1).itemView;
        // Minutes to the first start, counted from the instant of the server's zoned time: a
        // difference of 7,500,000 ms divided by 60,000 gives 125, shown as "dans 2 h 05"; integer
        // division drops the remaining seconds.
        long minutes = (ZonedDateTime.parse(today.firstEntry().getValue().get("StartDateTime").getAsString(), API_TIME)
                .toInstant().toEpochMilli() - System.currentTimeMillis()) / 60_000;
        // One minute either way covers the time that passes between the app's count and this one,
        // and truncation on either side.
        assertTrue(Math.abs(remainingMinutes(first) - minutes) <= 1);

        first.performClick();
        host.settle();
        assertTrue(host.current() instanceof BaseMovieActivity);
    }

    @Test
    public void searchFindsTheTheatersMoviesWhoseTitleHasTheWords() throws Exception {
        AppHost host = new AppHost();
        Activity home = host.launch();
        // The home's search: the words typed and submitted open the search screen.
        AppHost.tap(home.getWindow().getDecorView(), home.getString(R.string.search));
        // The query is submitted in mixed case, while matching is given lowercase words, because
        // it lowercases only the titles.
        AppHost.find(home.getWindow().getDecorView(), SearchView.class).setQuery("des LANTERNES", true);
        host.settle();
        assertTrue(host.current() instanceof SearchActivity);
        // The server's data has exactly one title with these words, so the comparison below cannot
        // pass on two empty sets.
        assertEquals(Set.of("La Maison des Lanternes"), matching("des lanternes"));
        assertEquals(matching("des lanternes"), results(host));

        SearchView field = AppHost.find(host.current().getWindow().getDecorView(), SearchView.class);
        // The query has no accent, so titles spelled with an accented é must still be found.
        field.setQuery("MAREE", true);
        host.settle();
        assertEquals(matching("maree"), results(host));

        field.setQuery("la", true);
        host.settle();
        assertEquals(matching("la"), results(host));

        // A query that matches nothing leaves the list empty and shows the no-result message with
        // the query filled in.
        field.setQuery("zzz", true);
        host.settle();
        assertTrue(results(host).isEmpty());
        assertEquals(host.current().getString(R.string.search_no_result, "zzz"), shownText(host.current().getWindow().getDecorView(),
                host.current().getString(R.string.search_no_result, "zzz")));
    }

    @Test
    public void theConcessionsScreenShowsItsFamiliesInTwoColumns() {
        AppHost host = new AppHost();
        Activity home = host.launch();
        // Nothing in the app opens the concessions screen: it is shown here in the home.
        showInHome(host, home, ConcessionFragment.Companion.getInstance());

        ConcessionListingContainerView grid = AppHost.find(contentView(home), ConcessionListingContainerView.class);
        // The two columns are read from the grid's GridLayoutManager span count.
        assertEquals(2, ((GridLayoutManager) grid.getRecyclerView().getLayoutManager()).getSpanCount());
        // The first commit's screen lists 13 sample families under a sample header.
        assertEquals(13, grid.getData().size());
        // The header's promotional_text is read from the home's content view.
        assertEquals("Promotional text", ((TextView) contentView(home).findViewById(R.id.promotional_text)).getText().toString());
    }

    /**
     * Today's showtimes of the theater still to come, by start (as the device reads the server's
     * local times), each with its time from the server.
     */
    private static TreeMap<LocalDateTime, JsonObject> todaysNextShowtimes() throws Exception {
        TreeMap<LocalDateTime, JsonObject> showtimes = new TreeMap<>();
        for (JsonElement movie : serverList("Movies/GetFilmsByCinema/101/" + theaterCode())) {
            for (JsonElement session : movie.getAsJsonObject().getAsJsonArray("Sessions")) {
                for (JsonElement time : session.getAsJsonObject().getAsJsonArray("Times")) {
                    String startTime = time.getAsJsonObject().get("StartDateTime").getAsString();
                    // toLocalDateTime keeps the wall-clock time at the server's offset, and the
                    // check then places that time in the device zone. A start at 14:00 is kept
                    // when it is noon today; 11:00, or any start on another day, is dropped.
                    LocalDateTime start = ZonedDateTime.parse(startTime, API_TIME).toLocalDateTime();
                    if (start.atZone(ZoneId.systemDefault()).isAfter(ZonedDateTime.now()) && start.toLocalDate().equals(LocalDate.now())) {
                        // Each kept time gets its own copy of the movie holding that
                        // StartDateTime, so two times of one movie stay separate; two starts at
                        // the same instant share one key and the later put replaces the earlier.
                        JsonObject shown = movie.getAsJsonObject().deepCopy();
                        shown.addProperty("StartDateTime", startTime);
                        showtimes.put(start, shown);
                    }
                }
            }
        }
        return showtimes;
    }

    /** "dans 05 min" or "dans 2 h 05", in minutes. */
    private static long remainingMinutes(View cell) {
        ArrayList<View> found = new ArrayList<>();
        cell.findViewsWithText(found, "dans", View.FIND_VIEWS_WITH_TEXT);
        // "dans 05 min" gives group 1 as 05 and no group 2, so 5; "dans 2 h 05" gives 2 × 60 + 5 =
        // 125. The optional minus lets a negative count parse.
        Matcher m = Pattern.compile("dans (-?\\d+)( h (\\d+))?").matcher(((TextView) found.get(0)).getText());
        assertTrue(m.find());
        return m.group(2) == null ? Long.parseLong(m.group(1)) : Long.parseLong(m.group(1)) * 60 + Long.parseLong(m.group(3));
    }

    /** The titles of the theater's movies shown today or coming, with the words (case and accents aside). */
    private static Set<String> matching(String words) throws Exception {
        Set<String> titles = new TreeSet<>();
        LocalDate today = LocalDate.now();
        for (JsonElement movie : serverList("Movies/GetFilmsByCinema/101/" + theaterCode())) {
            JsonObject m = movie.getAsJsonObject();
            // The first 10 characters are the ISO date. A movie is listed if its release is after
            // today or if any session is dated today or later.
            boolean listed = LocalDate.parse(m.get("ReleaseDate").getAsString().substring(0, 10)).isAfter(today);
            for (JsonElement session : m.getAsJsonArray("Sessions")) {
                listed |= !LocalDate.parse(session.getAsJsonObject().get("Date").getAsString().substring(0, 10)).isBefore(today);
            }
            String title = m.get("Title").getAsString();
            // NFD splits an accented letter into its base letter plus a combining mark, and \p{M}
            // removes the marks, so Marée lowercases to maree.
            if (listed && Normalizer.normalize(title, Normalizer.Form.NFD).replaceAll("\\p{M}", "").toLowerCase(Locale.FRANCE).contains(words)) {
                titles.add(title);
            }
        }
        return titles;
    }

    private static Set<String> results(AppHost host) {
        Set<String> titles = new TreeSet<>();
        // Reads the window's first RecyclerView and only its attached children, so rows not laid
        // out are not counted.
        RecyclerView list = AppHost.find(host.current().getWindow().getDecorView(), RecyclerView.class);
        for (int i = 0; i < list.getChildCount(); i++) {
            titles.add(((TextView) list.getChildAt(i).findViewById(R.id.movie_title)).getText().toString());
        }
        return titles;
    }

    private static String shownText(View root, String text) {
        ArrayList<View> found = new ArrayList<>();
        root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        // Gives null when no view has the text or the first one found is not VISIBLE, so the
        // assertion also proves the message is visible.
        return found.isEmpty() || found.get(0).getVisibility() != View.VISIBLE ? null : ((TextView) found.get(0)).getText().toString();
    }

    private static String theaterCode() {
        // The current secondary locality's code is the theater id used in the server URLs above.
        return LocalityManager.get().getCurrentSecondaryLocality().getCode();
    }
}
