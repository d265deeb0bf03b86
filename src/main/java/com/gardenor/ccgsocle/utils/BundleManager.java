/*
 * Wraps the Bundle from BaseBundleManager.getBundle() with typed, chainable accessors for the
 * app's screen arguments. Each attach method stores one value under a fixed ARG_ key and returns
 * this, so calls can be chained. The matching extract method reads the same key back from the same
 * bundle. Each key holds one value, so attaching twice overwrites the earlier value, and the
 * getters give a missing key Bundle's usual default: null for strings and objects, false for
 * booleans and 0 for ints.
 */
package com.gardenor.ccgsocle.utils;

import android.net.Uri;

import com.bratadex.model.interfaces.ICard;
import com.bratadex.model.interfaces.ILiteTheater;
import com.bratadex.model.interfaces.IMovie;
import com.bratadex.model.interfaces.IOrder;
import com.bratadex.model.interfaces.ISchedule;
import com.bratadex.model.interfaces.IShowtime;
import com.bratadex.model.interfaces.ITheater;
import com.bratadex.model.interfaces.ITicket;
import com.gardenor.util.bundle.BaseBundleManager;

import java.util.ArrayList;

/**
 * Model interfaces passed to putParcelable must be Parcelable for this to compile, so every
 * attached model travels through the bundle by parcelling.
 */
public class BundleManager extends BaseBundleManager<BundleManager> {
    /**
     * Key for the no-key string accessors; it is also what extractString(String) falls back to
     * when given a null key.
     */
    public static final String ARG_STRING = "arg_string";
    public static final String ARG_BOOLEAN = "arg_boolean";
    public static final String ARG_URI = "arg_uri";
    public static final String ARG_MOVIE = "arg_movie";
    public static final String ARG_THEATER = "arg_theater";
    public static final String ARG_ORDER = "arg_order";
    public static final String ARG_SHOWTIME = "arg_showtime";
    public static final String ARG_SCHEDULE = "arg_schedule";
    public static final String ARG_CARD = "arg_card";
    public static final String ARG_TICKET = "arg_ticket";
    public static final String ARG_LITE_THEATER = "arg_lite_theater";
    public static final String ARG_BOTTOM_BAR_TAB = "arg_bottom_bar_tab";
    public static final String ARG_CCG_MOVIE_ID = "arg_ccg_movie_id";
    public static final String ARG_AC_MOVIE_CODE = "arg_ac_movie_code";
    public static final String ARG_MOVIE_LIST = "arg_movie_list";
    /**
     * Because ints and booleans have one shared key each, only one plain int and one plain boolean
     * can be carried per bundle.
     */
    public static final String ARG_INT = "arg_int";

    public BundleManager attachUri(Uri uri) {
        getBundle().putParcelable(ARG_URI, uri);
        return this;
    }

    /**
     * getParcelable is generic, so the returned type is inferred from the method; the extract
     * methods that read parcelables behave the same way. If another type was stored under the key,
     * the cast fails with a ClassCastException at the caller.
     */
    public Uri extractUri() {
        return getBundle().getParcelable(ARG_URI);
    }

    public BundleManager attachString(String value) {
        getBundle().putString(ARG_STRING, value);
        return this;
    }

    public String extractString() {
        return getBundle().getString(ARG_STRING);
    }

    /**
     * The caller picks the key, so a key equal to one of the ARG_ constants overwrites that typed
     * slot.
     */
    public BundleManager attachString(String key, String value) {
        getBundle().putString(key, value);
        return this;
    }

    /**
     * A null key reads the ARG_STRING slot, so extractString(null) matches extractString().
     */
    public String extractString(String key) {
        if (key == null) {
            return extractString();
        }
        return getBundle().getString(key);
    }

    public BundleManager attachBoolean(boolean value) {
        getBundle().putBoolean(ARG_BOOLEAN, value);
        return this;
    }

    /**
     * Returns false both when false was attached and when nothing was, so the two cases can't be
     * told apart.
     */
    public boolean extractBoolean() {
        return getBundle().getBoolean(ARG_BOOLEAN);
    }

    public BundleManager attachInt(int value) {
        getBundle().putInt(ARG_INT, value);
        return this;
    }

    /**
     * As with booleans, 0 is returned when nothing was attached.
     */
    public int extractInt() {
        return getBundle().getInt(ARG_INT);
    }

    public BundleManager attachMovie(IMovie movie) {
        getBundle().putParcelable(ARG_MOVIE, movie);
        return this;
    }

    public IMovie extractMovie() {
        return getBundle().getParcelable(ARG_MOVIE);
    }

    public BundleManager attachTheater(ITheater theater) {
        getBundle().putParcelable(ARG_THEATER, theater);
        return this;
    }

    public ITheater extractTheater() {
        return getBundle().getParcelable(ARG_THEATER);
    }

    public BundleManager attachLiteTheater(ILiteTheater theater) {
        getBundle().putParcelable(ARG_LITE_THEATER, theater);
        return this;
    }

    public ILiteTheater extractLiteTheater() {
        return getBundle().getParcelable(ARG_LITE_THEATER);
    }

    public BundleManager attachOrder(IOrder order) {
        getBundle().putParcelable(ARG_ORDER, order);
        return this;
    }

    public IOrder extractOrder() {
        return getBundle().getParcelable(ARG_ORDER);
    }

    public BundleManager attachShowtime(IShowtime showtime) {
        getBundle().putParcelable(ARG_SHOWTIME, showtime);
        return this;
    }

    public IShowtime extractShowtime() {
        return getBundle().getParcelable(ARG_SHOWTIME);
    }

    /**
     * The list is stored with putParcelableArrayList, so its elements must be Parcelable;
     * extractMovieArrayList returns null if no list was attached.
     */
    public BundleManager attachMovieArrayList(ArrayList<? extends IMovie> moviesList) {
        getBundle().putParcelableArrayList(ARG_MOVIE_LIST, moviesList);
        return this;
    }

    public ArrayList<? extends IMovie> extractMovieArrayList() {
        return getBundle().getParcelableArrayList(ARG_MOVIE_LIST);
    }

    public BundleManager attachSchedule(ISchedule schedule) {
        getBundle().putParcelable(ARG_SCHEDULE, schedule);
        return this;
    }

    public ISchedule extractSchedule() {
        return getBundle().getParcelable(ARG_SCHEDULE);
    }

    public BundleManager attachCard(ICard card) {
        getBundle().putParcelable(ARG_CARD, card);
        return this;
    }

    public ICard extractCard() {
        return getBundle().getParcelable(ARG_CARD);
    }

    public BundleManager attachTicket(ITicket ticket) {
        getBundle().putParcelable(ARG_TICKET, ticket);
        return this;
    }

    public ITicket extractTicket() {
        return getBundle().getParcelable(ARG_TICKET);
    }

    /**
     * The tab, the CCG movie id and the AC movie code are stored as strings under their own keys,
     * apart from ARG_STRING.
     */
    public BundleManager attachBottomBarTab(String tab) {
        getBundle().putString(ARG_BOTTOM_BAR_TAB, tab);
        return this;
    }

    public String extractBottomBarTab() {
        return getBundle().getString(ARG_BOTTOM_BAR_TAB);
    }

    public BundleManager attachCCGMovieId(String id) {
        getBundle().putString(ARG_CCG_MOVIE_ID, id);
        return this;
    }

    public String extractCCGMovieId() {
        return getBundle().getString(ARG_CCG_MOVIE_ID);
    }

    public BundleManager attachACMovieCode(String id) {
        getBundle().putString(ARG_AC_MOVIE_CODE, id);
        return this;
    }

    public String extractACMovieCode() {
        return getBundle().getString(ARG_AC_MOVIE_CODE);
    }
}
