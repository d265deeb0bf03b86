package com.gardenor.core.fcm

import android.content.Context
import android.graphics.Bitmap
import androidx.annotation.DrawableRes
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.request.FutureTarget
import java.util.ArrayList
import java.util.concurrent.ExecutionException

/**
 * Wrapper of [FutureTarget]s.
 */
internal class Targets {

    companion object {
        private const val TAG = "Targets"
    }

    private val targets: MutableList<FutureTarget<Bitmap>> = ArrayList()

    /**
     * Loads synchronously a bitmap from the receiver request builder.
     *
     * @return The bitmap or null if the bitmap could not be retrieved.
     */
    private fun RequestBuilder<Bitmap>.loadBitmapSync(): Bitmap? {
        // This blocks until Glide finishes, so it must run off the main thread. Only
        // ExecutionException becomes null; other exceptions propagate.
        return try {
            val target = submit()
            // The target is recorded before get(), so failed loads are released by clearTargets
            // too.
            targets.add(target)
            target.get()
        } catch (exception: ExecutionException) {
            null
        }
    }

    /**
     * Loads synchronously a bitmap with the receiver context.
     *
     * @param url The url of the bitmap to load.
     * @return The bitmap or null if the bitmap could not be retrieved.
     */
    fun Context.loadBitmapSync(url: String?): Bitmap? {
        val request = Glide.with(this).asBitmap()
        request.load(url)

        return request.loadBitmapSync()
    }

    /**
     * Loads synchronously a bitmap with the receiver context.
     *
     * @param resId The resource id of the bitmap to load.
     * @return The bitmap or null if the bitmap could not be retrieved.
     */
    fun Context.loadBitmapSync(@DrawableRes resId: Int): Bitmap? {
        val request = Glide.with(this).asBitmap().load(resId)
        return request.loadBitmapSync()
    }

    /**
     * Frees resources to the pool and target previously retrieved bitmap.
     *
     * @param context The context.
     */
    fun clearTargets(context: Context) {
        // Each recorded target is cleared, but it stays in the list.
        for (target in targets) {
            Glide.with(context).clear(target)
        }
    }
}
