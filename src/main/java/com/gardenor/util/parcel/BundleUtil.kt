/*
 * Flattens Android sparse arrays into pairs of primitive or Parcelable arrays so they fit in a
 * Bundle, and rebuilds them on read. Each put writes two entries derived from the caller's key,
 * and the matching get needs both entries to return anything. A put followed by a get with the
 * same key and type therefore round-trips the data. Enums travel as their constant name. The plain
 * putSparseArray overloads forward to the Bundle extensions, and bundleOf forwards to the androidx
 * core builder.
 */
@file:JvmName("BundleUtil")

package com.gardenor.util.parcel

import android.annotation.TargetApi
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.util.LongSparseArray
import android.util.SparseBooleanArray
import android.util.SparseIntArray
import android.util.SparseLongArray
import androidx.core.os.bundleOf as coreBundleOf

//region SparseBooleanArray

fun putSparseArray(bundle: Bundle, key: String, array: SparseBooleanArray?) {
    bundle.putSparseBooleanArray(key, array);
}

fun Bundle.putSparseBooleanArray(key: String, value: SparseBooleanArray?) {
    // A null array writes nothing, so the getters later find no entries and return null. Any entry
    // already stored under the same key is left as it was.
    value?.let {
        val keys = IntArray(value.size())
        val values = BooleanArray(value.size())
        for (i in 0 until value.size()) {
            val k = value.keyAt(i)
            val `val` = value.valueAt(i)
            keys[i] = k
            values[i] = `val`
        }
        // Keys and values go into two parallel arrays under key + "__keys" and key + "__values".
        // For example, {3→true, 7→false} under "sel" gives "sel__keys"=[3, 7] and
        // "sel__values"=[true, false].
        putIntArray("${key}__keys", keys)
        putBooleanArray("${key}__values", values)
    }
}
//endregion

//region SparseIntArray

fun putSparseArray(bundle: Bundle, key: String, array: SparseIntArray?) {
    bundle.putSparseIntArray(key, array);
}

fun Bundle.putSparseIntArray(key: String, value: SparseIntArray?) {
    value?.let {
        val keys = IntArray(value.size())
        val values = IntArray(value.size())
        for (i in 0 until value.size()) {
            val k = value.keyAt(i)
            val `val` = value.valueAt(i)
            keys[i] = k
            values[i] = `val`
        }
        putIntArray("${key}__keys", keys)
        putIntArray("${key}__values", values)
    }
}
//endregion

//region SparseLongArray

@TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR2)
fun putSparseArray(bundle: Bundle, key: String, array: SparseLongArray?) {
    bundle.putSparseLongArray(key, array);
}

/**
 * SparseLongArray exists only from API 18 (Jelly Bean MR2), hence the annotation here and on the
 * reader.
 */
@TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR2)
fun Bundle.putSparseLongArray(key: String, value: SparseLongArray?) {
    value?.let {
        val keys = IntArray(value.size())
        val values = LongArray(value.size())
        for (i in 0 until value.size()) {
            val k = value.keyAt(i)
            val `val` = value.valueAt(i)
            keys[i] = k
            values[i] = `val`
        }
        putIntArray("${key}__keys", keys)
        putLongArray("${key}__values", values)
    }
}
//endregion

//region LongSparseArray

inline fun <reified T : Parcelable> Bundle.putLongSparseArray(key: String, value: LongSparseArray<T>?) {
    value?.let {
        val keys = LongArray(value.size())
        // T must be reified so that arrayOfNulls can build a typed Array<T?> to hand to
        // putParcelableArray.
        val values = arrayOfNulls<T>(value.size())
        for (i in 0 until value.size()) {
            keys[i] = value.keyAt(i)
            values[i] = value.valueAt(i)
        }
        putLongArray("${key}__keys", keys)
        putParcelableArray("${key}__values", values)
    }
}
//endregion

//region Enum

fun <T : Enum<T>> Bundle.putEnum(key: String, enumValue: T?) {
    // Stores the constant's name, so renaming a constant makes earlier bundles unreadable. A null
    // enum writes nothing.
    if (enumValue != null) putString(key, enumValue.name)
}

inline fun <reified T : Enum<T>> Bundle.getEnum(key: String) =
        getString(key)?.let {
            // enumValueOf throws IllegalArgumentException when the stored string matches no
            // constant. A missing key gives null.
            enumValueOf<T>(it)
        }
//endregion

//region Object

@TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR2)
fun Bundle.getSparseLongArray(key: String): SparseLongArray? {
    // Both companion keys must exist and both arrays must be non-null, otherwise the result is
    // null. The arrays are paired by index, so values must be at least as long as keys, or the
    // loop throws.
    return if (containsKey("${key}__keys") && containsKey("${key}__values")) {
        val keys = getIntArray("${key}__keys")
        val values = getLongArray("${key}__values")
        if (keys != null && values != null) {
            val result = SparseLongArray(keys.size)
            for ((i, k) in keys.withIndex()) {
                result.put(k, values[i])
            }
            result
        } else null
    } else null
}

fun Bundle.getSparseBooleanArray(key: String): SparseBooleanArray? {
    // Uses the same layout and checks as getSparseLongArray, but reads a boolean values array.
    return if (containsKey("${key}__keys") && containsKey("${key}__values")) {
        val keys = getIntArray("${key}__keys")
        val values = getBooleanArray("${key}__values")
        if (keys != null && values != null) {
            val result = SparseBooleanArray(keys.size)
            for ((i, k) in keys.withIndex()) {
                result.put(k, values[i])
            }
            result
        } else null
    } else null
}

fun Bundle.getSparseIntArray(key: String): SparseIntArray? {
    return if (containsKey("${key}__keys") && containsKey("${key}__values")) {
        val keys = getIntArray("${key}__keys")
        val values = getIntArray("${key}__values")
        if (keys != null && values != null) {
            val result = SparseIntArray(keys.size)
            for ((i, k) in keys.withIndex()) {
                result.put(k, values[i])
            }
            result
        } else null
    } else null
}

fun <T : android.os.Parcelable?> Bundle.getLongSparseArray(key: String): LongSparseArray<T?>? {
    return if (containsKey("${key}__keys") && containsKey("${key}__values")) {
        val keys = getLongArray("${key}__keys")
        val values = getParcelableArray("${key}__values")
        if (keys != null && values != null) {
            val result = LongSparseArray<T?>(keys.size)
            for ((i, k) in keys.withIndex()) {
                // A null entry in the stored parcelable array becomes a null value under its key.
                // The cast to T is not checked at runtime because T is not reified here.
                result.put(k, values[i] as? T)
            }
            result
        } else null
    } else null
}

//endregion

//region BundleOf

/**
 * Source : [androidx.core.os.bundleOf]
 */
fun bundleOf(vararg params: Pair<String, Any?>): Bundle = coreBundleOf(*params)

//endregion

//region Console

fun printInLogcat(bundle: Bundle) = printInLogcat(bundle, "Bundle print")

fun printInLogcat(bundle: Bundle, logKey: String) {
    val keys: MutableSet<String> = bundle.keySet()
    keys.forEach {
        // The text for each entry comes from Bundle.get, so each value is rendered through its
        // toString.
        val msg = "$it : ${bundle.get(it)}"
    }
}
//endregion
