package com.gardenor.core.ads.immersive.services

import android.util.Log

/**
 * Logging of the immersive asset workers.
 */
internal fun infoLog(tag: String, msg: String) {
    Log.i(tag, msg)
}

internal fun errorLog(tag: String, msg: String) {
    Log.e(tag, msg)
}
