@file:JvmName("FlagUtil")

package com.gardenor.util.math

/**
 * Permet de simplifier la manipulation de masques de bits
 */

fun Int.addFlags(vararg flags: Int) = flags.fold(this) { result, flag ->
    result or flag
}

fun Int.removeFlags(vararg flags: Int) = flags.fold(this) { result, flag ->
    result and flag.inv()
}

fun Int.toggleFlags(vararg flags: Int) = flags.fold(this) { result, flag ->
    result xor flag
}

/**
 * True only when every bit of flag is set; a zero flag always gives true.
 */
fun Int.containsFlag(flag: Int) =
    this and flag == flag
