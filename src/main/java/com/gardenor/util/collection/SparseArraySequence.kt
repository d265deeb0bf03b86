/*
 * Exposes a SparseArray as a lazy Sequence of key/value pairs in index order. Each iterator call
 * creates a fresh cursor that records the array's size when it is made.
 */
package com.gardenor.util.collection

import android.util.SparseArray
import java.util.ConcurrentModificationException

/**
 * Create a [Sequence] from a [SparseArray]
 */
internal class SparseArraySequence<T>(private val array: SparseArray<T>) : Sequence<IntObjectPair<T>> {
    private inner class SparseArrayIterator : Iterator<IntObjectPair<T>> {
        private var index = 0
        private val size = array.size()

        override fun hasNext(): Boolean = size > index

        override fun next(): IntObjectPair<T> {
            // Only the size is compared, against the count recorded when this iterator was
            // created.
            if (array.size() != size) throw ConcurrentModificationException()
            return IntObjectPair(array.keyAt(index), array.valueAt(index)).also { index++ }
        }
    }

    override fun iterator(): Iterator<IntObjectPair<T>> = SparseArrayIterator()
}
