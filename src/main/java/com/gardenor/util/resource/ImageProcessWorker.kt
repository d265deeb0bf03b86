/*
 * Resolves the inputUri from its input data to a readable file and passes it to postProcessImage
 * together with the whole input data. It then reports the canonical path of the resulting file
 * under outputFilePath.
 */
package com.gardenor.util.resource

import android.content.Context
import android.net.Uri

import androidx.work.Data
import androidx.work.Worker
import androidx.work.WorkerParameters

import com.gardenor.util.network.toFilePath

import java.io.File

internal class ImageProcessWorker(context: Context, params: WorkerParameters) : Worker(context, params) {

    override fun doWork(): Result {
        val output = inputData.getString("inputUri")?.let(Uri::parse)?.let { uri ->
            applicationContext.run {
                // Uses the local file only if it exists and is readable. Otherwise it falls back
                // to toCachedFile, which may also yield null.
                val inputFile = uri.toFilePath(this)?.let { File(it) }?.takeIf { it.exists() && it.canRead() }
                        ?: uri.toCachedFile(this)
                inputFile?.let {
                    val outputFile = postProcessImage(this, inputFile, inputData)
                    Data.Builder().apply {
                        putString("outputFilePath", outputFile.canonicalPath)
                    }.build()
                }
            }
        }
        // Success is still returned when the Uri is missing or no file could be obtained, only
        // without output data.
        return output?.let {
            Result.success(output)
        } ?: Result.success()
    }
}
