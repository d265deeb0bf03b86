/*
 * Gson model of a media entry. The JSON key "rendition" fills renditions, and keys absent from the
 * JSON keep the declared defaults.
 */
package com.gardenor.local_sdk.model.`object`

import com.bratadex.model.IMedia
import com.google.gson.annotations.SerializedName

data class Media(
        @SerializedName("code") override val code: Long = 0L,
        @SerializedName("title") override val title: String? = null,
        @SerializedName("thumbnail") override val thumbnail: Thumbnail? = null,
        @SerializedName("rendition") override val renditions: List<Rendition>? = null) : IMedia
