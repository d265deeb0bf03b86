/*
 * Extension helpers for Android views that index and loop over a ViewGroup's direct children,
 * change size, margins and padding by writing back the layout params or padding, and search a view
 * tree by class. The downward finders look through descendants via recursiveChildren, and
 * findFirstParentByClass climbs the parents. All class searches test the receiver itself first.
 */
@file:JvmName("ViewUtil")

package com.gardenor.util.view

import android.view.View
import android.view.ViewGroup
import androidx.core.view.get as getChildOrThrow

// Throws IndexOutOfBoundsException when there is no child at [index]
operator fun ViewGroup.get(index: Int): View = getChildOrThrow(index)

/**
 * Because forEach is inline, the return inside the lambda exits this function at the first match,
 * so later children are never tested.
 */
inline fun ViewGroup.firstOrNull(predicate: (View) -> Boolean): View? {
    forEach {
        if (predicate(it)) return it
    }
    return null
}

/**
 * Only direct children count, since indexOfChild returns -1 for a grandchild as well as for an
 * unrelated view.
 */
fun ViewGroup.contains(child: View) = indexOfChild(child) != -1

val ViewGroup.recursiveChildren: Sequence<View>
    get() = ViewChildrenRecursiveSequence(this)

inline fun ViewGroup.forEach(action: (View) -> Unit) {
    // The count is read once, so the loop range is fixed when it starts.
    val childCount = childCount
    for (i in 0 until childCount) {
        action(getChildAt(i))
    }
}

fun View.setWidth(width: Int) {
    // The cast throws when the view has no layout params yet. Assigning the params back, rather
    // than only editing them, lets the view see the new size.
    layoutParams = (layoutParams as ViewGroup.LayoutParams).apply {
        this.width = width
    }
}

fun View.setHeight(height: Int) {
    layoutParams = (layoutParams as ViewGroup.LayoutParams).apply {
        this.height = height
    }
}

/**
 * The getter gives 0 and the setter does nothing when the params are not MarginLayoutParams.
 */
var View.leftMargin: Int
    get() = (layoutParams as? ViewGroup.MarginLayoutParams)?.leftMargin ?: 0
    set(value) {
        (layoutParams as? ViewGroup.MarginLayoutParams)
            ?.apply { leftMargin = value }
            ?.let { layoutParams = it }
    }

var View.rightMargin: Int
    get() = (layoutParams as? ViewGroup.MarginLayoutParams)?.rightMargin ?: 0
    set(value) {
        (layoutParams as? ViewGroup.MarginLayoutParams)
            ?.apply { rightMargin = value }
            ?.let { layoutParams = it }
    }

var View.topMargin: Int
    get() = (layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0
    set(value) {
        (layoutParams as? ViewGroup.MarginLayoutParams)
            ?.apply { topMargin = value }
            ?.let { layoutParams = it }
    }

var View.bottomMargin: Int
    get() = (layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin ?: 0
    set(value) {
        (layoutParams as? ViewGroup.MarginLayoutParams)
            ?.apply { bottomMargin = value }
            ?.let { layoutParams = it }
    }

/**
 * The other three sides are passed back unchanged, so only the left padding moves.
 */
var View.leftPadding: Int
    get() = paddingLeft
    set(value) = setPadding(value, paddingTop, paddingRight, paddingBottom)

var View.topPadding: Int
    get() = paddingTop
    set(value) = setPadding(paddingLeft, value, paddingRight, paddingBottom)

var View.rightPadding: Int
    get() = paddingRight
    set(value) = setPadding(paddingLeft, paddingTop, value, paddingBottom)

var View.bottomPadding: Int
    get() = paddingBottom
    set(value) = setPadding(paddingLeft, paddingTop, paddingRight, value)

/**
 * The receiver comes first in the list, followed by matching descendants in the order
 * recursiveChildren yields them.
 */
fun <V : View> View.findViews(viewClass: Class<out V>): List<V> {
    if (this !is ViewGroup) {
        return if (viewClass.isInstance(this)) listOf(viewClass.cast(this)) else listOf()
    }

    val resultList = mutableListOf<V>()
    if (viewClass.isInstance(this)) resultList.add(viewClass.cast(this))
    recursiveChildren.filter { viewClass.isInstance(it) }.forEach { viewClass.cast(it)?.let { resultList.add(it) } }
    return resultList
}

inline fun <reified V : View> View.reifiedFindViewsByClass(): List<V> {
    return findViews<V>(V::class.java)
}

/**
 * A matching receiver wins over its children: searching a FrameLayout for ViewGroup returns that
 * FrameLayout.
 */
fun <V : View> View.findView(viewClass: Class<out V>): V? {
    return if (viewClass.isInstance(this)) {
        viewClass.cast(this)
    } else if (this is ViewGroup) {
        recursiveChildren.firstOrNull { viewClass.isInstance(it) }?.let { viewClass.cast(it) }
    } else {
        null
    }
}

inline fun <reified V : View> View.reifiedFindViewByClass(): V? {
    return findView<V>(V::class.java)
}

/**
 * The climb stops with null when the parent is null or is not a View.
 */
fun <V : View> View.findFirstParentByClass(viewClass: Class<out V>): V? {
    return if (viewClass.isInstance(this)) {
        viewClass.cast(this)
    } else {
        (parent as? View)?.findFirstParentByClass(viewClass)
    }
}
