/*
 * Reads whole streams or raw resources into Strings, formats byte counts, and copies data between
 * streams, files and reader/writer pairs. Each copy helper returns a Boolean instead of throwing
 * IOException: the nullable `copy` overloads reject nulls and then call `safeCopyTo`. The
 * file-to-stream overloads open a stream and pass it on to the stream version, which closes both
 * ends whether the copy succeeds or fails.
 */
@file:JvmName("IOUtil")

package com.gardenor.util.io

import android.content.Context
import android.content.res.Resources
import androidx.annotation.RawRes
import java.io.Closeable
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.io.Reader
import java.io.Writer
import java.util.Locale
import kotlin.math.ln

/**
 * @return content of this InputStream as String. InputStream is closed after reading content.
 */
@Throws(IOException::class)
fun InputStream?.asString(): String? = this?.use { String(it.readBytes()) }

/**
 * @param rawRes file resource (id is something like R.raw.myfile)
 * @return content of a raw file as a String
 */
@Throws(IOException::class)
fun Context.getRawTextFile(@RawRes rawRes: Int): String? =
    resources.getRawString(rawRes)

/**
 * Find and read content of a raw file as a String.
 */
@Throws(IOException::class)
fun Resources.getRawString(@RawRes rawRes: Int): String? {
    val inStream = openRawResource(rawRes)
    // `asString` closes the resource stream once its bytes are read.
    return inStream.asString()
}

/**
 * Use [InputStream.asString] instead.
 */
@Deprecated("inline", ReplaceWith("inputStream.asString()"))
@Throws(IOException::class)
fun convertStreamToString(inputStream: InputStream?) = inputStream.asString()

/**
 * For example, 1536 bytes gives "1.5 KiB" when si is false (1536/1024, exponent 1) and "1.5 kB"
 * when si is true; any count below the unit returns early, so the exponent is at least 1.
 */
fun humanReadableByteCount(bytes: Long, si: Boolean): String {
    val unit: Int = if (si) 1000 else 1024
    if (bytes < unit) return "$bytes B"
    val exp = (ln(bytes.toDouble()) / ln(unit.toDouble())).toInt()
    val pre = ((if (si) "kMGTPE" else "KMGTPE").get(exp - 1)).toString() + if (si) "" else "i"
    return String.format(Locale.getDefault(), "%.1f %sB", bytes / Math.pow(unit.toDouble(), exp.toDouble()), pre)
}

/**
 * If either side is null, this returns false without opening or closing anything.
 */
fun copy(from: InputStream?, to: OutputStream?) = from != null && to != null && from.safeCopyTo(to)

/**
 * `use` closes both streams even when copying throws; only IOException becomes false.
 */
fun InputStream.safeCopyTo(out: OutputStream): Boolean = try {
    use {
        out.use {
            copyTo(out)
        }
    }
    true
} catch (e: IOException) {
    false
}

/**
 * Opening FileOutputStream truncates the file, and a failure to open propagates instead of
 * returning false.
 */
@Throws(FileNotFoundException::class)
fun InputStream.safeCopyTo(file: File): Boolean = safeCopyTo(FileOutputStream(file))

@Throws(FileNotFoundException::class)
fun File.safeCopyTo(out: OutputStream): Boolean = FileInputStream(this).safeCopyTo(out)

fun copy(from: File?, to: File?) = from != null && to != null && from.safeCopyTo(to)

/**
 * Creates a missing destination, requires a readable source and a writable destination, then
 * transfers the whole channel from position 0; any failure yields false.
 */
fun File.safeCopyTo(dest: File): Boolean {
    try {
        if (!dest.exists() && !dest.createNewFile()) {
            return false
        }
    } catch (e: Exception) {
        return false
    }
    if (canRead() && dest.canWrite()) {
        try {
            @Suppress("BlockingMethodInNonBlockingContext")
            FileInputStream(this).channel.use { input ->
                FileOutputStream(dest).channel.use { output ->
                    output.transferFrom(input, 0, input.size())
                }
            }
            return true
        } catch (e: IOException) {
        }
    }
    return false
}

fun copy(from: Reader?, to: Writer?) = from != null && to != null && from.safeCopyTo(to)

fun Reader.safeCopyTo(out: Writer): Boolean = try {
    use {
        out.use {
            copyTo(out)
        }
    }
    true
} catch (e: IOException) {
    false
}

/**
 * Close this Closeable and ignore any exceptions.
 */
fun Closeable?.closeQuietly() {
    // A null receiver does nothing, and any Exception from close is swallowed.
    if (this != null) {
        try {
            close()
        } catch (e: Exception) {
        }
    }
}
