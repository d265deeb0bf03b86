/*
 * Wraps an EventListFeed and copies its message and code into the result's Error. getEventListFeed
 * returns the same feed as getFeed.
 */
package com.gardenor.local_sdk.model.`object`

import com.bratadex.model.interfaces.IApiResultEventList
import com.gardenor.local_sdk.model.container.ApiResult
import com.gardenor.local_sdk.model.container.Error

class ApiResultEventList(private val feed: EventListFeed) :
    ApiResult<EventListFeed>(feed, Error(feed.message, feed.code)), IApiResultEventList {

    fun getEventListFeed(): EventListFeed = feed
}
