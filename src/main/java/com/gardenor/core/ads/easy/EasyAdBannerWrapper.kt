/*
 * Base class for server-specific banner wrappers. configure takes this server's args and the
 * listener from a banner config. load passes those args to the subclass load only once they are
 * present. The click handler, destroy and close do nothing unless a subclass overrides them.
 */
package com.gardenor.core.ads.easy

import android.content.Context
import android.view.View
import com.gardenor.core.ads.interfaces.EasyBannerListener
import com.gardenor.core.ads.smart.interfaces.EasySASAdClickHandler
import com.gardenor.core.ads.smart.views.EasySASBannerView

abstract class EasyAdBannerWrapper<Args, AdView : View>(
    val context: Context
) {
    var args: Args? = null
    var listener: EasyBannerListener? = null


    fun configure(config: EasyAdBanner.Config) {
        // getArgs may return null, and a null leaves load with nothing to do.
        args = getArgs(config)
        this.listener = config.listener
    }

    open fun setAdClickHandler(value: EasySASAdClickHandler<EasySASBannerView>) {

    }

    abstract fun getArgs(config: EasyAdBanner.Config): Args?
    abstract val adView: AdView

    fun load() {
        args.let {
            // Nothing to load until the wrapper has been configured
            if (it == null) {
                return
            }
            load(it)
        }
    }

    abstract fun load(args: Args)

    open fun onDestroy() {}
    open fun close() {}
}
