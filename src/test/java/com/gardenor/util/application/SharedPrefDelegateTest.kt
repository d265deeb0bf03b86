/*
 * Checks the string, int and boolean preference delegates. It covers their defaults before any
 * write, and that writes are stored, so a fresh owner reads them back. It also checks which
 * SharedPreferences file each value lands in.
 */
package com.gardenor.util.application

import android.app.Application
import android.content.Context
import androidx.preference.PreferenceManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SharedPrefDelegateTest {

    private class Settings(context: Context) {
        /**
         * The third argument names the file "settings", so city is read back from that file in the
         * last asserts.
         */
        var city by context.stringPref<Settings>("city", "none", "settings")
        /**
         * Given no file name, visits lands in the default preferences file, which the final assert
         * reads.
         */
        var visits by context.intPref<Settings>("visits", 3)
        /**
         * No default is given, and it reads false until set.
         */
        var optIn by context.boolPref<Settings>("optIn")
    }

    @Test
    fun valuesAreStoredInTheirFileAndReadBackByAnotherOwner() {
        val context: Context = RuntimeEnvironment.getApplication()
        val first = Settings(context)
        assertEquals("none", first.city)
        assertEquals(3, first.visits)
        assertFalse(first.optIn)

        first.city = "Lyon"
        first.visits = 7
        first.optIn = true

        // A new owner holds nothing of its own, so each of these reads comes from storage.
        val second = Settings(context)
        assertEquals("Lyon", second.city)
        assertEquals(7, second.visits)
        assertTrue(second.optIn)
        assertEquals("Lyon", context.getSharedPreferences("settings", Context.MODE_PRIVATE).getString("city", null))
        assertEquals(7, PreferenceManager.getDefaultSharedPreferences(context).getInt("visits", 0))
    }
}
