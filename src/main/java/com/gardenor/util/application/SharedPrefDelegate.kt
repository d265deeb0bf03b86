package com.gardenor.util.application

import android.content.Context
import android.content.SharedPreferences
import androidx.preference.PreferenceManager
import com.gardenor.util.collection.ContextualSimpleCache
import kotlin.reflect.KProperty

abstract class SharedPrefDelegate<in CC, T>(
    private val contextContainerMethod: CC.() -> Context?,
    private val prefFileName: String? = null,
    protected val key: String,
    protected val defaultValue: T
) {
    companion object {
        /**
         * Cache keyed by file name: a null name opens the default preferences file, any other name
         * opens a private file of that name.
         */
        private val PREFS_CACHE = ContextualSimpleCache<String, SharedPreferences>(useApplicationContext = true) { context, name ->
            if (name == null) PreferenceManager.getDefaultSharedPreferences(context) else context.getSharedPreferences(name, Context.MODE_PRIVATE)
        }
    }

    private var cachedPrefs: SharedPreferences? = null

    /**
     * Synchronized so concurrent first reads resolve the preferences once.
     */
    @Synchronized
    private fun getSharedPrefs(contextContainer: CC): SharedPreferences? {
        // Resolved on first access and then reused; while the context method returns null, every
        // access retries.
        if (cachedPrefs == null) {
            cachedPrefs = contextContainerMethod(contextContainer)
                ?.let { PREFS_CACHE.get(it, prefFileName) }
        }
        return cachedPrefs
    }

    /**
     * Falls back to defaultValue when no context is available or the subclass reads null.
     */
    operator fun getValue(thisRef: CC, property: KProperty<*>): T =
        getSharedPrefs(thisRef)?.let { getValue(it) } ?: defaultValue

    abstract fun getValue(prefs: SharedPreferences): T?

    operator fun setValue(thisRef: CC, property: KProperty<*>, value: T) {
        // Without a context the write is silently dropped.
        getSharedPrefs(thisRef)?.let { setValue(it, value) }
    }

    abstract fun setValue(prefs: SharedPreferences, value: T)

}
