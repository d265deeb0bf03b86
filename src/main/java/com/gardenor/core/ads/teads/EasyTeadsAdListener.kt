package com.gardenor.core.ads.teads

import tv.teads.utils.TeadsError

/**
 * Listener for Teads ads
 */
interface EasyTeadsAdListener {
    /**
     * Called after an ad has been successfully loaded
     */
    fun onSuccess()

    /**
     * Called when an ad request failed.
     * @param error provides a description of the error that occurred while requesting an ad.
     */
    fun onFail(error : TeadsError)
}
