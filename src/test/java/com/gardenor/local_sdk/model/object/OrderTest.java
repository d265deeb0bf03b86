/*
 * Checks that two orders from the ticketing API each keep their own session start. A Movie date in
 * the same API format is parsed between building the orders and reading them. order() fills the
 * other fields with minimal film, ticket, seat and address values before calling initFields.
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

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class OrderTest {

    /** An order as the ticketing API sends it; Gson skips the constructor, so initFields runs after. */
    private static Order order(String id, String sessionDate) {
        Order order = new Gson().fromJson("{'externalOrderId': '" + id + "', 'actualSessionDate': '" + sessionDate + "',"
                + "'bookedFilm': {'title': 'T', 'imageUrl': 'http://i/p.png', 'runtime': '100'}, 'cultureInfo': 'fr-FR',"
                + "'tickets': [], 'selectedSeats': [], 'cinemaAddress': {}}", Order.class);
        order.initFields();
        return order;
    }

    @Test
    public void eachOrderKeepsItsOwnStartTime() throws Exception {
        Order first = order("A", "2026-03-14T20:30:00");
        Order second = order("B", "2026-03-15T14:00:00");
        // Another date read through the same API format (reset to midnight).
        new Gson().fromJson("{'ReleaseDate': '2026-04-01T10:00:00'}", Movie.class).getReleaseDate();

        // The expected times are parsed without a zone, so they are local wall-clock times as in
        // the API strings. Neither order may show the third date's midnight reset.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
        assertEquals(format.parse("2026-03-14T20:30:00"), first.getDate());
        assertEquals(format.parse("2026-03-15T14:00:00"), second.getDate());
        // getStartDateLng is the same start as epoch milliseconds.
        assertEquals(first.getDate().getTime(), first.getStartDateLng());
    }
}
