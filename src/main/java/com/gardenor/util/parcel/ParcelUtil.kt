@file:JvmName("ParcelUtil")

package com.gardenor.util.parcel

import android.annotation.TargetApi
import android.os.Build
import android.os.Parcel
import android.util.LongSparseArray
import android.util.SparseIntArray
import android.util.SparseLongArray

//region SparseIntArray

/**
 * Writes the [array] into the [dest] Parcel.
 */
fun writeSparseArray(dest: Parcel?, array: SparseIntArray?) = dest?.writeSparseIntArray(array)

/**
 * Writes the [array] into this Parcel.
 */
fun Parcel.writeSparseIntArray(array: SparseIntArray?) {
    // A size of -1 marks null so the reader can return null; an empty array writes 0 and reads
    // back as an empty array, not null.
    if (array == null) {
        writeInt(-1)
    } else {
        val N = array.size()
        writeInt(N)
        var i = 0
        // Layout is the size followed by interleaved key/value ints; the reader must consume them
        // in exactly this order and these types.
        while (i < N) {
            writeInt(array.keyAt(i))
            writeInt(array.valueAt(i))
            i++
        }
    }
}

/**
 * Reads a [SparseIntArray] from this Parcel.
 */
fun Parcel.readSparseIntArray(): SparseIntArray? {
    val N = readInt()
    if (N < 0) {
        return null
    }
    val sa = SparseIntArray(N)
    var i = 0
    while (i < N) {
        val key = readInt()
        val value = readInt()
        sa.put(key, value)
        i++
    }
    return sa
}
//endregion

//region SparseLongArray

/**
 * Writes the [array] into the [dest] Parcel.
 */
@TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR2)
fun writeSparseArray(dest: Parcel?, array: SparseLongArray?) = dest?.writeSparseLongArray(array)

/**
 * Writes the [array] into this Parcel.
 */
@TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR2)
fun Parcel.writeSparseLongArray(array: SparseLongArray?) {
    if (array == null) {
        writeInt(-1)
    } else {
        val N = array.size()
        writeInt(N)
        var i = 0
        while (i < N) {
            writeInt(array.keyAt(i))
            // Key is an int and value a long, so the reader must call readInt then readLong per
            // entry.
            writeLong(array.valueAt(i))
            i++
        }
    }
}

/**
 * Reads a [SparseLongArray] from this Parcel.
 */
@TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR2)
fun Parcel.readSparseLongArray(): SparseLongArray? {
    val N = readInt()
    if (N < 0) {
        return null
    }
    val sa = SparseLongArray(N)
    var i = 0
    while (i < N) {
        val key = readInt()
        val value = readLong()
        sa.put(key, value)
        i++
    }
    return sa
}
//endregion

//region LongSparseArray

/**
 * Writes the [array] into this Parcel.
 */
fun <T : Any?> Parcel.writeLongSparseArray(array: LongSparseArray<T>?) {
    if (array == null) {
        writeInt(-1)
    } else {
        val N = array.size()
        writeInt(N)
        var i = 0
        while (i < N) {
            writeLong(array.keyAt(i))
            // writeValue tags each value with its type, so null and any type a Parcel accepts can
            // be stored.
            writeValue(array.valueAt(i))
            i++
        }
    }
}

/**
 * Reads a [LongSparseArray] from this Parcel.
 */
inline fun <reified T : Any> Parcel.readLongSparseArray(): LongSparseArray<T>? {
    val N = readInt()
    if (N < 0) {
        return null
    }
    val sa = LongSparseArray<T>(N)
    var i = 0
    while (i < N) {
        val key = readLong()
        // Reified T supplies the class loader used to rebuild Parcelable values.
        val value = readValue(T::class.java.classLoader)
        sa.put(key, value as T?)
        i++
    }
    return sa
}
//endregion
