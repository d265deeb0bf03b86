/*
 * Exposes the Context given to the module as singleton bindings, along with a LanguageReceiver
 * built on it and the default SharedPreferences for that context.
 */
package io.didomi.sdk.core.injection.module

import android.content.Context
import android.content.SharedPreferences
import androidx.preference.PreferenceManager
import dagger.Module
import dagger.Provides
import io.didomi.sdk.receivers.LanguageReceiver
import javax.inject.Singleton

/**
 * Module used by Didomi to initialize elements related to the Android [Context]
 */
@Module
class ContextModule(private val context: Context) {
    @Provides
    @Singleton
    fun provideContext(): Context {
        return context
    }

    @Provides
    @Singleton
    fun provideLanguageReceiver(): LanguageReceiver {
        return LanguageReceiver(context)
    }

    @Provides
    @Singleton
    fun provideSharedPreferences(): SharedPreferences {
        // This is the default preferences file for the context, shared with any other code that
        // reads the default preferences.
        return PreferenceManager.getDefaultSharedPreferences(context)
    }
}
