package com.gardenor.local_sdk.model.`object`

import com.google.gson.annotations.SerializedName

/**
 * A fidelity card as the user typed or scanned it, sent to the card calls.
 */
data class PostCard(
    @SerializedName("cardNumber") val cardNumber: String,
    @SerializedName("cardPassword") val cardPassword: String,
    @SerializedName("cardName") val cardName: String,
    @SerializedName("cardType") val cardType: String,
    @SerializedName("rechargeable") val rechargeable: Boolean
)
