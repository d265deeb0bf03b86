/*
 * Wraps a user answer, copying the feed's message and code into the Error it carries.
 */
package com.gardenor.local_sdk.model.`object`

import com.bratadex.model.IApiResultUser
import com.gardenor.local_sdk.model.container.ApiResult
import com.gardenor.local_sdk.model.container.Error

class ApiResultUser(userFeed: UserFeed) :
    ApiResult<UserFeed>(userFeed, Error(userFeed.message, userFeed.code)), IApiResultUser
