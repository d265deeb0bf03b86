package com.gardenor.local_sdk.model.container

import com.bratadex.model.interfaces.IFeed

/**
 * isError comes from the error passed in, not from anything in t.
 */
open class ApiResult<T : IFeed>(
    val t: T, error: Error
) : ApiError(error) {

    // Both return the wrapped feed
    fun getFeed(): T = t
    fun getSpecificWrapper(): T = t
}
