/*
 * Shows a Smart banner in an EasySASBannerView child, created on first use, and can sit in an ad
 * queue. It follows the same pattern as the DFP parallax banner: activate runs load, and no-banner
 * or error results reach both listener and adInQueueFailListener.
 */
package com.gardenor.core.ads.parallax

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout

import com.gardenor.core.R
import com.gardenor.core.ads.interfaces.EasyBannerListener
import com.gardenor.core.ads.queue.EasyAdInQueue
import com.gardenor.core.ads.queue.EasyAdInQueueFailListener
import com.gardenor.core.ads.smart.adapters.EasySmartBannerAdapter
import com.gardenor.core.ads.smart.interfaces.EasySASAdClickHandler
import com.gardenor.core.ads.smart.models.EasySmartArgs
import com.gardenor.core.ads.smart.views.EasySASBannerView

class EasyParallaxBannerView : FrameLayout, EasyAdInQueue {
    companion object {
        const val FORMAT_ID = 60286
    }

    private val bannerView by lazy {
        EasySASBannerView(context).also(::addView)
    }
    /**
     * Built lazily with the view's context; the adClickHandler setter touches it, so setting a
     * handler creates the adapter early.
     */
    private val adapter by lazy { EasySmartBannerAdapter(context) }
    /**
     * The value is stored here and also passed to the adapter on every assignment, null included.
     */
    var adClickHandler: EasySASAdClickHandler<EasySASBannerView>? = null
        set(value) {
            field = value
            adapter.setAdClickHandler(value)
        }
    var args: EasySmartArgs? = null
    var listener: EasyBannerListener? = null
    override var adInQueueFailListener: EasyAdInQueueFailListener? = null
    /**
     * Forwards events the same way as the DFP version: all events go to listener, and only
     * no-banner and error also signal the queue.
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

    /**
     * This is the queue's trigger; pause and resume below do nothing for this banner.
     */
    override fun activate() {
        load()
    }

    override fun pause() {
    }

    override fun resume() {
    }

    /**
     * Clears both listeners first, then calls onDestroy on the Smart view, which gets created at
     * this point if load never ran.
     */
    override fun destroy() {
        listener = null
        adInQueueFailListener = null
        bannerView.onDestroy()
    }
}
