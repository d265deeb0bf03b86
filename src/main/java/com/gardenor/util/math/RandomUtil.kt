/*
 * Random ids from 0 to 9999 and integers within inclusive bounds.
 */
@file:JvmName("RandomUtil")

package com.gardenor.util.math

import kotlin.random.Random

fun getRandomId() = (Random.nextDouble() * 10000).toInt()

fun getRandomInt(fromIncluded: Int, toIncluded: Int) =
    Random.nextInt(fromIncluded, toIncluded + 1)
