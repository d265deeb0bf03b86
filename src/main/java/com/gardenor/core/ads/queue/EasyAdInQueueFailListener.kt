/*
 * A single callback with no arguments, through which a queued ad reports failure.
 */
package com.gardenor.core.ads.queue

interface EasyAdInQueueFailListener {
    fun onFail()
}
