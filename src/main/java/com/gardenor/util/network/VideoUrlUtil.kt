/*
 * Pulls video ids out of YouTube and Dailymotion URLs and tests whether a Uri points at either
 * site. A string is parsed into a Uri and read through the youtubeId or dailymotionId property,
 * and a null string gives null. Host tests are substring checks on Uri.host, so a null host never
 * matches.
 */
@file:JvmName("VideoUrlUtil")

package com.gardenor.util.network

import android.net.Uri
import java.util.regex.Pattern

const val YT_HOST = "www.youtube.com"
const val YT_SHORT_HOST = "youtu.be"
private val YT_PATTERN: Pattern = Pattern.compile("(?<=watch\\?v=|/videos/|embed/)[^#&\\?]*")

const val DM_HOST = "dailymotion.com"
const val DM_SHORT_HOST = "dai.ly"

fun getIdFromDailymotionUrl(url: String?): String? {
    return url?.let { Uri.parse(it) }?.dailymotionId
}

fun getIdFromYoutubeURL(url: String?): String? {
    return url?.let { Uri.parse(it) }?.youtubeId
}

fun Uri.isYoutubeLink(): Boolean {
    return host?.let {
        host?.contains(YT_SHORT_HOST) == true || host?.contains(YT_HOST) == true
    } ?: false
}

val Uri.youtubeId: String?
    get() {
        return when {
            host?.contains(YT_SHORT_HOST) == true -> lastPathSegment
            host?.contains(YT_HOST) == true -> {
                val matcher = YT_PATTERN.matcher(toString())
                if (matcher.find()) matcher.group()
                else null
            }
            else -> null
        }
    }

fun Uri.isDailymotionLink(): Boolean {
    return host?.let {
        host?.contains(DM_SHORT_HOST) == true || host?.contains(DM_HOST) == true
    } ?: false
}

/**
 * The id is the last path segment, without any "_slug" suffix.
 */
val Uri.dailymotionId: String?
    get() {
        // Unlike youtubeId, this does not check the host, so any Uri with a non-blank last segment
        // yields a value.
        return lastPathSegment
                ?.takeIf { !it.isBlank() }
                ?.let {
                    // Only the first underscore counts: "x7abc_some-title" gives "x7abc", "a_b_c"
                    // gives "a", and a segment without '_' is returned whole.
                    val index = it.indexOf('_')
                    if (index >= 0) it.substring(0, index)
                    else it
                }
    }
