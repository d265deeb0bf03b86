/*
 * Declares the data calls as rx Observables, nearly all in pairs where the second overload adds
 * eraseCache; getMediaFromUrl and getTicket stand alone. ApiRequestParams compares by value over
 * all its fields, so calls built from equal parameters can share one cached answer. Any field that
 * differs, even page or limit, makes a separate entry.
 */
package com.bratadex.api

import com.bratadex.model.ApiRequestParams
import com.bratadex.model.IFeedMedia
import com.bratadex.model.IFeedTheater
import com.bratadex.model.interfaces.IApiResult
import com.bratadex.model.interfaces.IApiResultEventList
import com.bratadex.model.interfaces.IApiResultOrderTicket
import com.bratadex.model.interfaces.IApiResultShowtimeAvailableDates
import com.bratadex.model.interfaces.IApiResultTheaterShowtimeList
import com.bratadex.model.interfaces.IFeedMovie
import com.bratadex.model.interfaces.ILiteTheater
import com.bratadex.model.interfaces.IMovie
import com.bratadex.model.interfaces.INetwork
import com.bratadex.model.interfaces.IShowtime
import com.bratadex.model.interfaces.ITheater
import rx.Observable

/**
 * The data calls of the API (theaters, movies, showtimes, events, media). The variants without
 * eraseCache use the cached answer when there is one.
 */
interface IApiObservableCache {

    /**
     * Answers with an INetwork rather than an IApiResult wrapper.
     */
    fun localities(requestParams: ApiRequestParams): Observable<out INetwork>

    fun localities(requestParams: ApiRequestParams, eraseCache: Boolean): Observable<out INetwork>

    /**
     * Unlike the other pairs, this overload takes a theater where the others simply leave
     * eraseCache out, and its counterpart below has no theater; both accept null parameters.
     */
    fun getTheater(requestParams: ApiRequestParams?, theatre: ITheater): Observable<out IFeedTheater>

    fun getTheater(requestParams: ApiRequestParams?, eraseCache: Boolean): Observable<out IFeedTheater>

    fun getShowtimeList(requestParams: ApiRequestParams): Observable<out IApiResultTheaterShowtimeList>

    fun getShowtimeList(requestParams: ApiRequestParams, eraseCache: Boolean): Observable<out IApiResultTheaterShowtimeList>

    /**
     * Days that have showtimes; the ForMovie pair below answers in the same type.
     */
    fun showtimeAvailableDates(requestParams: ApiRequestParams): Observable<out IApiResultShowtimeAvailableDates>

    fun showtimeAvailableDates(requestParams: ApiRequestParams, eraseCache: Boolean): Observable<out IApiResultShowtimeAvailableDates>

    fun showtimeAvailableDatesForMovie(requestParams: ApiRequestParams): Observable<out IApiResultShowtimeAvailableDates>

    fun showtimeAvailableDatesForMovie(requestParams: ApiRequestParams, eraseCache: Boolean): Observable<out IApiResultShowtimeAvailableDates>

    /**
     * Answers in the same showtime-list type as getShowtimeList.
     */
    fun getCleanComingSoonList(requestParams: ApiRequestParams): Observable<out IApiResultTheaterShowtimeList>

    fun getCleanComingSoonList(requestParams: ApiRequestParams, eraseCache: Boolean): Observable<out IApiResultTheaterShowtimeList>

    /**
     * Both the parameters and the list of movies already held may be null.
     */
    fun getMostWantedMoviesList(requestParams: ApiRequestParams?, originalMovies: List<IMovie>?): Observable<out IApiResultTheaterShowtimeList>

    fun getMostWantedMoviesList(requestParams: ApiRequestParams?, originalMovies: List<IMovie>?, eraseCache: Boolean): Observable<out IApiResultTheaterShowtimeList>

    /**
     * Takes a movie already held, which may be null, and answers with a movie itself instead of a
     * result wrapper.
     */
    fun getFusionnedMovie(requestParams: ApiRequestParams, originalMovie: IMovie?): Observable<out IMovie>

    fun getFusionnedMovie(requestParams: ApiRequestParams, originalMovie: IMovie?, eraseCache: Boolean): Observable<out IMovie>

    /**
     * Answers with the generic IApiResult over IFeedMovie rather than a named result interface.
     */
    fun getSingleMovie(requestParams: ApiRequestParams): Observable<out IApiResult<IFeedMovie>>

    fun getSingleMovie(requestParams: ApiRequestParams, eraseCache: Boolean): Observable<out IApiResult<IFeedMovie>>

    /**
     * getEvents, getUpfrontEvents and getSpecialOffers all answer with the same
     * IApiResultEventList type.
     */
    fun getEvents(requestParams: ApiRequestParams): Observable<out IApiResultEventList>

    fun getEvents(requestParams: ApiRequestParams, eraseCache: Boolean): Observable<out IApiResultEventList>

    fun getUpfrontEvents(requestParams: ApiRequestParams): Observable<out IApiResultEventList>

    fun getUpfrontEvents(requestParams: ApiRequestParams, eraseCache: Boolean): Observable<out IApiResultEventList>

    fun getSpecialOffers(requestParams: ApiRequestParams): Observable<out IApiResultEventList>

    fun getSpecialOffers(requestParams: ApiRequestParams, eraseCache: Boolean): Observable<out IApiResultEventList>

    /**
     * Parameters may be null here; a null key is one entry of its own in a CacheCache.
     */
    fun getMedia(requestParams: ApiRequestParams?): Observable<out IFeedMedia>

    fun getMedia(requestParams: ApiRequestParams?, eraseCache: Boolean): Observable<out IFeedMedia>

    /**
     * A media made of the given URL alone, without a request.
     */
    fun getMediaFromUrl(url: String, title: String): Observable<out IFeedMedia>

    /**
     * The order booked at the given booking URL.
     */
    fun getTicket(url: String, showtime: IShowtime, theatre: ILiteTheater): Observable<out IApiResultOrderTicket>
}
