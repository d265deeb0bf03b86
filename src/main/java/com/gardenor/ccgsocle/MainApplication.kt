/*
 * Extends BaseMainApplication with a rate helper whose getRecurrence returns 100000, and a
 * hasLocalytics override that returns false.
 */
package com.gardenor.ccgsocle

import com.gardenor.core.rate.manager.EasyRateHelper

class MainApplication : BaseMainApplication() {

    override fun getEasyRateHelper(): EasyRateHelper {
        return object : BaseEasyRateHelper() {
            override fun getRecurrence(): Int {
                return 100000
            }
        }
    }
    override fun hasLocalytics(): Boolean {
        return false
    }
}
