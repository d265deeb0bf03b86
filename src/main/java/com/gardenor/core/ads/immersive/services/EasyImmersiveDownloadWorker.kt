/*
 * Downloads one ad asset into a per-ad cache folder and tracks its progress in a download-provider
 * row keyed by ad id and url. doWork first reads any existing row to decide whether to fetch. A
 * finished row (status 1) with a readable file is left alone. A failed row (status 2) is fetched
 * again while fewer than three tries are recorded, and other rows are skipped. A fetch marks the
 * row status 0, streams the body to a file and measures an image or grabs a video thumbnail. It
 * then stores status 1 with the path and broadcasts ACTION_DOWNLOADED; a failed fetch stores
 * status 2 with the try count and asks WorkManager to retry.
 */
package com.gardenor.core.ads.immersive.services

import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.media.MediaMetadataRetriever
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.gardenor.core.contentValuesOf
import com.gardenor.core.ads.immersive.providers.EasyImmersiveContentProvider
import com.gardenor.util.application.findBestCacheDir
import com.gardenor.util.io.humanReadableByteCount
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.util.UUID
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.ResponseBody
import okio.Okio

class EasyImmersiveDownloadWorker(context: Context, params: WorkerParameters) : Worker(context, params) {
    private val contentResolver = context.contentResolver
    /**
     * Built lazily, so runs that skip the download never create a client; both timeouts are 15
     * seconds.
     */
    private val httpClient: OkHttpClient by lazy {
        OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(15, TimeUnit.SECONDS)
            .build()
    }
    private val downloadUri = EasyImmersiveContentProvider.getDownloadUri(context)
    /**
     * Null when no cache directory is found or when the easyImmersive folder cannot be created.
     */
    private val cacheDir = context.findBestCacheDir(true)?.let { File(it, "easyImmersive").takeIf { it.exists() || it.mkdirs() } }

    companion object {
        private const val TAG = "ImmersiveDLWorker"
        const val ACTION_DOWNLOADED = "com.gardenor.core.ACTION_DOWNLOADED"
    }
    override fun doWork(): Result {
        val adId = inputData.getInt("adId", -1)
        val url = inputData.getString("url")
        val type = inputData.getInt("assetType", 0)
        // A missing or blank url means nothing is fetched, and the run ends in success.
        var needDownload = !url.isNullOrBlank()
        var tries = 0
        // These are the base values for every save; tries, width and height start at zero and are
        // overwritten as the run learns more.
        var commonValues = contentValuesOf(
            "adId" to adId,
            "url" to url,
            "assetType" to type,
            "tries" to 0,
            "width" to 0,
            "height" to 0
        )
        // Records whether a row for this ad and url already exists, which decides insert versus
        // update in the first save.
        var inserted = false
        contentResolver.query(
            downloadUri,
            arrayOf("status", "path", "tries"),
            "adId = ? AND url = ?",
            arrayOf(adId.toString(), url),
            null
        )?.use { cursor ->
            if (cursor.moveToFirst()) {
                inserted = true
                val status = cursor.getInt(cursor.getColumnIndex("status"))
                when (status) {
                    // A finished row is fetched again only if its file is gone or unreadable;
                    // tries stays 0 in that case.
                    1 -> File(cursor.getString(cursor.getColumnIndex("path"))).run {
                        if (exists() && canRead()) {
                            infoLog(TAG, "No need to download $url")
                            needDownload = false
                        }
                    }
                    else -> {
                        // Example: a status 2 row with tries 2 becomes tries 3 and is fetched. If
                        // that fails, tries 3 is saved, and the next run sees 3, skips the fetch
                        // and returns failure. Rows with status 0 or any other value are never
                        // fetched again here.
                        tries = cursor.getInt(cursor.getColumnIndex("tries"))
                        if (status == 2 && tries < 3) {
                            tries++
                        } else {
                            needDownload = false
                        }
                    }
                }
            }
        }

        return if (needDownload && url != null) {
            // Status 0 marks the row as in progress; this save also writes tries 0, because
            // commonValues has not yet been given the new count.
            commonValues.put("status", 0)
            save(commonValues, inserted)

            var ok = false
            var dataFilePath: String? = null
            try {
                val request = Request.Builder()
                    .url(url)
                    .build()
                // execute() blocks until the response arrives, which Worker allows since doWork
                // runs on a background thread.
                val response = httpClient.newCall(request).execute()
                (if (response.isSuccessful)
                    response.body()
                else {
                    response.close()
                    errorLog(TAG, "Unable to download $url, error ${response.code()} ${response.message()}") as? ResponseBody
                })?.also { body ->
                    File(cacheDir, adId.toString()).takeIf { it.exists() || it.mkdirs() }?.apply {
                        // A random UUID file name keeps repeat downloads of the same url from
                        // writing to the same file.
                        File(this, UUID.randomUUID().toString()).also { file ->
                            dataFilePath = file.path
                            body.source().use {
                                Okio.buffer(Okio.sink(file)).use { sink ->
                                    sink.writeAll(it)
                                    infoLog(TAG, "Downloaded $url to $file, size ${getHumanSize(body)}")
                                    // ok becomes true only after the whole body has been written
                                    // to the file.
                                    ok = true
                                }
                            }
                        }
                    }
                }

            } catch (e: IOException) {
                // Network and write errors leave ok false, which sends the run into the status 2
                // and retry path below.
                errorLog(TAG, "Unable to download $url")
            }

            if (ok) {
                var width: Int = 0
                var height: Int = 0
                var thumbFilePath: String? = null
                // assetType 0 is treated as an image, and any other value as a video.
                if (type == 0) {
                    BitmapFactory.Options().apply {
                        // inJustDecodeBounds reads only the dimensions without decoding pixels; a
                        // file that cannot be decoded leaves them at -1.
                        inJustDecodeBounds = true
                        BitmapFactory.decodeFile(dataFilePath, this)
                        width = outWidth
                        height = outHeight
                    }
                    commonValues.apply {
                        put("width", width)
                        put("height", height)
                    }
                    infoLog(TAG, "Image size for $url was ${width}x$height")

                } else { // video asset
                    try {
                        // The first frame is written beside the data file as WEBP at quality 90
                        // with a .thumb suffix. Any error here is swallowed, so the asset still
                        // counts as downloaded, just without a thumbnail.
                        MediaMetadataRetriever().run {
                            setDataSource(dataFilePath)
                            val dummyBitmap = getFrameAtTime(0)
                            if (dummyBitmap != null) {
                                try {
                                    thumbFilePath = "$dataFilePath.thumb"
                                    FileOutputStream(thumbFilePath!!).use { fos ->
                                        dummyBitmap.compress(Bitmap.CompressFormat.WEBP, 90, fos)
                                        commonValues.put("thumb_path", thumbFilePath!!)
                                        infoLog(TAG, "Created thumbnail fro $url at $thumbFilePath")
                                    }
                                } finally {
                                    // The frame bitmap is recycled whether or not writing it
                                    // succeeded.
                                    if (!dummyBitmap.isRecycled) dummyBitmap.recycle()
                                }
                            }
                        }
                    } catch (e: Exception) {
                        //ignored
                    }
                }
                commonValues.apply {
                    put("status", 1)
                    put("path", dataFilePath)
                }
                // Update is always used here, because the status 0 save above already created or
                // updated the row.
                save(commonValues, true)
                // Listeners receive the same path and size that were just stored; thumb_path is
                // null for images or when no frame was captured.
                applicationContext.sendBroadcast(
                    Intent(ACTION_DOWNLOADED)
                        .putExtra("adId", adId)
                        .putExtra("url", url)
                        .putExtra("path", dataFilePath)
                        .putExtra("thumb_path", thumbFilePath)
                        .putExtra("assetType", type)
                        .putExtra("width", width)
                        .putExtra("height", height)
                )
                Result.success()
            } else {
                commonValues.apply {
                    put("tries", tries)
                    put("status", 2)
                }
                save(commonValues, true)
                // Retry makes WorkManager rerun this job with the same input, and that run reads
                // the status 2 row and its try count.
                Result.retry()
            }
        } else if (tries >= 3) {
            // Reached when no fetch was needed and three or more tries are on record, so an
            // exhausted download ends as failure.
            Result.failure()
        } else {
            // Any other skipped fetch, such as an existing readable file or a blank url, counts as
            // success.
            Result.success()
        }
    }

    private fun getHumanSize(body: ResponseBody): String =
        humanReadableByteCount(body.contentLength(), true)

    /**
     * Rows are matched by the adId and url held in the values themselves, so the values must
     * always carry both.
     */
    private fun save(values: ContentValues, update: Boolean) {
        if (update) {
            contentResolver.update(
                downloadUri,
                values,
                "adId = ? AND url = ?",
                arrayOf(
                    values.getAsString("adId"),
                    values.getAsString("url")
                )
            )
        } else {
            contentResolver.insert(downloadUri, values)
        }
    }

}
