/*
 * Sends GET requests to URLs through one lazily created OkHttpClient that all calls share. The
 * requests are enqueued, so hit returns at once and results arrive later on OkHttp's threads.
 */
@file:JvmName("NetworkUtil")

package com.gardenor.util.network

import java.io.IOException

import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response

private const val TAG = "NetworkUtil"

private val okHttpClient by lazy { OkHttpClient() }

/**
 * Hits the given [url].
 */
fun hit(url: String?) {
    // Null or empty URLs are skipped without any request.
    if (url.isNullOrEmpty()) return

    // Error messages are built but not logged
    try {
        okHttpClient.newCall(Request.Builder().url(url).build()).enqueue(object : Callback {
            override fun onResponse(call: Call, response: Response) {
                if (!response.isSuccessful) {
                    val message = "Error while hitting url $url, message ${response.message()}"
                }
                // Closing the response releases its connection back to the client.
                response.close()
            }

            override fun onFailure(call: Call, e: IOException) {
                val message = "Error while hitting url $url"
            }
        })
    } catch (e: IllegalArgumentException) {
        // A malformed URL makes Request.Builder.url throw this exception, so one bad URL does not
        // stop the others.
        val message = "Error while building url $url"
    }
}

fun hit(vararg urls: String) {
    urls.forEach { hit(it) }
}

fun hit(urls: Iterable<String>?) = urls?.forEach { hit(it) }
