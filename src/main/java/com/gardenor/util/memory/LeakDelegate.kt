/*
 * Java-friendly static entry that installs the leak fixes, defaulting to the application's own
 * package.
 */
package com.gardenor.util.memory

import android.app.Application

object LeakDelegate {
    @JvmStatic
    @JvmOverloads
    fun installOnApplication(application: Application, packageNames: Collection<String> = listOf(application.packageName)) {
        application.installLeakFixes(packageNames)
    }
}
