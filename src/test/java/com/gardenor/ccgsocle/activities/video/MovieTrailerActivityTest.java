/*
 * Plays trailers in MovieTrailerActivity under AppHost, reached either by the movie screen's
 * trailer button or by a video deep link with a media code, and checks the ExoPlayer's media URI
 * against the server's JSON. One test points the tag manager at the server's hits endpoint and
 * waits for the player's start hit. Another drives play, pause, forward and back and checks the
 * position and the time labels, and a third checks the error dialog for an unknown code. The
 * helpers fetch JSON from the api.base.url server, open the first listed movie that has a trailer,
 * and read the player inside the window's PlayerView.
 */
package com.gardenor.ccgsocle.activities.video;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.bratadex.model.interfaces.IMovie;
import com.gardenor.analytics.TagManager;
import com.gardenor.ccgsocle.AppHost;
import com.gardenor.ccgsocle.AppTestRunner;
import com.gardenor.ccgsocle.R;
import com.gardenor.ccgsocle.activities.movie.MovieActivity;
import com.gardenor.ccgsocle.views.listing.ondisplay.OnDisplayVerticalListingContainerView;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowDialog;

import java.io.InputStreamReader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The trailer player, from the movie header's trailer button (by URL) and from the /video deep
 * link (by media code), with its controls, on the server's placeholder media (silent audio).
 */
@RunWith(AppTestRunner.class)
public class MovieTrailerActivityTest {

    /**
     * Base URL of the test server, read from a system property; every get path is appended to it.
     */
    private static final String API = System.getProperty("api.base.url");

    @Test
    public void theTrailerButtonPlaysTheMoviesTrailerWithItsControlsAndTags() throws Exception {
        AppHost host = new AppHost();
        Activity home = host.launch();
        // Initialises tagging in debug mode, so that hits go to the debug server host set on the
        // next line.
        TagManager.init(home.getApplication(), true); // a debug build, logging its tags
        TagManager.setDebugServerHost(API + "hits");
        // Counts the hits already recorded, so that later checks read only the ones sent after
        // this point.
        int hitsBefore = get("hits").getAsJsonArray().size();

        IMovie movie = openFirstMovieWithATrailer(host, home);
        host.current().findViewById(R.id.trailer_button).performClick();
        host.settle();

        assertTrue(host.current() instanceof MovieTrailerActivity);
        assertEquals(serverTrailerUrl(movie.getId()), playedUrl(host.current()));
        assertControlsShown(host.current());
        // "video-player"/"starts", with the video title in custom dimension 9
        assertTrue(host.settleUntil(() -> hits(hitsBefore).contains(
                "\"category\":\"video-player\",\"action\":\"starts\"")
                && hits(hitsBefore).contains("{\"key\":\"9\",\"value\":\"" + movie.getTitle() + "\"}"), 10000));

        // Closing the player finishes it and returns to the movie screen it came from.
        host.current().findViewById(fr.gardenor.android.player.R.id.webediads_player_close_button).performClick();
        host.settle();
        assertTrue(host.current() instanceof MovieActivity);
    }

    @Test
    public void theTrailerPlaysPausesAndGoesTenSecondsForwardAndBack() throws Exception {
        AppHost host = new AppHost();
        Activity home = host.launch();
        openFirstMovieWithATrailer(host, home);
        host.current().findViewById(R.id.trailer_button).performClick();
        // Waits up to 20 s for the trailer activity, because starting it can take more than one
        // settle.
        assertTrue(host.settleUntil(() -> host.current() instanceof MovieTrailerActivity, 20000));
        Activity trailer = host.current();
        // Keeps the player instance, whose state the later waits poll directly.
        Player player = AppHost.find(trailer.getWindow().getDecorView(), PlayerView.class).getPlayer();

        // The server's media lasts 30 s: it plays, its position moving on.
        assertTrue(host.settleUntil(() -> player.isPlaying() && player.getCurrentPosition() > 1000, 20000));
        // The duration is in milliseconds, compared with a 100 ms tolerance.
        assertEquals(30_000, player.getDuration(), 100);

        trailer.findViewById(fr.gardenor.android.player.R.id.webediads_player_play_btn).performClick();
        assertTrue(host.settleUntil(() -> !player.isPlaying(), 5000));
        long paused = player.getCurrentPosition();
        // Waits another second with a condition that is never true; an unchanged position
        // afterwards proves the pause held.
        host.settleUntil(() -> false, 1000);
        assertEquals(paused, player.getCurrentPosition());

        trailer.findViewById(fr.gardenor.android.player.R.id.webediads_player_forward_btn).performClick();
        // Forward adds exactly 10 000 ms to the paused position, so 2 300 becomes 12 300.
        assertTrue(host.settleUntil(() -> player.getCurrentPosition() == paused + 10_000, 5000));
        // Elapsed time is shown as mm:ss, so 12 300 ms gives 00:12.
        assertEquals(String.format("%02d:%02d", (paused + 10_000) / 60_000, (paused + 10_000) / 1000 % 60),
                text(trailer, fr.gardenor.android.player.R.id.webediads_player_length_text));
        // Remaining time is the 30 000 ms duration minus the new position, which is 20 000 -
        // paused; for example 20 000 - 2 300 = 17 700 ms, shown as - 00:17.
        assertEquals(String.format("- %02d:%02d", (20_000 - paused) / 60_000, (20_000 - paused) / 1000 % 60),
                text(trailer, fr.gardenor.android.player.R.id.webediads_player_remaining_time_text));

        // Back twice: the second rewind, less than ten seconds from the start, stops at the start.
        trailer.findViewById(fr.gardenor.android.player.R.id.webediads_player_backward_btn).performClick();
        // After the first rewind the position is below 10 000 ms, so the second rewind is clamped
        // at 0.
        trailer.findViewById(fr.gardenor.android.player.R.id.webediads_player_backward_btn).performClick();
        assertTrue(host.settleUntil(() -> player.getCurrentPosition() == 0, 5000));
        assertEquals("00:00", text(trailer, fr.gardenor.android.player.R.id.webediads_player_length_text));
        // At position 0 the remaining-time label shows the whole duration, so 30 000 ms appears as
        // - 00:30.
        long duration = player.getDuration();
        assertEquals(String.format("- %02d:%02d", duration / 60_000, duration / 1000 % 60),
                text(trailer, fr.gardenor.android.player.R.id.webediads_player_remaining_time_text));
    }

    @Test
    public void theVideoLinkPlaysTheMediaOfItsCode() throws Exception {
        AppHost host = new AppHost();
        host.launch();
        String code = "5002";

        // host.start delivers the deep link and returns the activity it opens.
        Activity trailer = host.start(new Intent(Intent.ACTION_VIEW, Uri.parse("ccg://open/video?mediaCode=" + code)));

        assertTrue(trailer instanceof MovieTrailerActivity);
        // The server's media JSON for the code; the href of its first rendition is the URI the
        // player is expected to load.
        JsonObject media = get("media/101/" + code).getAsJsonObject().getAsJsonObject("Result");
        assertEquals(media.getAsJsonArray("rendition").get(0).getAsJsonObject().get("href").getAsString(),
                playedUrl(trailer));
        assertControlsShown(trailer);
    }

    @Test
    public void anUnknownMediaShowsTheErrorAndOkClosesThePlayer() {
        AppHost host = new AppHost();
        host.launch();

        Activity trailer = host.start(new Intent(Intent.ACTION_VIEW, Uri.parse("ccg://open/video?mediaCode=999")));

        assertTrue(trailer instanceof MovieTrailerActivity);
        // The latest dialog shown is taken to be the player's error alert.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The positive button dismisses the dialog, and the player activity is expected to close
        // with it.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        host.settle();
        assertFalse(host.current() instanceof MovieTrailerActivity);
    }

    private static IMovie openFirstMovieWithATrailer(AppHost host, Activity home) {
        OnDisplayVerticalListingContainerView list = AppHost.find(home.getWindow().getDecorView(),
                OnDisplayVerticalListingContainerView.class);
        List<?> data = list.getData();
        for (int i = 0; i < data.size(); i++) {
            // Skips entries that are not movies and movies whose trailer URL is empty.
            if (data.get(i) instanceof IMovie && !((IMovie) data.get(i)).getTrailerUrl().isEmpty()) {
                IMovie movie = (IMovie) data.get(i);
                // Scrolls the row into view first, so that its title exists as a view that can be
                // tapped.
                AppHost.find(list, RecyclerView.class).scrollToPosition(i);
                host.settle();
                AppHost.tap(list, movie.getTitle());
                host.settle();
                return movie;
            }
        }
        throw new AssertionError("no movie with a trailer on display");
    }

    private static String text(Activity trailer, int id) {
        return ((TextView) trailer.findViewById(id)).getText().toString();
    }

    private static String playedUrl(Activity trailer) {
        Player player = AppHost.find(trailer.getWindow().getDecorView(), PlayerView.class).getPlayer();
        // Reads the URI in the current MediaItem's playback properties, which is the address the
        // player was given.
        return player.getCurrentMediaItem().playbackProperties.uri.toString();
    }

    private static void assertControlsShown(Activity trailer) {
        for (int id : new int[]{fr.gardenor.android.player.R.id.webediads_player_header_video,
                fr.gardenor.android.player.R.id.webediads_player_footer_video,
                fr.gardenor.android.player.R.id.webediads_player_play_btn,
                fr.gardenor.android.player.R.id.webediads_player_seekBar}) {
            View view = trailer.findViewById(id);
            // A control counts as shown only when it is visible and not moved off its place
            // (translationY is 0).
            assertTrue(view.isShown() && view.getTranslationY() == 0);
        }
    }

    private static String serverTrailerUrl(String filmId) throws Exception {
        // Films are listed per theater, using the code of the current locality.
        String theater = com.gardenor.ccgsocle.data.LocalityManager.get().getCurrentLocality().getCode();
        for (JsonElement movie : get("Movies/GetFilmsByCinema/101/" + theater).getAsJsonObject().getAsJsonArray("Result")) {
            if (movie.getAsJsonObject().get("FilmId").getAsString().equals(filmId)) {
                // Returns the Trailer entry from the MediaItems of the film whose FilmId matches.
                return movie.getAsJsonObject().getAsJsonObject("MediaItems").get("Trailer").getAsString();
            }
        }
        throw new AssertionError("no movie " + filmId);
    }

    /**
     * Joins the hits from index from onward, one JSON value per line; checked exceptions are
     * rethrown as AssertionError so the method can be called inside the settleUntil lambdas.
     */
    private static String hits(int from) {
        try {
            JsonArray all = get("hits").getAsJsonArray();
            StringBuilder text = new StringBuilder();
            for (int i = from; i < all.size(); i++) {
                text.append(all.get(i)).append('\n');
            }
            return text.toString();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    private static JsonElement get(String path) throws Exception {
        // Reads the response as UTF-8 and parses it into a Gson tree; closing the reader also
        // closes the stream.
        try (InputStreamReader in = new InputStreamReader(new URL(API + path).openStream(), StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(in);
        }
    }
}
