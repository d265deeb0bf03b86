/*
 * Static helpers, exposed to Java as PrimitiveUtil, that turn boxed number collections into
 * primitive arrays and search or compare primitive values.
 */
@file:JvmName("PrimitiveUtil")

package com.gardenor.util.primitives

/**
 * A null collection yields null, and each element is narrowed by Number.toInt, so 2.9 becomes 2.
 */
fun toIntArray(collection: Collection<Number>?): IntArray? = collection?.map(Number::toInt)?.toIntArray()

fun toLongArray(collection: Collection<Number>?): LongArray? = collection?.map(Number::toLong)?.toLongArray()

fun toDoubleArray(collection: Collection<Number>?): DoubleArray? = collection?.map(Number::toDouble)?.toDoubleArray()

fun toFloatArray(collection: Collection<Number>?): FloatArray? = collection?.map(Number::toFloat)?.toFloatArray()

fun indexOf(array: IntArray, value: Int): Int = array.indexOf(value)

fun indexOf(array: LongArray, value: Long): Int = array.indexOf(value)

/**
 * Compares as primitive doubles, so NaN is never found and -0.0 matches 0.0.
 */
fun indexOf(array: DoubleArray, value: Double): Int = array.indexOfFirst { it == value }

fun indexOf(array: FloatArray, value: Float): Int = array.indexOfFirst { it == value }

fun <T> indexOf(array: Array<T>, value: T): Int = array.indexOf(value)

fun contains(array: IntArray, value: Int): Boolean = array.contains(value)

fun contains(array: LongArray, value: Long): Boolean = array.contains(value)

fun contains(array: DoubleArray, value: Double): Boolean = array.any { it == value }

fun contains(array: FloatArray, value: Float): Boolean = array.any { it == value }

fun <T> contains(array: Array<T>, value: T): Boolean = array.contains(value)

/**
 * Returns a negative, zero or positive number as lhs is below, equal to or above rhs.
 */
fun compare(lhs: Int, rhs: Int): Int = lhs.compareTo(rhs)
