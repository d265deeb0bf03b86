/*
 * Wraps a MovieSingleFeed and copies its message and code into an Error at construction, so later
 * changes to the feed leave that Error unchanged.
 */
package com.gardenor.local_sdk.model.`object`

import com.bratadex.model.interfaces.IApiResult
import com.bratadex.model.interfaces.IFeedMovie
import com.gardenor.local_sdk.model.container.ApiResult
import com.gardenor.local_sdk.model.container.Error

class ApiResultMovie(movieSingleFeed: MovieSingleFeed) :
    ApiResult<MovieSingleFeed>(
            movieSingleFeed,
            Error(movieSingleFeed.message,
                    movieSingleFeed.code)
    ), IApiResult<IFeedMovie>
