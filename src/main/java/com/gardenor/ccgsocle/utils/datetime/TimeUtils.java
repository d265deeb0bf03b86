package com.gardenor.ccgsocle.utils.datetime;

import java.util.Date;

public class TimeUtils {

    public static boolean isInFuture(Date date) {
        return date != null && date.getTime() > System.currentTimeMillis();
    }
}
