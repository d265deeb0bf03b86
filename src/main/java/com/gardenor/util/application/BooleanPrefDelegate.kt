/*
 * Boolean form of SharedPrefDelegate: it reads with getBoolean, returning defaultValue when the
 * key is absent, and writes with apply, so the write is saved asynchronously.
 */
package com.gardenor.util.application

import android.content.Context
import android.content.SharedPreferences

class BooleanPrefDelegate<in CC>(
        contextContainerMethod: CC.() -> Context?,
        prefFileName: String? = null,
        key: String,
        defaultValue: Boolean = false) :
    SharedPrefDelegate<CC, Boolean>(contextContainerMethod, prefFileName, key, defaultValue) {

    override fun getValue(prefs: SharedPreferences): Boolean = prefs.getBoolean(key, defaultValue)

    override fun setValue(prefs: SharedPreferences, value: Boolean) {
        prefs.edit().putBoolean(key, value).apply()
    }
}
