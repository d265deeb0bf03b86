/*
 * Mutable bit mask whose checks and updates go through the Int flag extensions, replacing the
 * stored Int.
 */
package com.gardenor.util.math

data class BitSet(private var _value: Int = 0) {
    val value: Int
        get() = _value

    /**
     * True only when every bit of flag is set, so a zero flag always matches.
     */
    operator fun contains(flag: Int): Boolean = _value.containsFlag(flag)

    fun any(vararg flags: Int) = flags.any { it in this }
    fun all(vararg flags: Int) = flags.all { it in this }

    fun remove(vararg flags: Int) {
        _value = _value.removeFlags(*flags)
    }

    fun add(vararg flags: Int) {
        _value = _value.addFlags(*flags)
    }

    fun toggle(vararg flags: Int) {
        _value = _value.toggleFlags(*flags)
    }
}
