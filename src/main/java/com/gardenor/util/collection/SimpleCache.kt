/*
 * Memoizes creator results per key in an ArrayMap seeded from initialValues. Null results are
 * never stored, so they are recomputed on each request. With isSynchronized, lookup and creation
 * both run while holding the map's lock.
 */
package com.gardenor.util.collection

import androidx.collection.ArrayMap

/**
 * A simple cache.
 */
class SimpleCache<K, V>(initialValues: Map<K, V> = emptyMap(), private val isSynchronized: Boolean = false, private val creator: (key: K) -> V) {
    private val map = ArrayMap<K, V>().apply { putAll(initialValues) }

    operator fun get(key: K): V =
        if (isSynchronized) synchronized(map) {
            internalGet(key)
        } else internalGet(key)

    private fun internalGet(key: K): V = map[key]
        ?: creator(key).also { if (it != null) (map as MutableMap<K, V>)[key] = it }
}
