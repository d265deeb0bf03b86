// Stand-in for the Didomi consent SDK: receiver of locale changes. The texts are string resources,
// which follow the locale by themselves, so a change only gets logged.
package io.didomi.sdk.receivers

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import io.didomi.sdk.Log

class LanguageReceiver(private val context: Context) : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        Log.i("Locale changed: " + intent?.action)
    }
}
