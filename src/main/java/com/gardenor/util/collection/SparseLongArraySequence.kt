/*
 * Exposes a SparseLongArray as a lazy Sequence of IntLongPair entries, read by index in ascending
 * key order.
 */
package com.gardenor.util.collection

import android.util.SparseLongArray
import java.util.ConcurrentModificationException

private class SparseLongArraySequence(private val array: SparseLongArray): Sequence<IntLongPair> {
    override fun iterator(): Iterator<IntLongPair> = SparseArrayIterator()

    private inner class SparseArrayIterator : Iterator<IntLongPair> {

        private var index = 0
        private val size = array.size()

        override fun hasNext() = size > index

        override fun next() : IntLongPair {
            // The size is captured when the iterator is created, so a different size here means
            // entries were added or removed mid-iteration.
            if (array.size() != size)
                throw ConcurrentModificationException()

            val pair = IntLongPair(array.keyAt(index), array.valueAt(index))
            index++
            return pair
        }
    }
}
