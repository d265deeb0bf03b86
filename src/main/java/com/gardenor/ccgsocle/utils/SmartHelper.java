/*
 * Builds ad targeting values from the current locality in LocalityManager. A locality that is a
 * theater gives its own lowercased code, and any other locality is cast to IAgglomeration and
 * gives its list of lowercased codes. The codes can be joined with ";" and prefixed with a fixed
 * first item, either as one string for a movie or as a list. The remaining getters return ad
 * placement ids and log each one under the SMARTDEBUG tag.
 */
package com.gardenor.ccgsocle.utils;

import com.bratadex.model.interfaces.IAgglomeration;
import com.bratadex.model.interfaces.ILocality;
import com.bratadex.model.interfaces.ITheater;
import com.google.android.exoplayer2.util.Log;
import com.gardenor.ccgsocle.data.LocalityManager;

import java.util.ArrayList;
import java.util.List;

public class SmartHelper {

    private static final String SEPARATOR = ";";

    /**
     * Returns a new, changeable list each call, or an empty list when no locality is set; a
     * non-theater locality that is not an IAgglomeration would fail the cast.
     */
    public static List<String> getTheaterTargets() {
        List<String> theaters = new ArrayList<>();
        ILocality currentLocality = LocalityManager.get().getCurrentLocality();
        if (currentLocality != null) {
            if (currentLocality instanceof ITheater) {
                theaters.add(currentLocality.getCode().toLowerCase());
            } else {
                theaters.addAll(((IAgglomeration) currentLocality).getCodesToLowerCase());
            }
        }
        return theaters;
    }

    /**
     * A null or empty list gives an empty string; the separator goes only between items, e.g.
     * ["a1","b2"] gives "a1;b2".
     */
    public static String getConcatenatedTheatersTargets(List<String> theatersList) {
        String theaterConcatenated = "";
        if (theatersList != null) {
            int listLenth = theatersList.size();
            for (int i = 0; i < listLenth; i++) {
                theaterConcatenated += theatersList.get(i);
                if (i != listLenth - 1) {
                    theaterConcatenated += SEPARATOR;
                }
            }
        }
        return theaterConcatenated;
    }

    public static String getMovieTargets(String ccgMovieId) {
        // Example: codes ["a1","b2"] and movie id "M9" give "1.4.1;a1;b2;m9"; with no locality the
        // middle is empty, giving "1.4.1;;m9". A null movie id throws a NullPointerException.
        return "1.4.1" + SEPARATOR + getConcatenatedTheatersTargets(getTheaterTargets()) + SEPARATOR + ccgMovieId.toLowerCase();
    }

    public static List<String> getVersionAndTheaters() {
        List<String> theaters = getTheaterTargets();
        // Inserting at index 0 is only possible because getTheaterTargets returns a fresh,
        // changeable ArrayList.
        theaters.add(0, "1.4.1");
        return theaters;
    }

    public static Integer getSiteId() {
        // If parsing fails, the stack trace is printed and 0 is returned instead of an exception.
        try {
            int siteId = Integer.valueOf("");
            Log.d("SMARTDEBUG", String.valueOf(siteId));
            return siteId;
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        return 0;
    }

    public static String getOnDisplayId() {
        String onDisplayId = "";
        Log.d("SMARTDEBUG", onDisplayId);
        return onDisplayId;
    }

    public static String getToComeId() {
        String toComeId = "";
        Log.d("SMARTDEBUG", toComeId);
        return toComeId;
    }

    public static String getEventId() {
        String eventId = "";
        Log.d("SMARTDEBUG", eventId);
        return eventId;
    }

    public static String getMovieId() {
        String movieId = "";
        Log.d("SMARTDEBUG", movieId);
        return movieId;
    }

    public static String getInterstitialId() {
        String interstitialId = "";
        Log.d("SMARTDEBUG", interstitialId);
        return interstitialId;
    }
}
