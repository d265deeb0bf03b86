/*
 * Holds two helpers. contentValuesOf fills a ContentValues by sending each value to the typed put
 * that matches its runtime type. useAndRecycle runs a block on a bitmap and recycles the bitmap
 * whether the block returns or throws.
 */
package com.gardenor.core

import android.content.ContentValues
import android.graphics.Bitmap

fun contentValuesOf(vararg pairs: Pair<String, Any?>) =
    ContentValues(pairs.size).apply {
        for ((key, value) in pairs) {
            when (value) {
                is String -> put(key, value)
                is Int -> put(key, value)
                is Long -> put(key, value)
                is Boolean -> put(key, value)
                is Float -> put(key, value)
                is Double -> put(key, value)
                is ByteArray -> put(key, value)
                is Byte -> put(key, value)
                is Short -> put(key, value)
                // A null value is stored as an explicit null; any type not listed throws, so a
                // List value, for example, raises IllegalArgumentException.
                null -> putNull(key)
                else -> {
                    val type = value::class.java.canonicalName
                    throw IllegalArgumentException("Illegal value type $type for key \"$key\"")
                }
            }
        }
    }



inline fun <R> Bitmap.useAndRecycle(block: (Bitmap) -> R): R {
    val result = try {
        block(this)
    } catch (e: Throwable) {
        // The block's failure wins over any failure while recycling
        try {
            if (!isRecycled) {
                recycle()
            }
        } catch (ignored: Throwable) {
        }
        throw e
    }
    // Recycling happens before the result is returned, so the block must not return the bitmap or
    // anything that still needs its pixels.
    if (!isRecycled) {
        recycle()
    }
    return result
}
