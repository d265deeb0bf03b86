/*
 * Stores a nullable String under key in the delegate's preferences.
 */
package com.gardenor.util.application

import android.content.Context
import android.content.SharedPreferences

class StringPrefDelegate<in CC>(
    contextContainerMethod: CC.() -> Context?,
    prefFileName: String? = null,
    key: String,
    defaultValue: String? = null
) : SharedPrefDelegate<CC, String?>(contextContainerMethod, prefFileName, key, defaultValue) {
    override fun getValue(prefs: SharedPreferences): String? = prefs.getString(key, defaultValue)
    override fun setValue(prefs: SharedPreferences, value: String?) {
        // Putting null removes the key, so the next read returns defaultValue. apply() writes to
        // disk asynchronously.
        prefs.edit().putString(key, value).apply()
    }
}
