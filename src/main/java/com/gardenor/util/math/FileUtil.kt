/*
 * Vararg max and min for Int, Long, Double and Float, each taking the extreme of its arguments
 * through the array's max or min.
 */
@file:JvmName("FileUtil")

package com.gardenor.util.math

fun max(vararg values: Int) = values.max()
fun max(vararg values: Long) = values.max()
fun max(vararg values: Double) = values.max()
fun max(vararg values: Float) = values.max()

fun min(vararg values: Int) = values.min()
fun min(vararg values: Long) = values.min()
fun min(vararg values: Double) = values.min()
fun min(vararg values: Float) = values.min()
