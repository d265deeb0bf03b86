/*
 * Feed carrying one media, which this type declares non-null.
 */
package com.bratadex.model

import com.bratadex.model.interfaces.IFeed

interface IFeedMedia : IFeed {
    val media: IMedia
}
