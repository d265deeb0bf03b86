@file:JvmName("TextViewUtil")

package com.gardenor.util.view

import android.annotation.SuppressLint
import android.annotation.TargetApi
import android.graphics.Typeface
import android.os.Build
import android.text.Layout
import android.text.Spannable
import android.text.SpannableString
import android.text.StaticLayout
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.Gravity
import android.view.View
import android.widget.TextView

/*
 * This util can be useful to set properties for text on a TextView like boldify specific words/phrases within string.
 */

/**
 * Returns total width (including padding) the text needs to in order to be displayed within a single line.
 */
fun TextView.measureTextWidth(): Int {
    if (text.isNullOrEmpty()) {
        return 0
    }

    // measureText returns a float and toInt truncates it, so 120.7 px of text with 8 px padding on
    // each side gives 136.
    return paint.measureText(text, 0, length()).toInt() +
            paddingLeft + paddingRight
}

/**
 * This function will help to set property to specific part of string.<br></br>
 * fullText = "This is a sample text"
 * subText  = "is"
 * span     = ForegroundColorSpan() for sub text color change
 * span     = StyleSpan() for sub text bold change
 */
private fun TextView.setSubtextSpan(
    existingSpannable: Spannable? = null, fullText: String,
    subText: String, span: Any
): Spannable {
    // With no spannable, fullText becomes the view's text and spans go onto a copy built from it.
    // With one, the view's text is left untouched.
    val spannable: Spannable = existingSpannable ?: {
        text = fullText
        SpannableString.valueOf(text)
    }()

    // Only the first match is styled: "is" in "This is a sample text" is found at 2, inside
    // "This", giving the span 2..4. If subText is absent, start is -1 and setSpan throws.
    val startPosition = fullText.indexOf(subText)
    val endPosition = startPosition + subText.length
    // EXCLUSIVE_EXCLUSIVE means text inserted at either edge of the span does not take its style.
    spannable.setSpan(span, startPosition, endPosition, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    return spannable
}

@SuppressLint("RtlHardcoded")
@TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
private fun TextView.getLayoutAlignment(): Layout.Alignment {
    return when (textAlignment) {
        View.TEXT_ALIGNMENT_GRAVITY -> {
            // The mask keeps only the horizontal bits, so vertical gravity never changes the
            // alignment.
            when (gravity and Gravity.HORIZONTAL_GRAVITY_MASK) {
                Gravity.CENTER_HORIZONTAL -> Layout.Alignment.ALIGN_CENTER
                Gravity.END, Gravity.RIGHT -> Layout.Alignment.ALIGN_OPPOSITE
                Gravity.START, Gravity.LEFT -> Layout.Alignment.ALIGN_NORMAL
                else -> Layout.Alignment.ALIGN_NORMAL
            }
        }
        View.TEXT_ALIGNMENT_CENTER -> {
            Layout.Alignment.ALIGN_CENTER
        }
        View.TEXT_ALIGNMENT_TEXT_END -> {
            Layout.Alignment.ALIGN_OPPOSITE
        }
        View.TEXT_ALIGNMENT_TEXT_START -> {
            Layout.Alignment.ALIGN_NORMAL
        }
        View.TEXT_ALIGNMENT_VIEW_START -> {
            Layout.Alignment.ALIGN_NORMAL
        }
        View.TEXT_ALIGNMENT_VIEW_END -> {
            Layout.Alignment.ALIGN_OPPOSITE
        }
        else -> {
            Layout.Alignment.ALIGN_NORMAL
        }
    }
}

/**
 * Create a default layout object for the given text.<br></br>
 * This may not be created if teh text is empty, or if the text bounds were so large that they caused integer overflow.
 */
private fun TextView.createDummyLayout(width: Int): StaticLayout? {
    if (text == null || text.isEmpty()) {
        return null
    }

    // textAlignment exists only from API 17, so older versions always use ALIGN_NORMAL.
    val align: Layout.Alignment = when {
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 -> {
            getLayoutAlignment()
        }
        else -> {
            Layout.Alignment.ALIGN_NORMAL
        }
    }

    // StaticLayout.Builder needs API 23. The constructor below takes the multiplier before the
    // extra, the reverse of setLineSpacing.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
        val builder = StaticLayout.Builder.obtain(text, 0, text.length, paint, width)
        return builder.setAlignment(align)
            .setLineSpacing(lineSpacingExtra, lineSpacingMultiplier)
            .setIncludePad(includeFontPadding)
            .build()
    }

    return StaticLayout(text,
        paint,
        width,
        align,
        lineSpacingMultiplier,
        lineSpacingExtra,
        includeFontPadding)
}

/**
 * Returns the number of pixels the text would occupy with unlimited lines on the screen, or 0 if the text cannot be measured yet (layout has not been performed).
 *
 * @param width If text is being measured without a layout, use this as the available with, otherwise this argument is ignored.
 */
fun TextView.measureTextHeight(width: Int): Int {
    if (text == null || text.isEmpty()) {
        return 0
    }

    // Use the active layout (if available) or create a dummy object to get basic metrics from.
    return (layout ?: createDummyLayout(width))?.height ?: 0
}

/**
 * Returns the number of lines that the text would use with unlimited lines on the screen, or 0 if the text cannot be measured yet (layout has not been performed).
 *
 * @param width If text is being measured without a layout, use this as the available with, otherwise this argument is ignored.
 */
fun TextView.countLines(width: Int): Int {
    if (text == null || text.isEmpty()) {
        return 0
    }

    // Use the active layout (if available) or create a dummy object to get basic metrics from.
    return (layout ?: createDummyLayout(width))?.lineCount ?: 0
}

@JvmOverloads
fun setTextColor(view: TextView, spannable: Spannable? = null, fulltext: String, subtext: String, color: Int): Spannable {
    return with(view) {
        setColoredText(spannable, fulltext, subtext, color)
    }
}

@JvmOverloads
fun setTextBold(view: TextView, spannable: Spannable? = null, fulltext: String, subtext: String): Spannable {
    return with(view) {
        setBoldText(spannable, fulltext, subtext)
    }
}

/**
 * Set text color for specific sub-text within a main String.
 *
 * @param spannable An Spannable instance which is use to set property for specific sub-text
 * @param fullText  Main string which has some sub string which want to perform some operation
 * @param subText   Part of string which want to operate like change color of text.
 * @param color     Color code to set color for text
 */
@JvmOverloads
fun TextView.setColoredText(spannable: Spannable? = null, fullText: String, subText: String, color: Int): Spannable {
    val foregroundSpan = ForegroundColorSpan(color) // Span to set text color
    return setSubtextSpan(spannable, fullText, subText, foregroundSpan)
}

@JvmOverloads
fun TextView.setBoldText(spannable: Spannable? = null, fullText: String, subText: String): Spannable {
    val boldSpan = StyleSpan(Typeface.BOLD) // Span to make text bold
    return setSubtextSpan(spannable, fullText, subText, boldSpan)
}

fun TextView.setItalicText(spannable: Spannable? = null, fullText: String, subText: String): Spannable {
    val italicSpan = StyleSpan(Typeface.ITALIC) // Span to make text italic
    return setSubtextSpan(spannable, fullText, subText, italicSpan)
}

/**
 * Set text size for sub-text within a main String
 *
 * @param spannable An Spannable instance which is use to set property for specific sub-text.
 * @param fullText  Main string which has some sub string which want to perform some operation
 * @param subText   Part of string which want to operate like change color of text.
 * @param size      Absolute text size in pixel
 */
@JvmOverloads
fun TextView.setTextSize(spannable: Spannable? = null, fullText: String, subText: String, size: Int): Spannable {
    // With dip false, a size of 48 is 48 px, which is 16 dp on a 3x density screen.
    val sizeSpan = AbsoluteSizeSpan(size, false) // Second parameter is boolean dip.
    // If true, the size will be interpreted in device-independent (DIP) pixels;
    // If false, size will be interpreted in pixels (full size).
    return setSubtextSpan(spannable, fullText, subText, sizeSpan)
}
