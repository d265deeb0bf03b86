/*
 * Sends eStat audience hits. The SDK tagger is obtained once, at construction. Each sendHit
 * forwards the levels only when TagManager reports eStat as enabled, and in debug mode the tagger
 * is logged whether or not a hit was sent.
 */
package com.gardenor.analytics.evdevio.audience

import com.gardenor.analytics.TagManager
import com.gardenor.analytics.logging.log

import fr.evdevio.mesure.library.android.Estat
import fr.evdevio.mesure.library.android.EstatAudienceTagger

class EStatAudienceBuilder(
    serial: String,
    customData: String
) {
    /**
     * TagManager.get() is first called on the first sendHit, not during construction.
     */
    private val tagManager by lazy { TagManager.get() }
    private var audienceTagger: EstatAudienceTagger = Estat.getAudience(serial, customData)


    @JvmOverloads
    fun sendHit(level1: String, level2: String? = null, level3: String? = null, level4: String? = null) {
        if (tagManager.isEstatEnabled) {
            // The SDK's hit takes the serial first, then three levels: level4 has no place in it.
            audienceTagger.apply {
                sendHit(serial, level1, level2, level3)
            }
        }

        if (TagManager.DEBUG) {
            audienceTagger.log()
        }
    }
}
