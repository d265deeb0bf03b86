package com.gardenor.local_sdk.model.`object`

import com.bratadex.model.interfaces.ICardInfo
import com.google.gson.annotations.SerializedName

/**
 * A fidelity card as the card service knows it.
 */
data class CardInfo(
    @SerializedName("number") val number: String? = null,
    @SerializedName("title") val title: String? = null,
    @SerializedName("code") val code: String? = null,
    @SerializedName("points") val points: Int = 0
) : ICardInfo
