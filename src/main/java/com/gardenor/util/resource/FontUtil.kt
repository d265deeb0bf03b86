/*
 * Requests downloadable fonts from the Google Play Services font provider and applies them to text
 * views. getFont wraps a query string, such as one of the Roboto weight constants, in a
 * FontRequest checked against the certificate array resource, and runs it on the shared background
 * handler declared in FontUtilKt.
 */
package com.gardenor.util.resource

import android.content.Context
import android.graphics.Typeface
import android.widget.TextView

import androidx.core.provider.FontRequest
import androidx.core.provider.FontsContractCompat
import androidx.core.provider.FontsContractCompat.FontRequestCallback

import com.gardenor.util.R

import java.lang.ref.WeakReference

object FontUtil {
    const val ROBOTO_THIN = "name=Roboto&weight=100"
    const val ROBOTO_LIGHT = "name=Roboto&weight=300"
    const val ROBOTO_REGULAR = "name=Roboto&weight=400"
    const val ROBOTO_MEDIUM = "name=Roboto&weight=500"
    const val ROBOTO_BOLD = "name=Roboto&weight=700"

    @JvmStatic
    fun getFont(context: Context, query: String, callback: FontRequestCallback) {
        val request = FontRequest(
            "com.google.android.gms.fonts",
            "com.google.android.gms",
            query,
            R.array.com_google_android_gms_fonts_certs
        )
        FontsContractCompat.requestFont(context, request, callback, handler)
    }

    open class FontRequestTextView(vararg textViews: TextView) : FontRequestCallback() {
        /**
         * Weak references let the views be garbage-collected while a request is still pending.
         */
        private val textViewsRefs = textViews.map { WeakReference(it) }

        private fun clearRefs() = textViewsRefs.forEach { it.clear() }

        override fun onTypefaceRetrieved(typeface: Typeface?) {
            textViewsRefs.forEach {
                // Views that were already collected are skipped, and a null typeface is applied as
                // is.
                it.get()?.typeface = typeface
            }
        }


        override fun onTypefaceRequestFailed(reason: Int) {
            clearRefs()
        }
    }
}
