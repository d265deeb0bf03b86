@file:JvmName("ImageUtil")

package com.gardenor.util.resource

import android.content.ClipData
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Bitmap.CompressFormat
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Picture
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.util.SparseArray
import androidx.annotation.WorkerThread
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.core.graphics.scaleMatrix
import androidx.core.os.EnvironmentCompat
import androidx.exifinterface.media.ExifInterface
import androidx.work.ArrayCreatingInputMerger
import androidx.work.Data
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.setInputMerger
import androidx.work.workDataOf
import com.gardenor.util.application.declaresPermission
import com.gardenor.util.application.findBestCacheDir
import com.gardenor.util.io.safeCopyTo
import java.io.File
import java.io.FileNotFoundException
import java.io.IOException
import java.util.UUID

private const val PNG_MIME_TYPE = "image/png"

private const val WEBP_MIME_TYPE = "image/webp"

@Suppress("HardCodedStringLiteral")
private val JPG_MIME_TYPES = arrayOf("image/jpeg", "image/jpg")

/**
 * Quality is ignored by PNG, which is lossless.
 */
private const val COMPRESS_QUALITY = 90

private const val CAMERA_PERM = "android.permission.CAMERA"

const val SOURCE_GALLERY = 0

const val SOURCE_CAMERA = 1

@ImageSource
private val ALL_SOURCES = intArrayOf(SOURCE_CAMERA, SOURCE_GALLERY)

@Suppress("HardCodedStringLiteral")
private const val TAG = "ImageUtil"

private val IS_KK = Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT

private val IS_M = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M

@Suppress("HardCodedStringLiteral")
private val PROBLEMATIC_ORIENTATIONS = intArrayOf(
    ExifInterface.ORIENTATION_ROTATE_90,
    ExifInterface.ORIENTATION_ROTATE_180,
    ExifInterface.ORIENTATION_ROTATE_270
)

private const val RESULT_PREFIX = "result_"

private const val POSTPROCESS_PREFIX = "postprocess_"

const val CAMERA_PREFIX = "camera_"

private const val EXTRA_INPUT_URI = "inputUri"

const val EXTRA_MAX_SIZE = "maxSize"

const val EXTRA_MAX_FILE_SIZE = "maxFileSize"

const val EXTRA_COMPRESS_FORMAT = "compressFormat"

private const val EXTRA_OUTPUT_FILE_PATH = "outputFilePath"

const val EXTRA_OUTPUT_FILE_PATHS = "outputFilePaths"

/**
 * Runs [action] on this bitmap, then recycles it if it has not been recycled yet.
 */
inline fun <R> Bitmap.use(action: (Bitmap) -> R) {
    try {
        action(this)
    } finally {
        if (!isRecycled) recycle()
    }
}

/**
 * ARGB_8888 takes 4 bytes per pixel. A zero width or height makes createBitmap throw
 * IllegalArgumentException.
 */
fun Picture.toBitmap(): Bitmap = Bitmap.createBitmap(
    width,
    height,
    Bitmap.Config.ARGB_8888
).also { draw(Canvas(it)) }

fun convertPictureToBitmap(picture: Picture?): Bitmap? = picture?.toBitmap()

/**
 * Retrieve the [Bitmap] at [resId] and scale it to exact size.
 */
@JvmOverloads
fun Context.decodeExactScaledBitmap(
    resId: Int,
    options: BitmapFactory.Options = BitmapFactory.Options(),
    reqWidth: Int,
    reqHeight: Int
): Bitmap? {
    // The result is stretched to exactly reqWidth x reqHeight, ignoring the aspect ratio.
    // Filtering is off.
    return decodeAutoScaledBitmap(resId, options, reqWidth, reqHeight)
        ?.let { Bitmap.createScaledBitmap(it, reqWidth, reqHeight, false) }
}

/**
 * Retrieve the [Bitmap] at [path] and scale it to exact size.
 */
@JvmOverloads
fun decodeExactScaledBitmap(
    path: String,
    options: BitmapFactory.Options = BitmapFactory.Options(),
    reqWidth: Int,
    reqHeight: Int
): Bitmap? {
    return decodeAutoScaledBitmap(path, options, reqWidth, reqHeight)
        ?.let { Bitmap.createScaledBitmap(it, reqWidth, reqHeight, false) }
}

/**
 * Retrieve the [Bitmap] made of [data] and scale it to exact size.
 */
@JvmOverloads
fun decodeExactScaledBitmap(
    data: ByteArray,
    offset: Int = 0,
    length: Int = data.size,
    options: BitmapFactory.Options = BitmapFactory.Options(),
    reqWidth: Int,
    reqHeight: Int
): Bitmap? {
    return decodeAutoScaledBitmap(data, offset, length, options, reqWidth, reqHeight)
        ?.let { Bitmap.createScaledBitmap(it, reqWidth, reqHeight, false) }
}

@JvmOverloads
fun postProcessImage(context: Context, imageFile: File, options: Data = Data.EMPTY): File {
    // Empty options mean no requirement, so the input is returned untouched.
    if (!imageFile.exists() || !imageFile.canRead() || options.keyValueMap.isEmpty()) {
        // Nothing to process
        return imageFile
    }
    try {
        // Read input image data
        val bitmapData = imageFile.toBitmapInfo()
        val bitmapRequirements = BitmapInfo(options)
        // Retrieve current exif orientation
        var exifOrientation = imageFile.getExifOrientationAttribute()
        // JPEG is the output format when no format is required.
        val format = bitmapRequirements.format ?: CompressFormat.JPEG
        if (bitmapData.fitsRequirements(bitmapRequirements)) {
            // Input file is already appropriate
            return imageFile
        }
        val cacheDir = context.findBestCacheDir(false) ?: return imageFile
        if (!cacheDir.exists()) if (!cacheDir.mkdirs()) return imageFile
        // The random UUID suffix keeps concurrent outputs in the same cache directory distinct.
        var process = File(cacheDir, POSTPROCESS_PREFIX + UUID.randomUUID())
        // If the working copy cannot be made, processing is skipped and the input is returned.
        if (!imageFile.safeCopyTo(process)) return imageFile
        // At least one dimension needs processing
        // We will need a bitmap
        val bitmapOptions = BitmapFactory.Options()
        // inPurgeable is ignored from Lollipop on, so it is only set below it.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) bitmapOptions.inPurgeable = true
        // Decode bitmap
        BitmapFactory.decodeFile(imageFile.canonicalPath, bitmapOptions)?.use { bitmap ->
            val fitsSize = bitmapData.fitsSize(bitmapRequirements)
            if (!fitsSize) {
                // First, resize image
                val ratio =
                    bitmapRequirements.maxSize.toDouble() / bitmapData.maxSize
                val newWidth = (bitmapData.width * ratio).toInt()
                val newHeight = (bitmapData.height * ratio).toInt()
                // JPEG output keeps the orientation in the EXIF tag written after compression.
                // Other formats get their pixels rotated, and the tag is reset to normal so
                // viewers do not rotate them again.
                val result = if (format.needsRotation(exifOrientation)) {
                    // Bitmap needs rotation, it cannot be retained
                    bitmap.resizeAndRotate(
                        exifOrientation,
                        newWidth,
                        newHeight
                    ).also { exifOrientation = ExifInterface.ORIENTATION_NORMAL }
                } else {
                    // Bitmap can be retained to process compression
                    Bitmap.createScaledBitmap(bitmap, newWidth, newHeight, false)
                }
                result.use {
                    // Bitmap is processed. Now compress it to output file
                    process.outputStream().use { out -> it.compress(format, COMPRESS_QUALITY, out) }
                    process.setExifOrientationAttribute(exifOrientation)
                    // Set output file properties
                    bitmapData.fileSize = process.length()
                    // Now check the new result fits its file size requirement
                    if (bitmapData.fitsFileSize(bitmapRequirements)) return process
                    // The later file-size pass scales from these resized dimensions and from the
                    // file size measured just above.
                    bitmapData.width = newWidth
                    bitmapData.height = newHeight
                }
            }
            // Bitmap now fits its maximum size requirement
            if (!bitmapData.fitsFileSize(bitmapRequirements)) {
                // We need to reduce the output's file size
                if (fitsSize
                    && !bitmapData.hasCorrectFormat(bitmapRequirements)
                ) {
                    // We can try to set appropriate format
                    process.outputStream().use { out -> bitmap.compress(format, COMPRESS_QUALITY, out) }
                    process.setExifOrientationAttribute(exifOrientation)
                    // This is a copy, so bitmapData keeps the pre-recompression file size that the
                    // ratio below is computed from.
                    val outputBitmapData = bitmapData.copy(fileSize = process.length())
                    // Now check the new result fits its file size requirement
                    if (outputBitmapData.fitsFileSize(bitmapRequirements)) return process
                }
                // Resize again even though the image already fits its max size requirement,
                // with an extra 1.1 margin on the file size ratio
                val ratio = bitmapRequirements.fileSize.toDouble() / bitmapData.fileSize / 1.1
                val newWidth = (bitmapData.width * ratio).toInt()
                val newHeight = (bitmapData.height * ratio).toInt()
                val result = if (format.needsRotation(exifOrientation)) {
                    bitmap.resizeAndRotate(exifOrientation, newWidth, newHeight)
                        .also { exifOrientation = ExifInterface.ORIENTATION_NORMAL }
                } else {
                    Bitmap.createScaledBitmap(bitmap, newWidth, newHeight, false)
                }
                result.use {
                    // Bitmap is processed. Now compress it to output file
                    process.outputStream().use { out -> it.compress(format, COMPRESS_QUALITY, out) }
                    process.setExifOrientationAttribute(exifOrientation)
                }
                return process
            }
            // Bitmap now fits its file size requirement
            // So after all we just change its format
            if (bitmapData.hasCorrectFormat(bitmapRequirements)) {
                // Wait what? Okay, input file is already appropriate
                return imageFile
            }
            // Finally compress as required format
            process.outputStream().use { out -> bitmap.compress(format, COMPRESS_QUALITY, out) }
            process.setExifOrientationAttribute(exifOrientation)
            return process
        }
    } catch (e: IOException) {
        // Keep the original file when processing fails
    } catch (e: OutOfMemoryError) {
        // Keep the original file when processing fails
    } catch (e: NoSuchElementException) {
        // Keep the original file when processing fails
    }
    // Reached when decoding returns null, which skips use, or when processing threw.
    return imageFile
}

@JvmOverloads
fun resizeBitmap(
    bitmap: Bitmap,
    reqWidth: Int,
    reqHeight: Int,
    filter: Boolean = false
): Bitmap {
    return Bitmap.createScaledBitmap(bitmap, reqWidth, reqHeight, filter)
}

/**
 * Perform some operations for result of activity [@ImageSource], with all bitmaps operations
 * scheduled in a worker queue it returns an worker id.
 *
 * @param data - The data returned from the activity. Can be null.
 * @param maxSize - The maximum value allowed by the height and width of the retrieved bitmap. By default, this value is
 * [Integer.MAX_VALUE], which results in deactivating the maximum size control.
 * @param maxFileSize - The maximum allowed size in bytes for the retrieved file. By default, this value is
 * [Long.MAX_VALUE], which results in deactivating the maximum file size control.
 * @param compressFormat - The [android.graphics.Bitmap.CompressFormat] that will be used to override the resulting
 * file's format. By default, this value is `null`, which results in deactivating the recompression of the retrieved
 * bitmap.
 */
@JvmOverloads
fun Context.onImageAcquisitionActivityResult(
    info: ImageIntentInfo,
    data: Intent?,
    maxSize: Int = Int.MAX_VALUE,
    maxFileSize: Long = Long.MAX_VALUE,
    compressFormat: CompressFormat? = null
): UUID? {
    // The camera writes to the uri passed as EXTRA_OUTPUT, so the result intent is not read for
    // that source.
    val sequence: Sequence<Uri> = if (info.source == SOURCE_CAMERA) {
        info.uri?.let { sequenceOf(it) } ?: emptySequence()
    } else {
        // Try get unique result file if any
        data?.data?.let { sequenceOf(it) }
            // Otherwise tried to get multiple result files
            ?: data?.clipData?.items?.map { it.uri }?.filterNotNull()
            // Or return an empty sequence if any error occurred
            ?: emptySequence()
    }
    // works is a lazy sequence. none() and toList() each run the builder again, so only the
    // requests built by toList() are enqueued.
    val works = sequence.map {
        val builder = OneTimeWorkRequestBuilder<ImageProcessWorker>()
        val data = workDataOf(
            EXTRA_INPUT_URI to it.toString(),
            EXTRA_MAX_SIZE to maxSize,
            EXTRA_MAX_FILE_SIZE to maxFileSize,
            EXTRA_COMPRESS_FORMAT to compressFormat?.name
        )
        builder.setInputData(data).build()
    }
    // ArrayCreatingInputMerger gathers the outputs of all parallel workers into arrays, so the
    // results worker sees every output path. The result is null when there is no uri to process.
    // Otherwise it is the id of that final request, for observing the whole chain.
    return if (works.none()) null else OneTimeWorkRequestBuilder<ImageProcessResultsWorker>()
        .setInputMerger(ArrayCreatingInputMerger::class)
        .build().also {
            WorkManager.getInstance(this)
                .beginWith(works.toList())
                .then(it)
                .enqueue()
        }.id
}

@Throws(PackageManager.NameNotFoundException::class)
fun Context.isImageSourceAvailable(@ImageSource source: Int): Boolean = when (source) {
    SOURCE_CAMERA -> {
        // From M on, an app that declares CAMERA without holding it cannot launch
        // ACTION_IMAGE_CAPTURE, so the source is treated as unavailable then.
        Intent(MediaStore.ACTION_IMAGE_CAPTURE).resolveActivity(packageManager) != null &&
            (!IS_M || !declaresPermission(
                CAMERA_PERM
            ) || ContextCompat.checkSelfPermission(
                this,
                CAMERA_PERM
            ) != PackageManager.PERMISSION_DENIED)
    }
    SOURCE_GALLERY -> Intent(if (IS_KK) Intent.ACTION_OPEN_DOCUMENT else Intent.ACTION_GET_CONTENT)
        .setType("image/*").resolveActivity(packageManager) != null
    else -> false
}

fun Context.getCameraIntent(): ImageIntentInfo? {
    // Prefers the external cache when it exists and is mounted, otherwise the internal cache.
    var tempCameraDir: File? =
        externalCacheDir?.takeIf { it.exists() && EnvironmentCompat.getStorageState(it) == Environment.MEDIA_MOUNTED }
            ?: cacheDir
    if (tempCameraDir == null || !tempCameraDir.exists()) return null
    tempCameraDir = File(tempCameraDir, "images")
    if (!tempCameraDir.exists()) if (!tempCameraDir.mkdirs()) return null
    // Must match the authority of the FileProvider declared for this package.
    val authority = "$packageName.fileprovider"
    val fileName = CAMERA_PREFIX + UUID.randomUUID()
    val file = File(tempCameraDir, fileName)
    // Throws IllegalArgumentException when the file lies outside the paths configured for this
    // FileProvider authority.
    val uri: Uri = FileProvider.getUriForFile(this, authority, file)
    val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE).putExtra(MediaStore.EXTRA_OUTPUT, uri)
    val resInfoList = packageManager.queryIntentActivities(
        intent,
        PackageManager.MATCH_DEFAULT_ONLY
    )
    // Every activity that may handle the capture needs write access to the output uri, so each
    // matching package gets the grant.
    for (resInfo in resInfoList) {
        val packageName = resInfo.activityInfo.packageName
        grantUriPermission(
            packageName,
            uri,
            Intent.FLAG_GRANT_WRITE_URI_PERMISSION or Intent.FLAG_GRANT_READ_URI_PERMISSION
        )
    }
    return ImageIntentInfo(SOURCE_CAMERA, intent, uri)
}

@JvmOverloads
fun getGalleryIntent(multiple: Boolean = false): ImageIntentInfo = ImageIntentInfo(
    SOURCE_GALLERY,
    (if (IS_KK) Intent(Intent.ACTION_OPEN_DOCUMENT).putExtra("android.intent.extra.ALLOW_MULTIPLE", multiple)
        .addFlags(Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION)
    else Intent(Intent.ACTION_GET_CONTENT))
        .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        .setType("image/*")
)

/**
 * Retrieve an array of intents with the given preference [sources] for a possible returning image.
 *
 * Note that you can omit the [sources] argument in order to retrieve all possible intents.
 *
 * @param sources - An [ImageSource] array indicating the app intents to include in the result array. Available
 * sources are [SOURCE_GALLERY] and [SOURCE_CAMERA].
 * @param multiple - Indicates whether the gallery intent (if any) should allow multiple return image uris.
 * @return An [SparseArray] of [ImageIntentInfo] holding all possible available intents according to given [sources].
 * This method may return an empty array but never `null`.
 */
@JvmOverloads
@Throws(PackageManager.NameNotFoundException::class)
fun Context.getImageCaptureIntents(
    @ImageSource vararg sources: Int,
    multiple: Boolean = false
): SparseArray<ImageIntentInfo> {
    val result = SparseArray<ImageIntentInfo>()
    // No sources means camera and gallery.
    val srcs = if (sources.isEmpty()) ALL_SOURCES else sources
    for (source in srcs) {
        if (isImageSourceAvailable(source)) {
            val info = if (source == SOURCE_CAMERA) getCameraIntent()
            else getGalleryIntent(multiple)
            // Results are keyed by source, so a repeated source only keeps its last intent. The
            // camera is skipped when no cache directory can be prepared.
            if (info != null) result.put(info.source, info)
        }
    }
    return result
}

/**
 * Items are read lazily by index when the sequence is iterated.
 */
private val ClipData.items: Sequence<ClipData.Item> get() = (0 until itemCount).asSequence().map { getItemAt(it) }

private fun Bitmap.CompressFormat.needsRotation(orientation: Int) = when (this) {
    CompressFormat.JPEG -> false
    else -> orientation in PROBLEMATIC_ORIENTATIONS
}

private fun Bitmap.resizeAndRotate(orientation: Int, dstWidth: Int, dstHeight: Int): Bitmap {
    val width = this.width
    val height = this.height
    // The matrix scales to dstWidth x dstHeight before rotating. For quarter turns the output's
    // sides swap, so 1024x768 with ROTATE_90 becomes 768x1024.
    val mat = scaleMatrix(
        dstWidth.toFloat() / this.width,
        dstHeight.toFloat() / this.height
    )
    @Suppress("HardCodedStringLiteral")
    when (orientation) {
        ExifInterface.ORIENTATION_ROTATE_90 -> mat.postRotate(90f)
        ExifInterface.ORIENTATION_ROTATE_180 -> mat.postRotate(180f)
        ExifInterface.ORIENTATION_ROTATE_270 -> mat.postRotate(270f)
    }
    return Bitmap.createBitmap(this, 0, 0, width, height, mat, false)
}

@Suppress("HardCodedStringLiteral")
private fun File.getExifOrientationAttribute() = try {
    // A missing tag or an unreadable file both count as normal orientation.
    ExifInterface(path).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)
} catch (e: IOException) {
    ExifInterface.ORIENTATION_NORMAL
}

@Suppress("HardCodedStringLiteral")
private fun File.setExifOrientationAttribute(value: Int) {
    try {
        val exif = ExifInterface(path)
        exif.setAttribute(ExifInterface.TAG_ORIENTATION, value.toString())
        // saveAttributes rewrites the file. Failures, such as a format without EXIF support, leave
        // the file as compressed.
        exif.saveAttributes()
    } catch (e: IOException) {
        // Not an image file
    }
}

private fun File.toBitmapInfo(): BitmapInfo {
    val options = BitmapFactory.Options()
    options.inJustDecodeBounds = true
    // Only the header is read and no pixels are allocated. On failure outWidth and outHeight are
    // -1.
    BitmapFactory.decodeFile(canonicalPath, options)
    val width = options.outWidth
    val height = options.outHeight
    val fileSize = length()
    // Throws NoSuchElementException when the decoded mime type matches no format's list. This
    // includes a failed bounds decode, where outMimeType stays null.
    return CompressFormat.values().first {
        it.acceptedMimeTypes.contains(options.outMimeType)
    }.let {
        BitmapInfo(width, height, fileSize, it)
    }
}

private val CompressFormat.acceptedMimeTypes: Array<String>
    get() = when (this) {
        CompressFormat.JPEG -> JPG_MIME_TYPES
        CompressFormat.PNG -> arrayOf(PNG_MIME_TYPE)
        // Any other CompressFormat constant accepts no mime type, so toBitmapInfo never selects
        // it.
        CompressFormat.WEBP -> arrayOf(WEBP_MIME_TYPE)
        else -> emptyArray()
    }

/**
 * Try to get a File located in app's cache folder from the given uri
 * @return File or null
 */
@WorkerThread
internal fun Uri.toCachedFile(context: Context): File? {
    val cacheDir = context.findBestCacheDir(false)
        ?.let { if (it.exists() || it.mkdirs()) it else null }
    val output = cacheDir?.let { File(it, RESULT_PREFIX + UUID.randomUUID()) }
    if (output != null) {
        try {
            // A provider may return a null stream. FileNotFoundException covers uris that cannot
            // be opened. Both give null.
            val stream = context.contentResolver.openInputStream(this)
            if (stream != null && stream.safeCopyTo(output)) return output
        } catch (e: FileNotFoundException) {
            // Unable to open gallery file for this uri
        }
    }
    return null
}

/**
 * Calculate an inSampleSize for use in a [BitmapFactory.Options] object when decoding
 * bitmaps using the decode* methods from [BitmapFactory]. This implementation calculates
 * the closest inSampleSize that is a power of 2 and will result in the final decoded bitmap
 * having a width and height equal to or larger than the requested requested width and height.
 *
 * @param width  The width of the bitmap.
 * @param height The height of the bitmap.
 * @param reqWidth The requested width of the resulting bitmap.
 * @param reqHeight The requested height of the resulting bitmap.
 * @return The value to be used for inSampleSize.
 */
@JvmOverloads
fun calculateInSampleSize(
    width: Int,
    height: Int,
    reqWidth: Int = width,
    reqHeight: Int = height
): Int {
    // Worked example: 4000x3000 requested at 500x500 has halves of 2000x1500. The size doubles to
    // 2, then 4, and stops because 1500/4 = 375 is not above 500. Decoding then yields 1000x750.
    // With the default requested size the result is always 1.
    var inSampleSize = 1
    if (height > reqHeight || width > reqWidth) {
        val halfWidth: Int = width / 2
        val halfHeight: Int = height / 2
        // Calculate the largest inSampleSize value that is a power of 2 and keeps both
        // height and width larger than the requested height and width.
        while ((halfHeight / inSampleSize) > reqHeight && (halfWidth / inSampleSize) > reqWidth) {
            inSampleSize *= 2
        }
    }
    return inSampleSize
}

/**
 * Given binary [Bitmap] data, the [reqWidth] and [reqHeight] values will be used to calculate
 * the [BitmapFactory.Options.inSampleSize] property of the [options] argument. The resulting
 * [Bitmap] can be scaled to the given size with something like [Bitmap.createScaledBitmap].
 *
 * @receiver The [Context] whose resources contain the image data.
 * @param resId The resource id of the image data.
 * @param reqWidth The requested width of the resulting bitmap.
 * @param reqHeight The requested height of the resulting bitmap.
 *
 * @return The decoded bitmap or `null` if an error occurred.
 *
 * @see [calculateInSampleSize]
 */
@JvmOverloads
fun Context.decodeAutoScaledBitmap(
    resId: Int,
    options: BitmapFactory.Options = BitmapFactory.Options(),
    reqWidth: Int,
    reqHeight: Int
): Bitmap? {
    // First decode with inJustDecodeBounds=true to check dimensions
    options.inJustDecodeBounds = true
    // This first pass only fills outWidth, outHeight and outMimeType. The caller's options are
    // mutated and keep inSampleSize afterwards.
    BitmapFactory.decodeResource(resources, resId, options)
    // Calculate inSampleSize
    options.inSampleSize = calculateInSampleSize(
        options.outWidth,
        options.outHeight,
        reqWidth,
        reqHeight
    )
    // Without resetting this flag, the second decode would again return no bitmap.
    options.inJustDecodeBounds = false
    return BitmapFactory.decodeResource(resources, resId, options)
}

/**
 * Given binary [Bitmap] data, the [reqWidth] and [reqHeight] values will be used to calculate
 * the [BitmapFactory.Options.inSampleSize] property of the [options] argument. The resulting
 * [Bitmap] can be scaled to the given size with something like [Bitmap.createScaledBitmap].
 *
 * @param path - The path of the image data.
 * @param reqWidth The requested width of the resulting bitmap.
 * @param reqHeight The requested height of the resulting bitmap.
 *
 * @return The decoded bitmap or `null` if an error occurred.
 *
 * @see [calculateInSampleSize]
 */
@JvmOverloads
fun decodeAutoScaledBitmap(
    path: String,
    options: BitmapFactory.Options = BitmapFactory.Options(),
    reqWidth: Int,
    reqHeight: Int
): Bitmap? {
    // First decode with inJustDecodeBounds = true to check dimensions
    options.inJustDecodeBounds = true
    BitmapFactory.decodeFile(path, options)
    // Calculate inSampleSize
    options.inSampleSize = calculateInSampleSize(
        options.outWidth,
        options.outHeight,
        reqWidth,
        reqHeight
    )
    options.inJustDecodeBounds = false
    return BitmapFactory.decodeFile(path, options)
}

/**
 * Given binary [Bitmap] data, the [reqWidth] and [reqHeight] values will be used to calculate
 * the [BitmapFactory.Options.inSampleSize] property of the [options] argument. The resulting
 * [Bitmap] can be scaled to the given size with something like [Bitmap.createScaledBitmap].
 *
 * @param data The image data.
 * @param offset An offset into the byte array [data] where decoding will start.
 * @param length The length of [data] in bytes.
 * @param reqWidth The requested width of the resulting bitmap.
 * @param reqHeight The requested height of the resulting bitmap.
 *
 * @return The decoded bitmap or `null` if an error occurred.
 *
 * @see [calculateInSampleSize]
 */
@JvmOverloads
fun decodeAutoScaledBitmap(
    data: ByteArray,
    offset: Int = 0,
    length: Int = data.size,
    options: BitmapFactory.Options = BitmapFactory.Options(),
    reqWidth: Int,
    reqHeight: Int
): Bitmap? {
    // First decode with inJustDecodeBounds=true to check dimensions
    options.inJustDecodeBounds = true
    BitmapFactory.decodeByteArray(data, offset, length, options)
    // Calculate inSampleSize
    options.inSampleSize = calculateInSampleSize(
        options.outWidth,
        options.outHeight,
        reqWidth,
        reqHeight
    )
    options.inJustDecodeBounds = false
    return BitmapFactory.decodeByteArray(data, offset, length, options)
}
