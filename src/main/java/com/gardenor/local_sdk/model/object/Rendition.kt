/*
 * Gson-mapped pair of a numeric code and an optional href, defaulting to 0 and null.
 */
package com.gardenor.local_sdk.model.`object`

import com.bratadex.model.IRendition
import com.google.gson.annotations.SerializedName

class Rendition(
        @SerializedName("code")
        override val code: Long = 0,
        @SerializedName("href")
        override val href: String? = null
) : IRendition
