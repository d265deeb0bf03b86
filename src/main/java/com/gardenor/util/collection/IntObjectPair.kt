/*
 * Immutable value pair of an Int and a value of any type.
 */
package com.gardenor.util.collection

data class IntObjectPair<T>(val first: Int, val second: T)
