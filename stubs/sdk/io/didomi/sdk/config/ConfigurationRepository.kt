// Stand-in for the Didomi consent SDK configuration: a fixed local configuration (GDPR applies
// everywhere, so no country lookup is made; user sync off), no remote configuration file.
package io.didomi.sdk.config

import android.content.Context
import io.didomi.sdk.ContextHelper
import io.didomi.sdk.DidomiInitializeParameters
import io.didomi.sdk.remote.RemoteFilesHelper

class ConfigurationRepository(
    private val context: Context,
    private val contextHelper: ContextHelper,
    private val parameters: DidomiInitializeParameters,
    private val remoteFilesHelper: RemoteFilesHelper
) {
    val appConfiguration = AppConfiguration()
    val sdkConfiguration = SdkConfiguration()

    class AppConfiguration {
        val app = App()
        val sync = Sync()

        class App {
            val gdprAppliesGlobally: Boolean = true
        }

        class Sync {
            val enabled: Boolean = false
        }
    }

    class SdkConfiguration {
        val gdprCountryCodes: Set<String> = setOf(
            "at", "be", "bg", "ch", "cy", "cz", "de", "dk", "ee", "el", "es", "fi", "fr", "gb", "hr",
            "hu", "ie", "is", "it", "li", "lt", "lu", "lv", "mt", "nl", "no", "pl", "pt", "ro", "se",
            "si", "sk"
        )
    }
}
