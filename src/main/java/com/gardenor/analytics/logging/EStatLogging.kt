/*
 * Extension functions that turn eStat tagger state into a Hit tagged EStat and send its JSON
 * through Logging.
 */
package com.gardenor.analytics.logging

import com.gardenor.analytics.logging.models.Hit
import com.gardenor.analytics.logging.models.Message
import com.gardenor.analytics.logging.models.Pair
import fr.evdevio.mesure.library.android.EstatAudienceTagger
import fr.evdevio.mesure.library.android.EstatStreamingTagger

private const val LOG_TYPE = "EStat"

/**
 * The audience hit puts the tagger serial in category and its custom data in action.
 */
fun EstatAudienceTagger.log(): Unit = Hit(LOG_TYPE).also {
    it.message = Message().apply {
        type = "audience"
        category = "serial:$serial"
        action = customData
    }
}.run { Logging.log(toJson()) }

fun EstatStreamingTagger.log(streamingEvent: EstatStreamingTagger.StreamingEvent, position: Int = 0) {
    // A position above zero wins. Otherwise the position callback is used, and 0 if there is none.
    // For example, position 0 with a callback at 42 logs 42, while position 15 logs 15 whatever
    // the callback says.
    val positionInt: Int? = if (position > 0) position else null
    val finalPosition: Int = positionInt ?: positionCallback?.position ?: 0
    return Hit(LOG_TYPE).also {
        it.message = Message().apply {
            type = "streaming"
            category = "serial:$serial"
            label = streamingEvent.name
            // Media details go in attributes, with the numeric volume and length turned into
            // strings. The five levels plus genre and provider go in dimens.
            attributes = listOf(
                    Pair("mediaName", mediaName),
                    Pair("mediaVolume", mediaVolume.toString()),
                    Pair("mediaUrl", mediaUrl),
                    Pair("mediaLength", mediaLength.toString()),
                    Pair("position", finalPosition.toString())
            )
            dimens = listOf(
                    Pair("level1", level1),
                    Pair("level2", level2),
                    Pair("level3", level3),
                    Pair("level4", level4),
                    Pair("level5", level5),
                    Pair("mediaGenre", mediaGenre),
                    Pair("mediaProvider", mediaProvider)
            )
        }
    }.run { Logging.log(toJson()) }
}
