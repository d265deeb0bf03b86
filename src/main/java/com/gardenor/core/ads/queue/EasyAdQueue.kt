/*
 * Runs a list of ads as a fallback chain. start refills the queue from ads and activates the first
 * one. Every activated ad shares one listener whose onFail moves on to the next ad. When the queue
 * runs out, allAdsFailed is set and the outer listener is told.
 */
package com.gardenor.core.ads.queue

import java.util.LinkedList

class EasyAdQueue(val ads: List<EasyAdInQueue>) {
    constructor(vararg ads: EasyAdInQueue) : this(ads.toMutableList())

    var allAdsFailed = false
    var listener: EasyAdInQueueFailListener? = null

    private var currentAd: EasyAdInQueue? = null
    private val adsQueue = LinkedList<EasyAdInQueue>()

    // Falls back to the next ad in the queue when the current one fails
    private val adListener = object : EasyAdInQueueFailListener {
        override fun onFail() {
            nextAd()
        }
    }

    fun start() {
        // Clearing first means a second start restarts from the first ad.
        adsQueue.clear()
        allAdsFailed = false
        ads.forEach(adsQueue::add)
        nextAd()
    }

    fun resume() {
        currentAd?.resume()
    }

    fun pause() {
        currentAd?.pause()
    }

    fun destroy() {
        listener = null
        // Destroys every ad in the list, including ones never activated.
        ads.forEach(EasyAdInQueue::destroy)
    }

    private fun nextAd() {
        val nextAd = adsQueue.poll()
        // With an empty list, start reports failure at once.
        if (nextAd == null) {
            allAdsFailed = true
            listener?.onFail()
        } else {
            nextAd.adInQueueFailListener = adListener
            currentAd = nextAd
            nextAd.activate()
        }
    }
}
