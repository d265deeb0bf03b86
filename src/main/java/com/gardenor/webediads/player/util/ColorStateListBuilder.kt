/*
 * Collects state and color pairs in two lists that share indices, then builds a ColorStateList in
 * insertion order, where the first matching state wins.
 */
package com.gardenor.webediads.player.util

import android.content.res.ColorStateList
import androidx.annotation.ColorInt

/**
 * A simple builder for [ColorStateList].
 */
class ColorStateListBuilder {

    private val states : MutableList<IntArray> = mutableListOf()
    private val colors : MutableList<Int> = mutableListOf()

    fun add(state: IntArray, @ColorInt color: Int) {
        states.add(state)
        colors.add(color)
    }

    fun build() : ColorStateList {
        return ColorStateList(states.toTypedArray(), colors.toIntArray())
    }
}
