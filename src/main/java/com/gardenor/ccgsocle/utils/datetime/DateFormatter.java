package com.gardenor.ccgsocle.utils.datetime;

import java.util.Date;

/**
 * Durations before a date.
 */
public class DateFormatter {

    /**
     * Milliseconds from now to the date; negative once it is past, 0 for no date.
     */
    public static long getRemainingTimeInMsTo(Date date) {
        return getRemainingTimeInMsTo(date, new Date());
    }

    public static long getRemainingTimeInMsTo(Date date, Date now) {
        if (date == null) {
            return 0;
        }
        return date.getTime() - now.getTime();
    }
}
