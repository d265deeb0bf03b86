/*
 * Maps one theater, identified by network and id, to a cover photo URL for photosList.
 */
package com.gardenor.local_sdk.model.`object`

data class TheatreUrl(val network: Int, val id: String, val url: String)
