/*
 * Iterates only the direct children of a ViewGroup by index. The child count is captured when the
 * iterator is made, and any later change in childCount makes hasNext or next throw
 * ConcurrentModificationException instead of skipping or repeating children.
 */
package com.gardenor.util.view

import android.view.View
import android.view.ViewGroup
import androidx.core.view.get
import java.util.ConcurrentModificationException
import java.util.NoSuchElementException

internal class ViewChildrenSequence(private val viewGroup: ViewGroup) : Sequence<View> {
    override fun iterator(): Iterator<View> = ViewIterator(viewGroup)

    private class ViewIterator(private val viewGroup: ViewGroup) : Iterator<View> {
        private var index = 0
        // Fixed when the iterator is created, which is what lets checkCount spot added or removed
        // children.
        private val count = viewGroup.childCount

        override fun hasNext(): Boolean {
            checkCount()
            return index < count
        }

        override fun next(): View {
            if (!hasNext()) throw NoSuchElementException()
            // Index is read and then advanced, giving children 0 to count - 1 in order.
            return viewGroup[index++]
        }

        private fun checkCount() {
            if (count != viewGroup.childCount) throw ConcurrentModificationException()
        }
    }
}
