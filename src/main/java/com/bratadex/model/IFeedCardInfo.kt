/*
 * Feed carrying the details of one fidelity card, which may be absent.
 */
package com.bratadex.model

import com.bratadex.model.interfaces.ICardInfo
import com.bratadex.model.interfaces.IFeed

interface IFeedCardInfo : IFeed {
    val cardInfo: ICardInfo?
}
