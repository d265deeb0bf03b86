/*
 * Wraps one Media in an ApiFeed, and media casts the stored feed back to Media.
 */
package com.gardenor.local_sdk.model.`object`

import com.bratadex.model.IFeedMedia
import com.bratadex.model.IMedia
import com.gardenor.local_sdk.model.container.ApiFeed

class MediaFeed(feed: Media? = null) : ApiFeed<Media>(feed), IFeedMedia {
    override val media: IMedia
        get() = feed as Media
}
