/*
 * Extension functions that apply one text style span to a character sequence and return it as a
 * Spannable. Every style helper goes through addSpan, and the default start and end cover the
 * whole text.
 */
@file:JvmName("SpannableUtil")

package com.gardenor.util.string

import android.content.Context
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.text.style.StrikethroughSpan
import android.text.style.StyleSpan
import android.text.style.UnderlineSpan

import androidx.core.content.ContextCompat

/**
 * Indices follow setSpan rules: end is exclusive, and a start after end, or an index past the
 * length, throws IndexOutOfBoundsException.
 */
private fun CharSequence.addSpan(span: Any, start: Int, end: Int): Spannable {
    val spannable = SpannableString.valueOf(this)
    spannable.setSpan(span, start, end, 0)
    return spannable
}

@JvmOverloads
fun CharSequence.underline(start: Int = 0, end: Int = length) = addSpan(UnderlineSpan(), start, end)

@JvmOverloads
fun CharSequence.bold(start: Int = 0, end: Int = length): Spannable = addSpan(StyleSpan(Typeface.BOLD), start, end)

@JvmOverloads
fun CharSequence.italic(start: Int = 0, end: Int = length): Spannable = addSpan(StyleSpan(Typeface.ITALIC), start, end)

@JvmOverloads
fun CharSequence.strikethrough(start: Int = 0, end: Int = length): Spannable = addSpan(StrikethroughSpan(), start, end)

@JvmOverloads
fun CharSequence.color(color: Int, start: Int = 0, end: Int = length): Spannable = addSpan(ForegroundColorSpan(color), start, end)

/**
 * Here color is a color resource id, resolved with ContextCompat.getColor before the call goes to
 * the raw color overload.
 */
@JvmOverloads
fun CharSequence.color(context: Context, color: Int, start: Int = 0, end: Int = length): Spannable = color(ContextCompat.getColor(context, color), start, end)
