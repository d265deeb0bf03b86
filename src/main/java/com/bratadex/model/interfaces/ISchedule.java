package com.bratadex.model.interfaces;

import android.os.Parcelable;

import java.util.Date;
import java.util.List;

/**
 *  Interface which implements the base of a schedule.
 **/

public interface ISchedule extends Parcelable {


    /* Getters & Setters */

    ILiteTheater getTheater();

    String getVersion();

    /**
     * Week start exists as a Date and as a string; setWeekStartDate accepts only the string form.
     */
    Date getWeekStartDate();

    String getWeekStartDateStr();


    /* Methods */

    void setWeekStartDate(String weekStartDateStr);

    /**
     * Returns a List of showtimes ordered by dates. Always returns a non-null list.
     *
     * @return a List of showtimes ordered by dates.
     */
    List<? extends IShowtime> getShowtimeByDates();


    /**
     * Returns true if schedule has showtimes with 3D enabled.
     *
     * @return true if schedule has showtimes with 3D enabled.
     */
    boolean isIn3D();


    /**
     * Returns true if schedule has showtimes with French version enabled.
     *
     * @return true if schedule has showtimes with French version enabled.
     */
    boolean isFrenchVersion();


    /**
     * Returns true if schedule has showtimes with Original version enabled.
     *
     * @return true if schedule has showtimes with Original version enabled.
     */
    boolean isOriginalVersion();


    /**
     * Returns true if schedule has showtimes with IMAX enabled.
     *
     * @return true if schedule has showtimes with IMAX enabled.
     */
    boolean hasImax();


    /**
     * Returns true if schedule has showtimes with DOLBY / ATMOS enabled.
     *
     * @return true if schedule has showtimes with DOLBY / ATMOS enabled.
     */
    boolean hasDolby();


    /**
     * Returns true if schedule has showtimes with ICE enabled.
     *
     * @return true if schedule has showtimes with ICE enabled.
     */
    boolean hasIce();

    /**
     * Pairs with IShowtime.hasHandicapAccess and IMovie.getHandicapAccessSchedules, which work at
     * the showtime and movie levels.
     */
    boolean hasHandicapAccess();

    /**
     * Returns Date of the first showtime in schedule.
     *
     * @return Date of the first showtime in schedule.
     */
    Date getFirstShowtimeDate();


    /**
     * Checks if schedule match the filter.
     *
     * @param filter the filter to check
     * @return true if schedule match the filter.
     */
    boolean isFilterCompliant(IFilter filter);


    /**
     * Checks if schedule matches the filters.
     *
     * @param filters the filter to check
     * @return true if schedule matches the filters.
     */
    boolean isFiltersCompliant(List<IFilter> filters);


}
