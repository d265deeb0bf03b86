/*
 * Contract that a crash reporting tool implements to receive each logged throwable.
 */
package com.gardenor.core.application.managers

interface EasyCrashReporter {
    fun logException(t: Throwable)
}
