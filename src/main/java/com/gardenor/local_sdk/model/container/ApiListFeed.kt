package com.gardenor.local_sdk.model.container

import com.bratadex.model.interfaces.IFeed
import com.google.gson.annotations.SerializedName

/**
 * Class representing a json feed containing a list of any objects.
 * [page] is always 1, and [totalResults] is the size of the list.
 */
abstract class ApiListFeed<T>(
    @SerializedName("Result")
    open var feed: List<T> = emptyList(),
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
     * count and totalResults both equal the list size, so an empty list gives 0 for both.
     */
    override val count: Int
        get() = feed.size

    override val totalResults: Int
        get() = feed.count()

    override val page: Int
        get() = 1
}
