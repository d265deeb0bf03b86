/*
 * Declares the Retrofit endpoints of the WMP movie API. Retrofit builds the implementation in
 * WmpApi.WMP_MOVIE_API_CALLS, and relative paths resolve against that builder's base URL. Each
 * method returns an RxJava 1 Observable that sends its request when subscribed. Almost every path
 * carries the circuit id as a segment, and ApiObservable passes SdkApi.getCircuitId() for it. Each
 * placeholder name must match its @Path name exactly, since Retrofit is case-sensitive here.
 */
package com.gardenor.local_sdk.api.classic

import com.gardenor.local_sdk.api.apimodel.LoginRequest
import com.gardenor.local_sdk.model.`object`.CardInfoFeed
import com.gardenor.local_sdk.model.`object`.DeleteFeed
import com.gardenor.local_sdk.model.`object`.EventListFeed
import com.gardenor.local_sdk.model.`object`.MediaFeed
import com.gardenor.local_sdk.model.`object`.MovieListFeed
import com.gardenor.local_sdk.model.`object`.MovieSingleFeed
import com.gardenor.local_sdk.model.`object`.NetworkFeed
import com.gardenor.local_sdk.model.`object`.Order
import com.gardenor.local_sdk.model.`object`.OrderSingleFeed
import com.gardenor.local_sdk.model.`object`.PostCard
import com.gardenor.local_sdk.model.`object`.TheatreFeed
import com.gardenor.local_sdk.model.`object`.TokenFeed
import com.gardenor.local_sdk.model.`object`.User
import com.gardenor.local_sdk.model.`object`.UserFeed
import com.gardenor.local_sdk.model.`object`.WmpAttribute

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

import rx.Observable

interface WmpMovieApiCalls {

    /**
     * Retrofit leaves out a query parameter whose value is null, so by default only
     * returnRedirectTicketingUrl=true is sent. Kotlin callers get these defaults; Java callers
     * must pass every argument.
     */
    @GET("Movies/GetFilmsByCinema/{circuitid}/{cinemaId}")
    fun getAllMoviesForCinema(@Path("circuitid") circuitId: String,
                              @Path("cinemaId") cinemaId: String,
                              @Query("startDate") startDate: String? = null,
                              @Query("expandAttributes") expandAttributes: String? = null,
                              @Query("attributes") attributes: String? = null,
                              @Query("returnRedirectTicketingUrl") returnRedirectTicketingUrl: Boolean? = true
                              ): Observable<MovieListFeed>

    /**
     * Both ids are path segments, so an id holding "/" or "?" gets encoded and not split.
     */
    @GET("cinemas/single/{circuitid}/{theatreId}")
    fun getCinema(@Path("circuitid") circuitId: String, @Path("theatreId") theatreId: String): Observable<TheatreFeed>

    /**
     * Every cinema of the circuit comes in one NetworkFeed.
     */
    @GET("cinemas/all/{circuitid}")
    fun getCinemas(@Path("circuitid") circuitId: String): Observable<NetworkFeed>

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
     * The answer is a bare JSON array of attributes, with no feed wrapper around it.
     */
    @GET("attributes/get/{circuitid}")
    fun getAttributes(@Path("circuitid") circuitId: String): Observable<List<WmpAttribute>>

    /**
     * A new session token (Result {"token": ...}), sent back as "Authorization: Bearer <token>".
     */
    @POST("token/{circuitid}")
    fun getToken(@Path("circuitid") circuitId: String): Observable<TokenFeed>

    /**
     * Logs the session in; a wrong e-mail or password is refused.
     */
    @POST("users/login/{circuitid}")
    fun login(@Path("circuitid") circuitId: String, @Body body: LoginRequest): Observable<UserFeed>

    /**
     * The body is the User to create. The answer is a UserFeed like login's, whose orders
     * ApiObservable initialises before returning its user.
     */
    @POST("users/create/{circuitid}")
    fun createUser(@Path("circuitid") circuitId: String, @Body user: User): Observable<UserFeed>

    /**
     * The session's user, with its cards and orders.
     */
    @GET("users/current/{circuitid}")
    fun getUser(@Path("circuitid") circuitId: String): Observable<UserFeed>

    /**
     * The whole User object is posted, not just the changed fields.
     */
    @POST("users/update/{circuitid}")
    fun updateUser(@Path("circuitid") circuitId: String, @Body user: User): Observable<UserFeed>

    /**
     * Checks a card without returning the user; the answer is a CardInfoFeed.
     */
    @POST("cards/check/{circuitid}")
    fun checkCard(@Path("circuitid") circuitId: String, @Body card: PostCard): Observable<CardInfoFeed>

    /**
     * Adds the card to the session's user; the answer is the updated user.
     */
    @POST("cards/add/{circuitid}")
    fun addCard(@Path("circuitid") circuitId: String, @Body card: PostCard): Observable<UserFeed>

    /**
     * Removal goes through POST with the card in the body, not through DELETE. The answer is a
     * DeleteFeed and not the updated user.
     */
    @POST("cards/remove/{circuitid}")
    fun removeCard(@Path("circuitid") circuitId: String, @Body card: PostCard): Observable<DeleteFeed>

    /**
     * Attaches an order to the session's user.
     */
    @POST("orders/add/{circuitid}")
    fun addOrder(@Path("circuitid") circuitId: String, @Body order: Order): Observable<OrderSingleFeed>

    /**
     * One page (from 1) of the events of a cinema.
     */
    @GET("events/{circuitid}/{cinemaId}")
    fun getEvents(@Path("circuitid") circuitId: String,
                  @Path("cinemaId") cinemaId: String,
                  @Query("page") page: Int? = null,
                  @Query("limit") limit: Int? = null): Observable<EventListFeed>

    /**
     * Same feed type as getEvents, but with no page or limit parameters.
     */
    @GET("events/upfront/{circuitid}/{cinemaId}")
    fun getUpfrontEvents(@Path("circuitid") circuitId: String, @Path("cinemaId") cinemaId: String): Observable<EventListFeed>

    /**
     * Offers come back in the events feed type, EventListFeed.
     */
    @GET("offers/{circuitid}/{cinemaId}")
    fun getSpecialOffers(@Path("circuitid") circuitId: String, @Path("cinemaId") cinemaId: String): Observable<EventListFeed>

    /**
     * Movies of the circuit not released yet, most wanted first.
     */
    @GET("Movies/MostWanted/{circuitid}")
    fun getMostWantedMovies(@Path("circuitid") circuitId: String,
                            @Query("filter") filter: String? = null,
                            @Query("orderBy") orderBy: String? = null,
                            @Query("limit") limit: Int? = null): Observable<MovieListFeed>

    /**
     * The media code goes in the path as a segment, not as a query.
     */
    @GET("media/{circuitid}/{mediaCode}")
    fun getMedia(@Path("circuitid") circuitId: String, @Path("mediaCode") mediaCode: String): Observable<MediaFeed>
}
