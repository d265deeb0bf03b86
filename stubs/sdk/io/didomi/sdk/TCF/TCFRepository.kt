// Stand-in for the Didomi consent SDK: the IAB TCF string store (no TCF string is written here).
package io.didomi.sdk.TCF

import io.didomi.sdk.config.ConfigurationRepository

class TCFRepository(private val configurationRepository: ConfigurationRepository)
