/*
 * Serves cinema data (events, special offers, movie lists, showtime dates, theaters, media and
 * tickets) as RxJava 1 Observables for one circuit, whose id each request reads from
 * SdkApi.getCircuitId(). Most endpoints come in pairs: the short overload passes eraseCache =
 * false to the long one. The long one gives process an ObservableMaker whose createObservable
 * builds the remote call on WmpApi.WMP_MOVIE_API_CALLS, wraps it in commonObservable and maps the
 * raw feed into a result type. Showtime dates are derived from the showtime list rather than
 * fetched, so they depend on showtimeListObservableCache too. Ticket lookup, the most-wanted list
 * and media built from a url bypass the caches.
 */
package com.gardenor.local_sdk.api.classic

import android.net.Uri
import com.bratadex.api.IApiObservableCache
import com.bratadex.api.ObservableCache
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
import com.bratadex.rx.CacheCache
import com.gardenor.local_sdk.api.apimodel.TicketRequest
import com.gardenor.local_sdk.api.base.SdkApi
import com.gardenor.local_sdk.model.`object`.ApiResultAvailableDates
import com.gardenor.local_sdk.model.`object`.ApiResultEventList
import com.gardenor.local_sdk.model.`object`.ApiResultMovie
import com.gardenor.local_sdk.model.`object`.ApiResultMovieList
import com.gardenor.local_sdk.model.`object`.ApiResultOrderTicket
import com.gardenor.local_sdk.model.`object`.Media
import com.gardenor.local_sdk.model.`object`.MediaFeed
import com.gardenor.local_sdk.model.`object`.Movie
import com.gardenor.local_sdk.model.`object`.Rendition
import com.gardenor.local_sdk.model.`object`.Theater
import com.gardenor.local_sdk.model.`object`.TheatreFeed
import com.gardenor.local_sdk.model.`object`.WmpDateFeed
import com.gardenor.local_sdk.model.`object`.WmpNetwork
import rx.Observable

/**
 * Singleton (Java: INSTANCE). Each endpoint owns its own CacheCache, and every cached call
 * hands that cache, the request params and eraseCache to process.
 */
object ApiObservableCache : ObservableCache(), IApiObservableCache {
    /**
     * Log tag, public as a compile-time constant of the singleton.
     */
    const val TAG = "ApiObservableCache"

    /**
     * Cache for getCleanComingSoonList. It is declared here, apart from that method, but no other
     * method uses it.
     */
    private val comingSoonListObservableCache = CacheCache<ApiResultMovieList>()
    @Synchronized
    override fun getEvents(requestParams: ApiRequestParams): Observable<out IApiResultEventList> {
        return getEvents(requestParams, false)
    }

    /**
     * Kept apart from upfrontEventsObservableCache and specialOffersObservableCache, which hold
     * the same ApiResultEventList type, so the three endpoints never read each other's entries.
     */
    private val eventsObservableCache = CacheCache<ApiResultEventList>()
    /**
     * One page of the theater's events (params.page from 1, params.limit events a page).
     */
    @Synchronized
    override fun getEvents(requestParams: ApiRequestParams, eraseCache: Boolean): Observable<out IApiResultEventList> {
        // takeIf turns a page or limit of 0 or below into null, so page 0 is sent as null while
        // page 2 is sent as 2.
        return process(eventsObservableCache, requestParams, eraseCache,
            object : ObservableCache.ObservableMaker<ApiResultEventList> {
                override fun createObservable(): Observable<ApiResultEventList> {
                    return commonObservable(WmpApi.WMP_MOVIE_API_CALLS.getEvents(SdkApi.getCircuitId(), requestParams.theaterCode,
                        requestParams.page.takeIf { it > 0 }, requestParams.limit.takeIf { it > 0 })
                        .map { ApiResultEventList(it) })
                }
            })
    }

    /**
     * Delegates with eraseCache = false, so cached upfront events are reused when present.
     */
    @Synchronized
    override fun getUpfrontEvents(ccgApiRequestParams: ApiRequestParams): Observable<out IApiResultEventList> {
        return getUpfrontEvents(ccgApiRequestParams, false)
    }

    /**
     * Cache for the upfront events endpoint only.
     */
    private val upfrontEventsObservableCache = CacheCache<ApiResultEventList>()
    @Synchronized
    override fun getUpfrontEvents(ccgApiRequestParams: ApiRequestParams, eraseCache: Boolean): Observable<out IApiResultEventList> {
        // Of the request params, only theaterCode reaches the remote call; page and limit are not
        // sent for upfront events.
        return process(upfrontEventsObservableCache, ccgApiRequestParams, eraseCache,
            object : ObservableCache.ObservableMaker<ApiResultEventList> {
                override fun createObservable(): Observable<ApiResultEventList> {
                    return commonObservable(WmpApi.WMP_MOVIE_API_CALLS.getUpfrontEvents(SdkApi.getCircuitId(), ccgApiRequestParams.theaterCode)
                        .map { ApiResultEventList(it) })
                }
            })
    }

    /**
     * Delegates with eraseCache = false.
     */
    @Synchronized
    override fun getSpecialOffers(ccgApiRequestParams: ApiRequestParams): Observable<out IApiResultEventList> {
        return getSpecialOffers(ccgApiRequestParams, false)
    }

    /**
     * Cache for special offers, separate from the two event caches above.
     */
    private val specialOffersObservableCache = CacheCache<ApiResultEventList>()
    @Synchronized
    override fun getSpecialOffers(ccgApiRequestParams: ApiRequestParams, eraseCache: Boolean): Observable<out IApiResultEventList> {
        // As with upfront events, only theaterCode is sent; the other params still go to process
        // with the cache.
        return process(specialOffersObservableCache, ccgApiRequestParams, eraseCache,
            object : ObservableCache.ObservableMaker<ApiResultEventList> {
                override fun createObservable(): Observable<ApiResultEventList> {
                    return commonObservable(WmpApi.WMP_MOVIE_API_CALLS.getSpecialOffers(SdkApi.getCircuitId(), ccgApiRequestParams.theaterCode)
                        .map { ApiResultEventList(it) })
                }
            })
    }

    /**
     * Cache for the theater-wide date list built in the two-argument showtimeAvailableDates below.
     */
    private val availableDatesListObservableCache = CacheCache<ApiResultAvailableDates>()
    /**
     * Delegates with eraseCache = false to the two-argument overload further down.
     */
    @Synchronized
    override fun showtimeAvailableDates(ccgApiRequestParams: ApiRequestParams): Observable<out IApiResultShowtimeAvailableDates> {
        return showtimeAvailableDates(ccgApiRequestParams, false)
    }

    /**
     * Delegates with eraseCache = false.
     */
    @Synchronized
    override fun getCleanComingSoonList(ccgApiRequestParams: ApiRequestParams): Observable<out IApiResultTheaterShowtimeList> {
        return getCleanComingSoonList(ccgApiRequestParams, false)
    }

    /**
     * Coming-soon list of one cinema: all its movies, filtered to upcoming ones and sorted for
     * display.
     */
    @Synchronized
    override fun getCleanComingSoonList(
        apiRequestParams: ApiRequestParams,
        eraseCache: Boolean
    ): Observable<out IApiResultTheaterShowtimeList> {
        // Read once here, so createObservable uses this value of theaterCode.
        val cinemaId = apiRequestParams.theaterCode
        return process(comingSoonListObservableCache, apiRequestParams, eraseCache,
            object : ObservableCache.ObservableMaker<ApiResultMovieList> {
                override fun createObservable(): Observable<ApiResultMovieList> {
                    // Unlike getShowtimeList, no date is passed, so the feed covers the cinema's
                    // movies without a date limit.
                    return commonObservable(WmpApi.WMP_MOVIE_API_CALLS.getAllMoviesForCinema(SdkApi.getCircuitId(), cinemaId)
                        .map { movieListFeed ->
                            movieListFeed.filterForUpcomingMovies()
                            // Filtering runs before sorting. Any value these two calls return is
                            // discarded: ApiResultMovieList wraps movieListFeed as it stands after
                            // both calls.
                            movieListFeed.sortMoviesForComingSoon()
                            ApiResultMovieList(movieListFeed)
                        })
                }
            })
    }

        /**
         * Dates of the whole theater, gathered from every movie in the showtime list rather than
         * from a dedicated endpoint.
         */
        @Synchronized
    override fun showtimeAvailableDates(requestParams: ApiRequestParams, eraseCache: Boolean): Observable<out IApiResultShowtimeAvailableDates> {
            // This cache is keyed by the same requestParams that the nested getShowtimeList call
            // uses for its own cache.
            return process(availableDatesListObservableCache, requestParams, eraseCache,
                object : ObservableCache.ObservableMaker<ApiResultAvailableDates> {
                    override fun createObservable(): Observable<ApiResultAvailableDates> {
                        val start = System.currentTimeMillis()
                        // Dates come from getShowtimeList with the same eraseCache, so erasing
                        // this cache also refreshes the showtime list. Every feed
                        // movie is cast to Movie, so any other IMovie implementation throws
                        // ClassCastException. For example, movie A with dates [d1, d2] and movie B
                        // with [d2, d3] give [d1, d2, d3]. The duplicate d2 collapses only if the
                        // date objects are equal.
                        return commonObservable(
                            getShowtimeList(requestParams, eraseCache)
                                .flatMap { result ->
                                    // Distinct available dates of all movies, in chronological order
                                    val dates = result.feed.movies
                                        .flatMap { movie ->
                                            (movie as Movie).getAvailableDates()
                                        }
                                        .toSet().sortedBy { it.date }
                                        .toList()

                                val duration = "date conversion duration ${System.currentTimeMillis() - start}"
                                // flatMap with Observable.just acts like map here: each showtime
                                // result yields exactly one date feed.
                                Observable.just(ApiResultAvailableDates(WmpDateFeed(dates)))
                            })
                    }
                })
    }

    /**
     * Cache for dates of a single movie, separate from the theater-wide date cache.
     */
    private val availableDatesForMovieListObservableCache = CacheCache<ApiResultAvailableDates>()
    /**
     * Delegates with eraseCache = false.
     */
    @Synchronized
    override fun showtimeAvailableDatesForMovie(requestParams: ApiRequestParams): Observable<out IApiResultShowtimeAvailableDates> {
        return showtimeAvailableDatesForMovie(requestParams, false)
    }

    /**
     * Dates of one movie at one theater, read from the movie feed. The movie is selected by
     * movieId, converted to a string.
     */
    @Synchronized
    override fun showtimeAvailableDatesForMovie(
        apiRequestParams: ApiRequestParams,
        eraseCache: Boolean
    ): Observable<out IApiResultShowtimeAvailableDates> {
        // A result with a null feed gives an empty date list, not an error.
        return process(availableDatesForMovieListObservableCache, apiRequestParams, eraseCache,
            object : ObservableCache.ObservableMaker<ApiResultAvailableDates> {
                override fun createObservable(): Observable<ApiResultAvailableDates> {
                    return commonObservable(
                        WmpApi.WMP_MOVIE_API_CALLS.getMovieAtTheatre(
                            SdkApi.getCircuitId(),
                            apiRequestParams.theaterCode,
                            apiRequestParams.movieId.toString()
                        )
                            .flatMap { result ->
                                Observable.just(
                                    ApiResultAvailableDates(
                                        WmpDateFeed(
                                            result.feed?.getAvailableDates() ?: ArrayList()
                                        )
                                    )
                                )
                            })
                }
            })
    }

    /**
     * Not cached and not wrapped in commonObservable. Each call builds a ticketing client for the
     * url's host. The showtime and theatre arguments are not read.
     */
    @Synchronized
    override fun getTicket(
        url: String,
        showtime: IShowtime,
        theatre: ILiteTheater
    ): Observable<out IApiResultOrderTicket> {
        val uri: Uri = Uri.parse(url)
        val externalOrderId: String? = uri.getQueryParameter("externalOrderId")
        // The order id is the last path segment: a path of /orders/abc123 splits into "",
        // "orders", "abc123", giving abc123. split always returns at least one element, so a
        // missing path or a trailing slash gives an empty id rather than an index error.
        val list = uri.path.orEmpty().split('/')
        val id = list[list.size - 1]
        // The ticketing base is rebuilt from the url's scheme and authority (host and any port).
        // The original path is dropped.
        val baseUrl = "${uri.scheme}://${uri.authority}/"
        // The client is created on every call from baseUrl, so each ticket url may point at a
        // different ticketing server.
        return WmpApi.getTicketingApiCalls(baseUrl)
            .getTickets(TicketRequest(orderId = id))
            .map { ticketFeed -> ApiResultOrderTicket(ticketFeed).apply {
                // apply runs initFields on the booking order and then returns the
                // ApiResultOrderTicket itself, so subscribers get an order whose fields are
                // already set up.
                feed.bookingOrder.initFields() }
            }
    }

    /**
     * Cache for the circuit's cinema list.
     */
    private val sitesObservableCache: CacheCache<WmpNetwork> = CacheCache<WmpNetwork>()
    /**
     * Delegates with eraseCache = false.
     */
    @Synchronized
    override fun localities(requestParams: ApiRequestParams): Observable<out INetwork> {
        return localities(requestParams, false)
    }

    /**
     * Fetches every cinema of the circuit. requestParams reaches only process, not the remote
     * call.
     */
    @Synchronized
    override fun localities(requestParams: ApiRequestParams, eraseCache: Boolean): Observable<out INetwork> {
        return process(sitesObservableCache, requestParams, eraseCache,
            object : ObservableCache.ObservableMaker<WmpNetwork> {
                override fun createObservable(): Observable<WmpNetwork> {
                    // The cast to List<Theater> checks only that feed is a List; with erased
                    // generics, the element types are not checked here.
                    return commonObservable<WmpNetwork>(
                        WmpApi.WMP_MOVIE_API_CALLS.getCinemas(SdkApi.getCircuitId())
                            .flatMap { result ->
                                Observable.just(WmpNetwork(result?.feed as List<Theater>))
                            })
                }
            })
    }

    /**
     * Cache for getShowtimeList, which the theater-wide showtimeAvailableDates also reads through.
     */
    private val showtimeListObservableCache = CacheCache<ApiResultMovieList>()
    /**
     * Delegates with eraseCache = false.
     */
    @Synchronized
    override fun getShowtimeList(requestParams: ApiRequestParams): Observable<out IApiResultTheaterShowtimeList> {
        return getShowtimeList(requestParams, false)
    }

    /**
     * Movies of a cinema for requestParams.date, sorted for display, each with its schedules
     * built.
     */
    @Synchronized
    override fun getShowtimeList(
        requestParams: ApiRequestParams,
        eraseCache: Boolean
    ): Observable<out IApiResultTheaterShowtimeList> {
        // A refresh here also refreshes the date list only when the dates are requested with
        // eraseCache = true, which passes it on to this call.
        return process(showtimeListObservableCache, requestParams, eraseCache,
            object : ObservableCache.ObservableMaker<ApiResultMovieList> {
                override fun createObservable(): Observable<ApiResultMovieList> {
                    return commonObservable(WmpApi.WMP_MOVIE_API_CALLS.getAllMoviesForCinema(SdkApi.getCircuitId(), requestParams.theaterCode,
                        requestParams.date)
                        .map { movieListFeed ->
                            movieListFeed.sortMoviesForOnDisplay()
                            // Schedules are built after sorting, on each movie in the feed, before
                            // the feed is wrapped.
                            for (movie in movieListFeed.feed) {
                                movie.createSchedules()
                            }
                            ApiResultMovieList(movieListFeed)
                        })
                }
            })
    }

    override fun getMostWantedMoviesList(
        requestParams: ApiRequestParams?,
        originalMovies: List<IMovie>?
    ): Observable<out IApiResultTheaterShowtimeList> {
        return getMostWantedMoviesList(requestParams, originalMovies, false)
    }

    /**
     * The most wanted movies of the circuit, most wanted first. With originalMovies, only those
     * movies are kept (the given instances, matched by code), in the most wanted order. Not
     * cached, since the answer depends on originalMovies.
     */
    override fun getMostWantedMoviesList(
        requestParams: ApiRequestParams?,
        originalMovies: List<IMovie>?,
        eraseCache: Boolean
    ): Observable<out IApiResultTheaterShowtimeList> {
        // A null requestParams sends null filter, orderBy and limit; a limit of 0 or below is also
        // sent as null. eraseCache is not read, since nothing is cached.
        return commonObservable(WmpApi.WMP_MOVIE_API_CALLS.getMostWantedMovies(SdkApi.getCircuitId(),
            requestParams?.filter, requestParams?.orderBy, requestParams?.limit?.takeIf { it > 0 })
            .map { movieListFeed ->
                if (originalMovies != null) {
                    // For example, wanted codes B, A, C with originalMovies A and B give movies B,
                    // A: C has no match and is dropped. If two originals share a code, the first
                    // one wins.
                    movieListFeed.movies = movieListFeed.feed.mapNotNull { wanted ->
                        originalMovies.firstOrNull { it.code == wanted.code }
                    }
                }
                ApiResultMovieList(movieListFeed)
            })
    }

    /**
     * Cache for getFusionnedMovie, which holds the bare Movie rather than a result wrapper.
     */
    private val movieObservableCache = CacheCache<Movie>()
    override fun getFusionnedMovie(requestParams: ApiRequestParams, originalMovie: IMovie?): Observable<out IMovie> {
        return getFusionnedMovie(requestParams, originalMovie, false)
    }

    /**
     * The movie at a theater, selected by movieCode. originalMovie is not read.
     */
    override fun getFusionnedMovie(
        requestParams: ApiRequestParams,
        originalMovie: IMovie?,
        eraseCache: Boolean
    ): Observable<out IMovie> {
        return process(movieObservableCache, requestParams, eraseCache,
            object : ObservableCache.ObservableMaker<Movie> {
                override fun createObservable(): Observable<Movie> {
                    // map is applied outside commonObservable, and feed!! throws when the feed is
                    // null. Under RxJava 1, the exception reaches subscribers as onError.
                    return commonObservable(
                        WmpApi.WMP_MOVIE_API_CALLS.getMovieAtTheatre(
                            SdkApi.getCircuitId(),
                            requestParams.getTheaterCode(),
                            requestParams.movieCode
                        )
                    )
                        .map { result -> result.feed!! }
                }
            })
    }

    /**
     * Cache for getSingleMovie, which keeps the whole ApiResultMovie.
     */
    private val movieFeedObservableCache = CacheCache<ApiResultMovie>()
    /**
     * Delegates with eraseCache = false.
     */
    override fun getSingleMovie(apiRequestParams: ApiRequestParams): Observable<out IApiResult<IFeedMovie>> {
        return getSingleMovie(apiRequestParams, false)
    }

    /**
     * Same remote call as getFusionnedMovie, but the full result is wrapped, so a null feed is
     * passed on instead of raising an error.
     */
    override fun getSingleMovie(
        apiRequestParams: ApiRequestParams,
        eraseCache: Boolean
    ): Observable<out IApiResult<IFeedMovie>> {
        return process(movieFeedObservableCache, apiRequestParams, eraseCache,
            object : ObservableCache.ObservableMaker<ApiResultMovie> {
                override fun createObservable(): Observable<ApiResultMovie> {
                    return commonObservable(WmpApi.WMP_MOVIE_API_CALLS.getMovieAtTheatre(
                        SdkApi.getCircuitId(),
                        apiRequestParams.getTheaterCode(), apiRequestParams.movieCode))
                        .map { result ->
                            ApiResultMovie(result)
                        }
                }
            })
    }

    /**
     * Delegates with eraseCache = false.
     */
    override fun getMedia(requestParams: ApiRequestParams?): Observable<out IFeedMedia> {
        return getMedia(requestParams, false)
    }

    /**
     * Cache for media looked up by code.
     */
    private val mediaObservableCache = CacheCache<MediaFeed>()
    /**
     * The media of params.mediaCode.
     */
    override fun getMedia(requestParams: ApiRequestParams?, eraseCache: Boolean): Observable<out IFeedMedia> {
        // requestParams may be null here and is handed to process as it is.
        return process(mediaObservableCache, requestParams, eraseCache,
            object : ObservableCache.ObservableMaker<MediaFeed> {
                override fun createObservable(): Observable<MediaFeed> {
                    // A null requestParams or mediaCode sends an empty code to the remote call.
                    return commonObservable(WmpApi.WMP_MOVIE_API_CALLS.getMedia(SdkApi.getCircuitId(), requestParams?.mediaCode ?: ""))
                }
            })
    }

    /**
     * Built locally, with no request and no cache: one Media holding a single Rendition for the
     * given url. A new feed is made on every call.
     */
    override fun getMediaFromUrl(url: String, title: String): Observable<out IFeedMedia> {
        val list = ArrayList<Rendition>()
        list.add(Rendition(0, url))
        val media = Media(0, title, null, list)

        return Observable.just(MediaFeed(media))
    }

    /**
     * Cache for a single cinema's details.
     */
    private val theaterObservableCache = CacheCache<TheatreFeed>()
    /**
     * The theatre argument is not read; only requestParams reaches the two-argument overload.
     */
    override fun getTheater(
        requestParams: ApiRequestParams?,
        theatre: ITheater
    ): Observable<out IFeedTheater> {
        return getTheater(requestParams, false)
    }

    override fun getTheater(
        requestParams: ApiRequestParams?,
        eraseCache: Boolean
    ): Observable<out IFeedTheater> {
        // Like getMedia, this accepts null params and passes them to process unchanged.
        return process(theaterObservableCache, requestParams, eraseCache,
            object : ObservableCache.ObservableMaker<TheatreFeed> {
                override fun createObservable(): Observable<TheatreFeed> {
                    // A null requestParams or theaterCode sends an empty cinema code.
                    return commonObservable(WmpApi.WMP_MOVIE_API_CALLS.getCinema(
                        SdkApi.getCircuitId(),
                        requestParams?.theaterCode?:"")
                        )
                }
            })
    }

    /**
     * Nested in the object, so Java sees it as ApiObservableCache.DummyException. It takes no
     * arguments and always carries the same message.
     */
    class DummyException constructor():
            RuntimeException("Fake Exception cause no Api implementation available")
}
