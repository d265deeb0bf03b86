/*
 * Collects Firebase Analytics parameters in a Bundle through chainable param calls; tag then sends
 * them under the event name through TagManager's Firebase instance, which must already be set up.
 */
package com.gardenor.analytics.firebase

import android.os.Bundle
import com.gardenor.analytics.TagManager
import com.gardenor.analytics.logging.log

class FAEventBuilder(val name: String) {

    val params = Bundle()

    /**
     * Each overload returns this so calls chain; reusing a key overwrites the earlier value in the
     * Bundle.
     */
    fun param(key: String, value: String) = params.putString(key, value).let { this }
    fun param(key: String, value: Int) = params.putInt(key, value).let { this }
    fun param(key: String, value: Float) = params.putFloat(key, value).let { this }
    fun param(key: String, value: Double) = params.putDouble(key, value).let { this }
    fun param(key: String, value: Boolean) = params.putBoolean(key, value).let { this }
    fun param(bundle: Bundle) = params.putAll(bundle).let { this }

    fun tag() {
        val analytics = TagManager.get().firebaseAnalytics
            ?: throw IllegalStateException("Did you call TagManager#initFA method ?")
        analytics.logEvent(name, params)

        // The debug echo runs only after logEvent has succeeded.
        if (TagManager.DEBUG) {
            log()
        }
    }
}
