@file:JvmName("ThreadUtil")

package com.gardenor.util.thread

import android.os.Handler
import android.os.Looper
import android.view.View

/**
 * Created on first use and bound to the main looper, so posts from any thread run on the UI
 * thread.
 */
private val mainHandler: Handler by lazy { Handler(Looper.getMainLooper()) }

fun postInMainThread(body: () -> Unit) {
    // On the main thread the body runs synchronously, before this call returns; from any other
    // thread it is queued and runs later.
    if (Looper.myLooper() == Looper.getMainLooper()) {
        body()
    } else {
        mainHandler.post { body() }
    }
}

/**
 * Convenient wrapper of [Handler.post] that executes [runnable] immediately if called from the main thread.
 */
fun postInMainThread(runnable: Runnable) {
    // Same rule as the block variant: run inline on the main thread, otherwise queue it.
    if (Looper.myLooper() == Looper.getMainLooper()) {
        runnable.run()
    } else {
        mainHandler.post(runnable)
    }
}

// Variant of View.postDelayed taking the delay first and a Kotlin block as the action
fun View.postDelayed(millis: Long, action: () -> Unit) = postDelayed(Runnable { action() }, millis)
