/*
 * A platform ScrollView that reports a zero scroll delta, so it never moves itself to bring a
 * child rectangle on screen.
 */
package com.gardenor.util.view

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.widget.ScrollView

open class StableScrollView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0): ScrollView(context, attrs, defStyleAttr) {
    override fun computeScrollDeltaToGetChildRectOnScreen(rect: Rect): Int = 0
}
