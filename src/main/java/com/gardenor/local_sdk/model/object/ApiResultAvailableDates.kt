/*
 * Wraps a WmpDateFeed and builds its Error from the feed's message and code. getFeed returns the
 * feed typed only as IFeedShowtimeAvailableDates.
 */
package com.gardenor.local_sdk.model.`object`

import com.bratadex.model.interfaces.IApiResultShowtimeAvailableDates
import com.bratadex.model.interfaces.IFeedShowtimeAvailableDates
import com.gardenor.local_sdk.model.container.ApiResult
import com.gardenor.local_sdk.model.container.Error

class ApiResultAvailableDates(feed: WmpDateFeed) :
    ApiResult<IFeedShowtimeAvailableDates<*>>(feed, Error(feed.message, feed.code)),
    IApiResultShowtimeAvailableDates
