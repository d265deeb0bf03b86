/*
 * Immutable value pair of an Int and a Boolean, compared by both fields.
 */
package com.gardenor.util.collection

data class IntBooleanPair(val first: Int, val second: Boolean)
