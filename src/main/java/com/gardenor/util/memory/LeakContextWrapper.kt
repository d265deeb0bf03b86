/*
 * Context wrapper that answers audio service lookups from the application context and all other
 * lookups from the wrapped context.
 */
package com.gardenor.util.memory

import android.content.Context
import android.content.ContextWrapper

class LeakContextWrapper(base: Context) : ContextWrapper(base) {
    override fun getSystemService(name: String): Any? = when(name) {
        Context.AUDIO_SERVICE -> applicationContext.getSystemService(name)
        else -> super.getSystemService(name)
    }
}
