package com.gardenor.local_sdk.model.container

import com.bratadex.model.interfaces.IFeed
import com.google.gson.annotations.SerializedName

/**
 * Class representing a json feed that can be casted to any object.
 * By default the [page], [totalResults] and [count] of an ApiFeed instance is 1.
 */
abstract class ApiFeed<U>(
    @SerializedName("Result")
    open var feed: U? = null,
    @SerializedName("Message")
    open var message: String = "",
    @SerializedName("PeachCode")
    open var code: Int = Error.NO_ERROR
) : ApiError(message, code), IFeed {
    /**
     * Built from Message and PeachCode as last set (Gson fills them after construction).
     */
    override val error: Error
        get() = Error(message, code)

    /**
     * This is fixed at 1 even when feed is null, because this feed holds at most one object.
     */
    override val count: Int
        get() = 1

    override val page: Int
        get() = 1

    override val totalResults: Int
        get() = 1
}
