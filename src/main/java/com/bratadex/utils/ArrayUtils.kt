package com.bratadex.utils

/**
 * Groups the values two by two: array2dOfInts(1, 2, 3, 4) gives [[1, 2], [3, 4]].
 */
fun array2dOfInts(vararg values: Int): Array<IntArray> =
    Array(values.size / 2) { intArrayOf(values[2 * it], values[2 * it + 1]) }
