package com.gardenor.core.ads.queue

/**
 * An ad taking part in an [EasyAdQueue]: the queue activates it, and it tells the queue through
 * [adInQueueFailListener] when it has no ad to show.
 */
interface EasyAdInQueue {
    var adInQueueFailListener: EasyAdInQueueFailListener?

    fun activate()
    fun pause()
    fun resume()
    fun destroy()
}
