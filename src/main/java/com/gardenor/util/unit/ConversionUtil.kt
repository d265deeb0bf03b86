/*
 * Converts dp and sp to whole pixels and pixels back to dp or sp, using the display density and
 * scaledDensity from the context's resources.
 */
@file:JvmName("ConversionUtil")

package com.gardenor.util.unit

import android.content.Context

fun Context.dpToPx(dp: Float): Int {
    val r = resources
    // The result is truncated toward zero: at density 2.75, 10dp gives 27.5, which is returned as
    // 27.
    return (dp * r.displayMetrics.density).toInt()
}

fun Context.spToPx(dp: Float): Int {
    val r = resources
    return (dp * r.displayMetrics.scaledDensity).toInt()
}

fun Context.pxToDp(px: Int): Float {
    val r = resources
    return px / r.displayMetrics.density
}

fun Context.pxToSp(px: Int): Float {
    val r = resources
    return px / r.displayMetrics.scaledDensity
}
