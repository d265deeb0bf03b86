package com.bratadex.utils;

import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * The date formats of the API and of the screens.
 */
public interface IModelDateUtil {

    /**
     * Rebuilds the formats for the given locale; call it once at start.
     */
    void init(Locale locale);

    SimpleDateFormat getTabDatesFormat();

    SimpleDateFormat getFormatToPerformCall();

    SimpleDateFormat getFormatForTag();

    SimpleDateFormat getReleaseDateDisplayFormat();

    SimpleDateFormat getReleaseWeekDateDisplayFormat();

    SimpleDateFormat getSimpleDisplayTime();

    SimpleDateFormat getFormatReturnedByApi();

    SimpleDateFormat getFormatForDeeplink();

    SimpleDateFormat getFormatForOrderShare();

    SimpleDateFormat getDateFullTextDisplayFormat();

    SimpleDateFormat getFormatReturnedByApiWithTimezone();
}
