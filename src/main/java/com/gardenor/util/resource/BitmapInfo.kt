/*
 * Holds a bitmap's dimensions, file size and compression format, and checks one instance against
 * another used as limits. Limits are built from WorkManager Data: the single maxSize entry fills
 * both width and height, and any missing entry means no limit.
 */
package com.gardenor.util.resource

import android.graphics.Bitmap

import androidx.work.Data

import kotlin.math.max

private const val PARAM_MAX_SIZE = "maxSize"
private const val PARAM_MAX_FILE_SIZE = "maxFileSize"
private const val PARAM_COMPRESS_FORMAT = "compressFormat"

internal data class BitmapInfo(
    var width: Int,
    var height: Int,
    var fileSize: Long,
    var format: Bitmap.CompressFormat?
) {
    constructor(options: Data) : this(
        options.getInt(PARAM_MAX_SIZE, Int.MAX_VALUE),
        options.getInt(PARAM_MAX_SIZE, Int.MAX_VALUE),
        options.getLong(PARAM_MAX_FILE_SIZE, Long.MAX_VALUE),
        options.getString(PARAM_COMPRESS_FORMAT)?.let { Bitmap.CompressFormat.valueOf(it) }
    )

    val maxSize: Int
        get() = max(width, height)

    fun fitsSize(limits: BitmapInfo) = maxSize <= limits.maxSize

    fun fitsFileSize(limits: BitmapInfo) = fileSize <= limits.fileSize

    /**
     * A null format in the limits accepts any format; otherwise the formats must match exactly.
     */
    fun hasCorrectFormat(limits: BitmapInfo) =
        limits.format?.let { format == it } ?: true

    fun fitsRequirements(limits: BitmapInfo) =
        fitsSize(limits) && fitsFileSize(limits) && hasCorrectFormat(limits)
}
