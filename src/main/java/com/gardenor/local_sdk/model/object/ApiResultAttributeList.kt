/*
 * Wraps an AttributesFeed, copies its message and code into the result's Error, and returns the
 * feed with its concrete type.
 */
package com.gardenor.local_sdk.model.`object`

import com.gardenor.local_sdk.model.container.ApiResult
import com.gardenor.local_sdk.model.container.Error

class ApiResultAttributeList(private val feed: AttributesFeed) :
    ApiResult<AttributesFeed>(feed, Error(feed.message, feed.code)) {

    fun getAttributesFeed(): AttributesFeed = feed
}
