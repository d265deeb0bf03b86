/*
 * Copies the string array found under the key outputFilePath into its output under
 * outputFilePaths. It substitutes an empty array when that key is absent and always reports
 * success.
 */
package com.gardenor.util.resource

import android.content.Context

import androidx.work.Data
import androidx.work.Worker
import androidx.work.WorkerParameters

internal class ImageProcessResultsWorker(context: Context, params: WorkerParameters) : Worker(context, params) {

    override fun doWork(): Result {
        val output = Data.Builder().apply {
            val outputFilePaths = inputData.getStringArray("outputFilePath")
            putStringArray("outputFilePaths", outputFilePaths ?: emptyArray())
        }.build()
        return Result.success(output)
    }
}
