/*
 * NestedScrollView whose automatic scrolling to bring a child rectangle on screen is switched off.
 */
package com.gardenor.util.view

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import androidx.core.widget.NestedScrollView

open class StableNestedScrollView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0): NestedScrollView(context, attrs, defStyleAttr) {
    /**
     * A delta of 0 means focus or layout requests never move the scroll position.
     */
    override fun computeScrollDeltaToGetChildRectOnScreen(rect: Rect): Int = 0
}
