package com.gardenor.core.application.managers

/**
 * Global crash reporting
 *
 * Add [EasyCrashReporter] to propagate crash to third application tool like Crashlytics.
 *
 * Use [EasyCrash] wherever crash log  necessary
 */
class EasyCrash {
    companion object {
        /**
         * App crash reporting passing by through their respective tool.
         */
        var reporter: EasyCrashReporter? = null

        /**
         * Log errors triggered by throwable
         */
        fun logException(tag: String, msg: String, throwable: Throwable) {
            // Only the throwable is forwarded; while no reporter is set the call does nothing.
            reporter?.logException(throwable)
        }
    }
}
