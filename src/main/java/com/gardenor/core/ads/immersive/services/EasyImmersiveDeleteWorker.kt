/*
 * Removes the downloaded files of one ad in the background. enqueue schedules a one-off job that
 * carries the ad id. doWork reads that ad's rows from the download provider and deletes each
 * stored file, broadcasting ACTION_DELETED for every file actually removed. It then drops all of
 * the ad's rows, whether or not their files could be deleted.
 */
package com.gardenor.core.ads.immersive.services

import android.content.Context
import android.content.Intent
import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.gardenor.core.ads.immersive.providers.EasyImmersiveContentProvider
import java.io.File

class EasyImmersiveDeleteWorker(context: Context, params: WorkerParameters) : Worker(context, params) {
    private val contentResolver = context.contentResolver
    private val downloadUri = EasyImmersiveContentProvider.getDownloadUri(context)

    companion object {
        private const val TAG = "ImmersiveDeleteWorker"
        const val ACTION_DELETED = "com.gardenor.core.ACTION_DELETED"

        @JvmStatic
        fun enqueue(adId: Int) {
            val request = OneTimeWorkRequest.Builder(EasyImmersiveDeleteWorker::class.java)
                .setInputData(Data.Builder().putInt("adId", adId).build())
                .build()
            // Every request shares one unique work name with APPEND, so delete jobs queue behind
            // each other in the order enqueued instead of replacing one another.
            WorkManager.getInstance().enqueueUniqueWork(
                "com.gardenor.core.immersive",
                ExistingWorkPolicy.APPEND,
                request
            )
        }
    }

    override fun doWork(): Result {
        // -1 is the fallback when no id was supplied; the query and the row delete then match only
        // rows whose adId is -1.
        val adId = inputData.getInt("adId", -1)
        contentResolver.query(
            downloadUri,
            arrayOf("url", "path"),
            "adId = ?",
            arrayOf(adId.toString()),
            null
        )?.use { cursor ->
            val urlColumn = cursor.getColumnIndex("url")
            val pathColumn = cursor.getColumnIndex("path")
            while (cursor.moveToNext()) {
                // Rows with a null or blank path are skipped, so nothing is deleted or broadcast
                // for them.
                cursor.getString(pathColumn)
                    ?.takeIf(String::isNotBlank)
                    ?.let { path ->
                        if (File(path).delete()) {
                            infoLog(TAG, "Deleted $path")
                            // The broadcast is sent only after a successful delete and carries the
                            // row's url, so listeners can tell which asset went away.
                            applicationContext.sendBroadcast(
                                Intent(ACTION_DELETED)
                                    .putExtra("adId", adId)
                                    .putExtra("url", cursor.getString(urlColumn))
                            )
                        } else {
                            errorLog(TAG, "Unable to delete file at $path")
                        }
                    }
            }
        }
        // Rows are removed even when their file could not be deleted, so no row is left for a
        // later run to find.
        contentResolver.delete(
            downloadUri,
            "adId = ?",
            arrayOf(adId.toString())
        )
        infoLog(TAG, "Deleted files for $adId")
        // Always reports success, since neither a file failure nor a row failure changes the
        // result.
        return Result.success()
    }

}
