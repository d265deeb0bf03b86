/*
 * Gson fills feed from the "Result" JSON array, and showtimesAvailableDates returns that same list
 * object typed as IShowtimeAvailableDate.
 */
package com.gardenor.local_sdk.model.`object`

import com.bratadex.model.interfaces.IFeedShowtimeAvailableDates
import com.bratadex.model.interfaces.IShowtimeAvailableDate
import com.google.gson.annotations.SerializedName
import com.gardenor.local_sdk.model.container.ApiListFeed

class WmpDateFeed(
    @SerializedName(value = "Result")
    override var feed: List<WmpDate>
): ApiListFeed<WmpDate>(), IFeedShowtimeAvailableDates<WmpDate> {
    override val showtimesAvailableDates: List<IShowtimeAvailableDate>
        get() = feed
}
