package com.gardenor.local_sdk.model.`object`

import com.gardenor.local_sdk.model.container.ApiFeed
import com.google.gson.annotations.SerializedName

/**
 * Answer of the token call: Result is {"token": "..."}.
 */
class TokenFeed : ApiFeed<TokenFeed.Token>() {

    class Token(@SerializedName("token") val token: String? = null)
}
