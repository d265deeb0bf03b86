/*
 * Wraps a single order answer; its Error is taken from the feed's message and code on
 * construction.
 */
package com.gardenor.local_sdk.model.`object`

import com.bratadex.model.interfaces.IApiResultOrder
import com.gardenor.local_sdk.model.container.ApiResult
import com.gardenor.local_sdk.model.container.Error

class ApiResultOrder(orderFeed: OrderSingleFeed) :
    ApiResult<OrderSingleFeed>(orderFeed, Error(orderFeed.message, orderFeed.code)), IApiResultOrder
