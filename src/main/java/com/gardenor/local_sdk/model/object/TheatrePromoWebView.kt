/*
 * Holds one theater's promotional page URL and an optional title, keyed by network and id.
 */
package com.gardenor.local_sdk.model.`object`

data class TheatrePromoWebView(val network: Int, val id: String, val url: String, val title: String = "")
