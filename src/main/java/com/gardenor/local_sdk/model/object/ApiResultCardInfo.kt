/*
 * Wraps a card info answer, building its Error from the feed's own message and code.
 */
package com.gardenor.local_sdk.model.`object`

import com.bratadex.model.IApiResultCardInfo
import com.gardenor.local_sdk.model.container.ApiResult
import com.gardenor.local_sdk.model.container.Error

class ApiResultCardInfo(cardInfoFeed: CardInfoFeed) :
    ApiResult<CardInfoFeed>(cardInfoFeed, Error(cardInfoFeed.message, cardInfoFeed.code)), IApiResultCardInfo
