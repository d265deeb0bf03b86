/*
 * Entry point for Firebase Analytics calls. event only creates an FAEventBuilder, while screen and
 * setUserProperty go straight to TagManager's Firebase instance and throw IllegalStateException
 * when it is absent. Each call echoes to the debug log when TagManager.DEBUG is set.
 */
package com.gardenor.analytics.firebase

import android.app.Activity
import com.gardenor.analytics.TagManager
import com.gardenor.analytics.logging.logScreen
import com.gardenor.analytics.logging.logUserProfile

class FAFeature {

    fun event(eventName: String) = FAEventBuilder(eventName)

    fun screen(activity: Activity, screenName: String?, screenClassOverride: String? = null) {
        val analytics = TagManager.get().firebaseAnalytics
                ?: throw IllegalStateException("Did you call TagManager#initFA method ?")
        analytics.setCurrentScreen(activity, screenName, screenClassOverride)

        if (TagManager.DEBUG) {
            logScreen(screenName)
        }
    }

    fun setUserProperty(key: String, value: String?) {
        val analytics = TagManager.get().firebaseAnalytics
                ?: throw IllegalStateException("Did you call TagManager#initFA method ?")
        analytics.setUserProperty(key, value)

        if (TagManager.DEBUG) {
            logUserProfile(key, value)
        }
    }

    /**
     * Removal is the same call with a null value, so it is logged as key:null.
     */
    fun removeUserProperty(key: String) = setUserProperty(key, null)

}
