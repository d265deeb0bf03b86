/*
 * Wraps a MovieListFeed as an API result, building its Error from the feed's own message and code,
 * and exposes it as a theater showtime list result.
 */
package com.gardenor.local_sdk.model.`object`

import com.bratadex.model.interfaces.IApiResultTheaterShowtimeList
import com.gardenor.local_sdk.model.container.ApiResult
import com.gardenor.local_sdk.model.container.Error

class ApiResultMovieList(listFeed: MovieListFeed)
    : ApiResult<MovieListFeed>(listFeed,
        Error(listFeed.message, listFeed.code)), IApiResultTheaterShowtimeList
