package com.gardenor.util.collection

import android.content.Context
import androidx.collection.ArrayMap

/**
 * A simple cache. With useApplicationContext, creator gets the application context of the one
 * given, so cached values never hold an activity.
 */
class ContextualSimpleCache<K, V>(initialValues: Map<K, V> = emptyMap(), private val isSynchronized: Boolean = false, private val useApplicationContext: Boolean = false, private val creator: (Context, key: K) -> V) {
    /**
     * Starts with initialValues. A key already present there never reaches creator.
     */
    private val map = ArrayMap<K, V>().apply { putAll(initialValues) }

    operator fun get(context: Context, key: K): V =
        if (isSynchronized) synchronized(map) {
            internalGet(context, key)
        } else internalGet(context, key)

    private fun internalGet(context: Context, key: K): V = map[key]
        ?: creator(if (useApplicationContext) context.applicationContext else context, key).also { if (it != null) (map as MutableMap<K, V>)[key] = it }
}
