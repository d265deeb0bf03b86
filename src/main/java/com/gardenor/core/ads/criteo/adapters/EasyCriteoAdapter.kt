/*
 * Initializes the Criteo SDK with a publisher id and ad units and records success in a shared
 * flag; bidWith reports that flag.
 */
package com.gardenor.core.ads.criteo.adapters

import android.app.Application
import com.criteo.publisher.Criteo
import com.criteo.publisher.CriteoInitException
import com.criteo.publisher.model.AdUnit

class EasyCriteoAdapter {
    companion object {
        var isInitiated = false
        fun init(application: Application, criteoPublisherId: String, adUnits: List<AdUnit>) {
            try {
                Criteo.Builder(application, criteoPublisherId)
                    .adUnits(adUnits)
                    .init()
                // Set only when init returns without CriteoInitException; after a failure it stays
                // false and the stack trace is printed.
                isInitiated = true
            } catch (e: CriteoInitException) {
                e.printStackTrace()
            }
        }

        fun bidWith() = isInitiated
    }
}
