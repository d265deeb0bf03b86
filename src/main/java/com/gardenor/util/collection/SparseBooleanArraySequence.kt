/*
 * Exposes a SparseBooleanArray as a lazy Sequence of key/flag pairs in index order. Each iterator
 * call creates a fresh cursor that records the array's size when it is made.
 */
package com.gardenor.util.collection

import android.util.SparseBooleanArray
import java.util.ConcurrentModificationException

/**
 * Create a [Sequence] from a [SparseBooleanArray]
 */
internal class SparseBooleanArraySequence(private val array: SparseBooleanArray) : Sequence<IntBooleanPair> {
    private inner class SparseArrayIterator : Iterator<IntBooleanPair> {
        private var index = 0
        private val size = array.size()

        override fun hasNext(): Boolean = size > index

        override fun next(): IntBooleanPair {
            // Only the size is compared, against the count recorded when this iterator was
            // created.
            if (array.size() != size) throw ConcurrentModificationException()
            return IntBooleanPair(array.keyAt(index), array.valueAt(index)).also { index++ }
        }
    }

    override fun iterator(): Iterator<IntBooleanPair> = SparseArrayIterator()
}
