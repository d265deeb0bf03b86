package com.gardenor.ccgsocle.utils

import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustEvent

/**
 * Sends the app's events to Adjust (the SDK does nothing until it is configured with an app token).
 */
class AdjustUtil {

    companion object {
        fun trackAdjustEvent(eventToken: String) {
            Adjust.trackEvent(AdjustEvent(eventToken))
        }
    }
}
