/*
 * Shows a PublisherAdView banner that can sit in an ad queue, inside a child view created on first
 * use. The queue calls activate, which runs load. No-banner and error results go both to the
 * public listener and to adInQueueFailListener.
 */
package com.gardenor.core.ads.parallax

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout

import com.google.android.gms.ads.doubleclick.PublisherAdView
import com.gardenor.core.R
import com.gardenor.core.ads.google.dfp.adapters.EasyDfpBannerAdapter
import com.gardenor.core.ads.google.dfp.models.EasyDfpBannerArgs
import com.gardenor.core.ads.interfaces.EasyBannerListener
import com.gardenor.core.ads.queue.EasyAdInQueue
import com.gardenor.core.ads.queue.EasyAdInQueueFailListener

class EasyDfpParallaxBannerView : FrameLayout, EasyAdInQueue {
    /**
     * Created and added as a child on first access, in load or in destroy; calling destroy before
     * any load creates the view only to destroy it.
     */
    private val bannerView by lazy {
        PublisherAdView(context).also(::addView)
    }
    private val adapter by lazy { EasyDfpBannerAdapter }
    var args: EasyDfpBannerArgs? = null
    var listener: EasyBannerListener? = null
    override var adInQueueFailListener: EasyAdInQueueFailListener? = null
    /**
     * Passes every event on to listener; only the no-banner and error events also notify
     * adInQueueFailListener, so a load or a click never counts as a queue failure.
     */
    private val innerListener = object : EasyBannerListener {
        override fun onBannerLoaded(bannerView: View?) {
            listener?.onBannerLoaded(bannerView)
        }

        override fun onBannerClicked(bannerView: View?) {
            listener?.onBannerClicked(bannerView)
        }

        override fun onNoBannerToLoad(bannerView: View?) {
            listener?.onNoBannerToLoad(bannerView)
            adInQueueFailListener?.onFail()
        }

        override fun onBannerError(bannerView: View?, error: Throwable?) {
            listener?.onBannerError(bannerView, error)
            adInQueueFailListener?.onFail()
        }
    }

    constructor(context: Context) : super(context)

    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet)

    fun load() {
        val args = this.args
        // A missing args value and a tablet (R.bool.easy_is_tablet) both count as no banner. The
        // listener gets a null view, the queue is told of failure, and no request is made.
        if (args == null || resources.getBoolean(R.bool.easy_is_tablet)) {
            listener?.onNoBannerToLoad(null)
            adInQueueFailListener?.onFail()
        } else {
            adapter.loadBanner(bannerView, args, innerListener)
        }
    }

    override fun activate() {
        load()
    }

    override fun pause() {
    }

    override fun resume() {
    }

    /**
     * Both listeners are cleared before the view is destroyed, so a callback that arrives later
     * reaches neither the caller nor the queue.
     */
    override fun destroy() {
        listener = null
        adInQueueFailListener = null
        bannerView.destroy()
    }
}
