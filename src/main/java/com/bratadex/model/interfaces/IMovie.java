package com.bratadex.model.interfaces;

import android.net.Uri;
import android.os.Parcelable;

import com.bratadex.model.ITrailer;

import java.util.Date;
import java.util.List;

/**
 * Parcelable, so a movie can be passed in Intents and Bundles.
 */
public interface IMovie extends Parcelable {

    /* Getters & Setters */
    String getId();

    /**
     * Id and code have setters, so a movie instance is mutable after loading.
     */
    void setId(String id);

    String getCode();

    void setCode(String code);

    String getTitle();

    String getOriginalTitle();

    String getCertificate();

    String getWarning();

    /**
     * Runtime unit is seconds, e.g. 5400 for a 90-minute film.
     */
    long getRuntimeInSec();

    String getFormattedRuntime();

    ITrailer getTrailer();

    String getTrailerUrl();

    Uri getAllocineDeeplink();

    List<? extends IAmenity> getMovieTags();

    String getExhibitorComment();

    String getMainGenre();

    String getPosterUrl();

    /**
     * Release date is a Date; isMovieAlreadyReleased answers the same question as a boolean.
     */
    Date getReleaseDate();

    String getCasting();

    /**
     * The director(s), empty when unknown.
     */
    String getDirectors();

    String getSynopsis();

    /**
     * Modifies movie's schedules based on filters.
     *
     * @param filters the filters to filter schedules
     */
    void filterSchedules(List<IFilter> filters);


    /**
     * Returns true if schedules is not null and not empty.
     *
     * @return true if schedules is not null and not empty.
     */
    boolean hasSchedules();


    /**
     * Returns a List of schedules with 3D enabled. Always returns a non-null list.
     *
     * @return a List of schedules with 3D enabled.
     */
    List<? extends ISchedule> get3DSchedules();


    /**
     * Returns true if movie has schedules with 3D enabled.
     *
     * @return true if movie has schedules with 3D enabled.
     */
    boolean has3DSchedule();


    /**
     * Returns a List of schedules that are in French version. Always returns a non-null list.
     *
     * @return a List of schedules that are in French version
     */
    List<? extends ISchedule> getFrenchVersionSchedules();


    /**
     * Returns true if movie has schedules with French version enabled.
     *
     * @return true if movie has schedules with French version enabled.
     */
    boolean hasFrenchVersionSchedule();


    /**
     * Returns a List of schedules that are in original version. Always returns a non-null list.
     *
     * @return a List of schedules that are in original version.
     */
    List<? extends ISchedule> getOriginalVersionSchedules();


    /**
     * Returns true if movie has schedules with original version enabled.
     *
     * @return true if movie has schedules with original version enabled.
     */
    boolean hasOriginalVersionSchedule();

    /**
     * Get handicap access showtimes
     *
     * @return the Showtimes datas with handicap access enabled
     */
    List<? extends ISchedule> getHandicapAccessSchedules();

    /**
     * Returns true if movie has schedules with handicap access enabled.
     *
     * @return true if movie has schedules with handicap access.
     */
    boolean hasHandicapAccessSchedule();


    /**
     * Returns first available schedule date.
     *
     * @return Date of the first showtime in all schedules of any theater.
     */
    Date getFirstScheduleDate();


    /**
     * Returns first selectable/bookable week selectable by the user.
     *
     * @return Date of first day of the first week available.
     */
    Date getFirstWeekStartDate();


    /**
     * Returns true if movie is considered valid, i.e. valid movie title and id.
     *
     * @return true if movie is considered valid.
     */
    boolean isMovieValid();


    /**
     * Checks if schedules match the filters.
     *
     * @param filters movie filters.
     * @return true if schedules match the filters.
     */
    boolean isFiltersCompliant(List<IFilter> filters);


    /**
     * Returns true if movie is already released. False otherwise.
     *
     * @return true if movie is already released. False otherwise
     */
    boolean isMovieAlreadyReleased();

    /**
     * Returns true if the movie has a showtime before its release week (a preview).
     */
    boolean hasPreviewSession();


    String getLightMovieAsJson();

    IStatistics getStatistics();

    /**
     * filterSchedules is documented to modify the schedules, so what this returns depends on
     * whether filtering ran and whether setSchedules replaced them since.
     */
    List<? extends ISchedule> getSchedules();

    IMovie getNewMovie(IMovie loadedMovie);

    /**
     * Takes a wildcard list, so any list of an ISchedule subtype can be passed.
     */
    void setSchedules(List<? extends ISchedule> loadedSchedules);

    /**
     * Needs both a schedule and one of its showtimes.
     */
    IExpressShowtime getExpressShowtime(ISchedule favoriteSchedule,
                     IShowtime favoriteShowTime);
}
