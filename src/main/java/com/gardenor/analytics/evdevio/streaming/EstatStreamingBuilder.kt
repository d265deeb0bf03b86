/*
 * Wraps an eStat streaming tagger for one media item. The tagger is created in the constructor and
 * may be null, and every later call goes through a null-safe call, so nothing happens in that
 * case. Playback events pass through notifyEvent, which checks TagManager's eStat flag before
 * sending and logs in debug mode. Level variables, volume, length and activity lifecycle calls are
 * forwarded without that check.
 */
package com.gardenor.analytics.evdevio.streaming

import com.google.android.gms.dynamite.DynamiteModule
import com.gardenor.analytics.TagManager
import com.gardenor.analytics.logging.log

import fr.evdevio.mesure.library.android.Estat
import fr.evdevio.mesure.library.android.EstatStreamingTagger

class EstatStreamingBuilder @JvmOverloads constructor(
    serial: String,
    mediaName: String,
    mediaVolume: Int,
    mediaUrl: String,
    mediaLength: Int,
    streamingType: EstatStreamingTagger.StreamingType = EstatStreamingTagger.StreamingType.REPLAY,
    positionCallback: EstatStreamingTagger.PositionCallback,
    config: EstatStreamingTagger.StreamingConfig
) {
    private val tagManager by lazy { TagManager.get() }
    /**
     * Becomes null only when getStreaming throws a RuntimeException whose cause is
     * DynamiteModule.LoadingException. Any other RuntimeException is rethrown and aborts
     * construction, and other throwables are not caught here.
     */
    private val streaming =
        try {
            Estat.getStreaming(
                serial,
                mediaName,
                mediaVolume,
                mediaUrl,
                mediaLength,
                streamingType,
                positionCallback,
                config
            )
        } catch (e: RuntimeException) {
            if (e.cause is DynamiteModule.LoadingException) {
                null
            } else {
                throw e
            }
        }

    @JvmOverloads
    fun notifyEvent(streamingEvent: EstatStreamingTagger.StreamingEvent, position: Int = 0) {
        if (tagManager.isEstatEnabled) {
            // A position of zero or below means no position. For example, notifyPlay() passes 0
            // and reaches the one-argument overload, while notifyPlay(12) sends position 12.
            if (position <= 0) {
                streaming?.notifyEvent(streamingEvent)
            } else {
                streaming?.notifyEvent(streamingEvent, position)
            }
        }

        // Logging runs even when eStat is disabled, so debug output can show events that were
        // never sent.
        if (TagManager.DEBUG) {
            streaming?.log(streamingEvent, position)
        }
    }

    /**
     * Positions 1 to 11 select setNewLevel1 to setNewLevel11, and any other position is dropped.
     * Returning this allows chaining, e.g. setVariable(1, "a").setVariable(2, "b").
     */
    fun setVariable(position: Int, variable: String): EstatStreamingBuilder {
        when (position) {
            1 -> streaming?.setNewLevel1(variable)
            2 -> streaming?.setNewLevel2(variable)
            3 -> streaming?.setNewLevel3(variable)
            4 -> streaming?.setNewLevel4(variable)
            5 -> streaming?.setNewLevel5(variable)
            6 -> streaming?.setNewLevel6(variable)
            7 -> streaming?.setNewLevel7(variable)
            8 -> streaming?.setNewLevel8(variable)
            9 -> streaming?.setNewLevel9(variable)
            10 -> streaming?.setNewLevel10(variable)
            11 -> streaming?.setNewLevel11(variable)
            else -> {
            } // ignore
        }

        return this
    }

    fun setMediaVolume(volume: Int) {
        streaming?.setMediaVolume(volume)
    }

    fun setMediaLength(length: Int) {
        streaming?.setMediaLength(length)
    }

    @JvmOverloads
    fun notifyPlay(position: Int = 0) {
        notifyEvent(EstatStreamingTagger.StreamingEvent.PLAY, position)
    }

    @JvmOverloads
    fun notifyPause(position: Int = 0) {
        notifyEvent(EstatStreamingTagger.StreamingEvent.PAUSE, position)
    }

    @JvmOverloads
    fun notifyStop(position: Int = 0) {
        notifyEvent(EstatStreamingTagger.StreamingEvent.STOP, position)
    }

    /**
     * Both lifecycle methods return null instead of the tagger's result when no tagger was
     * created.
     */
    fun onActivityPause() = streaming?.onActivityPause()

    fun onActivityResume() = streaming?.onActivityResume()

    companion object {
        private const val TAG = "EstatStreamingBuilder"
    }

}
