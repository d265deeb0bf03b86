/*
 * Immutable value pair of two Ints, compared by both fields.
 */
package com.gardenor.util.collection

data class IntPair(val first: Int, val second: Int)
