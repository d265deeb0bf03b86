/*
 * Exposes a SparseIntArray as a lazy Sequence of IntPair entries, read by index in ascending key
 * order.
 */
package com.gardenor.util.collection

import android.util.SparseIntArray
import java.util.ConcurrentModificationException

private class SparseIntArraySequence(private val array: SparseIntArray): Sequence<IntPair> {
    override fun iterator(): Iterator<IntPair> = SparseArrayIterator()

    private inner class SparseArrayIterator : Iterator<IntPair> {

        private var index = 0
        private val size = array.size()

        override fun hasNext() = size > index

        override fun next()  : IntPair {
            // The size is captured when the iterator is created, so a different size here means
            // entries were added or removed during iteration.
            if (array.size() != size)
                throw ConcurrentModificationException()

            val pair = IntPair(array.keyAt(index), array.valueAt(index))
            index++
            return pair
        }
    }
}
