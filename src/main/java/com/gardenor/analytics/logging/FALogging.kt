/*
 * Debug mirrors of the Firebase Analytics calls. Each one builds a Hit tagged FA whose Message
 * describes the event, screen or user property, and passes its JSON to Logging.
 */
package com.gardenor.analytics.logging

import com.gardenor.analytics.firebase.FAEventBuilder
import com.gardenor.analytics.firebase.FAFeature
import com.gardenor.analytics.logging.models.Hit
import com.gardenor.analytics.logging.models.Message
import com.gardenor.analytics.logging.models.Pair

private const val LOG_TYPE = "FA"

fun FAEventBuilder.log(): Unit = Hit(LOG_TYPE).also {
    it.message = Message().apply {
        type = "event"
        label = name
        // Every bundle value is logged as its string form, and a null value stays null.
        attributes = params.keySet().map { key -> Pair(key, params.get(key)?.toString()) }
    }
}.run { Logging.log(toJson()) }

fun FAFeature.logScreen(screenName: String?): Unit = Hit(LOG_TYPE).also {
    it.message = Message().apply {
        type = "screen"
        label = screenName
    }
}.run { Logging.log(toJson()) }

fun FAFeature.logUserProfile(key: String, value: String?): Unit = Hit(LOG_TYPE).also {
    it.message = Message().apply {
        type = "user_profile"
        // A removed property shows as key:null because null interpolates as that text.
        label = "$key:$value"
    }
}.run { Logging.log(toJson()) }
