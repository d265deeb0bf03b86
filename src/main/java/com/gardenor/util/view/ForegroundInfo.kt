package com.gardenor.util.view

import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.Gravity

/**
 * Foreground state of one view (see [ForegroundCompat]), kept as the view's tag
 * R.id.foreground_info.
 */
internal class ForegroundInfo {
    /** How the drawable is placed; FILL, as FrameLayout, stretches it over the whole bounds */
    var gravity: Int = Gravity.FILL
    var drawable: Drawable? = null
    /** Whether the foreground also covers the padding area */
    var insidePadding: Boolean = true
    /** Set after a size or layout change, so draw recomputes the bounds */
    var boundsChanged: Boolean = false
    /** The area the foreground is placed in */
    val selfBounds = Rect()
    /** The drawable's bounds inside selfBounds, after gravity */
    val overlayBounds = Rect()
}
