/*
 * Stores a set of strings under key in the delegate's preferences.
 */
package com.gardenor.util.application

import android.content.Context
import android.content.SharedPreferences

class StringSetPrefDelegate<in CC>(
    contextContainerMethod: CC.() -> Context?,
    prefFileName: String? = null,
    key: String,
    defaultValue: Set<String> = emptySet()
) : SharedPrefDelegate<CC, Set<String>>(contextContainerMethod, prefFileName, key, defaultValue) {
    /**
     * The elvis keeps the result non-null. Callers should not modify the returned set, since
     * Android may return its internal instance.
     */
    override fun getValue(prefs: SharedPreferences): Set<String> = prefs.getStringSet(key, defaultValue) ?: emptySet()
    override fun setValue(prefs: SharedPreferences, value: Set<String>) {
        prefs.edit().putStringSet(key, value).apply()
    }
}
