package com.gardenor.util.application

import android.content.Context
import android.content.SharedPreferences

/**
 * Property delegate for reading/writing an [Int] on a shared preference
 *
 * @param contextContainerMethod the method to get a [Context] from the object where this
 * delegate is used
 * @param prefFileName an optional private preferences file name
 * @param key the non-null key used to identify the data stored on the shared preferences files.
 * @param defaultValue an optional default value to fall back on in the case no value was found
 * for the property
 */
class IntPrefDelegate<in CC>(
        contextContainerMethod: CC.() -> Context?,
        prefFileName: String? = null,
        key: String,
        defaultValue: Int = 0)
    : SharedPrefDelegate<CC, Int>(contextContainerMethod, prefFileName, key, defaultValue) {

    /**
     * Falls back to defaultValue when key is absent. getInt throws ClassCastException if key holds
     * a non-int value.
     */
    override fun getValue(prefs: SharedPreferences) = prefs.getInt(key, defaultValue)

    /**
     * apply() updates memory at once and writes to disk asynchronously, so no failure reaches the
     * caller.
     */
    override fun setValue(prefs: SharedPreferences, value: Int) = prefs.edit().putInt(key, value).apply()
}
