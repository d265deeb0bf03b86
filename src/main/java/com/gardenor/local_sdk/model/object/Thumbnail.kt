package com.gardenor.local_sdk.model.`object`

import com.google.gson.annotations.SerializedName

/**
 * The still image of a media.
 */
data class Thumbnail(@SerializedName("href") val href: String? = null)
