/*
 * Opens deep links as ACTION_VIEW intents through AppHost.start and checks which activity, and
 * which content fragment, each one shows. The movie and showtime ids come live from the server's
 * GetFilmsByCinema listing. content looks the fragment up under the coordinator's content tag, and
 * shows searches the window for a text. The routes table pairs each link with the activity and,
 * where not null, the fragment class expected. The later checks cover a date tab, a movie, a
 * showtime, the shop page, an external ticketing link, a switch of theater and a cold start
 * through the splash.
 */
package com.gardenor.ccgsocle;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.gardenor.ccgsocle.activities.authentication.LoginActivity;
import com.gardenor.ccgsocle.activities.cardholder.CardsHolderActivity;
import com.gardenor.ccgsocle.activities.home.HomeActivity;
import com.gardenor.ccgsocle.activities.movie.MovieActivity;
import com.gardenor.ccgsocle.activities.showtime.ShowtimeActivity;
import com.gardenor.ccgsocle.activities.video.MovieTrailerActivity;
import com.gardenor.ccgsocle.activities.webview.DrawerWebViewActivity;
import com.gardenor.ccgsocle.activities.webview.ReservationWebViewActivity;
import com.gardenor.ccgsocle.data.LocalityManager;
import com.gardenor.ccgsocle.data.UserManager;
import com.gardenor.ccgsocle.fragments.home.EventsFragment;
import com.gardenor.ccgsocle.fragments.home.MyTicketsFragment;
import com.gardenor.ccgsocle.fragments.home.OnDisplayFragment;
import com.gardenor.ccgsocle.fragments.home.ToComeFragment;
import com.gardenor.ccgsocle.fragments.home.mytheater.BaseMyTheaterFragment;
import com.gardenor.ccgsocle.fragments.showtime.ShowtimeFragment;
import com.gardenor.core.coordinator.delegates.EasyCoordinatorActivityDelegate;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.junit.runner.RunWith;

import java.io.InputStreamReader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The deep links, through UriHandlerActivity and DeepLinkResolver, on the server's data. */
@RunWith(AppTestRunner.class)
public class DeepLinkTest {

    @Test
    public void eachRouteOpensItsScreen() throws Exception {
        AppHost host = new AppHost();
        host.launch();
        // Theater 67's first movie supplies the ids; its second session day, index 1, is used so
        // the dated link below must select tab 1.
        JsonObject movie = movies("67").get(0).getAsJsonObject();
        String movieId = movie.get("FilmId").getAsString();
        String title = movie.get("Title").getAsString();
        JsonObject day = movie.getAsJsonArray("Sessions").get(1).getAsJsonObject();
        JsonObject time = day.getAsJsonArray("Times").get(0).getAsJsonObject();
        String showtimeId = time.get("Scheduleid").getAsString();

        Object[][] routes = {
                {"ccg://open", HomeActivity.class, OnDisplayFragment.class},
                {"ccg://open/tickets", HomeActivity.class, MyTicketsFragment.class},
                {"ccg://open/movielist/nowshowing", HomeActivity.class, OnDisplayFragment.class},
                {"ccg://open/movielist/comingsoon", HomeActivity.class, ToComeFragment.class},
                {"ccg://open/list/events", HomeActivity.class, EventsFragment.class},
                {"pubprimetime://open/theater", HomeActivity.class, BaseMyTheaterFragment.class},
                {"ccg://open/unknown", HomeActivity.class, OnDisplayFragment.class},
                {"ccg://open/showtime?showtimeId=" + showtimeId, HomeActivity.class, OnDisplayFragment.class},
                {"primetime://open/myaccount/login", LoginActivity.class, null},
                {"ccg://open/myaccount/cards", LoginActivity.class, null},
                {"ccg://open/myaccount", HomeActivity.class, OnDisplayFragment.class},
                {"ccg://open/video?mediaCode=5001", MovieTrailerActivity.class, null},
        };
        for (Object[] route : routes) {
            Activity shown = open(host, (String) route[0]);
            // The link is the assertion message, so a failure names the route that broke.
            assertEquals((String) route[0], route[1], shown.getClass());
            if (route[2] != null) {
                assertTrue((String) route[0], ((Class<?>) route[2]).isInstance(content(shown)));
            }
        }

        Activity onDisplay = open(host, "ccg://open/movielist/nowshowing?date=" + day.get("NewDate").getAsString());
        // The date of session day index 1 must select tab position 1.
        assertEquals(1, AppHost.find(content(onDisplay).getView(), TabLayout.class).getSelectedTabPosition());

        Activity movieScreen = open(host, "ccg://open/movie?internalCode=" + movieId + "&acCode=" + movieId);
        assertTrue(movieScreen instanceof MovieActivity);
        assertTrue(shows(movieScreen, title));

        Activity showtime = open(host, "ccg://open/showtime?showtimeId=" + showtimeId + "&theaters=67&internalCode=" + movieId);
        // The fragment's viewModel is read directly to compare the loaded showtime's code with the
        // link's id.
        assertEquals(showtimeId, ((ShowtimeFragment) content(showtime)).viewModel.getShowtime().getCode());

        Activity shop = open(host, "ccg://open/myaccount/shop");
        assertTrue(shop instanceof DrawerWebViewActivity);
        // The shop page is the current secondary locality's URL followed by a fixed catalogue path
        // and query.
        assertEquals(LocalityManager.get().getCurrentSecondaryLocality().getUrl() + "fid/catalogue/?app=android&app=1",
                shadowOf(AppHost.find(content(shop).getView(), WebView.class)).getLastLoadedUrl());

        String ticketing = "https://tickets.example/StartTicketing/" + showtimeId;
        Activity reservation = open(host, ticketing);
        assertTrue(reservation instanceof ReservationWebViewActivity);
        // An https ticketing link opens in the reservation WebView and is loaded unchanged.
        assertEquals(ticketing, shadowOf(AppHost.find(content(reservation).getView(), WebView.class)).getLastLoadedUrl());

        UserManager.INSTANCE.connectWithEmail("demo@cine-lumiere.example", "demo1234", 163, false);
        // settleUntil returns whether the condition held within 10 seconds, so a failed login
        // fails here rather than at the cards check.
        assertTrue(host.settleUntil(UserManager.INSTANCE::isLoggedIn, 10000));
        assertTrue(open(host, "ccg://open/myaccount/cards") instanceof CardsHolderActivity);
    }

    @Test
    public void aLinkToAnotherTheaterMakesItTheCurrentOne() throws Exception {
        AppHost host = new AppHost();
        host.launch();
        // The test needs theater 69 not to be current at start, so the switch made by the link can
        // be seen.
        assertFalse("69".equals(LocalityManager.get().getCurrentLocality().getCode()));
        JsonObject movie = movies("69").get(0).getAsJsonObject();
        String showtimeId = movie.getAsJsonArray("Sessions").get(0).getAsJsonObject()
                .getAsJsonArray("Times").get(0).getAsJsonObject().get("Scheduleid").getAsString();

        Activity showtime = open(host, "ccg://open/showtime?showtimeId=" + showtimeId + "&theaters=69&internalCode="
                + movie.get("FilmId").getAsString());

        // The link's theaters parameter changed the current locality before the showtime screen
        // opened.
        assertEquals("69", LocalityManager.get().getCurrentLocality().getCode());
        assertTrue(showtime instanceof ShowtimeActivity);
        assertEquals(showtimeId, ((ShowtimeFragment) content(showtime)).viewModel.getShowtime().getCode());
    }

    @Test
    public void aLinkOpeningTheAppGoesThroughTheSplashThenOpens() throws Exception {
        // The app is not running: no theater chosen yet.
        AppHost host = new AppHost();
        // The server is read before the app has any screen, so the link below is the app's first
        // start.
        JsonObject movie = movies("67").get(0).getAsJsonObject();

        open(host, "ccg://open/movie?internalCode=" + movie.get("FilmId").getAsString()
                + "&acCode=" + movie.get("FilmId").getAsString());

        // The splash fetches the theaters, picks the first one and opens the home, which opens the link.
        assertTrue(host.settleUntil(() -> host.current() instanceof MovieActivity, 20000));
        Activity shown = host.current();
        assertTrue(shows(shown, movie.get("Title").getAsString()));
        assertEquals("67", LocalityManager.get().getCurrentLocality().getCode());
    }

    private static Activity open(AppHost host, String link) {
        // The URI is parsed as given and carried with no extras; the caller gets back the activity
        // host.start returns.
        return host.start(new Intent(Intent.ACTION_VIEW, Uri.parse(link)));
    }

    private static Fragment content(Activity activity) {
        // Returns null when nothing is under the content tag; an activity that is not a
        // FragmentActivity makes the cast throw.
        return ((FragmentActivity) activity).getSupportFragmentManager()
                .findFragmentByTag(EasyCoordinatorActivityDelegate.CONTENT_FRAGMENT_TAG);
    }

    private static boolean shows(Activity activity, String text) {
        ArrayList<View> found = new ArrayList<>();
        // FIND_VIEWS_WITH_TEXT matches views whose text contains the given text, ignoring case.
        activity.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        return !found.isEmpty();
    }

    /** The server's movies of a theater, with their sessions from today on. */
    private static JsonArray movies(String theater) throws Exception {
        // The Result array of the response holds the theater's movies, each with its Sessions and
        // their Times.
        URL url = new URL(System.getProperty("api.base.url") + "Movies/GetFilmsByCinema/101/" + theater);
        try (InputStreamReader in = new InputStreamReader(url.openStream(), StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(in).getAsJsonObject().getAsJsonArray("Result");
        }
    }
}
