/*
 * Exposes the inherited feed as cardInfo for IFeedCardInfo; it is null whenever feed is.
 */
package com.gardenor.local_sdk.model.`object`

import com.bratadex.model.IFeedCardInfo
import com.bratadex.model.interfaces.ICardInfo
import com.gardenor.local_sdk.model.container.ApiFeed

class CardInfoFeed : ApiFeed<CardInfo>(), IFeedCardInfo {

    override val cardInfo: ICardInfo?
        get() = feed
}
