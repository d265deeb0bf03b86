/*
 * Checks the showtime calls of ApiObservableCache against ApiTestServer, which @Before restarts
 * for each test. Most expectations are not fixed values. Instead, one call's result is compared
 * with another's, for example the available dates with the session days of the undated showtime
 * list. Helpers fetch the localities and take the first theater as the cinema, then unwrap the Rx
 * results with result(...). Every call to cinema() fetches the localities again and returns fresh
 * params, so a test can set date, movieId, page or limit without affecting the other calls.
 */
package com.gardenor.local_sdk.api.classic;

import static com.gardenor.local_sdk.api.classic.ApiTestServer.book;
import static com.gardenor.local_sdk.api.classic.ApiTestServer.result;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.bratadex.model.ApiRequestParams;
import com.bratadex.model.interfaces.IMovie;
import com.bratadex.model.interfaces.IShowtimeAvailableDate;
import com.gardenor.local_sdk.model.object.ApiResultAvailableDates;
import com.gardenor.local_sdk.model.object.ApiResultEventList;
import com.gardenor.local_sdk.model.object.ApiResultMovie;
import com.gardenor.local_sdk.model.object.ApiResultMovieList;
import com.gardenor.local_sdk.model.object.ApiResultOrderTicket;
import com.gardenor.local_sdk.model.object.Event;
import com.gardenor.local_sdk.model.object.Media;
import com.gardenor.local_sdk.model.object.MediaFeed;
import com.gardenor.local_sdk.model.object.Movie;
import com.gardenor.local_sdk.model.object.Order;
import com.gardenor.local_sdk.model.object.Theater;
import com.gardenor.local_sdk.model.object.TheatreFeed;
import com.gardenor.local_sdk.model.object.WmpNetwork;
import com.gardenor.local_sdk.model.object.WmpSession;
import com.gardenor.local_sdk.model.object.WmpTime;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;
import java.util.stream.Collectors;

/** The showtime API calls of ApiObservableCache against the replacement server. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ApiObservableCacheTest {

    /**
     * The singleton outlives each test; only the server is restarted.
     */
    private final ApiObservableCache api = ApiObservableCache.INSTANCE;

    @Before
    public void startServer() throws Exception {
        ApiTestServer.start();
    }

    private static ApiRequestParams params(String theaterCode) {
        return new ApiRequestParams.Builder().theaterCode(theaterCode).build();
    }

    private List<Theater> theaters() {
        // The splash asks with the code "null".
        return ((WmpNetwork) result(api.localities(params("null")))).getLocalities();
    }

    /**
     * The code sent is getFormattedCodeForAPI of the first theater, not its plain getCode.
     */
    private ApiRequestParams cinema() {
        return params(theaters().get(0).getFormattedCodeForAPI());
    }

    private List<Movie> movies(ApiRequestParams params) {
        return ((ApiResultMovieList) result(api.getShowtimeList(params))).getFeed().getFeed();
    }

    private List<Date> availableDates() {
        return ((ApiResultAvailableDates) result(api.showtimeAvailableDates(cinema()))).getFeed()
                .getShowtimesAvailableDates().stream().map(IShowtimeAvailableDate::getStartDate)
                .collect(Collectors.toList());
    }

    /** The cinema's movies on its first showtime day, asked as the date tabs ask. */
    private List<Movie> firstDayMovies() {
        // Only the first available day is taken, so every first-day test depends on the server
        // listing days in ascending order.
        IShowtimeAvailableDate day = ((ApiResultAvailableDates) result(api.showtimeAvailableDates(cinema())))
                .getFeed().getShowtimesAvailableDates().get(0);
        ApiRequestParams params = cinema();
        // The date goes as the day's own start-date string, as the date tabs send it.
        params.date = day.getStartDateStr();
        return movies(params);
    }

    /**
     * Each session counts only by its first showtime date, and duplicate days collapse into one.
     */
    private static Set<Date> sessionDays(Movie movie) {
        return movie.getSessions().stream().map(WmpSession::getFirstShowtimeDate).collect(Collectors.toSet());
    }

    @Test
    public void localitiesAreTheTheatersOfTheCircuit() {
        List<Theater> theaters = theaters();
        assertFalse(theaters.isEmpty());
        // A distinct count equal to the size means no two theaters share a code.
        assertEquals(theaters.size(), theaters.stream().map(Theater::getCode).distinct().count());
    }

    @Test
    public void getTheaterGivesTheTheaterOfTheCode() {
        // The last theater is used so that the lookup cannot pass just by returning the first one.
        Theater last = theaters().get(theaters().size() - 1);
        TheatreFeed feed = (TheatreFeed) result(api.getTheater(params(last.getCode()), false));
        assertEquals(last.getCode(), feed.getTheater().getCode());
        assertEquals(last.getName(), feed.getTheater().getName());
    }

    @Test
    public void availableDatesAreTheDistinctSessionDaysInOrder() {
        // TreeSet sorts and removes duplicates: session days 3, 1, 3 become [1, 3], which must
        // equal the endpoint's list exactly.
        TreeSet<Date> days = new TreeSet<>();
        movies(cinema()).forEach(movie -> days.addAll(sessionDays(movie)));
        assertFalse(days.isEmpty());
        assertEquals(new ArrayList<>(days), availableDates());
    }

    @Test
    public void showtimesOfADateAreTheMoviesPlayingThatDayWithOneScheduleAnExperience() {
        Date day = availableDates().get(0);
        List<Movie> dayMovies = firstDayMovies();

        // The expected set comes from the undated list, keeping the movies that have a session on
        // that day.
        Set<String> expected = movies(cinema()).stream().filter(m -> sessionDays(m).contains(day))
                .map(Movie::getCode).collect(Collectors.toSet());
        assertFalse(expected.isEmpty());
        assertEquals(expected, dayMovies.stream().map(Movie::getCode).collect(Collectors.toSet()));
        for (Movie movie : dayMovies) {
            // Each movie in the dated list keeps only sessions on that one day.
            assertEquals(Set.of(day), sessionDays(movie));
            for (WmpSession schedule : movie.getSessions()) {
                // Within a session, every time has the same type.
                assertEquals(1, schedule.getTimes().stream().map(WmpTime::getType).distinct().count());
            }
        }
    }

    @Test
    public void availableDatesOfAMovieAreItsSessionDays() {
        Movie movie = firstDayMovies().get(0);
        ApiRequestParams params = cinema();
        // The movie is then found again by code in the undated list, because the dated list keeps
        // only that day's sessions.
        params.movieId = movie.getId();
        List<Date> dates = ((ApiResultAvailableDates) result(api.showtimeAvailableDatesForMovie(params))).getFeed()
                .getShowtimesAvailableDates().stream().map(IShowtimeAvailableDate::getStartDate)
                .collect(Collectors.toList());
        Movie listed = movies(cinema()).stream().filter(m -> m.getCode().equals(movie.getCode())).findFirst().get();
        // The expected dates are the movie's distinct session days in ascending order.
        assertEquals(new ArrayList<>(new TreeSet<>(sessionDays(listed))), dates);
    }

    @Test
    public void singleAndFusionnedMovieAreTheMovieOfTheCode() {
        Movie movie = firstDayMovies().get(0);
        ApiRequestParams params = cinema();
        params.movieCode = movie.getCode();
        IMovie single = ((ApiResultMovie) result(api.getSingleMovie(params))).getFeed().getMovie();
        // The fused call gets both the params carrying movieCode and the movie object itself.
        IMovie fusionned = result(api.getFusionnedMovie(params, movie));
        assertEquals(movie.getCode(), single.getCode());
        assertEquals(movie.getTitle(), single.getTitle());
        assertEquals(movie.getCode(), fusionned.getCode());
    }

    @Test
    public void comingSoonHoldsTheUnreleasedMoviesSortedByFirstWeek() {
        List<Movie> comingSoon = ((ApiResultMovieList) result(api.getCleanComingSoonList(cinema()))).getFeed().getFeed();
        // Today comes from the clock when the test runs, so the test only passes while the server
        // has at least one release date after that moment.
        Date today = new GregorianCalendar().getTime();
        List<String> unreleased = movies(cinema()).stream().filter(m -> m.getReleaseDate().after(today))
                .map(Movie::getCode).collect(Collectors.toList());
        assertFalse(unreleased.isEmpty());
        assertTrue(comingSoon.stream().map(Movie::getCode).collect(Collectors.toList()).containsAll(unreleased));
        for (int i = 1; i < comingSoon.size(); i++) {
            // The first-week start dates must not decrease; equal neighbours are allowed.
            assertFalse(comingSoon.get(i).getFirstWeekStartDate().before(comingSoon.get(i - 1).getFirstWeekStartDate()));
        }
    }

    @Test
    public void mostWantedAreUnreleasedAndKeepTheGivenMovies() {
        // The list is asked for with no params and no movies to keep.
        List<Movie> wanted = ((ApiResultMovieList) result(api.getMostWantedMoviesList(null, null))).getFeed().getFeed();
        assertFalse(wanted.isEmpty());
        wanted.forEach(m -> assertFalse(m.getTitle(), m.isMovieAlreadyReleased()));

        List<IMovie> originals = new ArrayList<>(movies(cinema()));
        // With a list of movies passed in, the result must keep the same order of codes, and
        // assertSame requires each entry to be the very instance passed in rather than a copy.
        List<IMovie> kept = ((ApiResultMovieList) result(api.getMostWantedMoviesList(null, originals))).getFeed().getMovies();
        assertEquals(wanted.stream().map(Movie::getCode).collect(Collectors.toList()),
                kept.stream().map(IMovie::getCode).collect(Collectors.toList()));
        kept.forEach(m -> assertSame(originals.stream().filter(o -> o.getCode().equals(m.getCode())).findFirst().get(), m));
    }

    private List<Event> events(ApiRequestParams params) {
        return ((ApiResultEventList) result(api.getEvents(params))).getFeed().getFeed();
    }

    @Test
    public void eventsComeInPages() {
        List<Event> all = events(cinema());
        // More than two events makes sure that page 2 is not empty.
        assertTrue(all.size() > 2);
        List<Long> paged = new ArrayList<>();
        for (int page = 1; page <= 2; page++) {
            ApiRequestParams params = cinema();
            params.page = page;
            params.limit = 2;
            events(params).forEach(e -> paged.add(e.getCode()));
        }
        // Pages start at 1: with a limit of 2, page 1 holds items 0 and 1 and page 2 holds items 2
        // and 3, so together they must equal the first four events.
        assertEquals(all.stream().limit(4).map(Event::getCode).collect(Collectors.toList()), paged);
    }

    @Test
    public void upfrontEventsAreEventsOfTheTheater() {
        List<Event> upfront = ((ApiResultEventList) result(api.getUpfrontEvents(cinema()))).getFeed().getFeed();
        assertFalse(upfront.isEmpty());
        Set<Long> all = events(cinema()).stream().map(Event::getCode).collect(Collectors.toSet());
        // Upfront events must be a subset of the theater's events, compared by code.
        upfront.forEach(e -> assertTrue(all.contains(e.getCode())));
    }

    @Test
    public void specialOffersAreOffersOfTheTheater() {
        ApiRequestParams cinema = cinema();
        List<Event> offers = ((ApiResultEventList) result(api.getSpecialOffers(cinema))).getFeed().getFeed();
        assertFalse(offers.isEmpty());
        // Each offer's site id, turned into a string, must equal the cinema's theater code.
        offers.forEach(o -> assertEquals(cinema.theaterCode, String.valueOf(o.getSite().getId())));
        offers.forEach(o -> assertFalse(o.getTitle().isEmpty()));
    }

    @Test
    public void mediaIsTheMediaOfTheCode() {
        ApiRequestParams params = new ApiRequestParams();
        params.mediaCode = "5001";
        Media media = ((MediaFeed) result(api.getMedia(params))).getFeed();
        assertEquals(5001L, media.getCode());
        assertFalse(media.getRenditions().isEmpty());
        // Every rendition link must be absolute, starting with http.
        media.getRenditions().forEach(r -> assertTrue(r.getHref().startsWith("http")));
    }

    @Test
    public void getTicketGivesTheOrderBookedOnTheBookingPage() throws Exception {
        Movie movie = firstDayMovies().get(0);
        WmpTime time = movie.getSessions().get(0).getTimes().get(0);
        // book() returns a confirmation string whose last path segment must be the order code
        // returned by getTicket.
        String confirmation = book(time.getReservationUrl());

        Order order = ((ApiResultOrderTicket) result(api.getTicket(confirmation, time, time.getLiteTheatre())))
                .getFeed().getBookingOrder();
        assertTrue(confirmation.endsWith("/" + order.getOrderCode()));
        // The test expects exactly two seats for what book() reserves.
        assertEquals(2, order.getSeatsCount());
        assertEquals(movie.getTitle(), order.getTitle());
        // The order date must equal the booked time's showtime date.
        assertEquals(time.getShowTimeDate(), order.getDate());
    }
}
