@file:JvmName("FontUtilKt")

package com.gardenor.util.resource

import android.os.Handler
import android.os.HandlerThread

// Background handler on which font requests are run
internal val handler by lazy {
    // Created and started on first use and never quit, so every later request reuses it.
    val handlerThread = HandlerThread("fonts")
    handlerThread.start()
    Handler(handlerThread.looper)
}
