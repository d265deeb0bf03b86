package com.gardenor.local_sdk.api.classic

import com.gardenor.local_sdk.model.`object`.MovieListFeed
import com.gardenor.local_sdk.model.`object`.MovieSingleFeed
import com.gardenor.local_sdk.model.`object`.NetworkFeed
import com.gardenor.local_sdk.model.`object`.TheatreFeed
import com.gardenor.local_sdk.model.`object`.WmpAttribute

import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

import rx.Observable

interface WmpMovieApiCalls {

    @GET("Movies/GetFilmsByCinema/{circuitid}/{cinemaId}")
    fun getAllMoviesForCinema(@Path("circuitid") circuitId: String,
                              @Path("cinemaId") cinemaId: String,
                              @Query("startDate") startDate: String? = null,
                              @Query("expandAttributes") expandAttributes: String? = null,
                              @Query("attributes") attributes: String? = null,
                              @Query("returnRedirectTicketingUrl") returnRedirectTicketingUrl: Boolean? = true
                              ): Observable<MovieListFeed>

    @GET("cinemas/single/{circuitid}/{theatreId}")
    fun getCinema(@Path("circuitid") circuitId: String, @Path("theatreId") theatreId: String): Observable<TheatreFeed>

    @GET("cinemas/all/{circuitid}")
    fun getCinemas(@Path("circuitid") circuitId: String): Observable<NetworkFeed>

    /**
     * includesessions=true is fixed in the path, and the other queries are appended after it. The
     * Boolean defaults apply only to Kotlin callers.
     */
    @GET("upcomingByCinema/{circuitId}/{cinemaId}?includesessions=true")
    fun getComingSoonFromDate(@Path("circuitId") circuitId: String,
                              @Path("cinemaId") cinemaId: String,
                              @Query("expandCinemas") expandCinema: Boolean = true,
                              @Query("expandAttributes") expandAttributes: Boolean = true,
                              @Query("attributes") attributes: String? = null
    ): Observable<MovieListFeed>

    @GET("Movies/{circuitId}/{cinemaId}/{filmId}")
    fun getMovieAtTheatre(
            @Path("circuitId") circuitId: String,
            @Path("cinemaId") cinemaId: String,
            @Path("filmId") filmId: String,
            @Query("expandAttributes") expandAttributes: Boolean = true
    ): Observable<MovieSingleFeed>

    /**
     * The response is a bare list, not wrapped in a feed object.
     */
    @GET("attributes/get/{circuitid}")
    fun getAttributes(@Path("circuitid") circuitId: String): Observable<List<WmpAttribute>>
}
