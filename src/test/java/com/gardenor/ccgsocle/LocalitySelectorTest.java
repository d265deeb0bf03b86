/*
 * Drives the app through AppHost to check the locality selector from end to end. One test opens
 * the selector from the current-theater label on the home screen, filters it by search text and
 * picks a theater. The other reaches the selector through a deep link after the theater fetch at
 * startup failed. The static helpers read state back from views (rows, content, shownMovies) or
 * from the server's movie feed (moviesOfTheFirstDay), so each assertion compares what is shown
 * with what the same server returns. Every tap or query is followed by a settle, so that posted UI
 * work runs before anything is read.
 */
package com.gardenor.ccgsocle;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.bratadex.model.interfaces.IMovie;
import com.gardenor.ccgsocle.activities.home.HomeActivity;
import com.gardenor.ccgsocle.activities.selector.LocalitySelectorActivity;
import com.gardenor.ccgsocle.data.LocalityManager;
import com.gardenor.ccgsocle.fragments.home.EventsFragment;
import com.gardenor.ccgsocle.views.listing.ondisplay.OnDisplayVerticalListingContainerView;
import com.gardenor.core.coordinator.delegates.EasyCoordinatorActivityDelegate;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowDialog;

import java.io.InputStreamReader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

/** The locality selector, opened from the home screen's selector or when no theater is chosen yet. */
@RunWith(AppTestRunner.class)
public class LocalitySelectorTest {

    @Test
    public void aTheaterFoundBySearchBecomesCurrentAndTheListReloads() throws Exception {
        AppHost host = new AppHost();
        Activity home = host.launch();
        // The home content fragment shows the current theater's name as text; tapping that text is
        // what opens the selector.
        AppHost.tap(content(home).getView(), LocalityManager.get().getCurrentLocality().getName());
        host.settle();
        Activity selector = host.current();
        assertTrue(selector instanceof LocalitySelectorActivity);
        // rows reads only the RecyclerView's attached children, so this compares the rows laid out
        // on screen, in the order the adapter shows them.
        assertEquals(List.of("Ciné Lumière Bellecour", "Ciné Lumière Villeurbanne", "Ciné Lumière Vénissieux"), rows(selector));

        // By the theater's name or its city, whatever the case.
        search(host, selector, "VÉNISSIEUX");
        assertEquals(List.of("Ciné Lumière Vénissieux"), rows(selector));
        // "lyon" appears in none of the three listed names, so the Bellecour match has to come
        // from the theater's city.
        search(host, selector, "lyon");
        assertEquals(List.of("Ciné Lumière Bellecour"), rows(selector));
        search(host, selector, "villeur");
        // The search stays expanded with "villeur", so the tap lands on a row of the filtered
        // list.
        AppHost.tap(selector.getWindow().getDecorView(), "Ciné Lumière Villeurbanne");
        host.settle();

        // Picking a theater returns to the same home instance rather than a new one, which
        // assertSame checks.
        assertSame(home, host.current());
        assertEquals("68", LocalityManager.get().getCurrentLocality().getCode());
        // The home list has to match the titles the server gives for theater 68's earliest session
        // day, computed separately by moviesOfTheFirstDay.
        assertEquals(moviesOfTheFirstDay("68"), shownMovies(home));
        // The selector shows the new theater.
        assertEquals("Ciné Lumière Villeurbanne",
                ((TextView) content(home).getView().findViewById(R.id.locality_name)).getText().toString());
    }

    @Test
    public void withNoTheaterYetALinkAsksForOneThenOpensOverTheHome() throws Exception {
        // The theaters could not be fetched at the start and the user gave up: no theater yet.
        AppHost host = new AppHost();
        // serverDown makes the startup theater fetch fail; the finally block brings the server
        // back even if the dialog never appears, so later requests are not affected.
        ReplacementServerListener.serverDown();
        try {
            host.launch();
            // Polls for up to 20000 ms until a dialog exists; the assert fails if that time runs
            // out.
            assertTrue(host.settleUntil(() -> ShadowDialog.getLatestDialog() != null, 20000));
        } finally {
            ReplacementServerListener.serverUp();
        }
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        host.settle();
        assertNull(host.current());

        // This link needs a theater, so the selector opens first; once a theater is picked, the
        // link goes on to the events content on home.
        host.start(new Intent(Intent.ACTION_VIEW, Uri.parse("ccg://open/list/events")));
        Activity selector = host.current();
        assertTrue(selector instanceof LocalitySelectorActivity);
        AppHost.tap(selector.getWindow().getDecorView(), "Ciné Lumière Vénissieux");
        host.settle();

        assertEquals("69", LocalityManager.get().getCurrentLocality().getCode());
        assertTrue(host.current() instanceof HomeActivity);
        assertTrue(content(host.current()) instanceof EventsFragment);
    }

    /**
     * Expands the toolbar's search action and sets the query without submitting it (false), so the
     * list filters on the text change alone; the settle lets the filter apply.
     */
    private static void search(AppHost host, Activity selector, String text) {
        MenuItem item = AppHost.find(selector.getWindow().getDecorView(), Toolbar.class).getMenu().findItem(R.id.search);
        item.expandActionView();
        ((SearchView) item.getActionView()).setQuery(text, false);
        host.settle();
    }

    /** The theater names the selector lists. */
    private static List<String> rows(Activity selector) {
        // Takes the first RecyclerView found under the decor view as the theater list.
        RecyclerView list = AppHost.find(selector.getWindow().getDecorView(), RecyclerView.class);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            // Each row's name is read from its city_name TextView.
            names.add(((TextView) list.getChildAt(i).findViewById(R.id.city_name)).getText().toString());
        }
        return names;
    }

    /**
     * Returns the fragment that the coordinator delegate tags as content, or null if none is
     * attached; an activity that is not a FragmentActivity fails the cast.
     */
    private static Fragment content(Activity home) {
        return ((FragmentActivity) home).getSupportFragmentManager()
                .findFragmentByTag(EasyCoordinatorActivityDelegate.CONTENT_FRAGMENT_TAG);
    }

    private static Set<String> shownMovies(Activity home) {
        Set<String> titles = new TreeSet<>();
        // The listing mixes movies with other items; only IMovie titles are kept, in a sorted set,
        // so order and duplicates play no part in the comparison with the server's set.
        for (Object item : AppHost.find(content(home).getView(), OnDisplayVerticalListingContainerView.class).getData()) {
            if (item instanceof IMovie) {
                titles.add(((IMovie) item).getTitle());
            }
        }
        return titles;
    }

    /** The server's movies with a session at that theater on its first day of sessions. */
    private static Set<String> moviesOfTheFirstDay(String theater) throws Exception {
        URL url = new URL(System.getProperty("api.base.url") + "Movies/GetFilmsByCinema/101/" + theater);
        Iterable<JsonElement> movies;
        try (InputStreamReader in = new InputStreamReader(url.openStream(), StandardCharsets.UTF_8)) {
            movies = JsonParser.parseReader(in).getAsJsonObject().getAsJsonArray("Result");
        }
        // First pass: every session's NewDate goes into a sorted set, whose first() is the
        // smallest string in natural order.
        TreeSet<String> days = new TreeSet<>();
        for (JsonElement movie : movies) {
            for (JsonElement session : movie.getAsJsonObject().getAsJsonArray("Sessions")) {
                days.add(session.getAsJsonObject().get("NewDate").getAsString());
            }
        }
        Set<String> titles = new TreeSet<>();
        // Second pass: a title is kept if any of its sessions falls on that first day.
        // days.first() is reached only after a session has been added, so a feed with no sessions
        // returns an empty set instead of throwing.
        for (JsonElement movie : movies) {
            for (JsonElement session : movie.getAsJsonObject().getAsJsonArray("Sessions")) {
                if (session.getAsJsonObject().get("NewDate").getAsString().equals(days.first())) {
                    titles.add(((JsonObject) movie).get("Title").getAsString());
                }
            }
        }
        return titles;
    }
}
