package com.gardenor.util.collection

import android.content.Context

/**
 * Create a single instance lazy value that can be initialized with context the first time we get it.
 *
 * Thread safe
 */
class ContextInitializedValue<T>(private val creator: (Context) -> T) {
    /**
     * Volatile so a value written inside the lock is visible to threads that read it without
     * locking.
     */
    @Volatile
    private var instance: T? = null

    private val mutex = Any()

    fun get(context: Context): T {
        // Checks again under the lock so that creator runs once, even when several threads race. A
        // null result is not kept, so creator runs again next time.
        return instance ?: synchronized(mutex) {
            instance ?: creator(context).also { instance = it }
        }
    }
}
