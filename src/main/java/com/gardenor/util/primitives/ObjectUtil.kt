/*
 * Top-level equality and hash helpers; hashCode gives 0 for null.
 */
@file:JvmName("ObjectUtil")

package com.gardenor.util.primitives

fun equals(a: Any?, b: Any?): Boolean =
    a == b

fun hashCode(a: Any?): Int =
    a.hashCode()
