/*
 * Wraps a single Theater in an ApiFeed and exposes it as ITheater, substituting an empty Theater
 * when the feed holds none.
 */
package com.gardenor.local_sdk.model.`object`

import com.bratadex.model.IFeedTheater
import com.bratadex.model.interfaces.ITheater
import com.gardenor.local_sdk.model.container.ApiFeed

class TheatreFeed(feed: Theater? = null) : ApiFeed<Theater>(feed), IFeedTheater {

    override fun getTheater(): ITheater = feed ?: Theater()
}
