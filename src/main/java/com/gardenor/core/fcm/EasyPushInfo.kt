/*
 * Holds one push's parsed fields, stamped with its creation time in milliseconds.
 */
package com.gardenor.core.fcm

data class EasyPushInfo(
    val title: String?,
    val message: String? = null,
    val link: String? = null,
    val imageUrl: String? = null,
    val timestamp: Long = System.currentTimeMillis()
)
