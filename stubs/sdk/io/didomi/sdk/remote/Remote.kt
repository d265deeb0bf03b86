// Stand-in for the Didomi consent SDK network helpers: connectivity from the platform, plain HTTP
// GET requests on a background thread (JSON answers), no remote files.
package io.didomi.sdk.remote

import android.content.Context
import android.net.ConnectivityManager
import io.didomi.sdk.ContextHelper
import java.net.HttpURLConnection
import java.net.URL
import org.json.JSONObject

/** Told when the device goes on or off line. */
fun interface ConnectivityListener {
    fun onConnectivityChanged(connected: Boolean)
}

class ConnectivityHelper(private val context: Context) {
    private val listeners = mutableListOf<ConnectivityListener>()

    @Suppress("DEPRECATION")
    fun isConnected(): Boolean {
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
        return manager?.activeNetworkInfo?.isConnected == true
    }

    fun addListener(listener: ConnectivityListener) {
        synchronized(listeners) { listeners.add(listener) }
    }
}

class HttpRequestHelper(private val contextHelper: ContextHelper) {
    /** GETs the URL on a background thread and hands the JSON answer to the listener. */
    fun doGetCall(url: String, listener: HttpResponseJSONListener) {
        Thread {
            try {
                val connection = URL(url).openConnection() as HttpURLConnection
                connection.connectTimeout = 10000
                connection.readTimeout = 10000
                val code = connection.responseCode
                val stream = if (code in 200..299) connection.inputStream else connection.errorStream
                val body = stream?.bufferedReader()?.use { it.readText() } ?: ""
                connection.disconnect()
                if (code in 200..299) {
                    listener.onSuccess(JSONObject(body))
                } else {
                    listener.onFailure(JSONObject().put("code", code).put("body", body))
                }
            } catch (e: Exception) {
                listener.onFailure(JSONObject().put("error", e.toString()))
            }
        }.start()
    }
}

class RemoteFilesHelper(
    private val context: Context,
    private val connectivityHelper: ConnectivityHelper,
    private val httpRequestHelper: HttpRequestHelper
)
