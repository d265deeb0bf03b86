/*
 * Helpers for arrays and collections: emptiness and membership checks that treat null as empty,
 * typed array conversion, chunking, concatenation, order-keeping deduplication and synchronized
 * wrappers. The functions stand alone, except that contains, partition and the array cut hand off
 * to indexOf and the list cut.
 */
@file:JvmName("IterUtil")

package com.gardenor.util.collection

import android.os.Build
import java.util.Collections

fun <T> Iterable<T>?.isEmpty(): Boolean = this == null || none()

fun <T> Array<out T>?.isEmpty(): Boolean = this == null || size == 0

fun IntArray?.isEmpty(): Boolean = this == null || size == 0

/**
 * Before KitKat this falls back to the EmptyIterator object, cast unchecked to the requested type.
 */
@Suppress("UNCHECKED_CAST")
fun <T> emptyIterator(): Iterator<T> = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) Collections.emptyIterator<T>() else EmptyIterator as Iterator<T>

/**
 * A null array gives -1, and a null element matches the first null slot; otherwise equals is used,
 * so arrayOf("a", null, "b").indexOf(null) is 1.
 */
fun <T> Array<out T>?.indexOf(element: T): Int {
    if (this == null) return -1

    forEachIndexed { index, t ->
        if (element == null) {
            if (t == null) return index
        } else if (element == t) {
            return index
        }
    }
    return -1
}

operator fun <T> Array<out T>?.contains(element: T): Boolean = indexOf(element) >= 0

/**
 * Nothing happens on null. Removal goes through the iterator, so the receiver's iterator must
 * support remove.
 */
fun <T> MutableIterable<T>?.removeNulls() {
    if (this == null) return
    with(iterator()) {
        while (hasNext()) {
            if (next() == null) remove()
        }
    }
}

fun <T> Iterable<T>?.getLast(): T? {
    return this?.lastOrNull()
}

/**
 * [clazz] will be used to create the [Array] and must be compatible with [T]
 */
fun <S, T : S> Collection<T>?.toArray(clazz: Class<S>): Array<S>? {
    // A null collection gives null; otherwise the array is sized from size and filled in iteration
    // order.
    if (this == null) return null
    else {
        // The component type comes from clazz, so an element not assignable to it fails when
        // stored.
        val array = java.lang.reflect.Array.newInstance(clazz, size) as Array<S>
        val iterator = iterator()
        for (i in 0 until size) {
            array[i] = iterator.next()
        }
        return array
    }
}

/**
 * Splits the list into consecutive chunks of [length] items. Returns the whole list as a single chunk
 * when [length] is 0 or greater than the list size.
 */
fun <T> List<T>.cut(length: Int) : List<List<T>> = if (length == 0 || length > size) listOf(this)
else mutableMapOf<Int, MutableList<T>>().also { groups ->
    forEachIndexed { index, item ->
        groups.getOrPut(index / length) { mutableListOf() } += item
    }
}.values.toList()

/**
 * Chunks the same way as cut: five items with length 2 get keys 0, 0, 1, 1, 2, giving [[a, b], [c,
 * d], [e]], in order because mutableMapOf keeps insertion order.
 */
fun <T> List<T>.partition(length: Int) = cut(length)

fun <T> Array<T>.cut(length: Int): List<List<T>> = toList().cut(length)

fun <T> concat(vararg lists: List<T>): List<T> = when (lists.size) {
    0 -> emptyList()
    // A single list is returned as is, not copied; with two or more lists, duplicates are kept.
    1 -> lists[0]
    else -> mutableListOf<T>().apply { lists.forEach { addAll(it) } }

}

@Suppress("MemberVisibilityCanBePrivate")
fun <T> merge(vararg lists: List<T>) = when (lists.size) {
    0 -> emptyList()
    // Duplicates are dropped in first-seen order, so merge(listOf(1, 2), listOf(2, 3)) gives [1,
    // 2, 3].
    1 -> lists[0].distinct()
    else -> mutableSetOf<T>().apply { lists.forEach { addAll(it) } }.toList()
}

/**
 * These wrappers lock only calls made through them; the receiver underneath stays unsynchronized.
 */
fun <T> Collection<T>.toConcurrent() = Collections.synchronizedCollection(this)

fun <T> List<T>.toConcurrent() = Collections.synchronizedList(this)

fun <T> Set<T>.toConcurrent() = Collections.synchronizedSet(this)

fun <K, V> Map<K, V>.toConcurrent() = Collections.synchronizedMap(this)
