/*
 * Wraps Android calls whose API changed across releases in helpers that check
 * Build.VERSION.SDK_INT at run time and fall back to older calls on earlier releases. Each plainly
 * named top-level function forwards to the matching extension, so callers can use either form.
 * Only generateViewIdCompat keeps state: a process-wide AtomicInteger counter used below
 * JELLY_BEAN_MR1.
 */
@file:JvmName("CompatUtil")

package com.gardenor.util.compat

import android.os.Build
import android.os.StatFs
import android.text.Html
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import java.io.File
import java.util.concurrent.atomic.AtomicInteger

fun append(buf: SpannableStringBuilder?, text: CharSequence, what: Any, flags: Int) = buf?.appendCompat(text, what, flags)

fun SpannableStringBuilder.appendCompat(text: CharSequence, what: Any, flags: Int) = apply {
    // Before Lollipop there is no append overload that takes a span, so the span is set over the
    // range the plain append just added.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
        append(text, what, flags)
    else {
        val start = this.length
        append(text)
        setSpan(what, start, this.length, flags)
    }
}

fun setTextAppearance(textView: TextView, resId: Int) = textView.setCompatTextAppearance(resId)

fun TextView.setCompatTextAppearance(resId: Int) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
        setTextAppearance(resId)
    } else {
        setTextAppearance(context, resId)
    }
}

/**
 * @return The available size in bytes on the file system holding this file, or 0 if the file is null.
 */
fun File?.getAvailableSpace(): Long {
    if (this != null) {
        val stats = StatFs(absolutePath)
        // Both branches multiply as Long; the older branch converts blockSize first, so the
        // product of two Ints cannot overflow.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2)
            stats.availableBlocksLong * stats.blockSizeLong
        else
            stats.availableBlocks * stats.blockSize.toLong()
    }
    // A null file yields 0 rather than an exception.
    return 0
}

fun fromHtml(source: String?) = fromHtmlCompat(source)

fun fromHtmlCompat(source: String?): Spanned =
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
        Html.fromHtml(source, Html.FROM_HTML_MODE_LEGACY)
    else
        @Suppress("DEPRECATION")
        Html.fromHtml(source)

fun removeRule(layoutParams: RelativeLayout.LayoutParams, verb: Int) = layoutParams.removeRuleCompat(verb)

fun RelativeLayout.LayoutParams.removeRuleCompat(verb: Int) {
    // Before JELLY_BEAN_MR1, adding the rule with anchor 0 clears it.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1)
        removeRule(verb)
    else
        addRule(verb, 0)
}

/**
 * Starts at 1 and is shared by every caller in the process.
 */
private val nextGeneratedId = AtomicInteger(1)
fun generateViewIdCompat(): Int {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1)
        return View.generateViewId()

    // Compare-and-set retry loop: if another thread advanced the counter between get and set, the
    // loop reads it again, so no id is handed out twice.
    while (true) {
        val result = nextGeneratedId.get()
        // keep generated ids within 0x00FFFFFF
        var newValue = result + 1
        // Example: when the counter holds 0x00FFFFFF, that value is returned and the counter
        // becomes 1.
        if (newValue > 0x00FFFFFF)
            newValue = 1 // Roll over to 1, not 0.
        if (nextGeneratedId.compareAndSet(result, newValue)) {
            return result
        }
    }
}
