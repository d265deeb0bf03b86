/*
 * Walks every descendant of a ViewGroup, not the group itself, as a lazy Sequence. It keeps a
 * stack of child iterators, and each ViewGroup it returns pushes its children to be walked after
 * the current level runs out.
 */
package com.gardenor.util.view

import android.view.View
import android.view.ViewGroup
import androidx.core.view.children
import java.util.NoSuchElementException

internal class ViewChildrenRecursiveSequence(private val viewGroup: ViewGroup) : Sequence<View> {
    override fun iterator(): Iterator<View> = RecursiveViewIterator(viewGroup)

    private class RecursiveViewIterator(viewGroup: ViewGroup) : Iterator<View> {
        // Holds pending child sequences; the last one pushed is walked first.
        private val sequences = arrayListOf(viewGroup.children)
        private var current: Iterator<View>

        init {
            if (sequences.isEmpty()) throw NoSuchElementException()
            current = sequences.removeLast().iterator()
        }

        // Order example: root children A (children a1, a2) and B (child b1) yield A, B, b1, a1,
        // a2.
        override fun next(): View {
            if (!hasNext()) throw NoSuchElementException()
            return current.next().also {
                (it as? ViewGroup)?.also { vg ->
                    if (vg.childCount > 0) sequences.add(vg.children)
                }
            }
        }

        override fun hasNext(): Boolean {
            // A single pop is enough because of that invariant; an empty root leaves current empty
            // and hasNext false.
            if (!current.hasNext() && sequences.isNotEmpty()) current = sequences.removeLast().iterator()
            return current.hasNext()
        }

        private fun <T> MutableList<T>.removeLast() =
            if (isEmpty()) throw NoSuchElementException() else removeAt(size - 1)
    }
}
