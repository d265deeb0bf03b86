/*
 * Wraps a removal answer with an Error made from the feed's message and code.
 */
package com.gardenor.local_sdk.model.`object`

import com.bratadex.model.IApiResultRemoveCard
import com.bratadex.model.interfaces.IDelete
import com.gardenor.local_sdk.model.container.ApiResult
import com.gardenor.local_sdk.model.container.Error

class ApiResultRemoveCard(deleteFeed: DeleteFeed) :
    ApiResult<DeleteFeed>(deleteFeed, Error(deleteFeed.message, deleteFeed.code)), IApiResultRemoveCard {

    /**
     * The feed itself is the IDelete; its isDeleted reads false when no Result was parsed.
     */
    override fun getDelete(): IDelete = getFeed()
}
