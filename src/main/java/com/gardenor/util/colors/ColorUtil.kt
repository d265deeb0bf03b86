@file:JvmName("ColorUtil")

package com.gardenor.util.colors

import android.graphics.Color
import androidx.core.graphics.ColorUtils
import kotlin.math.roundToInt

/** @throws IllegalArgumentException */
fun String?.toColor(): Int {
    // Checked first so the retry below can safely read this[0].
    if (this == null || isEmpty()) throw IllegalArgumentException("Unknown color")
    return try {
        // throws an IllegalArgumentException as well
        Color.parseColor(this)
    } catch (e: IllegalArgumentException) {
        // If name starts with #, rethrow the original exception
        // Otherwise try again with a leading #
        if (this[0] == '#') throw e else Color.parseColor("#$this")
    }
}

fun parseColor(colorString: String?) = colorString.toColor()

fun HSVToColor(h: Float, s: Float, v: Float, alpha: Int = 255) = Color.HSVToColor(alpha, floatArrayOf(h, s, v))

val Int.alpha  get() = Color.alpha(this)
val Int.red    get() = Color.red(this)
val Int.green  get() = Color.green(this)
val Int.blue   get() = Color.blue(this)

/**
 * For example, alpha 200 with factor 0.5 becomes 100.
 */
fun Int.adjustAlpha(factor: Float) = ColorUtils.setAlphaComponent(this, (this.alpha * factor).roundToInt())
fun Int.addAlpha(color: Int, alpha: Int) = ColorUtils.setAlphaComponent(this, alpha)

// Color multiplication ( > 1 = lighter, < 1 = darker)
fun Int.multiplyColor(factor: Double): Int {
    val alpha = this.alpha
    // Channels are truncated, not rounded: red 201 * 0.5 = 100.5 becomes 100.
    val red = this.red * factor
    val green = this.green * factor
    val blue = this.blue * factor

    return Color.argb(alpha, red.toInt().coerceAtMost(255), green.toInt().coerceAtMost(255), blue.toInt().coerceAtMost(255))
}

// Gets the closest 'websafe' (0-51-102-153-204-255) color palette
fun Int.getClosestWebsafeColor(): Int {
    // rounds each component to the nearest multiple of 51
    val newR = ((this.red / 255f) * 5).roundToInt() * 51
    // For example, red 130 gives 130 / 255 * 5 = 2.55, rounded to 3, so 153.
    val newG = ((this.green / 255f) * 5).roundToInt() * 51
    val newB = ((this.blue / 255f) * 5).roundToInt() * 51

    return Color.rgb(newR, newG, newB)
}

fun Int.toHSV(): FloatArray {
    val hsv = FloatArray(3)
    // Fills hue in [0, 360) and saturation and value in [0, 1].
    Color.colorToHSV(this, hsv)
    return hsv
}
