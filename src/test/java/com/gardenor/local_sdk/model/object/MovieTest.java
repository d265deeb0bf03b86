/*
 * Checks how a movie read by Gson from the movie API's JSON is turned into schedules and weekly
 * dates. The helpers build the JSON and expected values. time() writes one showtime whose start
 * carries a fixed +0100 offset, plus a list of experience ids. day() gives local midnight of a
 * date, for comparing week starts. One test checks how createSchedules splits a day's times by
 * their experiences. The other checks the Friday starts of the playing weeks and of the first
 * week.
 */
package com.gardenor.local_sdk.model.object;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.stream.Collectors;

/** Movies as the API sends them (Gson, the keys of the movie API). */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MovieTest {

    /**
     * Gson's fromJson reads leniently, so the single-quoted JSON built below is accepted.
     */
    private static Movie movie(String json) {
        return new Gson().fromJson(json, Movie.class);
    }

    private static Date day(String day) throws Exception {
        return new SimpleDateFormat("yyyy-MM-dd").parse(day);
    }

    private static String time(String start, String... experiences) {
        // Each experience id becomes an object {'Id': id}, and the objects are joined with commas.
        String ids = List.of(experiences).stream().map(id -> "{'Id': '" + id + "'}").collect(Collectors.joining(","));
        // The start string is kept as sent, so the startTime asserts expect it with the " +0100"
        // suffix.
        return "{'StartDateTime': '" + start + " +0100', 'Experience': [" + ids + "]}";
    }

    @Test
    public void createSchedulesSplitsEachSessionByExperience() {
        Movie movie = movie("{'FilmId': 7, 'Title': 'T', 'Sessions': ["
                + "{'Date': '2025-01-08T00:00:00', 'Times': [" + time("2025-01-08 14:00:00", "1") + ","
                + time("2025-01-08 16:00:00", "3", "1") + "," + time("2025-01-08 20:00:00", "1") + "]},"
                + "{'Date': '2025-01-09T00:00:00', 'Times': [" + time("2025-01-09 18:00:00", "1", "3") + "]}]}");
        // Sessions are only regrouped once createSchedules is called after parsing, and
        // getSessions below reads that result.
        movie.createSchedules();

        List<WmpSession> schedules = movie.getSessions();
        // 8 January yields two sessions: one for the showings in experience 1 only (14:00 and
        // 20:00), one for the 16:00 showing in experiences 3 and 1. 9 January keeps its single
        // session.
        assertEquals(List.of("2025-01-08T00:00:00", "2025-01-08T00:00:00", "2025-01-09T00:00:00"),
                schedules.stream().map(WmpSession::getDate).collect(Collectors.toList()));
        assertEquals(List.of("2025-01-08 14:00:00 +0100", "2025-01-08 20:00:00 +0100"),
                schedules.get(0).getTimes().stream().map(WmpTime::getStartTime).collect(Collectors.toList()));
        // The type "13" comes from ids listed "3","1" here and "1","3" on the next line, so their
        // order in the JSON does not change the type.
        assertEquals(List.of("13"), schedules.get(1).getTimes().stream().map(WmpTime::getType).collect(Collectors.toList()));
        assertEquals(List.of("13"), schedules.get(2).getTimes().stream().map(WmpTime::getType).collect(Collectors.toList()));
    }

    @Test
    public void weeksStartOnThePreviousFriday() throws Exception {
        // Wednesday, Friday, Monday and Friday.
        Movie playing = movie("{'FilmId': 1, 'Sessions': [{'Date': '2025-01-08T00:00:00'}, {'Date': '2025-01-10T00:00:00'},"
                + "{'Date': '2025-01-13T00:00:00'}, {'Date': '2025-01-17T00:00:00'}]}");
        // Wednesday the 8th falls back to Friday the 3rd, and Friday the 10th starts its own week.
        // Monday the 13th shares that week, so it adds no entry, and Friday the 17th gives the
        // third.
        assertEquals(List.of(day("2025-01-03"), day("2025-01-10"), day("2025-01-17")), playing.getPlayingWeeks());
        assertEquals(day("2025-01-03"), playing.getFirstWeekStartDate());

        // With no sessions, the first week comes from the release date: Wednesday 15 January gives
        // Friday the 10th.
        Movie coming = movie("{'FilmId': 2, 'ReleaseDate': '2025-01-15T00:00:00', 'Sessions': []}");
        assertEquals(day("2025-01-10"), coming.getFirstWeekStartDate());
    }
}
