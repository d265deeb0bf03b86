// Stand-in for the Didomi consent SDK UI helpers.
package io.didomi.sdk.utils

import android.view.View
import android.widget.TextView
import io.didomi.sdk.R

/** The user's choices as shown by the notice; no notice here. */
class UserChoicesInfoProvider

object PreferencesTitleUtil {
    /** Puts the title into the view's preferences title text, when it has one. */
    @JvmStatic
    fun displayPreferencesTitle(view: View, title: String?) {
        view.findViewById<TextView>(R.id.didomi_preferences_title)?.text = title
    }
}
