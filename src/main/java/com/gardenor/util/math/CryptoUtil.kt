/*
 * Hashes a string with MD5 and returns the digest as lowercase hex.
 */
@file:JvmName("CryptoUtil")

package com.gardenor.util.math

import java.security.MessageDigest

fun String.md5(): String = MessageDigest.getInstance("MD5").apply {
    update(toByteArray())
}.digest().fold(StringBuilder()) { builder, byte ->
    builder.apply {
        // Each byte is written as two hex digits
        append(Integer.toHexString(byte.toInt() and 0xFF).let {
            when (it.length) {
                0 -> "00"
                // Byte 10 gives "a", padded to "0a"; masking with 0xFF turns byte -1 into "ff",
                // not eight digits.
                1 -> "0$it"
                else -> it
            }
        })
    }
}.toString()
