// Stand-in for the Didomi consent SDK texts: the SDK's texts are the app's string resources named
// "didomi_<key>", in the device language (no remote translations).
package io.didomi.sdk.resources

import android.content.Context
import io.didomi.sdk.config.ConfigurationRepository

class ResourcesHelper(private val context: Context) {
    /** The string resource of that name, or null when there is none. */
    fun getString(name: String): String? {
        val id = context.resources.getIdentifier(name, "string", context.packageName)
        return if (id == 0) null else context.getString(id)
    }
}

class LanguagesHelper(
    private val configurationRepository: ConfigurationRepository,
    private val resourcesHelper: ResourcesHelper
) {
    /** The text of a key, or the key itself when no text exists. */
    fun getTranslation(key: String): String = resourcesHelper.getString("didomi_$key") ?: key
}
