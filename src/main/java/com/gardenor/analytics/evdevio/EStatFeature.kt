/*
 * Factory for eStat measurement builders. Each call just constructs a new audience or streaming
 * builder from its arguments, so separate calls never share a builder instance.
 */
package com.gardenor.analytics.evdevio

import com.gardenor.analytics.evdevio.audience.EStatAudienceBuilder
import com.gardenor.analytics.evdevio.streaming.EstatStreamingBuilder

import fr.evdevio.mesure.library.android.EstatStreamingTagger

class EStatFeature {
    fun audience(serial: String, customData: String) = EStatAudienceBuilder(serial, customData)
    /**
     * streamingType defaults to REPLAY, but later parameters have no defaults, so Kotlin callers
     * must use named arguments to skip it.
     */
    fun streaming(
        serial: String,
        mediaName: String,
        mediaVolume: Int,
        mediaUrl: String,
        mediaLength: Int,
        streamingType: EstatStreamingTagger.StreamingType = EstatStreamingTagger.StreamingType.REPLAY,
        positionCallback: EstatStreamingTagger.PositionCallback,
        config: EstatStreamingTagger.StreamingConfig
    ) = EstatStreamingBuilder(
        serial,
        mediaName,
        mediaVolume,
        mediaUrl,
        mediaLength,
        streamingType,
        positionCallback,
        config
    )
}
