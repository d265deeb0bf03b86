/*
 * Exposes the single Movie held by an ApiFeed through the IFeedMovie movie property, by casting.
 */
package com.gardenor.local_sdk.model.`object`

import com.bratadex.model.interfaces.IFeedMovie
import com.bratadex.model.interfaces.IMovie
import com.gardenor.local_sdk.model.container.ApiFeed

class MovieSingleFeed : ApiFeed<Movie>(), IFeedMovie {

    override val movie: IMovie
        get() = feed as IMovie
}
