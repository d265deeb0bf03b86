/*
 * String helpers for counting substrings, stripping accents, capitalizing and null-tolerant
 * character search.
 */
@file:JvmName("StringUtil")

package com.gardenor.util.string

import android.annotation.SuppressLint

import java.text.Normalizer

/**
 * Counts non-overlapping matches from the length removed: "aaaa" with "aa" gives (4 - 0) / 2 = 2.
 */
fun String.countOccurence(other: String) = when {
    this.isEmpty() || other.isEmpty() -> 0
    else -> (this.length - this.replace(other, "").length) / other.length
}

var DIACRITIC_PATTERN = "\\p{InCombiningDiacriticalMarks}+".toRegex()

/**
 * NFD splits é into e plus a combining accent, which the pattern then removes.
 */
fun String.deemphasize(): String {
    val temp = Normalizer.normalize(this, Normalizer.Form.NFD)
    return DIACRITIC_PATTERN.replace(temp, "")
}

@SuppressLint("DefaultLocale")
fun capitalize(value: String?) = value?.capitalize()

fun contains(haystack: CharSequence?, needle: Char): Boolean = haystack?.contains(needle) ?: false
