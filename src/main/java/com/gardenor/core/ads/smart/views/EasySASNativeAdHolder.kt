/*
 * Tracks which views are registered with a native ad element. Each register call clears the list,
 * then records and registers the given views. unregisterView unregisters every view in the current
 * list.
 */
package com.gardenor.core.ads.smart.views

import android.view.View
import com.smartadserver.android.library.model.SASNativeAdElement

class EasySASNativeAdHolder(val itemView: View, val ad: SASNativeAdElement) {
    var viewsRegistered: MutableList<View> = mutableListOf()
    fun registerView() {
        // Clearing first means only the latest call's views are tracked and later unregistered.
        viewsRegistered.clear()
        viewsRegistered.add(itemView)
        ad.registerView(itemView)
    }

    fun registerView(view: View) {
        viewsRegistered.clear()
        viewsRegistered.add(view)
        ad.registerView(view)
    }

    fun registerViews(vararg views: View) {
        viewsRegistered.clear()
        views.forEach { view ->
            viewsRegistered.add(view)
            ad.registerView(view)
        }
    }

    fun unregisterView() {
        viewsRegistered.forEach { view -> ad.unregisterView(view) }
    }
}
