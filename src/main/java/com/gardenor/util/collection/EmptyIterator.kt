package com.gardenor.util.collection

/**
 * An iterator over no element, for [emptyIterator] below KitKat (no Collections.emptyIterator).
 */
internal object EmptyIterator : Iterator<Nothing> {
    override fun hasNext(): Boolean = false

    override fun next(): Nothing = throw NoSuchElementException()
}
