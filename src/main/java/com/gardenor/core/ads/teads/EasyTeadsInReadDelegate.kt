/*
 * Wraps a Teads inRead ad shown in a given container so it can take part in an ad queue through
 * EasyAdInQueue. The init block builds the ad with a private event listener. That listener
 * forwards only two events: a successful load goes to listener, and a failed load goes to both
 * listener and the queue's fail listener. activate starts a load, resume and pause pass lifecycle
 * events to the ad, and destroy pauses the ad and then cleans it.
 */
package com.gardenor.core.ads.teads

import android.content.Context
import android.os.Build
import android.view.ViewGroup
import com.gardenor.core.ads.queue.EasyAdInQueue
import com.gardenor.core.ads.queue.EasyAdInQueueFailListener
import tv.teads.sdk.publisher.TeadsAd
import tv.teads.sdk.publisher.TeadsAdListener
import tv.teads.sdk.publisher.TeadsContainerType
import tv.teads.utils.TeadsError

class EasyTeadsInReadDelegate(context: Context,
                              container: ViewGroup,
                              id: String) : EasyAdInQueue {
    override var adInQueueFailListener: EasyAdInQueueFailListener? = null
    var listener: EasyTeadsAdListener? = null

    private val teadsAdListener = object : TeadsAdListener {
        override fun teadsAdNoSlotAvailable() {
        }

        override fun teadsAdDidCollapse() {
        }

        override fun teadsAdDidDismissFullscreen() {
        }

        override fun teadsAdDidExpand() {
        }

        override fun teadsAdDidOpenInternalBrowser() {
        }

        override fun teadsAdDidClean() {
        }

        override fun teadsAdDidLoad() {
            listener?.onSuccess()
        }

        // A failed load reaches both callbacks: the app listener gets the error, while the queue
        // listener only learns that this slot failed.
        override fun teadsAdDidFailLoading(error: TeadsError) {
            listener?.onFail(error)
            adInQueueFailListener?.onFail()
        }

        override fun teadsAdDidClickBrowserClose() {
        }

        override fun teadsAdDidStop() {
        }

        override fun teadsAdDidStart() {
        }

        override fun teadsAdWillStop() {
        }

        override fun teadsAdDidPause() {

        }

        override fun teadsAdWillExpand() {

        }

        override fun teadsAdWillDismissFullscreen() {

        }

        override fun teadsAdWillCollapse() {

        }

        override fun teadsAdWillTakerOverFullScreen() {

        }

        override fun teadsAdWillLoad() {

        }

        override fun teadsAdSkipButtonTapped() {

        }

        fun teadsAdWillStart() {

        }

        override fun teadsAdDidMute() {
        }

        override fun teadsAdDidUnmute() {
        }

        override fun teadsAdDidResume() {

        }

        override fun teadsAdDidTakeOverFullScreen() {

        }

        fun teadsAdSkipButtonDidShow() {

        }

    }

    private var teadsAd: TeadsAd?

    init {

        teadsAd = TeadsAd.TeadsAdBuilder(context, id)
                .run {
                    viewGroup(container)
                    containerType(TeadsContainerType.inRead)
                    eventListener(teadsAdListener)
                    build()
                }
    }

    fun load() {
        // Below Lollipop no ad is requested, and the queue's fail listener is called at once, as
        // on a load failure.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            adInQueueFailListener?.onFail()
            return
        }
        teadsAd?.apply {
            // A load starts only when no ad is loaded yet, so repeated activate calls do not fetch
            // again; reset runs before each new load.
            if(!isLoaded){
                reset()
                load()
            }
        }
    }

    fun hide() = teadsAd?.adRequestHideContainer()

    override fun activate() {
        load()
    }

    override fun resume() {
        teadsAd?.onResume()
    }

    override fun pause() {
        teadsAd?.onPause()
    }

    override fun destroy() {
        // The ad is paused before it is cleaned.
        teadsAd?.apply {
            onPause()
            clean()
        }
    }
}
