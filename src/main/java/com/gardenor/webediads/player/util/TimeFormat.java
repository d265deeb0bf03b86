/*
 * Formats and parses playback times for display through one shared instance. stringForTime splits
 * milliseconds into hours, minutes and seconds, and the public date formats use GMT so clock-style
 * strings map to plain elapsed time.
 */
package com.gardenor.webediads.player.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Formatter;
import java.util.Locale;
import java.util.TimeZone;

public class TimeFormat  {

    /**
     * Created on the first getInstance call, then shared by every caller.
     */
    private static TimeFormat instance = null;

    public static TimeFormat getInstance() {

        if (instance == null) instance = new TimeFormat();
        return instance;
    }

    /**
     * With GMT, parsing "01:02:03" through hourMinSec gives a Date whose time value is 3,723,000
     * ms, with no offset.
     */
    private TimeFormat() {
        sec = new SimpleDateFormat("s");
        sec.setTimeZone(TimeZone.getTimeZone("GMT"));

        minSec = new SimpleDateFormat("mm:ss");
        minSec.setTimeZone(TimeZone.getTimeZone("GMT"));

        hourMinSec = new SimpleDateFormat("HH:mm:ss");
        hourMinSec.setTimeZone(TimeZone.getTimeZone("GMT"));

    }


    public SimpleDateFormat sec;
    public SimpleDateFormat minSec;
    public SimpleDateFormat hourMinSec;


    /**
     * Hours appear only when nonzero: 3,725,000 ms gives 1:02:05 and 65,000 ms gives 01:05. Digits
     * follow the default locale.
     */
    public String stringForTime(long timeMs) {
        StringBuilder mFormatBuilder = new StringBuilder();
        Formatter formatter = new Formatter(mFormatBuilder, Locale.getDefault());

        long totalSeconds = timeMs / 1000;

        long seconds = totalSeconds % 60;
        long minutes = (totalSeconds / 60) % 60;
        long hours = totalSeconds / 3600;

        mFormatBuilder.setLength(0);
        return hours > 0 ? formatter.format("%d:%02d:%02d", hours, minutes, seconds).toString()
                : formatter.format("%02d:%02d", minutes, seconds).toString();
    }


    public String stringForTime(int timeMs) {
        return stringForTime((long) timeMs);
    }

    /**
     * Truncates toward zero, so 1999 ms gives 1.
     */
    public long millisecToSec(long msec) {
        return msec / 1000;
    }

    public Date hourMinSecFromString(String dateStr) throws ParseException {
        return hourMinSec.parse(dateStr);
    }
}
