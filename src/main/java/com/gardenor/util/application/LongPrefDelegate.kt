package com.gardenor.util.application

import android.content.Context
import android.content.SharedPreferences

/**
 * Property delegate for reading/writing a [Long] on a shared preference
 *
 * @param contextContainerMethod the method to get a [Context] from the object where this
 * delegate is used
 * @param prefFileName an optional private preferences file name
 * @param key the non-null key used to identify the data stored on the shared preferences files.
 * @param defaultValue an optional default value to fall back on in the case no value was found
 * for the property
 */
class LongPrefDelegate<in CC>(
        contextContainerMethod: CC.() -> Context?,
        prefFileName: String? = null,
        key: String,
        defaultValue: Long = 0L)
    : SharedPrefDelegate<CC, Long>(contextContainerMethod, prefFileName, key, defaultValue) {

    /**
     * Falls back to defaultValue when key is absent. getLong throws ClassCastException if key
     * holds a non-long value.
     */
    override fun getValue(prefs: SharedPreferences) = prefs.getLong(key, defaultValue)

    /**
     * apply() updates memory at once and writes to disk asynchronously, so no failure reaches the
     * caller.
     */
    override fun setValue(prefs: SharedPreferences, value: Long) = prefs.edit().putLong(key, value).apply()
}
