/*
 * Immutable value pair of an Int and a Long, compared by both fields.
 */
package com.gardenor.util.collection

data class IntLongPair(val first: Int, val second: Long)
