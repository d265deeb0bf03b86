/*
 * Checks that previousFriday maps each of seven days, starting on a Friday, to that Friday at
 * local midnight, in a zone whose clocks change during that week. Each test sets the default zone,
 * and the @After method puts the original zone back.
 */
package com.bratadex.utils;

import static org.junit.Assert.assertEquals;

import org.junit.After;
import org.junit.Test;

import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.TimeZone;

public class DateUtilsTest {

    private final TimeZone zone = TimeZone.getDefault();

    @After
    public void restoreZone() {
        TimeZone.setDefault(zone);
    }

    @Test
    public void everyDayOfAWeekStartsOnItsFridayAcrossAClockChange() {
        // The app's zone; clocks go forward on Sunday 29 March 2026.
        TimeZone.setDefault(TimeZone.getTimeZone("Europe/Paris"));
        Calendar friday = new GregorianCalendar(2026, Calendar.MARCH, 27);
        for (int day = 0; day < 7; day++) {
            Calendar date = new GregorianCalendar(2026, Calendar.MARCH, 27 + day);
            // The day's own date is the failure message, so a failure names the day that broke.
            assertEquals(date.getTime().toString(), friday.getTime(), DateUtilsKt.previousFriday(date).getTime());
        }
    }
}
