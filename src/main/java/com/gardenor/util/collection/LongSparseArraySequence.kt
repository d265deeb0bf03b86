/*
 * Exposes a LongSparseArray as a lazy Sequence of key/value pairs in index order. Each iterator
 * call creates a fresh cursor that records the array's size when it is made.
 */
package com.gardenor.util.collection

import android.util.LongSparseArray
import java.util.ConcurrentModificationException

/**
 * Create a [Sequence] from a [LongSparseArray]
 */
internal class LongSparseArraySequence<T>(private val array: LongSparseArray<T>) : Sequence<LongObjectPair<T>> {
    private inner class SparseArrayIterator : Iterator<LongObjectPair<T>> {
        private var index = 0
        private val size = array.size()

        override fun hasNext(): Boolean = size > index

        override fun next(): LongObjectPair<T> {
            // Only the size is compared, against the count recorded when this iterator was
            // created.
            if (array.size() != size) throw ConcurrentModificationException()
            return LongObjectPair(array.keyAt(index), array.valueAt(index)).also { index++ }
        }
    }

    override fun iterator(): Iterator<LongObjectPair<T>> = SparseArrayIterator()
}
